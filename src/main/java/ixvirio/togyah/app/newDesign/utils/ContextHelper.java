package ixvirio.togyah.app.newDesign.utils;

import android.content.Context;

import drarorex.library.utils.AppUtils;

/**
 * Answers questions about the device for a presenter that holds no Context itself (the challenges
 * home asks whether it is online before loading).
 */
public class ContextHelper {
    private final Context context;

    public ContextHelper(Context context) {
        // The application context, so a presenter that outlives its screen does not keep it.
        this.context = context.getApplicationContext();
    }

    public boolean isNetworkAvailable() {
        return AppUtils.isNetworkAvailable(context);
    }
}
