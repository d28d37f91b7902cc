/*
 * Types the stack for async event sources; m_Stack_new does no setup and returns this.
 */
package com.galdatix.als;

// Monkey's Stack<IAsyncEventSource>.
class c_Stack5 extends c_Stack<c_IAsyncEventSource>{
	static c_IAsyncEventSource m_NIL;
	public final c_Stack5 m_Stack_new(){ return this; }
}
