/*
 * Caches fonts by a key built from their path, so that each font file is loaded once per language.
 */
package com.galdatix.als;

class FontManager {
    /**
     * The key is the uppercased path with GFX/FONTS/ removed, with jp_ in front under Japanese, so
     * gfx/fonts/32 becomes 32 or jp_32. size is only stored on a new entry; a later call with
     * another size returns the cached font.
     */
    public static TAngelFont g_myLoadImageFont(String str, int size, int ox, int oy) {
        String url = bb_functions.g_Upper(str);
        String key = bb_std_lang.replace(url, "GFX/FONTS/", "");
        if (GameGlobals.g__lang.compareTo("jp") == 0) {
            key = "jp_" + key;
        }
        c_TMyFont myf = c_TMyFont.listaFontow.get2(key);
        if (myf != null) {
            return myf.font;
        }
        c_TMyFont newFont = new c_TMyFont().m_TMyFont_new();
        newFont.m_url = key;
        newFont.m_size = size;
        newFont.font = new TAngelFont().init("");
        newFont.font.loadFont(str);
        c_TMyFont.listaFontow.set4(key, newFont);
        return newFont.font;
    }

    public static TAngelFont g_myLoadImageFont2(String str, int size) {
        return g_myLoadImageFont(str, size, 0, 0);
    }
}
