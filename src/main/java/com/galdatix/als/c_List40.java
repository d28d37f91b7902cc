/*
 * p_ObjectEnumerator returns c_Enumerator36, so for-each loops and objectEnumerator get it as
 * well.
 */
package com.galdatix.als;

// Monkey's List<c_TObjectiveText> and its enumerator.
class c_List40 extends c_List<c_TObjectiveText>{
	public c_List40 m_List_new(){ return this; }
	public c_Enumerator36 p_ObjectEnumerator(){ return (c_Enumerator36)(new c_Enumerator36()).m_Enumerator_new(this); }
}
class c_Enumerator36 extends c_Enumerator<c_TObjectiveText>{}
