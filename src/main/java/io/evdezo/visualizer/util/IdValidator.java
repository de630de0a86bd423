package io.evdezo.visualizer.util;

import android.content.Context;
import android.util.TypedValue;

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

    /**
     * The view id of this name: "android" as scope names the platform's ids, any other scope the
     * app's. 0 when there is none.
     */
    public static int getResourceId(Context context, String idName, String idScope) {
        String packageName = "android".equals(idScope) ? "android" : context.getPackageName();
        return context.getResources().getIdentifier(idName, "id", packageName);
    }

    /**
     * The app's view id of this name, else the platform's, else 0.
     */
    public static int getId(Context context, String idName) {
        int id = resolveId(context, idName);
        return id != 0 ? id : context.getResources().getIdentifier(idName, "id", "android");
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int pxToSp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * "#AARRGGBB", the form Color.parseColor reads back.
     */
    public static String toColorString(int color) {
        return String.format("#%08X", color);
    }
}
