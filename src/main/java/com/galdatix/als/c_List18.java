/*
 * Adds only a typed m_List_new; enumeration uses the plain c_Enumerator.
 */
package com.galdatix.als;

// Monkey's List<c_TZdarzenie>.
class c_List18 extends c_List<c_TZdarzenie>{
	public c_List18 m_List_new(){ return this; }
}
