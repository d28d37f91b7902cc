/*
 * Wraps the in-app store, the purchase marker file and the newsletter prompt timing behind static
 * calls that return ints. initStore must run before any other store call, because it creates the
 * shared store and registers the unlock id and the gold product ids read from gold.txt. openStore,
 * buyProduct and restoreProduct start an asynchronous request only when the store is not busy, set
 * the wait window's mode and screen, and hand it the result, returning 301 once a request starts.
 * savePurchase and isProductPurchased write and search the same file for the encrypted device id.
 */
package com.galdatix.als;

class Promo
{
	/**
	 * Minimum waits compared in checkNewsletter against the time since the last newsletter
	 * timestamp, first before any display, second after one.
	 */
	static int NEWSLETTER_FIRST_SHOW_TIME;
	static int NEWSLETTER_SECOND_SHOW_TIME;
	static int NEWSLETTER_FREE_GOLD;
	/**
	 * Created only in initStore; every other store method dereferences it.
	 */
	static c_MonkeyStore store;	
	public static int initStore()
	{		
		iapProductId = bb_std_lang.stringArray( 1 );
		iapProductId[0] = "com.galdatix.als.unlock";
		c_TRCMFile file = bb_basics.g_loadRCMFile( ( ( GameGlobals.g_bDir + "data/gold.txt" ) ) );
		// The array is sized from the truncated count, and the loop fills index i-1 for keys gold1
		// to goldN.
		consumableProducts = bb_std_lang.stringArray( (int)file.getFloat( "gold::i", 0, 0.0f ) );
		for (int i = 1; i <= file.getFloat( "gold::i", 0, 0.0f ); i = i + 1) {
			consumableProducts[i - 1] = file.getString( "gold::gold" + ( ( String.valueOf( i ) + "::productId" ) ), 0 );
		}
		store = new c_MonkeyStore();
		// The single unlock id is registered with type 2 and the gold ids with type 1.
		store.p_AddProducts( iapProductId, 2 );
		store.p_AddProducts( consumableProducts, 1 );
		return 0;
	}
	static String[] consumableProducts;
	//product ids
	static String[] iapProductId;
	//timing
	
	static int addsTime;
	static int addsMinTime;
	
	public static int isProductPurchased()
	{
		// the purchase marker file holds the encrypted device id
		String s = BBMonkeyGame.GetAndroidId();
		s = GameGlobals.g_crypto.encrypt( s, "ENCRYPTION_KEY_PLACEHOLDER" );
		c_FileStream f = c_FileStream.m_Open( "monkey://internal/.libvdtm_00219", "r" );
		if (f != null) {
			String s2 = f.p_ReadString( "utf8" );
			f.p_Close();
			// A substring search matches because savePurchase wraps the encrypted id in marker
			// text.
			if (s2.indexOf( s, 0 ) != -1) {
				return 1;
			}
		}
		return 0;
	}
	
