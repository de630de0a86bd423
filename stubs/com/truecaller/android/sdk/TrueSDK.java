// Stand-in for the Truecaller SDK (com.truecaller.android.sdk): sign-in with Truecaller can't be had here.
package com.truecaller.android.sdk;

import android.app.Activity;
import android.content.Intent;

public class TrueSDK {

    private static final TrueSDK INSTANCE = new TrueSDK();

    private TrueSDK() {
    }

    public static TrueSDK getInstance() {
        return INSTANCE;
    }

    /** No Truecaller request was ever started here, so no result is handled. */
    public boolean onActivityResultObtained(Activity activity, int resultCode, Intent data) {
        return false;
    }
}
