/*
 * Loads and draws one background image whose path is read from the RCM file at m_url. p_loadMe
 * reads that file and passes it through three load steps, but only the back-image step does
 * anything; the glow and bush steps and their draw and update counterparts return at once. The
 * image is drawn centred at 512,384 with one uniform scale.
 */
package com.galdatix.als;

class c_TBackground
{
	c_Image m_img=null;
	int m_id=0;
	String m_url="";
	float m_backgroundScale=0.0f;
	public final int p__loadBackGFX(c_TRCMFile t_file)
	{
		// Releasing the old image first lets p_loadMe be called again without keeping two images
		// loaded.
		if(m_img!=null){
			m_img.p_Discard();
			m_img=null;
		}
		String t__url=GameGlobals.g_bDir+t_file.getString("background::backGFX",0);
		m_img=bb_graphics.g_LoadImage(t__url,1,c_Image.m_DefaultFlags);
		bb_functions.g_MidHandleImage(m_img);
		// scale up so the background covers the device width, never shrink it
		m_backgroundScale=bb_app.g_DeviceWidth()/(m_img.p_Width()*bb_autofit.g_DisplayHR());
		// Example: a device width of 2048 with a 1024-wide image and a display factor of 1 gives
		// scale 2; any ratio below 1 is clamped to 1.
		if(m_backgroundScale<1.0f){
			m_backgroundScale=1.0f;
		}
		return 0;
	}
	public final int p__loadGlows(c_TRCMFile t_file)
	{
		return 0;
	}
	public final int p__loadBushes(c_TRCMFile t_file)
	{
		return 0;
	}
	public final int p_loadMe()
	{
		c_TRCMFile t_file=bb_basics.g_loadRCMFile(m_url);
		p__loadBackGFX(t_file);
		p__loadGlows(t_file);
		p__loadBushes(t_file);
		return 0;
	}
	public final int p__drawBackGFX()
	{
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_functions.g_SetRotation(0.0f);
		bb_graphics.g_DrawImage2(m_img,512.0f,384.0f,0.0f,m_backgroundScale,m_backgroundScale,0);
		return 0;
	}
	public final int p__drawGlows()
	{
		return 0;
	}
	public final int p__drawBushes()
	{
		return 0;
	}
	public final int p_draw()
	{
		p__drawBackGFX();
		p__drawGlows();
		p__drawBushes();
		return 0;
	}
	public final int p__updateGlows()
	{
		return 0;
	}
	public final int p__updateBushes()
	{
		return 0;
	}
	public final int p_update()
	{
		p__updateGlows();
		p__updateBushes();
		return 0;
	}
	public final c_TBackground m_TBackground_new()
	{
		return this;
	}
}
