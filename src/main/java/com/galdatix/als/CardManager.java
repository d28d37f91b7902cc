/*
 * Loads card definitions from a data file into three static lists and sets the shared textures and
 * patterns that c_TCardData and TCard read. The lookup and deck helpers only walk those lists, and
 * the lists are assigned nowhere else here, so loadCards must run first. Ids above 100 go to
 * rsCardsList and the rest to cardsList, while ids above 300 are also kept in magicCardsList. The
 * deck builders return new lists that share the card objects.
 */
package com.galdatix.als;

class CardManager {
    static c_List10 cardsList;
    static c_List10 magicCardsList;
    static c_List10 rsCardsList;
    /**
     * Searches cardsList, then rsCardsList, and returns the first object with a matching id, or
     * null. magicCardsList needs no search, since each of its cards (id above 300) is also in
     * rsCardsList. With duplicate ids the earlier loaded card wins.
     */
    public static c_TCardData getCardDataById(int id) {
        CardEnumerator it = cardsList.objectEnumerator();
        while (it.hasNext()) {
            c_TCardData cd = it.nextObject();
            if (cd.id == id) return cd;
        }
        it = rsCardsList.objectEnumerator();
        while (it.hasNext()) {
            c_TCardData cd = it.nextObject();
            if (cd.id == id) return cd;
        }
        return null;
    }
    /**
     * Keeps only ids below 100, so a card with id exactly 100 is loaded into cardsList but never
     * dealt here.
     */
    public static c_List10 createSimpleDeck() {
        c_List10 ret = new c_List10().m_List_new();
        CardEnumerator it = cardsList.objectEnumerator();
        while (it.hasNext()) {
            c_TCardData cd = it.nextObject();
            if (cd.id < 100) ret.addLast(cd);
        }
        return ret;
    }
    
    /**
     * Walks a freshly built simple deck, counting positions from 1, until it reaches cAmount: for
     * a deck of 3 and cAmount 2 the second card is returned. The local cardsList hides the static
     * field. Null comes back only if cAmount lies outside 1 to the deck size.
     */
    public static c_TCardData getRandomCardData() {
        c_List10 cardsList = CardManager.createSimpleDeck();
        int cAmount = bb_functions.g_Rand(1, cardsList.count());
        int id = 1;
        CardEnumerator it = cardsList.objectEnumerator();
        while (it.hasNext()) {
            c_TCardData cd = it.nextObject();
            if (id == cAmount) return cd;
            id++;
        }
        return null;
    }
    
