/*
 * Makes c_TRCMFile objects three ways: loaded from a path, parsed from text already in memory, or
 * left empty for building.
 */
package com.galdatix.als;

class bb_basics {
	/**
	 * These match bb_graphics.g_SetBlend, where 0 blends by alpha and 1 adds.
	 */
	static int g_ALPHABLEND = 0;
	static int g_LIGHTBLEND = 1;
	static int g__RCM_number = 1;
	static int g__RCM_string = 0;
	static TPackedTexture g_lastTex;
	static int g_texSwaps;
	static String g_texNames = "";

	public static c_TRCMFile g_loadRCMFile(String t_url) {
		c_TRCMFile t_file = new c_TRCMFile().m_TRCMFile_new();
		t_file.p_Load(t_url);
		return t_file;
	}

	public static c_TRCMFile g_loadRCMFileFromString(String t_txt) {
		c_TRCMFile t_file = new c_TRCMFile().m_TRCMFile_new();
		t_file.p_LoadSpec(t_txt);
		return t_file;
	}

	public static c_TRCMFile g_createRCMFile() {
		return new c_TRCMFile().m_TRCMFile_new();
	}
}
