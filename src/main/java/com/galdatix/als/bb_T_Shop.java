/*
 * Finds a shop item by id in g_shopItems with a linear walk; the first match wins, and null means
 * no item has that id.
 */
package com.galdatix.als;

class bb_T_Shop {
	static c_List14 g_shopItems;
	static int g_EKRAN_BUYPOP;

	public static c_TShopItem g_getShopItemById(int t_id) {
		c_Enumerator<c_TShopItem> t_ = g_shopItems.p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			c_TShopItem t_item = t_.p_NextObject();
			if (t_item.id == t_id) {
				return t_item;
			}
		}
		return null;
	}
}
