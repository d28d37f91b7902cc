/*
 * Title screen with a zooming background, a tree, an owl and flickering lights; the buttons fade
 * in after the intro zoom. p_update checks for an ad, runs the fades, GUI and animations, and then
 * CONTROL turns a clicked button into a result code plus an exit or a fade. p_freeMemory drops the
 * assets, and drawBack and p_prepare load them again through p_setup when back is null. With no
 * profile, the end of the zoom leads to profile creation.
 */
package com.galdatix.als;

class MainMenu extends Screen
{
	c_Image back=null;
	TPackedTexture tree=null;
	TPattern treeP=null;
	TPattern [] menuP = new TPattern [ 2 ];
	LightLayer [] lightLayer = new LightLayer [ 7 ];
	String [] txtHello = bb_std_lang.stringArray(4);
	/**
	 * When set, the next p_prepare only clears the flags and keeps the menu as it is.
	 */
	int m_doNotPrepare=0;
	String txtAreYouSure="";
	String txtAreYouSure2="";
	String txtSee="";
	TAngelFont font=null;
	c_TGuiObject guiNewsletter=null;
	c_TGuiObject guiBuy=null;
	c_TGuiObject manBut=null;
	c_Image podBuy=null;
	c_Image podRate=null;
	c_Image podAwards=null;
	c_TSowa sowa=null;
	Dimensions [] starDim = new Dimensions [ 26 ];
	/**
	 * Textures are pre-rendered on the first draw only.
	 */
	int firstRender=1;
	/**
	 * Alpha of the menu panels and buttons; it follows dMenuA and sets the screen alpha.
	 */
	float menuA=0;
	float seeA=0;
	int showBuy=0;
	int addsChecked=0;
	/**
	 * The first ads check after launch shows nothing.
	 */
	int firstRun=1;
	float dMenuA=0;
	int time=0;
	/**
	 * Milliseconds between star timer ticks in updateStarParticles.
	 */
	int starInterwal=500;
	float animPer=0;
	float dAnimPer=0;
	int seeTime=0;
	int switchButton=0;
	int dSeeA=0;
	/**
	 * After the first visit, the intro zoom and the menu fade start already complete.
	 */
	int firstTime=1;
	
	public MainMenu () {
	}

	public final MainMenu newMainMenu(){
		super.m_TEkran_new();
		return this;
	}
	
	/**
	 * Drops the images and the GUI; back being null later tells drawBack and p_prepare to run
	 * p_setup again.
	 */
	public final int p_freeMemory(){
		back.p_Discard();
		back=null;
		m_gui=null;
		tree=null;
		treeP=null;
		menuP[0]=null;
		menuP[1]=null;
		int i = 0;
		for (i=0; i<=5; i=i+1) {
			lightLayer[i].img=null;
		};
		return 0;
	}
	
	/**
	 * Reads greeting parts and prompts by line number; the greeting is built from parts 0 and 1
	 * around the profile name.
	 */
	public final int setupTxt(){
		c_TTxtFile txtFile= null;
		txtFile= GuiHelpers.g_loadTxtFile (GameGlobals.g_bDir+"txt/"+GameGlobals.g__lang+"/mainMenu.txt");
		txtHello[0]=GuiHelpers.g_readTxtData(txtFile,1);
		txtHello[1]=GuiHelpers.g_readTxtData(txtFile,2);
		txtHello[2]=GuiHelpers.g_readTxtData(txtFile,3);
		txtAreYouSure=GuiHelpers.g_readTxtData(txtFile,9);
		txtAreYouSure2=GuiHelpers.g_readTxtData(txtFile,10);
		txtSee=GuiHelpers.g_readTxtData(txtFile,15);
		return 0;
	}
	
