package com.galdatix.als;

class bb_asyncevent{
	static c_Stack5 g__sources;
	static c_IAsyncEventSource g__current;
	// Runs on the game thread from OnUpdate: each active source checks its request and, once it is
	// done, removes itself and calls its callback.
	public static int g_UpdateAsyncEvents(){
		// Re-entry guard: a call made from inside a source's update returns at once.
		if(g__current!=null){
			return 0;
		}
		int t_i=0;
		while(t_i<g__sources.p_Length()){
			g__current=g__sources.p_Get(t_i);
			g__current.p_UpdateAsyncEvents();
			// A source that removed itself cleared g__current, and the next source now sits at
			// t_i, so t_i stays.
			if(g__current!=null){
				t_i+=1;
			}
		}
		g__current=null;
		return 0;
	}
	public static int g_AddAsyncEventSource(c_IAsyncEventSource t_source){
		g__sources.p_Push(t_source);
		return 0;
	}
	public static int g_RemoveAsyncEventSource(c_IAsyncEventSource t_source){
		if(t_source==g__current){
			g__current=null;
		}
		g__sources.p_RemoveEach(t_source);
		return 0;
	}
}
