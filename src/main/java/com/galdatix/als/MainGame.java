package com.galdatix.als;

class MainGame {
    /**
     * Compares by reference; returns 1 if the card is in the list, else 0.
     */
    public static int cardsListContains(CardList list, Card value) {
        CardEnumerator it = list.objectEnumerator();
        while (it.hasNext()) {
            if (it.nextObject() == value) {
                return 1;
            }
        }
        return 0;
    }
}
