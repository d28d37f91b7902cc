/*
 * Creates, updates and draws on-screen captions held in lists, using g_captionsList whenever a
 * null list is passed. Both factory methods fill a new caption's fields, append it to the chosen
 * list and store that list in the caption's m_list, so each caption refers back to the list that
 * holds it. g_setupCaptions loads the per-language packed texture and fills c_TImgCaption's shared
 * pattern slots.
 */
package com.galdatix.als;

class bb_T_Captions {
    static c_List32 g_captionsList;

    public static int g__drawCaptions(c_List32 t_list){
        if(t_list==null){
            t_list=g_captionsList;
        }
        // Draws in list order, so captions added later are drawn after earlier ones.
        c_Enumerator41 enumerator=t_list.p_ObjectEnumerator();
        while(enumerator.p_HasNext()){
            c_TCaption t_cpt=enumerator.p_NextObject();
            t_cpt.p_draw();
        }
        return 0;
    }

    public static c_TImgCaption g_createImageCaption(int t_n,float t_x,float t_y,int t_time,c_List32 t_list){
        c_TImgCaption t_cpt=new c_TImgCaption().m_TImgCaption_new();
        t_cpt.m_n=t_n;
        t_cpt.m_x=t_x;
        t_cpt.m_y=t_y;

        // Stored as given, unlike createSpecImageCaption, which adds the current time to it.
        t_cpt.m_time=t_time;
        // Starts fully transparent and at 1.4 scale while m_da, m_dsx and m_dsy are 1.0. The
        // special caption instead starts with values equal to those fields.
        t_cpt.m_a=0.0F;
        t_cpt.m_da=1.0F;

        t_cpt.m_sx=1.4F;
        t_cpt.m_sy=1.4F;
        t_cpt.m_dsx=1.0F;
        t_cpt.m_dsy=1.0F;


        if(t_list==null){
            t_list=g_captionsList;
        }
        t_list.p_AddLast32(t_cpt);
        t_cpt.m_list=t_list;
        t_cpt.m_dp=1.0F;
        t_cpt.m_p=0.0F;


        t_cpt.m_pSpeed=0.01F;

        t_cpt.m_rSpeed=0.0F;
        t_cpt.m_rgb=GuiHelpers.createRgb(255,255,255);
        t_cpt.m_aSpeed=0.04F;
        t_cpt.m_sxSpeed=0.02F;
        t_cpt.m_sySpeed=0.02F;
        return t_cpt;
    }

    public static c_TSpecImgCaption createSpecImageCaption(int t_n,float t_x,float t_y,int t_time,c_List32 t_list){
        c_TSpecImgCaption t_cpt=new c_TSpecImgCaption().m_TSpecImgCaption_new();
        // Turns the duration into an absolute time. For example, a call at 5000 ms with t_time
        // 2000 gives an m_time of 7000.
        t_cpt.m_time=bb_functions.g_MilliSecs()+t_time;
        t_cpt.m_x=t_x;
        t_cpt.m_y=t_y;

        t_cpt.m_a=1.0F;
        t_cpt.m_da=1.0F;

        t_cpt.m_sx=1.0F;
        t_cpt.m_dsx=1.0F;
        t_cpt.m_sy=1.0F;
        t_cpt.m_dsy=1.0F;
        t_cpt.m_sxSpeed=0.02F;
        t_cpt.m_sySpeed=0.02F;
        t_cpt.m_aSpeed=0.04F;

        t_cpt.m_p=0.0F;
        t_cpt.m_dp=1.0F;
        t_cpt.m_r=0.0F;
        t_cpt.m_rSpeed=0.0F;

        t_cpt.m_n=t_n;
        t_cpt.m_rgb=GuiHelpers.createRgb(255,255,255);

        if(t_list==null){
            t_list=g_captionsList;
        }
        t_list.p_AddLast32(t_cpt);
        t_cpt.m_list=t_list;
        return t_cpt;
    }


    /**
     * Uses the same null default as g__drawCaptions and calls p_update on each caption in list
     * order.
     */
    public static int g__updateCaptions(c_List32 t_list){
        if(t_list==null){
            t_list=g_captionsList;
        }
        c_Enumerator41 enumerator=t_list.p_ObjectEnumerator();
        while(enumerator.p_HasNext()){
            c_TCaption t_cpt=enumerator.p_NextObject();
            t_cpt.p_update();
        }
        return 0;
    }

    public static int g_setupCaptions(){
        // The paths depend on g__lang: "eng" gives gfx/captions/eng/captions.png. This method
        // leaves slots 4 to 9 and 18 to 23 of m_pattern untouched.
        c_TImgCaption.m_PackedTexture=TPackedTexture.load("gfx/captions/"+GameGlobals.g__lang+"/captions.png","gfx/captions/"+GameGlobals.g__lang+"/captions.txt");
        c_TImgCaption.m_pattern[0]=c_TImgCaption.m_PackedTexture.p_FindPattern("1-card");
        c_TImgCaption.m_pattern[1]=c_TImgCaption.m_PackedTexture.p_FindPattern("2-cards");
        c_TImgCaption.m_pattern[2]=c_TImgCaption.m_PackedTexture.p_FindPattern("3-cards");
        c_TImgCaption.m_pattern[3]=c_TImgCaption.m_PackedTexture.p_FindPattern("4-cards");
        c_TImgCaption.m_pattern[10]=c_TImgCaption.m_PackedTexture.p_FindPattern("perfect");
        c_TImgCaption.m_pattern[11]=c_TImgCaption.m_PackedTexture.p_FindPattern("5x-multiplier");
        c_TImgCaption.m_pattern[12]=c_TImgCaption.m_PackedTexture.p_FindPattern("7x-multiplier");
        c_TImgCaption.m_pattern[13]=c_TImgCaption.m_PackedTexture.p_FindPattern("new-magic-card");
        c_TImgCaption.m_pattern[14]=c_TImgCaption.m_PackedTexture.p_FindPattern("combo");
        c_TImgCaption.m_pattern[15]=c_TImgCaption.m_PackedTexture.p_FindPattern("play");
        c_TImgCaption.m_pattern[16]=c_TImgCaption.m_PackedTexture.p_FindPattern("hammer-found");
        c_TImgCaption.m_pattern[17]=c_TImgCaption.m_PackedTexture.p_FindPattern("ice-cleared");
        return 0;
    }
}
