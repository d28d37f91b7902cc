/*
 * RGB colour; m_TRGB_new sets all three components to 255.
 */
package com.galdatix.als;

class c_TRGB {
	int m_r = 0;
	int m_g = 0;
	int m_b = 0;

	//Methods
	public final c_TRGB m_TRGB_new() {
		this.m_r = 255;
		this.m_g = 255;
		this.m_b = 255;
		return this;
	}
}
