/*
 * Runs the in-game shop screen, which has two layers sharing one panel: a grid of items bought
 * with the profile's score, and a gold panel of store products that fades in over it. p_setup
 * loads art, text and item and gold data, and p_prepare resets the screen unless a popup it opened
 * is returning. Each frame, p_update works out hover, selection and clicks, and moves the state
 * string through START, START-GOLD, END-GOLD and END. goldAlpha eases toward dGAlpha and decides
 * how much of each layer and GUI button shows. p_draw then paints the layers back to front. A
 * screen change is requested through m_wynik and m__exit.
 */
package com.galdatix.als;

class Shop extends Screen
{
    c_Image panelik2 = null;
    c_Image frameBuy = null;
    TPackedTexture tex = null;
    /**
     * Screen id handed back as m_wynik when EXIT is pressed; the values 36 and 10 also drop the
     * background reference.
     */
    int exitTo = 0;
    /**
     * Drawn under this screen only while m_alpha is below 0.9, so the previous screen stays
     * visible during fade-in and fade-out.
     */
    Screen background = null;
    c_Image arrowL = null;
    c_Image arrowR = null;
    TAngelFont titleFont = null;
    TAngelFont titleFont2 = null;
    TAngelFont opisFont = null;
    TAngelFont opisFont2 = null;
    TAngelFont cenaFont = null;
    TAngelFont alreadyFont = null;
    TAngelFont cashFont = null;
    TAngelFont smallTitleFont = null;
    TAngelFont specFont = null;
    TAngelFont warningFont = null;
    String txtPrice = "";
    String txtKupione = "";
    String txtCash = "";
    String txtCant = "";
    String buyTxt = "";
    String boughtTxt = "";

    String txtTap = "";

    TPattern itemBack = null;
    TPattern tick = null;
    TPattern buyLight = null;
    TPattern sellLight = null;

    String txtGoldCosTam = "";
    /**
     * Three lines each, read from the gold text file at indices 14 to 16 and 18 to 20.
     */
    String[] txtGold = bb_std_lang.stringArray( 3 );
    String[] txtGoldF = bb_std_lang.stringArray( 3 );

    GoldList goldList = new GoldList().init();

    c_Image panelik = null;
    c_Image panel = null;

    float goldAlpha = 0;

    /**
     * Current alpha for the buy and sell glow images. Each entry eases toward the matching entry
     * of dLightA in updateLightAlpha.
     */
    float[] lightA = new float[2];

    /**
     * Item grid origin and spacing in pixels. Cell (col, row) is centred at startX + stepX*col,
     * startY + stepY*row.
     */
    float startX = 250;
    float stepX = 150;
    float startY = 210;
    float stepY = 150;

    /**
     * Item whose detail panel is open. It is null when nothing is picked, and while it is set,
     * hovering other items does not select them.
     */
    c_TShopItem showed = null;
    /**
     * The grid wraps only after col exceeds cols, so a row holds cols + 1 items. With 3 that is
     * four per row, and the fifth item sits at (250, 360).
     */
    int cols = 3;

    /**
     * Gold grid layout, which works like the item grid. With gCols = 1 there are two columns, so
     * the third gold is centred at (320, 410).
     */
    float gstartX = 320;
    float gstepX = 300;
    float gstartY = 210;
    float gstepY = 200;

    /**
     * overGold is recomputed every frame from the mouse position. clickGold stays set until goGold
     * or goBack clears it, and its presence is what routes goBuy to a store purchase.
     */
    Gold overGold = null;
    Gold clickGold = null;

    int gCols = 1;

    int cashX = 235;
    int cashY = 681;

    c_TShopItem buyItemNext = null;

    /**
     * The only constructor path; it runs the base screen initialiser and returns this for
     * chaining.
     */
    public final Shop init()
    {
        super.m_TEkran_new();
        return this;
    }

