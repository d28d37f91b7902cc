/*
 * Builds, updates and draws particles. Each create helper fixes a start point, a target point, an
 * m point, colour, alpha, scale, rotation, blend, start delay and lifetime, then passes them to
 * createParticle, which builds a TParticle and appends it to a list. A null list always means the
 * shared static particlesList. updateParticles and drawParticles walk a list calling update or
 * draw on each particle, and drawParticles then restores default render state. The global
 * g_particleOn gates all of this: at 0, createParticle returns null and the update and draw loops
 * are skipped.
 */
package com.galdatix.als;

class Particles {
    /**
     * Returns null and adds nothing when g_particleOn is 0; otherwise returns the new particle,
     * already appended to list0 or, when list0 is null, to particlesList. n is stored as given, x
     * and y become x1 and y1, and dx and dy become x2 and y2.
     */
    public static TParticle createParticle(final int n, final float x, final float y, final float dx, final float dy, final float mx, final float my, final c_TRGB rgb, final float a, final float da, final float s, final float ds, final float r, final float dr, final int blend, final int startTime, final int lifeTime, final c_List20 list0) {
        c_List20 list;
        TParticle p;
        if (GameGlobals.g_particleOn == 0) {
            p = null;
        }
        // A particle placed exactly at the origin is not created
        else if (x == 0.0f && y == 0.0f) {
            p = null;
        }
        else {
            list = list0;
            // Callers passing null depend on particlesList having been assigned before this point.
            if (list == null) {
                list = Particles.particlesList;
            }
            // The particle is initialised before any field is set, so the values assigned below
            // replace whatever init stored.
            p = new TParticle().init();
            p.n = n;
            p.x1 = x;
            p.y1 = y;
            p.x2 = dx;
            p.y2 = dy;
            p.mx = mx;
            p.my = my;
            p.rgb = rgb;
            // Each start field keeps the initial alpha, scale or rotation next to the live a, s or
            // r, so the pair begins equal.
            p.startA = (p.a = a);
            p.da = da;
            p.startS = (p.s = s);
            p.ds = ds;
            p.startR = (p.r = r);
            p.dr = dr;
            p.blend = blend;
            // The delay is turned into an absolute g_MilliSecs timestamp: with g_MilliSecs() at
            // 10000 and a startTime of 250, the particle stores 10250.
            p.startTime = bb_functions.g_MilliSecs() + startTime;
            p.lifeTime = lifeTime;
            // The particle keeps a reference to the list that holds it.
            p.list = list;
            list.addLast(p);
        }
        return p;
    }
    
    /**
     * Moves from (xx, yy) toward a target offset on x by od, drawn with g_Rand(50, 100), and on y
     * by g_Rand(150, 250). The m point takes the target's x and the start's y; white, alpha 1,
     * scale 1 with ds 1.5, dr 360, lifetime 500.
     */
    public static TParticle createRockParticle1(final float xx, final float yy, final int time, final c_List20 list0) {
        float od = bb_functions.g_Rand(50.0f, 100.0f);
        final float x = xx;
        final float y = yy;
        // sign is fixed at 1, so od is always added, never subtracted: xx = 100 with od = 70 gives
        // dx = 170.
        int sign = 1;

        final float dx = x + sign * od;
        final float dy = y + bb_functions.g_Rand(150.0f, 250.0f);
        final float mx = dx;
        final float my = y;
        c_TRGB rgb = GuiHelpers.createRgb(255, 255, 255);
        final float a = 1.0f;
        final float da = 0.0f;
        final float s = 1.0f;
        final float ds = 1.5f;
        final float r = 0.0f;
        final float dr = 360.0f;
        final int blend = bb_basics.g_ALPHABLEND;
        final int lifeTime = 500;
        // The same null fallback also happens inside createParticle, so the outcome does not
        // depend on this step.
        c_List20 list = list0;
        if (list == null) {
            list = Particles.particlesList;
        }
        // n is itself random, from g_Rand(24, 25), and time is forwarded as the start delay.
        return createParticle(bb_functions.g_Rand(24.0f, 25.0f), x, y, dx, dy, mx, my, rgb, a, da, s, ds, r, dr, blend, time, lifeTime, list);
    }
    
