/*
 * Keeps the backgrounds read from data/backgrounds.txt and finds them by id. g_loadBackGrounds
 * replaces the whole list, and g_getBackground scans it for the first match, returning null when
 * none is found.
 */
package com.galdatix.als;

class bb_T_Background {
    static c_List9 g_backGrounds;

    public static c_TBackground g_getBackground(int i) {
        c_TBackground t_bg = null;
        c_Enumerator6 enumerator=g_backGrounds.p_ObjectEnumerator();
        while(enumerator.p_HasNext()){
            t_bg=enumerator.p_NextObject();
            if(t_bg.m_id==i){
                return t_bg;
            }
        }
        return null;
    }

    public static int g_loadBackGrounds(){
        c_TRCMFile t_file=bb_basics.g_loadRCMFile(GameGlobals.g_bDir+"data/backgrounds.txt");
        c_TBackground t_bg=null;
        g_backGrounds=new c_List9().m_List_new();
        for(int t_i=1;t_i<=t_file.getFloat("backgrounds::i",0,0);t_i=t_i+1){
            t_bg=new c_TBackground().m_TBackground_new();
            t_bg.m_id=(int)t_file.getFloat("backGrounds::bg"+String.valueOf(t_i)+"::id",0,0);
            // Stores the url with g_bDir already in front, so callers use it as given.
            t_bg.m_url=GameGlobals.g_bDir+t_file.getString("backGrounds::bg"+String.valueOf(t_i)+"::url",0);
            g_backGrounds.p_AddLast9(t_bg);
        }
        return 0;
    }
}
