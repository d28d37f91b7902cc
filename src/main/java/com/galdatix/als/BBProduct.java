/*
 * A plain holder for one store product's listing and ownership state.
 */
package com.galdatix.als;

class BBProduct {
	public String identifier;
	public int type;
	public String price;
	public String title;
	public String description;
	public boolean valid;
	public boolean owned;
	public boolean interrupted;
}
