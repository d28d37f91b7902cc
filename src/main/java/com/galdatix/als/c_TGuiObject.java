/*
 * Base GUI element that keeps position bounds, colour, scale and alpha, and turns mouse and key
 * input into over and clicked flags. Each frame p_update4 hit-tests the mouse, checks the
 * element's key, calls the overridable p_updateMe hook through p_updateClass, and then eases scale
 * and alpha toward their targets in p_updateParams. Subclasses override p_draw6, p_updateMe and
 * countDims, which do nothing here.
 */
package com.galdatix.als;

class c_TGuiObject
{
	/**
	 * Null after construction. It must be set before p_update4 runs while the element is visible,
	 * active and the left button is pressed.
	 */
	Dimensions m_dim;

	c_TRGB m_rgb;

	float m__scale;
	/**
	 * Target that m__scale eases toward in p_updateParams; m__dAlpha does the same for m__alpha.
	 */
	float m__dScale;

	float m__dAlpha;
	float m__alpha;

	String id;

	int category;
	String m__txt;

	int dodatkowyX;
	int dodatkowyY;
	int dodatkowyX2;
	int dodatkowyY2;

	int visible;
	int active;

	int m__over;
	int m__clicked;
	int m__holded;

	int m__key;

	/**
	 * Step size per unit of GuiHelpers.g_delta for the scale and alpha easing.
	 */
	float m_wzr;

	/**
	 * Makes the object visible and active.
	 */
	public final int p_clear(){
		// Also clears the over and clicked flags, but leaves m__holded as it is.
		visible = 1;
		active = 1;
		m__over = 0;
		m__clicked = 0;
		return 0;
	}

	public final c_TGuiObject m_TGuiObject_new(){
		p_clear();
		return this;
	}

	/**
	 * Leaves the element hidden and inactive; m_TGuiObject_new calls p_clear to enable it.
	 */
	public c_TGuiObject(){
		m_dim = null;
		m_rgb = (new c_TRGB()).m_TRGB_new();
		m__scale = 1.0f;
		m__dScale = 1.0f;
		m__dAlpha = 1.0f;
		m__alpha = 1.0f;
		id = "";
		category = 0;
		m__txt = "";
		dodatkowyX = 0;
		dodatkowyY = 0;
		dodatkowyX2 = 0;
		dodatkowyY2 = 0;
		visible = 0;
		active = 0;
		m__over = 0;
		m__clicked = 0;
		m__holded = 0;
		m__key = 0;
		m_wzr = 0.03f;
	}

	public int countDims(){
		return 0;
	}

	public final int p_setRGB(int t__r,int t__g,int t__b){
		m_rgb.m_r = t__r;
		m_rgb.m_g = t__g;
		m_rgb.m_b = t__b;
		return 0;
	}

	public int p_draw6(float t__adX,float t__adY){
		return 0;
	}

	public int p_updateMe(float t__adx,float t__ady){
		return 0;
	}

	/**
	 * Truncates the offsets to int before passing them to p_updateMe.
	 */
	public final int p_updateClass(int t__adX,int t__adY){
		p_updateMe((float)t__adX,(float)t__adY);
		return 0;
	}

	/**
	 * Moves each value by m_wzr * delta and clamps at the target so it never overshoots. For
	 * example, scale 1.0 toward 1.2 with delta 1 goes 1.03, 1.06, and so on; the seventh step
	 * would give 1.21 and is clamped to 1.2.
	 */
	public final int p_updateParams(){
		if(m__scale > m__dScale){
			m__scale -= m_wzr * GuiHelpers.g_delta;
			if(m__scale < m__dScale){
				m__scale = m__dScale;
			}
		}
		if(m__scale < m__dScale){
			m__scale += m_wzr * GuiHelpers.g_delta;
			if(m__scale > m__dScale){
				m__scale = m__dScale;
			}
		}
		if(m__alpha > m__dAlpha){
			m__alpha -= m_wzr * GuiHelpers.g_delta;
			if(m__alpha < m__dAlpha){
				m__alpha = m__dAlpha;
			}
		}
		if(m__alpha < m__dAlpha){
			m__alpha += m_wzr * GuiHelpers.g_delta;
			if(m__alpha > m__dAlpha){
				m__alpha = m__dAlpha;
			}
		}
		return 0;
	}

	public final int p_update4(float t__adX,float t__adY){
		if(visible != 0 && active != 0){
			if(GameGlobals.g_mouse.m_leftPressed != 0){
				// The hit box is m_dim shifted by the offset plus 10 on each axis, with inclusive
				// edges. Over is only set while the button is pressed.
				if(GameGlobals.g_mouse.m_x >= (m_dim.m_x1 + (t__adX + 10.0f)) && GameGlobals.g_mouse.m_x <= (m_dim.m_x2 + (t__adX + 10.0f)) && GameGlobals.g_mouse.m_y >= (m_dim.m_y1 + (t__adY + 10.0f)) && GameGlobals.g_mouse.m_y <= (m_dim.m_y2 + (t__adY + 10.0f))){
					m__over = 1;
					m__clicked = 1;
					m__holded = 1;
				}else{
					m__over = 0;
					m__clicked = 0;
				}
			}else{
				m__over = 0;
				m__clicked = 0;
			}
		}else{
			m__over = 0;
			m__clicked = 0;
		}
		// The key check needs only active, not visible, so a hidden element can still be clicked
		// by its key.
		if(active != 0){
			if(bb_input.g_KeyHit(m__key) != 0){
				m__clicked = 1;
				m__over = 1;
			}
		}
		if(id.compareTo("SEQUEL") == 0){
		}
		p_updateClass((int)t__adX,(int)t__adY);
		p_updateParams();
		return 0;
	}

	public final int p_setState2(int t_visible,int t_active){
		visible = t_visible;
		active = t_active;
		return 0;
	}
}
