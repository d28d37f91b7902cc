package com.galdatix.als;

class SwordData
{
	c_TCardData cardData=null;
	int id=0;
	
	// point on the ellipse around the sword's centre at angle t_rot (degrees)
	public static Dimensions m_getCardPosition(c_TCardData t_c, float t_rot)
	{
		// Angle is in degrees, so 90 gives the bottom or top of the ellipse, offset by odlH from
		// startOY.
		float t_xx = Sword.startOX + (float) Math.cos(bb_std_lang.D2R * t_rot) * Sword.odlW;
		float t_yy = Sword.startOY + (float) Math.sin(bb_std_lang.D2R * t_rot) * Sword.odlH;
		// Coordinates are truncated, not rounded, so 10.9 becomes 10.
		return GuiHelpers.createSimpleDim((int) (t_xx), (int) (t_yy));
	}
	
	public final SwordData m_SwordData_new()
	{
		return this;
	}
}
