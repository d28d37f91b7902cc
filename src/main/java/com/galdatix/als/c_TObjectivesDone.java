/*
 * Shows a level's objectives on a scroll panel drawn over another screen, with the panel bouncing
 * in before the text fades up. p_setMyData must supply the underlying screen and the
 * completed-index strings before drawing, because p__drawBack and p_naLiscie dereference them.
 * p_setup loads art, fonts and text, and p_prepare resets the animation and builds the objective
 * list. Each p_update advances the state machine: BEGIN bounces and fades in, then WAIT marks
 * completed objectives and, if every objective is won, fades in the "achieved" text. Pressing OK
 * fades the screen out, and p_update then returns m_whereToGo.
 */
package com.galdatix.als;

class c_TObjectivesDone extends Screen {
    /**
     * Value p_update returns once the exit flag is set; until then it returns 0.
     */
    int m_whereToGo = 0;
    /**
     * Strings of objective indices. p_naLiscie compares them after trimming.
     */
    c_StringList m_cele = null;
    Screen m_ekran = null;

    TPattern[] m_img = new TPattern[2];
    TAngelFont m_font = null;
    TAngelFont m_font2 = null;
    TAngelFont m_font3 = null;
    String m_txtAchieved = "";
    String m_txtObjectives = "";

    /**
     * m_jumpH is subtracted from every drawn y. m_gAlpha fades the text in. m_achievedA fades the
     * banner in and is also subtracted from the objectives' alpha, so they fade out as the banner
     * appears.
     */
    float m_jumpH = 0, m_gAlpha = 0, m_achievedA = 0;

    c_List40 m_objectivesList = new c_List40().m_List_new();

    float m_crossA = 0;
    String m_state = "";

    /**
     * Bounce state: m_jumpPer is the current phase in 0..1, m_dJumpPer the phase it moves toward,
     * m_jSpeed the step per delta, and m_jump the amplitude in pixels.
     */
    float m_jumpPer = 0, m_dJumpPer = 0, m_jSpeed = 0, m_jump = 0;
    int m_allObjectivesDone = 0;

    public final c_TObjectivesDone m_TObjectivesDone_new() {
        super.m_TEkran_new();

        return this;
    }

    public final int p_setMyData(Screen ekr,c_StringList lista,int where) {
        m_whereToGo = where;
        m_cele = lista;
        m_ekran = ekr;
        return 0;
    }

    @Override
    public final int p_setup() {
        m_gui = GuiHelpers.g_loadgui2(GameGlobals.g_bDir + "gfx/gui/objectivesPanel/panel.txt");

        m_img[0] = GameGlobals.g_mainGame.tex.p_FindPattern("scroll2");
        m_img[1] = GameGlobals.g_mainGame.tex.p_FindPattern("scroll1-a");

        m_img[1].p_Set0Handle();

        m_font = FontManager.g_myLoadImageFont(GameGlobals.g_bDir + "gfx/fonts/42", 42, 0, 0);
        m_font2 = FontManager.g_myLoadImageFont(GameGlobals.g_bDir + "gfx/fonts/62", 62, 0, 0);
        m_font3 = FontManager.g_myLoadImageFont(GameGlobals.g_bDir + "gfx/fonts/62", 62, 0, 0);
        c_TTxtFile tf = GuiHelpers.g_loadTxtFile(GameGlobals.g_bDir + "txt/#LANG#/levelEndScreen.txt");

        m_txtAchieved = GuiHelpers.g_readTxtData(tf, 11);
        m_txtObjectives = GuiHelpers.g_readTxtData(tf, 10);

        m_id = 28;

        return 0;
    }

    @Override
    public final int p__drawFade() {
        bb_graphics.g_SetColor(0, 0, 0);
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        bb_functions.g_SetScale(1, 1);
        bb_graphics.g_SetAlpha(m_fade);

        bb_functions.g_SetRotation(0);
        // The rectangle spans x from -1000 to 2024 and y from 0 to 768.
        bb_graphics.g_DrawRect(-1000, 0, 3024, 768);


        return 0;
    }

    public final int p__drawBack() {
        m_ekran.p_draw();
        return 0;
    }

    public final int p__drawPanel() {
        bb_graphics.g_SetColor(255, 255, 255);
        bb_graphics.g_SetAlpha(m_alpha);
        m_img[0].p_Draw(512, (int) (384 - m_jumpH));
        m_img[1].p_Draw(532, (int) (384 - m_jumpH + 122));

        bb_functions.g_SetImageFont(m_font2);

        bb_graphics.g_SetColor(0, 0, 0);


        bb_graphics.g_SetAlpha(m_gAlpha - m_achievedA);

        // Centred on x 512 by subtracting half the text width.
        bb_functions.g__DrawText(
                m_txtObjectives, 512 - bb_functions.g__TextWidth(m_txtObjectives) / 2, 280 - m_jumpH);


        return 0;
    }

