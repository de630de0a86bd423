// Stand-in for CleverTap's EventHandler (clevertap-android-sdk at a clashing version): events are not sent.
package com.clevertap.android.sdk;

import java.util.Map;

public class EventHandler {

    EventHandler() {
    }

    public void push(String eventName, Map<String, Object> eventActions) {
    }
}