    public final int setupSelf()
    {
        // The id is set on every call, but loading is guarded by panelik2, so the images, fonts,
        // texture and text are read once per instance.
        m_id = 34;
        if ( panelik2 == null )
        {
            panelik2 = bb_graphics.g_LoadImage( "gfx/gui/screen-sklep/panelik2.png", 1, c_Image.m_DefaultFlags );
            bb_functions.g_MidHandleImage( panelik2 );

            frameBuy = bb_graphics.g_LoadImage( "gfx/gui/screen-sklep/podklad.png", 1, c_Image.m_DefaultFlags );
            bb_functions.g_MidHandleImage( frameBuy );

            arrowL = bb_graphics.g_LoadImage( "gfx/gui/screen-sklep/arrowL.png", 1, c_Image.m_DefaultFlags );
            arrowR = bb_graphics.g_LoadImage( "gfx/gui/screen-sklep/arrowR.png", 1, c_Image.m_DefaultFlags );
            bb_functions.g_MidHandleImage( arrowL );
            bb_functions.g_MidHandleImage( arrowR );

            // The packed texture must load before the p_FindPattern calls below and before
            // setupItems and setupGold, which take their icons from it.
            tex = TPackedTexture.load( "gfx/gui/screen-sklep/sklep-tex.png", "gfx/gui/screen-sklep/sklep-tex.txt" );
            titleFont = FontManager.g_myLoadImageFont( GameGlobals.g_bDir + "gfx/fonts/42", 42, 0, 0 );
            titleFont2 = FontManager.g_myLoadImageFont( GameGlobals.g_bDir + "gfx/fonts/52", 52, 0, 0 );
            opisFont = FontManager.g_myLoadImageFont( GameGlobals.g_bDir + "gfx/fonts/42", 42, 0, 0 );
            opisFont2 = FontManager.g_myLoadImageFont( GameGlobals.g_bDir + "gfx/fonts/42", 20, 0, 0 );
            cenaFont = FontManager.g_myLoadImageFont( GameGlobals.g_bDir + "gfx/fonts/42", 20, 0, 0 );
            alreadyFont = FontManager.g_myLoadImageFont( GameGlobals.g_bDir + "gfx/fonts/42", 20, 0, 0 );
            cashFont = FontManager.g_myLoadImageFont( GameGlobals.g_bDir + "gfx/fonts/42", 24, 0, 0 );
            smallTitleFont = FontManager.g_myLoadImageFont( GameGlobals.g_bDir + "gfx/fonts/42", 20, 0, 0 );
            specFont = FontManager.g_myLoadImageFont( GameGlobals.g_bDir + "gfx/fonts/42", 42, 0, 0 );
            warningFont = FontManager.g_myLoadImageFont( GameGlobals.g_bDir + "gfx/fonts/32", 42, 0, 0 );

            c_TTxtFile txtFile = GuiHelpers.g_loadTxtFile( GameGlobals.g_bDir + "txt/#LANG#/sklep.txt" );

            // Strings are picked by line index from the localised shop text, where #LANG# in the
            // path stands for the language folder.
            txtPrice = GuiHelpers.g_readTxtData( txtFile, 3 );
            txtKupione = GuiHelpers.g_readTxtData( txtFile, 4 );
            txtCash = GuiHelpers.g_readTxtData( txtFile, 5 );
            txtCant = GuiHelpers.g_readTxtData( txtFile, 8 );
            buyTxt = GuiHelpers.g_readTxtData( txtFile, 2 );
            boughtTxt = GuiHelpers.g_readTxtData( txtFile, 16 );

            txtTap = GuiHelpers.g_readTxtData( txtFile, 17 );

            // The headline and info text of the shared buy popup are filled from this screen's
            // text file.
            GameGlobals.g_buyPop.m_txtHead = GuiHelpers.g_readTxtData( txtFile, 12 );
            GameGlobals.g_buyPop.m_txtInfo = GuiHelpers.g_readTxtData( txtFile, 13 );

            itemBack = tex.p_FindPattern( "back" );
            tick = tex.p_FindPattern( "tick" );

            buyLight = tex.p_FindPattern( "buy-light" );
            sellLight = tex.p_FindPattern( "sell-light" );
            // These glows are drawn with a zero handle, so the coordinates in drawLights place
            // their top-left corner rather than their centre.
            buyLight.p_Set0Handle();
            sellLight.p_Set0Handle();

            m_gui = GuiHelpers.g_loadgui2( GameGlobals.g_bDir + "gfx/gui/screen-sklep/sklep.txt" );
        }
        return 0;
    }

    public final int setupItems()
    {
        // Rebuilds the global item list from scratch on each call. Each entry i in 1..shopItems::i
        // reads its keys under shopItems::item<i>, and title and opis are line numbers into the
        // localised text.
        c_TRCMFile file = bb_basics.g_loadRCMFile( GameGlobals.g_bDir + "data/shopItems.txt" );
        c_TTxtFile txtFile = GuiHelpers.g_loadTxtFile( GameGlobals.g_bDir + "txt/#LANG#/shopItems.txt" );
        bb_T_Shop.g_shopItems = new c_List14().m_List_new();
        // opisFont is set before the loop so that countSpecText measures descriptions with the
        // font used to display them.
        bb_functions.g_SetImageFont( opisFont );
        for ( int i = 1; i <= file.getFloat( "shopItems::i", 0, 0 ); i++ )
        {
            c_TShopItem si = new c_TShopItem().m_TShopItem_new();
            si.img = tex.p_FindPattern( file.getString( "shopItems::item" + String.valueOf( i ) + "::img", 0 ) );
            si.id = (int) file.getFloat( "shopItems::item" + String.valueOf( i ) + "::id", 0, 0 );
            // pwrId is stored in upper case, and every later test compares the upper-cased value
            // with CARD.
            si.pwrId = bb_functions.g_Upper( file.getString( "shopItems::item" + String.valueOf( i ) + "::pwrId", 0 ) );
            si.cena = (int) file.getFloat( "shopItems::item" + String.valueOf( i ) + "::cena", 0, 0 );
            si.m_title = GuiHelpers.g_readTxtData( txtFile, (int) file.getFloat( "shopItems::item" + String.valueOf( i ) + "::title", 0, 0 ) );
            si.m_opis = GuiHelpers.g_readTxtData( txtFile, (int) file.getFloat( "shopItems::item" + String.valueOf( i ) + "::opis", 0, 0 ) );
            si.rectH = 200;
            bb_T_Shop.g_shopItems.addLast( si );
            // long descriptions get a taller rect
            if ( bb_functions.countSpecText( si.m_opis, 0, 0, 190, "LEFT", -1, null, 1 ) > 100 )
            {
                // For example, a description measuring 120 gives rectH 250 and shifts content down
                // by m_addCY 50, while a measure of 100 or less keeps rectH at 200.
                si.rectH = si.rectH + 50;
                si.m_addCY = 50;
            }
        }
        return 0;
    }

