package com.galdatix.als;

class Shop extends Screen
{
    Image panelik2 = null;
    Image frameBuy = null;
    PackedTexture tex = null;
    int exitTo = 0;
    Screen background = null;
    Image arrowL = null;
    Image arrowR = null;
    AngelFont titleFont = null;
    AngelFont titleFont2 = null;
    AngelFont opisFont = null;
    AngelFont opisFont2 = null;
    AngelFont cenaFont = null;
    AngelFont alreadyFont = null;
    AngelFont cashFont = null;
    AngelFont smallTitleFont = null;
    AngelFont specFont = null;
    AngelFont warningFont = null;
    String txtPrice = "";
    String txtKupione = "";
    String txtCash = "";
    String txtCant = "";
    String buyTxt = "";
    String boughtTxt = "";

    String txtTap = "";

    Pattern itemBack = null;
    Pattern tick = null;
    Pattern buyLight = null;
    Pattern sellLight = null;

    String txtGoldCosTam = "";
    String[] txtGold = StdLang.stringArray( 3 );
    String[] txtGoldF = StdLang.stringArray( 3 );

    GoldList goldList = new GoldList().init();

    Image panelik = null;
    Image panel = null;

    float goldAlpha = 0;

    float[] lightA = new float[2];

    float startX = 250;
    float stepX = 150;
    float startY = 210;
    float stepY = 150;

    ShopItem showed = null;
    int cols = 3;

    float gstartX = 320;
    float gstepX = 300;
    float gstartY = 210;
    float gstepY = 200;

    Gold overGold = null;
    Gold clickGold = null;

    int gCols = 1;

    int cashX = 235;
    int cashY = 681;

    ShopItem buyItemNext = null;

    public final Shop init()
    {
        super.init();
        return this;
    }

    public final int setupSelf()
    {
        id = 34;
        // All assets load only once; panelik2 serves as the "already loaded" marker.
        if ( panelik2 == null )
        {
            panelik2 = Graphics.loadImage( "gfx/gui/screen-sklep/panelik2.png", 1, Image.defaultFlags );
            Functions.midHandleImage( panelik2 );

            frameBuy = Graphics.loadImage( "gfx/gui/screen-sklep/podklad.png", 1, Image.defaultFlags );
            Functions.midHandleImage( frameBuy );

            arrowL = Graphics.loadImage( "gfx/gui/screen-sklep/arrowL.png", 1, Image.defaultFlags );
            arrowR = Graphics.loadImage( "gfx/gui/screen-sklep/arrowR.png", 1, Image.defaultFlags );
            Functions.midHandleImage( arrowL );
            Functions.midHandleImage( arrowR );

            tex = PackedTexture.load( "gfx/gui/screen-sklep/sklep-tex.png", "gfx/gui/screen-sklep/sklep-tex.txt" );
            titleFont = FontManager.myLoadImageFont( GameGlobals.bDir + "gfx/fonts/42", 42, 0, 0 );
            titleFont2 = FontManager.myLoadImageFont( GameGlobals.bDir + "gfx/fonts/52", 52, 0, 0 );
            opisFont = FontManager.myLoadImageFont( GameGlobals.bDir + "gfx/fonts/42", 42, 0, 0 );
            opisFont2 = FontManager.myLoadImageFont( GameGlobals.bDir + "gfx/fonts/42", 20, 0, 0 );
            cenaFont = FontManager.myLoadImageFont( GameGlobals.bDir + "gfx/fonts/42", 20, 0, 0 );
            alreadyFont = FontManager.myLoadImageFont( GameGlobals.bDir + "gfx/fonts/42", 20, 0, 0 );
            cashFont = FontManager.myLoadImageFont( GameGlobals.bDir + "gfx/fonts/42", 24, 0, 0 );
            smallTitleFont = FontManager.myLoadImageFont( GameGlobals.bDir + "gfx/fonts/42", 20, 0, 0 );
            specFont = FontManager.myLoadImageFont( GameGlobals.bDir + "gfx/fonts/42", 42, 0, 0 );
            warningFont = FontManager.myLoadImageFont( GameGlobals.bDir + "gfx/fonts/32", 42, 0, 0 );

            TxtFile txtFile = GuiClass.loadTxtFile( GameGlobals.bDir + "txt/#LANG#/sklep.txt" );

            txtPrice = GuiClass.readTxtData( txtFile, 3 );
            txtKupione = GuiClass.readTxtData( txtFile, 4 );
            txtCash = GuiClass.readTxtData( txtFile, 5 );
            txtCant = GuiClass.readTxtData( txtFile, 8 );
            buyTxt = GuiClass.readTxtData( txtFile, 2 );
            boughtTxt = GuiClass.readTxtData( txtFile, 16 );

            txtTap = GuiClass.readTxtData( txtFile, 17 );

            GameGlobals.buyPop.txtHead = GuiClass.readTxtData( txtFile, 12 );
            GameGlobals.buyPop.txtInfo = GuiClass.readTxtData( txtFile, 13 );

            itemBack = tex.findPattern( "back" );
            tick = tex.findPattern( "tick" );

            buyLight = tex.findPattern( "buy-light" );
            sellLight = tex.findPattern( "sell-light" );
            // A 0 handle makes the light positions in drawLights act as the top-left corners.
            buyLight.set0Handle();
            sellLight.set0Handle();

            gui = GuiClass.loadGui2( GameGlobals.bDir + "gfx/gui/screen-sklep/sklep.txt" );
        }
        return 0;
    }