	public static int checkNewsletter()
	{
		// The opt-out flag is checked before the signed flag, and either one ends the check with
		// 0.
		if( GameGlobals.g_profileManager.m_profile.newsletterDontShow!=0 ){
			bb_std_lang.print( "1" );
		}else if( GameGlobals.g_profileManager.m_profile.newsletterSigned!=0 ){
			bb_std_lang.print( "2" );
		}else{
			// Status 0 returns at once, 3 asks the helper to check the subscription again, and 1
			// records the profile as signed; any other status falls through to the timing checks.
			int status=bb_newsletterHelper.g_NewsletterHelper().p_GetSubscriptionStatus();
			if( status==0 ){
				bb_std_lang.print( "3" );
				return 0;
			}
			if( status==3 ){
				bb_newsletterHelper.g_NewsletterHelper().p_CheckSubscriptionStatus();
				bb_std_lang.print( "4" );
				return 0;
			}
			if( status==1 ){
				GameGlobals.g_profileManager.m_profile.newsletterSigned=1;
				bb_std_lang.print( "5" );
				return 0;
			}
			// Integer division truncates: with play time 1000 and timestamp 100, 900/60 gives 15,
			// which returns 0 if no display has happened yet and the first threshold is 20.
			int minutes=(GameGlobals.g_control.m_globalPlayTime-GameGlobals.g_profileManager.m_profile.newsletterTimestamp)/60;
			if( GameGlobals.g_profileManager.m_profile.newsletterDisplayCount==0 && minutes<NEWSLETTER_FIRST_SHOW_TIME ){
				bb_std_lang.print( "6" );
				return 0;
			}
			if( GameGlobals.g_profileManager.m_profile.newsletterDisplayCount>0 && minutes<NEWSLETTER_SECOND_SHOW_TIME ){
				bb_std_lang.print( "7" );
				return 0;
			}
			// Counting the display and moving the timestamp here restarts the wait, so later
			// checks use the second threshold from this moment.
			GameGlobals.g_profileManager.m_profile.newsletterDisplayCount=GameGlobals.g_profileManager.m_profile.newsletterDisplayCount+1;
			GameGlobals.g_profileManager.m_profile.newsletterTimestamp=GameGlobals.g_control.m_globalPlayTime;
			return 1;
		}
		return 0;			
	}
	public static int buyProduct( Screen scr,String productId )
	{
		if( store.p_IsOpen() && !store.p_IsBusy() ){
			c_Product prod=store.p_GetProduct( productId );			
			if( prod!=null ){				
				GameGlobals.g_waitWindow.mode=2;
				GameGlobals.g_waitWindow.m_screen=scr;
				store.p_BuyProductAsync( prod,GameGlobals.g_waitWindow );
				// 301 means an async purchase started and the wait window will get the result; 303
				// means the id is not known to the store and the info window was filled; 0 means
				// the store was closed or busy.
				return 301;
			}else{
				GameGlobals.g_infoWindow.m_text=GameGlobals.g_waitWindow.m_txtIAP[6]+" "+GameGlobals.g_waitWindow.m_txtIAP[7];
				GameGlobals.g_infoWindow.m_screen=scr;
				return 303;
			}
		}
		return 0;
	}
	public static int storeIsOpen()
	{
		if( store.p_IsOpen() ){
			return 1;
		}else{
			return 0;
		}
	}
	public static int openStore( Screen scr )
	{
		if( !store.p_IsOpen() && !store.p_IsBusy() ){
			// The wait window's mode tells it which request it is waiting for: 1 open, 2 buy, 3
			// restore.
			GameGlobals.g_waitWindow.mode=1;
			GameGlobals.g_waitWindow.m_screen=scr;
			store.p_OpenStoreAsync( GameGlobals.g_waitWindow );
			return 301;
		}
		return 0;
	}
	public static int restoreProduct( Screen scr )
	{
		if( store.p_IsOpen() && !store.p_IsBusy() ){
			GameGlobals.g_waitWindow.mode=3;
			GameGlobals.g_waitWindow.m_screen=scr;
			store.p_GetOwnedProductsAsync( GameGlobals.g_waitWindow );
			return 301;
		}
		return 0;
	}
	public static int savePurchase()
	{
		String s=BBMonkeyGame.GetAndroidId();
		s=GameGlobals.g_crypto.encrypt( s,"ENCRYPTION_KEY_PLACEHOLDER" );
		c_FileStream f=c_FileStream.m_Open( "monkey://internal/.libvdtm_00219", "w" );
		if( f==null ){
			bb_std_lang.error( "Error 88002" );
		}
		// The encrypted id is wrapped in marker text on both sides, and isProductPurchased
		// searches for it with indexOf.
		f.p_WriteString( "bumper"+s+"bumper","utf8" );
		f.p_Close();
		return 0;
	}
	//consumable
	public static int resolveConsumable( String productId )
	{
		// Handing the product id to the shop lets consumeGold act on that gold purchase.
		GameGlobals.g_shop.consumeGold( productId );
		return 0;
	}
}