	public final int setupGFX(){
		back=bb_graphics.g_LoadImage(GameGlobals.g_bDir+"gfx/gui/screen-title/back.jpg",  1,  c_Image.m_DefaultFlags );
		m_gui=GuiHelpers.g_loadgui2 (GameGlobals.g_bDir+"gfx/gui/screen-title/title.txt");
		tree=TPackedTexture.load("gfx/gui/screen-title/tree-layer.png","gfx/gui/screen-title/title-tex.txt");
		treeP=tree.p_FindPattern("tree-layer");
		menuP[0]=tree.p_FindPattern("menu-one");
		menuP[1]=tree.p_FindPattern("menu-two");
		font=FontManager.g_myLoadImageFont("gfx/fonts/32", 32, 0, 0);
		guiNewsletter=m_gui.getItem("NEWSLETTER");
		guiBuy=m_gui.getItem("BUY");
		manBut=m_gui.getItem("MANAGER");
		podBuy=bb_graphics.g_LoadImage(GameGlobals.g_bDir+"gfx/gui/screen-title/buyNowBack.png",  1,  c_Image.m_DefaultFlags );
		podRate=bb_graphics.g_LoadImage(GameGlobals.g_bDir+"gfx/gui/screen-title/rateBack.png",  1,  c_Image.m_DefaultFlags );
		podAwards=bb_graphics.g_LoadImage(GameGlobals.g_bDir+"gfx/gui/screen-title/awardsBack.png",  1,  c_Image.m_DefaultFlags );
		bb_functions.g_MidHandleImage(back);
		m_id=10;
		return 0;
	}
	
	public final int setupSowa(){
		sowa= new c_TSowa().m_TSowa_new();
		sowa.m_cala=tree.p_FindPattern("sowa-cala");
		sowa.m_img[5]=tree.p_FindPattern("sowa-1");
		sowa.m_img[6]=tree.p_FindPattern("sowa-1");
		sowa.m_img[7]=tree.p_FindPattern("sowa-2");
		sowa.m_img[8]=tree.p_FindPattern("sowa-3");
		sowa.m_img[0]=tree.p_FindPattern("sowa-3");
		sowa.m_img[2]=tree.p_FindPattern("sowa-3");
		sowa.m_img[3]=tree.p_FindPattern("sowa-3");
		sowa.m_img[4]=tree.p_FindPattern("sowa-3");
		sowa.m_img[1]=tree.p_FindPattern("sowa-4");
		sowa.m_oko=tree.p_FindPattern("sowa-oko");
		sowa.m_oko.p_SetHandle2(-5,-2);
		return 0;
	}
	
	/**
	 * Six light layers share one image, each at a fixed point with a random starting alpha and
	 * target.
	 */
	public final int setupLights(){
		Dimensions[] dims = new Dimensions[ 7 ];
		dims[0]=GuiHelpers.createSimpleDim(55,359);
		dims[1]=GuiHelpers.createSimpleDim(42,481);
		dims[2]=GuiHelpers.createSimpleDim(147,523);
		dims[3]=GuiHelpers.createSimpleDim(500,442);
		dims[4]=GuiHelpers.createSimpleDim(923,479);
		dims[5]=GuiHelpers.createSimpleDim(536,345);
		c_Image img=bb_graphics.g_LoadImage("gfx/gui/screen-title/light.png",  1,  c_Image.m_DefaultFlags );
		bb_functions.g_MidHandleImage(img);
		int i = 0;
		LightLayer lay= null;
		for (i=0; i<=5; i=i+1) {
			lay= new LightLayer().init();
			lay.img=img;
			lay.x=dims[i].m_x;
			lay.y=dims[i].m_y;
			lay.dAlpha=bb_random.g_Rnd2(0,1.0f);
			lay.alpha=bb_random.g_Rnd2(0,1.0f);
			lightLayer[i]=lay;
		};
		return 0;
	}
	
