/*
 * Keeps one player's progress and holdings: where they are in the quest or in a level pack, owned
 * swords, shop items, magic cards, tutorial tips, awards and running stats. Level flow goes
 * through p_getNextLevel, which dispatches on mode to the quest branch or to getNextPackLevel;
 * both end in loadMyLevel, which applies owned shop items to the level before handing it to
 * GameGlobals.g_mainGame. After a level, updateLevelAndStage records the result into stages or
 * packStages, and into the lifetime maxima. save2 then writes every section into one c_TRCMFile
 * under fixed key strings and returns the file as a string. Many methods read or write shared
 * globals in GameGlobals and CardManager, so their results depend on that global state too.
 */
package com.galdatix.als;

/**
 * Player profile: quest and pack progress, owned swords, shop items, magic cards, tutorial tips,
 * awards and lifetime stats. save2 flattens all of it into one c_TRCMFile string.
 */
class Profile {
  /**
   * Pack level last loaded by loadMyPackLevel; the quest counterpart is questLevel.
   */
  Level m_packLevel = null;
  /**
   * Compared against "QUEST", "PACK" and "FREE-PLAY" elsewhere in this class; any other value
   * takes the quest branches.
   */
  String mode = "QUEST";
  int time = 0;
  int packLevelId = 0;
  int packStageId = 0;
  int lastPackStageId = 0;
  int lastPackLevelId = 0;
  c_TStage packStage = null;
  int stageId = 0;
  int levelId = 0;
  SwordList swords = new SwordList().init();
  c_List14 items = new c_List14().m_List_new();
  c_List10 magicCards = new c_List10().m_List_new();
  c_List10 awaitingMagicCards = new c_List10().m_List_new();
  String logRocksTime = "";
  /**
   * Set to 1 to 3 by each load: one base undo plus one each for the UNDO-1 and UNDO-2 shop items.
   */
  int undos = 0;
  int logScore = 0;
  int logCardsLeft = 0;
  String logPlayTime = "";
  int logMagicCardsPicked = 0;
  int logScores = 0;
  int logLongestDrive = 0;
  int logDeckCardsLeft = 0;
  float logMultiplier = 0.0F;
  c_TStage stage = null;
  Level questLevel = null;
  int foundMagicCardsN = 0;
  String logWaterTime = "";
  int longestDrive = 0;
  /**
   * Starts at 1 and is reset to 1 by questStartNew.
   */
  int cardsLightUp = 1;
  c_List21 stages = new c_List21().m_List_new();
  /**
   * Tutorial tips; questStartNew fills it with every tip from GameGlobals.g_tutorial.
   */
  c_List22 lekcjeTutoriala = new c_List22().m_List_new();
  c_List23 awards = new c_List23().m_List_new();
  /**
   * Snapshot of magicCards taken when the quest moves on to a new stage.
   */
  c_List10 stageCards = new c_List10().m_List_new();
  int wonScore = 0;
  int alreadyPlayed = 0;
  c_List21 packStages = new c_List21().m_List_new();
  int perfects = 0;
  String m_url = "";
  String m_name = "";
  int freeStageNumber = 0;
  int freeLevelNumber = 0;
  int where = 0;
  int newsletterDontShow = 0;
  int newsletterSigned = 0;
  int newsletterDisplayCount = 0;
  /**
   * Starts at -1 rather than 0, unlike the other newsletter counters.
   */
  int newsletterTimestamp = -1;
  int isQuestLevel = 0;
  float multiplier = 1.0F;
  int boughtScore = 0;
  /**
   * Holds the highest single level score seen, not a sum; see updateLevelAndStage.
   */
  float allScores = 0.0F;
  float allLongestDrive = 0.0F;
  float allHighestMultiplier = 0.0F;
  float sequelClicked = 0.0F;
  int lastGlobalPlayTime = 0;

  /**
   * Matches swords by their card's seqN, where p_haveSword matches by card id; returns 1 or 0.
   */
  public final int haveSwordBySeq(int _seqN)
  {
    for (SwordEnumerator t = swords.objectEnumerator(); t.hasNext();) {
      Sword sw = t.nextObject();
      if (sw.swordData.cardData.seqN == _seqN) {
        return 1;
      }
    }
    return 0;
  }

  /**
   * Case-insensitive match on the item's pwrId string: both sides go through g_Upper, so "undo-1"
   * finds an item whose pwrId is "UNDO-1".
   */
  public final int getMyItem(String iId)
  {
    for (ShopItemEnumerator t = items.objectEnumerator(); t.hasNext();) {
      c_TShopItem si = t.nextObject();
      if (bb_functions.g_Upper(si.pwrId).compareTo(bb_functions.g_Upper(iId)) == 0) {
        return 1;
      }
    }
    return 0;
  }

  /**
   * Returns the owned magic card with this id, or null if it isn't in magicCards; cards still in
   * awaitingMagicCards don't count.
   */
  public final c_TCardData getMagicCard(int id)
  {
    for (CardEnumerator t = magicCards.objectEnumerator(); t.hasNext();) {
      c_TCardData data = t.nextObject();
      if (data.id == id) {
        return data;
      }
    }
    return null;
  }

