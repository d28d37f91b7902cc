/*
 * p_ObjectEnumerator gives c_Enumerator33, which iterator() and objectEnumerator also return.
 */
package com.galdatix.als;

// Monkey's List<Cursor> and its enumerator.
class c_List37 extends c_List<Cursor>{
	public c_List37 m_List_new(){ return this; }
	public c_Enumerator33 p_ObjectEnumerator(){ return (c_Enumerator33)(new c_Enumerator33()).m_Enumerator_new(this); }
}
class c_Enumerator33 extends c_Enumerator<Cursor>{}
