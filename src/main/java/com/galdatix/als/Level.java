/*
 * Holds one card table: the placed cards, the draw deck, the spot cards, the resources and the
 * column cards, all loaded from a key/value RCM file and written back in the same keys. load and
 * load2 read every section, then init applies the random setup and computes covers and deck
 * layout, then initColumns picks the column cards and initResources hands them resources; that
 * order matters because each step reads what the previous one built. The static TCard.pomWaterX is
 * shared state: it is loaded, saved and computed here and drives which cards get utrudnienie3.
 * save produces the string load2 accepts.
 */
package com.galdatix.als;

import static java.lang.String.valueOf;
import static com.galdatix.als.bb_basics.g_createRCMFile;
import static com.galdatix.als.bb_basics.g_loadRCMFile;
import static com.galdatix.als.bb_basics.g_loadRCMFileFromString;
import static com.galdatix.als.CardManager.collideCards;
import static com.galdatix.als.CardManager.createSimpleCountDeck;
import static com.galdatix.als.CardManager.getCardDataById;
import static com.galdatix.als.bb_functions.calcRange2;
import static com.galdatix.als.bb_functions.g_MilliSecs;
import static com.galdatix.als.bb_functions.g_Rand;
import static com.galdatix.als.GuiHelpers.createSimpleDim;
import static com.galdatix.als.bb_realMillisecs.g_RealMillisecs;
import static com.galdatix.als.bb_T_Resource.g_createResource;
import static com.galdatix.als.bb_T_Resource.g_getResourceDataById;
import static com.galdatix.als.bb_T_Resource.g_resourceList;

class Level
{
	/**
	 * Placed cards in table order; getCardByIndex, initColumns and the save keys all depend on
	 * this order.
	 */
	c_List7 cards = new c_List7().m_List_new();
	int numerRewersu; 
	float m_score;
	int backgroundId;
	int soundId;
	int m_driveN;
	float driveMN;
	int allCardsCount;
	int allColumns;
	int newRecord;
	int longestDrive;

	/**
	 * loadLevelStandards overwrites these with 460 and 685; countDeckHolder and both p_Count_
	 * methods derive the deck layout from them.
	 */
	float deckX = 512.f, deckY = 705.f;
	/**
	 * Card data of the draw deck; shuffleDeck drops null entries while rebuilding it.
	 */
	c_List10 m_deck = new c_List10().m_List_new();

	/**
	 * Set to 1 by loadLevelCards when any card has a nonzero m_utrudnienie1 or m_utrudnienie2;
	 * nothing in this class resets them to 0.
	 */
	int /* bool */ jestRocks, jestIce;
	
	int /* bool */ utrudnienie1Odblokowane;
	int /* bool */ utrudnienie2Odblokowane;

	c_List11 resources = new c_List11().m_List_new();

	c_List10 m_spot = new c_List10().m_List_new();

	c_TBackground background = null; 

	int swordsN;
	int /* bool */ waterPom;
	
	c_List7 columns = new c_List7().m_List_new();
	
	
	c_List11 m_waitingRes = new c_List11().m_List_new();

	/**
	 * Written by countDeckHolder from the deck holder size, so they are only valid after init.
	 */
	float deckSpotX, deckSpotY;
	float m_deckHolderX, m_deckHolderY;
	
	int /* bool */ jestWildCards;
	int /* bool */ m_jestMagic;


	/**
	 * Puts the largest x of any card with nonzero m_utrudnienie2 into TCard.pomWaterX, then sets
	 * utrudnienie3 on every flag-free card further right. Example: such cards at x 300 and 700
	 * give 700, so a plain card at 800 gets utrudnienie3 and one at 650 does not. Existing
	 * utrudnienie3 values are never cleared.
	 */
	public int checkWaterX()
	{
		TCard.pomWaterX = 0.f;
		
		for( TCard card : cards )
		{
			if( card.m_x > TCard.pomWaterX )
			{
				if( card.m_utrudnienie2 != 0 ) TCard.pomWaterX = card.m_x;
			}
		}
		
		// No qualifying card (or all at x 0 or less) leaves 0, which becomes 1500, so only cards
		// right of 1500 are marked.
		if( TCard.pomWaterX == 0.f ) TCard.pomWaterX = 1500.f;
		
		for( TCard card : cards )
		{
			if( card.m_x > TCard.pomWaterX  )
			if( card.m_utrudnienie1 == 0 && card.m_utrudnienie2 == 0 )
			card.utrudnienie3 = 1;
		}
		
		return 0;
	}

