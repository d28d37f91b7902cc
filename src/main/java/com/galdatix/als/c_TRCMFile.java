/*
 * Loads, queries and edits a nested text settings format made of named brace blocks holding "key =
 * value, value" lines. p_Load or p_LoadSpec hand the text to p_readAll, which recurses once per
 * block and calls p_readEntry for each finished line; p_readEntry splits values with p_Split2. The
 * result is a tree of c_TRCMGroup under m__grupa. The getters and setters take "::" paths whose
 * last piece names the entry and whose earlier pieces name groups below the root, and the setters
 * create missing groups. p_getMyFileString turns the tree back into text.
 */
package com.galdatix.als;

class c_TRCMFile {
	/**
	 * Root group of the parsed tree; p_Load replaces it only when the text is not empty.
	 */
	c_TRCMGroup m__grupa = null;
	String m__path = "";
	String m__realPath = "";
	/**
	 * Raw text last parsed, possibly with a newline that p_Load appended.
	 */
	String m__txt = "";

	//Methods
	public final c_TRCMFile m_TRCMFile_new() {
		this.m__grupa = new c_TRCMGroup().m_TRCMGroup_new();
		this.m__path = "";
		this.m__realPath = "";
		this.m__txt = "";
		return this;
	}

	// Splits s on separator sep, ignoring separators inside double quotes.
	public final String[] p_Split2(String s, String sep) {
		c_StringList list = new c_StringList().m_StringList_new2();
		String t = "";
		int quote = 0;
		c_StringStack st = new c_StringStack().m_StringStack_new2();
		for (int i = 0; i <= s.length() - 1; i++) {
			// Quote characters only toggle quoted mode; they are still pushed into the piece, not
			// removed.
			if (bb_functions.g_Chr(s.charAt(i)).compareTo("\"") == 0) {
				if (quote != 0) {
					quote = 0;
				} else {
					quote = 1;
				}
			}
			// The separator is compared as a single-character string, so sep must be one character
			// long to ever match.
			if (bb_functions.g_Chr(s.charAt(i)).compareTo(sep) == 0 && quote == 0) {
				// Consecutive separators yield empty pieces, e.g. "a,,b" gives "a", "", "b".
				list.p_AddLast5(st.p_Join(""));
				st.p_Clear();
			} else {
				st.p_Push4(bb_functions.g_Chr(s.charAt(i)));
			}
		}
		// A trailing separator adds no final empty piece, so "1,2," gives two pieces and an empty
		// string gives an empty array.
		if (st.p_Length2() != 0) {
			list.p_AddLast5(st.p_Join(""));
		}
		int i2 = 0;
		String[] tab = bb_std_lang.stringArray(list.p_Count());
		c_Enumerator<String> iter = list.p_ObjectEnumerator();
		while (iter.p_HasNext()) {
			t = iter.p_NextObject();
			tab[i2] = t;
			i2 += 1;
		}
		return tab;
	}

	public final RcmEntry p_readEntry(String text) {
		RcmEntry en = new RcmEntry().m_TRCMEntry_new();
		// Only the first two '=' pieces are used; text without '=' makes parts[1] fail with an index
		// error.
		String[] parts = bb_std_lang.split(text, "=");
		// Number values are stored untrimmed, e.g. "speed = 1.5, -2" stores " 1.5" and " -2";
		// getFloat trims before parsing.
		String[] values = p_Split2(parts[1], ",");
		String valueText = bb_functions.g_Trim(parts[1]);
		en.m__id = bb_functions.g_Trim(parts[0]);
		// Values starting with a digit or minus sign are numbers, everything else, an empty value
		// too, is a string.
		if (valueText.length() == 0 || bb_functions.g_Chr(valueText.charAt(0)).compareTo("1") != 0 && bb_functions.g_Chr(valueText.charAt(0)).compareTo("2") != 0 && bb_functions.g_Chr(valueText.charAt(0)).compareTo("3") != 0 && bb_functions.g_Chr(valueText.charAt(0)).compareTo("4") != 0 && bb_functions.g_Chr(valueText.charAt(0)).compareTo("5") != 0 && bb_functions.g_Chr(valueText.charAt(0)).compareTo("6") != 0 && bb_functions.g_Chr(valueText.charAt(0)).compareTo("7") != 0 && bb_functions.g_Chr(valueText.charAt(0)).compareTo("8") != 0 && bb_functions.g_Chr(valueText.charAt(0)).compareTo("9") != 0 && bb_functions.g_Chr(valueText.charAt(0)).compareTo("0") != 0 && bb_functions.g_Chr(valueText.charAt(0)).compareTo("-") != 0) {
			en.m__type = bb_basics.g__RCM_string;
		} else {
			en.m__type = bb_basics.g__RCM_number;
		}
		// An empty value still gets its one (empty) value.
		en.m__value = bb_std_lang.stringArray(Math.max(bb_std_lang.length(values), 1));
		for (int i = 0; i <= bb_std_lang.length(values) - 1; i += 1) {
			if (en.m__type == bb_basics.g__RCM_string) {
				// Only string values are unquoted and trimmed, each piece on its own.
				values[i] = bb_functions.g_Trim(bb_functions.g_usunCytat(values[i]));
			}
			en.m__value[i] = values[i];
		}
		return en;
	}

