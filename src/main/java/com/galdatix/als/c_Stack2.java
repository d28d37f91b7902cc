/*
 * Types the stack for strings; c_StringStack adds p_Join over the live elements.
 */
package com.galdatix.als;

// Monkey's Stack<String> and StringStack.
class c_Stack2 extends c_Stack<String>{
	static String m_NIL;
}
class c_StringStack extends c_Stack2{
	public final c_StringStack m_StringStack_new2(){ return this; }
	public final String p_Join(String t_separator){
		// Sized to m__length rather than the backing array, so spare capacity slots are not
		// joined.
		String[] t_arr=new String[m__length];
		for(int t_i=0;t_i<m__length;t_i=t_i+1){
			t_arr[t_i]=p_Get(t_i);
		}
		return String.join(t_separator,t_arr);
	}
	public final String join(String t_separator){ return p_Join(t_separator); }
}
