/*
 * Shows a newsletter sign-up form with a name field and an email field, and forwards the entries
 * to the shared newsletter helper. p_prepare loads three images, clears the fields and enables the
 * keyboard, unless the one-shot m_noPrepare flag is set. p_update first checks whether the
 * fade-out has finished; if so it frees the images and returns m_wynik. While m_fade is above 0 it
 * only animates. Otherwise it blinks the cursor, feeds typed keys into the active field, switches
 * fields on mouse clicks and handles the buttons. Enter on the email field, or the SINGUP button,
 * calls p_singUp. LATER and DONTSHOW start a fade-out instead.
 */
package com.galdatix.als;

import static com.galdatix.als.bb_autofit.g__ResetScissor;
import static com.galdatix.als.bb_autofit.g__SetScissor;
import static com.galdatix.als.bb_functions.g_SetImageFont;
import static com.galdatix.als.bb_functions.g__DrawText;
import static com.galdatix.als.bb_functions.g__TextWidth;
import static com.galdatix.als.bb_functions.g_drawSpecText;
import static com.galdatix.als.GameGlobals.g_bDir;
import static com.galdatix.als.GameGlobals.g_mouse;
import static com.galdatix.als.GameGlobals.g_profileManager;
import static com.galdatix.als.GameGlobals.g_waitWindow;
import static com.galdatix.als.bb_graphics.g_DrawImage;
import static com.galdatix.als.bb_graphics.g_DrawLine;
import static com.galdatix.als.bb_graphics.g_SetAlpha;
import static com.galdatix.als.bb_graphics.g_SetColor;
import static com.galdatix.als.GuiHelpers.g_loadGui;
import static com.galdatix.als.GuiHelpers.g_loadTxtFile;
import static com.galdatix.als.GuiHelpers.g_readTxtData;
import static com.galdatix.als.bb_input.g_DisableKeyboard;
import static com.galdatix.als.bb_input.g_EnableKeyboard;
import static com.galdatix.als.bb_input.g_GetChar;
import static com.galdatix.als.bb_newsletterHelper.g_NewsletterHelper;
import static com.galdatix.als.ScreenControl.g_TimeToPerStep;
import static com.galdatix.als.ScreenControl.g_UpdatePer;
import static com.galdatix.als.FontManager.g_myLoadImageFont;

