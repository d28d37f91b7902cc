/*
 * p_ObjectEnumerator and objectEnumerator both return LevelDataEnumerator, a subclass of
 * c_Enumerator27 that adds nothing; for-each loops through iterator() get one too.
 */
package com.galdatix.als;

// Monkey's List<c_TLevelData> and its enumerator.
class c_List35 extends c_List<c_TLevelData>{
	public c_List35 m_List_new(){ return this; }
	public LevelDataEnumerator p_ObjectEnumerator(){ return (LevelDataEnumerator)(new LevelDataEnumerator()).m_Enumerator_new(this); }
	public LevelDataEnumerator objectEnumerator(){ return p_ObjectEnumerator(); }
}
class c_Enumerator27 extends c_Enumerator<c_TLevelData>{}
class LevelDataEnumerator extends c_Enumerator27{}
