/*
 * A TipText list; p_ObjectEnumerator gives a new TipTextEnumerator over it, and m_List_new returns
 * the list.
 */
package com.galdatix.als;

// Monkey's List<TipText> and its enumerator.
class TipTextList extends c_List<TipText>{
	public TipTextList m_List_new(){ return this; }
	public TipTextEnumerator p_ObjectEnumerator(){ return (TipTextEnumerator)(new TipTextEnumerator()).m_Enumerator_new(this); }
}
class TipTextEnumerator extends c_Enumerator<TipText>{}
