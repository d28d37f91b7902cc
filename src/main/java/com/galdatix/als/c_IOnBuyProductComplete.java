/*
 * Callback taking an int result code and the c_Product it concerns.
 */
package com.galdatix.als;

interface c_IOnBuyProductComplete {
	public void p_OnBuyProductComplete(int t_result, c_Product t_product);
}
