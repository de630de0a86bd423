// Stand-in for Firebase Performance's URL instrumentation (firebase-perf at a clashing version): no tracing.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /** Hands back the connection as it is. */
    public static Object instrument(URLConnection connection) {
        return connection;
    }
}
