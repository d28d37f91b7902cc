package com.galdatix.als;

class TObjective
{

	public final TObjective m_TObjective_new(){
		return this;
	}

float value=0;
/**
 * Only plain fields are held here; the meaning of typ and value is set by the code that uses
 * them.
 */
int typ=0;

}