    public final int setupItems()
    {
        RCMFile file = Basics.loadRCMFile( GameGlobals.bDir + "data/shopItems.txt" );
        TxtFile txtFile = GuiClass.loadTxtFile( GameGlobals.bDir + "txt/#LANG#/shopItems.txt" );
        // The item list is rebuilt on every setup call from the data file. Its count entry sets
        // the number of items, and 0 gives an empty shop.
        TShop.shopItems = new ShopItemList().init();
        Functions.setImageFont( opisFont );
        for ( int i = 1; i <= file.getFloat( "shopItems::i", 0, 0 ); i++ )
        {
            ShopItem si = new ShopItem().init();
            si.img = tex.findPattern( file.getString( "shopItems::item" + String.valueOf( i ) + "::img", 0 ) );
            si.id = (int) file.getFloat( "shopItems::item" + String.valueOf( i ) + "::id", 0, 0 );
            si.pwrId = Functions.upper( file.getString( "shopItems::item" + String.valueOf( i ) + "::pwrId", 0 ) );
            si.cena = (int) file.getFloat( "shopItems::item" + String.valueOf( i ) + "::cena", 0, 0 );
            si.title = GuiClass.readTxtData( txtFile, (int) file.getFloat( "shopItems::item" + String.valueOf( i ) + "::title", 0, 0 ) );
            si.opis = GuiClass.readTxtData( txtFile, (int) file.getFloat( "shopItems::item" + String.valueOf( i ) + "::opis", 0, 0 ) );
            si.rectH = 200;
            TShop.shopItems.addLast( si );
            // long descriptions get a taller rect
            if ( Functions.countSpecText( si.opis, 0, 0, 190, "LEFT", -1, null, 1 ) > 100 )
            {
                si.rectH = si.rectH + 50;
                si.addCY = 50;
            }
        }
        return 0;
    }

    public final int setupGold()
    {
        RCMFile file = Basics.loadRCMFile( GameGlobals.bDir + "data/gold.txt" );
        TxtFile txtFile = GuiClass.loadTxtFile( GameGlobals.bDir + "txt/#LANG#/gold.txt" );
        txtGoldCosTam = GuiClass.readTxtData( txtFile, 12 );

        txtGold[0] = GuiClass.readTxtData( txtFile, 14 );
        txtGold[1] = GuiClass.readTxtData( txtFile, 15 );
        txtGold[2] = GuiClass.readTxtData( txtFile, 16 );

        txtGoldF[0] = GuiClass.readTxtData( txtFile, 18 );
        txtGoldF[1] = GuiClass.readTxtData( txtFile, 19 );
        txtGoldF[2] = GuiClass.readTxtData( txtFile, 20 );
        for ( int i = 1; i <= file.getFloat( "gold::i", 0, 0 ); i++ )
        {
            Gold g = new Gold().init();
            g.id = (int) file.getFloat( "gold::gold" + String.valueOf( i ) + "::id", 0, 0 );
            g.productId = file.getString( "gold::gold" + String.valueOf( i ) + "::productId", 0 );
            g.name = GuiClass.readTxtData( txtFile, (int) file.getFloat( "gold::gold" + String.valueOf( i ) + "::name", 0, 0 ) );
            g.description = GuiClass.readTxtData( txtFile, (int) file.getFloat( "gold::gold" + String.valueOf( i ) + "::description", 0, 0 ) );
            g.ile = (int) file.getFloat( "gold::gold" + String.valueOf( i ) + "::ile", 0, 0 );
            goldList.addLast( g );
        }

        // load gold images
        for ( int k = 0; k <= 3; k++ ) Gold.img[k] = tex.findPattern( "gold" + String.valueOf( k ) );
        return 0;
    }

    // load, setup gfx
    @Override
    public final int setup()
    {
        setupSelf();
        setupItems();
        setupGold();
        if ( panelik == null ) panelik = Graphics.loadImage( "gfx/gui/screen-sklep/panelik.png", 1, Image.defaultFlags );
        if ( panel == null ) panel = Graphics.loadImage( GameGlobals.bDir + "gfx/gui/screen-sklep/shop-panel.jpg", 1, Image.defaultFlags );
        return 0;
    }

    public final int drawPrepare()
    {
        return 0;
    }

