/*
 * Draws each shared texture once at (0,0) with frame 0: the main-game, level-end, shop, tutorial,
 * card and awards images, then the first image of every font in c_TMyFont.listaFontow. It must run
 * between bb_graphics.g_BeginRender and g_EndRender, because g_DrawImage draws through
 * g_renderDevice, which is null outside a frame.
 */
package com.galdatix.als;

class MainMenuTextures {
    public static int PreRenderTextures() {
        bb_graphics.g_DrawImage(c_TImgCaption.m_PackedTexture.img, 0.0f, 0.0f, 0);
        bb_graphics.g_DrawImage(GameGlobals.g_mainGame.tex.img, 0.0f, 0.0f, 0);
        bb_graphics.g_DrawImage(GameGlobals.g_levelEndScreen.tex.img, 0.0f, 0.0f, 0);
        bb_graphics.g_DrawImage(GameGlobals.g_shop.panelik2, 0.0f, 0.0f, 0);
        bb_graphics.g_DrawImage(GameGlobals.g_shop.panelik2, 0.0f, 0.0f, 0);
        bb_graphics.g_DrawImage(GameGlobals.g_shop.frameBuy, 0.0f, 0.0f, 0);
        bb_graphics.g_DrawImage(GameGlobals.g_shop.tex.img, 0.0f, 0.0f, 0);
        bb_graphics.g_DrawImage(GameGlobals.g_tutorial.m_tex.img, 0.0f, 0.0f, 0);
        bb_graphics.g_DrawImage(TCard.m_tex1.img, 0.0f, 0.0f, 0);
        bb_graphics.g_DrawImage(TCard.m_tex2.img, 0.0f, 0.0f, 0);
        bb_graphics.g_DrawImage(GameGlobals.g_awardsScreen.m_img, 0.0f, 0.0f, 0);
        // The font map is walked node by node; p_Value gives the c_TMyFont, and only its image[0]
        // is drawn.
        c_NodeEnumerator<String,c_TMyFont> en = c_TMyFont.listaFontow.p_ObjectEnumerator();
        while (en.p_HasNext()) {
            c_TMyFont o = en.p_NextObject().p_Value();
            bb_graphics.g_DrawImage(o.font.image[0], 0.0f, 0.0f, 0);
        }
        return 0;
    }
}
