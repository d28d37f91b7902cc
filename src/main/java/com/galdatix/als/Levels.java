/*
 * Creates Level objects from a file path or a saved string and turns a level back into a string.
 * Before a load it discards every background image and clears the references.
 */
package com.galdatix.als;

class Levels {
    /**
     * Reseeds the random generator from the clock before the level loads.
     */
    public static Level g_loadLevel(String url, int allInit, int magic, int swords) {
        c_Enumerator6 it = bb_T_Background.g_backGrounds.p_ObjectEnumerator();
        while (it.hasNext()) {
            c_TBackground b = it.nextObject();
            if (b.m_img != null) {
                b.m_img.p_Discard();
            }
            b.m_img = null;
        }
        bb_random.g_Seed = bb_app.g_Millisecs();
        Level level = new Level().init();
        level.load(url, allInit, magic, swords);
        return level;
    }

    /**
     * A null level gives an empty string.
     */
    public static String saveLevel(Level level) {
        if (level == null) {
            return "";
        }
        return level.save();
    }

    /**
     * Blank or whitespace-only input returns null and leaves the backgrounds untouched.
     */
    public static Level loadLevelFromString(String url, int allInit, int magic, int swords) {
        Level lev = null;
        if (bb_functions.g_Trim(url).length() != 0) {
            c_Enumerator6 it = bb_T_Background.g_backGrounds.p_ObjectEnumerator();
            while (it.hasNext()) {
                c_TBackground b = it.nextObject();
                if (b.m_img != null) {
                    b.m_img.p_Discard();
                }
                b.m_img = null;
            }
            lev = new Level().init();
            lev.load2(url, allInit, magic, swords);
        }
        return lev;
    }
}
