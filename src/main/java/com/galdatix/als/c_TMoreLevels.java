/*
 * Runs the more-levels screen in one of two modes, chosen by the profile's packStageId. One mode
 * is a three-column grid of up to six level packs to pick from. The other shows the pack already
 * in play, with its title and objectives. p_prepare loads assets, resets the fade and GUI states,
 * and fills either m_aktPacks or m_aktStage; p_update and p_draw then work on that state each
 * frame. Picks and buttons write to the shared profile and set m_wynik, which p_update returns
 * once alpha and dAlpha are both 0 or m__exit is set.
 */
package com.galdatix.als;

class c_TMoreLevels extends Screen{
	/**
	 * Packs shown in the grid. It is emptied in active-pack mode, and p__drawStages tests its
	 * count to pick a branch.
	 */
	c_List8 m_aktPacks=new c_List8().m_List_new();
	public final c_TMoreLevels m_TMoreLevels_new(){
		super.m_TEkran_new();
		return this;
	}
	/**
	 * Index of the first pack shown; p__preparePacks takes this one and the next five.
	 */
	int m_startPack=0;
	c_List8 m_lastPacks=new c_List8().m_List_new();
	c_TStage m_aktStage=null;
	String m_txtRestart="";
	String m_txtAbort="";
	String m_txtObjectives="";
	String m_txtPickLevel="";
	String m_txtMoreLevelSoon="";
	c_Image m_panel=null;
	float aktY=.0f;
	c_Image m_ramka=null;
	c_Image m_pack=null;
	TAngelFont m_titleFont=null;
	TAngelFont m_soonFont=null;
	TAngelFont m_opisFont=null;
	c_List40 m_objectivesList=new c_List40().m_List_new();
	int column=0;
	int row=0;
	TAngelFont m_font=null;
	/**
	 * Grid origin and cell spacing are shared by drawing and hit-testing, so a drawn cell and its
	 * click area line up.
	 */
	float startX=260.0f;
	float stepX=176.0f;
	float itemX=.0f;
	float startY=300.0f;
	float stepY=180.0f;
	float itemY=.0f;
	c_Image m_lock=null;
	/**
	 * Rebuilds m_aktPacks from the level manager's pack list, keeping indices startPack to
	 * startPack+5 inclusive, so at most six packs. With startPack 0 it keeps indices 0 to 5, and a
	 * seventh pack is skipped.
	 */
	public final int p__preparePacks(){
		this.m_aktPacks=new c_List8().m_List_new();
		int t_i=0;
		c_Enumerator5 t_=GameGlobals.g_levelManager.levelPacks.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TStage t_st=t_.p_NextObject();
			if(t_i>=this.m_startPack && t_i<=this.m_startPack+5){
				// The lock is cleared on every pass and set again for non-free packs while the
				// product is not purchased, so a purchase unlocks them on the next prepare.
				t_st.m_locked=0;
				if(t_st.m_isFree==0 && Promo.isProductPurchased()==0){
					t_st.m_locked=1;
				}
				this.m_aktPacks.p_AddLast8(t_st);
			}
			t_i+=1;
		}
		return 0;
	}
	@Override
	public final int p_setup(){
		// 46 is this screen's id; pickPack and the popup handlers store it as the screen to return
		// to.
		this.m_id=46;
		c_TTxtFile t_txtFile=GuiHelpers.g_loadTxtFile("txt/#LANG#/moreLevels.txt");
		this.m_txtRestart=GuiHelpers.g_readTxtData(t_txtFile,7);
		this.m_txtAbort=GuiHelpers.g_readTxtData(t_txtFile,8);
		this.m_txtObjectives=GuiHelpers.g_readTxtData(t_txtFile,9);
		this.m_txtPickLevel=GuiHelpers.g_readTxtData(t_txtFile,10);
		this.m_txtMoreLevelSoon=GuiHelpers.g_readTxtData(t_txtFile,11);
		return 0;
	}
	public final int p__drawBack(){
		GameGlobals.g_mainMenu.p_draw();
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_functions.g_SetRotation(0.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(this.m_alpha*0.5f);
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_DrawRect(0.0f,0.0f,(float)(1024),(float)(768));
		bb_graphics.g_SetAlpha(this.m_alpha);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_DrawImage(this.m_panel,512.0f,384.0f,0);
		return 0;
	}
	/**
	 * Draws the active pack's frame, title and objective lines. Objectives stack downward, each
	 * advancing y by its drawn height plus 10.
	 */
	public final int p__drawAktPack(){
		this.aktY=340.0f;
		bb_graphics.g_DrawImage(this.m_ramka,250.0f,325.0f,0);
		bb_graphics.g_DrawImage(this.m_pack,250.0f,325.0f,0);
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_functions.g_SetImageFont(this.m_titleFont);
		bb_functions.g__DrawText(this.m_aktStage.m_title,512.0f-bb_functions.g__TextWidth(this.m_aktStage.m_title)/2.0f,260.0f);
		bb_functions.g_SetImageFont(this.m_soonFont);
		bb_functions.g__DrawText(this.m_txtObjectives,620.0f-bb_functions.g__TextWidth(this.m_txtObjectives)/2.0f,380.0f);
		bb_functions.g_SetImageFont(this.m_opisFont);
		float t_xxx=430.0f;
		float t_yyy=430.0f;
		// Shorter lists start higher: 1 objective at 410, 2 at 400, 3 at 390, and any other count
		// at 430.
		int t_1=this.m_objectivesList.p_Count();
		if(t_1==1){
			t_yyy=410.0f;
		}else{
			if(t_1==2){
				t_yyy=400.0f;
			}else{
				if(t_1==3){
					t_yyy=390.0f;
				}
			}
		}
		int t_i=0;
		bb_graphics.g_SetAlpha(this.m_alpha);
		c_Enumerator36 t_=this.m_objectivesList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TObjectiveText t_ot=t_.p_NextObject();
			float t_ad=t_ot.p_draw32(t_xxx,t_yyy,this.m_alpha);
			t_yyy+=10.0f+t_ad;
			t_i+=1;
		}
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	public final int p__drawStages(){
		int i=0;
		// The active-pack view is drawn only when no grid packs were prepared and a pack is
		// active. Otherwise the grid branch runs, and with an empty list it draws just the
		// headings.
		if(this.m_aktPacks.p_Count()==0 && GameGlobals.g_profileManager.m_profile.packStageId!=0){
			i=this.p__drawAktPack();
		}else{
			this.column=0;
			this.row=0;
			bb_functions.g_SetImageFont(this.m_font);
			c_Enumerator5 t_=this.m_aktPacks.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_TStage t_st=t_.p_NextObject();
				this.itemX=this.startX+(float)(this.column)*this.stepX;
				this.itemY=this.startY+(float)(this.row)*this.stepY;
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				bb_graphics.g_DrawImage(this.m_ramka,this.itemX,this.itemY,0);
				bb_graphics.g_DrawImage(this.m_pack,this.itemX,this.itemY,0);
				if(t_st.m_locked!=0){
					bb_graphics.g_DrawImage(this.m_lock,this.itemX+76.0f,this.itemY+63.0f,0);
				}
				bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
				// Centres the title under the pack image. For a pack at x 260, x is 260 plus half
				// the image width minus half the text width, and y is the image's bottom edge.
				bb_functions.g__DrawText(t_st.m_title,this.itemX+bb_functions.g_ImageWidth(this.m_pack)/2.0f-bb_functions.g__TextWidth(t_st.m_title)/2.0f,this.itemY+bb_functions.g_ImageHeight(this.m_pack));
				this.column+=1;
				// Three columns per row: the fourth pack wraps to column 0 of row 1 and is drawn
				// at (260, 480).
				if(this.column>2){
					this.column=0;
					this.row+=1;
				}
			}
			bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
			bb_functions.g_SetImageFont(this.m_titleFont);
			bb_functions.g__DrawText(this.m_txtPickLevel,512.0f-bb_functions.g__TextWidth(this.m_txtPickLevel)/2.0f,255.0f);
			bb_functions.g_SetImageFont(this.m_soonFont);
			bb_functions.g__DrawText(this.m_txtMoreLevelSoon,250.0f,590.0f);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}
		return i;
	}
	@Override
	public final int p_draw(){
		this.p__drawBack();
		this.p__drawStages();
		this.p__drawGui();
		return 0;
	}
	public final int p_setup2(){
		this.m_panel=bb_graphics.g_LoadImage("gfx/gui/moreLevels/panel.png",1,c_Image.m_DefaultFlags);
		this.m_pack=bb_graphics.g_LoadImage("gfx/gui/moreLevels/pack.png",1,c_Image.m_DefaultFlags);
		this.m_gui=GuiHelpers.g_loadGui("gfx/gui/moreLevels/moreLevels.txt",0);
		this.m_ramka=bb_graphics.g_LoadImage("gfx/gui/moreLevels/ramka.png",1,c_Image.m_DefaultFlags);
		this.m_lock=bb_graphics.g_LoadImage("gfx/gui/moreLevels/lock.png",1,c_Image.m_DefaultFlags);
		// The frame's handle sits 8 pixels in, so drawing it at a pack's position puts its corner
		// 8 pixels left of and above the pack. The lock is centred on its draw point.
		bb_functions.g_SetImageHandle(this.m_ramka,8.0f,8.0f);
		bb_functions.g_MidHandleImage(this.m_lock);
		this.m_titleFont=FontManager.g_myLoadImageFont("gfx/fonts/42",42,0,0);
		this.m_opisFont=FontManager.g_myLoadImageFont("gfx/fonts/32",26,0,0);
		this.m_soonFont=FontManager.g_myLoadImageFont("gfx/fonts/32",32,0,0);
		// Japanese pack titles use the 32 font at size 20; all other languages use size 32.
		if(bb_functions.g_Upper(GameGlobals.g__lang).compareTo("JP")==0){
			this.m_font=FontManager.g_myLoadImageFont("gfx/fonts/32",20,0,0);
		}else{
			this.m_font=FontManager.g_myLoadImageFont("gfx/fonts/32",32,0,0);
		}
		bb_functions.g_MidHandleImage(this.m_panel);
		return 0;
	}
	/**
	 * Starts alpha at 0 with dAlpha 1 and clears the active stage. Every GUI object except OK gets
	 * state (0,0).
	 */
	public final int p__prepareSelf(){
		this.m_lastPacks=new c_List8().m_List_new();
		this.m_alpha=0.0f;
		this.m_dAlpha=1.0f;
		this.m_aktStage=null;
		c_Enumerator24 t_=this.m_gui.m__listaObiektow.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TGuiObject t_go=t_.p_NextObject();
			if(bb_functions.g_Upper(t_go.id).compareTo("OK")!=0){
				t_go.p_setState2(0,0);
			}
		}
		return 0;
	}
	/**
	 * Active-pack mode: empties both pack lists, looks up the active stage by packStageId and sets
	 * every GUI object, OK included, to state (1,1).
	 */
	public final int p__prepareAktPack(){
		this.m_lastPacks=new c_List8().m_List_new();
		this.m_aktPacks=new c_List8().m_List_new();
		this.m_aktStage=GameGlobals.g_levelManager.getPackStage(GameGlobals.g_profileManager.m_profile.packStageId);
		c_Enumerator24 t_=this.m_gui.m__listaObiektow.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TGuiObject t_go=t_.p_NextObject();
			t_go.p_setState2(1,1);
		}
		return 0;
	}
	public final int p__prepareObjectives(){
		// Objectives are built only when an active stage was found, so in grid mode the list keeps
		// whatever it held before.
		if(this.m_aktStage!=null){
			this.m_objectivesList=GameGlobals.g_levelEndScreen.p_createObjectivesList();
		}
		return 0;
	}
	@Override
	public final int p_prepare(){
		this.m__exit=0;
		// goRestart and goAbort set m_noPrepare before opening the popup. The next prepare then
		// skips reloading, keeps the screen as it was and clears the flag.
		if(this.m_noPrepare!=0){
			this.m_noPrepare=0;
		}else{
			this.p_setup2();
			this.p__prepareSelf();
			if(GameGlobals.g_profileManager.m_profile.packStageId!=0){
				this.p__prepareAktPack();
			}else{
				this.p__preparePacks();
			}
			this.p__prepareObjectives();
		}
		return 0;
	}
	/**
	 * Handles a click on a grid pack. A locked pack exits at once with result 2 and sets the buy
	 * screen's return target to this screen. An unlocked pack either resumes with 201 when it
	 * matches lastPackStageId, or starts fresh at level 1 with an empty stage list and 202. Both
	 * cases switch the profile to PACK mode, set the current stage and set dAlpha to 0.
	 */
	public final int p_pickPack(c_TStage t_st){
		if(t_st.m_locked!=0){
			this.m__exit=1;
			GameGlobals.g_buyNow.m_dokad=46;
			this.m_wynik=2;
		}else{
			if(GameGlobals.g_profileManager.m_profile.lastPackStageId==t_st.m_id){
				this.m_wynik=201;
			}else{
				GameGlobals.g_profileManager.m_profile.packStageId=t_st.m_id;
				GameGlobals.g_profileManager.m_profile.packLevelId=1;
				GameGlobals.g_profileManager.m_profile.packStages=new c_List21().m_List_new();
				this.m_wynik=202;
			}
			GameGlobals.g_profileManager.m_profile.mode="PACK";
			GameGlobals.g_profileManager.m_profile.packStage=GameGlobals.g_levelManager.getPackStage(GameGlobals.g_profileManager.m_profile.packStageId);
			GameGlobals.g_mainGame.actStage=GameGlobals.g_profileManager.m_profile.packStage;
			this.m_dAlpha=0.0f;
		}
		return 0;
	}
	public final int p__updatePacks(){
		this.column=0;
		this.row=0;
		c_Enumerator5 t_=this.m_aktPacks.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TStage t_st=t_.p_NextObject();
			this.itemX=this.startX+(float)(this.column)*this.stepX;
			this.itemY=this.startY+(float)(this.row)*this.stepY;
			// The hit area is the pack image's size from the cell origin, so the frame's 8-pixel
			// border does not count.
			if(GameGlobals.g_mouse.m_leftPressed!=0 && GameGlobals.g_mouse.inRect((int)(this.itemX),(int)(this.itemY),(int)bb_functions.g_ImageWidth(this.m_pack),(int)bb_functions.g_ImageHeight(this.m_pack))!=0){
				this.p_pickPack(t_st);
			}
			this.column+=1;
			if(this.column>2){
				this.column=0;
				this.row+=1;
			}
		}
		return 0;
	}
	/**
	 * m__exit stays 0, so result 10 is returned only once alpha and dAlpha are both 0.
	 */
	public final int p_goOk(){
		this.m_dAlpha=0.0f;
		this.m_wynik=10;
		return 0;
	}
	public final int p_goContinue(){
		this.m_wynik=201;
		GameGlobals.g_profileManager.m_profile.mode="PACK";
		GameGlobals.g_profileManager.m_profile.packStage=GameGlobals.g_levelManager.getPackStage(GameGlobals.g_profileManager.m_profile.packStageId);
		GameGlobals.g_mainGame.actStage=GameGlobals.g_profileManager.m_profile.packStage;
		this.m_dAlpha=0.0f;
		return 0;
	}
	/**
	 * Restart and abort return 33 at once through m__exit. They hand this screen to the popup as
	 * question 4 or 5, with 46 as the screen to return to.
	 */
	public final int p_goRestart(){
		this.m__exit=1;
		this.m_noPrepare=1;
		this.m_wynik=33;
		GameGlobals.g_popup.p_setText(this.m_txtRestart);
		GameGlobals.g_popup.m_pytanie=4;
		GameGlobals.g_popup.m_dokad=46;
		GameGlobals.g_popup.m_ekran=this;
		return 0;
	}
	public final int p_goAbort(){
		this.m__exit=1;
		this.m_noPrepare=1;
		this.m_wynik=33;
		GameGlobals.g_popup.p_setText(this.m_txtAbort);
		GameGlobals.g_popup.m_pytanie=5;
		GameGlobals.g_popup.m_dokad=46;
		GameGlobals.g_popup.m_ekran=this;
		return 0;
	}
	public final int p_freeMe(){
		return 0;
	}
	@Override
	public final int p_update(){
		this.p__updateAlpha();
		this.p__updatePacks();
		this.p__updateGui();
		// A left click outside the panel area, x 180 to 855 and y 154 to 669, closes the screen
		// the same way OK does.
		if(GameGlobals.g_mouse.m_leftpressed2!=0 && GameGlobals.g_mouse.inRect(180,154,675,515)==0){
			this.p_goOk();
		}
		if(this.m_gui.p_clickedItem("OK")!=0){
			this.p_goOk();
		}
		if(this.m_gui.p_clickedItem("CONTINUE")!=0){
			this.p_goContinue();
		}
		if(this.m_gui.p_clickedItem("START")!=0){
			this.p_goRestart();
		}
		if(this.m_gui.p_clickedItem("ABORT")!=0){
			this.p_goAbort();
		}
		int t_wyn=0;
		// 0 means stay. m_wynik is returned once m_alpha and m_dAlpha are both 0, or at once when
		// m__exit is set.
		if(this.m_alpha==0.0f && this.m_dAlpha==0.0f){
			this.p_freeMe();
			t_wyn=this.m_wynik;
		}else{
			if(this.m__exit!=0){
				t_wyn=this.m_wynik;
			}else{
				t_wyn=0;
			}
		}
		return t_wyn;
	}
}
