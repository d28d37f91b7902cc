/*
 * One timed story screen. reset stamps a one-second fade-in and an end time. update runs every
 * frame: it recomputes alpha and the progress per that the layers use, and it asks the story or
 * outro screen for the next part one second before the end.
 */
package com.galdatix.als;

class StoryPart {
LayerList layers = new LayerList().newList();
float alpha = 0.000f,dAlpha = 1.000f,per = 0.000f;
int time = 0,startTime = 0,endTime = 0;
int normalStory = 1;

StoryPart () {}

public final int freeMem() {
	for (LayerIterator it = layers.objectEnumerator(); it.hasNext();) {
		StoryLayer layer = it.nextObject();
		if (layer.img!=null) {layer.img.p_Discard();}
		layer.img=null;
		}
	layers.clear();
	return 0;
	}

public final int draw() {
	for (LayerIterator it = layers.objectEnumerator(); it.hasNext();) {
		StoryLayer lay = it.nextObject();
		lay.draw6(alpha,per);
		}
	return 0;
	}

public final int reset() {
	endTime = bb_functions.g_MilliSecs()+time;
	startTime = bb_functions.g_MilliSecs()+1000;
	
	return 0;
	}

public final float getPer() {
	float r = endTime-bb_functions.g_MilliSecs();
	return r/time;
	}

public final int update() {
	// Only the part held in newPart advances the queue, so the older part, still updating beneath
	// it, cannot trigger nextPart.
	if (bb_functions.g_MilliSecs()>endTime-1000) {
		if (normalStory!=0) {
			if (GameGlobals.g_story.newPart == this) {
				GameGlobals.g_story.nextPart();
				}
			}
		else {
			if (GameGlobals.g_outro.newPart == this) {
				GameGlobals.g_outro.nextPart();
				}			
			}
		}
	if (bb_functions.g_MilliSecs()<startTime) {
		// Example: time 5000, reset at t. At t+500, alpha is 0.5 and per is 0.9; after t+4000, the
		// next part is requested.
		float f = (startTime-bb_functions.g_MilliSecs())/1000.00f;
		alpha=1.000f-f;
		}
	else {
		alpha=1.000f;
		}
	 
	per = getPer();
	return 0;
	}

public final StoryPart newStoryPart() {
	return this;
	}

} // end StoryPart
