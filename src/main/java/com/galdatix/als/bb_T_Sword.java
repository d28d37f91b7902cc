package com.galdatix.als;

class bb_T_Sword {
    static c_List19 g_swordsList;

    /**
     * One sword data per sword card (ids 202 to 214), so cards must be loaded first (loader 16
     * before 17). The sword data id is its card's id.
     */
    public static int g_loadSwords() {
        // Rebuilt from scratch on each call, so loading twice does not duplicate entries.
        g_swordsList = new c_List19().m_List_new();
        CardEnumerator t_ = CardManager.rsCardsList.objectEnumerator();
        while (t_.hasNext()) {
            c_TCardData t_cd = t_.nextObject();
            if (t_cd.p_isSword()) {
                SwordData t_sd = new SwordData().m_SwordData_new();
                t_sd.cardData = t_cd;
                t_sd.id = t_cd.id;
                g_swordsList.p_AddLast(t_sd);
            }
        }
        return 0;
    }

    /**
     * A new sword for the sword data with that id, placed by its default rotation; null when no
     * sword data has that id.
     */
    public static Sword g_createSwordById(int t_id) {
        c_Enumerator<SwordData> t_ = g_swordsList.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            SwordData t_sd = t_.p_NextObject();
            if (t_sd.id == t_id) {
                // Each call makes a new Sword, so several swords can share one sword data.
                Sword t_sw = new Sword().newSword();
                t_sw.swordData = t_sd;
                t_sw.updatePosition();
                return t_sw;
            }
        }
        return null;
    }

    public static Sword g_createSwordByCardData(c_TCardData t_cd) {
        // Matches by id only, so any card data carrying a sword's id works.
        return g_createSwordById(t_cd.id);
    }

    /**
     * The sword data whose card has that sequence number (2 to 14), or null.
     */
    public static SwordData g_getSwordDataBySeqN(int t_seqN) {
        c_Enumerator<SwordData> t_ = g_swordsList.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            SwordData t_sd = t_.p_NextObject();
            // First match wins; seqN is taken from the card data, not from the sword data's id.
            if (t_sd.cardData.seqN == t_seqN) {
                return t_sd;
            }
        }
        return null;
    }

    /**
     * Returns 1 if the list holds a sword of the same sword data (its id), else 0.
     */
    public static int g_SwordsListContains(c_List<Sword> t_list, Sword t_value) {
        c_Enumerator<Sword> t_ = t_list.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            // Compares sword data ids, so two distinct Sword objects for the same sword count as
            // equal, unlike the reference checks in the other lists.
            if (t_.p_NextObject().swordData.id == t_value.swordData.id) {
                return 1;
            }
        }
        return 0;
    }
}
