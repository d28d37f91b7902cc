/*
 * A card record holding an id, a pattern and the texture that pattern is drawn from. Fixed id
 * values and ranges classify the card: 105 is special, 202–214 is sword and above 300 is magic.
 * Drawing relies on the global scale from bb_functions, and p_checkSpecScale shrinks that scale
 * for the special card. The static textures and the waterHazard patterns are shared by all cards
 * and must be assigned before any water overlay is drawn.
 */
package com.galdatix.als;

class c_TCardData {
	int id = 0;
	int seqN = 0;
	static TPattern[] m_magicOver;
	static TPattern m_magicRevers = null;
	static TPackedTexture m_tex1;
	static TPackedTexture m_tex2;
	static TPattern[] waterHazard;
	boolean m_notFound = true;
	boolean m_newMagicCard = false;
	TPackedTexture m_tex = null;
	TPattern m_pattern = null;
	String nazwa = "";
	int m_kolor = 0;

	public final boolean p_isSpecCard() {
		return (this.id == 105);
	}

	public final boolean p_isMagic() {
		return (id > 300);
	}

	public final boolean p_isSword() {
		return ((id >= 202) && (id <= 214));
	}

	public final c_TCardData m_TCardData_new() {
		return this;
	}

	/**
	 * For id 105 this halves the current global scale and returns the x scale times 5. For
	 * example, scale 1.0 becomes 0.5 and 5.0 is returned. Any other id returns the x scale
	 * unchanged.
	 */
	public final float p_checkSpecScale() {
		float t_xs = bb_functions.g_GetScaleX();
		float t_ys = bb_functions.g_GetScaleY();
		if (id == 105) {
			bb_functions.g_SetScale(t_xs * 0.5f, t_ys * 0.5f);
			t_xs *= 5.0f;
		}
		return t_xs;
	}

	/**
	 * A nonzero t_utrudnienie2 draws the card and then a water overlay. Frames below 7 index
	 * waterHazard directly. Higher frames use entry 8 or entry 7, shifted one pixel left,
	 * depending on which shared texture this card uses. waterHazard therefore needs at least nine
	 * entries, and t_waterFrame must not be negative.
	 */
	public final void p_draw3(float t_x, float t_y, int t_utrudnienie2, int t_waterFrame) {
		p_checkSpecScale();
		if (t_utrudnienie2 != 0) {
			this.m_tex.p_DrawPattern(m_pattern, (int) t_x, (int) t_y, 0.0f, bb_functions.g_GetScaleX(),
					bb_functions.g_GetScaleY());
			if (t_waterFrame < 7) {
				m_tex2.p_DrawPattern(waterHazard[t_waterFrame], (int) t_x, (int) t_y, 0.0f, bb_functions.g_GetScaleX(),
						bb_functions.g_GetScaleY());
			} else {
				if (m_tex == m_tex2) {
					m_tex2.p_DrawPattern(waterHazard[8], (int) (t_x - 1.0f), (int) t_y, 0.0f,
							bb_functions.g_GetScaleX(), bb_functions.g_GetScaleY());
				} else {
					m_tex1.p_DrawPattern(waterHazard[7], (int) (t_x - 1.0f), (int) t_y, 0.0f,
							bb_functions.g_GetScaleX(), bb_functions.g_GetScaleY());
				}
			}
		} else {
			// This follows the call at the top of the method, so an id 105 card is scaled down
			// twice here: an entry scale of 1.0 draws at 0.25.
			p_checkSpecScale();
			this.m_tex.p_DrawPattern(this.m_pattern, (int) t_x, (int) t_y, 0.0f, bb_functions.g_GetScaleX(),
					bb_functions.g_GetScaleY());
		}
	}

	/**
	 * Resets colour, scale, blend and rotation first, so the card is drawn at 1:1 regardless of
	 * earlier state, including for id 105.
	 */
	public final int p_drawMeNow(int t_x, int t_y) {
		bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		bb_functions.g_SetScale(1.0f, 1.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetRotation(0.0f);
		m_tex.p_DrawPattern(m_pattern, t_x, t_y, 0.0f, bb_functions.g_GetScaleX(), bb_functions.g_GetScaleY());
		return 0;
	}
}