    // draw the underlying screen while this one is not fully opaque
    public final int drawBack()
    {
        // Below 0.9 alpha the screen behind shows through, so that screen is drawn first.
        if ( alpha < 0.9f && background != null )
        {
            background.draw();
        }

        Graphics.setBlend( Basics.ALPHABLEND );
        return 0;
    }

    public final int drawPanel()
    {
        Graphics.setColor( 255, 255, 255 );
        Functions.setScale( 1, 1 );
        Graphics.setAlpha( alpha );
        Functions.setRotation( 0 );

        // These are loaded lazily here as well, in case drawing happens before setup.
        if ( panelik == null ) panelik = Graphics.loadImage( "gfx/gui/screen-sklep/panelik.png", 1, Image.defaultFlags );
        if ( panel == null ) panel = Graphics.loadImage( GameGlobals.bDir + "gfx/gui/screen-sklep/shop-panel.jpg", 1, Image.defaultFlags );

        Functions.drawImage( panel, 0, 0 );

        // The hint text fades out as the gold panel fades in.
        Graphics.setAlpha( alpha * ( 1 - goldAlpha ) );
        Functions.setImageFont( cenaFont );
        Functions.drawText( txtTap, 470 - (int) ( Functions.textWidth( txtTap ) / 2 ), 110 );
        return 0;
    }

    public final int drawLights()
    {
        Graphics.setColor( 255, 255, 255 );
        Graphics.setAlpha( alpha );
        Graphics.setBlend( Basics.ALPHABLEND );

        Graphics.setAlpha( lightA[0] * alpha );
        buyLight.draw( 100, 592 );

        Graphics.setAlpha( lightA[1] * alpha );
        sellLight.draw( 435, 492 );

        return 0;
    }

    public final int allSwords()
    {
        // Returns 1 when the profile has no potential wild cards left.
        return GameGlobals.profileManager.profile.getPotencialWildCards().count() == 0 ? 1 : 0;
    }

    public final int drawItems()
    {
        float xx, yy;

        Graphics.setBlend( Basics.ALPHABLEND );
        Functions.setRotation( 0 );
        Graphics.setColor( 255, 255, 255 );
        Functions.setScale( 1, 1 );
        Graphics.setAlpha( alpha );
        int col = 0, row = 0;
        ShopItemEnumerator it = TShop.shopItems.objectEnumerator();
        while ( it.hasNext() )
        {
            ShopItem item = it.nextObject();
            // Items sit in a grid that wraps when col exceeds cols, so each row holds cols + 1 = 4
            // items. For example, the fifth item (index 4) lands at col 0, row 1, which is x =
            // 250, y = 360. updateItems uses the same layout for hit testing, so the two must stay
            // in step.
            xx = startX + ( stepX * col );
            yy = startY + ( stepY * row );
            if ( item == showed )
            {
                itemBack.draw( (int) xx, (int) yy );
            }

            Graphics.setAlpha( ( 1 - goldAlpha ) * alpha );
            item.img.draw( (int) xx, (int) yy );

            Graphics.setAlpha( alpha * ( 1 - goldAlpha ) );
            Graphics.setBlend( Basics.ALPHABLEND );
            Functions.setScale( 1, 1 );
            // A tick marks an owned item. A CARD item gets a tick instead when no potential wild
            // cards remain, since it can no longer be bought.
            if ( GameGlobals.profileManager.profile.getMyItem2( item.id ) != null ) tick.draw( (int) ( xx + 35 ), (int) ( yy + 35 ) );
            else if ( Functions.upper( item.pwrId ).compareTo( "CARD" ) == 0 ) if ( allSwords() != 0 ) tick.draw( (int) ( xx + 35 ), (int) ( yy + 35 ) );

            Functions.setImageFont( titleFont );
            Graphics.setColor( 0, 0, 0 );
            Graphics.setAlpha( ( 1 - goldAlpha ) * alpha * 0.5f );
            Functions.drawSpecText( item.title, (int) ( xx - 65 - 1 ), (int) ( yy + 30 - 1 ), 130, "CENTER", -1, null, 5 );
            Graphics.setAlpha( ( 1 - goldAlpha ) * alpha );
            Graphics.setColor( 255, 255, 255 );
            Functions.drawSpecText( item.title, (int) ( xx - 65 ), (int) ( yy + 30 ), 130, "CENTER", -1, null, 5 );
            col++;
            // The test is "greater than", not "greater or equal", which is why a row holds one
            // more item than cols.
            if ( col > cols )
            {
                col = 0;
                row++;
            }
        } ;

        ShopItemEnumerator it2 = TShop.shopItems.objectEnumerator();
        while ( it2.hasNext() )
        {
            ShopItem item = it2.nextObject();
            // The picked item is skipped here because drawPickedItem draws it later, on top of
            // everything else.
            if ( item.oa > 0 )
                if ( item == showed );
                else item.drawOver( 0, 0 );
        } ;
        return 0;
    }

    public final int drawOverGold()
    {
        return 0;
    }

