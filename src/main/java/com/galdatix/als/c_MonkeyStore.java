/*
 * Runs a store session as a small state machine in which one asynchronous request (open, buy or
 * list owned) runs at a time. A request in the wrong state returns 0 and does nothing. Otherwise
 * it sets m__state, keeps its callback, starts the back-end call and registers this object as an
 * async event source. p_UpdateAsyncEvents does nothing while the back end runs, then unregisters,
 * reads the result and calls the callback that matches the state.
 */
package com.galdatix.als;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The store over the billing back end (BBMonkeyStore). Each asynchronous call ends in
 * bb_asyncevent.g_UpdateAsyncEvents, which calls its callback on the game thread. Results: 0 done,
 * 1 cancelled, -1 error.
 */
class c_MonkeyStore implements c_IAsyncEventSource {
	BBMonkeyStore m__store = new BBMonkeyStore();
	// -1 closed, 0 open and idle, 1 opening, 2 buying, 3 getting the owned products.
	int m__state = -1;
	ArrayList<c_Product> m__products = new ArrayList<c_Product>();
	HashMap<String, c_Product> m__productsById = new HashMap<String, c_Product>();
	c_IOnOpenStoreComplete m__onOpen = null;
	c_IOnBuyProductComplete m__onBuy = null;
	c_IOnGetOwnedProductsComplete m__onGetOwned = null;
	c_Product m__buying = null;
	/**
	 * Only products added before p_OpenStoreAsync reach the back end, because the open call sends
	 * the list as it stands then.
	 */
	public final int p_AddProducts(String[] t_ids, int t_type) {
		for (int t_i = 0; t_i < t_ids.length; t_i++) {
			m__products.add(new c_Product().m_Product_new(t_ids[t_i], t_type));
		}
		return 0;
	}
	public final int p_OpenStoreAsync(c_IOnOpenStoreComplete t_onComplete) {
		// Only a closed store opens; a failed open puts the state back to -1, so a later call can
		// try again.
		if (m__state != -1) {
			return 0;
		}
		m__state = 1;
		m__onOpen = t_onComplete;
		m__store.OpenStoreAsync(m__products.toArray(new BBProduct[0]));
		bb_asyncevent.g_AddAsyncEventSource(this);
		return 0;
	}
	public final int p_BuyProductAsync(c_Product t_product, c_IOnBuyProductComplete t_onComplete) {
		if (m__state != 0) {
			return 0;
		}
		m__state = 2;
		m__onBuy = t_onComplete;
		m__buying = t_product;
		m__store.BuyProductAsync(t_product);
		bb_asyncevent.g_AddAsyncEventSource(this);
		return 0;
	}
	public final int p_GetOwnedProductsAsync(c_IOnGetOwnedProductsComplete t_onComplete) {
		if (m__state != 0) {
			return 0;
		}
		m__state = 3;
		m__onGetOwned = t_onComplete;
		m__store.GetOwnedProductsAsync();
		bb_asyncevent.g_AddAsyncEventSource(this);
		return 0;
	}
	public final boolean p_IsOpen() {
		return m__state >= 0;
	}
	public final boolean p_IsBusy() {
		return m__state > 0;
	}
	// Null for an id the store did not list as valid.
	public final c_Product p_GetProduct(String t_id) {
		return m__productsById.get(t_id);
	}
	@Override
	public final void p_UpdateAsyncEvents() {
		if (m__store.IsRunning()) {
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		int t_result = m__store.GetResult();
		if (m__state == 1) {
			ArrayList<c_Product> t_interrupted = new ArrayList<c_Product>();
			// On success only products the back end marked valid become findable through
			// p_GetProduct. On failure the callback gets an empty interrupted array.
			if (t_result == 0) {
				for (c_Product t_p : m__products) {
					if (t_p.valid) {
						m__productsById.put(t_p.identifier, t_p);
					}
					if (t_p.interrupted) {
						t_interrupted.add(t_p);
					}
				}
				m__state = 0;
			} else {
				m__state = -1;
			}
			m__onOpen.p_OnOpenStoreComplete(t_result, t_interrupted.toArray(new c_Product[0]));
		} else if (m__state == 2) {
			// The state returns to 0 before the callback, so the callback itself can start the
			// next request.
			m__state = 0;
			m__onBuy.p_OnBuyProductComplete(t_result, m__buying);
		} else if (m__state == 3) {
			ArrayList<c_Product> t_owned = new ArrayList<c_Product>();
			if (t_result == 0) {
				for (c_Product t_p : m__products) {
					if (t_p.owned) {
						t_owned.add(t_p);
					}
				}
			}
			m__state = 0;
			m__onGetOwned.p_OnGetOwnedProductsComplete(t_result, t_owned.toArray(new c_Product[0]));
		}
	}
}
