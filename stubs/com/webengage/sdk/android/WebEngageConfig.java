// Stand-in for WebEngage's WebEngageConfig (com.webengage:android-sdk): holds the key it is given.
package com.webengage.sdk.android;

public class WebEngageConfig {

    /**
     * Kept but never read; this stub contacts no WebEngage server.
     */
    private final String webEngageKey;

    private WebEngageConfig(Builder builder) {
        this.webEngageKey = builder.webEngageKey;
    }

    public static class Builder {
        private String webEngageKey;

        public Builder setWebEngageKey(String webEngageKey) {
            this.webEngageKey = webEngageKey;
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig(this);
        }
    }
}
