/*
 * A c_TSoundData list; create returns it unchanged and objectEnumerator gives a new
 * SoundEnumerator over it each call.
 */
package com.galdatix.als;

// Monkey's List<c_TSoundData> and its enumerator.
class SoundList extends c_List<c_TSoundData>{
	public SoundList create(){ return this; }
	public SoundEnumerator objectEnumerator(){ return (SoundEnumerator)(new SoundEnumerator()).m_Enumerator_new(this); }
}
class SoundEnumerator extends c_Enumerator<c_TSoundData>{}
