// Stand-in for WebEngage's Analytics (com.webengage:android-sdk): events are accepted and not sent.
package com.webengage.sdk.android;

import java.util.Map;

public class Analytics {

    Analytics() {
    }

    public void track(String eventName, Map<String, ? extends Object> attributes) {
    }
}
