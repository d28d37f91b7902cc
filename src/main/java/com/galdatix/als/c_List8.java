/*
 * Fixes the element type at c_TStage; each p_ObjectEnumerator call builds a new c_Enumerator5 over
 * this list.
 */
package com.galdatix.als;

// Monkey's List<c_TStage> and its enumerator.
class c_List8 extends c_List<c_TStage>{
	public c_List8 m_List_new(){ return this; }
	public c_Enumerator5 p_ObjectEnumerator(){ return (c_Enumerator5)(new c_Enumerator5()).m_Enumerator_new(this); }
}
class c_Enumerator5 extends c_Enumerator<c_TStage>{}
