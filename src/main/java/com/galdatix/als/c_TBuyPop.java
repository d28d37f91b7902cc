/*
 * Pop-up offering a gold pack for a shop item, drawn over the shop behind a dark veil and panel.
 * p_prepare computes how far the item price exceeds the profile's total score, picks a pack
 * through p_findGold, and fills the #GOLD#, #GOLD2# and #ITEM# placeholders of m_txtInfo into
 * m_txtReady. LATER and BUY both start the fade-out with result 34, BUY also calling the shop's
 * goGold; p_update returns that result once faded out.
 */
package com.galdatix.als;

class c_TBuyPop extends Screen
{
	String m_txtHead="";
	String m_txtInfo="";
	c_TShopItem m_item=null;
	TAngelFont m_headFont=null;
	String m_txtReady="";
	int m_roznica=0;
	Gold m_foundItem=null;
	public final c_TBuyPop m_TBuyPop_new()
	{
		super.m_TEkran_new();
		return this;
	}
	@Override
	public final int p_setup()
	{
		m_id=bb_T_Shop.g_EKRAN_BUYPOP;
		m_gui=GuiHelpers.g_loadGui("gfx/gui/screen-sklep/buyPop.txt",0);
		m_headFont=FontManager.g_myLoadImageFont(GameGlobals.g_bDir+"gfx/fonts/52",52,0,0);
		return 0;
	}
	public final int p__drawBack()
	{
		GameGlobals.g_shop.p_draw();
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		// A 50% black rectangle over the whole 1024x768 area dims the shop behind the pop-up.
		bb_graphics.g_DrawRect(0.0f,0.0f,1024.0f,768.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_functions.g_SetRotation(0.0f);
		bb_graphics.g_DrawImage(GameGlobals.g_shop.panelik,220.0f,240.0f,0);
		return 0;
	}
	public final int p__drawItem()
	{
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetImageFont(m_headFont);
		bb_functions.g__DrawText(m_txtHead,450.0f-bb_functions.g__TextWidth(m_txtHead)/2.0f,270.0f);
		bb_functions.g_SetImageFont(GameGlobals.g_shop.titleFont);
		bb_functions.g_drawSpecText(m_txtReady,250,320,405.0f,"CENTER",-1.0f,null,10);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		// The item image is drawn at 80% size, and the scale is reset so later drawing is not
		// shrunk.
		bb_functions.g_SetScale(0.8f,0.8f);
		m_item.img.p_Draw(448,430);
		bb_functions.g_SetScale(1.0f,1.0f);
		return 0;
	}
	@Override
	public final int p_draw()
	{
		p__drawBack();
		p__drawItem();
		p__drawGui();
		return 0;
	}
	public final int p_buyGold()
	{
		m_dAlpha=0.0f;
		m_wynik=34;
		GameGlobals.g_shop.goGold();
		return 0;
	}
	@Override
	public final int p_update()
	{
		// The shop's item alpha keeps advancing because the shop is still drawn behind the pop-up.
		GameGlobals.g_shop.updateOnlyItemsAlpha();
		p__updateAlpha();
		p__updateFade();
		p__updateGui();
		if(m_gui.p_clickedItem("LATER")!=0){
			m_dAlpha=0.0f;
			m_wynik=34;
		}
		if(m_gui.p_clickedItem("BUY")!=0){
			p_buyGold();
		}
		if(m_alpha==0.0f && m_dAlpha==0.0f){
			return m_wynik;
		}
		return 0;
	}
	// first gold pack in the shop list that holds more than the given amount, or null
	public final Gold p_findGold(int t_r)
	{
		GoldEnumerator t_enumerator=GameGlobals.g_shop.goldList.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			Gold t_gold=t_enumerator.p_NextObject();
			// The comparison is strict: for a shortfall of 500 with packs of 500 and 1000, the
			// 1000 pack is chosen.
			if(t_r<t_gold.ile){
				return t_gold;
			}
		}
		return null;
	}
	@Override
	public final int p_prepare()
	{
		m_alpha=0.0f;
		m_dAlpha=1.0f;
		m__exit=0;
		m_wynik=34;
		// Example: a price of 1200 against a total score of 900 gives 300.
		m_roznica=m_item.cena-GameGlobals.g_profileManager.m_profile.getTotalScore();
		// m_item and m_txtInfo must be set before prepare. If no pack exceeds the shortfall, the
		// last (largest) pack of the list is offered.
		m_foundItem=p_findGold(m_roznica);
		if(m_foundItem==null) m_foundItem=GameGlobals.g_shop.goldList.p_Last();
		m_txtReady=m_txtInfo;
		m_txtReady=bb_functions.replace(m_txtReady,"#GOLD#",String.valueOf(m_roznica));
		m_txtReady=bb_functions.replace(m_txtReady,"#GOLD2#",String.valueOf(m_foundItem.ile));
		m_txtReady=bb_functions.replace(m_txtReady,"#ITEM#",bb_functions.g_Trim(m_item.m_title));
		return 0;
	}
}
