/*
 * Holds one card on a level and draws it: its position, rotation, card data, which side shows, and
 * many per-frame animation values. Each frame, p_update advances the hover, negative, flip, pulse,
 * water and effect values by GuiHelpers.g_delta and reports whether the mouse is over the card,
 * and p_draw reads the same fields to pick the face, reverse and overlay layers. p_CHECK_Cover2
 * uses the cards after this one in a list to decide whether it is still covered, and when it is
 * freed either starts the flip through p_showUp or shows it at once. The flip runs in state 1 or 2
 * and ends with m_side set to 1, and for card id 105 it also takes the card off the level. Static
 * fields hold the textures, patterns and collision mask shared by all cards, plus the hint pulse
 * advanced by m__updatehint.
 */
package com.galdatix.als;

class TCard {
	public final TCard m_TCard_new() {
		return this;
	}

	/**
	 * The sword version has the id seqN + 200. If there is no such card data, the card keeps its
	 * current data.
	 */
	public final void p_changeToSword() {
		// For example, a card with seqN 5 looks up id 205.
		c_TCardData newData = CardManager.getCardDataById(m_cd.seqN + 200);
		
		if (newData != null)
		{
			m_cd = newData;
		}
	}
	
	/**
	 * Shared collision image that every card places at its own position and rotation in the
	 * collide and hover tests.
	 */
	static c_Image m_mask;
	
	public final void p_collide1() {
		// Scale is reset to 1 so the mask is placed at its unscaled size. CollideImage is called
		// here with the trailing arguments 0, 0, 1, like the first call in p__updateOver, and its
		// result is not read. p_collide2 uses 0, 1, 0 and does read it.
		bb_functions.g_SetScale(1, 1);
		bb_functions.g_SetRotation(m_rot);

		bb_functions.CollideImage(m_mask, m_x, m_y, 0, 0, 1);
	}
	
	public final boolean p_collide2() {
		int r = 0;
		bb_functions.g_SetScale(1, 1);
		bb_functions.g_SetRotation(m_rot);
		// A nonzero result from CollideImage becomes true.
		r = bb_functions.CollideImage(m_mask, m_x, m_y, 0, 1, 0);
		return (r != 0);
	}

	/**
	 * Static x threshold shared by all cards: in both reveal branches of p_CHECK_Cover2, a
	 * non-special card with m_x greater than this and a nonzero utrudnienie3 ends face down.
	 */
	static float pomWaterX;
	public final void p_flyOut2() {
		// The flying copy leaves from the card's position straight down to y 900. The card is
		// removed from the level list before p_CHECK_Cover runs, so the check no longer counts it
		// as covering anything. The global event list is then replaced with a new empty one.
		FlyingCardFunctions.createFlyingOutCard(this, m_x, m_y, m_x, 900, 0);
		m_myLevel.cards.p_Remove2(this);
		m_myLevel.p_CHECK_Cover(false);
		GameGlobals.g_globalsnd2.p_playMySound("rocks-uncover");
		bb_T_Zdarzenie.g_listaZdarzen = new c_List18().m_List_new();
	}

	public final void p_flyOut() {
		// Unlike p_flyOut2, this leaves the card in the level's card list.
		FlyingCardFunctions.createFlyingCard(this, m_x, m_y, 1200, 500, 0);
		m_myLevel.p_CHECK_Cover(false);
	}

	float m_x = 0;
	float m_y = 0;
	c_TCardData m_cd = null;
	float m_rot;
	/**
	 * 0 shows the reverse and any other value shows the face; p_CountXScaleByRot, the cover check
	 * and the flip states all write it.
	 */
	int m_side = 0;
	boolean m_odkryta;
	/**
	 * While this is non-null, the hover test returns false and p_draw draws nothing.
	 */
	c_TFlyingCard m_flyingCard = null;
	c_TResource m_res = null;
	/**
	 * 0 is idle, 1 is the flip started by p_showUp, and 2 is the forced flip; p__updateState
	 * dispatches on it.
	 */
	int m_state;
	/**
	 * Flip progress, running from 0 to 1.
	 */
	float m_p = 0;
	/**
	 * The over result (0 or 1) from the previous p_update, used to detect the frame on which hover
	 * starts.
	 */
	int m_lastover;
	/**
	 * Horizontal squash that the flip writes, from p_CountXScaleByRot.
	 */
	float m_sx = 1.0f;
	float m_scale = 1.0f;
	float m_sy = 1.0f;
	/**
	 * m_overA eases toward the target m_dOverA; m_negA is a red flash alpha that decays to 0.
	 */
	float m_overA = 0;
	float m_dOverA = 0;
	float m_negA = 0;
	/**
	 * Pulse value and its target; the target toggles between 0 and 1 each time the value reaches
	 * it.
	 */
	float m_ov = 0;
	float m_dov = 0;
	float m_waterFrame = 0;
	float m_startA = 0;
	float m_moa = 0;
	float m_dMoa = 0;
	float m_specFrame = 0;
	/**
	 * Nine alphas that fill one after another in p__updateSpecCard and are read as layers 0 to 8
	 * in p_drawRockStuff.
	 */
	float m_specFrameAlpha[] = new float[9];
	int m_utrudnienie2 = 0;
	int m_utrudnienie1 = 0;
	int utrudnienie3 = 0;
	
