/*
 * Runs a yes/no dialog drawn over another screen. setup loads three panel patterns and a GUI
 * layout, and prepare resets alpha and fade. Each update advances fade, alpha and GUI before
 * p_CONTROL reads the YES and NO clicks. m_pytanie picks the YES action and m_dokad is the default
 * result, and update returns 0 until a closing condition holds.
 */
package com.galdatix.als;

//Class PopUp
class PopUp extends Screen
{
	/**
	 * Selects the YES action: values 1 to 5 run p_yesPytanie1 to p_yesPytanie5, and any other
	 * value runs none.
	 */
	int m_pytanie=0;
	/**
	 * The screen drawn behind the dialog; after a NO on question 3, its id becomes the result.
	 */
	Screen m_ekran=null;
	TPattern[] m_panel=new TPattern[3];
	int m_odpowiedz=0;
	int m_dokad=0;
	public final PopUp m_TPopUp_new(){
		super.m_TEkran_new();
		return this;
	}
	/**
	 * Replaces the text of the "T1" item and recomputes its size. That item must be a Text or the
	 * cast fails.
	 */
	public final int p_setText(String t_txt){
		c_TGuiObject t_go=m_gui.getItem("T1");
		t_go.m__txt=t_txt;
		bb_std_lang.as(Text.class,t_go).m__adW=10.0f;
		t_go.countDims();
		return 0;
	}
	@Override
	public final int p_setup(){
		m_id=33;
		m_panel[0]=GameGlobals.g_mainGame.tex.p_FindPattern("scroll2");
		m_panel[1]=GameGlobals.g_mainGame.tex.p_FindPattern("scroll1-a");
		m_panel[1].p_Set0Handle();
		m_panel[2]=GameGlobals.g_mainGame.tex.p_FindPattern("scroll2-a");
		m_panel[2].p_Set0Handle();
		m_gui=GuiHelpers.g_loadGui("gfx/gui/popup/popUp.txt",0);
		return 0;
	}
	public final int p__drawBack(){
		m_ekran.p_draw();
		return 0;
	}
	public final int p__drawPanel(){
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(m_alpha);
		m_panel[0].p_Draw(512,384);
		m_panel[1].p_Draw(532,507);
		m_panel[2].p_Draw(347,507);
		return 0;
	}
	@Override
	public final int p_draw(){
		p__drawBack();
		p__drawPanel();
		p__drawGui();
		p__drawFade();
		return 0;
	}
	public final int p_yesPytanie1(){
		// If the removed profile was the active one, the first remaining profile becomes both
		// active and clicked.
		GameGlobals.g_profileManager.m_profilesList.p_Remove13(GameGlobals.g_profileManager.m_clicked);
		if(GameGlobals.g_profileManager.m_profile==GameGlobals.g_profileManager.m_clicked){
			GameGlobals.g_profileManager.m_profile=GameGlobals.g_profileManager.m_profilesList.p_First();
			GameGlobals.g_profileManager.m_clicked=GameGlobals.g_profileManager.m_profile;
		}
		return 0;
	}
	public final int p_yesPytanie2(){
		m_wynik=31;
		GameGlobals.g_levelEndScreen.m_noPrepare=0;
		m_dAlpha=0.0f;
		m_dFade=1.0f;
		return 0;
	}
	public final int p_yesPytanie3(){
		// m_dAlpha is set back to 1, so only the fade condition in p_CONTROL can release the
		// result 6.
		m_wynik=6;
		m_dAlpha=1.0f;
		m_dFade=1.0f;
		return 0;
	}
	public final int p_yesPytanie4(){
		GameGlobals.g_profileManager.m_profile.packLevelId=1;
		GameGlobals.g_profileManager.m_profile.packStages=new c_List21().m_List_new();
		GameGlobals.g_profileManager.m_profile.mode="PACK";
		m_wynik=202;
		m_dAlpha=0.0f;
		return 0;
	}
	public final int p_yesPytanie5(){
		GameGlobals.g_profileManager.m_profile.mode="PACK";
		GameGlobals.g_moreLevels.p__preparePacks();
		GameGlobals.g_moreLevels.m_lastPacks=new c_List8().m_List_new();
		GameGlobals.g_moreLevels.m_aktStage=null;
		GuiObjectEnumerator t_=GameGlobals.g_moreLevels.m_gui.m__listaObiektow.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TGuiObject t_go=t_.p_NextObject();
			// Ids are upper-cased before the comparison, so OK in any letter case keeps its state
			// and every other item is reset.
			if(bb_functions.g_Upper(t_go.id).compareTo("OK")!=0){
				t_go.p_setState2(0,0);
			}
		}
		m_wynik=m_dokad;
		return 0;
	}
	public final int p_goYes(){
		m_odpowiedz=1;
		m_dAlpha=0.0f;
		// The default is set before the branch so that questions 2, 3 and 4 can replace it.
		m_wynik=m_dokad;
		if(m_pytanie==1){
			p_yesPytanie1();
		}else{
			if(m_pytanie==2){
				p_yesPytanie2();
			}else{
				if(m_pytanie==3){
					p_yesPytanie3();
				}else{
					if(m_pytanie==4){
						p_yesPytanie4();
					}else{
						if(m_pytanie==5){
							p_yesPytanie5();
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_goNo(){
		m_odpowiedz=0;
		m_dAlpha=0.0f;
		m_wynik=m_dokad;
		if(m_pytanie==3){
			// NO on question 3 marks m_ekran not to re-prepare and returns to it instead of
			// m_dokad.
			m_ekran.m_noPrepare=1;
			m_wynik=m_ekran.m_id;
		}
		return 0;
	}
	public final int p_CONTROL(){
		if(m_gui.m_clicked){
			if(m_gui.p_clickedItem("YES")!=0){
				p_goYes();
			}
			if(m_gui.p_clickedItem("NO")!=0){
				p_goNo();
			}
		}
		// m_wynik is released only once m_alpha and m_dAlpha are both 0, or m_fade and m_dFade are
		// both 1; until then 0 is returned.
		if((m_alpha==0.0f && m_dAlpha==0.0f) || (m_dFade==1.0f && m_fade==1.0f)){
			return m_wynik;
		}else{
			return 0;
		}
	}
	@Override
	public final int p_update(){
		p__updateFade();
		p__updateAlpha();
		p__updateGui();
		return p_CONTROL();
	}
	@Override
	public final int p_prepare(){
		m_alpha=0.0f;
		m_dAlpha=1.0f;
		m_dFade=0.0f;
		m_fade=0.0f;
		m__exit=0;
		return 0;
	}
}
