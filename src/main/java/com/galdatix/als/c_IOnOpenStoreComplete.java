/*
 * Callback taking an int result code and an array of interrupted c_Product.
 */
package com.galdatix.als;

interface c_IOnOpenStoreComplete {
	public void p_OnOpenStoreComplete(int t_result, c_Product[] t_interrupted);
}
