package com.galdatix.als;

class bb_T_Zdarzenie {
    /**
     * Undo history of the current level, newest last.
     */
    static c_List18 g_listaZdarzen;
    /**
     * Card clicks wait until this time (ms) so an undone card can fly back first.
     */
    static int g_cofnijTime;

    /**
     * The UNDO button: spends one of the profile's undos on the newest event.
     */
    public static int g_cofnij() {
        if (GameGlobals.g_profileManager.m_profile.undos > 0 && g_listaZdarzen.p_Count() != 0) {
            GameGlobals.g_profileManager.m_profile.undos -= 1;
            g_cofnij2();
        }
        return 0;
    }

    /**
     * Reverses the newest event without spending an undo.
     */
    public static int g_cofnij2() {
        if (g_listaZdarzen.p_Count() != 0) {
            c_TZdarzenie t_z = g_listaZdarzen.p_RemoveLast();
            t_z.p_wykonaj();
            g_cofnijTime = bb_app.g_Millisecs() + 500;
        }
        return 0;
    }

    /**
     * A sword card picked up from the table; undo flies the sword from t_swordPos back onto the
     * card at t_cardPos.
     */
    public static int g_ZDARZENIE_pickUpSword(TCard t_c, Sword t_sw, Dimensions t_swordPos, Dimensions t_cardPos) {
        c_TZdarzenie t_z = new c_TZdarzenie().m_TZdarzenie_new();
        t_z.p_copyGameData();
        t_z.m_typ = "PICK-UP-SWORD";
        t_z.m_c = t_c;
        t_z.m_sw = t_sw;
        t_z.m_xStart = t_swordPos.m_x;
        t_z.m_yStart = t_swordPos.m_y;
        t_z.m_xEnd = t_cardPos.m_x;
        t_z.m_yEnd = t_cardPos.m_y;
        g_listaZdarzen.p_AddLast(t_z);
        return 0;
    }

    /**
     * A sword played onto the spot; undo flies it from the spot back into the sword fan.
     */
    public static int g_ZDARZENIE_uzytoSword(Dimensions t_spot, Dimensions t_swordShow, Sword t_sw) {
        c_TZdarzenie t_z = new c_TZdarzenie().m_TZdarzenie_new();
        t_z.p_copyGameData();
        t_z.m_typ = "UZYTO-SWORD";
        t_z.m_sw = t_sw;
        t_z.m_sd = t_sw.swordData;
        t_z.m_xStart = t_spot.m_x;
        t_z.m_yStart = t_spot.m_y;
        t_z.m_xEnd = t_swordShow.m_x;
        t_z.m_yEnd = t_swordShow.m_y;
        g_listaZdarzen.p_AddLast(t_z);
        return 0;
    }

    /**
     * A table card played onto the spot; undo moves it from the spot back to its place.
     */
    public static int g_ZDARZENIE_uzytoKarte(TCard t_c, Dimensions t_spot) {
        c_TZdarzenie t_z = new c_TZdarzenie().m_TZdarzenie_new();
        t_z.p_copyGameData();
        t_z.m_typ = "KARTA-ZDJETA";
        t_z.m_c = t_c;
        t_z.m_xStart = t_spot.m_x;
        t_z.m_yStart = t_spot.m_y;
        t_z.m_xEnd = t_c.m_x;
        t_z.m_yEnd = t_c.m_y;
        g_listaZdarzen.p_AddLast(t_z);
        return 0;
    }

    /**
     * A deck card dealt onto the spot; undo flies it from the spot back to the deck.
     */
    public static int g_ZDARZENIE_dodanoKarte(c_TCardData t_cd, Dimensions t_spot, Dimensions t_deck) {
        c_TZdarzenie t_z = new c_TZdarzenie().m_TZdarzenie_new();
        t_z.p_copyGameData();
        t_z.m_typ = "KARTA-DODANA";
        t_z.m_cd = t_cd;
        t_z.m_xStart = t_spot.m_x;
        t_z.m_yStart = t_spot.m_y;
        t_z.m_xEnd = t_deck.m_x;
        t_z.m_yEnd = t_deck.m_y;
        g_listaZdarzen.p_AddLast(t_z);
        return 0;
    }
}
