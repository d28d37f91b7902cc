/*
 * Runs the stage map screen. p_prepare loads the background and the current stage's panel image,
 * and builds its story texts and objective lines. Each frame, p_update advances the fade, GUI,
 * stage glows and story reveal, then returns a screen code from p_CONTROL. p_draw paints the
 * background, the panel with stage runes, the story, the objectives, the GUI and the fade, in that
 * order. p_prepare must run before drawing, because p_CONTROL discards and nulls both images when
 * leaving.
 */
package com.galdatix.als;

class c_TStageScreen extends Screen
{

	TAngelFont m_font=null;
	TAngelFont[] m_storyFont=new TAngelFont[3];
	String m_txtObjectives="";
	c_Image m_back=null;
	c_Image m_image=null;
	TPattern m_nakladka=null;
	c_List39 m_storyTexts=new c_List39().m_List_new();
	c_List40 m_objectivesList=new c_List40().m_List_new();
	/**
	 * Story text currently being revealed; p__updateStoryTexts sets its first m_da entry to 1 on
	 * every frame.
	 */
	StoryText m_actSt=null;
	float m_miga = 0.0f;
	float m_dmiga = 0.0f;
	
	public final c_TStageScreen m_TStageScreen_new()
	{
		super.m_TEkran_new();
		return this;
	}

	public final int p_freeMemory()
	{
		return 0;
	}

	@Override public final int p_setup()
	{
		int t_print = 0;
		this.m_font=FontManager.g_myLoadImageFont(GameGlobals.g_bDir+"gfx/fonts/42",42,0,0);
		this.m_id=12;
		this.m_gui=GuiHelpers.g_loadGui(GameGlobals.g_bDir+"gfx/gui/screen-map/map.txt",t_print);
		this.m_alpha=1.0f;
		this.m_storyFont[0]=FontManager.g_myLoadImageFont2(GameGlobals.g_bDir+"gfx/fonts/52",52);
		this.m_storyFont[1]=FontManager.g_myLoadImageFont2(GameGlobals.g_bDir+"gfx/fonts/42",42);
		this.m_storyFont[2]=FontManager.g_myLoadImageFont2(GameGlobals.g_bDir+"gfx/fonts/32",32);
		c_TTxtFile t_txtFile=GuiHelpers.g_loadTxtFile(GameGlobals.g_bdir2+"txt/#LANG#/mapa.txt");
		// Entry 1 of the map text file becomes the objectives heading that p__drawObjectives
		// centres above the list.
		this.m_txtObjectives=GuiHelpers.g_readTxtData(t_txtFile,1);
		return 0;
	}
	
	public final int p__drawBack(){
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(1.0f);
		bb_functions.g__DrawImage(this.m_back,0.0f,0.0f);
		return 0;
	}