	/**
	 * When nonzero, a face-down card is pushed into state 2, and being covered does not turn it
	 * face down.
	 */
	int m_forceSide = 0;
	int m_numerRewersu = 0;
	int m_partTime = 0;
	int m__moreOver = 0;
	float m_alpha = 1.0f;
	
	Level m_myLevel = null;
	
	public final void p_setState(int st)
	{
		this.m_state = st;
	}
	
	/**
	 * Static patterns for p_drawRockStuff: entries 0 to 8 are drawn from m_tex2 and entry 9 from
	 * m_tex1.
	 */
	static TPattern[] m_specCard;
	static TPattern m_snow;
	
	public final void p_generateRockParticles() {
		// This produces three bursts with 19 particles in all. Four type-1 particles appear in a
		// strip with x offset 25 to 45, four type-2 particles appear lower with y offset 25 to 70,
		// and eleven type-1 particles spread over the whole card area.
		GameGlobals.g_globalSnd.p_playMySound("stone");
		for (int i = 0; i <= 3; i++) {
			float a = bb_functions.g_Rand(25, 45);
			float b = bb_functions.g_Rand(-70, 70);
			Particles.createRockParticle1(m_x + a, m_y + b, -100, null);
		}

		for (int i = 0; i <= 3; i++) {
			float a = bb_functions.g_Rand(-45, 45);
			float b = bb_functions.g_Rand(25, 70);
			Particles.createRockParticle2(m_x + a, m_y + b, -100, null);
		}

		for (int i = 0; i <= 10; i++) {
			float a = bb_functions.g_Rand(-45, 45);
			float b = bb_functions.g_Rand(-70, 70);
			Particles.createRockParticle1(m_x + a, m_y + b, -100, null);
		}
	}

	public final void p_generateSnowParticles() {
		// The bursts have the same sizes and areas as in p_generateRockParticles: the first two
		// create snow particles and the last creates rock type-1 particles.
		GameGlobals.g_globalSnd.p_playMySound("snow");
		for (int i = 0; i <= 3; i++) {
			float a = bb_functions.g_Rand(25, 45);
			float b = bb_functions.g_Rand(-70, 70);
			Particles.createSnowParticle1(m_x + a, m_y + b, -100, null);
		}

		for (int i = 0; i <= 3; i++) {
			float a = bb_functions.g_Rand(-45, 45);
			float b = bb_functions.g_Rand(25, 70);
			Particles.createSnowParticle2(m_x + a, m_y + b, -100, null);
		}

		for (int i = 0; i <= 10; i++) {
			float a = bb_functions.g_Rand(-45, 45);
			float b = bb_functions.g_Rand(-70, 70);
			Particles.createRockParticle1(m_x + a, m_y + b, -100, null);
		}
	}

	public final void p_showUp() {
		// Each of the two flags is used up once: it spawns its particles and is cleared, so a
		// later call does not spawn them again. m_p is reset so the flip starts from its
		// beginning.
		p_setState(1);
		if (this.m_utrudnienie1 != 0){
			p_generateRockParticles();
			this.m_utrudnienie1 = 0;
		}
		if (this.utrudnienie3 != 0) {
			p_generateSnowParticles();
			this.utrudnienie3 = 0;
		}
		this.m_odkryta = true;

		this.m_p = 0;
	}

