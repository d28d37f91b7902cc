/*
 * Keeps the list of player profiles and runs the screen where the user picks, creates, renames or
 * deletes one and confirms it as active. Each update fades the screen, sets which buttons are
 * enabled, runs the GUI, hit-tests the profile rows, then p_CONTROL dispatches the pressed button
 * and returns a non-zero m_wynik once the screen should leave. Three references into the list
 * drive both update and draw: m_profile is the active profile, m_clicked the selected row and
 * m_over the hovered row. p_getProfilesSave and p_LoadFromString store and restore the list, and
 * setting the active profile also rebuilds the main menu greeting txtHello[3].
 */
package com.galdatix.als;

//Class ProfileManager
class ProfileManager extends Screen
{
	Profile m_profile=null;
	/**
	 * The order of this list is both the on-screen row order and the order of the prof1, prof2,
	 * ... entries when saved.
	 */
	ProfileList m_profilesList=new ProfileList().m_List_new();
	Profile m_clicked=null;
	Profile m_over=null;
	String m_txtAreYouSure1="";
	String m_txtAreYouSure2="";
	TAngelFont m_font=null;
	c_Image m_panel=null;
	/**
	 * Top y of the first profile row; every row below it is 26 px lower.
	 */
	float m_sy=245.0f;
	public final ProfileManager m_TProfileManager_new(){
		super.m_TEkran_new();
		return this;
	}
	/**
	 * Each profile's url, and the active one's "act", is recomputed from its name before writing,
	 * so renamed profiles save under their new id. Entries are numbered from 1, for example
	 * prof1::name and prof2::url, matching the reader loop in p_LoadFromString.
	 */
	public final String p_getProfilesSave(){
		c_TRCMFile f=bb_basics.g_createRCMFile();
		int i=1;
		f.setFloat("profiles::i",m_profilesList.p_Count(),0);
		if(m_profile!=null){
			f.setString("profiles::act",ProfileUtils.getProfileIdByName(m_profile.m_name),0);
		}
		ProfileEnumerator q=m_profilesList.p_ObjectEnumerator();
		while(q.p_HasNext()){
			Profile p=q.p_NextObject();
			p.m_url=ProfileUtils.getProfileIdByName(p.m_name);
			f.setString("profiles::prof"+String.valueOf(i)+"::name",p.m_name,0);
			f.setString("profiles::prof"+String.valueOf(i)+"::url",p.m_url,0);
			i+=1;
		}
		return f.p_getMyFileString();
	}
	/**
	 * The new profile becomes active, selected and hovered at once, so its row is highlighted when
	 * this screen is drawn again.
	 */
	public final int p_createNewProfile(String name){
		Profile p=ProfileUtils.createSimpleProfile(name);
		m_profilesList.p_AddLast34(p);
		m_profile=p;
		m_clicked=m_profile;
		m_over=m_clicked;
		GameGlobals.g_mainMenu.txtHello[3]=GameGlobals.g_mainMenu.txtHello[0]+m_profile.m_name+GameGlobals.g_mainMenu.txtHello[1];
		return 0;
	}
	public final int p_LoadFromString(c_TMyFile pf,c_List33 links){
		c_TRCMFile f=bb_basics.g_loadRCMFileFromString(pf.file);
		String act=f.getString("profiles::act",0);
		// The old list is replaced before reading, so entries are never merged with profiles
		// already in memory.
		m_profilesList=new ProfileList().m_List_new();
		int i=1;
		// The count is stored as a float and read back the same way. For a count of 3 the loop
		// reads prof1 to prof3.
		for(i=1;i<=f.getFloat("profiles::i",0,0);i=i+1){
			String profName=f.getString("profiles::prof"+String.valueOf(i)+"::name",0);
			String profUrl=f.getString("profiles::prof"+String.valueOf(i)+"::url",0);
			Profile p=ProfileUtils.loadProfileFromString(profName,profUrl,links);
			m_profilesList.p_AddLast34(p);
		}
		ProfileEnumerator q=m_profilesList.p_ObjectEnumerator();
		while(q.p_HasNext()){
			Profile p=q.p_NextObject();
			// The active profile is matched by url rather than name. If several profiles share
			// that url, the last one in the list wins.
			if(p.m_url.compareTo(act)==0){
				m_profile=p;
				GameGlobals.g_mainMenu.txtHello[3]=GameGlobals.g_mainMenu.txtHello[0]+m_profile.m_name+GameGlobals.g_mainMenu.txtHello[1];
			}
		}
		// When no profile matched the saved active id, the new-profile screen is opened.
		if(m_profile==null){
			GameGlobals.g_newProfile.p_GoNewProfile();
		}
		if(m_profile!=null){
		}
		return 0;
	}
	@Override
	public final int p_setup(){
		c_TTxtFile txt=GuiHelpers.g_loadTxtFile("txt/#LANG#/profileManager.txt");
		m_txtAreYouSure1=GuiHelpers.g_readTxtData(txt,8);
		m_txtAreYouSure2=GuiHelpers.g_readTxtData(txt,9);
		m_gui=GuiHelpers.g_loadgui2("gfx/gui/profileManager/profileManager.txt");
		// Sub-screens receive this id as m_dokad, so they can return here.
		m_id=7;
		m_font=FontManager.g_myLoadImageFont("gfx/fonts/32",26,0,0);
		return 0;
	}
	public final int p__drawBack(){
		GameGlobals.g_mainMenu.p_draw();
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetRotation(0.0f);
		bb_functions.g_SetScale(1.0f,1.0f);
		if(m_panel!=null){
			bb_functions.g__DrawImage(m_panel,290.0f,139.0f);
		}
		return 0;
	}
	public final int p__draw_OVER(Profile prof,int y){
		bb_graphics.g_SetColor(100.0f,100.0f,100.0f);
		// Each name is centred on x = 512; a name 100 px wide starts at 462.
		bb_functions.g__DrawText(prof.m_name,512.0f-bb_functions.g__TextWidth(prof.m_name)/(float)2.0,(float)y);
		return 0;
	}
	public final int p__draw_PROFILE(Profile prof,int y){
		bb_graphics.g_SetColor(200.0f,0.0f,0.0f);
		bb_functions.g__DrawText(prof.m_name,512.0f-bb_functions.g__TextWidth(prof.m_name)/(float)2.0,(float)y);
		return 0;
	}
	public final int p__draw_CLICKED(Profile prof,int y){
		bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
		bb_graphics.g_SetAlpha(0.3f*m_alpha);
		bb_graphics.g_SetColor(200.0f,200.0f,200.0f);
		// The highlight spans x 400 to 680, the same rectangle p__updateProfile hit-tests, and it
		// is 26 px tall like a row.
		bb_graphics.g_DrawRect(400.0f,y,280.0f,26.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		// A selected row that is also the active profile keeps the active profile's red text over
		// the highlight.
		if(prof==m_profile){
			p__draw_PROFILE(prof,y);
		}else{
			bb_functions.g__DrawText(prof.m_name,512.0f-bb_functions.g__TextWidth(prof.m_name)/(float)2.0,(float)y);
		}
		return 0;
	}
	public final int p__draw_STANDARD(Profile prof,int y){
		bb_graphics.g_SetColor(100.0f,100.0f,100.0f);
		bb_functions.g__DrawText(prof.m_name,512.0f-bb_functions.g__TextWidth(prof.m_name)/(float)2.0,(float)y);
		return 0;
	}
	public final int p__drawProfiles(){
		bb_functions.g_SetImageFont(m_font);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_functions.g_SetRotation(0.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f,1.0f);
		float rowY=m_sy;
		ProfileEnumerator q=m_profilesList.p_ObjectEnumerator();
		while(q.p_HasNext()){
			Profile prof=q.p_NextObject();
			bb_graphics.g_SetAlpha(m_alpha);
			// The hover text is drawn first, and one of the other styles is then drawn over it at
			// the same spot.
			if(prof==m_over){
				p__draw_OVER(prof,(int)rowY);
			}
			bb_graphics.g_SetAlpha(m_alpha);
			if(prof==m_clicked){
				p__draw_CLICKED(prof,(int)rowY);
			}else{
				if(prof==m_profile){
					p__draw_PROFILE(prof,(int)rowY);
				}else{
					p__draw_STANDARD(prof,(int)rowY);
				}
			}
			rowY+=26.0f;
		}
		return 0;
	}
	@Override
	public final int p_draw(){
		p__drawBack();
		p__drawGui();
		p__drawProfiles();
		return 0;
	}
	public final int p__updateButtons(){
		if(m_clicked==null){
			c_TGuiObject r=m_gui.getItem("RENAME");
			c_TGuiObject d=m_gui.getItem("DELETE");
			r.p_setState2(0,0);
			d.p_setState2(0,0);
		}else{
			// With fewer than two profiles only DELETE is disabled, so the last profile cannot be
			// removed; RENAME keeps whatever state it had before.
			if(m_profilesList.p_Count()<2){
				c_TGuiObject d=m_gui.getItem("DELETE");
				d.p_setState2(0,0);
			}else{
				c_TGuiObject r=m_gui.getItem("RENAME");
				c_TGuiObject d=m_gui.getItem("DELETE");
				r.p_setState2(1,1);
				d.p_setState2(1,1);
			}
		}
		// NEW is disabled at exactly 9 profiles, which caps how many can be created here.
		if(m_profilesList.p_Count()==9){
			c_TGuiObject n=m_gui.getItem("NEW");
			n.p_setState2(0,0);
		}else{
			c_TGuiObject n=m_gui.getItem("NEW");
			n.p_setState2(1,1);
		}
		return 0;
	}
	public final int p__updateProfile(){
		float rowY=m_sy;
		// Rows react only while m_dAlpha is non-zero; p_goOk sets it to 0, so after OK no new row
		// can be hovered or picked.
		if(m_dAlpha!=0.0f){
			m_over=null;
			ProfileEnumerator q=m_profilesList.p_ObjectEnumerator();
			while(q.p_HasNext()){
				Profile prof=q.p_NextObject();
				// Rows are 26 px tall starting at m_sy: the row at index k spans y = 245 + 26k.
				// m_over stays null when the mouse is over no row, so a press outside the rows picks
				// none.
				if(GameGlobals.g_mouse.inRect(400,(int)rowY,280,26)!=0){
					m_over=prof;
				}
				rowY+=26.0f;
			}
			if(m_over!=null){
				if(GameGlobals.g_mouse.m_leftPressed!=0){
					m_clicked=m_over;
				}
			}
		}
		return 0;
	}
	public final int p_goOk(){
		m_dAlpha=0.0f;
		GameGlobals.g_mainMenu.m_doNotPrepare=1;
		m_wynik=10;
		if(m_clicked!=null){
			boolean ok=false;
			ProfileEnumerator q=m_profilesList.p_ObjectEnumerator();
			while(q.p_HasNext()){
				Profile prof=q.p_NextObject();
				// The selection is checked against every name without regard to case. If no name
				// matches, the first profile in the list becomes active instead.
				if(bb_functions.g_Upper(prof.m_name).compareTo(bb_functions.g_Upper(m_clicked.m_name))==0){
					ok=true;
				}
			}
			if(ok){
				m_profile=m_clicked;
				GameGlobals.g_mainMenu.txtHello[3]=GameGlobals.g_mainMenu.txtHello[0]+m_profile.m_name+GameGlobals.g_mainMenu.txtHello[1];
			}else{
				m_profile=m_profilesList.p_First();
				GameGlobals.g_mainMenu.txtHello[3]=GameGlobals.g_mainMenu.txtHello[0]+m_profile.m_name+GameGlobals.g_mainMenu.txtHello[1];
			}
		}
		// The new active profile is written out at once, so the choice persists.
		bb_specFiles.g_saveStateFiles();
		return 0;
	}
	public final int p_goNew(){
		GameGlobals.g_newProfile.m_wpis="";
		GameGlobals.g_editProfile.m_wpis="";
		m_wynik=37;
		// m_noPrepare makes the next p_prepare keep the current fade and selection when this
		// screen is shown again after the sub-screen.
		m_noPrepare=1;
		m__exit=1;
		return 0;
	}
	public final int p_goRename(){
		if(m_clicked!=null){
			// The edit screen gets the selected name and a link back to this screen, with m__new
			// set to 0.
			GameGlobals.g_editProfile.m_dokad=m_id;
			GameGlobals.g_editProfile.m__new=0;
			GameGlobals.g_editProfile.m_wpis=m_clicked.m_name;
			GameGlobals.g_editProfile.m__return=1;
			GameGlobals.g_editProfile.m_ekran=this;
			m_wynik=37;
			m__exit=1;
			m_noPrepare=1;
		}
		return 0;
	}
	public final int p_goDelete(){
		GameGlobals.g_popup.m_ekran=this;
		// The confirmation text is m_txtAreYouSure1, the selected name and m_txtAreYouSure2 joined
		// together.
		GameGlobals.g_popup.p_setText(m_txtAreYouSure1+m_clicked.m_name+m_txtAreYouSure2);
		GameGlobals.g_popup.m_dokad=m_id;
		GameGlobals.g_popup.m_pytanie=1;
		m_wynik=33;
		m__exit=1;
		return 0;
	}
	public final int p_CONTROL(){
		if(m_gui.m_clicked){
			if(m_gui.p_clickedItem("OK")!=0){
				p_goOk();
			}
			if(m_gui.p_clickedItem("NEW")!=0){
				p_goNew();
			}
			if(m_gui.p_clickedItem("RENAME")!=0){
				p_goRename();
			}
			if(m_gui.p_clickedItem("DELETE")!=0){
				p_goDelete();
			}
		}
		// The screen leaves when the fade-out has ended, with both alpha values at 0, or when a
		// button set m__exit. The panel image is freed here and reloaded by p_prepare, and a
		// result of 0 means stay on this screen.
		if((m_alpha==0.0f && m_dAlpha==0.0f) || m__exit!=0){
			m_panel.p_Discard();
			m_panel=null;
			return m_wynik;
		}else{
			return 0;
		}
	}
	@Override
	public final int p_update(){
		p__updateFade();
		p__updateAlpha();
		// Button states are set before the GUI and row updates run in this frame.
		p__updateButtons();
		p__updateGui();
		p__updateProfile();
		return p_CONTROL();
	}
	@Override
	public final int p_prepare(){
		if(m_panel==null){
			m_panel=bb_graphics.g_LoadImage("gfx/gui/profileManager/panel.png",1,c_Image.m_DefaultFlags);
		}
		m__exit=0;
		// A screen reached through p_goNew or p_goRename comes back with its selection kept.
		// Otherwise the fade restarts from 0 and the selection resets to the active profile.
		if(m_noPrepare!=0){
			m_noPrepare=0;
		}else{
			m_alpha=0.0f;
			m_dAlpha=1.0f;
			m_clicked=m_profile;
			m__exit=0;
		}
		return 0;
	}
}
