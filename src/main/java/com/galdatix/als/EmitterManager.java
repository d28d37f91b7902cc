/*
 * Spawns Emitter particles into a list, by default the static emittersList, timing each against
 * bb_functions.g_MilliSecs, and advances them through updateEmitters. The shape helpers sample a
 * path with a parameter running from 0 toward 1 and call createEmitter once per sample, directly
 * or through a per-type wrapper. Later samples get longer start delays, so the effect travels
 * along the path. Every int-returning helper returns 0.
 */
package com.galdatix.als;

class EmitterManager {

    static c_List45 emittersList;

    public static Emitter createEmitter(int type, float x, float y,
            int startTime, int interTime, int endTime, c_TRGB rgb,
            c_List45 aktList) {
        if (aktList == null)
            aktList = emittersList;
        Emitter p = new Emitter().create();
        p.x = x;
        p.y = y;
        p.type = type;
        // Times are halved by integer division and counted from now, and endTime also includes the
        // start delay, so the end falls endTime/2 after the start. E.g. startTime 1000 and endTime
        // 300 at time T give start T+500 and end T+650. An interTime of 1 gives inter 0.
        p.startTime = bb_functions.g_MilliSecs() + startTime / 2;
        p.inter = interTime / 2;
        p.endTime = bb_functions.g_MilliSecs() + endTime / 2 + startTime
                / 2;
        p.rgb = rgb;
        p.list = aktList;
        aktList.addLast(p);
        return p;
    }

    public static int createEmittersBow1(float x1, float y1, float x2, float y2,
            float xm, float ym, float step) {
        int endTime = 1000;
        float p = 0;
        Emitter pa;
        // Lifetime scales with m_driveN: a value of 15 gives stepPer 0.5 and a lifetime argument
        // of 150.
        float stepPer = GameGlobals.g_mainGame.level.m_driveN / 30.0f;
        do {
            // point on the quadratic Bezier curve (x1,y1)-(xm,ym)-(x2,y2)
            float per = (float) Math.sin(90 * p * bb_std_lang.D2R);
            float xc = x1 + per *2* (xm - x1) + per * per
                    * (x2 - 2 * xm + x1);
            float yc = y1 + per *2* (ym - y1) + per * per
                    * (y2 - 2 * ym + y1);

            pa = createEmitter(1, xc, yc, (int) (endTime * p), 1,
                    (int) (300.0f * stepPer), GuiHelpers.createRgb(255, 255, 255), emittersList);
            // step must be positive or the loop never ends. The loop stops before p reaches 1, so
            // step 0.25 samples p = 0, 0.25, 0.5 and 0.75 and never emits (x2, y2); a step of 1 or
            // more still makes one emitter.
            p += step;
        } while (!(p >= 1));
        // Only the last emitter gets driveN; longestDrive keeps the largest m_driveN seen.
        pa.driveN = GameGlobals.g_mainGame.level.m_driveN;
        if (GameGlobals.g_mainGame.level.m_driveN > GameGlobals.g_mainGame.level.longestDrive) {
            GameGlobals.g_mainGame.level.longestDrive = GameGlobals.g_mainGame.level.m_driveN;
        }
        return 0;
    }

    /**
     * Type 17 caption emitter. Its delay and lifetime argument grow with per, then 1000 ms is
     * added to startTime only, and endTime stays as createEmitter set it.
     */
    public static int createEmitter11(float x, float y, float per) {
        int endTime = 1300;
        int startTime = 2000;
        Emitter p = createEmitter(17, x, y, (int) (startTime * per), 1,
                (int) (endTime * per), GuiHelpers.createRgb(255, 255, 255),
                emittersList);
        p.startTime += 1000;
        return 0;
    }