	public final int setupDims(){
		starDim[0]=GuiHelpers.createSimpleDim(178,74);
		starDim[1]=GuiHelpers.createSimpleDim(212,130);
		starDim[2]=GuiHelpers.createSimpleDim(289,123);
		starDim[3]=GuiHelpers.createSimpleDim(352,97);
		starDim[4]=GuiHelpers.createSimpleDim(347,135);
		starDim[5]=GuiHelpers.createSimpleDim(310,124);
		starDim[6]=GuiHelpers.createSimpleDim(236,125);
		starDim[7]=GuiHelpers.createSimpleDim(172,178);
		starDim[8]=GuiHelpers.createSimpleDim(162,224);
		starDim[9]=GuiHelpers.createSimpleDim(140,136);
		starDim[10]=GuiHelpers.createSimpleDim(141,182);
		starDim[11]=GuiHelpers.createSimpleDim(197,178);
		starDim[12]=GuiHelpers.createSimpleDim(228,183);
		starDim[13]=GuiHelpers.createSimpleDim(226,153);
		starDim[14]=GuiHelpers.createSimpleDim(273,174);
		starDim[15]=GuiHelpers.createSimpleDim(288,150);
		starDim[16]=GuiHelpers.createSimpleDim(310,180);
		starDim[17]=GuiHelpers.createSimpleDim(325,134);
		starDim[18]=GuiHelpers.createSimpleDim(355,175);
		starDim[19]=GuiHelpers.createSimpleDim(337,155);
		starDim[20]=GuiHelpers.createSimpleDim(321,233);
		starDim[21]=GuiHelpers.createSimpleDim(392,173);
		starDim[22]=GuiHelpers.createSimpleDim(230,213);
		starDim[23]=GuiHelpers.createSimpleDim(254,201);
		starDim[24]=GuiHelpers.createSimpleDim(301,209);
		starDim[25]=GuiHelpers.createSimpleDim(341,197);
		return 0;
	}
	
	@Override
	public final int p_setup(){
		setupTxt();
		setupGFX();
		setupSowa();
		setupLights();
		setupDims();
		m_fade=0;
		m_dFade=0;
		return 0;
	}
	
	public final int drawLightLayers(){
		int i = 0;
		for (i=0; i<=5; i=i+1) {
			lightLayer[i].draw(per);
		};
		return 0;
	}
	
	/**
	 * per runs from 0 to 1 during the intro. The background starts at 1.2 times (2, 1.5), that is
	 * (2.4, 1.8), and settles at (2, 1.5); the tree starts at 1.4 and settles at 1.
	 */
	public final int drawBack(){
		bb_graphics.g_SetColor(255,255,255);
		bb_graphics.g_SetAlpha(1);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetRotation(0);
		float s=0.2f-(float)Math.sin(90*per*bb_std_lang.D2R)*0.2f;
		bb_functions.g_SetScale((1+s)*2,(1+s)*1.5f);
		// Loads everything again after p_freeMemory, and rebuilds the greeting because the GUI was
		// recreated.
		if (back==null) {
			p_setup();
			if (GameGlobals.g_profileManager.m_profile!=null) {
				txtHello[3]=txtHello[0]+GameGlobals.g_profileManager.m_profile.m_name+txtHello[1];
				manBut=m_gui.getItem("MANAGER");
				manBut.m__txt=txtHello[3];
				manBut.countDims();
			};
		};
		bb_functions.g__DrawImage(back,512,384);
		bb_graphics.g_SetAlpha(menuA);
		tree.p_DrawPattern(menuP[0],694,345,0,1,1);
		tree.p_DrawPattern(menuP[1],694,559,0,1,1);
		s=1+(0.4f-0.4f*(float)Math.sin(90*per*bb_std_lang.D2R));
		bb_functions.g_SetScale(s,s);
		bb_graphics.g_SetAlpha(1.0f);
		tree.p_DrawPattern(treeP,512,384,0,s,s);
		sowa.p_draw();
		drawLightLayers();
		return 0;
	}
	
	/**
	 * The see caption fades in and out against the STORE button through seeA. The buy backing
	 * shows only while the product is not bought, and the rate backing shows until the sequel is
	 * clicked, or whenever there is no profile.
	 */
	public final int drawSpecGui(){
		bb_functions.g_SetScale(1,1);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_functions.g_SetImageFont(font);
		bb_graphics.g_SetAlpha(seeA*m_alpha);
		bb_graphics.g_SetColor(184,211,248);
		bb_functions.g__DrawText(txtSee,(693-(int)(bb_functions.g_TextWidth(txtSee)/2)),405);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_graphics.g_SetColor(255,255,255);
		if (showBuy!=0) {
			bb_functions.g__DrawImage(podBuy,113,247);
		};
		if (GameGlobals.g_profileManager.m_profile!=null) {
			if (GameGlobals.g_profileManager.m_profile.sequelClicked==0) {
				bb_functions.g__DrawImage(podRate,196,400);
			};
		}else {
			bb_functions.g__DrawImage(podRate,196,400);
		};
		bb_functions.g__DrawImage(podAwards,880,276);
		return 0;
	}
	
