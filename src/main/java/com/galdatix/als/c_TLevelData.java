package com.galdatix.als;

/**
 * Per-level result record; all fields start at zero.
 */
class c_TLevelData
{
	int id;
	int passed;
	int cardsLeft;
	float multiplier;
	int longestDrive;
	int scores;

	public final c_TLevelData init(){
		return this;
	}

	public c_TLevelData(){
		m_id = 0;
		m_passed = 0;
		m_cardsLeft = 0;
		m_multiplier = 0.0f;
		m_longestDrive = 0;
		m_scores = 0;
	}

}
