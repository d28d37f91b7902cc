/*
 * p_ObjectEnumerator gives c_Enumerator23, which iterator() and objectEnumerator also return.
 */
package com.galdatix.als;

// Monkey's List<c_TRGMFont> and its enumerator.
class c_List31 extends c_List<c_TRGMFont>{
	public c_List31 m_List_new(){ return this; }
	public c_Enumerator23 p_ObjectEnumerator(){ return (c_Enumerator23)(new c_Enumerator23()).m_Enumerator_new(this); }
}
class c_Enumerator23 extends c_Enumerator<c_TRGMFont>{}
