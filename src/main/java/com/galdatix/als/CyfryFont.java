/*
 * Draws an integer as a row of digit images and measures its width; both methods step by odl
 * entries chosen by character position, so img and odl must be filled first.
 */
package com.galdatix.als;

class CyfryFont extends Object{
	static TPattern[] img;
	static float[] odl;
	public static int m_numbersWidth(int num){
		float w = 0;
		String number=String.valueOf(num);
		for(int i=0; i<=number.length()-1;i++){
			// For 405 this sums odl[0], odl[1] and odl[2], then truncates to int.
			w += odl[i];
		}
		return (int) w;
	}
	public static int m_numbersHeight(){
		return 34;
	}
	public static int m_drawNumbers(int num, float x, float y){
		String number=String.valueOf(num);
		float xx=x;
		for(int i=0; i<=number.length()-1;i++){
			if(bb_functions.g_Chr(number.charAt(i)).compareTo(".")==0){
				GameGlobals.g_mainGame.tex.p_DrawPattern(img[10],(int)xx,(int)y,0.0f,1.0f,1.0f);
			}else{
				int digit=Integer.parseInt((bb_functions.g_Chr(number.charAt(i))).trim());
				GameGlobals.g_mainGame.tex.p_DrawPattern(img[digit],(int)xx,(int)y,0.0f,1.0f,1.0f);
			}
			xx=xx+odl[i];
		}		
		return 0;
	}
}
