/*
 * p_ObjectEnumerator and objectEnumerator both give a CardEnumerator, and so does for-each through
 * iterator(); it adds nothing to c_Enumerator7.
 */
package com.galdatix.als;

// Monkey's List<c_TCardData> and its enumerator.
class c_List10 extends c_List<c_TCardData>{
	public c_List10 m_List_new(){ return this; }
	public CardEnumerator p_ObjectEnumerator(){ return (CardEnumerator)(new CardEnumerator()).m_Enumerator_new(this); }
	public CardEnumerator objectEnumerator(){ return p_ObjectEnumerator(); }
}
class c_Enumerator7 extends c_Enumerator<c_TCardData>{}
class CardEnumerator extends c_Enumerator7{}
