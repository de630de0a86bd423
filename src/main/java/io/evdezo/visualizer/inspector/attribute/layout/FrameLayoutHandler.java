/*
 * Reads, writes and restores the layout_gravity of a child whose parent is a FrameLayout, storing
 * gravity as a name from ViewUtils. readAttributes exports the current value, writeAttributes
 * applies a new one after saving the old name into prevValues, and resetAttributes puts back the
 * value kept in the view's original-attributes tag. The read and write paths need the parent's
 * class to be exactly FrameLayout, so children of a subclass such as ScrollView are skipped there.
 */
package io.evdezo.visualizer.inspector.attribute.layout;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.inspector.attribute.ViewUtils;

public class FrameLayoutHandler extends LayoutHandler {

    @Override
    public Class getViewClass() {
        return FrameLayout.class;
    }

    @Override
    public void readAttributes(View view, EvdezoJsonObject object) {
        if (view.getParent().getClass() == FrameLayout.class) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            // NO_GRAVITY and the unspecified default (-1) are left out, so only non-default gravity is written.
            if (layoutParams.gravity != Gravity.NO_GRAVITY && layoutParams.gravity != -1)
                try {
                    object.put("layout_gravity", (Object) ViewUtils.gravityToString(layoutParams.gravity));
                } catch (JsonException e) {
                }
        }
    }

    @Override
    public void writeAttributes(View view, EvdezoJsonObject object, EvdezoJsonObject prevValues) {
        // The previous gravity is recorded before it is overwritten so it can be restored later;
        // an unknown name becomes -1 through gravityFromString, which readAttributes then treats
        // as unset.
        if (view.getParent().getClass() == FrameLayout.class) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (object != null) {
                boolean relayout = false;
                if (object.has("layout_gravity")) {
                    ViewUtils.putValue(prevValues, "layout_gravity", ViewUtils.gravityToString(layoutParams.gravity));
                    layoutParams.gravity = ViewUtils.gravityFromString(object.optString("layout_gravity"));
                    relayout = true;
                }

                // setLayoutParams is called only when something changed, because it requests a new
                // layout.
                if (relayout) {
                    view.setLayoutParams(layoutParams);
                }
            }
        }
    }

    @Override
    public void resetAttributes(View view, EvdezoJsonObject object) {
        // Restores only when both the reset request and the saved originals contain
        // layout_gravity; otherwise the view keeps its current gravity.
        if (object.has("reset")) {
            EvdezoJsonObject reset = object.optJsonObject("reset");
            // tag holding the view's original attributes
            EvdezoJsonObject prevAttrs = (EvdezoJsonObject) view.getTag(1073741864);
            if (prevAttrs != null && reset != null) {
                if (reset.has("layout_gravity") && prevAttrs.has("layout_gravity")) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.gravity = ViewUtils.gravityFromString(prevAttrs.optString("layout_gravity"));
                    view.setLayoutParams(layoutParams);
                }
            }
        }
    }
}