	public Level init()
	{
		
		return this;
	}


	/**
	 * Each value is read at index 0 as a float and cast where the field is an int. The saved
	 * deckDim key is not read back; the deck position is always reset to fixed values.
	 */
	public int loadLevelStandards(c_TRCMFile lev1)
	{
		numerRewersu = (int)lev1.getFloat("level::data::numerRewersu",0,0);
		m_score = lev1.getFloat("level::data::score",0,0);
		backgroundId = (int)lev1.getFloat("level::data::background",0,0);
		soundId = (int)lev1.getFloat("level::data::soundId",0,0);
		m_driveN = (int)lev1.getFloat("level::data::driveN",0,0);
		driveMN = lev1.getFloat("level::data::driveMN",0,0);
		allCardsCount = (int)lev1.getFloat("level::data::allCardsCount",0,0);
		allColumns = (int)lev1.getFloat("level::data::allColumnsCount",0,0);
		newRecord = (int)lev1.getFloat("level::data::newRecord",0,0);
		longestDrive = (int)lev1.getFloat("level::data::longestDrive",0,0);
		TCard.pomWaterX = lev1.getFloat("level::data::pomWaterX",0,0);
		
		// Keeps driveMN at least 1, so a stored 0 or 0.5 becomes 1.
		if( driveMN < 1 ) driveMN = 1;
		
		deckX = 460.f;
		deckY = 685.f;

		return 0;
	}

	/**
	 * Keys run deckCard1 to deckCardN, N being level::deck::i, the same 1-based numbering
	 * saveLevelDeck writes.
	 */
	public int loadLevelDeck(c_TRCMFile lev1)
	{
		m_deck = new c_List10().m_List_new();

		for(int i = 1 ; i <= (int)lev1.getFloat("level::deck::i",0,0) ; i++ )
		{
			m_deck.addLast( getCardDataById((int)lev1.getFloat("level::deck::deckCard"+
										valueOf(i),0,0)));
		}

		return 0;
	}

	/**
	 * Replaces the card list; dim index 0 is x and index 1 is y, matching saveLevelCards.
	 */
	public int loadLevelCards(c_TRCMFile lev1)
	{
		cards = new c_List7().m_List_new();

		for(int i = 1 ; i <= (int)lev1.getFloat("level::cards::i",0,0) ; i++ )
		{
			TCard card = new TCard().m_TCard_new();

			int cdID = (int)lev1.getFloat("level::cards::card"+valueOf(i)+"::id",0,0);
			
			card.m_cd = getCardDataById(cdID);
			card.m_x = lev1.getFloat("level::cards::card"+valueOf(i)+"::dim",0,0);
			card.m_y = lev1.getFloat("level::cards::card"+valueOf(i)+"::dim",1,0);
			card.m_forceSide = (int)lev1.getFloat("level::cards::card"+valueOf(i)+"::forceSide",0,0);

			card.m_utrudnienie1 = (int)lev1.getFloat("level::cards::card"+valueOf(i)+"::utrudnienie1",0,0);
			card.m_utrudnienie2 = (int)lev1.getFloat("level::cards::card"+valueOf(i)+"::utrudnienie2",0,0);
			card.utrudnienie3 = (int)lev1.getFloat("level::cards::card"+valueOf(i)+"::utrudnienie3",0,0);
			
			if( card.m_utrudnienie1 != 0 ) jestRocks = 1;
			if( card.m_utrudnienie2 != 0 ) jestIce = 1;

			// Uses the field loaded by loadLevelStandards, so that loader has to run first.
			card.m_numerRewersu = numerRewersu;
			card.m_myLevel = this;

			cards.addLast(card);
		}

		return 0;
	}

	public int loadLevelOdblokowania(c_TRCMFile lev1)
	{
		utrudnienie1Odblokowane = (int)lev1.getFloat("level::specs::utrudnienie1",0,0);
		utrudnienie2Odblokowane = (int)lev1.getFloat("level::specs::utrudnienie2",0,0);

		return 0;
	}

