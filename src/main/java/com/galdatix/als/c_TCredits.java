/*
 * Scrolls the credits upward over a background image, fading in on prepare and fading out on a
 * click. p_setup builds the line list from the language-specific credits file. p_prepare loads the
 * background and starts the scroll at y 768. Once fully faded out, p_update frees the image and
 * returns m_dokad as the next screen.
 */
package com.galdatix.als;

class c_TCredits extends Screen{
	int m_dokad;
	String m_txtC;
	TAngelFont m_font1;
	TAngelFont m_font2;
	TAngelFont m_font3;
	TAngelFont m_font;
	c_List47 m_lista;
	Screen m_ekr;
	c_Image m_img;
	float m_y;
	public c_TCredits(){
		super();
		m_dokad=0;
		m_txtC="";
		m_font1=null;
		m_font2=null;
		m_font3=null;
		m_font=null;
		m_lista=(new c_List47()).m_List_new();
		m_ekr=null;
		m_img=null;
		m_y=0.0f;
	}
	public final c_TCredits m_TCredits_new(){
		super.m_TEkran_new();
		return this;
	}
	@Override
	public final int p_setup(){
		m_id=39;
		m_txtC="";
		m_font1=FontManager.g_myLoadImageFont(GameGlobals.g_bdir2+"gfx/fonts/42",26,0,0);
		m_font2=FontManager.g_myLoadImageFont(GameGlobals.g_bdir2+"gfx/fonts/42",26,0,0);
		m_font3=FontManager.g_myLoadImageFont(GameGlobals.g_bdir2+"gfx/fonts/42",26,0,0);
		m_font=FontManager.g_myLoadImageFont(GameGlobals.g_bdir2+"gfx/fonts/32",26,0,0);
		c_TTxtFile t_txtFile=GuiHelpers.g_loadTxtFile(GameGlobals.g_bdir2+"txt/#LANG#/credits.txt");
		m_lista=(new c_List47()).m_List_new();
		for(int t_i=1;t_i<=t_txtFile.p_lines();t_i=t_i+1){
			c_TCreditData t_ct=(new c_TCreditData()).m_TCreditData_new();
			t_ct.m_txt=GuiHelpers.g_readTxtData(t_txtFile,t_i);
			t_ct.m_font=m_font1;
			if(t_ct.m_txt.length()!=0){
				// a leading '#' or '$' selects the line's font
				if((bb_functions.g_Chr(t_ct.m_txt.charAt(0))).compareTo("#")==0){
					t_ct.m_font=m_font2;
					t_ct.m_txt=bb_std_lang.slice(t_ct.m_txt,1,t_ct.m_txt.length()-1);
				}
				if((bb_functions.g_Chr(t_ct.m_txt.charAt(0))).compareTo("$")==0){
					t_ct.m_font=m_font3;
					t_ct.m_txt=bb_std_lang.slice(t_ct.m_txt,1,t_ct.m_txt.length()-1);
				}
				// Must run after the markers are removed so the centring uses the final text.
				t_ct.p_setXPos();
				m_lista.p_AddLast47(t_ct);
			}
		}
		return 0;
	}
	public final int p__drawBack(){
		// The previous screen shows through until the fade-in passes 0.9 alpha.
		if(m_alpha<0.9f && m_ekr!=null){
			m_ekr.p_draw();
		}
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_functions.g_SetRotation(0.0f);
		bb_functions.g__DrawImage(m_img,0.0f,0.0f);
		return 0;
	}
	public final int p__drawCredits(){
		float t_ys=m_y;
		c_Enumerator46 t_=m_lista.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TCreditData t_line=t_.p_NextObject();
			t_line.p_draw8((int)(t_ys),m_alpha);
			// Lines sit 50 px apart, so after the loop t_ys is m_y plus 50 per line; with 20 lines
			// the scroll restarts once m_y drops below -1000.
			t_ys+=50.0f;
		}
		// restart the scroll once every line has left the top
		if(t_ys<0.0f){
			m_y=800.0f;
		}
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_functions.g_SetImageFont(m_font);
		bb_functions.g__DrawText(m_txtC,10.0f,740.0f);
		return 0;
	}
	@Override
	public final int p_draw(){
		p__drawBack();
		p__drawCredits();
		p__drawFade();
		return 0;
	}
	public final int p__updateMove(){
		m_y=m_y-1.0f*GuiHelpers.g_delta;
		return 0;
	}
	@Override
	public final int p_update(){
		int t_n=0;
		p__updateFade();
		p__updateAlpha();
		p__updateMove();
		if(GameGlobals.g_mouse.m_leftPressed!=0){
			m_dAlpha=0.0f;
		}
		// Exits only when the fade has fully finished, not merely when a click starts it. A zero
		// m_dokad falls back to screen 10.
		if(m_alpha==0.0f && m_dAlpha==0.0f){
			if(m_dokad==0){
				m_dokad=10;
			}
			// Freeing the image here makes p_prepare reload it on the next visit.
			m_img.p_Discard();
			m_img=null;
			t_n=m_dokad;
		}
		return t_n;
	}
	@Override
	public final int p_prepare(){
		if(m_img==null){
			m_img=bb_graphics.g_LoadImage(GameGlobals.g_bdir2+"gfx/backgrounds/background-3.jpg",1,c_Image.m_DefaultFlags);
		}
		m_alpha=0.0f;
		m_dAlpha=1.0f;
		m_y=(float)(768);
		// Makes p_SetScreen pause updates for three rendered frames after the switch.
		m_mustWaitForRender=1;
		return 0;
	}
}