	public final void p_CHECK_Cover2(c_List7 list, boolean natychmiast) {
		// natychmiast selects between revealing with the flip animation (false) and revealing at
		// once (true).
		int visible;
		boolean pominalem = false;

		visible = 1;
		// A card with m_utrudnienie1 stays face down until the level's utrudnienie1Odblokowane is
		// set, which p_showSand does. This return also skips the sword rule at the end.
		if (this.m_utrudnienie1 != 0) {
			if (this.m_myLevel.utrudnienie1Odblokowane == 0) {
				this.m_side = 0;
				return;
			}
		}

		// Only cards after this one in the list can cover it: pominalem becomes true when this
		// card is reached. For the list [A, this, B, C], A is skipped and B and C are tested.
		c_Enumerator4 it = list.p_ObjectEnumerator();
		while (it.p_HasNext()) {
			TCard c2 = it.p_NextObject();

			if (c2 == this) {
				pominalem = true;
				continue;
			}

			if (!pominalem)
				continue;

			// Positions are truncated to int. When calcRange2 gives 150 or more, the pair is not
			// tested for collision.
			float dist = bb_functions.calcRange2(GuiHelpers.createSimpleDim((int) this.m_x, (int) this.m_y),
					GuiHelpers.createSimpleDim((int) c2.m_x, (int) c2.m_y));
			if (!(dist < 150)) {
				// A later sword card clears m_odkryta when the call is not immediate, so the
				// reveal branch below runs again for this card.
				if (c2.m_cd.p_isSword()) {
					if (!natychmiast) {
						visible = 1;
						m_odkryta = false;
					}
				}
				continue;
			}

			// The first colliding later card marks this one covered, and the scan stops there.
			if (CardManager.collideCards(this, c2)) {
				visible = 0;
				m_odkryta = false;
				// Bylo przykryte
				break;
			} else {
				if (c2.m_cd.p_isSword()) {
					if (!natychmiast) {
						visible = 1;
						m_odkryta = false;
					}
				}
			}
		}

		// Only a face-up card is turned face down, and only when m_forceSide is 0; m_odkryta is
		// cleared either way.
		if ((visible == 0) && (this.m_side == 1)) {
			if (this.m_forceSide == 0)
				this.m_side = 0;
			m_odkryta = false;
		}

		// The reveal runs only on a change: no later card covers this one now, while m_odkryta is
		// still false.
		if (visible == 1) {
			if (!m_odkryta) // Bylo zakryte
			{
				if (!natychmiast) {
					// Nie jest juz zakryte, i robimy to normlanie
					if (this.m_cd.id >= 202)
						if (this.m_cd.id <= 214) {
							GameGlobals.g_mainGame.p_pickSword(this);
						}

					if (!this.m_cd.p_isSpecCard()) {
						// A normal card to the right of pomWaterX that still has hazard 3 stays
						// face down and is not revealed.
						if (this.m_x > pomWaterX) {
							if (this.utrudnienie3 != 0) {
								if (this.m_forceSide == 0)
									this.m_side = 0;
								return;
							}
						}
					}
					// The profile time is logged only when a profile exists. p_flyOut2 already
					// removes the card and re-runs the cover check, and both steps follow again
					// here; execution then continues to the side check below.
					if (this.m_cd.id == 105) {
						if (GameGlobals.g_profileManager.m_profile != null)
							GameGlobals.g_profileManager.m_profile.logRocksTime = bb_functions.g_getTimeString(
									GameGlobals.g_profileManager.m_profile.time);
						this.p_flyOut2();
						this.m_myLevel.cards.p_Remove2(this);
						this.m_myLevel.p_CHECK_Cover(false);
					}
					// A face-down card starts the flip, and a sword also becomes face up at once.
					// An already face-up card is only marked as m_odkryta.
					if (this.m_side == 0) {
						this.p_showUp();
						if (this.m_cd.p_isSword()) {
							this.m_side = 1;
						}
					} else {
						m_odkryta = true;
					}
				} else {
					// Odkrywamy od razu, bez animacji
					this.m_side = 1;
					m_odkryta = true;

					// Same id 105 exit as the animated path, without logging the time.
					if (this.m_cd.id == 105) {
						this.p_flyOut2();
						this.m_myLevel.cards.p_Remove2(this);

						this.m_myLevel.p_CHECK_Cover(false);

					}

					// Here the card has already been set face up, so it is turned back (when
					// m_forceSide is 0) instead of returning early as the animated path does.
					if (this.m_cd.p_isSpecCard() == false) {
						if (this.m_x > pomWaterX && this.utrudnienie3 != 0) {
							if (this.m_forceSide == 0)
								this.m_side = 0;
							this.m_odkryta = false;

						}
					}
				}
			}
		}
		
		// Sword cards end face up on every path that reaches this point, whatever the collision
		// result.
		if (m_cd.p_isSword())
		{
			this.m_side = 1;
		}
	}

	/**
	 * Returns true only for a card that is not flying and is m_odkryta. The mask is placed at the
	 * card's current scale and rotation, and scale and rotation are then reset so the point image
	 * is tested at the mouse without being scaled or turned.
	 */
	public final boolean p__updateOver() {
		boolean over;
		int r;

		over = false;
		if (this.m_flyingCard == null) {
			// Jesli jest odkryty
			if (m_odkryta) {
				bb_functions.g_SetScale(this.m_sx * this.m_scale, this.m_sy * this.m_scale);
				bb_functions.g_SetRotation(this.m_rot);
				bb_functions.resetCollisions();
				r = bb_functions.CollideImage(m_mask, m_x, m_y, 0, 0, 1);
				bb_functions.g_SetScale(1, 1);
				bb_functions.g_SetRotation(0);

				r = bb_functions.CollideImage(bb_functions.g_collidePoint, GameGlobals.g_mouse.m_x, GameGlobals.g_mouse.m_y, 0, 1,
						0);
				if (r != 0) {
					over = true;
				}

			}

		}
		return over;
	}

	public final void p__updateOverAlpha() {
		// The value moves 0.05 per unit of g_delta and is clamped at the target so it never
		// overshoots. For example, 0.98 toward 1 with delta 1 gives 1.03, which is clamped to 1.
		if (m_overA < m_dOverA) {
			m_overA = m_overA + 0.05f * GuiHelpers.g_delta;
			if (m_overA > m_dOverA) {
				m_overA = m_dOverA;
			}
		}

		if (m_overA > m_dOverA) {
			m_overA = m_overA - 0.05f * GuiHelpers.g_delta;
			if (m_overA < m_dOverA) {
				m_overA = m_dOverA;
			}
		}
	}

