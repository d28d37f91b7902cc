/*
 * Same flow as c_TContinue, as screen 44 with its own GUI file. The panel is drawn at y 358, and
 * only NEW and EXIT are handled, so there is no resume or shop path.
 */
package com.galdatix.als;

class c_TContinue2 extends Screen {
	TPattern m_img = null;

	public final c_TContinue2 m_TContinue2_new() {
		super.m_TEkran_new();
		return this;
	}

	@Override
	public final int p_setup() {
		m_id = 44;
		m_img = GameGlobals.g_mainGame.tex.p_FindPattern("scroll2");
		m_gui = GuiHelpers.g_loadGui(GameGlobals.g_bDir + "gfx/gui/continueQuest/continue2.txt", 0);
		return 0;
	}

	public final int p__drawBack() {
		GameGlobals.g_mainMenu.p_draw();
		return 0;
	}

	public final int p__drawPanel() {
		bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f, 1.0f);
		bb_functions.g_SetRotation(0.0f);
		bb_graphics.g_SetAlpha(m_alpha);
		m_img.p_Draw(512, 358);
		return 0;
	}

	@Override
	public final int p_draw() {
		p__drawBack();
		p__drawFade();
		p__drawPanel();
		p__drawGui();
		return 0;
	}

	public final int p_CONTROL() {
		int t_result = 0;
		// NEW exits at once with code 33 and opens confirmation popup 3, which names this screen.
		if (m_gui.p_clickedItem("NEW") != 0) {
			m_wynik = 33;
			m__exit = 1;
			GameGlobals.g_popup.m_pytanie = 3;
			GameGlobals.g_popup.m_ekran = this;
			GameGlobals.g_popup.p_setText(GameGlobals.g_mainMenu.txtAreYouSure2);
		}
		// EXIT fades out and returns 10 once alpha reaches 0. It primes the main menu first so it
		// skips preparing and does not see the same click.
		if (m_gui.p_clickedItem("EXIT") != 0) {
			m_wynik = 10;
			m_dAlpha = 0.0f;
			m_dFade = 0.0f;
			GameGlobals.g_mainMenu.m_doNotPrepare = 1;
			GameGlobals.g_mainMenu.m_wynik = 0;
			GameGlobals.g_mainMenu.m_dFade = 0.0f;
			GameGlobals.g_mainMenu.m_gui.m__clicked = "";
			GameGlobals.g_mainMenu.m_gui.m_clicked = false;
			GameGlobals.g_mouse.p_clear();
		}
		if ((m_dAlpha == 0.0f && m_alpha == 0.0f) || m__exit != 0) {
			t_result = m_wynik;
		}
		return t_result;
	}

	@Override
	public final int p_update() {
		p__updateAlpha();
		p__updateFade();
		p__updateGui();
		return p_CONTROL();
	}

	@Override
	public final int p_prepare() {
		// m_noPrepare is never set in this class, so the reset branch runs unless other code sets
		// the flag.
		if (m_noPrepare != 0) {
			m__exit = 0;
			m_noPrepare = 0;
		} else {
			m_dFade = 0.5f;
			m_fade = 0.0f;
			m_alpha = 0.0f;
			m_dAlpha = 1.0f;
			m_wynik = 0;
			m_gui.m__clicked = "";
			m__exit = 0;
		}
		return 0;
	}
}
