/*
 * Sends a JSON POST and returns the response body as text. Every failure is logged at WARN and
 * returned as null instead of thrown, so callers must check the result for null.
 */
package com.zalsavan.platform.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Plain HTTP calls on HttpURLConnection.
 */
public final class HttpRequest {

	private static final Logger logger = LoggerFactory.getLogger(HttpRequest.class);

	/**
	 * Timeouts are in milliseconds. A connect or read past them throws SocketTimeoutException, an
	 * IOException, so sendPost returns null.
	 */
	private static final int CONNECT_TIMEOUT = 5000;
	private static final int READ_TIMEOUT = 30000;

	private HttpRequest() {
	}

	/**
	 * POSTs the body as UTF-8 JSON, with the token (when given) in the "Authorization" header.
	 *
	 * @return the response body of a 2xx answer, or null when the call fails or gets another status
	 */
	public static String sendPost(String url, String body, String token) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setConnectTimeout(CONNECT_TIMEOUT);
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			connection.setRequestProperty("Accept", "application/json");
			if (null != token) {
				connection.setRequestProperty("Authorization", token);
			}
			// A null body is sent as a zero-length request.
			byte[] bytes = (null == body ? "" : body).getBytes(StandardCharsets.UTF_8);
			// The length counts UTF-8 bytes, not characters: "医院" is 6 bytes.
			connection.setFixedLengthStreamingMode(bytes.length);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(bytes);
			}
			// The request is sent here, and the call blocks until the status line arrives.
			int status = connection.getResponseCode();
			if (status < 200 || status >= 300) {
				logger.warn("POST {} answered {}", url, status);
				return null;
			}
			try (InputStream in = connection.getInputStream()) {
				return read(in);
			}
		} catch (IOException | RuntimeException e) {
			logger.warn("POST " + url + " failed", e);
			return null;
		} finally {
			// This runs on every exit, including the null returns.
			if (null != connection) {
				connection.disconnect();
			}
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		// The body is decoded as UTF-8 whatever charset the response declares.
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}
}
