/*
 * Sends GET or POST requests over HttpURLConnection and returns the status code with the whole
 * body as bytes. Both public calls go through request, which writes a body only when it is given
 * one. readBody turns the stored bytes into a UTF-8 string.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The SDK's HTTP calls (HttpURLConnection). */
public final class HttpClient {
    /**
     * In milliseconds, used as both the connect timeout and the read timeout.
     */
    private static final int TIMEOUT_MS = 15000;

    public static HttpResponse get(String url) throws IOException {
        return request(url, "GET", null);
    }

    /** Posts a JSON body. */
    public static HttpResponse post(String url, String json) throws IOException {
        // json must not be null here; its UTF-8 bytes are the non-null body that makes request set
        // output mode and the JSON content type.
        return request(url, "POST", json.getBytes(StandardCharsets.UTF_8));
    }

    public static String readBody(HttpResponse response) {
        return new String(response.body, StandardCharsets.UTF_8);
    }

    private static HttpResponse request(String url, String method, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            // A status of 400 or more is read from the error stream, so a failed request still
            // returns its code and body instead of throwing. The error stream may be null, and
            // then the body is an empty array.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    stream.transferTo(buffer);
                }
            }
            return new HttpResponse(code, buffer.toByteArray());
        } finally {
            // Runs even when writing or reading throws, so an IOException reaches the caller after
            // the connection is closed.
            connection.disconnect();
        }
    }
}