    /**
     * Same as createRockParticle1 except that the x offset can point either way.
     */
    public static TParticle createRockParticle2(final float xx, final float yy, final int time, final c_List20 list0) {
        float od = bb_functions.g_Rand(50.0f, 100.0f);
        final float x = xx;
        final float y = yy;
        int sign = bb_functions.g_Rand(0.0f, 1.0f);
        // A draw of 0 becomes -1 and puts the target at a smaller x: xx = 100 with od = 70 gives
        // dx = 30. Any other draw is used unchanged as the multiplier.
        if (sign == 0) {
            sign = -1;
        }

        final float dx = x + sign * od;
        final float dy = y + bb_functions.g_Rand(150.0f, 250.0f);
        final float mx = dx;
        final float my = y;
        c_TRGB rgb = GuiHelpers.createRgb(255, 255, 255);
        final float a = 1.0f;
        final float da = 0.0f;
        final float s = 1.0f;
        final float ds = 1.5f;
        final float r = 0.0f;
        final float dr = 360.0f;
        final int blend = bb_basics.g_ALPHABLEND;
        final int lifeTime = 500;
        c_List20 list = list0;
        if (list == null) {
            list = Particles.particlesList;
        }
        return createParticle(bb_functions.g_Rand(24.0f, 25.0f), x, y, dx, dy, mx, my, rgb, a, da, s, ds, r, dr, blend, time, lifeTime, list);
    }
    
    /**
     * Same motion and look as createRockParticle1, with od always added, but n is drawn from
     * g_Rand(26, 28).
     */
    public static TParticle createSnowParticle1(final float xx, final float yy, final int time, final c_List20 list0) {
        float od = bb_functions.g_Rand(50.0f, 100.0f);
        final float x = xx;
        final float y = yy;
        int sign = 1;
        final float dx = x + sign * od;
        final float dy = y + bb_functions.g_Rand(150.0f, 250.0f);
        final float mx = dx;
        final float my = y;
        c_TRGB rgb = GuiHelpers.createRgb(255, 255, 255);
        final float a = 1.0f;
        final float da = 0.0f;
        final float s = 1.0f;
        final float ds = 1.5f;
        final float r = 0.0f;
        final float dr = 360.0f;
        final int blend = bb_basics.g_ALPHABLEND;
        final int lifeTime = 500;
        c_List20 list = list0;
        if (list == null) {
            list = Particles.particlesList;
        }
        return createParticle(bb_functions.g_Rand(26.0f, 28.0f), x, y, dx, dy, mx, my, rgb, a, da, s, ds, r, dr, blend, time, lifeTime, list);
    }
    
    /**
     * createSnowParticle1 with the random sign of createRockParticle2.
     */
    public static TParticle createSnowParticle2(final float xx, final float yy, final int time, final c_List20 list0) {
        float od = bb_functions.g_Rand(50.0f, 100.0f);
        final float x = xx;
        final float y = yy;
        int sign = bb_functions.g_Rand(0.0f, 1.0f);
        if (sign == 0) {
            sign = -1;
        }
        final float dx = x + sign * od;
        final float dy = y + bb_functions.g_Rand(150.0f, 250.0f);
        final float mx = dx;
        final float my = y;
        c_TRGB rgb = GuiHelpers.createRgb(255, 255, 255);
        final float a = 1.0f;
        final float da = 0.0f;
        final float s = 1.0f;
        final float ds = 1.5f;
        final float r = 0.0f;
        final float dr = 360.0f;
        final int blend = bb_basics.g_ALPHABLEND;
        final int lifeTime = 500;
        c_List20 list = list0;
        if (list == null) {
            list = Particles.particlesList;
        }
        return createParticle(bb_functions.g_Rand(26.0f, 28.0f), x, y, dx, dy, mx, my, rgb, a, da, s, ds, r, dr, blend, time, lifeTime, list);
    }
    
