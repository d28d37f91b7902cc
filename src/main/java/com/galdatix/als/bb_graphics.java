/*
 * State lives in g_context: matrix, colour, alpha, blend and a flat matrix stack of six floats per
 * entry. Colour, alpha and blend reach the device at once only while a frame runs; otherwise they
 * are only stored. Each draw call runs g_context.p_Validate before drawing. g_BeginRender points
 * g_renderDevice at g_device and resets state, and g_EndRender clears it, so draws, Cls and
 * scissor calls belong between the two.
 */
package com.galdatix.als;

/**
 * mojo.graphics: images, colour, alpha, blend, scissor and the matrix, drawn through the render
 * device, which is set only while the game renders a frame.
 */
class bb_graphics{
	/**
	 * Used for loading surfaces at any time; drawing goes through g_renderDevice, which
	 * g_BeginRender sets to this.
	 */
	static gxtkGraphics g_device;
	static c_GraphicsContext g_context;
	static gxtkGraphics g_renderDevice;
	static int g_setColorEnabled;
	/**
	 * Null when the surface can't be loaded; frame count and flags go on to c_Image.p_Init.
	 */
	public static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags){
		gxtkSurface t_surf=bb_graphics.g_device.LoadSurface(t_path);
		if(t_surf!=null){
			return (new c_Image()).m_Image_new().p_Init(t_surf,t_frameCount,t_flags);
		}
		return null;
	}
	/**
	 * The frame grid is laid over the whole surface, from its top-left corner across its full
	 * width and height.
	 */
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		gxtkSurface t_surf=bb_graphics.g_device.LoadSurface(t_path);
		if(t_surf!=null){
			return (new c_Image()).m_Image_new().p_Init2(t_surf,0,0,t_frameWidth,t_frameHeight,t_frameCount,t_flags,0,0,t_surf.Width(),t_surf.Height());
		}
		return null;
	}
	public static int g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		g_context.m_ix=t_ix;
		g_context.m_iy=t_iy;
		g_context.m_jx=t_jx;
		g_context.m_jy=t_jy;
		g_context.m_tx=t_tx;
		g_context.m_ty=t_ty;
		// m_tformed is 1 for any matrix but identity; a pure translation such as (1,0,0,1,5,0)
		// still gives 1.
		g_context.m_tformed=((t_ix!=1.0f || t_iy!=0.0f || t_jx!=0.0f || t_jy!=1.0f || t_tx!=0.0f || t_ty!=0.0f)?1:0);
		g_context.m_matDirty=1;
		return 0;
	}
	/**
	 * Multiplies the given matrix onto the current one, so it applies before the current one.
	 */
	public static int g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		// Example: current scale 2 (ix=2, jy=2, rest 0) with Translate(10,0) gives tx2 = 10*2 =
		// 20, so the new offset is scaled by the old matrix.
		float t_ix2=t_ix*g_context.m_ix+t_iy*g_context.m_jx;
		float t_iy2=t_ix*g_context.m_iy+t_iy*g_context.m_jy;
		float t_jx2=t_jx*g_context.m_ix+t_jy*g_context.m_jx;
		float t_jy2=t_jx*g_context.m_iy+t_jy*g_context.m_jy;
		float t_tx2=t_tx*g_context.m_ix+t_ty*g_context.m_jx+g_context.m_tx;
		float t_ty2=t_tx*g_context.m_iy+t_ty*g_context.m_jy+g_context.m_ty;
		g_SetMatrix(t_ix2,t_iy2,t_jx2,t_jy2,t_tx2,t_ty2);
		return 0;
	}
	public static int g_Translate(float t_x,float t_y){
		g_Transform(1.0f,0.0f,0.0f,1.0f,t_x,t_y);
		return 0;
	}
	public static int g_Scale(float t_x,float t_y){
		g_Transform(t_x,0.0f,0.0f,t_y,0.0f,0.0f);
		return 0;
	}
	/**
	 * The angle is in degrees.
	 */
	public static int g_Rotate(float t_angle){
		// At 90 degrees c=0 and s=1, giving the matrix (0,-1,1,0).
		float t_c=(float)Math.cos(t_angle*Math.PI/180.0);
		float t_s=(float)Math.sin(t_angle*Math.PI/180.0);
		g_Transform(t_c,-t_s,t_s,t_c,0.0f,0.0f);
		return 0;
	}
	public static int g_PushMatrix(){
		int t_sp=g_context.m_matrixSp;
		// The stack doubles when full: length 12 holds two entries and grows to 24 on the third
		// push.
		if(t_sp==g_context.m_matrixStack.length){
			g_context.m_matrixStack=java.util.Arrays.copyOf(g_context.m_matrixStack,t_sp*2);
		}
		g_context.m_matrixStack[t_sp+0]=g_context.m_ix;
		g_context.m_matrixStack[t_sp+1]=g_context.m_iy;
		g_context.m_matrixStack[t_sp+2]=g_context.m_jx;
		g_context.m_matrixStack[t_sp+3]=g_context.m_jy;
		g_context.m_matrixStack[t_sp+4]=g_context.m_tx;
		g_context.m_matrixStack[t_sp+5]=g_context.m_ty;
		g_context.m_matrixSp=t_sp+6;
		return 0;
	}
	public static int g_PopMatrix(){
		// Each pop must follow a push, since m_matrixSp is read without a check; with it at 0 the
		// index would be -6.
		int t_sp=g_context.m_matrixSp-6;
		g_SetMatrix(g_context.m_matrixStack[t_sp+0],g_context.m_matrixStack[t_sp+1],g_context.m_matrixStack[t_sp+2],g_context.m_matrixStack[t_sp+3],g_context.m_matrixStack[t_sp+4],g_context.m_matrixStack[t_sp+5]);
		g_context.m_matrixSp=t_sp;
		return 0;
	}
	/**
	 * Colour components run from 0 to 255.
	 */
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_context.m_color_r=t_r;
		g_context.m_color_g=t_g;
		g_context.m_color_b=t_b;
		// Outside a frame the colour is only stored in g_context, and g_BeginRender resets it to
		// white anyway.
		if(g_renderDevice!=null){
			g_renderDevice.SetColor(t_r,t_g,t_b);
		}
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		g_context.m_alpha=t_alpha;
		if(g_renderDevice!=null){
			g_renderDevice.SetAlpha(t_alpha);
		}
		return 0;
	}
	/**
	 * 0 blends by alpha, 1 adds.
	 */
	public static int g_SetBlend(int t_blend){
		g_context.m_blend=t_blend;
		if(g_renderDevice!=null){
			g_renderDevice.SetBlend(t_blend);
		}
		return 0;
	}
	/**
	 * In device pixels; the matrix does not apply.
	 */
	public static int g_SetScissor(float t_x,float t_y,float t_width,float t_height){
		// Values are truncated to int, and there is no null check here, so call it only inside a
		// frame.
		g_renderDevice.SetScissor((int)(t_x),(int)(t_y),(int)(t_width),(int)(t_height));
		return 0;
	}
	public static int g_Cls(float t_r,float t_g,float t_b){
		g_renderDevice.Cls(t_r,t_g,t_b);
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_context.p_Validate();
		g_renderDevice.DrawRect(t_x,t_y,t_w,t_h);
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_context.p_Validate();
		g_renderDevice.DrawLine(t_x1,t_y1,t_x2,t_y2);
		return 0;
	}
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame){
		c_Frame t_f=t_image.m_frames[t_frame];
		g_context.p_Validate();
		// Full-frame images draw the whole surface; others cut m_width by m_height from the
		// frame's offset. Either way the handle (m_tx, m_ty) shifts the position.
		if((t_image.m_flags&c_Image.m_FullFrame)!=0){
			g_renderDevice.DrawSurface(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty);
		}else{
			g_renderDevice.DrawSurface2(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty,t_f.m_x,t_f.m_y,t_image.m_width,t_image.m_height);
		}
		return 0;
	}
	/**
	 * Rotation (degrees) and scale turn around the image's handle; a negative scale mirrors.
	 */
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		c_Frame t_f=t_image.m_frames[t_frame];
		// Transforms act on points in reverse order: handle to origin, scale, rotate, then move to
		// (x,y). With handle (8,8), scale 2, no rotation, drawn at (100,100), the surface's corner
		// lands at (84,84).
		g_PushMatrix();
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		g_Scale(t_scaleX,t_scaleY);
		g_Translate(-t_image.m_tx,-t_image.m_ty);
		g_context.p_Validate();
		if((t_image.m_flags&c_Image.m_FullFrame)!=0){
			g_renderDevice.DrawSurface(t_image.m_surface,0.0f,0.0f);
		}else{
			g_renderDevice.DrawSurface2(t_image.m_surface,0.0f,0.0f,t_f.m_x,t_f.m_y,t_image.m_width,t_image.m_height);
		}
		// Popping restores the caller's matrix, so the rotation and scale don't leak into later
		// draws.
		g_PopMatrix();
		return 0;
	}
	public static int g_DrawImageRect(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,int t_frame){
		c_Frame t_f=t_image.m_frames[t_frame];
		g_context.p_Validate();
		// The source rectangle is relative to the frame, so the frame's offset is added to srcX
		// and srcY; unlike g_DrawImage there is no full-frame branch.
		g_renderDevice.DrawSurface2(t_image.m_surface,-t_image.m_tx+t_x,-t_image.m_ty+t_y,t_srcX+t_f.m_x,t_srcY+t_f.m_y,t_srcWidth,t_srcHeight);
		return 0;
	}
	public static int g_DrawImageRect2(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		c_Frame t_f=t_image.m_frames[t_frame];
		// Same transform as g_DrawImage2, but only the given source rectangle of the frame is
		// drawn; Char.draw uses it for glyphs.
		g_PushMatrix();
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		g_Scale(t_scaleX,t_scaleY);
		g_Translate(-t_image.m_tx,-t_image.m_ty);
		g_context.p_Validate();
		g_renderDevice.DrawSurface2(t_image.m_surface,0.0f,0.0f,t_srcX+t_f.m_x,t_srcY+t_f.m_y,t_srcWidth,t_srcHeight);
		g_PopMatrix();
		return 0;
	}
	/**
	 * Starts a frame: identity matrix, white, opaque, alpha blend, scissor over the whole device.
	 */
	public static int g_BeginRender(){
		g_renderDevice=g_device;
		// Resetting m_matrixSp drops any pushes left unmatched from the previous frame.
		g_context.m_matrixSp=0;
		g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		g_SetBlend(0);
		g_SetScissor(0.0f,0.0f,(float)(bb_app.g_DeviceWidth()),(float)(bb_app.g_DeviceHeight()));
		return 0;
	}
	public static int g_EndRender(){
		// From here on the setters only store state, and drawing has to wait for the next
		// g_BeginRender.
		g_renderDevice=null;
		return 0;
	}
}