    // Returns 1 if the objective with the given index is on the list of completed objectives.
    public final int p_naLiscie(int id) {
        c_Enumerator<String> e = m_cele.p_ObjectEnumerator();
        while (e.p_HasNext()) {
            String s = e.p_NextObject();
            // Integer.parseInt throws NumberFormatException on an entry that is not a number. An
            // empty list returns 0.
            if (Integer.parseInt(s.trim()) == id) {
                return 1;
            }
        }
        return 0;
    }

    public final int p__drawObj() {
        bb_graphics.g_SetColor(0, 0, 0);
        bb_functions.g_SetScale(1, 1);
        bb_graphics.g_SetAlpha(m_alpha);
        bb_functions.g_SetImageFont(m_font);

        float dl;

        // Position in the list, matched against the completed indices.
        int ix = 0;

        float bx = 375;

        float x, y;
        x = bx;
        y = 350;
        c_TObjectiveText objective = null;

        c_Enumerator36 en = m_objectivesList.p_ObjectEnumerator();
        while (en.p_HasNext()) {
            objective = en.p_NextObject();
            // Completed objectives use p_draw22 with m_crossA as the fraction, so over WAIT they
            // go from full to 0.2 of the given alpha.
            if (p_naLiscie(ix) != 0) {
                dl = objective.p_draw22(x, y - m_jumpH, m_gAlpha - m_achievedA, 0, m_crossA);
            } else {
                dl = objective.p_draw7(x, y - m_jumpH, m_gAlpha - m_achievedA, 0);
            }

            // The next line starts 15 pixels below the returned height.
            y += 15 + dl;
            ix++;
        }

        return 0;
    }

    public final int p__drawAchieved() {
        bb_functions.g_SetImageFont(m_font3);
        bb_graphics.g_SetColor(0, 0, 0);
        bb_graphics.g_SetAlpha(m_achievedA);
        bb_functions.g_drawSpecText(
                m_txtAchieved, 400, (int) (320 - m_jumpH), 224, "CENTER", -1, null, 10);
        return 0;
    }

    @Override
    public final int p_draw() {
        // Painted back to front: underlying screen, panel, objectives, banner, then GUI.
        p__drawBack();
        p__drawPanel();

        p__drawObj();

        p__drawAchieved();

        p__drawGui();

        return 0;
    }

    @Override
    public final int p__updateGui() {
        // Every GUI object gets alpha m_gAlpha * m_alpha and is moved with the bounce, at y 542 -
        // m_jumpH.
        c_Enumerator24 en = m_gui.m__listaObiektow.p_ObjectEnumerator();
        c_TGuiObject go = null;
        while (en.p_HasNext()) {
            go = en.p_NextObject();
            go.m__alpha = m_gAlpha * m_alpha;
            go.m__dAlpha = m_gAlpha * m_alpha;
            go.m_dim.m_y = 542 - m_jumpH;
        }

        go = m_gui.getItem("OK");
        go.countDims();

        m_gui.p_update();

        return 0;
    }

    public final int p__updateBack() {
        return 0;
    }

    /**
     * Each call divides the amplitude by 2.5 and multiplies the speed by 1.2, capped at 1.
     * Starting from 1000 the amplitude goes 400, 160, 64, 25.6, 10.24, 4.096, 1.6384, then 0.655,
     * which snaps to 0 and ends the bounce.
     */
    public final int p_cutJump() {
        m_jump /= 2.5f;
        m_jSpeed *= 1.2f;
        if (m_jSpeed > 1) {
            m_jSpeed = 1;
        }
        if (m_jump < 1) {
            m_jump = 0;
        }

        return 0;
    }

    public final int p__updateJump() {
        // Rising toward the target: on overshoot the phase is clamped and the target flipped. The
        // exit flag is set here only if the amplitude is exactly 1000.
        if (m_jumpPer < m_dJumpPer) {
            m_jumpPer += m_jSpeed * GuiHelpers.g_delta;
            if (m_jumpPer > m_dJumpPer) {
                if (m_jump == 1000) {
                    m__exit = 1;
                }
                m_jumpPer = m_dJumpPer;
                if (m_dJumpPer == 0) {
                    m_dJumpPer = 1;
                } else {
                    m_dJumpPer = 0;
                }
            }
        }

        // Falling toward the target: on reaching it the target flips and p_cutJump shrinks the
        // next bounce, so each landing is lower.
        if (m_jumpPer > m_dJumpPer) {
            m_jumpPer -= m_jSpeed * GuiHelpers.g_delta;
            if (m_jumpPer < m_dJumpPer) {
                m_jumpPer = m_dJumpPer;
                if (m_dJumpPer == 1) {
                    m_dJumpPer = 0;
                } else {
                    m_dJumpPer = 1;
                }
                p_cutJump();
            }
        }

        // Offset is sin(90° * phase) * amplitude: phase 1 gives the full amplitude, and phase 0.5
        // with amplitude 400 gives about 283.
        m_jumpH = (float) Math.sin(90 * m_jumpPer * bb_std_lang.D2R) * m_jump;
        return 0;
    }

