/*
 * Animates and draws a menu figure from patterns in the main menu's packed texture. p_draw calls
 * p_update itself, so drawing once per frame also advances the animation. In state 1, frames 0 to
 * 5 play every 3 seconds. p_eyes starts state 2 at frame 6 and plays to 8, after which the next
 * wait is 1.5 seconds. Pupils are drawn only on some frames, 2 pixels from fixed eye centres
 * toward the pointer or a rest point. While the menu's per is below 1, the figure is enlarged
 * about the screen centre.
 */
package com.galdatix.als;

class c_TSowa {
    TPattern m_cala = null;
    /**
     * Nine animation frames, indices 0 to 8; m_frame cast to int picks one and stays within 8
     * because update resets it first.
     */
    TPattern m_img[] = new TPattern[9];
    TPattern m_oko = null;
    int m_time = 0;
    int m_state = 0;
    float m_frame = 0.0f;
    float m_x = 744.0f;
    float m_y = 185.0f;

    public final c_TSowa m_TSowa_new() {
        return this;
    }

    public final int p_update() {
        // Whenever the timer passes, state 1 starts and the timer moves 3 seconds on, even if
        // state 2 is still playing.
        if (bb_app.g_Millisecs() > this.m_time) {
            this.m_time = bb_app.g_Millisecs() + 3000;
            this.m_state = 1;
        }
        if (this.m_state == 1) {
            // Frames advance 0.1 per delta unit, so the five frames of state 1 take 50 units.
            this.m_frame += GuiHelpers.g_delta * 0.1f;
            if (this.m_frame > 5.0f) {
                this.m_frame = 0.0f;
                this.m_time = bb_app.g_Millisecs() + 3000;
                this.m_state = 0;
            }
        } else if (this.m_state == 2) {
            this.m_frame += GuiHelpers.g_delta * 0.1f;
            if (this.m_frame > 8.0f) {
                this.m_frame = 0.0f;
                this.m_time = bb_app.g_Millisecs() + 1500;
                this.m_state = 0;
            }
        }
        return 0;
    }

    public final int p__drawEyes() {
        float t_cx1 = 752.0f;
        float t_cy1 = 109.0f;
        float t_cx2 = 775.0f;
        float t_cy2 = 109.0f;
        float t_od = 2.0f;
        float t_lookX = GameGlobals.g_mouse.m_x;
        float t_lookY = GameGlobals.g_mouse.m_y;
        // Pupils follow the pointer while the button is down, otherwise look at a fixed spot.
        if (GameGlobals.g_mouse.m_leftPressed == 0 && GameGlobals.g_mouse.m_leftHolded == 0) {
            t_lookX = 720.0f;
            t_lookY = 310.0f;
        }
        float t_odx1 = t_lookX - t_cx1;
        float t_odx2 = t_lookX - t_cx2;
        float t_ody1 = t_lookY - t_cy1;
        float t_ody2 = t_lookY - t_cy2;
        // Angle from each eye centre to the look point; the pupil is then placed t_od (2) units
        // along it. Looking at (720, 310) from (752, 109) puts the left pupil below and a little
        // left of its centre.
        float t_k1 = (float) (Math.atan2(t_ody1, t_odx1) * bb_std_lang.R2D);
        float t_k2 = (float) (Math.atan2(t_ody2, t_odx2) * bb_std_lang.R2D);
        float t_x1 = t_cx1 + (((float) Math.cos(bb_std_lang.D2R * t_k1)) * t_od);
        float t_y1 = t_cy1 + (((float) Math.sin(bb_std_lang.D2R * t_k1)) * t_od);
        float t_x2 = t_cx2 + (((float) Math.cos(bb_std_lang.D2R * t_k2)) * t_od);
        float t_y2 = t_cy2 + (((float) Math.sin(bb_std_lang.D2R * t_k2)) * t_od);
        GameGlobals.g_mainMenu.tree.p_DrawPattern(this.m_oko, (int) t_x1, (int) t_y1, 0.0f, 1.0f, 1.0f);
        GameGlobals.g_mainMenu.tree.p_DrawPattern(this.m_oko, (int) t_x2, (int) t_y2, 0.0f, 1.0f, 1.0f);
        return 0;
    }

    public final int p_draw() {
        p_update();
        // While per is below 1, frame 1 is held, which is not a pupil frame, so no pupils are
        // drawn during the intro.
        if (GameGlobals.g_mainMenu.per < 1.0f) {
            this.m_frame = 1.0f;
        }
        bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        // The scale eases from 1.4 at per 0 down to 1.0 at per 1. The position is scaled about
        // the screen centre (512, 384) by the same factor.
        float t__p = (0.4f - (((float) Math.sin((GameGlobals.g_mainMenu.per * 90.0f) * bb_std_lang.D2R)) * 0.4f)) + 1.0f;
        bb_functions.g_SetScale(t__p, t__p);
        bb_graphics.g_SetAlpha(1.0f);
        bb_functions.g_SetRotation(0.0f);
        // Same easing as the scale minus 1, e.g. per 0 gives 0.4, so m_x 744 maps to (744 - 512) *
        // 1.4 + 512 = 836.8.
        float t_ds = 0.4f - (((float) Math.sin((GameGlobals.g_mainMenu.per * 90.0f) * bb_std_lang.D2R)) * 0.4f);
        float t_odx = this.m_x - 512.0f;
        float t_ody = this.m_y - 384.0f;
        float t_xx = (t_odx * (t_ds + 1.0f)) + 512.0f;
        float t_yy = (t_ody * (t_ds + 1.0f)) + 384.0f;
        GameGlobals.g_mainMenu.tree.p_DrawPattern(this.m_cala, (int) (20.0f + t_xx), (int) (t_yy - 42.0f), 0.0f, 1.0f, 1.0f);
        GameGlobals.g_mainMenu.tree.p_DrawPattern(this.m_img[(int) this.m_frame], (int) (20.0f + t_xx), (int) (t_yy - 74.0f), 0.0f, 1.0f, 1.0f);
        // Pupils are drawn only on frames 0, 2, 3, 4 and 8.
        if (((int) this.m_frame) == 0 || ((int) this.m_frame) == 2 || ((int) this.m_frame) == 3 || ((int) this.m_frame) == 4 || ((int) this.m_frame) == 8) {
            p__drawEyes();
        }
        return 0;
    }

    /**
     * Jumps to frame 6 in state 2, with the timer 1 second ahead.
     */
    public final int p_eyes() {
        this.m_frame = 6.0f;
        this.m_time = bb_app.g_Millisecs() + 1000;
        this.m_state = 2;
        return 0;
    }
}
