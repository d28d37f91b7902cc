package com.galdatix.als;

/**
 * mojo.graphics Frame: the top-left corner of one image frame on its surface.
 */
class c_Frame extends Object{
	int m_x=0;
	int m_y=0;
	/**
	 * Pixel offsets on the surface; ApplyFlags may move each one by 1 for padding.
	 */
	public final c_Frame m_Frame_new(int t_x,int t_y){
		m_x=t_x;
		m_y=t_y;
		return this;
	}
}
