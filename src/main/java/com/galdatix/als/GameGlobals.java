/*
 * Holds the game's shared static state and the two routines that set it up. bbInit gives a
 * starting value to each static it touches across many classes. It builds the screen objects, the
 * asset loaders, the shared sound holder and empty object lists, and fixes tuning constants, so
 * other code can reach them through GameGlobals and the other holder classes. bbMain sets the
 * language to "eng", configures ad and expansion-file services through BBMonkeyGame, and creates
 * g_control, which bbInit leaves null.
 */
package com.galdatix.als;

class GameGlobals {
	static String g_bdir2;
	static Loader g_cardsLoader;
	static Loader g_backGroundsLoader;
	static Crypto g_crypto;
	static Loader g_particleLoader;
	static Loader g_swordsLoader;
	static Loader g_resourceLoader;
	static c_TMouse g_mouse;
	/**
	 * After bbInit this refers to the same GlobalSnd object as g_globalSnd, so a change made
	 * through either name is seen through both.
	 */
	static GlobalSnd g_globalsnd2;
	static c_TContinue g_continueGame;
	static PopUp g_popup;
	static int g_particleOn;
	static MagicCardsScreen g_magicCardsScreen;
	static MainMenu g_mainMenu;
	static MainGame g_mainGame;
	static c_TInfoWindow g_infoWindow;
	static Shop g_shop;
	static c_TRefreshWindow g_refreshWindow;
	static Loader g_musicLoader;
	static c_TStageScreen g_stageScreen;
	static ProfileManager g_profileManager;
	static c_TOptions g_options;
	static Story g_story;
	static c_TWaitWindow g_waitWindow;
	static c_TContinue2 g_continueGame2;
	static int g_cheatsMode;
	static EditProfile g_editProfile;
	/**
	 * Prefix that g_loadAwards and g_loadBackGrounds put before their data paths, as in
	 * g_bDir+"data/awards.txt"; the caption, font and award image paths are built without it.
	 */
	static String g_bDir;
	static Loader g_awardsLoader;
	static LoadingScreen g_loadingScreen;
	static c_TTutorial g_tutorial;
	static c_TMoreLevels g_moreLevels;
	static c_TObjectivesDone g_objectivesDone;
	static Loader g_captionsLoader;
	static LevelEndScreen g_levelEndScreen;
	static TNewProfile g_newProfile;
	static c_TObjectivesShow g_objectivesShow;
	static LevelManager g_levelManager;
	static c_TAwardsScreen g_awardsScreen;
	static c_TCredits g_credits;
	static c_TSequelScreen g_sequelScreen;
	static TNewsletter g_newsletter;
	static GlobalSnd g_globalSnd;
	static TOutro g_outro;
	/**
	 * Language folder name that g_setupCaptions puts into the caption asset paths. bbInit clears
	 * it and bbMain sets it to "eng", so captions set up after bbMain load from gfx/captions/eng/.
	 */
	static String g__lang;
	static c_TBuyNow g_buyNow;
	static c_TBuyPop g_buyPop;
	static c_TBuyPopUp g_buyPopUp;
	static Loader g_cyfryLoader;
	static Loader g_soundLoader;
	/**
	 * Runs the startup steps in order: language, then service configuration, then the control
	 * object, which is created last. Returns 0.
	 */
	public static int bbMain(){
		GameGlobals.g__lang="eng";
	
		// Registers the ad-service credentials and expansion-file parameters with the platform
		// layer before any control object exists.
		BBMonkeyGame.ChartboostInit("YOUR_CHARTBOOST_APP_ID","YOUR_CHARTBOOST_APP_SIGNATURE");
		BBMonkeyGame.SetExpansionFile(4,20011670L,"YOUR_GOOGLE_PLAY_LICENSE_KEY");

		// bbInit only ever sets g_control to null, so this is where it first gets an object.
		GameGlobals.g_control=new c_TControl().m_TControl_new();

		return 0;
	}
	/**
	 * Gives each listed static a fresh value, so calling it again replaces the objects it built
	 * instead of reusing them. Lists start empty. Fixed-size pattern and font arrays start with
	 * null slots that the load routines fill later.
	 */
	public static int bbInit(){
		GameGlobals.g__lang="";
		bb_app.g__app=null;
		bb_app.g__delegate=null;
		bb_app.g__game=BBGame.Game();
		GameGlobals.g_control=null;
		bb_graphics.g_device=null;
		bb_graphics.g_context=new c_GraphicsContext().m_GraphicsContext_new();
		c_Image.m_DefaultFlags=0;
		bb_audio.g_device=null;
		bb_input.g_device=null;
		bb_app.g__devWidth=0;
		bb_app.g__devHeight=0;
		bb_app.g__displayModes=new c_DisplayMode[0];
		bb_app.g__desktopMode=null;
		bb_graphics.g_renderDevice=null;
		bb_graphics.g_setColorEnabled=1;
		bb_app.g__updateRate=0;
		DeltaTime.m_DeltaList=null;
		GuiHelpers.deltaTime=new DeltaTime().m_TDeltaTime_new();
		DeltaTime1.m_DeltaList=null;
		Promo.iapProductId=bb_std_lang.emptyStringArray;
		GameGlobals.g_bDir="";
		c_Stack2.m_NIL="";
		bb_basics.g__RCM_number=1;
		bb_basics.g__RCM_string=0;
		Promo.consumableProducts=bb_std_lang.emptyStringArray;
		Promo.store=null;
		TNewsletterHelper.m_instance=null;
		// Screens are built in this sequence, with the asset loaders created among them.
		GameGlobals.g_loadingScreen=new LoadingScreen().init();
		GameGlobals.g_story=new Story().newStory();
		ScreenControl.g_screens=new c_List6().m_List_new();
		GameGlobals.g_mainMenu=new MainMenu().newMainMenu();
		GameGlobals.g_stageScreen=new c_TStageScreen().m_TStageScreen_new();
		GameGlobals.g_levelManager=new LevelManager().init();
		GameGlobals.g_mainGame=new MainGame().m_TMainGame_new();
		GameGlobals.g_tutorial=new c_TTutorial().m_TTutorial_new();
		GameGlobals.g_levelEndScreen=new LevelEndScreen().init();
		GameGlobals.g_objectivesDone=new c_TObjectivesDone().m_TObjectivesDone_new();
		GameGlobals.g_shop=new Shop().init();
		GameGlobals.g_newProfile=new TNewProfile().m_TNewProfile_new();
		// Each loader gets its own number: 23 here and 15 to 22 and 24 further down, so no two
		// loaders share one.
		GameGlobals.g_soundLoader=bb_loaders.g_createLoader(23);
		GameGlobals.g_continueGame=new c_TContinue().m_TContinue_new();
		GameGlobals.g_editProfile=new EditProfile().m_TEditProfile_new();
		GameGlobals.g_outro=new TOutro().init();
		GameGlobals.g_popup=new PopUp().m_TPopUp_new();
		GameGlobals.g_magicCardsScreen=new MagicCardsScreen().init();
		GameGlobals.g_backGroundsLoader=bb_loaders.g_createLoader(15);
		GameGlobals.g_cardsLoader=bb_loaders.g_createLoader(16);
		GameGlobals.g_swordsLoader=bb_loaders.g_createLoader(17);
		GameGlobals.g_resourceLoader=bb_loaders.g_createLoader(18);
		GameGlobals.g_captionsLoader=bb_loaders.g_createLoader(19);
		GameGlobals.g_cyfryLoader=bb_loaders.g_createLoader(20);
		GameGlobals.g_particleLoader=bb_loaders.g_createLoader(21);
		GameGlobals.g_awardsScreen=new c_TAwardsScreen().m_TAwardsScreen_new();
		GameGlobals.g_awardsLoader=bb_loaders.g_createLoader(22);
		GameGlobals.g_credits=new c_TCredits().m_TCredits_new();
		GameGlobals.g_sequelScreen=new c_TSequelScreen().m_TSequelScreen_new();
		GameGlobals.g_buyNow=new c_TBuyNow().m_TBuyNow_new();
		GameGlobals.g_buyPop=new c_TBuyPop().m_TBuyPop_new();
		GameGlobals.g_buyPopUp=new c_TBuyPopUp().m_TBuyPopUp_new();
		GameGlobals.g_musicLoader=bb_loaders.g_createLoader(24);
		GameGlobals.g_continueGame2=new c_TContinue2().m_TContinue2_new();
		GameGlobals.g_moreLevels=new c_TMoreLevels().m_TMoreLevels_new();
		GameGlobals.g_objectivesShow=new c_TObjectivesShow().m_TObjectivesShow_new();
		GameGlobals.g_profileManager=new ProfileManager().m_TProfileManager_new();
		GameGlobals.g_options=new c_TOptions().m_TOptions_new();
		GameGlobals.g_waitWindow=new c_TWaitWindow().m_TWaitWindow_new();
		GameGlobals.g_refreshWindow=new c_TRefreshWindow().m_TRefreshWindow_new();
		GameGlobals.g_infoWindow=new c_TInfoWindow().m_TInfoWindow_new();
		GameGlobals.g_newsletter=new TNewsletter().m_TNewsletter_new();
		TCard.pomWaterX=0.0F;
		bb_T_Background.g_backGrounds=new c_List9().m_List_new();
		// A fixed seed, so random draws follow the same sequence after every bbInit until the seed
		// is changed.
		bb_random.g_Seed=1234;
		CardManager.cardsList=new c_List10().m_List_new();
		CardManager.rsCardsList=new c_List10().m_List_new();
		bb_T_Resource.g_resourceList=new c_List12().m_List_new();
		VirtualDisplay.display=null;
		CardManager.magicCardsList=new c_List10().m_List_new();
		bb_functions.g_col1=null;
		bb_functions.g_col2=null;
		bb_functions.g__pamSX=1.0F;
		bb_functions.g__pamSY=1.0F;
		bb_functions.g__pamROT=0.0F;
		TCard.m_mask=null;
		FlyingCardFunctions.flyingCards=new c_List16().m_List_new();
		GameGlobals.g_globalSnd=new GlobalSnd().create();
		// Aliases the object just created instead of building a second GlobalSnd.
		GameGlobals.g_globalsnd2=GameGlobals.g_globalSnd;
		bb_T_Zdarzenie.g_listaZdarzen=new c_List18().m_List_new();
		// The Sword placement constants are reassigned on every bbInit call, so the next call
		// undoes any change made to them at run time.
		Sword.startRot=254.0F;
		Sword.addRot=2.0F;
		Sword.startOX=920.0F;
		Sword.odlW=694.0F;
		Sword.startOY=1034.0F;
		Sword.odlH=294.0F;
		bb_T_Sword.g_swordsList=new c_List19().m_List_new();
		bb_T_Resource.g_flyingRes=new c_List11().m_List_new();
		c_TMouse.instance=null;
		GameGlobals.g_mouse=new c_TMouse().m_TMouse_new();
		Particles.particlesList=new c_List20().m_List_new();
		bb_basics.g_ALPHABLEND=0;
		GameGlobals.g_particleOn=1;
		bb_basics.g_LIGHTBLEND=1;
		bb_functions.g_collidePoint=null;
		GuiHelpers.g_delta=0.0F;
		GameGlobals.g_crypto=new Crypto().m_TCrypto_new();
		c_Stack4.m_NIL=null;
		TPackedTexture.loaded=new c_StringMap().m_StringMap_new();
		c_TCardData.m_tex1=null;
		c_TCardData.m_tex2=null;
		TCard.m_tex1=null;
		TCard.m_tex2=null;
		// The array sizes set how many patterns each group can hold. Each slot stays null until a
		// load routine assigns it.
		c_TCardData.m_magicOver=new TPattern[2];
		TCard.m_overImg=null;
		TCard.m_snow=null;
		c_TCardData.waterHazard=new TPattern[9];
		TCard.m_specCard=new TPattern[10];
		TCard.m_unlockCard=null;
		c_TCardData.m_magicRevers=null;
		TCard.m_revers=new TPattern[2];
		c_TTxtFile.loaded=new c_List26().m_List_new();
		c_TMyFont.listaFontow=new c_StringMap3().m_StringMap_new();
		TAngelFont.current=null;
		TAngelFont.fontList=new c_StringMap5().m_StringMap_new();
		bb_functions.g__actFont=null;
		bb_functions.g__dirPath="";
		c_TRGMFont.m__fontsList=new c_List31().m_List_new();
		GuiHelpers.buttonClass=0;
		bb_functions.g__standardFont=null;
		GuiHelpers.textClass=3;
		bb_T_Captions.g_captionsList=new c_List32().m_List_new();
		bb_specFiles.g_allFilesList=new c_List33().m_List_new();
		ScreenControl.g_aktScreen=null;
		bb_asyncevent.g__current=null;
		bb_asyncevent.g__sources=new c_Stack5().m_Stack_new();
		c_Stack5.m_NIL=null;
		TAward.queue=new c_List23().m_List_new();
		bb_basics.g_texSwaps=0;
		bb_basics.g_texNames="";
		ScreenControl.g_usedFonts="";
		TAward.image=null;
		// Two slots. g_loadAwards fills index 0 with the font from gfx/fonts/42 and index 1 with
		// the one from gfx/fonts/32.
		TAward.fonts=new TAngelFont[2];
		bb_basics.g_lastTex=null;
		c_Stack3.m_NIL=null;
		bb_T_Shop.g_shopItems=new c_List14().m_List_new();
		bb_T_Awards.g_awardsList=new c_List23().m_List_new();
		StoryTxt.font=new TAngelFont[4];
		c_TGui.m_blokuj=0;
		c_TImgCaption.m_PackedTexture=null;
		Promo.addsTime=-6000000;
		Promo.addsMinTime=180000;
		GameGlobals.g_cheatsMode=0;
		// Copies g_bDir as it stands here, after it was cleared above. Later reassignments of
		// g_bDir do not reach g_bdir2.
		GameGlobals.g_bdir2=GameGlobals.g_bDir;
		c_TStage.m_PackedTexture=null;
		c_TRotPart.m_rotParts=new c_List42().m_List_new();
		// 11 entries, the same as the 11 slots of CyfryFont.img on the next line; CyfryFont2.odl
		// below also has 11.
		CyfryFont.odl=new float[]{16.0F,18.0F,18.0F,16.0F,17.0F,16.0F,16.0F,18.0F,18.0F,18.0F,18.0F};
		CyfryFont.img=new TPattern[11];
		CyfryFont2.odl=new float[]{5.0F,5.0F,5.0F,5.0F,5.0F,5.0F,5.0F,5.0F,5.0F,5.0F,8.0F};
		TCard.m_hp=0.0F;
		TParticle.pattern=new TPattern[0];
		Tip.m_panel=new TPattern[3];
		Tip.m_tex=null;
		Tip.m_font=new TAngelFont[4];
		FlyingCardFunctions.g_flyingToSpotCards=new c_List16().m_List_new();
		bb_T_Zdarzenie.g_cofnijTime=0;
		TCard.m_dhP=0.0F;
		c_TRotPart.m_xc=843.0F;
		c_TRotPart.m_yc=80.0F;
		EmitterManager.emittersList=new c_List45().m_List_new();
		c_TRotPart.m_ww=27.0F;
		c_TRotPart.m_hh=40.0F;
		Promo.NEWSLETTER_FIRST_SHOW_TIME=20;
		Promo.NEWSLETTER_SECOND_SHOW_TIME=10;
		Gold.img=new TPattern[4];
		bb_T_Shop.g_EKRAN_BUYPOP=500;
		// 24 slots. g_setupCaptions fills 0 to 3 and 10 to 17, and the rest stay null.
		c_TImgCaption.m_pattern=new TPattern[24];
		TParticle.packedPattern=null;
		Promo.NEWSLETTER_FREE_GOLD=5000;
		return 0;
	}
	/**
	 * Null after bbInit until bbMain creates it.
	 */
	static c_TControl g_control;
}
