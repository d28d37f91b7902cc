/*
 * Only objectEnumerator gives a ShopItemEnumerator; p_ObjectEnumerator and for-each loops still
 * get a plain c_Enumerator.
 */
package com.galdatix.als;

// Monkey's List<c_TShopItem> and its enumerator.
class c_List14 extends c_List<c_TShopItem>{
	public c_List14 m_List_new(){ return this; }
	public ShopItemEnumerator objectEnumerator(){ return (ShopItemEnumerator)(new ShopItemEnumerator()).m_Enumerator_new(this); }
}
class ShopItemEnumerator extends c_Enumerator<c_TShopItem>{}
