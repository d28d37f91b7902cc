/*
 * A TipImg list; p_ObjectEnumerator gives a new TipImgEnumerator over it on every call.
 */
package com.galdatix.als;

// Monkey's List<TipImg> and its enumerator.
class TipImgList extends c_List<TipImg>{
	public TipImgList m_List_new(){ return this; }
	public TipImgEnumerator p_ObjectEnumerator(){ return (TipImgEnumerator)(new TipImgEnumerator()).m_Enumerator_new(this); }
}
class TipImgEnumerator extends c_Enumerator<TipImg>{}
