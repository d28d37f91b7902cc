/*
 * Adds only a typed m_List_new; enumeration uses the plain c_Enumerator.
 */
package com.galdatix.als;

// Monkey's List<c_TTxtFile>.
class c_List26 extends c_List<c_TTxtFile>{
	public c_List26 m_List_new(){ return this; }
}
