/*
 * Creates a new player profile and reports which screen to go to next. Each p_update call runs
 * p_GoNewProfile, which creates a profile at once. With no profiles it uses a fixed name;
 * otherwise it uses the prefix read from user.txt plus a number from p_getNewNumber. It then
 * returns m_dokad, and when that is 7 it also resets the profile manager's fade fields. A
 * typed-entry path also exists: p__updateWpis builds m_wpis from key codes, and Enter or Escape
 * call p_goOk or p_goCancel. Those calls set m_wynik and zero m_dAlpha, which p_CONTROL waits on
 * before returning m_wynik.
 */
package com.galdatix.als;

import static com.galdatix.als.bb_basics.g_ALPHABLEND;
import static com.galdatix.als.bb_functions.g_Chr;
import static com.galdatix.als.bb_functions.g_SetImageFont;
import static com.galdatix.als.bb_functions.g_SetRotation;
import static com.galdatix.als.bb_functions.g_SetScale;
import static com.galdatix.als.bb_functions.g_Upper;
import static com.galdatix.als.bb_functions.g__DrawText;
import static com.galdatix.als.bb_functions.g__TextWidth;
import static com.galdatix.als.GameGlobals.g_mainGame;
import static com.galdatix.als.GameGlobals.g_mainMenu;
import static com.galdatix.als.GameGlobals.g_profileManager;
import static com.galdatix.als.bb_graphics.g_DrawRect;
import static com.galdatix.als.bb_graphics.g_SetAlpha;
import static com.galdatix.als.bb_graphics.g_SetBlend;
import static com.galdatix.als.bb_graphics.g_SetColor;
import static com.galdatix.als.GuiHelpers.g_loadTxtFile;
import static com.galdatix.als.GuiHelpers.g_loadgui2;
import static com.galdatix.als.GuiHelpers.g_readTxtData;
import static com.galdatix.als.bb_input.g_GetChar;
import static com.galdatix.als.FontManager.g_myLoadImageFont;

class TNewProfile extends Screen
{

	/**
	 * Runs Screen's m_TEkran_new and returns this, so creation and initialisation can be chained.
	 */
	public final TNewProfile m_TNewProfile_new(){
		super.m_TEkran_new();
		return this;
	}
	
	String m_txtForUser="";
	
	public final int p_getNewNumber()
	{
		// Starts at the profile count and bumps past any profile whose name ends in the current
		// candidate, e.g. with 2 profiles and one ending in "2" the result is 3. After a bump the
		// list is searched again from its start, so no profile ends in the number returned.
		int n=g_profileManager.m_profilesList.p_Count();

	   	ProfileEnumerator e = g_profileManager.m_profilesList.p_ObjectEnumerator();
	   	while(e.p_HasNext())
	   	{
	    	Profile p=e.p_NextObject();
	        
	      if(p.m_name.endsWith(String.valueOf(n))) { n+=1; e=g_profileManager.m_profilesList.p_ObjectEnumerator(); }
	   	}
	   	
	   	return n;
	    
	}
	
	@Override
	public final int p_setup(){
		 m_font=g_myLoadImageFont("gfx/fonts/42",32,0,0);
		m_gui = g_loadgui2("gfx/gui/enterText/enterText.txt");
		m_panel[0]=g_mainGame.tex.p_FindPattern("scroll2");
		m_panel[1]=g_mainGame.tex.p_FindPattern("scroll1-a");
		// Only panels 1 and 2 get p_Set0Handle, so the coordinates used for them in p__drawBack
		// are measured against that handle, not against panel 0's.
		m_panel[1].p_Set0Handle();
		m_panel[2] = g_mainGame.tex.p_FindPattern("scroll2-a");
		m_panel[2].p_Set0Handle();

		m_id=8;
		
		c_TTxtFile txt=g_loadTxtFile("txt/#LANG#/user.txt");		
		m_txtForUser=g_readTxtData(txt,1);

		return 0;
	}
	
