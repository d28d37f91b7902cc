/*
 * Holds two corner points, (m_x1, m_y1) and (m_x2, m_y2), starting at zero.
 */
package com.galdatix.als;

class c_TColImg {
	float m_x1 = 0.0f;
	float m_y1 = 0.0f;
	float m_x2 = 0.0f;
	float m_y2 = 0.0f;

	public final c_TColImg m_TColImg_new() {
		return this;
	}
}
