/*
 * Turns a brace-delimited text description into GUI objects, keeps them in one list, and each
 * frame draws them and polls them for hover and clicks. load reads the file, p_stworzListyTokenow
 * splits it into one token list per top-level block, and each block's key = value triples go to
 * p_dodajObiekt, which builds the object by type. Call init or load before p_draw, p_update or
 * getItem, because the object list is null after construction. After each p_update, m__clicked,
 * m__over and m_clicked describe that frame only, and p_clickedItem reads them.
 */
package com.galdatix.als;

class c_TGui
{            
	c_List31 m__fonts;
	/**
	 * Null until init or load runs. load replaces it with a new list only when the file text is
	 * non-empty.
	 */
	GuiObjectList m__listaObiektow;
	   
	/**
	 * Id of the object clicked in the latest p_update, or empty. It is reset at the start of every
	 * p_update.
	 */
	String m__clicked;
	String m__over;
	boolean m_clicked;
	/**
	 * Static, so one flag is shared by every instance. While it is nonzero, p_update clears the
	 * per-frame state and polls no objects.
	 */
	static int m_blokuj;

	public final int p_clear(){
		m__listaObiektow.p_Clear();
		m__clicked = "";
		m__over = "";
		m_clicked = false;
		return 0;
	}

	/**
	 * Gives the instance an empty object list and cleared state, then returns it so it can be
	 * chained after new.
	 */
	public final c_TGui init(){
		m__listaObiektow = new GuiObjectList().m_List_new();
		p_clear();
		return this;
	}

	public c_TGui(){
		m__listaObiektow = null;
		m__clicked = "";
		m__over = "";
		m_clicked = false;
		m__fonts = (new c_List31()).m_List_new();
	}

