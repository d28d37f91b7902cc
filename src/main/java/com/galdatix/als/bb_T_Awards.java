/*
 * Builds g_awardsList from three files and looks awards up by id. A data file supplies each id and
 * the text indexes, a language text file supplies titles and descriptions, and the settings file
 * lines are indexed by award id. g_loadAwards then loads the shared award fonts and scroll image.
 */
package com.galdatix.als;

class bb_T_Awards {
    static c_List23 g_awardsList;

    /**
     * Linear scan that returns the first award whose m_id equals i. Returns null when none matches
     * or the list is empty.
     */
    public static TAward g_getAward(int i) {
        TAward t_award = null;
        c_Enumerator28 enumerator=g_awardsList.p_ObjectEnumerator();
        while(enumerator.p_HasNext()){
            t_award=enumerator.p_NextObject();
            if(t_award.m_id==i){
                return t_award;
            }
        }
        return null;
    }

    public static int g_loadAwards(){
        c_TRCMFile t_file=bb_basics.g_loadRCMFile(GameGlobals.g_bDir+"data/awards.txt");
        c_TTxtFile t_txt=GuiHelpers.g_loadTxtFile(GameGlobals.g_bDir+"txt/#LANG#/awards.txt");
        c_TTxtFile t_txt2=GuiHelpers.g_loadTxtFile(GameGlobals.g_bDir+"data/gcSettings.txt");
        g_awardsList=new c_List23().m_List_new();
        // The count is read as a float and compared with the int index. For example, 3.0 loads aw1
        // to aw3, and 0 loads none.
        for(int t_i=1;t_i<=t_file.getFloat("awards::i",0,0);t_i=t_i+1){
            TAward t_award=new TAward().init();
            t_award.m_id=(int)t_file.getFloat("awards::aw"+String.valueOf(t_i)+"::id",0,0);
            t_award.m_title=GuiHelpers.g_readTxtData(t_txt,(int)t_file.getFloat("awards::aw"+String.valueOf(t_i)+"::title",0,0));
            t_award.m_descr=GuiHelpers.g_readTxtData(t_txt,(int)t_file.getFloat("awards::aw"+String.valueOf(t_i)+"::description",0,0));
            // Uses the award id as an index into the settings file lines, so every id must fall
            // inside that file's m_texts.
            t_award.gameCenterId=t_txt2.m_texts[t_award.m_id].trim();
            g_awardsList.p_AddLast23(t_award);
        }
        TAward.fonts[0]=FontManager.g_myLoadImageFont("gfx/fonts/42",42,0,0);
        TAward.fonts[1]=FontManager.g_myLoadImageFont("gfx/fonts/32",32,0,0);
        TAward.image=bb_graphics.g_LoadImage("gfx/gui/screen-awards/awardScroll.png",1,c_Image.m_DefaultFlags);
        // Puts the handle at the horizontal center of the top edge. For example, a width of 400
        // gives a handle of (200, 0).
        TAward.image.p_SetHandle(TAward.image.p_Width()/2,0.0F);
        return 0;
    }
}
