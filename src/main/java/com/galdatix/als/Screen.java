/*
 * Base for game screens, whose subclasses override p_setup, p_prepare, p_update and p_draw. It
 * holds three animated values, m_alpha, m_fade and per. Each steps toward its target (m_dAlpha,
 * m_dFade, dPer) by its speed times GuiHelpers.g_delta and is clamped so it lands exactly on the
 * target. m_wynik carries a screen's result to the caller.
 */
package com.galdatix.als;

class Screen
{
	int m_id = 0,
	m_mustWaitForRender = 0,
	m_noPrepare = 0;
	
	c_TGui m_gui = null;
	
	float m_alpha = 0.0f,
	m_dAlpha = 0.0f;
	
	int m_wynik = 0;
	
	float m_fade = 0.0f,
	m_dFade = 0.0f,
	m_fSpeed = 0.05f,
	m_aSpeed = 0.05f,
	per = 0.0f,
	dPer = 0.0f,
	m_pSpeed = 0.05f;
	
	int m__exit = 0;
	
	public final Screen m_TEkran_new()
	{
		return this;
	}	
	
	public int p_setup()
	{
		return 0;
	}
	
	public int p_prepare()
	{
		return 0;
	}
	
	public final int p__prepareGUISPEC()
	{
		if(m_gui!=null)
		{
			GuiObjectEnumerator iterator = m_gui.m__listaObiektow.p_ObjectEnumerator();
			while(iterator.p_HasNext())
			{
				c_TGuiObject item = iterator.p_NextObject();
				item.m__alpha = m_alpha;
				// Both the current and the target alpha of each GUI item are set to the screen's
				// alpha.
				item.m__dAlpha = m_alpha;
			}
		}
		return 0;
	}	
	
	public int p_update()
	{
		return 0;
	}
	
	public int p_draw()
	{
		return 0;
	}
	
	public int p__drawGui()
	{
		if(m_gui!=null) m_gui.p_draw();
		
		return 0;
	}
	
	public int p__drawFade()
	{
		bb_graphics.g_SetColor(0,0,0);
		bb_graphics.g_SetAlpha(m_fade);
		
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		
		bb_functions.g_SetRotation(0);
		// Spans x from -1000 to 2024 and y from 0 to 768.
		bb_graphics.g_DrawRect(-1000, 0, 3024, 768);
		bb_graphics.g_SetColor(255,255,255);
		
		return 0;
	}

	public int p__updateFade()
	{
		if(m_fade < m_dFade)
		{
			// With speed 0.05 and delta 2, the step is 0.1. Clamping stops it at the target, and
			// the second branch then does nothing because fade equals the target.
			m_fade += m_fSpeed*GuiHelpers.g_delta;
			if(m_fade > m_dFade) m_fade = m_dFade;
		}
		
		if(m_fade > m_dFade)
		{
			m_fade -= m_fSpeed * GuiHelpers.g_delta;
			if(m_fade < m_dFade) m_fade = m_dFade;
		}
		
		return 0;
	}
	
	public final int p__updateAlpha()
	{
		if(m_alpha < m_dAlpha)
		{
			m_alpha += m_aSpeed*GuiHelpers.g_delta;
			if(m_alpha > m_dAlpha) m_alpha = m_dAlpha;
		}
		
		if(m_alpha > m_dAlpha)
		{
			m_alpha -= m_aSpeed * GuiHelpers.g_delta;
			if(m_alpha < m_dAlpha) m_alpha = m_dAlpha;
		}
	
		return 0;
	}
	
	public int p__updateGui()
	{
		if(m_gui!=null)
		{
			GuiObjectEnumerator iterator = m_gui.m__listaObiektow.p_ObjectEnumerator();
			while(iterator.p_HasNext())
			{
				c_TGuiObject item = iterator.p_NextObject();
				item.m__alpha = m_alpha;
				item.m__dAlpha = m_alpha;
			}
			
			// Item alphas are copied before the GUI updates, so it works with this frame's value.
			m_gui.p_update();
		}
		
		return 0;
	}	
	
	/**
	 * Same stepping again, for per.
	 */
	public int p__updatePer()
	{
		if(per < dPer)
		{
			per += m_pSpeed*GuiHelpers.g_delta;
			if(per > dPer) per = dPer;
		}
		
		if(per > dPer)
		{
			per -= m_pSpeed * GuiHelpers.g_delta;
			if(per < dPer) per = dPer;
		}
		
		return 0;
	}	
	
	public final int p__prepareDelta()
	{
		// Runs the delta update 51 times, since f goes from 0 to 50 inclusive.
		for(int f=0;f <= 50;f=f+1)
		{
			GuiHelpers.deltaUpdate();
		}
		
		return 0;
	}
	
	public int p_backScreen()
	{
		return 0;
	}
}
