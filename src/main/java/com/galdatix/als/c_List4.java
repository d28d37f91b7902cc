/*
 * p_ObjectEnumerator gives c_Enumerator3, which iterator() and objectEnumerator also return.
 */
package com.galdatix.als;

// Monkey's List<RcmEntry> and its enumerator.
class c_List4 extends c_List<RcmEntry>{
	public c_List4 m_List_new(){ return this; }
	public c_Enumerator3 p_ObjectEnumerator(){ return (c_Enumerator3)(new c_Enumerator3()).m_Enumerator_new(this); }
}
class c_Enumerator3 extends c_Enumerator<RcmEntry>{}
