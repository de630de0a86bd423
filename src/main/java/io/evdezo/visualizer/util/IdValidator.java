package io.evdezo.visualizer.util;

import android.content.Context;

/**
 * Checks on ids and names that come from the server or the host, and the view ids they name.
 */
public class IdValidator {

    /**
     * True for a non-null id with some non-blank text.
     */
    public static boolean isValid(String id) {
        return id != null && id.trim().length() > 0;
    }

    /**
     * The view id of this name in the app's package, or 0 when there is none.
     */
    public static int resolveId(Context context, String idName) {
        return context.getResources().getIdentifier(idName, "id", context.getPackageName());
    }
}
