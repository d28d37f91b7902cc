package com.galdatix.als;

/**
 * mojo.graphics GraphicsContext: the current matrix, its stack, colour, alpha and blend.
 */
class c_GraphicsContext extends Object{
	/**
	 * Starts as the identity matrix: the i axis is (1,0), the j axis is (0,1), with no
	 * translation.
	 */
	float m_ix=1.0f;
	float m_iy=0.0f;
	float m_jx=0.0f;
	float m_jy=1.0f;
	float m_tx=0.0f;
	float m_ty=0.0f;
	int m_tformed=0;
	int m_matDirty=0;
	float m_color_r=0.0f;
	float m_color_g=0.0f;
	float m_color_b=0.0f;
	float m_alpha=0.0f;
	int m_blend=0;
	int m_matrixSp=0;
	float[] m_matrixStack=new float[192];
	public final c_GraphicsContext m_GraphicsContext_new(){
		return this;
	}
	/**
	 * Hands the matrix to the render device when it changed since the last draw.
	 */
	public final int p_Validate(){
		// Whatever changes the matrix must set m_matDirty, or the device keeps the old matrix.
		if(m_matDirty!=0){
			bb_graphics.g_renderDevice.SetMatrix(m_ix,m_iy,m_jx,m_jy,m_tx,m_ty);
			m_matDirty=0;
		}
		return 0;
	}
}
