/*
 * Describes a named rectangle inside a packed texture and draws it, with an optional handle
 * offset, under the current rotation and scale.
 */
package com.galdatix.als;

class TPattern {
	int width = 0;
	int height = 0;
	String name = "";
	int x = 0;
	int y = 0;
	TPackedTexture tex = null;
	int hx = 0;
	int hy = 0;
	
	public final TPattern init(String aName, int aX, int aY, int aWidth, int aHeight) {
		name = aName;
		x = aX;
		y = aY;
		width = aWidth;
		height = aHeight;
		return this;
	}
	
	public final TPattern init() {
		return this;
	}
	
	/**
	 * The handle offset is half the size plus the given shift, so p_SetHandle2(0, 0) centres it.
	 */
	public final int p_SetHandle2(int px, int py) {
		hx = width / 2 + px;
		hy = height / 2 + py;
		return 0;
	}
	
	public final int p_Set0Handle() {
		p_SetHandle2(0, 0);
		return 0;
	}
	
	public final int p_Draw(int ax, int ay) {
		tex.img.p_SetHandle(width / 2, height / 2);
		// Rotation and scale come from the current global graphics state, and hx/hy stay 0 until a
		// handle is set, so by default the draw position is the pattern centre.
		bb_graphics.g_DrawImageRect2(tex.img, hx + ax, hy + ay, x, y, width, height, bb_functions.g__pamROT, bb_functions.g_GetScaleX(), bb_functions.g_GetScaleY(), 0);
		// count texture switches for diagnostics
		if (!(bb_basics.g_lastTex == tex)) {
			++bb_basics.g_texSwaps;
			// The accumulated name list grows by one entry for each texture switch.
			bb_basics.g_texNames = bb_basics.g_texNames + tex.name + ", ";
		}
		bb_basics.g_lastTex = tex;
		return 0;
	}
	
}
