/*
 * Animates one card or sword flying across the screen, as a per-frame state machine keyed by the
 * string m_typ. Each frame p_update picks a step method. That method advances the progress m_p by
 * a speed times GuiHelpers.g_delta and eases it with a sine. It then places the object on a
 * quadratic curve through p_CountPosition and computes the flip through p_CountXScaleByRot2, which
 * also sets the m_side that p_draw reads. When progress ends, p_destroy applies the type's effect
 * on the level or profile and passes the instance to p_Remove6 on FlyingCardFunctions.flyingCards.
 * Some steps instead rewrite m_typ and reset m_p to chain into another step.
 */
package com.galdatix.als;

class c_TFlyingCard {
    public c_TFlyingCard() {
    }

    /**
     * Returns this unchanged, so construction can be chained. Every field keeps its declared
     * default until the caller sets it.
     */
    public final c_TFlyingCard init() {
        return this;
    }

    /**
     * (x1, y1) is the start, (x2, y2) the end, and (mx, my) the control point of the curve that
     * p_CountPosition evaluates. The sword-pick steps overwrite the start and control point in
     * mid-flight.
     */
    float x1 = 0.0f, x2 = 0.0f, y1 = 0.0f, y2 = 0.0f, mx = 0.0f, my = 0.0f;
    /**
     * Holds a TCard, a c_TCardData or a Sword. Each method tests the type with bb_std_lang.as and
     * branches on a null result.
     */
    Object m__card = null;
    /**
     * State name. p_update needs an exact match, but p_draw compares only the first 10 characters,
     * so PICK-SWORD1, PICK-SWORD2 and PICK-SWORD-FLY-1 are all drawn as a sword.
     */
    String m_typ = "STANDARD";
    /**
     * Compared against g_MilliSecs. Until that moment is reached, neither update nor drawing takes
     * place, except for the deck reverse drawn for FROM-DECK-TO-OUT.
     */
    int startTime = 0;
    /**
     * 1 draws the face and 0 draws the reverse. Most steps overwrite it every frame through
     * p_CountXScaleByRot2.
     */
    int m_side = 0;
    /**
     * Target side at the end of the flight. It shifts the flip angle by 180 degrees, or is copied
     * straight into m_side by STANDARD1 and STANDARD2.
     */
    int docelowySide = 0;
    /**
     * Progress from 0 to 1. Each step clamps it to exactly 1, so the later m_p == 1 tests do
     * match.
     */
    float m_p = 0.0f;
    float m_x = 0;
    float m_y = 0;
    /**
     * Per-delta increment for STANDARD and STANDARD1. At a delta of 1 and m_allSpeed 1, a flight
     * takes 100 frames.
     */
    float m_standardSpeed = 0.01f;
    float m_swordRot = 0;
    float m_swordStartRot = 0;
    float m_swordScale = 1;
    float m_docelowyRot = 0;
    float m_sx = 1;
    float m_alpha = 1;
    float m_rot = 0;
    /**
     * Uniform scale that p_draw applies only to the FLY-OUT types. The FIND-MAGIC steps also set
     * it.
     */
    float m_sScale = 1;
    /**
     * Multiplier on most step speeds. The two FLY-OUT steps ignore it.
     */
    float m_allSpeed = 1.0f;
    /**
     * End-of-flight latch. On the first frame m_p hits 1 it is set to 1, and on the next frame the
     * step acts, so the final pose is drawn once before the card is removed.
     */
    int m_koniec = 0;
    /**
     * Makes the setup in p_update_sword_pick run only on the first call.
     */
    int m_byloPart = 0;
    /**
     * When nonzero, p_destroy asks the level to check cover, with true.
     */
    int m_levelCheck = 0;
    //czy karta wraca do talii przy zniszczeniu
    int m_moveToDeck = 0;
    /**
     * Growing speed for STANDARD2. It starts at 0, so the first frame does not move.
     */
    float m_mySpeed = 0;
    /**
     * Makes p_checkDzwiek act only once per flight.
     */
    int m_bylDzwiek = 0;
    /**
     * Sword that p_update_sword_to_card takes from the profile. It must be set before that step
     * runs.
     */
    Sword m_swordPom = null;

    /**
     * Resets scale and rotation but not alpha. The reverse is drawn unrotated at the start point.
     */
    public final int p__drawDeckCardOut() {
        bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        bb_functions.g_SetScale(1.0f, 1.0f);
        bb_functions.g_SetRotation(0.0f);
        c_TCardData.m_tex1.p_DrawPattern(TCard.m_revers[0], (int) (x1), (int) (y1), 0.0f, 1.0f, 1.0f);
        return 0;
    }

