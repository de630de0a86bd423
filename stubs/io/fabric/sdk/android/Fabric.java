// Stand-in for Fabric (io.fabric.sdk.android:fabric): kits are accepted and nothing leaves the app.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    /** Accepts the kits; there is no Fabric service to start them against. */
    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
