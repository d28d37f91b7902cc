package com.galdatix.als;

/**
 * One piece of saved state: the url it is saved under and the file text it holds.
 */
class c_TMyFile{
	String url="";
	String file="";
	public final c_TMyFile m_TMyFile_new(){
		return this;
	}
}
