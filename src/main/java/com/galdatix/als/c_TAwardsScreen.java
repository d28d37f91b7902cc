/*
 * Shows the award list on a centred panel drawn over another screen's frame, fading in and out
 * through the inherited alpha. p_setup loads the title text, panel image, gui and three fonts;
 * p_draw then paints the screen held in m_ekran, the panel with a shadowed title, one entry per
 * award and the gui on top. Owned awards get a shadowed dark-red title, the rest are drawn in
 * black at 30% of the current alpha. p_prepare starts the fade-in, clicking GO sets the target
 * alpha to zero, and p_update returns m_wynik once that fade-out has finished.
 */
package com.galdatix.als;

class c_TAwardsScreen extends Screen
{
	c_Image m_img=null;
	/**
	 * Must be assigned before p_draw runs, because p__drawBack calls its p_draw directly.
	 */
	Screen m_ekran=null;
	String m_txtTitle="";
	TAngelFont m_font=null;
	TAngelFont m_font2=null;
	TAngelFont m_font3=null;
	public final c_TAwardsScreen m_TAwardsScreen_new()
	{
		super.m_TEkran_new();
		return this;
	}
	@Override
	public final int p_setup()
	{
		m_id=1;
		c_TTxtFile t_txtFile=GuiHelpers.g_loadTxtFile(GameGlobals.g_bDir+"txt/#LANG#/awards.txt");
		m_txtTitle=GuiHelpers.g_readTxtData(t_txtFile,28);
		m_img=bb_graphics.g_LoadImage(GameGlobals.g_bDir+"gfx/gui/magic-cards/panel.png",1,c_Image.m_DefaultFlags);
		bb_functions.g_MidHandleImage(m_img);
		m_gui=GuiHelpers.g_loadgui2(GameGlobals.g_bDir+"gfx/gui/screen-awards/awards.txt");
		m_font=FontManager.g_myLoadImageFont("gfx/fonts/42",26,0,0);
		m_font2=FontManager.g_myLoadImageFont("gfx/fonts/32",14,0,0);
		m_font3=FontManager.g_myLoadImageFont("gfx/fonts/52",28,0,0);
		return 0;
	}
	public final int p__drawBack()
	{
		m_ekran.p_draw();
		return 0;
	}
	public final int p__drawPanel()
	{
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_functions.g_SetRotation(0.0f);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(m_alpha);
		// The panel is mid-handled, so this centres it at 512,384.
		bb_graphics.g_DrawImage(m_img,512.0f,384.0f,0);
		bb_functions.g_SetImageFont(m_font3);
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		// Shadow pass: the title is drawn one pixel right and down at 30% alpha, then again at
		// full alpha on top.
		bb_graphics.g_SetAlpha(m_alpha*0.3f);
		bb_functions.g__DrawText(m_txtTitle,512.0f-bb_functions.g__TextWidth(m_txtTitle)/2.0f+1.0f,131.0f);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_functions.g__DrawText(m_txtTitle,512.0f-bb_functions.g__TextWidth(m_txtTitle)/2.0f,130.0f);
		return 0;
	}
	public final int p__drawAwardOK(TAward t_aw,float t_x,float t_y)
	{
		bb_functions.g_SetImageFont(m_font);
		// Title and description are centred on t_x+10; at t_x=320 a title 100 pixels wide starts
		// at x=280.
		float t_xe=t_x+10.0f;
		float t_titleX=t_xe-bb_functions.g__TextWidth(t_aw.m_title)/2.0f;
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_SetAlpha(m_alpha*0.3f);
		bb_functions.g__DrawText(t_aw.m_title,t_titleX+1.0f,1.0f+t_y-15.0f);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_graphics.g_SetColor(150.0f,5.0f,5.0f);
		bb_functions.g__DrawText(t_aw.m_title,t_titleX,t_y-15.0f);
		bb_functions.g_SetImageFont(m_font2);
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		// The description baseline is 27 pixels below the title's, i.e. at t_y+12.
		bb_functions.g__DrawText(t_aw.m_descr,t_xe-bb_functions.g__TextWidth(t_aw.m_descr)/2.0f,27.0f+t_y-15.0f);
		return 0;
	}
	/**
	 * No shadow here: both lines are black and stay at 30% of m_alpha, which is also the alpha
	 * left set on return.
	 */
	public final int p__drawAwardNotOK(TAward t_aw,float t_x,float t_y)
	{
		bb_functions.g_SetImageFont(m_font);
		float t_xe=t_x+10.0f;
		float t_titleX=t_xe-bb_functions.g__TextWidth(t_aw.m_title)/2.0f;
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_SetAlpha(m_alpha*0.3f);
		bb_functions.g__DrawText(t_aw.m_title,t_titleX,t_y-15.0f);
		bb_functions.g_SetImageFont(m_font2);
		bb_functions.g__DrawText(t_aw.m_descr,t_xe-bb_functions.g__TextWidth(t_aw.m_descr)/2.0f,27.0f+t_y-15.0f);
		return 0;
	}
	public final int p__drawAwards()
	{
		// Rows are 60 pixels apart from y=215, so the seventh award in a column sits at
		// 215+6*60=575 and the eighth starts the right column at 704,215.
		float t_xx=320.0f;
		float t_yy=215.0f;
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_functions.g_SetImageFont(m_font);
		int t_column=0,t_row=0;
		c_Enumerator28 t_enumerator=bb_T_Awards.g_awardsList.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			TAward t_aw=t_enumerator.p_NextObject();
			// The font is set again on each pass because both award helpers end with m_font2
			// selected.
			bb_functions.g_SetImageFont(m_font);
			// A non-zero result from haveAward counts as owned.
			if(GameGlobals.g_profileManager.m_profile.haveAward(t_aw)!=0){
				p__drawAwardOK(t_aw,t_xx,t_yy);
			}else{
				p__drawAwardNotOK(t_aw,t_xx,t_yy);
			}
			t_row+=1;
			// seven awards per column, then continue in the right column
			if(t_row==7){
				t_xx=704.0f;
				t_yy=215.0f;
				t_row=0;
				t_column+=1;
			}else{
				t_yy+=60.0f;
			}
		}
		return 0;
	}
	@Override
	public final int p_draw()
	{
		p__drawBack();
		p__drawPanel();
		p__drawAwards();
		p__drawGui();
		return 0;
	}
	@Override
	public final int p_update()
	{
		p__updateAlpha();
		p__updateGui();
		if(m_gui.m_clicked){
			if(m_gui.p_clickedItem("GO")!=0){
				m_dAlpha=0.0f;
			}
		}
		// The screen hands over only when the alpha has reached zero and the target is also zero,
		// so a fade-in that starts at zero does not end it.
		if(m_alpha==0.0f && m_dAlpha==0.0f){
			return m_wynik;
		}
		return 0;
	}
	@Override
	public final int p_prepare()
	{
		m_alpha=0.0f;
		m_dAlpha=1.0f;
		return 0;
	}
}