  /**
   * Flattens stage and level into one running number, 10 per stage: stage 3, level 4 gives 2 * 10
   * + 4 = 24.
   */
  public final int countLevelN() {
    return (stageId - 1) * 10 + levelId;
  }

  /**
   * Builds a new list of the global magic cards that aren't in magicCards, in
   * CardManager.magicCardsList order.
   */
  public final c_List10 getAvailableMagicCards()
  {
    c_List10 l = new c_List10().m_List_new();
    for (CardEnumerator t = CardManager.magicCardsList.objectEnumerator(); t.hasNext();) {
      c_TCardData cd = t.nextObject();
      if (getMagicCard(cd.id) == null) {
        l.addLast(cd);
      }
    }
    return l;
  }

  /**
   * Picks the r-th available card, counting from 1; when no cards are available the loop never
   * runs and the result is null.
   */
  public final c_TCardData getAvailableRandomMagicCard() {
    c_List10 avCards = getAvailableMagicCards();

    int r = bb_functions.g_Rand(1.0F, avCards.count());
    int i = 1;

    for (CardEnumerator t = avCards.objectEnumerator(); t.hasNext();) {
      c_TCardData data = t.nextObject();
      if (i == r) {
        return data;
      }
      i++;
    }

    return null;
  }

  public final int p_haveSword(int _id)
  {
    for (SwordEnumerator t = swords.objectEnumerator(); t.hasNext();) {
      Sword sw = t.nextObject();
      if (sw.swordData.cardData.id == _id) {
        return 1;
      }
    }
    return 0;
  }

  /**
   * Selection sort by ascending seqN that empties the list it is given, moving each lowest card
   * into a new list; returns null for an empty input. With equal seqN, the card met first wins
   * because the test is a strict less-than.
   */
  public final c_List10 sortSwordsTemporary(c_List10 list) {
    c_List10 sortL = new c_List10().m_List_new();

    if (list.count() == 0) {
      sortL = null;
    }
    else {
      do {
        int lowest = 100;
        c_TCardData cdLowest = null;
        for (CardEnumerator t = list.objectEnumerator(); t.hasNext();) {
          c_TCardData cd = t.nextObject();
          if (cd.seqN < lowest) {
            lowest = cd.seqN;
            cdLowest = cd;
          }
        }
        list.remove(cdLowest);
        sortL.addLast(cdLowest);
      }while (list.count() != 0);
    }
    return sortL;
  }

  /**
   * Returns the angle this card would take among the owned swords: startRot plus addRot times its
   * position in seqN order. With owned seqN 3 and 7 and cd at seqN 5, the order is 3, 5, 7, so the
   * result is startRot + addRot.
   */
  public final float getSwordRotTemporary(c_TCardData cd) {
    c_List10 list = new c_List10().m_List_new();
    for (SwordEnumerator t = swords.objectEnumerator(); t.hasNext();) {
      Sword sw = t.nextObject();
      list.addLast(sw.swordData.cardData);
    }
    // cd is added so the list passed to sortSwordsTemporary is never empty.
    list.addLast(cd);

    // Reassigned because sortSwordsTemporary drains its input and returns a new list.
    list = sortSwordsTemporary(list);

    float strot = Sword.startRot;
    for (CardEnumerator t2 = list.objectEnumerator(); t2.hasNext();) {
      c_TCardData tcd = t2.nextObject();
      if (tcd.seqN == cd.seqN) {
        return strot;
      }
      strot += Sword.addRot;
    }
    return 0.0F;
  }

  /**
   * Clears the per-level log counters; play time is reset to the text "0:00", not to an empty
   * string.
   */
  public final int resetLog() {
    logScore = 0;
    logCardsLeft = 0;
    logPlayTime = "0:00";
    logMagicCardsPicked = 0;
    logScores = 0;
    logLongestDrive = 0;
    logDeckCardsLeft = 0;
    logMultiplier = 0.0F;

    return 0;
  }

  /**
   * Requires packStageId and packLevelId to name an existing pack level, because getPackStage and
   * getLevel results are used without a null check.
   */
  public final int loadMyPackLevel() {
    packStage = GameGlobals.g_levelManager.getPackStage(packStageId);
    m_packLevel = packStage.getLevel(packLevelId);

    undos = 1;
    if (getMyItem("UNDO-1") != 0) {
      undos += 1;
    }
    if (getMyItem("UNDO-2") != 0) {
      undos += 1;
    }
    // MULTI-START sets the starting drive multiplier on the level object before p_setLevel
    // receives it.
    if (getMyItem("MULTI-START") != 0)
      m_packLevel.driveMN = 1.5F;
    GameGlobals.g_mainGame.p_setLevel(m_packLevel);
    return 0;
  }