    public final int drawGolds()
    {
        if ( goldAlpha == 0 ) return 0;
        float xx, yy;
        Graphics.setAlpha( goldAlpha * alpha );
        Functions.setScale( 1, 1 );
        Graphics.setBlend( Basics.ALPHABLEND );
        int col = 0, row = 0;
        GoldEnumerator it = goldList.objectEnumerator();
        while ( it.hasNext() )
        {
            Gold g = it.nextObject();
            // Gold packs use the same wrap rule with gCols = 1, so two packs per row. Pack 3 sits
            // at col 0, row 1, which is x = 320, y = 410. updateGold mirrors this layout.
            xx = gstartX + ( gstepX * col );
            yy = gstartY + ( gstepY * row );
            if ( overGold == g )
            {
                Graphics.setAlpha( 0.5f * goldAlpha * alpha );
                itemBack.draw( (int) xx, (int) yy );
                Graphics.setAlpha( goldAlpha * alpha );
            }

            if ( clickGold == g )
            {
                Graphics.setAlpha( goldAlpha * alpha );
                itemBack.draw( (int) xx, (int) yy );
            }

            Graphics.setColor( 255, 255, 255 );
            // Gold ids are 1-based, while setupGold fills only Gold.img[0..3], so an id outside
            // 1..4 indexes past the loaded images.
            Gold.img[g.id - 1].draw( (int) xx, (int) yy );
            Functions.setImageFont( GameGlobals.shop.titleFont );
            Functions.drawText( g.name, xx - Functions.textWidth( g.name ) / 2, 55 + yy );
            Functions.setImageFont( GameGlobals.shop.opisFont );
            Functions.drawText( g.description, xx - Functions.textWidth( g.description ) / 2, 85 + yy );
            col++;
            if ( col > gCols )
            {
                col = 0;
                row++;
            }
        } ;
        Functions.setImageFont( GameGlobals.shop.warningFont );
        Functions.drawText( txtGoldCosTam, 460 - Functions.textWidth( txtGoldCosTam ) / 2, 575 );

        drawOverGold();
        return 0;
    }

    public final int drawPickedItem()
    {
        if ( showed != null ) showed.drawOver(0,0);
        return 0;
    }

    public final int drawCash()
    {
        Functions.setImageFont( cashFont );
        Graphics.setColor( 0, 0, 0 );
        Graphics.setAlpha( alpha );
        Functions.setScale( 1, 1 );
        // A black copy offset by one pixel at half alpha gives a drop shadow under the centred
        // score.
        Graphics.setAlpha( alpha * 0.5f );
        Functions.drawText( String.valueOf( GameGlobals.profileManager.profile.getTotalScore() ),
            cashX - Functions.textWidth( String.valueOf( GameGlobals.profileManager.profile.getTotalScore() ) ) / 2 + 1,
            cashY - Functions.textHeight( String.valueOf( GameGlobals.profileManager.profile.getTotalScore() ) ) / 2 + 1 );
        Graphics.setColor( 255, 255, 255 );
        Graphics.setAlpha( alpha );
        Functions.drawText( String.valueOf( GameGlobals.profileManager.profile.getTotalScore() ),
            cashX - Functions.textWidth( String.valueOf( GameGlobals.profileManager.profile.getTotalScore() ) ) / 2,
            cashY - Functions.textHeight( String.valueOf( GameGlobals.profileManager.profile.getTotalScore() ) ) / 2 );
        return 0;
    }

    @Override
    public final int draw()
    {
        drawPrepare();
        drawBack();
        drawPanel();
        drawLights();
        // show BACK while the gold panel is visible, EXIT otherwise
        if ( goldAlpha != 0 )
        {
            gui.getItem( "EXIT" ).setState2( 0, 0 );
            gui.getItem( "BACK" ).setState2( 1, 1 );
        } else
        {
            gui.getItem( "BACK" ).setState2( 0, 0 );
            gui.getItem( "EXIT" ).setState2( 1, 1 );
        }
        drawGui();
        drawItems();
        drawGolds();
        drawPickedItem();
        drawCash();
        TTutorial.drawTutorial( this );
        return 0;
    }

    // wait for spec circumstances before returning result
    public final int waiting()
    {
        return 0;
    }

    /**
     * Moves the picked item one step back. From the first item it wraps to the last. If nothing is
     * picked, no element matches and showed stays null.
     */
    public final int showPrev()
    {
        ShopItem last = null;
        ShopItemEnumerator it = TShop.shopItems.objectEnumerator();
        while ( it.hasNext() )
        {
            ShopItem cur = it.nextObject();
            if ( cur == showed )
            {
                showed = last;
                if ( showed == null ) showed = TShop.shopItems.last();
                break;
            } else last = cur;
        } ;
        return 0;
    }

