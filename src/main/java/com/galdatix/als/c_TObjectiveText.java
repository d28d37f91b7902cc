/*
 * Holds one objective's text and a won flag, and draws that text in black, centred, through
 * g_drawSpecText. The draw variants differ in wrap width (330 with x shifted left by 30, 270, or
 * 380) and in how alpha is chosen. p_draw1 and p_draw7 fade won objectives, p_draw22 crossfades by
 * a 0..1 fraction, and p_draw32 ignores the flag. Each returns the value g_drawSpecText gave,
 * which c_TObjectivesDone adds to its y cursor to stack the lines.
 */
package com.galdatix.als;

class c_TObjectiveText {


	/**
	 * Nonzero marks the objective as won. p_draw1 and p_draw7 then draw it at a fifth of the given
	 * alpha. c_TObjectivesDone sets it and never clears it.
	 */
	int m_win = 0;
    String m_txt = "";
	String m_txt1 = "";
	String m_txt2 = "";
	int m_value = 0;

    public final int p_draw1(final float x,final float y,float alp,float migA) {
        int dlug ;
        float s1 = 1.0f;
        String align = "CENTER";

        // Won branch: alpha is 0.2 * alp, so alp 0.5 gives 0.1. This branch sets no blend mode and
        // does not reset alpha afterwards, so it keeps whatever state was current.
        if (m_win != 0) {
            bb_graphics.g_SetAlpha(0.2f * alp * s1);
            bb_graphics.g_SetColor(0, 0, 0);
            dlug = bb_functions.g_drawSpecText(
                    m_txt, (int) (x - 30), (int) y, 330.0f, align, -1, null, 1);
        } else {
            bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
            bb_graphics.g_SetAlpha(alp * s1);
            bb_graphics.g_SetColor(0, 0, 0);
            dlug = bb_functions.g_drawSpecText(
                    m_txt, (int) (x - 30), (int) y, 330.0f, align, -1, null, 1);
            // Alpha goes back to 1 after the text so later drawing is not left faded.
            bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
            bb_graphics.g_SetAlpha(1);
        }

        return dlug;
    }

    /**
     * Constructor-style initialiser that returns the same instance with the field defaults
     * untouched.
     */
    public final c_TObjectiveText m_TObjectiveText_new() {
        return this;
    }

    public final int p_draw7(final float x,final float y,float alp,float migA) {
        int dlug ;
        float s1 = 1.0f;
        String align = "CENTER";

        if (m_win != 0) {
            bb_graphics.g_SetAlpha(0.2f * alp * s1);
            bb_graphics.g_SetColor(0, 0, 0);
            dlug = bb_functions.g_drawSpecText(
                    m_txt, (int) (x), (int) y, 270.0f, align, -1, null, 1);
        } else {
            bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
            bb_graphics.g_SetAlpha(alp * s1);
            bb_graphics.g_SetColor(0, 0, 0);
            dlug = bb_functions.g_drawSpecText(
                    m_txt, (int) (x), (int) y, 270.0f, align, -1, null, 1);
            bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
            bb_graphics.g_SetAlpha(1);
        }

        return dlug;
    }

    public final int p_draw22(final float x,final float y,float alp,float migA,float per) {
        int dlug ;
        float s1 = 1.0f;
        String align = "CENTER";

        // per is expected in 0..1. The first pass fades from 0.5 to 0, the second from 1.0 to 0.2.
        // With per 0.5 and alp 1 they get 0.25 and 0.6. Only the first pass's height is returned.
        bb_graphics.g_SetAlpha((0.5f - 0.5f * per) * alp * s1);
        bb_graphics.g_SetColor(0, 0, 0);

        dlug = bb_functions.g_drawSpecText(
                m_txt, (int) (x), (int) y, 270.0f, align, -1, null, 1);
        bb_graphics.g_SetColor(0, 0, 0);

        bb_graphics.g_SetColor(0, 0, 0);
        bb_graphics.g_SetAlpha((1.0f - 0.8f * per) * alp * s1);
        bb_functions.g_drawSpecText(
                m_txt, (int) x, (int) y, 270.0f, align, -1f, null, 1);

        return dlug;
    }

    /**
     * Draws at 380 wide regardless of m_win and restores alpha to 1.
     */
    public final int p_draw32(final float x,final float y,float alp) {
        int dlug;

        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        bb_graphics.g_SetAlpha(alp);
        bb_graphics.g_SetColor(0, 0, 0);
        dlug = bb_functions.g_drawSpecText(m_txt, (int) x, (int) y, 380.0f, "CENTER", -1.0f, null, 1);
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        bb_graphics.g_SetAlpha(1);


        return dlug;

    }


}
