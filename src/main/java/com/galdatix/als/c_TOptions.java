/*
 * Runs the options panel drawn over whichever screen opened it, with draggable music and sound
 * volume bars and buttons leading to credits, shop, main menu or back. Volumes persist through a
 * settings string written by p_getOptionsSave and read back by p_LoadOptionsFromString. Each
 * p_update pulses the SHOP button, applies slider drags to the global sound player, eases the
 * fades and updates the GUI. p_CONTROL then turns clicks into a target screen code in m_wynik and
 * returns it once the panel has faded out or an exit was requested. p_prepare picks the button set
 * according to where the screen was opened from.
 */
package com.galdatix.als;

// Class c_TOptions
class c_TOptions extends Screen {
	float m_soundVol = 0.7f;
	float m_musicVol = 0.7f;
	/**
	 * Screen that opened the options, set by p_giveData. It is drawn underneath and compared with
	 * the main menu and main game to choose the buttons and the return code.
	 */
	Screen m_ekran = null;
	String m_dokad = "";
	TPattern m_pasek = null;
	TPattern m_panel = null;
	c_Image m_buttonImg = null;
	float m_fade2 = .0f;
	int m_paY = 0;
	int m_pbY = 0;
	float m_animPer = .0f;
	float m_dAnimPer = .0f;
	/**
	 * Set while a drag is under way on that bar. This lets the pointer leave the bar sideways and
	 * still pin the value, and both flags clear when the button is released.
	 */
	int m_holdedMusic = 0;
	int m_holdedSound = 0;
	float m_dFade2 = .0f;
	public final c_TOptions m_TOptions_new(){
		super.m_TEkran_new();
		return this;
	}
	public final String p_getOptionsSave(){
		c_TRCMFile save = bb_basics.g_createRCMFile();
		save.setFloat("settings::musicVolume", m_musicVol, 0);
		save.setFloat("settings::soundVolume", m_soundVol, 0);
		return save.p_getMyFileString();
	}
	public final int p_LoadOptionsFromString(String optStr){
		c_TRCMFile save = bb_basics.g_loadRCMFileFromString(optStr);
		m_musicVol = save.getFloat("settings::musicVolume", 0, 0);
		m_soundVol = save.getFloat("settings::soundVolume", 0, 0);
		// Loaded volumes take effect on the global sound player at once, not only on the next
		// slider move.
		GameGlobals.g_globalSnd.p_setMusicVol(m_musicVol);
		GameGlobals.g_globalSnd.p_setSoundVol(m_soundVol);
		return 0;
	}
	public final int p_giveData(Screen ek){
		m_ekran = ek;
		return 0;
	}
	@Override
	public final int p_setup(){
		m_gui = GuiHelpers.g_loadgui2(GameGlobals.g_bDir + "gfx/gui/options/options.txt");
		m_pasek = GameGlobals.g_mainGame.tex.p_FindPattern("pasek");
		m_panel = GameGlobals.g_mainGame.tex.p_FindPattern("panel");
		m_pasek.p_Set0Handle();
		m_buttonImg = bb_graphics.g_LoadImage("gfx/gui/options/buttonBack.png", 1, c_Image.m_DefaultFlags);
		bb_functions.g_MidHandleImage(m_buttonImg);
		m_id = 9;
		return 0;
	}
	public final int p__drawBack(){
		if(m_ekran != null) {
			m_ekran.p_draw();
		}
		bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f, 1.0f);
		bb_functions.g_SetRotation(0.0f);
		return 0;
	}
	public final int p__drawFade2(){
		bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f, 1.0f);
		bb_graphics.g_SetAlpha(m_fade2);
		bb_functions.g_SetRotation(0.0f);
		// The black overlay spans x from -1000 to 2024, far wider than the 1024-pixel layout.
		bb_graphics.g_DrawRect(-1000.0f, 0.0f, 1024.0f + 2000.0f, 768.0f);
		bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		bb_graphics.g_SetAlpha(m_alpha);
		GameGlobals.g_mainGame.tex.p_DrawPattern(m_panel, m_panel.width / 2 + 260, m_panel.height / 2 + 150, 0.0f, 1.0f, 1.0f);
		return 0;
	}
	public final int p__drawHelp(){
		return 0;
	}
	public final int p__drawPasek(int x, int y, float per){
		// Draws only the left fraction of the bar pattern: for width w and per 0.5, (int)(w * 0.5)
		// pixels are shown.
		GameGlobals.g_mainGame.tex.p_DrawPatternRect(m_pasek, x, y, 0, 0, (int)(m_pasek.width * per), m_pasek.height, 0.0f, 1.0f, 1.0f);
		return 0;
	}
	public final int p__drawBars(){
		bb_functions.g_SetScale(1.0f, 1.0f);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		bb_functions.g_SetRotation(0.0f);
		p__drawPasek(404, 292 + m_paY, m_musicVol);
		p__drawPasek(404, 381 + m_pbY, m_soundVol);
		c_TGuiObject buttonShop = m_gui.getItem("SHOP");
		// The button backing image is drawn only while SHOP is visible.
		if(buttonShop.visible != 0){
			bb_graphics.g_DrawImage(m_buttonImg, 530.0f, 542.0f, 0);
		}
		return 0;
	}
	@Override
	public final int p_draw(){
		p__drawBack();
		p__drawFade2();
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		p__drawGui();
		p__drawHelp();
		p__drawBars();
		// The fade driven by p_goMAINMENU is drawn last, so it darkens panel, GUI and bars alike.
		p__drawFade();
		return 0;
	}
	public final int p__updateButtonAnim(){
		// Once the target is reached it flips, so m_animPer ping-pongs between 0 and 1 at 0.02 per
		// delta unit, about 50 units per sweep.
		if(m_animPer == m_dAnimPer){
			if(m_dAnimPer == 1.0f){
				m_dAnimPer = 0.0f;
			}else{
				m_dAnimPer = 1.0f;
			}
		}
		if(m_animPer < m_dAnimPer){
			m_animPer += GuiHelpers.g_delta * 0.02f;
			if(m_animPer > m_dAnimPer){
				m_animPer = m_dAnimPer;
			}
		}
		if(m_animPer > m_dAnimPer){
			m_animPer -= GuiHelpers.g_delta * 0.02f;
			if(m_animPer < m_dAnimPer){
				m_animPer = m_dAnimPer;
			}
		}
		c_TGuiObject shopB = m_gui.getItem("SHOP");
		// Only red varies, following sin(90° * m_animPer) * 150, so 0.5 gives about 106. Green and
		// blue are multiplied by 0 and stay 0.
		shopB.m_rgb.m_r = (int)((float)Math.sin((0.0f + m_animPer * 90.0f) * bb_std_lang.D2R) * 150.0f);
		shopB.m_rgb.m_g = (int)((float)Math.sin((0.0f + m_animPer * 90.0f) * bb_std_lang.D2R) * 0.0f);
		shopB.m_rgb.m_b = (int)((float)Math.sin((0.0f + m_animPer * 90.0f) * bb_std_lang.D2R) * 0.0f);
		return 0;
	}
	public final int p_mouseInMusicA(){
		int inc = 0;
		// Counts only during an active music drag, with the pointer left of the bar start at 406
		// but inside the bar's vertical band.
		if(m_holdedMusic != 0 && GameGlobals.g_mouse.m_x < 406 && GameGlobals.g_mouse.m_y > 279 + m_paY && GameGlobals.g_mouse.m_y < 314 + m_paY){
			inc = 1;
		}
		return inc;
	}
	public final int p_mouseInMusicB(){
		int inc = 0;
		if(m_holdedMusic != 0 && GameGlobals.g_mouse.m_x > 671 && GameGlobals.g_mouse.m_y > 279 + m_paY && GameGlobals.g_mouse.m_y < 314 + m_paY){
			inc = 1;
		}
		return inc;
	}
	public final int p_mouseInSoundA(){
		int inc = 0;
		if(m_holdedSound != 0 && GameGlobals.g_mouse.m_x < 406 && GameGlobals.g_mouse.m_y > 368 + m_pbY && GameGlobals.g_mouse.m_y < 403 + m_pbY){
			inc = 1;
		}
		return inc;
	}
	public final int p_mouseInSoundB(){
		int inc = 0;
		if(m_holdedSound != 0 && GameGlobals.g_mouse.m_x > 671 && GameGlobals.g_mouse.m_y > 368 + m_pbY && GameGlobals.g_mouse.m_y < 403 + m_pbY){
			inc = 1;
		}
		return inc;
	}
	public final int p__updateGUIOperations(){
		// The bar spans x 406 to 671, 265 pixels, and the value is the pointer's offset over that
		// width, so x 538.5 gives 0.5. The A and B zones pin the value to 0 or 1 when dragged past
		// either end.
		if(GameGlobals.g_mouse.inRect(406, 279 + m_paY, 265, 30) != 0 || p_mouseInMusicA() != 0 || p_mouseInMusicB() != 0){
			if(GameGlobals.g_mouse.m_leftHolded != 0){
				float xx = GameGlobals.g_mouse.m_x;
				if(p_mouseInMusicA() != 0){
					xx = 406;
				}
				if(p_mouseInMusicB() != 0){
					xx = 671;
				}
				m_musicVol = (xx - 406) / 265.0f;
				GameGlobals.g_globalSnd.p_setMusicVol(m_musicVol);
				m_holdedMusic = 1;
			}
		}
		float t_oldSound = m_soundVol;
		if(GameGlobals.g_mouse.inRect(406, 368 + m_pbY, 265, 30) != 0 || p_mouseInSoundA() != 0 || p_mouseInSoundB() != 0){
			if(GameGlobals.g_mouse.m_leftHolded != 0){
				float xx = GameGlobals.g_mouse.m_x;
				if(p_mouseInSoundA() != 0){
					xx = 406;
				}
				if(p_mouseInSoundB() != 0){
					xx = 671;
				}
				m_soundVol = (xx - 406) / 265.0f;
				GameGlobals.g_globalSnd.p_setSoundVol(m_soundVol);
				m_holdedSound = 1;
			}
		}
		if(t_oldSound != m_soundVol){
			float t_old10s = t_oldSound * 10.0f;
			float t_s10s = m_soundVol * 10.0f;
			// The test sound plays only when the volume crosses a tenth: 0.38 to 0.41 turns 3 into
			// 4 and plays, while 0.41 to 0.44 stays at 4 and is silent.
			if((int)(t_old10s) != (int)(t_s10s)){
				GameGlobals.g_globalSnd.p_playMySound("test");
			}
		}
		// Releasing the button ends both drags, so the clamp zones stop counting until a new drag
		// starts inside a bar.
		if(GameGlobals.g_mouse.m_leftHolded == 0){
			m_holdedMusic = 0;
			m_holdedSound = 0;
		}
		return 0;
	}
	public final int p__updateFade2(){
		if(m_fade2 < m_dFade2){
			// The background darkening eases toward m_dFade2 at 0.05 per delta unit, reaching 0.5
			// from 0 in about 10 units.
			m_fade2 += GuiHelpers.g_delta * 0.05f;
			if(m_fade2 > m_dFade2){
				m_fade2 = m_dFade2;
			}
		}
		if(m_fade2 > m_dFade2){
			m_fade2 -= GuiHelpers.g_delta * 0.05f;
			if(m_fade2 < m_dFade2){
				m_fade2 = m_dFade2;
			}
		}
		return 0;
	}
	public final int p__updateZarowka(){
		return 0;
	}
	public final int p_goCREDITS(){
		// Credits receives this screen and target 9, the id set in p_setup, so it returns here.
		// m_noPrepare keeps this screen's state when p_prepare runs on return.
		GameGlobals.g_credits.m_ekr = this;
		m__exit = 1;
		m_noPrepare = 1;
		GameGlobals.g_credits.m_dokad = 9;
		m_wynik = 39;
		return 0;
	}
	public final int p_goShop(){
		m_wynik = 34;
		m__exit = 1;
		// The shop is handed this screen as its background and code 9 as its exit, and m_noPrepare
		// preserves state the same way as for credits.
		GameGlobals.g_shop.background = this;
		GameGlobals.g_shop.exitTo = 9;
		m_noPrepare = 1;
		return 0;
	}
	public final int p_goTerms(){
		return 0;
	}
	public final int p_goPrivacy(){
		return 0;
	}
	public final int p_goOK(){
		// Returns 10 or 26 depending on the origin and marks that origin not to reset. If the
		// origin is neither, m_wynik keeps its earlier value. All three fades head to 0, and
		// p_CONTROL returns once m_alpha reaches 0.
		if(m_ekran == GameGlobals.g_mainMenu){
			m_wynik = 10;
			GameGlobals.g_mainMenu.m_noPrepare = 1;
		}
		if(m_ekran == GameGlobals.g_mainGame){
			m_wynik = 26;
			GameGlobals.g_mainGame.m_noPrepare = 1;
		}
		m_dAlpha = 0.0f;
		m_dFade = 0.0f;
		m_dFade2 = 0.0f;
		return 0;
	}
	public final int p_goMAINMENU(){
		if(m_ekran == GameGlobals.g_mainMenu){
			// State files are saved here only when opened from the main menu, though p_CONTROL
			// saves them again on any exit. m_dFade 1 fades to black while the panel fades out.
			bb_specFiles.g_saveStateFiles();
		}
		m_wynik = 10;
		m_dAlpha = 0.0f;
		m_dFade = 1.0f;
		return 0;
	}
	public final int p_goSupport(){
		return 0;
	}
	public final int p_goTellAFriend(){
		String[] tabTell = GameGlobals.g_mainMenu.LoadmyString("txt/" + GameGlobals.g__lang + "/tell.txt");
		String t_tellTxt = "";
		String t_help = "";
		t_help = tabTell[0].trim();
		int i = 1;
		int lastIndex = (bb_std_lang.length(tabTell) - 1);
		while(i <= lastIndex){
			// Trimmed lines after the first are joined into one string.
			t_help = tabTell[i].trim();
			t_tellTxt = t_tellTxt + t_help;
			i = i + 1;
		}
		return 0;
	}
	public final int p_CONTROL(){
		// Item checks run only on a frame where the GUI reports a click.
		if(m_gui.m_clicked){
			if(m_gui.p_clickedItem("CREDITS") != 0){
				p_goCREDITS();
			}
			if(m_gui.p_clickedItem("SHOP") != 0){
				p_goShop();
			}
			if(m_gui.p_clickedItem("TERMS") != 0){
				p_goTerms();
			}
			if(m_gui.p_clickedItem("PRIV") != 0){
				p_goPrivacy();
			}
			if(m_gui.p_clickedItem("OK") != 0){
				p_goOK();
			}
			if(m_gui.p_clickedItem("MAINMENU") != 0){
				p_goMAINMENU();
			}
			if(m_gui.p_clickedItem("AWARDS") != 0){
				p_goSupport();
			}
			if(m_gui.p_clickedItem("TELL") != 0){
				p_goTellAFriend();
			}
		}
		// Every exit path saves the state files before returning the chosen screen code.
		if((m_dAlpha == 0.0f && m_alpha == 0.0f) || m__exit != 0){
			bb_specFiles.g_saveStateFiles();
			return m_wynik;
		}
		return 0;
	}
	@Override
	public final int p_update(){
		p__updateButtonAnim();
		p__updateGUIOperations();
		p__updateAlpha();
		p__updateFade();
		p__updateFade2();
		p__updateGui();
		p__updateZarowka();
		return p_CONTROL();
	}
	@Override
	public final int p_prepare(){
		// StopAds runs on every entry, including returns from credits or shop that skip the reset
		// below.
		GameGlobals.g_mainMenu.StopAds();
		m__exit = 0;
		// Returning with m_noPrepare only clears the flag, so alpha, fades and m_wynik carry over
		// unchanged.
		if(m_noPrepare != 0){
			m_noPrepare = 0;
		}else{
			m_dAlpha = 1.0f;
			m_alpha = 0.0f;
			m_dFade2 = 0.5f;
			m_fade2 = 0.0f;
			m_wynik = 0;
			m_fade = 0.0f;
			m_dFade = 0.0f;
			// From the main menu only CREDITS gets setState2(1, 1). From anywhere else MAINMENU
			// and SHOP do, and all other items get (0, 0).
			if(m_ekran == GameGlobals.g_mainMenu){
				c_TGuiObject buttCredits = m_gui.getItem("CREDITS");
				c_TGuiObject buttMenu = m_gui.getItem("MAINMENU");
				m_gui.getItem("AWARDS").p_setState2(0, 0);
				buttCredits.p_setState2(1, 1);
				buttMenu.p_setState2(0, 0);
				m_gui.getItem("SHOP").p_setState2(0, 0);
				m_gui.getItem("TERMS").p_setState2(0, 0);
				m_gui.getItem("PRIV").p_setState2(0, 0);
				m_gui.getItem("TELL").p_setState2(0, 0);
			}else{
				c_TGuiObject buttCredits = m_gui.getItem("CREDITS");
				c_TGuiObject buttMenu = m_gui.getItem("MAINMENU");
				m_gui.getItem("AWARDS").p_setState2(0, 0);
				m_gui.getItem("TERMS").p_setState2(0, 0);
				m_gui.getItem("PRIV").p_setState2(0, 0);
				m_gui.getItem("TELL").p_setState2(0, 0);
				buttCredits.p_setState2(0, 0);
				buttMenu.p_setState2(1, 1);
				m_gui.getItem("SHOP").p_setState2(1, 1);
			}
		}
		return 0;
	}
}
