/*
 * Loads an image atlas together with a text file of named rectangles and draws those rectangles on
 * their own. Each texture is cached in the static map under the last segment of its path, and load
 * returns the cached one when present. The drawing methods centre the image handle on the pattern
 * and draw only its region.
 */
package com.galdatix.als;

class TPackedTexture {
	static c_StringMap loaded;
	
	String name = "";
	c_Image img = null;
	TPatternMap patterns = null;
	TPattern pattern = null;
	
	public final TPackedTexture init(String aName, String aPatterns) {
		String[] parts = bb_std_lang.split(aName, "/");
		// Only the file name is kept, so "a/x.png" and "b/x.png" would share one cache entry.
		name = parts[bb_std_lang.length(parts) - 1];
		img = bb_graphics.g_LoadImage(aName, 1, c_Image.m_DefaultFlags);
		bb_functions.g_MidHandleImage(img);
		patterns = new TPatternMap().init();
		String str = bb_app.g_LoadString(aPatterns);
		int pos = 0;
		TPattern pattern = new TPattern().init();
		String[] lines = bb_std_lang.split(str, "\n");
		int index = 0;
		// each pattern takes six lines: index, name, x, y, width, height
		while (index < bb_std_lang.length(lines)) {
			String line = lines[index];
			++index;
			if (pos == 0) {
				// The index line is parsed but its value is not stored.
				Integer.parseInt(line.trim().trim());
			}
			if (pos == 1) {
				pattern.name = line.trim();
			}
			if (pos == 2) {
				pattern.x = Integer.parseInt(line.trim().trim());
			}
			if (pos == 3) {
				pattern.y = Integer.parseInt(line.trim().trim());
			}
			if (pos == 4) {
				pattern.width = Integer.parseInt(line.trim().trim());
			}
			if (pos == 5) {
				pattern.height = Integer.parseInt(line.trim().trim());
				pattern.tex = this;
				// A completed record is stored under its name, so a later record with the same
				// name replaces it.
				patterns.set(pattern.name, pattern);
				pattern = new TPattern().init();
				pos = 0;
			}
			++pos;
		}
		loaded.set(name, this);
		return this;
	}
	
	public final TPackedTexture init() {
		return this;
	}
	
	public static TPackedTexture load(String aName, String aPatterns) {
		String[] parts = bb_std_lang.split(aName, "/");
		String name = parts[bb_std_lang.length(parts) - 1];
		TPackedTexture tex = loaded.get(name);
		if (tex == null) {
			tex = new TPackedTexture().init(aName, aPatterns);
		}
		return tex;
	}
	
	public final TPattern p_FindPattern(String aPatternName) {
		return patterns.get(aPatternName);
	}
	
	public final void p_DrawPattern(TPattern pattern, int ax, int ay, float ar, float sx, float sy) {
		// The handle is half of the full pattern size, so scaling and rotation pivot on the
		// pattern centre, and the pattern's hx/hy offset shifts the position.
		img.p_SetHandle(pattern.width / 2, pattern.height / 2);
		bb_graphics.g_DrawImageRect2(img, pattern.hx + ax, pattern.hy + ay, pattern.x, pattern.y, pattern.width, pattern.height, ar, sx, sy, 0);
	}
	
	public final void p_DrawPatternRect(TPattern pattern, int ax, int ay, int srcX, int srcY, int srcW, int srcH, float ar, float sx, float sy) {
		img.p_SetHandle(pattern.width / 2, pattern.height / 2);
		// Draws a sub-rectangle that starts at srcX, srcY inside the pattern, but it still pivots
		// on the centre of the whole pattern.
		bb_graphics.g_DrawImageRect2(img, pattern.hx + ax, pattern.hy + ay, pattern.x + srcX, pattern.y + srcY, srcW, srcH, ar, sx, sy, 0);
	}
	
	public final void p_Draw3(String aPatternName, int ax, int ay, float ar, float sx, float sy) {
		// Caches the last pattern found by name, so repeated draws of the same name skip the map
		// lookup; unlike p_DrawPattern, this draw ignores hx/hy.
		if ((pattern == null) || !(pattern.name.compareTo(aPatternName) == 0)) {
			pattern = p_FindPattern(aPatternName);
		}
		img.p_SetHandle(pattern.width / 2, pattern.height / 2);
		bb_graphics.g_DrawImageRect2(img, ax, ay, pattern.x, pattern.y, pattern.width, pattern.height, ar, sx, sy, 0);
	}
	
}
