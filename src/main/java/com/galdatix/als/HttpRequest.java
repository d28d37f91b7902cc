/*
 * Runs one HTTP request per object off the game thread and hands the result back on it. p_Send or
 * p_Send2 starts a daemon worker running p_Run and registers the object as an async event source.
 * The worker fills m_response and m_status and then clears m_running, while p_UpdateAsyncEvents,
 * polled on the game thread, waits for that before unregistering and calling the callback.
 */
package com.galdatix.als;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A request runs on a background thread through HttpURLConnection (which follows the JVM's
 * http.proxyHost/http.proxyPort settings); the game thread picks up its end in
 * bb_asyncevent.g_UpdateAsyncEvents and calls the callback there.
 */
class HttpRequest implements c_IAsyncEventSource {
	String m_method = "";
	String m_url = "";
	c_IOnHttpRequestComplete m_onComplete = null;
	String m_contentType = null;
	byte[] m_sendBuf = null;
	/**
	 * p_Run clears this volatile flag last, so once the game thread sees it false, the response
	 * and status it wrote are already visible.
	 */
	volatile boolean m_running = false;
	volatile String m_response = "";
	volatile int m_status = 0;
	public final HttpRequest m_HttpRequest_new2(String t_req, String t_url, c_IOnHttpRequestComplete t_onComplete) {
		m_method = t_req;
		m_url = t_url;
		m_onComplete = t_onComplete;
		m_response = "";
		m_status = 0;
		return this;
	}
	public final int p_Send() {
		// With the buffer cleared, p_Run sends no body.
		m_sendBuf = null;
		p_Start();
		bb_asyncevent.g_AddAsyncEventSource(this);
		return 0;
	}
	public final int p_Send2(String t_data, String t_mimeType, String t_encoding) {
		// An empty mime type keeps any earlier content type; encoding "utf8" selects UTF-8, and
		// any other value selects ISO-8859-1.
		if (t_mimeType.length() != 0) {
			m_contentType = t_mimeType;
		}
		m_sendBuf = t_data.getBytes(t_encoding.equals("utf8") ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
		p_Start();
		bb_asyncevent.g_AddAsyncEventSource(this);
		return 0;
	}
	public final String p_ResponseText() {
		return m_response;
	}
	// The HTTP status code, or -1 when the request failed.
	public final int p_Status() {
		return m_status;
	}
	final void p_Start() {
		// The flag is set before the thread starts and before registration, so the first poll
		// cannot see false too early.
		m_running = true;
		Thread t_thread = new Thread(this::p_Run, "HttpRequest");
		t_thread.setDaemon(true);
		t_thread.start();
	}
	final void p_Run() {
		HttpURLConnection t_con = null;
		try {
			t_con = (HttpURLConnection) new URL(m_url).openConnection();
			t_con.setRequestMethod(m_method);
			if (m_contentType != null) {
				t_con.setRequestProperty("Content-Type", m_contentType);
			}
			if (m_sendBuf != null) {
				t_con.setDoOutput(true);
				t_con.setFixedLengthStreamingMode(m_sendBuf.length);
				OutputStream t_out = t_con.getOutputStream();
				t_out.write(m_sendBuf);
				t_out.close();
			}
			int t_status = t_con.getResponseCode();
			// A status of 400 or above reads the error stream, which may be null, and in that case
			// the response is empty.
			InputStream t_in = t_status >= 400 ? t_con.getErrorStream() : t_con.getInputStream();
			ByteArrayOutputStream t_buf = new ByteArrayOutputStream();
			if (t_in != null) {
				byte[] t_chunk = new byte[4096];
				int t_n;
				while ((t_n = t_in.read(t_chunk)) != -1) {
					t_buf.write(t_chunk, 0, t_n);
				}
				t_in.close();
			}
			m_response = new String(t_buf.toByteArray(), StandardCharsets.UTF_8);
			m_status = t_status;
		} catch (Exception t_ex) {
			// Any failure, such as a malformed URL or an I/O error, yields empty text and status
			// -1.
			m_response = "";
			m_status = -1;
		} finally {
			if (t_con != null) {
				t_con.disconnect();
			}
		}
		m_running = false;
	}
	@Override
	public final void p_UpdateAsyncEvents() {
		if (m_running) {
			return;
		}
		// Unregistering before the callback means the callback runs only once.
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		m_onComplete.p_OnHttpRequestComplete(this);
	}
}
