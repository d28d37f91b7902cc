package com.galdatix.als;

class Promo
{
	static int NEWSLETTER_FIRST_SHOW_TIME;
	static int NEWSLETTER_SECOND_SHOW_TIME;
	static int NEWSLETTER_FREE_GOLD;
	static MonkeyStore store;	
	public static int initStore()
	{		
		iapProductId = bb_std_lang.stringArray( 1 );
		iapProductId[0] = "com.galdatix.als.unlock";
		RcmFile file = Basics.loadRcmFile( ( ( Globals.bDir + "data/gold.txt" ) ) );
		consumableProducts = bb_std_lang.stringArray( (int)file.getFloat( "gold::i", 0, 0.0f ) );
		for (int i = 1; i <= file.getFloat( "gold::i", 0, 0.0f ); i = i + 1) {
			consumableProducts[i - 1] = file.getString( "gold::gold" + ( ( String.valueOf( i ) + "::productId" ) ), 0 );
		}
		store = new MonkeyStore();
		store.addProducts( iapProductId, 2 );
		store.addProducts( consumableProducts, 1 );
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
		s = Globals.crypto.encrypt( s, "ENCRYPTION_KEY_PLACEHOLDER" );
		FileStream f = FileStream.open( "monkey://internal/.libvdtm_00219", "r" );
		if (f != null) {
			String s2 = f.readString( "utf8" );
			f.close();
			if (s2.indexOf( s, 0 ) != -1) {
				return 1;
			}
		}
		return 0;
	}
	
	public static int checkNewsletter()
	{
		if( Globals.profileManager.profile.newsletterDontShow!=0 ){
			bb_std_lang.print( "1" );
		}else if( Globals.profileManager.profile.newsletterSigned!=0 ){
			bb_std_lang.print( "2" );
		}else{
			int status=NewsletterHelper.getInstance().getSubscriptionStatus();
			if( status==0 ){
				bb_std_lang.print( "3" );
				return 0;
			}
			if( status==3 ){
				NewsletterHelper.getInstance().checkSubscriptionStatus();
				bb_std_lang.print( "4" );
				return 0;
			}
			if( status==1 ){
				Globals.profileManager.profile.newsletterSigned=1;
				bb_std_lang.print( "5" );
				return 0;
			}
			int minutes=(Globals.control.globalPlayTime-Globals.profileManager.profile.newsletterTimestamp)/60;
			if( Globals.profileManager.profile.newsletterDisplayCount==0 && minutes<NEWSLETTER_FIRST_SHOW_TIME ){
				bb_std_lang.print( "6" );
				return 0;
			}
			if( Globals.profileManager.profile.newsletterDisplayCount>0 && minutes<NEWSLETTER_SECOND_SHOW_TIME ){
				bb_std_lang.print( "7" );
				return 0;
			}
			Globals.profileManager.profile.newsletterDisplayCount=Globals.profileManager.profile.newsletterDisplayCount+1;
			Globals.profileManager.profile.newsletterTimestamp=Globals.control.globalPlayTime;
			return 1;
		}
		return 0;			
	}
	public static int buyProduct( Screen scr,String productId )
	{
		if( store.isOpen() && !store.isBusy() ){
			Product prod=store.getProduct( productId );			
			if( prod!=null ){				
				Globals.waitWindow.mode=2;
				Globals.waitWindow.screen=scr;
				store.buyProductAsync( prod,Globals.waitWindow );
				return 301;
			}else{
				Globals.infoWindow.text=Globals.waitWindow.txtIAP[6]+" "+Globals.waitWindow.txtIAP[7];
				Globals.infoWindow.screen=scr;
				return 303;
			}
		}
		return 0;
	}
	public static int storeIsOpen()
	{
		if( store.isOpen() ){
			return 1;
		}else{
			return 0;
		}
	}
	public static int openStore( Screen scr )
	{
		if( !store.isOpen() && !store.isBusy() ){
			Globals.waitWindow.mode=1;
			Globals.waitWindow.screen=scr;
			store.openStoreAsync( Globals.waitWindow );
			return 301;
		}
		return 0;
	}
	public static int restoreProduct( Screen scr )
	{
		if( store.isOpen() && !store.isBusy() ){
			Globals.waitWindow.mode=3;
			Globals.waitWindow.screen=scr;
			store.getOwnedProductsAsync( Globals.waitWindow );
			return 301;
		}
		return 0;
	}
	public static int savePurchase()
	{
		String s=BBMonkeyGame.GetAndroidId();
		s=Globals.crypto.encrypt( s,"ENCRYPTION_KEY_PLACEHOLDER" );
		FileStream f=FileStream.open( "monkey://internal/.libvdtm_00219", "w" );
		if( f==null ){
			bb_std_lang.error( "Error 88002" );
		}
		f.writeString( "bumper"+s+"bumper","utf8" );
		f.close();
		return 0;
	}
	//consumable
	public static int resolveConsumable( String productId )
	{
		Globals.shop.consumeGold( productId );
		return 0;
	}
}
