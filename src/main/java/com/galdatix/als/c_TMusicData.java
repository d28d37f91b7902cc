package com.galdatix.als;

/**
 * Holds a music entry's url, id and loop setting.
 */
class c_TMusicData{
	int m_fromExpansionFile=0;
	String m_url="";
	String m_id="";
	int m_loop=0;
	public final c_TMusicData m_TMusicData_new(){
		return this;
	}
}
