/*
 * p_ObjectEnumerator gives c_Enumerator2, which iterator() and objectEnumerator also return.
 */
package com.galdatix.als;

// Monkey's List<c_TRCMGroup> and its enumerator.
class c_List3 extends c_List<c_TRCMGroup>{
	public c_List3 m_List_new(){ return this; }
	public c_Enumerator2 p_ObjectEnumerator(){ return (c_Enumerator2)(new c_Enumerator2()).m_Enumerator_new(this); }
}
class c_Enumerator2 extends c_Enumerator<c_TRCMGroup>{}
