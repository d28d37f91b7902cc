package com.galdatix.als;

/**
 * One glyph of a TAngelFont: its rectangle on the page image, the offsets to the pen position, the
 * advance, the page it lies on, and its character code (asc).
 */
class Char {
	int x = 0;
	int y = 0;
	int width = 0;
	int height = 0;
	int xOffset = 0;
	int yOffset = 0;
	int xAdvance = 0;
	int page = 0;
	int asc = 0;
	
	Char()
	{
	}
	
	/**
	 * Sets everything but asc, which stays as it was; returns this so creation and setup chain in
	 * one expression.
	 */
	public final Char init(int x, int y, int width, int height, int xOffset, int yOffset, int xAdvance, int page) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.xOffset = xOffset;
		this.yOffset = yOffset;
		this.xAdvance = xAdvance;
		this.page = page;
		return this;
	}
	
	/**
	 * Draws the glyph's rectangle of fontImage at the pen position plus its offsets, with the
	 * rotation and scale set by bb_functions.g_SetRotation and g_SetScale.
	 */
	public final int draw(c_Image fontImage, float linex, float liney) {
		// Offsets are scaled like the glyph, so xOffset 3 at scale 2 puts the glyph 6 pixels right
		// of the pen.
		bb_graphics.g_DrawImageRect2(fontImage, linex + xOffset * bb_functions.g__pamSX, liney + yOffset * bb_functions.g__pamSY, x, y, width, height, bb_functions.g__pamROT, bb_functions.g__pamSX, bb_functions.g__pamSY, 0);
		return 0;
	}
}
