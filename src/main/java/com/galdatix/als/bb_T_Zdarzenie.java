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
        // Both checks come first, so an empty history never costs an undo.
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
            // The newest event goes first, so undos run in reverse order of recording.
            c_TZdarzenie t_z = g_listaZdarzen.p_RemoveLast();
            t_z.p_wykonaj();
            // Example: an undo at 10000 ms blocks card clicks until 10500 ms.
            g_cofnijTime = bb_app.g_Millisecs() + 500;
        }
        return 0;
    }

    /**
     * Appends an event of the given type, with the game data as it is now, that undo moves from
     * (t_xStart, t_yStart) back to (t_xEnd, t_yEnd).
     */
    static c_TZdarzenie g_record(String t_typ, float t_xStart, float t_yStart, float t_xEnd, float t_yEnd) {
        c_TZdarzenie t_z = new c_TZdarzenie().m_TZdarzenie_new();
        // The snapshot is taken when the event is recorded, not when it is undone.
        t_z.p_copyGameData();
        t_z.m_typ = t_typ;
        t_z.m_xStart = t_xStart;
        t_z.m_yStart = t_yStart;
        t_z.m_xEnd = t_xEnd;
        t_z.m_yEnd = t_yEnd;
        g_listaZdarzen.p_AddLast(t_z);
        return t_z;
    }

    /**
     * A sword card picked up from the table; undo flies the sword from t_swordPos back onto the
     * card at t_cardPos.
     */
    public static int g_ZDARZENIE_pickUpSword(TCard t_c, Sword t_sw, Dimensions t_swordPos, Dimensions t_cardPos) {
        // The sword's position is the start and the card's the end, the reverse of the pick-up
        // move.
        c_TZdarzenie t_z = g_record("PICK-UP-SWORD", t_swordPos.m_x, t_swordPos.m_y, t_cardPos.m_x, t_cardPos.m_y);
        t_z.m_c = t_c;
        t_z.m_sw = t_sw;
        return 0;
    }

    /**
     * A sword played onto the spot; undo flies it from the spot back into the sword fan.
     */
    public static int g_ZDARZENIE_uzytoSword(Dimensions t_spot, Dimensions t_swordShow, Sword t_sw) {
        c_TZdarzenie t_z = g_record("UZYTO-SWORD", t_spot.m_x, t_spot.m_y, t_swordShow.m_x, t_swordShow.m_y);
        t_z.m_sw = t_sw;
        t_z.m_sd = t_sw.swordData;
        return 0;
    }

    /**
     * A table card played onto the spot; undo moves it from the spot back to its place.
     */
    public static int g_ZDARZENIE_uzytoKarte(TCard t_c, Dimensions t_spot) {
        // The card's current place becomes the end, so this must run before the card is moved to
        // the spot.
        c_TZdarzenie t_z = g_record("KARTA-ZDJETA", t_spot.m_x, t_spot.m_y, t_c.m_x, t_c.m_y);
        t_z.m_c = t_c;
        return 0;
    }

    /**
     * A deck card dealt onto the spot; undo flies it from the spot back to the deck.
     */
    public static int g_ZDARZENIE_dodanoKarte(c_TCardData t_cd, Dimensions t_spot, Dimensions t_deck) {
        c_TZdarzenie t_z = g_record("KARTA-DODANA", t_spot.m_x, t_spot.m_y, t_deck.m_x, t_deck.m_y);
        t_z.m_cd = t_cd;
        return 0;
    }
}
