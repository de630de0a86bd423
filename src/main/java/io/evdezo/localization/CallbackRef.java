/*
 * Pairs a key with a locale callback held either strongly or weakly, so a registry can choose
 * whether it keeps the listener alive.
 */
package io.evdezo.localization;

import java.lang.ref.WeakReference;

public class CallbackRef {

    private WeakReference<EvdezoLocaleCallback> callbackRef;
    private EvdezoLocaleCallback callback;
    private String key;

    public CallbackRef(String key,
                       WeakReference<EvdezoLocaleCallback> callbackRef,
                       EvdezoLocaleCallback callback) {
        this.key = key;
        this.callbackRef = callbackRef;
        this.callback = callback;
    }

    public String getKey() {
        return key;
    }

    /**
     * The strong reference wins when both are set; the weak one yields null once its listener has
     * been garbage collected.
     */
    public EvdezoLocaleCallback getCallback() {

        if (callback != null) {
            return callback;
        }
        return callbackRef != null ? callbackRef.get() : null;
    }

    public void clear() {
        this.callback = null;
        if (callbackRef != null) {
            callbackRef.clear();
            callbackRef = null;
        }
    }
}