	/**
	 * Splits text on spaces, tabs and newlines, with double quotes grouping words, then groups
	 * tokens by top-level braces. For example, BUTTON play { x = 10 label = "Go now" } gives one
	 * list: BUTTON, play, {, x, =, 10, label, =, Go now. The outermost closing brace is dropped;
	 * nested braces stay in the list.
	 */
	public final c_List28 p_stworzListyTokenow(String t__txt){
		c_StringList t__listaTokenow = (new c_StringList()).m_StringList_new2();
		c_StringList t__lista = (new c_StringList()).m_StringList_new2();
		c_List28 t__listaList = (new c_List28()).m_List_new();
		String t__t = "";
		int t_i = 0;
		int t__cytat = 0;
		for(t_i = 0;t_i <= t__txt.length() - 1;t_i = t_i + 1){
			if(bb_functions.g_Chr(t__txt.charAt(t_i)).compareTo("\n") == 0 || bb_functions.g_Chr(t__txt.charAt(t_i)).compareTo(" ") == 0 || bb_functions.g_Chr(t__txt.charAt(t_i)).compareTo("\t") == 0){
				// Inside quotes, whitespace becomes part of the current token instead of ending
				// it.
				if(t__cytat != 0){
					t__t = t__t + bb_functions.g_Chr(t__txt.charAt(t_i));
				}else{
					if(bb_functions.g_Trim(t__t).length() != 0){
						t__listaTokenow.p_AddLast5(bb_functions.g_Trim(t__t));
					}
					t__t = "";
				}
			}else{
				// A quote only toggles quoting and is never copied into the token, so an empty
				// pair of quotes adds nothing.
				if(bb_functions.g_Chr(t__txt.charAt(t_i)).compareTo("\"") == 0){
					if(t__cytat != 0){
						t__cytat = 0;
					}else{
						t__cytat = 1;
					}
				}else{
					t__t = t__t + bb_functions.g_Chr(t__txt.charAt(t_i));
				}
			}
		}
		// Flushes the last token when the text does not end with whitespace.
		if(bb_functions.g_Trim(t__t).compareTo("") != 0){
			t__listaTokenow.p_AddLast5(t__t);
		}
		int t__zaglebienie = 0;
		c_Enumerator<String> t_=t__listaTokenow.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			String t__tt=t_.p_NextObject();
			if(bb_functions.g_Trim(t__tt).compareTo("}") == 0){
				// At depth 1 this brace closes a top-level block, so the collected list is stored
				// and a fresh one is started.
				if(t__zaglebienie == 1){
					t__listaList.p_AddLast28(t__lista);
					t__lista = (new c_StringList()).m_StringList_new2();
					t__zaglebienie = 0;
				}else{
					t__zaglebienie -= 1;
					t__lista.p_AddLast5("}");
				}
			}else{
				if(bb_functions.g_Trim(t__tt).compareTo("") != 0){
					t__lista.p_AddLast5(t__tt);
					if(bb_functions.g_Trim(t__tt).compareTo("{") == 0){
						t__zaglebienie += 1;
					}
				}
			}
		}
		// Keeps a block whose closing brace never came, so trailing tokens are not lost.
		if(t__lista.p_Count() > 0){
			t__listaList.p_AddLast28(t__lista);
		}
		return t__listaList;
	}

	public final c_TSimpleEntry p__createSimpleEntry(String t__ent,String t__value){
		c_TSimpleEntry t__se = (new c_TSimpleEntry()).m_TSimpleEntry_new();
		t__se.m__typ = t__ent;
		t__se.m__value = t__value;
		return t__se;
	}

	public final int p_dodajObiektZlozony(String t__objType,String t__name,c_List29 t__listaDanych,DeclarationList t__listaDeklaracji){
		return 0;
	}

	public final int p_addItem(c_TGuiObject t__ob){
		m__listaObiektow.p_AddLast27(t__ob);
		return 0;
	}

	/**
	 * Chooses the factory by upper-cased type. Types other than BUTTON, FONT and TEXT are ignored.
	 * A FONT is built but not added to the object list.
	 */
	public final int p_dodajObiekt(String t__objType,String t__name,c_List29 t__listaDanych){
		if(bb_functions.g_Upper(t__objType).compareTo("BUTTON") == 0){
			p_addItem(c_TButton.m_CreateFromList(t__name,t__listaDanych,this));
		}
		if(bb_functions.g_Upper(t__objType).compareTo("FONT") == 0){
			c_TRGMFont.m_createFromList(t__name,t__listaDanych,this);
		}
		if(bb_functions.g_Upper(t__objType).compareTo("TEXT") == 0){
			p_addItem(Text.m_createFromList(t__name,t__listaDanych,this));
		}
		return 0;
	}

	/**
	 * Resolves the path through g_giveLangDir, so the text loaded can depend on the language
	 * directory, and records the file's directory in bb_functions.g__dirPath. When t__print is
	 * nonzero, each parsing step is printed.
	 */
	public final int load(String t_path,int t__print){
		bb_functions.g__dirPath = bb_functions.g_ExtractDir(t_path);
		String t__dir = bb_functions.g_giveLangDir(t_path);
		if(t__print != 0){
			bb_std_lang.print("LANG PATH: " + t__dir);
		}
		String t__txt = bb_app.g_LoadString(t__dir);
		if(t__txt.length() != 0){
			if(t__print != 0){
				bb_std_lang.print("LOADED GUI");
			}
			m__listaObiektow = (new GuiObjectList()).m_List_new();
			c_List28 t__listaListTokenow = p_stworzListyTokenow(t__txt);
			c_Enumerator20 t_=t__listaListTokenow.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_StringList t__list=bb_std_lang.as(c_StringList.class,t_.p_NextObject());
				// t_i counts position within a key = value triple: 1 is the key, 2 the separator,
				// 3 the value.
				int t_i = 1;
				// A block starts with type, name and opening brace. The type is read and removed,
				// then the name is read, and two RemoveFirst calls drop the name and the brace.
				String t__objType = bb_functions.g_Upper(t__list.p_First());
				t__list.p_RemoveFirst();
				String t__objName = t__list.p_First();
				String t__wpis = "";
				c_List29 t__listaDanych = (new c_List29()).m_List_new();
				DeclarationList t__listaDeklaracji = (new DeclarationList()).m_List_new();
				t__list.p_RemoveFirst();
				t__list.p_RemoveFirst();
				if(t__print != 0){
					bb_std_lang.print("------- LISTA ----------");
				}
				c_Enumerator<String> t_2=t__list.p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					String t_tt=t_2.p_NextObject();
					t_tt.trim();
					if(t__print != 0){
						bb_std_lang.print("tt = '" + t_tt + "' ___ LENGTH: " + String.valueOf(t_tt.length()));
					}
					int t_6=t_i;
					if(t_6==1){
						t__wpis = t_tt;
						if(t__print != 0){
							bb_std_lang.print("Przyrownanie... - wpis = '" + t_tt);
						}
					}else{
						if(t_6==2){
							// A separator other than = is only reported; the value that follows is
							// still paired with the key.
							if(t_tt.compareTo("=") != 0){
								if(t__objType.compareTo("BAR") != 0){
								}
								if(t__print != 0){
									bb_std_lang.print("TT JEST ROZNE OD '=' - tt >> " + t_tt);
								}
							}
						}else{
							if(t_6==3){
								String t__value = t_tt;
								if(t__print != 0){
									bb_std_lang.print("GOTOWY WPIS: _wpis = " + t__wpis + "  _value: " + t__value);
								}
								t__listaDanych.p_AddLast29(p__createSimpleEntry(t__wpis,t__value));
								// Set to 0 because the t_i += 1 below makes the next token a key
								// again.
								t_i = 0;
							}
						}
					}
					t_i += 1;
				}
				SmallObjectEnumerator t_3=t__listaDeklaracji.p_ObjectEnumerator();
				while(t_3.p_HasNext()){
					c_TSmallObject t_dek=t_3.p_NextObject();
					t_dek.p_wyprintuj(" ");
				}
				// BAR blocks go to p_dodajObiektZlozony instead of the single-object factory.
				if(t__objType.compareTo("BAR") == 0){
					p_dodajObiektZlozony(t__objType,t__objName,t__listaDanych,t__listaDeklaracji);
				}else{
					if(t__print != 0){
						bb_std_lang.print("DODAJE OBIEKT: " + t__objType + "  NAME: " + t__objName + " lista: " + String.valueOf(t__listaDanych.p_Count()));
					}
					p_dodajObiekt(t__objType,t__objName,t__listaDanych);
				}
			}
		}
		return 0;
	}

	/**
	 * Linear search that returns the first object whose id matches exactly, or null when none
	 * does.
	 */
	public final c_TGuiObject getItem(String t__id){
		GuiObjectEnumerator t_=m__listaObiektow.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TGuiObject t_ob=t_.p_NextObject();
			if(t_ob.id.compareTo(t__id) == 0){
				return t_ob;
			}
		}
		return null;
	}

	/**
	 * Draws only visible objects, at zero offset. The colour is reset to white before and after,
	 * so the caller's later drawing is not tinted by the objects.
	 */
	public final int p_draw(){
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		GuiObjectEnumerator t_=m__listaObiektow.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TGuiObject t_ob=t_.p_NextObject();
			if(t_ob.visible != 0){
				t_ob.p_draw6(0.0f,0.0f);
			}
		}
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}

	/**
	 * Each object updates in list order. If several report a click or hover, the last one in the
	 * list wins the recorded id. A hover sets the cursor to "over", and a click plays the click
	 * sound once per frame.
	 */
	public final int p_update(){
		String t__over = m__over;
		m__clicked = "";
		m__over = "";
		m_clicked = false;
		if(m_blokuj == 0){
			GuiObjectEnumerator t_=m__listaObiektow.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_TGuiObject t_ob=t_.p_NextObject();
				t_ob.p_update4(0.0f,0.0f);
				if(t_ob.m__clicked != 0){
					m__clicked = t_ob.id;
					m_clicked = true;
				}
				if(t_ob.m__over != 0){
					m__over = t_ob.id;
				}
			}
			if(m__over.length() != 0){
				GameGlobals.g_mouse.p_setCursor("over");
			}
			if(m_clicked){
				GameGlobals.g_globalSnd.click();
			}
		}
		return 0;
	}

	/**
	 * Returns 1 only when t__c equals the id clicked in the most recent p_update.
	 */
	public final int p_clickedItem(String t__c){
		if(m__clicked.compareTo(t__c) == 0){
			return 1;
		}
		return 0;
	}
}
