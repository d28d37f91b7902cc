/*
 * Holds one type/value pair and prints it as "type = value" after the given indent.
 */
package com.galdatix.als;

class c_TSimpleEntry {
    String m__typ = "";
    String m__value = "";

    public final c_TSimpleEntry m_TSimpleEntry_new() {
        return this;
    }

    public final int p_wyprintuj(String _tab) {
        bb_std_lang.print(_tab + this.m__typ + " = " + this.m__value);
        return 0;
    }
}