	// Parses nested "name { key = value }" blocks; a nested group reports how far it read in pos.
	public final c_TRCMGroup p_readAll(String text, String name) {
		boolean eq = false;
		RcmEntry en = null;
		c_TRCMGroup g = new c_TRCMGroup().m_TRCMGroup_new();
		// ent collects the text since the last stored entry or block and becomes the next block's
		// name; line collects the current entry. Newlines are never pushed, and a line without '='
		// is not cleared, so its text runs into the next entry or block name.
		c_StringStack ent = new c_StringStack().m_StringStack_new2();
		c_StringStack line = new c_StringStack().m_StringStack_new2();
		g.m__id = name;
		for (int i = 0; i <= text.length() - 1; i += 1) {
			String ch = bb_functions.g_Chr(text.charAt(i));
			if (ch.compareTo("{") == 0) {
				String gName = bb_functions.g_Trim(ent.p_Join(""));
				// The slice stops before the last character of text, which is why p_Load adds a
				// newline after a final '}'. Example: in "a{b=1\n}\n" the '{' is at 1, the child
				// gets "b=1\n}", finds '}' at 4 and sets m__pos 5, and i becomes 6, the parent's
				// index of that '}', which the loop then steps past.
				c_TRCMGroup gg = p_readAll(bb_std_lang.slice(text, i + 1, text.length() - 1), gName);
				i = i + gg.m__pos;
				g.m__listaGrup.p_AddLast3(gg);
				ent.p_Clear();
				line.p_Clear();
			} else if (ch.compareTo("}") == 0) {
				// m__pos is relative to the text this call was given and points just past the '}';
				// a group whose text runs out without a '}' keeps m__pos 0.
				g.m__pos = i + 1;
				ent.p_Clear();
				return g;
			} else if (ch.compareTo("\n") == 0) {
				// An entry is stored only when its line ends in '\n'; "k=1" directly followed by
				// '}' or by the end of the text is not added.
				if (eq) {
					en = p_readEntry(bb_functions.g_Trim(line.p_Join("")));
					g.m__listaWpisow.p_AddLast4(en);
					line.p_Clear();
					eq = false;
					ent.p_Clear();
				}
			} else if (ch.compareTo("=") == 0){
				ent.p_Push4(bb_functions.g_Chr(text.charAt(i)));
				line.p_Push4(bb_functions.g_Chr(text.charAt(i)));
				eq = true;
			} else {
				ent.p_Push4(bb_functions.g_Chr(text.charAt(i)));
				line.p_Push4(bb_functions.g_Chr(text.charAt(i)));
			}
		}
		return g;
	}

	// Strings longer than 100 characters are treated as the file contents themselves.
	public final int p_Load(String pth) {
		if (pth.length() > 100) {
			this.m__path = "SPEC FILE";
		} else {
			this.m__path = pth;
		}
		if (this.m__path.compareTo("SPEC FILE") == 0) {
			this.m__txt = pth;
		} else {
			this.m__txt = bb_app.g_LoadString(this.m__path);
		}
		// Empty text leaves m__grupa as it was.
		if (this.m__txt.length() != 0) {
			if (bb_functions.g_Chr(this.m__txt.charAt(this.m__txt.length() - 1)).compareTo("}") == 0) {
				// Without this newline, the final '}' falls outside the slice handed to the nested
				// p_readAll, so the outermost block would never see its closing brace.
				this.m__txt = this.m__txt + "\n";
			}
			this.m__grupa = p_readAll(this.m__txt, "MAINGROUP");
		}
		return 0;
	}

	public final c_TRCMGroup p_getGroup(String[] pth) {
		c_TRCMGroup ag = this.m__grupa;
		// Walks every element but the last, which is the entry id; e.g. {"a","b","x"} returns
		// group b inside a. Any missing step yields null, and a one-element path returns the root.
		for (int i = 0; i <= bb_std_lang.length(pth) - 2; i += 1) {
			if (ag != null) {
				ag = ag.p_getGroup2(pth[i]);
			}
		}
		return ag;
	}

