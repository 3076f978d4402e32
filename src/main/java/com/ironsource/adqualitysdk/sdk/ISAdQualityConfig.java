/*
 * Immutable settings for the SDK's start, built by the nested Builder. Each setter stores one
 * value and returns the builder for chaining, and build copies the four values into a new config.
 * Unset values stay null, and nothing is checked when building.
 */
package com.ironsource.adqualitysdk.sdk;

/**
 * The host app's settings for the SDK's start: its user id, its init listener, and the SDK's
 * server (the URL that events are posted to and the base URL of config requests).
 */
public final class ISAdQualityConfig {
    private final String userId;
    private final ISAdQualityInitListener initListener;
    private final String eventsUrl;
    private final String configUrl;

    /**
     * Copies the builder's fields, so setter calls made after build do not change this config.
     */
    private ISAdQualityConfig(Builder builder) {
        this.userId = builder.userId;
        this.initListener = builder.initListener;
        this.eventsUrl = builder.eventsUrl;
        this.configUrl = builder.configUrl;
    }

    public String getUserId() {
        return userId;
    }

    public ISAdQualityInitListener getInitListener() {
        return initListener;
    }

    public String getEventsUrl() {
        return eventsUrl;
    }

    public String getConfigUrl() {
        return configUrl;
    }

    /**
     * One builder can build several configs, each a snapshot of its values at that moment.
     */
    public static final class Builder {
        private String userId;
        private ISAdQualityInitListener initListener;
        private String eventsUrl;
        private String configUrl;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setInitListener(ISAdQualityInitListener initListener) {
            this.initListener = initListener;
            return this;
        }

        public Builder setEventsUrl(String eventsUrl) {
            this.eventsUrl = eventsUrl;
            return this;
        }

        public Builder setConfigUrl(String configUrl) {
            this.configUrl = configUrl;
            return this;
        }

        public ISAdQualityConfig build() {
            return new ISAdQualityConfig(this);
        }
    }
}
