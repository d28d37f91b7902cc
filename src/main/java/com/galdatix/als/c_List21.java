/*
 * p_ObjectEnumerator and objectEnumerator both return StageDataEnumerator, and for-each loops
 * through iterator() get one too.
 */
package com.galdatix.als;

// Monkey's List<c_TStageData> and its enumerator.
class c_List21 extends c_List<c_TStageData>{
	public c_List21 m_List_new(){ return this; }
	public StageDataEnumerator p_ObjectEnumerator(){ return (StageDataEnumerator)(new StageDataEnumerator()).m_Enumerator_new(this); }
	public StageDataEnumerator objectEnumerator(){ return p_ObjectEnumerator(); }
}
class StageDataEnumerator extends c_Enumerator<c_TStageData>{}
