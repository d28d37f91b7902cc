/*
 * Holds one stage's saved progress together with its per-level records, and derives stage totals
 * from those records.
 */
package com.galdatix.als;

class c_TStageData
{ 

	/**
	 * Saved progress for one stage; the aggregates below are filled by findTheHighest.
	 */
	int id=0;
	int passed=0;
	int longestDrive=0;
	float highestMultiplier=0;
	int scores=0;
	int win=0;
	c_List35 levels=new c_List35().m_List_new();
	
	public final c_TStageData init()
	{
		return this;
	}

	/**
	 * Linear search that returns the first level record with that id, or null when none matches.
	 */
	public final c_TLevelData getLevelData(int t_id)
	{
		c_Enumerator27 t_ = this.levels.p_ObjectEnumerator();
		while(t_.p_HasNext())
		{
			c_TLevelData t_ld = t_.p_NextObject();
			if(t_ld.id==t_id)
			{
				return t_ld;
			}
		}
		return null;
	}
	
	/**
	 * scores is overwritten with the sum, but the two maxima are only raised and never reset, so
	 * earlier values survive repeated calls.
	 */
	public final int findTheHighest()
	{
		int t_st=0;
		c_Enumerator27 t_ = this.levels.p_ObjectEnumerator();
		while(t_.p_HasNext())
		{
			c_TLevelData t_ld = t_.p_NextObject();
			t_st+=t_ld.scores;
			
			if(t_ld.multiplier>this.highestMultiplier){
				this.highestMultiplier=t_ld.multiplier;
			}
			
			if(t_ld.longestDrive>this.longestDrive){
				this.longestDrive=t_ld.longestDrive;
			}
			
		}
		this.scores=t_st;
		return 0;
	}
	
}
