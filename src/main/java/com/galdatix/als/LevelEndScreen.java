/*
 * Shows the end-of-level panel over the frozen game view: level score, bonus, multiplier, totals
 * and, in QUEST and PACK modes, a tick row per level and the stage objectives. p_prepare builds
 * everything once per entry, and prepareStats pays the level into the profile. p_update eases the
 * panel and texts, handles the GO, SHOP and CARDS buttons, and returns the chosen m_wynik one
 * frame after exit or a full fade. The objective checks read the active stage's saved data; the
 * variants ending in 2 also count the level that is still running.
 */
package com.galdatix.als;

class LevelEndScreen extends Screen{
    LevelEndScreen() {
    }
//Methods
public final LevelEndScreen init(){
	super.m_TEkran_new();
	return this;
}
TPackedTexture tex=null;
TAngelFont font=null;
/**
 * Panel images as looked up in p_setup: 0 is the frame, 1 the quest footer, 2 the free-play footer
 * and 3 the cover.
 */
TPattern[] img=new TPattern[4];
TPattern lineImg=null,tickOn=null,tickOff=null;
TPattern guiPanelP=null;

/**
 * Bonus for cards left on the board, set by prepareStats and again by the GUI fillers.
 */
int additional=0;
int longestDrive=0;
/**
 * The level's drive multiplier (driveMN), applied to the whole level total.
 */
float longestMultiplier=0;
int scores=0;
int foundMagicCards=0;
int allMagicCards=0;
String time="";
float allStageMultiplier=0;
int allStageDrive=0;
int bonusScore=0;
int totalScore=0;
int allObjectives=0;
int allStageScores=0;
String[] bonusText=bb_std_lang.stringArray(5);

String txtLongestDrive="",txtScores="",txtAdd="",txtLevele="",txtCardsLeft="";
String txtAdditional="";
String txtNotAllObjectives="";

/**
 * Adds up scores over every level record of the active stage. The result is 0 when there is no
 * active stage or it has no levels.
 */
public final int countScores(){
	c_TStageData stage=null;
	int n=0;
	stage=GameGlobals.g_profileManager.m_profile.getActStage();
	if(stage!=null){
		n=0;
		for(LevelDataEnumerator en=stage.levels.objectEnumerator();en.hasNext();){
			c_TLevelData lvl=en.nextObject();
			n=n+lvl.scores;
		}
	}
	return n;
}
/**
 * Objective type 0: the stage score total must reach obj.value. The total is also kept in
 * allStageScores.
 */
public final int checkScore(TObjective obj){
	allStageScores=countScores();
	if(allStageScores>=obj.value){
		return 1;
	}
	return 0;
}
/**
 * Objective type 1: the number of levels finished with no cards left must reach obj.value. With no
 * active stage it fails.
 */
public final int checkPerfects(TObjective obj){
	c_TStageData stage=null;
	int am=0;
	stage=GameGlobals.g_profileManager.m_profile.getActStage();
	if(stage!=null){
		for(LevelDataEnumerator en=stage.levels.objectEnumerator();en.hasNext();){
			c_TLevelData ld=en.nextObject();
			if(ld.cardsLeft==0){
				am++;
			}
		}
		if(am>=obj.value){
			return 1;
		}
	}
	return 0;
}
/**
 * Objective type 2: the stage's stored longest drive must reach obj.value.
 */
public final int checkDrive(TObjective obj){
	c_TStageData stage=null;
	stage=GameGlobals.g_profileManager.m_profile.getActStage();
	if(stage!=null){
		if(stage.longestDrive>=obj.value){
			return 1;
		}
	}
	return 0;
}
/**
 * Objective type 3: the cards left, summed over the stage's levels, must not exceed obj.value. It
 * expects an active stage, because the loop reads it directly.
 */
public final int checkCardsLeft(TObjective obj){
	c_TStageData stage=null;
	int all=0;
	
	stage=GameGlobals.g_profileManager.m_profile.getActStage();
	for(LevelDataEnumerator en=stage.levels.objectEnumerator();en.hasNext();){
		c_TLevelData ld=en.nextObject();
		all=all+ld.cardsLeft;
	}
	if(all<=obj.value){
		return 1;
	}
	return 0;
}
/**
 * Objective templates indexed by objective type, each holding a #VALUE# marker.
 */
String[] txtObjDesc=bb_std_lang.stringArray(4);
String[] txtPerfects=bb_std_lang.stringArray(10);
/**
 * Alpha of the texts and tabs; updateSpec eases it toward dtAlpha.
 */
float tAlpha=0.0f;
/**
 * Left x of the first tab column; columns are 43 px apart.
 */
float tabX=390;
float tabY=200;

/**
 * Builds one objective line. The template for type n is split at #VALUE#, the line is marked won
 * when the check for that type passes, and v is joined between the two parts: a template A#VALUE#B
 * with v 5000 gives A5000B. For type 1 the tail becomes txtPerfects[v-1], so v must lie between 1
 * and 10.
 */
public final c_TObjectiveText createObjText(TObjective obj,int n,int v){
	c_TObjectiveText obt=new c_TObjectiveText().m_TObjectiveText_new();
	String[] tab=bb_functions.g_rozbijTekst(txtObjDesc[n],"#VALUE#","","");
	switch(obj.typ){
	case 0:
		if(checkScore(obj)==1){
			obt.m_win=1;
		}
	break;
	case 1:
		if(checkPerfects(obj)==1){
			obt.m_win=1;
		}
	break;
	case 2:
		if(checkDrive(obj)==1){
			obt.m_win=1;
		}
	break;
	case 3:
		if(checkCardsLeft(obj)==1){
			obt.m_win=1;
		}
	break;
	}
	obt.m_txt=tab[0]+String.valueOf(v)+tab[1];
	if(obj.typ==1){
		obt.m_txt=tab[0]+String.valueOf(v)+txtPerfects[v-1];
	}
	obt.m_value=v;
	return obt;
}

/**
 * Limit of the cards-left objective, 0 when the stage has none; drawTabsInfo shows its counter
 * only when this is not 0.
 */
int cardsObj=0;
/**
 * Rebuilds objectivesList from the current stage, taken from the packs or the main stages
 * according to mode. Only QUEST and PACK get objectives, so in other modes the list stays empty.
 * When several type 3 objectives exist, cardsObj keeps the last one's value.
 */
public final int prepareObjectives(){
	c_TStage stage=null;
	
	if(bb_functions.g_Upper(GameGlobals.g_profileManager.m_profile.mode).compareTo("PACK")==0){
		stage=GameGlobals.g_levelManager.getPackStage(GameGlobals.g_profileManager.m_profile.packStageId);
	}else{
		stage=GameGlobals.g_levelManager.getStageById(GameGlobals.g_profileManager.m_profile.stageId);
	}
	cardsObj=0;
	objectivesList=new c_List40().m_List_new();
	if(bb_functions.g_Upper(GameGlobals.g_profileManager.m_profile.mode).compareTo("QUEST")==0||bb_functions.g_Upper(GameGlobals.g_profileManager.m_profile.mode).compareTo("PACK")==0){
		for(c_Enumerator37 en=stage.objectives.p_ObjectEnumerator();en.hasNext();){
			TObjective objective=en.nextObject();
			objectivesList.addLast(createObjText(objective,objective.typ,(int)objective.value));
			if(objective.typ==3){
				cardsObj=(int)objective.value;
			}
		}
	}
	return 0;		
}

/**
 * Draws the game screen behind the panel, then restores white and alpha blend for the next layer.
 */
public final int drawBack(){
	GameGlobals.g_mainGame.p_draw();
	bb_graphics.g_SetColor(255,255,255);
	bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
	return 0;
}

/**
 * Darkens the view at half the screen alpha with a 3024 by 768 rectangle from x -1000, wider than
 * the screen on both sides, and then sets full alpha and white for the panel.
 */
public final int drawCiemn(){
	bb_graphics.g_SetColor(0,0,0);
	bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
	bb_functions.g_SetScale(1,1);
	bb_functions.g_SetRotation(0);
	bb_graphics.g_SetAlpha(0.5f*m_alpha);
	bb_graphics.g_DrawRect(-1000,
			0,
			(512+1512)-(-1000),
			(256+512)-0);
	bb_graphics.g_SetAlpha(m_alpha);
	bb_graphics.g_SetColor(255,255,255);
	return 0;
}
/**
 * panelS is the panel scale eased toward dPanelS; the GO, SHOP and CARDS buttons respond only once
 * it equals 1.
 */
float panelS=0.7f,dPanelS=1.0f;
float dtAlpha=0.0f;
float animPer=0.0f,dAnimPer=0.0f;
/**
 * QUEST and PACK draw the frame, the quest footer and two divider lines; other modes draw the
 * frame, the free-play footer and the cover piece.
 */
public final int drawPanel(){
	float sc;
	bb_graphics.g_SetAlpha(m_alpha);
	sc = (float) Math.sin(90*m_alpha*bb_std_lang.D2R);
	bb_graphics.g_SetColor(255,255,255);
	bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
	bb_graphics.g_SetAlpha(m_alpha);
	if((GameGlobals.g_profileManager.m_profile.mode.compareTo("QUEST")==0)||GameGlobals.g_profileManager.m_profile.mode.compareTo("PACK")==0){
		img[0].p_Draw(512,312);
		img[1].p_Draw(512,638);
		lineImg.p_Draw(512,425);
		lineImg.p_Draw(512,535);
	}else{
		img[0].p_Draw(512,312);
		img[2].p_Draw(512,638);
		img[3].p_Draw(587,224);
	}
	return 0;
}

/**
 * In QUEST and PACK it draws one tick per saved level, on when that level ended with no cards left
 * and off otherwise, 43 px apart from tabX, and sums the cards left into il. When a cards
 * objective exists, the total and its limit go into the column after the last level, with a dark
 * shadow 2 px down and right. The total is green under the limit, yellow at it and red above it.
 */
public final int drawTabsInfo(){
	int il=0;
	
	if((GameGlobals.g_profileManager.m_profile.mode.compareTo("QUEST")==0)||GameGlobals.g_profileManager.m_profile.mode.compareTo("PACK")==0){
	float ww=43,hh=40;
	c_TStageData stage=GameGlobals.g_profileManager.m_profile.getActStage();
	int i=0;
	bb_functions.g_SetScale(1,1);
	bb_functions.g_SetImageFont(font);
	bb_graphics.g_SetAlpha(tAlpha);
	bb_graphics.g_SetColor(255,255,255);
	for(LevelDataEnumerator en=stage.levels.objectEnumerator();en.hasNext();){
		c_TLevelData ld=en.nextObject();
		float lx=tabX+i*ww,ly=tabY+hh;
		if(ld.cardsLeft==0){
			tickOn.p_Draw((int)lx,(int)ly);
		}else{
			tickOff.p_Draw((int)lx,(int)ly);
		}
		i=i+1;
		il=il+ld.cardsLeft;
	}
	if(cardsObj!=0){
		c_TStage stage2=null;
		if(GameGlobals.g_profileManager.m_profile.mode.compareTo("PACK")==0){//jesli mode pack
			stage2=GameGlobals.g_levelManager.getPackStage(GameGlobals.g_profileManager.m_profile.packStageId);
		}else{
			stage2=GameGlobals.g_levelManager.getStageById(GameGlobals.g_profileManager.m_profile.stageId);
		}
		// The counter column comes after all the stage's level paths, not only the played ones, so
		// it never moves. Example: 5 levels put it at 390 + 5*43 = 605.
		float lx=tabX+stage2.levelsUrls.count()*ww,ly=tabY+hh;
		float xx=lx-bb_functions.g_TextWidth(String.valueOf(il))/2;
		float yy=ly-bb_functions.textHeight(String.valueOf(il))/2;
		bb_graphics.g_SetAlpha(0.5f*tAlpha);
		bb_graphics.g_SetColor(0,0,0);
		bb_functions.g__DrawText(String.valueOf(il),2+xx,2+yy);
		bb_functions.g__DrawText(String.valueOf(cardsObj),2+xx,tabY-bb_functions.textHeight(String.valueOf(cardsObj))/2+2);
		bb_graphics.g_SetAlpha(tAlpha);
		if(il<cardsObj){
			bb_graphics.g_SetColor(0,255,0);
		}else if(il==cardsObj){
			bb_graphics.g_SetColor(255,255,0);
		}else{
			bb_graphics.g_SetColor(255,0,0);
		}
		bb_functions.g__DrawText(String.valueOf(il),xx,yy);
		bb_graphics.g_SetColor(255,255,255);
		bb_functions.g__DrawText(String.valueOf(cardsObj),xx,tabY-bb_functions.textHeight(String.valueOf(cardsObj))/2);
	}
	}
	return 0;
}

/**
 * Draws the level numbers 1 to n over the tick columns and the two row labels right-aligned to the
 * left of tabX.
 */
public final int drawTabs(){
	if((GameGlobals.g_profileManager.m_profile.mode.compareTo("QUEST")==0)||GameGlobals.g_profileManager.m_profile.mode.compareTo("PACK")==0){
	float ww=43,hh=35;
	c_TStage st=null;
	if(GameGlobals.g_profileManager.m_profile.mode.compareTo("PACK")==0){
		st=GameGlobals.g_levelManager.getPackStage(GameGlobals.g_profileManager.m_profile.packStageId);
	}else{
		st=GameGlobals.g_levelManager.getStageById(GameGlobals.g_profileManager.m_profile.stageId);
	}
	bb_functions.g_SetScale(1,1);
	bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
	bb_functions.g_SetRotation(0);
	bb_functions.g_SetImageFont(font);
	bb_graphics.g_SetColor(0,0,0);
	for(int i=0;i<=st.levelsUrls.count()-1;i++){
		bb_graphics.g_SetAlpha(tAlpha);
		float tx=tabX-0+i*ww,ty=tabY-4;
		float xx=tx-bb_functions.g_TextWidth(String.valueOf(i+1))/2;
		float yy=ty-bb_functions.textHeight("A");
		bb_functions.g__DrawText(String.valueOf(i+1),xx,yy+10);
	}
	bb_functions.g_SetImageFont(font);
	float xx=tabX-25-bb_functions.g_TextWidth(txtLevele);
	float yy=tabY-10;
	bb_functions.g__DrawText(txtLevele,xx-15-0,yy-5);
	xx=tabX-25-bb_functions.g_TextWidth(txtCardsLeft);
	yy=tabY+hh-8;
	bb_functions.g__DrawText(txtCardsLeft,xx-15-0,yy-5-3);
	}
	return 0;
}

public final int drawInfo(){
	drawTabsInfo();
	drawTabs();
	return 0;
}

c_List40 objectivesList = new c_List40().m_List_new();

/**
 * Drawn only while not all objectives are met. The block starts lower with fewer lines (460, 445
 * or 430 for one, two or three lines) so it stays centred, and each line moves down by its drawn
 * height plus 10.
 */
public final int drawObjectives(){
	if(allObjectives==0){
	bb_graphics.g_SetColor(0,0,0);
	bb_functions.g_SetScale(1,1);
	bb_graphics.g_SetAlpha(tAlpha);
	bb_functions.g_SetImageFont(font);
	float ox=440,ox2=0;
	float oy=430;
	int count1=objectivesList.count();
	if(count1==1){
		oy=460;
	}else if(count1==2){
		oy=445;
	}else if(count1==3){
		oy=430;
	}
	float lineStep=0;
	for(c_Enumerator36 en=objectivesList.p_ObjectEnumerator();en.hasNext();){
		c_TObjectiveText objDesc2=en.nextObject();
		lineStep=10+objDesc2.p_draw1(ox,oy,tAlpha,ox2);
		oy=oy+lineStep;
	}
	}
	return 0;
}

public final int drawWyniki(){
	bb_functions.g_SetScale(1,1);
	bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
	bb_graphics.g_SetColor(255,255,255);
	bb_functions.g_SetRotation(0);
	bb_graphics.g_SetAlpha(tAlpha);
	return 0;
}

public final int drawGui2(){
	m_gui.p_draw();
	return 0;
}

/**
 * Layer order: game view, shade, panel, tabs, objectives, text state, GUI, tutorial, and the fade
 * last so it covers everything.
 */
@Override
public final int p_draw(){
	drawBack();
	drawCiemn();
	drawPanel();
	drawInfo();
	drawObjectives();
	drawWyniki();
	drawGui2();
	bb_T_Tutorial.g__drawTutorial(this);
	p__drawFade();
	return 0;
}

/**
 * Forces every GUI object's alpha and target to tAlpha, so the buttons appear together with the
 * texts.
 */
@Override
public final int p__updateGui(){
	for(GuiObjectEnumerator en=m_gui.m__listaObiektow.objectEnumerator();en.hasNext();){
		c_TGuiObject go=en.nextObject();
		go.m__alpha=tAlpha;
		go.m__dAlpha=tAlpha;
	}
	m_gui.p_update();
	return 0;
}
int state=0;
/**
 * Returns 1 when every line in objectivesList is won; an empty list also gives 1, so non-quest
 * modes count as done.
 */
public final int checkAllObjectives(){
	boolean all=true;
	for(c_Enumerator36 en=objectivesList.p_ObjectEnumerator();en.hasNext();){
		c_TObjectiveText ot=en.nextObject();
		if(ot.m_win==0){
			all=false;
		}
	}
	if(all==true){
		return 1;
	}
	return 0;
}
/**
 * State 1: once the panel is at full scale the texts start to fade in. When they reach 1 the state
 * moves to 2 and the award checks run. updateState does not call this method in state 2, so the
 * checks run once per entry.
 */
public final int updateStart(){
	if(panelS==1.0f){
		dtAlpha=1.0f;
	}
	if(tAlpha==1.0f){
		state=2;
		TAward.checkApprentice(this);
		TAward.checkJourneyman(this);
		TAward.checkMaster(this);
		TAward.checkPerfect1(this);
		TAward.checkPerfect2(this);
		TAward.checkPerfect3(this);
	}
	return 0;
}
/**
 * State 3: when the texts have gone, the screen alpha target drops to 0 and the panel target
 * shrinks back to 0.7.
 */
public final int updateEnd(){
	if(tAlpha==0){
		m_dAlpha=0;
		dPanelS=0.7f;
	}
	return 0;
}
public final int updateState(){
	switch(state){
		case 1:
			updateStart();
		break;
		case 3:
			updateEnd();
		break;
	}
	return 0;
}
/**
 * Eases panelS toward dPanelS at 0.02 per delta and tAlpha toward dtAlpha at 0.05, clamping at the
 * target. The clamp is what lets the equality tests elsewhere (panelS==1, tAlpha==1) ever become
 * true.
 */
public final int updateSpec(){
	float speed=0.02f;
	float speed2=0.05f;
	if(panelS<dPanelS){
		panelS=panelS+speed*GuiHelpers.g_delta;
		if(panelS>dPanelS){
			panelS=dPanelS;
		}
	}
	if(panelS>dPanelS){
		panelS=panelS-speed*GuiHelpers.g_delta;
		if(panelS<dPanelS){
			panelS=dPanelS;
		}
	}
	if(tAlpha<dtAlpha){
		tAlpha=tAlpha+speed2*GuiHelpers.g_delta;
		if(tAlpha>dtAlpha){
			tAlpha=dtAlpha;
		}
	}
	if(tAlpha>dtAlpha){
		tAlpha=tAlpha-speed2*GuiHelpers.g_delta;
		if(tAlpha<dtAlpha){
			tAlpha=dtAlpha;
		}
	}
	return 0;
}

/**
 * Swings animPer between 0 and 1 at 0.01 per delta, flipping the target whenever it is reached,
 * and tints the SHOP button red from 0 to 175 by it. Example: animPer 0.5 gives red 87.
 */
public final int updateButtonAnim(){
	float sp=0.01f;
	if(animPer==dAnimPer){
		if(dAnimPer==1.0f){
			dAnimPer=0.0f;
		}else{
			dAnimPer=1.0f;
		}
	}
	if(animPer<dAnimPer){
		animPer=animPer+sp*GuiHelpers.g_delta;
		if(animPer>dAnimPer){
			animPer=dAnimPer;
		}
	}
	if(animPer>dAnimPer){
		animPer=animPer-sp*GuiHelpers.g_delta;
		if(animPer<dAnimPer){
			animPer=dAnimPer;
		}
	}
	c_TGuiObject go=m_gui.getItem("SHOP");
	go.m_rgb.m_r=(int)(animPer*175.0f);
	go.m_rgb.m_g=(int)(animPer*0.0f);
	go.m_rgb.m_b=(int)(animPer*0.0f);
	return 0;
}

/**
 * Keeps the game screen behind animating its alpha and green bulb and matches its GUI alpha to it,
 * without calling its p_update.
 */
public final int updateBack(){
	GameGlobals.g_mainGame.p__updateAlpha();
	GameGlobals.g_mainGame.p__updateGreenBulb();
	for(GuiObjectEnumerator en=GameGlobals.g_mainGame.m_gui.m__listaObiektow.objectEnumerator();en.hasNext();){
		c_TGuiObject go=en.nextObject();
		go.m__alpha=GameGlobals.g_mainGame.m_alpha;
		go.m__dAlpha=GameGlobals.g_mainGame.m_alpha;
	}
	return 0;
}

/**
 * FREE-PLAY loads a random level into the game screen and leaves with 4. In other modes, when the
 * current level was the stage's last (levelId + 1 above the level count), the result is 32 if
 * every objective is met; otherwise a retry popup is set up and the result is 33. Earlier levels
 * simply give 32. Example: with 5 levels, levelId 5 is the last, since 6 > 5.
 */
public final int goNext(){
	Level nast=null;
	m_dFade=1.0f;
	c_TStage stage=null;
	if(GameGlobals.g_profileManager.m_profile.mode.compareTo("FREE-PLAY")==0){
		nast=GameGlobals.g_levelManager.getRandomLevel();
		GameGlobals.g_mainGame.p_setLevel(nast);
		GameGlobals.g_mainGame.m_noPrepare=0;
		m_wynik=4;
	}else{
		if(GameGlobals.g_profileManager.m_profile.mode.compareTo("PACK")==0){
			stage=GameGlobals.g_levelManager.getPackStage(GameGlobals.g_profileManager.m_profile.packStageId);
		}else{
			stage=GameGlobals.g_levelManager.getStageById(GameGlobals.g_profileManager.m_profile.stageId);
		}
		if(GameGlobals.g_profileManager.m_profile.levelId+1>stage.levelsUrls.count()){
			if(checkAllObjectives()==1){
				m_wynik=32;
			}else{//nie wykonano wszystkich celow
				// A failed QUEST stage sets the profile's magic cards back to a copy of stageCards
				// and empties the awaiting list, so cards found during the failed stage do not
				// stay.
				loadLevelAgain=1;
				if(GameGlobals.g_profileManager.m_profile.mode.compareTo("QUEST")==0){
					GameGlobals.g_profileManager.m_profile.magicCards=CardManager.copyCardDataList(GameGlobals.g_profileManager.m_profile.stageCards);
					GameGlobals.g_profileManager.m_profile.awaitingMagicCards=new c_List10().m_List_new();
				}
				GameGlobals.g_popup.m_pytanie=2;
				GameGlobals.g_popup.p_setText(txtNotAllObjectives);
				c_TGuiObject go=GameGlobals.g_popup.m_gui.getItem("NO");
				go.p_setState2(0,0);
				// The popup draws this screen behind it. m_noPrepare makes the next p_prepare skip
				// the rebuild, so the level is not paid twice.
				GameGlobals.g_popup.m_ekran=this;
				m_wynik=33;
				m_dFade=0.0f;
				m__exit=1;
				m_noPrepare=1;
			}
		}else{
			m_wynik=32;
		}
	}
	return 0;
}

/**
 * The shop is told to return to 29, this screen's own id, and to draw it as its background.
 * m_noPrepare keeps the shown stats when coming back.
 */
public final int goShop(){
	m__exit=1;
	GameGlobals.g_shop.exitTo=29;
	GameGlobals.g_shop.background=this;
	m_noPrepare=1;
	m_wynik=34;
	return 0;
}

/**
 * Goes to 35, the magic cards screen's id, and tells that screen to return 29. m_noPrepare skips
 * the rebuild on return, and doNotPrepare also skips the objectives check.
 */
public final int goMagicCards(){
	m_wynik=35;
	GameGlobals.g_magicCardsScreen.m_wynik=29;
	doNotPrepare=1;
	m_noPrepare=1;
	m__exit=1;
	return 0;
}

float scorePer=0.5f;
@Override
public final int p_update(){
	int r=0;
	updateState();
	updateSpec();
	p__updateAlpha();
	p__updateFade();
	updateButtonAnim();
	p__updateGui();
	Particles.updateParticles(null);
	EmitterManager.updateEmitters(null);
	updateBack();
	FlyingCardFunctions.updateFlyingCards();
	bb_T_Tutorial.g__updateTutorial(this);
	if(panelS==1.0f){
		if(m_gui.p_clickedItem("GO")!=0){
			goNext();
		}
		if(m_gui.p_clickedItem("SHOP")!=0){
			goShop();
		}
		if(m_gui.p_clickedItem("CARDS")!=0){
			goMagicCards();
		}
	}
	if((m_fade==1.0f&&m_dFade==1.0f)||(m__exit!=0)){
		if(bylEnd!=0){
			bylEnd=0;
			if(m_dFade==1.0f&&Promo.checkNewsletter()!=0){
				GameGlobals.g_newsletter.m_wynik=m_wynik;
				r=304;
			}else{
				r=m_wynik;
			}
		}else{
			bylEnd=1;
		}
	}
	return r;
}

/**
 * Set by goNext when the stage must be replayed; prepareSelf clears it.
 */
int loadLevelAgain=0;
/**
 * When set, the next p_prepare skips prepareCheck once.
 */
int doNotPrepare=0;
/**
 * Delays the returned result by one frame; see p_update.
 */
int bylEnd=0;
/**
 * Resets fades, panel scale and text alpha, enters state 1 and fades the game screen's own alpha
 * target to 0. The shop button shows only in QUEST and PACK.
 */
public final int prepareSelf(){
	m_fade=0.0f;
	m_dFade=0.0f;
	dPanelS=1.0f;
	panelS=0.0f;
	m_alpha=0;
	m_dAlpha=1;
	tAlpha=0.0f;
	dtAlpha=0.0f;
	m__exit=0;
	state=1;
	GameGlobals.g_mainGame.m_dAlpha=0.0f;
	loadLevelAgain=0;
	m_wynik=0;
	for(GuiObjectEnumerator en=m_gui.m__listaObiektow.objectEnumerator();en.hasNext();){
		c_TGuiObject go=en.nextObject();
		go.m__alpha=tAlpha;
		go.m__dAlpha=tAlpha;
	}
	if((GameGlobals.g_profileManager.m_profile.mode.compareTo("QUEST")==0)||GameGlobals.g_profileManager.m_profile.mode.compareTo("PACK")==0){//jesli quest
		c_TGuiObject go=m_gui.getItem("SHOP");
		go.p_setState2(1,1);
	}else{
		c_TGuiObject go=m_gui.getItem("SHOP");
		go.p_setState2(0,0);
	}
	return 0;
}

/**
 * A level is perfect when no card is left on the board.
 */
public final int isPerfect(){
	if(GameGlobals.g_mainGame.level.cards.count()==0){
		return 1;
	}
	return 0;
}

/**
 * With the KASA+5 item the bonus is 5% of the score plus the cards-left bonus, truncated; for
 * example 200 + 150 gives 17. The caption then includes txtAdd; without the item the #ADD# marker
 * is removed.
 */
public final int prepareLevelTotal_QUEST(){
	Text tt=null;
	if(GameGlobals.g_profileManager.m_profile.getMyItem("KASA+5")!=0){
		bonusScore=(int)((additional+scores)*0.05f);
		tt=null;
		tt=bb_std_lang.as(Text.class,m_gui.getItem("QUEST_LEVELTOTAL"));
		tt.m__txt=bb_functions.replace(txtScores,"#ADD#",txtAdd);
	}else{
		c_TGuiObject go=m_gui.getItem("QUEST_LEVELTOTAL");
		go.m__txt=bb_functions.replace(txtScores,"#ADD#","");
	}
	return 0;
}
/**
 * The free-play version of prepareLevelTotal_QUEST, writing into the FREE_LEVELTOTAL caption.
 */
public final int prepareLevelTotal_FREEPLAY(){
	Text tt=null;
	if(GameGlobals.g_profileManager.m_profile.getMyItem("KASA+5")!=0){
		bonusScore=(int)((additional+scores)*0.05f);
		tt=null;
		tt=bb_std_lang.as(Text.class,m_gui.getItem("FREE_LEVELTOTAL"));
		tt.m__txt=bb_functions.replace(txtScores,"#ADD#",txtAdd);
	}else{
		c_TGuiObject go=m_gui.getItem("FREE_LEVELTOTAL");
		go.m__txt=bb_functions.replace(txtScores,"#ADD#","");
	}
	return 0;
}
/**
 * The bonus depends on how many cards are left on the level: 4 gives 50, 3 gives 100, 2 gives 150,
 * 1 gives 250, and none gives 500; five or more leave it at 0. The level total is added to the
 * profile's gold only when ok is not 0.
 */
public final int prepareStats(int ok){
	c_TStageData stage=GameGlobals.g_profileManager.m_profile.getActStage();
	additional=0;
	if(GameGlobals.g_mainGame.level.cards.count()==4){
		additional=50;
	}
	if(GameGlobals.g_mainGame.level.cards.count()==3){
		additional=100;
	}
	if(GameGlobals.g_mainGame.level.cards.count()==2){
		additional=150;
	}
	if(GameGlobals.g_mainGame.level.cards.count()==1){
		additional=250;
	}
	if(isPerfect()==1){
		additional=500;
	}
	
	longestDrive=GameGlobals.g_profileManager.m_profile.longestDrive;
	longestMultiplier=GameGlobals.g_mainGame.level.driveMN;
	scores=(int)(GameGlobals.g_mainGame.level.m_score);
	foundMagicCards=GameGlobals.g_profileManager.m_profile.foundMagicCardsN;
	allMagicCards=GameGlobals.g_profileManager.m_profile.magicCards.count();
	time=bb_functions.g_getTimeString(GameGlobals.g_profileManager.m_profile.time);
	if(stage!=null){
		allStageScores=countScores();
		allStageMultiplier=stage.highestMultiplier;
		allStageDrive=stage.longestDrive;
	}
	// Cleared before the mode-specific call, so bonusScore stays 0 without the item.
	bonusScore=0;
	if((GameGlobals.g_profileManager.m_profile.mode.compareTo("QUEST")==0)||GameGlobals.g_profileManager.m_profile.mode.compareTo("PACK")==0){
		prepareLevelTotal_QUEST();
	}else{
		prepareLevelTotal_FREEPLAY();
	}
	// Example: score 200, bonus 150 and item bonus 17 with multiplier 1.5 give 367 * 1.5 = 550.5,
	// truncated to 550.
	totalScore=(int)((scores+additional+bonusScore)*longestMultiplier);
	// The level and stage records are updated before allStageScores is recounted, so the stage
	// total already includes this level.
	GameGlobals.g_profileManager.m_profile.updateLevelAndStage(totalScore);
	allStageScores=countScores();
	if(ok!=0){
		GameGlobals.g_profileManager.m_profile.wonScore=GameGlobals.g_profileManager.m_profile.wonScore+totalScore;
	}
	GameGlobals.g_profileManager.m_profile.logMagicCardsPicked=foundMagicCards;
	GameGlobals.g_profileManager.m_profile.logScores=totalScore;
	GameGlobals.g_profileManager.m_profile.logLongestDrive=longestDrive;
	GameGlobals.g_profileManager.m_profile.logCardsLeft=GameGlobals.g_mainGame.level.cards.count();
	GameGlobals.g_profileManager.m_profile.logDeckCardsLeft=GameGlobals.g_mainGame.level.m_deck.count();
	GameGlobals.g_profileManager.m_profile.logMultiplier=longestMultiplier;
	GameGlobals.g_profileManager.m_profile.logPlayTime=time;
	// scorePer is the total against five times the level's value, capped at 1.
	float maxC=GameGlobals.g_mainGame.level.countLevelValue()*5;
	scorePer=(float)totalScore/maxC;
	if(scorePer>1.0f){
		scorePer=1.0f;
	}
	return 0;
}

/**
 * Fills the quest value labels. The cards-left bonus is worked out again from the current board,
 * with its caption taken from bonusText. The stage total shown comes from the stored stage score.
 * With every objective met, the done badge replaces the goals.
 */
public final int prepareGuiStats_QUEST(){
	c_TGuiObject[] obj=new c_TGuiObject[4];
	c_TStageData stage=GameGlobals.g_profileManager.m_profile.getActStage();
	allObjectives=checkAllObjectives();
	if(stage!=null){
		allStageScores=stage.scores;
		allStageMultiplier=stage.highestMultiplier;
		allStageDrive=stage.longestDrive;
	}
	if(GameGlobals.g_mainGame.level.cards.count()==4){
		additional=50;
	}
	if(GameGlobals.g_mainGame.level.cards.count()==3){
		additional=100;
	}
	if(GameGlobals.g_mainGame.level.cards.count()==2){
		additional=150;
	}
	if(GameGlobals.g_mainGame.level.cards.count()==1){
		additional=250;
	}
	if(GameGlobals.g_mainGame.level.cards.count()==0){
		additional=500;
	}
	obj[0]=m_gui.getItem(bb_functions.g_Upper("quest_levelScore_value"));
	obj[1]=m_gui.getItem(bb_functions.g_Upper("quest_bonus_value"));
	obj[2]=m_gui.getItem(bb_functions.g_Upper("quest_multiplier_value"));
	obj[0].m__txt=String.valueOf(scores);
	if(GameGlobals.g_mainGame.level.cards.count()==4){
		additional=50;
		obj[1].m__txt=String.valueOf(additional)+" "+bonusText[0];
	}
	if(GameGlobals.g_mainGame.level.cards.count()==3){
		additional=100;
		obj[1].m__txt=String.valueOf(additional)+" "+bonusText[1];
	}
	if(GameGlobals.g_mainGame.level.cards.count()==2){
		additional=150;
		obj[1].m__txt=String.valueOf(additional)+" "+bonusText[2];
	}
	if(GameGlobals.g_mainGame.level.cards.count()==1){
		additional=250;
		obj[1].m__txt=String.valueOf(additional)+" "+bonusText[3];
	}
	if(isPerfect()==1){
		additional=500;
		obj[1].m__txt=String.valueOf(additional)+" "+bonusText[4];
	}
	obj[2].m__txt=bb_functions.g_cutFloat(longestMultiplier);
	obj[0]=m_gui.getItem(bb_functions.g_Upper("quest_levelTotal_value"));
	obj[1]=m_gui.getItem(bb_functions.g_Upper("quest_stageTotal_value"));
	obj[2]=m_gui.getItem(bb_functions.g_Upper("quest_Totalscore_value"));
	obj[0].m__txt=String.valueOf(totalScore);
	obj[1].m__txt=String.valueOf(allStageScores);
	obj[2].m__txt=String.valueOf(GameGlobals.g_profileManager.m_profile.getTotalScore());
	if(allObjectives==1){
		c_TGuiObject go=m_gui.getItem("OBJECTIVESDONE");
		c_TGuiObject go2=m_gui.getItem("GOALS");
		go.p_setState2(1,1);
		go2.p_setState2(0,0);
	}else{
		c_TGuiObject go=m_gui.getItem("OBJECTIVESDONE");
		c_TGuiObject go2=m_gui.getItem("GOALS");
		go.p_setState2(0,0);
		go2.p_setState2(1,1);
	}
	return 0;	
}

/**
 * Fills the free-play labels and hides both objective badges. The bonus label uses this method's
 * own table: 50, 100, 250 and 500 for four to one cards left. With no card left, additional keeps
 * the value set by prepareStats.
 */
public final int prepareGuiStats_FREEPLAY(){
	c_TGuiObject[] obj=new c_TGuiObject[4];
	if(GameGlobals.g_mainGame.level.cards.count()==4){
		additional=50;
	}
	if(GameGlobals.g_mainGame.level.cards.count()==3){
		additional=100;
	}
	if(GameGlobals.g_mainGame.level.cards.count()==2){
		additional=250;
	}
	if(GameGlobals.g_mainGame.level.cards.count()==1){
		additional=500;
	}
	obj[0]=m_gui.getItem(bb_functions.g_Upper("free_levelScore_value"));
	obj[1]=m_gui.getItem(bb_functions.g_Upper("free_bonus_value"));
	obj[2]=m_gui.getItem(bb_functions.g_Upper("free_multiplier_value"));
	obj[0].m__txt=String.valueOf(scores);
	obj[1].m__txt=String.valueOf(additional);
	obj[2].m__txt=bb_functions.g_cutFloat(longestMultiplier);
	obj[0]=m_gui.getItem(bb_functions.g_Upper("free_levelTotal_value"));
	obj[1]=m_gui.getItem(bb_functions.g_Upper("free_multiplierBiggestCombo"));
	obj[2]=m_gui.getItem(bb_functions.g_Upper("free_Totalscore_value"));
	obj[0].m__txt=String.valueOf(totalScore);
	obj[1].m__txt=bb_functions.replace(txtLongestDrive, "#VALUE#", String.valueOf(GameGlobals.g_mainGame.level.longestDrive));
	obj[2].m__txt=String.valueOf(GameGlobals.g_profileManager.m_profile.getTotalScore());
	c_TGuiObject go=m_gui.getItem("OBJECTIVESDONE");
	c_TGuiObject go2=m_gui.getItem("GOALS");
	go.p_setState2(0,0);
	go2.p_setState2(0,0);
	return 0;
}

public final int prepareGuiStats(){
	if((GameGlobals.g_profileManager.m_profile.mode.compareTo("QUEST")==0)||GameGlobals.g_profileManager.m_profile.mode.compareTo("PACK")==0){//jesli quest
		prepareGuiStats_QUEST();
	}else{
		prepareGuiStats_FREEPLAY();
	}
	return 0;
}

public final int prepareQuest_bonusTitles(){
	return 0;
}

public final int prepareFreePlay_bonusTitles(){
	return 0;
}

/**
 * Shows the GUI objects whose id starts with QUEST or FREE to match the mode, hides the others,
 * moves GO to the spot for that mode and shows CARDS only in QUEST and PACK. countDims must follow
 * the move so GO's bounds match its new position.
 */
public final int prepareButtonsCheck(){
	c_TGuiObject go2=null,go4=null,go=null;
	if((GameGlobals.g_profileManager.m_profile.mode.compareTo("QUEST")==0)||GameGlobals.g_profileManager.m_profile.mode.compareTo("PACK")==0){//jesli quest
		go2=m_gui.getItem("GO");
		go=m_gui.getItem("GO");
		go.m_dim.m_y=649-6;
		go.m_dim.m_x=666+41;
		go2.countDims();
		for(GuiObjectEnumerator en=m_gui.m__listaObiektow.objectEnumerator();en.hasNext();){
			c_TGuiObject go3=en.nextObject();
			if(bb_functions.g_Upper(bb_functions.left(go3.id,5)).compareTo("QUEST")==0){
				go3.p_setState2(1,1);
			}else if(bb_functions.g_Upper(bb_functions.left(go3.id,4)).compareTo("FREE")==0){
				go3.p_setState2(0,0);
			}
		}
		go4=m_gui.getItem("CARDS");
		go4.p_setState2(1,1);
	}else{
		go=m_gui.getItem("GO");
		go.m_dim.m_x=682;
		go.m_dim.m_y=650;
		go.countDims();
		for(GuiObjectEnumerator en=m_gui.m__listaObiektow.objectEnumerator();en.hasNext();){
			c_TGuiObject go3=en.nextObject();
			if(bb_functions.g_Upper(bb_functions.left(go3.id,4)).compareTo("FREE")==0){
				go3.p_setState2(1,1);
			}else if(bb_functions.g_Upper(bb_functions.left(go3.id,5)).compareTo("QUEST")==0){
				go3.p_setState2(0,0);
			}
		}
		go4=m_gui.getItem("CARDS");
		go4.p_setState2(0,0);
	}
	if((GameGlobals.g_profileManager.m_profile.mode.compareTo("QUEST")==0)||GameGlobals.g_profileManager.m_profile.mode.compareTo("PACK")==0){//jesli quest
		prepareQuest_bonusTitles();
	}else{
		prepareFreePlay_bonusTitles();
	}
	return 0;
}

/**
 * Unlike prepareObjectives, it marks lines as won from the game screen's objectiveAchieved array
 * instead of checking again, and it numbers them with index.
 */
public final c_List40 p_createObjectivesList(){
	c_List40 objectivesList = new c_List40().m_List_new();
	c_TStage stage=null;
	if(GameGlobals.g_profileManager.m_profile.mode.compareTo("PACK")==0){
		stage=GameGlobals.g_levelManager.getPackStage(GameGlobals.g_profileManager.m_profile.packStageId);
	}else{
		stage=GameGlobals.g_levelManager.getStageById(GameGlobals.g_profileManager.m_profile.stageId);
	}
	int index=0;
	for(c_Enumerator37 en=stage.objectives.p_ObjectEnumerator();en.hasNext();){
		TObjective objective=en.nextObject();
		objectivesList.addLast(createObjText2(objective,objective.typ,(int)objective.value,index));
		index=index+1;
	}
	return objectivesList;
}

/**
 * Adds the running level's score to the saved stage total. The total is kept on the game screen.
 */
public final int checkScore2(TObjective obj){
	GameGlobals.g_mainGame.allStageScores=countScores();
	if(GameGlobals.g_mainGame.allStageScores+GameGlobals.g_mainGame.level.m_score>=obj.value){
		return 1;
	}
	return 0;
}
/**
 * Objective type 1 while the level runs; it counts the same saved perfects as checkPerfects.
 */
public final int checkPerfects2(TObjective obj){
	c_TStageData stage=null;
	int am=0;
	stage=GameGlobals.g_profileManager.m_profile.getActStage();
	if(stage!=null){
		for(LevelDataEnumerator en=stage.levels.objectEnumerator();en.hasNext();){
			c_TLevelData ld=en.nextObject();
			if(ld.cardsLeft==0){
				am++;
			}
		}
		if(am>=obj.value){
			return 1;
		}
	}
	return 0;
}
/**
 * The level's longest drive counts only when no drive is running (m_driveN 0); otherwise the
 * stage's stored record decides.
 */
public final int checkDrive2(TObjective obj){
	c_TStageData stage=null;
	stage=GameGlobals.g_profileManager.m_profile.getActStage();
	
	if(GameGlobals.g_mainGame.level.longestDrive>=obj.value){
		if(GameGlobals.g_mainGame.level.m_driveN==0){
			return 1;
		}
	}
	if(stage!=null){
		if(stage.longestDrive>=obj.value){
			return 1;
		}
	}
	return 0;
}
/**
 * Objective type 3 while the level runs. It expects an active stage and compares the saved cards
 * left with the limit.
 */
public final int checkCardsLeft2(TObjective obj){
	c_TStageData stage=null;
	int all=0;
	
	stage=GameGlobals.g_profileManager.m_profile.getActStage();
	for(LevelDataEnumerator en=stage.levels.objectEnumerator();en.hasNext();){
		c_TLevelData ld=en.nextObject();
		all=all+ld.cardsLeft;
	}
	if(all<=obj.value){
		return 1;
	}
	return 0;
}

// checks the n-th objective of the active stage, counting the running level's result
public final int objectiveAchieved(int n){
	int index=0;
	TObjective ob=null;
	c_TStage stage=null;
	stage=GameGlobals.g_mainGame.actStage;
	for(c_Enumerator37 en=stage.objectives.p_ObjectEnumerator();en.hasNext();){
		ob=en.nextObject();
		if(index==n){
			switch(ob.typ){
			case 0:
				if(checkScore2(ob)==1){
					return 1;
				}
			break;
			case 1:
				if(checkPerfects2(ob)==1){
					return 1;
				}
			break;
			case 2:
				if(checkDrive2(ob)==1){
					return 1;
				}
			break;
			case 3:
				if(checkCardsLeft2(ob)==1){
					return 1;
				}
			break;
			}
		}
		index=index+1;
	}
	return 0;
}

/**
 * Rebuilds objectivesList to learn how many objectives there are, then marks each index that
 * objectiveAchieved reports met. In FREE-PLAY the list is empty, so the array is empty.
 * objectiveAchieved reads g_mainGame.actStage, so that must be set before this call, as
 * MainGame.p__prepareSelf does.
 */
public final int[] getObjectivesTab(){
	prepareObjectives();
	int[] tab=new int[objectivesList.count()];
	for(int i=0;i<=bb_std_lang.length(tab)-1;i++){
		if(objectiveAchieved(i)!=0){
			tab[i]=1;
		}
	}
	return tab;
}

// checks the n-th objective of the active stage against the saved stage data only
public final int objectiveAchieved2(int n){
	int index=0;
	TObjective ob=null;
	c_TStage stage=null;
	stage=GameGlobals.g_mainGame.actStage;
	for(c_Enumerator37 en=stage.objectives.p_ObjectEnumerator();en.hasNext();){
		ob=en.nextObject();
		if(index==n){
			switch(ob.typ){
			case 0:
				if(checkScore(ob)==1){
					return 1;
				}
			break;
			case 1:
				if(checkPerfects(ob)==1){
					return 1;
				}
			break;
			case 2:
				if(checkDrive(ob)==1){
					return 1;
				}
			break;
			case 3:
				if(checkCardsLeft(ob)==1){
					return 1;
				}
			break;
			}
		}
		index=index+1;
	}
	return 0;
}

/**
 * Collects, as strings, the indices of objectives that were not met when the level began
 * (MainGame.objectiveAchieved) but that the saved data meets now. If there are any, it hands them
 * to the objectives-done screen and leaves with 28, setting doNotPrepare so the check does not
 * repeat on return.
 */
public final int prepareCheck(){
	c_StringList list=new c_StringList().m_StringList_new2();
	for(int i=0;i<=bb_std_lang.length(GameGlobals.g_mainGame.objectiveAchieved)-1;i++){
		int achieved=objectiveAchieved2(i);
		if(GameGlobals.g_mainGame.objectiveAchieved[i]==0&&achieved==1){
			list.addLast(String.valueOf(i));
		}
	}
	if(list.count()!=0){
		GameGlobals.g_objectivesDone.p_setMyData(GameGlobals.g_mainGame,list,m_id);
		m__exit=1;
		doNotPrepare=1;
		m_wynik=28;
	}
	return 0;
}

/**
 * m_noPrepare, set by this screen's own exits, makes this call skip the whole rebuild once and
 * clears the flag.
 */
@Override
public final int p_prepare(){
	m__exit=0;
	if(m_noPrepare!=0){
		m_noPrepare=0;
	}else{
	// Coming back from the objectives screen (28) the level was already paid on the first entry.
	int pay=(m_wynik==28?0:1);
	prepareSelf();
	prepareStats(pay);
	prepareObjectives();
	prepareGuiStats();
	prepareButtonsCheck();
	if(doNotPrepare!=0){
		doNotPrepare=0;
	}else{
		prepareCheck();
	}
	}
	return 0;
}
/**
 * Same line text as createObjText, but the won flag comes from MainGame.objectiveAchieved; an
 * index beyond that array leaves the line unwon.
 */
public final c_TObjectiveText createObjText2(TObjective obj,int n,int v,int i){
	c_TObjectiveText obt=new c_TObjectiveText().m_TObjectiveText_new();
	String[] tab=bb_functions.g_rozbijTekst(txtObjDesc[n],"#VALUE#","","");
	obt.m_txt=tab[0]+String.valueOf(v)+tab[1];
	if(bb_std_lang.length(GameGlobals.g_mainGame.objectiveAchieved)>=i+1){
		if(GameGlobals.g_mainGame.objectiveAchieved[i]!=0){
			obt.m_win=1;
		}
	}
	if(obj.typ==1){
		obt.m_txt=tab[0]+String.valueOf(v)+txtPerfects[v-1];
	}
	obt.m_value=v;
	return obt;
}

/**
 * Loads the panel texture, GUI and font, and reads every caption by a fixed line number from the
 * language file; #LANG# in the path is given to g_loadTxtFile as it is.
 */
@Override
public final int p_setup(){
	m_id=29;
	tex = TPackedTexture.load("gfx/gui/screen-endLevel/endLevel-tex.png", "gfx/gui/screen-endLevel/endLevel-tex.txt");
	m_gui=GuiHelpers.g_loadgui2(GameGlobals.g_bDir+"gfx/gui/screen-endLevel/end-level.txt");
	font=FontManager.g_myLoadImageFont(GameGlobals.g_bDir+"gfx/fonts/42",42,0,0);
	img[0]=tex.p_FindPattern("panel-a");
	img[1]=tex.p_FindPattern("panel-end-quest");
	img[2]=tex.p_FindPattern("panel-end-free");
	img[3]=tex.p_FindPattern("panel-cover");
	lineImg=tex.p_FindPattern("line");
	tickOn=tex.p_FindPattern("on");
	tickOff=tex.p_FindPattern("off");
	guiPanelP=tex.p_FindPattern("bok-prawy");
	guiPanelP.p_Set0Handle();
	c_TTxtFile tf=GuiHelpers.g_loadTxtFile(GameGlobals.g_bDir+"txt/#LANG#/levelEndScreen.txt");
	bonusText[0]=GuiHelpers.g_readTxtData(tf,25);
	bonusText[1]=GuiHelpers.g_readTxtData(tf,26);
	bonusText[2]=GuiHelpers.g_readTxtData(tf,27);
	bonusText[3]=GuiHelpers.g_readTxtData(tf,28);
	bonusText[4]=GuiHelpers.g_readTxtData(tf,29);
	txtLongestDrive=GuiHelpers.g_readTxtData(tf,30);
	txtScores=GuiHelpers.g_readTxtData(tf,3);
	txtAdd=GuiHelpers.g_readTxtData(tf,41);
	txtLevele=GuiHelpers.g_readTxtData(tf,1);
	txtCardsLeft=GuiHelpers.g_readTxtData(tf,2);
	txtObjDesc[0]=GuiHelpers.g_readTxtData(tf,12);
	txtObjDesc[1]=GuiHelpers.g_readTxtData(tf,13);
	txtObjDesc[2]=GuiHelpers.g_readTxtData(tf,14);
	txtObjDesc[3]=GuiHelpers.g_readTxtData(tf,15);
	txtAdditional=GuiHelpers.g_readTxtData(tf,16);
	txtNotAllObjectives=GuiHelpers.g_readTxtData(tf,17);
	for(int i=1;i<=10;i++){
		txtPerfects[i-1]=GuiHelpers.g_readTxtData(tf,i+30);
	}
	return 0;
}
}
