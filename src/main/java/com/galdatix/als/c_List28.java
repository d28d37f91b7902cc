/*
 * p_ObjectEnumerator gives c_Enumerator20, which iterator() and objectEnumerator also return.
 */
package com.galdatix.als;

// Monkey's List<Object> and its enumerator.
class c_List28 extends c_List<Object>{
	public c_List28 m_List_new(){ return this; }
	public c_Enumerator20 p_ObjectEnumerator(){ return (c_Enumerator20)(new c_Enumerator20()).m_Enumerator_new(this); }
}
class c_Enumerator20 extends c_Enumerator<Object>{}
