/*
 * p_ObjectEnumerator returns c_Enumerator22, so for-each loops and objectEnumerator get it as
 * well.
 */
package com.galdatix.als;

// Monkey's List<c_TSimpleEntry> and its enumerator.
class c_List29 extends c_List<c_TSimpleEntry>{
	public c_List29 m_List_new(){ return this; }
	public c_Enumerator22 p_ObjectEnumerator(){ return (c_Enumerator22)(new c_Enumerator22()).m_Enumerator_new(this); }
}
class c_Enumerator22 extends c_Enumerator<c_TSimpleEntry>{}
