/*
 * Thin wrappers over Android Resources lookups that turn any thrown exception, such as one for a
 * missing id, into a null result, so callers test for null instead of catching.
 * getResourceNameSuffix builds on the private name lookup to cut a full resource name down to the
 * part after a delimiter.
 */
package io.evdezo.localization;

import android.content.Context;

import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;
import io.evdezo.visualizer.util.IdValidator;

class ResourceUtils {

    private static String TAG = "LocalizationUtils";

     static String getString(Context context, int id) {
        try {
            return context.getResources().getString(id);
        } catch (Exception e) {
            return null;
        }
    }

    static String getQuantityString(Context context, int id, int quantity) {
        try {
            return context.getResources().getQuantityString(id, quantity);
        } catch (Exception e) {
            return null;
        }
    }

    static String getQuantityStringWithArgs(Context context, int id, int quantity, Object... formatArgs) {
        try {
            return context.getResources().getQuantityString(id, quantity, formatArgs);
        } catch (Exception e) {
            return null;
        }
    }

    private static String getResourceName2(Context context, int id) {

        String resourceName = null;
        try {

            // A null context yields null instead of an exception.
            if (context != null) {

                resourceName = context.getResources().getResourceName(id);

            }

        } catch (Exception e) {

            resourceName = null;

        }

        return resourceName;
    }

    /**
     * Full names look like package:type/entry, so delimiter "/" turns "com.example:string/title"
     * into "title"; a name without the delimiter, or one rejected by IdValidator, comes back
     * unchanged and may be null.
     */
    static String getResourceNameSuffix(Context context, int id, String delimiter) {
        String resourceName = null;
        try {
            resourceName = getResourceName2(context, id);
            if (IdValidator.isValid(resourceName)) {
                int index = resourceName.indexOf(delimiter);
                if (index != -1) {
                    resourceName = resourceName.substring(index + delimiter.length());
                }
            }
        } catch (Exception e) {
            // The error is logged and the name as far as it got is returned.
            Logger.error(TAG, "Exception : Get resource name", LogLevel.all);
        }

        return resourceName;
    }

    static String[] getStringArray(Context context, int id) {
        try {
            return context.getResources().getStringArray(id);
        } catch (Exception e) {
            return null;
        }
    }

}
