/*
 * Holds two integers, both zero until set; m_TLevelMagic_new only returns this.
 */
package com.galdatix.als;

class c_TLevelMagic
{
	int m_levelN;
	int m_ile;

	public final c_TLevelMagic m_TLevelMagic_new(){
		return this;
	}

	public c_TLevelMagic(){
		m_levelN = 0;
		m_ile = 0;
	}

}
