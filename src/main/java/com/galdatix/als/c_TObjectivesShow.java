/*
 * Shows the level objectives on a scroll panel that drops in with a damped bounce over the running
 * game, then fades in the objective lines and, when all objectives are done, an achieved caption.
 * p_prepare resets every animation value and fetches the objective list from the level end screen.
 * p_update advances the BEGIN, WAIT and END states, the bounce, the GUI and the fades. Every drawn
 * element is shifted up by m_jumpH, so panel, text and buttons move together. The screen returns
 * 26 once m__exit is set or it has fully faded out after OK.
 */
package com.galdatix.als;

// Class c_TObjectivesShow
class c_TObjectivesShow extends Screen {
	TPattern[] m_img = new TPattern[2];
	TAngelFont m_font = null;
	TAngelFont m_font2 = null;
	TAngelFont m_font3 = null;
	String m_txtAchieved = "";
	String m_txtObjectives = "";
	float m_jumpH = .0f;
	float m_gAlpha = .0f;
	float m_achievedA = .0f;
	c_List40 m_objectivesList = new c_List40().m_List_new();
	String m_state = "";
	/**
	 * m_jumpPer moves toward m_dJumpPer, and the target flips between 0 and 1 each time it is
	 * reached.
	 */
	float m_jumpPer = .0f;
	float m_dJumpPer = .0f;
	float m_jSpeed = .0f;
	float m_jump = .0f;
	float m_crossA = .0f;
	int m_allObjectivesDone = 0;
	public final c_TObjectivesShow m_TObjectivesShow_new(){
		super.m_TEkran_new();
		return this;
	}
	@Override
	public final int p_setup(){
		m_gui = GuiHelpers.g_loadgui2(GameGlobals.g_bDir + "gfx/gui/objectivesPanel/panel.txt");
		m_img[0] = GameGlobals.g_mainGame.tex.p_FindPattern("scroll2");
		m_img[1] = GameGlobals.g_mainGame.tex.p_FindPattern("scroll1-a");
		m_img[1].p_Set0Handle();
		m_font = FontManager.g_myLoadImageFont(GameGlobals.g_bDir + "gfx/fonts/32", 32, 0, 0);
		m_font2 = FontManager.g_myLoadImageFont(GameGlobals.g_bDir + "gfx/fonts/32", 32, 0, 0);
		m_font3 = FontManager.g_myLoadImageFont(GameGlobals.g_bDir + "gfx/fonts/42", 42, 0, 0);
		c_TTxtFile t = GuiHelpers.g_loadTxtFile(GameGlobals.g_bDir + "txt/#LANG#/levelEndScreen.txt");
		m_txtAchieved = GuiHelpers.g_readTxtData(t, 11);
		m_txtObjectives = GuiHelpers.g_readTxtData(t, 10);
		m_id = 203;
		return 0;
	}
	@Override
	public final int p__drawFade(){
		bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f, 1.0f);
		bb_graphics.g_SetAlpha(m_fade);
		bb_functions.g_SetRotation(0.0f);
		bb_graphics.g_DrawRect(0.0f, 0.0f, 1024.0f, 768.0f);
		return 0;
	}
	public final int p__drawBack(){
		GameGlobals.g_mainGame.p_draw();
		return 0;
	}
	public final int p__drawPanel(){
		bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		bb_graphics.g_SetAlpha(m_alpha);
		m_img[0].p_Draw(512, (int)(384 - m_jumpH));
		m_img[1].p_Draw(532, (int)(384 - m_jumpH + 122.0f));
		bb_functions.g_SetImageFont(m_font2);
		bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
		// The title's alpha is m_gAlpha minus m_achievedA, so it fades out as the achieved caption
		// fades in.
		bb_graphics.g_SetAlpha(m_gAlpha - m_achievedA);
		bb_functions.g__DrawText(m_txtObjectives, 512.0f - bb_functions.g__TextWidth(m_txtObjectives) / 2.0f, 280.0f - m_jumpH);
		return 0;
	}
	public final int p__drawObj(){
		bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
		bb_functions.g_SetScale(1.0f, 1.0f);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_functions.g_SetImageFont(m_font);
		float xx = 370.0f;
		float yy = 430.0f;
		// Fewer objectives start higher: 1 starts at y 380, 2 at 370 and 3 at 360, and any other
		// count, including none, starts at 430. Each line's draw7 returns the height to advance.
		int count = m_objectivesList.p_Count();
		if(count == 1){
			yy = 380.0f;
		}else{
			if(count == 2){
				yy = 370.0f;
			}else{
				if(count == 3){
					yy = 360.0f;
				}
			}
		}
		int i = 0;
		c_Enumerator36 e = m_objectivesList.p_ObjectEnumerator();
		while(e.p_HasNext()){
			c_TObjectiveText ob = e.p_NextObject();
			float adv = ob.p_draw7(xx, yy - m_jumpH, m_gAlpha - m_achievedA, 0.0f);
			yy += adv;
			i += 1;
		}
		return 0;
	}
	public final int p__drawAchieved(){
		bb_functions.g_SetImageFont(m_font3);
		bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
		bb_graphics.g_SetAlpha(m_achievedA);
		bb_functions.g_drawSpecText(m_txtAchieved, 400, (int)(350.0f - m_jumpH), 224.0f, "CENTER", -1.0f, null, 1);
		return 0;
	}
	@Override
	public final int p_draw(){
		p__drawBack();
		p__drawFade();
		p__drawPanel();
		p__drawObj();
		p__drawAchieved();
		p__drawGui();
		return 0;
	}
	@Override
	public final int p__updateGui(){
		c_Enumerator24 e = m_gui.m__listaObiektow.p_ObjectEnumerator();
		while(e.p_HasNext()){
			c_TGuiObject go = e.p_NextObject();
			// Buttons follow the panel: their alpha is the screen alpha times the content fade,
			// and their y tracks the bounce, sitting at 542 when at rest.
			go.m__alpha = (m_gAlpha) * m_alpha;
			go.m__dAlpha = (m_gAlpha) * m_alpha;
			go.m_dim.m_y = 542.0f - m_jumpH;
		}
		c_TGuiObject okButt = m_gui.getItem("OK");
		okButt.countDims();
		m_gui.p_update();
		return 0;
	}
	public final int p__updateBack(){
		return 0;
	}
	public final int p_cutJump(){
		// Each landing divides the amplitude by 2.5 and multiplies the speed by 1.2, capped at 1.
		// From 400 the heights run 160, 64, 25.6, 10.24, 4.1, 1.64 and 0.66, and 0.66 snaps to 0,
		// which ends the bounce.
		m_jump /= 2.5f;
		m_jSpeed *= 1.2f;
		if(m_jSpeed > 1.0f){
			m_jSpeed = 1.0f;
		}
		if(m_jump < 1.0f){
			m_jump = 0.0f;
		}
		return 0;
	}
	public final int p__updateJump(){
		if(m_jumpPer < m_dJumpPer){
			m_jumpPer += m_jSpeed * GuiHelpers.g_delta;
			// An overshoot clamps to the target and flips it. Only an arrival from above also cuts
			// the jump, so each bounce is a full swing up and back down.
			if(m_jumpPer > m_dJumpPer){
				if(m_jump == 1000.0f){
					m__exit = 1;
				}
				m_jumpPer = m_dJumpPer;
				if(m_dJumpPer == 0.0f){
					m_dJumpPer = 1.0f;
				}else{
					m_dJumpPer = 0.0f;
				}
			}
		}
		if(m_jumpPer > m_dJumpPer){
			m_jumpPer -= m_jSpeed * GuiHelpers.g_delta;
			if(m_jumpPer < m_dJumpPer){
				m_jumpPer = m_dJumpPer;
				if(m_dJumpPer == 1.0f){
					m_dJumpPer = 0.0f;
				}else{
					m_dJumpPer = 1.0f;
				}
				p_cutJump();
			}
		}
		// At m_jumpPer 1 the panel sits m_jump pixels above rest, and at 0 it rests. For example,
		// jump 160 with jumpPer 0.5 gives sin 45° * 160 ≈ 113.
		m_jumpH = (float)Math.sin((90.0f * m_jumpPer) * bb_std_lang.D2R) * m_jump;
		return 0;
	}
	public final int p__updateState(){
		String t_1 = m_state;
		if(t_1.compareTo("BEGIN")==0){
			// The content fades in at 0.05 per delta unit only after the bounce has died. Reaching
			// full opacity enters WAIT and flushes the mouse, discarding clicks made during the
			// intro.
			p__updateJump();
			if(m_jump == 0.0f){
				m_gAlpha += GuiHelpers.g_delta * 0.05f;
				if(m_gAlpha > 1.0f){
					m_gAlpha = 1.0f;
				}
			}
			if(m_gAlpha == 1.0f){
				m_state = "WAIT";
				bb_functions.g_FlushMouse();
			}
		}else{
			if(t_1.compareTo("WAIT")==0){
				// m_crossA saturates after about 50 delta units. Only then, and only if
				// m_allObjectivesDone is nonzero, does the achieved caption fade in.
				m_crossA += GuiHelpers.g_delta * 0.02f;
				if(m_crossA > 1.0f){
					m_crossA = 1.0f;
					if(m_allObjectivesDone != 0){
						m_achievedA += GuiHelpers.g_delta * 0.02f;
						if(m_achievedA > 1.0f){
							m_achievedA = 1.0f;
						}
					}
				}
			}else{
				if(t_1.compareTo("END")==0){
					p__updateJump();
				}
			}
		}
		return 0;
	}
	public final int p_goOk(){
		m_dAlpha = 0.0f;
		return 0;
	}
	@Override
	public final int p_update(){
		p__updateBack();
		p__updateState();
		p__updateGui();
		p__updateFade();
		// In BEGIN and END p__updateJump runs twice per frame, once here and once from
		// p__updateState, so the bounce advances at double rate.
		p__updateJump();
		p__updateAlpha();
		if(m_gui.p_clickedItem("OK") != 0){
			p_goOk();
		}
		// OK sets the alpha target to 0, and the screen exits once the alpha update has brought
		// m_alpha to 0 as well.
		if(m_alpha == 0.0f && m_dAlpha == 0.0f){
			m__exit = 1;
		}
		if(m__exit != 0){
			return 26;
		}
		return 0;
	}
	public final int p__prepareObjectives(){
		m_objectivesList = GameGlobals.g_levelEndScreen.p_createObjectivesList();
		return 0;
	}
	@Override
	public final int p_prepare(){
		m_dAlpha = 1.0f;
		m_alpha = 0.0f;
		m_dFade = 0.7f;
		m_fade = 0.0f;
		m_jSpeed = 0.04f;
		m_jump = 1000.0f;
		m_jumpPer = 1.0f;
		m_dJumpPer = 0.0f;
		m_gAlpha = 0.0f;
		m__exit = 0;
		// Turns the 1000 start into a 400-pixel drop at speed 0.048 before the first frame.
		p_cutJump();
		m_state = "BEGIN";
		m_crossA = 0.0f;
		m_achievedA = 0.0f;
		p__prepareObjectives();
		return 0;
	}
}
