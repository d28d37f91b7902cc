/*
 * Saves the game as named text pieces collected in g_allFilesList, joined into one string and
 * stored in the activity's preferences; loading runs the same steps backwards. g_saveStateFiles
 * rebuilds the list from the profile manager (the profile list, then each profile with its
 * optional quest and pack level) and the options, then writes it. g_loadStateFiles splits the
 * stored string back into the list, then passes the PROFILES piece and the whole list to the
 * profile manager and the OPTIONS piece to the options. g_allFilesList must already hold a list
 * before either is called.
 */
package com.galdatix.als;

import android.content.SharedPreferences;

class bb_specFiles {
	static c_List33 g_allFilesList;

	// Kept the way mojo keeps app state on Android: one string in the activity's preferences.
	public static int g_SaveState(String t_state) {
		// Mode 0 opens this activity's private preferences; commit writes them before it returns.
		SharedPreferences.Editor t_editor = ((BBAndroidGame)bb_app.g__game)._activity.getPreferences(0).edit();
		t_editor.putString(".monkeystate", t_state);
		t_editor.commit();
		return 0;
	}

	public static String g_LoadState() {
		// Gives "" when nothing was ever saved, which the loader parses as zero pieces.
		return ((BBAndroidGame)bb_app.g__game)._activity.getPreferences(0).getString(".monkeystate", "");
	}

	public static c_TMyFile g_addFile(String t_url, String t_file) {
		c_TMyFile t_f = new c_TMyFile().m_TMyFile_new();
		t_f.url = t_url;
		t_f.file = t_file;
		// Appended even when the tag already exists; g_getFile then returns the earliest one.
		g_allFilesList.p_AddLast(t_f);
		return t_f;
	}

	public static c_TMyFile g_getFile(String t_url) {
		c_Enumerator<c_TMyFile> t_ = g_allFilesList.p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			c_TMyFile t_f = t_.p_NextObject();
			// Exact, case-sensitive match; the first matching piece wins, and null comes back when
			// none matches.
			if (t_f.url.compareTo(t_url) == 0) {
				return t_f;
			}
		}
		return null;
	}

	// Every piece is stored as its tag, its length and its text, so any text survives.
	public static int g_saveStateFiles() {
		// Emptied first so the saved string holds only the pieces built by this call.
		g_allFilesList.p_Clear();
		g_addFile("PROFILES", GameGlobals.g_profileManager.p_getProfilesSave());
		ProfileEnumerator t_ = GameGlobals.g_profileManager.m_profilesList.p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			Profile t_p = t_.p_NextObject();
			g_addFile("PROFILE " + t_p.m_url, t_p.save2());
			if (t_p.questLevel != null) {
				g_addFile("QUESTLEVEL " + t_p.m_url, t_p.questLevel.save());
			}
			if (t_p.m_packLevel != null) {
				g_addFile("PACKLEVEL " + t_p.m_url, t_p.m_packLevel.save());
			}
		}
		g_addFile("OPTIONS", GameGlobals.g_options.p_getOptionsSave());
		String t_state = "";
		c_Enumerator<c_TMyFile> t_2 = g_allFilesList.p_ObjectEnumerator();
		while (t_2.p_HasNext()) {
			c_TMyFile t_f = t_2.p_NextObject();
			// Tags must not contain a newline, but the text may. Example: tag "OPTIONS" with text
			// "a\nb" adds "OPTIONS\n3\na\nb".
			t_state = t_state + t_f.url + "\n" + String.valueOf(t_f.file.length()) + "\n" + t_f.file;
		}
		g_SaveState(t_state);
		return 0;
	}

	// With nothing saved yet the profile list is read from an empty piece, which starts a new profile.
	public static int g_loadStateFiles() {
		String t_state = g_LoadState();
		g_allFilesList.p_Clear();
		int t_pos = 0;
		// Trace of "OPTIONS\n3\na\nb": e1=7, e2=9, len=3, the text is substring(10,13)="a\nb", and
		// pos becomes 13, which ends the loop.
		while (t_pos < t_state.length()) {
			int t_e1 = t_state.indexOf("\n", t_pos);
			int t_e2 = t_state.indexOf("\n", t_e1 + 1);
			// The length counts Java chars, the same unit that length() used when saving. A
			// missing newline or a non-numeric length makes substring or parseInt throw, and
			// nothing here catches it.
			int t_len = Integer.parseInt(t_state.substring(t_e1 + 1, t_e2));
			g_addFile(t_state.substring(t_pos, t_e1), t_state.substring(t_e2 + 1, t_e2 + 1 + t_len));
			t_pos = t_e2 + 1 + t_len;
		}
		c_TMyFile t_profiles = g_getFile("PROFILES");
		if (t_profiles == null) {
			t_profiles = new c_TMyFile().m_TMyFile_new();
		}
		GameGlobals.g_profileManager.p_LoadFromString(t_profiles, g_allFilesList);
		c_TMyFile t_options = g_getFile("OPTIONS");
		// When no OPTIONS piece was saved, the current options are left untouched.
		if (t_options != null) {
			GameGlobals.g_options.p_LoadOptionsFromString(t_options.file);
		}
		return 0;
	}
}
