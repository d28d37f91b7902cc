/*
 * One method, p_UpdateAsyncEvents, through which asynchronous event sources get polled.
 */
package com.galdatix.als;

interface c_IAsyncEventSource{
	public void p_UpdateAsyncEvents();
}
