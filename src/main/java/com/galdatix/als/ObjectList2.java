/*
 * A list of DeltaTime1 values with no typed enumerator of its own.
 */
package com.galdatix.als;

// Monkey's List<DeltaTime1>.
class ObjectList2 extends c_List<DeltaTime1>{
	public ObjectList2 m_List_new(){ return this; }
}
