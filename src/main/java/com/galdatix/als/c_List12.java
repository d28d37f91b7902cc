/*
 * Adds only a typed m_List_new; enumeration uses the plain c_Enumerator.
 */
package com.galdatix.als;

// Monkey's List<c_TResourceData>.
class c_List12 extends c_List<c_TResourceData>{
	public c_List12 m_List_new(){ return this; }
}