class TNewsletter extends Screen
{
	public final TNewsletter m_TNewsletter_new(){
		super.m_TEkran_new();
		
		// Screen id 304 is set when the object is created, not in p_setup.
		m_id=304;
		return this;
	}
	
String[] m_text=bb_std_lang.stringArray(10);

TAngelFont m_font[]=new TAngelFont[2];

c_Image m_background, m_panel, m_textbox;

String m_name="";
int m_activeField=0;
int m_cursor=0;
String m_email="";

/**
 * Any nonzero value makes p_update start the fade-out instead of handling input.
 */
int m_sended=0;

/**
 * Limits are counted in characters and are checked only when p_updateKeyboard appends a character.
 */
int m_nameMaxLength=255;
int m_emailMaxLength=255;

@Override
public final int p_setup(){

	c_TTxtFile plik=g_loadTxtFile("txt/#LANG#/Newsletter.txt");
	for(int i=0;i<=9;i++) m_text[i]=g_readTxtData(plik,i+1);
	
	m_text[1] += " " + m_text[4];

	m_gui=g_loadGui("gfx/promo/newsletter.txt",0);

	m_font[0]=g_myLoadImageFont(g_bDir+"gfx/fonts/42",26,0,0);
	m_font[1]=g_myLoadImageFont(g_bDir+"gfx/fonts/32",26,0,0);
	
	return 0;
}

@Override
public final int p_draw()
{

	g_DrawImage(m_background,0,0,0);
	g_DrawImage(m_panel,512,230,0);
	g_DrawImage(m_textbox,430,205,0);
	g_DrawImage(m_textbox,430,255,0);
	g_SetColor(60,38,7);

	g_SetImageFont(m_font[0]);
	// The title is centred on x=512, and the two field labels below are right-aligned to end at
	// x=420.
	g__DrawText(m_text[0], 512 - g__TextWidth(m_text[0])/2, 19);
	g_SetImageFont(m_font[1]);
	g_drawSpecText(m_text[1],316,104,394,"CENTER",-1,null,10);
	g__DrawText(m_text[2], 420-g__TextWidth(m_text[2]), 201);
	g__DrawText(m_text[3], 420-g__TextWidth(m_text[3]), 253);
	
    // 	m_name Textfield
    g__SetScissor(437, 0, 300, 768);
	// t_shift shifts the text left so its last 205 pixels stay inside the field, e.g. 260 pixels wide
	// gives a shift of 55.
	float t_shift=0;
	
	if(g__TextWidth(m_name)>205) t_shift=g__TextWidth(m_name)-205;
	g__DrawText(m_name, 437-t_shift, 202);
    
	if(m_activeField==1)
	{
		// The cursor line sits 2 pixels past the end of the text; with a 260-pixel name and a
		// shift of 55, the text ends at 642 and the line is drawn at 644.
		if(m_cursor!=0) g_DrawLine(437-t_shift+g__TextWidth(m_name)+2,211,437-t_shift+g__TextWidth(m_name)+2,226);
	}
	// The shift is recomputed for the email, so a long name does not move the email text.
	t_shift=0;
	if(g__TextWidth(m_email)>205) t_shift=g__TextWidth(m_email)-205;
	g__DrawText(m_email, 437-t_shift, 253);

	if(m_activeField==2)
	{
		if(m_cursor!=0) g_DrawLine(437-t_shift+g__TextWidth(m_email)+2,262,437-t_shift+g__TextWidth(m_email)+2,277);
	}
	// The scissor is reset before the GUI and fade are drawn, so they are not clipped to the field
	// area.
	g__ResetScissor();
	
	g_SetColor(255.0f,255.0f,255.0f);
	g_SetAlpha(1.0f);
	p__drawGui();
	p__drawFade();

	return 0;
}

/**
 * Discards the three images loaded by p_prepare; p_update calls it when the fade-out ends, and the
 * next full p_prepare loads them again.
 */
public final int p_free()
{
	m_background.p_Discard();
	m_background=null;

	m_panel.p_Discard();
	m_panel=null;

	m_textbox.p_Discard();
	m_textbox=null;

	return 0;
}

public final int p_updateKeyboard() 
{
	int k = g_GetChar();
	switch(k)
	{
		case 0:
			break;
		case 27: // escape
			// Escape only disables the keyboard; m_activeField stays as it was.
			g_DisableKeyboard();				
			break;

		case 13: // enter
			// Enter on the name field moves to the email field. Enter on the email field disables
			// the keyboard and returns 1, which p_update turns into p_singUp.
			if(m_activeField==1)
			{
				m_activeField=2;
			}
			else if(m_activeField==2)
			{
				g_DisableKeyboard();
				return 1;
			}
			break;

		case 8: // backspace
			if(m_activeField==1)
			{
				m_name=bb_std_lang.slice(m_name,0,m_name.length()-1);
			}
			else if(m_activeField==2)
			{
				m_email=bb_std_lang.slice(m_email,0,m_email.length()-1);
			}
			break;

		default:
			if(m_activeField==1)
			{
				if(m_name.length()<m_nameMaxLength)
				{
					// The key code is cast to a char and appended unchanged.
					m_name += String.valueOf((char)k);
				}
			}
			else if(m_activeField==2) 
			{
				if(m_email.length()<m_emailMaxLength)
				{
					m_email += String.valueOf((char)k);
				}
			}
	}
	return 0;
}

public final int p_singUp() 
{
	// g_waitWindow is passed to the helper as the completion callback, so its mode and screen are
	// set before the request is sent. The list value sent is "h".
	g_waitWindow.mode=4;
	g_waitWindow.m_screen=this;
	g_NewsletterHelper().p_SingUp(m_name,m_email,"h",g_waitWindow);
	// 301 is returned to p_update's caller as the next screen code.
	return 301;
}

@Override
public final int p_update()
{
	// Both m_fade and m_dFade must be 1: the fade-out has been requested and has also completed.
	if(m_fade==1.0f && m_dFade==1.0f)
	{
		p_free();
		return m_wynik;
	}

	p__updateAlpha();
	p__updateGui();
	p__updateFade();

	// Input is ignored while any fade remains, including the fade-in after p_prepare.
	if(m_fade>0) return 0;

	if(m_sended!=0)
	{
		m_dFade=1;
		return 0;
	}

	// toggle the text cursor every 500 ms
	per = g_UpdatePer(per,1.0f,g_TimeToPerStep(500,60.0f),-1.0f);

	if(per==1.0f)
	{
		// per is reset to 0 so the next 500 ms cycle starts over.
		per=0.0f;
		if(m_cursor!=0)	m_cursor=0;
		else m_cursor=1;
	}
	
	if(p_updateKeyboard()!=0)
	{
		return p_singUp();
	}
	
	if(g_mouse.m_leftPressed!=0) 
	{
		if(g_mouse.p_inRect2(416,197,664,247)!=0)
		{
			m_activeField=1;
			g_EnableKeyboard();
		}

		// Both rectangles are tested, and they share the edge at y=247; a click that satisfies
		// both ends on the email field, because it is tested second.
		if(g_mouse.p_inRect2(416,247,664,294)!=0)
		{
			m_activeField=2;
			g_EnableKeyboard();
		}
	}

	if(m_gui.p_clickedItem("SINGUP")!=0)
	{
		return p_singUp();
	}

	// The else-if means only one of LATER and DONTSHOW is handled per update. DONTSHOW also marks
	// the current profile, which must be non-null.
	if(m_gui.p_clickedItem("LATER")!=0)
	{
		g_DisableKeyboard();
		m_dFade=1;
	}
	else if(m_gui.p_clickedItem("DONTSHOW")!=0)
	{
		g_DisableKeyboard();
		g_profileManager.m_profile.newsletterDontShow = 1;
		m_dFade = 1;
	}

	return 0;
}

@Override
public final int p_prepare()
{
	// The flag skips a single prepare and is then cleared, leaving images and fields as they were.
	if(m_noPrepare!=0)
	{
		m_noPrepare=0;
	}
	else
	{
		m_background=bb_graphics.g_LoadImage("gfx/backgrounds/background-15.jpg",1,c_Image.m_DefaultFlags);
		m_panel=bb_graphics.g_LoadImage("gfx/promo/newsletter.png",1,c_Image.m_DefaultFlags);
		bb_functions.g_MidHandleImage(m_panel);
		m_textbox = bb_graphics.g_LoadImage("gfx/promo/textbox.png",1,c_Image.m_DefaultFlags);

		m_fade=1;
		m_dFade=0;
		m_alpha=1;
		m_dAlpha=1;

		m_activeField=1;
		m_name="";
		m_email="";
		m_cursor=1;
		m_sended=0;

		// DONTSHOW gets state (0,0) until the profile's display count reaches 3.
		if(g_profileManager.m_profile.newsletterDisplayCount < 3)
		{
			m_gui.getItem("DONTSHOW").p_setState2(0,0);
		}
		else
		{
			m_gui.getItem("DONTSHOW").p_setState2(1,1);
		}
		
		g_EnableKeyboard();
	}

	return 0;
}

}
