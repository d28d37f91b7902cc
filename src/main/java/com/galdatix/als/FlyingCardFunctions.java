/*
 * Builds c_TFlyingCard animations for board cards, swords and deck cards, and keeps them in two
 * shared static lists. Each create method sets a start point (x1,y1), an end point (x2,y2), a
 * curve control point (mx,my), a start time of now plus msec, a type tag and usually a target
 * side, then appends the card to flyingCards. The methods whose cards land on the spot also append
 * them to g_flyingToSpotCards. updateFlyingCards and drawFlyingCards walk flyingCards every frame.
 * Both lists must exist before any create or update call; MainGame.p__prepareBegin creates them
 * fresh for each level.
 */
package com.galdatix.als;

class FlyingCardFunctions {
    /**
     * Every live flying card in creation order; screens update and draw it once per frame.
     */
    static c_List16 flyingCards;
    /**
     * Cards on their way to the spot; MainGame.p_getFirstCard reads the last entry as the card the
     * next play must follow.
     */
    static c_List16 g_flyingToSpotCards;

    FlyingCardFunctions() {
    }

    /**
     * Flies a board card from its current position to (x,y). The control point is one corner of
     * the box spanned by start and end: when g_Rand gives 1 it is (x1,y2), when it gives 0 it is
     * (x2,y1). The card's m_flyingCard points back at the new flying card, and the target side is
     * the card's own side.
     */
    public static c_TFlyingCard createCardToSpotFlyingCard(TCard card, int x, int y, int msec) {
        c_TFlyingCard fc = new c_TFlyingCard().init();
        fc.x1 = card.m_x;
        fc.y1 = card.m_y;
        fc.x2 = x;
        fc.y2 = y;
        int s2 = bb_functions.g_Rand(0.0f, 1.0f);
        if (s2 == 1) {
            fc.mx = fc.x1;
            fc.my = fc.y2;
        } else if (s2 == 0) {
            fc.mx = fc.x2;
            fc.my = fc.y1;
        }
        fc.m__card = card;
        // The flight waits msec milliseconds before starting; 0 starts at once.
        fc.startTime = bb_functions.g_MilliSecs() + msec;
        card.m_flyingCard = fc;
        fc.docelowySide = card.m_side;
        fc.m_typ = "CARD-TO-SPOT";
        flyingCards.addLast(fc);
        // Also listed as bound for the spot, so the sequence check treats this card as the new top
        // before it lands.
        g_flyingToSpotCards.addLast(fc);
        return fc;
    }

    /**
     * Flies a sword from (x1,y1) to (x2,y2) onto card c. It fades in from alpha 0 and turns to the
     * card's rotation. The control point is midway in x and 50 px above the start, which gives an
     * arc. For example, (100,400) to (300,400) gives (200,350).
     */
    public static c_TFlyingCard createSwordToCardFlyingCard(TCard c, Sword sw, float x1, float y1, float x2, float y2, int msec) {
        c_TFlyingCard fc = new c_TFlyingCard().init();
        fc.x1 = x1;
        fc.y1 = y1;
        fc.x2 = x2;
        fc.y2 = y2;
        fc.m_x = x1;
        fc.m_y = y1;
        fc.mx = x1 + ((x2 - x1) / 2.0f);
        fc.my = y1 - 50.0f;
        fc.m_docelowyRot = c.m_rot;
        fc.m_alpha = 0.0f;
        fc.m__card = c;
        fc.m_swordPom = sw;
        fc.startTime = bb_functions.g_MilliSecs() + msec;
        fc.docelowySide = 1;
        // The sword leaves the profile's list here, and the list is re-sorted and re-positioned,
        // so callers must not remove it again.
        GameGlobals.g_profileManager.m_profile.swords.remove(sw);
        GameGlobals.g_profileManager.m_profile.sortSwords();
        GameGlobals.g_profileManager.m_profile.countSwordsPosition();
        fc.m_typ = "SWORD-TO-CARD";
        c.m_flyingCard = fc;
        flyingCards.addLast(fc);
        return fc;
    }

    /**
     * Flies a card from the spot toward the deck. The card is stored untyped. Like the other arc
     * flights, the control point is midway in x and 50 px above y1.
     */
    public static c_TFlyingCard createCardToDeckFlyingCard(Object card, float x1, float y1, float x2, float y2, int msec) {
        c_TFlyingCard fc = new c_TFlyingCard().init();
        fc.x1 = x1;
        fc.x2 = x2;
        fc.y1 = y1;
        fc.y2 = y2;
        fc.mx = fc.x1 + ((fc.x2 - fc.x1) / 2.0f);
        fc.my = fc.y1 - 50.0f;
        fc.m__card = card;
        fc.startTime = bb_functions.g_MilliSecs() + msec;
        fc.docelowySide = 1;
        fc.m_typ = "FROM-SPOT-TO-DECK";
        flyingCards.addLast(fc);
        return fc;
    }

