/*
 * Keeps named image fonts in a registry: the static m__fontsList, or the m__fonts of a c_TGui when
 * one is given. m_createFromList builds one font from SIZE and URL entries, and m_getByID finds it
 * again by upper-cased id.
 */
package com.galdatix.als;

class c_TRGMFont {
	static c_List31 m__fontsList;
	String m__id = "";
	TAngelFont m__font = null;

	public static c_TRGMFont m_getByID(String id, c_TGui g) {
		c_TRGMFont _return_;
		c_List31 list;
		list = c_TRGMFont.m__fontsList;
		if (g != null) {
			list = g.m__fonts;
		}
		c_Enumerator23 iter = list.p_ObjectEnumerator();
		while (iter.p_HasNext()) {
			c_TRGMFont f = iter.p_NextObject();
			// Ids are stored upper-cased, so lookup ignores case, and the first match wins.
			if (f.m__id.compareTo(bb_functions.g_Upper(id)) == 0) {
				_return_ = f;
				return _return_;
			}
		}
		_return_ = null;
		return _return_;
	}

	//Methods
	public final c_TRGMFont m_TRGMFont_new() {
		return this;
	}

	public static int m_createFromList(String name, c_List29 dane, c_TGui g) {
		String url = "";
		TAngelFont font = null;
		c_TRGMFont rgmFont = new c_TRGMFont().m_TRGMFont_new();
		int size = 12;
		rgmFont.m__id = bb_functions.g_Upper(name);
		c_Enumerator22 iter = dane.p_ObjectEnumerator();
		while (iter.p_HasNext()) {
			c_TSimpleEntry en = iter.p_NextObject();
			String key = bb_functions.g_Upper(en.m__typ);
			if (key.compareTo("SIZE") == 0) {
				size = Integer.parseInt(en.m__value.trim());
			} else if (key.compareTo("URL") == 0) {
				// The URL is first loaded at size 12 only to test it; the final load uses the
				// parsed size, so SIZE may come before or after URL.
				font = FontManager.g_myLoadImageFont(en.m__value, 12, 0, 0);
				if (font != null) {
					url = en.m__value;
				}
			}
		}
		// Nothing is registered when no URL loaded, and a duplicate name is appended behind the
		// older one.
		if (url.compareTo("") != 0) {
			font = FontManager.g_myLoadImageFont(url, size, 0, 0);
			rgmFont.m__font = font;
			if (g != null) {
				g.m__fonts.p_AddLast31(rgmFont);
			} else {
				c_TRGMFont.m__fontsList.p_AddLast31(rgmFont);
			}
		}
		return 0;
	}

}
