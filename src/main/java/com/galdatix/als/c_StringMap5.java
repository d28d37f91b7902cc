/*
 * String keys, so enumeration follows String.compareTo order; m_StringMap_new does no setup.
 */
package com.galdatix.als;

// Monkey's StringMap<TAngelFont>.
class c_StringMap5 extends c_Map<String,TAngelFont>{
	public final c_StringMap5 m_StringMap_new(){ return this; }
}
