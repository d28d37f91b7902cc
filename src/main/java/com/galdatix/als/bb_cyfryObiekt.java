package com.galdatix.als;

/**
 * Digit font setup, run by loader 20 after the main game screen has loaded its atlas: fills
 * CyfryFont.img with the patterns "cyfra-0" to "cyfra-9" (img[0] to img[9]) and "cyfra-dot"
 * (img[10]) of that atlas, which CyfryFont.m_drawNumbers draws from.
 */
class bb_cyfryObiekt{
	public static int g_setupCyfry(){
		// The bound includes 9, giving ten digit slots; img needs at least 11 entries for the dot
		// at index 10.
		for(int t_i=0;t_i<=9;t_i=t_i+1){
			CyfryFont.img[t_i]=GameGlobals.g_mainGame.tex.p_FindPattern("cyfra-"+String.valueOf(t_i));
		}
		CyfryFont.img[10]=GameGlobals.g_mainGame.tex.p_FindPattern("cyfra-dot");
		return 0;
	}
}
