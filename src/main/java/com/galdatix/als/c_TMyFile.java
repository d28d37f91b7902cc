package com.galdatix.als;

/**
 * Pairs a file name with its url.
 */
class c_TMyFile{
	String url="";
	String file="";
	public final c_TMyFile m_TMyFile_new(){
		return this;
	}
}
