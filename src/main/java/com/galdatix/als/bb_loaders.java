/*
 * Builds a Loader through init() and gives it the requested id.
 */
package com.galdatix.als;

class bb_loaders{
	public static Loader g_createLoader(int t_id){
		Loader t_l=(new Loader()).init();
		t_l.m_id=t_id;
		return t_l;
	}
}
