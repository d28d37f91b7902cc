package com.galdatix.als;

/**
 * Kerning between two characters of a TAngelFont: amount is added to the advance when second
 * follows first.
 */
class KernPair {
	String first = "";
	String second = "";
	int amount = 0;
	
	KernPair()
	{
	}
	
	public final KernPair init(int first, int second, int amount) {
		// Codes become one-character strings; a code above 65535 keeps only its low 16 bits.
		this.first = String.valueOf((char) first);
		this.second = String.valueOf((char) second);
		this.amount = amount;
		return this;
	}
}
