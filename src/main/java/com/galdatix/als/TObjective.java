package com.galdatix.als;

class TObjective
{

	public final TObjective m_TObjective_new(){
		return this;
	}

float m_value=0;
/**
 * Only plain fields are held here; the meaning of m_typ and m_value is set by the code that uses
 * them.
 */
int m_typ=0;

}
