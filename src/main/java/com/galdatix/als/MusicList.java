/*
 * A c_TMusicData list; create returns it unchanged and objectEnumerator gives a new
 * MusicEnumerator over it each call.
 */
package com.galdatix.als;

// Monkey's List<c_TMusicData> and its enumerator.
class MusicList extends c_List<c_TMusicData>{
	public MusicList create(){ return this; }
	public MusicEnumerator objectEnumerator(){ return (MusicEnumerator)(new MusicEnumerator()).m_Enumerator_new(this); }
}
class MusicEnumerator extends c_Enumerator<c_TMusicData>{}
