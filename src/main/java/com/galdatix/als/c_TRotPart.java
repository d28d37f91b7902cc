/*
 * Keeps a shared list of tinted particles that circle an ellipse around (m_xc, m_yc), fade in,
 * spin, and fade out after a random lifetime. m_updateAll adds at most one particle per call while
 * the list holds fewer than twice the level's m_driveN, then advances every particle; m_drawAll
 * paints each one. Both do nothing while particles are switched off, and the static centre, radii
 * and list must be set before either runs. A particle takes itself off the shared list during its
 * own update once its alpha and target alpha are both zero.
 */
package com.galdatix.als;

class c_TRotPart {
    static float m_ww;
    static float m_hh;
    static float m_xc;
    static float m_yc;
    static c_List42 m_rotParts;
    float alpha = 0.0f;
    float currentRotation = 0.0f;
    /**
     * Random pattern index from g_Rand(0, 1), used to pick the entry of the game's particles array
     * that this particle draws.
     */
    int particleIndex = bb_functions.g_Rand(0.0f, 1.0f);
    float posX = 0.0f;
    float posY = 0.0f;
    float angle = 0.0f;
    float width = 0.0f;
    float height = 0.0f;
    float targetAlpha = 0.0f;
    int expireTime = 0;
    /**
     * Spin speed per delta unit, drawn between 3 and 4; m_addNew may flip its sign so some
     * particles turn the other way.
     */
    float m_rotSpeed = bb_random.g_Rnd2(3.0f, 4.0f);
    c_TRGB m_rgb = null;
    /**
     * Orbit speed in degrees per delta unit, added to angle on each update.
     */
    float m_rSpeed = 1.5f;

    /**
     * Draws the same pattern twice at the orbit position and 0.7 scale: first alpha-blended at
     * half the particle's alpha, then light-blended at 0.3 of it, both times the game's global
     * alpha. Rotation is set back to zero at the end so later drawing is not turned.
     */
    public final int p_draw() {
        bb_graphics.g_SetColor(this.m_rgb.m_r, this.m_rgb.m_g, this.m_rgb.m_b);
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        bb_graphics.g_SetAlpha((this.alpha * 0.5f) * GameGlobals.g_mainGame.m_alpha);
        bb_functions.g_SetRotation(this.currentRotation);
        bb_functions.g_SetScale(0.7f, 0.7f);
        GameGlobals.g_mainGame.tex.p_DrawPattern(GameGlobals.g_mainGame.particles[this.particleIndex], (int) this.posX, (int) this.posY, this.currentRotation, 0.7f, 0.7f);
        bb_graphics.g_SetColor(this.m_rgb.m_r, this.m_rgb.m_g, this.m_rgb.m_b);
        bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
        bb_graphics.g_SetAlpha((this.alpha * 0.3f) * GameGlobals.g_mainGame.m_alpha);
        GameGlobals.g_mainGame.tex.p_DrawPattern(GameGlobals.g_mainGame.particles[this.particleIndex], (int) this.posX, (int) this.posY, this.currentRotation, 0.7f, 0.7f);
        bb_functions.g_SetRotation(0.0f);
        return 0;
    }

    public static int m_drawAll() {
        if (GameGlobals.g_particleOn != 0) {
            c_Enumerator38 it = m_rotParts.p_ObjectEnumerator();
            while (it.p_HasNext()) {
                it.p_NextObject().p_draw();
            }
        }
        return 0;
    }

    public final c_TRotPart m_TRotPart_new() {
        return this;
    }

    public static int m_addNew() {
        if (GameGlobals.g_particleOn != 0) {
            c_TRotPart rp = new c_TRotPart().m_TRotPart_new();
            // Channel level from 150 to 255, used only if the particle takes the teal colour
            // below.
            int ka = bb_functions.g_Rand(150.0f, 255.0f);
            // Shrinks both orbit radii by the same factor, e.g. m_ww 200 and p 0.5 give width 100.
            float p = bb_random.g_Rnd2(0.3f, 0.9f);
            rp.angle = bb_functions.g_Rand(0.0f, 360.0f);
            rp.width = m_ww * p;
            rp.height = m_hh * p;
            rp.targetAlpha = 1.0f;
            rp.alpha = 0.0f;
            // The particle lives 0.5 to 1.5 seconds; after that p_update sets its target alpha to
            // zero.
            rp.expireTime = bb_functions.g_MilliSecs() + bb_functions.g_Rand(500.0f, 1500.0f);
            if (bb_functions.g_Rand(0.0f, 1.0f) != 0) {
                rp.m_rotSpeed = -rp.m_rotSpeed;
            }
            rp.m_rgb = GuiHelpers.createRgb(158, 87, 224);
            // A coin flip replaces the fixed colour (158, 87, 224) with (0, ka, ka).
            if (bb_functions.g_Rand(0.0f, 1.0f) != 0) {
                rp.m_rgb = GuiHelpers.createRgb(0, ka, ka);
            }
            m_rotParts.p_AddLast42(rp);
        }
        return 0;
    }

    public final int p_update() {
        // Position comes from the angle before it advances, e.g. angle 0 and width 100 give posX =
        // m_xc + 100 and posY = m_yc.
        this.posX = m_xc + (((float) Math.cos(this.angle * bb_std_lang.D2R)) * this.width);
        this.posY = m_yc + (((float) Math.sin(this.angle * bb_std_lang.D2R)) * this.height);
        this.angle += this.m_rSpeed * GuiHelpers.g_delta;
        this.currentRotation += this.m_rotSpeed * GuiHelpers.g_delta;
        // Fades in at 0.02 and out at 0.01 per delta unit, so going from 0 to 1 takes 50 units and
        // back takes 100. Each step is clamped to the target.
        if (this.alpha < this.targetAlpha) {
            this.alpha += 0.02f * GuiHelpers.g_delta;
            if (this.alpha > this.targetAlpha) {
                this.alpha = this.targetAlpha;
            }
        }
        if (this.alpha > this.targetAlpha) {
            this.alpha -= 0.01f * GuiHelpers.g_delta;
            if (this.alpha < this.targetAlpha) {
                this.alpha = this.targetAlpha;
            }
        }
        if (bb_functions.g_MilliSecs() > this.expireTime) {
            this.targetAlpha = 0.0f;
        }
        // The clamp above makes alpha land exactly on 0, so this equality test can succeed and the
        // particle is removed.
        if (this.targetAlpha == 0.0f && this.alpha == 0.0f) {
            m_rotParts.p_Remove15(this);
        }
        return 0;
    }

    public static int m_updateAll() {
        if (GameGlobals.g_particleOn != 0) {
            // Target count is twice m_driveN, e.g. 5 gives up to 10 particles, filled one per
            // call.
            if (m_rotParts.p_Count() < GameGlobals.g_mainGame.level.m_driveN * 2) {
                m_addNew();
            } else if (m_rotParts.p_Count() > GameGlobals.g_mainGame.level.m_driveN * 2) {
            }
            c_Enumerator38 it = m_rotParts.p_ObjectEnumerator();
            while (it.p_HasNext()) {
                it.p_NextObject().p_update();
            }
        }
        return 0;
    }
}