	public final c_TRCMGroup p_getGroup2(String pth) {
		c_TRCMGroup ag = this.m__grupa;
		// Looks only one level below the root and returns null when no child matches.
		return ag.p_getGroup2(pth);
	}

	public final float getFloat(String pth, int indx, float show) {
		RcmEntry en = null;
		float f = 0.0f;
		String[] wpisy = bb_functions.g_rozbijTekst(pth, "::", "", "");
		String idek = wpisy[bb_std_lang.length(wpisy) - 1];
		c_TRCMGroup g = this.m__grupa;
		if (bb_std_lang.length(wpisy) > 1) {
			g = p_getGroup(wpisy);
		}
		if (show != 0 && g != null) {
			g.p_showGroup("");
		}
		if (g != null) {
			en = g.p_getEntry(idek);
			if (en != null) {
				// Returns 0 when the group or entry is missing; an indx beyond the entry's values,
				// or a value that is not a float, throws.
				f = Float.parseFloat(en.m__value[indx].trim());
			}
		}
		return f;
	}

	public final String getString(String pth, int indx) {
		RcmEntry en = null;
		String[] wpisy = bb_functions.g_rozbijTekst(pth, "::", "", "");
		String idek = wpisy[bb_std_lang.length(wpisy) - 1];
		c_TRCMGroup g = this.m__grupa;
		if (bb_std_lang.length(wpisy) > 1) {
			g = p_getGroup(wpisy);
		}
		if (g != null) {
			en = g.p_getEntry(idek);
			if (en != null) {
				// Returns "" when the group or entry is missing.
				return bb_functions.g_usunCytat(en.m__value[indx]);
			}
		}
		return "";
	}

	// Like p_getGroup, but creates missing groups along the path.
	public final c_TRCMGroup p_getGroupSet(String[] pth) {
		c_TRCMGroup ag = this.m__grupa;
		for (int i = 0; i <= bb_std_lang.length(pth) - 2; i += 1) {
			c_TRCMGroup pom = ag.p_getGroup2(pth[i]);
			// A new group is appended after the existing ones and then found again by the second
			// lookup.
			if (pom == null) {
				c_TRCMGroup gg = new c_TRCMGroup().m_TRCMGroup_new();
				gg.m__id = pth[i];
				ag.m__listaGrup.p_AddLast3(gg);
			}
			ag = ag.p_getGroup2(pth[i]);
		}
		return ag;
	}

	public final int setFloat(String pth, float w, int indx) {
		// A one-piece path writes straight into the root group's entries.
		String[] wpisy = bb_std_lang.split(pth, "::");
		String idek = wpisy[bb_std_lang.length(wpisy) - 1];
		if (bb_std_lang.length(wpisy) > 1) {
			c_TRCMGroup g = this.m__grupa;
			g = p_getGroupSet(wpisy);
			g.p_setFloatEntry(idek, w, indx);
		} else {
			this.m__grupa.p_setFloatEntry(idek, w, indx);
		}
		return 0;
	}

	public final String p_getMyFileString() {
		c_StringStack saveString = new c_StringStack().m_StringStack_new2();
		// Only the root's child groups are written; entries stored directly in the root, such as
		// those set with a one-piece path, do not appear in the output.
		c_Enumerator2 iter = this.m__grupa.m__listaGrup.p_ObjectEnumerator();
		while (iter.p_HasNext()) {
			c_TRCMGroup g = iter.p_NextObject();
			saveString.p_Push4(g.p_save(""));
		}
		return saveString.p_Join("");
	}

	public final int setString(String pth, String w, int indx) {
		String[] wpisy = bb_std_lang.emptyStringArray;
		wpisy = bb_functions.g_rozbijTekst(pth, "::", "", "");
		String idek = wpisy[bb_std_lang.length(wpisy) - 1];
		c_TRCMGroup g = this.m__grupa;
		if (bb_std_lang.length(wpisy) > 1) {
			g = p_getGroupSet(wpisy);
		}
		g.p_setStringEntry(idek, w, indx);
		return 0;
	}

	public final int p_LoadSpec(String pth) {
		this.m__txt = pth;
		// Unlike p_Load, no newline is appended after a final '}', and the tree is replaced even
		// for empty text.
		this.m__grupa = p_readAll(this.m__txt, "MAINGROUP");
		return 0;
	}

}