	public final int drawFade1(){
		if (m_fade>0.01f) {
			bb_graphics.g_SetColor(0,0,0);
			bb_functions.g_SetScale(1,1);
			bb_graphics.g_SetAlpha(m_fade);
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			bb_functions.g_SetRotation(0);
			bb_graphics.g_DrawRect(0,0,1024,768);
		};
		return 0;
	}
	
	@Override
	public final int p_draw(){
		if (firstRender!=0) {
			MainMenuTextures.PreRenderTextures();
			firstRender=0;
		};
		drawBack();
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		drawSpecGui();
		p__drawGui();
		drawFade1();
		return 0;
	}
	
	/**
	 * Runs once per prepare, through addsChecked, and only while the product is not bought. The
	 * first check after launch only clears firstRun. Later an interstitial shows through
	 * BBMonkeyGame when at least addsMinTime has passed since the last one; otherwise a message is
	 * printed.
	 */
	public final int CheckAdds(){
		if (addsChecked==0) {
			addsChecked=1;
			if (Promo.isProductPurchased()==0) {
				if (firstRun!=0) 
				{
					firstRun=0;
				}else {
					if (bb_app.g_Millisecs()-Promo.addsTime>=Promo.addsMinTime) {
						BBMonkeyGame.ChartboostShowInterstitial();
						Promo.addsTime=bb_app.g_Millisecs();
					}else {
						bb_std_lang.print("Too erly to show Adds");
					};
				};
			};
		};
		return 0;
	}
	
	public final int StartAds(){
		return 0;
	}
	
	public final int StopAds(){
		return 0;
	}
	
	public final int goNewProfile(){
		GameGlobals.g_mainMenu.StopAds();
		m_wynik=8;
		GameGlobals.g_newProfile.m_ekran=this;
		GameGlobals.g_newProfile.m_dokad=m_id;
		m__exit=1;
		return 0;
	}
	
	/**
	 * Eases per toward dPer at 0.005 per delta, so the full zoom takes 200 delta units. At per 1
	 * with no profile it goes to profile creation.
	 */
	@Override
	public final int p__updatePer(){
		if (per<dPer) {
			per=per+GuiHelpers.g_delta*0.005f;
			if (per>dPer) {
				per=dPer;
				GameGlobals.g_mainMenu.StartAds();
			};
		};
		if (per>dPer) {
			per=per-GuiHelpers.g_delta*0.005f;
			if (per<dPer) {
				per=dPer;
			};
		};
		if (per==1.0f) {
			if (GameGlobals.g_profileManager.m_profile==null) {
				goNewProfile();
			};
		};
		return 0;
	}
	
