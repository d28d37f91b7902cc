/*
 * Callback taking an int result code and an array of c_Product.
 */
package com.galdatix.als;

interface c_IOnGetOwnedProductsComplete {
	public void p_OnGetOwnedProductsComplete(int t_result, c_Product[] t_products);
}