    /**
     * Moves the picked item one step forward. If nothing is picked, the first pass has last ==
     * showed == null, so the first item is picked. From the last item the loop ends and it wraps
     * to the first.
     */
    public final int showNext()
    {
        ShopItem last = null;
        ShopItemEnumerator it = TShop.shopItems.objectEnumerator();
        while ( it.hasNext() )
        {
            ShopItem cur = it.nextObject();
            if ( last == showed )
            {
                showed = cur;
                return 0;
            }
            last = cur;
        } ;
        showed = TShop.shopItems.first();
        return 0;
    }

    /**
     * The rectangle is given at half size and doubled, giving 600, 480, 200 by 100. Returns 1 only
     * when an item is picked, not yet owned, and, for a CARD, wild cards are still available.
     */
    public final int isBuyOver()
    {
        if ( GameGlobals.mouse.inRect( (int) ( 300 ) * 2, (int) ( 240 ) * 2, (int) ( 100 ) * 2, (int) ( 50 ) * 2 ) != 0 ) if ( showed != null )
            if ( GameGlobals.profileManager.profile.getMyItem2( showed.id ) == null ) if ( Functions.upper( showed.pwrId )
                .compareTo( "CARD" ) == 0 )
            {
                if ( allSwords() != 0 ) return 0;
                else return 1;
            } else return 1;
        return 0;
    }

    public final int goBuyGold()
    {
        result = TPromo.buyProduct( this, clickGold.productId );
        exit = 1;
        return 0;
    }

    public final int goPopUp( SwordData sd )
    {
        GameGlobals.buyPopUp.cd = sd.cd;
        noPrepare = 1;

        exit = 1;
        result = 41;
        return 0;
    }

    /**
     * Does nothing when the total score is below the price. For a CARD it gives one random
     * potential wild card, charges the price and hands off to the sword popup.
     */
    public final int addPlayerItem( ShopItem item )
    {
        if ( GameGlobals.profileManager.profile.getTotalScore() >= item.cena )
        {
            // add item
            if ( Functions.upper( item.pwrId ).compareTo( "CARD" ) == 0 )
            {
                // get random sword card
                SwordDataList av = GameGlobals.profileManager.profile.getPotencialWildCards();
                // r is 1-based to match the counter n, so the loop stops on the r-th entry.
                int r = Functions.rand( 1, av.count() );

                // find it
                int n = 1;
                SwordDataEnumerator it = av.objectEnumerator();
                while ( it.hasNext() )
                {
                    SwordData sd = it.nextObject();
                    if ( r == n )
                    {
                        // add it
                        GameGlobals.profileManager.profile.swords.addLast( TSword.createSwordById( sd.id ) );
                        GameGlobals.profileManager.profile.odejmijKase( item.cena );
                        GameGlobals.profileManager.profile.sortSwords();
                        GameGlobals.profileManager.profile.countSwordsPosition2();
                        goPopUp( sd );
                        return 0;
                    }
                    n++;
                }
            } else
            {
                // add it
                GameGlobals.profileManager.profile.odejmijKase( item.cena );
                GameGlobals.profileManager.profile.items.addLast( item );
            }
            buyItemNext = null;
        }
        return 0;
    }

    /**
     * A selected gold pack takes priority over the picked shop item. Outside the gold branch,
     * showed must not be null here.
     */
    public final int goBuy()
    {
        if ( clickGold != null )
        {
            return goBuyGold();
        } else
        {
            if ( Functions.upper( showed.pwrId ).compareTo( "CARD" ) == 0 )
            {
                // get random sword card
                SwordDataList av = GameGlobals.profileManager.profile.getPotencialWildCards();
                int r = Functions.rand( 1, av.count() );

                // find it
                int index = 1;
                SwordDataEnumerator it = av.objectEnumerator();
                while ( it.hasNext() )
                {
                    SwordData sd = it.nextObject();
                    if ( r == index )
                    {
                        // add it
                        GameGlobals.profileManager.profile.swords.addLast( TSword.createSwordById( sd.id ) );
                        GameGlobals.profileManager.profile.odejmijKase( showed.cena );
                        // showed is cleared before goPopUp so the shop comes back without a picked
                        // item. The early return skips the reset below.
                        showed = null;
                        GameGlobals.profileManager.profile.sortSwords();
                        GameGlobals.profileManager.profile.countSwordsPosition2();
                        goPopUp( sd );
                        return 0;
                    }
                    index++;
                }
                // With an empty wild card list the loop never runs, so nothing is charged or
                // added.
                return 0;
            } else addPlayerItem( showed );
            showed = null;
        }

        return 0;
    }

    /**
     * Used when the player cannot afford the picked item. noPrepare makes the next prepare keep
     * this screen's state when it is shown again.
     */
    public final int goBuySpecPopUp()
    {
        showed.doa = 0;
        GameGlobals.buyPop.item = showed;
        showed = null;
        result = TShop.EKRAN_BUYPOP;
        exit = 1;
        noPrepare = 1;
        return 0;
    }

