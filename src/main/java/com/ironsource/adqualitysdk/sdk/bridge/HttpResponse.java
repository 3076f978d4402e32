/*
 * Holds one HTTP reply: the status code, wrapped in Status, and the raw body bytes that
 * HttpClient.readBody decodes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** A server's answer: its status and its body's bytes. */
public final class HttpResponse {
    private final Status status;
    /**
     * Package-private so HttpClient reads it directly; the array is kept as passed in.
     */
    final byte[] body;

    HttpResponse(int code, byte[] body) {
        this.status = new Status(code);
        this.body = body;
    }

    public Status getStatus() {
        return status;
    }

    public static final class Status {
        private final int code;

        Status(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