	@Override
   public final int p_update(){
		p_GoNewProfile();
		
		// Target code 7 also clears the manager's m__exit and sets both of its alpha fields to 1
		// before returning.
		if(m_dokad==7) 
		{
			g_profileManager.m__exit=0;
			g_profileManager.m_dAlpha=1;
			g_profileManager.m_alpha=1;
		}
   		return m_dokad;
   }
	
public final String p_createNameFromItunes(){

	return g_Upper("Player");
}
public final int p_GoNewProfile()
{

	m_dAlpha=0;

	// With prefix "P" and two profiles, none of whose names ends in "2", the new name is "P2".
	if(g_profileManager.m_profilesList.p_Count()!=0)
	{
		g_profileManager.p_createNewProfile(m_txtForUser + String.valueOf(p_getNewNumber()));
	}
	else
	{
		g_profileManager.p_createNewProfile(p_createNameFromItunes());
	}
	m_wynik=m_dokad;
	// The same rule for target 10 is applied in p_goOk.
	if(m_dokad==10) g_mainMenu.m_doNotPrepare=1;

	return 0;
}
	
/**
 * Tint, blend, alpha, rotation and scale are all set before drawing the panels, so state left by
 * drawing m_ekran does not carry over.
 */
public final int p__drawBack(){

	m_ekran.p_draw();
	g_SetColor(255.0f, 255.0f , 255.0f);
	g_SetBlend(g_ALPHABLEND);
	g_SetAlpha(m_alpha);
	g_SetRotation(0.0f);
	g_SetScale(1.0f,1.0f);
	m_panel[0].p_Draw(512,384);
	m_panel[1].p_Draw(532,507);
	m_panel[2].p_Draw(347,507);

	return 0;
}

/**
 * Drawn first by p__drawBack, so it must be non-null before any draw.
 */
Screen m_ekran;
/**
 * Screen code copied into m_wynik when a profile is created or the entry is cancelled.
 */
int m_dokad=0;
TAngelFont  m_font=null;

TPattern[] m_panel=new TPattern[3];

String m_wpis="";
public final int p__drawWpis()
{
	g_SetColor(0.0f, 0.0f, 0.0f);
	g_SetImageFont(m_font);
	
	// The entry is centred on x=490; for example, a 100-pixel-wide text starts at 440, and the
	// 30x42 cursor box starts at 540.
	g__DrawText(m_wpis, 490.0f-g__TextWidth(m_wpis)/2.0f, 440.0f);
	if(m_switch!=0) g_DrawRect(490.0f+g__TextWidth(m_wpis)/2.0f, 440.0f, 30.0f, 42.0f);
	return 0;
}

@Override
public final int p_draw()
{

	p__drawBack();
	
	return 0;
}	

public final int p_goCancel()
{
	// Cancel does nothing while there is no current profile.
	if(g_profileManager.m_profile!=null)
    {
       	m_wynik=m_dokad;
    	m_dAlpha=0;
    }
	return 0;
}
public final int p_goOk()
{
	// An empty entry is ignored, and an exact name match with any existing profile returns with
	// nothing changed.
	if(m_wpis.length()!=0)
	{
		ProfileEnumerator e=g_profileManager.m_profilesList.p_ObjectEnumerator();
		while(e.p_HasNext())
		{
			Profile p=e.p_NextObject();
			if(p.m_name.compareTo(m_wpis)==0) return 0;
		}

		m_dAlpha=0;

		g_profileManager.p_createNewProfile(m_wpis);
		m_wynik=m_dokad;
		if(m_dokad==10) g_mainMenu.m_doNotPrepare=1;
	}
	return 0;
}

public final int p__updateWpis()
{
	int k=g_GetChar();
	
	switch(k)
	{
		case 0:
			break;
		case 27: // escape
			p_goCancel();
			break;
		case 13: // enter
			p_goOk();
			break;
		case 8: // backspace
			// slice with an end of -1 on an empty string is left to bb_std_lang.slice to handle.
			m_wpis=bb_std_lang.slice(m_wpis, 0, (m_wpis.length() - 1));
			break;
		default:
			// The entry is capped at 15 characters, and the whole string is upper-cased again
			// after each append.
			if(m_wpis.length()<15)
			{
				m_wpis+=g_Chr(k);
				m_wpis=g_Upper(m_wpis);
			}
	}
	c_TGuiObject bOk=m_gui.getItem("OK");
	c_TGuiObject bCancel=m_gui.getItem("CANCEL");
	// Button states follow the rules in p_goCancel and p_goOk: Cancel gets (1,1) only when a
	// current profile exists, and OK gets (1,1) only when the entry is non-empty.
	if(g_profileManager.m_profile==null)
		bCancel.p_setState2(0,0);
	else 
		bCancel.p_setState2(1,1);
	
	if(m_wpis.length()==0)
		bOk.p_setState2(0,0);
	else 
		bOk.p_setState2(1,1);
	
	return 0;
}

/**
 * m_time is the next toggle deadline in milliseconds; m_switch turns the entry cursor box on or
 * off.
 */
int m_time=0, m_switch=0;

public final int p__updateSwitch()
{
	if(bb_app.g_Millisecs()>m_time)
	{
		// The flag flips once the clock passes the deadline; for example, at 1000 ms the next
		// deadline becomes 1500.
		m_time=bb_app.g_Millisecs()+500;
		if(m_switch!=0) m_switch=0;
		else m_switch=1;
	}
	return 0;
}
public final int p_CONTROL()
{

	
	if(m_gui.p_clickedItem("OK")!=0) p_goOk();	
	if(m_gui.p_clickedItem("CANCEL")!=0) p_goCancel();
	
	// Returns 0 until both m_alpha and m_dAlpha are 0.
	if(m_alpha==0 && m_dAlpha==0) return m_wynik;
	
	return 0;
}

@Override
public final int p_prepare()
{
	// Starts the screen at m_alpha 0 with m_dAlpha 1, and clears any earlier entry.
	m_dAlpha=1.0f;
	m_alpha=0.0f;
	m_dFade=0.0f;
	m_fade=0.0f;
	m_wpis="";
	return 0;
}

}
