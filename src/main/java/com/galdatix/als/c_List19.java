/*
 * Only objectEnumerator gives SwordDataEnumerator; p_ObjectEnumerator and for-each loops keep the
 * plain c_Enumerator.
 */
package com.galdatix.als;

// Monkey's List<SwordData> and its enumerator.
class c_List19 extends c_List<SwordData>{
	public c_List19 m_List_new(){ return this; }
	public SwordDataEnumerator objectEnumerator(){ return (SwordDataEnumerator)(new SwordDataEnumerator()).m_Enumerator_new(this); }
}
class SwordDataEnumerator extends c_Enumerator<SwordData>{}