    /**
     * Drifts a short way from (xx, yy) to a target offset by g_Rand(-15, 15) on x and g_Rand(-25,
     * 25) on y. Alpha starts at 0.8 and scale at 0, growing with ds 1.0, with no rotation,
     * lifetime 2000 and no start delay.
     */
    public static TParticle createCloudParticle(final float xx, final float yy, final c_List20 list0) {
        final float x = xx;
        final float y = yy;
        final float dx = x + bb_functions.g_Rand(-15.0f, 15.0f);
        final float dy = y + bb_functions.g_Rand(-25.0f, 25.0f);
        c_TRGB rgb = GuiHelpers.createRgb(255, 255, 255);
        float mx;
        float my;
        // A coin draw picks the m point. Nonzero pairs the start's x with the target's y, and zero
        // pairs the target's x with the start's y: start (100, 100) with target (110, 80) gives
        // (100, 80) or (110, 100).
        if (bb_functions.g_Rand(0.0f, 1.0f) != 0) {
            mx = x;
            my = dy;
        }
        else {
            mx = dx;
            my = y;
        }
        final float a = 0.8f;
        final float da = 0.0f;
        final float s = 0.0f;
        final float ds = 1.0f;
        final float r = 0.0f;
        final float dr = 0.0f;
        final int blend = bb_basics.g_ALPHABLEND;
        final int lifeTime = 2000;
        c_List20 list = list0;
        if (list == null) {
            list = Particles.particlesList;
        }
        // The start delay is fixed at 0 because this helper takes no time argument.
        return createParticle(bb_functions.g_Rand(15.0f, 19.0f), x, y, dx, dy, mx, my, rgb, a, da, s, ds, r, dr, blend, 0, lifeTime, list);
    }
    
    /**
     * Calls draw on each particle of list0, or of particlesList when list0 is null, in list order.
     * Returns 0, and draws nothing while g_particleOn is 0.
     */
    public static int drawParticles(final c_List20 list0) {
        c_List20 list = list0;
        if (list == null) {
            list = Particles.particlesList;
        }
        if (GameGlobals.g_particleOn == 0) {
            new c_List20().m_List_new();
        }
        else {
            final c_Enumerator<TParticle> e = list.objectEnumerator();
            while (e.hasNext()) {
                final TParticle p = e.nextObject();
                p.draw();
            }
            // Resetting scale, blend, colour, alpha and rotation after the loop keeps later
            // drawing from inheriting whatever the particles' draw calls set.
            bb_functions.g_SetScale(1.0f, 1.0f);
            bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
            bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
            bb_graphics.g_SetAlpha(1.0f);
            bb_functions.g_SetRotation(0.0f);
        }
        return 0;
    }
    
    /**
     * Uses the random sign and ranges of createRockParticle2, but with ds 1.0, lifetime 800 and n
     * from g_Rand(20, 23).
     */
    public static TParticle createDropParticle(final float xx, final float yy, final int time, final c_List20 list0) {
        float od = bb_functions.g_Rand(50.0f, 100.0f);
        final float x = xx;
        final float y = yy;
        int sign = bb_functions.g_Rand(0.0f, 1.0f);
        if (sign == 0) {
            sign = -1;
        }
        final float dx = x + sign * od;
        final float dy = y + bb_functions.g_Rand(150.0f, 250.0f);
        final float mx = dx;
        final float my = y;
        c_TRGB rgb = GuiHelpers.createRgb(255, 255, 255);
        final float a = 1.0f;
        final float da = 0.0f;
        final float s = 1.0f;
        final float ds = 1.0f;
        final float r = 0.0f;
        final float dr = 360.0f;
        final int blend = bb_basics.g_ALPHABLEND;
        final int lifeTime = 800;
        c_List20 list = list0;
        if (list == null) {
            list = Particles.particlesList;
        }
        return createParticle(bb_functions.g_Rand(20.0f, 23.0f), x, y, dx, dy, mx, my, rgb, a, da, s, ds, r, dr, blend, time, lifeTime, list);
    }
    
    /**
     * Every particle from this helper heads for the fixed point (843, 80), whatever the start. The
     * m point pairs that x with the start's y; it uses LIGHTBLEND and draws n from g_Rand(0, 4).
     */
    public static TParticle createCardToComboParticle(final float xx, final float yy, final int time, final c_List20 list0) {
        final float x = xx;
        final float y = yy;
        final float dx = 843.0f;
        final float dy = 80.0f;
        final float mx = dx;
        final float my = y;
        c_TRGB rgb = GuiHelpers.createRgb(255, 255, 255);
        final float a = 1.0f;
        final float da = 0.0f;
        final float s = 1.0f;
        final float ds = 1.0f;
        final float r = 0.0f;
        final float dr = 360.0f;
        final int blend = bb_basics.g_LIGHTBLEND;
        final int lifeTime = 500;
        c_List20 list = list0;
        if (list == null) {
            list = Particles.particlesList;
        }
        return createParticle(bb_functions.g_Rand(0.0f, 4.0f), x, y, dx, dy, mx, my, rgb, a, da, s, ds, r, dr, blend, time, lifeTime, list);
    }
    