    /**
     * Sets m_win for each listed index and recomputes whether every objective is won.
     */
    public final int p__prepareObjectivesDone() {
        c_TObjectiveText objective = null;
        int ix = 0;
        int notAllWon = 0;

        c_Enumerator36 en = m_objectivesList.p_ObjectEnumerator();
        while (en.p_HasNext()) {
            objective = en.p_NextObject();
            if (p_naLiscie(ix) != 0) {
                objective.m_win = 1;
            }
            if (objective.m_win == 0) {
                notAllWon = 1;
            }
            ix++;
        }

        m_allObjectivesDone = 0;

        if (notAllWon == 0) {
            m_allObjectivesDone = 1;
        }

        return 0;
    }

    public final int p__updateState() {
        if (m_state.compareTo("BEGIN")==0) {
            // p__updateJump runs here and again in p_update, so in BEGIN and END the bounce
            // advances twice per frame.
            p__updateJump();

            // Text fades in only after the bounce has ended, at 0.05 per delta, which takes about
            // 20 delta units.
            if (m_jump == 0) {
                m_gAlpha += 0.05f * GuiHelpers.g_delta;
                if (m_gAlpha > 1) {
                    m_gAlpha = 1;
                }
            }

            // The exact comparison holds because the value was clamped to 1 above.
            if (m_gAlpha == 1) {
                m_state = "WAIT";
                bb_functions.g_FlushMouse();
                GameGlobals.g_globalSnd.p_playMySound("goal-achieved");
                p__prepareObjectivesDone();
            }
        } else if (m_state.compareTo("WAIT")==0) {
            // The completed-objective crossfade runs at 0.02 per delta, about 50 units. The banner
            // starts only once it reaches 1 and all objectives are won.
            m_crossA += GuiHelpers.g_delta * 0.02f;

            if (m_crossA > 1) {
                m_crossA = 1;

                if (m_allObjectivesDone != 0) {
                    m_achievedA += GuiHelpers.g_delta * 0.02f;
                    if (m_achievedA > 1) {
                        m_achievedA = 1;
                    }
                }
            }

        } else if (m_state.compareTo("END")==0) {
            p__updateJump();
        }

        return 0;
    }

    /**
     * Sets the target alpha to 0. Exit follows in p_update once m_alpha also reaches 0.
     */
    public final int p_goOk() {
        m_dAlpha = 0;
        return 0;
    }

    @Override
    public final int p_update() {
        p__updateBack();

        p__updateState();
        p__updateGui();

        p__updateFade();

        p__updateJump();

        p__updateAlpha();

        if (m_gui.p_clickedItem("OK") != 0) {
            p_goOk();
        }
        if (m_alpha == 0 && m_dAlpha == 0) {
            m__exit = 1;
        }

        if (m__exit != 0) {
            return m_whereToGo;
        }

        return 0;
    }

    public final int p__prepareObjectives() {
        // Replaces the list with one built by the level end screen, whose m_win flags decide the
        // all-done result before WAIT applies the completed indices.
        m_objectivesList = GameGlobals.g_levelEndScreen.p_createObjectivesList();

        int notAllWon = 0;
        c_Enumerator36 en = m_objectivesList.p_ObjectEnumerator();
        c_TObjectiveText objective = null;
        while (en.p_HasNext()) {
            objective = en.p_NextObject();
            if (objective.m_win == 0) {
                notAllWon = 1;
            }
        }
        m_allObjectivesDone = 0;
        if (notAllWon == 0) {
            m_allObjectivesDone = 1;
        }

        return 0;
    }

    @Override
    public final int p_prepare() {
        // Targets are alpha 1 and fade 0.7, both starting from 0.
        m_dAlpha = 1;
        m_alpha = 0;
        m_dFade = 0.7f;
        m_fade = 0;

        m_jSpeed = 0.04f;
        // The bounce starts at the top (phase 1, amplitude 1000) heading to 0. The p_cutJump call
        // below drops it to 400 with speed 0.048 before the first frame.
        m_jump = 1000;
        m_jumpPer = 1;
        m_dJumpPer = 0;
        m_gAlpha = 0;
        m__exit = 0;

        p_cutJump();

        m_state = "BEGIN";

        m_crossA = 0;

        m_achievedA = 0;

        p__prepareObjectives();

        return 0;
    }


}
