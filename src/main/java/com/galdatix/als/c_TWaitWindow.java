/*
 * Screen 301, shown over m_screen while a store or newsletter request runs, so m_screen must be
 * set before any callback fires. p_prepare starts a fade-in; p_draw renders m_screen under a
 * half-strength dark overlay with an hourglass. Each completion callback fills in the info
 * window's text, stores the next screen id in m_wynik and sets m_dAlpha to 0. p_update returns 0
 * until alpha and m_dAlpha both reach 0, then returns m_wynik to switch screens.
 */
package com.galdatix.als;

class c_TWaitWindow extends Screen implements c_IOnOpenStoreComplete, c_IOnBuyProductComplete, c_IOnGetOwnedProductsComplete, c_IOnSingUpRequestComplete {
  int mode = 0;
  Screen m_screen = null;
  /**
   * p_setup fills indexes 0 to 9 and 11 from lines of promo2.txt.
   */
  String[] m_txtIAP = bb_std_lang.stringArray(12);
  c_Image m_hourGlass = null;
  public final c_TWaitWindow m_TWaitWindow_new() {
    super.m_TEkran_new();
    return this;
  }
  @Override
  public final int p_setup() {
    this.m_id = 301;
    this.m_aSpeed = 0.03f;
    c_TTxtFile t_ft = GuiHelpers.g_loadTxtFile("txt/#LANG#/promo2.txt");
    this.m_txtIAP[0] = GuiHelpers.g_readTxtData(t_ft, 12);
    this.m_txtIAP[1] = GuiHelpers.g_readTxtData(t_ft, 13);
    this.m_txtIAP[2] = GuiHelpers.g_readTxtData(t_ft, 14);
    this.m_txtIAP[3] = GuiHelpers.g_readTxtData(t_ft, 16);
    this.m_txtIAP[4] = GuiHelpers.g_readTxtData(t_ft, 17);
    this.m_txtIAP[5] = GuiHelpers.g_readTxtData(t_ft, 18);
    this.m_txtIAP[6] = GuiHelpers.g_readTxtData(t_ft, 20);
    this.m_txtIAP[7] = GuiHelpers.g_readTxtData(t_ft, 21);
    this.m_txtIAP[8] = GuiHelpers.g_readTxtData(t_ft, 22);
    this.m_txtIAP[9] = GuiHelpers.g_readTxtData(t_ft, 9);
    this.m_txtIAP[11] = GuiHelpers.g_readTxtData(t_ft, 38);
    this.m_hourGlass = bb_graphics.g_LoadImage("gfx/promo/klepsydra.png", 1, c_Image.m_DefaultFlags);
    bb_functions.g_MidHandleImage(this.m_hourGlass);
    return 0;
  }
  @Override
  public final int p_draw() {
    if (this.m_screen != null) {
      this.m_screen.p_draw();
    }
    bb_graphics.g_SetAlpha(this.m_alpha * 0.5f);
    bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
    // The rectangle spans x from -1000 to 2024 and y from 0 to 768, drawn at half the window's
    // alpha.
    bb_graphics.g_DrawRect(-1000.0f, 0.0f, 3024.0f, 768.0f);
    bb_graphics.g_SetAlpha(this.m_alpha);
    bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
    bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
    // Mid-handled, so the hourglass is centred on 512, 384.
    bb_graphics.g_DrawImage(this.m_hourGlass, 512.0f, 384.0f, 0);
    return 0;
  }
  @Override
  public final int p_update() {
    int t_wynik = 0;
    this.m_alpha = ScreenControl.g_UpdatePer(this.m_alpha, this.m_dAlpha, 0.05f, -1.0f);
    // A result is handed back only once the fade-out has finished exactly at 0.
    if (this.m_alpha == 0.0f && this.m_dAlpha == 0.0f) {
      t_wynik = this.m_wynik;
    } else {
      if (this.m_alpha < 1.0f) {
      }
    }
    return t_wynik;
  }
  @Override
  public final int p_prepare() {
    this.m_alpha = 0.0f;
    this.m_dAlpha = 1.0f;
    return 0;
  }
  @Override
  public final void p_OnOpenStoreComplete(int t_result, c_Product[] t_interrupted) {
    // A nonzero result leads to screen 302, with the refresh window set to come back to m_screen;
    // 0 returns straight to m_screen flagged with m_noPrepare.
    if (t_result != 0) {
      this.m_wynik = 302;
      GameGlobals.g_refreshWindow.m_screen = this.m_screen;
    } else {
      this.m_wynik = this.m_screen.m_id;
      this.m_screen.m_noPrepare = 1;
    }
    this.m_dAlpha = 0.0f;
  }
  @Override
  public final void p_OnBuyProductComplete(int t_result, c_Product t_product) {
    // Result -1 shows texts 6 and 7. Result 0 with product type 2 shows texts 0 and 1 and saves
    // the purchase; type 1 shows text 0 and resolves the consumable by identifier. Result 1 shows
    // text 11. Other codes keep the old text but still go to 303.
    int t_3 = t_result;
    if (t_3 == -1) {
      GameGlobals.g_infoWindow.m_text = String.valueOf(this.m_txtIAP[6]) + " " + this.m_txtIAP[7];
    } else if (t_3 == 0) {
      int t_4 = t_product.p_Type();
      if (t_4 == 2) {
        GameGlobals.g_infoWindow.m_text = String.valueOf(this.m_txtIAP[0]) + " " + this.m_txtIAP[1];
        Promo.savePurchase();
      } else {
        if (t_4 == 1) {
          GameGlobals.g_infoWindow.m_text = this.m_txtIAP[0];
          Promo.resolveConsumable(t_product.p_Identifier());
        }
      }
    } else {
      if (t_3 == 1) {
        GameGlobals.g_infoWindow.m_text = this.m_txtIAP[11];
      }
    }
    GameGlobals.g_infoWindow.m_screen = this.m_screen;
    this.m_wynik = 303;
    this.m_dAlpha = 0.0f;
  }
  @Override
  public final void p_OnGetOwnedProductsComplete(int t_result, c_Product[] t_products) {
    int t_3 = t_result;
    if (t_3 == -1) {
      GameGlobals.g_infoWindow.m_text = String.valueOf(this.m_txtIAP[6]) + " " + this.m_txtIAP[7];
    } else if (t_3 == 0) {
      // Stops at the first owned product whose identifier equals iapProductId[0]; an empty array
      // falls through to text 9.
      boolean t_flag = false;
      c_Product[] t_2 = t_products;
      int t_3c = 0;
      while (t_3c < bb_std_lang.length(t_2)) {
        c_Product t_product = t_2[t_3c];
        t_3c = t_3c + 1;
        if (t_product.p_Identifier().compareTo(Promo.iapProductId[0]) == 0) {
          t_flag = true;
          break;
        }
      }
      if (t_flag) {
        GameGlobals.g_infoWindow.m_text = String.valueOf(this.m_txtIAP[3]) + " " + this.m_txtIAP[4];
        Promo.savePurchase();
      } else {
        GameGlobals.g_infoWindow.m_text = this.m_txtIAP[9];
      }
    } else {
      if (t_3 == 1) {
        GameGlobals.g_infoWindow.m_text = this.m_txtIAP[11];
      }
    }
    GameGlobals.g_infoWindow.m_screen = this.m_screen;
    this.m_wynik = 303;
    this.m_dAlpha = 0.0f;
  }
  @Override
  public final void p_OnSingUpRequestComplete(int t_result) {
    // Codes 3 and 2 show newsletter texts 9 and 8 in the info window; 1 or 4 credit gold and
    // return to m_screen. Any other code leaves m_dAlpha alone, so the window stays open.
    int t_3 = t_result;
    if (t_3 == 3) {
      GameGlobals.g_infoWindow.m_text = GameGlobals.g_newsletter.m_text[9];
      GameGlobals.g_infoWindow.m_screen = this.m_screen;
      this.m_wynik = 303;
      this.m_dAlpha = 0.0f;
    } else if (t_3 == 1 || t_3 == 4) {
      GameGlobals.g_profileManager.m_profile.boughtScore += Promo.NEWSLETTER_FREE_GOLD;
      // State files are saved right after the gold is added, so the credit is written with them.
      bb_specFiles.g_saveStateFiles();
      GameGlobals.g_newsletter.m_sended = 1;
      bb_input.g_DisableKeyboard();
      GameGlobals.g_profileManager.m_profile.newsletterSigned = 1;
      this.m_wynik = this.m_screen.m_id;
      this.m_screen.m_noPrepare = 1;
      this.m_dAlpha = 0.0f;
    } else {
      if (t_3 == 2) {
        GameGlobals.g_infoWindow.m_text = GameGlobals.g_newsletter.m_text[8];
        GameGlobals.g_infoWindow.m_screen = this.m_screen;
        this.m_wynik = 303;
        this.m_dAlpha = 0.0f;
      }
    }
  }
}
