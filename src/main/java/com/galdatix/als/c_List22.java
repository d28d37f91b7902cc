/*
 * p_ObjectEnumerator gives c_Enumerator16, used by for-each loops and objectEnumerator too.
 */
package com.galdatix.als;

// Monkey's List<Tip> and its enumerator.
class c_List22 extends c_List<Tip>{
	public c_List22 m_List_new(){ return this; }
	public c_Enumerator16 p_ObjectEnumerator(){ return (c_Enumerator16)(new c_Enumerator16()).m_Enumerator_new(this); }
}
class c_Enumerator16 extends c_Enumerator<Tip>{}