    /**
     * Sends a particle from (x, y) to a random point od away, with od from g_Rand(15, 30). It
     * always goes to particlesList, because null is passed.
     */
    public static TParticle createSwordParticle(final int x, final int y, final int time) {
        c_TRGB rgb = GuiHelpers.createRgb(0, 255, 255);
        // A nonzero coin draw replaces the first colour (0, 255, 255) with white.
        if (bb_functions.g_Rand(0.0f, 1.0f) != 0) {
            rgb = GuiHelpers.createRgb(255, 255, 255);
        }
        // The int angle k is scaled by bb_std_lang.D2R for Math.cos and Math.sin, which take
        // radians. For any k, (dx, dy) lies od from (x, y): k = 0 with od = 20 gives (x + 20, y).
        final int k = bb_functions.g_Rand(0.0f, 360.0f);
        final float od = bb_functions.g_Rand(15.0f, 30.0f);
        final float dx = x + (float)Math.cos(k * bb_std_lang.D2R) * od;
        final float dy = y + (float)Math.sin(k * bb_std_lang.D2R) * od;
        final float mx = x + bb_math.g_Abs2(dx - x) * bb_math.g_Sgn2(dx - x) / 2.0f;
        final float my = y + bb_math.g_Abs2(dy - y) * bb_math.g_Sgn2(dy - y) / 2.0f;
        final float a = 1.0f;
        final float da = 0.0f;
        final float s = 0.5f;
        final float ds = 1.0f;
        final float r = 0.0f;
        final float dr = 0.0f;
        final int blend = bb_basics.g_LIGHTBLEND;
        final int lifeTime = 500;
        return createParticle(2, x, y, dx, dy, mx, my, rgb, a, da, s, ds, r, dr, blend, time, lifeTime, null);
    }
    
    /**
     * All the createDriveParticle helpers share one pattern: a random angle, a target od from (x,
     * y), scale 0.5 growing with ds 2.0, no rotation, LIGHTBLEND, lifetime 200 and the shared
     * particlesList. This one uses equal red and blue from g_Rand(200, 255) with green 0, od from
     * g_Rand(5, 10), and n 4.
     */
    public static TParticle createDriveParticle1(final int x, final int y, final int time) {
        // One draw of kol feeds every nonzero channel, so only brightness varies between
        // particles, not the channel mix.
        final int kol = bb_functions.g_Rand(200.0f, 255.0f);
        c_TRGB rgb = GuiHelpers.createRgb(kol, 0, kol);
        final int k = bb_functions.g_Rand(0.0f, 360.0f);
        final float od = bb_functions.g_Rand(5.0f, 10.0f);
        final float dx = x + (float)Math.cos(k * bb_std_lang.D2R) * od;
        final float dy = y + (float)Math.sin(k * bb_std_lang.D2R) * od;
        final float mx = x + bb_math.g_Abs2(dx - x) * bb_math.g_Sgn2(dx - x) / 2.0f;
        final float my = y + bb_math.g_Abs2(dy - y) * bb_math.g_Sgn2(dy - y) / 2.0f;
        final float a = 1.0f;
        final float da = 0.0f;
        final float s = 0.5f;
        final float ds = 2.0f;
        final float r = 0.0f;
        final float dr = 0.0f;
        final int blend = bb_basics.g_LIGHTBLEND;
        final int lifeTime = 200;
        return createParticle(4, x, y, dx, dy, mx, my, rgb, a, da, s, ds, r, dr, blend, time, lifeTime, null);
    }
    
    /**
     * Grey (kol, kol, kol), with od from g_Rand(3, 6) and n 3.
     */
    public static TParticle createDriveParticle2(final int x, final int y, final int time) {
        final int kol = bb_functions.g_Rand(200.0f, 255.0f);
        c_TRGB rgb = GuiHelpers.createRgb(kol, kol, kol);
        final int k = bb_functions.g_Rand(0.0f, 360.0f);
        final float od = bb_functions.g_Rand(3.0f, 6.0f);
        final float dx = x + (float)Math.cos(k * bb_std_lang.D2R) * od;
        final float dy = y + (float)Math.sin(k * bb_std_lang.D2R) * od;
        final float mx = x + bb_math.g_Abs2(dx - x) * bb_math.g_Sgn2(dx - x) / 2.0f;
        final float my = y + bb_math.g_Abs2(dy - y) * bb_math.g_Sgn2(dy - y) / 2.0f;
        final float a = 1.0f;
        final float da = 0.0f;
        final float s = 0.5f;
        final float ds = 2.0f;
        final float r = 0.0f;
        final float dr = 0.0f;
        final int blend = bb_basics.g_LIGHTBLEND;
        final int lifeTime = 200;
        return createParticle(3, x, y, dx, dy, mx, my, rgb, a, da, s, ds, r, dr, blend, time, lifeTime, null);
    }
    
