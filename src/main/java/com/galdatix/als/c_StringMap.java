/*
 * String keys, so enumeration follows String.compareTo order; m_StringMap_new does no setup.
 */
package com.galdatix.als;

// Monkey's StringMap<TPackedTexture>.
class c_StringMap extends c_Map<String,TPackedTexture>{
	public final c_StringMap m_StringMap_new(){ return this; }
}
