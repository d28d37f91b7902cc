/*
 * A resource amount that flies from its position to the fixed point (512, 80) and is then added to
 * the level score. p_flyToCash sets up the curve, and p_update moves it while m_state is "FLY". On
 * arrival it removes itself from bb_T_Resource.g_flyingRes.
 */
package com.galdatix.als;

class c_TResource {

	c_TResourceData m_rd = null;
	int m_ammount = 0;
	float m_x = 0.0f;
	float m_y = 0.0f;
	String m_state = "";
	float m_x1 = 0.0f;
	float m_y1 = 0.0f;
	float m_x2 = 0.0f;
	float m_y2 = 0.0f;
	float m_mx = 0.0f;
	float m_my = 0.0f;
	float m_per = 0.0f;
	int m_time = 0;

	//Methods
	 public final c_TResource m_TResource_new() {
		return this;
	}

	// Starts a curved flight towards the cash counter; the control point is picked at random.
	public final int p_flyToCash() {
		this.m_state = "FLY";
		this.m_x1 = this.m_x;
		this.m_y1 = this.m_y;
		this.m_x2 = 512.0f;
		this.m_y2 = 80.0f;
		// The control point is one of the two corners of the box spanned by start and target: (x1,
		// y2) or (x2, y1).
		this.m_mx = this.m_x1;
		this.m_my = this.m_y2;
		if (bb_functions.g_Rand(0.0f, 1.0f) != 0) {
			this.m_mx = this.m_x2;
			this.m_my = this.m_y1;
		}
		this.m_per = 0.0f;
		return 0;
	}

	public final int p_draw() {
		bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		// m_per also spins the image, one full turn over the flight.
		GameGlobals.g_mainGame.tex.p_DrawPattern(this.m_rd.m_img, (int)(this.m_x), (int)(this.m_y), this.m_per * 360.0f, 1.0f, 1.0f);
		return 0;
	}

	public final int p_generateParticles() {
		return 0;
	}

	public final int p_addToProfile() {
		GameGlobals.g_mainGame.level.m_score = GameGlobals.g_mainGame.level.m_score + this.m_ammount;
		bb_T_Resource.g_flyingRes.p_Remove4(this);
		return 0;
	}

	// Moves along a quadratic Bezier curve with eased progress.
	public final int p__update_fly() {
		// With g_delta 1, progress reaches 1 after 20 updates.
		this.m_per = this.m_per + 0.05f * GuiHelpers.g_delta;
		if (this.m_per > 1.0f) {
			this.m_per = 1.0f;
		}
		// sin(per·90°) eases the motion: per 0.5 gives p ≈ 0.707, so the sprite moves fast early
		// and slows at the end.
		float p = (float)Math.sin(90.0f * this.m_per * bb_std_lang.D2R);
		// Equals (1-p)²x1 + 2p(1-p)mx + p²x2, so p of 1 lands exactly on (x2, y2).
		this.m_x = this.m_x1 + 2.0f * p * (this.m_mx - this.m_x1) + p * p * (this.m_x2 - this.m_mx * 2.0f + this.m_x1);
		this.m_y = this.m_y1 + 2.0f * p * (this.m_my - this.m_y1) + p * p * (this.m_y2 - this.m_my * 2.0f + this.m_y1);
		if (bb_functions.g_MilliSecs() > this.m_time) {
			this.m_time = bb_functions.g_MilliSecs() + 25;
			p_generateParticles();
		}
		if (this.m_per == 1.0f) {
			this.p_addToProfile();
			GameGlobals.g_globalSnd.p_playMySound("coin-" + String.valueOf(bb_functions.g_Rand(1.0f, 2.0f)));
			GameGlobals.g_mainGame.p_zatrzas();
		}
		return 0;
	}

	public final int p_update() {
		if (bb_functions.g_Upper(this.m_state).compareTo("FLY") == 0) {
			this.p__update_fly();
		}
		return 0;
	}

}
