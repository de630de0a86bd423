/*
 * Reads, writes and restores layout_weight and layout_gravity for a child of a LinearLayout.
 * Weight is read and written only when the parent's class is exactly LinearLayout, while gravity
 * is handled for any parent routed here. Gravity names go through the local parseGravity instead
 * of ViewUtils.gravityFromString, so unknown names and the two CLIP names become NO_GRAVITY rather
 * than -1 or a clip constant.
 */
package io.evdezo.visualizer.inspector.attribute.layout;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.inspector.attribute.ViewUtils;

public class LinearLayoutHandler extends LayoutHandler {

    /**
     * Example: "FILL_VERTICAL" gives Gravity.FILL_VERTICAL, while "CLIP_VERTICAL" or lower-case
     * "center" falls through to NO_GRAVITY.
     */
    private int parseGravity(String gravity) {
        switch (gravity) {
            case "NO_GRAVITY": {
                return Gravity.NO_GRAVITY;
            }
            case "CENTER": {
                return Gravity.CENTER;
            }
            case "CENTER_HORIZONTAL": {
                return Gravity.CENTER_HORIZONTAL;
            }
            case "CENTER_VERTICAL": {
                return Gravity.CENTER_VERTICAL;
            }
            case "TOP": {
                return Gravity.TOP;
            }
            case "BOTTOM": {
                return Gravity.BOTTOM;
            }
            case "RIGHT": {
                return Gravity.RIGHT;
            }
            case "START": {
                return Gravity.START;
            }
            case "LEFT": {
                return Gravity.LEFT;
            }
            case "END": {
                return Gravity.END;
            }
            case "FILL": {
                return Gravity.FILL;
            }
            case "FILL_HORIZONTAL": {
                return Gravity.FILL_HORIZONTAL;
            }
            case "FILL_VERTICAL": {
                return Gravity.FILL_VERTICAL;
            }
        }
        return Gravity.NO_GRAVITY;
    }

    @Override
    public Class getViewClass() {
        return LinearLayout.class;
    }

    /**
     * The cast runs before the parent check, so the view's layout params must be
     * LinearLayout.LayoutParams. A weight of 0 and a gravity of NO_GRAVITY or -1 count as defaults
     * and are not written.
     */
    @Override
    public void readAttributes(View view, EvdezoJsonObject object) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (view.getParent().getClass() == LinearLayout.class) {
            if (layoutParams.weight != 0) {
                try {
                    object.put("layout_weight", layoutParams.weight);
                } catch (JsonException e) {
                }
            }
        }

        if (layoutParams.gravity != Gravity.NO_GRAVITY && layoutParams.gravity != -1)
            try {
                object.put("layout_gravity", (Object) ViewUtils.gravityToString(layoutParams.gravity));
            } catch (JsonException e) {
            }
    }

    /**
     * Each old value is saved to prevValues before it is replaced; ViewUtils.putValue accepts a
     * null prevValues. layout_weight is read with optDouble and narrowed to float.
     */
    @Override
    public void writeAttributes(View view, EvdezoJsonObject object, EvdezoJsonObject prevValues) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (object != null) {
            boolean relayout = false;
            if (view.getParent().getClass() == LinearLayout.class) {
                if (object.has("layout_weight")) {
                    ViewUtils.putValue(prevValues, "layout_weight", layoutParams.weight);
                    layoutParams.weight = (float) object.optDouble("layout_weight");
                    relayout = true;
                }
            }
            if (object.has("layout_gravity")) {
                ViewUtils.putValue(prevValues, "layout_gravity", ViewUtils.gravityToString(layoutParams.gravity));
                layoutParams.gravity = parseGravity(object.optString("layout_gravity"));
                relayout = true;
            }
            if (relayout) {
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Restores a key only when it is in both the reset object and the saved originals. Example:
     * reset {layout_weight} with originals {layout_weight: 1, layout_gravity: "TOP"} sets the
     * weight back to 1.0 and leaves gravity as it is.
     */
    @Override
    public void resetAttributes(View view, EvdezoJsonObject object) {
        if (object.has("reset")) {
            EvdezoJsonObject reset = object.optJsonObject("reset");
            // tag holding the view's original attributes
            EvdezoJsonObject prevAttrs = (EvdezoJsonObject) view.getTag(1073741864);
            if (prevAttrs != null && reset != null) {
                boolean relayout = false;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                if (reset.has("layout_weight")) {
                    if (prevAttrs.has("layout_weight")) {
                        layoutParams.weight = (float) prevAttrs.optDouble("layout_weight");
                        relayout = true;
                    }
                }
                if (reset.has("layout_gravity")) {
                    if (prevAttrs.has("layout_gravity")) {
                        layoutParams.gravity = parseGravity(prevAttrs.optString("layout_gravity"));
                        relayout = true;
                    }
                }
                if (relayout) {
                    view.setLayoutParams(layoutParams);
                }
            }
        }
    }
}
