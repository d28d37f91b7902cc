/*
 * Only objectEnumerator gives EmitterEnumerator; p_ObjectEnumerator and for-each loops keep a
 * plain c_Enumerator.
 */
package com.galdatix.als;

// Monkey's List<Emitter> and its enumerator.
class c_List45 extends c_List<Emitter>{
	public c_List45 m_List_new(){ return this; }
	public EmitterEnumerator objectEnumerator(){ return (EmitterEnumerator)(new EmitterEnumerator()).m_Enumerator_new(this); }
}
class EmitterEnumerator extends c_Enumerator<Emitter>{}
