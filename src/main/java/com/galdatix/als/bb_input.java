package com.galdatix.als;

/**
 * mojo.input: keys, typed characters, mouse buttons and touches. A touch of the first finger also
 * moves the mouse and presses its left button.
 */
class bb_input{
	/**
	 * Set elsewhere before any of these functions are called; each one reads it directly.
	 */
	static BBInputDevice g_device;
	static final int g_KEY_LMB=1;
	static final int g_KEY_TOUCH0=384;
	public static int g_KeyHit(int t_key){
		return bb_input.g_device.KeyHit(t_key);
	}
	public static int g_KeyDown(int t_key){
		return bb_input.g_device.KeyDown(t_key)?1:0;
	}
	/**
	 * The next character typed since the last update, or 0 when there is none.
	 */
	public static int g_GetChar(){
		return bb_input.g_device.GetChar();
	}
	public static int g_EnableKeyboard(){
		bb_app.g__game.SetKeyboardEnabled(true);
		return 0;
	}
	public static int g_DisableKeyboard(){
		bb_app.g__game.SetKeyboardEnabled(false);
		return 0;
	}
	public static float g_MouseX(){
		return bb_input.g_device.MouseX();
	}
	public static float g_MouseY(){
		return bb_input.g_device.MouseY();
	}
	public static int g_MouseHit(int t_button){
		// Mouse buttons are keys counted from g_KEY_LMB, so button 0 is key 1 and button 1 is key
		// 2.
		return bb_input.g_device.KeyHit(g_KEY_LMB+t_button);
	}
	public static int g_MouseDown(int t_button){
		return bb_input.g_device.KeyDown(g_KEY_LMB+t_button)?1:0;
	}
	public static int g_TouchHit(int t_index){
		// Touches are keys counted from g_KEY_TOUCH0, so touch 2 is key 386.
		return bb_input.g_device.KeyHit(g_KEY_TOUCH0+t_index);
	}
}
