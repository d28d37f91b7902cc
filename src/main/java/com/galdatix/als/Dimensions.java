/*
 * A rectangle kept as position and size. p_update derives its corners: with x 10 and w 5 you get
 * x1 10 and x2 15.
 */
package com.galdatix.als;

class Dimensions
{
	float m_x = 0.0f,
	m_y = 0.0f,
	m_w = 0.0f,
	m_h = 0.0f,
	m_x1 = 0.0f,
	m_y1 = 0.0f,
	m_x2 = 0.0f,
	m_y2 = 0.0f;

	public final Dimensions m_TDim_new()
	{
		return this;
	}

	public final int p_update()
	{
		m_x1 = m_x;
		m_y1 = m_y;
		m_x2 = m_x + m_w;
		m_y2 = m_y + m_h;
		return 0;
	}
}
