/*
 * Only objectEnumerator gives MyFileEnumerator; p_ObjectEnumerator and for-each loops keep a plain
 * c_Enumerator.
 */
package com.galdatix.als;

// Monkey's List<c_TMyFile> and its enumerator.
class c_List33 extends c_List<c_TMyFile>{
	public c_List33 m_List_new(){ return this; }
	public MyFileEnumerator objectEnumerator(){ return (MyFileEnumerator)(new MyFileEnumerator()).m_Enumerator_new(this); }
}
class MyFileEnumerator extends c_Enumerator<c_TMyFile>{}
