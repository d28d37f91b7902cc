package com.galdatix.als;

/**
 * mojo.graphics Image: a surface cut into frames of one size, with a handle that is the point drawn
 * at (x, y) and the pivot for rotation and scale.
 */
class c_Image extends Object{
	static final int m_Filter=1;
	static final int m_MidHandle=2;
	static final int m_XPadding=4;
	static final int m_YPadding=8;
	static final int m_FullFrame=65536;
	static int m_DefaultFlags;
	gxtkSurface m_surface=null;
	int m_width=0;
	int m_height=0;
	c_Frame[] m_frames=new c_Frame[0];
	int m_flags=0;
	float m_tx=0.0f;
	float m_ty=0.0f;
	public final c_Image m_Image_new(){
		return this;
	}
	public final int p_SetHandle(float t_tx,float t_ty){
		this.m_tx=t_tx;
		this.m_ty=t_ty;
		// An explicit handle replaces the mid handle, so that flag is cleared.
		this.m_flags=this.m_flags&~m_MidHandle;
		return 0;
	}
	public final int p_ApplyFlags(int t_iflags){
		m_flags=t_iflags;
		// A padded frame has a 1-pixel border on each side that is skipped: 34 wide at x 0 becomes
		// 32 wide at x 1.
		if((m_flags&m_XPadding)!=0){
			for(c_Frame t_f : m_frames){
				t_f.m_x+=1;
			}
			m_width-=2;
		}
		if((m_flags&m_YPadding)!=0){
			for(c_Frame t_f : m_frames){
				t_f.m_y+=1;
			}
			m_height-=2;
		}
		// Placed after the padding is removed, so a 34 by 18 padded frame gets handle (16, 8).
		if((m_flags&m_MidHandle)!=0){
			p_SetHandle((float)(m_width)/2.0f,(float)(m_height)/2.0f);
		}
		// FullFrame marks a single frame covering the whole surface from its origin.
		if(m_frames.length==1 && m_frames[0].m_x==0 && m_frames[0].m_y==0 && m_width==m_surface.Width() && m_height==m_surface.Height()){
			m_flags|=m_FullFrame;
		}
		return 0;
	}
	/**
	 * Frames side by side: the surface width is split evenly among them.
	 */
	public final c_Image p_Init(gxtkSurface t_surf,int t_nframes,int t_iflags){
		m_surface=t_surf;
		// Integer division: a 100-wide surface in 3 frames gives 33-wide frames and leaves 1
		// column unused. Zero frames throws ArithmeticException.
		m_width=m_surface.Width()/t_nframes;
		m_height=m_surface.Height();
		m_frames=new c_Frame[t_nframes];
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			m_frames[t_i]=(new c_Frame()).m_Frame_new(t_i*m_width,0);
		}
		p_ApplyFlags(t_iflags);
		return this;
	}
	/**
	 * Frames of the given size, left to right, wrapping to the next row at the surface's right
	 * edge.
	 */
	public final c_Image p_Init2(gxtkSurface t_surf,int t_x,int t_y,int t_iwidth,int t_iheight,int t_nframes,int t_iflags,int t_srcx,int t_srcy,int t_srcw,int t_srch){
		m_surface=t_surf;
		m_width=t_iwidth;
		m_height=t_iheight;
		m_frames=new c_Frame[t_nframes];
		int t_ix=t_x;
		int t_iy=t_y;
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			// Wraps when the next frame would cross the source width; the new row starts at 0, not
			// at t_x.
			if(t_ix+m_width>t_srcw){
				t_ix=0;
				t_iy+=m_height;
			}
			// Frame positions are relative to (t_srcx, t_srcy) inside a t_srcw by t_srch area; a
			// frame past it throws.
			if(t_ix+m_width>t_srcw || t_iy+m_height>t_srch){
				throw new IllegalStateException("Image frame outside surface");
			}
			m_frames[t_i]=(new c_Frame()).m_Frame_new(t_ix+t_srcx,t_iy+t_srcy);
			t_ix+=m_width;
		}
		p_ApplyFlags(t_iflags);
		return this;
	}
	public final int p_Width(){
		return m_width;
	}
	public final int p_Height(){
		return m_height;
	}
	public final float p_HandleX(){
		return m_tx;
	}
	public final float p_HandleY(){
		return m_ty;
	}
	/**
	 * Frees the surface; the image draws nothing afterwards and is loaded again when needed.
	 */
	public final int p_Discard(){
		if(m_surface!=null){
			m_surface.Discard();
			// Nulled, so a second call does nothing.
			m_surface=null;
		}
		return 0;
	}
}
