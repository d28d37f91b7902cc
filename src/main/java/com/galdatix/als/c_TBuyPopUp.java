/*
 * Pop-up drawn over the shop at full alpha that shows the card m_cd on three panel pieces, with a
 * header line and two lines counting the wild cards in the profile's swords list against a cap of
 * 13. The texts come from entries 1 to 6 of a localized file read in setup. YES starts the
 * fade-out, and p_update returns 34 once it ends or when m__exit is set, 0 before that. m_cd must
 * be set before the screen is drawn.
 */
package com.galdatix.als;

class c_TBuyPopUp extends Screen
{
	c_TCardData m_cd=null;
	String m_txtYouHave="";
	String m_txtOfWildCards="";
	String m_txtYouCan="";
	String m_txtMore="";
	String m_txtCanNot="";
	String m_txtKupiles="";
	TPattern m_img=null;
	TAngelFont m_font=null;
	TAngelFont m_font2=null;
	public final c_TBuyPopUp m_TBuyPopUp_new()
	{
		super.m_TEkran_new();
		return this;
	}
	@Override
	public final int p_setup()
	{
		m_id=41;
		c_TTxtFile t_txtFile=GuiHelpers.g_loadTxtFile(GameGlobals.g_bDir+"txt/#LANG#/buyPopUp.txt");
		m_txtYouHave=GuiHelpers.g_readTxtData(t_txtFile,1);
		m_txtOfWildCards=GuiHelpers.g_readTxtData(t_txtFile,2);
		m_txtYouCan=GuiHelpers.g_readTxtData(t_txtFile,3);
		m_txtMore=GuiHelpers.g_readTxtData(t_txtFile,4);
		m_txtCanNot=GuiHelpers.g_readTxtData(t_txtFile,5);
		m_txtKupiles=GuiHelpers.g_readTxtData(t_txtFile,6);
		m_gui=GuiHelpers.g_loadgui2(GameGlobals.g_bDir+"gfx/gui/popup/popUp.txt");
		m_img=GameGlobals.g_mainGame.tex.p_FindPattern("scroll2");
		m_font=FontManager.g_myLoadImageFont(GameGlobals.g_bDir+"gfx/fonts/42",20,0,0);
		m_font2=FontManager.g_myLoadImageFont(GameGlobals.g_bDir+"gfx/fonts/32",20,0,0);
		m_gui.getItem("NO").p_setState2(0,0);
		m_gui.getItem("T1").p_setState2(0,0);
		return 0;
	}
	public final int p__drawBack()
	{
		// The shop's alpha is forced to 1 so it shows fully behind the pop-up whatever its own
		// fade state.
		GameGlobals.g_shop.m_alpha=1.0f;
		GameGlobals.g_shop.p_draw();
		return 0;
	}
	public final int p__drawPanel()
	{
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(m_alpha);
		GameGlobals.g_popup.m_panel[0].p_Draw(512,384);
		GameGlobals.g_popup.m_panel[1].p_Draw(532,507);
		GameGlobals.g_popup.m_panel[2].p_Draw(347,507);
		return 0;
	}
	public final int p__drawCard()
	{
		m_cd.p_drawMeNow(512,380);
		return 0;
	}
	public final int p__drawInfo()
	{
		String t_txt2="";
		int t_n=GameGlobals.g_profileManager.m_profile.swords.p_Count();
		String t_txt1=m_txtYouHave+String.valueOf(t_n)+m_txtOfWildCards;
		bb_functions.g_SetImageFont(m_font);
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_SetAlpha(m_alpha);
		// at most 13 wild cards can be owned
		if(t_n==13){
			t_txt2=m_txtCanNot;
		}else{
			// Example: with 10 owned, the line reports 3 more.
			t_txt2=m_txtYouCan+String.valueOf(13-t_n)+m_txtMore;
		}
		bb_functions.g_SetImageFont(m_font);
		bb_functions.g__DrawText(m_txtKupiles,512.0f-bb_functions.g__TextWidth(m_txtKupiles)/2.0f,270.0f);
		bb_functions.g_SetImageFont(m_font2);
		bb_functions.g__DrawText(t_txt1,512.0f-bb_functions.g__TextWidth(t_txt1)/2.0f,450.0f);
		bb_functions.g__DrawText(t_txt2,512.0f-bb_functions.g__TextWidth(t_txt2)/2.0f,475.0f);
		return 0;
	}
	@Override
	public final int p_draw()
	{
		p__drawBack();
		p__drawPanel();
		p__drawCard();
		p__drawInfo();
		p__drawGui();
		return 0;
	}
	public final int p_goExit()
	{
		m_dAlpha=0.0f;
		return 0;
	}
	@Override
	public final int p_update()
	{
		p__updateAlpha();
		p__updateGui();
		if(m_gui.p_clickedItem("YES")!=0){
			p_goExit();
		}
		// The result stays 0 until either m__exit is set or both alpha and target alpha are zero.
		if(m__exit==0 && (m_alpha!=0.0f || m_dAlpha!=0.0f)){
			return 0;
		}
		return 34;
	}
	@Override
	public final int p_prepare()
	{
		// Restarts the fade-in from fully transparent each time the pop-up is shown.
		m_alpha=0.0f;
		m_dAlpha=1.0f;
		return 0;
	}
}
