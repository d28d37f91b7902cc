/*
 * Fixes the element type at TCard; each p_ObjectEnumerator call builds a new c_Enumerator4 over
 * this list.
 */
package com.galdatix.als;

// Monkey's List<TCard> and its enumerator.
class c_List7 extends c_List<TCard>{
	public c_List7 m_List_new(){ return this; }
	public c_Enumerator4 p_ObjectEnumerator(){ return (c_Enumerator4)(new c_Enumerator4()).m_Enumerator_new(this); }
}
class c_Enumerator4 extends c_Enumerator<TCard>{}
