/*
 * Measures a digit string by summing odl widths per character position; drawNumbers walks the same
 * widths but only moves a local x and returns 0.
 */
package com.galdatix.als;

class CyfryFont2 extends Object{
	static float[] odl;
	public static int numbersWidth(String number){
		float w = 0;
		for(int i=0; i<=number.length()-1;i++){
			w += odl[i];
		}
		return (int) w;
	}
	public static int numbersHeight(){
		return 0;
	}
	public static int drawNumbers(String number, float x, float y){
		float xx=x;
		for(int i=0; i<=number.length()-1;i++){
			xx=xx+odl[i];
		}		
		return 0;
	}
}