	/**
	 * The menu fades in only after the zoom ends. GUI clicks on ids outside the listed ones are
	 * discarded. PLAY, STORE and SETTINGS are raised instead from fixed rectangles over the menu
	 * art. The light layers update here too.
	 */
	public final int updateState(){
		p__updateGui();
		if (per==1) {
			dMenuA=1.0f;
		};
		c_Enumerator24 objects = m_gui.m__listaObiektow.p_ObjectEnumerator();
		c_TGuiObject go = null;
		while (objects.p_HasNext()) {
			go=objects.p_NextObject();
			go.m__alpha=menuA;
			go.m__dAlpha=menuA;
		}
		;
		if (m_gui.m_clicked==true) {
			String clickedId = m_gui.m__clicked;
			if (clickedId.compareTo("MANAGER")!=0
			 &&clickedId.compareTo("MORELEVELS")!=0
			 &&clickedId.compareTo("BUY")!=0
			 &&clickedId.compareTo("SEQUEL")!=0
			 &&clickedId.compareTo("NEWSLETTER")!=0
			 &&clickedId.compareTo("TELL")!=0
			 &&clickedId.compareTo("MOREGAMES")!=0
			 &&clickedId.compareTo("SUPPORT")!=0
			 &&clickedId.compareTo("STORE")!=0
			 &&clickedId.compareTo("AWARDS")!=0) {
				m_gui.m__clicked="";m_gui.m_clicked=false;
			};
		};
		if (menuA<dMenuA) {
			menuA=menuA+0.02f*GuiHelpers.g_delta;
			if (menuA>dMenuA) {
				menuA=dMenuA;
			};
		};
		if (menuA>dMenuA) {
			menuA=menuA-0.02f*GuiHelpers.g_delta;
			if (menuA<dMenuA) {
				menuA=dMenuA;
			};
		};
		m_alpha=menuA;
		m_dAlpha=menuA;
		int i = 0;
		for (i=0; i<=5; i=i+1) {
			lightLayer[i].update();
		};
		// While the menu is less than half visible the cursor goes back to normal.
		if (menuA<0.5f) {
			if (m_gui.m__over.length()!=0) {
				GameGlobals.g_mouse.p_setCursor("normal");
			};
		};
		if (GameGlobals.g_mouse.m_leftPressed!=0) {
			if (GameGlobals.g_mouse.inRect(620,260,200,100)!=0) {
				c_TGuiObject go2 = m_gui.getItem("PLAY");
				m_gui.m__clicked=go2.id;
				m_gui.m_clicked=true;
			};
			if (GameGlobals.g_mouse.inRect(575,385,280,50)!=0) {
				c_TGuiObject go3 = m_gui.getItem("STORE");
				m_gui.m__clicked=go3.id;
				m_gui.m_clicked=true;
			};
			if (GameGlobals.g_mouse.inRect(575,470,280,50)!=0) {
				c_TGuiObject go4 = m_gui.getItem("SETTINGS");
				m_gui.m__clicked=go4.id;
				m_gui.m_clicked=true;
			};
		};
		return 0;
	}
	
	public final int updateStarParticles(){
		if (bb_functions.g_MilliSecs()>time) {
			time=bb_functions.g_MilliSecs()+starInterwal;
		};
		return 0;
	}
	
	/**
	 * A click on the owl's area makes it move its eyes.
	 */
	public final int updateOwl(){
		if (GameGlobals.g_mouse.m_leftPressed!=0) {
			if (GameGlobals.g_mouse.inRect(703,70,94,136)!=0) {
				sowa.p_eyes();
			};
		};
		return 0;
	}
	
	/**
	 * Pulses the STORE button red, up to 150, by the sine of animPer. Every 3 s it switches
	 * between showing the button and the see caption.
	 */
	public final int updateButtonAnim(){
		if (animPer==dAnimPer) {
			if (dAnimPer==1) {
				dAnimPer=0;
			}else 
			{
				dAnimPer=1;
			};
		};
		if (animPer<dAnimPer) {
			animPer=animPer+0.02f*GuiHelpers.g_delta;
			if (animPer>dAnimPer) {
				animPer=dAnimPer;
			};
		};
		if (animPer>dAnimPer) {
			animPer=animPer-0.02f*GuiHelpers.g_delta;
			if (animPer<dAnimPer) {
				animPer=dAnimPer;
			};
		};
		c_TGuiObject go = m_gui.getItem("STORE");
		if (bb_app.g_Millisecs()>seeTime) {
			if (switchButton!=0) {
				switchButton=0;
			}else {
				switchButton=1;
			};
			seeTime=bb_app.g_Millisecs()+3000;
		};
		if (switchButton!=0) {
			dSeeA=1;
		}else 
		{
			dSeeA=0;
		};
		go.m_rgb.m_r=(int)((float)Math.sin(animPer*90*bb_std_lang.D2R)*150.0f);
		go.m_rgb.m_g=(int)((float)Math.sin(animPer*90*bb_std_lang.D2R)*0.0f);
		go.m_rgb.m_b=(int)((float)Math.sin(animPer*90*bb_std_lang.D2R)*0.0f);
		if (seeA<dSeeA) {
			seeA=seeA+0.05f*GuiHelpers.g_delta;
			if (seeA>dSeeA) {
				seeA=dSeeA;
			};
		};
		if (seeA>dSeeA) {
			seeA=seeA-0.05f*GuiHelpers.g_delta;
			if (seeA<dSeeA) {
				seeA=dSeeA;
			};
		};
		go.m__alpha=(1-seeA)*m_alpha;
		return 0;
	}
	
