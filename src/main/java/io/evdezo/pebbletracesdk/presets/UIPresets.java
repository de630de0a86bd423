package io.evdezo.pebbletracesdk.presets;

import android.content.Context;

/**
 * Resource ids by name.
 */
public class UIPresets {

    /**
     * The id of the resource of this name and type in the package, or 0 when there is none.
     */
    public static int getId(Context context, String name, String type, String packageName) {
        return context.getResources().getIdentifier(name, type, packageName);
    }
}
