/*
 * A timed caption in the story screen's lower band. createTextData picks the first font in index
 * order that fits. update fades the caption in, holds it, fades it out by the clock and removes it
 * once endTime has passed. draw5 paints it from startTime on. The static font array is filled by
 * Story.p_setup.
 */
package com.galdatix.als;

class StoryTxt {
static TAngelFont[] font;
String text = "";
int fontSize = 0;
float space = 0.000f,height = 0.000f,x = 0.000f,y = 0.000f;
int startTime = 0,lifeTime = 0,fontN = 0;
float a = 0.000f;
int endTime = 0;
float s = 0.000f;
TxtList myList = null;

StoryTxt () {}

public final int createTextData(String newText) {
	text=newText;
	int fn = 0;
	int sp = 10;
	bb_functions.g_SetImageFont(font[fn]);
	// Each step measures the wrapped height at width 974 with the next font and tighter spacing,
	// and the first result of 90 or less wins. If none fits, fontSize, space and height keep their
	// previous values.
	int he = bb_functions.countSpecText(newText,50,0,974.000f,"CENTER",-1.000f,null,sp);
	if (he<=90) {fontSize = fn;space = sp;height = he;}
	else {
		fn = 1;
		sp = 8;
		bb_functions.g_SetImageFont(font[fn]);
		he = bb_functions.countSpecText(newText,50,0,974.000f,"CENTER",-1.000f,null,sp);
		if (he<=90) {fontSize = fn;space = sp;height = he;}
		else {
			fn = 2;
			sp = 7;
			bb_functions.g_SetImageFont(font[fn]);
			he = bb_functions.countSpecText(newText,50,0,974.000f,"CENTER",-1.000f,null,sp);
			if (he<=90) {fontSize = fn;space = sp;height = he;}
			else {
				fn = 3;
				sp = 5;
				bb_functions.g_SetImageFont(font[fn]);
				he = bb_functions.countSpecText(newText,50,0,974.000f,"CENTER",-1.000f,null,sp);
				if (he<=90) {fontSize = fn;space = sp;height = he;}
				}
			}
		}
	return 0;
	}

public final int draw5(float alpha) {
	if (bb_functions.g_MilliSecs()>=startTime) {
	bb_graphics.g_SetColor(255.000f,255.000f,255.000f);
	bb_functions.g_SetScale(1.000f,1.000f);
	bb_functions.g_SetRotation(0.000f);
	bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
	bb_graphics.g_SetAlpha(a*alpha);
	bb_functions.g_SetImageFont( font[fontSize]);
	// The caption is centred vertically on y 708 using the height measured in createTextData.
	bb_functions.g_drawSpecText(text,30,(int)(708-height/2),974.000f,"CENTER",-1.000f,null,(int)space);
	}
	return 0;}

public final int destroy() {
	if (myList!=null) {myList.remove(this);}
	else {GameGlobals.g_story.storyTexts.remove(this);}
	return 0;}

public final int update() {
	if (bb_functions.g_MilliSecs()>=startTime) {
		// endTime is fixed by the first update at or after startTime.
		if (endTime==0) {endTime = bb_functions.g_MilliSecs()+lifeTime;}
		int remaining = endTime-bb_functions.g_MilliSecs();
		s = 0.800f+(1f-((float)remaining/lifeTime))*0.150f;
		// Example with lifeTime 5000: remaining 4500 gives a 0.5 while fading in, 3500 gives 1,
		// and 500 gives 0.5 while fading out. Between 1000 and 3000 no branch runs, so a keeps its
		// last value.
		if (remaining<=1000) {a = remaining/1000.000f;}
		else if (remaining>lifeTime-2000&&remaining<lifeTime-1000) {a = 1f;}
		else if (remaining>=lifeTime-1000) {
		float minR = remaining-(lifeTime-1000);
		a = 1.000f-(minR/1000f);
		}
		if (bb_functions.g_MilliSecs()>endTime) {destroy();}
		}
	return 0;}

public final StoryTxt newStoryTxt() {
	return this;
	}

} // end StoryTxt