	/**
	 * Sets QUEST mode. A canResumeQuest value of 1 or 2 leaves at once with 5 or 44, and 0 fades
	 * out to 6.
	 */
	public final int goPlay(){
		GameGlobals.g_mainMenu.StopAds();
		GameGlobals.g_profileManager.m_profile.mode="QUEST";
		int pom = GameGlobals.g_profileManager.m_profile.canResumeQuest();
		if (pom!=0) {
			if (pom==1) {
				m_wynik=5;
				m__exit=1;
			}else 
			if (pom==2) {
				m_wynik=44;
				m__exit=1;
			};
		}else 
		{
			m_dFade=1.0f;
			m_wynik=6;
		};
		return 0;
	}
	
	/**
	 * Leaves with 9, the result MainGame also uses to open options, after giving options this
	 * screen.
	 */
	public final int goSettings(){
		GameGlobals.g_mainMenu.StopAds();
		GameGlobals.g_options.p_giveData(this);
		m_wynik=9;
		m__exit=1;
		return 0;
	}
	
	public final int goManager(){
		GameGlobals.g_mainMenu.StopAds();
		m_wynik=7;
		m__exit=1;
		return 0;
	}
	
	/**
	 * Loads a random level straight into the game screen and fades out to 4.
	 */
	public final int goFreePlay(){
		GameGlobals.g_mainMenu.StopAds();
		GameGlobals.g_profileManager.m_profile.mode="FREE-PLAY";
		Level level = GameGlobals.g_levelManager.getRandomLevel();
		GameGlobals.g_mainGame.p_setLevel(level);
		GameGlobals.g_mainGame.m_noPrepare=0;
		m_wynik=4;
		m_dFade=1.0f;
		return 0;
	}
	
	/**
	 * The awards screen draws this menu and returns to its id; m_noPrepare keeps the menu
	 * unchanged on return.
	 */
	public final int goAwards(){
		GameGlobals.g_mainMenu.StopAds();
		m_wynik=1;
		GameGlobals.g_awardsScreen.m_ekran=this;
		GameGlobals.g_awardsScreen.m_wynik=m_id;
		m__exit=1;
		m_noPrepare=1;
		return 0;
	}
	
	/**
	 * The shop returns to 10, this screen's id, and m_noPrepare keeps the menu unchanged on
	 * return.
	 */
	public final int goShop(){
		GameGlobals.g_shop.exitTo=10;
		m_dFade=1.0f;
		m_noPrepare=1;
		m_wynik=34;
		return 0;
	}
	
	public final int goSequel(){
		GameGlobals.g_mainMenu.StopAds();
		m_wynik=3;
		m_dFade=1.0f;
		return 0;
	}
	
	public final int goBuy(){
		GameGlobals.g_mainMenu.StopAds();
		GameGlobals.g_buyNow.m_dokad=10;
		m_wynik=2;
		m_dFade=1.0f;
		return 0;
	}
	
	public final int goMoreLevels(){
		m_wynik=46;
		m__exit=1;
		m_noPrepare=1;
		return 0;
	}
	
