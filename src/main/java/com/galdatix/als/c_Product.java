/*
 * Sets up a BBProduct with its identifier and type, for c_MonkeyStore to register and send to the
 * back end.
 */
package com.galdatix.als;

class c_Product extends BBProduct {
	public final c_Product m_Product_new(String t_identifier, int t_type) {
		identifier = t_identifier;
		type = t_type;
		return this;
	}
	public final String p_Identifier() {
		return identifier;
	}
	// 1 consumable, 2 non-consumable.
	public final int p_Type() {
		return type;
	}
}