    /**
     * Same arc as createCardToDeckFlyingCard but tagged SWORD-TO-DECK;
     * MainGame.p__update_clickedSword uses it to send a used sword's card data to the spot.
     */
    public static c_TFlyingCard createSwordToDeck2FlyingCard(Object card, float x1, float y1, float x2, float y2, int msec) {
        c_TFlyingCard fc = new c_TFlyingCard().init();
        fc.x1 = x1;
        fc.x2 = x2;
        fc.y1 = y1;
        fc.y2 = y2;
        fc.mx = fc.x1 + ((fc.x2 - fc.x1) / 2.0f);
        fc.my = fc.y1 - 50.0f;
        fc.m__card = card;
        fc.startTime = bb_functions.g_MilliSecs() + msec;
        fc.docelowySide = 1;
        fc.m_typ = "SWORD-TO-DECK";
        flyingCards.addLast(fc);
        return fc;
    }

    /**
     * Flies a card from (x1,y1) into a sword slot. The slot position is only known once the sword
     * is in the profile's list. The method therefore adds it, sorts it and recounts positions
     * first, and then reads the slot dimensions as the end point. The target rotation is the
     * slot's m_w plus 90.
     */
    public static c_TFlyingCard createDeckToSwordFlyingCard(Object card, float x1, float y1, int msec) {
        c_TFlyingCard fc = new c_TFlyingCard().init();
        fc.x1 = x1;
        fc.y1 = y1;
        fc.m__card = card;
        fc.startTime = bb_functions.g_MilliSecs() + msec;
        fc.docelowySide = 1;
        fc.m_typ = "DECK-TO-SWORD";
        flyingCards.addLast(fc);
        // fc.m__card must hold a Sword here; the fields set right after it fail if it is not one.
        Sword sw = bb_std_lang.as(Sword.class, fc.m__card);
        GameGlobals.g_profileManager.m_profile.swords.addLast(sw);
        GameGlobals.g_profileManager.m_profile.sortSwords();
        GameGlobals.g_profileManager.m_profile.countSwordsPosition();
        // MainGame.p__update_clickedSword acts on a sword only when dodOdl equals 130, so this
        // value marks the sword as settled in a slot.
        sw.dodOdl = 130.0f;
        sw.a = 0.0f;
        sw.m_da = 0.0f;
        Dimensions slot = GameGlobals.g_profileManager.m_profile.getSwordDim(sw);
        fc.x2 = slot.m_x;
        fc.y2 = slot.m_y;
        fc.mx = fc.x1 + ((fc.x2 - fc.x1) / 2.0f);
        fc.my = fc.y1 - 50.0f;
        fc.m_docelowyRot = slot.m_w + 90.0f;
        return fc;
    }

    /**
     * Like createCardToSpotFlyingCard, but it takes an explicit start point, flies at a standard
     * speed of 0.02 and carries the STANDARD1 tag. It is not added to g_flyingToSpotCards.
     */
    public static c_TFlyingCard createStandardFlyingCard(TCard card, float x1, float y1, float x2, float y2, int msec) {
        c_TFlyingCard fc = new c_TFlyingCard().init();
        fc.x1 = x1;
        fc.x2 = x2;
        fc.y1 = y1;
        fc.y2 = y2;
        int s2 = bb_functions.g_Rand(0.0f, 1.0f);
        if (s2 == 1) {
            fc.mx = x1;
            fc.my = y2;
        } else if (s2 == 0) {
            fc.mx = x2;
            fc.my = y1;
        }
        fc.m__card = card;
        fc.m_standardSpeed = 0.02f;
        fc.startTime = bb_functions.g_MilliSecs() + msec;
        card.m_flyingCard = fc;
        fc.docelowySide = card.m_side;
        fc.m_typ = "STANDARD1";
        flyingCards.addLast(fc);
        return fc;
    }

    /**
     * Same as createStandardFlyingCard except that the type tag keeps the value init gave it.
     */
    public static c_TFlyingCard createFlyingCard(TCard card, float x1, float y1, float x2, float y2, int msec) {
        c_TFlyingCard fc = new c_TFlyingCard().init();
        fc.x1 = x1;
        fc.x2 = x2;
        fc.y1 = y1;
        fc.y2 = y2;
        int s2 = bb_functions.g_Rand(0.0f, 1.0f);
        if (s2 == 1) {
            fc.mx = x1;
            fc.my = y2;
        } else if (s2 == 0) {
            fc.mx = x2;
            fc.my = y1;
        }
        fc.m__card = card;
        fc.m_standardSpeed = 0.02f;
        fc.startTime = bb_functions.g_MilliSecs() + msec;
        card.m_flyingCard = fc;
        fc.docelowySide = card.m_side;
        flyingCards.addLast(fc);
        return fc;
    }

    /**
     * First step of a card flying off the board. The card starts face up (side 1) with progress 0
     * at (x1,y1), so it is drawn from its own position at once.
     */
    public static c_TFlyingCard createFlyingOutCard(TCard card, float x1, float y1, float x2, float y2, int msec) {
        c_TFlyingCard fc = new c_TFlyingCard().init();
        fc.x1 = x1;
        fc.x2 = x2;
        fc.y1 = y1;
        fc.y2 = y2;
        int s2 = bb_functions.g_Rand(0.0f, 1.0f);
        if (s2 == 1) {
            fc.mx = x1;
            fc.my = y2;
        } else if (s2 == 0) {
            fc.mx = x2;
            fc.my = y1;
        }
        fc.m__card = card;
        fc.m_typ = "FLY-OUT-STEP-ONE";
        fc.startTime = bb_functions.g_MilliSecs() + msec;
        card.m_flyingCard = fc;
        fc.m_side = 1;
        fc.docelowySide = 1;
        fc.m_p = 0.0f;
        fc.m_x = x1;
        fc.m_y = y1;
        flyingCards.addLast(fc);
        return fc;
    }

