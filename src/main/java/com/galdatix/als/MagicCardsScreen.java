/*
 * Overlay that shows the magic card collection in three rings over the level end screen. p_prepare
 * loads the two images and splits the card list into rings. p_draw draws the end screen, the
 * panel, the GUI and the rings, with owned cards face up and the others as dim card backs. OK
 * fades it out, and at zero alpha it frees its images and returns m_wynik, which the caller sets
 * beforehand.
 */
package com.galdatix.als;

class MagicCardsScreen extends Screen
{
    MagicCardsScreen() {
    }
	String txtTitle="";
	TAngelFont font=null;
	c_Image img=null;

	c_TCardData overCard=null;
	c_List10 list1=null, list2=null, list3=null;
	float showA=0, dShowA=0;
	c_Image cardShow=null;
	c_List10 list4=null;
	
	public final MagicCardsScreen init()
	{
		super.m_TEkran_new();	
		return this;
	}
	
	@Override
	public final int p_setup()
	{
		txtTitle=GuiHelpers.g_readTxtData(GuiHelpers.g_loadTxtFile(GameGlobals.g_bDir+"txt/#LANG#/magicCards.txt"),1);
		font=FontManager.g_myLoadImageFont(GameGlobals.g_bDir+"gfx/fonts/52",52,0,0);
		m_gui=GuiHelpers.g_loadgui2(GameGlobals.g_bDir+"gfx/gui/magic-cards/magicCards.txt");
		m_id=35;
		return 0;
	}

	/**
	 * A full-screen black overlay at m_fade; p__updateFade ties it to the screen's eased alpha.
	 */
	@Override
	public final int p__drawFade()
	{
		bb_graphics.g_SetColor(0,0,0);bb_graphics.g_SetAlpha(m_fade);bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_DrawRect(0,0,1024,768);
		return 0;
	}

	public final int drawBack()
	{
		GameGlobals.g_levelEndScreen.p_draw();
		return 0;
	}