    /**
     * The horizontal scale combines the flip squeeze with the sword grow and shrink. The scale
     * readback passes those same values to DrawPattern.
     */
    public final int p_draw_pickUp_sword() {
        bb_functions.g_SetScale(m_sx * m_swordScale, m_swordScale);
        bb_functions.g_SetRotation(m_swordRot);
        bb_graphics.g_SetAlpha(m_alpha);
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
        // Resolves the card data in the same priority order as p_draw. The face branch needs a
        // non-null result.
        c_TCardData pom01 = null;
        TCard pom02 = bb_std_lang.as(TCard.class, m__card);
        if (pom02 != null) {
            pom01 = pom02.m_cd;
        }
        c_TCardData pom03 = bb_std_lang.as(c_TCardData.class, m__card);
        if (pom03 != null) {
            pom01 = pom03;
        }
        Sword pom04 = bb_std_lang.as(Sword.class, m__card);
        if (pom04 != null) {
            pom01 = pom04.swordData.cardData;
        }
        if (m_side != 0) {
            pom01.m_tex.p_DrawPattern(pom01.m_pattern, (int) (m_x), (int) (m_y), m_swordRot, bb_functions.g_GetScaleX(), bb_functions.g_GetScaleY());
        } else {
            TCard.m_tex1.p_DrawPattern(TCard.m_revers[0], (int) (m_x), (int) (m_y), m_swordRot, bb_functions.g_GetScaleX(), bb_functions.g_GetScaleY());
        }
        return 0;
    }

    /**
     * Returns 1 when the TCard's data or the c_TCardData reports magic. A Sword always yields 0.
     */
    public final int p_IamMagicCard() {
        int pom = 0;
        TCard pom02 = bb_std_lang.as(TCard.class, m__card);
        if (pom02 != null) {
            if (pom02.m_cd.p_isMagic()) {
                pom = 1;
            }
        }
        c_TCardData pom03 = bb_std_lang.as(c_TCardData.class, m__card);
        if (pom03 != null) {
            if (pom03.p_isMagic()) {
                pom = 1;
            }
        }
        return pom;
    }

    /**
     * If both m_x and m_y are zero, no position has been computed yet, so nothing is drawn. Before
     * startTime only FROM-DECK-TO-OUT draws anything: a reverse at the start point (x1, y1).
     */
    public final int p_draw() {
        if (m_x == 0 && m_y == 0) {
            return 0;
        }
        if (bb_functions.g_MilliSecs() < startTime) {
            if (this.m_typ.compareTo("FROM-DECK-TO-OUT") == 0) {
                this.p__drawDeckCardOut();
            }
            return 0;
        }
        // The sword path sets its own scale, rotation, alpha and blend, so it returns before the
        // generic setup below.
        if (bb_functions.left(this.m_typ, 10).compareTo("PICK-SWORD") == 0) {
            this.p_draw_pickUp_sword();
            return 0;
        }
        // Squeezing only X by m_sx gives the flip effect, since m_sx falls to 0 at edge-on angles.
        bb_functions.g_SetScale(m_sx, 1.0f);
        bb_functions.g_SetRotation(m_rot);
        bb_graphics.g_SetAlpha(m_alpha);
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
        // For the FLY-OUT types a uniform m_sScale replaces the squeeze, so m_sx has no effect
        // there.
        if (this.m_typ.compareTo("FLY-OUT-STEP-ONE") == 0 || this.m_typ.compareTo("FLY-OUT-STEP-TWO") == 0) {
            bb_functions.g_SetScale(m_sScale, m_sScale);
        }
        // Later matches take priority, so a Sword's own card data wins over the others. When
        // m_side is nonzero, m__card must be one of these three types, or pom01 is left null.
        c_TCardData pom01 = null;
        TCard pom02 = bb_std_lang.as(TCard.class, m__card);
        if (pom02 != null) {
            pom01 = pom02.m_cd;
        }
        c_TCardData pom03 = bb_std_lang.as(c_TCardData.class, m__card);
        if (pom03 != null) {
            pom01 = pom03;
        }
        Sword pom04 = bb_std_lang.as(Sword.class, m__card);
        if (pom04 != null) {
            pom01 = pom04.swordData.cardData;
        }
        if (m_side != 0) {
            pom02 = bb_std_lang.as(TCard.class, m__card);
            // Card data with id 105 gets p_checkSpecScale before its face is drawn.
            if (pom02 != null && pom02.m_cd.id == 105) {
                pom02.m_cd.p_checkSpecScale();
            }
            // The scale readback hands DrawPattern exactly the scale set above.
            pom01.m_tex.p_DrawPattern(pom01.m_pattern, (int) (m_x), (int) (m_y), m_rot, bb_functions.g_GetScaleX(), bb_functions.g_GetScaleY());
        } else {
            // The reverse shows the magic back for magic cards. For a TCard with utrudnienie3
            // set, the snow overlay is drawn on top.
            if (this.p_IamMagicCard() != 0) {
                c_TCardData.m_tex1.p_DrawPattern(c_TCardData.m_magicRevers, (int) (m_x), (int) (m_y), m_rot, bb_functions.g_GetScaleX(), bb_functions.g_GetScaleY());
            } else {
                c_TCardData.m_tex1.p_DrawPattern(TCard.m_revers[0], (int) (m_x), (int) (m_y), m_rot, bb_functions.g_GetScaleX(), bb_functions.g_GetScaleY());
            }
            pom02 = bb_std_lang.as(TCard.class, m__card);
            if (pom02 != null) {
                if (pom02.utrudnienie3 != 0) {
                    c_TCardData.m_tex1.p_DrawPattern(TCard.m_snow, (int) (m_x), (int) (m_y), m_rot, bb_functions.g_GetScaleX(), bb_functions.g_GetScaleY());
                }
            }
        }
        return 0;
    }

