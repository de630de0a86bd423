package io.evdezo.visualizer.common.util;

import android.content.res.Resources;
import android.view.View;

/**
 * Turns a view id into the name it was declared under, such as "title" for R.id.title.
 */
public final class ViewIdResolver {

    private ViewIdResolver() {
    }

    /**
     * Returns null for an id that has no resource name (one made with View.generateViewId).
     */
    public static String getIdName(View view, Resources resources, int id) {
        if (resources == null) {
            return null;
        }
        try {
            return resources.getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
