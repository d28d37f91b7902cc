/*
 * Draws a caption in one of two modes set by m_dp. While m_dp is zero, it draws in its own colour
 * with its alpha m_a. Otherwise it uses alpha sin(m_p * 90 degrees) and leaves the current colour
 * as it is. p_update toggles the mode through p_startKilling once the time passes in the second
 * mode. It then runs the base scale, percent, rotation, position and alpha steps, and destroys the
 * caption when the alpha step returns nonzero.
 */
package com.galdatix.als;

class c_TSpecImgCaption extends c_TImgCaption {
    public final c_TSpecImgCaption m_TSpecImgCaption_new() {
        super.m_TImgCaption_new();
        return this;
    }

    @Override
    public final int p_draw() {
        if (this.m_dp == 0.0f) {
            if (this.m_a > 0.05f) {
                bb_graphics.g_SetColor(this.m_rgb.m_r, this.m_rgb.m_g, this.m_rgb.m_b);
                bb_graphics.g_SetAlpha(this.m_a);
                bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
                c_TImgCaption.m_PackedTexture.p_DrawPattern(c_TImgCaption.m_pattern[this.m_n], (int) this.m_x, (int) this.m_y, this.m_r, this.m_sx, this.m_sy);
            }
        } else {
            // Alpha follows m_p on a sine curve, e.g. m_p 0.5 gives about 0.71; it is skipped at
            // 0.01 or below.
            float t__p = (float) Math.sin(this.m_p * 90.0f * bb_std_lang.D2R);
            if (t__p > 0.01f) {
                bb_graphics.g_SetAlpha(t__p);
                bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
                c_TImgCaption.m_PackedTexture.p_DrawPattern(c_TImgCaption.m_pattern[this.m_n], (int) this.m_x, (int) this.m_y, this.m_r, this.m_sx, this.m_sy);
            }
        }
        return 0;
    }

    /**
     * Toggles m_dp and zeroes m_da, m_dsx, m_dsy, m_r and m_rSpeed, which freezes alpha, scale and
     * rotation changes.
     */
    public final int p_startKilling() {
        if (this.m_dp == 0.0f) {
            this.m_dp = 1.0f;
        } else {
            this.m_dp = 0.0f;
        }
        this.m_da = 0.0f;
        this.m_dsy = 0.0f;
        this.m_r = 0.0f;
        this.m_rSpeed = 0.0f;
        this.m_dsx = 0.0f;
        return 0;
    }

    @Override
    public final int p_update() {
        // Fires only while m_dp is nonzero; the toggle sets it to zero, so this happens at most
        // once per switch.
        if (bb_functions.g_MilliSecs() > this.m_time && this.m_dp != 0.0f) {
            p_startKilling();
        }
        p__updateScale();
        p__updatePercent();
        p__updateRotation();
        p__updatePosition();
        if (p__updateAlpha() != 0) {
            p_destroy();
        }
        return 0;
    }
}
