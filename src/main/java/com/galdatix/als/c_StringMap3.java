/*
 * String keys, so enumeration follows String.compareTo order; m_StringMap_new does no setup.
 */
package com.galdatix.als;

// Monkey's StringMap<c_TMyFont>.
class c_StringMap3 extends c_Map<String,c_TMyFont>{
	public final c_StringMap3 m_StringMap_new(){ return this; }
}
