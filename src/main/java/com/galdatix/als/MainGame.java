/*
 * Runs a level: draws the board, deck, spot, swords and the multiplier and drive meters, and moves
 * play through a state machine keyed by uppercase names (BEGIN, NORMAL, PERFECT to PERFECT-3,
 * CAPTION, END and two wait states). Playing a board card one value away from the top card sends
 * it to the spot and extends the drive; drawing from the deck ends the drive. Most visuals use a
 * value and a d-prefixed target eased by fixed rates times GuiHelpers.g_delta. p_END_LEVEL pays
 * the level and picks the ending state, and END fades out and returns 29, the level end screen's
 * id.
 */
package com.galdatix.als;

class MainGame extends Screen
{
	/**
	 * The level being played; p_setLevel must assign it before p_prepare runs.
	 */
	Level level=null;
	/**
	 * The sword selected by a first click; a second click on it uses it, and most other actions
	 * clear it.
	 */
	Sword clickSW=null;
	TPattern[] guiDeckHolder=new TPattern[2];
	TPackedTexture tex=null;
	/**
	 * Centres of the four multiplier bulbs, set in p__setupDims.
	 */
	float[] bulbX=new float[4];
	float[] bulbY=new float[4];
	/**
	 * Positions of the 20 small bulbs, ten on each side of the drive meter.
	 */
	float[] bx=new float[20];
	float[] by=new float[20];
	String txtMultiplier="";
	String txtDrive="";
	String txtScore="";
	String txtEndHand="";
	String txtEndDrive="";
	String txtDolar="";
	String txtUndo="";
	TAngelFont driveFont=null;
	TAngelFont multiplierFont=null;
	TAngelFont endFont=null;
	TAngelFont endDriveFont=null;
	TAngelFont scoreFont=null;
	TAngelFont nameFont=null;
	TAngelFont licznikFont=null;
	TAngelFont multiFont=null;
	float endH=.0f;
	TPattern guiMenu=null;
	TPattern guiDrive=null;
	TPattern bulbDeck=null;
	TPattern guiCash=null;
	TPattern endHand=null;
	TPattern endCombo=null;
	TPattern bulbGreen=null;
	TPattern bulbSmall=null;
	TPattern bulbSmall2=null;
	TPattern[] bulb=new TPattern[4];
	TPattern pod1=null;
	TPattern pod2=null;
	TPattern[] particles=new TPattern[24];
	c_TGuiObject go=null;
	Sword clickedSword=null;
	float undoA=.0f;
	float allAlpha=.0f;
	TPattern deckHolder=null;
	/**
	 * Shake phase of the cash panel between 0 and 1, driven by p__updateZatrzas and turned into an
	 * x offset by p_getAdXForCashPanel.
	 */
	float trzas=.0f;
	float comboA=.0f;
	float greenB=.0f;
	/**
	 * Length of the last finished drive, still shown after the drive resets to 0.
	 */
	int remDriveN=0;
	float[] bulbA=new float[4];
	float[] tba=new float[4];
	float[] ba=new float[20];
	/**
	 * 1 when the profile owns the HINT item. It turns on playable-card hints and the deck help
	 * glow.
	 */
	int runesOfAvalon=0;
	float dEndHandA=.0f;
	float endHandA=.0f;
	int deckOver=0;
	/**
	 * Current state name, always stored uppercase by p_SetState.
	 */
	String m_state="";
	/**
	 * Face-up, uncovered cards that can be played on the current top card. It is rebuilt each
	 * frame, and only while hints are on.
	 */
	c_List7 goodCards=new c_List7().m_List_new();
	float deckHelpA=.0f;
	float deckOverA=.0f;
	float deckAlpha=.0f;
	float endA=.0f;
	float endCAlpha=.0f;
	/**
	 * Set when a deck click is held back on level 2 of stage 1 because a playable card is on the
	 * board; it is cleared each NORMAL frame.
	 */
	int kartaPominieta=0;
	TCard over=null;
	/**
	 * Face-up, uncovered board cards, rebuilt each frame by p__update_cardOver.
	 */
	c_List7 showedCards=new c_List7().m_List_new();
	/**
	 * Drives longer than this, from 6 cards on, count as long: each card then pays a drive
	 * resource instead of score.
	 */
	int minLongDrive=5;
	float dEndCAlpha=.0f;
	float dDeckAlpha=.0f;
	int deckCardOver=0;
	/**
	 * Time before which a deck click is ignored, so clicks count at most every 500 ms.
	 */
	int deckWaitTime=0;
	int pomDeckCardsLeft=0;
	int waitTime=0;
	int swordShowX=815;
	int swordShowY=500;
	float dDeckOverA=.0f;
	Sword overSword=null;
	int secondTime=0;
	int checkTime=0;
	/**
	 * One flag per stage objective, taken when the level starts; LevelEndScreen uses them to tell
	 * newly met objectives from ones met before.
	 */
	int[] objectiveAchieved=bb_std_lang.emptyIntArray;
	float dAllAlpha=.0f;
	int waitingTime=0;
	int partTime=0;
	int numerBulb=0;
	float dTrzas=.0f;
	int eCount=0;
	float dPosA=.0f;
	float dEndA=.0f;
	float dComboA=.0f;
	float dUndoA=.0f;
	float dDeckHelpA=.0f;
	float[] dBulbA=new float[4];
	float[] dTba=new float[4];
	float[] ea=new float[4];
	float[] dea=new float[4];
	float[] dba=new float[20];
	float dGreenB=.0f;
	float posA=.0f;
	int byloPlay=0;
	c_TStage actStage=null;
	int allStageScores=0;
	c_TStageData actStageData=null;
	public final MainGame m_TMainGame_new(){
		super.m_TEkran_new();
		return this;
	}
	/**
	 * Takes the resource off the waiting list if it is on it, adds it to the flying list and
	 * starts its flight to the cash panel.
	 */
	public final int p_addResource(c_TResource t_res){
		if(bb_T_Resource.g_resourceListContains(level.m_waitingRes,t_res)!=0){
			level.m_waitingRes.p_Remove4(t_res);
		}
		bb_T_Resource.g_flyingRes.p_AddLast11(t_res);
		t_res.p_flyToCash();
		return 0;
	}
	/**
	 * The resource starts from the card's position. The mouse is flushed and cleared so that the
	 * same click is not read again this frame.
	 */
	public final int p_addColumnResource(TCard t_c){
		c_TResource t_res=t_c.m_res;
		t_res.m_x=t_c.m_x;
		t_res.m_y=t_c.m_y;
		p_addResource(t_res);
		bb_functions.g_FlushMouse();
		GameGlobals.g_mouse.p_clear();
		return 0;
	}
	/**
	 * Takes a sword card off the board and recomputes which cards are covered. A sword the profile
	 * already owns just flies out. Otherwise a new sword is created, the pick-up is recorded as an
	 * undoable event, and the card flies to the slot the sword would take. Column cards and cards
	 * with a resource also pay that resource.
	 */
	public final int p_pickSword(TCard t_c){
		clickSW=null;
		Dimensions t_d=GuiHelpers.createSimpleDim((int)(t_c.m_x),(int)(t_c.m_y));
		level.cards.p_Remove2(t_c);
		level.p_CHECK_Cover(false);
		if(GameGlobals.g_profileManager.m_profile.p_haveSword(t_c.m_cd.id)!=0){
			t_c.p_flyOut();
		}else{
			Dimensions t_dd=SwordData.m_getCardPosition(t_c.m_cd,GameGlobals.g_profileManager.m_profile.getSwordRotTemporary(t_c.m_cd));
			Sword t_sw=bb_T_Sword.g_createSwordByCardData(t_c.m_cd);
			bb_T_Zdarzenie.g_ZDARZENIE_pickUpSword(t_c,t_sw,GuiHelpers.createSimpleDim((int)(t_dd.m_x),(int)(t_dd.m_y)),t_d);
			FlyingCardFunctions.g_createFlyingCard_sword_pickUp(t_c,t_dd.m_x,t_dd.m_y);
			if(bb_T_MainGame.g_cardsListContains(level.columns,t_c)!=0 || t_c.m_res!=null){
				p_addColumnResource(t_c);
			}
		}
		return 0;
	}
	/**
	 * Initialises the level, recomputes cover and clears the profile log. It then marks magic
	 * cards the profile lacks as new, and m_jestMagic becomes 1 when any magic card is on the
	 * board.
	 */
	public final int p_setLevel(Level t_lvl){
		level=t_lvl;
		level.init(0,1,1);
		level.checkWaterX();
		level.p_CHECK_Cover(true);
		level.m_jestMagic=0;
		GameGlobals.g_profileManager.m_profile.resetLog();
		c_Enumerator4 t_=level.cards.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			TCard t_c=t_.p_NextObject();
			t_c.p_update();
			if(t_c.m_cd.p_isMagic()){
				level.m_jestMagic=1;
				if(!CardManager.cardsDataListContains(GameGlobals.g_profileManager.m_profile.magicCards,t_c.m_cd)){
					t_c.m_cd.m_newMagicCard=true;
				}else{
					t_c.m_cd.m_newMagicCard=false;
				}
			}
		}
		return 0;
	}
	/**
	 * Fixed screen positions in the 1024 by 768 layout; the four big bulbs sit over the small bulb
	 * chain.
	 */
	public final int p__setupDims(){
		bulbX[0]=725.0f;
		bulbY[0]=59.0f;
		bulbX[1]=781.0f;
		bulbY[1]=76.0f;
		bulbX[2]=907.0f;
		bulbY[2]=76.0f;
		bulbX[3]=964.0f;
		bulbY[3]=59.0f;
		bx[0]=703.0f;
		by[0]=42.0f;
		bx[1]=716.0f;
		by[1]=34.0f;
		bx[2]=732.0f;
		by[2]=33.0f;
		bx[3]=745.0f;
		by[3]=41.0f;
		bx[4]=751.0f;
		by[4]=53.0f;
		bx[5]=752.0f;
		by[5]=68.0f;
		bx[6]=753.0f;
		by[6]=83.0f;
		bx[7]=759.0f;
		by[7]=96.0f;
		bx[8]=772.0f;
		by[8]=104.0f;
		bx[9]=786.0f;
		by[9]=104.0f;
		bx[10]=903.0f;
		by[10]=103.0f;
		bx[11]=916.0f;
		by[11]=103.0f;
		bx[12]=929.0f;
		by[12]=96.0f;
		bx[13]=936.0f;
		by[13]=83.0f;
		bx[14]=936.0f;
		by[14]=68.0f;
		bx[15]=937.0f;
		by[15]=53.0f;
		bx[16]=944.0f;
		by[16]=41.0f;
		bx[17]=957.0f;
		by[17]=33.0f;
		bx[18]=973.0f;
		by[18]=34.0f;
		bx[19]=985.0f;
		by[19]=42.0f;
		return 0;
	}
	/**
	 * Every font is loaded through FontManager, which caches by path. scoreFont therefore asks for
	 * the 42 file at size 32, and several fields share the same cached 32 font.
	 */
	public final int p__setupFontsAndText(){
		c_TTxtFile t_txtFile=GuiHelpers.g_loadTxtFile(GameGlobals.g_bDir+"txt/#LANG#/mainGame.txt");
		txtMultiplier=GuiHelpers.g_readTxtData(t_txtFile,1);
		txtDrive=GuiHelpers.g_readTxtData(t_txtFile,2);
		txtScore=GuiHelpers.g_readTxtData(t_txtFile,3);
		txtEndHand=GuiHelpers.g_readTxtData(t_txtFile,4);
		txtEndDrive=GuiHelpers.g_readTxtData(t_txtFile,5);
		txtDolar=GuiHelpers.g_readTxtData(t_txtFile,6);
		txtUndo=GuiHelpers.g_readTxtData(t_txtFile,8);
		driveFont=FontManager.g_myLoadImageFont(GameGlobals.g_bDir+"gfx/fonts/32",32,0,0);
		multiplierFont=FontManager.g_myLoadImageFont(GameGlobals.g_bDir+"gfx/fonts/32",32,0,0);
		endFont=FontManager.g_myLoadImageFont(GameGlobals.g_bDir+"gfx/fonts/32",32,0,0);
		endDriveFont=FontManager.g_myLoadImageFont(GameGlobals.g_bDir+"gfx/fonts/32",32,0,0);
		scoreFont=FontManager.g_myLoadImageFont(GameGlobals.g_bDir+"gfx/fonts/42",32,0,0);
		nameFont=FontManager.g_myLoadImageFont(GameGlobals.g_bDir+"gfx/fonts/32",32,0,0);
		licznikFont=FontManager.g_myLoadImageFont(GameGlobals.g_bDir+"gfx/fonts/32",32,0,0);
		multiFont=FontManager.g_myLoadImageFont(GameGlobals.g_bDir+"gfx/fonts/32",32,0,0);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_functions.g_SetImageFont(endFont);
		endH=50.0f;
		return 0;
	}
	/**
	 * The GUI texture is chosen by language code, and handles are shifted so patterns draw from
	 * their top-left corner. UNDO is kept in go for p__updateUndo.
	 */
	public final int p__setupGFX(){
		tex=TPackedTexture.load("gfx/gui/mainGame/gui-tex-"+GameGlobals.g__lang+".png","gfx/gui/mainGame/gui-tex-"+GameGlobals.g__lang+".txt");
		guiMenu=tex.p_FindPattern("stage-name");
		guiDrive=tex.p_FindPattern("gui-drive");
		bulbDeck=tex.p_FindPattern("bulb-deckholder");
		guiMenu.p_Set0Handle();
		guiDrive.p_Set0Handle();
		bulbDeck.p_Set0Handle();
		guiCash=tex.p_FindPattern("gui-cash");
		endHand=tex.p_FindPattern("end-hand");
		endCombo=tex.p_FindPattern("end-combo");
		bulbGreen=tex.p_FindPattern("bulb-green");
		bulbSmall=tex.p_FindPattern("bulb-small");
		bulbSmall2=tex.p_FindPattern("bulb-small-2");
		bulb[0]=tex.p_FindPattern("bulb-1");
		bulb[1]=tex.p_FindPattern("bulb-2");
		bulb[2]=tex.p_FindPattern("bulb-3");
		bulb[3]=tex.p_FindPattern("bulb-4");
		guiDeckHolder[0]=tex.p_FindPattern("deck-holder-a");
		guiDeckHolder[1]=tex.p_FindPattern("deck-holder-1");
		guiDeckHolder[0].p_SetHandle2(-5,-8);
		guiDeckHolder[1].p_SetHandle2(-5,-8);
		pod1=tex.p_FindPattern("newMenuBack");
		pod1.p_SetHandle2(-87,-45);
		pod2=tex.p_FindPattern("gui-undo-back");
		pod2.p_SetHandle2(-76,-28);
		particles[0]=tex.p_FindPattern("particle-1");
		particles[1]=tex.p_FindPattern("particle-2");
		m_gui=GuiHelpers.g_loadGui(GameGlobals.g_bDir+"gfx/gui/mainGame/mainGame.txt",0);
		this.go=m_gui.getItem("UNDO");
		m_id=26;
		return 0;
	}
	@Override
	public final int p_setup(){
		p__setupDims();
		p__setupFontsAndText();
		p__setupGFX();
		return 0;
	}
	/**
	 * The MENU button is drawn over its backing. Every other object gets the undo backing and is
	 * drawn only while undoA is not 0.
	 */
	@Override
	public final int p__drawGui(){
		bb_graphics.g_SetAlpha(m_alpha);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f,1.0f);
		c_Enumerator24 t_=m_gui.m__listaObiektow.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TGuiObject t_go=t_.p_NextObject();
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			if(bb_functions.g_Upper(t_go.id).compareTo("MENU")==0){
				tex.p_DrawPattern(this.pod1,(int)(t_go.m_dim.m_x),(int)(t_go.m_dim.m_y+5.0f),0.0f,1.0f,1.0f);
				t_go.p_draw6(0.0f,0.0f);
			}else{
				tex.p_DrawPattern(this.pod2,(int)(t_go.m_dim.m_x),(int)(t_go.m_dim.m_y),0.0f,1.0f,1.0f);
				if(this.undoA!=0.0f){
					t_go.p_draw6(0.0f,0.0f);
				}
			}
		}
		return 0;
	}
	public final int p__drawBack(){
		level.drawBackGround();
		return 0;
	}
	/**
	 * Like the other board layers, it draws nothing while the overall alpha is under 0.1. It draws
	 * the waiting resources, then the deck holder, then the counter overlay when one is set.
	 */
	public final int p__drawRes(){
		if(this.allAlpha<0.1f){
			return 0;
		}
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(1.0f);
		c_Enumerator14 t_=level.m_waitingRes.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TResource t_res=t_.p_NextObject();
			tex.p_DrawPattern(t_res.m_rd.m_img,(int)(t_res.m_x),(int)(t_res.m_y),0.0f,1.0f,1.0f);
		}
		tex.p_DrawPattern(this.guiDeckHolder[1],(int)(level.m_deckHolderX),(int)(level.m_deckHolderY),0.0f,1.0f,1.0f);
		if(this.deckHolder!=null){
			tex.p_DrawPattern(this.deckHolder,(int)(level.m_deckHolderX),(int)(level.m_deckHolderY),0.0f,1.0f,1.0f);
		}
		return 0;
	}
	/**
	 * Turns the shake phase into an x offset between -5 and 5. Up to 0.5 the offset climbs from -5
	 * to 0, and above that from 0 to 5. Example: trzas 0.25 gives smT 0.5, so -sin(45 degrees) *
	 * 5, about -3.5. It also clamps trzas to 1 in place.
	 */
	public final float p_getAdXForCashPanel(){
		float t_adx=0.0f;
		if(this.trzas>1.0f){
			this.trzas=1.0f;
		}
		if(this.trzas<=0.5f){
			float t_smT=1.0f-this.trzas/0.5f;
			t_adx=-(float)(Math.sin((double)(t_smT*90.0f*bb_std_lang.D2R)))*5.0f;
			if(t_adx<-5.0f){
				t_adx=-5.0f;
			}
		}else{
			float t_smT2=(this.trzas-0.5f)/0.5f;
			t_adx=(float)(Math.sin((double)(t_smT2*90.0f*bb_std_lang.D2R)))*5.0f;
			if(t_adx>5.0f){
				t_adx=5.0f;
			}
		}
		if(t_adx<-5.0f){
			t_adx=-5.0f;
		}
		if(t_adx>5.0f){
			t_adx=5.0f;
		}
		return t_adx;
	}
	/**
	 * The cash panel shifts sideways by the shake offset; p__drawInfo shifts the score digits by
	 * the same amount so they move together.
	 */
	public final int p__drawCashPanel(){
		float t_adX=p_getAdXForCashPanel();
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_functions.g_SetRotation(0.0f);
		bb_functions.g_SetScale(1.0f,1.0f);
		tex.p_DrawPattern(this.guiCash,(int)(512.0f+t_adX),67,0.0f,1.0f,1.0f);
		return 0;
	}
	public final int p__drawPanele(){
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_functions.g_SetRotation(0.0f);
		tex.p_DrawPattern(this.guiMenu,15,0,0.0f,1.0f,1.0f);
		p__drawCashPanel();
		bb_graphics.g_SetAlpha(m_alpha);
		tex.p_DrawPattern(this.guiDrive,1024-this.guiDrive.width,0,0.0f,1.0f,1.0f);
		return 0;
	}
	/**
	 * Each big bulb is drawn at its eased bulbA. The multiplier text appears over the bulb whose
	 * tba is up, so it moves to the highest bulb past half. Small bulbs draw their base first and
	 * then the lit overlay at ba.
	 */
	public final int p__drawRunes(){
		if(this.allAlpha<0.1f){
			return 0;
		}
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_functions.g_SetRotation(0.0f);
		bb_functions.g_SetImageFont(this.multiFont);
		for(int t_i=0;t_i<=3;t_i=t_i+1){
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			bb_graphics.g_SetAlpha(this.bulbA[t_i]*m_alpha*GameGlobals.g_mainGame.allAlpha);
			tex.p_DrawPattern(this.bulb[t_i],(int)(this.bulbX[t_i]),(int)(this.bulbY[t_i]),0.0f,1.0f,1.0f);
			String t__txt=bb_functions.g_cutFloat(level.driveMN);
			bb_graphics.g_SetColor(233.0f,255.0f,2.0f);
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			if(this.tba[t_i]*m_alpha>0.01f){
				bb_graphics.g_SetAlpha(this.tba[t_i]*m_alpha*GameGlobals.g_mainGame.allAlpha);
				bb_functions.g__DrawText(t__txt,this.bulbX[t_i]-bb_functions.g__TextWidth(t__txt)/2.0f-1.0f,this.bulbY[t_i]-bb_functions.g__TextHeight(t__txt)/2.0f-7.0f);
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				CyfryFont2.drawNumbers(t__txt,this.bulbX[t_i]-(float)(CyfryFont2.numbersWidth(t__txt)/2)-5.0f,this.bulbY[t_i]-(float)(CyfryFont2.numbersHeight()/2));
			}
		}
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(GameGlobals.g_mainGame.allAlpha*1.0f);
		bb_functions.g_SetScale(1.0f,1.0f);
		for(int t_i2=0;t_i2<=19;t_i2=t_i2+1){
			bb_graphics.g_SetAlpha(m_alpha*GameGlobals.g_mainGame.allAlpha);
			tex.p_DrawPattern(this.bulbSmall,(int)(this.bx[t_i2]),(int)(this.by[t_i2]),0.0f,1.0f,1.0f);
			bb_graphics.g_SetAlpha(m_alpha*this.ba[t_i2]*GameGlobals.g_mainGame.allAlpha);
			tex.p_DrawPattern(this.bulbSmall2,(int)(this.bx[t_i2]),(int)(this.by[t_i2]),0.0f,1.0f,1.0f);
		}
		return 0;
	}
	/**
	 * The drive number shows the running drive when there is one and otherwise the last finished
	 * drive in remDriveN. The title line shows the pack name and level, or the stage and level
	 * followed by the stage title, by mode. With the LICZNIK item the deck count is drawn with a 1
	 * px shadow.
	 */
	public final int p__drawInfo(){
		if(this.allAlpha<0.1f){
			return 0;
		}
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_graphics.g_SetAlpha(m_alpha*this.comboA*GameGlobals.g_mainGame.allAlpha);
		bb_functions.g_SetRotation(0.0f);
		bb_graphics.g_SetAlpha(this.greenB*m_alpha*GameGlobals.g_mainGame.allAlpha);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		tex.p_DrawPattern(this.bulbGreen,844,82,0.0f,1.0f,1.0f);
		c_TRotPart.m_drawAll();
		if(level.m_driveN!=0 || this.remDriveN!=0){
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			bb_functions.g_SetScale(1.0f,1.0f);
			bb_functions.g_SetImageFont(this.multiplierFont);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.g_SetAlpha(this.comboA*m_alpha*GameGlobals.g_mainGame.allAlpha);
			if(this.remDriveN!=0 && level.m_driveN==0){
				CyfryFont.m_drawNumbers(this.remDriveN,854-CyfryFont.m_numbersWidth(this.remDriveN)/2,98-CyfryFont.m_numbersHeight());
			}else{
				if(this.remDriveN==0 && level.m_driveN!=0){
					CyfryFont.m_drawNumbers(level.m_driveN,854-CyfryFont.m_numbersWidth(level.m_driveN)/2,98-CyfryFont.m_numbersHeight());
				}else{
					if(this.remDriveN!=0 && level.m_driveN!=0){
						CyfryFont.m_drawNumbers(level.m_driveN,854-CyfryFont.m_numbersWidth(level.m_driveN)/2,98-CyfryFont.m_numbersHeight());
					}
				}
			}
		}
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_functions.g_SetImageFont(this.scoreFont);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		CyfryFont.m_drawNumbers((int)(level.m_score),522-CyfryFont.m_numbersWidth((int)(level.m_score))/2+p_getAdXForCashPanel(),60.0f);
		p__drawRunes();
		bb_functions.g_SetImageFont(this.scoreFont);
		String t__txt;
		if(GameGlobals.g_profileManager.m_profile.mode.compareTo("PACK")==0){
			t__txt=GameGlobals.g_levelManager.getPackStage(GameGlobals.g_profileManager.m_profile.packStageId).m_title+"-"+String.valueOf(GameGlobals.g_profileManager.m_profile.packLevelId);
		}else{
			if(GameGlobals.g_profileManager.m_profile.mode.compareTo("QUEST")==0){
				t__txt=String.valueOf(GameGlobals.g_profileManager.m_profile.stageId)+"-"+String.valueOf(GameGlobals.g_profileManager.m_profile.levelId)+" "+GameGlobals.g_levelManager.getStageById(GameGlobals.g_profileManager.m_profile.stageId).m_title;
			}else{
				t__txt=String.valueOf(GameGlobals.g_profileManager.m_profile.freeStageNumber)+"-"+String.valueOf(GameGlobals.g_profileManager.m_profile.freeLevelNumber)+" "+GameGlobals.g_levelManager.getStageById(GameGlobals.g_profileManager.m_profile.freeStageNumber).m_title;
			}
		}
		bb_graphics.g_SetAlpha(m_alpha*GameGlobals.g_mainGame.allAlpha);
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_functions.g__DrawText(t__txt,190.0f-bb_functions.g__TextWidth(t__txt)/2.0f,20.0f);
		if(GameGlobals.g_profileManager.m_profile.getMyItem("LICZNIK")!=0){
			bb_functions.g_SetImageFont(this.licznikFont);
			bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
			bb_graphics.g_SetAlpha(m_alpha*0.5f*GameGlobals.g_mainGame.allAlpha);
			bb_functions.g__DrawText(String.valueOf(level.m_deck.p_Count()),267.0f-bb_functions.g__TextWidth(String.valueOf(level.m_deck.p_Count()))/2.0f+1.0f,684.0f-bb_functions.g__TextHeight(String.valueOf(level.m_deck.p_Count()))/2.0f+1.0f);
			bb_graphics.g_SetColor(255.0f,255.0f,0.0f);
			bb_graphics.g_SetAlpha(m_alpha*GameGlobals.g_mainGame.allAlpha);
			bb_functions.g__DrawText(String.valueOf(level.m_deck.p_Count()),267.0f-bb_functions.g__TextWidth(String.valueOf(level.m_deck.p_Count()))/2.0f,684.0f-bb_functions.g__TextHeight(String.valueOf(level.m_deck.p_Count()))/2.0f);
		}
		return 0;
	}
	public final int p__drawCards(){
		if(this.allAlpha<0.1f){
			return 0;
		}
		c_Enumerator4 t_=level.cards.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			TCard t_c=t_.p_NextObject();
			t_c.p_draw();
		}
		return 0;
	}
	/**
	 * Draws the end-hand pattern once normally and once more in light blend at 40% of endA, which
	 * pulses while the deck has cards.
	 */
	public final int p__drawEndHand(TPackedTexture t__tex,int t_xx,int t_yy){
		if(this.allAlpha<0.1f){
			return 0;
		}
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(this.allAlpha*m_alpha);
		t__tex.p_Draw3("end-hand",t_xx,t_yy,0.0f,1.0f,1.0f);
		bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
		bb_graphics.g_SetAlpha(this.endA*0.4f*GameGlobals.g_mainGame.allAlpha);
		t__tex.p_Draw3("end-hand",t_xx,t_yy,0.0f,1.0f,1.0f);
		return 0;
	}
	/**
	 * With an empty deck and no long drive, shows the end-hand button, brighter under the mouse in
	 * NORMAL. The stacked card backs follow, then the help and hover glows on the top card and,
	 * with SHOW-CARD, the face of the next card at deckAlpha.
	 */
	public final int p__drawDeck(){
		if(this.allAlpha<0.1f){
			return 0;
		}
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(1.0f*GameGlobals.g_mainGame.allAlpha);
		bb_functions.g_SetScale(1.0f,1.0f);
		float t_v=13.0f;
		float t_i=0.0f;
		float t_x=level.m_deckHolderX+85.0f;
		float t_y=level.deckY;
		// Both drive tests mean the drive is not long (5 or fewer).
		if(level.m_deck.p_Count()==0 && level.m_driveN<6 && level.m_driveN<=5){
			this.dEndHandA=1.0f;
			bb_functions.g_SetImageFont(this.endFont);
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			bb_graphics.g_SetAlpha(this.endHandA*GameGlobals.g_mainGame.allAlpha);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			int t_xx=(int)(level.m_deckHolderX+110.0f);
			int t_yy=(int)(level.deckY-this.endH/2.0f);
			tex.p_DrawPattern(this.endHand,t_xx+35,t_yy+25,0.0f,1.0f,1.0f);
			if(this.deckOver!=0 && this.m_state.compareTo("NORMAL")==0){
				bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
				bb_graphics.g_SetAlpha(0.3f*GameGlobals.g_mainGame.allAlpha);
				tex.p_DrawPattern(this.endHand,t_xx+35,t_yy+25,0.0f,1.0f,1.0f);
			}
		}else{
			this.dEndHandA=0.0f;
			this.endHandA=0.0f;
		}
		c_TCardData t_cd=null;
		int t_lastX=0;
		// Stacked card backs, each one shifted by a shrinking step.
		c_Enumerator7 t_=level.m_deck.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_cd=t_.p_NextObject();
			// The step starts at 13 and drops by 0.8 per card, floored at 0: offsets 13, 12.2,
			// 11.4 and so on. From the 18th card on it is 0, so the stack stops growing.
			t_i+=1.0f;
			t_x+=t_v;
			t_v-=0.8f;
			if(t_v<0.0f){
				t_v=0.0f;
			}
			if(t_lastX!=t_x){
				c_TCardData.m_tex1.p_DrawPatternRect(TCard.m_revers[0],(int)(t_x),(int)(t_y),0,0,(int)(14.0f+t_v),130,0.0f,1.0f,1.0f);
			}
			t_lastX=(int)(t_x);
		}
		if(t_cd!=null){
			c_TCardData.m_tex1.p_DrawPattern(TCard.m_revers[0],(int)(t_x),(int)(t_y),0.0f,1.0f,1.0f);
		}
		if(this.goodCards.p_Count()==0){
		}
		// The help glow needs hints (hint level or HINT), a non-zero deckHelpA and a deck with
		// cards.
		if((GameGlobals.g_profileManager.m_profile.p_hintLevel()==0 && GameGlobals.g_mainGame.runesOfAvalon==0) || this.deckHelpA==0.0f || level.m_deck.p_Count()==0){
		}else{
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_functions.g_SetScale(1.0f,1.0f);
			bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
			bb_functions.g_SetRotation(0.0f);
			bb_graphics.g_SetAlpha(this.deckHelpA*GameGlobals.g_mainGame.allAlpha);
			TCard.m_overImg.p_Draw((int)(t_x),(int)(t_y));
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			bb_graphics.g_SetAlpha(1.0f);
			c_TCardData.m_tex1.p_DrawPattern(TCard.m_revers[level.numerRewersu],(int)(t_x),(int)(t_y),0.0f,1.0f,1.0f);
			bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
			bb_graphics.g_SetAlpha(0.2f*this.deckHelpA*GameGlobals.g_mainGame.allAlpha);
			c_TCardData.m_tex1.p_DrawPattern(TCard.m_revers[level.numerRewersu],(int)(t_x),(int)(t_y),0.0f,1.0f,1.0f);
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		}
		if(level.m_deck.p_Count()!=0 && this.deckOverA!=0.0f){
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_functions.g_SetScale(1.0f,1.0f);
			bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
			bb_functions.g_SetRotation(0.0f);
			bb_graphics.g_SetAlpha(this.deckOverA*GameGlobals.g_mainGame.allAlpha);
			TCard.m_overImg.p_Draw((int)(t_x),(int)(t_y));
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			bb_graphics.g_SetAlpha(1.0f*GameGlobals.g_mainGame.allAlpha);
			c_TCardData.m_tex1.p_DrawPattern(TCard.m_revers[level.numerRewersu],(int)(t_x),(int)(t_y),0.0f,1.0f,1.0f);
			bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
			bb_graphics.g_SetAlpha(0.2f*this.deckOverA*GameGlobals.g_mainGame.allAlpha);
			c_TCardData.m_tex1.p_DrawPattern(TCard.m_revers[level.numerRewersu],(int)(t_x),(int)(t_y),0.0f,1.0f,1.0f);
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		}
		// The next deck card's face is shown only while deckAlpha is not 0, which happens only
		// with SHOW-CARD.
		if(level.m_deck.p_Count()!=0){
			t_cd=level.m_deck.p_First();
			if(this.deckAlpha!=0.0f){
				bb_graphics.g_SetAlpha(this.deckAlpha*GameGlobals.g_mainGame.allAlpha);
				if(t_cd!=null){
					t_cd.p_draw3(t_x,t_y,0,7);
				}
				bb_graphics.g_SetAlpha(1.0f);
			}
			if(level.m_deck.p_Count()==0 && this.goodCards.p_Count()==0 && level.m_driveN<=5){
				int t_xx2=(int)(level.m_deckHolderX+110.0f);
				int t_yy2=(int)(level.deckY-this.endH/2.0f);
				if(bb_basics.g_lastTex==c_TCardData.m_tex1){
					p__drawEndHand(bb_basics.g_lastTex,t_xx2+35,t_yy2+25);
				}else{
					p__drawEndHand(this.tex,t_xx2+35,t_yy2+25);
				}
			}
			bb_graphics.g_SetAlpha(1.0f);
		}
		return 0;
	}
	/**
	 * Draws the last spot card, the current top, at the spot position.
	 */
	public final int p__drawSpot(){
		if(this.allAlpha<0.1f){
			return 0;
		}
		if(level.m_spot.p_Count()==0){
			return 0;
		}
		Dimensions t_d=level.p_Count_spotDim();
		c_TCardData t_cd=level.m_spot.p_Last();
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(GameGlobals.g_mainGame.allAlpha*1.0f);
		t_cd.m_tex.p_DrawPattern(t_cd.m_pattern,(int)(t_d.m_x),(int)(t_d.m_y),0.0f,1.0f,1.0f);
		return 0;
	}
	/**
	 * Shown only during a long drive (6 or more): the end-drive button over the first deck card,
	 * moved 60 px right when the deck is empty. The texture is the last one bound when that is
	 * this screen's, else the card texture.
	 */
	public final int p__drawEndDrive(){
		if(this.allAlpha<0.1f){
			return 0;
		}
		if(level.m_driveN<6){
			return 0;
		}
		bb_functions.g_SetRotation(0.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(this.endCAlpha);
		Dimensions t_d=level.p_Count_firstDeckCardDim();
		if(level.m_deck.p_Count()==0){
			t_d.m_x+=60.0f;
		}
		TPackedTexture t__tex;
		if(bb_basics.g_lastTex==this.tex){
			t__tex=this.tex;
		}else{
			t__tex=c_TCardData.m_tex1;
		}
		t__tex.p_Draw3("end-drive",(int)(t_d.m_x),(int)(t_d.m_y),0.0f,1.0f,1.0f);
		if(this.deckOver!=0){
			bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
			bb_graphics.g_SetAlpha(0.3f);
			t__tex.p_Draw3("end-drive",(int)(t_d.m_x),(int)(t_d.m_y),0.0f,1.0f,1.0f);
		}
		return 0;
	}
	public final int p__drawSwords(){
		if(this.allAlpha<0.1f){
			return 0;
		}
		c_Enumerator9 t_=GameGlobals.g_profileManager.m_profile.swords.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			Sword t_sw=t_.p_NextObject();
			t_sw.draw();
		}
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		return 0;
	}
	/**
	 * Only prepares the draw state for the clicked sword, with alpha fading as the sword's a
	 * rises.
	 */
	public final int p__drawClickedSword(){
		if(this.allAlpha<0.1f){
			return 0;
		}
		if(this.clickedSword==null){
			return 0;
		}
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetRotation(0.0f);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f-this.clickedSword.a);
		return 0;
	}
	/**
	 * The call order sets the layering: background and resources, panels, info, GUI, board cards,
	 * deck, spot, end-drive button and swords, then flying cards and resources, particles,
	 * captions, the QUEST tutorial and the fade on top.
	 */
	@Override
	public final int p_draw(){
		p__drawBack();
		p__drawRes();
		p__drawPanele();
		p__drawInfo();
		p__drawGui();
		p__drawCards();
		p__drawDeck();
		p__drawSpot();
		p__drawEndDrive();
		p__drawSwords();
		p__drawClickedSword();
		FlyingCardFunctions.drawFlyingCards();
		bb_T_Resource.g__drawFlyingRes();
		Particles.drawParticles(null);
		bb_T_Captions.g__drawCaptions(null);
		if(GameGlobals.g_profileManager.m_profile.mode.compareTo("QUEST")==0){
			bb_T_Tutorial.g__drawTutorial(this);
		}
		this.p__drawFade();
		return 0;
	}
	/**
	 * The name is uppercased, so p_SetState("begin") matches BEGIN in p__updateState.
	 */
	public final int p_SetState(String t_st){
		this.m_state=bb_functions.g_Upper(t_st);
		return 0;
	}
	/**
	 * Waits until every intro flying card has landed. Then it enters NORMAL, fades in, shows
	 * caption 15 and recomputes front swords and cover. The first level of a pack leaves at once
	 * with 203 and sets m_noPrepare so the level survives the return.
	 */
	public final int p__update_STATE_begin(){
		if(FlyingCardFunctions.flyingCards.p_Count()==0){
			this.p_SetState("NORMAL");
			this.m_dAlpha=1.0f;
			c_TImgCaption t_cap=bb_T_Captions.g_createImageCaption(15,512.0f,300.0f,2000,null);
			level.checkFrontSwords();
			level.p_CHECK_Cover(false);
			t_cap.m_pSpeed=0.02f;
			if(GameGlobals.g_profileManager.m_profile.mode.compareTo("PACK")==0 && GameGlobals.g_profileManager.m_profile.packLevelId==1){
				this.m__exit=1;
				this.m_wynik=203;
				this.m_noPrepare=1;
			}
		}
		return 0;
	}
	/**
	 * The card the next play must follow. A card still flying to the spot comes first, read as
	 * c_TCardData or as a TCard's data; otherwise it is the last spot card. It is null when
	 * neither exists.
	 */
	public final c_TCardData p_getFirstCard(){
		c_TCardData t_fc=null;
		if(FlyingCardFunctions.g_flyingToSpotCards.p_Count()!=0){
			c_TFlyingCard t_fc2=FlyingCardFunctions.g_flyingToSpotCards.p_Last();
			if(bb_std_lang.as(c_TCardData.class,t_fc2.m__card) !=null){
				t_fc=bb_std_lang.as(c_TCardData.class,t_fc2.m__card);
			}else{
				if(bb_std_lang.as(TCard.class,t_fc2.m__card) !=null){
					t_fc=bb_std_lang.as(TCard.class,t_fc2.m__card).m_cd;
				}
			}
		}else{
			t_fc=level.m_spot.p_Last();
		}
		return t_fc;
	}
	// Two cards follow each other when their values differ by one; 2 and 14 wrap around.
	public final int p_checkSequence(c_TCardData t_cd1,c_TCardData t_cd2){
		if((t_cd1.seqN-1==t_cd2.seqN) || (t_cd1.seqN+1==t_cd2.seqN) || (t_cd1.seqN==2 && t_cd2.seqN==14) || (t_cd1.seqN==14 && t_cd2.seqN==2)){
			return 1;
		}
		return 0;
	}
	/**
	 * Adds one to the drive. Going from 5 to 6 shows caption 14. From 6 on the end-drive button
	 * targets full alpha, with a sound only when it was hidden; below that it targets 0. A new
	 * profile best sets newRecord.
	 */
	public final int p_LongDrive_add(){
		int t_Last=0;
		t_Last=level.m_driveN;
		level.m_driveN+=1;
		if(t_Last==this.minLongDrive && level.m_driveN>this.minLongDrive){
			bb_T_Captions.g_createImageCaption(14,512.0f,200.0f,3000,null);
		}
		if(level.m_driveN>this.minLongDrive){
			if(this.dEndCAlpha==0.0f){
				GameGlobals.g_globalSnd.p_playMySound("combo-start");
			}
			this.dEndCAlpha=1.0f;
		}else{
			this.dEndCAlpha=0.0f;
		}
		if(level.m_driveN>GameGlobals.g_profileManager.m_profile.longestDrive){
			GameGlobals.g_profileManager.m_profile.longestDrive=level.m_driveN;
			level.newRecord=1;
		}
		return 0;
	}
	/**
	 * A drive resource, data id 1 with amount 10, flying from the green bulb at (843,81) to the
	 * cash panel.
	 */
	public final int p_addDriveResource(){
		c_TResource t_res=bb_T_Resource.g_createResource(bb_T_Resource.g_getResourceDataById(1),10,843.0f,81.0f);
		bb_T_Resource.g_flyingRes.p_AddLast11(t_res);
		t_res.p_flyToCash();
		return 0;
	}
	/**
	 * Adds to the level's raw score; multipliers and bonuses are applied only at the end of the
	 * level.
	 */
	public final int p_addScore(float t_val){
		level.m_score+=t_val;
		return 0;
	}
	/**
	 * Ignored until the undo cooldown g_cofnijTime has passed. Ids 202 to 214 go to p_pickSword.
	 * Any other card must be one value away from the top card; a match records an undoable event,
	 * clears water or rock effects, removes the card, flies it to the spot and extends the drive.
	 * Short drives add 3 to the score, or 6 for a magic card, while long drives pay a drive
	 * resource instead. A mismatch flashes the card and plays the bad sound.
	 */
	public final int p_useCard(TCard t_c){
		if(bb_app.g_Millisecs()<bb_T_Zdarzenie.g_cofnijTime){
			return 0;
		}
		if(t_c.m_cd.id>=202 && t_c.m_cd.id<=214){
			this.p_pickSword(t_c);
			GameGlobals.g_globalSnd.p_playMySound("spec-card-find");
		}else{
			if(this.p_checkSequence(t_c.m_cd,this.p_getFirstCard())!=0){
				Dimensions t_d=level.p_Count_spotDim();
				bb_T_Zdarzenie.g_ZDARZENIE_uzytoKarte(t_c,t_d);
				if(t_c.m_utrudnienie2!=0){
					t_c.p_generateWaterParticles();
					// When no other water card remains, caption 17 and a sound mark the water as
					// cleared, and the time is logged.
					boolean t_bylo=false;
					c_Enumerator4 t_=level.cards.p_ObjectEnumerator();
					while(t_.p_HasNext()){
						TCard t_cc=t_.p_NextObject();
						if(t_cc!=t_c && t_cc.m_utrudnienie2!=0){
							t_bylo=true;
						}
					}
					if(!t_bylo){
						bb_T_Captions.g_createImageCaption(17,512.0f,384.0f,3000,null);
						GameGlobals.g_globalSnd.p_playMySound("rocks-uncover");
						GameGlobals.g_profileManager.m_profile.logWaterTime=bb_functions.g_getTimeString(GameGlobals.g_profileManager.m_profile.time);
					}
				}
				if(t_c.m_utrudnienie1!=0){
					t_c.p_generateRockParticles();
				}
				level.cards.p_Remove2(t_c);
				level.p_CHECK_Cover(false);
				FlyingCardFunctions.createCardToSpotFlyingCard(t_c,(int)(t_d.m_x),(int)(t_d.m_y),0);
				this.p_LongDrive_add();
				t_c.p_generateFlyToComboParticles();
				if(level.m_driveN>this.minLongDrive){
					this.p_addDriveResource();
				}else{
					if(t_c.m_cd.p_isMagic()){
						this.p_addScore(6.0f);
					}else{
						this.p_addScore(3.0f);
					}
				}
				GameGlobals.g_globalSnd.p_playMySound("card-fly-"+String.valueOf(bb_functions.g_Rand(0.0f,1.0f)));
				if(bb_T_MainGame.g_cardsListContains(level.columns,t_c)!=0 || t_c.m_res!=null){
					this.p_addColumnResource(t_c);
				}
				// Resets the hint pulse after a successful play.
				TCard.m_hp=0.0f;
				TCard.m_dhP=1.0f;
			}else{
				t_c.m_negA=1.0f;
				GameGlobals.g_globalSnd.p_playMySound("bad");
			}
		}
		return 0;
	}
	/**
	 * Skipped while a tutorial tip is up. Updates every board card and keeps the last one under
	 * the mouse, and rebuilds showedCards (face up and uncovered) and goodCards (those also
	 * playable, when hints are on). The hovered card glows only if it is playable, and a click
	 * plays it.
	 */
	public final int p__update_cardOver(){
		this.over=null;
		if(GameGlobals.g_tutorial.m_acttip!=null){
			return 0;
		}
		this.showedCards=new c_List7().m_List_new();
		this.goodCards=new c_List7().m_List_new();
		c_TCardData t_fc=this.p_getFirstCard();
		c_Enumerator4 t_=level.cards.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			TCard t_c=t_.p_NextObject();
			if(t_c.p_update()!=0){
				this.over=t_c;
			}else{
				t_c.m_dOverA=0.0f;
			}
			if(t_c.m_side==1 && t_c.m_odkryta){
				this.showedCards.p_AddLast7(t_c);
			}
			if((GameGlobals.g_profileManager.m_profile.p_hintLevel()!=0 || this.runesOfAvalon!=0) && t_c.m_side==1 && t_c.m_odkryta==true && t_fc!=null && this.p_checkSequence(t_c.m_cd,t_fc)!=0){
				this.goodCards.p_AddLast7(t_c);
			}
		}
		if(this.over!=null){
			if(t_fc!=null){
				if(this.p_checkSequence(this.over.m_cd,this.p_getFirstCard())!=0){
					this.over.m_dOverA=1.0f;
				}else{
					this.over.m_dOverA=0.0f;
				}
			}
			if(GameGlobals.g_mouse.m_leftPressed!=0){
				this.clickSW=null;
				this.p_useCard(this.over);
			}
		}
		return 0;
	}
	/**
	 * Pulses deckAlpha between 0 and 1 at 0.02 per delta, flipping the target whenever it is
	 * reached.
	 */
	public final int p__update_deckCardOver(){
		if(this.deckAlpha<this.dDeckAlpha) {
			this.deckAlpha+=GuiHelpers.g_delta*0.02f;
			if(this.deckAlpha>this.dDeckAlpha){
				this.deckAlpha=this.dDeckAlpha;
			}
		}
		if(this.deckAlpha>this.dDeckAlpha) {
			this.deckAlpha-=GuiHelpers.g_delta*0.02f;
			if(this.deckAlpha<this.dDeckAlpha){
				this.deckAlpha=this.dDeckAlpha;
			}
		}
		if(this.dDeckAlpha==this.deckAlpha){
			if(this.dDeckAlpha==0.0f){
				this.dDeckAlpha=1.0f;
			}else{
				this.dDeckAlpha=0.0f;
			}
		}
		return 0;
	}
	/**
	 * A long drive (over 5) sends a particle bow from the deck to the green bulb centre and plays
	 * a sound. The length is kept in remDriveN for display, and the combo awards are checked
	 * before the drive is reset to 0, since they read it.
	 */
	public final int p_LongDrive_end(){
		if(level.m_driveN>5){
			Dimensions t_d=level.p_Count_firstDeckCardDim();
			Dimensions t_d2=GuiHelpers.createSimpleDim((int)(c_TRotPart.m_xc),(int)(c_TRotPart.m_yc));
			EmitterManager.createEmittersBow1(t_d.m_x,t_d.m_y,t_d2.m_x,t_d2.m_y,700.0f,500.0f,0.03f);
			GameGlobals.g_globalSnd.p_playMySound("end-combo");
		}
		this.remDriveN=level.m_driveN;
		TAward.checkOutstandingCombo(this);
		TAward.checkMegaCombo(this);
		TAward.checkSuperCombo(this);
		TAward.checkEasyCombo(this);
		bb_functions.g_FlushMouse();
		GameGlobals.g_mouse.p_clear();
		level.m_driveN=0;
		return 0;
	}
	/**
	 * Each deck card flies from its stack position to (700,-200), with the control point forced to
	 * (0,300). Delays start at count * 100 ms and drop by 100 per card, so the first card waits
	 * longest. Example: 3 cards get 300, 200 and 100 ms.
	 */
	public final int p_deckCardsFlyOut(){
		int t_t=level.m_deck.p_Count()*100;
		float t_v=13.0f;
		float t_i=0.0f;
		float t_x=level.m_deckHolderX+85.0f;
		float t_y=level.deckY;
		c_Enumerator7 t_=level.m_deck.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TCardData t_c=t_.p_NextObject();
			t_i+=1.0f;
			t_x+=t_v;
			t_v-=0.8f;
			if(t_v<0.0f){
				t_v=0.0f;
			}
			float t_x2=700.0f;
			float t_y2=-200.0f;
			c_TFlyingCard t_ca=FlyingCardFunctions.createFlyingOutDeckCard(t_c,t_x,t_y,t_x2,t_y2,t_t);
			t_ca.mx=0.0f;
			t_ca.my=300.0f;
			level.m_deck.p_Remove3(t_c);
			t_t-=100;
		}
		return 0;
	}
	/**
	 * Banks waiting resources, registers unfound magic cards still on the board, flies the deck
	 * out and submits the level score. With 0 cards left it counts a perfect and runs the PERFECT
	 * sequence; with 1 to 4 it shows the matching caption and waits in CAPTION; with 5 or more it
	 * goes straight to END.
	 */
	public final int p_END_LEVEL(){
		// The deck size is saved before p_deckCardsFlyOut empties the deck.
		this.pomDeckCardsLeft=level.m_deck.p_Count();
		c_Enumerator14 t_=level.m_waitingRes.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TResource t_res=t_.p_NextObject();
			GameGlobals.g_profileManager.m_profile.addResource(t_res);
		}
		String t_st="";
		c_Enumerator4 t_2=level.cards.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			TCard t_c=t_2.p_NextObject();
			if(t_c.m_cd.p_isMagic() && t_c.m_cd.m_notFound==true){
				GameGlobals.g_profileManager.m_profile.addAwaitingMagicCard(t_c.m_cd);
				t_st=t_st+String.valueOf(t_c.m_cd.id)+" ";
			}
		}
		if(GameGlobals.g_profileManager.m_profile.stageId<10){
		}
		this.p_deckCardsFlyOut();
		int t_bonus=0;
		int t_score=(int)(level.m_score);
		if(level.cards.p_Count()==0){
			t_bonus=500;
			GameGlobals.g_profileManager.m_profile.perfects+=1;
		}
		if(level.cards.p_Count()==1){
			t_bonus=250;
		}
		if(level.cards.p_Count()==2){
			t_bonus=150;
		}
		if(level.cards.p_Count()==3){
			t_bonus=100;
		}
		if(level.cards.p_Count()==4){
			t_bonus=50;
		}
		t_score+=t_bonus;
		if(GameGlobals.g_profileManager.m_profile.getMyItem("KASA+5")!=0){
			t_score+=(int)(level.m_score*0.05f);
		}
		// The submitted total is (score + bonus + item extra) times the drive multiplier,
		// truncated to int. Example: a score of 200 with 2 cards left and the item gives 200 + 150
		// + 10 = 360. With driveMN at 1.5 that submits 540.
		GameGlobals.g_profileManager.m_profile.updateLevelAndStage((int)(t_score*level.driveMN));
		if(level.cards.p_Count()<5){
			if(level.cards.p_Count()==0){
				bb_T_Captions.g_createImageCaption(10,512.0f,384.0f,2000,null);
				this.p_SetState("PERFECT");
				GameGlobals.g_globalSnd.p_playMySound("end-level-perfect");
				p_LongDrive_end();
				EmitterManager.createCaptionBow10();
				EmitterManager.createCaptionBow11();
				EmitterManager.createCaptionBow12();
				EmitterManager.createFireWorksBow();
				this.waitTime=bb_functions.g_MilliSecs()+1000;
			}else{
				if(level.cards.p_Count()==1){
					bb_T_Captions.g_createImageCaption(0,512.0f,384.0f,2000,null);
				}
				if(level.cards.p_Count()==2){
					bb_T_Captions.g_createImageCaption(1,512.0f,384.0f,2000,null);
				}
				if(level.cards.p_Count()==3){
					bb_T_Captions.g_createImageCaption(2,512.0f,384.0f,2000,null);
				}
				if(level.cards.p_Count()==4){
					bb_T_Captions.g_createImageCaption(3,512.0f,384.0f,2000,null);
				}
				this.p_SetState("CAPTION");
				GameGlobals.g_globalSnd.p_playMySound("end-level-normal");
			}
		}else{
			GameGlobals.g_globalSnd.p_playMySound("end-level-normal");
			level.m_driveN=0;
			this.p_SetState("END");
		}
		return 0;
	}
	/**
	 * An empty deck ends the level. Otherwise the next card leaves the deck. Ids 201 to 213 become
	 * a temporary sword card flying to the sword show point, taking the owned-sword path or the
	 * new-sword path. Any other card is recorded as an undoable event, flies to the spot and ends
	 * any running drive.
	 */
	public final int p__prepareDeckCard(){
		if(level.m_deck.p_Count()==0){
			this.m_dAlpha=0.0f;
			this.p_END_LEVEL();
		}else{
			Dimensions t_d=level.p_Count_firstDeckCardDim();
			Dimensions t_sd=level.p_Count_spotDim();
			c_TCardData t_cd=level.m_deck.p_RemoveFirst();
			this.deckAlpha=0.0f;
			this.dDeckAlpha=0.0f;
			this.deckCardOver=0;
			if(t_cd.id>=201 && t_cd.id<=213){
				TCard t_c=new TCard().m_TCard_new();
				t_c.m_myLevel=level;
				t_c.m_cd=t_cd;
				t_c.m_x=t_d.m_x;
				t_c.m_y=t_d.m_y;
				level.p_CHECK_Cover(false);
				if(GameGlobals.g_profileManager.m_profile.p_haveSword(t_cd.id)!=0){
					FlyingCardFunctions.createSwordPickUp2FlyingCard(t_c,this.swordShowX,this.swordShowY);
				}else{
					FlyingCardFunctions.g_createFlyingCard_sword_pickUp(t_c,this.swordShowX,this.swordShowY);
				}
			}else{
				bb_T_Zdarzenie.g_ZDARZENIE_dodanoKarte(t_cd,t_sd,t_d);
				FlyingCardFunctions.createFlyingDeckCard(t_cd,t_d.m_x,t_d.m_y,t_sd.m_x,t_sd.m_y,0);
				if(level.m_driveN!=0){
					p_LongDrive_end();
				}
			}
		}
		return 0;
	}
	/**
	 * With an empty deck the draw, which ends the level, waits until the end-hand button has faded
	 * in fully. The hint pulse is zeroed both before and after the draw.
	 */
	public final int p_addDeckCard(){
		TCard.m_hp=0.0f;
		TCard.m_dhP=0.0f;
		if(level.m_deck.p_Count()==0 && this.endHandA<1.0f){
			return 0;
		}
		this.p__prepareDeckCard();
		GameGlobals.g_mouse.p_clear();
		bb_functions.g_FlushMouse();
		GameGlobals.g_globalSnd.p_playMySound("deck-card");
		TCard.m_hp=0.0f;
		TCard.m_dhP=0.0f;
		return 0;
	}
	/**
	 * The hit area is the deck holder moved in by 50 and 25 px and shrunk by 240 by 45. A click
	 * counts at most every 500 ms. On level 2 of stage 1 a deck click with a playable card on the
	 * board only sets kartaPominieta. With an empty deck and a long drive the click ends the
	 * drive. A click while the end-drive button shows only hides it, and p__updateGUI draws the
	 * card once the button has faded.
	 */
	public final int p__update_deckOver(){
		if(GameGlobals.g_profileManager.m_profile.getMyItem("SHOW-CARD")!=0){
			this.p__update_deckCardOver();
		}else{
			this.deckAlpha=0.0f;
			this.dDeckAlpha=0.0f;
		}
		if(GameGlobals.g_tutorial.m_acttip!=null){
			return 0;
		}
		this.deckOver=0;
		Dimensions t_d=GuiHelpers.createDim((int)(level.m_deckHolderX+50.0f),(int)(level.m_deckHolderY+25.0f),this.guiDeckHolder[1].width-240,this.guiDeckHolder[1].height-45);
		if(GameGlobals.g_mouse.p_inDim(t_d)!=0){
			this.deckOver=1;
		}
		if(this.deckOver==0){
			this.deckCardOver=0;
		}
		if(this.deckOver!=0 && GameGlobals.g_mouse.m_leftPressed!=0 && bb_app.g_Millisecs()>this.deckWaitTime){
			this.deckWaitTime=bb_app.g_Millisecs()+500;
			this.clickSW=null;
			if(GameGlobals.g_profileManager.m_profile.levelId==2 && GameGlobals.g_profileManager.m_profile.stageId==1 && this.goodCards.p_Count()!=0){
				this.kartaPominieta=1;
			}else{
				if(level.m_deck.p_Count()==0 && level.m_driveN>5){
					p_LongDrive_end();
				}else{
					if(this.dEndCAlpha!=0.0f){
						this.dEndCAlpha=0.0f;
					}else{
						this.p_addDeckCard();
					}
				}
			}
		}
		// With HINT the hover glow stays off while any shown card is playable, so the deck does
		// not look like the right move.
		if(this.deckOver!=0){
			this.dDeckOverA=1.0f;
			if(GameGlobals.g_profileManager.m_profile.getMyItem("HINT")!=0){
				c_TCardData t_LastCard=this.p_getFirstCard();
				c_Enumerator4 t_=this.showedCards.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					TCard t_c=t_.p_NextObject();
					if(this.p_checkSequence(t_c.m_cd,t_LastCard)!=0){
						this.dDeckOverA=0.0f;
						break;
					}
				}
			}
		}else{
			this.dDeckOverA=0.0f;
		}
		if(this.deckOverA<this.dDeckOverA) {
			this.deckOverA+=GuiHelpers.g_delta*0.1f;
			if(this.deckOverA>this.dDeckOverA){
				this.deckOverA=this.dDeckOverA;
			}
		}
		if(this.deckOverA>this.dDeckOverA) {
			this.deckOverA-=GuiHelpers.g_delta*0.1f;
			if(this.deckOverA<this.dDeckOverA){
				this.deckOverA=this.dDeckOverA;
			}
		}
		return 0;
	}
	/**
	 * Spawns 250 particles at the sword, counts it as one drive step and marks it clicked;
	 * p__update_clickedSword finishes the play.
	 */
	public final int p_useSword(Sword t_sw){
		this.clickSW=null;
		for(int t_i=1;t_i<=250;t_i=t_i+1){
			float t_x1=t_sw.m_dim.m_x;
			float t_y1=t_sw.m_dim.m_y;
			Particles.createSwordParticle((int)(t_x1),(int)(t_y1),bb_functions.g_Rand(0.0f,1000.0f));
		}
		t_sw.m_da=0.0f;
		level.m_driveN+=1;
		this.clickedSword=t_sw;
		GameGlobals.g_globalSnd.p_playMySound("use-wildcard");
		return 0;
	}
	/**
	 * Waits until the clicked sword's dodOdl is 130. It then flies the sword's card to the spot,
	 * records the undoable event and removes the sword from the profile.
	 */
	public final int p__update_clickedSword(){
		if(this.clickedSword!=null && this.clickedSword.dodOdl==130.0f){
			Dimensions t_d=level.p_Count_spotDim();
			FlyingCardFunctions.createSwordToDeck2FlyingCard(this.clickedSword.swordData.cardData,this.clickedSword.m_dim.m_x,this.clickedSword.m_dim.m_y,t_d.m_x,t_d.m_y,0);
			bb_T_Zdarzenie.g_ZDARZENIE_uzytoSword(GuiHelpers.createSimpleDim((int)(t_d.m_x),(int)(t_d.m_y)),GuiHelpers.createSimpleDim(this.swordShowX,this.swordShowY),this.clickedSword);
			GameGlobals.g_profileManager.m_profile.swords.p_Remove5(this.clickedSword);
			GameGlobals.g_profileManager.m_profile.countSwordsPosition();
			this.clickedSword=null;
		}
		return 0;
	}
	/**
	 * The first pass finds the hovered sword and the second updates all swords. A click on the
	 * selected sword uses it; a click anywhere else drops the selection. Otherwise a click on a
	 * hovered sword uses it directly. overSword is cleared after use, so one click never uses two
	 * swords.
	 */
	public final int p__update_swords(){
		Sword t_sw=null;
		this.overSword=null;
		c_Enumerator9 t_=GameGlobals.g_profileManager.m_profile.swords.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_sw=t_.p_NextObject();
			if(t_sw.updateOver()!=0){
				this.overSword=t_sw;
			}
		}
		c_Enumerator9 t_2=GameGlobals.g_profileManager.m_profile.swords.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			t_sw=t_2.p_NextObject();
			t_sw.update();
		}
		// A sword that was clicked but has not finished growing (overP below 1) cannot be
		// hovered.
		if(this.clickSW!=null && this.clickSW.overP<1.0f){
			this.overSword=null;
		}
		if(this.clickedSword!=null){
			this.overSword=null;
		}
		if(this.overSword!=null && this.clickSW!=null && this.clickSW!=this.overSword){
			this.clickSW=null;
		}
		if(this.clickSW!=null && this.overSword==this.clickSW && GameGlobals.g_mouse.m_leftPressed!=0){
			this.overSword=null;
			this.p_useSword(this.clickSW);
		}else{
			if(this.clickSW!=null && GameGlobals.g_mouse.m_leftPressed!=0){
				this.clickSW.dOverP=0.0f;
				this.clickSW=null;
				if(this.overSword!=null){
					this.overSword.dOverP=0.0f;
				}
				this.overSword=null;
			}
		}
		if(this.overSword!=null){
			if(GameGlobals.g_mouse.m_leftPressed!=0){
				this.p_useSword(this.overSword);
			}
		}
		this.p__update_clickedSword();
		return 0;
	}
	/**
	 * Adds one second to the profile's play time each time a second has passed.
	 */
	public final int p__update_time(){
		if(bb_functions.g_MilliSecs()>this.secondTime){
			this.secondTime=bb_functions.g_MilliSecs()+1000;
			GameGlobals.g_profileManager.m_profile.time+=1;
		}
		return 0;
	}
	public final int p__update_res(){
		return 0;
	}
	/**
	 * Marks uncovered cards that can follow the top card, when HINT is owned or the profile's
	 * light-up option is on; every card is cleared first.
	 */
	public final int p__update_hint(){
		c_TCardData t_fc=this.p_getFirstCard();
		c_Enumerator4 t_=level.cards.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			TCard t_c=t_.p_NextObject();
			t_c.m_hint=false;
			if((this.runesOfAvalon!=0 || GameGlobals.g_profileManager.m_profile.cardsLightUp!=0) && t_c.m_odkryta==true && t_fc!=null && this.p_checkSequence(t_c.m_cd,t_fc)!=0){
				t_c.m_hint=true;
			}
		}
		TCard.m__updatehint();
		return 0;
	}
	public final int p__update_objectives(){
		return 0;
	}
	/**
	 * One play frame. The level ends when the board is empty and nothing is still flying.
	 */
	public final int p__update_STATE_normal(){
		this.kartaPominieta=0;
		this.p__update_cardOver();
		this.p__update_deckOver();
		this.p__update_swords();
		this.p__update_time();
		this.p__update_res();
		this.p__update_hint();
		this.p__update_objectives();
		if(level.cards.p_Count()==0 && FlyingCardFunctions.flyingCards.p_Count()==0){
			this.p_END_LEVEL();
		}
		return 0;
	}
	/**
	 * Once nothing is flying, the overall alpha target drops to 0. When the alpha reaches 0 the
	 * screen leaves with 29, the level end screen's id.
	 */
	public final int p__update_STATE_end(){
		String t_ww="";
		if(FlyingCardFunctions.flyingCards.p_Count()==0){
			this.dAllAlpha=0.0f;
		}
		if(this.allAlpha==0.0f){
			this.m_wynik=29;
			this.m__exit=1;
			if(t_ww.compareTo("MAPA")==0){
				this.m_wynik=30;
			}
			if(t_ww.compareTo("LOSE-STAGE")==0){
				this.m_wynik=31;
			}
		}
		return 0;
	}
	/**
	 * PERFECT waits the 1 s set by p_END_LEVEL, and PERFECT-2 a further 1.5 s. PERFECT-3 ends on a
	 * click, or once every caption is gone and 1.5 s have passed.
	 */
	public final int p__update_STATE_perfect(){
		if(bb_functions.g_MilliSecs()>this.waitTime){
			this.waitTime=bb_functions.g_MilliSecs()+1500;
			this.p_SetState("PERFECT-2");
		}
		return 0;
	}
	public final int p__update_STATE_perfect2(){
		if(bb_functions.g_MilliSecs()>this.waitTime){
			this.waitTime=bb_functions.g_MilliSecs()+1500;
			this.p_SetState("PERFECT-3");
		}
		return 0;
	}
	public final int p__update_STATE_perfect3(){
		if(GameGlobals.g_mouse.m_leftPressed!=0){
			this.p_SetState("END");
		}else{
			if(bb_T_Captions.g_captionsList.p_Count()==0 && bb_functions.g_MilliSecs()>this.waitTime){
				this.p_SetState("END");
			}
		}
		return 0;
	}
	/**
	 * Fades the screen and goes to END on a click or when the captions run out.
	 */
	public final int p__update_STATE_caption(){
		this.m_dAlpha=0.0f;
		if(GameGlobals.g_mouse.m_leftPressed!=0){
			this.p_SetState("END");
		}
		if(bb_T_Captions.g_captionsList.p_Count()==0){
			this.p_SetState("END");
		}
		return 0;
	}
	/**
	 * Returns to NORMAL after waitingTime. Meanwhile, every 15 ms it spawns four particles around
	 * a random point on the screen: three tinted purple and one white.
	 */
	public final int p__update_STATE_wait_for_caption(){
		if(bb_functions.g_MilliSecs()>this.waitingTime){
			this.p_SetState("NORMAL");
		}
		if(bb_functions.g_MilliSecs()>this.partTime){
			this.partTime=bb_functions.g_MilliSecs()+15;
			float t_xx=bb_functions.g_Rand(0.0f,1024.0f);
			float t_yy=bb_functions.g_Rand(0.0f,768.0f);
			int t_ka=bb_functions.g_Rand(200.0f,255.0f);
			Particles.createParticle(bb_functions.g_Rand(0.0f,3.0f),t_xx+bb_functions.g_Rand(-15.0f,15.0f),t_yy+bb_functions.g_Rand(-15.0f,15.0f),t_xx+bb_functions.g_Rand(-15.0f,15.0f),t_yy+bb_functions.g_Rand(-15.0f,15.0f),t_xx+bb_functions.g_Rand(-15.0f,15.0f),t_yy+bb_functions.g_Rand(-15.0f,15.0f),GuiHelpers.createRgb(t_ka,0,t_ka),1.0f,0.0f,0.5f,1.5f,0.0f,360.0f,bb_basics.g_LIGHTBLEND,0,800,null);
			Particles.createParticle(bb_functions.g_Rand(0.0f,3.0f),t_xx+bb_functions.g_Rand(-15.0f,15.0f),t_yy+bb_functions.g_Rand(-15.0f,15.0f),t_xx+bb_functions.g_Rand(-15.0f,15.0f),t_yy+bb_functions.g_Rand(-15.0f,15.0f),t_xx+bb_functions.g_Rand(-15.0f,15.0f),t_yy+bb_functions.g_Rand(-15.0f,15.0f),GuiHelpers.createRgb(t_ka,0,t_ka),1.0f,0.0f,0.5f,1.5f,0.0f,360.0f,bb_basics.g_LIGHTBLEND,0,800,null);
			Particles.createParticle(bb_functions.g_Rand(0.0f,3.0f),t_xx+bb_functions.g_Rand(-15.0f,15.0f),t_yy+bb_functions.g_Rand(-15.0f,15.0f),t_xx+bb_functions.g_Rand(-15.0f,15.0f),t_yy+bb_functions.g_Rand(-15.0f,15.0f),t_xx+bb_functions.g_Rand(-15.0f,15.0f),t_yy+bb_functions.g_Rand(-15.0f,15.0f),GuiHelpers.createRgb(t_ka,0,t_ka),1.0f,0.0f,0.5f,1.5f,0.0f,360.0f,bb_basics.g_LIGHTBLEND,0,800,null);
			Particles.createParticle(bb_functions.g_Rand(0.0f,3.0f),t_xx,t_yy,t_xx,t_yy,t_xx,t_yy,GuiHelpers.createRgb(255,255,255),1.0f,0.0f,0.5f,1.5f,0.0f,360.0f,bb_basics.g_LIGHTBLEND,0,800,null);
		}
		return 0;
	}
	/**
	 * Holds play for 3 s in WAIT-FOR-CAPTION.
	 */
	public final int p_waitForCaption(){
		this.p_SetState("WAIT-FOR-CAPTION");
		this.waitingTime=bb_functions.g_MilliSecs()+3000;
		return 0;
	}
	public final int p__update_STATE_wait_for_caption1(){
		this.p_waitForCaption();
		return 0;
	}
	/**
	 * Any state name not listed does nothing here.
	 */
	public final int p__updateState(){
		String t_1=this.m_state;
		if(t_1.compareTo("BEGIN")==0){
			this.p__update_STATE_begin();
		}else{
			if(t_1.compareTo("NORMAL")==0){
				this.p__update_STATE_normal();
			}else{
				if(t_1.compareTo("END")==0){
					this.p__update_STATE_end();
				}else{
					if(t_1.compareTo("PERFECT")==0){
						this.p__update_STATE_perfect();
					}else{
						if(t_1.compareTo("PERFECT-2")==0){
							this.p__update_STATE_perfect2();
						}else{
							if(t_1.compareTo("PERFECT-3")==0){
								this.p__update_STATE_perfect3();
							}else{
								if(t_1.compareTo("CAPTION")==0){
									this.p__update_STATE_caption();
								}else{
									if(t_1.compareTo("WAIT-FOR-CAPTION")==0){
										this.p__update_STATE_wait_for_caption();
									}else{
										if(t_1.compareTo("WAIT-FOR-CAPTION1")==0){
											this.p__update_STATE_wait_for_caption1();
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p__updateLevelBackground(){
		if(level.background!=null){
			level.background.p_update();
		}
		return 0;
	}
	public final int p_checkMagicCardsAwards(){
		TAward.checkMagicCards3(this);
		TAward.checkMagicCards2(this);
		TAward.checkMagicCards1(this);
		return 0;
	}
	public final int p_waitForCaption1(){
		this.p_SetState("WAIT-FOR-CAPTION1");
		return 0;
	}
	/**
	 * Position of the bulb that currently shows the multiplier text.
	 */
	public final Dimensions p_getComboDim(){
		return GuiHelpers.createSimpleDim((int)(this.bulbX[this.numerBulb]),(int)(this.bulbY[this.numerBulb]));
	}
	/**
	 * Starts the cash panel shake. eCount 2 gives two swings, with a white burst at the panel.
	 */
	public final int p_zatrzas(){
		this.trzas=0.0f;
		this.dTrzas=1.0f;
		this.eCount=2;
		this.dPosA=1.0f;
		Particles.createBoom(GuiHelpers.createRgb(255,255,255),512,74,2.0f,0);
		return 0;
	}
	/**
	 * endA pulses while the deck has cards; an empty deck eases it to 0.
	 */
	public final int p__updateEndA(){
		if(level.m_deck.p_Count()==0){
			this.dEndA=0.0f;
		}else{
			if(this.endA==this.dEndA){
				if(this.dEndA==1.0f){
					this.dEndA=0.0f;
				}else{
					this.dEndA=1.0f;
				}
			}
		}
		if(this.endA<this.dEndA) {
			this.endA+=GuiHelpers.g_delta*0.05f;
			if(this.endA>this.dEndA){
				this.endA=this.dEndA;
			}
		}
		if(this.endA>this.dEndA) {
			this.endA-=GuiHelpers.g_delta*0.05f;
			if(this.endA<this.dEndA){
				this.endA=this.dEndA;
			}
		}
		return 0;
	}
	/**
	 * The drive meter fades in at 0.05 per delta and out more slowly at 0.04.
	 */
	public final int p__updateComboAlpha(){
		if(level.m_driveN!=0){
			this.dComboA=1.0f;
		}else{
			this.dComboA=0.0f;
		}
		if(this.comboA<this.dComboA) {
			this.comboA+=0.05f*GuiHelpers.g_delta;
			if(this.comboA>this.dComboA){
				this.comboA=this.dComboA;
			}
		}
		if(this.comboA>this.dComboA) {
			this.comboA-=0.04f*GuiHelpers.g_delta;
			if(this.comboA<this.dComboA){
				this.comboA=this.dComboA;
			}
		}
		return 0;
	}
	/**
	 * Undo shows only with undos left and events to undo. Its x slides from 77 to 182 as undoA
	 * goes from 0 to 1. This method also eases the end-hand alpha.
	 */
	public final int p__updateUndo(){
		this.go.m__txt=this.txtUndo+" x"+String.valueOf(GameGlobals.g_profileManager.m_profile.undos);
		if(GameGlobals.g_profileManager.m_profile.undos!=0){
			this.dUndoA=1.0f;
		}else{
			this.dUndoA=0.0f;
		}
		if(bb_T_Zdarzenie.g_listaZdarzen.p_Count()==0){
			this.dUndoA=0.0f;
		}
		if(this.undoA<this.dUndoA) {
			this.undoA+=GuiHelpers.g_delta*0.05f;
			if(this.undoA>this.dUndoA){
				this.undoA=this.dUndoA;
			}
		}
		if(this.undoA>this.dUndoA) {
			this.undoA-=GuiHelpers.g_delta*0.05f;
			if(this.undoA<this.dUndoA){
				this.undoA=this.dUndoA;
			}
		}
		if(this.dUndoA==0.0f){
			this.go.p_setState2(1,0);
		}
		if(this.undoA==0.0f){
			this.go.p_setState2(1,0);
		}else{
			this.go.p_setState2(1,1);
		}
		this.go.m_dim.m_x=7.0f+70.0f+this.undoA*105.0f;
		this.go.countDims();
		if(this.endHandA<this.dEndHandA) {
			this.endHandA+=GuiHelpers.g_delta*0.05f;
			if(this.endHandA>this.dEndHandA){
				this.endHandA=this.dEndHandA;
			}
		}
		if(this.endHandA>this.dEndHandA) {
			this.endHandA-=GuiHelpers.g_delta*0.05f;
			if(this.endHandA<this.dEndHandA){
				this.endHandA=this.dEndHandA;
			}
		}
		return 0;
	}
	/**
	 * The deck help glow pulses only while no board card is playable, and fades out while one is.
	 */
	public final int p__updateDeckHelpA(){
		if(this.goodCards.p_Count()!=0){
			this.dDeckHelpA=0.0f;
		}else{
			if(this.deckHelpA==this.dDeckHelpA){
				if(this.dDeckHelpA==1.0f){
					this.dDeckHelpA=0.0f;
				}else{
					this.dDeckHelpA=1.0f;
				}
			}
		}
		if(this.deckHelpA<this.dDeckHelpA) {
			this.deckHelpA+=GuiHelpers.g_delta*0.05f;
			if(this.deckHelpA>this.dDeckHelpA){
				this.deckHelpA=this.dDeckHelpA;
			}
		}
		if(this.deckHelpA>this.dDeckHelpA) {
			this.deckHelpA-=GuiHelpers.g_delta*0.05f;
			if(this.deckHelpA<this.dDeckHelpA){
				this.deckHelpA=this.dDeckHelpA;
			}
		}
		return 0;
	}
	/**
	 * Matches the GUI alpha to the screen's and eases endCAlpha. When endCAlpha falls to a lower
	 * target the next deck card is drawn, which is how hiding the end-drive button leads to the
	 * draw.
	 */
	public final int p__updateGUI(){
		c_TGuiObject t_go=null;
		c_Enumerator24 t_=m_gui.m__listaObiektow.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_go=t_.p_NextObject();
			t_go.m__alpha=m_alpha;
			t_go.m__dAlpha=m_alpha;
		}
		m_gui.p_update();
		if(this.endCAlpha<this.dEndCAlpha) {
			this.endCAlpha+=GuiHelpers.g_delta*0.1f;
			if(this.endCAlpha>this.dEndCAlpha){
				this.endCAlpha=this.dEndCAlpha;
			}
		}
		if(this.endCAlpha>this.dEndCAlpha) {
			this.endCAlpha-=GuiHelpers.g_delta*0.1f;
			if(this.endCAlpha<this.dEndCAlpha){
				this.endCAlpha=this.dEndCAlpha;
				if(level.m_deck.p_Count()!=0){
					this.p_addDeckCard();
				}
			}
		}
		return 0;
	}
	/**
	 * Sets the targets for the four multiplier bulbs, picks the bulb that shows the number, and
	 * eases the small bulbs.
	 */
	public final int p__updateBulbA(){
		int t_numer=0;
		boolean t_falseNext=false;
		for(int t_i=0;t_i<=3;t_i=t_i+1){
			this.dBulbA[t_i]=0.0f;
			this.dTba[t_i]=0.0f;
			if(!t_falseNext){
				if(t_i==0){
					// Bulb thresholds are counted on driveMN - 1: bulb 0 fills over 0.5, bulb 1
					// over 1, bulb 2 over 1.5, and bulb 3 over 2. The first bulb that is not full
					// stops the chain, and every later bulb targets 0. Example: at 2.2, bulb 0 and
					// bulb 1 are full, bulb 2 targets 0.8, and bulb 3 targets 0.
					if(level.driveMN-1.0f<0.5f){
						this.dBulbA[t_i]=(level.driveMN-1.0f)/0.5f;
						t_falseNext=true;
						if(this.dBulbA[t_i]>1.0f){
							this.dBulbA[t_i]=1.0f;
						}
					}else{
						this.dBulbA[t_i]=1.0f;
					}
				}
				if(t_i==1){
					if(level.driveMN-1.0f<1.0f){
						this.dBulbA[t_i]=level.driveMN-1.0f;
						t_falseNext=true;
						if(this.dBulbA[t_i]>1.0f){
							this.dBulbA[t_i]=1.0f;
						}
					}else{
						this.dBulbA[t_i]=1.0f;
					}
				}
				if(t_i==2){
					if(level.driveMN-1.0f<1.5f){
						this.dBulbA[t_i]=(level.driveMN-1.0f)/1.5f;
						t_falseNext=true;
						if(this.dBulbA[t_i]>1.0f){
							this.dBulbA[t_i]=1.0f;
						}
					}else{
						this.dBulbA[t_i]=1.0f;
					}
				}
				if(t_i==3){
					if(level.driveMN-1.0f<2.0f){
						this.dBulbA[t_i]=(level.driveMN-1.0f)/2.0f;
						if(this.dBulbA[t_i]>1.0f){
							this.dBulbA[t_i]=1.0f;
						}
					}else{
						this.dBulbA[t_i]=1.0f;
					}
				}
			}else{
				this.dBulbA[t_i]=0.0f;
			}
			if(this.bulbA[t_i]<this.dBulbA[t_i]) {
				this.bulbA[t_i]+=GuiHelpers.g_delta*0.01f;
				if(this.bulbA[t_i]>this.dBulbA[t_i]){
					this.bulbA[t_i]=this.dBulbA[t_i];
				}
			}
			if(this.bulbA[t_i]>this.dBulbA[t_i]) {
				this.bulbA[t_i]-=GuiHelpers.g_delta*0.01f;
				if(this.bulbA[t_i]<this.dBulbA[t_i]){
					this.bulbA[t_i]=this.dBulbA[t_i];
				}
			}
			// The text bulb is the highest one whose target is over 0.5, or bulb 0 when there is
			// none.
			if(this.dBulbA[t_i]>0.5f){
				t_numer=t_i;
			}
		}
		this.dTba[t_numer]=1.0f;
		for(int t_i2=0;t_i2<=3;t_i2=t_i2+1){
			if(this.tba[t_i2]<this.dTba[t_i2]) {
				this.tba[t_i2]+=GuiHelpers.g_delta*0.01f;
				if(this.tba[t_i2]>this.dTba[t_i2]){
					this.tba[t_i2]=this.dTba[t_i2];
				}
			}
			if(this.tba[t_i2]>this.dTba[t_i2]) {
				this.tba[t_i2]-=GuiHelpers.g_delta*0.01f;
				if(this.tba[t_i2]<this.dTba[t_i2]){
					this.tba[t_i2]=this.dTba[t_i2];
				}
			}
		}
		// ea pulses on its own for each bulb, flipping its target whenever it is reached.
		for(int t_i3=0;t_i3<=3;t_i3=t_i3+1){
			if(this.ea[t_i3]<this.dea[t_i3]) {
				this.ea[t_i3]+=0.02f*GuiHelpers.g_delta;
				if(this.ea[t_i3]>this.dea[t_i3]){
					this.ea[t_i3]=this.dea[t_i3];
				}
			}
			if(this.ea[t_i3]>this.dea[t_i3]) {
				this.ea[t_i3]-=0.02f*GuiHelpers.g_delta;
				if(this.ea[t_i3]<this.dea[t_i3]){
					this.ea[t_i3]=this.dea[t_i3];
				}
			}
			if(this.dea[t_i3]==this.ea[t_i3]){
				if(this.dea[t_i3]==1.0f){
					this.dea[t_i3]=0.0f;
				}else{
					this.dea[t_i3]=1.0f;
				}
			}
		}
		for(int t_i4=0;t_i4<=19;t_i4=t_i4+1){
			this.dba[t_i4]=0.0f;
			// Each small bulb lights per 0.1 of multiplier above 1. At driveMN 1.35, bulbs 0 to
			// 3 are lit.
			if((level.driveMN-1.0f)*10.0f>(float)(t_i4)){
				this.dba[t_i4]=1.0f;
			}
			if(this.ba[t_i4]<this.dba[t_i4]) {
				this.ba[t_i4]+=GuiHelpers.g_delta*0.01f;
				if(this.ba[t_i4]>this.dba[t_i4]){
					this.ba[t_i4]=this.dba[t_i4];
				}
			}
			if(this.ba[t_i4]>this.dba[t_i4]) {
				this.ba[t_i4]-=GuiHelpers.g_delta*0.01f;
				if(this.ba[t_i4]<this.dba[t_i4]){
					this.ba[t_i4]=this.dba[t_i4];
				}
			}
		}
		this.numerBulb=t_numer;
		return 0;
	}
	/**
	 * The green bulb fills by drive length over 6, capped at 6; for example a drive of 3 gives
	 * 0.5. It rises at 0.01 per delta and falls at 0.04.
	 */
	public final int p__updateGreenBulb(){
		float t_comb=(float)(level.m_driveN);
		if(t_comb>6.0f){
			t_comb=6.0f;
		}
		this.dGreenB=t_comb/6.0f;
		if(this.greenB<this.dGreenB) {
			this.greenB+=0.01f*GuiHelpers.g_delta;
			if(this.greenB>this.dGreenB){
				this.greenB=this.dGreenB;
			}
		}
		if(this.greenB>this.dGreenB) {
			this.greenB-=0.04f*GuiHelpers.g_delta;
			if(this.greenB<this.dGreenB){
				this.greenB=this.dGreenB;
			}
		}
		c_TRotPart.m_updateAll();
		return 0;
	}
	/**
	 * trzas climbs to 1 and back to 0 at 0.3 per delta. Each return to 0 uses up one of eCount,
	 * and while some remain the swing repeats. posA pulses once up to 1 and back. The early
	 * returns skip the rest of this frame's work when a target is reached.
	 */
	public final int p__updateZatrzas(){
		if(this.trzas<this.dTrzas) {
			this.trzas+=GuiHelpers.g_delta*0.3f;
			if(this.trzas>this.dTrzas){
				this.trzas=this.dTrzas;
				this.dTrzas=0.0f;
				return 0;
			}
		}
		if(this.trzas>this.dTrzas) {
			this.trzas-=GuiHelpers.g_delta*0.3f;
			if(this.trzas<this.dTrzas){
				this.trzas=this.dTrzas;
				this.eCount-=1;
				if(this.eCount!=0){
					this.dTrzas=1.0f;
				}
			}
		}
		if(this.posA<this.dPosA) {
			this.posA+=GuiHelpers.g_delta*0.05f;
			if(this.posA>this.dPosA){
				this.posA=this.dPosA;
				this.dPosA=0.0f;
				return 0;
			}
		}
		if(this.posA>this.dPosA) {
			this.posA-=GuiHelpers.g_delta*0.05f;
			if(this.posA<this.dPosA){
				this.posA=this.dPosA;
			}
		}
		return 0;
	}
	public final int p__updateAllAlpha(){
		if(this.allAlpha<this.dAllAlpha) {
			this.allAlpha+=GuiHelpers.g_delta*0.05f;
			if(this.allAlpha>this.dAllAlpha){
				this.allAlpha=this.dAllAlpha;
			}
		}
		if(this.allAlpha>this.dAllAlpha) {
			this.allAlpha-=GuiHelpers.g_delta*0.05f;
			if(this.allAlpha<this.dAllAlpha){
				this.allAlpha=this.dAllAlpha;
			}
		}
		return 0;
	}
	/**
	 * Sets the hover cursor only while a board card is hovered: for a playable card, a hovered
	 * deck card or a hovered sword.
	 */
	public final int p__updateMouseLook(){
		if(this.over!=null){
			if(this.over.m_dOverA==1.0f){
				GameGlobals.g_mouse.p_setCursor("over");
			}
			if(this.deckCardOver!=0){
				GameGlobals.g_mouse.p_setCursor("over");
			}
			if(this.overSword!=null){
				GameGlobals.g_mouse.p_setCursor("over");
			}
		}
		return 0;
	}
	/**
	 * Opens options with this screen as its background and this screen's id as the way back.
	 * m_noPrepare keeps the level intact on return.
	 */
	public final int p_goMenu(){
		GameGlobals.g_options.m_ekran=this;
		GameGlobals.g_options.m_dokad=String.valueOf(this.m_id);
		this.m__exit=1;
		this.m_noPrepare=1;
		this.m_wynik=9;
		return 0;
	}
	/**
	 * State logic runs first, then the moving objects, then the eased values, so drawing sees this
	 * frame's targets. It returns m_wynik when exit is set or the fade is complete, and 0
	 * otherwise.
	 */
	@Override
	public final int p_update(){
		this.p__updateState();
		this.p__updateLevelBackground();
		FlyingCardFunctions.updateFlyingCards();
		EmitterManager.updateEmitters(null);
		Particles.updateParticles(null);
		bb_T_Captions.g__updateCaptions(null);
		bb_T_Resource.g__updateFlyingRes();
		this.p__updateEndA();
		this.p__updateComboAlpha();
		this.p__updateFade();
		this.p__updateAlpha();
		this.p__updateUndo();
		this.p__updateDeckHelpA();
		this.p__updateGUI();
		this.p__updateBulbA();
		this.p__updateGreenBulb();
		bb_T_Tutorial.g__updateTutorial(this);
		this.p__updateZatrzas();
		this.p__updateAllAlpha();
		this.p__updateMouseLook();
		// In cheats mode, set keys and screen corners clear the board or deck, reload the state
		// files, toggle particles, add drive steps, undo, give every magic card, add points or
		// force the level end.
		if(GameGlobals.g_cheatsMode!=0){
			if(bb_input.g_KeyHit(80)!=0){
				level.cards=new c_List7().m_List_new();
				level.m_deck.p_Clear();
			}
			if(bb_input.g_KeyHit(75)!=0){
				level.m_deck.p_Clear();
			}
			if(bb_input.g_KeyHit(79)!=0){
				bb_specFiles.g_loadStateFiles();
			}
			if(bb_input.g_KeyHit(81)!=0){
				if(GameGlobals.g_particleOn!=0){
					GameGlobals.g_particleOn=0;
				}else{
					GameGlobals.g_particleOn=1;
				}
			}
			if(bb_input.g_KeyHit(68)!=0){
				this.p_LongDrive_add();
			}
			if(bb_input.g_KeyHit(90)!=0){
				bb_T_Zdarzenie.g_cofnij2();
			}
			if(bb_input.g_KeyHit(77)!=0){
				GameGlobals.g_profileManager.m_profile.giveAllMagicCards();
			}
			if(bb_input.g_KeyHit(87)!=0){
				level.cards=new c_List7().m_List_new();
				level.m_score+=20000.0f;
				this.p_END_LEVEL();
			}
			if(GameGlobals.g_mouse.m_leftPressed!=0){
				if(GameGlobals.g_mouse.m_x<50 && GameGlobals.g_mouse.m_y<50){
					level.cards.p_Clear();
				}
				if(GameGlobals.g_mouse.m_x>974 && GameGlobals.g_mouse.m_y<50){
					this.p_LongDrive_add();
				}
				if(GameGlobals.g_mouse.m_x>974 && GameGlobals.g_mouse.m_y>718){
					GameGlobals.g_profileManager.m_profile.wonScore+=50000;
				}
			}
		}
		if(this.m_gui.p_clickedItem("UNDO")!=0){
			bb_T_Zdarzenie.g_cofnij();
		}
		if(this.m_gui.p_clickedItem("MENU")!=0){
			this.p_goMenu();
		}
		if((this.m_fade==1.0f && this.m_dFade==1.0f) || this.m__exit!=0){
			return this.m_wynik;
		}
		return 0;
	}
	/**
	 * Owning HINT turns on the hints and resets the deck help glow.
	 */
	public final int p__prepareRunes(){
		if(GameGlobals.g_profileManager.m_profile.getMyItem("HINT")!=0){
			this.runesOfAvalon=1;
			this.dDeckHelpA=0.0f;
			this.deckHelpA=0.0f;
		}else{
			this.runesOfAvalon=0;
		}
		return 0;
	}
	/**
	 * Intro 1: each card slides in from x -200 at a random height, 20 ms after the one before it.
	 * Card id 105 is turned face up, and all frame and start alphas are reset.
	 */
	public final int p__prepareBegin_1(){
		int t_t=0;
		TCard t_c=null;
		c_Enumerator4 t_=level.cards.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_c=t_.p_NextObject();
			t_c.m_specFrameAlpha[0]=0.0f;
			t_c.m_specFrameAlpha[1]=0.0f;
			t_c.m_specFrameAlpha[2]=0.0f;
			t_c.m_specFrameAlpha[3]=0.0f;
			t_c.m_specFrameAlpha[4]=0.0f;
			t_c.m_specFrameAlpha[5]=0.0f;
			t_c.m_specFrameAlpha[6]=0.0f;
			t_c.m_specFrameAlpha[7]=0.0f;
			t_c.m_specFrameAlpha[8]=0.0f;
			t_c.m_startA=0.0f;
			float t_x1=-200.0f;
			float t_y1=bb_functions.g_Rand(-100.0f,868.0f);
			float t_x2=t_c.m_x;
			float t_y2=t_c.m_y;
			if(t_c.m_cd.id==105){
				t_c.m_side=1;
			}
			t_c.m_waterFrame=0.0f;
			t_c.p_moveMe(t_x1,t_y1,t_x2,t_y2,t_t);
			t_t+=20;
		}
		return 0;
	}
	/**
	 * Intro 2: cards drop from a random height between -200 and -120 onto their places.
	 */
	public final int p__prepareBegin_2(){
		int t_t=0;
		TCard t_c=null;
		c_Enumerator4 t_=level.cards.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_c=t_.p_NextObject();
			t_c.m_specFrameAlpha[0]=0.0f;
			t_c.m_specFrameAlpha[1]=0.0f;
			t_c.m_specFrameAlpha[2]=0.0f;
			t_c.m_specFrameAlpha[3]=0.0f;
			t_c.m_specFrameAlpha[4]=0.0f;
			t_c.m_specFrameAlpha[5]=0.0f;
			t_c.m_specFrameAlpha[6]=0.0f;
			t_c.m_specFrameAlpha[7]=0.0f;
			t_c.m_specFrameAlpha[8]=0.0f;
			t_c.m_startA=0.0f;
			float t_x1=t_c.m_x;
			float t_y1=bb_functions.g_Rand(-120.0f,-200.0f);
			float t_x2=t_c.m_x;
			float t_y2=t_c.m_y;
			if(t_c.m_cd.id==105){
				t_c.m_side=1;
			}
			t_c.m_waterFrame=0.0f;
			t_c.p_moveMe1(t_x1,t_y1,t_x2,t_y2,t_t);
			t_t+=20;
		}
		return 0;
	}
	/**
	 * Intro 3: cards rise from below the screen, from the left for the left half and from the
	 * right otherwise, with offsets of half their coordinates. Example: a card at (300,200) starts
	 * at (-150,868).
	 */
	public final int p__prepareBegin_3(){
		int t_t=0;
		TCard t_c=null;
		c_Enumerator4 t_=level.cards.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_c=t_.p_NextObject();
			t_c.m_specFrameAlpha[0]=0.0f;
			t_c.m_specFrameAlpha[1]=0.0f;
			t_c.m_specFrameAlpha[2]=0.0f;
			t_c.m_specFrameAlpha[3]=0.0f;
			t_c.m_specFrameAlpha[4]=0.0f;
			t_c.m_specFrameAlpha[5]=0.0f;
			t_c.m_specFrameAlpha[6]=0.0f;
			t_c.m_specFrameAlpha[7]=0.0f;
			t_c.m_specFrameAlpha[8]=0.0f;
			t_c.m_startA=0.0f;
			float t_x1;
			float t_y1;
			float t_x2;
			float t_y2=0.0f;
			t_x1=t_c.m_x;
			t_y1=t_c.m_y;
			t_x2=t_c.m_x;
			t_y2=t_c.m_y;
			if(t_c.m_x<=512.0f){
				t_x1=-t_c.m_x/2.0f;
				t_y1=768.0f+t_c.m_y/2.0f;
			}else{
				t_x1=1024.0f+t_c.m_x/2.0f;
				t_y1=768.0f+t_c.m_y/2.0f;
			}
			if(t_c.m_cd.id==105){
				t_c.m_side=1;
			}
			t_c.m_waterFrame=0.0f;
			t_c.p_moveMe1(t_x1,t_y1,t_x2,t_y2,t_t);
			t_t+=20;
		}
		return 0;
	}
	/**
	 * Creates both flying lists fresh, which every FlyingCardFunctions call needs, then picks one
	 * of the three intros at random.
	 */
	public final int p__prepareBegin(){
		FlyingCardFunctions.flyingCards=new c_List16().m_List_new();
		FlyingCardFunctions.g_flyingToSpotCards=new c_List16().m_List_new();
		level.p_CHECK_Cover(true);
		int t_2=bb_functions.g_Rand(1.0f,3.0f);
		if(t_2==1){
			this.p__prepareBegin_1();
		}else{
			if(t_2==2){
				this.p__prepareBegin_2();
			}else{
				if(t_2==3){
					this.p__prepareBegin_3();
				}
			}
		}
		return 0;
	}
	/**
	 * Resets the state to BEGIN, fades in from black, clears the undo events, plays the level
	 * sound (at least 1) and marks the profile as in this screen, id 26. actStage must be set
	 * before LevelEndScreen.getObjectivesTab runs, because that method reads it.
	 */
	public final int p__prepareSelf(){
		this.p_SetState("begin");
		this.m__exit=0;
		this.m_fade=1.0f;
		this.m_dFade=0.0f;
		this.allAlpha=1.0f;
		this.dAllAlpha=1.0f;
		this.dEndCAlpha=0.0f;
		this.endCAlpha=0.0f;
		this.secondTime=bb_functions.g_MilliSecs()+1000;
		bb_T_Zdarzenie.g_listaZdarzen=new c_List18().m_List_new();
		GameGlobals.g_profileManager.m_profile.where=26;
		this.m_alpha=0.0f;
		this.deckHelpA=0.0f;
		this.endA=0.0f;
		this.dEndA=0.0f;
		this.dDeckHelpA=0.0f;
		this.m_dAlpha=0.0f;
		this.deckAlpha=0.0f;
		this.dDeckAlpha=0.0f;
		this.byloPlay=0;
		GameGlobals.g_globalSnd.p_playMySound("cards-move");
		if(level.soundId<1){
			level.soundId=1;
		}
		GameGlobals.g_globalSnd.playLevelSound(level.soundId);
		GameGlobals.g_profileManager.m_profile.stage=GameGlobals.g_levelManager.getStageById(GameGlobals.g_profileManager.m_profile.stageId);
		if(GameGlobals.g_profileManager.m_profile.getMyItem("LICZNIK")!=0){
			this.deckHolder=this.guiDeckHolder[0];
		}else{
			this.deckHolder=null;
		}
		this.p__prepareRunes();
		for(int t_i=0;t_i<=3;t_i=t_i+1){
			this.ea[t_i]=bb_random.g_Rnd2(0.0f,1.0f);
			this.dea[t_i]=bb_functions.g_Rand(0.0f,1.0f);
		}
		if(GameGlobals.g_profileManager.m_profile.mode.compareTo("PACK")==0){
			this.actStage=GameGlobals.g_levelManager.getPackStage(GameGlobals.g_profileManager.m_profile.packStageId);
		}else{
			this.actStage=GameGlobals.g_levelManager.getStageById(GameGlobals.g_profileManager.m_profile.stageId);
		}
		this.objectiveAchieved=GameGlobals.g_levelEndScreen.getObjectivesTab();
		this.allStageScores=GameGlobals.g_profileManager.m_profile.getActStageScores();
		this.actStageData=GameGlobals.g_profileManager.m_profile.getActStage();
		return 0;
	}
	/**
	 * Particles and captions are reset on every entry. The level setup runs only when m_noPrepare
	 * is 0, so returns from menus keep play as it was. An empty spot draws its first card from the
	 * deck before the state is set.
	 */
	@Override
	public final int p_prepare(){
		this.m__exit=0;
		this.p__prepareRunes();
		Particles.particlesList=new c_List20().m_List_new();
		bb_T_Captions.g_captionsList=new c_List32().m_List_new();
		if(this.m_noPrepare==0){
			this.m_wynik=0;
			this.p__prepareBegin();
			if(level.m_spot.p_Count()==0){
				this.p__prepareDeckCard();
			}
			this.p__prepareSelf();
			this.m_mustWaitForRender=1;
		}
		return 0;
	}
}
