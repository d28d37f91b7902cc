/*
 * Bitmap font built from a comma-separated glyph description file and its page images. loadFont
 * parses the text into glyph slots, kerning pairs and page images; init runs it and registers the
 * font in the shared fontList under its url. Every measuring and drawing method first maps a
 * character code to a slot with getCharIndex, and treats a result equal to the array length as a
 * missing glyph. When useKerning is set, textWidth and drawText share prevChar and thisChar on the
 * instance, and each clears prevChar at the start of a pass.
 */
package com.galdatix.als;

class TAngelFont {
	static c_StringMap5 fontList; 
	static TAngelFont current;
    String name = "";
	String iniText = "";
	/**
	 * Glyph slots: codes up to 255 index directly, and larger codes are packed into the slots that
	 * follow the previous entry.
	 */
	Char[] chars = new Char[512];
	KernPairMap kernPairs = (new KernPairMap()).init();
	int firstUniChar = 0;
	int height = 0;
	/**
	 * Starts high so that the first glyph's yOffset becomes the running minimum.
	 */
	int heightOffset = 9999;
	/**
	 * Page images indexed by a glyph's page; there are two slots unless loadFont grows the array.
	 */
	c_Image[] image = new c_Image[2];
	boolean useKerning = false;
	/**
	 * Holds the slot of the last glyph measured or drawn, as a one-char string, to form kern keys
	 * such as "A_V".
	 */
	String prevChar = "";
	String thisChar = "";
	float xOffset = 0.0f;
	
	TAngelFont()
	{
	}
	
	public final void loadFont(String url) {
		int maxPages = 0;
		int loadImage = 1;
		int ox = 0;
		int oy = 0;
		String texDefs = "";
		int lc = 0;
		name = bb_std_lang.replace(url, "gfx/fonts/", "");
		// For Japanese, the file is read from a jp_ prefixed copy in the same folder, while name
		// keeps the unprefixed form.
		if (GameGlobals.g__lang.compareTo("jp")==0) {
			url = "gfx/fonts/jp_" + name;
		} 
		current = this;
		this.iniText = bb_app.g_LoadString(url + ".txt");
		String[] lines = bb_std_lang.split(this.iniText , String.valueOf('\n'));
		// Slots are only grown here, before parsing, to 256 past the line count, as remapped glyphs
		// follow code 255; the array is trimmed to lc+1 after the loop.
		if (bb_std_lang.length(lines) > 256) {
			this.chars = (Char[]) bb_std_lang.resize(this.chars, (bb_std_lang.length(lines) + 256), Char.class);
		}
		for (String line: lines) {
			line = line.trim();
			// Blank lines and header lines starting with id, or first, are skipped.
			if (!line.startsWith("id,") && line.compareTo("") != 0 && !line.startsWith("first,")) {
				// An mtxt line switches loading to a packed texture: it sets the texture path, its
				// definitions and an x/y offset that is added to the position of every later
				// glyph.
				if (line.startsWith("mtxt,")) {
					String[] data = bb_std_lang.split(line, ",");
					url = data[1];
					texDefs = data[2];
					ox = Integer.parseInt(data[3].trim());
					oy = Integer.parseInt(data[4].trim());
					loadImage = 0;
					continue;
				}
				String[] data = bb_std_lang.split(line, ",");
				for(int i=0;i<(bb_std_lang.length(data));i++){
					data[i] = data[i].trim();
				}
				if (bb_std_lang.length(data)>0) {
					// Three fields form a kerning pair, keyed by both codes as characters joined
					// by an underscore.
					if (bb_std_lang.length(data)==3) {
						this.kernPairs.insert("" + (char) Integer.parseInt(data[0].trim()) + "_" + (char) Integer.parseInt(data[1].trim()), (new KernPair()).init(Integer.parseInt(data[0].trim()), Integer.parseInt(data[1].trim()), Integer.parseInt(data[2].trim())));
					} else if (bb_std_lang.length(data)>=8) {
						int charID = Integer.parseInt(data[0].trim());
						// Example: if code 126 is followed by code 12354, lc goes from 126 to 127,
						// that glyph is stored in slot 127, and firstUniChar becomes 127.
						if (charID > 255) {
							lc++;
							charID = lc;
							if (this.firstUniChar == 0) {
								this.firstUniChar = lc;
							}
						} else {
							lc = charID;
						}					
						this.chars[charID] = (new Char()).init((Integer.parseInt(data[1].trim()) + ox), (Integer.parseInt(data[2].trim()) + oy), Integer.parseInt(data[3].trim()), Integer.parseInt(data[4].trim()), Integer.parseInt(data[5].trim()), Integer.parseInt(data[6].trim()), Integer.parseInt(data[7].trim()), Integer.parseInt(data[8].trim()));
						Char ch = this.chars[charID];
						if (ch.height > this.height) {
							this.height = ch.height;
						}
						if (ch.yOffset < this.heightOffset) {
							this.heightOffset = ch.yOffset;
						}
						// The file code is kept in asc so that getCharIndex can find a remapped
						// glyph by it.
						ch.asc = Integer.parseInt(data[0].trim());
						// Field 8 is the glyph's page; the largest page seen decides how many page
						// images are loaded.
						if (Integer.parseInt(data[8].trim()) > maxPages) {
							maxPages = Integer.parseInt(data[8].trim());
						}
					}
				}
			}
		}
		// Trimmed to one past the last slot assigned, so the array length serves as the not-found
		// index returned by getCharIndex.
		this.chars = (Char[])bb_std_lang.resize(this.chars, lc+1, Char.class);
		if (loadImage != 0) {
			if (maxPages >= 2) {
				this.image = (c_Image[])bb_std_lang.resize(this.image, (maxPages + 1), c_Image.class);
			}
			for (int page = 0; page <= maxPages; page++) {
				// Pages load as url_0.png, url_1.png and so on, up to maxPages.
				this.image[page] = bb_graphics.g_LoadImage(url + "_" + String.valueOf(page) + ".png", 1, c_Image.m_DefaultFlags);
			}
		} else {
			TPackedTexture tex = TPackedTexture.load(url, texDefs);
			this.image[0] = tex.img;
		}
	}
	
