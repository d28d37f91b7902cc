/*
 * Callback that receives the HttpRequest once that request completes.
 */
package com.galdatix.als;

interface c_IOnHttpRequestComplete {
	public void p_OnHttpRequestComplete(HttpRequest t_req);
}
