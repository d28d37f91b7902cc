/*
 * Reports, as 1 or 0, whether a card list holds this exact TCard object, compared by reference.
 */
package com.galdatix.als;

class bb_T_MainGame {
    public static int g_cardsListContains(c_List7 list, TCard value) {
        c_Enumerator4 it = list.p_ObjectEnumerator();
        while (it.hasNext()) {
            if (it.nextObject() == value) {
                return 1;
            }
        }
        return 0;
    }
}
