/*
 * Record of one level's results: pass flag, cards left, multiplier, longest drive and score, all
 * zero initially.
 */
package com.galdatix.als;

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
		id = 0;
		passed = 0;
		cardsLeft = 0;
		multiplier = 0.0f;
		longestDrive = 0;
		scores = 0;
	}

}
