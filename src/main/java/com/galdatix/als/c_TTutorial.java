/*
 * Runs in-game tutorial tips: p_setup loads fonts, GUI, a packed texture and a language-specific
 * config, then builds every Tip with its texts and images into m_tips. While no tip is active,
 * p_update2 passes each tip in the profile's lekcjeTutoriala list to p_checkTip, which tests the
 * screen id, an optional stage and level, and the tip's startAt trigger. A match goes to p_setTip,
 * which makes it m_acttip; from then on p_update2 and p_draw2 forward only to that tip. Fonts,
 * panels and the texture sit in static fields on Tip, so all tips share them, and p_setup must run
 * before any other method here.
 */
package com.galdatix.als;

class c_TTutorial extends Screen{

 /**
  * Holds every tip parsed from the config, in file order; p_setup replaces it with a fresh list on
  * each call.
  */
 c_List22 m_tips = new c_List22().m_List_new();
 TPackedTexture m_tex = null;

 /**
  * Only p_setTip assigns this; while it is non-null, p_update2 checks no new tips and p_setTip
  * ignores further requests.
  */
 Tip m_acttip = null;

 public final c_TTutorial m_TTutorial_new(){
	super.m_TEkran_new();
	return this;
 }

 @Override
 public final int p_setup() {
    int t_i;
    int t_a;
    int t_aImg;
    Tip tip;
    TipText tipT;
    TipImg tipI;
    String t_imgName;
    // Slots 0 to 3 hold the 32, 42, 52 and 62 sizes; being static on Tip, they are shared by every
    // tip.
    Tip.m_font[0] = FontManager.g_myLoadImageFont(GameGlobals.g_bDir + "gfx/fonts/32", 32, 0, 0);
    Tip.m_font[1] = FontManager.g_myLoadImageFont(GameGlobals.g_bDir + "gfx/fonts/42", 42, 0, 0);
    Tip.m_font[2] = FontManager.g_myLoadImageFont(GameGlobals.g_bDir + "gfx/fonts/52", 52, 0, 0);
    Tip.m_font[3] = FontManager.g_myLoadImageFont(GameGlobals.g_bDir + "gfx/fonts/62", 62, 0, 0);
	this.m_gui=GuiHelpers.g_loadgui2(GameGlobals.g_bDir +"gfx/gui/tutorial/tutorial.txt" );
  c_TRCMFile t_file;
  this.m_tex = TPackedTexture.load("gfx/gui/tutorial/tutek-tex.png","gfx/gui/tutorial/tutek-tex.txt");
  // Only panel slots 1 and 2 are filled here.
  Tip.m_panel[1] = this.m_tex.p_FindPattern("panel-2");
  Tip.m_panel[2] = this.m_tex.p_FindPattern("panel-3");
  String t_lang = GameGlobals.g__lang;
  // "jp" and "pl" each pick their own config file and any other language uses the default one; the
  // display strings come separately from the #LANG# text file below.
  if (t_lang.compareTo("jp") == 0) {
    t_file = bb_basics.g_loadRCMFile(GameGlobals.g_bDir + "data/tutorialJP.txt");
  } else if (t_lang.compareTo("pl") == 0) {
    t_file = bb_basics.g_loadRCMFile(GameGlobals.g_bDir + "data/tutorialPL.txt");
  } else {
    t_file = bb_basics.g_loadRCMFile(GameGlobals.g_bDir + "data/tutorial.txt");
  }
  
  // Config entries store line numbers into this file rather than the strings themselves.
  c_TTxtFile t_txtFile = GuiHelpers.g_loadTxtFile(GameGlobals.g_bDir + "txt/#LANG#/tutorial.txt");
  this.m_tips = new c_List22().m_List_new();
  t_i = 1;
  // Tips are numbered 1 to the count in "tutorial::i", and each field sits under
  // "tutorial::tut<i>::<field>", so a count of 0 yields an empty list.
  while (t_i <= (int)t_file.getFloat("tutorial::i", 0, 0)) {
    tip = new Tip().m_Tip_new();
    // The shared static texture is assigned again on each pass, always with the same object.
    Tip.m_tex = this.m_tex;
    tip.m_id = t_file.getString("tutorial::tut" + String.valueOf(t_i) + "::id", 0);
    tip.m_ekran = (int)t_file.getFloat("tutorial::tut" + String.valueOf(t_i) + "::ekran", 0, 0);
    tip.m_nrPanelu = (int)t_file.getFloat("tutorial::tut" + String.valueOf(t_i) + "::panel", 0, 0);
    // The second getFloat argument selects a value within the entry, so dim takes its two sizes
    // from values 0 and 1.
    tip.m_dim = GuiHelpers.createSimpleDim((int)t_file.getFloat("tutorial::tut" + String.valueOf(t_i) + "::dim", 0, 0), (int)t_file.getFloat("tutorial::tut" + String.valueOf(t_i) + "::dim", 1, 0));
    tip.m_nrLevelu = (int)t_file.getFloat("tutorial::tut" + String.valueOf(t_i) + "::level", 0, 0);
    tip.m_nrStageu = (int)t_file.getFloat("tutorial::tut" + String.valueOf(t_i) + "::stage", 0, 0);
    tip.m_blocked = (int)t_file.getFloat("tutorial::tut" + String.valueOf(t_i) + "::blocked", 0, 0);
    tip.m_startAt = t_file.getString("tutorial::tut" + String.valueOf(t_i) + "::startAt", 0);
    t_a = 1;
    // The "texts" entry gives the count, and each "txt<n>" entry packs six values: text line
    // number, font slot, x, y, width and alignment code.
    while (t_a <= (int)t_file.getFloat("tutorial::tut" + String.valueOf(t_i) + "::texts", 0, 0)) {
      tipT = new TipText().m_TipText_new();
      tipT.m_txt = GuiHelpers.g_readTxtData(t_txtFile, (int)t_file.getFloat("tutorial::tut" + String.valueOf(t_i) + "::txt" + String.valueOf(t_a), 0, 0));
      tipT.m_fontN = (int)t_file.getFloat("tutorial::tut" + String.valueOf(t_i) + "::txt" + String.valueOf(t_a), 1, 0);
      tipT.m_x = t_file.getFloat("tutorial::tut" + String.valueOf(t_i) + "::txt" + String.valueOf(t_a), 2, 0);
      tipT.m_y = t_file.getFloat("tutorial::tut" + String.valueOf(t_i) + "::txt" + String.valueOf(t_a), 3, 0);
      tipT.m_width = t_file.getFloat("tutorial::tut" + String.valueOf(t_i) + "::txt" + String.valueOf(t_a), 4, 0);
      // For example an alignment value of 1 becomes "CENTER".
      tipT.m_align = p_readAlign((int)t_file.getFloat("tutorial::tut" + String.valueOf(t_i) + "::txt" + String.valueOf(t_a), 5, 0));
      tip.m_texts.p_AddLast44(tipT);
      t_a = t_a + 1;
    }
    t_aImg = 1;
    while (t_aImg <= (int)t_file.getFloat("tutorial::tut" + String.valueOf(t_i) + "::images", 0, 0)) {
      tipI = new TipImg().m_TipImg_new();
      tipI.m_url = t_file.getString("tutorial::tut" + String.valueOf(t_i) + "::img" + String.valueOf(t_aImg), 0);
      tipI.m_x = t_file.getFloat("tutorial::tut" + String.valueOf(t_i) + "::img" + String.valueOf(t_aImg), 1, 0);
      tipI.m_y = t_file.getFloat("tutorial::tut" + String.valueOf(t_i) + "::img" + String.valueOf(t_aImg), 2, 0);
      t_imgName = tipI.m_url;
      // The texture pattern name is the url with ".png" removed, so "arrow.png" looks up "arrow".
      tipI.m_img = this.m_tex.p_FindPattern(bb_std_lang.replace(t_imgName, ".png", ""));
      tip.m_images.p_AddLast43(tipI);
      t_aImg = t_aImg + 1;
    }
    this.m_tips.p_AddLast22(tip);
    t_i = t_i + 1;
  }
  return 0;
}

/**
 * Maps codes 0 to 3 to alignment names; any other code gives an empty string.
 */
public final String p_readAlign(int t_n){
	switch (t_n) {
		
	case 0: { return "LEFT"; }
	case 1: { return "CENTER"; }
	case 2: { return "RIGHT"; }
	case 3: { return "JUSTIFY"; }
		
	}
	return "";
}