    /**
     * A deck card leaving the table with the usual arc; its drawn position starts at (-100,-100).
     * MainGame.p_deckCardsFlyOut overrides mx and my after this call.
     */
    public static c_TFlyingCard createFlyingOutDeckCard(c_TCardData card, float x1, float y1, float x2, float y2, int msec) {
        c_TFlyingCard fc = new c_TFlyingCard().init();
        fc.x1 = x1;
        fc.x2 = x2;
        fc.y1 = y1;
        fc.y2 = y2;
        fc.mx = ((x2 - x1) / 2.0f) + x1;
        fc.my = y1 - 50.0f;
        fc.m__card = card;
        fc.m_x = -100.0f;
        fc.m_y = -100.0f;
        fc.startTime = bb_functions.g_MilliSecs() + msec;
        fc.docelowySide = 1;
        fc.m_typ = "FROM-DECK-TO-OUT";
        flyingCards.addLast(fc);
        return fc;
    }

    /**
     * A deck card flying to the spot. It is also listed in g_flyingToSpotCards so that
     * p_getFirstCard sees it as the new top card while it is still moving.
     */
    public static c_TFlyingCard createFlyingDeckCard(Object card, float x1, float y1, float x2, float y2, int msec) {
        c_TFlyingCard fc = new c_TFlyingCard().init();
        fc.x1 = x1;
        fc.x2 = x2;
        fc.y1 = y1;
        fc.y2 = y2;
        fc.mx = ((x2 - x1) / 2.0f) + x1;
        fc.my = y1 - 50.0f;
        fc.m__card = card;
        fc.startTime = bb_functions.g_MilliSecs() + msec;
        fc.docelowySide = 1;
        fc.m_typ = "FROM-DECK-TO-SPOT";
        flyingCards.addLast(fc);
        g_flyingToSpotCards.addLast(fc);
        return fc;
    }

    /**
     * Starts a picked-up sword card flying from the card's position to (x,y). It starts at scale 1
     * and rotation equal to the card's, and it turns toward the temporary sword rotation the
     * profile gives for the card's data. The find sound plays as the flight is created.
     */
    public static c_TFlyingCard g_createFlyingCard_sword_pickUp(TCard card, float x, float y) {
        c_TFlyingCard fc = new c_TFlyingCard().init();
        fc.m_x = card.m_x;
        fc.m_y = card.m_y;
        fc.x2 = x;
        fc.y2 = y;
        fc.m__card = card;
        fc.m_side = 1;
        fc.m_swordRot = card.m_rot;
        fc.m_swordStartRot = card.m_rot;
        fc.m_swordScale = 1.0f;
        fc.m_typ = "PICK-SWORD1";
        fc.m_docelowyRot = GameGlobals.g_profileManager.m_profile.getSwordRotTemporary(card.m_cd);
        flyingCards.addLast(fc);
        GameGlobals.g_globalSnd.p_playMySound("spec-card-find");
        return fc;
    }

    /**
     * Variant for a sword the profile already owns. It flies toward the fixed point (1200,500),
     * past the right edge of the 1024 by 768 area the screens clear.
     */
    public static c_TFlyingCard createSwordPickUp2FlyingCard(TCard card, float x, float y) {
        c_TFlyingCard fc = new c_TFlyingCard().init();
        fc.m_x = card.m_x;
        fc.m_y = card.m_y;
        fc.x2 = 1200.0f;
        fc.y2 = 500.0f;
        fc.m__card = card;
        fc.m_side = 1;
        fc.m_swordRot = card.m_rot;
        fc.m_swordStartRot = card.m_rot;
        fc.m_swordScale = 1.0f;
        fc.m_typ = "PICK-SWORD-FLY-1";
        flyingCards.addLast(fc);
        return fc;
    }

    /**
     * Compares by identity: returns 1 when this exact object is in the list and 0 otherwise,
     * including for an empty list.
     */
    public static int flyingCardsListContains(c_List16 list, c_TFlyingCard value) {
        FlyingCardEnumerator it = list.objectEnumerator();
        while (it.hasNext()) {
            if (it.nextObject() == value) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Steps every flying card once; MainGame and LevelEndScreen call this from their p_update.
     */
    public static int updateFlyingCards() {
        FlyingCardEnumerator en = flyingCards.objectEnumerator();
        while (en.hasNext()) {
            en.nextObject().p_update();
        }
        return 0;
    }

    public static int drawFlyingCards() {
        FlyingCardEnumerator en = flyingCards.objectEnumerator();
        while (en.hasNext()) {
            en.nextObject().p_draw();
        }
        return 0;
    }
}
