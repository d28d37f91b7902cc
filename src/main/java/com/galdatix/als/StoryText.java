package com.galdatix.als;

class StoryText {
String txt = "";
float[] m_da = bb_std_lang.emptyFloatArray;
float[] a = bb_std_lang.emptyFloatArray;
float speed = 0.180f,border = 0.300f;
	
StoryText () {}

public final int draw5(float y) {
	bb_graphics.g_SetColor(0.000f,0.000f,0.000f);
	bb_graphics.g_SetAlpha(1.000f);
	float x = 512.000f-bb_functions.g__TextWidth(txt)/2.000f;
	bb_functions.g__DrawText(txt,x,y);
	return 0;
	}

public final int update() {
	// Each character's alpha eases toward its target, and a character past border lets the next
	// one start. An empty txt has nothing to fade and never reports done; arrays shorter than txt
	// throw here.
	if (txt.length()!=0&&a[txt.length()-1]!=1.000f) {
		for (int i = 0; i <= txt.length()-1; i += 1) {
			if (a[i]<m_da[i]) {a[i]+=speed*GuiHelpers.g_delta;if (a[i]>m_da[i]) {a[i]=m_da[i];}}
			if (a[i]>m_da[i]) {a[i]-=speed*GuiHelpers.g_delta;if (a[i]<m_da[i]) {a[i]=m_da[i];}}
			if ((a[i]>border&&i<txt.length()-1)) {m_da[i+1]=1.000f;}
			}
		if (a[txt.length()-1]==1.000f) {return 1;}
	}
	return 0;
	}

public final StoryText newStoryText() {
	return this;
	}

} // end StoryText