 /**
  * Linear search comparing upper-cased ids, so the match ignores case; the first matching tip wins
  * and null is returned when none matches.
  */
 public final Tip p_getTip(String t_id){
    Tip t_tip=null;
    c_Enumerator16 it = this.m_tips.p_ObjectEnumerator();
    while (it.p_HasNext()) {
      t_tip = it.p_NextObject();
      if(bb_functions.g_Upper(t_tip.m_id).compareTo(bb_functions.g_Upper(t_id))==0){
        return t_tip;
      }
    }
    return null;
 }

 /**
  * Draws nothing unless a tip is active.
  */
 public final int p_draw2(Screen t_ekr){
	if(this.m_acttip!=null){
		m_acttip.p_draw4(t_ekr);
	}
 return 0;}


 public final int p_mainLoop(Screen t_ekr){
	return  0;
	
 }
 
 /**
  * p_setTip acts only while m_acttip is null, so at most one tip is activated per call: the first
  * qualifying one in list order.
  */
 public final int p_update2(Screen t_ekr){
	 
	 if(m_acttip==null){
		 c_Enumerator16 t_ = GameGlobals.g_profileManager.m_profile.lekcjeTutoriala.p_ObjectEnumerator();
		 while(t_.p_HasNext()){
			 Tip t_tip = t_.p_NextObject();
			 this.p_checkTip(t_ekr,t_tip);
		 }
	 }else{
		m_acttip.p_update3(t_ekr);
	 }
 return 0;
}

/**
 * Resets the tip, clears both ON and OFF buttons, and removes the tip from the profile list so it
 * cannot fire again; a tip with id "POMINIETA" stays in the list.
 */
public final int p_setTip(Tip t_tip, Screen t_ekr){
 if(m_acttip==null){
	// Both items come from the tutorial GUI that p_setup loads.
	c_TButton t_bOn = bb_std_lang.as(c_TButton.class, m_gui.getItem("ON"));
	c_TButton t_bOff = bb_std_lang.as(c_TButton.class, m_gui.getItem("OFF"));
	m_acttip = t_tip;
	m_acttip.p_reset();
	t_bOn.p_setState2(0,0);
	t_bOff.p_setState2(0,0);
	if( t_tip.m_id.compareTo("POMINIETA")!=0 ){
		GameGlobals.g_profileManager.m_profile.lekcjeTutoriala.p_Remove9(t_tip);
	}
	
	// A nonzero m_blocked also runs p_mainLoop.
	if(t_tip.m_blocked!=0){
		p_mainLoop(t_ekr);
	}
 }

 return 0;
}

public final int p_checkTip(Screen t_ekr,Tip t_tip){
 // The current screen's id must equal the tip's m_ekran before any trigger is checked.
 if(t_ekr.m_id==t_tip.m_ekran){
	// a tip bound to a stage and level only fires on that exact level
	if(t_tip.m_nrStageu!=0 && t_tip.m_nrLevelu!=0 && (GameGlobals.g_profileManager.m_profile.stageId!=t_tip.m_nrStageu || GameGlobals.g_profileManager.m_profile.levelId!=t_tip.m_nrLevelu)){ return 0; }
	// An unrecognised startAt value never fires, and most triggers also require the current screen
	// to be the main game itself.
	String t_4 = t_tip.m_startAt;
	if(t_4.compareTo("BEGIN")==0){
	   if(t_ekr==GameGlobals.g_mainGame && bb_functions.g_Upper(GameGlobals.g_mainGame.m_state).compareTo("NORMAL")==0 ){
		  this.p_setTip(t_tip,t_ekr);
	   }
	}else if(t_4.compareTo("COMBO")==0){
	   // COMBO skips the state and caption checks and needs m_driveN above 5: 6 fires, 5 does not.
	   if(t_ekr==GameGlobals.g_mainGame && GameGlobals.g_mainGame.level.m_driveN>5 ){
		  this.p_setTip(t_tip,t_ekr);
	   }
	}else if(t_4.compareTo("ROCKS")==0){
	   // ROCKS, ICE, WILD-CARDS and MAGIC-CARDS all require state "NORMAL" in any case, no
	   // captions on screen, and the matching level flag nonzero.
	   if(t_ekr==GameGlobals.g_mainGame && bb_functions.g_Upper(GameGlobals.g_mainGame.m_state).compareTo("NORMAL")==0 && bb_T_Captions.g_captionsList.p_Count()==0 && GameGlobals.g_mainGame.level.jestRocks!=0 ){
		  this.p_setTip(t_tip,t_ekr);
	   }
	}else if(t_4.compareTo("ICE")==0){
	   if(t_ekr==GameGlobals.g_mainGame && bb_functions.g_Upper(GameGlobals.g_mainGame.m_state).compareTo("NORMAL")==0 && bb_T_Captions.g_captionsList.p_Count()==0 && GameGlobals.g_mainGame.level.jestIce!=0 ){
		  this.p_setTip(t_tip,t_ekr);
	   }
	}else if(t_4.compareTo("WILD-CARDS")==0){
	   if(t_ekr==GameGlobals.g_mainGame && bb_functions.g_Upper(GameGlobals.g_mainGame.m_state).compareTo("NORMAL")==0 && bb_T_Captions.g_captionsList.p_Count()==0 && GameGlobals.g_mainGame.level.jestWildCards!=0 ){
		  this.p_setTip(t_tip,t_ekr);
	   }
	}else if(t_4.compareTo("MAGIC-CARDS")==0){
	   if(t_ekr==GameGlobals.g_mainGame && bb_functions.g_Upper(GameGlobals.g_mainGame.m_state).compareTo("NORMAL")==0 && bb_T_Captions.g_captionsList.p_Count()==0 && GameGlobals.g_mainGame.level.m_jestMagic!=0 ){
		  this.p_setTip(t_tip,t_ekr);
	   }
	}else if(t_4.compareTo("POMIN")==0){
	   // POMIN and MAGIC-PICK-UP need only the screen-id match, not the main-game screen.
	   if(GameGlobals.g_mainGame.kartaPominieta!=0){
		  this.p_setTip(t_tip,t_ekr);
	   }
	}else if(t_4.compareTo("MAGIC-PICK-UP")==0){
	   if(GameGlobals.g_profileManager.m_profile.magicCards.p_Count()!=0){
		  this.p_setTip(t_tip,t_ekr);
	   }
	}
 }
 return 0;
}
 
 
}
