/*
 * Loads stage definitions, per-level magic counts and level packs from data files at setup, and
 * answers lookups by id. Main stages and packs share c_TStage and the same file layout; packs add
 * a free flag and take their titles from another text file. getRandomLevel picks a free-play level
 * from the stages the profile has records for. p_setup runs setupStages first because it loads the
 * rune texture that setupLevelPacks reads.
 */
package com.galdatix.als;

class LevelManager extends Screen{
	public LevelManager(){
	}
	c_List8 levelPacks=new c_List8().m_List_new();
	LevelMagicList magics=new LevelMagicList().init();
	c_List8 stages=new c_List8().m_List_new();
	public final LevelManager init(){
		super.m_TEkran_new();
		return this;
	}
	/**
	 * Linear search by id. The first match wins when ids repeat, and null means no pack has that
	 * id.
	 */
	public final c_TStage getPackStage(int sId){
		c_TStage stage=null;
		c_Enumerator5 t=levelPacks.p_ObjectEnumerator();
		while(t.p_HasNext()){
			stage=t.p_NextObject();
			if(stage.m_id==sId){
				return stage;
			}
		}
		return null;
	}
	/**
	 * Returns the entry whose level number equals numer. setupMagics numbers levels from 1 in file
	 * order, and null means no entry matches.
	 */
	public final c_TLevelMagic getMagicData(int numer){
		c_TLevelMagic magic;
		LevelMagicEnumerator t=this.magics.p_ObjectEnumerator();
		while(t.p_HasNext()){
			magic=t.p_NextObject();
			if(magic.m_levelN==numer){
				return magic;
			}
		}
		return null;
	}
	/**
	 * Linear search by id over the main stages; the first match or null.
	 */
	public final c_TStage getStageById(int id){
		c_TStage stage;
		c_Enumerator5 t=this.stages.p_ObjectEnumerator();
		while(t.p_HasNext()){
			stage=t.p_NextObject();
			if(stage.m_id==id){
				return stage;
			}
		}
		return null;
	}
	/**
	 * maxStage is the highest stage id among the profile's records, and at least 1. A stage id
	 * between 1 and maxStage is drawn with g_Rand. When the profile has no record for it, a level
	 * numbered 1 to 10 of stage 1 is used; otherwise a level within that stage's count. The chosen
	 * numbers are stored on the profile, where MainGame builds the title line from them.
	 */
	public final Level getRandomLevel(){
		int maxStage=1;
		StageDataEnumerator t=GameGlobals.g_profileManager.m_profile.stages.p_ObjectEnumerator();
		while(t.p_HasNext()){
			c_TStageData st=t.p_NextObject();
			if(st.id>maxStage){
				maxStage=st.id;
			}
		}
		int r=bb_functions.g_Rand(1.0f,maxStage);
		c_TStageData std=GameGlobals.g_profileManager.m_profile.getStageData(r);
		Level level;
		if(std==null){
			int ln=bb_functions.g_Rand(1.0f,10.0f);
			level=getStageById(1).p_getLevelForFreePlay(ln);
			GameGlobals.g_profileManager.m_profile.freeLevelNumber=ln;
			GameGlobals.g_profileManager.m_profile.freeStageNumber=1;
		}else{
			int ln2=bb_functions.g_Rand(1.0f,getStageById(std.id).levelsUrls.p_Count());
			GameGlobals.g_profileManager.m_profile.freeLevelNumber=ln2;
			GameGlobals.g_profileManager.m_profile.freeStageNumber=std.id;
			level=getStageById(std.id).p_getLevelForFreePlay(ln2);
		}
		return level;
	}
	/**
	 * Reads stages::i stage blocks. Each stageN block gives an id, dim (x,y), a title line, an
	 * image, a rune position, texts (first line, last line, font), an objectives list of (type,
	 * value) pairs and level paths, which get g_bDir in front. The rune patterns are looked up as
	 * run-N and run-N-dark by the loop index, not by the id.
	 */
	public final int setupStages(){
		c_TStage stage;
		c_StringList sList;
		TObjective obj;
		c_TRCMFile file=bb_basics.g_loadRCMFile(GameGlobals.g_bDir+"data/stages.txt");
		c_TTxtFile txtFile=GuiHelpers.g_loadTxtFile(GameGlobals.g_bDir+"txt/#LANG#/stagesNames.txt");
		c_TTxtFile storyTexts=GuiHelpers.g_loadTxtFile(GameGlobals.g_bDir+"txt/#LANG#/storyTexts.txt");
		c_TStage.m_PackedTexture=TPackedTexture.load(GameGlobals.g_bdir2+"gfx/gui/screen-map/runes.png",GameGlobals.g_bdir2+"gfx/gui/screen-map/runes.txt");
		GameGlobals.g_stageScreen.m_nakladka=c_TStage.m_PackedTexture.p_FindPattern("nakladka");
		for(int i=1;i<=file.getFloat("stages::i",0,0);i=i+1){
			stage=new c_TStage().init();
			sList=new c_StringList().m_StringList_new2();
			stage.m_id=(int)file.getFloat("stages::stage"+String.valueOf(i)+"::id",0,0);
			stage.x=(int)file.getFloat("stages::stage"+String.valueOf(i)+"::dim",0,0);
			stage.y=(int)file.getFloat("stages::stage"+String.valueOf(i)+"::dim",1,0);
			stage.m_title=GuiHelpers.g_readTxtData(txtFile,(int)file.getFloat("stages::stage"+String.valueOf(i)+"::title",0,0));
			stage.objectives=new c_List41().m_List_new();
			stage.m_imgUrl=file.getString("stages::stage"+String.valueOf(i)+"::image",0);
			stage.m_rune=c_TStage.m_PackedTexture.p_FindPattern("run-"+String.valueOf(i));
			stage.m_runeGrey=c_TStage.m_PackedTexture.p_FindPattern("run-"+String.valueOf(i)+"-dark");
			stage.m_runeDim=GuiHelpers.createSimpleDim((int)file.getFloat("stages::stage"+String.valueOf(i)+"::rune",0,0),(int)file.getFloat("stages::stage"+String.valueOf(i)+"::rune",1,0));
			stage.fontN=(int)file.getFloat("stages::stage"+String.valueOf(i)+"::texts",2,0);
			// Story lines from index texts[0] to texts[1] inclusive; when the first is above the
			// last, the array is empty.
			for(int n=(int)file.getFloat("stages::stage"+String.valueOf(i)+"::texts",0,0);n<=file.getFloat("stages::stage"+String.valueOf(i)+"::texts",1,0);n=n+1){
				sList.p_AddLast5(GuiHelpers.g_readTxtData(storyTexts,n));
			}
			stage.m_texts=sList.p_ToArray();
			sList.p_Clear();
			for(int o=1;o<=file.getFloat("stages::stage"+String.valueOf(i)+"::objectives::i",0,0);o=o+1){
				obj=new TObjective().m_TObjective_new();
				obj.typ=(int)file.getFloat("stages::stage"+String.valueOf(i)+"::objectives::objective"+String.valueOf(o),0,0);
				obj.value=file.getFloat("stages::stage"+String.valueOf(i)+"::objectives::objective"+String.valueOf(o),1,0);
				stage.objectives.p_AddLast41(obj);
			}
			for(int n2=1;n2<=file.getFloat("stages::stage"+String.valueOf(i)+"::levels::i",0,0);n2=n2+1){
				stage.levelsUrls.p_AddLast5(GameGlobals.g_bDir+file.getString("stages::stage"+String.valueOf(i)+"::levels::level"+String.valueOf(n2),0));
			}
			stages.p_AddLast8(stage);
		}
		return 0;
	}
	/**
	 * Replaces the magic list. Level numbers follow file order from 1, each with the count read
	 * from magics::levelN.
	 */
	public final int setupMagics(){
		c_TLevelMagic lm;
		c_TRCMFile file=bb_basics.g_loadRCMFile(GameGlobals.g_bDir+"data/magics.txt");
		magics=new LevelMagicList().init();
		for(int i=1;i<=file.getFloat("magics::i",0,0);i=i+1){
			lm=new c_TLevelMagic().m_TLevelMagic_new();
			lm.m_levelN=i;
			lm.m_ile=(int)file.getFloat("magics::level"+String.valueOf(i),0,0);
			magics.p_AddLast15(lm);
		}
		return 0;
	}
	/**
	 * Builds into a temporary list and swaps it in at the end, so a repeat call replaces the
	 * packs. It depends on c_TStage.m_PackedTexture already being loaded by setupStages.
	 */
	public final int setupLevelPacks(){
		c_TStage stage;
		c_StringList sList;
		TObjective obj;
		c_TRCMFile file=bb_basics.g_loadRCMFile(GameGlobals.g_bDir+"data/packs.txt");
		c_TTxtFile txtFile=GuiHelpers.g_loadTxtFile(GameGlobals.g_bDir+"txt/#LANG#/moreLevels.txt");
		c_TTxtFile storyTexts=GuiHelpers.g_loadTxtFile(GameGlobals.g_bDir+"txt/#LANG#/storyTexts.txt");
		c_List8 tStages=new c_List8().m_List_new();
		for(int i=1;i<=file.getFloat("stages::i",0,0);i=i+1){
			stage=new c_TStage().init();
			sList=new c_StringList().m_StringList_new2();
			stage.m_id=(int)file.getFloat("stages::stage"+String.valueOf(i)+"::id",0,0);
			stage.x=(int)file.getFloat("stages::stage"+String.valueOf(i)+"::dim",0,0);
			stage.y=(int)file.getFloat("stages::stage"+String.valueOf(i)+"::dim",1,0);
			stage.m_isFree=(int)file.getFloat("stages::stage"+String.valueOf(i)+"::free",0,0);
			stage.m_title=GuiHelpers.g_readTxtData(txtFile,(int)file.getFloat("stages::stage"+String.valueOf(i)+"::title",0,0));
			stage.objectives=new c_List41().m_List_new();
			stage.m_imgUrl=file.getString("stages::stage"+String.valueOf(i)+"::image",0);
			stage.m_rune=c_TStage.m_PackedTexture.p_FindPattern("run-"+String.valueOf(i));
			stage.m_runeGrey=c_TStage.m_PackedTexture.p_FindPattern("run-"+String.valueOf(i)+"-dark");
			stage.m_runeDim=GuiHelpers.createSimpleDim((int)file.getFloat("stages::stage"+String.valueOf(i)+"::rune",0,0),(int)file.getFloat("stages::stage"+String.valueOf(i)+"::rune",1,0));
			stage.fontN=(int)file.getFloat("stages::stage"+String.valueOf(i)+"::texts",2,0);
			for(int n=(int)file.getFloat("stages::stage"+String.valueOf(i)+"::texts",0,0);n<=file.getFloat("stages::stage"+String.valueOf(i)+"::texts",1,0);n=n+1){
				sList.p_AddLast5(GuiHelpers.g_readTxtData(storyTexts,n));
			}
			stage.m_texts=sList.p_ToArray();
			sList.p_Clear();
			for(int o=1;o<=file.getFloat("stages::stage"+String.valueOf(i)+"::objectives::i",0,0);o=o+1){
				obj=new TObjective().m_TObjective_new();
				obj.typ=(int)file.getFloat("stages::stage"+String.valueOf(i)+"::objectives::objective"+String.valueOf(o),0,0);
				obj.value=file.getFloat("stages::stage"+String.valueOf(i)+"::objectives::objective"+String.valueOf(o),1,0);
				stage.objectives.p_AddLast41(obj);
			}
			for(int n2=1;n2<=file.getFloat("stages::stage"+String.valueOf(i)+"::levels::i",0,0);n2=n2+1){
				stage.levelsUrls.p_AddLast5(GameGlobals.g_bDir+file.getString("stages::stage"+String.valueOf(i)+"::levels::level"+String.valueOf(n2),0));
			}
			tStages.p_AddLast8(stage);
		}
		levelPacks=tStages;
		return 0;
	}
	/**
	 * Order matters: stages load the shared rune texture that packs read.
	 */
	@Override public final int p_setup(){
		setupStages();
		setupMagics();
		setupLevelPacks();
		return 0;
	}
}