  /**
   * Loads the level that stageId/levelId or packStageId/packLevelId point at, based on mode, and
   * resets foundMagicCardsN for quest levels only.
   */
  public final int loadMyLevel() {
    if (mode.compareTo("PACK") == 0) {
      loadMyPackLevel();
    }
    else
    {
      stage = GameGlobals.g_levelManager.getStageById(stageId);
      questLevel = stage.getLevel(levelId);

      undos = 1;
      if (getMyItem("UNDO-1") != 0) {
        undos += 1;
      }
      if (getMyItem("UNDO-2") != 0) {
        undos += 1;
      }
      if (getMyItem("MULTI-START") != 0) {
        questLevel.driveMN = 1.5F;
      }
      foundMagicCardsN = 0;
      GameGlobals.g_mainGame.p_setLevel(questLevel);
    }

    return 0;
  }

  /**
   * Moves to the next level of the current pack. It returns 46 after the last level, with every
   * pack id cleared, and 26 after loading the next level.
   */
  public final int getNextPackLevel() {
    time = 0;

    packLevelId += 1;

    // The last ids are taken after the increment, so they name the level being entered.
    lastPackStageId = packStageId;
    lastPackLevelId = packLevelId;
    // packStage may be null after a reload or after the end of a previous pack, so it is fetched
    // again here.
    if (packStage == null) {
      packStage = GameGlobals.g_levelManager.getPackStage(packStageId);
    }
    if (packLevelId > packStage.levelsUrls.count())
    {
      packStage = null;
      packStageId = 0;
      packLevelId = 0;
      lastPackStageId = 0;
      lastPackLevelId = 0;

      return 46;
    }

    // loadMyLevel goes to loadMyPackLevel only while mode is "PACK", which holds when
    // p_getNextLevel calls this.
    loadMyLevel();

    return 26;
  }

  /**
   * Resets quest progress and collections to a fresh start and marks every card in
   * CardManager.cardsList as not found.
   */
  public final int questStartNew() {
    levelId = 1;
    stageId = 1;
    longestDrive = 0;
    cardsLightUp = 1;
    // Shop items are cleared only when some quest stage data exists; this reads stages before
    // stages is replaced at the end of the method.
    if (stages.count() != 0)
    {
      items = new c_List14().m_List_new();
    }
    swords = new SwordList().init();
    lekcjeTutoriala = new c_List22().m_List_new();
    awards = new c_List23().m_List_new();
    awaitingMagicCards = new c_List10().m_List_new();
    magicCards = new c_List10().m_List_new();
    stageCards = new c_List10().m_List_new();
    questLevel = null;
    wonScore = 0;

    // Cards are reloaded before their m_notFound flags are set, so the flags end up on the freshly
    // loaded card data.
    CardManager.loadCards();
    for (CardEnumerator t = CardManager.cardsList.objectEnumerator(); t.hasNext();) {
      c_TCardData cd = t.nextObject();
      cd.m_notFound = true;
    }

    for (c_Enumerator16 t2 = GameGlobals.g_tutorial.m_tips.p_ObjectEnumerator(); t2.hasNext();) {
      Tip t3 = t2.nextObject();
      lekcjeTutoriala.addLast(t3);
    }

    stages = new c_List21().m_List_new();

    return 0;
  }

  /**
   * Advances to the next level and returns a code for the caller: 2, 12, 26 or 38 in quest mode,
   * or getNextPackLevel's code in pack mode.
   */
  public final int p_getNextLevel() {
    int ret = 2;

    if (mode.compareTo("PACK") == 0) {
      ret = getNextPackLevel();
    }
    else
    {
      time = 0;
      logRocksTime = "0";
      // levelId is incremented before any check, so the comparisons below test the level being
      // entered.
      logWaterTime = String.valueOf(0);

      levelId += 1;

      // From stage 2 on, levels past 5 need a purchase. Without one, m_dokad on g_buyNow is set to
      // 26, the level still loads and the result stays 2. Example: stage 2, level 5 done, so
      // levelId becomes 6 and this branch runs.
      if ((stageId >= 2) && (levelId > 5) && (Promo.isProductPurchased() == 0))
      {
        GameGlobals.g_buyNow.m_dokad = 26;
        loadMyLevel();
      }
      else if (levelId > stage.levelsUrls.count())
      {
        levelId = 1;

        stageId += 1;
        // Past the last stage the quest restarts at 1/1 and alreadyPlayed is set, which
        // canResumeQuest then reports as 2.
        if (stageId > GameGlobals.g_levelManager.stages.count())
        {
          questStartNew();
          alreadyPlayed = 1;
          ret = 38;
        }
        else
        {
          loadMyLevel();
          // The stage's card snapshot is taken only when entering a new stage, after its first
          // level has loaded.
          stageCards = CardManager.copyCardDataList(magicCards);

          ret = 12;
        }

      }
      else
      {
        loadMyLevel();

        ret = 26;
      }

    }

    return ret;
  }

  public final int saveQuestLevel()
  {
    return 0;
  }