    // zwraca skale X dla obrotu wokol osi pionowej i ustawia widoczna strone karty
    public final float p_CountXScaleByRot2(float kat, int invert) {
        // The loop moves kat by one 360-degree step per pass until it lies in [0, 360). For
        // example, 450 becomes 90.
        float r = 1;
        int kon = 1;
        do {
            if (kat >= 360) {
                kat -= 360;
            }
            if (kat < 0) {
                kat += 360;
            }
            if (kat >= 0 && kat <= 360) {
                kon = 0;
            }
        } while (kon != 0);
        // Angles 0 to 90 and 270 to 360 show the face, and 90 to 270 the reverse. The width falls
        // to 0 at 90 and 270. For example, 135 gives p = 0.5, r = 0.5 and the reverse, while 315
        // gives r = 0.5 and the face.
        if (kat == 0) {
            r = 1;
            m_side = 1;
        } else if (kat == 90) {
            r = 0;
            m_side = 1;
        } else if (kat == 180) {
            r = 1;
            m_side = 0;
        } else if (kat == 270) {
            r = 0;
            m_side = 0;
        } else if (kat == 360) {
            r = 1;
            m_side = 1;
        } else if (kat >= 0 && kat <= 90) {
            float p = kat / 90;
            r = 1.0f - p;
            m_side = 1;
        } else if (kat > 90 && kat <= 180) {
            float p = (kat - 90) / 90;
            r = p;
            m_side = 0;
        } else if (kat > 180 && kat <= 270) {
            float p = (kat - 180) / 90;
            r = 1.0f - p;
            m_side = 0;
        } else if (kat > 270 && kat <= 360) {
            float p = (kat - 270) / 90;
            r = p;
            m_side = 1;
        } else {
            r = 0;
        }
        return r;
    }

    public final int p_update_found_magic() {
        // Turns the card from reverse to face as the angle runs from 180 to 360. At pom 0.5 the
        // angle is 270, so the card is edge-on. At the same time it grows to 1.1.
        m_p += 0.03f * GuiHelpers.g_delta * m_allSpeed;
        if (m_p > 1) {
            m_p = 1;
        }
        float pom = (float) Math.sin(90 * m_p * bb_std_lang.D2R);
        m_sx = p_CountXScaleByRot2(180 + (180 * pom), 0);
        m_sScale = 1 + (0.1f * pom);
        m_rot = 0;
        // m_side and m_sx are forced to the face so the next step starts flat and face up.
        if (m_p == 1) {
            m_typ = "FIND-MAGIC-2";
            m_p = 0;
            m_side = 1;
            m_sx = 1;
        }
        return 0;
    }

    public final int p_update_found_magic_2() {
        // Spins a full 360 degrees in the plane while shrinking from 1.1 back to 1, then hands
        // over to FIND-MAGIC-3.
        m_p += 0.02f * GuiHelpers.g_delta * m_allSpeed;
        if (m_p > 1) {
            m_p = 1;
        }
        float pom = (float) Math.sin(90 * m_p * bb_std_lang.D2R);
        m_sx = 1;
        m_sScale = 1.1f - (0.1f * pom);
        m_rot = 360 * pom;
        if (m_p == 1) {
            m_typ = "FIND-MAGIC-3";
            m_p = 0;
        }
        return 0;
    }

    // pozycja na krzywej Beziera (x1,y1) -> (mx,my) -> (x2,y2)
    public final int p_CountPosition(float p01) {
        // The sine-eased t gives a quadratic Bezier written as x1 + 2t(mx - x1) + t²(x2 - 2mx +
        // x1). t = 0 gives x1 and t = 1 gives x2. Callers pass an already eased value, so m_p =
        // 0.5 becomes 0.707, then t ≈ 0.896.
        float pom = (float) Math.sin(90 * p01 * bb_std_lang.D2R);
        m_x = x1 + (2 * pom * (mx - x1)) + pom * pom * (x2 - 2 * mx + x1);
        m_y = y1 + (2 * pom * (my - y1)) + pom * pom * (y2 - 2 * my + y1);
        return 0;
    }