	public final void p__updateNegativeAlpha() {
		// While the flash lasts, hover alpha and its target are held at 0. The flash falls 0.05
		// per delta and is clamped at 0, so from 1 at delta 1 it lasts 20 frames.
		if (m_negA > 0) {
			m_dOverA = 0;
			m_overA = 0;
		}

		if (m_negA > 0) {
			m_negA = m_negA - 0.05f * GuiHelpers.g_delta;
		}

		if (m_negA < 0) {
			m_negA = 0;
		}
	}

	public final void p__updateSideData() {
		// m_p is not reset here. When state 2 finishes it sets m_side to 1, which stops this from
		// firing again.
		if (m_forceSide != 0) {
			if (m_side == 0) {
				if (m_state != 2) {
					p_setState(2);
				}
			}
		}
	}

	public final float p_CountXScaleByRot(float rot, boolean tak) {
		float sc = 0;

		// Wraps the angle into 0..360 by repeatedly adding or subtracting 360; 720 stops at 360.
		do {
			if (rot >= 360) {
				rot = rot - 360;
			}
			if (rot < 0) {
				rot = rot + 360;
			}
		} while (!(rot >= 0 && rot <= 360));

		if (rot == 0) {
			sc = 1;
			m_side = 1;
		} else if (rot == 90) {
			sc = 0;
			m_side = 1;
		} else if (rot == 180) {
			sc = 1;
			m_side = 0;
		} else if (rot == 270) {
			sc = 0;
			m_side = 0;
		} else if (rot == 360) {
			sc = 1;
			m_side = 1;
		} else if (rot >= 0 && rot <= 90) {
			float sc1 = rot / 90.0f;
			m_side = 1;
			sc = 1 - sc1;
		} else if (rot > 90 && rot <= 180) {
			float sc2 = (rot - 90.0f) / 90.0f;
			m_side = 0;
			sc = sc2;
		} else if (rot > 180 && rot <= 270) {
			float sc1 = (rot - 180.0f) / 90.0f;
			m_side = 0;
			sc = 1 - sc1;
		} else if (rot > 270 && rot <= 360) {
			float sc2 = (rot - 270.0f) / 90.0f;
			m_side = 1;
			sc = sc2;
		} else {
			
			sc = 0.0f;
		}

		return sc;
	}

	public final void p_showSand() {
		// The unlock is set before p_flyOut2 runs its cover check, so that check already lets
		// cards with m_utrudnienie1 be revealed.
		this.m_myLevel.utrudnienie1Odblokowane = 1;
		this.p_flyOut2();
		this.m_myLevel.p_CHECK_Cover(false);
		this.m_myLevel.cards.p_Remove2(this);
	}

	public final void p__update_STATE_show() {
		float sx;
		float sc;
		float p = this.m_p;
		p = p + 0.05f * GuiHelpers.g_delta;
		if (p > 1) {
			p = 1;
		}
		this.m_p = p;

		// The angle eases from 180 to 360 through a sine of m_p. At m_p 0.5, sin 45° ≈ 0.707 gives
		// ≈ 307.3, so the width is (307.3 - 270) / 90 ≈ 0.41 and the face side shows.
		sc = (float) Math.sin(90.0f * this.m_p * bb_std_lang.D2R);
		sx = 180.0f + sc * 180.0f;
		this.m_sx = this.p_CountXScaleByRot(sx, false);

		// Exact equality is reached because m_p is clamped to 1.
		if (this.m_p == 1) {
			this.p_setState(0);
			this.m_side = 1;
			this.m_sx = 1;

			{
				if (this.m_cd.p_isSword()) {

					GameGlobals.g_mainGame.p_pickSword(this);
				}
				if (this.m_cd.id == 105) {
					this.p_showSand();
					GameGlobals.g_globalSnd.p_playMySound("rocks-uncover");
				}
			}
		}
	}

	/**
	 * Same flip as p__update_STATE_show, without the sword pickup and without the sound for id
	 * 105.
	 */
	public final void p__update_STATE_show_force() {
		float sx;
		float sc;

		float p = this.m_p;
		p = p + 0.05f * GuiHelpers.g_delta;
		if (p > 1) {
			p = 1;
		}

		this.m_p = p;

		sc = (float) Math.sin(90.0f * this.m_p * bb_std_lang.D2R);
		sx = 180.0f + sc * 180.0f;
		this.m_sx = this.p_CountXScaleByRot(sx, false);

		if (this.m_p == 1) {
			this.p_setState(0);
			this.m_side = 1;
			this.m_sx = 1;

			{
				if ((this.m_cd.id == 105)) {
					this.p_showSand();
				}
			}
		}
	}

	public final void p__updateState() {
		// Any other state leaves the card unchanged.
		switch (this.m_state) {
		case 1:
			p__update_STATE_show();
			break;
		case 2:
			p__update_STATE_show_force();
			break;
		}
	}

	public final void p__updateOverEffect() {
		if (m_ov < m_dov) {
			m_ov = m_ov + 0.05f * GuiHelpers.g_delta;
			if (m_ov > m_dov) {
				m_ov = m_dov;
			}
		}

		if (m_ov > m_dov) {
			m_ov = m_ov - 0.05f * GuiHelpers.g_delta;
			if (m_ov < m_dov) {
				m_ov = m_dov;
			}
		}

		// When the value reaches its target, the target flips between 0 and 1, so the pulse runs
		// back and forth as long as p_update is called.
		if (m_ov == m_dov) {
			if (m_dov == 1) {
				m_dov = 0;
			} else {
				m_dov = 1;
			}
		}
	}

