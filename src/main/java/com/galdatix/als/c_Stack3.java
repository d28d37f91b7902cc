package com.galdatix.als;

// Monkey's Stacks c_Stack3 and c_Stack4, whose elements the game never names.
class c_Stack3 extends c_Stack<Object>{
	/**
	 * Each subclass holds its own static m_NIL, shared by all its instances.
	 */
	static Object m_NIL;
}
class c_Stack4 extends c_Stack<Object>{
	static Object m_NIL;
}