    /**
     * Samples the curve from (0,0) to (0,768), with control point (1024,384), in steps of 0.01.
     * Each point is pushed sideways by a sine of amplitude odl that completes il = 2 cycles over
     * the run, and a type 17 emitter is placed there.
     */
    public static int createCaptionBow10() {
        float odl = 100.0f;
        float il = 2;
        float p = 0.0f;

        float x1 = 0, y1 = 0, x2 = 0, y2 = 768, xm = 1024, ym = 384;
        float xp = x1, yp = y1;

        int doTheEnd = 0;
        do {
            float per = (float) Math.sin(90 * p * bb_std_lang.D2R);
            float xc = x1 + per *2* (xm - x1) + per * per
                    * (x2 - 2 * xm + x1);
            float yc = y1 + per *2* (ym - y1) + per * per
                    * (y2 - 2* ym + y1);

            float difx = xc - xp;
            float dify = yc - yp;
            // offset the point perpendicular to the curve, oscillating along it
            float angle = (float) (Math.atan2(dify, difx) * bb_std_lang.R2D) - 90.0f;
            float a = ((float) Math.sin(360 * il * p * bb_std_lang.D2R));
            float odl1 = a * odl;
            float xc1 = xc + (float) Math.cos(bb_std_lang.D2R
                    * angle)
                    * odl1;
            float yc1 = yc + (float) Math.sin(bb_std_lang.D2R
                    * angle)
                    * odl1;
            createEmitter11(xc1, yc1, p);
            // Clamping makes p exactly 1.0f, which the summed 0.01 steps would miss. The flag lets
            // the pass at p = 1 run once before the loop exits, so the curve's end is emitted
            // exactly once.
            if (p == 1.0f && doTheEnd == 0) {
                doTheEnd = 1;
            }
            p += 0.01f;
            if (p > 1.0f)
                p = 1.0f;
            xp = xc;
            yp = yc;
        } while (!(p == 1.0f && doTheEnd == 1));
        return 0;
    }

    /**
     * With the same per as a type 17 emitter, this type 18 emitter starts 500 ms later.
     */
    public static int createEmitter12(float x, float y, float per) {
        float endTime = 1300.0f;
        float startTime = 2000.0f;
        Emitter p = createEmitter(18, x, y, (int) (startTime * per), 1,
                (int) (endTime * per), GuiHelpers.createRgb(255, 255, 255),
                emittersList);
        p.startTime += 1500;
        return 0;
    }

    /**
     * Same scheme as createCaptionBow10 on the curve (512,0) to (1024,768), with control point
     * (0,1000) and amplitude 150.
     */
    public static int createCaptionBow11() {
        float odl = 150.0f;
        float il = 2;
        float p = 0.0f;

        float x1 = 512, y1 = 0, x2 = 1024, y2 = 768, xm = 0, ym = 1000;
        float xp = x1, yp = y1;

        int doTheEnd = 0;

        do {
            float per = (float) Math.sin(90 * p * bb_std_lang.D2R);
            float xc = x1 + per *2* (xm - x1) + per * per
                    * (x2 - 2 * xm + x1);
            float yc = y1 + per *2* (ym - y1) + per * per
                    * (y2 - 2* ym + y1);

            float difx = xc - xp;
            float dify = yc - yp;
            float angle = (float) (Math.atan2(dify, difx) * bb_std_lang.R2D) - 90.0f;
            float a = ((float) Math.sin(360 * il * p * bb_std_lang.D2R));
            float odl1 = a * odl;
            float xc1 = xc + (float) Math.cos(bb_std_lang.D2R
                    * angle)
                    * odl1;
            float yc1 = yc + (float) Math.sin(bb_std_lang.D2R
                    * angle)
                    * odl1;
            createEmitter12(xc1, yc1, p);
            if (p == 1.0f && doTheEnd == 0) {
                doTheEnd = 1;
            }
            p += 0.01f;
            if (p > 1.0f)
                p = 1.0f;
            xp = xc;
            yp = yc;
        } while (!(p == 1.0f && doTheEnd == 1));
        return 0;
    }

    public static int createEmitter13(float x, float y, float per) {
        float endTime = 1300.0f;
        float startTime = 2000.0f;
        Emitter p = createEmitter(19, x, y, (int) (startTime * per), 1,
                (int) (endTime * per), GuiHelpers.createRgb(255, 255, 255),
                emittersList);
        p.startTime += 2000;
        return 0;
    }

