package com.galdatix.als;

class bb_realMillisecs{
	// The wall clock in milliseconds (cut to an int), unlike Millisecs, which counts from the start.
	public static int g_RealMillisecs(){
		// Only the low 32 bits are kept, so the value wraps and can be negative.
		return (int)System.currentTimeMillis();
	}
}