	public final void p__updateWaterFrame() {
		// p_draw truncates this value to the water frame index, which stops at 7.
		if (m_utrudnienie2 != 0) {
			m_waterFrame = m_waterFrame + 0.3f * GuiHelpers.g_delta;
			if (m_waterFrame > 7) {
				m_waterFrame = 7;
			}
		}
	}

	public final void p__updateMagicOutline() {
		m_startA = m_startA + 0.05f * GuiHelpers.g_delta;
		if (m_startA > 1) {
			m_startA = 1;
		}

		// Back-and-forth at 0.02 per delta, so each half-cycle takes 50 frames at delta 1.
		if (m_moa < m_dMoa) {
			m_moa = m_moa + 0.02f * GuiHelpers.g_delta;
			if (m_moa > m_dMoa) {
				m_moa = m_dMoa;
			}
		}

		if (m_moa > m_dMoa) {
			m_moa = m_moa - 0.02f * GuiHelpers.g_delta;
			if (m_moa < m_dMoa) {
				m_moa = m_dMoa;
			}
		}

		if (m_moa == m_dMoa) {
			if (m_dMoa == 1) {
				m_dMoa = 0;
			} else {
				m_dMoa = 1;
			}
		}
	}

	public final void p__updateSpecCard() {
		m_specFrame = m_specFrame + 0.02f * GuiHelpers.g_delta;
		if (m_specFrame > 8) {
			m_specFrame = 8;
		}

		// Each alpha starts rising only after the one before it passes 0.7, and later stages can
		// rise in the same call. At 0.1 per delta each alpha fills in 10 frames, and a new stage
		// starts about every 8 frames.
		float a = 0.1f * GuiHelpers.g_delta;
		m_specFrameAlpha[0] = m_specFrameAlpha[0] + a;
		if (m_specFrameAlpha[0] > 1) {
			m_specFrameAlpha[0] = 1;
		}
		if (m_specFrameAlpha[0] > 0.7f) {
			m_specFrameAlpha[1] = m_specFrameAlpha[1] + a;
			if (m_specFrameAlpha[1] > 1) {
				m_specFrameAlpha[1] = 1;
			}
			if (m_specFrameAlpha[1] > 0.7f) {
				m_specFrameAlpha[2] = m_specFrameAlpha[2] + a;
				if (m_specFrameAlpha[2] > 1) {
					m_specFrameAlpha[2] = 1;
				}
				if (m_specFrameAlpha[2] > 0.7f) {
					m_specFrameAlpha[3] = m_specFrameAlpha[3] + a;
					if (m_specFrameAlpha[3] > 1) {
						m_specFrameAlpha[3] = 1;
					}
					if (m_specFrameAlpha[3] > 0.7f) {
						m_specFrameAlpha[4] = m_specFrameAlpha[4] + a;
						if (m_specFrameAlpha[4] > 1) {
							m_specFrameAlpha[4] = 1;
						}
						if (m_specFrameAlpha[4] > 0.7f) {
							m_specFrameAlpha[5] = m_specFrameAlpha[5] + a;
							if (m_specFrameAlpha[5] > 1) {
								m_specFrameAlpha[5] = 1;
							}
							if (m_specFrameAlpha[5] > 0.7f) {
								m_specFrameAlpha[6] = m_specFrameAlpha[6] + a;
								if (m_specFrameAlpha[6] > 1) {
									m_specFrameAlpha[6] = 1;
								}
								if (m_specFrameAlpha[6] > 0.7f) {
									m_specFrameAlpha[7] = m_specFrameAlpha[7] + a;
									if (m_specFrameAlpha[7] > 1) {
										m_specFrameAlpha[7] = 1;
									}
									if (m_specFrameAlpha[7] > 0.7f) {
										m_specFrameAlpha[8] = m_specFrameAlpha[8] + a;
										if (m_specFrameAlpha[8] > 1) {
											m_specFrameAlpha[8] = 1;
										}
									}
								}
							}

						}
					}
				}
			}
		}
	}

	public final void p__updateFog() {
	}

	public final int p_update() {
		int lastover = this.m_lastover;
		// The hover test runs before the eases and the state update, and the method returns 1 when
		// the mouse is over the card.
		int over = (p__updateOver()) ? 1 : 0;
		p__updateOverAlpha();
		p__updateNegativeAlpha();
		p__updateSideData();
		p__updateState();
		p__updateOverEffect();
		p__updateWaterFrame();
		// The magic outline is animated only for magic cards that are still m_notFound.
		if (this.m_cd.p_isMagic()) {
			if (this.m_cd.m_notFound) {
				p__updateMagicOutline();
			}
		}
		if (m_utrudnienie1 != 0) {
			p__updateSpecCard();
		}

		if (m_utrudnienie2 != 0) {
			p__updateFog();
		}

		// On the frame hover begins, the pulse restarts from 0 toward 1.
		if (over == 1) {
			if (lastover == 0) {
				this.m_ov = 0;
				this.m_dov = 1;
			}
		}

		// m__moreOver is set while the card is hovered. It is cleared only when the card is not
		// hovered and both pulse values are 0.
		if (this.m_dov == 0 && this.m_ov == 0)
		{
			if (over == 0) this.m__moreOver = 0;
		}
	
		this.m_lastover = over;
		if (over == 1) {
			this.m__moreOver = 1;
		}

		return over;
	}

