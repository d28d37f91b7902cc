/*
 * p_ObjectEnumerator gives c_Enumerator14, which iterator() and c_List's objectEnumerator also
 * return.
 */
package com.galdatix.als;

// Monkey's List<c_TResource> and its enumerator.
class c_List11 extends c_List<c_TResource>{
	public c_List11 m_List_new(){ return this; }
	public c_Enumerator14 p_ObjectEnumerator(){ return (c_Enumerator14)(new c_Enumerator14()).m_Enumerator_new(this); }
}
class c_Enumerator14 extends c_Enumerator<c_TResource>{}
