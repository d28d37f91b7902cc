/**
 * A plain stand-in for the platform's in-app billing back end (the native side of c_MonkeyStore),
 * not the real thing. It opens, lists the products asked for, owns nothing and answers every
 * purchase unpaid (cancelled, result 1). Only a test's own call to setPaidForTests may make it
 * answer paid; nothing in src/main calls it. Nothing leaves this machine.
 */
package com.galdatix.als;

class BBMonkeyStore {
	static boolean m_paidForTests = false;
	BBProduct[] m_products = new BBProduct[0];
	int m_result = -1;
	static void setPaidForTests(boolean paid) {
		m_paidForTests = paid;
	}
	void OpenStoreAsync(BBProduct[] products) {
		m_products = products;
		for (BBProduct p : products) {
			p.valid = true;
		}
		m_result = 0;
	}
	void BuyProductAsync(BBProduct product) {
		if (m_paidForTests) {
			if (product.type == 2) {
				product.owned = true;
			}
			m_result = 0;
		} else {
			m_result = 1;
		}
	}
	void GetOwnedProductsAsync() {
		m_result = 0;
	}
	// Every call is answered at once; the store picks the answer up on the next async-event update.
	boolean IsRunning() {
		return false;
	}
	int GetResult() {
		return m_result;
	}
}
