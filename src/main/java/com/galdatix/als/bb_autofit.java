package com.galdatix.als;

class bb_autofit{
	public static int g_SetVirtualDisplay(int t_width,int t_height){
		// The result is not kept; the other functions here use VirtualDisplay.display instead.
		new VirtualDisplay().init(t_width,t_height);
		return 0;
	}
	public static int g_UpdateVirtualDisplay(){
		VirtualDisplay.display.updateVirtualDisplay();
		return 0;
	}
	public static int g_VMouseX(){
		return VirtualDisplay.display.vMouseX();
	}
	public static int g_VMouseY(){
		return VirtualDisplay.display.vMouseY();
	}
	public static float g_DisplayHR(){
		return VirtualDisplay.display.hr;
	}
	// Device height over width: 0.75 on a 4:3 screen, less on wider ones.
	public static float g_DeviceRatio(){
		// Before the first g_ValidateDeviceWindow both sizes are 0 and the result is NaN.
		return (float)bb_app.g_DeviceHeight()/(float)bb_app.g_DeviceWidth();
	}
	// Scissor given in virtual coordinates, set on the device through the display's translate and scale.
	public static int g__SetScissor(float t_x,float t_y,float t_w,float t_h){
		VirtualDisplay t_vd=VirtualDisplay.display;
		// Example: with hr 2 and tx 10, virtual x 5 lands at device x 20.
		bb_graphics.g_SetScissor(t_vd.tx+t_x*t_vd.hr,t_vd.ty+t_y*t_vd.vr,t_w*t_vd.hr,t_h*t_vd.vr);
		return 0;
	}
	public static int g__ResetScissor(){
		bb_graphics.g_SetScissor(0.0f,0.0f,(float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight());
		return 0;
	}
}
