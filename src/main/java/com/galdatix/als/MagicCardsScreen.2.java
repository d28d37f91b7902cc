package com.galdatix.als;

class MagicCardsScreen extends Screen
{
	String txtTitle="";
	AngelFont font=null;
	Image img=null;

	CardData overCard=null;
	ObjectList list1=null, list2=null, list3=null;
	float showA=0, dShowA=0;
	Image cardShow=null;
	ObjectList list4=null;
	
	public final MagicCardsScreen init()
	{
		super.init();	
		return this;
	}
	
	@Override
	public final int setup()
	{
		txtTitle=GuiClass.readTxtData(GuiClass.loadTxtFile(GameGlobals.bDir+"txt/#LANG#/magicCards.txt"),1);
		font=FontManager.myLoadImageFont(GameGlobals.bDir+"gfx/fonts/52",52,0,0);
		gui=GuiClass.loadgui2(GameGlobals.bDir+"gfx/gui/magic-cards/magicCards.txt");
		id=35;
		return 0;
	}

	@Override
	public final int drawFade()
	{
		Graphics.setColor(0,0,0);Graphics.setAlpha(fade);Graphics.setBlend(Basics.ALPHABLEND);
		Graphics.drawRect(0,0,1024,768);
		return 0;
	}

	public final int drawBack()
	{
		GameGlobals.levelEndScreen.draw();
		return 0;
	}

	public final int drawPanel()
	{
		// Quarter-sine easing of the open animation. For example, alpha 0.5 gives a panel opacity
		// of about 0.71.
		float p=(float)Math.sin((alpha*90)*StdLang.d2r);
		Graphics.setColor(255,255,255);Graphics.setAlpha(p);	
		Functions.setScale(1.0f,1.0f);
		Functions.setRotation(0);
		Graphics.setBlend(Basics.ALPHABLEND); 
		Functions.drawImage(img,512.0f,384.0f);
		Graphics.setColor(0,0,0);Functions.setImageFont(font);
		Functions.drawText(txtTitle,512-Functions.textWidth(txtTitle)/2.0f,120.0f);
		return 0;
	}