	/**
	 * Each entry is a resource data id plus an amount, created at position 0,0; initResources
	 * later assigns them to columns in this order.
	 */
	public int loadLevelResources(c_TRCMFile lev1)
	{
		resources = new c_List11().m_List_new();

		for(int i = 1 ; i <= (int)lev1.getFloat("level::resources::i",0,0) ; i++ )
		{
			c_TResourceData rd = g_getResourceDataById( (int)lev1.getFloat( "level::resources::res" + valueOf(i) + "::id",0,0 ) );
			int am = (int)lev1.getFloat( "level::resources::res" + valueOf(i) + "::ammount",0,0);

			resources.addLast(g_createResource(rd,am,0,0));
		}

		return 0;
	}


	public int loadLevelSpot(c_TRCMFile lev1)
	{
		m_spot = new c_List10().m_List_new();

		for(int i = 1 ; i <= (int)lev1.getFloat("level::spot::i",0,0)  ; i++ )
		{
			c_TCardData cd = getCardDataById((int)lev1.getFloat("level::spot::spotCard"+valueOf(i),0,0));
			m_spot.addLast(cd);
		}

		return 0;
	}

	/**
	 * Walks the list with a 0-based counter; any index below 0 or at least count() returns null.
	 */
	public TCard getCardByIndex(int ind)
	{
		int n = 0;

		for( TCard cc : cards )
		{
			if( n == ind )
			{
				return cc;
			}

			n++;
		}

		return null;
	}


	/**
	 * Tries count()*2 random swaps of card data between two positions, so 10 cards give 20
	 * attempts; positions and obstacle flags stay with the TCard objects. g_Rand(1, count) minus 1
	 * yields a 0-based index. A swap is skipped when either card has data id 104 or 105, so those
	 * cards keep their data.
	 */
	public int shuffleCards()
	{
		for( int i = 1 ; i <= cards.count() * 2 ; i++ )
		{
			TCard cm1 = getCardByIndex( g_Rand(1, cards.count() ) - 1 );
			TCard cm2 = getCardByIndex( g_Rand(1, cards.count() )  - 1);
			c_TCardData cdm = cm1.m_cd;

			if( cm1.m_cd.id != 104 )
			if( cm2.m_cd.id != 104 )
			if( cm1.m_cd.id != 105 )
			if( cm2.m_cd.id != 105 )
			{
				cm1.m_cd = cm2.m_cd;
				cm2.m_cd = cdm;
			}
		}


		return 0;
	}

	/**
	 * Matches on seqN only, so two cards with different ids but the same seqN count as the same
	 * card.
	 */
	public int listHaveThatCard(c_List7 ll , TCard card )
	{
		for( TCard doc : ll )
		{
			if(doc.m_cd.seqN == card.m_cd.seqN ) return 1;
		}

		return 0;
	}


	/**
	 * Eligible cards have id below 100, seqN 2 to 14, no utrudnienie flags, and a seqN the profile
	 * has no sword for; only the first card of each seqN in table order is kept.
	 */
	public c_List7 getAllAvailableForSwordsCardsList()
	{
		c_List7 ll = new c_List7().m_List_new();
		for( TCard cc : cards )
		{
			if( cc.m_cd.id < 100  )
			if( cc.m_cd.seqN >= 2  )
			if( cc.m_cd.seqN <= 14  )
			if( cc.m_utrudnienie1 == 0  )
			if( cc.m_utrudnienie2 == 0  )
			if( cc.utrudnienie3 == 0  )
			if( GameGlobals.g_profileManager.m_profile.haveSwordBySeq( cc.m_cd.seqN ) == 0 )
			if( listHaveThatCard(ll, cc) == 0 )
			ll.addLast( cc );
		}

		return ll;
	}

	/**
	 * Does nothing on stage 1 below level 2; otherwise swordsN is reset and, when g_Rand(0,10)
	 * returns 3 or less, no sword is placed. Each pick is removed from the candidate list, so one
	 * card cannot be converted twice.
	 */
	public int shuffleSwords()    
	{
		if(GameGlobals.g_profileManager.m_profile.stageId == 1 && GameGlobals.g_profileManager.m_profile.levelId < 2 ) return 0;
		
		swordsN = 0;
		
		if( g_Rand(0,10) <= 3 ) return 0;
		
		int ile = 1;
		
		if( ile == 2 )
		{
			if(g_Rand(0,1) != 0 ) ile = 1;
		}
		
		if( GameGlobals.g_profileManager.m_profile.stageId == 1 )
		if( GameGlobals.g_profileManager.m_profile.levelId == 2 )
		{
			ile = 1;
		}
		
		// Shadows the cards field; converting the candidates still changes the table because they
		// are the same TCard objects.
		c_List7 cards = getAllAvailableForSwordsCardsList();
		
		for( int i = 1 ; i <= ile ; i++ )
		{
			int rr = g_Rand(1,cards.count());
			int rrn = 1;
			
			for( TCard cc : cards )
			{
				if( rrn == rr )
				{
					cards.remove(cc);
					cc.p_changeToSword();
					
					swordsN++;
					break;
				}
				
				rrn++;
			}
		}
		
		return 0;
	}

