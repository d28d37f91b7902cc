/*
 * Runs the application: it registers every screen, picks the active one, and in each frame passes
 * update and draw calls to it. The active screen's update returns a screen id, and p_OnUpdate
 * passes it to p_SetScreen. p_SetScreen treats some ids as game-flow actions. Each action prepares
 * the profile and the main game, then calls p_SetScreen again with a real screen id. The state
 * lives in ScreenControl.g_aktScreen, the GameGlobals singletons and m_screen, which holds the
 * current id as text. m_waitForRender pauses update logic for a few frames so a new screen can be
 * drawn first.
 */
package com.galdatix.als;

class c_TControl extends c_App{
	/**
	 * Frame-rate tracker set to 60 FPS in p_OnCreate and updated once per rendered frame.
	 */
	DeltaTime1 m_fpsCounter;
	c_Image m_bar;
	String m_versionTxt;
	/**
	 * Set to the current millisecond count whenever screen 13 is selected.
	 */
	int m_timer;
	String m_screen;
	int m_globalPlayTime;
	/**
	 * Frames left before update logic resumes, counted down in p_OnRender.
	 */
	int m_waitForRender;
	/**
	 * Target side-bar alpha chosen in p_OnUpdate; m_barAlpha is fed toward it and used when the
	 * bars are drawn.
	 */
	float m_barDAlpha;
	float m_barAlpha;
	/**
	 * Becomes 1 once the 1024x768 virtual display is set, in whichever of p_OnUpdate or p_OnRender
	 * runs first.
	 */
	int m_vdsSet;
	int m_playTimer;
	/**
	 * When set, p_OnRender draws this screen once in place of the active one, then clears it.
	 */
	Screen m_lastScreen;
	public c_TControl(){
		super();
		m_fpsCounter=(new DeltaTime1()).m_TDeltaTime1_new();
		m_bar=null;
		m_versionTxt="";
		m_timer=0;
		m_screen="";
		m_globalPlayTime=0;
		m_waitForRender=0;
		m_barDAlpha=1.0f;
		m_barAlpha=1.0f;
		m_vdsSet=0;
		m_playTimer=0;
		m_lastScreen=null;
	}
	public final c_TControl m_TControl_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * An empty card list means the level is already finished, so play skips straight to the
	 * profile's next level id; otherwise the saved pack level is loaded and screen 26 is shown.
	 */
	public final int p_Continue_Pack_Game(){
		GameGlobals.g_profileManager.m_profile.m_packLevel.checkWaterX();
		GameGlobals.g_profileManager.m_profile.mode="PACK";
		if(GameGlobals.g_profileManager.m_profile.m_packLevel.cards.p_Count()==0){
			p_SetScreen(GameGlobals.g_profileManager.m_profile.p_getNextLevel());
		}else{
			GameGlobals.g_mainGame.p_setLevel(GameGlobals.g_profileManager.m_profile.m_packLevel);
			GameGlobals.g_mainGame.m_noPrepare=0;
			p_SetScreen(26);
		}
		return 0;
	}
	/**
	 * Frees menu, stage and story memory, then starts a fresh pack list and loads the level.
	 * Main-game textures are set up only when tex is still null.
	 */
	public final int p_Start_New_Pack_Game(){
		GameGlobals.g_mainMenu.p_freeMemory();
		GameGlobals.g_stageScreen.p_freeMemory();
		GameGlobals.g_story.freeMemory();
		GameGlobals.g_profileManager.m_profile.packStages=(new c_List21()).m_List_new();
		GameGlobals.g_profileManager.m_profile.mode="PACK";
		GameGlobals.g_profileManager.m_profile.loadMyLevel();
		if(GameGlobals.g_mainGame.tex==null){
			GameGlobals.g_mainGame.p_setup();
		}
		GameGlobals.g_mainGame.p_setLevel(GameGlobals.g_profileManager.m_profile.m_packLevel);
		GameGlobals.g_mainGame.m_noPrepare=0;
		p_SetScreen(26);
		return 0;
	}
	/**
	 * Unlike p_Continue_Pack_Game, this reloads the pack level only when none is loaded and never
	 * checks whether its cards are used up.
	 */
	public final int p_Continue_Pack_Game2(){
		if(GameGlobals.g_profileManager.m_profile.m_packLevel==null){
			GameGlobals.g_profileManager.m_profile.loadMyLevel();
		}
		if(GameGlobals.g_mainGame.tex==null){
			GameGlobals.g_mainGame.p_setup();
		}
		GameGlobals.g_mainGame.p_setLevel(GameGlobals.g_profileManager.m_profile.m_packLevel);
		GameGlobals.g_mainGame.m_noPrepare=0;
		p_SetScreen(26);
		return 0;
	}
	/**
	 * Resets perfects and quest progress before loading the level, then opens screen 14, the id
	 * given to g_story in p_OnCreate.
	 */
	public final int p_Start_new_game(){
		GameGlobals.g_profileManager.m_profile.mode="QUEST";
		GameGlobals.g_mainMenu.p_freeMemory();
		GameGlobals.g_stageScreen.p_freeMemory();
		GameGlobals.g_story.freeMemory();
		GameGlobals.g_profileManager.m_profile.perfects=0;
		GameGlobals.g_profileManager.m_profile.questStartNew();
		GameGlobals.g_profileManager.m_profile.loadMyLevel();
		if(GameGlobals.g_mainGame.tex==null){
			GameGlobals.g_mainGame.p_setup();
		}
		GameGlobals.g_mainGame.p_setLevel(GameGlobals.g_profileManager.m_profile.questLevel);
		GameGlobals.g_mainGame.m_noPrepare=0;
		p_SetScreen(14);
		return 0;
	}
	public final int p_goFreePlay(){
		GameGlobals.g_mainGame.m_noPrepare=0;
		p_SetScreen(26);
		return 0;
	}
	/**
	 * Captions are cleared before the switch and particles after it. State is saved only once the
	 * next screen has been chosen.
	 */
	public final int p_Get_next_level(){
		if(GameGlobals.g_mainGame.level!=null){
		}
		bb_T_Captions.g_captionsList.p_Clear();
		GameGlobals.g_mainGame.m_noPrepare=0;
		p_SetScreen(GameGlobals.g_profileManager.m_profile.p_getNextLevel());
		Particles.particlesList.p_Clear();
		bb_specFiles.g_saveStateFiles();
		return 0;
	}
	public final int p_Continue_Game(){
		GameGlobals.g_profileManager.m_profile.questLevel.checkWaterX();
		if(GameGlobals.g_profileManager.m_profile.questLevel.cards.p_Count()==0){
			p_SetScreen(GameGlobals.g_profileManager.m_profile.p_getNextLevel());
		}else{
			GameGlobals.g_mainGame.p_setLevel(GameGlobals.g_profileManager.m_profile.questLevel);
			GameGlobals.g_mainGame.m_noPrepare=0;
			// unpurchased games stop at the buy screen from stage 2, level 6 on
			if(GameGlobals.g_profileManager.m_profile.stageId>=2 && GameGlobals.g_profileManager.m_profile.levelId>5 && (Promo.isProductPurchased())==0){
				// 36 is the id that p_SetScreen routes back to p_Continue_Game.
				GameGlobals.g_buyNow.m_dokad=36;
				p_SetScreen(2);
			}else{
				// A nonzero saved screen id in the profile resumes there; zero falls back to
				// screen 26.
				if(GameGlobals.g_profileManager.m_profile.where!=0){
					p_SetScreen(GameGlobals.g_profileManager.m_profile.where);
				}else{
					p_SetScreen(26);
				}
			}
		}
		return 0;
	}
	/**
	 * Wipes the current stage's saved data and restarts it from level 1, then shows screen 12 and
	 * saves.
	 */
	public final int p_Lose_stage(){
		GameGlobals.g_profileManager.m_profile.eraseStageData(GameGlobals.g_profileManager.m_profile.stageId);
		GameGlobals.g_profileManager.m_profile.levelId=1;
		GameGlobals.g_profileManager.m_profile.loadMyLevel();
		GameGlobals.g_mainGame.p_setLevel(GameGlobals.g_profileManager.m_profile.questLevel);
		GameGlobals.g_mainGame.p_setLevel(GameGlobals.g_profileManager.m_profile.questLevel);
		p_SetScreen(12);
		bb_specFiles.g_saveStateFiles();
		return 0;
	}
	/**
	 * Always returns 0, either directly or through an action method. When the id matches no
	 * registered screen, "NOT FOUND" is printed and the active screen is kept.
	 */
	public final int p_SetScreen(int t_id){
		int i=0;
		if(t_id==13){
			m_timer=bb_app.g_Millisecs();
		}
		// Stored before action dispatch, so an action id is briefly current until the action's own
		// p_SetScreen call overwrites it.
		m_screen=String.valueOf(t_id);
		if(m_screen.compareTo("10")==0){
		}
		// some ids are game-flow actions rather than screens
		if(t_id==40 || t_id==201 || t_id==202 || t_id==204 || t_id==6 || t_id==4 || t_id==32 || t_id==36 || t_id==31){
			if(t_id==201){
				return p_Continue_Pack_Game();
			}
			if(t_id==202){
				return p_Start_New_Pack_Game();
			}
			if(t_id==204){
				return p_Continue_Pack_Game2();
			}
			if(t_id==6){
				return p_Start_new_game();
			}
			if(t_id==4){
				return p_goFreePlay();
			}
			if(t_id==32){
				return p_Get_next_level();
			}
			if(t_id==36){
				return p_Continue_Game();
			}
			if(t_id==31){
				return p_Lose_stage();
			}
		}
		// Linear search by id; the first screen registered with a matching id wins.
		c_Enumerator30 t_=ScreenControl.g_screens.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			Screen t_s=t_.p_NextObject();
			if((String.valueOf(t_s.m_id).compareTo(m_screen))==0){
				t_s.p_prepare();
				t_s.p__prepareGUISPEC();
				ScreenControl.g_aktScreen=t_s;
				// The flag is consumed here, so the three-frame pause happens once per p_prepare
				// that sets it.
				if(t_s.m_mustWaitForRender!=0){
					m_waitForRender=3;
					t_s.m_mustWaitForRender=0;
				}
				return i;
			}
		}
		bb_std_lang.print("NOT FOUND");
		return i;
	}
	@Override
	public final int p_OnCreate(){
		bb_app.g_SetUpdateRate(60);
		GuiHelpers.deltaTime.p_SetFPS(60.0f);
		m_fpsCounter.p_SetFPS(60.0f);
		Promo.initStore();
		bb_newsletterHelper.g_NewsletterHelper().p_Init3(("android")+BBMonkeyGame.GetAndroidId(),"http://www.studio.example/newsletter/newsletterStatus.php","http://www.studio.example/newsletter/subscribe");
		GameGlobals.g_loadingScreen.p_setup();
		m_bar=bb_graphics.g_LoadImage("gfx/sidebar.png",1,c_Image.m_DefaultFlags);
		m_bar.p_SetHandle(11.0f,0.0f);
		GameGlobals.g_story.m_id=14;
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_loadingScreen);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_mainMenu);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_story);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_stageScreen);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_levelManager);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_mainGame);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_tutorial);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_levelEndScreen);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_objectivesDone);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_shop);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_newProfile);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_soundLoader);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_continueGame);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_editProfile);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_outro);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_popup);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_magicCardsScreen);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_backGroundsLoader);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_cardsLoader);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_swordsLoader);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_resourceLoader);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_captionsLoader);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_cyfryLoader);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_particleLoader);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_awardsScreen);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_awardsLoader);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_credits);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_sequelScreen);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_buyNow);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_buyPop);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_buyPopUp);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_musicLoader);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_continueGame2);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_moreLevels);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_objectivesShow);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_profileManager);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_options);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_waitWindow);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_refreshWindow);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_infoWindow);
		ScreenControl.g_screens.p_AddLast6(GameGlobals.g_newsletter);
		GameGlobals.g_loadingScreen.maxProgress=ScreenControl.g_screens.p_Count();
		m_versionTxt=bb_functions.g_Trim(bb_app.g_LoadString("txt/version.txt"));
		// Selecting 13 here also starts m_timer.
		p_SetScreen(13);
		bb_functions.g__standardFont=bb_functions.g_LoadImageFont("gfx/fonts/32",32);
		bb_functions.g_collidePoint=bb_graphics.g_LoadImage("gfx/point.png",1,c_Image.m_DefaultFlags);
		BBMonkeyGame.ChartboostCacheInterstitial();
		BBMonkeyGame.ChartboostCacheMoreApps();
		// Seeded last, from real time, so each run gives a different random sequence.
		bb_random.g_Seed=bb_realMillisecs.g_RealMillisecs();
		return 0;
	}
	/**
	 * Always 1, so the update and render bodies it guards always run.
	 */
	public final int p_canContinue(){
		return 1;
	}
	public final int p_UpdateSystem(){
		GameGlobals.g_globalSnd.p_update();
		GuiHelpers.deltaUpdate();
		GameGlobals.g_mouse.p_update();
		// One second of play is added per call once 1000 ms have passed. A 2500 ms gap still adds
		// only one, because the timer restarts from the current time.
		if(bb_app.g_Millisecs()-m_playTimer>=1000){
			m_playTimer=bb_app.g_Millisecs();
			m_globalPlayTime+=1;
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate(){
		// 0 means the active screen stays; only a positive id that differs from m_screen triggers
		// a switch, for example 39 returned while m_screen is "26".
		int t_s=0;
		// side bars are hidden on in-game screens
		if(ScreenControl.g_aktScreen!=null){
			int t_=ScreenControl.g_aktScreen.m_id;
			if(t_!=26 && t_!=203 && t_!=29 && t_!=35 && t_!=28){
				if(t_==9){
					if(GameGlobals.g_options.m_ekran==GameGlobals.g_mainMenu){
						m_barDAlpha=1.0f;
					}else{
						m_barDAlpha=0.0f;
					}
				}else{
					// For ids 6, 32, 36 and 31 the bar target is left as it was.
					if(t_!=6 && t_!=32 && t_!=36 && t_!=31){
						m_barDAlpha=1.0f;
					}
				}
			}else{
				m_barDAlpha=0.0f;
			}
		}else{
			m_barDAlpha=1.0f;
		}
		// Runs even while m_waitForRender is nonzero, so the bar fade continues during the pause.
		m_barAlpha=ScreenControl.g_UpdatePer(m_barAlpha,m_barDAlpha,0.05f,-1.0f);
		bb_asyncevent.g_UpdateAsyncEvents();
		if(m_waitForRender==0){
			TAward.updateQueue();
			if(m_vdsSet==0){
				m_vdsSet=1;
				bb_autofit.g_SetVirtualDisplay(1024,768);
			}
			if((p_canContinue())!=0){
				t_s=0;
				p_UpdateSystem();
				if(ScreenControl.g_aktScreen!=null){
					t_s=ScreenControl.g_aktScreen.p_update();
				}
				if((String.valueOf(t_s).compareTo(m_screen))!=0){
					if(t_s>0){
						p_SetScreen(t_s);
					}
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_OnResume(){
		bb_app.g_SetUpdateRate(60);
		return 0;
	}
	@Override
	public final int p_OnSuspend(){
		if(GameGlobals.g_profileManager.m_profile!=null){
			bb_specFiles.g_saveStateFiles();
		}
		bb_app.g_SetUpdateRate(1);
		return 0;
	}
	@Override
	public final int p_OnRender(){
		if(m_waitForRender!=0){
			// Resetting delta on each paused frame keeps the load time from being counted as one
			// large step once updates resume.
			m_waitForRender-=1;
			GuiHelpers.deltaReset();
		}
		if(m_vdsSet==0){
			m_vdsSet=1;
			bb_autofit.g_SetVirtualDisplay(1024,768);
		}
		if((p_canContinue())!=0){
			bb_autofit.g_UpdateVirtualDisplay();
			// Per-frame counters are cleared before drawing so they reflect only this frame.
			bb_basics.g_texSwaps=0;
			bb_basics.g_texNames="";
			ScreenControl.g_usedFonts="";
			if(m_lastScreen!=null){
				m_lastScreen.p_draw();
				m_lastScreen=null;
			}else{
				if(ScreenControl.g_aktScreen!=null){
					ScreenControl.g_aktScreen.p_draw();
				}
			}
			m_fpsCounter.p_Update();
			bb_functions.g_SetImageFont(bb_functions.g__standardFont);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.g_SetAlpha(1.0f);
			bb_functions.g_SetRotation(0.0f);
			bb_functions.g_SetScale(1.0f,1.0f);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			TAward.drawQueue();
			// wide displays get mirrored side bars
			if(bb_autofit.g_DeviceRatio()<0.745f){
				bb_functions.g_SetScale(1.0f,1.0f);
				bb_graphics.g_SetAlpha(m_barAlpha);
				bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
				// The left bar is drawn with x scale -1, mirroring the image; with the handle set
				// at (11,0) in p_OnCreate, the right copy sits at x 1024.
				bb_graphics.g_DrawImage2(m_bar,0.0f,0.0f,0.0f,-1.0f,1.0f,0);
				bb_graphics.g_DrawImage(m_bar,(float)(1024),0.0f,0);
				bb_graphics.g_SetAlpha(1.0f);
			}
		}
		return 0;
	}
	/**
	 * Restores play time from the profile. The newsletter status is checked unless the profile has
	 * signed up or opted out. A timestamp of -1 is first set to the current play time.
	 */
	public final int p_AfterProfileLoad(){
		if(GameGlobals.g_profileManager.m_profile!=null){
			m_globalPlayTime=GameGlobals.g_profileManager.m_profile.lastGlobalPlayTime;
			if(GameGlobals.g_profileManager.m_profile.newsletterSigned==0 && GameGlobals.g_profileManager.m_profile.newsletterDontShow==0){
				bb_newsletterHelper.g_NewsletterHelper().p_CheckSubscriptionStatus();
			}
			if(GameGlobals.g_profileManager.m_profile.newsletterTimestamp==-1){
				GameGlobals.g_profileManager.m_profile.newsletterTimestamp=GameGlobals.g_control.m_globalPlayTime;
			}
		}else{
			// Without a profile, the play time restarts at 0 and the status is always checked.
			m_globalPlayTime=0;
			bb_newsletterHelper.g_NewsletterHelper().p_CheckSubscriptionStatus();
		}
		return 0;
	}
}
