package com.galdatix.als;

class bb_T_Resource {
    static c_List12 g_resourceList;
    static c_List11 g_flyingRes;

    /**
     * Reads the resource kinds from data/resources.txt; each image is a pattern of the main-game
     * texture, so the main game must be set up first (it is registered before loader 18).
     */
    public static int g_setupResources() {
        c_TRCMFile t_file = bb_basics.g_loadRCMFile(GameGlobals.g_bDir + "data/resources.txt");
        g_resourceList = new c_List12().m_List_new();
        // Entries are numbered from 1 up to the count at resources::i, which is read again on each
        // pass.
        for (int t_i = 1; t_i <= t_file.getFloat("resources::i", 0, 0); t_i = t_i + 1) {
            c_TResourceData t_rd = new c_TResourceData().m_TResourceData_new();
            // The id is cast from a float, so a value like 3.7 becomes 3.
            t_rd.m_id = (int) t_file.getFloat("resources::res" + String.valueOf(t_i) + "::id", 0, 0);
            t_rd.m_img = GameGlobals.g_mainGame.tex.p_FindPattern(t_file.getString("resources::res" + String.valueOf(t_i) + "::img", 0));
            t_rd.m_typ = (int) t_file.getFloat("resources::res" + String.valueOf(t_i) + "::typ", 0, 0);
            g_resourceList.p_AddLast(t_rd);
        }
        return 0;
    }

    /**
     * Linear search by id; null when none matches.
     */
    public static c_TResourceData g_getResourceDataById(int t_id) {
        c_Enumerator<c_TResourceData> t_ = g_resourceList.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TResourceData t_rd = t_.p_NextObject();
            // The first match wins, so with duplicate ids the later entries are never returned.
            if (t_rd.m_id == t_id) {
                return t_rd;
            }
        }
        return null;
    }

    /**
     * Builds a resource without adding it to any list; the caller decides where it goes.
     */
    public static c_TResource g_createResource(c_TResourceData t_rd, int t_ammount, float t_x, float t_y) {
        c_TResource t_res = new c_TResource().m_TResource_new();
        t_res.m_rd = t_rd;
        t_res.m_ammount = t_ammount;
        t_res.m_x = t_x;
        t_res.m_y = t_y;
        return t_res;
    }

    /**
     * Compares by reference; returns 1 if the resource is in the list, else 0.
     */
    public static int g_resourceListContains(c_List<c_TResource> t_list, c_TResource t_value) {
        c_Enumerator<c_TResource> t_ = t_list.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            // Same object only; another resource with equal data does not count.
            if (t_.p_NextObject() == t_value) {
                return 1;
            }
        }
        return 0;
    }

    public static int g__drawFlyingRes() {
        c_Enumerator14 t_ = g_flyingRes.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            // Drawn in list order, so later resources appear over earlier ones.
            t_.p_NextObject().p_draw();
        }
        return 0;
    }

    /**
     * A resource that arrives removes itself from g_flyingRes; the enumerator steps over it.
     */
    public static int g__updateFlyingRes() {
        c_Enumerator14 t_ = g_flyingRes.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            t_.p_NextObject().p_update();
        }
        return 0;
    }
}
