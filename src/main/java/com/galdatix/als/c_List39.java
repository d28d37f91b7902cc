/*
 * p_ObjectEnumerator gives c_Enumerator35, which iterator() and objectEnumerator also return.
 */
package com.galdatix.als;

// Monkey's List<StoryText> and its enumerator.
class c_List39 extends c_List<StoryText>{
	public c_List39 m_List_new(){ return this; }
	public c_Enumerator35 p_ObjectEnumerator(){ return (c_Enumerator35)(new c_Enumerator35()).m_Enumerator_new(this); }
}
class c_Enumerator35 extends c_Enumerator<StoryText>{}
