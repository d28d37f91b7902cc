/*
 * Adds only a typed m_List_new; enumeration uses the plain c_Enumerator.
 */
package com.galdatix.als;

// Monkey's List<TParticle>.
class c_List20 extends c_List<TParticle>{
	public c_List20 m_List_new(){ return this; }
}
