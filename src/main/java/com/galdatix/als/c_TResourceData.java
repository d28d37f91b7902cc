/*
 * Resource kind: numeric id, the image pattern that c_TResource draws, and a type.
 */
package com.galdatix.als;

class c_TResourceData {
	int m_id = 0;
	TPattern m_img = null;
	int m_typ = 0;

	//Methods
	public final c_TResourceData m_TResourceData_new() {
		return this;
	}

}
