package com.galdatix.als;

class TParticle {
	int n = 0;
	float x1 = 0;
	float y1 = 0;
	float x2 = 0;
	float y2 = 0;
	float mx = 0;
	float my = 0;
	TRGB rgb = null;
	float a = 0;
	float startA = 0;
	float da = 0;
	float s = 0;
	float startS = 0;
	float ds = 0;
	float r = 0;
	float startR = 0;
	float dr = 0;
	int blend = Basics.LIGHTBLEND;
	int startTime = 0;
	int lifeTime = 1;
	TParticleList list = null;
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
	
	/**
	 * With lifePer 0.5 the point is a quarter of the way to each end and half way to the control
	 * point.
	 */
	public final int updateMove() {
		// quadratic Bezier from (x1, y1) through control point (mx, my) to (x2, y2)
		per = lifePer;
		x = x1 + per * 2 * (mx - x1) + per * per * (x2 - mx * 2 + x1);
		y = y1 + per * 2 * (my - y1) + per * per * (y2 - my * 2 + y1);
		
		return 0;
	}
	
	public final int draw() {
		if (Functions.milliSecs() >= startTime) {
			updateMove();
			Graphics.setBlend(blend);
			Functions.setRotation(r);
			Graphics.setColor(rgb.r, rgb.g, rgb.b);
			Graphics.setAlpha(a);
			Functions.setScale(s, s);
			pattern[n].draw((int) x, (int) y);
		}
		return 0;
	}
	
	public final int destroy() {
		list.remove(this);
		return 0;
	}
	
	public final int updateTime() {
		float lt;
		if (Functions.milliSecs() >= startTime) {
			if (bornTime == 0) {
				bornTime = Functions.milliSecs();
			}
			lt = Functions.milliSecs() - bornTime;
			// lifePer is the fraction of life used, clamped to 1; lifeTime 0 would divide by zero,
			// hence the default of 1.
			lifePer = lt / lifeTime;
			if (lifePer > 1) {
				lifePer = 1;
			}
			// Removal from the list happens after the last frame has been computed at lifePer 1.
			if (lt > lifeTime) {
				destroy();
			}
		} else {
			lifePer = 0;
		}
		return 0;
	}
	
	public final int updateAlpha() {
		a = startA + (da - startA) * lifePer;
		return 0;
	}
	
	public final int updateScale() {
		s = startS + (ds - startS) * lifePer;
		return 0;
	}
	
	public final int updatePosition() {
		r = startR + (dr - startR) * lifePer;
		return 0;
	}
	
	public final int update() {
		if (Functions.milliSecs() >= startTime) {
			updateTime();
			updateAlpha();
			updateScale();
			updateMove();
			updatePosition();
		}
		return 0;
	}
	
	/**
	 * Builds the particle pattern table with one more slot than particles::i so indices 0 to i
	 * fit; found patterns are moved by 312, 925 in the shared texture.
	 */
	public static int setup() {
		TRCMFile file = Basics.loadRCMFile(GameGlobals.bDir + "data/particles.txt");
		TPattern[] patTab = new TPattern[(int) (file.getFloat("particles::i", 0, 0) + 1)];
		packedPattern = TPackedTexture.load(GameGlobals.bdir2 + "gfx/cards/zwykle-" + GameGlobals.lang + ".png", GameGlobals.bdir2 + "gfx/cards/zwykle-" + GameGlobals.lang + ".txt");
		for (int i = 0; i <= file.getFloat("particles::i", 0, 0); ++i) {
			patTab[i] = packedPattern.findPattern(file.getString("particles::p" + String.valueOf(i), 0));
			if (!(patTab[i] == null)) {
				patTab[i].x += 312;
				patTab[i].y += 925;
			}
		}
		pattern = patTab;
		// Slot 8 is overwritten with the "elipsa" pattern of the main game texture, so
		// particles::i must be at least 8.
		pattern[8] = GameGlobals.mainGame.tex.findPattern("elipsa");
		return 0;
	}
	
}
