package com.galdatix.als;

/**
 * Loads bitmap fonts once and caches them by upper-cased file name without its folder.
 */
class FontManager {
    public static AngelFont loadImageFont(String str, int size, int ox, int oy) {
        String url = Functions.upper(str);
        String url2 = StdLang.replace(url, "GFX/FONTS/", "");
        // Japanese fonts get their own cache key, so switching language does not reuse fonts of
        // the other language.
        if (Globals.lang.compareTo("jp") == 0) {
            url2 = "jp_" + url2;
        }
        MyFont myf = MyFont.listaFontow.get2(url2);
        if (myf != null) {
            return myf.font;
        }
        MyFont myf2 = new MyFont().init();
        myf2.url = url2;
        myf2.size = size;
        // The cache entry is stored only after loadFont returns; size is kept but ox and oy are
        // not used.
        myf2.font = new AngelFont().init("");
        myf2.font.loadFont(str);
        MyFont.listaFontow.set4(url2, myf2);
        return myf2.font;
    }

    public static AngelFont loadImageFont2(String str, int size) {
        return loadImageFont(str, size, 0, 0);
    }
}
