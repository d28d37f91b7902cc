/*
 * A Gold list with two enumerator methods: objectEnumerator only forwards to p_ObjectEnumerator,
 * so both give a fresh GoldEnumerator.
 */
package com.galdatix.als;

// Monkey's List<Gold> and its enumerator.
class GoldList extends c_List<Gold>{
	public GoldList init(){ return this; }
	public GoldEnumerator p_ObjectEnumerator(){ return (GoldEnumerator)(new GoldEnumerator()).m_Enumerator_new(this); }
	public GoldEnumerator objectEnumerator(){ return p_ObjectEnumerator(); }
}
class GoldEnumerator extends c_Enumerator<Gold>{}
