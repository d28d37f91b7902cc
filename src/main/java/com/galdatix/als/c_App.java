package com.galdatix.als;

/**
 * mojo.app App: the running game calls OnCreate once, then OnUpdate and OnRender each frame, and
 * OnSuspend and OnResume when the activity pauses and resumes.
 */
class c_App extends Object{
	public final c_App m_App_new(){
		// Each new App replaces bb_app.g__app, so the last one made is the one kept.
		bb_app.g__app=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