    /**
     * The caller supplies od. An od of 0 puts the target at (x, y) itself, and a negative od
     * points the opposite way at distance |od|. Red channel only, alpha 0.5, n 4.
     */
    public static TParticle createDriveParticle3(final int x, final int y, final int time, final float od) {
        final int kol = bb_functions.g_Rand(200.0f, 255.0f);
        c_TRGB rgb = GuiHelpers.createRgb(kol, 0, 0);
        final int k = bb_functions.g_Rand(0.0f, 360.0f);
        final float dx = x + (float)Math.cos(k * bb_std_lang.D2R) * od;
        final float dy = y + (float)Math.sin(k * bb_std_lang.D2R) * od;
        final float mx = x + bb_math.g_Abs2(dx - x) * bb_math.g_Sgn2(dx - x) / 2.0f;
        final float my = y + bb_math.g_Abs2(dy - y) * bb_math.g_Sgn2(dy - y) / 2.0f;
        final float a = 0.5f;
        final float da = 0.0f;
        final float s = 0.5f;
        final float ds = 2.0f;
        final float r = 0.0f;
        final float dr = 0.0f;
        final int blend = bb_basics.g_LIGHTBLEND;
        final int lifeTime = 200;
        return createParticle(4, x, y, dx, dy, mx, my, rgb, a, da, s, ds, r, dr, blend, time, lifeTime, null);
    }
    
    /**
     * Grey like createDriveParticle2, but with the caller's od, alpha 1.0 and n 3.
     */
    public static TParticle createDriveParticle5(final int x, final int y, final int time, final float od) {
        final int kol = bb_functions.g_Rand(200.0f, 255.0f);
        c_TRGB rgb = GuiHelpers.createRgb(kol, kol, kol);
        final int k = bb_functions.g_Rand(0.0f, 360.0f);
        final float dx = x + (float)Math.cos(k * bb_std_lang.D2R) * od;
        final float dy = y + (float)Math.sin(k * bb_std_lang.D2R) * od;
        final float mx = x + bb_math.g_Abs2(dx - x) * bb_math.g_Sgn2(dx - x) / 2.0f;
        final float my = y + bb_math.g_Abs2(dy - y) * bb_math.g_Sgn2(dy - y) / 2.0f;
        final float a = 1.0f;
        final float da = 0.0f;
        final float s = 0.5f;
        final float ds = 2.0f;
        final float r = 0.0f;
        final float dr = 0.0f;
        final int blend = bb_basics.g_LIGHTBLEND;
        final int lifeTime = 200;
        return createParticle(3, x, y, dx, dy, mx, my, rgb, a, da, s, ds, r, dr, blend, time, lifeTime, null);
    }
    
    /**
     * Green channel only, alpha 0.5, n 4, caller's od.
     */
    public static TParticle createDriveParticle4(final int x, final int y, final int time, final float od) {
        final int kol = bb_functions.g_Rand(200.0f, 255.0f);
        c_TRGB rgb = GuiHelpers.createRgb(0, kol, 0);
        final int k = bb_functions.g_Rand(0.0f, 360.0f);
        final float dx = x + (float)Math.cos(k * bb_std_lang.D2R) * od;
        final float dy = y + (float)Math.sin(k * bb_std_lang.D2R) * od;
        final float mx = x + bb_math.g_Abs2(dx - x) * bb_math.g_Sgn2(dx - x) / 2.0f;
        final float my = y + bb_math.g_Abs2(dy - y) * bb_math.g_Sgn2(dy - y) / 2.0f;
        final float a = 0.5f;
        final float da = 0.0f;
        final float s = 0.5f;
        final float ds = 2.0f;
        final float r = 0.0f;
        final float dr = 0.0f;
        final int blend = bb_basics.g_LIGHTBLEND;
        final int lifeTime = 200;
        return createParticle(4, x, y, dx, dy, mx, my, rgb, a, da, s, ds, r, dr, blend, time, lifeTime, null);
    }
    
