/*
 * Holds one shop entry (ids, pattern, price, title and text) and draws its detail overlay. update
 * eases the overlay opacity m_oa toward m_doa, and drawOver draws nothing while m_oa is at most
 * 0.01. Otherwise drawOver darkens the screen and draws the panel, item image, shadowed title,
 * centred text and comma-grouped price. It then shows either a buy frame or the bought label.
 * Fonts, images, labels and global alpha come from the shared shop object, and ownership comes
 * from the current profile.
 */
package com.galdatix.als;

class c_TShopItem {
    String pwrId = "";
    int id = 0;
    TPattern img = null;
    int cena = 0;
    String m_title = "";
    String m_opis = "";
    float rectH = 0.0f;
    float m_addCY = 0.0f;
    float m_oa = 0.0f;
    float m_doa = 0.0f;

    public final c_TShopItem m_TShopItem_new() {
        return this;
    }

    // Inserts a comma every three digits, counting from the right.
    public final String p_getCashTxt(int v) {
        String st = String.valueOf(v);
        String cashTxt = "";
        // Strings of three characters or fewer, such as "999", are returned unchanged.
        if (st.length() > 3) {
            int digits = 0;
            for (int i = st.length() - 1; i >= 0; i--) {
                // Puts a comma before every third character read from the right, so 1234567
                // becomes "1,234,567".
                if (digits % 3 == 0 && digits != 0) {
                    cashTxt = "," + cashTxt;
                }
                // Each character is prepended, so the result is built from right to left.
                cashTxt = bb_functions.g_Chr(st.charAt(i)) + cashTxt;
                digits++;
            }
        } else {
            cashTxt = st;
        }
        return cashTxt;
    }

    public final int p__drawAlreadyB() {
        bb_graphics.g_SetColor(255.0f, 255.0f, 0.0f);
        bb_functions.g__DrawText(GameGlobals.g_shop.boughtTxt, 700.0f - (bb_functions.g__TextWidth(GameGlobals.g_shop.boughtTxt) / 2.0f), 520.0f - (bb_functions.g__TextHeight(GameGlobals.g_shop.boughtTxt) / 2.0f));
        return 0;
    }

    public final int drawOver(float x, float y) {
        float yy;
        if (!(this.m_oa <= 0.01f)) {
            if (y > 500.0f) {
                yy = y - 160.0f;
            } else {
                yy = y + 160.0f;
            }
            bb_graphics.g_SetAlpha(0.5f * this.m_oa);
            bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
            bb_functions.g_SetScale(1.0f, 1.0f);
            bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
            // Darkens the whole 1024 by 768 screen at half the overlay opacity behind the panel.
            bb_graphics.g_DrawRect(0.0f, 0.0f, 1024.0f, 768.0f);
            bb_graphics.g_SetAlpha(this.m_oa * GameGlobals.g_shop.m_alpha);
            bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
            // Panel image is drawn at 1.5 scale with the overlay opacity times the shop's alpha.
            bb_graphics.g_DrawImage2(GameGlobals.g_shop.panelik, 280.0f - GameGlobals.g_shop.panelik.p_Width() * 0.5f / 2.0f, 240.0f - GameGlobals.g_shop.panelik.p_Height() * 0.5f / 2.0f, 0.0f, 1.5f, 1.5f, 0);
            bb_graphics.g_DrawImage(GameGlobals.g_shop.panelik2, 310.0f, 305.0f, 0);
            this.img.p_Draw(310, 305);
            bb_functions.g_SetImageFont(GameGlobals.g_shop.titleFont2);
            bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
            // Title is drawn twice, first black one pixel right and down, then white, giving a
            // drop shadow; both copies are centred on x = 605.
            bb_functions.g__DrawText(this.m_title, 605.0f - (bb_functions.g__TextWidth(this.m_title) / 2.0f) + 1.0f, 211.0f);
            bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
            bb_functions.g__DrawText(this.m_title, 605.0f - (bb_functions.g__TextWidth(this.m_title) / 2.0f), 210.0f);
            bb_functions.g_SetImageFont(GameGlobals.g_shop.opisFont);
            bb_functions.g_drawSpecText(this.m_opis, 430, 270, 350.0f, "CENTER", -1.0f, null, 8);
            String cenaTxt = p_getCashTxt(this.cena);
            bb_graphics.g_SetColor(255.0f, 255.0f, 0.0f);
            // Price label and grouped amount are centred together on x = 700.
            bb_functions.g__DrawText(GameGlobals.g_shop.txtPrice + cenaTxt, 700.0f - (bb_functions.g__TextWidth(GameGlobals.g_shop.txtPrice + cenaTxt) / 2.0f), 450.0f);
            bb_functions.g_SetImageFont(GameGlobals.g_shop.specFont);
            // An item already owned shows the bought label. A "CARD" item also shows it when
            // allSwords() is nonzero, even if this item itself is not owned.
            if (GameGlobals.g_profileManager.m_profile.getMyItem2(this.id) == null) {
                if (bb_functions.g_Upper(this.pwrId).compareTo("CARD") == 0) {
                    if (GameGlobals.g_shop.allSwords() == 0) {
                        bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
                        bb_graphics.g_DrawImage(GameGlobals.g_shop.frameBuy, 700.0f, 530.0f, 0);
                        bb_functions.g__DrawText(GameGlobals.g_shop.buyTxt, 700.0f - (bb_functions.g__TextWidth(GameGlobals.g_shop.buyTxt) / 2.0f), 520.0f - (bb_functions.g__TextHeight(GameGlobals.g_shop.buyTxt) / 2.0f));
                    } else {
                        p__drawAlreadyB();
                    }
                } else {
                    bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
                    bb_graphics.g_DrawImage(GameGlobals.g_shop.frameBuy, 700.0f, 530.0f, 0);
                    bb_functions.g__DrawText(GameGlobals.g_shop.buyTxt, 700.0f - (bb_functions.g__TextWidth(GameGlobals.g_shop.buyTxt) / 2.0f), 520.0f - (bb_functions.g__TextHeight(GameGlobals.g_shop.buyTxt) / 2.0f));
                }
            } else {
                p__drawAlreadyB();
            }
            bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
            bb_functions.g_SetScale(1.0f, 1.0f);
            bb_graphics.g_DrawImage(GameGlobals.g_shop.arrowL, 250.0f, 530.0f, 0);
            bb_graphics.g_DrawImage(GameGlobals.g_shop.arrowR, 365.0f, 530.0f, 0);
            // Restores the shop's alpha and white colour so drawing after the overlay is not
            // affected.
            bb_graphics.g_SetAlpha(GameGlobals.g_shop.m_alpha);
            bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
        }
        return 0;
    }

    /**
     * Moves m_oa 0.05 per delta unit toward m_doa and clamps it there, e.g. going from 0 to 1
     * takes 20 delta units.
     */
    public final int update() {
        if (this.m_oa < this.m_doa) {
            this.m_oa += GuiHelpers.g_delta * 0.05f;
            if (this.m_oa > this.m_doa) {
                this.m_oa = this.m_doa;
            }
        }
        if (this.m_oa > this.m_doa) {
            this.m_oa -= GuiHelpers.g_delta * 0.05f;
            if (this.m_oa < this.m_doa) {
                this.m_oa = this.m_doa;
            }
        }
        return 0;
    }
}
