/*
 * Award popup that slides in from the top, holds, and then slides out, together with the
 * per-profile checks that trigger it. show resets the animation and appends the award to the
 * shared queue and to the profile's award list. updateQueue and drawQueue act only on the queue's
 * first entry and drop it once update clears active, so popups appear one at a time in queue
 * order. The check methods compare profile or level counters against thresholds, and they show an
 * award only while haveAward reports that the profile lacks it.
 */
package com.galdatix.als;

class TAward {
	int m_id = 0;
	/**
	 * 0 is sliding in, 1 is holding, 2 is sliding out and 3 is finished.
	 */
	int state = 0;
	/**
	 * progress[0] is the slide position, from 0 (hidden) to 1 (fully in); progress[1] times the
	 * hold.
	 */
	float[] progress=new float[2];
	/**
	 * Non-zero while the popup is animating; updateQueue removes the award once this becomes 0.
	 */
	int active = 0;
	String m_title = "";
	String m_descr = "";
	String gameCenterId = "";
	static TAngelFont[] fonts;
	static c_Image image;
	static c_List23 queue;

	public final int update() {
		int currentState = this.state;
		if (currentState == 0) {
			// Slide-in moves by 0.05 per update, about 20 updates, and only an exact 1.0 moves the
			// popup to the hold state.
			this.progress[0] = ScreenControl.g_UpdatePer(this.progress[0], 1.0f, 0.05f, -1.0f);
			if (this.progress[0] == 1.0f) {
				this.state = 1;
				this.progress[1] = 0.0f;
			}
		} else if (currentState == 1) {
			// The hold runs progress[1] up to exactly 1.0 with a step from TimeToPerStep(1500,
			// 60), while progress[0] stays at 1.
			this.progress[1] = ScreenControl.g_UpdatePer(this.progress[1], 1.0f, ScreenControl.g_TimeToPerStep(1500, 60.0f), -1.0f);
			if (this.progress[1] == 1.0f) {
				this.state = 2;
			}
		} else if (currentState == 2) {
			this.progress[0] = ScreenControl.g_UpdatePer(this.progress[0], 0.0f, 0.05f, -1.0f);
			// Reaching 0 clears active, which lets updateQueue drop this award.
			if (this.progress[0] == 0.0f) {
				this.active = 0;
				this.state = 3;
			}
		}
		return 0;
	}
	
	/**
	 * Only the front award advances, so later awards wait until it finishes.
	 */
	public static int updateQueue() {
		if (queue.count() != 0) {
			queue.first().update();
			if (queue.first().active==0) {
				queue.removeFirst();
			}
		}

		return 0;
	}
	
	public final int draw() {
		// Panel y is 20 + 130 * (progress - 1), which gives -110 at progress 0 (above the top
		// edge) and 20 at progress 1.
		bb_graphics.g_DrawImage(image, 500.0f, 20.0f + 130.0f * (this.progress[0] + -1.0f), 0);
		bb_functions.g_SetImageFont(fonts[0]);
		// A title wider than 200 in the first font switches to the second font.
		if (bb_functions.g_TextWidth(m_title) > 200.0f) {
			bb_functions.g_SetImageFont(fonts[1]);
		}
		// A half-transparent black copy, one pixel up and to the left, is drawn first as a shadow
		// under the coloured title.
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
		bb_functions.g__DrawText(m_title, 523.0f - (bb_functions.g_TextWidth(m_title) / 2.0f) - 1.0f, 20.0f + 130.0f * (this.progress[0] + -1.0f) + 47.0f - (bb_functions.textHeight(m_title) / 2.0f) - 1.0f - 11.0f);
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetColor(238.0f, 204.0f, 139.0f);
		bb_functions.g__DrawText(m_title, 523.0f - (bb_functions.g_TextWidth(m_title) / 2.0f), 20.0f + 130.0f * (this.progress[0] + -1.0f) + 47.0f - (bb_functions.textHeight(m_title) / 2.0f) - 11.0f);
		bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);