  /**
   * Writes scalar settings under fixed key strings; each numeric field goes through setFloat. The
   * key text, including its case, is the saved format, so renaming a key changes what gets
   * written.
   */
  public final int saveProfileStandards(c_TRCMFile file)
  {
    file.setString("profile::name", m_name, 0);

    file.setFloat("Profile::stageID", stageId, 0);
    file.setFloat("Profile::levelId", levelId, 0);
    file.setFloat("Profile::packStageID", packStageId, 0);
    file.setFloat("Profile::packLevelId", packLevelId, 0);
    file.setFloat("Profile::lastPackStageID", lastPackStageId, 0);
    file.setFloat("Profile::lastPackLevelId", lastPackLevelId, 0);

    file.setFloat("Profile::freeStageID", freeStageNumber, 0);
    file.setFloat("Profile::freeLevelID", freeLevelNumber, 0);

    file.setFloat("Profile::time", time, 0);

    file.setFloat("Profile::alreadyPlayed", alreadyPlayed, 0);
    file.setFloat("Profile::cardsLightUp", cardsLightUp, 0);

    file.setFloat("profile::where", where, 0);

    file.setFloat("Profile::undos", undos, 0);

    file.setString("profile::tryb", mode, 0);

    file.setFloat("Profile::perfects", perfects, 0);

    file.setFloat("profile::foundMagicCards", foundMagicCardsN, 0);

    // Saves the play time from GameGlobals.g_control, not this class's lastGlobalPlayTime field.
    file.setFloat("profile::lastGlobalPlayTime", GameGlobals.g_control.m_globalPlayTime, 0);

    file.setFloat("profile::newsletterDontShow", newsletterDontShow, 0);
    file.setFloat("profile::newsletterSigned", newsletterSigned, 0);

    file.setFloat("profile::newsletterDisplayCount", newsletterDisplayCount, 0);
    file.setFloat("profile::newsletterTimestamp", newsletterTimestamp, 0);

    // The quest-level flag is 1 when a quest level is loaded or isQuestLevel is set, and 0 only
    // when neither holds.
    if ((questLevel == null) && (isQuestLevel == 0)) {
      file.setFloat("Profile::questLevel", 0.0F, 0);
    }
    else
    {
      file.setFloat("Profile::questLevel", 1.0F, 0);

      saveQuestLevel();
    }

    return 0;
  }

  /**
   * Saves the current stats and the lifetime maxima kept up to date by updateLevelAndStage.
   */
  public final int saveProfileStats(c_TRCMFile file)
  {
    file.setFloat("profile::stats::longestDrive", longestDrive, 0);
    file.setFloat("profile::stats::multiplier", multiplier, 0);
    file.setFloat("profile::stats::score", wonScore, 0);
    file.setFloat("profile::stats::boughtScore", boughtScore, 0);

    file.setFloat("profile::stats::ALL_SCORES", allScores, 0);
    file.setFloat("profile::stats::ALL_LONGEST_DRIVE", allLongestDrive, 0);
    file.setFloat("profile::stats::ALL_HIGHEST_MULTIPLIER", allHighestMultiplier, 0);

    return 0;
  }

  /**
   * Writes the quest stage records with 1-based indexes, count first. Two stages give
   * profile::stages::i = 2, then keys under stage1 and stage2, each with its own levels::i count.
   */
  public final int saveProfileDatas(c_TRCMFile file) {
    int i = 1;
    file.setFloat("profile::stages::i", stages.count(), 0);
    for (StageDataEnumerator t = stages.objectEnumerator(); t.hasNext();) {
      c_TStageData sd = t.nextObject();

      file.setFloat("profile::stages::stage" + String.valueOf(i) + "::id", sd.id, 0);
      file.setFloat("profile::stages::stage" + String.valueOf(i) + "::passed", sd.passed, 0);
      file.setFloat("profile::stages::stage" + String.valueOf(i) + "::longestDrive", sd.longestDrive, 0);
      file.setFloat("profile::stages::stage" + String.valueOf(i) + "::highestMultiplier", sd.highestMultiplier, 0);
      file.setFloat("profile::stages::stage" + String.valueOf(i) + "::scores", sd.scores, 0);
      file.setFloat("profile::stages::stage" + String.valueOf(i) + "::win", sd.win, 0);

      int n = 1;
      file.setFloat("profile::stages::stage" + String.valueOf(i) + "::levels::i", sd.levels.count(), 0);
      for (LevelDataEnumerator t2 = sd.levels.objectEnumerator(); t2.hasNext();) {
        c_TLevelData ld = t2.nextObject();

        // All six values of a level share one key; only the last argument differs, running 0 to 5
        // for id, passed, cardsLeft, multiplier, longestDrive and scores.
        file.setFloat("Profile::stages::stage" + String.valueOf(i) + "::levels::level" + String.valueOf(n), ld.id, 0);

        file.setFloat("Profile::stages::stage" + String.valueOf(i) + "::levels::level" + String.valueOf(n), ld.passed, 1);

        file.setFloat("Profile::stages::stage" + String.valueOf(i) + "::levels::level" + String.valueOf(n), ld.cardsLeft, 2);

        file.setFloat("Profile::stages::stage" + String.valueOf(i) + "::levels::level" + String.valueOf(n), ld.multiplier, 3);

        file.setFloat("Profile::stages::stage" + String.valueOf(i) + "::levels::level" + String.valueOf(n), ld.longestDrive, 4);

        file.setFloat("Profile::stages::stage" + String.valueOf(i) + "::levels::level" + String.valueOf(n), ld.scores, 5);

        n++;
      }

      i++;
    }

    return 0;
  }

