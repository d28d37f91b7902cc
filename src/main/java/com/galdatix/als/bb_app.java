package com.galdatix.als;

/**
 * mojo.app: the app object, the running game behind it, time, text assets, device size and URLs.
 */
class bb_app{
	static c_App g__app;
	// mojo's game delegate; here the running game (BBGame) calls g__app itself, so nothing sets it.
	static Object g__delegate;
	static BBGame g__game;
	static int g__devWidth;
	static int g__devHeight;
	static c_DisplayMode[] g__displayModes;
	static c_DisplayMode g__desktopMode;
	static int g__updateRate;
	public static int g_Millisecs(){
		// Game time in ms; g__game must be set before any call, or this throws.
		return bb_app.g__game.Millisecs();
	}
	public static int g_SetUpdateRate(int t_hertz){
		// Stored here as well as passed on, so g__updateRate holds the last rate set.
		bb_app.g__updateRate=t_hertz;
		bb_app.g__game.SetUpdateRate(t_hertz);
		return 0;
	}
	/**
	 * Reads a text file from the data folder; a missing file gives "".
	 */
	public static String g_LoadString(String t_path){
		return bb_app.g__game.LoadString(t_path);
	}
	/**
	 * Takes the device size from the running game; the game calls it before each update and
	 * render, so DeviceWidth and DeviceHeight follow the view.
	 */
	public static int g_ValidateDeviceWindow(){
		bb_app.g__devWidth=bb_app.g__game.GetDeviceWidth();
		bb_app.g__devHeight=bb_app.g__game.GetDeviceHeight();
		return 0;
	}
	public static int g_DeviceWidth(){
		// Values from the last validate; both are 0 until the game first calls it.
		return bb_app.g__devWidth;
	}
	public static int g_DeviceHeight(){
		return bb_app.g__devHeight;
	}
	public static int g_OpenUrl(String t_url){
		bb_app.g__game.OpenUrl(t_url);
		return 0;
	}
}
