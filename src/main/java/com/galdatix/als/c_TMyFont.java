/*
 * Pairs a loaded font with its url and size; listaFontow is static.
 */
package com.galdatix.als;

class c_TMyFont{
	TAngelFont font=null;
	String m_url="";
	int m_size=0;
	public final c_TMyFont m_TMyFont_new(){
		return this;
	}
	static c_StringMap3 listaFontow;
}
