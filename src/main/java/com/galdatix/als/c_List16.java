/*
 * Only objectEnumerator returns FlyingCardEnumerator; p_ObjectEnumerator and for-each loops still
 * use the plain c_Enumerator.
 */
package com.galdatix.als;

// Monkey's List<c_TFlyingCard> and its enumerator.
class c_List16 extends c_List<c_TFlyingCard>{
	public c_List16 m_List_new(){ return this; }
	public FlyingCardEnumerator objectEnumerator(){ return (FlyingCardEnumerator)(new FlyingCardEnumerator()).m_Enumerator_new(this); }
}
class FlyingCardEnumerator extends c_Enumerator<c_TFlyingCard>{}
