/*
 * A typed, named node whose token list can hold nested nodes and simple entries. p_wyprintuj
 * prints the node, then each such child three spaces deeper, recursing through nested nodes and
 * skipping tokens of other types.
 */
package com.galdatix.als;

class c_TSmallObject {
    String m__typ;
    String m__name;
    c_List28 m__tokeny;

    public final int p_wyprintuj(String _tab) {
        bb_std_lang.print(_tab + this.m__typ + " " + this.m__name);
        c_Enumerator20 t_ = this.m__tokeny.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            Object t_ob = t_.p_NextObject();
            if (bb_std_lang.as(c_TSmallObject.class, t_ob) != null) {
                bb_std_lang.as(c_TSmallObject.class, t_ob).p_wyprintuj(_tab + "   ");
            }
            if (bb_std_lang.as(c_TSimpleEntry.class, t_ob) != null) {
                bb_std_lang.as(c_TSimpleEntry.class, t_ob).p_wyprintuj(_tab + "   ");
            }
        }
        return 0;
    }

    public c_TSmallObject() {
        this.m__typ = "";
        this.m__name = "";
        // Token list starts empty, so a new node prints only its own line.
        this.m__tokeny = new c_List28().m_List_new();
    }
}
