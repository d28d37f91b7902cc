/*
 * Maps a fixed virtual screen onto the device: init sets its size and makes the instance the
 * shared display, updateVirtualDisplay sets scale and offset, and vMouseX/vMouseY invert them.
 */
package com.galdatix.als;

class VirtualDisplay extends Object{
	static VirtualDisplay display; 
	float hr = 0;
	float vwidth  = 0;
	float vheight  = 0;
	float tx  = 0;
	float ty  = 0;
	float vr = 0;
	public final VirtualDisplay init(int w,int h){
		vwidth=w;
		vheight=h;
		display=this;
		return this;
	}
	public final VirtualDisplay initDefault(){
		return this;
	}
	public final int vMouseX(){
		return (int)((bb_input.g_MouseX()-tx)/hr);
	}
	public final int vMouseY(){
		return (int)((bb_input.g_MouseY()-ty)/vr);
	}
	
	// Scales the virtual screen to the device height and centers it horizontally.
	public final int  updateVirtualDisplay(){
		// For an 800x600 virtual screen on 1280x720, vr=hr=1.2 and tx=(1280-960)/2=160; ty is not
		// assigned here.
		vr = (float)bb_app.g_DeviceHeight()/vheight;
		hr = vr;
		tx = ((float)bb_app.g_DeviceWidth()-vwidth*hr)/(float)2;
		bb_graphics.g_SetScissor(0.0f, 0.0f, (float)bb_app.g_DeviceWidth(), (float)bb_app.g_DeviceHeight());
		bb_graphics.g_Cls(0.0f, 0.0f, 0.0f);
		bb_graphics.g_Translate(tx,ty); 
		bb_graphics.g_Scale(hr,vr);
		return 0;
	}
}