    // handle clicks on the picked item panel (prev/next arrows, buy)
    public final int updateSpecialStuff()
    {
        if ( showed != null )
        {
            if ( GameGlobals.mouse.leftPressed != 0 )
            {
                // The arrow hit areas are tested before the larger window rectangle because they
                // lie inside it.
                if ( GameGlobals.mouse.inRect2( 205, 480, 293, 580 ) != 0 )
                {
                    showPrev();
                    showed.doa = 1;
                    return 1;
                }
                if ( GameGlobals.mouse.inRect2( 320, 480, 410, 580 ) != 0 )
                {
                    showNext();
                    showed.doa = 1;
                    return 1;
                }

                // Any click inside the panel is swallowed, even one that is not a buy, so it
                // cannot fall through and deselect the item.
                if ( GameGlobals.mouse.inRect2( 169, 172, 853, 603 ) != 0 )
                {
                    // buy?
                    if ( isBuyOver() != 0 && GameGlobals.mouse.leftPressed != 0 )
                    {
                        if ( showed.cena <= GameGlobals.profileManager.profile.getTotalScore() ) goBuy();
                        else
                        {
                            goBuySpecPopUp();
                            GameGlobals.mouse.clear();
                            Functions.flushMouse();
                        }
                    }
                    // clicked into window
                    Functions.flushMouse();
                    GameGlobals.mouse.clear();
                    // goBuy or goBuySpecPopUp may have cleared showed, hence the check.
                    if ( showed != null ) showed.doa = 1;
                    return 1;
                }

            }
        }

        return 0;
    }

    /**
     * The buy light follows the BUY button's visibility. Each light moves 0.05 per delta unit
     * toward its target and is clamped so it does not overshoot; at delta 1 that is 20 frames from
     * 0 to 1.
     */
    public final int updateLightAlpha()
    {
        if ( clickGold != null )
        {
            GuiObject go = gui.getItem( "BUY" );
            go.a = 1;
        } else
        {
            GuiObject go2 = gui.getItem( "BUY" );
            go2.a = 0;
        }

        // buyLight
        if ( gui.getItem( "BUY" ).a != 0 ) dLightA[0] = 1;
        else dLightA[0] = 0;

        for ( int i = 0; i <= 1; i++ )
        {
            if ( lightA[i] < dLightA[i] )
            {
                lightA[i] += GuiClass.delta * 0.05f;
                if ( lightA[i] > dLightA[i] ) lightA[i] = dLightA[i];
            }
            if ( lightA[i] > dLightA[i] )
            {
                lightA[i] -= GuiClass.delta * 0.05f;
                if ( lightA[i] < dLightA[i] ) lightA[i] = dLightA[i];
            }
        }
        return 0;
    }

    float[] dLightA = new float[2];

    public final int updateShowedPanel()
    {
        return 0;
    }

    ShopItem over = null;

    String state = "";

    float dGAlpha = 0;

    public final int updateGoldBuy()
    {
        // While the gold panel has no target visibility, there is nothing to do.
        if ( dGAlpha == 0 ) return 0;

        if ( ( state.compareTo( "START-GOLD" ) == 0 ) || ( state.compareTo( "END-GOLD" ) == 0 ) ) return 0;

        return 0;
    }

    int startWaiting = 0;
    float dOverA = 0;
    float overA = 0;

    public final int updateItems()
    {
        updateShowedPanel();

        int col = 0, row = 0;
        // over is rebuilt every frame, so hovering lasts only while the mouse stays over an item.
        over = null;

        if ( state.compareTo( "START-GOLD" ) == 0 )
        {
            updateGoldBuy();
        } else
        {
            if ( state.compareTo( "END-GOLD" ) == 0 )
            {
                updateGoldBuy();
            } else
            {
                ShopItemEnumerator it = TShop.shopItems.objectEnumerator();
                while ( it.hasNext() )
                {
                    ShopItem item = it.nextObject();

                    float xx, yy;
                    xx = startX + ( stepX * col );
                    yy = startY + ( stepY * row );

                    // Only the picked item keeps its overlay target; the others fade their overlay
                    // out.
                    if ( item != showed ) item.doa = 0;

                    // not overide when selected
                    if ( GameGlobals.mouse.inRect( (int) ( xx - item.img.width / 2 ),
                        (int) ( yy - item.img.height / 2 ), item.img.width, item.img.height ) != 0 )
                    {
                        // While an item is picked, hovering others does not change the selection.
                        if ( showed == null ) over = item;
                    }
                    item.update();

                    col++;
                    if ( col > cols )
                    {
                        col = 0;
                        row++;
                    }
                } ;

                // A click on an item picks it. A click outside all items drops the current pick.
                if ( ( over != null ) && ( GameGlobals.mouse.leftPressed != 0 ) )
                {
                    showed = over;
                    showed.doa = 1;
                } else if ( ( over == null ) && ( GameGlobals.mouse.leftPressed != 0 ) ) showed = null;

                if ( showed == null ) gui.getItem( "BUY" ).setState2( 1, 0 );

                if ( ( showed != null ) && ( Functions.upper( showed.pwrId ).compareTo( "CARD" ) == 0 ) )
                {
                    // A CARD can be bought only if affordable and at least one wild card remains.
                    if ( ( showed.cena <= GameGlobals.profileManager.profile.getTotalScore() ) && ( allSwords() == 0 ) ) gui.getItem( "BUY" ).setState2( 1, 1 );
                    else gui.getItem( "BUY" ).setState2( 1, 0 );
                } ;

                updateGoldBuy();
            }
        };

        return 0;
    }

