package com.galdatix.als;

/**
 * Per-level result record; all fields start at zero.
 */
class c_TLevelData
{
	int m_id;
	int m_passed;
	int m_cardsLeft;
	float m_multiplier;
	int m_longestDrive;
	int m_scores;

	public final c_TLevelData m_TLevelData_new(){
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