  /**
   * Stores only each sword's swordData id, numbered from 1 after the count key.
   */
  public final int saveProfileSwords(c_TRCMFile file) {
    file.setFloat("profile::swords::i", swords.count(), 0);
    int i = 1;
    for (SwordEnumerator t = swords.objectEnumerator(); t.hasNext();) {
      Sword sw = t.nextObject();
      file.setFloat("profile::swords::sword" + String.valueOf(i), sw.swordData.id, 0);

      i++;
    }

    return 0;
  }

  /**
   * Writes owned cards and waiting cards as two separate counted lists of card ids.
   */
  public final int saveProfileMagicCards(c_TRCMFile file) {
    file.setFloat("profile::magicCards::i", magicCards.count(), 0);
    int i = 1;

    for (CardEnumerator t = magicCards.objectEnumerator(); t.hasNext();) {
      c_TCardData cd = t.nextObject();
      file.setFloat("profile::magicCards::cards" + String.valueOf(i), cd.id, 0);

      i++;
    }

    file.setFloat("profile::awaitingmagicCards::i", awaitingMagicCards.count(), 0);

    i = 1;

    for (CardEnumerator t2 = awaitingMagicCards.objectEnumerator(); t2.hasNext();) {
      c_TCardData cd2 = t2.nextObject();

      file.setFloat("profile::awaitingmagicCards::cards" + String.valueOf(i), cd2.id, 0);

      i++;
    }

    return 0;
  }

  /**
   * Stores shop items by numeric id, not by the pwrId string that getMyItem matches on.
   */
  public final int saveProfileItems(c_TRCMFile file) {
    int i = 1;
    file.setFloat("profile::items::i", items.count(), 0);
    for (ShopItemEnumerator t = items.objectEnumerator(); t.hasNext();) {
      c_TShopItem si = t.nextObject();
      file.setFloat("profile::items::item" + String.valueOf(i), si.id, 0);

      i++;
    }

    return 0;
  }

  /**
   * Tip ids are strings, so setString is used, under the tutN keys.
   */
  public final int saveProfileTutorial(c_TRCMFile file) {
    int i = 1;
    file.setFloat("profile::tutorial::i", lekcjeTutoriala.count(), 0);
    for (c_Enumerator16 t = lekcjeTutoriala.p_ObjectEnumerator(); t.hasNext();) {
      Tip tip = t.nextObject();
      file.setString("profile::tutorial::tut" + String.valueOf(i), tip.m_id, 0);

      i++;
    }

    return 0;
  }

  public final int saveProfileAwards(c_TRCMFile file) {
    int i = 1;
    file.setFloat("profile::awards::i", awards.count(), 0);
    for (c_Enumerator28 t = awards.p_ObjectEnumerator(); t.hasNext();) {
      TAward aw = t.nextObject();
      file.setFloat("profile::awards::aw" + String.valueOf(i), aw.m_id, 0);

      i++;
    }

    return 0;
  }

  public final int saveProfileStageCards(c_TRCMFile file) {
    int i = 1;
    file.setFloat("profile::stageCards::i", stageCards.count(), 0);
    for (CardEnumerator t = stageCards.objectEnumerator(); t.hasNext();) {
      c_TCardData c = t.nextObject();
      file.setFloat("profile::stageCards::c" + String.valueOf(i), c.id, 0);

      i++;
    }

    return 0;
  }

  /**
   * Same layout as saveProfileDatas, but for packStages and under "packstages" keys.
   */
  public final int saveProfilePackDatas(c_TRCMFile file) {
    int i = 1;
    file.setFloat("profile::packStages::i", packStages.count(), 0);
    for (StageDataEnumerator t = packStages.objectEnumerator(); t.hasNext();) {
      c_TStageData sd = t.nextObject();

      file.setFloat("profile::packstages::stage" + String.valueOf(i) + "::id", sd.id, 0);
      file.setFloat("profile::packstages::stage" + String.valueOf(i) + "::passed", sd.passed, 0);
      file.setFloat("profile::packstages::stage" + String.valueOf(i) + "::longestDrive", sd.longestDrive, 0);
      file.setFloat("profile::packstages::stage" + String.valueOf(i) + "::highestMultiplier", sd.highestMultiplier, 0);
      file.setFloat("profile::packstages::stage" + String.valueOf(i) + "::scores", sd.scores, 0);
      file.setFloat("profile::packstages::stage" + String.valueOf(i) + "::win", sd.win, 0);

      int n = 1;
      file.setFloat("profile::packstages::stage" + String.valueOf(i) + "::levels::i", sd.levels.count(), 0);
      for (LevelDataEnumerator t2 = sd.levels.objectEnumerator(); t2.hasNext();) {
        c_TLevelData ld = t2.nextObject();

        file.setFloat("Profile::packstages::stage" + String.valueOf(i) + "::levels::level" + String.valueOf(n), ld.id, 0);

        file.setFloat("Profile::packstages::stage" + String.valueOf(i) + "::levels::level" + String.valueOf(n), ld.passed, 1);

        file.setFloat("Profile::packstages::stage" + String.valueOf(i) + "::levels::level" + String.valueOf(n), ld.cardsLeft, 2);

        file.setFloat("Profile::packstages::stage" + String.valueOf(i) + "::levels::level" + String.valueOf(n), ld.multiplier, 3);

        file.setFloat("Profile::packstages::stage" + String.valueOf(i) + "::levels::level" + String.valueOf(n), ld.longestDrive, 4);

        file.setFloat("Profile::packstages::stage" + String.valueOf(i) + "::levels::level" + String.valueOf(n), ld.scores, 5);

        n++;
      }

      i++;
    }

    return 0;
  }

