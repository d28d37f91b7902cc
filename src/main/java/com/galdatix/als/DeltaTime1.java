/*
 * Frame timing like DeltaTime, with each instance added to a shared ObjectList2. It has no getter
 * for the scaled delta, and m_OldTime is not set at creation.
 */
package com.galdatix.als;

class DeltaTime1
{
	static ObjectList2 m_DeltaList;

	float m_dFps = 0.0f,
	m_dDelta = 0.0f;
	int m_CurrTime = 0,
	m_OldTime = 0,
	m_ElapsedTime = 0,
	m_CheckTime = 0,
	m_FPSCounter = 0,
	m_CurrFps = 0;

	public final DeltaTime1 m_TDeltaTime1_new()
	{
		if(m_DeltaList==null) m_DeltaList=new ObjectList2().m_List_new();
		m_DeltaList.p_AddLast2(this);
		return this;
	}

	public final int p_SetFPS(float newFps)
	{
		this.m_dFps = newFps;
		this.m_dDelta = 1000.0f / this.m_dFps;
		return 0;
	}

	public final int p_Update()
	{
		m_CurrTime = bb_functions.g_MilliSecs();
		// m_OldTime starts at 0 here, so the first m_ElapsedTime equals the whole clock reading.
		m_ElapsedTime = m_CurrTime - m_OldTime;
		m_OldTime = m_CurrTime;
		
		if(m_CurrTime > m_CheckTime)
		{
			m_CheckTime = m_CurrTime + 1000;
			m_CurrFps = m_FPSCounter;
			m_FPSCounter = 0;
		}
		else m_FPSCounter+=1;
		
		return 0;
	}
}
