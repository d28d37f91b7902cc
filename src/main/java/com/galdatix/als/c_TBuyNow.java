/*
 * Promo purchase screen: a full-screen promo image, a six-line feature list in two columns over
 * translucent black boxes, and buy, restore and OK buttons. p_update drives the store through
 * Promo: nothing is handled while a fade runs, then the store is opened if closed, and a purchase
 * or OK starts the fade-out. When the fade-out completes the image is discarded, Promo.addsTime is
 * reset and m_wynik is returned. p_prepare loads the image lazily and can keep the current fade
 * state once through m_noPrepare.
 */
package com.galdatix.als;

class c_TBuyNow extends Screen
{
	int m_dokad=10;
	TAngelFont m_font=null;
	/**
	 * Filled from entries 9 to 14 of the promo text in setup.
	 */
	String[] m_txtF=bb_std_lang.stringArray(6);
	c_Image m_panel=null;
	public final c_TBuyNow m_TBuyNow_new()
	{
		super.m_TEkran_new();
		m_mustWaitForRender=1;
		return this;
	}
	@Override
	public final int p_setup()
	{
		m_id=2;
		m_gui=GuiHelpers.g_loadGui("gfx/promo/promo.txt",0);
		m_font=FontManager.g_myLoadImageFont("gfx/fonts/32",32,0,0);
		c_TTxtFile t_txtFile=GuiHelpers.g_loadTxtFile("txt/#LANG#/promo.txt");
		m_txtF[0]=GuiHelpers.g_readTxtData(t_txtFile,9);
		m_txtF[1]=GuiHelpers.g_readTxtData(t_txtFile,10);
		m_txtF[2]=GuiHelpers.g_readTxtData(t_txtFile,11);
		m_txtF[3]=GuiHelpers.g_readTxtData(t_txtFile,12);
		m_txtF[4]=GuiHelpers.g_readTxtData(t_txtFile,13);
		m_txtF[5]=GuiHelpers.g_readTxtData(t_txtFile,14);
		return 0;
	}
	public final int p__drawPanel()
	{
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_graphics.g_SetAlpha(1.0f);
		bb_functions.g_SetRotation(0.0f);
		bb_functions.g__DrawImage(m_panel,0.0f,0.0f);
		return 0;
	}
	public final int p__drawF()
	{
		int t_i=0;
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_SetAlpha(0.7f);
		bb_graphics.g_DrawRect(0.0f,520.0f,345.0f,145.0f);
		bb_graphics.g_DrawRect(715.0f,520.0f,340.0f,145.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		bb_functions.g_SetImageFont(m_font);
		// left column holds lines 0..2, right column lines 3..5
		do{
			// Example: at t_i=0 entry 0 is right-aligned to end at x=325 and entry 3 starts at
			// x=740, both at y=525; t_i=2 draws at y=625.
			String t_t=m_txtF[t_i]+" -";
			String t_t2="- "+m_txtF[t_i+3];
			bb_functions.g__DrawText(t_t,325.0f-bb_functions.g__TextWidth(t_t),t_i*50+525);
			bb_functions.g__DrawText(t_t2,740.0f,t_i*50+525);
			t_i=t_i+1;
		}while(!(t_i>2));
		return 0;
	}
	@Override
	public final int p_draw()
	{
		p__drawPanel();
		p__drawGui();
		p__drawF();
		p__drawFade();
		return 0;
	}
	@Override
	public final int p_update()
	{
		int t_w=0;
		p__updateAlpha();
		p__updateGui();
		p__updateFade();
		// Both at 1 means the fade-out has completed.
		if(m_fade==1.0f && m_dFade==1.0f){
			m_panel.p_Discard();
			m_panel=null;
			Promo.addsTime=-6000000;
			t_w=m_wynik;
		}else{
			// While m_fade is above zero, store and button handling is skipped.
			if(m_fade>0.0f){
			}else{
				if(Promo.storeIsOpen()==0){
					t_w=Promo.openStore(this);
				}else{
					// A detected purchase leaves towards m_dokad, 10 unless changed.
					if(Promo.isProductPurchased()!=0){
						m_wynik=m_dokad;
						m_dFade=1.0f;
					}else{
						if(m_gui.p_clickedItem("OK")!=0){
							m_dFade=1.0f;
							m_wynik=10;
						}
						if(m_gui.p_clickedItem("BUY")!=0){
							t_w=Promo.buyProduct(this,Promo.iapProductId[0]);
						}else{
							if(m_gui.p_clickedItem("ALREADY")!=0){
								t_w=Promo.restoreProduct(this);
							}
						}
					}
				}
			}
		}
		return t_w;
	}
	@Override
	public final int p_prepare()
	{
		if(m_panel==null){
			m_panel=bb_graphics.g_LoadImage("gfx/promo/promo.jpg",1,c_Image.m_DefaultFlags);
		}
		// A non-zero m_noPrepare is cleared and skips the reset a single time, so the screen keeps
		// its current fade and alpha.
		if(m_noPrepare!=0){
			m_noPrepare=0;
		}else{
			m_dFade=0.0f;
			m_fade=1.0f;
			m_alpha=1.0f;
			// Pending clicks are flushed so a click left from the previous screen cannot press a
			// button here.
			bb_functions.g_FlushMouse();
			GameGlobals.g_mouse.p_clear();
			m_dAlpha=1.0f;
			m_mustWaitForRender=1;
		}
		return 0;
	}
	@Override
	public final int p_backScreen()
	{
		// Back goes to screen 10, the same target as OK.
		return 10;
	}
}
