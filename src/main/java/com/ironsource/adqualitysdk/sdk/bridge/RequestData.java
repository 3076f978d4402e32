package com.ironsource.adqualitysdk.sdk.bridge;

/** A config request: its method and path name what is fetched and where it is cached. */
public abstract class RequestData {
    private boolean retry;

    public abstract String getMethod();

    public abstract String getPath();

    public String getCacheKey() {
        return getMethod() + "/" + getPath();
    }

    /** What is asked of the server; a retried request says so. */
    public String getRequestKey() {
        return retry ? getCacheKey() + "?retry=1" : getCacheKey();
    }

    public void markRetry() {
        retry = true;
    }

    public static class Simple extends RequestData {
        private final String method;
        private final String path;

        public Simple(String method, String path) {
            this.method = method;
            this.path = path;
        }

        @Override
        public String getMethod() {
            return method;
        }

        @Override
        public String getPath() {
            return path;
        }
    }

    /** A config request named by its two parts. */
    public static final class NamePair extends Simple {
        public NamePair(String method, String path) {
            super(method, path);
        }
    }

    /** A config request named by its two parts. */
    public static final class KeyPair extends Simple {
        public KeyPair(String method, String path) {
            super(method, path);
        }
    }
}
