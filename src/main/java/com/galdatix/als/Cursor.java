/*
 * Holds an id string, and p_update does nothing but return 0.
 */
package com.galdatix.als;

class Cursor
{
	String m__id = "";
	
	public final int p_update()
	{
		return 0;
	}
}
