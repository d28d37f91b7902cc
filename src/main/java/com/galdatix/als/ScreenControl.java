/*
 * Holds the active Screen, a screen list and a font string as statics. g_TimeToPerStep turns a
 * duration into a per-frame step, and g_UpdatePer moves a fraction toward a target by such a step.
 */
package com.galdatix.als;

class ScreenControl {

    static Screen g_aktScreen;
    static c_List6 g_screens;
    static String g_usedFonts;

    /**
     * Moves per toward destinationPer by one step and clamps so it never overshoots. A negative
     * delta uses GuiHelpers.g_delta instead of the given one.
     */
    public static float g_UpdatePer(float per, float destinationPer, float speedPer, float delta) {
        // At most one branch moves per in a call, because after stepping up it is no larger than
        // destinationPer. E.g. 0.9 toward 1 at speed 0.2 and delta 1 gives 1.
        if (delta < 0) {
            if (per < destinationPer) {
                per += GuiHelpers.g_delta * speedPer;
                if (per > destinationPer)
                    per = destinationPer;
            }
            if (per > destinationPer) {
                per -= GuiHelpers.g_delta * speedPer;
                if (per < destinationPer)
                    per = destinationPer;
            }
        } else {
            if (per < destinationPer) {
                per += speedPer * delta;
                if (per > destinationPer)
                    per = destinationPer;
            }
            if (per > destinationPer) {
                per -= speedPer * delta;
                if (per < destinationPer)
                    per = destinationPer;
            }
        }
        return per;
    }

    public static float g_TimeToPerStep(int timeMs, float fps) {
        // E.g. 500 ms at 60 fps gives 1/30, so 30 steps cover 0 to 1; a zero timeMs or fps gives
        // Infinity.
        return 1.0f / ((timeMs / 1000.0f) * fps);
    }

}
