/*
 * One text line on a tip, with font index, width and alignment.
 */
package com.galdatix.als;

class TipText
{
	int m_fontN=0;
	String m_txt="";
	float m_x=0,m_y=0;
	float m_width=0;
	String m_align="LEFT";
	
	public final TipText m_TipText_new()
	{
		return this;
	}
}
