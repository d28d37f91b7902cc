/*
 * Holds one music entry: id, url, loop flag and expansion-file flag.
 */
package com.galdatix.als;

class c_TMusicData{
	int fromExpansionFile=0;
	String url="";
	String id="";
	int loop=0;
	public final c_TMusicData m_TMusicData_new(){
		return this;
	}
}
