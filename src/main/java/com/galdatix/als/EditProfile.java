/*
 * Screen for typing a profile name. p_setup loads the prompt text, font, GUI and panel patterns,
 * and p_prepare enables the keyboard and starts a fade-in. Each p_update steps the fades, updates
 * the GUI, reads one typed character and toggles the caret. p_CONTROL then returns the next screen
 * id held in m_wynik, but only once the screen has faded fully out. Confirming either creates a
 * new profile or renames the clicked one, depending on m__new.
 */
package com.galdatix.als;

class EditProfile extends Screen
{
	String m_txtTekst = "";
	TAngelFont m_font = null;
	TPattern []m_panel = new TPattern[3];
	c_TGuiObject m_okB = null;
	String m_wpis = "";
	
	/**
	 * m_switch shows the caret when nonzero, and m_dokad is the cancel target, where 0 becomes 7.
	 * A nonzero m__new creates a profile while zero renames, and m_time is when the caret next
	 * toggles.
	 */
	int m_switch = 0,
	m_dokad = 0,
	m__new = 1,
	m_time = 0,
	m__return = 0;
	Screen m_ekran = null;
	
	public final EditProfile m_TEditProfile_new()
	{
		super.m_TEkran_new();
		return this;
	}
	
	@Override
	public final int p_setup()
	{
		c_TTxtFile t = GuiHelpers.g_loadTxtFile("txt/#LANG#/enterText.txt");
		m_txtTekst = GuiHelpers.g_readTxtData(t, 1);
		m_font = FontManager.g_myLoadImageFont("gfx/fonts/42", 32, 0, 0);
		m_gui = GuiHelpers.g_loadgui2("gfx/gui/enterText/enterText.txt");
		
		m_panel[0] = GameGlobals.g_mainGame.tex.p_FindPattern("scroll2");
		m_panel[1] = GameGlobals.g_mainGame.tex.p_FindPattern("scroll1-a");
		m_panel[1].p_Set0Handle();
		m_panel[2] = GameGlobals.g_mainGame.tex.p_FindPattern("scroll2-a");
		m_panel[2].p_Set0Handle();
		
		m_okB = m_gui.getItem("OK");
		
		m_id = 37;
		
		return 0;
	}
	
	public final int p__drawBack()
	{
		GameGlobals.g_mainMenu.p_draw();
		
		bb_graphics.g_SetColor(255,255,255);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(m_alpha);
		
		bb_functions.g_SetRotation(0);
		bb_functions.g_SetScale(1, 1);
		m_panel[0].p_Draw(512, 384);		
		m_panel[1].p_Draw(532, 507);		
		m_panel[2].p_Draw(347, 507);		
		
		return 0;
	}
	
	public final int p__drawWpis()
	{
		bb_graphics.g_SetColor(0,0,0);
		bb_functions.g_SetImageFont(m_font);
		// Each line is centred on x 490 by subtracting half its measured width.
		bb_functions.g__DrawText(m_txtTekst, 490.0f-bb_functions.g__TextWidth(m_txtTekst)/2.0f, 290);
		bb_functions.g__DrawText(m_wpis, 490.0f-bb_functions.g__TextWidth(m_wpis)/2.0f, 360);
		
		// blinking caret after the entered text
		if(m_switch!=0)
		{
			// The caret sits just past the right edge of the centred entry text.
			float caretX = 490+bb_functions.g__TextWidth(m_wpis)/2f;
			bb_graphics.g_DrawRect(caretX, 360, 30, 42);
		}
		
		return 0;
	}	
	
	@Override
	public final int p_draw()
	{
		p__drawBack();
		p__drawGui();
		p__drawWpis();
		return 0;
	}
	
	public final int p_goCancel()
	{
		// Cancel works only while a profile is loaded, so with none the user has to enter a name.
		if(GameGlobals.g_profileManager.m_profile!=null)
		{
			bb_input.g_DisableKeyboard();

			if(m_dokad==0) m_dokad=7;
			
			m_wynik = m_dokad;
			// Dropping the alpha target starts the fade-out, and p_CONTROL returns m_wynik once
			// alpha reaches 0.
			m_dAlpha = 0.0f;
		}
		
		return 0;
	}
	
