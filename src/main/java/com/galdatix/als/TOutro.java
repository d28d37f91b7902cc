/*
 * Plays the closing story sequence: layered picture parts fade in one after another while timed
 * captions run on top, framed by black bars, until the player skips or the parts run out.
 * p_prepare starts the music and calls loadStory, then p_setup, then nextPart, then turns caption
 * start times into absolute clock values. Each frame p_update advances the fade, the parts, the
 * captions and the GUI, and p_draw paints them in layer order. When a fade-out finishes, the part
 * images are released and p_update returns 39.
 */
package com.galdatix.als;

class TOutro extends Screen {
	/**
	 * The part fading in or already shown; oldPart holds the part it replaced, which stays drawn
	 * beneath it until newPart reaches 0.98 alpha.
	 */
	StoryPart newPart = null;
	PartList parts = new PartList().newList();
	StoryPart oldPart = null;
	TxtList storyTexts = new TxtList().newList();
	
	public final TOutro init() {
		super.m_TEkran_new();
		return this;
	}
	
	/**
	 * Swaps in the next queued part, or starts the fade-out once the queue is empty, since m_dFade
	 * = 1 is what p_update waits for before leaving.
	 */
	public final int nextPart() {
		if (parts.count() == 0) {
			m_dFade = 1;
		} else if ((newPart == null) || (!(newPart.alpha < 1))) {
			oldPart = newPart;
			newPart = parts.removeFirst();
			if (newPart != null) {
				// The new part starts transparent and fades toward full alpha.
				newPart.alpha = 0;
				newPart.dAlpha = 1;
			}
			newPart.reset();
		}
		return 0;
	}
	
	@Override
	public final int p_setup() {
		StoryTxt.font[0] = FontManager.g_myLoadImageFont(GameGlobals.g_bDir + "gfx/fonts/42", 32, 0, 0);
		StoryTxt.font[1] = FontManager.g_myLoadImageFont(GameGlobals.g_bDir + "gfx/fonts/42", 32, 0, 0);
		c_TTxtFile txtFile;
		StoryTxt st;
		c_TRCMFile file = bb_basics.g_loadRCMFile(GameGlobals.g_bdir2 + "data/outro-texts.txt");
		txtFile = GuiHelpers.g_loadTxtFile(GameGlobals.g_bdir2 + "txt/" + GameGlobals.g__lang + "/outro-texts.txt");
		storyTexts = new TxtList().newList();
		// Caption i reads keys such as story::text2::txt, ::dim (component 0 is x, 1 is y),
		// ::startTime, ::lifeTime and ::font; with story::i equal to 3, captions 1 to 3 are built.
		for (int i = 1; i <= file.getFloat("story::i", 0, 0); ++i) {
			st = new StoryTxt().newStoryTxt();
			// The txt value is an index into the outro text file for the current language, so
			// layout stays in one data file and wording in per-language files.
			st.createTextData(GuiHelpers.g_readTxtData(txtFile, (int) file.getFloat("story::text" + String.valueOf(i) + "::txt", 0, 0)));
			st.x = file.getFloat("story::text" + String.valueOf(i) + "::dim", 0, 0);
			st.y = file.getFloat("story::text" + String.valueOf(i) + "::dim", 1, 0);
			// Kept relative here; p_prepare adds the current time, so a value of 2000 shows the
			// caption two seconds after the screen is prepared.
			st.startTime = (int) file.getFloat("story::text" + String.valueOf(i) + "::startTime", 0, 0);
			st.lifeTime = (int) file.getFloat("story::text" + String.valueOf(i) + "::lifeTime", 0, 0);
			st.fontN = (int) file.getFloat("story::text" + String.valueOf(i) + "::font", 0, 0);
			st.myList = storyTexts;
			storyTexts.addLast(st);
		}
		m_id = 38;
		return 0;
	}
	
