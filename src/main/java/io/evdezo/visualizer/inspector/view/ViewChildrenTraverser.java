/*
 * Lists the children of a ViewGroup for inspection, skipping OverlayView instances, and records
 * each child in a weak, synchronized map. forEachChild passes each child through claim. claim
 * reuses a recorded owner while the child stays under the same parent, and otherwise re-registers
 * the child as owned by this traverser.
 */
package io.evdezo.visualizer.inspector.view;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import io.evdezo.visualizer.common.Callback;
import io.evdezo.visualizer.inspector.element.ViewInspector;
import io.evdezo.visualizer.inspector.elements.android.OverlayView;

public final class ViewChildrenTraverser extends ViewInspector {

    // Maps a child view either to this traverser (the view itself) or to a weak reference to its stand-in
    private final Map<View, Object> owners = Collections.synchronizedMap(new WeakHashMap<View, Object>());

    /**
     * Returns the child itself when this traverser is the owner. Otherwise it returns the referent
     * of the weak reference, which is null once that object has been collected.
     */
    private Object resolveOwner(View child, Object owner) {
        if (owner == this) {
            return child;
        }

        return ((WeakReference) owner).get();
    }

    private Object claim(ViewGroup parent, View child) {

        Object owner = this.owners.get(child);

        if (owner != null) {
            Object parentOwner = resolveOwner(child, owner);

            // A collected referent, or a child moved to another parent, drops the old entry, and
            // the child is then re-registered under this traverser.
            if (parentOwner != null && child.getParent() == parent) {
                return parentOwner;
            } else {
                this.owners.remove(child);
            }
        }

        this.owners.put(child, this);

        return child;
    }

    private boolean isInspectable(View view) {
        return !(view instanceof OverlayView);
    }

    protected void forEachChild(ViewGroup parent, Callback<Object> callback) {

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {

            View child = parent.getChildAt(i);

            if (!isInspectable(child)) {
                continue;
            }

            callback.accept(claim(parent, child));
        }
    }


    @Override
    protected String getViewClassName() {
        return null;
    }

    @Override
    protected void traverse(Object parent, Callback callback) {
        forEachChild((ViewGroup) parent, callback);
    }
}