	/**
	 * Nothing happens while per is below 0. Several buttons can fire in one frame, and the last
	 * one sets m_wynik. A result is returned at once when exit is set, or when a fade-out has
	 * completed.
	 */
	public final int CONTROL(){
		int wynik1 = 0;
		if (per<0) {
		}else 
		{
			if (m_gui.m_clicked==true) {
				if (m_gui.p_clickedItem("PLAY")!=0) {
					goPlay();
				};
				if (m_gui.p_clickedItem("SETTINGS")!=0) {
					goSettings();
				};
				if (m_gui.p_clickedItem("MANAGER")!=0) {
					goManager();
				};
				if (m_gui.p_clickedItem("FREEPLAY")!=0) {
					goFreePlay();
				};
				if (m_gui.p_clickedItem("MOREGAMES")!=0) {
					BBMonkeyGame.ChartboostShowMoreApps();
				};
				if (m_gui.p_clickedItem("AWARDS")!=0) {
					goAwards();
				};
				if (m_gui.p_clickedItem("STORE")!=0) {
					goShop();
				};
				if (m_gui.p_clickedItem("SEQUEL")!=0) {
					goSequel();
				};
				if (m_gui.p_clickedItem("BUY")!=0) {
					goBuy();
				};
				if (m_gui.p_clickedItem("MORELEVELS")!=0) {
					goMoreLevels();
				};
			};
			if (GameGlobals.g_cheatsMode!=0) {
				if (bb_input.g_KeyHit(78)!=0) {
					GameGlobals.g_newsletter.m_wynik=10;
					m_wynik=304;
					m_dFade=1.0f;
					GameGlobals.g_profileManager.m_profile.newsletterDisplayCount=10;
				};
			};
			if (m__exit!=0) {
				if (m_wynik!=10) {
					StopAds();
				};
				wynik1=m_wynik;
			}else 
			if (m_fade==1.0f&&m_dFade==1.0f) {
				StopAds();
				wynik1=m_wynik;
			};
		};
		return wynik1;
	}
	
	@Override
	public final int p_update(){
		CheckAdds();
		p__updateAlpha();
		p__updatePer();
		updateState();
		updateStarParticles();
		p__updateFade();
		updateOwl();
		updateButtonAnim();
		if (m_dFade==1) {
			GameGlobals.g_mainMenu.StopAds();
		};
		return CONTROL();
	}
	
	public final int prepareCheckSequel(){
		if (GameGlobals.g_profileManager.m_profile!=null) {
			if (GameGlobals.g_profileManager.m_profile.sequelClicked!=0) {
				m_gui.getItem("SEQUEL").p_setState2(0,0);
			}else 
			{
				m_gui.getItem("SEQUEL").p_setState2(1,1);
			};
		};
		return 0;
	}
	
	/**
	 * A full reset happens only when neither flag is set. A return from awards, the shop or
	 * another screen that set a flag only clears the flags.
	 */
	@Override
	public final int p_prepare(){
		if (back==null) {
			p_setup();
			prepareCheckSequel();
			p__prepareDelta();
		};
		// The greeting is built as in drawBack, for the profile that is active now.
		if (GameGlobals.g_profileManager.m_profile!=null) {
			txtHello[3]=txtHello[0]+GameGlobals.g_profileManager.m_profile.m_name+txtHello[1];
			manBut.m__txt=txtHello[3];
			manBut.countDims();
		};
		GameGlobals.g_mouse.m_x=512;
		GameGlobals.g_mouse.m_y=384;
		if (firstTime==0) {
			GameGlobals.g_mainMenu.StartAds();
		};
		if (m_doNotPrepare==0&&m_noPrepare==0) {
			m_dFade=0.0f;
			m_fade=1.0f;
			m__exit=0;
			per=0.0f;
			dPer=1.0f;
			menuA=0.0f;
			dMenuA=0.0f;
			addsChecked=0;
			if (firstTime==0) {
				per=1.0f;
				menuA=1.0f;
			};
			firstTime=0;
			GameGlobals.g_globalSnd.playMyMusic("title");
			if (Promo.isProductPurchased()!=0) {
				m_gui.getItem("BUY").p_setState2(0,0);
				showBuy=0;
			}else {
				m_gui.getItem("BUY").p_setState2(1,1);
				showBuy=1;
			};
			prepareCheckSequel();
			m_mustWaitForRender=1;
		}else {
			m__exit=0;
			m_doNotPrepare=0;
			m_noPrepare=0;
		};
		return 0;
	}
	
	/**
	 * Returns the whole text array of the file at url.
	 */
	public final String[] LoadmyString(String url){
		c_TTxtFile txtFile= null;
		txtFile= GuiHelpers.g_loadTxtFile (url);
		return txtFile.m_texts;
	}

}