    /**
     * Always leaves m_byloPart at 1 and returns 1, so DECK-TO-SWORD's p_destroy always goes on to
     * the removal.
     */
    public final int p_update_sword() {
        if (m_byloPart == 0) {
            m_byloPart = 1;
        }
        if (m_byloPart == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * On the first call m__card must be a TCard. A Sword is built from its data, 250 particles
     * burst at the sword's position, and the sword is added to the profile only if not already
     * listed.
     */
    public final int p_update_sword_pick() {
        if (m_byloPart == 0) {
            TCard pom01 = bb_std_lang.as(TCard.class, m__card);
            Sword pom02 = bb_T_Sword.g_createSwordByCardData(pom01.m_cd);
            pom02.rot = m_docelowyRot;
            m_byloPart = 1;
            for (int ii = 1; ii <= 250; ii += 1) {
                float x = pom02.m_dim.m_x;
                float y = pom02.m_dim.m_y;
                Particles.createSwordParticle((int) (x), (int) (y), bb_functions.g_Rand(0.0f, 1000.0f));
            }
            pom02.m_da = 1.0f;
            if (bb_T_Sword.g_SwordsListContains(GameGlobals.g_profileManager.m_profile.swords, pom02) == 0) {
                GameGlobals.g_profileManager.m_profile.swords.p_AddLast13(pom02);
                GameGlobals.g_profileManager.m_profile.countSwordsPosition();
            }
        }
        // Returns 0 until alpha drops below 0. p_destroy then returns early, so
        // p_update_pick_sword2 calls it again each frame. At a delta of 1 the fade takes about 21
        // calls.
        m_alpha -= 0.05f * GuiHelpers.g_delta;
        if (m_alpha < 0) {
            return 1;
        }
        return 0;
    }

    public final int p_update_sword_to_card_back() {
        // Setting the flag makes the cover check in p_destroy run for SWORD-TO-CARD2.
        m_levelCheck = 1;
        return 0;
    }

    public final int p_destroy() {
        String pom01 = this.m_typ;
        // For the three STANDARD types, a TCard's m_flyingCard link is cleared.
        if (pom01.compareTo("STANDARD") == 0) {
            TCard pom02 = bb_std_lang.as(TCard.class, m__card);
            if (pom02 != null) {
                pom02.m_flyingCard = null;
            }
        } else if (pom01.compareTo("STANDARD1") == 0) {
            TCard pom02 = bb_std_lang.as(TCard.class, m__card);
            if (pom02 != null) {
                pom02.m_flyingCard = null;
            }
        } else if (pom01.compareTo("STANDARD2") == 0) {
            TCard pom02 = bb_std_lang.as(TCard.class, m__card);
            if (pom02 != null) {
                pom02.m_flyingCard = null;
            }
        } else if (pom01.compareTo("FROM-DECK-TO-SPOT") == 0) {
            c_TCardData pom05 = bb_std_lang.as(c_TCardData.class, m__card);
            if (pom05 != null) {
                GameGlobals.g_mainGame.level.m_spot.p_AddLast10(pom05);
            }
        } else if (pom01.compareTo("FROM-DECK-TO-OUT") == 0) {
        } else if (pom01.compareTo("CARD-TO-SPOT") == 0) {
            TCard pom02 = bb_std_lang.as(TCard.class, m__card);
            // Adds the card to the spot only when it is not already the spot's last entry. This
            // stops a repeat call from stacking it twice.
            if (GameGlobals.g_mainGame.level.m_spot.p_Last() != pom02.m_cd) {
                GameGlobals.g_mainGame.level.m_spot.p_AddLast10(pom02.m_cd);
            }
        } else if (pom01.compareTo("SWORD-TO-DECK") == 0) {
            c_TCardData pom05 = bb_std_lang.as(c_TCardData.class, m__card);
            GameGlobals.g_mainGame.level.m_spot.p_AddLast10(pom05);
        } else if (pom01.compareTo("DECK-TO-SWORD") == 0) {
            // For these two types, a 0 from the helper stops p_destroy before the removal, so the
            // flight stays listed.
            if (p_update_sword() == 0) {
                return 0;
            }
        } else if (pom01.compareTo("PICK-SWORD2") == 0) {
            if (p_update_sword_pick() == 0) {
                return 0;
            }
        } else if (pom01.compareTo("SWORD-TO-CARD2") == 0) {
            p_update_sword_to_card_back();
        }
        if (m_levelCheck != 0) {
            GameGlobals.g_mainGame.level.p_CHECK_Cover(true);
        }
        if (m_moveToDeck != 0) {
            // Puts the data at the front of the deck. It is cast as c_TCardData whatever m__card
            // holds.
            GameGlobals.g_mainGame.level.m_deck.p_AddFirst(bb_std_lang.as(c_TCardData.class, m__card));
        }
        FlyingCardFunctions.flyingCards.p_Remove6(this);
        // The flight is also dropped from g_flyingToSpotCards, but only if it is listed there.
        if (FlyingCardFunctions.flyingCardsListContains(FlyingCardFunctions.g_flyingToSpotCards, this) != 0) {
            FlyingCardFunctions.g_flyingToSpotCards.p_Remove6(this);
        }
        return 0;
    }

    public final int p_update_found_magic_3() {
        m_p += 0.02f * GuiHelpers.g_delta * m_allSpeed;
        if (m_p > 1) {
            m_p = 1;
        }
        float pom = (float) Math.sin(90 * m_p * bb_std_lang.D2R);
        float start = 360 * pom;
        // With docelowySide 0 the angle runs from 180 to 540, a full turn from reverse to reverse.
        // With 1 it runs from 0 to 360, face to face.
        if (docelowySide == 0) {
            start += 180;
        }
        m_sx = p_CountXScaleByRot2(start, 0);
        // The in-plane spin ends at 360 + m_docelowyRot, which looks the same as m_docelowyRot.
        m_rot = 360 * pom + (m_docelowyRot * pom);
        this.p_CountPosition(pom);
        // After p_destroy, m__card must be a TCard so it can be added to the profile's magic
        // cards.
        if (m_p == 1) {
            if (m_koniec != 0) {
                this.p_destroy();
                GameGlobals.g_profileManager.m_profile.addMagicCard(bb_std_lang.as(TCard.class, m__card).m_cd);
            } else {
                m_koniec = 1;
            }
        }
        return 0;
    }

    public final int p_update_standard() {
        // Same flight as FIND-MAGIC-3, at the adjustable m_standardSpeed and with no profile
        // update at the end.
        m_p += m_standardSpeed * GuiHelpers.g_delta * m_allSpeed;
        if (m_p > 1) {
            m_p = 1;
        }
        float pom = (float) Math.sin(90 * m_p * bb_std_lang.D2R);
        float start = 360 * pom;
        if (docelowySide == 0) {
            start += 180;
        }
        m_sx = p_CountXScaleByRot2(start, 0);
        m_rot = 360 * pom + (m_docelowyRot * pom);
        this.p_CountPosition(pom);
        if (m_p == 1) {
            if (m_koniec != 0) {
                this.p_destroy();
            } else {
                m_koniec = 1;
            }
        }
        return 0;
    }

    public final int p_update_standard1() {
        m_p += m_standardSpeed * GuiHelpers.g_delta * m_allSpeed;
        if (m_p > 1) {
            m_p = 1;
        }
        float pom = (float) Math.sin(90 * m_p * bb_std_lang.D2R);
        float start = 360 * pom;
        if (docelowySide == 0) {
            start += 180;
        }
        // No flip and no spin: the card travels flat, showing its target side the whole way.
        m_sx = 1;
        m_side = docelowySide;
        m_rot = 0;
        this.p_CountPosition(pom);
        if (m_p == 1) {
            if (m_koniec != 0) {
                this.p_destroy();
            } else {
                m_koniec = 1;
            }
        }
        return 0;
    }

    public final int p_update_standard2() {
        // m_p grows linearly here while the speed ramps up by 0.003 per delta. At a delta of 1 the
        // speed reaches the 0.1 cap after about 34 frames. The eased motion comes only from
        // p_CountPosition's sine.
        m_p += m_mySpeed * GuiHelpers.g_delta * m_allSpeed;
        m_mySpeed += 0.003f * GuiHelpers.g_delta;
        if (m_mySpeed > 0.1f) {
            m_mySpeed = 0.1f;
        }
        if (m_p > 1) {
            m_p = 1;
        }
        float pom = m_p;
        m_sx = 1;
        m_side = docelowySide;
        m_rot = 0;
        this.p_CountPosition(pom);
        if (m_p == 1) {
            if (m_koniec != 0) {
                this.p_destroy();
            } else {
                m_koniec = 1;
            }
        }
        return 0;
    }

    public final int p_update_from_deck_to_spot() {
        // The reset keeps the card upright, since this step never sets m_rot again.
        m_rot = 0;
        m_p += 0.03f * GuiHelpers.g_delta * m_allSpeed;
        if (m_p > 1) {
            m_p = 1;
        }
        float pom = (float) Math.sin(90 * m_p * bb_std_lang.D2R);
        // For docelowySide = 1 the angle runs from -180 to 0, starting on the reverse and ending
        // face up. For 0 it runs from 0 to 180, ending on the reverse.
        float start = 180 * pom;
        start -= docelowySide * 180;
        m_sx = p_CountXScaleByRot2(start, 0);
        this.p_CountPosition(pom);
        if (m_p == 1) {
            if (m_koniec != 0) {
                this.p_destroy();
            } else {
                m_koniec = 1;
            }
        }
        return 0;
    }

    public final int p_update_from_deck_to_out() {
        m_rot = 0;
        // A third of the FROM-DECK-TO-SPOT speed, with the same half flip plus a spin to 360 +
        // m_docelowyRot. That spin overrides the reset above.
        m_p += 0.01f * GuiHelpers.g_delta * m_allSpeed;
        if (m_p > 1) {
            m_p = 1;
        }
        float pom = (float) Math.sin(90 * m_p * bb_std_lang.D2R);
        float start = 180 * pom;
        start -= docelowySide * 180;
        m_sx = p_CountXScaleByRot2(start, 0);
        m_rot = 360 * pom + (m_docelowyRot * pom);
        this.p_CountPosition(pom);
        if (m_p == 1) {
            if (m_koniec != 0) {
                this.p_destroy();
            } else {
                m_koniec = 1;
            }
        }
        return 0;
    }

    public final int p_update_from_spot_to_deck() {
        m_rot = 0;
        m_p += 0.03f * GuiHelpers.g_delta * m_allSpeed;
        if (m_p > 1) {
            m_p = 1;
        }
        float pom = (float) Math.sin(90 * m_p * bb_std_lang.D2R);
        // The angle always runs from 0 to 180, from face to reverse, so docelowySide has no
        // effect.
        float start = 180 * pom;
        m_sx = p_CountXScaleByRot2(start, 0);
        this.p_CountPosition(pom);
        if (m_p == 1) {
            if (m_koniec != 0) {
                this.p_destroy();
            } else {
                m_koniec = 1;
            }
        }
        return 0;
    }

    public final int p_checkDzwiek(float pom) {
        // Acts once, on the first frame the eased progress passes 0.85, shortly before arrival.
        // The flag is set even for types that match neither branch.
        if (pom > 0.85f && m_bylDzwiek == 0) {
            String pom03 = this.m_typ;
            if (pom03.compareTo("FROM-DECK-TO-SPOT") == 0) {
                c_TCardData pom05 = bb_std_lang.as(c_TCardData.class, m__card);
                if (pom05 != null) {
                    GameGlobals.g_mainGame.level.m_spot.p_AddLast10(pom05);
                    GameGlobals.g_globalSnd.p_playMySound("card-holder");
                }
            } else if (pom03.compareTo("CARD-TO-SPOT") == 0) {
                GameGlobals.g_globalSnd.p_playMySound("card-holder");
            }
            m_bylDzwiek = 1;
        }
        return 0;
    }

    public final int p_update_card_to_spot() {
        m_p += 0.03f * GuiHelpers.g_delta * m_allSpeed;
        if (m_p > 1) {
            m_p = 1;
        }
        float pom = (float) Math.sin(90 * m_p * bb_std_lang.D2R);
        // A full turn from 0 to 360 starts and ends on the face.
        m_sx = p_CountXScaleByRot2(360 * pom, 0);
        m_rot = 360 * pom + (m_docelowyRot * pom);
        this.p_CountPosition(pom);
        p_checkDzwiek(pom);
        if (m_p == 1) {
            if (m_koniec != 0) {
                this.p_destroy();
                TCard pom02 = bb_std_lang.as(TCard.class, m__card);
                if (pom02 != null) {
                    // Clearing m_notFound before the reward steps makes the caption, awards check
                    // and sound run only once per card data.
                    if (pom02.m_cd.p_isMagic() && pom02.m_cd.m_notFound) {
                        pom02.m_cd.m_notFound = false;
                        GameGlobals.g_profileManager.m_profile.addMagicCard(bb_std_lang.as(TCard.class, m__card).m_cd);
                        bb_T_Captions.g_createImageCaption(13, 512.0f, 260.0f, 3000, null);
                        GameGlobals.g_mainGame.p_checkMagicCardsAwards();
                        GameGlobals.g_globalSnd.p_playMySound("rocks-uncover");
                    }
                }
            } else {
                m_koniec = 1;
            }
        }
        return 0;
    }

    public final int p_update_sword_to_deck() {
        m_p += 0.02f * GuiHelpers.g_delta * m_allSpeed;
        if (m_p > 1) {
            m_p = 1;
        }
        float pom = (float) Math.sin(90 * m_p * bb_std_lang.D2R);
        m_sx = p_CountXScaleByRot2(360 * pom, 0);
        // The rotation blends from the sword's angle m_swordRot at the start to 360 at the end.
        m_rot = 360 * pom + (m_swordRot * (1 - pom));
        this.p_CountPosition(pom);
        if (m_p == 1) {
            if (m_koniec != 0) {
                this.p_destroy();
                // These are static fields, so resetting them affects every TCard, not just this
                // one.
                TCard.m_hp = 0;
                TCard.m_dhP = 0;
            } else {
                m_koniec = 1;
            }
        }
        return 0;
    }

    public final int p_update_deck_to_sword() {
        m_p += 0.02f * GuiHelpers.g_delta * m_allSpeed;
        if (m_p > 1) {
            m_p = 1;
        }
        float pom = (float) Math.sin(90 * m_p * bb_std_lang.D2R);
        // The card makes one full turn while its rotation goes from 0 to m_docelowyRot, with no
        // extra spin.
        m_sx = p_CountXScaleByRot2(360 * pom, 0);
        m_rot = m_docelowyRot * pom;
        this.p_CountPosition(pom);
        // m__card must be a Sword here. It is kept hidden (a and m_da are 0) for the whole
        // flight and made visible only on the final frame.
        Sword pom03 = bb_std_lang.as(Sword.class, m__card);
        pom03.a = 0;
        pom03.m_da = 0;
        pom03.dodOdl = 130;
        if (m_p == 1) {
            pom03.a = 1;
            pom03.m_da = 1;
            pom03.dodOdl = 130;
            if (m_koniec != 0) {
                this.p_destroy();
            } else {
                m_koniec = 1;
            }
        }
        return 0;
    }

    public final int p_update_pick_sword1() {
        m_p += 0.015f * GuiHelpers.g_delta * m_allSpeed;
        if (m_p > 1) {
            m_p = 1;
        }
        float pom = (float) Math.sin(m_p * 90 * bb_std_lang.D2R);
        // The sword grows from 1 to 1.1 along a doubly eased sine. Its tilt snaps to 0 once m_p
        // reaches 0.5. Its position does not change in this step.
        m_swordScale = 1 + ((float) Math.sin(90 * pom * bb_std_lang.D2R) * 0.1f);
        if (m_p >= 0.5f) {
            m_swordRot = 0;
        }
        if (m_p == 1) {
            if (m_koniec != 0) {
                // The new start is the current position and the control point is the midpoint, so
                // PICK-SWORD2 flies in a straight line. m_koniec is reset so the next step gets
                // its own final hold frame.
                m_typ = "PICK-SWORD2";
                m_koniec = 0;
                x1 = this.m_x;
                y1 = this.m_y;
                mx = x1 + ((x2 - x1) / 2);
                my = y1 + ((y2 - y1) / 2);
                m_p = 0;
            } else {
                m_koniec = 1;
            }
        }
        return 0;
    }

    public final int p_update_pick_sword_fly_1() {
        m_p += 0.015f * GuiHelpers.g_delta * m_allSpeed;
        if (m_p > 1) {
            m_p = 1;
        }
        float pom = (float) Math.sin(m_p * 90 * bb_std_lang.D2R);
        m_swordScale = 1 + ((float) Math.sin(90 * pom * bb_std_lang.D2R) * 0.1f);
        if (m_p >= 0.5f) {
            // p2 is measured on the eased pom, not on m_p. At m_p = 0.5, pom ≈ 0.707 gives p2 ≈
            // 0.414, and p2 reaches 1 at the end. The final rotation is m_swordStartRot + 360.
            float p2 = (pom - 0.5f) / 0.5f;
            m_swordRot = m_swordStartRot * p2 + (360 * p2);
        }
        if (m_p == 1) {
            if (m_koniec != 0) {
                // Chains into STANDARD on a straight path from the current position. The STANDARD
                // fields it uses, docelowySide and m_docelowyRot, must already be set.
                m_typ = "STANDARD";
                m_koniec = 0;
                x1 = this.m_x;
                y1 = this.m_y;
                mx = x1 + ((x2 - x1) / 2);
                my = y1 + ((y2 - y1) / 2);
                m_p = 0;
            } else {
                m_koniec = 1;
            }
        }
        return 0;
    }

    public final int p_update_pick_sword2() {
        m_p += 0.03f * GuiHelpers.g_delta * m_allSpeed;
        if (m_p > 1) {
            m_p = 1;
        }
        float pom = (float) Math.sin(m_p * 90.0f * bb_std_lang.D2R);
        float start = 360 * pom;
        m_sx = p_CountXScaleByRot2(start, 0);
        // The sword spins to 360 + m_docelowyRot + 90 and shrinks from 1.1 back to 1 while the
        // card makes one full turn.
        m_swordRot = 360 * pom + ((m_docelowyRot + 90) * pom);
        m_swordScale = 1.1f - ((float) Math.sin(90 * pom * bb_std_lang.D2R) * 0.1f);
        this.p_CountPosition(pom);
        if (m_p == 1) {
            if (m_koniec != 0) {
                // Called on every frame after arrival until p_update_sword_pick has faded m_alpha
                // below 0.
                this.p_destroy();
            } else {
                m_koniec = 1;
            }
        }
        return 0;
    }

    /**
     * This lasts one frame. It removes m_swordPom from the profile's swords, sets its a to 0,
     * and switches to SWORD-TO-CARD2, whose p_destroy sets m_levelCheck.
     */
    public final int p_update_sword_to_card() {
        // m_alpha is forced to 1 before it is read, so the sword's a always becomes 0 and the
        // check below always holds.
        m_sx = 1;
        m_side = 1;
        m_typ = "SWORD-TO-CARD2";
        GameGlobals.g_profileManager.m_profile.swords.p_Remove5(this.m_swordPom);
        m_alpha = 1;
        this.m_swordPom.a = 1 - m_alpha;
        if (m_alpha == 1) {
            m_typ = "SWORD-TO-CARD2";
            GameGlobals.g_profileManager.m_profile.swords.p_Remove5(this.m_swordPom);
        }
        return 0;
    }

    public final int p_update_sword_to_card2() {
        // A full turn ending on the face, with a spin to m_docelowyRot.
        m_p += 0.03f * GuiHelpers.g_delta * m_allSpeed;
        if (m_p > 1) {
            m_p = 1;
        }
        float pom = (float) Math.sin(90 * m_p * bb_std_lang.D2R);
        m_sx = p_CountXScaleByRot2(360 * pom, 0);
        m_rot = 360 * pom + (m_docelowyRot * pom);
        this.p_CountPosition(pom);
        if (m_p == 1) {
            if (m_koniec != 0) {
                // After p_destroy, m__card must be a TCard.
                this.p_destroy();
                bb_std_lang.as(TCard.class, m__card).m_flyingCard = null;
            } else {
                m_koniec = 1;
            }
        }
        return 0;
    }

    /**
     * m_allSpeed does not apply here. The card grows from scale 1 to 2, unlocks the level's
     * utrudnienie1Odblokowane, checks cover with false, and then runs the second step.
     */
    public final int p_update_fly_out_step_one() {
        m_p += 0.03f * GuiHelpers.g_delta;
        if (m_p > 1) {
            m_p = 1;
        }
        float pom = (float) Math.sin(90 * m_p * bb_std_lang.D2R);
        // The scale goes from 1 at m_p 0 to 2 at m_p 1, eased by the sine.
        m_sScale = 1 + ((pom * 1) * 1);
        if (m_p == 1) {
            GameGlobals.g_mainGame.level.utrudnienie1Odblokowane = 1;
            GameGlobals.g_mainGame.level.p_CHECK_Cover(false);
            m_typ = "FLY-OUT-STEP-TWO";
        }
        return 0;
    }

    public final int p_update_fly_out_step_two() {
        // Counts m_p back from 1 to 0, so the scale shrinks from 2 to 1. The card then starts a
        // STANDARD flight with m_p already at 0.
        m_p -= 0.03f * GuiHelpers.g_delta;
        if (m_p < 0) {
            m_p = 0;
        }
        float pom = (float) Math.sin(90 * m_p * bb_std_lang.D2R);
        m_sScale = 1 + ((pom * 1) * 1);
        if (m_p == 0) {
            m_p = 0;
            m_typ = "STANDARD";
        }
        return 0;
    }

    /**
     * Nothing moves before startTime. An m_typ not listed here leaves the card unchanged.
     */
    public final int p_update() {
        // Runs at most one step per call. A step that rewrites m_typ takes effect on the next
        // frame.
        if (bb_functions.g_MilliSecs() < startTime) {
            return 0;
        }
        String pom = m_typ;
        if (pom.compareTo("FIND-MAGIC") == 0) {
            p_update_found_magic();
        } else if (pom.compareTo("FIND-MAGIC-2") == 0) {
            p_update_found_magic_2();
        } else if (pom.compareTo("FIND-MAGIC-3") == 0) {
            p_update_found_magic_3();
        } else if (pom.compareTo("STANDARD") == 0) {
            p_update_standard();
        } else if (pom.compareTo("STANDARD1") == 0) {
            p_update_standard1();
        } else if (pom.compareTo("STANDARD2") == 0) {
            p_update_standard2();
        } else if (pom.compareTo("FROM-DECK-TO-SPOT") == 0) {
            p_update_from_deck_to_spot();
        } else if (pom.compareTo("FROM-DECK-TO-OUT") == 0) {
            p_update_from_deck_to_out();
        } else if (pom.compareTo("FROM-SPOT-TO-DECK") == 0) {
            p_update_from_spot_to_deck();
        } else if (pom.compareTo("CARD-TO-SPOT") == 0) {
            p_update_card_to_spot();
        } else if (pom.compareTo("SWORD-TO-DECK") == 0) {
            p_update_sword_to_deck();
        } else if (pom.compareTo("DECK-TO-SWORD") == 0) {
            p_update_deck_to_sword();
        } else if (pom.compareTo("PICK-SWORD1") == 0) {
            p_update_pick_sword1();
        } else if (pom.compareTo("PICK-SWORD-FLY-1") == 0) {
            p_update_pick_sword_fly_1();
        } else if (pom.compareTo("PICK-SWORD2") == 0) {
            p_update_pick_sword2();
        } else if (pom.compareTo("SWORD-TO-CARD") == 0) {
            p_update_sword_to_card();
        } else if (pom.compareTo("SWORD-TO-CARD2") == 0) {
            p_update_sword_to_card2();
        } else if (pom.compareTo("FLY-OUT-STEP-ONE") == 0) {
            p_update_fly_out_step_one();
        } else if (pom.compareTo("FLY-OUT-STEP-TWO") == 0) {
            p_update_fly_out_step_two();
        }
        return 0;
    }
}
