/*
 * Builds and draws a GUI text label: m_createFromList turns a list of key/value entries into a
 * Text through GuiHelpers.createText, and p_draw6 renders it each frame. Text given as
 * "[file|line]" is replaced by that line of a text file when the label is built. When a shadow is
 * enabled, p_draw6 draws it one pixel down and right in its own colour before the main text.
 */
package com.galdatix.als;

class Text extends c_TGuiObject
{
	float m__adh=0.0f;
	float m__adW=0.0f;
	
	/**
	 * Alignment code read by p_draw6: 1 left, 0 right, 2 centre, 3 justify; any other value draws
	 * nothing.
	 */
	int align=1;
	TAngelFont m__font=null;
	
	/**
	 * Set to 1 only when a SHADOW entry is read; p_draw6 also needs m_shRGB to be non-null.
	 */
	int m__shadow=0;
	c_TRGB m_shRGB=null;

	// resolves a "[file|line]" reference to the given line of a text file
	public static String m_odczytajTekst(String t_t)
	{
		String[] t_tablica = bb_std_lang.split(bb_std_lang.slice(t_t, 1, t_t.length() - 1), "|");
		String t_fileName = t_tablica[0];
		int t_lineNumber = Integer.parseInt(t_tablica[1].trim());
		c_TTxtFile t_txtFile = GuiHelpers.g_loadTxtFile(t_fileName);
		return GuiHelpers.g_readTxtData(t_txtFile, t_lineNumber);
	}
	public final Text m_Text_new()
	{
		super.m_TGuiObject_new();
		return this;
	}

	/**
	 * Keys are matched case-insensitively, unknown keys are skipped, and when a key repeats its
	 * last entry wins. Visible and active default to 1, and the width defaults to 10000000 when
	 * POSITION gives only two numbers.
	 */
	public static Text m_createFromList( String t__name, c_List29 t__data, c_TGui t__g ) 
	{
		int t__posx=0, t__posy=0;
		int t__v=1,t__a=1;
		String t__align="";
		String t__id = bb_functions.g_Upper(t__name);
		int t__szer;
		int t__shadow=0;
		c_TRGB t__shRGB = new c_TRGB().m_TRGB_new();
		c_TRGB t__rgb = new c_TRGB().m_TRGB_new();
		String t__text = "";
		TAngelFont t__fontex = null;
		t__szer = 10000000;
	  	c_Enumerator22 t_ = t__data.p_ObjectEnumerator();
		while (t_.p_HasNext())
		{
			c_TSimpleEntry t__en = t_.p_NextObject();
			String t_key = bb_functions.g_Upper(t__en.m__typ);
			if (t_key.compareTo("POSITION") == 0)
			{
				// POSITION holds "x y" or "x y width", so "10 20 300" sets x 10, y 20 and width
				// 300.
				String[] t__pos = bb_std_lang.split(bb_functions.g_usunCytat(t__en.m__value), " ");
				
				t__posx = Integer.parseInt(t__pos[0].trim());
				t__posy = Integer.parseInt(t__pos[1].trim());
				if(bb_std_lang.length(t__pos)==3)
					t__szer=Integer.parseInt(t__pos[2].trim());
				
				continue;
			}
			if (t_key.compareTo("RGB") == 0)
			{
				String[] t__r = bb_std_lang.split(bb_functions.g_usunCytat(t__en.m__value), " ");
				t__rgb.m_r = Integer.parseInt(t__r[0].trim());
				t__rgb.m_g = Integer.parseInt(t__r[1].trim());
				t__rgb.m_b = Integer.parseInt(t__r[2].trim());
				
				// A red value of -1 means no colour: p_draw6 then keeps the colour in effect.
				if(t__rgb.m_r==-1)
					t__rgb=null;
				
				continue;
			}
			if (t_key.compareTo("TXT") == 0)
			{
				t__text = bb_functions.g_usunCytat(t__en.m__value);
				// Only text of two or more characters that starts with [ and ends with ] is read
				// from a file; any other text is used as is.
				if(t__text.length()>1)
				{
					if (bb_functions.g_Chr(t__text.charAt(0)).compareTo("[") == 0 && bb_functions.g_Chr(t__text.charAt(t__text.length() - 1)).compareTo("]") == 0)
						t__text = Text.m_odczytajTekst(t__text);
				}
				continue;
			}
			if (t_key.compareTo("FONT") == 0) {
				// An id that m_getByID does not find keeps the font from any earlier FONT entry,
				// or null if there was none.
				c_TRGMFont t__f=c_TRGMFont.m_getByID(t__en.m__value,t__g);
				if(t__f!=null)
					t__fontex=t__f.m__font;
				continue;
			}
			if (t_key.compareTo("VISIBLE") == 0)
			{
			   // Any value other than TRUE, in any letter case, gives 0.
			   if (bb_functions.g_Upper(t__en.m__value).compareTo("TRUE") == 0)
				  t__v = 1;
			   else
				  t__v = 0;
			   continue;
			}
			if (t_key.compareTo("ACTIVE") == 0)
			{
			   if (bb_functions.g_Upper(t__en.m__value).compareTo("TRUE") == 0)
				  t__a = 1;
			   else
				  t__a = 0;
			   continue;
			}
			if (t_key.compareTo("SHADOW") == 0)
			{
			
				// One SHADOW entry both turns the shadow on and sets its colour from "r g b".
				t__shadow=1;
				String[] t__r = bb_std_lang.split(bb_functions.g_usunCytat(t__en.m__value), " ");
				t__shRGB.m_r = Integer.parseInt(t__r[0].trim());
				t__shRGB.m_g = Integer.parseInt(t__r[1].trim());
				t__shRGB.m_b = Integer.parseInt(t__r[2].trim());
				
				continue;
			}
			if (t_key.compareTo("ALIGN") == 0)
			{
				t__align = bb_functions.g_Upper(t__en.m__value);
				continue;
			}
		}
		// The alignment is passed to createText as the upper-cased string from the ALIGN entry, or
		// an empty string if there was none.
		Text t_tt = GuiHelpers.createText(t__id, t__text,t__posx,t__posy,t__szer,t__fontex,t__align,t__v,t__a);
		t_tt.m_rgb=t__rgb;
		
		t_tt.m__shadow=t__shadow;
		t_tt.m_shRGB=t__shRGB;
		if(t__shRGB==null){
			t_tt.m__shadow=0;
		}
		return t_tt;
	}


