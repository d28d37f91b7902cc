/**
 * A plain stand-in for the studio's newsletter server (www.studio.example/newsletter), not the real
 * thing. It listens on 127.0.0.1 on a free port; the game's requests reach it as a proxy (the JVM's
 * http.proxyHost/http.proxyPort), so their request lines carry the absolute URL. It keeps the
 * sign-ups it receives in memory and answers what TNewsletterHelper parses:
 * GET /newsletter/newsletterStatus.php?aid=ID gives "registered" when ID signed up, else
 * "not_registered"; the multipart POST /newsletter/subscribe (name, email, AdvertisingID, list,
 * boolean) gives "1" for a new sign-up, "Already subscribed." when the device or the e-mail signed
 * up before, "Invalid email address." when the e-mail isn't one. Nothing leaves this machine.
 */
package com.galdatix.als;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class NewsletterServer {
	/** One sign-up as received: device id (AdvertisingID), name, e-mail. */
	static final class SignUp {
		final String m_aid, m_name, m_email;
		SignUp(String aid, String name, String email) {
			m_aid = aid;
			m_name = name;
			m_email = email;
		}
	}

	final List<SignUp> m_signUps = new ArrayList<>();
	final HttpServer m_server;

	NewsletterServer() throws IOException {
		m_server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		m_server.createContext("/newsletter/newsletterStatus.php", this::status);
		m_server.createContext("/newsletter/subscribe", this::subscribe);
		m_server.start();
	}

	int port() {
		return m_server.getAddress().getPort();
	}

	void status(HttpExchange ex) throws IOException {
		if (!ex.getRequestMethod().equals("GET")) {
			reply(ex, 405, "GET only");
			return;
		}
		// the query as sent: "aid=android<id>", not encoded
		String aid = null;
		String query = ex.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith("aid=")) aid = pair.substring(4);
		}
		if (aid == null || aid.isEmpty()) {
			reply(ex, 400, "No aid.");
			return;
		}
		reply(ex, 200, find(aid, null) != null ? "registered" : "not_registered");
	}

	void subscribe(HttpExchange ex) throws IOException {
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		int boundaryAt = type == null ? -1 : type.indexOf("boundary=");
		if (!ex.getRequestMethod().equals("POST") || boundaryAt < 0) {
			reply(ex, 400, "Multipart POST only.");
			return;
		}
		Map<String, String> form = parts(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), type.substring(boundaryAt + 9).trim());
		String aid = form.getOrDefault("AdvertisingID", ""), email = form.getOrDefault("email", "").trim();
		if (aid.isEmpty()) {
			reply(ex, 400, "No AdvertisingID.");
		} else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
			reply(ex, 200, "Invalid email address.");
		} else if (find(aid, email) != null) {
			reply(ex, 200, "Already subscribed.");
		} else {
			synchronized (m_signUps) {
				m_signUps.add(new SignUp(aid, form.getOrDefault("name", ""), email));
			}
			reply(ex, 200, "1");
		}
	}

	/** The sign-up of this device, or of this e-mail (any case) when email isn't null. */
	SignUp find(String aid, String email) {
		synchronized (m_signUps) {
			for (SignUp s : m_signUps) {
				if (s.m_aid.equals(aid) || (email != null && s.m_email.equalsIgnoreCase(email))) return s;
			}
		}
		return null;
	}

	/** The fields of a multipart/form-data body: each part's name and its value. */
	static Map<String, String> parts(String body, String boundary) {
		Map<String, String> form = new HashMap<>();
		for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			int nameAt = part.indexOf("name=\"");
			if (head < 0 || nameAt < 0 || nameAt > head) continue;
			String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
			String value = part.substring(head + 4);
			form.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
		}
		return form;
	}

	static void reply(HttpExchange ex, int code, String text) throws IOException {
		byte[] out = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		ex.sendResponseHeaders(code, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}
}
