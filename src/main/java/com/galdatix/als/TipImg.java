/*
 * One image on a tip panel, with its drawing position.
 */
package com.galdatix.als;

class TipImg
{
	TPattern m_img=null;
	float m_x=0,m_y=0;
	
	String m_url="";
	
	public final TipImg m_TipImg_new()
	{
		return this;
	}
}
