/*
 * Draws one image as a light that fades in and out and zooms about the point (512,384). update
 * moves alpha toward a target and flips the target between 0 and 1 on arrival; draw turns alpha
 * and a progress value p into alpha and scale.
 */
package com.galdatix.als;

class LightLayer{
	public LightLayer(){
		this.img=null;
		this.x=.0f;
		this.y=.0f;
		this.dAlpha=.0f;
		this.alpha=.0f;
	}
	c_Image img;
	float x;
	float y;
	float dAlpha;
	float alpha;
	public final LightLayer init(){
		return this;
	}
	public final int draw(float p){
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
		// p=0 gives ds=0.2 (scale 1.2); p=1 gives ds=0 (scale 1).
		float ds=0.2f-(float)Math.sin(90.0f*p*bb_std_lang.D2R)*0.2f;
		bb_functions.g_SetScale(1.0f+ds,1.0f+ds);
		bb_functions.g_SetRotation(0.0f);
		bb_graphics.g_SetAlpha(alpha*0.5f+0.3f);
		float odx=this.x-512.0f;
		float ody=this.y-384.0f;
		float s=1.0f+ds;
		// Scales the offset from (512,384) by s, so x=612 at s=1.2 lands at 632.
		float xx=512.0f+odx*s;
		float yy=384.0f+ody*s;
		bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
		bb_graphics.g_SetAlpha(alpha*0.4f+0.3f);
		bb_functions.g__DrawImage(this.img,xx,yy);
		return 0;
	}
	public final int update(){
		if(this.alpha<this.dAlpha){
			// Moves by g_delta*0.005 per frame, clamped so alpha never passes dAlpha.
			this.alpha+=GuiHelpers.g_delta*0.005f;
			if(this.alpha>this.dAlpha){
				this.alpha=this.dAlpha;
			}
		}
		if(this.alpha>this.dAlpha){
			this.alpha-=GuiHelpers.g_delta*0.005f;
			if(this.alpha<this.dAlpha){
				this.alpha=this.dAlpha;
			}
		}
		if(this.alpha==this.dAlpha){
			if(this.dAlpha==0.0f){
				this.dAlpha=1.0f;
			}else{
				this.dAlpha=0.0f;
			}
		}
		return 0;
	}
}
