/*
 * A dimmed overlay drawn on top of m_screen that shows a text from the promo file with YES and NO
 * buttons. p_prepare starts it transparent, and p_update accepts a click only at full alpha. The
 * click stores the result of Promo.openStore or of m_screen.p_backScreen in m_wynik, which is
 * returned once alpha and dAlpha have both reached zero; until then update returns 0.
 */
package com.galdatix.als;

class c_TRefreshWindow extends Screen {
	Screen m_screen = null;
	TPattern[] m_panel = new TPattern[3];

	//Methods
	public final c_TRefreshWindow m_TRefreshWindow_new() {
		super.m_TEkran_new();
		return this;
	}

	@Override public final int p_setup() {
		this.m_id = 302;
		this.m_panel[0] = GameGlobals.g_mainGame.tex.p_FindPattern("scroll2");
		this.m_panel[1] = GameGlobals.g_mainGame.tex.p_FindPattern("scroll1-a");
		this.m_panel[1].p_Set0Handle();
		this.m_panel[2] = GameGlobals.g_mainGame.tex.p_FindPattern("scroll2-a");
		this.m_panel[2].p_Set0Handle();
		this.m_gui = GuiHelpers.g_loadGui("gfx/promo/refresh.txt", 0);
		c_TTxtFile file = GuiHelpers.g_loadTxtFile("txt/#LANG#/promo2.txt");
		c_TGuiObject go = this.m_gui.getItem("T1");
		go.m__txt = GuiHelpers.g_readTxtData(file, 39);
		bb_std_lang.as(Text.class, go).m__adW = 10.0f;
		// Recomputes the item's dimensions after its text and m__adW changed.
		go.countDims();
		return 0;
	}

	@Override public final int p_draw() {
		if (this.m_screen != null) {
			this.m_screen.p_draw();
		}
		// m_screen is drawn first, then a black rectangle at half the window's alpha covers it
		// from x -1000 to 2024.
		bb_graphics.g_SetAlpha(this.m_alpha * 0.5f);
		bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
		bb_graphics.g_DrawRect(-1000.0f, 0.0f, 3024.0f, 768.0f);
		bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(this.m_alpha);
		this.m_panel[0].p_Draw(512, 384);
		this.m_panel[1].p_Draw(532, 507);
		this.m_panel[2].p_Draw(347, 507);
		this.p__drawGui();
		return 0;
	}

	@Override public final int p_update() {
		int _return_;
		_return_ = 0;
		this.p__updateAlpha();
		this.p__updateGui();
		if (this.m_alpha == 0.0f && this.m_dAlpha == 0.0f) {
			_return_ = this.m_wynik;
		} else if (!(this.m_alpha < 1.0f)) {
			if (this.m_gui.m_clicked) {
				if (this.m_gui.p_clickedItem("YES") != 0) {
					this.m_dAlpha = 0.0f;
					this.m_wynik = Promo.openStore(this.m_screen);
				}
				if (this.m_gui.p_clickedItem("NO") != 0) {
					this.m_dAlpha = 0.0f;
					this.m_wynik = this.m_screen.p_backScreen();
				}
			}
		}
		return _return_;
	}

	@Override public final int p_prepare() {
		this.m_alpha = 0.0f;
		this.m_dAlpha = 1.0f;
		this.m_dFade = 0.0f;
		this.m_fade = 0.0f;
		return 0;
	}

}