	static float m_dhP=0;
	static float m_hp=0;
	
	public final void p__drawHint() {
		// Requires a non-null profile on g_profileManager. Each overlay alpha is m_alpha times the
		// shared pulse m_hp, times 0.2 for magic cards or 0.5 for others.
		if ((GameGlobals.g_profileManager.m_profile.p_hintLevel() != 0) 
				|| (GameGlobals.g_mainGame.runesOfAvalon != 0)) {
			bb_graphics.g_SetAlpha(GameGlobals.g_mainGame.allAlpha * 1.0f);
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);

			bb_functions.g_SetScale(this.m_sx * this.m_scale, this.m_sy * this.m_scale);
			bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
			if (this.m_cd.p_isMagic()) {
				bb_graphics.g_SetAlpha(((this.m_alpha * m_hp) * 0.2f));
			} else {
				bb_graphics.g_SetAlpha(((this.m_alpha * m_hp) * 0.5f));
			}
			// Glow is drawn additively first, then the face normally, then the face again
			// additively.
			m_overImg.p_Draw((int) m_x, (int) m_y);

			bb_graphics.g_SetAlpha(GameGlobals.g_mainGame.allAlpha * 1.0f);
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			m_cd.p_draw3(m_x, m_y, m_utrudnienie2, 7);
			bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);