    /**
     * Blue channel only, alpha 1.0, n 3.
     */
    public static TParticle createDriveParticle6(final int x, final int y, final int time, final float od) {
        final int kol = bb_functions.g_Rand(200.0f, 255.0f);
        c_TRGB rgb = GuiHelpers.createRgb(0, 0, kol);
        final int k = bb_functions.g_Rand(0.0f, 360.0f);
        final float dx = x + (float)Math.cos(k * bb_std_lang.D2R) * od;
        final float dy = y + (float)Math.sin(k * bb_std_lang.D2R) * od;
        final float mx = x + bb_math.g_Abs2(dx - x) * bb_math.g_Sgn2(dx - x) / 2.0f;
        final float my = y + bb_math.g_Abs2(dy - y) * bb_math.g_Sgn2(dy - y) / 2.0f;
        final float a = 1.0f;
        final float da = 0.0f;
        final float s = 0.5f;
        final float ds = 2.0f;
        final float r = 0.0f;
        final float dr = 0.0f;
        final int blend = bb_basics.g_LIGHTBLEND;
        final int lifeTime = 200;
        return createParticle(3, x, y, dx, dy, mx, my, rgb, a, da, s, ds, r, dr, blend, time, lifeTime, null);
    }
    
    /**
     * The colour formula of createDriveParticle1, but with the caller's od and n 3 instead of 4.
     */
    public static TParticle createDriveParticle7(final int x, final int y, final int time, final float od) {
        final int kol = bb_functions.g_Rand(200.0f, 255.0f);
        c_TRGB rgb = GuiHelpers.createRgb(kol, 0, kol);
        final int k = bb_functions.g_Rand(0.0f, 360.0f);
        final float dx = x + (float)Math.cos(k * bb_std_lang.D2R) * od;
        final float dy = y + (float)Math.sin(k * bb_std_lang.D2R) * od;
        final float mx = x + bb_math.g_Abs2(dx - x) * bb_math.g_Sgn2(dx - x) / 2.0f;
        final float my = y + bb_math.g_Abs2(dy - y) * bb_math.g_Sgn2(dy - y) / 2.0f;
        final float a = 1.0f;
        final float da = 0.0f;
        final float s = 0.5f;
        final float ds = 2.0f;
        final float r = 0.0f;
        final float dr = 0.0f;
        final int blend = bb_basics.g_LIGHTBLEND;
        final int lifeTime = 200;
        return createParticle(3, x, y, dx, dy, mx, my, rgb, a, da, s, ds, r, dr, blend, time, lifeTime, null);
    }
    
    /**
     * Green and blue at kol with red 0; n 3.
     */
    public static TParticle createDriveParticle8(final int x, final int y, final int time, final float od) {
        final int kol = bb_functions.g_Rand(200.0f, 255.0f);
        c_TRGB rgb = GuiHelpers.createRgb(0, kol, kol);
        final int k = bb_functions.g_Rand(0.0f, 360.0f);
        final float dx = x + (float)Math.cos(k * bb_std_lang.D2R) * od;
        final float dy = y + (float)Math.sin(k * bb_std_lang.D2R) * od;
        final float mx = x + bb_math.g_Abs2(dx - x) * bb_math.g_Sgn2(dx - x) / 2.0f;
        final float my = y + bb_math.g_Abs2(dy - y) * bb_math.g_Sgn2(dy - y) / 2.0f;
        final float a = 1.0f;
        final float da = 0.0f;
        final float s = 0.5f;
        final float ds = 2.0f;
        final float r = 0.0f;
        final float dr = 0.0f;
        final int blend = bb_basics.g_LIGHTBLEND;
        final int lifeTime = 200;
        return createParticle(3, x, y, dx, dy, mx, my, rgb, a, da, s, ds, r, dr, blend, time, lifeTime, null);
    }
    
