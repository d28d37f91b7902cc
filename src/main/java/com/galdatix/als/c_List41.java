/*
 * p_ObjectEnumerator gives c_Enumerator37, which iterator() and objectEnumerator also return.
 */
package com.galdatix.als;

// Monkey's List<TObjective> and its enumerator.
class c_List41 extends c_List<TObjective>{
	public c_List41 m_List_new(){ return this; }
	public c_Enumerator37 p_ObjectEnumerator(){ return (c_Enumerator37)(new c_Enumerator37()).m_Enumerator_new(this); }
}
class c_Enumerator37 extends c_Enumerator<TObjective>{}
