/*
 * A Sword list whose two enumerator methods agree, because objectEnumerator forwards to
 * p_ObjectEnumerator.
 */
package com.galdatix.als;

// Monkey's List<Sword> and its enumerator.
class SwordList extends c_List<Sword>{
	public SwordList init(){ return this; }
	public SwordEnumerator p_ObjectEnumerator(){ return (SwordEnumerator)(new SwordEnumerator()).m_Enumerator_new(this); }
	public SwordEnumerator objectEnumerator(){ return p_ObjectEnumerator(); }
}
/**
 * SwordEnumerator sits under this plain Sword enumerator, so either type can hold what the list
 * returns.
 */
class c_Enumerator9 extends c_Enumerator<Sword>{}
class SwordEnumerator extends c_Enumerator9{}