	public int shuffleDeckSwords()
	{
		if( swordsN < 2 );

		return 0;
	}

	/**
	 * With specCards nonzero, moves a random element of the non-null copy to the end of the new
	 * list until the copy is empty, giving a random permutation that replaces m_deck.
	 */
	public int shuffleDeck( int /* bool */ specCards )
	{
		c_List10 old = new c_List10().m_List_new();

		c_List10 no = new c_List10().m_List_new();

		for( c_TCardData cd : m_deck )
		{
			if( cd  != null)
			{
				old.addLast(cd);
			}
		}

		if(specCards != 0)
		{
			while(true)
			{
				int r =   g_Rand(1,old.count() );
				int ile = 1;

				// r is drawn before this check, but no pick happens on an empty list.
				if( old.count() == 0 ) break;

				for( c_TCardData cd : old )
				{
					if( old.count() <= 0 ) break;

					if( r == ile )
					{
						no.addLast(cd);
						old.remove3(cd);
						break;
					}

					ile++;
				}

				if( old.count() == 0 ) break;

			}
		}

		m_deck = no;

		return 0;
	}


	/**
	 * Also caches the result in waterPom; returns at the first card with nonzero m_utrudnienie2.
	 */
	public int checkWaterExist()
	{
		
		for( TCard cc : cards )
		{
			if( cc.m_utrudnienie2 != 0 ) { waterPom = 1 ; return 1; }
		}
		
		waterPom = 0;
		return 0;
	}


	/**
	 * Cards with no utrudnienie flag and data that is not a special card.
	 */
	public c_List7 getAvailableForFORCECards()
	{
		c_List7 temp = new c_List7().m_List_new();

		for( TCard cc : cards )
		{
			if( cc.m_utrudnienie1 == 0 )
			if( cc.m_utrudnienie2 == 0 )
			if( cc.utrudnienie3 == 0 )
			if( cc.m_cd.p_isSpecCard() == false )
			{	temp.addLast(cc); }
		}

		return temp;

	}

	/**
	 * Shallow copy: the same TCard objects, so removing from the copy leaves the source list
	 * intact.
	 */
	public c_List7 copyCardsList(c_List7 ll)
	{
		c_List7 bk =  new c_List7().m_List_new();

		for( TCard mm : ll )
		{
			bk.addLast(mm);
		}

		return bk;
	}

	/**
	 * Draws without replacement; when ile exceeds the list size the result is shorter (asking 3 of
	 * 2 gives 2), and ile of 0 or less gives an empty list.
	 */
	public c_List7 getRandomCardsFromList(int ile,c_List7 ll)
	{
		c_List7 bk = copyCardsList(ll);
		c_List7 newC = new c_List7().m_List_new();
		g_MilliSecs();

		while(newC.count() < ile)
		{
			int ss = 1;
			int r = g_Rand(1, bk.count() );

			for( TCard cc : bk )
			{
				if( ss == r  )
				{
					newC.addLast(cc);

					bk.remove(cc);
					break;
				}

				ss++;
			}

			if( newC.count() == ile ) break;
			if( bk.count() == 0 ) break;
		}

		return newC;
	}

	/**
	 * Runs checkWaterX first so utrudnienie3 is current before candidates are filtered. The count
	 * is taken from the whole table and truncated: 40 cards with ff 0.2 give 8, or every candidate
	 * if fewer exist.
	 */
	public int forceSide( float ff )
	{
		if( checkWaterExist() != 0 ) checkWaterX();

		c_List7 ll = getAvailableForFORCECards();

		int ile = (int)(cards.count() * ff);

		c_List7 list = getRandomCardsFromList(ile, ll);

		for( TCard sel : list )
		{
			sel.m_forceSide = 1;
		}

		return 0;
	}

	public int addListToDeck(c_List10 ll)
	{
		for( c_TCardData cd : ll )
		{
			m_deck.addLast(cd);
		}

		return 0;
	}