		return 0;
	}

	public static int drawQueue() {
		// Scale, alpha, colour and blend are reset so that the popup draws unaffected by earlier
		// drawing state.
		bb_functions.g_SetScale(1.0f, 1.0f);
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		if (queue.count() != 0) {
			queue.first().draw();
		}
		return 0;
	}

	/**
	 * Returns 1 if the profile's award list holds an award with this id, else 0.
	 */
	public static int haveAward(int id) {
		c_Enumerator28 enumerator = GameGlobals.g_profileManager.m_profile.awards.p_ObjectEnumerator();
		while (enumerator.hasNext()) {
			TAward aw = enumerator.nextObject();
			if (aw.m_id == id) {
				return 1;
			}
		}
		return 0;
	}

	public static int giveAward(int id) {

		return 0;
	}

	public final int show() {
		this.progress[0] = 0.0f;
		this.state = 0;
		this.active = 1;
		queue.addLast(this);
		// Adding the award to the profile list is what makes haveAward return 1 for this id
		// afterwards. The queue append above is not guarded, so a second call queues the award
		// again.
		if (!GameGlobals.g_profileManager.m_profile.awards.contains(this)) {
			GameGlobals.g_profileManager.m_profile.awards.addLast(this);
		}
		return 0;
	}

	public static int giveAwardSpec(TAward aw, Screen ekr) {
		aw.show();
		return 0;
	}
	
	public static int checkOutstandingCombo(Screen ekr) {
		// Combo awards 4 to 7 need a driveN of at least 6, 14, 22 and 30 respectively.
		if (haveAward(7)==0 && GameGlobals.g_mainGame.level.m_driveN >= 30) {
			giveAward(4);
			giveAward(5);
			giveAward(6);
			giveAwardSpec(bb_T_Awards.g_getAward(7), ekr);
		}
		return 0;
	}

	public static int checkMegaCombo(Screen ekr) {
		if (haveAward(6)==0 && GameGlobals.g_mainGame.level.m_driveN >= 22) {
			giveAward(4);
			giveAward(5);
			giveAwardSpec(bb_T_Awards.g_getAward(6), ekr);
		}
		return 0;
	}

	public static int checkSuperCombo(Screen ekr) {
		if (haveAward(5)==0 && GameGlobals.g_mainGame.level.m_driveN >= 14) {
			giveAward(4);
			giveAwardSpec(bb_T_Awards.g_getAward(5), ekr);
		}
		return 0;
	}

	public static int checkEasyCombo(Screen ekr) {
		if (haveAward(4)==0 && GameGlobals.g_mainGame.level.m_driveN >= 6) {
			giveAwardSpec(bb_T_Awards.g_getAward(4), ekr);
		}
		return 0;
	}

	public static int checkMagicCards3(Screen ekr) {
		// Magic card awards 11, 12 and 13 need at least 5, 26 and 52 cards respectively.
		if (haveAward(13)==0 && GameGlobals.g_profileManager.m_profile.magicCards.count() >= 52) {
			giveAward(11);
			giveAward(12);
			giveAwardSpec(bb_T_Awards.g_getAward(13), ekr);
		}
		return 0;
	}

	public static int checkMagicCards2(Screen ekr) {
		if (haveAward(12)==0 && GameGlobals.g_profileManager.m_profile.magicCards.count() >= 26) {
			giveAward(11);
			giveAwardSpec(bb_T_Awards.g_getAward(12), ekr);
		}
		return 0;
	}

	public static int checkMagicCards1(Screen ekr) {
		if (haveAward(11)==0 && GameGlobals.g_profileManager.m_profile.magicCards.count() >= 5) {
			giveAwardSpec(bb_T_Awards.g_getAward(11), ekr);
		}
		return 0;
	}

	public static int checkApprentice(Screen ekr) {
		// Needs level 10 of stage 1, the level-end screen as the caller, and all objectives met.
		if (haveAward(1)==0 && GameGlobals.g_profileManager.m_profile.stageId == 1 && GameGlobals.g_profileManager.m_profile.levelId == 10 && ekr == GameGlobals.g_levelEndScreen && GameGlobals.g_levelEndScreen.checkAllObjectives() != 0) {
			giveAwardSpec(bb_T_Awards.g_getAward(1), ekr);
		}
		return 0;
	}

	public static int checkJourneyman(Screen ekr) {
		if (haveAward(2)==0 && GameGlobals.g_profileManager.m_profile.stageId == 7 && GameGlobals.g_profileManager.m_profile.levelId == 10 && ekr == GameGlobals.g_levelEndScreen && GameGlobals.g_levelEndScreen.checkAllObjectives() != 0) {
			giveAwardSpec(bb_T_Awards.g_getAward(2), ekr);
		}
		return 0;
	}

	public static int checkMaster(Screen ekr) {
		// Master uses the last stage, recognised when stageId equals the number of stages.
		if (haveAward(3)==0 && GameGlobals.g_profileManager.m_profile.stageId == GameGlobals.g_levelManager.stages.count() && GameGlobals.g_profileManager.m_profile.levelId == 10 && ekr == GameGlobals.g_levelEndScreen && GameGlobals.g_levelEndScreen.checkAllObjectives() != 0) {
			giveAwardSpec(bb_T_Awards.g_getAward(3), ekr);
		}
		return 0;
	}

	public static int checkPerfect1(Screen ekr) {
		// Perfect awards 8, 9 and 10 need at least 1, 10 and 30 perfects respectively.
		if (haveAward(8)==0 && GameGlobals.g_profileManager.m_profile.countPerfects() != 0) {
			giveAwardSpec(bb_T_Awards.g_getAward(8), ekr);
		}
		return 0;
	}

	public static int checkPerfect2(Screen ekr) {
		if (haveAward(9)==0 && GameGlobals.g_profileManager.m_profile.countPerfects() >= 10) {
			giveAward(8);
			giveAwardSpec(bb_T_Awards.g_getAward(9), ekr);
		}
		return 0;
	}

	public static int checkPerfect3(Screen ekr) {
		if (haveAward(10)==0 && GameGlobals.g_profileManager.m_profile.countPerfects() >= 30) {
			giveAward(9);
			giveAward(8);
			giveAwardSpec(bb_T_Awards.g_getAward(10), ekr);
		}
		return 0;
	}

	TAward()
	{
	}

	public final TAward init() {
		return this;
	}
}
