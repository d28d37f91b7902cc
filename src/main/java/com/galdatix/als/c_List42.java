/*
 * p_ObjectEnumerator gives c_Enumerator38, which iterator() and objectEnumerator also return.
 */
package com.galdatix.als;

// Monkey's List<c_TRotPart> and its enumerator.
class c_List42 extends c_List<c_TRotPart>{
	public c_List42 m_List_new(){ return this; }
	public c_Enumerator38 p_ObjectEnumerator(){ return (c_Enumerator38)(new c_Enumerator38()).m_Enumerator_new(this); }
}
class c_Enumerator38 extends c_Enumerator<c_TRotPart>{}
