// Stand-in for Ably's CompletionListener (io.ably:ably-android at a clashing version).
package io.ably.lib.realtime;

import io.ably.lib.types.ErrorInfo;

public interface CompletionListener {
    void onSuccess();

    void onError(ErrorInfo reason);
}
