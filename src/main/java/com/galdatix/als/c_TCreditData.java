/*
 * Holds one line of credits text with its font and draws it centred, with a per-character colour
 * gradient, only while it is near the visible range.
 */
package com.galdatix.als;

class c_TCreditData{
	String m_txt;
	TAngelFont m_font;
	float m_xpos;
	public c_TCreditData(){
		super();
		m_txt="";
		m_font=null;
		m_xpos=0.0f;
	}
	public final c_TCreditData m_TCreditData_new(){
		return this;
	}
	public final int p_setXPos(){
		bb_functions.g_SetImageFont(m_font);
		// Centres on x 512, half the 1024-wide virtual display; a 300-px-wide line gets x 362.
		m_xpos=((512)-(bb_functions.g__TextWidth(m_txt)/2.0f));
		return 0;
	}
	public final int p_draw8(int t_y,float t_a){
		// Lines above -50 or below 768 are skipped.
		if(t_y<=768 && t_y>=-((50))){
		}else{
			return 0;
		}
		bb_graphics.g_SetAlpha(((0.4f)*t_a));
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_functions.g_SetImageFont(m_font);
		// colour fades from cyan to white along the line
		float t_rs=0.0f;
		float t_gs=200.0f;
		float t_bs=200.0f;
		float t_re=255.0f;
		float t_ge=255.0f;
		float t_be=255.0f;
		t_re=t_re-t_rs;
		t_ge=t_ge-t_gs;
		t_be=t_be-t_bs;
		float t_xs=m_xpos;
		bb_graphics.g_SetAlpha(t_a);
		for(int t_i=0;t_i<=m_txt.length()-1;t_i=t_i+1){
			// per runs from 0 up to (len-1)/len, so the last character stays just short of white;
			// for 10 characters, i=5 gives r 127.5, g 227.5.
			float t_per=((float)(t_i)/(float)(m_txt.length()));
			float t_r=t_rs+t_re*t_per;
			float t_g=t_gs+t_ge*t_per;
			float t_b=t_bs+t_be*t_per;
			bb_graphics.g_SetColor(t_r,t_g,t_b);
			bb_functions.g__DrawChar(m_txt.charAt(t_i),t_xs,(float)(t_y));
			t_xs+=(float)(bb_functions.g_CharWidth(m_txt.charAt(t_i)));
		}
		return 0;
	}
}