    /**
     * Shoots from (x, y) toward a point od = g_Rand(150, 200) away, at an angle from g_Rand(85,
     * 95) scaled by D2R; the m point equals the start. Red and green at kol from g_Rand(200, 250)
     * with blue 0, ds 2.0, dr 360, lifetime 2000.
     */
    public static TParticle createFireWorkParticle1(final float x, final float y, final int time) {
        final float k = bb_functions.g_Rand(85.0f, 95.0f);
        final float od = bb_functions.g_Rand(150.0f, 200.0f);
        final float x2 = x;
        final float y2 = y;
        final float x3 = x + (float)Math.cos(bb_std_lang.D2R * k) * od;
        final float y3 = y + (float)Math.sin(bb_std_lang.D2R * k) * od;
        final float mx = x2;
        final float my = y2;
        final int kol = bb_functions.g_Rand(200.0f, 250.0f);
        c_TRGB rgb = GuiHelpers.createRgb(kol, kol, 0);
        final float a = 1.0f;
        final float da = 0.0f;
        final float s = 1.0f;
        final float ds = 2.0f;
        final float r = 0.0f;
        final float dr = 360.0f;
        final int blend = bb_basics.g_LIGHTBLEND;
        final int lifeTime = 2000;
        return createParticle(2, x2, y2, x3, y3, mx, my, rgb, a, da, s, ds, r, dr, blend, time, lifeTime, null);
    }
    
    /**
     * Start, target and m point are all (x, y). White, alpha 1, scale 1 with ds 1.0, dr 360,
     * LIGHTBLEND, lifetime 200, no start delay.
     */
    public static TParticle createStayParticle(final float x, final float y) {
        return createParticle(2, x, y, x, y, x, y, GuiHelpers.createRgb(255, 255, 255), 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 360.0f, bb_basics.g_LIGHTBLEND, 0, 200, null);
    }
    
    /**
     * The caller picks both the colour and od; otherwise it matches createDriveParticle5. The
     * particle stores the caller's c_TRGB object itself, not a copy.
     */
    public static TParticle createDriveParticle10(final int x, final int y, final int time, final c_TRGB rgb, final float od) {
        final int k = bb_functions.g_Rand(0.0f, 360.0f);
        final float dx = x + (float)Math.cos(k * bb_std_lang.D2R) * od;
        final float dy = y + (float)Math.sin(k * bb_std_lang.D2R) * od;
        final float mx = x + bb_math.g_Abs2(dx - x) * bb_math.g_Sgn2(dx - x) / 2.0f;
        final float my = y + bb_math.g_Abs2(dy - y) * bb_math.g_Sgn2(dy - y) / 2.0f;
        final float a = 1.0f;
        final float da = 0.0f;
        final float s = 0.5f;
        final float ds = 2.0f;
        final float r = 0.0f;
        final float dr = 0.0f;
        final int blend = bb_basics.g_LIGHTBLEND;
        final int lifeTime = 200;
        return createParticle(3, x, y, dx, dy, mx, my, rgb, a, da, s, ds, r, dr, blend, time, lifeTime, null);
    }
    
    /**
     * Calls update on each particle of list0, or of particlesList when list0 is null, in list
     * order. Returns 0, and does nothing while g_particleOn is 0.
     */
    public static int updateParticles(final c_List20 list0) {
        c_List20 list = list0;
        if (list == null) {
            list = Particles.particlesList;
        }
        if (GameGlobals.g_particleOn == 0) {
            new c_List20().m_List_new();
        }
        else {
            final c_Enumerator<TParticle> e = list.objectEnumerator();
            while (e.hasNext()) {
                final TParticle p = e.nextObject();
                p.update();
            }
        }
        return 0;
    }
    
    /**
     * Stacks two particles at (x, y) that share rgb and the delay stt: an ALPHABLEND one at alpha
     * 1.0 and a LIGHTBLEND one at 0.3. Both start at scale 0.1 with ds = 1.5 * size, so size 2
     * gives 3.0, and last 1000. Returns 0 even when createParticle returned null.
     */
    public static int createBoom(final c_TRGB rgb, final int x, final int y, final float size, final int stt) {
        createParticle(8, x, y, x, y, x, y, rgb, 1.0f, 0.0f, 0.1f, 1.5f * size, 0.0f, 0.0f, bb_basics.g_ALPHABLEND, stt, 1000, null);
        createParticle(8, x, y, x, y, x, y, rgb, 0.3f, 0.0f, 0.1f, 1.5f * size, 0.0f, 0.0f, bb_basics.g_LIGHTBLEND, stt, 1000, null);
        return 0;
    }
    
    /**
     * Forwards to TParticle.setup and returns 0.
     */
    public static int setupParticles() {
        TParticle.setup();
        return 0;
    }
    
    /**
     * The default list for every call given a null list; this class never assigns it, so it must
     * be set before the first such call.
     */
    static c_List20 particlesList;
}
