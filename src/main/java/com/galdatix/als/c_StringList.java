/*
 * p_ToArray copies the strings in enumeration order into an array sized by p_Count; an empty list
 * gives an empty array.
 */
package com.galdatix.als;

// Monkey's StringList: a List<String>.
class c_StringList extends c_List<String>{
	public final c_StringList m_StringList_new2(){ return this; }
	public final String[] p_ToArray(){
		String[] t_arr=new String[p_Count()];
		int t_i=0;
		c_Enumerator<String> t_=p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_arr[t_i]=t_.p_NextObject();
			t_i+=1;
		}
		return t_arr;
	}
}