    /**
     * Each draw is independent and rebuilds the simple deck, so a card may repeat; an amount of 0
     * or less gives an empty list.
     */
    public static c_List10 createSimpleCountDeck(int amount) {
    	c_List10 ret = new c_List10().m_List_new();
    	for (int i=1;i<=amount;i++) {
    		ret.addLast(getRandomCardData());
    	}
    	return ret;
    }

    
    /**
     * Runs in a fixed order: the reset, then card1.p_collide1, then card2.p_collide2, whose result
     * alone is returned.
     */
    public static boolean collideCards(TCard card1, TCard card2) {
        bb_functions.resetCollisions();
        card1.p_collide1();
        boolean collision = card2.p_collide2();
        return collision;
    }
    /**
     * Compares by reference, not by id, so an equal but different c_TCardData object is not found.
     */
    public static boolean cardsDataListContains(c_List10 cardsList, c_TCardData cd) {
        CardEnumerator it = cardsList.objectEnumerator();
        while (it.hasNext()) {
            c_TCardData aktCd = it.nextObject();
            if (aktCd == cd) return true;
        }
        return false;
    }
    public static void loadCards() {
        c_TRCMFile rcm = bb_basics.g_loadRCMFile(GameGlobals.g_bDir + "data/cards.txt");
        TPackedTexture tex = TPackedTexture.load("gfx/cards/zwykle-" + GameGlobals.g__lang + ".png","gfx/cards/zwykle-" + GameGlobals.g__lang + ".txt"); 
        TPackedTexture tex2 = TPackedTexture.load("gfx/cards/magiczne.png","gfx/cards/magiczne.txt");
        c_TCardData.m_tex1 = tex;
        c_TCardData.m_tex2 = tex2;
        TCard.m_tex1 = tex;
        TCard.m_tex2 = tex2;
        c_TCardData.m_magicOver[0] = tex2.p_FindPattern("magic-outline-1");
        c_TCardData.m_magicOver[1] = tex2.p_FindPattern("magic-outline-2");
        TCard.m_overImg = tex.p_FindPattern("over");
        TCard.m_snow = tex.p_FindPattern("snow");
        TCard.m_mask = bb_graphics.g_LoadImage(GameGlobals.g_bDir + "gfx/cards/mask.png",1,c_Image.m_DefaultFlags);
        c_TCardData.waterHazard[0] = tex2.p_FindPattern("ice2");
        c_TCardData.waterHazard[1] = tex2.p_FindPattern("ice3");
        c_TCardData.waterHazard[2] = tex2.p_FindPattern("ice4");
        c_TCardData.waterHazard[3] = tex2.p_FindPattern("ice5");
        c_TCardData.waterHazard[4] = tex2.p_FindPattern("ice6");
        c_TCardData.waterHazard[5] = tex2.p_FindPattern("ice7");
        c_TCardData.waterHazard[6] = tex2.p_FindPattern("ice8");
        // Slot 7 takes ice9 from tex while slot 8 takes the same name from tex2.
        c_TCardData.waterHazard[7] = tex.p_FindPattern("ice9");
        c_TCardData.waterHazard[8] = tex2.p_FindPattern("ice9");
        TCard.m_specCard[0] = tex2.p_FindPattern("rocks1");
        TCard.m_specCard[1] = tex2.p_FindPattern("rocks2");
        TCard.m_specCard[2] = tex2.p_FindPattern("rocks3");
        TCard.m_specCard[3] = tex2.p_FindPattern("rocks4");
        TCard.m_specCard[4] = tex2.p_FindPattern("rocks5");
        TCard.m_specCard[5] = tex2.p_FindPattern("rocks6");
        TCard.m_specCard[6] = tex2.p_FindPattern("rocks7");
        TCard.m_specCard[7] = tex2.p_FindPattern("rocks8");
        TCard.m_specCard[8] = tex2.p_FindPattern("rocks9");
        // As with waterHazard, the last slot reads rocks9 from tex and the slot before it reads
        // rocks9 from tex2.
        TCard.m_specCard[9] = tex.p_FindPattern("rocks9");
        TCard.m_unlockCard = tex.p_FindPattern("card-klucz");
        c_TCardData.m_magicRevers = tex.p_FindPattern("revers-gold-1");
        TCard.m_revers[0] = tex.p_FindPattern("revers-1");
        bb_functions.g_MidHandleImage(TCard.m_mask);
        // The lists are replaced, not cleared, so a repeat call starts over, and decks built
        // earlier keep their old card objects.
        cardsList = new c_List10().m_List_new();
        magicCardsList = new c_List10().m_List_new();
        rsCardsList = new c_List10().m_List_new();
        // The count is read as a float and truncated; the loop then reads numbered keys, e.g. i =
        // 3 reads cards::c3::id.
        int cAmount = (int)rcm.getFloat("cards::i",0,0);
        int i = 1;
        for (i=1;i<=cAmount;i++) {
            c_TCardData cd = new c_TCardData().m_TCardData_new();
            cd.id = (int)rcm.getFloat("cards::c"+String.valueOf(i)+"::id",0,0);
            int img = (int)rcm.getFloat("cards::c"+String.valueOf(i)+"::img",0,0);
            // An img value other than 1 or 2 leaves cd.m_tex unset, which the findPattern call below
            // depends on.
            if (img == 1) cd.m_tex = tex;
            else if (img == 2) cd.m_tex = tex2;
            cd.m_pattern = cd.m_tex.p_FindPattern(rcm.getString("cards::c"+String.valueOf(i)+"::frame",0));
            cd.nazwa = bb_functions.g_Upper(rcm.getString("cards::c"+String.valueOf(i)+"::nazwa",0));
            cd.m_kolor = (int)rcm.getFloat("cards::c"+String.valueOf(i)+"::kolor",0,0);
            String name = cd.nazwa;
            // A, K, Q and J map to 14 down to 11 and KLODKA-KLUCZ to 0. Any other name is parsed
            // as a trimmed integer, e.g. "10" gives 10; a non-numeric name throws
            // NumberFormatException and ends the load with the lists partly filled.
            if (name.compareTo("A") == 0) cd.seqN = 14;
            else if (name.compareTo("K") == 0) cd.seqN = 13;
            else if (name.compareTo("Q") == 0) cd.seqN = 12;
            else if (name.compareTo("J") == 0) cd.seqN = 11;
            else if (name.compareTo("KLODKA-KLUCZ") == 0) cd.seqN = 0;
            else {
                cd.seqN = Integer.parseInt(cd.nazwa.trim());
            }
            // Id 150 goes to rsCardsList only, id 305 to rsCardsList and magicCardsList, and id
            // 100 to cardsList.
            if (cd.id > 100) rsCardsList.addLast(cd);
            else cardsList.addLast(cd);
            if (cd.id > 300) magicCardsList.addLast(cd);            
        }
    }
    
    /**
     * Makes a shallow copy: the list is new, but the c_TCardData objects are shared.
     */
    public static c_List10 copyCardDataList(c_List10 oryList) {
    	// Elements are appended in enumeration order; an empty source gives an empty list.
    	c_List10 aktCardsList = new c_List10().m_List_new();
    	CardEnumerator it = oryList.objectEnumerator();
    	while (it.hasNext()) {
    		c_TCardData cd = it.nextObject();
    		aktCardsList.addLast(cd);
    	}   
    	return aktCardsList;
    }
}
