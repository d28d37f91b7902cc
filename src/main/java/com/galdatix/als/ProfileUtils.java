/*
 * Rebuilds a Profile from stored key/value text and finds that text in a list of tagged file
 * entries. loadProfileFromString picks the PROFILE, QUESTLEVEL and PACKLEVEL entries whose second
 * token matches the profile url, parses the first into an RCM file and passes it to loadProfile,
 * which runs the section loaders in a fixed order on one Profile. Repeated sections are stored as
 * a count key ending in "::i" plus 1-based numbered keys, and each loader rebuilds its list from
 * them. createSimpleProfile makes a fresh profile whose url is derived from its name.
 */
package com.galdatix.als;

class ProfileUtils
{
	public static String getProfileIdByName( String name )
	{
		// Each character's code point is appended with a trailing dash, so "Ab" gives "65-98-"; an
		// empty name gives an empty id, and a null name throws NullPointerException on length().
		String id="";
		for ( int i=0;i<=name.length()-1;i=i+1 ){
			id=id+String.valueOf( (int)name.charAt( i ) )+"-";
		}
		return id;
	}
	public static String getProfileStringFile( String url,c_List33 files )
	{
		MyFileEnumerator enumr=files.objectEnumerator();
		while( enumr.hasNext() ){
			c_TMyFile file=enumr.nextObject();
			// An entry's url holds a tag and a key separated by a space, e.g. "PROFILE 65-98-";
			// the tag picks the entry kind and the key must equal url exactly.
			String[] parts=bb_std_lang.split( file.url," " );
			if( parts[0].compareTo( "PROFILE" )==0 ){
				if( url.compareTo( parts[1] )==0 ){
					// The first match wins, so a duplicate entry later in the list is never
					// returned.
					return file.file;
				}
			}
		}
		return "";
	}
	public static String getProfileLevelString( String url,c_List33 files )
	{
		MyFileEnumerator enumr=files.objectEnumerator();
		while( enumr.hasNext() ){
			c_TMyFile file=enumr.nextObject();
			// Same scan as getProfileStringFile, but it only accepts entries tagged QUESTLEVEL.
			String[] parts=bb_std_lang.split( file.url," " );
			if( parts[0].compareTo( "QUESTLEVEL" )==0 ){
				if( url.compareTo( parts[1] )==0 ){
					return file.file;
				}
			}
		}
		return "";
	}
	public static int loadProfileStandards( Profile p,c_TRCMFile file )
	{
		// This overwrites the name that loadProfile set just before, so the name stored in the
		// file wins over the name argument.
		p.m_name=file.getString( "Profile::name",0 );
		// Numbers are read as floats and truncated to int, so a stored 3.9 becomes 3.
		p.levelId=(int)file.getFloat( "profile::levelID",0,0.0f );			
		p.stageId=(int)file.getFloat( "profile::stageID",0,0.0f );
		p.packLevelId=(int)file.getFloat( "profile::packLevelID",0,0.0f );
		p.packStageId=(int)file.getFloat( "profile::packStageID",0,0.0f );			
		p.lastPackStageId=(int)file.getFloat( "profile::lastPackStageID",0,0.0f );
		p.lastPackLevelId=(int)file.getFloat( "profile::lastPackLevelID",0,0.0f );
		p.freeStageNumber=(int)file.getFloat( "profile::freeStageID",0,0.0f );			
		p.freeLevelNumber=(int)file.getFloat( "profile::freeLevelID",0,0.0f );
		p.sequelClicked=file.getFloat( "profile::sequelClicked",0,0.0f );
		p.lastGlobalPlayTime=(int)file.getFloat( "profile::lastGlobalPlayTime",0,0.0f );
		p.newsletterDontShow=(int)file.getFloat( "profile::newsletterDontShow",0,0.0f );
		p.newsletterSigned=(int)file.getFloat( "profile::newsletterSigned",0,0.0f );
		p.newsletterDisplayCount=(int)file.getFloat( "profile::newsletterDisplayCount",0,0.0f );
		p.newsletterTimestamp=(int)file.getFloat( "profile::newsletterTimestamp",0,0.0f );		
		p.alreadyPlayed=(int)file.getFloat( "Profile::alreadyPlayed",0,0.0f );
		p.foundMagicCardsN=(int)file.getFloat( "profile::foundMagicCards",0,0.0f );
		// The value is read as a string, trimmed and parsed; text that is not an integer makes
		// parseInt throw NumberFormatException and aborts the whole load.
		p.where=Integer.parseInt( file.getString( "profile::where",0 ).trim() );			
		p.undos=(int)file.getFloat( "profile::undos",0,0.0f );
		// Must come after stageId is read above, since the stage object is looked up by that id.
		p.stage=GameGlobals.g_levelManager.getStageById( p.stageId );
		p.time=(int)file.getFloat( "profile::time",0,0.0f );
		p.cardsLightUp=(int)file.getFloat( "Profile::cardsLightUp",0,0.0f );
		p.mode=file.getString( "profile::tryb",0 );
		p.perfects=(int)file.getFloat( "profile::perfects",0,0.0f );
		return 0;
	}
	public static int loadProfileDatas( Profile p,c_TRCMFile file )
	{
		p.stages=new c_List21();			
		// The count is re-read and compared as a float on every pass, so a count of 2 loads stage1
		// and stage2, and a count of 0 leaves the list empty.
		for( int i=1;i<=file.getFloat( "profile::stages::i",0,0.0f );i=i+1 ){						
			c_TStageData s=new c_TStageData();
			s.id=(int)file.getFloat( "profile::stages::stage"+String.valueOf( i )+"::id",0,0.0f );
			s.passed=(int)file.getFloat( "profile::stages::stage"+String.valueOf( i )+"::passed",0,0.0f );
			s.longestDrive=(int)file.getFloat( "profile::stages::stage"+String.valueOf( i )+"::longestDrive",0,0.0f );
			s.highestMultiplier=file.getFloat( "profile::stages::stage"+String.valueOf( i )+"::highestMultiplier",0,0.0f );
			s.scores=(int)file.getFloat( "profile::stages::stage"+String.valueOf( i )+"::scores",0,0.0f );
			s.win=(int)file.getFloat( "profile::stages::stage"+String.valueOf( i )+"::win",0,0.0f );
			s.levels=new c_List35();
			for( int l=1;l<=file.getFloat( "profile::stages::stage"+String.valueOf( i )+"::levels::i",0,0.0f );l=l+1 ){
				c_TLevelData lev=new c_TLevelData();
				// All six level fields share one key and differ only by the value index 0 to 5,
				// e.g. "Profile::stages::stage2::levels::level3" holds id, passed, cardsLeft,
				// multiplier, longestDrive and scores in that order.
				lev.id=(int)file.getFloat( "Profile::stages::stage"+String.valueOf( i )+"::levels::level"+String.valueOf( l ),0,0.0f );
				lev.passed=(int)file.getFloat( "Profile::stages::stage"+String.valueOf( i )+"::levels::level"+String.valueOf( l ),1,0.0f );
				lev.cardsLeft=(int)file.getFloat( "Profile::stages::stage"+String.valueOf( i )+"::levels::level"+String.valueOf( l ),2,0.0f );
				// multiplier is kept as a float and not truncated, unlike the other level fields.
				lev.multiplier=file.getFloat( "Profile::stages::stage"+String.valueOf( i )+"::levels::level"+String.valueOf( l ),3,0.0f );
				lev.longestDrive=(int)file.getFloat( "Profile::stages::stage"+String.valueOf( i )+"::levels::level"+String.valueOf( l ),4,0.0f );
				lev.scores=(int)file.getFloat( "Profile::stages::stage"+String.valueOf( i )+"::levels::level"+String.valueOf( l ),5,0.0f );
				s.levels.addLast( lev );
			}
			p.stages.addLast( s );
		}
		return 0;
	}
	public static int loadProfilePackDatas( Profile p,c_TRCMFile file )
	{
		// Mirrors loadProfileDatas field for field, but reads the "packstages" keys into
		// packStages.
		p.packStages=new c_List21();
		for( int i=1;i<=file.getFloat( "profile::packstages::i",0,0.0f );i=i+1 ){
			c_TStageData s=new c_TStageData();
			s.id=(int)file.getFloat( "profile::packstages::stage"+String.valueOf( i )+"::id",0,0.0f );
			s.passed=(int)file.getFloat( "profile::packstages::stage"+String.valueOf( i )+"::passed",0,0.0f );
			s.longestDrive=(int)file.getFloat( "profile::packstages::stage"+String.valueOf( i )+"::longestDrive",0,0.0f );
			s.highestMultiplier=file.getFloat( "profile::packstages::stage"+String.valueOf( i )+"::highestMultiplier",0,0.0f );
			s.scores=(int)file.getFloat( "profile::packstages::stage"+String.valueOf( i )+"::scores",0,0.0f );
			s.win=(int)file.getFloat( "profile::packstages::stage"+String.valueOf( i )+"::win",0,0.0f );
			s.levels=new c_List35();
			for( int l=1;l<=file.getFloat( "profile::packstages::stage"+String.valueOf( i )+"::levels::i",0,0.0f );l=l+1 ){
				c_TLevelData lev=new c_TLevelData();
				lev.id=(int)file.getFloat( "Profile::packstages::stage"+String.valueOf( i )+"::levels::level"+String.valueOf( l ),0,0.0f );
				lev.passed=(int)file.getFloat( "Profile::packstages::stage"+String.valueOf( i )+"::levels::level"+String.valueOf( l ),1,0.0f );
				lev.cardsLeft=(int)file.getFloat( "Profile::packstages::stage"+String.valueOf( i )+"::levels::level"+String.valueOf( l ),2,0.0f );
				lev.multiplier=file.getFloat( "Profile::packstages::stage"+String.valueOf( i )+"::levels::level"+String.valueOf( l ),3,0.0f );
				lev.longestDrive=(int)file.getFloat( "Profile::packstages::stage"+String.valueOf( i )+"::levels::level"+String.valueOf( l ),4,0.0f );
				lev.scores=(int)file.getFloat( "Profile::packstages::stage"+String.valueOf( i )+"::levels::level"+String.valueOf( l ),5,0.0f );
				s.levels.addLast( lev );
			}
			p.packStages.addLast( s );
		}
		return 0;
	}
	public static int loadProfileStats( Profile p,c_TRCMFile file )
	{
		p.longestDrive=(int)file.getFloat( "profile::stats::longestDrive",0,0.0f );
		p.multiplier=file.getFloat( "profile::stats::multiplier",0,0.0f );
		p.wonScore=(int)file.getFloat( "profile::stats::score",0,0.0f );
		p.boughtScore=(int)file.getFloat( "profile::stats::boughtScore",0,0.0f );
		// The three ALL_ totals stay floats, while the per-profile stats above are truncated to
		// int.
		p.allScores=file.getFloat( "profile::stats::ALL_SCORES",0,0.0f );
		p.allLongestDrive=file.getFloat( "profile::stats::ALL_LONGEST_DRIVE",0,0.0f );
		p.allHighestMultiplier=file.getFloat( "profile::stats::ALL_HIGHEST_MULTIPLIER",0,0.0f );
		return 0;
	}
	public static int loadProfileSwords( Profile p,c_TRCMFile file )
	{						
		// Swords are appended to the existing p.swords list, which this method does not recreate,
		// unlike the other list loaders.
		for( int i=1;i<=file.getFloat( "profile::swords::i",0,0.0f );i=i+1 ){
			p.swords.addLast( bb_T_Sword.g_createSwordById( (int)file.getFloat( "profile::swords::sword"+String.valueOf( i ),0,0.0f ) ) );
		}
		// Sorting runs before countSwordsPosition, after every sword has been added.
		p.sortSwords();
		p.countSwordsPosition();
		return 0;
	}
	public static int loadProfileMagicCards( Profile p,c_TRCMFile file )
	{						
		// Cards go in through addMagicCard rather than a plain addLast, so whatever that method
		// does on each add applies while loading.
		p.magicCards=new c_List10();			
		for( int i=1;i<=file.getFloat( "profile::magicCards::i",0,0.0f );i=i+1 ){
			// The stored value is only a card id; CardManager resolves it to the card data object.
			c_TCardData c=CardManager.getCardDataById( (int)file.getFloat( "profile::magicCards::cards"+String.valueOf( i ),0,0.0f ) );
			p.addMagicCard( c );
		}
		p.awaitingMagicCards=new c_List10();			
		for( int i=1;i<=file.getFloat( "profile::awaitingmagicCards::i",0,0.0f );i=i+1 ){
			c_TCardData c=CardManager.getCardDataById( (int)file.getFloat( "profile::awaitingmagicCards::cards"+String.valueOf( i ),0,0.0f ) );
			p.addAwaitingMagicCard( c );
		}
		return 0;
	}
	public static int loadProfileItems( Profile p,c_TRCMFile file )
	{						
		p.items=new c_List14();
		for( int i=1;i<=file.getFloat( "profile::items::i",0,0.0f );i=i+1 ){
			// Item ids are resolved to shop item objects through the shop lookup before they are
			// stored.
			p.items.addLast( bb_T_Shop.g_getShopItemById( (int)file.getFloat( "profile::items::item"+String.valueOf( i ),0,0.0f ) ) );
		}
		return 0;
	}
	public static int loadProfileTutorial( Profile p,c_TRCMFile file )
	{						
		p.lekcjeTutoriala=new c_List22();
		for( int i=1;i<=file.getFloat( "profile::tutorial::i",0,0.0f );i=i+1 ){
			// Tutorial entries are stored as tip keys, not numbers, and each key is resolved
			// through the global tutorial.
			p.lekcjeTutoriala.addLast( GameGlobals.g_tutorial.p_getTip( file.getString( "profile::tutorial::tut"+String.valueOf( i ),0 ) ) );
		}
		return 0;
	}
	public static int loadProfileAwards( Profile p,c_TRCMFile file )
	{						
		p.awards=new c_List23();
		for( int i=1;i<=file.getFloat( "profile::awards::i",0,0.0f );i=i+1 ){
			// Award ids are resolved to award objects at load time.
			TAward a=bb_T_Awards.g_getAward( (int)file.getFloat( "profile::awards::aw"+String.valueOf( i ),0,0.0f ) );
			p.awards.addLast( a );
		}
		return 0;
	}
	public static int loadProfileStageCards( Profile p,c_TRCMFile file )
	{						
		p.stageCards=new c_List10();
		for( int i=1;i<=file.getFloat( "profile::stageCards::i",0,0.0f );i=i+1 ){
			c_TCardData c=CardManager.getCardDataById( (int)file.getFloat( "profile::stageCards::c"+String.valueOf( i ),0,0.0f ) );
			p.stageCards.addLast( c );
		}
		return 0;
	}
	public static Profile loadProfile( c_TRCMFile file,String name,String url )
	{
		Profile prof=new Profile();
		prof.m_url=url;						
		prof.m_name=name;
		// Loaders run in this fixed order on the same Profile; each section reads its own keys
		// from the one RCM file.
		loadProfileStandards( prof,file );
		loadProfileDatas( prof,file );
		loadProfilePackDatas( prof,file );
		loadProfileStats( prof,file );
		loadProfileSwords( prof,file );
		loadProfileMagicCards( prof,file );
		loadProfileItems( prof,file );				
		loadProfileTutorial( prof,file );
		loadProfileAwards( prof,file );
		loadProfileStageCards( prof,file );		
		// Placed after every loader so countMyPerfects sees the fully loaded profile; both a
		// stored 0 and a missing key lead to a recount.
		if( prof.perfects==0 ){
			prof.perfects=prof.countMyPerfects();
		}
		return prof;		
	}
	public static String getProfilePackLevelString( String url,c_List33 files )
	{
		MyFileEnumerator enumr=files.objectEnumerator();
		while( enumr.hasNext() ){			
			c_TMyFile file=enumr.nextObject();
			String[] parts=bb_std_lang.split( file.url," " );
			// Same scan as getProfileStringFile, but it only accepts entries tagged PACKLEVEL.
			if( parts[0].compareTo( "PACKLEVEL" )==0 ){				
				if( url.compareTo( parts[1] )==0 ){					
					return file.file;
				}
			}
		}
		return "";
	}
	public static Profile loadProfileFromString( String name,String url,c_List33 files )
	{		
		// All three lookups use the same url key, so the profile, its quest level and its pack
		// level come from matching entries.
		String profFile=ProfileUtils.getProfileStringFile( url,files );
		String levelFile=ProfileUtils.getProfileLevelString( url,files );				
		c_TRCMFile file=bb_basics.g_loadRCMFileFromString( profFile );		
		Profile prof=ProfileUtils.loadProfile( file,name,url );
		String profPackLevel=ProfileUtils.getProfilePackLevelString( url,files );
		// The quest level and pack level are parsed after the profile itself and attached to it.
		prof.questLevel=Levels.loadLevelFromString( levelFile,0,1,1 );
		prof.m_packLevel=Levels.loadLevelFromString( profPackLevel,0,1,1 );		
		return prof;
	}
	public static Profile createSimpleProfile( String name )
	{
		Profile p=new Profile();
		p.m_name=name;
		// The url comes from getProfileIdByName, so two profiles with the same name get the same
		// url.
		p.m_url=ProfileUtils.getProfileIdByName( p.m_name );
		p.stageId=1;
		p.levelId=1;
		// Starting the timestamp at the current play time makes checkNewsletter's first-show delay
		// count from profile creation.
		p.newsletterTimestamp=GameGlobals.g_control.m_globalPlayTime;
		return p;
	}
}