	/**
	 * Swaps in the profile's magic card found under the card's id plus 300, where one exists.
	 */
	public int checkFoundMagicCards()
	{
		for( TCard cc : cards  )
		{
			c_TCardData found = GameGlobals.g_profileManager.m_profile.getMagicCard( cc.m_cd.id + 300 );

			if( found != null )
			{
				cc.m_cd = found;
			}
		}

		return 0;
	}

	/**
	 * Same filter as the sword list, without the profile sword check and the utrudnienie3 check.
	 */
	public c_List7 getAllAvailableForMagicCardsList()
	{
		c_List7 ll = new c_List7().m_List_new();
		for( TCard cc : cards )
		{
			if( cc.m_cd.id < 100  )
			if( cc.m_cd.seqN >= 2  )
			if( cc.m_cd.seqN <= 14  )
			if( cc.m_utrudnienie1 == 0  )
			if( cc.m_utrudnienie2 == 0  )
			if( listHaveThatCard(ll, cc) == 0 )
			ll.addLast( cc );
		}

		return ll;
	}


	/**
	 * Replaces the data of one randomly picked eligible card.
	 */
	public int addMagicCard(c_TCardData cd)
	{
		c_List7 ll = getAllAvailableForMagicCardsList();
		int r = g_Rand(1, ll.count() );
		
		int i = 1;
		for( TCard oo : ll )
		{
			if( i == r )
			{
				oo.m_cd = cd;
				break;
			}
			
			i++;
		}
		
		return 0;
	}
	
	public int countMagicCards()
	{
		int ret = 0;
		for( TCard oo : cards )
		{
			if( oo.m_cd.p_isMagic() ) ret++;
		}
		
		return ret;
	}
	
	/**
	 * Runs only in QUEST mode and when the profile's magicCards count is not 52. Adds random magic
	 * cards until the table holds at least m_ile of them, then adds every awaiting card.
	 */
	public int checkMagicCards()
	{
		if( GameGlobals.g_profileManager.m_profile.mode.compareTo("QUEST") != 0 ) return 0;
		if( GameGlobals.g_profileManager.m_profile.magicCards.count() == 52 ) return 0;
		

		checkFoundMagicCards(); // sprawdz, czy juz pasuje jakas z nich

		// SPAWNDUJ brakujace
		int n = GameGlobals.g_profileManager.m_profile.countLevelN();

		int ile = 0;
		c_TLevelMagic lm = GameGlobals.g_levelManager.getMagicData(n);
		
		if(lm != null) ile = lm.m_ile;
		
		if( ile != 0 )
		{
			int jest;
			int ilosc = 0;
		
			while( true )
			{
				// losuj karte w profilu
				c_TCardData cd = GameGlobals.g_profileManager.m_profile.getAvailableRandomMagicCard();
				
				if(cd == null ){
					bb_std_lang.print("NO CD");
					break;
				}

				// dowloz do stolu
				addMagicCard(cd);

				// sprawdz, ile bedzie koncowek ME
				jest = countMagicCards();

				ilosc++;

				// ilosc is checked after incrementing, so at most 101 cards are added here.
				if( jest  >= ile ) break;
				if( ilosc > 100 ) break;
			}
		}

		for( c_TCardData cd : GameGlobals.g_profileManager.m_profile.awaitingMagicCards )
		{
			addMagicCard(cd);
		}	

		return 0;
	}



	
	/**
	 * With no water card, checkWaterX sets pomWaterX to 1500, so only cards right of that get
	 * utrudnienie3 before each card's cover check against the whole list.
	 */
	public void p_CHECK_Cover(boolean all)
	{
		if( cards.count() == 0 ) return;

		if( checkWaterExist() == 0 ) checkWaterX();

		for( TCard cc : cards )
		{
			cc.p_CHECK_Cover2( cards , all);
		}
	}


	/**
	 * The holder's top-left corner is the deck point minus half the guiDeckHolder[1] size.
	 * Example: width 300, height 100, deck at 460,685 give holder 310,635 and spot 528,695.
	 */
	public int countDeckHolder()
	{
		float ww = GameGlobals.g_mainGame.guiDeckHolder[1].width;
		float hh = GameGlobals.g_mainGame.guiDeckHolder[1].height;

		float dX = deckX - ww / 2.f;
		float dY = deckY - hh / 2.f;

		deckSpotX = GameGlobals.g_mainGame.guiDeckHolder[1].width - 82 + dX;
		deckSpotY = deckY + 10;
		
		m_deckHolderX = dX;
		m_deckHolderY = dY;
		
		return 0;
	}

