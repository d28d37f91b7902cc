/*
 * A c_TSmallObject list whose p_ObjectEnumerator gives a new SmallObjectEnumerator bound to this
 * list on every call.
 */
package com.galdatix.als;

// Monkey's List<c_TSmallObject> and its enumerator.
class DeclarationList extends c_List<c_TSmallObject>{
	public DeclarationList m_List_new(){ return this; }
	public SmallObjectEnumerator p_ObjectEnumerator(){ return (SmallObjectEnumerator)(new SmallObjectEnumerator()).m_Enumerator_new(this); }
}
class SmallObjectEnumerator extends c_Enumerator<c_TSmallObject>{}