  /**
   * Builds a fresh file, runs every save section in a fixed order, then writes the tutorial tips a
   * second time under Profile::tutorial::tips and tipN keys, next to the tutN keys from
   * saveProfileTutorial.
   */
  public final String save2() {
    c_TRCMFile file = new c_TRCMFile().m_TRCMFile_new();

    saveProfileStandards(file);
    saveProfileStats(file);
    saveProfileDatas(file);
    saveProfileSwords(file);
    saveProfileMagicCards(file);
    saveProfileItems(file);
    saveProfileTutorial(file);
    saveProfileAwards(file);
    saveProfileStageCards(file);
    saveProfilePackDatas(file);

    int i = 1;
    file.setFloat("Profile::tutorial::tips", lekcjeTutoriala.count(), 0);
    file.setFloat("profile::sequelClicked", sequelClicked, 0);
    for (c_Enumerator16 t = lekcjeTutoriala.p_ObjectEnumerator(); t.hasNext();) {
      Tip tip = t.nextObject();
      file.setString("profile::tutorial::tip" + String.valueOf(i), tip.m_id, 0);

      i++;
    }

    // The whole profile is returned as one string; nothing is written to storage here.
    return file.p_getMyFileString();
  }

  /**
   * Removes every quest stage record whose id matches.
   */
  public final int eraseStageData(int id) {
    for (StageDataEnumerator t = stages.objectEnumerator(); t.hasNext();) {
      c_TStageData std = t.nextObject();
      if (std.id == id) {
        stages.remove(std);
      }
    }
    return 0;
  }

  public final Profile init() {
    return this;
  }

  /**
   * Reorders swords by ascending card seqN with the same selection sort as sortSwordsTemporary,
   * moving each sword into a new list that then replaces swords.
   */
  public final int sortSwords() {
    SwordList sortL = new SwordList().init();

    if (swords.count() != 0) {
      do {
        int lowest = 100;
        Sword swLowest = null;
        for (SwordEnumerator t = swords.objectEnumerator(); t.hasNext();) {
          Sword sw = t.nextObject();
          if (sw.swordData.cardData.seqN < lowest) {
            lowest = sw.swordData.cardData.seqN;
            swLowest = sw;
          }
        }
        swords.remove(swLowest);
        sortL.addLast(swLowest);
      }while (swords.count() != 0);

      swords = sortL;
    }
    return 0;
  }

  /**
   * Sorts the swords, then gives each one its fan angle, startRot plus addRot times its index.
   * Setting rot as well as the target dRot and calling update places the swords at once, where
   * countSwordsPosition sets only the target.
   */
  public final int countSwordsPosition2() {
    float strot = Sword.startRot;
    sortSwords();
    for (SwordEnumerator t = swords.objectEnumerator(); t.hasNext();) {
      Sword sw = t.nextObject();
      sw.dRot = strot;
      sw.rot = strot;
      strot += Sword.addRot;

      sw.update();
    }

    return 0;
  }

  /**
   * Moves a card from waiting to owned, clears its not-found flag and counts it in
   * foundMagicCardsN for the current level.
   */
  public final int addMagicCard(c_TCardData cd) {
    // Removing while enumerating relies on c_List10 tolerating removal during iteration.
    for (CardEnumerator t = awaitingMagicCards.objectEnumerator(); t.hasNext();) {
      c_TCardData c = t.nextObject();
      if (c.id == cd.id) {
        awaitingMagicCards.remove(c);
      }
    }
    cd.m_notFound = false;
    magicCards.addLast(cd);
    foundMagicCardsN += 1;

    return 0;
  }

  /**
   * Queues a card unless a card with the same id is already waiting.
   */
  public final int addAwaitingMagicCard(c_TCardData cd) {
    for (CardEnumerator t = awaitingMagicCards.objectEnumerator(); t.hasNext();) {
      c_TCardData c = t.nextObject();
      if (c.id == cd.id) {
        return 0;
      }
    }
    awaitingMagicCards.addLast(cd);

    return 0;
  }

