/*
 * Fixes the element type at c_TCreditData; each p_ObjectEnumerator call builds a new
 * c_Enumerator46 bound to this list.
 */
package com.galdatix.als;

// Monkey's List<c_TCreditData> and its enumerator.
class c_List47 extends c_List<c_TCreditData>{
	public c_List47 m_List_new(){ return this; }
	public c_Enumerator46 p_ObjectEnumerator(){ return (c_Enumerator46)(new c_Enumerator46()).m_Enumerator_new(this); }
}
class c_Enumerator46 extends c_Enumerator<c_TCreditData>{}
