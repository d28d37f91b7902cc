/*
 * p_ObjectEnumerator gives c_Enumerator28, which iterator() and objectEnumerator also return.
 */
package com.galdatix.als;

// Monkey's List<TAward> and its enumerator.
class c_List23 extends c_List<TAward>{
	public c_List23 m_List_new(){ return this; }
	public c_Enumerator28 p_ObjectEnumerator(){ return (c_Enumerator28)(new c_Enumerator28()).m_Enumerator_new(this); }
}
class c_Enumerator28 extends c_Enumerator<TAward>{}