    /**
     * Hover and selection of gold packs work only once the panel is fully shown, that is goldAlpha
     * reaches 1 and the target is still 1.
     */
    public final int updateGold()
    {
        // detect over gold
        overGold = null;
        if ( goldAlpha == 0 ) return 0;
        if ( dGAlpha == 0 ) return 0;
        if ( goldAlpha < 1 ) return 0;

        // If the store is not open yet, the screen exits with openStore's result. noPrepare keeps
        // the shop's state for when it comes back.
        if ( TPromo.storeIsOpen() == 0 )
        {
            result = TPromo.openStore( this );
            exit = 1;
            noPrepare = 1;
        }

        int col = 0, row = 0;
        GoldEnumerator it = goldList.objectEnumerator();
        while ( it.hasNext() )
        {
            Gold g = it.nextObject();
            float xx, yy;
            xx = gstartX + ( gstepX * col );
            yy = gstartY + ( gstepY * row );
            if ( GameGlobals.mouse.inRect( (int) ( xx - 40 ),
                (int) ( yy - 40 ), 80, 80 ) != 0 ) overGold = g;
            col++;
            if ( col > gCols )
            {
                col = 0;
                row++;
            }
        } ;
        // clickGold keeps the last clicked pack after the mouse leaves it, until goGold or goBack
        // clears it.
        if ( ( overGold != null ) && ( GameGlobals.mouse.leftPressed != 0 ) ) clickGold = overGold;

        return 0;
    }

