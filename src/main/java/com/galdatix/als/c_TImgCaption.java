package com.galdatix.als;

/**
 * Caption that shows one pattern from a shared packed texture and disappears by itself after
 * reaching full progress and then waiting.
 */
class c_TImgCaption extends c_TCaption
{		
	static TPackedTexture m_PackedTexture;
	/**
	 * Static, so every caption draws from the same texture and patterns. m_n picks the pattern.
	 */
	static TPattern[] m_pattern;
	int m_n;

	int m_time;

	public final c_TImgCaption m_TImgCaption_new(){
		super.m_TCaption_new();
		return this;
	}

	public c_TImgCaption(){
		m_n = 0;
		m_time = 0;
	}

	@Override
	public int p_draw(){
		// Skips drawing when alpha is 0.01 or less.
		if(m_a > 0.01f){
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
			bb_graphics.g_SetAlpha(m_a);
			m_PackedTexture.p_DrawPattern(m_pattern[m_n],(int)m_x,(int)m_y,m_r,m_sx,m_sy);
		}
		return 0;
	}

	public final int p_switchMe(){
		// m_time is used as a delay: a value of 2000 becomes a deadline 2000 ms from now.
		m_time = bb_functions.g_MilliSecs() + m_time;
		if(m_dp != 0.0f){
			m_dp = 0.0f;
		}else{
			m_dp = 1.0f;
		}
		m_da = 0.0f;
		m_dsx = 0.0f;
		m_dsy = 0.0f;
		return 0;
	}

	@Override
	public int p_update(){
		p__updateScale();
		p__updatePercent();
		p__updateRotation();
		p__updatePosition();
		p__updateAlpha();
		// When progress reaches its target of 1, the caption switches to fading out. Once the
		// deadline passes with the target at 0, it is destroyed.
		if(m_dp == 1.0f && m_p == 1.0f){
			p_switchMe();
		}
		if(bb_functions.g_MilliSecs() > m_time && m_dp == 0.0f){
			p_destroy();
		}
		return 0;
	}
}
