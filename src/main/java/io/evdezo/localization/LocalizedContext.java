package io.evdezo.localization;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.LayoutInflater;

/**
 * A context whose strings and inflated layouts are localized from config: its resources are
 * LocalizedResources and its layout inflater reports each inflated layout to the UIManager, which
 * relabels the layout's texts and hints. A host wraps its activities' base context with it (in
 * attachBaseContext).
 */
public class LocalizedContext extends ContextWrapper {
    private LocalizedResources resources;
    private LayoutInflater inflater;

    private LocalizedContext(Context base) {
        super(base);
    }

    public static Context wrap(Context base) {
        return base instanceof LocalizedContext ? base : new LocalizedContext(base);
    }

    @Override
    public synchronized Resources getResources() {
        if (resources == null) {
            resources = new LocalizedResources(getBaseContext().getResources());
        }
        return resources;
    }

    @Override
    public Object getSystemService(String name) {
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            synchronized (this) {
                if (inflater == null) {
                    inflater = new LocalizedLayoutInflater(LayoutInflater.from(getBaseContext()), this);
                }
                return inflater;
            }
        }
        return super.getSystemService(name);
    }
}