	/**
	 * Each branch draws the shadow first and then restores the text colour, so the main text lands
	 * on top. The value returned by g_drawSpecText is stored in m_dim.m_h.
	 */
	@Override
	public final int p_draw6( float t__adX, float t__adY )
	{
		// The text colour (none when m_rgb is null) is set before the alpha check, so it stays in
		// effect even when nothing is drawn.
		if (m_rgb != null) bb_graphics.g_SetColor(m_rgb.m_r, m_rgb.m_g, m_rgb.m_b);
		
		// At alpha 0 nothing is drawn and m_dim.m_h keeps its previous value.
		if( m__alpha != 0 )
		{
			bb_graphics.g_SetAlpha(m__alpha);
			bb_functions.g_SetScale(m__scale, m__scale);
			
	 		int t_align = align;
			if(t_align==1)
			{
				if(m__shadow !=0 && m_shRGB!=null) {
					bb_graphics.g_SetColor(m_shRGB.m_r,m_shRGB.m_g,m_shRGB.m_b);
					bb_functions.g_drawSpecText( m__txt,  (int)(m_dim.m_x+t__adX+1), (int)(m_dim.m_y+t__adY+1), m_dim.m_w,   "LEFT", m__adh, m__font, (int)m__adW);
					if(m_rgb!=null) bb_graphics.g_SetColor(m_rgb.m_r,m_rgb.m_g,m_rgb.m_b);
				}
				m_dim.m_h = bb_functions.g_drawSpecText( m__txt,  (int)(m_dim.m_x+t__adX), (int)(m_dim.m_y+t__adY), m_dim.m_w,   "LEFT", m__adh, m__font, (int)m__adW);
			}
			else if(t_align==0)
			{
				if(m__shadow !=0 && m_shRGB!=null) {
					bb_graphics.g_SetColor(m_shRGB.m_r,m_shRGB.m_g,m_shRGB.m_b);
					bb_functions.g_drawSpecText( m__txt,  (int)(m_dim.m_x+t__adX+1), (int)(m_dim.m_y+t__adY+1), m_dim.m_w,   "RIGHT", m__adh, m__font, (int)m__adW);
					if(m_rgb!=null) bb_graphics.g_SetColor(m_rgb.m_r,m_rgb.m_g,m_rgb.m_b);
				}
				m_dim.m_h = bb_functions.g_drawSpecText( m__txt,  (int)(m_dim.m_x+t__adX), (int)(m_dim.m_y+t__adY), m_dim.m_w,   "RIGHT", m__adh, m__font, (int)m__adW);
			}
			else if(t_align==2)
			{
				if(m__shadow !=0 && m_shRGB!=null) {
					bb_graphics.g_SetColor(m_shRGB.m_r,m_shRGB.m_g,m_shRGB.m_b);
					bb_functions.g_drawSpecText( m__txt,  (int)(m_dim.m_x+t__adX+1), (int)(m_dim.m_y+t__adY+1), m_dim.m_w,   "CENTER", m__adh, m__font, (int)m__adW);
					if(m_rgb!=null) bb_graphics.g_SetColor(m_rgb.m_r,m_rgb.m_g,m_rgb.m_b);
				}
				m_dim.m_h = bb_functions.g_drawSpecText( m__txt,  (int)(m_dim.m_x+t__adX), (int)(m_dim.m_y+t__adY+1), m_dim.m_w,   "CENTER", m__adh, m__font, (int)m__adW);
			}
			else if(t_align==3)
			{
				if(m__shadow !=0 && m_shRGB!=null) {
					bb_graphics.g_SetColor(m_shRGB.m_r,m_shRGB.m_g,m_shRGB.m_b);
					bb_functions.g_drawSpecText( m__txt,  (int)(m_dim.m_x+t__adX+1), (int)(m_dim.m_y+t__adY+1), m_dim.m_w,   "JUSTIFY", m__adh, m__font, (int)m__adW);
					if(m_rgb!=null) bb_graphics.g_SetColor(m_rgb.m_r,m_rgb.m_g,m_rgb.m_b);
				}
				m_dim.m_h = bb_functions.g_drawSpecText( m__txt,  (int)(m_dim.m_x+t__adX), (int)(m_dim.m_y+t__adY), m_dim.m_w,   "JUSTIFY", m__adh, m__font, (int)m__adW); 
			}
			
		}
		return 0;
	}

	/**
	 * A text label has nothing to update per frame.
	 */
	@Override
	public final int p_updateMe( float t__adX, float t__ady )
	{
		return 0;
	}

}
