/*
 * One node of the settings tree: an id, child groups and entries, plus m__pos, which p_readAll
 * uses to tell the caller how far a block reached. Lookups walk the lists in order and return the
 * first case-insensitive match, so a duplicate id later in a list is never found. The setters
 * update an existing entry or append a new one typed number or string, and p_save writes the node
 * and its children back as text.
 */
package com.galdatix.als;

class c_TRCMGroup {
	String m__id = "";
	c_List3 m__listaGrup = null;
	c_List4 m__listaWpisow = null;
	int m__pos = 0;

	//Methods
	public final c_TRCMGroup m_TRCMGroup_new() {
		this.m__id = "";
		this.m__listaGrup = new c_List3().m_List_new();
		this.m__listaWpisow = new c_List4().m_List_new();
		return this;
	}

	// Case-insensitive lookup of a direct child group.
	public final c_TRCMGroup p_getGroup2(String name) {
		String upperName = bb_functions.g_Upper(name);
		c_Enumerator2 iter = this.m__listaGrup.p_ObjectEnumerator();
		while (iter.p_HasNext()) {
			c_TRCMGroup g = iter.p_NextObject();
			if (bb_functions.g_Upper(g.m__id).compareTo(upperName) == 0) {
				return g;
			}
		}
		return null;
	}

	public final int p_showGroup(String g) {
		return 0;
	}

	// Case-insensitive lookup of an entry in this group.
	public final RcmEntry p_getEntry(String name) {
		String upperName = bb_functions.g_Upper(name);
		c_Enumerator3 iter = this.m__listaWpisow.p_ObjectEnumerator();
		while (iter.p_HasNext()) {
			RcmEntry en = iter.p_NextObject();
			if (bb_functions.g_Upper(en.m__id).compareTo(upperName) == 0) {
				return en;
			}
		}
		return null;
	}

	/**
	 * Appends without checking for an existing id; the setters look the id up first.
	 */
	public final RcmEntry p__addEntry(String enID, String val, int indx) {
		RcmEntry en = new RcmEntry().m_TRCMEntry_new();
		en.m__id = enID;
		en.p_setValue(val, indx);
		this.m__listaWpisow.p_AddLast4(en);
		return en;
	}

	public final int p_setFloatEntry(String enId, float val, int indx) {
		RcmEntry en = this.p_getEntry(enId);
		if (en == null) {
			// New float entries are typed number; an existing entry keeps its type and gets
			// String.valueOf(val), e.g. 1.0f becomes "1.0".
			en = p__addEntry(enId, String.valueOf(val), indx);
			en.m__type = bb_basics.g__RCM_number;
		} else {
			en.p_setValue(String.valueOf(val), indx);
		}
		return 0;
	}

	public final String p_save(String path) {
		c_StringStack saveString = new c_StringStack().m_StringStack_new2();
		// path is the indentation prefix and each nesting level adds a tab; a group with an empty
		// id writes no header or braces. Every line ends in '\n', which p_readAll needs in order
		// to store entries.
		if (this.m__id.length() != 0) {
			saveString.p_Push4(path);
			saveString.p_Push4(this.m__id);
			saveString.p_Push4(" {\n");
		}
		if (this.m__listaWpisow.p_Count() == 0) {
			saveString.p_Push4("\n");
		}
		c_Enumerator3 iter = this.m__listaWpisow.p_ObjectEnumerator();
		while (iter.p_HasNext()) {
			RcmEntry en = iter.p_NextObject();
			saveString.p_Push4(path);
			saveString.p_Push4("\t");
			saveString.p_Push4(en.p_toTxt());
			saveString.p_Push4("\n");
		}
		c_Enumerator2 iter2 = m__listaGrup.p_ObjectEnumerator();
		while (iter2.p_HasNext()) {
			c_TRCMGroup g = iter2.p_NextObject();
			saveString.p_Push4(g.p_save(path + "\t"));
		}
		if (this.m__id.length() != 0) {
			saveString.p_Push4(path);
			saveString.p_Push4("}\n\n");
		}
		return saveString.p_Join("");
	}

	public final int p_setStringEntry(String enId, String val, int indx) {
		RcmEntry en = this.p_getEntry(enId);
		if (en == null) {
			RcmEntry e = p__addEntry(enId, val, indx);
			e.m__type = bb_basics.g__RCM_string;
		} else {
			en.p_setValue(val, indx);
		}
		return 0;
	}
}