    public final int setupGold()
    {
        // Replaces goldList with the entries gold1..gold<gold::i> from the gold data file, each
        // with a store productId, localised name and description, and an amount ile. It then fills
        // the shared Gold.img slots 0 to 3 from the patterns gold0 to gold3.
        c_TRCMFile file = bb_basics.g_loadRCMFile( GameGlobals.g_bDir + "data/gold.txt" );
        c_TTxtFile txtFile = GuiHelpers.g_loadTxtFile( GameGlobals.g_bDir + "txt/#LANG#/gold.txt" );
        txtGoldCosTam = GuiHelpers.g_readTxtData( txtFile, 12 );

        txtGold[0] = GuiHelpers.g_readTxtData( txtFile, 14 );
        txtGold[1] = GuiHelpers.g_readTxtData( txtFile, 15 );
        txtGold[2] = GuiHelpers.g_readTxtData( txtFile, 16 );

        txtGoldF[0] = GuiHelpers.g_readTxtData( txtFile, 18 );
        txtGoldF[1] = GuiHelpers.g_readTxtData( txtFile, 19 );
        txtGoldF[2] = GuiHelpers.g_readTxtData( txtFile, 20 );
        goldList = new GoldList().init();
        for ( int i = 1; i <= file.getFloat( "gold::i", 0, 0 ); i++ )
        {
            Gold g = new Gold().create();
            g.id = (int) file.getFloat( "gold::gold" + String.valueOf( i ) + "::id", 0, 0 );
            g.productId = file.getString( "gold::gold" + String.valueOf( i ) + "::productId", 0 );
            g.name = GuiHelpers.g_readTxtData( txtFile, (int) file.getFloat( "gold::gold" + String.valueOf( i ) + "::name", 0, 0 ) );
            g.description = GuiHelpers.g_readTxtData( txtFile, (int) file.getFloat( "gold::gold" + String.valueOf( i ) + "::description", 0, 0 ) );
            g.ile = (int) file.getFloat( "gold::gold" + String.valueOf( i ) + "::ile", 0, 0 );
            goldList.addLast( g );
        }

        // load gold images
        for ( int k = 0; k <= 3; k++ ) Gold.img[k] = tex.p_FindPattern( "gold" + String.valueOf( k ) );
        return 0;
    }

    // load, setup gfx
    @Override
    public final int p_setup()
    {
        // The order matters: setupSelf loads the texture and fonts that setupItems and setupGold
        // read.
        setupSelf();
        setupItems();
        setupGold();
        if ( panelik == null ) panelik = bb_graphics.g_LoadImage( "gfx/gui/screen-sklep/panelik.png", 1, c_Image.m_DefaultFlags );
        if ( panel == null ) panel = bb_graphics.g_LoadImage( GameGlobals.g_bDir + "gfx/gui/screen-sklep/shop-panel.jpg", 1, c_Image.m_DefaultFlags );
        return 0;
    }

    public final int drawPrepare()
    {
        return 0;
    }

    // draw the underlying screen while this one is not fully opaque
    public final int drawBack()
    {
        if ( m_alpha < 0.9f && background != null )
        {
            background.p_draw();
        }

        bb_graphics.g_SetBlend( bb_basics.g_ALPHABLEND );
        return 0;
    }

    public final int drawPanel()
    {
        bb_graphics.g_SetColor( 255, 255, 255 );
        bb_functions.g_SetScale( 1, 1 );
        bb_graphics.g_SetAlpha( m_alpha );
        bb_functions.g_SetRotation( 0 );

        // The same lazy loads as in p_setup, which let the panel draw even if setup has not filled
        // these images yet.
        if ( panelik == null ) panelik = bb_graphics.g_LoadImage( "gfx/gui/screen-sklep/panelik.png", 1, c_Image.m_DefaultFlags );
        if ( panel == null ) panel = bb_graphics.g_LoadImage( GameGlobals.g_bDir + "gfx/gui/screen-sklep/shop-panel.jpg", 1, c_Image.m_DefaultFlags );

        bb_functions.g__DrawImage( panel, 0, 0 );

        // The tap hint is centred on x = 470 and fades out as the gold panel fades in, because its
        // alpha is scaled by 1 - goldAlpha.
        bb_graphics.g_SetAlpha( m_alpha * ( 1 - goldAlpha ) );
        bb_functions.g_SetImageFont( cenaFont );
        bb_functions.g__DrawText( txtTap, 470 - (int) ( bb_functions.g_TextWidth( txtTap ) / 2 ), 110 );
        return 0;
    }

    public final int drawLights()
    {
        bb_graphics.g_SetColor( 255, 255, 255 );
        bb_graphics.g_SetAlpha( m_alpha );
        bb_graphics.g_SetBlend( bb_basics.g_ALPHABLEND );

        // Each glow's alpha is its eased lightA value times the screen alpha, so both disappear
        // with the screen.
        bb_graphics.g_SetAlpha( lightA[0] * m_alpha );
        buyLight.p_Draw( 100, 592 );

        bb_graphics.g_SetAlpha( lightA[1] * m_alpha );
        sellLight.p_Draw( 435, 492 );

        return 0;
    }

    public final int allSwords()
    {
        // Returns 1 when the profile has no wildcard swords left to grant, which marks any CARD
        // item as exhausted; otherwise it returns 0.
        return GameGlobals.g_profileManager.m_profile.getPotencialWildCards().count() == 0 ? 1 : 0;
    }

