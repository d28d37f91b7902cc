/*
 * A c_TGuiObject list with two enumerator methods that agree, since objectEnumerator forwards to
 * p_ObjectEnumerator; each call gives a new GuiObjectEnumerator.
 */
package com.galdatix.als;

// Monkey's List<c_TGuiObject> and its enumerator.
class GuiObjectList extends c_List<c_TGuiObject>{
	public GuiObjectList m_List_new(){ return this; }
	public GuiObjectEnumerator p_ObjectEnumerator(){ return (GuiObjectEnumerator)(new GuiObjectEnumerator()).m_Enumerator_new(this); }
	public GuiObjectEnumerator objectEnumerator(){ return p_ObjectEnumerator(); }
}
/**
 * GuiObjectEnumerator extends this plain c_TGuiObject enumerator, so a c_Enumerator24 variable can
 * hold either.
 */
class c_Enumerator24 extends c_Enumerator<c_TGuiObject>{}
class GuiObjectEnumerator extends c_Enumerator24{}