	public final int p__drawStages(){
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_functions.g_SetRotation(0.0f);
		c_Enumerator5 t_ = GameGlobals.g_levelManager.stages.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TStage t_st=t_.p_NextObject();
			t_st.p_draw();
		}
		return 0;
	}
	
	public final int p__drawPanel(){
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_functions.g_SetRotation(0.0f);
		bb_graphics.g_SetAlpha(this.m_alpha);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_DrawImage(this.m_image,112.0f,159.0f,0);
		c_TStage.m_PackedTexture.p_DrawPattern(this.m_nakladka,503,366,0.0f,1.0f,1.0f);
		this.p__drawStages();
		return 0;
	}
	
	public final int p__drawStoryTexts(){
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetRotation(0.0f);
		bb_graphics.g_SetAlpha(1.0f);
		bb_functions.g_SetImageFont(this.m_font);
		// The start y depends on the number of texts: 4 gives 35, 3 gives 55, 2 gives 65, and any
		// other count stays at 40.
		float t_yy=40.0f;
		int t_th=(int)(bb_functions.g__TextHeight("Story")+10.0f);
		if(this.m_storyTexts.p_Count()==4){
			t_yy-=5.0f;
		}
		if(this.m_storyTexts.p_Count()==3){
			t_yy+=15.0f;
		}
		if(this.m_storyTexts.p_Count()==2){
			t_yy+=25.0f;
		}
		bb_functions.g_SetImageFont(this.m_font);
		c_Enumerator35 t_ = this.m_storyTexts.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			StoryText t_st=t_.p_NextObject();
			t_st.draw5(t_yy);
			// Empty texts take no line, so with three texts where the second is empty, the third
			// is drawn one line under the first.
			if(t_st.m_da.length!=0){
				t_yy+=((float)(t_th));
			}
		}
		return 0;
	}
	
	public final int p__drawObjectives(){
		int t_y=595;
		float t_xx=375.0f;
		float t_yy=((float)(t_y));
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_graphics.g_SetAlpha(1.0f);
		bb_functions.g_SetImageFont(this.m_font);
		c_Enumerator36 t_ = this.m_objectivesList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TObjectiveText t_ot=t_.p_NextObject();
			float t_ad=t_ot.p_draw1(t_xx,t_yy,1.0f,0.0f);
			// Objectives stack downward from y 595, each one advancing by the height p_draw1
			// reports plus 10.
			t_yy+=10.0f+t_ad;
		}
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_SetAlpha(1.0f);
		bb_functions.g_SetImageFont(this.m_font);
		bb_functions.g_SetScale(1.0f,1.0f);
		// Centres the heading on x 512, so a 200-pixel-wide string starts at x 412.
		bb_functions.g__DrawText(this.m_txtObjectives,512.0f-(bb_functions.g__TextWidth(this.m_txtObjectives)/2),560.0f);
		return 0;
	}
	
	@Override public final int p_draw()
	{
		this.p__drawBack();
		this.p__drawPanel();
		this.p__drawStoryTexts();
		this.p__drawObjectives();
		this.p__drawGui();
		this.p__drawFade();
		return 0;
	}
	
	public final int p__updateStages(){
		c_Enumerator5 t_ = GameGlobals.g_levelManager.stages.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TStage t_st=t_.p_NextObject();
			t_st.p_update();
		}
		return 0;
	}
	
	// activates the story text following t__reff, or the first one when t__reff is null
	public final int p_getNextStoryText(StoryText t__reff){
		if(t__reff!=null){
			int t__next=0;
			c_Enumerator35 t_ = this.m_storyTexts.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				StoryText t_st=t_.p_NextObject();
				// t__next turns on once the reference text is passed; if no later non-empty text
				// exists, m_actSt stays unchanged.
				if(t__next==0){
					if(t_st==t__reff){
						t__next=1;
					}
				}else if(t_st.m_da.length!=0){
					// An empty text has nothing to fade in, so the next non-empty one is activated.
					this.m_actSt=t_st;
					this.m_actSt.m_da[0]=1.0f;
					break;
				}
			}
		}else{
			// The first text is activated without touching m_da; p__updateStoryTexts sets its
			// m_da[0] on the next frame if the text is non-empty.
			this.m_actSt=this.m_storyTexts.p_First();
		}
		return 0;
	}
	
	public final int p__updateStoryTexts(){
		// The length check skips empty texts, whose arrays have no index 0.
		if(this.m_actSt!=null && bb_std_lang.length(this.m_actSt.m_da)!=0){
			this.m_actSt.m_da[0]=1.0f;
		}
		c_Enumerator35 t_ = this.m_storyTexts.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			StoryText t_st=t_.p_NextObject();
			// Only the first text whose update reports nonzero hands over per frame; the break
			// stops any further advance that frame.
			if(t_st.update()!=0){
				this.p_getNextStoryText(t_st);
				break;
			}
		}
		return 0;
	}
	
	/**
	 * Same oscillation as c_TStage.p_update, but at 0.05 per delta unit, so with delta 1 a
	 * half-cycle takes 20 calls; the first call finds both values at 0 and sets the target to 1.
	 */
	public final int p__updateMig(){
		if(this.m_miga<this.m_dmiga){
			this.m_miga+=GuiHelpers.g_delta*0.05f;
			if(this.m_miga>this.m_dmiga){
				this.m_miga=this.m_dmiga;
			}
		}
		if(this.m_miga>this.m_dmiga){
			this.m_miga-=GuiHelpers.g_delta*0.05f;
			if(this.m_miga<this.m_dmiga){
				this.m_miga=this.m_dmiga;
			}
		}
		if(this.m_miga==this.m_dmiga){
			if(this.m_dmiga==0.0f){
				this.m_dmiga=1.0f;
			}else{
				this.m_dmiga=0.0f;
			}
		}
		return 0;
	}
	
	public final int p_play(){
		GameGlobals.g_profileManager.m_profile.levelId=1;
		GameGlobals.g_profileManager.m_profile.loadMyLevel();
		this.p__prepareDelta();
		return 0;
	}
	
	public final int p_CONTROL(){
		if(this.m_gui.p_clickedItem("MENU")!=0){
			this.m_dFade=1.0f;
			this.m_wynik=10;
		}
		// PLAY is checked after MENU, so if both register in one frame the result is 26 and the
		// level is loaded.
		if(this.m_gui.p_clickedItem("PLAY")!=0){
			this.m_dFade=1.0f;
			this.m_wynik=26;
			this.p_play();
		}
		// The exit code is returned only once the fade has fully reached 1; until then 0 keeps the
		// screen active.
		if(this.m_fade==1.0f && this.m_dFade==1.0f){
			this.m_back.p_Discard();
			// Nulling m_back makes the next p_prepare rerun p_setup and reload the background.
			this.m_back=null;
			this.m_image.p_Discard();
			this.m_image=null;
			return this.m_wynik;
		}
		return 0;
	}
	
	@Override public final int p_update()
	{
		this.p__updateFade();
		this.p__updateGui();
		this.p__updateStages();
		this.p__updateStoryTexts();
		this.p__updateMig();
		return this.p_CONTROL();
	}
	
	public final int p_createStoryTexts(String[] t_texts){
		c_Enumerator35 t_ = this.m_storyTexts.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			StoryText t_s=t_.p_NextObject();
			t_s.txt="";
		}
		this.m_storyTexts.p_Clear();
		for(int t_i=0;t_i<=bb_std_lang.length(t_texts)-1;t_i=t_i+1){
			StoryText t_st2=new StoryText().newStoryText();
			// The per-character arrays are sized to the text, so "Hi" gets two entries each; an
			// empty string gets zero-length arrays, which the draw and advance code skip.
			float[] t_a=new float[t_texts[t_i].length()];
			float[] t_da=new float[t_texts[t_i].length()];
			t_st2.txt=t_texts[t_i];
			t_st2.a=t_a;
			t_st2.m_da=t_da;
			this.m_storyTexts.p_AddLast39(t_st2);
		}
		return 0;
	}
	
	public final int p__prepareStory(){
		c_TStage t_stage=GameGlobals.g_levelManager.getStageById(GameGlobals.g_profileManager.m_profile.stageId);
		this.m_image=bb_graphics.g_LoadImage(GameGlobals.g_bDir+t_stage.m_imgUrl,1,c_Image.m_DefaultFlags);
		this.p_createStoryTexts(t_stage.m_texts);
		this.p_getNextStoryText(null);
		GameGlobals.g_globalsnd2.hideMusic();
		return 0;
	}
	
	/**
	 * Splits the description template for objective type t__n at #VALUE# and joins the two pieces
	 * around the value to form m_txt.
	 */
	public final c_TObjectiveText p_createObjText(TObjective t__obj,int t__n,int t__v){
		c_TObjectiveText t_obt=new c_TObjectiveText().m_TObjectiveText_new();
		String[] t_tab=bb_functions.g_rozbijTekst(GameGlobals.g_levelEndScreen.txtObjDesc[t__n],"#VALUE#","","");
		t_obt.m_win=0;
		t_obt.m_txt1=t_tab[0];
		t_obt.m_txt2=t_tab[1];
		t_obt.m_txt=t_tab[0]+String.valueOf(t__v)+t_tab[1];
		// For objective type 1, the text after the value comes from txtPerfects[t__v-1], so the
		// value must be at least 1 and within that array.
		if(t__obj.typ==1){
			t_obt.m_txt=t_tab[0]+String.valueOf(t__v)+GameGlobals.g_levelEndScreen.txtPerfects[t__v-1];
		}
		t_obt.m_value=t__v;
		return t_obt;
	}
	
	public final int p__prepareObjectives(){
		c_TStage t_stage=GameGlobals.g_levelManager.getStageById(GameGlobals.g_profileManager.m_profile.stageId);
		// A fresh list replaces the old one, so objectives from a previously shown stage do not
		// remain.
		this.m_objectivesList=new c_List40().m_List_new();
		c_Enumerator37 t_ = t_stage.objectives.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			TObjective t_ob=t_.p_NextObject();
			int t_t=t_ob.typ;
			int t_v=(int)(t_ob.value);
			c_TObjectiveText t_o=this.p_createObjText(t_ob,t_t,t_v);
			this.m_objectivesList.p_AddLast40(t_o);
		}
		return 0;
	}
	
	/**
	 * A null m_back marks the first visit or a visit after an exit, so setup runs again; the fade
	 * then starts at 1 with target 0, and the result code is reset.
	 */
	@Override public final int p_prepare()
	{
		if(this.m_back==null){
			this.p_setup();
			this.p__prepareDelta();
		}
		if(this.m_back==null){
			this.m_back=bb_graphics.g_LoadImage(GameGlobals.g_bDir+"gfx/gui/screen-map/mapa.jpg",1,c_Image.m_DefaultFlags);
		}
		this.m_dFade=0.0f;
		this.m_fade=1.0f;
		this.m_wynik=0;
		this.p__prepareDelta();
		this.p__prepareStory();
		this.p__prepareObjectives();
		this.p__prepareDelta();
		this.m_mustWaitForRender=1;
		return 0;
	}

}
