/*
 * Keeps one shared per-frame snapshot of mouse and touch input. p_update reads buttons, position
 * and movement, and the inRect-style tests compare the stored position against areas. When a
 * cursor is chosen with p_setCursor, p_update returns that cursor's update result. When no cursor
 * is set, p_update copies the raw button values into the *2 fields itself.
 */
package com.galdatix.als;

class c_TMouse{
	static c_TMouse instance;
	public final c_TMouse m_TMouse_new(){
		// The most recently constructed instance becomes the shared one.
		instance=this;
		return this;
	}
	int m_leftPressed=0;
	int m_leftHolded=0;
	int m_rightPressed=0;
	int m_rightHolded=0;
	int m_x=0;
	int m_y=0;
	int m_middleHit=0;
	int m_middleHold=0;
	/**
	 * Clears button flags and position, but not the hold timer or the previous position.
	 */
	public final int p_clear(){
		bb_functions.g_FlushMouse();
		this.m_leftPressed=0;
		this.m_leftHolded=0;
		this.m_rightPressed=0;
		this.m_rightHolded=0;
		this.m_x=0;
		this.m_y=0;
		return 0;
	}
	int m__leftHolded=0;
	int m__leftHoldedTime=0;
	int m_px=0;
	int m_py=0;
	int m_vx=0;
	int m_vy=0;
	int m_tx=0;
	int m_ty=0;
	Cursor m_cur=null;
	int m_leftpressed2=0;
	int m_rightpressed2=0;
	int m_leftholded2=0;
	int m_rightholded2=0;
	public final int p_update(){
		int t_wyn=0;
		this.m_leftPressed=bb_input.g_MouseHit(0);
		this.m_rightPressed=bb_input.g_MouseHit(2);
		// A touch counts as a left press.
		if(bb_input.g_TouchHit(0)!=0){
			this.m_leftPressed=1;
		}
		this.m_middleHit=bb_input.g_MouseHit(3);
		this.m_middleHold=bb_input.g_MouseDown(3);
		this.m_leftHolded=bb_input.g_MouseDown(0);
		// Records when a hold began, once per hold, and resets it on release.
		if(this.m_leftHolded!=0){
			if(this.m__leftHolded==0){
				this.m__leftHoldedTime=bb_functions.g_MilliSecs();
				this.m__leftHolded=1;
			}
		}else{
			this.m__leftHoldedTime=0;
			this.m__leftHolded=0;
		}
		// A fresh press clears the hold flag, so one frame does not report both.
		if(this.m_leftPressed!=0){
			this.m_leftHolded=0;
		}
		this.m_px=this.m_x;
		this.m_py=this.m_y;
		this.m_x=bb_autofit.g_VMouseX();
		this.m_y=bb_autofit.g_VMouseY();
		// Sign times magnitude equals px minus x, so moving right from 100 to 110 gives vx -10.
		this.m_vx=bb_math.g_Sgn(this.m_px-this.m_x)*bb_math.g_Abs(this.m_px-this.m_x);
		this.m_vy=bb_math.g_Sgn(this.m_py-this.m_y)*bb_math.g_Abs(this.m_py-this.m_y);
		this.m_tx=this.m_x;
		this.m_ty=this.m_y;
		// With no movement, tx and ty are set to -100.
		if(this.m_vx==0 && this.m_vy==0){
			this.m_tx=-100;
			this.m_ty=-100;
		}
		if(this.m_cur!=null){
			t_wyn=this.m_cur.p_update();
		}else{
			this.m_leftpressed2=this.m_leftPressed;
			this.m_rightpressed2=this.m_rightPressed;
			this.m_leftholded2=this.m_leftHolded;
			this.m_rightholded2=this.m_rightHolded;
		}
		return t_wyn;
	}
	c_List37 m_listaKursorow=new c_List37().m_List_new();
	/**
	 * Compares the upper-cased id with each cursor's m__id. The last match wins, and no match
	 * keeps the current cursor.
	 */
	public final int p_setCursor(String t_id){
		c_Enumerator33 t_=this.m_listaKursorow.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			Cursor t_cursor=t_.p_NextObject();
			if(t_cursor.m__id.compareTo(bb_functions.g_Upper(t_id))==0){
				this.m_cur=t_cursor;
			}
		}
		return 0;
	}
	/**
	 * Edges are inclusive: width 10 from x 0 accepts x 0 through 10.
	 */
	public final int inRect(int t_xx,int t_yy,int t_ww,int t_hh){
		int t_wyn=0;
		if(this.m_x>=t_xx && this.m_x<=t_xx+t_ww){
			if(this.m_y>=t_yy && this.m_y<=t_yy+t_hh){
				t_wyn=1;
			}else{
				t_wyn=0;
			}
		}else{
			t_wyn=0;
		}
		return t_wyn;
	}
	public final int p_inDim(Dimensions t_d){
		int t_wyn=0;
		if(this.m_x>=t_d.m_x && this.m_x<=t_d.m_x+t_d.m_w){
			if(this.m_y>=t_d.m_y && this.m_y<=t_d.m_y+t_d.m_h){
				t_wyn=1;
			}else{
				t_wyn=0;
			}
		}else{
			t_wyn=0;
		}
		return t_wyn;
	}
	public final int p_inRect2(int t_xx,int t_yy,int t_xx2,int t_yy2){
		int t_wyn=0;
		if(this.m_x>=t_xx && this.m_x<=t_xx2){
			if(this.m_y>=t_yy && this.m_y<=t_yy2){
				t_wyn=1;
			}else{
				t_wyn=0;
			}
		}else{
			t_wyn=0;
		}
		return t_wyn;
	}
}
