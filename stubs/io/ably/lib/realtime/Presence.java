// Stand-in for Ably's Presence (io.ably:ably-android at a clashing version): nothing reaches Ably.
package io.ably.lib.realtime;

import io.ably.lib.types.AblyException;

/** Presence calls are accepted; with no connection the listener is never called back. */
public class Presence {

    Presence() {
    }

    public void enterClient(String clientId, Object data, CompletionListener listener) throws AblyException {
    }

    public void leaveClient(String clientId, Object data, CompletionListener listener) throws AblyException {
    }
}