    /**
     * In START, the alpha target rises only after the fade has reached 1. In END, the fade target
     * drops only after alpha has reached 0. The gold states return to START once the panel has
     * fully faded out.
     */
    public final int updateState()
    {
        if ( state.compareTo( "START" ) == 0 )
        {
            dFade = 1;
            if ( fade == 1 ) dAlpha = 1;
        } else
        {
            if ( state.compareTo( "END" ) == 0 )
            {
                dAlpha = 0;
                if ( alpha == 0 ) dFade = 0;
            } else
            {
                if ( state.compareTo( "START-GOLD" ) == 0 )
                {
                    if ( ( dGAlpha == 1 ) && ( goldAlpha == 1 ) )
                    {
                        gui.getItem( "EXIT" ).setState2( 1, 0 );
                        gui.getItem( "BACK" ).setState2( 1, 1 );
                    }
                    if ( ( dGAlpha == 0 ) && ( goldAlpha == 0 ) )
                    {
                        state = "START";

                        gui.getItem( "EXIT" ).setState2( 1, 1 );
                        gui.getItem( "BACK" ).setState2( 1, 0 );
                    }
                }
                else
                {
                    if ( state.compareTo( "END-GOLD" ) == 0 )
                    {
                        if ( ( dGAlpha == 0 ) && ( goldAlpha == 0 ) )
                        {
                            state = "START";

                            gui.getItem( "EXIT" ).setState2( 1, 1 );
                            gui.getItem( "BACK" ).setState2( 1, 0 );
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * goldAlpha moves 0.05 per delta unit toward dGAlpha, clamped at the target.
     */
    public final int updateGSpecAlpha()
    {
        // update goldAlpha
        if ( goldAlpha < dGAlpha )
        {
            goldAlpha += 0.05f * GuiClass.delta;
            if ( goldAlpha > dGAlpha ) goldAlpha = dGAlpha;
        }

        if ( goldAlpha > dGAlpha )
        {
            goldAlpha -= 0.05f * GuiClass.delta;
            if ( goldAlpha < dGAlpha ) goldAlpha = dGAlpha;
        }

        // fade gui objects along with the gold panel
        GuiObjectEnumerator it = gui.listaObiektow.objectEnumerator();
        while ( it.hasNext() )
        {
            GuiObject go = it.nextObject();
            if ( go.id.compareTo( "BACK" ) == 0 )
            {
                go.alpha = goldAlpha;
                go.dAlpha = goldAlpha;
            } else
                if ( go.id.compareTo( "TITLE" ) == 0 )
                {
                    go.alpha = alpha;
                    go.dAlpha = alpha;
                } else
                {
                    go.alpha = alpha * ( 1 - goldAlpha );
                    go.dAlpha = alpha * ( 1 - goldAlpha );
                }

            // These checks come after the general branch and deliberately override it. BUY fades
            // in with the gold panel, and BUYMORE fades out with it.
            if ( go.id.compareTo( "BUY" ) == 0 )
            {
                go.alpha = alpha * ( goldAlpha );
                go.dAlpha = alpha * ( goldAlpha );
            }

            if ( go.id.compareTo( "BUYMORE" ) == 0 )
            {
                go.alpha = alpha * ( 1 - goldAlpha );
                go.dAlpha = alpha * ( 1 - goldAlpha );
            }
        };
        if ( dGAlpha == 0 ) gui.getItem( "BUYMORE" ).setState2( 1, 1 );
        else gui.getItem( "BUYMORE" ).setState2( 1, 0 );
        return 0;
    }

    /**
     * Selections and item overlays are cleared so nothing from the item grid shows through the
     * gold panel.
     */
    public final int goGold()
    {
        buyItemNext = null;

        state = "START-GOLD";

        dGAlpha = 1;
        clickGold = null;

        // disable over items
        showed = null;
        over = null;
        ShopItemEnumerator it = TShop.shopItems.objectEnumerator();
        while ( it.hasNext() )
        {
            ShopItem cur = it.nextObject();
            cur.oa = 0;
            cur.doa = 0;
        } ;

        return 0;
    }

    /**
     * Only starts the fade-out. updateState switches back to START once goldAlpha reaches 0.
     */
    public final int goBack()
    {
        state = "END-GOLD";
        dGAlpha = 0;
        clickGold = null;
        return 0;
    }

    // Main update :)
    @Override
    public final int update()
    {
        // update gfx
        if ( waiting() == 0 )
        {
            if ( updateSpecialStuff() == 0 )
            {
                updateGui();
                updateAlpha();
                updateLightAlpha();
                updateFade();
                TTutorial.updateTutorial( this );
                {
                    updateItems();
                    updateGold();

                    updateState();
                    updateGSpecAlpha();

                    if ( ( Input.keyHit( 67 ) != 0 ) && ( GameGlobals.cheatsMode != 0 ) ) GameGlobals.profileManager.profile.boughtScore += 10000;

                    if ( gui.clicked != false )
                    {
                        // window close
                        if ( ( gui.clickedItem( "EXIT" ) != 0 ) && ( goldAlpha == 0 ) )
                        {
                            result = exitTo;
                            // For targets 36 and 10 the background screen is dropped, so drawBack
                            // no longer draws it.
                            if ( ( exitTo == 36 ) || ( exitTo == 10 ) ) background = null;
                            if ( ( exitTo == 10 ) ) GameGlobals.mainMenu.dFade = 0.0f;
                            state = "END";
                        }
                        if ( gui.clickedItem( "BUY" ) != 0 ) goBuy();
                        if ( gui.clickedItem( "BUYMORE" ) != 0 ) goGold();
                        if ( gui.clickedItem( "BACK" ) != 0 ) goBack();
                    }

                    // fade complete
                    if ( ( ( fade == 0 ) && ( dFade == 0 ) ) || ( exit != 0 ) ) return result;
                }
            } // end if
        } // end if
        return 0;
    }

    /**
     * When noPrepare is set, as when coming back from a popup or the store, the flag is cleared
     * and the current state is kept. Otherwise everything is reset to a fresh fade-in with the
     * gold panel hidden.
     */
    @Override
    public final int prepare()
    {
        exit = 0;

        if ( noPrepare != 0 )
        {
            noPrepare = 0;
        } else
        {
            buyItemNext = null;

            startWaiting = 0;

            alpha = 0;
            dAlpha = 0;
            fade = 0;
            dFade = 1;

            dOverA = -1;
            overA = -1;

            state = "START";
            showed = null;

            gui.getItem( "BACK" ).setState2( 1, 0 );

            dGAlpha = 0;
            goldAlpha = 0;

            state = "START";
            gui.getItem( "EXIT" ).setState2( 1, 1 );
            gui.getItem( "BACK" ).setState2( 1, 0 );

        }
        return 0;
    }

    public final int updateOnlyItemsAlpha()
    {
        ShopItemEnumerator it = TShop.shopItems.objectEnumerator();
        while ( it.hasNext() )
        {
            ShopItem item = it.nextObject();
            item.update();
        } ;
        return 0;
    }

    /**
     * Credits the first pack whose productId matches exactly, adding its ile to boughtScore and
     * saving at once. An unknown productId changes nothing.
     */
    public final int consumeGold( String productId )
    {
        GoldEnumerator it = goldList.objectEnumerator();
        while ( it.hasNext() )
        {
            Gold temp = it.nextObject();
            if ( !( temp.productId.compareTo( productId ) != 0 ) )
            {
                GameGlobals.profileManager.profile.boughtScore += temp.ile;
                SpecFiles.saveStateFiles();
                break;
            }
        } ;
        return 0;
    }

    /**
     * Returning this screen's own id keeps the shop open, and the back action only hides the gold
     * panel.
     */
    @Override
    public final int backScreen()
    {
        goBack();
        return id;
    }

}
