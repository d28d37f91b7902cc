/*
 * Sign and absolute value for int and float; each Sgn returns -1, 0 or 1 in its argument's type.
 */
package com.galdatix.als;

class bb_math{
	public static int g_Sgn(int t_x){
		if(t_x<0){
			return -1;
		}
		return t_x>0 ? 1 : 0;
	}
	public static int g_Abs(int t_x){
		if(t_x>=0){
			return t_x;
		}
		return -t_x;
	}
	public static float g_Sgn2(float t_x){
		if(t_x<0.0f){
			return -1.0f;
		}
		return t_x>0.0f ? 1.0f : 0.0f;
	}
	public static float g_Abs2(float t_x){
		if(t_x>=0.0f){
			return t_x;
		}
		return -t_x;
	}
}
