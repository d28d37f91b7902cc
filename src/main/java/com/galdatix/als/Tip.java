/*
 * Shows a tutorial tip panel over a dimmed screen and runs its fade and buttons. p_reset starts a
 * fade-in and highlights the OK button for the panel. p_update3 runs per frame: it steps m_alpha
 * toward m_dAlpha, copies it to the tutorial GUI, handles ON/OFF and OK clicks, and clears
 * g_tutorial.m_acttip once the tip has faded out. p_draw4 uses the static panels, fonts and
 * texture that all tips share.
 */
package com.galdatix.als;

class Tip
{

	String m_id = "";
	/**
	 * Current opacity, moved toward the target m_dAlpha: 1 to show, 0 to hide.
	 */
	float m_alpha=0;
	int m_nrPanelu = 0;
	Dimensions m_dim=null;
	
	TipImgList m_images=new TipImgList().m_List_new();
	TipTextList m_texts=new TipTextList().m_List_new();
	
	static TPattern[] m_panel;
	static TAngelFont[] m_font;
	static TPackedTexture m_tex;
	
	int m_ekran=0;
 	int m_nrStageu=0;
	int m_nrLevelu=0;
	String m_startAt="";
	
	float m_dAlpha=0.0f;
	
	int m_blocked=1;
	
	public final int p_draw4(Screen t_ekr)
	{
		bb_functions.g_SetScale(1, 1);
        bb_functions.g_SetRotation(0);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha((float)(m_alpha*0.5));
		bb_graphics.g_SetColor((float)(0), (float)(0), (float)(0));
		// A black rectangle at half the tip's alpha dims the area behind the panel.
		bb_graphics.g_DrawRect((float)(-1000), (float)(0), (float)(3024), (float)(768));
		bb_graphics.g_SetColor((float)(255), (float)(255), (float)(255));
		bb_graphics.g_SetAlpha(m_alpha);
		m_tex.p_DrawPattern(m_panel[m_nrPanelu], (int)m_dim.m_x, (int)m_dim.m_y, (float)(0), 1.1f, 1.1f);
		
		TipImgEnumerator t_ = m_images.p_ObjectEnumerator();
		TipImg t_img;
		while (t_.p_HasNext())
		{
			t_img = t_.p_NextObject();
			
			m_tex.p_DrawPattern(t_img.m_img, (int)(t_img.m_x + t_img.m_img.width/2), (int)(t_img.m_y + t_img.m_img.height/2), (float)(0), 1, 1);
		}
		TipTextEnumerator t_2 = m_texts.p_ObjectEnumerator();
		TipText t_txt;
		while (t_2.p_HasNext())
		{
			t_txt = t_2.p_NextObject();
			bb_functions.g_SetImageFont(m_font[t_txt.m_fontN ]);
			bb_graphics.g_SetColor((float)(0), (float)(0), (float)(0));
			bb_graphics.g_SetAlpha(m_alpha);
			// Each text is drawn in black, shifted one pixel right and down.
			bb_functions.g_drawSpecText(t_txt.m_txt, (int)(t_txt.m_x + 1), (int)(t_txt.m_y + 1), t_txt.m_width, t_txt.m_align,  -1, null, 5);
		}
		
		GameGlobals.g_tutorial.m_gui.p_draw();
		
		return 0;
	}

	// fades in and highlights only the OK button of the current panel
	public final int p_reset()
	{
		
		m_alpha=0;
		m_dAlpha=1;
		
		c_TGuiObject t_ok=GameGlobals.g_tutorial.m_gui.getItem("OK");
		c_TGuiObject t_ok1=GameGlobals.g_tutorial.m_gui.getItem("OK1");
		c_TGuiObject t_ok2=GameGlobals.g_tutorial.m_gui.getItem("OK2");
		
		t_ok.p_setState2(0, 0);
		t_ok1.p_setState2(0, 0);
		t_ok2.p_setState2(0, 0);
		// Only panels 0 to 2 have an OK button; any other panel leaves all three unhighlighted.
		int t_ = m_nrPanelu;
		if(t_ ==0)
		{
			t_ok.p_setState2(1, 1);
		}
		else if(t_ ==1)
		{
			t_ok1.p_setState2(1, 1);
		}
		else if(t_ ==2)
		{
			t_ok2.p_setState2(1, 1);
		}
		return 0;
	}
	
	public final int p__updateAlpha()
	{
		if(m_alpha<m_dAlpha)
		{
			// Each step moves by 0.05 per unit of delta and is clamped to the target, so with
			// delta 1 a fade from 0 to 1 takes 20 updates and ends exactly on 1.
			m_alpha+=GuiHelpers.g_delta*0.05f;
			if(m_alpha>m_dAlpha)m_alpha=m_dAlpha;
		}
		if(m_alpha>m_dAlpha)
		{
			m_alpha-=GuiHelpers.g_delta*0.05f;
			if(m_alpha<m_dAlpha)m_alpha=m_dAlpha;
		}
		
		GuiObjectEnumerator t_ = GameGlobals.g_tutorial.m_gui.m__listaObiektow.p_ObjectEnumerator();
		while (t_.p_HasNext())
		{
			c_TGuiObject t_go = t_.p_NextObject();
			// Setting both the alpha and the target keeps GUI objects from fading on their own, so
			// they stay in step with the panel.
			t_go.m__alpha=m_alpha;
			t_go.m__dAlpha=m_alpha;
		}
		
		return 0;
	}
	
	public final int p_switchOnOff()
	{
		GameGlobals.g_profileManager.m_profile.cardsLightUp= (GameGlobals.g_profileManager.m_profile.cardsLightUp == 0) ? 1 : 0;
		
		return 0;
	}
	
	public final int p__updateGui()
	{
		GameGlobals.g_tutorial.m_gui.p_update();
		c_TGuiObject t_onIt=GameGlobals.g_tutorial.m_gui.getItem("ON");
		c_TGuiObject t_offIt=GameGlobals.g_tutorial.m_gui.getItem("OFF");
		
		// The ON/OFF highlight follows the profile setting only on the tip whose id is CARDS, in
		// any letter case.
		if(bb_functions.g_Upper(m_id).compareTo("CARDS") == 0)
		{
			if(GameGlobals.g_profileManager.m_profile.cardsLightUp !=0)
			{
				t_onIt.p_setState2(1, 1);
				t_offIt.p_setState2(0, 0);
			}
			else
			{
				t_offIt.p_setState2(1, 1);
				t_onIt.p_setState2(0, 0);
			}
		}
		
		// Either button flips the setting rather than setting a fixed value.
		if(GameGlobals.g_tutorial.m_gui.p_clickedItem("ON")!=0 || GameGlobals.g_tutorial.m_gui.p_clickedItem("OFF")!=0)p_switchOnOff();
		
		if(GameGlobals.g_tutorial.m_gui.p_clickedItem("OK")!=0 || GameGlobals.g_tutorial.m_gui.p_clickedItem("OK1")!=0 || GameGlobals.g_tutorial.m_gui.p_clickedItem("OK2")!=0)
		{
			// A target of 0 starts the fade-out, and p_update3 then drops the tip.
			m_dAlpha=0;
		}
		
		return 0;
	}
	
	//update tipów
	public final int p_update3(Screen t_ekr)
	{
		p__updateAlpha();
		p__updateGui();
		
		// The fade clamps m_alpha to the target, so it reaches exactly 0.
		if(m_alpha==0 && m_dAlpha==0){
			GameGlobals.g_tutorial.m_acttip=null;
		}
		
		return 0;
	}

	public final Tip m_Tip_new()
	{
		return this;
	}
}
