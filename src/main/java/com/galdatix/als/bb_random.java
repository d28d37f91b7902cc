/*
 * Pseudo-random floats from one linear congruential step of the shared g_Seed per call.
 */
package com.galdatix.als;

class bb_random{
	static int g_Seed;
	public static float g_Rnd(){
		g_Seed=g_Seed*1664525+1013904223|0;
		// Bits 8 to 31 of the seed over 2^24 keep the result in [0, 1).
		return (float)(g_Seed>>>8&0xffffff)/16777216.0f;
	}
	public static float g_Rnd2(float t_low,float t_high){
		return g_Rnd3(t_high-t_low)+t_low;
	}
	public static float g_Rnd3(float t_range){
		return g_Rnd()*t_range;
	}
}
