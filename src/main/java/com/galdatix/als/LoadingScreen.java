/*
 * Sets up every registered screen, one per update, while drawing a progress bar. After the last
 * screen's setup it loads the state files and runs the control's after-profile hook. On the next
 * update it frees its own images and text files and returns 10, the id MainMenu gives itself.
 */
package com.galdatix.als;

class LoadingScreen extends Screen{
	public LoadingScreen(){
	}
	c_Image back=null;
	c_Image img=null;
	int timeMan=0;
	int maxProgress=0;
	int progress=0;
	int howMany=0;
	String setupName="";
	public final LoadingScreen init(){
		super.m_TEkran_new();
		return this;
	}
	@Override public final int p_setup(){
		this.m_id=13;
		this.back=bb_graphics.g_LoadImage(GameGlobals.g_bDir+"gfx/gui/screen-loading/background.jpg",1,c_Image.m_DefaultFlags);
		this.img=bb_graphics.g_LoadImage(GameGlobals.g_bDir+"gfx/gui/screen-loading/loading.png",1,c_Image.m_DefaultFlags);
		this.timeMan=bb_app.g_Millisecs();
		return 0;
	}
	public final int drawBack(){
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_functions.g_SetScale(1.0f,1.0f);
		bb_functions.g_SetRotation(0.0f);
		bb_graphics.g_DrawImage(this.back,0.0f,0.0f,0);
		// The bright bar is the image clipped to progress/maxProgress of its width, drawn over a
		// 30% copy of the whole image.
		float per=(float)this.progress/(float)this.maxProgress;
		float w=bb_functions.g_ImageWidth(this.img)*per;
		float h=bb_functions.g_ImageHeight(this.img);
		float sx=0.0f;
		float sy=0.0f;
		bb_graphics.g_SetAlpha(0.3f);
		bb_graphics.g_DrawImage(this.img,512.0f-bb_functions.g_ImageWidth(this.img)/2.0f,675.0f-bb_functions.g_ImageHeight(this.img)/2.0f,0);
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_DrawImageRect(this.img,512.0f-bb_functions.g_ImageWidth(this.img)/2.0f,675.0f-bb_functions.g_ImageHeight(this.img)/2.0f,(int)sx,(int)sy,(int)w,(int)h,0);
		return 0;
	}
	@Override public final int p_draw(){
		drawBack();
		// Counts drawn frames up to 3; p_update starts the setups only after three draws, so the
		// screen has been shown first.
		this.howMany++;
		if(this.howMany>3){
			this.howMany=3;
		}
		return 0;
	}
	public final int freeMemory(){
		this.back.p_Discard();
		this.img.p_Discard();
		this.back=null;
		this.img=null;
		return 0;
	}
	@Override public final int p_update(){
		int result=0;
		// Nothing advances while an expansion file download is in progress.
		if(BBMonkeyGame.ExpansionFileDownloadInProgress()==false && this.howMany>=3){
			int i=1;
			this.progress++;
			// Walks the list to find the screen at position progress, counting from 1, and sets up
			// only that one.
			c_Enumerator30 t=ScreenControl.g_screens.p_ObjectEnumerator();
			while(t.p_HasNext()){
				Screen sc=t.p_NextObject();
				if(i==this.progress){
					bb_app.g_Millisecs();
					sc.p_setup();
					this.setupName=String.valueOf(sc.m_id);
				}
				i+=1;
			}
			if(this.progress==ScreenControl.g_screens.p_Count()){
				bb_specFiles.g_loadStateFiles();
				GameGlobals.g_control.p_AfterProfileLoad();
			}
			if(this.progress==ScreenControl.g_screens.p_Count()+1){
				freeMemory();
				GuiHelpers.discardTxtFiles();
				return 10;
			}
		}
		return result;
	}
}