	/**
	 * Background id 0 falls back to 1. A card with data id 105 clears utrudnienie1Odblokowane. All
	 * random changes happen only when initMValues is nonzero; covers, the deck layout, the
	 * wild-card flag and the water line are computed in every case.
	 */
	public int init(int initMValues, int countMagic, int initSwords)
	{
		if(backgroundId == 0) backgroundId = 1;


		background = bb_T_Background.g_getBackground(backgroundId);

		if (background != null) background.p_loadMe();

		boolean specUtrudnienieOd = false;

		for( TCard cc : cards )
		{
			if( cc.m_cd.id == 105) utrudnienie1Odblokowane = 0;
			if( cc.m_utrudnienie2 != 0  || cc.utrudnienie3 != 0)
			specUtrudnienieOd = true;
		}
		
		if( specUtrudnienieOd )
		if( TCard.pomWaterX == 0.f )
		{
			checkWaterX();
		}
		
		if(initMValues != 0)
		{
			shuffleCards();
			
			if( initSwords != 0 )
			{
				shuffleSwords();
				
				shuffleDeckSwords();
			}

			// Five full permutations of the deck in a row.
			for ( int nn = 1 ; nn <= 5 ; nn++ )
				shuffleDeck(/* bool */ 1);

			// The three item checks exclude each other: only ODKRYCIE-10 forces 0.1, only
			// ODKRYCIE-20 forces 0.2, both force 0.3.
			if( GameGlobals.g_profileManager.m_profile.getMyItem("ODKRYCIE-10") != 0  )
			if( GameGlobals.g_profileManager.m_profile.getMyItem("ODKRYCIE-20") == 0  )
			forceSide(0.1f);

			if( GameGlobals.g_profileManager.m_profile.getMyItem("ODKRYCIE-20") != 0  )
			if( GameGlobals.g_profileManager.m_profile.getMyItem("ODKRYCIE-10") == 0  )
			forceSide(0.2f);

			if( GameGlobals.g_profileManager.m_profile.getMyItem("ODKRYCIE-20") != 0  )
			if( GameGlobals.g_profileManager.m_profile.getMyItem("ODKRYCIE-10") != 0  )
			forceSide(0.3f);

			if( GameGlobals.g_profileManager.m_profile.getMyItem("DECK-CARDS") != 0  )
			{
				addListToDeck(createSimpleCountDeck(5));
			}

			if( countMagic != 0  )
			{
				checkMagicCards();
			}
		}
		
		// Only filled when the file gave 0, so a count saved earlier survives a reload.
		if( allCardsCount == 0 ) allCardsCount = cards.count();
		
		// p_CHECK_Cover runs after all data swaps, so covers reflect the final cards.
		p_CHECK_Cover(true);

		countDeckHolder();

		specUtrudnienieOd = false;
		
		for( TCard cc : cards )
		{
			if( cc.utrudnienie3 != 0 || cc.m_utrudnienie2 != 0)
			{
				specUtrudnienieOd = true;
			}
			
			if( cc.m_cd.id >= 200 )
			{
				// Any card with data id 200 or more sets the flag; it is never cleared here.
				jestWildCards = 1;
			}
		}
		
		if( specUtrudnienieOd )
		if( TCard.pomWaterX == 0.f )
		{
			checkWaterX();
		}
		
		return 0;
	}

	/**
	 * Returns 1 as soon as cm1 itself is reached, so only cards earlier in list order can
	 * disqualify it, by lying under 150 away and colliding with it. The first card always
	 * qualifies.
	 */
	public int checkCardColumn( TCard cm1 )
	{
		for( TCard cm : cards )
		{
			if( cm == cm1 ) return 1;
			// sprwadz zakres grubosci kolumny

			if( calcRange2( createSimpleDim((int)cm.m_x , (int)cm.m_y), createSimpleDim((int)cm1.m_x , (int)cm1.m_y )  ) < 150.f)
			if( collideCards( cm,  cm1 ) )
			{
				return 0;
			}
		}

		return 1;
	}


	public int initColumns()
	{
		columns = new c_List7().m_List_new();

		for ( TCard cm1 : cards )
		{
			if(checkCardColumn(cm1) != 0) columns.addLast(cm1);
		}

		return 0;
	}

