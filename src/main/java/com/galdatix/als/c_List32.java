/*
 * p_ObjectEnumerator gives c_Enumerator41, which iterator() and objectEnumerator also return.
 */
package com.galdatix.als;

// Monkey's List<c_TCaption> and its enumerator.
class c_List32 extends c_List<c_TCaption>{
	public c_List32 m_List_new(){ return this; }
	public c_Enumerator41 p_ObjectEnumerator(){ return (c_Enumerator41)(new c_Enumerator41()).m_Enumerator_new(this); }
}
class c_Enumerator41 extends c_Enumerator<c_TCaption>{}
