/*
 * Stateless singleton that hands an activity result to the TrueSDK instance. Only the request code
 * and data are forwarded, not the result code.
 */
package drarorex.library.utils;

import android.app.Activity;
import android.content.Intent;

import com.truecaller.android.sdk.TrueSDK;

public final class TrueCallerHelper {

    public static final TrueCallerHelper INSTANCE = new TrueCallerHelper();

    private TrueCallerHelper(){}

    public final void onActivityResult(Activity activity, int requestCode, Intent data) {
        TrueSDK.getInstance().onActivityResultObtained(activity, requestCode, data);
    }
}
