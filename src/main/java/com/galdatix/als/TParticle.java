/*
 * Holds one timed particle that follows a curve from a start to an end point while its alpha,
 * scale and rotation are blended from start to end values. update derives lifePer from elapsed
 * time and recomputes these values; draw paints the particle with one pattern from the shared
 * static table that setup fills.
 */
package com.galdatix.als;

class TParticle {
	int n = 0;
	float x1 = 0;
	float y1 = 0;
	float x2 = 0;
	float y2 = 0;
	float mx = 0;
	float my = 0;
	c_TRGB rgb = null;
	float a = 0;
	float startA = 0;
	float da = 0;
	float s = 0;
	float startS = 0;
	float ds = 0;
	float r = 0;
	float startR = 0;
	float dr = 0;
	int blend = bb_basics.g_LIGHTBLEND;
	int startTime = 0;
	/**
	 * Kept at 1 by default so the lifePer division in updateTime always has a non-zero divisor
	 * unless it is set to 0.
	 */
	int lifeTime = 1;
	c_List20 list = null;
	static TPackedTexture packedPattern;
	static TPattern[] pattern;
	float lifePer = 0;
	float per = 0;
	float x = 0;
	float y = 0;
	int bornTime = 0;
	
	public final TParticle init() {
		return this;
	}
	
	public final int updateMove() {
		// quadratic Bezier from (x1, y1) through control point (mx, my) to (x2, y2)
		per = lifePer;
		// At per = 0.5 this gives x = 0.25*x1 + 0.5*mx + 0.25*x2, for example 0, 100, 200 giving
		// 100.
		x = x1 + per * 2 * (mx - x1) + per * per * (x2 - mx * 2 + x1);
		y = y1 + per * 2 * (my - y1) + per * per * (y2 - my * 2 + y1);
		
		return 0;
	}
	
	public final int draw() {
		if (bb_functions.g_MilliSecs() >= startTime) {
			updateMove();
			bb_graphics.g_SetBlend(blend);
			bb_functions.g_SetRotation(r);
			bb_graphics.g_SetColor(rgb.m_r, rgb.m_g, rgb.m_b);
			bb_graphics.g_SetAlpha(a);
			bb_functions.g_SetScale(s, s);
			pattern[n].p_Draw((int) x, (int) y);
		}
		return 0;
	}
	
	public final int destroy() {
		list.remove(this);
		return 0;
	}
	
	public final int updateTime() {
		float lt;
		if (bb_functions.g_MilliSecs() >= startTime) {
			// The first frame past startTime stamps bornTime, so life is measured from the moment
			// the particle first appears rather than from startTime.
			if (bornTime == 0) {
				bornTime = bb_functions.g_MilliSecs();
			}
			lt = bb_functions.g_MilliSecs() - bornTime;
			// With lifeTime 500 and 250 ms elapsed, lifePer is 0.5; it is capped at 1, and the
			// particle removes itself from its list once lt exceeds lifeTime.
			lifePer = lt / lifeTime;
			if (lifePer > 1) {
				lifePer = 1;
			}
			if (lt > lifeTime) {
				destroy();
			}
		} else {
			lifePer = 0;
		}
		return 0;
	}
	
	public final int updateAlpha() {
		// da, ds and dr are end values rather than rates, so with startA 1 and da 0 alpha is 0.5
		// at lifePer 0.5.
		a = startA + (da - startA) * lifePer;
		return 0;
	}
	
	public final int updateScale() {
		s = startS + (ds - startS) * lifePer;
		return 0;
	}
	
	public final int updateRotation() {
		r = startR + (dr - startR) * lifePer;
		return 0;
	}
	
	public final int update() {
		if (bb_functions.g_MilliSecs() >= startTime) {
			updateTime();
			updateAlpha();
			updateScale();
			updateMove();
			updateRotation();
		}
		return 0;
	}
	
	public static int setup() {
		c_TRCMFile file = bb_basics.g_loadRCMFile(GameGlobals.g_bDir + "data/particles.txt");
		// The table holds particles::i + 1 slots, so indices 0 to particles::i each read key
		// particles::pN.
		TPattern[] patTab = new TPattern[(int) (file.getFloat("particles::i", 0, 0) + 1)];
		packedPattern = TPackedTexture.load(GameGlobals.g_bdir2 + "gfx/cards/zwykle-" + GameGlobals.g__lang + ".png", GameGlobals.g_bdir2 + "gfx/cards/zwykle-" + GameGlobals.g__lang + ".txt");
		for (int i = 0; i <= file.getFloat("particles::i", 0, 0); ++i) {
			patTab[i] = packedPattern.p_FindPattern(file.getString("particles::p" + String.valueOf(i), 0));
			if (!(patTab[i] == null)) {
				// Each pattern found is moved by a fixed offset within the atlas, and a missing
				// name leaves a null slot.
				patTab[i].x += 312;
				patTab[i].y += 925;
			}
		}
		pattern = patTab;
		// Slot 8 is always replaced by the "elipsa" pattern from the main game texture, so the
		// table needs at least nine slots.
		pattern[8] = GameGlobals.g_mainGame.tex.p_FindPattern("elipsa");
		return 0;
	}
	
}