			if (this.m_cd.p_isMagic()) {
				bb_graphics.g_SetAlpha(((this.m_alpha * m_hp) * 0.2f) * GameGlobals.g_mainGame.allAlpha);
			} else {
				bb_graphics.g_SetAlpha(((this.m_alpha * m_hp) * 0.5f) * GameGlobals.g_mainGame.allAlpha);
			}
			m_cd.p_draw3(m_x, m_y, m_utrudnienie2, 7);

			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			// Restores alpha blend, white colour and the card alpha so later draws start from the
			// normal state.
			bb_graphics.g_SetAlpha(this.m_alpha * GameGlobals.g_mainGame.allAlpha);
			bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		}
	}
	
	public final void p_drawRewers() {
		if (m_cd.p_isMagic())
		{
			// Magic cards use the magic reverse from c_TCardData; others use m_revers[0].
			c_TCardData.m_tex1.p_DrawPattern(c_TCardData.m_magicRevers, (int) m_x, (int) m_y, 0,
					bb_functions.g_GetScaleX(), bb_functions.g_GetScaleY());
		}
		else
		{
			m_tex1.p_DrawPattern(m_revers[0], (int) m_x, (int) m_y, 0,
					bb_functions.g_GetScaleX(), bb_functions.g_GetScaleY());
		}
		
		if (m_utrudnienie2!=0)
		{
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			bb_graphics.g_SetAlpha(0.8f);
			if (m_waterFrame<=7)
			{
				// The water overlay picks its pattern by the last bound texture: index 8 when it
				// is m_tex2, otherwise index 7 from m_tex1.
				if (bb_basics.g_lastTex == m_tex2)
				{
					m_tex2.p_DrawPattern(c_TCardData.waterHazard[8],(int)m_x,(int)m_y
							,0,bb_functions.g_GetScaleX(),bb_functions.g_GetScaleY());
				}
				else
				{
					m_tex1.p_DrawPattern(c_TCardData.waterHazard[7],(int)m_x,(int)m_y
							,0,bb_functions.g_GetScaleX(),bb_functions.g_GetScaleY());
				}
				
			}
		}
	}
	
	static TPattern m_unlockCard;
	public final void p_drawRockStuff() {
		// Layers 0 to 7 are drawn only until the last layer is nearly opaque; layers 0 to 2 are
		// turned 90 and the rest are drawn at 0. All layers use scale 1 whatever the card's scale.
		if (this.m_specFrameAlpha[8] < 0.99f) {
			bb_graphics.g_SetAlpha(m_specFrameAlpha[0] *GameGlobals.g_mainGame.allAlpha
					);
			m_tex2.p_DrawPattern(m_specCard[0],(int) m_x,
					(int) m_y,90, 1.0f,1.0f);

			bb_graphics.g_SetAlpha(m_specFrameAlpha[1] *GameGlobals.g_mainGame.allAlpha);
			m_tex2.p_DrawPattern(m_specCard[1],(int) m_x,
					(int) m_y,90, 1.0f,1.0f);
			
			bb_graphics.g_SetAlpha(m_specFrameAlpha[2] *GameGlobals.g_mainGame.allAlpha);
			m_tex2.p_DrawPattern(m_specCard[2],(int) m_x,
					(int) m_y,90, 1.0f,1.0f);
			
			bb_graphics.g_SetAlpha(m_specFrameAlpha[3] *GameGlobals.g_mainGame.allAlpha);
			m_tex2.p_DrawPattern(m_specCard[3],(int) m_x,
					(int) m_y,0, 1.0f,1.0f);
		
			bb_graphics.g_SetAlpha(m_specFrameAlpha[4] *GameGlobals.g_mainGame.allAlpha);
			m_tex2.p_DrawPattern(m_specCard[4],(int) m_x,
					(int) m_y,0, 1.0f,1.0f);
		
			bb_graphics.g_SetAlpha(m_specFrameAlpha[5] *GameGlobals.g_mainGame.allAlpha);
			m_tex2.p_DrawPattern(m_specCard[5],(int) m_x,
					(int) m_y,0, 1.0f,1.0f);
		
			bb_graphics.g_SetAlpha(m_specFrameAlpha[6] *GameGlobals.g_mainGame.allAlpha);
			m_tex2.p_DrawPattern(m_specCard[6],(int) m_x,
					(int) m_y,0, 1.0f,1.0f);
		
			bb_graphics.g_SetAlpha(m_specFrameAlpha[7] *GameGlobals.g_mainGame.allAlpha);
			m_tex2.p_DrawPattern(m_specCard[7],(int) m_x,
					(int) m_y,0, 1.0f,1.0f);
		}
	
		bb_graphics.g_SetAlpha(m_specFrameAlpha[8] *GameGlobals.g_mainGame.allAlpha);
		
		// The final layer is always drawn: index 8 from m_tex2 when that was the last bound
		// texture, otherwise index 9 from m_tex1.
		if (bb_basics.g_lastTex == m_tex2)
		{
			m_tex2.p_DrawPattern(m_specCard[8],(int) m_x,
					(int) m_y,0, 1.0f,1.0f);
			
		}
		else
		{
			m_tex1.p_DrawPattern(m_specCard[9],(int) m_x,
					(int) m_y,0, 1.0f,1.0f);
		}
	}
	
	public final void p_drawSnowStuff() {
		// The snow overlay uses full card alpha times allAlpha, at scale 1.
		bb_graphics.g_SetAlpha((1) *GameGlobals.g_mainGame.allAlpha);
		m_tex1.p_DrawPattern(m_snow,(int) m_x,
				(int) m_y,0, 1.0f,1.0f);
	}
	
	public final void p__drawNeg()
	{
		// A flash below 0.01 draws nothing.
		if (m_negA<0.01f)
		{
			
		}
		else
		{
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			bb_graphics.g_SetAlpha(m_negA*0.2f);
			bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f );
			
			// For a face-up card the layers stack as a faint face, a red m_overImg at the flash
			// alpha, the face at full alpha, then a red face at 0.3 times the flash, followed by
			// the rock layers.
			if ((m_side!=0)&&((m_negA!=0)))
			{
				if (m_side!=0) 
				{
					if (m_negA!=0)
					{
						m_cd.p_draw3(m_x,m_y,m_utrudnienie2,7);
					}
				}
			}
			bb_graphics.g_SetAlpha(m_negA);
			bb_graphics.g_SetColor(255.0f, 0.0f, 0.0f );
			
			
			m_overImg.p_Draw((int)m_x, (int)m_y);
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			bb_graphics.g_SetAlpha(1.0f);
			
			if ((m_side!=0)&&((m_negA!=0)))
			{
				bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f );
				m_cd.p_draw3(m_x,m_y,m_utrudnienie2,7);
			}
			
			
			
			
			if ((m_side!=0)&&((m_negA!=0)))
			{
				bb_graphics.g_SetColor(255.0f, 0.0f, 0.0f );
				bb_graphics.g_SetAlpha(m_negA*0.3f);
				m_cd.p_draw3(m_x,m_y,m_utrudnienie2,7);
				
				bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f );
				if (m_utrudnienie1!=0)
				{
					p_drawRockStuff();
				}
			}
			
		}
	}

	public final void p__drawMagicOutline() {
		// Cross-fades two magic patterns: the first at 1 - allAlpha * m_moa and the second at
		// allAlpha * m_moa.
		float sc = (float) Math.sin(90.0f * m_moa * bb_std_lang.D2R);
		float a1 = m_moa;
	
		bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
		{
			bb_graphics.g_SetAlpha(1 - GameGlobals.g_mainGame.allAlpha *a1);
			
			bb_functions.g_SetScale(this.m_sx * this.m_scale, this.m_sy * this.m_scale);
			
			c_TCardData.m_tex2.p_DrawPattern(c_TCardData.m_magicOver[0]
					,(int) m_x, (int) m_y, 0, bb_functions.g_GetScaleX(),
					bb_functions.g_GetScaleY());

			bb_graphics.g_SetAlpha(GameGlobals.g_mainGame.allAlpha *a1);
			c_TCardData.m_tex2.p_DrawPattern(c_TCardData.m_magicOver[1]
					,(int) m_x, (int) m_y, 0, bb_functions.g_GetScaleX(),
					bb_functions.g_GetScaleY());
			
			
		}
	}

	public final void p_draw() {
		// Nothing is drawn while the scene alpha is below 0.1.
		if (GameGlobals.g_mainGame.allAlpha<0.1f)
		{
			return;
		}
		
		// A card at exactly (0, 0) is treated as unplaced and is skipped.
		if ((m_x!=0)||(m_y!=0))
		{
		
		// a card in flight is not drawn here
		if (m_flyingCard != null) {
		} else {
			
			bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			bb_graphics.g_SetAlpha(this.m_alpha *GameGlobals.g_mainGame.allAlpha);
			bb_functions.g_SetScale(this.m_sx * this.m_scale, this.m_sy * this.m_scale);
			bb_functions.g_SetRotation(this.m_rot);
			
			// Card id 105 draws only its own pattern after p_checkSpecScale, with no face, reverse
			// or overlays.
			if (m_cd.id==105)
			{
				this.m_cd.p_checkSpecScale();
				this.m_cd.m_tex.p_DrawPattern(this.m_cd.m_pattern,
						(int) m_x, (int) m_y, 0, 
						bb_functions.g_GetScaleX(),
						bb_functions.g_GetScaleY());
			}
			else
			{
				// The side picks face or reverse. The hint is shown only on a face-up card with
				// m_hint set.
				if (m_side != 0) {

					m_cd.p_draw3(m_x, m_y, m_utrudnienie2,(int) this.m_waterFrame);
					if (m_utrudnienie1!=0)
					{
						p_drawRockStuff();
					}
					
					if (m_hint)
					{
						p__drawHint();
					}
					
				} else {

					if (m_utrudnienie1!=0)
					{
						
						
						p_drawRewers();
						p_drawRockStuff();
					}
					else
					{
						p_drawRewers();
						if (utrudnienie3!=0)
						{
							p_drawSnowStuff();
						}
					}
				}

				if (this.m_cd.p_isMagic()) {
					if (this.m_cd.m_notFound) {
						p__drawMagicOutline();
						
					}
				}
			
				
				if (m_utrudnienie1!=0)
				{
					p_drawRockStuff();
				}
				
				// The flash is drawn last so it sits on top of every other layer.
				p__drawNeg();
			

			}
		}
	
		}
	}
	
	public final void p_generateWaterParticles() {
		GameGlobals.g_globalSnd.p_playMySound("plusk");
		// Creates 26 drops at random points inside the card pattern's rectangle, centred on the
		// card. The third argument grows by 2 per drop, from 0 to 50.
		for (int i=0; i<=25; i++)
		{
			
			float xx = this.m_x-this.m_cd.m_pattern.width/2;
			float yy = this.m_y-this.m_cd.m_pattern.height/2;
			float ww = this.m_cd.m_pattern.width;
			float hh = this.m_cd.m_pattern.height;
			
			xx=bb_functions.g_Rand(xx,xx+ww);
			yy=bb_functions.g_Rand(yy,yy+hh);
			Particles.createDropParticle(xx,yy,i*2,null);
		}
		
	}
	
	public final void p_generateFlyToComboParticles() {
		for (int i=0; i<=5; i++)
		{
			// Creates 6 particles within ±40 in x and ±70 in y of the card.
			float xx = bb_functions.g_Rand(-40,40);
			float yy = bb_functions.g_Rand(-70,70);
			Particles.createCardToComboParticle(m_x+xx,m_y+yy,0,null);
		}
	}
	
	static TPackedTexture m_tex1;
	static TPackedTexture m_tex2;
	static TPattern[] m_revers;
	static TPattern m_overImg;
	
	/**
	 * The pulse state is static, so all hints pulse in step and every call advances it. Calling
	 * this once per card would multiply its speed. Each half-cycle takes 20 frames at delta 1.
	 */
	public static void m__updatehint() {
		if (m_hp < m_dhP) {
			m_hp = m_hp + 0.05f * GuiHelpers.g_delta;
			if (m_hp > m_dhP) {
				m_hp = m_dhP;
			}
		}

		if (m_hp > m_dhP) {
			m_hp = m_hp - 0.05f * GuiHelpers.g_delta;
			if (m_hp < m_dhP) {
				m_hp = m_dhP;
			}
		}

		if (m_hp == m_dhP) {
			if (m_dhP == 1) {
				m_dhP = 0;
			} else {
				m_dhP = 1;
			}

		}
	}
	
	boolean m_hint = false;


public final void p_moveMeWithCheck(float xf, float yf, float xl, float yl, int msec) {
	c_TFlyingCard card;
	
	// Same flight as p_moveMe, with m_levelCheck set to 1 on the created flying card.
	card=FlyingCardFunctions.createFlyingCard(this, xf, yf, xl, yl, msec);
	card.m_levelCheck=1;
}

public final void p_moveMe(float xf, float yf, float xl, float yl, int msec) {
	FlyingCardFunctions.createFlyingCard(this, xf, yf, xl, yl, msec);
	
	}

public final void p_moveMe1(float xf, float yf, float xl, float yl, int msec) {
	FlyingCardFunctions.createFlyingCard(this, xf, yf, xl, yl, msec);
	
	}

}
