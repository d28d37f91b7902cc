/*
 * Records one game event so it can be replayed: p_copyGameData snapshots the level's score and
 * drive counters, and p_wykonaj later dispatches on m_typ, case-insensitively, to one of four
 * actions, then restores the snapshot through p_sendGameData. Each action removes the last entry
 * from the level's m_spot. Which fields must be set depends on the type: KARTA-ZDJETA uses m_c and
 * the coordinates, KARTA-DODANA uses m_cd, UZYTO-SWORD uses m_sw and the start point, and
 * PICK-UP-SWORD uses m_c, m_sw and the coordinates.
 */
package com.galdatix.als;

class c_TZdarzenie {
  int m_score = 0;
  int m_driveN = 0;
  float m_driveMN = 0.0f;
  TCard m_c = null;
  float m_xStart = 0.0f;
  float m_yStart = 0.0f;
  float m_xEnd = 0.0f;
  float m_yEnd = 0.0f;
  Sword m_sw = null;
  String m_typ = "";
  c_TCardData m_cd = null;
  SwordData m_sd = null;
  public final c_TZdarzenie m_TZdarzenie_new() {
    return this;
  }
  public final int p_copyGameData() {
    // The float score is cast to int, so any fraction is lost in the snapshot.
    this.m_score = (int)GameGlobals.g_mainGame.level.m_score;
    this.m_driveN = GameGlobals.g_mainGame.level.m_driveN;
    this.m_driveMN = GameGlobals.g_mainGame.level.driveMN;
    return 0;
  }
  public final int p_wykonaj_kartaZdjeta() {
    this.m_c.p_moveMeWithCheck(this.m_xStart, this.m_yStart, this.m_xEnd, this.m_yEnd, 0);
    // A magic card held in the profile's collection and still marked new is taken out of it and
    // flagged not found.
    if (this.m_c.m_cd.p_isMagic() && CardManager.cardsDataListContains(GameGlobals.g_profileManager.m_profile.magicCards, this.m_c.m_cd)) {
      if (this.m_c.m_cd.m_newMagicCard) {
        GameGlobals.g_profileManager.m_profile.magicCards.p_Remove3(this.m_c.m_cd);
        this.m_c.m_cd.m_notFound = true;
      }
    }
    GameGlobals.g_mainGame.level.cards.p_AddLast7(this.m_c);
    GameGlobals.g_mainGame.level.m_spot.p_RemoveLast();
    return 0;
  }
  public final int p_wykonaj_kartaDodana() {
    // The flying card is marked with m_moveToDeck so it ends in the deck.
    FlyingCardFunctions.createCardToDeckFlyingCard(this.m_cd, this.m_xStart, this.m_yStart, this.m_xEnd, this.m_yEnd, 0).m_moveToDeck = 1;
    GameGlobals.g_mainGame.level.m_spot.p_RemoveLast();
    return 0;
  }
  public final int p_wykonaj_uzytoSword() {
    FlyingCardFunctions.createDeckToSwordFlyingCard(this.m_sw, this.m_xStart, this.m_yStart, 0);
    GameGlobals.g_mainGame.level.m_spot.p_RemoveLast();
    return 0;
  }
  public final int p_wykonaj_pickUpSword() {
    FlyingCardFunctions.createSwordToCardFlyingCard(this.m_c, this.m_sw, this.m_xStart, this.m_yStart, this.m_xEnd, this.m_yEnd, 0);
    GameGlobals.g_mainGame.level.cards.p_AddLast7(this.m_c);
    // Removes only the first sword whose card-data id equals the card's id, even when several
    // match.
    c_Enumerator9 t_ = GameGlobals.g_profileManager.m_profile.swords.p_ObjectEnumerator();
    while (t_.p_HasNext()) {
      Sword t_sw = t_.p_NextObject();
      if (t_sw.swordData.cardData.id == this.m_c.m_cd.id) {
        GameGlobals.g_profileManager.m_profile.swords.p_Remove5(t_sw);
        break;
      }
    }
    return 0;
  }
  public final int p_sendGameData() {
    GameGlobals.g_mainGame.level.m_score = this.m_score;
    GameGlobals.g_mainGame.level.m_driveN = this.m_driveN;
    GameGlobals.g_mainGame.level.driveMN = this.m_driveMN;
    // With minLongDrive 3, a restored m_driveN of 4 sets the target to 1; a value of 3 sets both
    // the target and the current endCAlpha to 0, hiding it at once.
    if (GameGlobals.g_mainGame.level.m_driveN > GameGlobals.g_mainGame.minLongDrive) {
      GameGlobals.g_mainGame.dEndCAlpha = 1.0f;
    } else {
      GameGlobals.g_mainGame.dEndCAlpha = 0.0f;
      GameGlobals.g_mainGame.endCAlpha = 0.0f;
    }
    return 0;
  }
  /**
   * An unknown type runs no action but still restores the snapshot.
   */
  public final int p_wykonaj() {
    String t_9 = bb_functions.g_Upper(this.m_typ);
    if (t_9.compareTo("KARTA-ZDJETA") == 0) {
      this.p_wykonaj_kartaZdjeta();
    } else {
      if (t_9.compareTo("KARTA-DODANA") == 0) {
        this.p_wykonaj_kartaDodana();
      } else {
        if (t_9.compareTo("UZYTO-SWORD") == 0) {
          this.p_wykonaj_uzytoSword();
        } else {
          if (t_9.compareTo("PICK-UP-SWORD") == 0) {
            this.p_wykonaj_pickUpSword();
          }
        }
      }
    }
    this.p_sendGameData();
    return 0;
  }
}
