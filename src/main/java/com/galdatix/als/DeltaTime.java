/*
 * Measures frame time. Each instance joins the shared static list when created. p_Update records
 * the milliseconds since the previous call and counts frames per one-second window, and
 * p_CurrDelta scales that elapsed time by the frame length set with p_SetFPS.
 */
package com.galdatix.als;

class DeltaTime
{
	static c_List<DeltaTime> m_DeltaList;

	float m_dFps = 0.0f,
	m_dDelta = 0.0f;
	int m_CurrTime = 0,
	m_OldTime = 0,
	m_ElapsedTime = 0,
	m_CheckTime = 0,
	m_FPSCounter = 0,
	m_CurrFps = 0;

	public final DeltaTime m_TDeltaTime_new()
	{
		if(m_DeltaList==null) m_DeltaList=new c_List<DeltaTime>().m_List_new();
		m_DeltaList.p_AddLast(this);
		m_OldTime = bb_functions.g_MilliSecs();
		return this;
	}

	public final int p_SetFPS(float newFps)
	{
		m_dFps = newFps;
		m_dDelta = 1000.0f / m_dFps;
		return 0;
	}

	public final int p_Update()
	{
		m_CurrTime = bb_functions.g_MilliSecs();
		m_ElapsedTime = m_CurrTime - m_OldTime;
		m_OldTime = m_CurrTime;
		
		// m_CheckTime starts at 0, so the first update resets the counter. After that, m_CurrFps
		// gets the frames counted in the previous second.
		if(m_CurrTime > m_CheckTime)
		{
			m_CheckTime = m_CurrTime + 1000;
			m_CurrFps = m_FPSCounter;
			m_FPSCounter = 0;
		}
		else m_FPSCounter+=1;
		
		return 0;
	}

	public final float p_CurrDelta()
	{
		// With p_SetFPS(60), m_dDelta is about 16.67, so a 33 ms frame gives about 1.98.
		return (float)m_ElapsedTime / m_dDelta;
	}
}
