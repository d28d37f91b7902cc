/*
 * A c_TLevelMagic list whose p_ObjectEnumerator returns a new LevelMagicEnumerator over it; init
 * returns the list itself for chaining.
 */
package com.galdatix.als;

// Monkey's List<c_TLevelMagic> and its enumerator.
class LevelMagicList extends c_List<c_TLevelMagic>{
	public LevelMagicList init(){ return this; }
	public LevelMagicEnumerator p_ObjectEnumerator(){ return (LevelMagicEnumerator)(new LevelMagicEnumerator()).m_Enumerator_new(this); }
}
class LevelMagicEnumerator extends c_Enumerator<c_TLevelMagic>{}