  /**
   * Counts recorded quest levels that ended with no cards left; pack records are not counted.
   * countPerfects instead returns the stored perfects field.
   */
  public final int countMyPerfects() {
    int c = 0;
    for (StageDataEnumerator t = stages.objectEnumerator(); t.hasNext();) {
      c_TStageData st = t.nextObject();
      for (LevelDataEnumerator t2 = st.levels.objectEnumerator(); t2.hasNext();) {
        c_TLevelData l = t2.nextObject();
        if (l.cardsLeft == 0) {
          c++;
        }
      }
    }
    return c;
  }

  /**
   * Returns 1 while a quest level is loaded, otherwise 2 if the quest was finished before,
   * otherwise 0.
   */
  public final int canResumeQuest() {
    if (questLevel != null) {
      return 1;
    }
    if (alreadyPlayed != 0) {
      return 2;
    }
    return 0;
  }

  public final c_TStageData getStageData(int id)
  {
    for (StageDataEnumerator t = stages.objectEnumerator(); t.hasNext();) {
      c_TStageData data = t.nextObject();

      if (data.id == id) {
        return data;
      }
    }
    return null;
  }

  /**
   * Returns 1 only for quest mode in the first three levels of stage 1 (or a lower stage).
   */
  public final int p_hintLevel() {
    if ((mode.compareTo("QUEST") == 0) && (stageId <= 1) && (levelId <= 3)) {
      return 1;
    }
    return 0;
  }

  public final int addResource(c_TResource res) {
    // Counted as a collected one is, into the level's score.
    res.p_addToProfile();
    return 0;
  }

  public final c_TStageData getPackStageData(int id) {
    for (StageDataEnumerator t = packStages.objectEnumerator(); t.hasNext();) {
      c_TStageData data = t.nextObject();

      if (data.id == id) {
        return data;
      }
    }
    return null;
  }

  /**
   * Records a pack level result by finding or creating the stage and level records. passed and
   * cardsLeft are set only when the level record is first created; scores, multiplier and
   * longestDrive are overwritten on every call, not kept as a best.
   */
  public final int updatePackLevelAndStage(int score)
  {
    lastPackStageId = packStageId;
    lastPackLevelId = packLevelId;

    c_TStageData stageData = getPackStageData(packStageId);
    if (stageData == null) {
      stageData = new c_TStageData().init();
      stageData.id = packStageId;
      packStages.addLast(stageData);
    }
    c_TLevelData levelData = stageData.getLevelData(packLevelId);
    if (levelData == null) {
      levelData = new c_TLevelData().init();
      levelData.id = packLevelId;
      levelData.passed = 1;
      levelData.cardsLeft = GameGlobals.g_mainGame.level.cards.count();
      stageData.levels.addLast(levelData);
    }

    levelData.scores = score;
    levelData.multiplier = GameGlobals.g_mainGame.level.driveMN;
    levelData.longestDrive = GameGlobals.g_mainGame.level.longestDrive;

    // Lifetime maxima: the highest multiplier comes from the current level, the highest single
    // score from this call, and the longest drive from this profile's longestDrive field rather
    // than the level's.
    if (GameGlobals.g_mainGame.level.driveMN > allHighestMultiplier) {
      allHighestMultiplier = GameGlobals.g_mainGame.level.driveMN;
    }
    if (score > allScores) {
      allScores = score;
    }
    if (longestDrive > allLongestDrive) {
      allLongestDrive = longestDrive;
    }

    // Runs after the level record is updated, so the stage's highest values include this result.
    stageData.findTheHighest();

    return 0;
  }

  /**
   * Quest counterpart of updatePackLevelAndStage, with the same record rules. The mode checks read
   * g_profileManager.m_profile, not this object's mode field.
   */
  public final int updateLevelAndStage(int score)
  {
    // Free play results are not recorded
    if (GameGlobals.g_profileManager.m_profile.mode.compareTo("FREE-PLAY") == 0) {
      return 0;
    }

    if (GameGlobals.g_profileManager.m_profile.mode.compareTo("PACK") == 0) {
      return updatePackLevelAndStage(score);
    }

    c_TStageData stageData = getStageData(stageId);
    if (stageData == null) {
      stageData = new c_TStageData().init();
      stageData.id = stageId;
      stages.addLast(stageData);
    }
    c_TLevelData levelData = stageData.getLevelData(levelId);
    if (levelData == null) {
      levelData = new c_TLevelData().init();
      levelData.id = levelId;
      levelData.passed = 1;
      levelData.cardsLeft = GameGlobals.g_mainGame.level.cards.count();
      stageData.levels.addLast(levelData);
    }

    levelData.scores = score;

    levelData.multiplier = GameGlobals.g_mainGame.level.driveMN;
    levelData.longestDrive = GameGlobals.g_mainGame.level.longestDrive;

    if (GameGlobals.g_mainGame.level.driveMN > allHighestMultiplier) {
      allHighestMultiplier = GameGlobals.g_mainGame.level.driveMN;
    }
    if (score > allScores) {
      allScores = score;
    }
    if (longestDrive > allLongestDrive) {
      allLongestDrive = longestDrive;
    }

    stageData.findTheHighest();

    return 0;
  }