	public final int drawStory() {
		bb_graphics.g_SetColor(255, 255, 255);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1, 1);
		bb_graphics.g_SetAlpha(1);
		bb_functions.g_SetRotation(0);
		// keep the previous part visible until the new one has almost faded in
		if (newPart.alpha < 0.98F && !(oldPart == null)) {
			oldPart.draw();
		}
		if (!(newPart == null)) {
			newPart.draw();
		}
		return 0;
	}
	
	public final int drawBars() {
		bb_graphics.g_SetColor(0, 0, 0);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1, 1);
		bb_graphics.g_SetAlpha(1);
		bb_functions.g_SetRotation(0);
		// Two full-width bars 100 pixels tall cover rows 0 to 99 and 668 to 767, so only the band
		// between them shows the story.
		bb_graphics.g_DrawRect(0, 0, 1024, 100);
		bb_graphics.g_DrawRect(0, 668, 1024, 100);
		return 0;
	}
	
	public final int drawTexts() {
		TxtIterator textIt;
		textIt = storyTexts.objectEnumerator();
		while (textIt.hasNext()) {
			StoryTxt e = textIt.nextObject();
			e.draw5(1);
		}
		return 0;
	}
	
	@Override
	public final int p_draw() {
		drawStory();
		drawBars();
		drawTexts();
		p__drawGui();
		p__drawFade();
		return 0;
	}
	
	public final int updateParts() {
		if (!(oldPart == null)) {
			oldPart.update();
		}
		if (!(newPart == null)) {
			newPart.update();
		}
		return 0;
	}
	
	public final int updateTexts() {
		TxtIterator textIt;
		textIt = storyTexts.objectEnumerator();
		while (textIt.hasNext()) {
			StoryTxt e = textIt.nextObject();
			e.update();
		}
		return 0;
	}
	
	public final int freeMemory() {
		PartIterator partIt;
		partIt = parts.objectEnumerator();
		while (partIt.hasNext()) {
			StoryPart part = partIt.nextObject();
			LayerIterator layerIt;
			layerIt = part.layers.objectEnumerator();
			while (layerIt.hasNext()) {
				StoryLayer layer = layerIt.nextObject();
				layer.img.p_Discard();
				layer.img = null;
				part.layers.removeEach(layer);
			}
			part.layers.clear();
			parts.removeEach(part);
		}
		parts.clear();
		return 0;
	}
	
	@Override
	public final int p_update() {
		p__updateFade();
		p__updateAlpha();
		updateParts();
		updateTexts();
		p__updateGui();
		// A click on the GUI item named SKIP starts the same fade-out that an empty part queue
		// triggers.
		if (!(m_gui.p_clickedItem("SKIP") == 0)) {
			m_dFade = 1;
		}
		// Leaves only when the fade target is 1 and the fade has reached it, so the screen closes
		// after the fade-out rather than at the click.
		if ((m_dFade == 1) && (m_fade == 1)) {
			freeMemory();
			GameGlobals.g_credits.m_dokad = 10;
			return 39;
		}
		return 0;
	}
	
	public final int loadStory() {
		StoryPart part;
		StoryLayer lay;
		c_TRCMFile file = bb_basics.g_loadRCMFile(GameGlobals.g_bDir + "data/outro.txt");
		parts = new PartList().newList();
		// Screen i has a display time and story::screenI::layers layers; each layer reads its
		// image path, a two-component scale and a two-component offset (dx, dy).
		for (int i = 1; i <= file.getFloat("story::i", 0, 0); ++i) {
			part = new StoryPart().newStoryPart();
			part.time = (int) file.getFloat("story::screen" + String.valueOf(i) + "::time", 0, 0);
			part.normalStory = 0;
			for (int n = 1; n <= file.getFloat("story::screen" + String.valueOf(i) + "::layers", 0, 0); ++n) {
				lay = new StoryLayer().newStoryLayer();
				lay.img = bb_graphics.g_LoadImage(GameGlobals.g_bDir + file.getString("story::screen" + String.valueOf(i) + "::layer" + String.valueOf(n) + "::img", 0), 1, c_Image.m_DefaultFlags);
				lay.imgScale[0] = file.getFloat("story::screen" + String.valueOf(i) + "::layer" + String.valueOf(n) + "::scale", 0, 0);
				lay.imgScale[1] = file.getFloat("story::screen" + String.valueOf(i) + "::layer" + String.valueOf(n) + "::scale", 1, 0);
				lay.dx = file.getFloat("story::screen" + String.valueOf(i) + "::layer" + String.valueOf(n) + "::dim", 0, 0);
				lay.dy = file.getFloat("story::screen" + String.valueOf(i) + "::layer" + String.valueOf(n) + "::dim", 1, 0);
				part.layers.addLast(lay);
				// Centring the handle makes the layer's offsets and scale act on the image centre.
				bb_functions.g_MidHandleImage(lay.img);
			}
			parts.addLast(part);
		}
		// The GUI loaded here supplies the SKIP item that p_update checks.
		m_gui = GuiHelpers.g_loadGui(GameGlobals.g_bDir + "gfx/story/outro.txt", 0);
		return 0;
	}
	
	@Override
	public final int p_prepare() {
		GameGlobals.g_globalSnd.playMyMusic("level-9");
		// p_setup rebuilds storyTexts, so the start-time shift below has to run after it; running
		// it earlier would shift a list that is then discarded.
		loadStory();
		p_setup();
		oldPart = null;
		newPart = null;
		nextPart();
		// The fade starts at 1 with a target of 0; p_update only exits once the target is set back
		// to 1 and the fade reaches it.
		m_dFade = 0;
		m_fade = 1;
		TxtIterator textIt;
		textIt = storyTexts.objectEnumerator();
		while (textIt.hasNext()) {
			StoryTxt t = textIt.nextObject();
			t.startTime = bb_functions.g_MilliSecs() + t.startTime;
		}
		m_alpha = 1;
		m_dAlpha = 1;
		return 0;
	}
	
}
