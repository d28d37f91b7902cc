package com.galdatix.als;

class c_TSequelScreen extends Screen {
    String m_txtInfo = "";
    String m_txtInfo2 = "";
    String m_url = "";
    c_Image m_panel = null;
    int m_rate = 0;

    public final c_TSequelScreen m_TSequelScreen_new() {
        super.m_TEkran_new();
        return this;
    }

    @Override
    public final int p_setup() {
        c_TTxtFile txtFile = GuiHelpers.g_loadTxtFile("txt/#LANG#/promo.txt");
        this.m_txtInfo = GuiHelpers.g_readTxtData(txtFile, 1);
        this.m_txtInfo2 = GuiHelpers.g_readTxtData(txtFile, 7);
        this.m_url = bb_functions.g_Trim(bb_app.g_LoadString("txt/sequelURL.txt"));
        this.m_gui = GuiHelpers.g_loadGui("gfx/promo/sequel.txt", 0);
        c_TGuiObject go = this.m_gui.getItem("T1");
        go.m__txt = GuiHelpers.g_readTxtData(txtFile, 1) + " " + GuiHelpers.g_readTxtData(txtFile, 7);
        // Set before countDims() so the item's size is worked out with this value.
        bb_std_lang.as(Text.class, go).m__adW = 10.0f;
        go.countDims();
        this.m_id = 3;
        return 0;
    }

    public final int p__drawPanel() {
        bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        bb_functions.g_SetScale(1.0f, 1.0f);
        bb_graphics.g_SetAlpha(1.0f);
        bb_functions.g_SetRotation(0.0f);
        // Panel is drawn at the origin at full scale; colour is left black for whatever draws
        // next.
        bb_functions.g__DrawImage(this.m_panel, 0.0f, 0.0f);
        bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
        return 0;
    }

    @Override
    public final int p_draw() {
        // Order matters: panel first, GUI over it, then the fade overlay on top.
        p__drawPanel();
        p__drawGui();
        p__drawFade();
        return 0;
    }

    @Override
    public final int p_update() {
        p__updateAlpha();
        p__updateGui();
        p__updateFade();
        if (this.m_gui.m_clicked) {
            if (this.m_gui.p_clickedItem("OK") != 0) {
                this.m_dFade = 1.0f;
                this.m_wynik = 10;
            }
            if (this.m_gui.p_clickedItem("CLICK") != 0) {
                bb_app.g_OpenUrl("market://details?id=com.example.app");
                GameGlobals.g_profileManager.m_profile.sequelClicked = 1.0f;
                this.m_dFade = 1.0f;
                this.m_wynik = 10;
            }
        }
        // Leaves only when both m_fade and m_dFade are exactly 1. The panel is then discarded and
        // nulled so the next p_prepare loads it again.
        if (this.m_fade != 1.0f || this.m_dFade != 1.0f) {
            return 0;
        }
        this.m_panel.p_Discard();
        this.m_panel = null;
        return this.m_wynik;
    }

    @Override
    public final int p_prepare() {
        // Loads only when no panel is held, so preparing the screen again before it exits reuses
        // the image.
        if (this.m_panel == null) {
            this.m_panel = bb_graphics.g_LoadImage("gfx/promo/sequel.jpg", 1, c_Image.m_DefaultFlags);
        }
        this.m_dFade = 0.0f;
        this.m_fade = 1.0f;
        this.m_alpha = 1.0f;
        this.m_dAlpha = 1.0f;
        this.m_rate = 1;
        this.m_mustWaitForRender = 1;
        return 0;
    }
}