	public final TAngelFont init(String url) {
		if (url.compareTo("") != 0) {
			this.loadFont(url);
			// name ends up as the full url and replaces the stripped form that loadFont set.
			this.name = url;
			this.fontList.insert(url, this);
		}
		return this;
	}
	
	/**
	 * Codes up to 255 are their own index. Larger codes are searched linearly for a matching asc.
	 * If none matches, the array's length comes back, which callers reject by length.
	 */
	public final int getCharIndex(int asc) {
		if (asc > 255) {
			int index = bb_std_lang.length(chars);
			for (int i=this.firstUniChar;i<=bb_std_lang.length(chars)-1;i++) {
				if (i <= bb_std_lang.length(this.chars)-1 && this.chars[i] != null && this.chars[i].asc == asc) {
					index = i;
					break;
				}
			}
			asc = index;
		}
		return asc;
	}
	
	public final int textWidth(String txt) {
		int width = 0;
		String key;
		// Clearing prevChar means the first glyph never gets a kerning amount.
		if (this.useKerning) {
			this.prevChar = "";
		}
		for (int i=0;i<txt.length();i++) {
			int asc = this.getCharIndex(txt.charAt(i));
			if (asc < bb_std_lang.length(this.chars)) {
				Char glyph = this.chars[asc];
				if (glyph != null) {
					if (this.useKerning) {
						// The kern key is built from the slot index, which equals the character
						// code only for codes up to 255.
						this.thisChar = String.valueOf((char) asc);
						key = this.prevChar + "_" + this.thisChar;
						if (this.kernPairs.contains(key)) {
							width += this.kernPairs.get(key).amount;
						}
						this.prevChar = this.thisChar;
					}
					// Width is in unscaled font units, whereas drawText scales each advance by
					// g__pamSX.
					width += glyph.xAdvance;
				}
			}
		}
		return width;
	}
	
	/**
	 * Returns the height of the tallest glyph in txt, or 0 for an empty string or one with no
	 * known glyphs.
	 */
	public final int textHeight(String txt) {
		int h = 0;
		for (int i=0;i<txt.length();i++) {
			int asc = this.getCharIndex(txt.charAt(i));
			if (asc < bb_std_lang.length(this.chars)) {
				Char glyph = this.chars[asc];
				if (glyph != null && glyph.height > h) {
					h = glyph.height;
				}
			}
		}
		return h;
	}
	
	public final void drawText(String txt, float x, float y) {
		String key;
		if (this.useKerning) {
			this.prevChar = "";
		}
		this.xOffset = 0.0f;
		bb_basics.g_lastTex = null;
		for (int i=0;i<txt.length();i++) {
			int asc = this.getCharIndex(txt.charAt(i));
			if (asc < bb_std_lang.length(this.chars)){
				// "]" acts as a line break
				if (bb_functions.g_Chr(asc).compareTo("]") == 0) {
					// The line advances by the unscaled height of A, and x returns to the line
					// start.
					y += (float) this.textHeight("A");
					this.xOffset = 0.0f;
				} else {
					Char glyph = this.chars[asc];
					if (glyph != null) {
						if (this.useKerning) {
							this.thisChar = String.valueOf((char) asc);
							key = this.prevChar + "_" + this.thisChar;
							if (this.kernPairs.contains(key)) {
								// Kerning and advance are both multiplied by g__pamSX, so
								// horizontal spacing follows the current x scale.
								this.xOffset += (float) this.kernPairs.get(key).amount * bb_functions.g__pamSX;
							}
							this.prevChar = this.thisChar;
						}
						glyph.draw(this.image[glyph.page], this.xOffset + x, y);
						this.xOffset += (float) glyph.xAdvance * bb_functions.g__pamSX;
					}
				}
			}
		}
	}
	
	/**
	 * align 1 centres the text on x, 2 right-aligns it and 0 left-aligns it; any other value draws
	 * nothing. Example: a width of 101 at x 200 centres from 200 - 50 = 150, because the halving
	 * is integer division.
	 */
	public final void drawTextAligned(String txt, int x, int y, int align) {
		this.xOffset = 0.0f;
		int mode = align;
		if (mode == 1) {
			this.drawText(txt, x - this.textWidth(txt) / 2, y);
		} else if (mode == 2) {
			this.drawText(txt, x - this.textWidth(txt), y);
		} else if (mode == 0) {
			this.drawText(txt, x, y);
		}
	}
	
	/**
	 * Returns the unscaled advance of the drawn glyph, or 0 when the code has no glyph.
	 */
	public final int drawChar(int asc, float x, float y) {
		int index = this.getCharIndex(asc);
		if (index < bb_std_lang.length(this.chars)) {
			Char c = this.chars[index];
			if (c != null) {
				c.draw(this.image[c.page], x, y);
				return c.xAdvance;
			}
		}
		return 0;
	}

	/**
	 * Same lookup as drawChar, without drawing.
	 */
	public final int charWidth(int asc) {
		int index = this.getCharIndex(asc);
		if (index < bb_std_lang.length(this.chars)) {
			Char c = this.chars[index];
			if (c != null) {
				return c.xAdvance;
			}
		}
		return 0;
	}
}
