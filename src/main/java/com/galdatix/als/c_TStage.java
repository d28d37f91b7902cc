/*
 * Represents one stage marker on the map: it holds the stage's rune patterns, story texts,
 * objectives and level URLs, and draws the rune either lit or greyed depending on the profile's
 * reached stage. The screen calls p_update and then p_draw for every stage each frame, and the
 * static packed texture is shared by all stages.
 */
package com.galdatix.als;

class c_TStage
{
	int m_id=0;
	TPattern m_rune=null;
	Dimensions m_runeDim=null;
	/**
	 * m_a is the current glow level and m_da is its target, which p_update keeps flipping between
	 * 0 and 1.
	 */
	float m_a=0,m_da=0;
	TPattern m_runeGrey=null;
	String m_imgUrl="";
	String[] m_texts = bb_std_lang.emptyStringArray;
	c_List41 objectives=new c_List41().m_List_new();
	static TPackedTexture m_PackedTexture;
	
	/**
	 * Levels are numbered from 1 in list order; returns null when t__n is below 1 or past the end.
	 * Unlike getLevel, loads with the last two flags 0.
	 */
	public final Level p_getLevelForFreePlay(int t__n){
		int t_n=1;
		String t_url="";
		c_Enumerator<String> t_=this.levelsUrls.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_url=t_.p_NextObject();
			if(t_n==t__n){
				return Levels.g_loadLevel(t_url,1,0,0);
			}
			t_n+=1;
		}
		return null;
	}
	
	/**
	 * Walks levelsUrls from 1 in the same way as p_getLevelForFreePlay, but loads with all three
	 * flags set to 1; asking for level 3 of two URLs returns null.
	 */
	public final Level getLevel(int t__n){
		int t_n=1;
		String t_url="";
		c_Enumerator<String> t_=this.levelsUrls.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_url=t_.p_NextObject();
			if(t_n==t__n){
				return Levels.g_loadLevel(t_url,1,1,1);
			}
			t_n+=1;
		}
		return null;
	}
	
	public final int p_draw(){
				
		if(GameGlobals.g_profileManager.m_profile.stageId >= this.m_id){ // stage aktywny
			bb_graphics.g_SetAlpha(0.8f);
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			this.m_PackedTexture.p_DrawPattern(this.m_rune,(int)(this.m_runeDim.m_x),(int)(this.m_runeDim.m_y),0.0f,1.0f,1.0f);
			
			// Additive second pass over the same rune; its alpha m_a*0.2 runs from 0 to 0.2, so
			// the lit stage pulses.
			bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);		
			bb_graphics.g_SetAlpha(this.m_a*0.2f);
			this.m_PackedTexture.p_DrawPattern(this.m_rune,(int)(this.m_runeDim.m_x),(int)(this.m_runeDim.m_y),0.0f,1.0f,1.0f);
					
		}else{
			bb_functions.g_SetScale(1.1f,1.1f);
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);	
			bb_graphics.g_SetAlpha(0.2f);
			this.m_PackedTexture.p_DrawPattern(this.m_rune,(int)(this.m_runeDim.m_x),(int)(this.m_runeDim.m_y),0.0f,1.1f,1.1f);
			
			bb_functions.g_SetScale(1.0f,1.0f);
			bb_graphics.g_SetAlpha(0.2f);
			this.m_PackedTexture.p_DrawPattern(this.m_runeGrey,(int)(this.m_runeDim.m_x),(int)(this.m_runeDim.m_y),0.0f,1.0f,1.0f);
		}
		
		return 0;
	}
	
	// moves the glow alpha towards its target and flips the target between 0 and 1
	public final int p_update(){
	
		if(this.m_a<this.m_da){
			this.m_a+=GuiHelpers.g_delta*0.02f;
			// Clamping to the target makes m_a equal m_da exactly, which the flip below needs;
			// with delta 1 a half-cycle takes 50 calls.
			if(this.m_a>this.m_da){
				this.m_a=this.m_da;
			}
		}
		
		if(this.m_a>this.m_da){
			this.m_a-=GuiHelpers.g_delta*0.02f;
			if(this.m_a<this.m_da){
				this.m_a=this.m_da;
			}
		}
		
		if(this.m_a==this.m_da){
			if(this.m_da==1){
				this.m_da=0;
			}else{
				this.m_da=1;
			}
		}
		
		return 0;
	}
	
	public final c_TStage init(){
		return this;
	}
	
	int x=0;
	int y=0;
	c_StringList levelsUrls=new c_StringList().m_StringList_new2();
	String m_title="";
	int fontN=0;
	int m_isFree=1;
	int m_locked=0;
}