	public final int p_goOk()
	{
		// Empty input is ignored, and a name that matches an existing profile exactly returns
		// without any change.
		if(m_wpis.length()!=0)
		{
			ProfileEnumerator iterator = GameGlobals.g_profileManager.m_profilesList.p_ObjectEnumerator();
			while(iterator.p_HasNext())
			{
				Profile p = iterator.p_NextObject();
				// name already taken
				if(p.m_name.compareTo(m_wpis) == 0) return 0;
			}

			// The fade-out starts only after the name has passed the duplicate check.
			m_dAlpha = 0.0f;
			if(m__new!=0)
			{
				GameGlobals.g_profileManager.p_createNewProfile(m_wpis);
			}else
			{
				// With m__new at zero, the profile selected in the manager is renamed in place.
				GameGlobals.g_profileManager.m_clicked.m_name = m_wpis;
			}

			m_wynik = 7;
			bb_input.g_DisableKeyboard();
		}
		
		return 0;
	}
	
	public final int p__updateWpis()
	{
		// A result of 0 means no key is waiting, so at most one character is handled per frame.
		int key = bb_input.g_GetChar();
		
		boolean hasChar = (key != 0);
		
		if(hasChar)
		{
			// 27 is Escape, 13 is Enter and 8 is Backspace. Any other code is appended only while
			// the name is under 15 characters, and the whole name is then upper-cased.
			if(key==27)
			{
				p_goCancel();
			}else if(key==13)
			{
				p_goOk();
			}else if(key==8)
			{
				m_wpis = bb_std_lang.slice(m_wpis, 0, m_wpis.length()-1);
			}else if(m_wpis.length() < 15)
			{
				m_wpis = m_wpis+String.valueOf((char)key);
				m_wpis = bb_functions.g_Upper(m_wpis);
			}
		}
	
		if(GameGlobals.g_profileManager.m_profile==null)
		{
			
		}
		
		// The OK button is set to its disabled state while nothing is entered.
		if(m_wpis.length()==0)
		{
			m_okB.p_setState2(0, 0);
		}else
		{
			m_okB.p_setState2(1, 1);
		}
		
		return 0;
	}
	
	public final int p__updateSwitch()
	{
		// The caret flips every 500 ms.
		if(bb_app.g_Millisecs() > m_time)
		{
			m_time = (bb_app.g_Millisecs()+500);
			if(m_switch!=0){ m_switch=0;}else{ m_switch=1;}
		}
		
		return 0;
	}
	
	public final int p_CONTROL()
	{
		if(m_gui.m_clicked)
		{
			if(m_gui.p_clickedItem("OK")!=0) p_goOk();
			if(m_gui.p_clickedItem("CANCEL")!=0) p_goCancel();
		}
		
		// Returns 0 while the screen is visible or still fading, and m_wynik only after both alpha
		// and its target are 0.
		boolean fadedOut = (m_alpha == 0.0f && m_dAlpha == 0.0f);
		
		if(fadedOut)
		{
			return m_wynik;
		}else return 0;
	}
	
	@Override
	public final int p_update()
	{
		// The fades step before the GUI update, so the GUI items get this frame's alpha.
		p__updateFade();
		p__updateAlpha();
		
		p__updateGui();
		p__updateWpis();
		p__updateSwitch();
		
		return p_CONTROL();
	}

	@Override
	public final int p_prepare()
	{	
		bb_input.g_EnableKeyboard();
		// Reads and discards one pending character so a leftover key is not typed into the name.
		bb_input.g_GetChar();
		
		// Fades in from alpha 0 to 1.
		m_dAlpha = 1.0f;
		m_alpha = 0.0f;
		m_dFade = 0.0f; m_fade = 0.0f;
		
		GameGlobals.g_mouse.p_clear();
		bb_functions.g_FlushMouse();
			
		return 0;
	}	

}