    public final int drawItems()
    {
        // Draws every item in grid order, then runs a second pass for hover overlays so that they
        // sit on top of all the icons.
        float xx, yy;

        bb_graphics.g_SetBlend( bb_basics.g_ALPHABLEND );
        bb_functions.g_SetRotation( 0 );
        bb_graphics.g_SetColor( 255, 255, 255 );
        bb_functions.g_SetScale( 1, 1 );
        bb_graphics.g_SetAlpha( m_alpha );
        int col = 0, row = 0;
        ShopItemEnumerator it = bb_T_Shop.g_shopItems.objectEnumerator();
        while ( it.hasNext() )
        {
            c_TShopItem item = it.nextObject();
            xx = startX + ( stepX * col );
            yy = startY + ( stepY * row );
            // The highlight backing is drawn first so the picked item's icon lands on top of it.
            if ( item == showed )
            {
                itemBack.p_Draw( (int) xx, (int) yy );
            }

            bb_graphics.g_SetAlpha( ( 1 - goldAlpha ) * m_alpha );
            item.img.p_Draw( (int) xx, (int) yy );

            bb_graphics.g_SetAlpha( m_alpha * ( 1 - goldAlpha ) );
            bb_graphics.g_SetBlend( bb_basics.g_ALPHABLEND );
            bb_functions.g_SetScale( 1, 1 );
            // A tick appears when the profile already owns the item's id, or when the item is a
            // CARD and allSwords reports that no wildcards remain.
            if ( GameGlobals.g_profileManager.m_profile.getMyItem2( item.id ) != null ) tick.p_Draw( (int) ( xx + 35 ), (int) ( yy + 35 ) );
            else if ( bb_functions.g_Upper( item.pwrId ).compareTo( "CARD" ) == 0 ) if ( allSwords() != 0 ) tick.p_Draw( (int) ( xx + 35 ), (int) ( yy + 35 ) );

            bb_functions.g_SetImageFont( titleFont );
            bb_graphics.g_SetColor( 0, 0, 0 );
            // The title is drawn twice: a black copy one pixel up and left at half alpha, then the
            // white text, which gives a drop shadow.
            bb_graphics.g_SetAlpha( ( 1 - goldAlpha ) * m_alpha * 0.5f );
            bb_functions.g_drawSpecText( item.m_title, (int) ( xx - 65 - 1 ), (int) ( yy + 30 - 1 ), 130, "CENTER", -1, null, 5 );
            bb_graphics.g_SetAlpha( ( 1 - goldAlpha ) * m_alpha );
            bb_graphics.g_SetColor( 255, 255, 255 );
            bb_functions.g_drawSpecText( item.m_title, (int) ( xx - 65 ), (int) ( yy + 30 ), 130, "CENTER", -1, null, 5 );
            // Same wrap rule as updateItems, so the hit test and the drawing agree on every item's
            // position.
            col++;
            if ( col > cols )
            {
                col = 0;
                row++;
            }
        } ;

        ShopItemEnumerator it2 = bb_T_Shop.g_shopItems.objectEnumerator();
        while ( it2.hasNext() )
        {
            c_TShopItem item = it2.nextObject();
            // Overlays are drawn only for items whose overlay alpha m_oa is still above zero. The
            // picked item is skipped here because drawPickedItem draws it last, above everything
            // else.
            if ( item.m_oa > 0 )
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
        // Nothing is drawn while the gold panel is fully hidden.
        if ( goldAlpha == 0 ) return 0;
        float xx, yy;
        bb_graphics.g_SetAlpha( goldAlpha * m_alpha );
        bb_functions.g_SetScale( 1, 1 );
        bb_graphics.g_SetBlend( bb_basics.g_ALPHABLEND );
        int col = 0, row = 0;
        GoldEnumerator it = goldList.objectEnumerator();
        while ( it.hasNext() )
        {
            Gold g = it.nextObject();
            xx = gstartX + ( gstepX * col );
            yy = gstartY + ( gstepY * row );
            // A hovered gold gets the item backing at half alpha, and the clicked gold gets it at
            // full alpha; a gold that is both is drawn under twice.
            if ( overGold == g )
            {
                bb_graphics.g_SetAlpha( 0.5f * goldAlpha * m_alpha );
                itemBack.p_Draw( (int) xx, (int) yy );
                bb_graphics.g_SetAlpha( goldAlpha * m_alpha );
            }

            if ( clickGold == g )
            {
                bb_graphics.g_SetAlpha( goldAlpha * m_alpha );
                itemBack.p_Draw( (int) xx, (int) yy );
            }

            bb_graphics.g_SetColor( 255, 255, 255 );
            // Gold ids are 1-based here, so id 1 draws Gold.img[0].
            Gold.img[g.id - 1].p_Draw( (int) xx, (int) yy );
            bb_functions.g_SetImageFont( GameGlobals.g_shop.titleFont );
            bb_functions.g__DrawText( g.name, xx - bb_functions.g_TextWidth( g.name ) / 2, 55 + yy );
            bb_functions.g_SetImageFont( GameGlobals.g_shop.opisFont );
            bb_functions.g__DrawText( g.description, xx - bb_functions.g_TextWidth( g.description ) / 2, 85 + yy );
            col++;
            if ( col > gCols )
            {
                col = 0;
                row++;
            }
        } ;
        bb_functions.g_SetImageFont( GameGlobals.g_shop.warningFont );
        // The footer text below the gold grid is centred on x = 460.
        bb_functions.g__DrawText( txtGoldCosTam, 460 - bb_functions.g_TextWidth( txtGoldCosTam ) / 2, 575 );

        drawOverGold();
        return 0;
    }

    public final int drawPickedItem()
    {
        // Drawn after items and golds so that the picked item's overlay covers the grid.
        if ( showed != null ) showed.drawOver(0,0);
        return 0;
    }

    public final int drawCash()
    {
        bb_functions.g_SetImageFont( cashFont );
        bb_graphics.g_SetColor( 0, 0, 0 );
        bb_graphics.g_SetAlpha( m_alpha );
        bb_functions.g_SetScale( 1, 1 );
        // The score is drawn twice, centred on (cashX, cashY): first black at half alpha shifted
        // one pixel right and down as a shadow, then white at full alpha.
        bb_graphics.g_SetAlpha( m_alpha * 0.5f );
        bb_functions.g__DrawText( String.valueOf( GameGlobals.g_profileManager.m_profile.getTotalScore() ),
            cashX - bb_functions.g_TextWidth( String.valueOf( GameGlobals.g_profileManager.m_profile.getTotalScore() ) ) / 2 + 1,
            cashY - bb_functions.textHeight( String.valueOf( GameGlobals.g_profileManager.m_profile.getTotalScore() ) ) / 2 + 1 );
        bb_graphics.g_SetColor( 255, 255, 255 );
        bb_graphics.g_SetAlpha( m_alpha );
        bb_functions.g__DrawText( String.valueOf( GameGlobals.g_profileManager.m_profile.getTotalScore() ),
            cashX - bb_functions.g_TextWidth( String.valueOf( GameGlobals.g_profileManager.m_profile.getTotalScore() ) ) / 2,
            cashY - bb_functions.textHeight( String.valueOf( GameGlobals.g_profileManager.m_profile.getTotalScore() ) ) / 2 );
        return 0;
    }

    @Override
    public final int p_draw()
    {
        // The draw order is the stacking order: background, panel, glows, GUI, item grid, gold
        // grid, picked item, cash, then tutorial on top.
        drawPrepare();
        drawBack();
        drawPanel();
        drawLights();
        // show BACK while the gold panel is visible, EXIT otherwise
        if ( goldAlpha != 0 )
        {
            m_gui.getItem( "EXIT" ).p_setState2( 0, 0 );
            m_gui.getItem( "BACK" ).p_setState2( 1, 1 );
        } else
        {
            m_gui.getItem( "BACK" ).p_setState2( 0, 0 );
            m_gui.getItem( "EXIT" ).p_setState2( 1, 1 );
        }
        p__drawGui();
        drawItems();
        drawGolds();
        drawPickedItem();
        drawCash();
        bb_T_Tutorial.g__drawTutorial( this );
        return 0;
    }

    // wait for spec circumstances before returning result
    public final int waiting()
    {
        return 0;
    }

    /**
     * Moves showed to the item before it and wraps from the first item to the list's last. This is
     * only called while showed is set.
     */
    public final int showPrev()
    {
        c_TShopItem last = null;
        ShopItemEnumerator it = bb_T_Shop.g_shopItems.objectEnumerator();
        while ( it.hasNext() )
        {
            c_TShopItem cur = it.nextObject();
            if ( cur == showed )
            {
                // If showed is the first item, last is still null here, so the wrap to the list's
                // last item takes over.
                showed = last;
                if ( showed == null ) showed = bb_T_Shop.g_shopItems.last();
                break;
            } else last = cur;
        } ;
        return 0;
    }

    /**
     * Moves showed to the item after it. For A, B, C with B shown, the loop reaches C while last
     * equals B and picks C; with C shown, the loop ends and showed wraps to A.
     */
    public final int showNext()
    {
        c_TShopItem last = null;
        ShopItemEnumerator it = bb_T_Shop.g_shopItems.objectEnumerator();
        while ( it.hasNext() )
        {
            c_TShopItem cur = it.nextObject();
            if ( last == showed )
            {
                showed = cur;
                return 0;
            }
            last = cur;
        } ;
        showed = bb_T_Shop.g_shopItems.first();
        return 0;
    }

    public final int isBuyOver()
    {
        // The buy hot area is a rectangle at (600, 480), 200 by 100. The result is 1 only with an
        // item picked that the profile does not own, and for a CARD item only while wildcards
        // remain.
        if ( GameGlobals.g_mouse.inRect( 300 * 2, 240 * 2, 100 * 2, 50 * 2 ) != 0 ) if ( showed != null )
            if ( GameGlobals.g_profileManager.m_profile.getMyItem2( showed.id ) == null ) if ( bb_functions.g_Upper( showed.pwrId )
                .compareTo( "CARD" ) == 0 )
            {
                if ( allSwords() != 0 ) return 0;
                else return 1;
            } else return 1;
        return 0;
    }

    public final int goBuyGold()
    {
        // The screen exits with whatever result the store purchase call returns for the clicked
        // gold's product id.
        m_wynik = Promo.buyProduct( this, clickGold.productId );
        m__exit = 1;
        return 0;
    }

    /**
     * Hands the granted card to the buy popup and exits with result 41. m_noPrepare makes the next
     * p_prepare keep this screen's state when the popup returns.
     */
    public final int goPopUp( SwordData sd )
    {
        GameGlobals.g_buyPopUp.m_cd = sd.cardData;
        m_noPrepare = 1;

        m__exit = 1;
        m_wynik = 41;
        return 0;
    }

    /**
     * Buys item only if the total score covers its price; with too little score nothing changes.
     */
    public final int addPlayerItem( c_TShopItem item )
    {
        if ( GameGlobals.g_profileManager.m_profile.getTotalScore() >= item.cena )
        {
            // add item
            if ( bb_functions.g_Upper( item.pwrId ).compareTo( "CARD" ) == 0 )
            {
                // get random sword card
                c_List19 av = GameGlobals.g_profileManager.m_profile.getPotencialWildCards();
                // r is a random 1-based position among the available wildcards. The loop below
                // counts n from 1 to stop on the matching one, grant that sword, charge the price
                // and open the card popup.
                int r = bb_functions.g_Rand( 1, av.count() );

                // find it
                int n = 1;
                SwordDataEnumerator it = av.objectEnumerator();
                while ( it.hasNext() )
                {
                    SwordData sd = it.nextObject();
                    if ( r == n )
                    {
                        // add it
                        GameGlobals.g_profileManager.m_profile.swords.addLast( bb_T_Sword.g_createSwordById( sd.id ) );
                        // After adding the sword, the swords are re-sorted and their positions
                        // recomputed before the popup shows the new card.
                        GameGlobals.g_profileManager.m_profile.odejmijKase( item.cena );
                        GameGlobals.g_profileManager.m_profile.sortSwords();
                        GameGlobals.g_profileManager.m_profile.countSwordsPosition2();
                        goPopUp( sd );
                        return 0;
                    }
                    n++;
                }
            } else
            {
                // add it
                GameGlobals.g_profileManager.m_profile.odejmijKase( item.cena );
                GameGlobals.g_profileManager.m_profile.items.addLast( item );
            }
            buyItemNext = null;
        }
        return 0;
    }

    /**
     * Routes the BUY action: with a gold clicked it becomes a store purchase; otherwise the picked
     * item is bought, with CARD items drawing a random wildcard sword.
     */
    public final int goBuy()
    {
        if ( clickGold != null )
        {
            return goBuyGold();
        } else
        {
            // Expects showed to be set when clickGold is null, since the CARD test dereferences
            // it.
            if ( bb_functions.g_Upper( showed.pwrId ).compareTo( "CARD" ) == 0 )
            {
                // get random sword card
                c_List19 av = GameGlobals.g_profileManager.m_profile.getPotencialWildCards();
                int r = bb_functions.g_Rand( 1, av.count() );

                // find it
                int index = 1;
                SwordDataEnumerator it = av.objectEnumerator();
                while ( it.hasNext() )
                {
                    SwordData sd = it.nextObject();
                    if ( r == index )
                    {
                        // add it
                        GameGlobals.g_profileManager.m_profile.swords.addLast( bb_T_Sword.g_createSwordById( sd.id ) );
                        GameGlobals.g_profileManager.m_profile.odejmijKase( showed.cena );
                        // showed is cleared before the popup opens, so the screen comes back with
                        // no item picked.
                        showed = null;
                        GameGlobals.g_profileManager.m_profile.sortSwords();
                        GameGlobals.g_profileManager.m_profile.countSwordsPosition2();
                        goPopUp( sd );
                        return 0;
                    }
                    index++;
                }
                return 0;
            } else addPlayerItem( showed );
            // Closes the detail panel after a non-card purchase attempt, whether or not
            // addPlayerItem found enough score.
            showed = null;
        }

        return 0;
    }

    /**
     * Opens the buy popup screen for the picked item instead of buying it directly. The item's
     * overlay target is cleared, and m_noPrepare keeps the shop's state across the popup.
     */
    public final int goBuySpecPopUp()
    {
        showed.m_doa = 0;
        GameGlobals.g_buyPop.m_item = showed;
        showed = null;
        m_wynik = bb_T_Shop.g_EKRAN_BUYPOP;
        m__exit = 1;
        m_noPrepare = 1;
        return 0;
    }

    // handle clicks on the picked item panel (prev/next arrows, buy)
    public final int updateSpecialStuff()
    {
        // Returns 1 when a click on the open detail panel was handled, which makes p_update skip
        // the rest of that frame's input and animation.
        if ( showed != null )
        {
            if ( GameGlobals.g_mouse.m_leftPressed != 0 )
            {
                // The arrow areas are tested before the window area, so a click on an arrow pages
                // through items and returns before any buy test.
                if ( GameGlobals.g_mouse.p_inRect2( 205, 480, 293, 580 ) != 0 )
                {
                    showPrev();
                    // Paging sets the overlay target of the newly shown item so that its panel
                    // fades in.
                    showed.m_doa = 1;
                    return 1;
                }
                if ( GameGlobals.g_mouse.p_inRect2( 320, 480, 410, 580 ) != 0 )
                {
                    showNext();
                    showed.m_doa = 1;
                    return 1;
                }

                if ( GameGlobals.g_mouse.p_inRect2( 169, 172, 853, 603 ) != 0 )
                {
                    // buy?
                    if ( isBuyOver() != 0 && GameGlobals.g_mouse.m_leftPressed != 0 )
                    {
                        // An affordable item is bought at once; otherwise the shop leaves for the
                        // buy popup and clears the mouse so the click does not carry over.
                        if ( showed.cena <= GameGlobals.g_profileManager.m_profile.getTotalScore() ) goBuy();
                        else
                        {
                            goBuySpecPopUp();
                            GameGlobals.g_mouse.p_clear();
                            bb_functions.g_FlushMouse();
                        }
                    }
                    // clicked into window
                    bb_functions.g_FlushMouse();
                    GameGlobals.g_mouse.p_clear();
                    // showed can be null here after a purchase, hence the guard before restoring
                    // its overlay target.
                    if ( showed != null ) showed.m_doa = 1;
                    return 1;
                }

            }
        }

        return 0;
    }

    public final int updateLightAlpha()
    {
        // BUY is active only while a gold product is clicked, and that in turn sets the buy glow's
        // target to 1.
        if ( clickGold != null )
        {
            c_TGuiObject go = m_gui.getItem( "BUY" );
            go.active = 1;
        } else
        {
            c_TGuiObject go = m_gui.getItem( "BUY" );
            go.active = 0;
        }

        // buyLight
        if ( m_gui.getItem( "BUY" ).active != 0 ) dLightA[0] = 1;
        else dLightA[0] = 0;

        // Each glow moves by 0.05 per unit of frame delta toward its target and is clamped so it
        // never overshoots. At a delta of 1, fading from 0 to 1 takes 20 frames.
        for ( int i = 0; i <= 1; i++ )
        {
            if ( lightA[i] < dLightA[i] )
            {
                lightA[i] += GuiHelpers.g_delta * 0.05f;
                if ( lightA[i] > dLightA[i] ) lightA[i] = dLightA[i];
            }
            if ( lightA[i] > dLightA[i] )
            {
                lightA[i] -= GuiHelpers.g_delta * 0.05f;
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

    c_TShopItem over = null;

    String state = "";

    float dGAlpha = 0;

    public final int updateGoldBuy()
    {
        if ( dGAlpha == 0 ) return 0;

        if ( ( state.compareTo( "START-GOLD" ) == 0 ) || ( state.compareTo( "END-GOLD" ) == 0 ) ) return 0;

        return 0;
    }

    int startWaiting = 0;
    float dOverA = 0;
    float overA = 0;

    /**
     * While the gold panel is opening or closing, item hover and selection are skipped. Otherwise
     * the grid is hit-tested with the same layout that drawItems uses.
     */
    public final int updateItems()
    {
        updateShowedPanel();

        int col = 0, row = 0;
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
                ShopItemEnumerator it = bb_T_Shop.g_shopItems.objectEnumerator();
                while ( it.hasNext() )
                {
                    c_TShopItem item = it.nextObject();

                    float xx, yy;
                    xx = startX + ( stepX * col );
                    yy = startY + ( stepY * row );

                    // Items other than the picked one have their overlay target cleared every
                    // frame, so only the picked item's panel stays visible.
                    if ( item != showed ) item.m_doa = 0;

                    // not overide when selected
                    if ( GameGlobals.g_mouse.inRect( (int) ( xx - item.img.width / 2 ),
                        (int) ( yy - item.img.height / 2 ), item.img.width, item.img.height ) != 0 )
                    {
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

                // A click on an item opens it; a click that reaches here over no item closes the
                // panel. Clicks inside the open panel were already handled by updateSpecialStuff.
                if ( ( over != null ) && ( GameGlobals.g_mouse.m_leftPressed != 0 ) )
                {
                    showed = over;
                    showed.m_doa = 1;
                } else if ( ( over == null ) && ( GameGlobals.g_mouse.m_leftPressed != 0 ) ) showed = null;

                if ( showed == null ) m_gui.getItem( "BUY" ).p_setState2( 1, 0 );

                if ( ( showed != null ) && ( bb_functions.g_Upper( showed.pwrId ).compareTo( "CARD" ) == 0 ) )
                {
                    // For CARD items, BUY gets state (1, 1) only when the score covers the price
                    // and wildcards remain; otherwise it gets (1, 0).
                    if ( ( showed.cena <= GameGlobals.g_profileManager.m_profile.getTotalScore() ) && ( allSwords() == 0 ) ) m_gui.getItem( "BUY" ).p_setState2( 1, 1 );
                    else m_gui.getItem( "BUY" ).p_setState2( 1, 0 );
                } ;

                updateGoldBuy();
            }
        };

        return 0;
    }

    public final int updateGold()
    {
        // detect over gold
        overGold = null;
        // Hover and click on golds are only checked once the panel is fully shown and its target
        // is still 1, so golds cannot be picked mid-fade.
        if ( goldAlpha == 0 ) return 0;
        if ( dGAlpha == 0 ) return 0;
        if ( goldAlpha < 1 ) return 0;

        // If the store is not open, the screen exits toward the result of opening it. m_noPrepare
        // keeps the gold panel's state for when it returns.
        if ( Promo.storeIsOpen() == 0 )
        {
            m_wynik = Promo.openStore( this );
            m__exit = 1;
            m_noPrepare = 1;
        }

        int col = 0, row = 0;
        GoldEnumerator it = goldList.objectEnumerator();
        while ( it.hasNext() )
        {
            Gold g = it.nextObject();
            float xx, yy;
            xx = gstartX + ( gstepX * col );
            yy = gstartY + ( gstepY * row );
            // Each gold's hit area is an 80 by 80 square centred on its cell.
            if ( GameGlobals.g_mouse.inRect( (int) ( xx - 40 ),
                (int) ( yy - 40 ), 80, 80 ) != 0 ) overGold = g;
            col++;
            if ( col > gCols )
            {
                col = 0;
                row++;
            }
        } ;
        // The clicked gold stays selected across frames, and that drives BUY's active flag and
        // glow.
        if ( ( overGold != null ) && ( GameGlobals.g_mouse.m_leftPressed != 0 ) ) clickGold = overGold;

        return 0;
    }

    public final int updateState()
    {
        // START fades the screen in by setting the fade target first and the alpha target only
        // once m_fade reaches 1. END reverses this: alpha goes to 0 first, then the fade target,
        // and p_update returns m_wynik once both m_fade and m_dFade are 0.
        if ( state.compareTo( "START" ) == 0 )
        {
            m_dFade = 1;
            if ( m_fade == 1 ) m_dAlpha = 1;
        } else
        {
            if ( state.compareTo( "END" ) == 0 )
            {
                m_dAlpha = 0;
                if ( m_alpha == 0 ) m_dFade = 0;
            } else
            {
                if ( state.compareTo( "START-GOLD" ) == 0 )
                {
                    // Once the gold panel is fully shown, BACK replaces EXIT; if both gold alphas
                    // are back at 0, the state returns to START.
                    if ( ( dGAlpha == 1 ) && ( goldAlpha == 1 ) )
                    {
                        m_gui.getItem( "EXIT" ).p_setState2( 1, 0 );
                        m_gui.getItem( "BACK" ).p_setState2( 1, 1 );
                    }
                    if ( ( dGAlpha == 0 ) && ( goldAlpha == 0 ) )
                    {
                        state = "START";

                        m_gui.getItem( "EXIT" ).p_setState2( 1, 1 );
                        m_gui.getItem( "BACK" ).p_setState2( 1, 0 );
                    }
                }
                else
                {
                    if ( state.compareTo( "END-GOLD" ) == 0 )
                    {
                        // The gold panel closes back to START only after goldAlpha has fully
                        // reached 0.
                        if ( ( dGAlpha == 0 ) && ( goldAlpha == 0 ) )
                        {
                            state = "START";

                            m_gui.getItem( "EXIT" ).p_setState2( 1, 1 );
                            m_gui.getItem( "BACK" ).p_setState2( 1, 0 );
                        }
                    }
                }
            }
        }
        return 0;
    }

    public final int updateGSpecAlpha()
    {
        // update goldAlpha
        if ( goldAlpha < dGAlpha )
        {
            // goldAlpha eases toward dGAlpha at 0.05 per unit of delta and is clamped at the
            // target, the same rate as the glows.
            goldAlpha += 0.05f * GuiHelpers.g_delta;
            if ( goldAlpha > dGAlpha ) goldAlpha = dGAlpha;
        }

        if ( goldAlpha > dGAlpha )
        {
            goldAlpha -= 0.05f * GuiHelpers.g_delta;
            if ( goldAlpha < dGAlpha ) goldAlpha = dGAlpha;
        }

        // fade gui objects along with the gold panel
        GuiObjectEnumerator it = m_gui.m__listaObiektow.objectEnumerator();
        while ( it.hasNext() )
        {
            c_TGuiObject go = it.nextObject();
            // BACK follows goldAlpha and TITLE follows the screen alpha; all other objects fade
            // out as the gold panel fades in.
            if ( go.id.compareTo( "BACK" ) == 0 )
            {
                go.m__alpha = goldAlpha;
                go.m__dAlpha = goldAlpha;
            } else
                if ( go.id.compareTo( "TITLE" ) == 0 )
                {
                    go.m__alpha = m_alpha;
                    go.m__dAlpha = m_alpha;
                } else
                {
                    go.m__alpha = m_alpha * ( 1 - goldAlpha );
                    go.m__dAlpha = m_alpha * ( 1 - goldAlpha );
                }

            // This override runs after the generic branch above, so BUY shows with the gold panel
            // rather than against it.
            if ( go.id.compareTo( "BUY" ) == 0 )
            {
                go.m__alpha = m_alpha * ( goldAlpha );
                go.m__dAlpha = m_alpha * ( goldAlpha );
            }

            if ( go.id.compareTo( "BUYMORE" ) == 0 )
            {
                go.m__alpha = m_alpha * ( 1 - goldAlpha );
                go.m__dAlpha = m_alpha * ( 1 - goldAlpha );
            }
        };
        // BUYMORE only gets state (1, 1) while the gold panel's target is hidden.
        if ( dGAlpha == 0 ) m_gui.getItem( "BUYMORE" ).p_setState2( 1, 1 );
        else m_gui.getItem( "BUYMORE" ).p_setState2( 1, 0 );
        return 0;
    }

    /**
     * Opens the gold panel. It drops any picked or hovered item and zeroes every item's overlay
     * alpha and target so that no overlay lingers under the panel.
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
        ShopItemEnumerator it = bb_T_Shop.g_shopItems.objectEnumerator();
        while ( it.hasNext() )
        {
            c_TShopItem cur = it.nextObject();
            cur.m_oa = 0;
            cur.m_doa = 0;
        } ;

        return 0;
    }

    /**
     * Starts closing the gold panel and drops any clicked gold; updateState returns to START once
     * the fade-out ends.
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
    public final int p_update()
    {
        // update gfx
        if ( waiting() == 0 )
        {
            // Input and animation run only when the detail panel did not take the click this
            // frame.
            if ( updateSpecialStuff() == 0 )
            {
                p__updateGui();
                p__updateAlpha();
                updateLightAlpha();
                p__updateFade();
                bb_T_Tutorial.g__updateTutorial( this );
                {
                    // updateItems and updateGold run before updateState and updateGSpecAlpha, so
                    // this frame's selection is in place before states and button alphas are
                    // derived.
                    updateItems();
                    updateGold();

                    updateState();
                    updateGSpecAlpha();

                    // In cheats mode, key code 67 adds 10000 to the bought score.
                    if ( ( bb_input.g_KeyHit( 67 ) != 0 ) && ( GameGlobals.g_cheatsMode != 0 ) ) GameGlobals.g_profileManager.m_profile.boughtScore += 10000;

                    if ( m_gui.m_clicked != false )
                    {
                        // window close
                        if ( ( m_gui.p_clickedItem( "EXIT" ) != 0 ) && ( goldAlpha == 0 ) )
                        {
                            // EXIT is honoured only with the gold panel fully hidden. It stores
                            // the destination and starts the END fade, and the return happens once
                            // the fade completes.
                            m_wynik = exitTo;
                            if ( ( exitTo == 36 ) || ( exitTo == 10 ) ) background = null;
                            if ( ( exitTo == 10 ) ) GameGlobals.g_mainMenu.m_dFade = 0.0f;
                            state = "END";
                        }
                        // Several buttons can be handled in one frame; each check is independent.
                        if ( m_gui.p_clickedItem( "BUY" ) != 0 ) goBuy();
                        if ( m_gui.p_clickedItem( "BUYMORE" ) != 0 ) goGold();
                        if ( m_gui.p_clickedItem( "BACK" ) != 0 ) goBack();
                    }

                    // fade complete
                    if ( ( ( m_fade == 0 ) && ( m_dFade == 0 ) ) || ( m__exit != 0 ) ) return m_wynik;
                }
            } // end if
        } // end if
        return 0;
    }

    @Override
    public final int p_prepare()
    {
        // The exit flag is always cleared, but the rest of the reset is skipped when a popup
        // opened by this screen is returning, so selection and gold state survive it.
        m__exit = 0;

        if ( m_noPrepare != 0 )
        {
            m_noPrepare = 0;
        } else
        {
            buyItemNext = null;

            startWaiting = 0;

            // A fresh entry starts fully transparent with the fade target at 1, which
            // updateState's START branch then carries through.
            m_alpha = 0;
            m_dAlpha = 0;
            m_fade = 0;
            m_dFade = 1;

            dOverA = -1;
            overA = -1;

            state = "START";
            showed = null;

            m_gui.getItem( "BACK" ).p_setState2( 1, 0 );

            dGAlpha = 0;
            goldAlpha = 0;

            state = "START";
            m_gui.getItem( "EXIT" ).p_setState2( 1, 1 );
            m_gui.getItem( "BACK" ).p_setState2( 1, 0 );

        }
        return 0;
    }

    /**
     * Advances each item's own animation without any hit testing.
     */
    public final int updateOnlyItemsAlpha()
    {
        ShopItemEnumerator it = bb_T_Shop.g_shopItems.objectEnumerator();
        while ( it.hasNext() )
        {
            c_TShopItem item = it.nextObject();
            item.update();
        } ;
        return 0;
    }

    /**
     * Credits the first gold whose productId matches by adding its amount to the bought score,
     * then saves state. If no product matches, nothing changes.
     */
    public final int consumeGold( String productId )
    {
        GoldEnumerator it = goldList.objectEnumerator();
        while ( it.hasNext() )
        {
            Gold temp = it.nextObject();
            if ( !( temp.productId.compareTo( productId ) != 0 ) )
            {
                GameGlobals.g_profileManager.m_profile.boughtScore += temp.ile;
                bb_specFiles.g_saveStateFiles();
                break;
            }
        } ;
        return 0;
    }

    @Override
    public final int p_backScreen()
    {
        // The back action closes the gold panel and returns this screen's own id, so the shop
        // stays open.
        goBack();
        return m_id;
    }

}
