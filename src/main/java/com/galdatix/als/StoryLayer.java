/*
 * One picture layer of a story part, which slides and scales as the part's progress p runs from 1
 * down to 0.
 */
package com.galdatix.als;

class StoryLayer {
c_Image img = null;
float dx = 0.0000f,dy = 0.0000f;
float[] imgScale = new float[2];
StoryLayer () {}

public final float countScale(float p) {
	float sStart = imgScale[0];
	float eStart = imgScale[1];
	float r = eStart-sStart;
	return r*p+sStart;
	}

public final int draw6(float a,float p) {
	// At p 1 the image sits at 1024-dx, 768-dy; at p 0 it sits at 512, 384. For example, dx 400
	// gives x 624 falling to 512.
	float odx = 512.000f-dx,ody = 384.000f-dy;
	float xx = 512.000f+odx*p,yy = 384.000f+ody*p;
	float s = countScale(p);
	if (a>0.010f) {
	bb_graphics.g_SetAlpha(a);
	bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
	bb_functions.g_SetScale(s,s);
	bb_functions.g_SetRotation(0.000f);
	bb_graphics.g_SetColor(255.000f,255.000f,255.000f);
	bb_functions.g__DrawImage(img,xx,yy);
	}
	return 0;}

public final StoryLayer newStoryLayer() {
	return this;}
	

} // end StoryLayer