	public final int drawPanel()
	{
		float p=(float)Math.sin((m_alpha*90)*bb_std_lang.D2R);
		bb_graphics.g_SetColor(255,255,255);bb_graphics.g_SetAlpha(p);	
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_functions.g_SetRotation(0);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND); 
		bb_functions.g__DrawImage(img,512.0f,384.0f);
		bb_graphics.g_SetColor(0,0,0);bb_functions.g_SetImageFont(font);
		bb_functions.g__DrawText(txtTitle,512-bb_functions.g_TextWidth(txtTitle)/2.0f,120.0f);
		return 0;
	}

	/**
	 * Owned cards are drawn face up at full screen alpha and missing ones as the first card back
	 * at 30%, both at scale 0.45 and 1 px down and right.
	 */
	public final int drawMagicCard(c_TCardData cd,float xx,float yy,int rot)
	{
		if(CardManager.cardsDataListContains(GameGlobals.g_profileManager.m_profile.magicCards,cd))
		{
			bb_graphics.g_SetAlpha(m_alpha*0.3f);bb_graphics.g_SetColor(255,255,255);bb_graphics.g_SetAlpha(m_alpha);
			cd.m_tex.p_DrawPattern(cd.m_pattern,(int)(xx+1),(int)(1+yy),rot,0.45f,0.45f);	
		}
		else
		{
			bb_graphics.g_SetAlpha(m_alpha*0.3f);
			TCard.m_tex1.p_DrawPattern(TCard.m_revers[0],(int)(xx+1),(int)(1+yy),rot,0.45f,0.45f);
		}
		return 0;
	}
	
	// Cards are laid out on a circle around (cx,cy), rotated to face outward
	public final int drawList1()
	{
		float cx=506.0f,cy=415.0f; 
		float odw=215.0f;
		float odH=215.0f;
		float k=0.0f,xx,yy,rot;
		bb_functions.g_SetScale(0.45f,0.45f);
		for(c_Enumerator7 it=list1.objectEnumerator();it.hasNext();)
		{
			c_TCardData cd=it.nextObject();
			xx=cx+(float)Math.cos(bb_std_lang.D2R*k)*odw;
			yy=cy+(float)Math.sin(bb_std_lang.D2R*k)*odH;
			// Cards on the right half (k between -90 and 90) turn by 90 - k so they face outward.
			// The others get a further 180 so they are not upside down; for example, k 120 gives
			// 150.
			if(k>-90 && k<90)
			{
				bb_functions.g_SetRotation(-k+90);		
				rot=-k+90;
			}
			else
			{
				bb_functions.g_SetRotation(-k+90+180);		
				rot=-k+90+180;
			}
			bb_functions.g_SetScale(0.45f,0.45f);
			drawMagicCard(cd,xx,yy,(int)rot);
			// 15 degrees apart, so 24 cards close the outer ring.
			k+=15.0f;
		}	
		return 0;
	}	
	
	public final int drawList2()
	{
		float cx=506.0f,cy=415.0f; 
		float odw=150.0f;
		float odH=150.0f;
		float k=0.0f,xx,yy,rot;
		for(c_Enumerator7 it=list2.objectEnumerator();it.hasNext();)
		{
			c_TCardData cd=it.nextObject();
			xx=cx+(float)Math.cos(bb_std_lang.D2R*k)*odw;
			yy=cy+(float)Math.sin(bb_std_lang.D2R*k)*odH;
			if(k>-90 && k<90)
			{
				bb_functions.g_SetRotation(-k+90);
				rot=-k+90;
			}
			else
			{
				bb_functions.g_SetRotation(-k+90+180);		
				rot=-k+90+180;
			}
			bb_functions.g_SetScale(0.45f,0.45f);
			drawMagicCard(cd,xx,yy,(int)rot);
			// 20 degrees apart, so 18 cards close the middle ring.
			k+=20.0f;
		}	
		return 0;
	}	

		public final int drawList3()
	{
		float cx=506.0f,cy=415.0f; 
		float odw=85.0f;
		float odH=85.0f;
		float k=0.0f,xx,yy,rot;
		int nr=1;
		for(c_Enumerator7 it=list3.objectEnumerator();it.hasNext();)
		{
			c_TCardData cd=it.nextObject();
			xx=cx+(float)Math.cos(bb_std_lang.D2R*k)*odw;
			yy=cy+(float)Math.sin(bb_std_lang.D2R*k)*odH;
			if(k>-90 && k<90)
			{
				bb_functions.g_SetRotation(-k+90); rot= -k+90;
			}
			else
			{
				bb_functions.g_SetRotation(-k+90+180);rot=-k+90+180;		
			}
			bb_functions.g_SetScale(0.45f,0.45f);
			drawMagicCard(cd,xx,yy,(int)rot);
			// 36 degrees apart, so up to 10 cards fill the inner ring.
			k+=36.0f;
			nr++;
		}	
		return 0;
	}	

	/**
	 * overCard is cleared each frame, and the rotation is reset to 0 afterwards for later drawing.
	 */
	public final int drawCards()
	{
		overCard=null;
		drawList1();
		drawList2();
		drawList3();
		bb_functions.g_SetRotation(0);
		return 0;
	}

	@Override
	public final int p_draw()
	{
		drawBack();
		drawPanel();
		p__drawGui();
		drawCards();
		return 0;
	}

	/**
	 * Replaces the base fade: fade = 0.5 * sin(alpha * 90 degrees), so at alpha 1 the backdrop is
	 * half dark and it clears as the panel fades.
	 */
	@Override
	public final int p__updateFade()
	{
		float p=(float)Math.sin((m_alpha*90)*bb_std_lang.D2R);
		m_fade=0.5f*p;
		m_dFade=0.5f*p;
		return 0;
	}
	
	public final int updateCards()
	{
		return 0;
	}
	
	/**
	 * showA rises at 0.05 and falls at 0.15 per delta; a fall below 0 snaps it to -1.
	 */
	public final int updateShow()
	{
		if(showA<dShowA)
		{
			showA+=0.05f*GuiHelpers.g_delta;
			if(showA>dShowA) showA=dShowA;
		}
		if(showA>dShowA)
		{
			showA-=0.15f*GuiHelpers.g_delta;
			if(showA<0) showA=-1;
		}
		return 0;
	}

	/**
	 * OK only sets the alpha target to 0. Once the alpha has actually reached 0, the images are
	 * freed and m_wynik is returned; p_prepare loads them again if they are null.
	 */
	@Override
	public final int p_update()
	{
		p__updateAlpha();
		p__updateGui();
		updateCards();
		updateShow();
		p__updateFade();
		if(m_gui.p_clickedItem("OK")!=0) m_dAlpha=0;

		if(m_alpha==0 && m_dAlpha==0)
		{
			img.p_Discard();
			img=null;
			cardShow.p_Discard();
			cardShow=null;
			return m_wynik;
		}
		return 0;
	}

	@Override
	public final int p_prepare()
	{
		m_alpha=0.0f;m_dAlpha=1.0f;
		m_fade=0.0f;
		showA=-2.0f;
		dShowA=-2.0f;
			
		if(img==null) img=bb_graphics.g_LoadImage(GameGlobals.g_bDir+"gfx/gui/magic-cards/panel.png",1,c_Image.m_DefaultFlags);
		if(cardShow==null) cardShow=bb_graphics.g_LoadImage(GameGlobals.g_bDir+"gfx/gui/magic-cards/show.png",1,c_Image.m_DefaultFlags);
			
		bb_functions.g_MidHandleImage(cardShow);
		bb_functions.g_MidHandleImage(img);
			
		// The rings are filled by taking cards from the front of this list.
		c_List10 pomList=CardManager.copyCardDataList(CardManager.magicCardsList);
			
		list1=new c_List10().m_List_new();
		list2=new c_List10().m_List_new();
		list3=new c_List10().m_List_new();
		list4=new c_List10().m_List_new();
			
		// Split the cards into three rings: 24 outer, 18 middle, up to 10 inner
		for(int i=1;i<=24;i++) list1.addLast(pomList.removeFirst());
		for(int i=1;i<=18;i++) list2.addLast(pomList.removeFirst());
		// Only the inner ring checks for an empty list; the first 42 removals expect that many
		// magic cards.
		for(int i=1;i<=10;i++) if(pomList.count()!=0)list3.addLast(pomList.removeFirst());
	
		return 0;
	}
}
