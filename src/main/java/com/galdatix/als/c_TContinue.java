/*
 * Screen 5 drawn over the main menu in this order: menu, fade, scroll panel, then GUI. Each update
 * steps alpha and fade, then the GUI, and p_CONTROL turns clicks into a result code. A code is
 * returned once the panel has faded fully out, or at once when m__exit is set. p_prepare resets
 * the fade-in unless m_noPrepare is set, which is the case when returning from the shop.
 */
package com.galdatix.als;

class c_TContinue extends Screen {
	TPattern m_img = null;

	public final c_TContinue m_TContinue_new() {
		super.m_TEkran_new();
		return this;
	}

	@Override
	public final int p_setup() {
		m_id = 5;
		m_img = GameGlobals.g_mainGame.tex.p_FindPattern("scroll2");
		m_gui = GuiHelpers.g_loadGui(GameGlobals.g_bDir + "gfx/gui/continueQuest/continue.txt", 0);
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
		m_img.p_Draw(512, 384);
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

	/**
	 * RESUME gives 36, NEW 33 with a confirmation popup for this screen, EXIT 10 and SHOP 34. A
	 * later match in one call overrides an earlier one.
	 */
	public final int p_CONTROL() {
		int t_result = 0;
		if (m_gui.p_clickedItem("RESUME") != 0) {
			m_wynik = 36;
			m_dAlpha = 0.0f;
			m_dFade = 0.0f;
		}
		if (m_gui.p_clickedItem("NEW") != 0) {
			m_wynik = 33;
			m__exit = 1;
			GameGlobals.g_popup.m_pytanie = 3;
			GameGlobals.g_popup.m_ekran = this;
			GameGlobals.g_popup.p_setText(GameGlobals.g_mainMenu.txtAreYouSure2);
		}
		if (m_gui.p_clickedItem("EXIT") != 0) {
			m_wynik = 10;
			m_dAlpha = 0.0f;
			m_dFade = 0.0f;
			// Marks the main menu not to re-prepare and clears its click state and the mouse, so
			// this click is not handled again there.
			GameGlobals.g_mainMenu.m_doNotPrepare = 1;
			GameGlobals.g_mainMenu.m_wynik = 0;
			GameGlobals.g_mainMenu.m_dFade = 0.0f;
			GameGlobals.g_mainMenu.m_gui.m__clicked = "";
			GameGlobals.g_mainMenu.m_gui.m_clicked = false;
			GameGlobals.g_mouse.p_clear();
		}
		if (m_gui.p_clickedItem("SHOP") != 0) {
			m_wynik = 34;
			m__exit = 1;
			// The shop returns to code 36 and draws this screen behind it. m_noPrepare makes the
			// next p_prepare keep the current state.
			GameGlobals.g_shop.exitTo = 36;
			GameGlobals.g_shop.background = this;
			m_noPrepare = 1;
		}
		// Example: RESUME sets m_dAlpha to 0, so 0 is returned until m_alpha decays to 0, and then
		// 36.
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