  /**
   * Sorts the swords and sets only each sword's target angle dRot, leaving rot and update to the
   * sword's own animation.
   */
  public final int countSwordsPosition() {
    float strot = Sword.startRot;
    sortSwords();
    for (SwordEnumerator t = swords.objectEnumerator(); t.hasNext();) {
      Sword sw = t.nextObject();
      sw.dRot = strot;
      strot += Sword.addRot;
    }

    return 0;
  }

  /**
   * The MAX-MULTI-7 shop item raises the multiplier cap from 5 to 7.
   */
  public final float getMaxDriveMultiplier() {
    if (getMyItem("MAX-MULTI-7") != 0) {
      return 7.0F;
    }

    return 5.0F;
  }

  /**
   * Matches by object identity and returns the sword's point on an ellipse around startOX/startOY,
   * with radii odlW + 130 and odlH + 130, at dRot degrees. At dRot 0 this is x = startOX + odlW +
   * 130, y = startOY. Returns null for a sword this profile doesn't own.
   */
  public final Dimensions getSwordDim(Sword s) {
    for (SwordEnumerator t = swords.objectEnumerator(); t.hasNext();) {
      Sword sw = t.nextObject();
      if (sw == s) {
        float xx = Sword.startOX + (float)Math.cos(sw.dRot * bb_std_lang.D2R) * (Sword.odlW + 130.0F);
        float yy = Sword.startOY + (float)Math.sin(sw.dRot * bb_std_lang.D2R) * (Sword.odlH + 130.0F);

        return GuiHelpers.createDim((int)xx, (int)yy, (int)sw.dRot, 0);
      }
    }
    return null;
  }

  /**
   * Replaces both card lists so that every global magic card is owned and none are waiting;
   * foundMagicCardsN and the cards' m_notFound flags stay as they were.
   */
  public final int giveAllMagicCards() {
    magicCards = new c_List10().m_List_new();
    awaitingMagicCards = new c_List10().m_List_new();
    for (CardEnumerator t = CardManager.magicCardsList.objectEnumerator(); t.hasNext();) {
      c_TCardData cd = t.nextObject();
      magicCards.addLast(cd);
    }
    return 0;
  }

  /**
   * Returns the record for the current stage from packStages or stages, based on mode, or null if
   * that stage has no record yet.
   */
  public final c_TStageData getActStage() {
    if (mode.compareTo("PACK") == 0) {
      for (StageDataEnumerator t = packStages.objectEnumerator(); t.hasNext();) {
        c_TStageData std = t.nextObject();
        if (std.id == packStageId) {
          return std;
        }
      }
    }
    else
    {
      for (StageDataEnumerator t2 = stages.objectEnumerator(); t2.hasNext();) {
        c_TStageData std2 = t2.nextObject();
        if (std2.id == stageId) {
          return std2;
        }
      }
    }
    return null;
  }

  public final int getActStageScores() {
    c_TStageData sd = getActStage();
    if (sd == null) {
      return 0;
    }
    return sd.scores;
  }

  public final int countPerfects() {
    return perfects;
  }

  /**
   * Spending through odejmijKase takes from wonScore first, so this total drops by the full amount
   * either way.
   */
  public final int getTotalScore() {
    return boughtScore + wonScore;
  }

  /**
   * Matches the numeric id, where getMyItem matches the pwrId string without regard to case.
   */
  public final c_TShopItem getMyItem2(int pwrId) {
    for (ShopItemEnumerator t = items.objectEnumerator(); t.hasNext();) {
      c_TShopItem item = t.nextObject();
      if (item.id == pwrId) {
        return item;
      }
    }
    return null;
  }

  public final Sword getMySwordBySeqN(int seqN) {
    for (SwordEnumerator t = swords.objectEnumerator(); t.hasNext();) {
      Sword sword = t.nextObject();

      if (sword.swordData.cardData.seqN == seqN) {
        return sword;
      }
    }
    return null;
  }

  /**
   * Lists SwordData for every seqN from 2 to 14 without an owned sword. Owning seqN 2 and 14 gives
   * 11 entries, for 3 through 13.
   */
  public final c_List19 getPotencialWildCards() {
    c_List19 l = new c_List19().m_List_new();
    for (int seqN = 2; seqN <= 14; seqN++) {
      Sword s = getMySwordBySeqN(seqN);
      if (s == null) {
        SwordData sd = bb_T_Sword.g_getSwordDataBySeqN(seqN);

        l.addLast(sd);
      }
    }
    return l;
  }

  /**
   * Takes w from wonScore and moves any shortfall onto boughtScore. With won 30, bought 100 and w
   * 50: won goes to -20, then bought becomes 80 and won 0.
   */
  public final int odejmijKase(int w) {
    wonScore -= w;
    if (wonScore < 0) {
      boughtScore += wonScore;
      wonScore = 0;
    }
    return 0;
  }

  /**
   * Compares awards by m_id, so a different TAward object with the same id counts as owned.
   */
  public final int haveAward(TAward aw) {
    for (c_Enumerator28 t = awards.p_ObjectEnumerator(); t.hasNext();) {
      TAward awr = t.nextObject();

      if (awr.m_id == aw.m_id) {
        return 1;
      }
    }
    return 0;
  }
}
