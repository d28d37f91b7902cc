package com.galdatix.als;

class MainMenu {
    /**
     * Draws each texture once at the origin so it is uploaded to the GPU before gameplay, avoiding
     * a stall on first real use.
     */
    public static int preRenderTextures() {
        Graphics.drawImage(ImgCaption.packedTexture.img, 0.0f, 0.0f, 0);
        Graphics.drawImage(Globals.mainGame.tex.img, 0.0f, 0.0f, 0);
        Graphics.drawImage(Globals.levelEndScreen.tex.img, 0.0f, 0.0f, 0);
        Graphics.drawImage(Globals.shop.panelik2, 0.0f, 0.0f, 0);
        Graphics.drawImage(Globals.shop.panelik2, 0.0f, 0.0f, 0);
        Graphics.drawImage(Globals.shop.ramkaBuy, 0.0f, 0.0f, 0);
        Graphics.drawImage(Globals.shop.tex.img, 0.0f, 0.0f, 0);
        Graphics.drawImage(Globals.tutorial.tex.img, 0.0f, 0.0f, 0);
        Graphics.drawImage(Card.tex1.img, 0.0f, 0.0f, 0);
        Graphics.drawImage(Card.tex2.img, 0.0f, 0.0f, 0);
        Graphics.drawImage(Globals.awardsScreen.img, 0.0f, 0.0f, 0);
        // Covers only fonts already cached by FontManager, and only their first page image.
        NodeEnumerator en = MyFont.listaFontow.objectEnumerator();
        while (en.hasNext()) {
            MyFont o = en.nextObject().value();
            Graphics.drawImage(o.font.image[0], 0.0f, 0.0f, 0);
        }
        return 0;
    }
}
