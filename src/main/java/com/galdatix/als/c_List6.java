/*
 * Fixes the element type at Screen; each p_ObjectEnumerator call builds a new c_Enumerator30 bound
 * to this list.
 */
package com.galdatix.als;

// Monkey's List<Screen> and its enumerator.
class c_List6 extends c_List<Screen>{
	public c_List6 m_List_new(){ return this; }
	public c_Enumerator30 p_ObjectEnumerator(){ return (c_Enumerator30)(new c_Enumerator30()).m_Enumerator_new(this); }
}
class c_Enumerator30 extends c_Enumerator<Screen>{}
