/*
 * Forwards tutorial drawing and updating for a given screen to the single shared g_tutorial
 * object.
 */
package com.galdatix.als;

class bb_T_Tutorial{
	public static int g__drawTutorial(Screen t_ekr){
		GameGlobals.g_tutorial.p_draw2(t_ekr);
		return 0;
	}
	public static int g__updateTutorial(Screen t_ekr){
		GameGlobals.g_tutorial.p_update2(t_ekr);
		return 0;
	}
}
