/*
 * Plays the story screen: a queue of timed picture parts that cross-fade one after another, with
 * captions in the lower band, until the queue empties or SKIP is clicked. p_prepare builds the
 * parts with loadStory and the fonts and captions with p_setup, then pulls the first part with
 * nextPart. Each frame, p_update advances the parts and captions, and the current StoryPart itself
 * calls nextPart near its end. p_draw paints the parts, the black bars, the captions, the GUI and
 * the fade, in that order. Once the fade-out completes, the images are discarded and p_update
 * returns 12.
 */
package com.galdatix.als;

class Story extends Screen  {
StoryPart oldPart = null;
StoryPart newPart = null;
PartList parts = new PartList().newList();
TxtList storyTexts = new TxtList().newList();

Story () {}
	
public final Story newStory() {
	super.m_TEkran_new();
	return this;
	}

/**
 * Discards every layer image still held by the current, previous and queued parts.
 */
public final int freeMemory() {
	// The current and previous parts free themselves; queued parts get the same per-layer discard
	// inline, and then the queue is emptied.
	if (oldPart!=null) {oldPart.freeMem();}
	if (newPart!=null) {newPart.freeMem();}
	if (parts.count()!=0) {
		for (PartIterator partIt = parts.objectEnumerator(); partIt.hasNext();) {
			StoryPart part = partIt.nextObject();
			for (LayerIterator layerIt = part.layers.objectEnumerator(); layerIt.hasNext();) {
				StoryLayer layer = layerIt.nextObject();
				if (layer.img!=null) {layer.img.p_Discard();}
				layer.img=null;
				}
			part.layers.clear();
				
			}
		parts.clear();
		}
	return 0;
	}

@Override
public final int p_setup() {
	// StoryTxt.createTextData tries these four fonts in index order, so they must be loaded before
	// any caption below is built.
	StoryTxt.font[0] = FontManager.g_myLoadImageFont(GameGlobals.g_bDir+"gfx/fonts/62",32,0,0);
	StoryTxt.font[1] = FontManager.g_myLoadImageFont(GameGlobals.g_bDir+"gfx/fonts/52",32,0,0);
	StoryTxt.font[2] = FontManager.g_myLoadImageFont(GameGlobals.g_bDir+"gfx/fonts/42",32,0,0);
	StoryTxt.font[3] = FontManager.g_myLoadImageFont(GameGlobals.g_bDir+"gfx/fonts/32",32,0,0);
	
	
	c_TRCMFile cache = bb_basics.g_loadRCMFile(GameGlobals.g_bDir+"data/story-texts.txt");
	c_TTxtFile txt = GuiHelpers.g_loadTxtFile(GameGlobals.g_bDir+"txt/#LANG#/story-texts.txt");
	storyTexts = new TxtList().newList();
// story::i is the caption count. Caption i reads an index into the localized text file, dim as x
// then y, startTime and lifeTime in milliseconds, and a font number. startTime is relative here;
// p_prepare adds the clock later.
for (int i = 1; i <= cache.getFloat("story::i",0,0); i += 1) {
	StoryTxt st = new StoryTxt().newStoryTxt();
	st.createTextData(GuiHelpers.g_readTxtData(txt,(int)cache.getFloat("story::text"+String.valueOf(i)+"::txt",0,0)));
	st.x = cache.getFloat("story::text"+String.valueOf(i)+"::dim",0,0);
	st.y = cache.getFloat("story::text"+String.valueOf(i)+"::dim",1,0);
	st.startTime = (int)cache.getFloat("story::text"+String.valueOf(i)+"::startTime",0,0);
	st.lifeTime = (int)cache.getFloat("story::text"+String.valueOf(i)+"::lifeTime",0,0);
	st.fontN = (int)cache.getFloat("story::text"+String.valueOf(i)+"::font",0,0);
	storyTexts.addLast(st);
	}

	return 0;
	}

public final int drawStory() {
	bb_graphics.g_SetColor(255.000f, 255.000f, 255.000f);
	bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
	bb_functions.g_SetScale(1.000f, 1.000f);
	bb_graphics.g_SetAlpha(1.000f);
	bb_functions.g_SetRotation(0.000f);
	// The previous part is drawn beneath the incoming one only until the newcomer reaches 0.98
	// alpha; after that, only the new part is painted.
	if ((newPart.alpha<0.980f&&oldPart!=null)) {oldPart.draw();}
	if (newPart!=null) {newPart.draw();}
	return 0;
	}

public final int drawBars() {
	bb_graphics.g_SetColor(0.000f, 0.000f, 0.000f);
	bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
	bb_functions.g_SetScale(1.000f, 1.000f);
	bb_graphics.g_SetAlpha(1.000f);
	bb_functions.g_SetRotation(0.000f);
	// The two black bands cover y 0 to 100 and 668 to 768 across 1024 pixels, and StoryTxt draws
	// the captions inside the lower one.
	bb_graphics.g_DrawRect(0.000f, 0.000f, 1024.000f, 100.000f);
	bb_graphics.g_DrawRect(0.000f, 668.000f, 1024.000f, 100.000f);
	return 0;
	}

public final int drawTexts() {
	for (TxtIterator it = storyTexts.objectEnumerator(); it.hasNext();) {
		StoryTxt ts = it.nextObject();
		ts.draw5(1.000f);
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

public final int nextPart() {
	// An empty queue sets the fade target, and p_update turns that fade into leaving the screen.
	if (parts.count()==0) {m_dFade = 1.000f;}
	else {
		// Calls are ignored while the current part is still fading in. Otherwise the part in
		// oldPart is freed, because only two parts are kept at a time.
		if (!(newPart!=null&&newPart.alpha<1.0000f)) {
			if (oldPart!=null) {oldPart.freeMem();}
			oldPart=newPart;
			newPart= parts.removeFirst();
			if (newPart!=null) {
				// StoryPart.update recomputes alpha from the clock on every frame, so this value
				// only matters until that first update.
				newPart.alpha=0.000f;
				newPart.dAlpha=1.000f;
				}
			newPart.reset();
			}
		}
	return 0;
	}

public final int updateParts() {
	if (oldPart!=null) {oldPart.update();}
	if (newPart!=null) {newPart.update();}
	return 0;
	}

public final int updateTexts() {
	for (TxtIterator it = storyTexts.objectEnumerator(); it.hasNext();) {
		StoryTxt ts = it.nextObject();
		ts.update();
		}
	return 0;
	}

@Override
public final int p_update() {
	p__updateFade();
	p__updateAlpha();
	updateParts();
	updateTexts();
	p__updateGui();
	if (m_gui.p_clickedItem("SKIP")!=0) {m_dFade = 1.000f;}
	// The fade target and the current fade must both reach 1 before the screen releases its images
	// and returns 12 instead of 0.
	if ((m_dFade==1.000f&&m_fade==1.000f)) {freeMemory();return 12;}
	return 0;
	}

public final int loadStory() {
	freeMemory();
	
	c_TRCMFile cache = bb_basics.g_loadRCMFile(GameGlobals.g_bDir+"data/story.txt");
	parts = new PartList().newList();
// Screen i gives a duration and a layer count. Layer n gives an image path relative to g_bDir, two
// scale values and dim offsets, which StoryLayer.draw6 interpolates.
for (int i = 1; i <= cache.getFloat("story::i",0,0); i += 1) {
	StoryPart part = new StoryPart().newStoryPart();
	part.time = (int)cache.getFloat("story::screen"+String.valueOf(i)+"::time",0,0);
for (int n = 1; n <= cache.getFloat("story::screen"+String.valueOf(i)+"::layers",0,0); n += 1) {
	StoryLayer lay = new StoryLayer().newStoryLayer();
	lay.img = bb_graphics.g_LoadImage(GameGlobals.g_bDir+cache.getString("story::screen"+String.valueOf(i)+"::layer"+String.valueOf(n)+"::img",0),1,c_Image.m_DefaultFlags);
	lay.imgScale[0] = cache.getFloat("story::screen"+String.valueOf(i)+"::layer"+String.valueOf(n)+"::scale",0,0);
	lay.imgScale[1] = cache.getFloat("story::screen"+String.valueOf(i)+"::layer"+String.valueOf(n)+"::scale",1,0);
	lay.dx = cache.getFloat("story::screen"+String.valueOf(i)+"::layer"+String.valueOf(n)+"::dim",0,0);
	lay.dy = cache.getFloat("story::screen"+String.valueOf(i)+"::layer"+String.valueOf(n)+"::dim",1,0);
	part.layers.addLast(lay);
	bb_functions.g_MidHandleImage(lay.img);
	}
	parts.addLast(part);
	}

// This GUI provides the SKIP item that p_update checks.
m_gui = GuiHelpers.g_loadGui(GameGlobals.g_bDir+"gfx/story/story.txt",0);
	return 0;
	}

@Override
public final int p_prepare() {
	GameGlobals.g_globalSnd.playMyMusic("level-9");
	loadStory();
	p_setup();
	// Clearing both slots makes nextPart pull the first queued part unconditionally.
	oldPart = null;
	newPart = null;
	nextPart();
	// The fade starts at 1 with a target of 0, so the screen fades in from fully covered.
	m_dFade = 0;
	m_fade = 1.000f;
	for (TxtIterator it = storyTexts.objectEnumerator(); it.hasNext();) {
		StoryTxt t = it.nextObject();
		// Caption start times from the file are offsets. Adding the clock makes them absolute,
		// matching the g_MilliSecs comparisons in StoryTxt.
		t.startTime+=bb_functions.g_MilliSecs();
		}
	m_alpha=1.000f;
	m_dAlpha=1.000f;
	m_mustWaitForRender = 1;
	return 0;
	}

} // end Story
