/*
 * Fixes the element type at c_TBackground; each p_ObjectEnumerator call builds a new c_Enumerator6
 * over this list.
 */
package com.galdatix.als;

// Monkey's List<c_TBackground> and its enumerator.
class c_List9 extends c_List<c_TBackground>{
	public c_List9 m_List_new(){ return this; }
	public c_Enumerator6 p_ObjectEnumerator(){ return (c_Enumerator6)(new c_Enumerator6()).m_Enumerator_new(this); }
}
class c_Enumerator6 extends c_Enumerator<c_TBackground>{}