	/**
	 * Resource i goes to column i in table order; columns beyond the loaded resources get random
	 * resource data with amount 10. Example: 4 columns and 2 loaded resources fill slots 2 and 3
	 * randomly.
	 */
	public int initResources()
	{
		// TERAZ PRZYPISZ ZASOBY DO PONIZSZYCH WIELKIC HKART

		c_TResource[] resTab = new c_TResource[columns.count()];

		int i = 0;
		for( c_TResource rr : resources  )
		{
			resTab[i] = rr;

			i++;
		}

		for( int r = 0 ; r <= bb_std_lang.length(resTab)-1 ; r++ )
		{
			if( resTab[r] == null )
			{
				resTab[r] = g_createResource(g_getResourceDataById(g_Rand(1, g_resourceList.count())) , 10, 0, 0);
			}
		}

		i = 0;
		for (TCard column : columns )
		{
			column.m_res = resTab[i];
			i++;
		}


		return 0;
	}


	/**
	 * Seeds the random generator from real time, so each load randomizes differently. Standards
	 * load before cards because cards copy numerRewersu; init must precede initColumns, which must
	 * precede initResources, since the resource array is sized by the column count.
	 */
	public int load(String filename,int modValues, int countMagic, int initSwords)
	{
		bb_random.g_Seed = g_RealMillisecs();

		c_TRCMFile lev1 = g_loadRCMFile(filename);

		loadLevelStandards(lev1);
		loadLevelDeck(lev1);

		loadLevelCards(lev1);
		loadLevelOdblokowania(lev1);

		loadLevelResources(lev1);

		loadLevelSpot(lev1);

		init(modValues, countMagic, initSwords);
		initColumns();
		initResources();

		if( allColumns == 0) allColumns = columns.count();

		return 0;
	}


//	STAN GRY ZAPISUJEMIE

	public int saveLevelStandards( c_TRCMFile lev2 )
	{
		lev2.setFloat( "level::data::deckDim", deckX, 0 );
		lev2.setFloat( "level::data::deckDim", deckY, 1 );


		lev2.setFloat( "level::data::numerRewersu" , numerRewersu, 0 );
		lev2.setFloat( "level::data::background" , backgroundId, 0 );
		lev2.setFloat( "level::data::score" , m_score, 0 );
		lev2.setFloat( "level::data::soundId" , soundId, 0 );

		lev2.setFloat( "level::data::driveN" , m_driveN, 0 );
		lev2.setFloat( "level::data::driveMN" , driveMN, 0 );
		lev2.setFloat( "level::data::allCardsCount" , allCardsCount, 0 );
		lev2.setFloat( "level::data::allColumnsCount" , allColumns, 0 );
		lev2.setFloat( "level::data::newRecord" , newRecord, 0 );
		// Restored by loadLevelStandards; a nonzero value makes init skip recomputing the water
		// line.
		lev2.setFloat( "level::data::pomWaterX" , TCard.pomWaterX, 0 );
		lev2.setFloat( "level::data::longestDrive" , longestDrive, 0 );

		return 0;
	}

	public int saveLevelOdblokowania( c_TRCMFile lev2 )
	{
		lev2.setFloat("level::specs::utrudnienie1",utrudnienie1Odblokowane,0);
		lev2.setFloat("level::specs::utrudnienie2",utrudnienie2Odblokowane,0);
		
		return 0;
	}
	
	/**
	 * Writes the count and then 1-based deckCard keys, the layout loadLevelDeck reads.
	 */
	public int saveLevelDeck( c_TRCMFile lev2 )
	{

		lev2.setFloat("level::deck::i",m_deck.count(),0);
		int i = 1;
		for( c_TCardData cd : m_deck )
		{
			lev2.setFloat("level::deck::deckCard"+valueOf(i),cd.id,0);
			i++;
		}

		return 0;
	}


	public int saveLevelCards( c_TRCMFile lev2 )
	{

		lev2.setFloat("level::cards::i" , cards.count(), 0);

		int i = 1;

		for( TCard cc : cards )
		{
			lev2.setFloat("level::cards::card"+valueOf(i)+"::id",cc.m_cd.id,0);
			lev2.setFloat("level::cards::card"+valueOf(i)+"::dim",cc.m_x,0);
			lev2.setFloat("level::cards::card"+valueOf(i)+"::forceSide",cc.m_forceSide,0);
			lev2.setFloat("level::cards::card"+valueOf(i)+"::dim",cc.m_y,1);
			lev2.setFloat("level::cards::card"+valueOf(i)+"::utrudnienie1", cc.m_utrudnienie1,0);
			lev2.setFloat("level::cards::card"+valueOf(i)+"::utrudnienie2", cc.m_utrudnienie2,0);
			lev2.setFloat("level::cards::card"+valueOf(i)+"::utrudnienie3", cc.utrudnienie3,0);

			i++;
		}

		return 0;
	}