	public final int drawMagicCard(CardData cd,float xx,float yy,int rot)
	{
		// Owned cards are drawn face up at full alpha. Cards the profile lacks show the reverse at
		// 30% alpha.
		if(CardHelper.cardsDataListContains(GameGlobals.profileManager.profile.magicCards,cd))
		{
			Graphics.setAlpha(alpha*0.3f);Graphics.setColor(255,255,255);Graphics.setAlpha(alpha);
			cd.tex.drawPattern(cd.pattern,(int)(xx+1),(int)(1+yy),rot,0.45f,0.45f);	
		}
		else
		{
			Graphics.setAlpha(alpha*0.3f);
			Card.tex1.drawPattern(Card.revers[0],(int)(xx+1),(int)(1+yy),rot,0.45f,0.45f);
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
		Functions.setScale(0.45f,0.45f);
		for(ListEnumerator it=list1.objectEnumerator();it.hasNext();)
		{
			CardData cd=(CardData)it.nextObject();
			xx=cx+(float)Math.cos(StdLang.d2r*k)*odw;
			yy=cy+(float)Math.sin(StdLang.d2r*k)*odH;
			// Cards on the right half of the circle are turned by 90-k. The rest get another 180
			// so they face outward too. For example, k=30 gives 60 and k=180 gives 270; k=90
			// itself falls into the else branch.
			if(k>-90 && k<90)
			{
				Functions.setRotation(-k+90);		
				rot=-k+90;
			}
			else
			{
				Functions.setRotation(-k+90+180);		
				rot=-k+90+180;
			}
			Functions.setScale(0.45f,0.45f);
			drawMagicCard(cd,xx,yy,(int)rot);
			// Twenty-four cards at 15 degrees each close the full 360-degree circle.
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
		for(ListEnumerator it=list2.objectEnumerator();it.hasNext();)
		{
			CardData cd=(CardData)it.nextObject();
			xx=cx+(float)Math.cos(StdLang.d2r*k)*odw;
			yy=cy+(float)Math.sin(StdLang.d2r*k)*odH;
			if(k>-90 && k<90)
			{
				Functions.setRotation(-k+90);
				rot=-k+90;
			}
			else
			{
				Functions.setRotation(-k+90+180);		
				rot=-k+90+180;
			}
			Functions.setScale(0.45f,0.45f);
			drawMagicCard(cd,xx,yy,(int)rot);
			// Eighteen cards at 20 degrees each close the middle circle.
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
		for(ListEnumerator it=list3.objectEnumerator();it.hasNext();)
		{
			CardData cd=(CardData)it.nextObject();
			xx=cx+(float)Math.cos(StdLang.d2r*k)*odw;
			yy=cy+(float)Math.sin(StdLang.d2r*k)*odH;
			if(k>-90 && k<90)
			{
				Functions.setRotation(-k+90); rot= -k+90;
			}
			else
			{
				Functions.setRotation(-k+90+180);rot=-k+90+180;		
			}
			Functions.setScale(0.45f,0.45f);
			drawMagicCard(cd,xx,yy,(int)rot);
			// Ten cards at 36 degrees each close the inner circle. Fewer cards leave a gap instead
			// of spreading out.
			k+=36.0f;
			nr++;
		}	
		return 0;
	}	

	public final int drawCards()
	{
		// The hovered card is cleared at the start of every frame.
		overCard=null;
		drawList1();
		drawList2();
		drawList3();
		Functions.setRotation(0);
		return 0;
	}

	@Override
	public final int draw()
	{
		drawBack();
		drawPanel();
		drawGui();
		drawCards();
		return 0;
	}

	@Override
	public final int updateFade()
	{
		float p=(float)Math.sin((alpha*90)*StdLang.d2r);
		// The background dim tops out at half opacity when alpha reaches 1.
		fade=0.5f*p;
		dFade=0.5f*p;
		return 0;
	}
	
	public final int updateCards()
	{
		return 0;
	}
	
	public final int updateShow()
	{
		if(showA<dShowA)
		{
			showA+=0.05f*GuiClass.delta;
			if(showA>dShowA) showA=dShowA;
		}
		// Hiding runs three times faster than showing. Any value dropping below 0 snaps to -1.
		if(showA>dShowA)
		{
			showA-=0.15f*GuiClass.delta;
			if(showA<0) showA=-1;
		}
		return 0;
	}

	@Override
	public final int update()
	{
		updateAlpha();
		updateGui();
		updateCards();
		updateShow();
		updateFade();
		if(gui.clickedItem("OK")!=0) dAlpha=0;

		// Images are released only once the fade-out has fully finished. They are set to null so
		// that prepare loads them again on the next opening.
		if(alpha==0 && dAlpha==0)
		{
			img.discard();
			img=null;
			cardShow.discard();
			cardShow=null;
			return wynik;
		}
		return 0;
	}

	@Override
	public final int prepare()
	{
		alpha=0.0f;dAlpha=1.0f;
		fade=0.0f;
		showA=-2.0f;
		dShowA=-2.0f;
			
		// The null checks keep a reopened screen from loading a second copy while the images are
		// still held.
		if(img==null) img=Graphics.loadImage(GameGlobals.bDir+"gfx/gui/magic-cards/panel.png",1,Image.defaultFlags);
		if(cardShow==null) cardShow=Graphics.loadImage(GameGlobals.bDir+"gfx/gui/magic-cards/show.png",1,Image.defaultFlags);
			
		Functions.midHandleImage(cardShow);
		Functions.midHandleImage(img);
			
		ObjectList pomList=CardHelper.copyCardDataList(CardHelper.magicCardsList);
			
		list1=new ObjectList().init();
		list2=new ObjectList().init();
		list3=new ObjectList().init();
		list4=new ObjectList().init();
			
		// Split the cards into three rings: 24 outer, 18 middle, up to 10 inner
		for(int i=1;i<=24;i++) list1.addLast(pomList.removeFirst());
		for(int i=1;i<=18;i++) list2.addLast(pomList.removeFirst());
		// The first two loops call removeFirst without a count check, so the source list must hold
		// at least 42 cards; only the inner ring tolerates fewer.
		for(int i=1;i<=10;i++) if(pomList.count()!=0)list3.addLast(pomList.removeFirst());
	
		return 0;
	}
}
