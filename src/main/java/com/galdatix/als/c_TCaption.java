/*
 * A fading, scaling text caption drawn centred on (m_x, m_y), with a black shadow at half alpha
 * one pixel down and right. Each p_update steps scale, m_p and alpha toward their targets (m_dsx,
 * m_dsy, m_dp, m_da) at their speeds times GuiHelpers.g_delta, and clamps any overshoot. Rotation
 * and position move with no target. When alpha lands on m_da by clamping, the caption removes
 * itself from m_list, so m_list must be set before updates run.
 */
package com.galdatix.als;

class c_TCaption {
	TAngelFont m_font = null;
	float m_a = 1.0f;
	float m_sx = 1.0f;
	float m_sy = 1.0f;
	String m_txt = "";
	float m_x = 0.0f;
	float m_y = 0.0f;
	c_TRGB m_rgb = null;
	float m_da = 0.0f;
	float m_dsx = 0.0f;
	float m_dsy = 0.0f;
	c_List32 m_list = null;
	float m_dp = 0.0f;
	float m_p = 0.0f;
	float m_pSpeed = 0.01f;
	float m_rSpeed = 0.05f;
	float m_aSpeed = 0.05f;
	float m_sxSpeed = 0.05f;
	float m_sySpeed = 0.05f;
	float m_r = 0.0f;
	float m_ax = 0.0f;
	float m_ay = 0.0f;
	
	/**
	 * Two passes use the same scale. The shadow and the coloured text are each centred by
	 * subtracting half the text width and height. Only the scale is reset afterwards, so colour,
	 * alpha, blend and font stay set for later drawing.
	 */
	public int p_draw(){
		bb_functions.g_SetRotation(0.0f);
		bb_functions.g_SetImageFont(m_font);
		// shadow pass, offset by one pixel
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(this.m_a*0.5f);
		bb_functions.g_SetScale(m_sx,m_sy);
		bb_functions.g__DrawText(m_txt,m_x-bb_functions.g__TextWidth(m_txt)/2.0f+1.0f,m_y-bb_functions.g__TextHeight(m_txt)/2.0f+1.0f);
		bb_graphics.g_SetColor(m_rgb.m_r,m_rgb.m_g,m_rgb.m_b);
		bb_graphics.g_SetAlpha(this.m_a);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(m_sx,m_sy);
		bb_functions.g__DrawText(m_txt,m_x-bb_functions.g__TextWidth(m_txt)/2.0f,m_y-bb_functions.g__TextHeight(m_txt)/2.0f);
		bb_functions.g_SetScale(1.0f,1.0f);
		return 0;
	}
	
	public final c_TCaption m_TCaption_new(){
		m_rgb = GuiHelpers.createRgb(255,255,255);
		return this;
	}
	
	/**
	 * Example on the x axis: m_sx 1.0, m_dsx 1.2, speed 0.05 and delta 1 give 1.05, 1.10, 1.15,
	 * then 1.2 after any overshoot is clamped. The second test cannot undo the first, because a
	 * clamped value equals the target.
	 */
	public final int p__updateScale(){
		if(m_sx<m_dsx){
			m_sx += m_sxSpeed * GuiHelpers.g_delta;
			if(m_sx>m_dsx) m_sx=m_dsx;
		}
		if(m_sx>m_dsx){
			m_sx -= m_sxSpeed * GuiHelpers.g_delta;
			if( m_sx<m_dsx) m_sx=m_dsx;
		}
		if(m_sy<m_dsy){
			m_sy += m_sySpeed * GuiHelpers.g_delta;
			if(m_sy>m_dsy) m_sy=m_dsy;
		}
		if(m_sy>m_dsy){
			m_sy -= m_sySpeed * GuiHelpers.g_delta;
			if(m_sy<m_dsy) m_sy=m_dsy;
		}
		return 0;
	}
	
	/**
	 * Returns 1 only on the frame the step is clamped. p_update ignores the result.
	 */
	public final int p__updatePercent(){
		if(m_p<m_dp){
			m_p += m_pSpeed * GuiHelpers.g_delta;
			if(m_p>m_dp){
				m_p = m_dp;
				return 1;
			}
		}
		if(m_p>m_dp){
			m_p -= m_pSpeed * GuiHelpers.g_delta;
			if(m_p<m_dp){
				m_p = m_dp;
				return 1;
			}
		}
		return 0;
	}
	
	/**
	 * With no target, m_r grows for as long as updates run.
	 */
	public final int p__updateRotation(){
		m_r += m_rSpeed * GuiHelpers.g_delta;
		return 0;
	}
	
	/**
	 * m_ax and m_ay act as a per-frame velocity.
	 */
	public final int p__updatePosition(){
		m_x += m_ax * GuiHelpers.g_delta;
		m_y += m_ay * GuiHelpers.g_delta;
		return 0;
	}
	
	// returns 1 when the alpha has just reached its target
	public final int p__updateAlpha(){
		// If m_a already equals m_da, neither branch runs and the result is 0. The same holds if a
		// step lands exactly on m_da without overshoot, so that path never triggers p_destroy.
		if(m_a<m_da){
			m_a += m_aSpeed * GuiHelpers.g_delta;
			if(m_a>m_da){
				m_a = m_da;
				return 1;
			}
		}
		if(m_a>m_da){
			m_a -= m_aSpeed * GuiHelpers.g_delta;
			if(m_a<m_da){
				m_a = m_da;
				return 1;
			}
		}
		return 0;
	}
	
	public final int p_destroy(){
		m_list.p_Remove11(this);
		return 0;
	}
	
	public int p_update(){
		p__updateScale();
		p__updatePercent();
		p__updateRotation();
		p__updatePosition();
		// Destruction happens after every other update for this frame.
		if(p__updateAlpha() != 0){
			p_destroy();
		}
		return 0;
	}
}