	public int saveLevelResources( c_TRCMFile lev2 )
	{
		// The resources still lying under column cards, in the order of the cards, which is the
		// order load2's initColumns gives them back to the same columns.
		int i = 0;
		for( TCard cc : cards )
		{
			if( cc.m_res == null ) continue;
			i++;
			lev2.setFloat("level::resources::res"+valueOf(i)+"::id",cc.m_res.m_rd.m_id,0);
			lev2.setFloat("level::resources::res"+valueOf(i)+"::ammount",cc.m_res.m_ammount,0);
		}
		// The count written is the number of cards still holding a resource, and it goes in after
		// the loop.
		lev2.setFloat("level::resources::i",i,0);

		return 0;
	}

	public int saveLevelSpot( c_TRCMFile lev2 )
	{

		lev2.setFloat("level::spot::i" , m_spot.count(),0);
		int i = 1;

		for( c_TCardData cd : m_spot )
		{
			lev2.setFloat("level::spot::spotCard"+valueOf(i),cd.id,0);
			i++;
		}


		return 0;
	}

	/**
	 * Returns the whole file as a string in the form load2 parses.
	 */
	public String save()
	{
		c_TRCMFile lev2 = g_createRCMFile();

		saveLevelStandards(lev2);
		saveLevelOdblokowania(lev2);
		saveLevelDeck(lev2);
		saveLevelCards(lev2);
		saveLevelResources(lev2);
		saveLevelSpot(lev2);

		return lev2.p_getMyFileString();
	}

	/**
	 * Same sequence as load but parsing the string from save; passing 0 for modValues keeps the
	 * saved card data, because init then skips the random changes.
	 */
	public int load2(String str, int modValues, int countMagic, int initSwords)
	{
		bb_random.g_Seed = g_RealMillisecs();

		c_TRCMFile lev1 = g_loadRCMFileFromString(str);

		loadLevelStandards(lev1);
		loadLevelDeck(lev1);

		loadLevelCards(lev1);
		loadLevelOdblokowania(lev1);

		loadLevelResources(lev1);

		loadLevelSpot(lev1);

		init(modValues, countMagic, initSwords);
		initColumns();
		initResources();

		if( allColumns == 0) allColumns = columns.count();

		return 0;
	}


	/**
	 * Loads the image lazily on first use and draws only once it exists.
	 */
	public int drawBackGround()
	{
		if (background != null)
		{
			if( background.m_img == null) background.p_loadMe();

			if (background.m_img != null)
			{
				background.p_draw();
			}
		}

		return 0;
	}

	public Dimensions  p_Count_spotDim()
	{
		// x comes from deckSpotX but y from deckY.
		return createSimpleDim( (int)deckSpotX , (int)deckY );
	}

	/**
	 * Each deck card moves x right by a step that starts at 13 and shrinks by 0.8, floored at 0.
	 * Three cards give 13+12.2+11.4 = 36.6; from the eighteenth card on, the step is 0 and x stops
	 * moving.
	 */
	public Dimensions p_Count_firstDeckCardDim()
	{
		float pomDeck = 13;
		float dffX = m_deckHolderX + 85;
		float dffY = deckY;

		for(int i = 1 ; i <= m_deck.count() ; i++ )
		{
			dffX += pomDeck;
			pomDeck -= 0.8f;

			if(pomDeck < 0 ) pomDeck = 0;
		}

		return createSimpleDim( (int) dffX , (int)dffY  );
	}

	
	/**
	 * Passes each face-up sword card to the main game's p_pickSword.
	 */
	public int checkFrontSwords()
	{
		for( TCard cc : cards )
		{
			if ( cc.m_cd.p_isSword() && cc.m_odkryta )
			{
				GameGlobals.g_mainGame.p_pickSword(cc);
			}
		}
		
		return 0;
	}
	
	public int countLevelValue()
	{
		// Example: 5 columns and 40 cards give 50 + 120 = 170.
		return allColumns * 10 + allCardsCount * 3;
	}
	
}
