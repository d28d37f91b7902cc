package com.galdatix.als;

class bb_T_MainGame {
    /**
     * Compares by reference; returns 1 if the card is in the list, else 0.
     */
    public static int g_cardsListContains(CardList list, TCard value) {
        CardEnumerator it = list.objectEnumerator();
        while (it.hasNext()) {
            if (it.nextObject() == value) {
                return 1;
            }
        }
        return 0;
    }
}