    /**
     * Same scheme on the curve (512,768) to (0,0), with control point (1024,-100) and amplitude
     * 50.
     */
    public static int createCaptionBow12() {
        float odl = 50.0f;
        float il = 2;
        float p = 0.0f;

        float x1 = 512, y1 = 768, x2 = 0, y2 = 0, xm = 1024, ym = -100;
        float xp = x1, yp = y1;

        int doTheEnd = 0;
        do {
            float per = (float) Math.sin(90 * p * bb_std_lang.D2R);
            float xc = x1 + per *2* (xm - x1) + per * per
                    * (x2 - 2 * xm + x1);
            float yc = y1 + per *2* (ym - y1) + per * per
                    * (y2 - 2* ym + y1);

            float difx = xc - xp;
            float dify = yc - yp;
            float angle = (float) (Math.atan2(dify, difx) * bb_std_lang.R2D) - 90.0f;
            float a = ((float) Math.sin(360 * il * p * bb_std_lang.D2R));
            float odl1 = a * odl;
            float xc1 = xc + (float) Math.cos(bb_std_lang.D2R
                    * angle)
                    * odl1;
            float yc1 = yc + (float) Math.sin(bb_std_lang.D2R
                    * angle)
                    * odl1;
            createEmitter13(xc1, yc1, p);
            if (p == 1.0f && doTheEnd == 0) {
                doTheEnd = 1;
            }
            p += 0.01f;
            if (p > 1.0f)
                p = 1.0f;
            xp = xc;
            yp = yc;
        } while (!(p == 1.0f && doTheEnd == 1));
        return 0;
    }

    /**
     * After creation, inter is overwritten with 1000, replacing the 0 that interTime 1 produced.
     */
    public static int createEmitter4(float x, float y, float per) {
        float startT = 4000.0f;
        float endT = 2000.0f;
        createEmitter(7, x, y, (int) (startT * per), 1, (int) (endT * per),
                GuiHelpers.createRgb(255, 255, 255), emittersList).inter = 1000;
        return 0;
    }

    public static int createFireWorksBow() {
        return 0;
    }

    /**
     * Places one undelayed type 2 emitter at (x1, y1), then steps per by 0.06 up to 1 while x runs
     * linearly from x1 to x2. y is y2 plus a |y2 − y1|·(1 − per) offset, plus one sine period of
     * amplitude 30; at per = 0.5 the offset is halved and the sine is 0. Sixteen steps reach 0.96,
     * and the seventeenth is clamped to 1 and ends the loop. pom falls from 1 to 0.
     */
    public static int createEmittersBow2(float x1, float y1, float x2, float y2) {
        float per = 0.0f;
        float x = x2 - x1;
        float y = bb_math.g_Abs2(y2 - y1);
        int endTime = 400;
        float adY = 0;
        createEmitter(2, x1, y1, (int) (endTime * per), 50, 0,
                GuiHelpers.createRgb(255, 255, 255), emittersList).pom = 1.0f - per;
        do {
            per += 0.06f;

            if (per > 1.0f)
                per = 1.0f;
            adY = y * (1.0f - per);
            float xc = x1 + (x) * per;
            float yc = y2 + 30 * ((float) Math.sin(360 * per * bb_std_lang.D2R)) + adY;
            float perSin = (float) Math.sin(90 * per * bb_std_lang.D2R);
            createEmitter(2, xc, yc, (int) (endTime * per), 50,
                    (int) (400 * perSin), GuiHelpers.createRgb(255, 255, 255),
                    emittersList).pom = 1.0f - per;
        } while (!(per >= 1.0f));
        return 0;
    }

    /**
     * Mirrors createEmittersBow2: the sine amplitude is −30 and the sampled emitters are type 3,
     * while the first emitter is still type 2.
     */
    public static int createEmittersBow3(float x1, float y1, float x2, float y2) {
        float per = 0.0f;
        float x = x2 - x1;
        float y = bb_math.g_Abs2(y2 - y1);
        int endTime = 400;
        float adY = 0;
        createEmitter(2, x1, y1, (int) (endTime * per), 50, 0,
                GuiHelpers.createRgb(255, 255, 255), emittersList).pom = 1.0f - per;
        do {
            per += 0.06f;

            if (per > 1.0f)
                per = 1.0f;
            adY = y * (1.0f - per);
            float xc = x1 + (x) * per;
            float yc = y2 + -30 * ((float) Math.sin(360 * per * bb_std_lang.D2R)) + adY;
            float perSin = (float) Math.sin(90 * per * bb_std_lang.D2R);
            createEmitter(3, xc, yc, (int) (endTime * per), 50,
                    (int) (400 * perSin), GuiHelpers.createRgb(255, 255, 255),
                    emittersList).pom = 1.0f - per;
        } while (!(per >= 1.0f));
        return 0;
    }

    public static int updateEmitters(c_List45 aktList) {
        if (aktList == null)
            aktList = emittersList;
        if (GameGlobals.g_particleOn == 0)
            ;
        EmitterEnumerator it = aktList.objectEnumerator();
        while (it.hasNext()) {
            Emitter p = it.nextObject();
            p.update();
        }
        return 0;
    }

}
