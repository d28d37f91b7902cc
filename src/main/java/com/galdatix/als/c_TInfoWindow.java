package com.galdatix.als;

/**
 * Modal message screen drawn over another screen: it dims that screen, shows a scroll panel and a
 * loaded GUI, and hands control back when YES is pressed. p_setup must run before p_prepare, which
 * fades the window in and fills item T1 with m_text. p_update returns 0 until the window has fully
 * faded out, then returns m_wynik.
 */
class c_TInfoWindow extends Screen
{
	String m_text;
	/**
	 * Screen shown underneath and returned to. It must be non-null before YES can be clicked in
	 * p_update.
	 */
	Screen m_screen;
	TPattern[] m_panel;

	public final c_TInfoWindow m_TInfoWindow_new(){
		super.m_TEkran_new();
		return this;
	}

	public c_TInfoWindow(){
		m_text = "";
		m_screen = null;
		m_panel = new TPattern[3];
	}

	@Override
	public final int p_setup(){
		m_id = 303;
		m_panel[0] = GameGlobals.g_mainGame.tex.p_FindPattern("scroll2");
		m_panel[1] = GameGlobals.g_mainGame.tex.p_FindPattern("scroll1-a");
		m_panel[1].p_Set0Handle();
		m_panel[2] = GameGlobals.g_mainGame.tex.p_FindPattern("scroll2-a");
		m_panel[2].p_Set0Handle();
		m_gui = GuiHelpers.g_loadGui("gfx/promo/info.txt",0);
		return 0;
	}

	@Override
	public final int p_draw(){
		if(m_screen!= null){
			m_screen.p_draw();
		}
		bb_graphics.g_SetAlpha(m_alpha * 0.5f);
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		// Half-alpha black rectangle from x -1000 to 2024 that dims the screen underneath.
		bb_graphics.g_DrawRect(-1000.0f,0.0f,3024.0f,768.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(m_alpha);
		m_panel[0].p_Draw(512,384);
		m_panel[1].p_Draw(525 + 7,500 + 7);
		m_panel[2].p_Draw(340 + 7,500 + 7);
		p__drawGui();
		return 0;
	}

	@Override
	public final int p_update(){
		int t__wynik = 0;
		p__updateAlpha();
		p__updateGui();
		// Only once both the current and target alpha reach 0 does the stored result come back to
		// the caller.
		if(m_alpha == 0.0f && m_dAlpha == 0.0f){
			t__wynik = m_wynik;
		}else{
			if(m_alpha < 1.0f){
			}else{
				// Input is handled only at full alpha, so clicks during the fade-in are ignored.
				if(m_gui.m_clicked){
					if(m_gui.p_clickedItem("YES") != 0){
						m_dAlpha = 0.0f;
						// Fades out and sets the result to the underlying screen's id. m_noPrepare
						// is set on that screen, presumably to skip its p_prepare on return.
						m_wynik = m_screen.m_id;
						m_screen.m_noPrepare = 1;
					}
				}
			}
		}
		return t__wynik;
	}

	@Override
	public final int p_prepare(){
		m_alpha = 0.0f;
		m_dAlpha = 1.0f;
		m_dFade = 0.0f;
		m_fade = 0.0f;
		// The loaded GUI must contain an item T1 that is a Text, because the cast and field write
		// assume it. countDims then recomputes the item's size for the new text.
		c_TGuiObject t_go = m_gui.getItem("T1");
		t_go.m__txt = m_text;
		bb_std_lang.as(Text.class,t_go).m__adW = 10.0f;
		t_go.countDims();
		return 0;
	}
}
