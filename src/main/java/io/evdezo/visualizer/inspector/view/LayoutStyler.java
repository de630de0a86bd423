/*
 * Reads and writes a view's size, margins and padding as JSON fields. dumpAttributes copies
 * padding, margins, screen offset, elevation and size into a JSON object, with most lengths passed
 * through IdValidator.pxToDp. applyAttributes takes edits under the same field names and converts
 * them with IdValidator.dpToPx. It saves each prior value into originalState. resetAttributes
 * writes back values from a JSON object kept as a view tag, limited to the fields named in a reset
 * object. Both write paths collect their changes and push them to the view once for padding and
 * once for layout params.
 */
package io.evdezo.visualizer.inspector.view;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.inspector.attribute.ViewUtils;
import io.evdezo.visualizer.util.IdValidator;

public class LayoutStyler {

    /**
     * Keys are written in order, and a JsonException from any put ends the method, so every later
     * key is left out.
     */
    public static void dumpAttributes(View view, EvdezoJsonObject attributes) {
        try {
            attributes.put("paddingBottom", IdValidator.pxToDp(view.getContext(), view.getPaddingBottom()));
            attributes.put("paddingTop", IdValidator.pxToDp(view.getContext(), view.getPaddingTop()));
            attributes.put("paddingLeft", IdValidator.pxToDp(view.getContext(), view.getPaddingLeft()));
            attributes.put("paddingRight", IdValidator.pxToDp(view.getContext(), view.getPaddingRight()));

            // getPaddingStart and getPaddingEnd exist only from API 17, so older devices get no
            // start or end keys.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                attributes.put("paddingStart", IdValidator.pxToDp(view.getContext(), view.getPaddingStart()));
                attributes.put("paddingEnd", IdValidator.pxToDp(view.getContext(), view.getPaddingEnd()));
            }

            // Margins exist only on MarginLayoutParams. For any other layout params type the cast
            // throws, all four margin keys are skipped, and the rest of the dump continues.
            try {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                attributes.put("marginLeft", IdValidator.pxToDp(view.getContext(), marginLayoutParams.leftMargin));
                attributes.put("marginRight", IdValidator.pxToDp(view.getContext(), marginLayoutParams.rightMargin));
                attributes.put("marginTop", IdValidator.pxToDp(view.getContext(), marginLayoutParams.topMargin));
                attributes.put("marginBottom", IdValidator.pxToDp(view.getContext(), marginLayoutParams.bottomMargin));
            } catch (ClassCastException ignore) {
            }

            // getLocationOnScreen fills the array with x then y in screen pixels. These offsets
            // are stored unconverted, unlike the padding and margin values.
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            attributes.put("offsetX", location[0]);
            attributes.put("offsetY", location[1]);

            // View.getZ exists only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                attributes.put("offsetZ", view.getZ());
            }

            // Size is stored twice: height and width go through pxToDp, while pxheight and pxwidth
            // hold the raw getHeight and getWidth values.
            attributes.put("height", IdValidator.pxToDp(view.getContext(), view.getHeight()));
            attributes.put("width", IdValidator.pxToDp(view.getContext(), view.getWidth()));
            attributes.put("pxheight", view.getHeight());
            attributes.put("pxwidth", view.getWidth());

        } catch (JsonException ignore) {

        }
    }

    /**
     * Only fields present in arguments are applied. Absent fields keep their current values, and a
     * null arguments object changes nothing. Incoming numbers go through dpToPx, the counterpart
     * of the pxToDp units that dumpAttributes writes.
     */
    public static void applyAttributes(View view, EvdezoJsonObject arguments, EvdezoJsonObject originalState) {
        if (arguments == null) {
            return;
        }

        // These flags let the view be updated once at the end instead of once per field. When no
        // matching key is present, the view is left untouched.
        boolean layoutParamsChanged = false;
        boolean paddingChanged = false;
        ViewGroup.MarginLayoutParams updatedLayoutParams = null;

        // The current value of each changed attribute is recorded in originalState before it is overwritten.
        try {
            // If the layout params are not MarginLayoutParams, the cast throws and
            // updatedLayoutParams stays null. layoutParamsChanged then stays false, so every size
            // and margin key is skipped, but the padding keys below still apply.
            updatedLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

            if (arguments.has("height")) {
                // The saved height is the measured view.getHeight, not updatedLayoutParams.height.
                // For a MATCH_PARENT or WRAP_CONTENT view, the saved number is therefore its
                // actual size rather than the negative constant.
                ViewUtils.putValue(originalState, "height", IdValidator.pxToDp(view.getContext(), view.getHeight()));
                layoutParamsChanged = true;
                // Example: arguments {"height": 48} sets the layout height to dpToPx(context, 48).
                // The change reaches the view through setLayoutParams at the end of the method.
                updatedLayoutParams.height = IdValidator.dpToPx(view.getContext(), arguments.getInt("height"));
            }

            if (arguments.has("width")) {
                ViewUtils.putValue(originalState, "width", IdValidator.pxToDp(view.getContext(), view.getWidth()));
                layoutParamsChanged = true;
                updatedLayoutParams.width = IdValidator.dpToPx(view.getContext(), arguments.getInt("width"));
            }

            if (arguments.has("marginLeft")) {
                // Margins, unlike size, are saved from the layout params themselves.
                ViewUtils.putValue(originalState, "marginLeft", IdValidator.pxToDp(view.getContext(), updatedLayoutParams.leftMargin));
                layoutParamsChanged = true;
                updatedLayoutParams.leftMargin = IdValidator.dpToPx(view.getContext(), arguments.getInt("marginLeft"));
            }

            if (arguments.has("marginRight")) {
                ViewUtils.putValue(originalState, "marginRight", IdValidator.pxToDp(view.getContext(), updatedLayoutParams.rightMargin));
                layoutParamsChanged = true;
                updatedLayoutParams.rightMargin = IdValidator.dpToPx(view.getContext(), arguments.getInt("marginRight"));
            }

            if (arguments.has("marginTop")) {
                ViewUtils.putValue(originalState, "marginTop", IdValidator.pxToDp(view.getContext(), updatedLayoutParams.topMargin));
                layoutParamsChanged = true;
                updatedLayoutParams.topMargin = IdValidator.dpToPx(view.getContext(), arguments.getInt("marginTop"));
            }

            if (arguments.has("marginBottom")) {
                ViewUtils.putValue(originalState, "marginBottom", IdValidator.pxToDp(view.getContext(), updatedLayoutParams.bottomMargin));
                layoutParamsChanged = true;
                updatedLayoutParams.bottomMargin = IdValidator.dpToPx(view.getContext(), arguments.getInt("marginBottom"));
            }
        } catch (ClassCastException e) {
        }

        // Each side starts from the argument when one is given, otherwise from the view's current
        // padding, because setPadding always sets all four sides at once.
        int updatedPaddingLeft, updatedPaddingRight, updatedPaddingTop, updatedPaddingBottom;

        if (arguments.has("paddingLeft")) {
            paddingChanged = true;
            updatedPaddingLeft = IdValidator.dpToPx(view.getContext(), arguments.getInt("paddingLeft"));
        } else {
            updatedPaddingLeft = view.getPaddingLeft();
        }

        if (arguments.has("paddingRight")) {
            paddingChanged = true;
            updatedPaddingRight = IdValidator.dpToPx(view.getContext(), arguments.getInt("paddingRight"));
        } else {
            updatedPaddingRight = view.getPaddingRight();
        }

        if (arguments.has("paddingTop")) {
            paddingChanged = true;
            updatedPaddingTop = IdValidator.dpToPx(view.getContext(), arguments.getInt("paddingTop"));
        } else {
            updatedPaddingTop = view.getPaddingTop();
        }

        if (arguments.has("paddingBottom")) {
            paddingChanged = true;
            updatedPaddingBottom = IdValidator.dpToPx(view.getContext(), arguments.getInt("paddingBottom"));
        } else {
            updatedPaddingBottom = view.getPaddingBottom();
        }

        // All four current paddings are saved, even sides with no argument, and they are read
        // before setPadding overwrites them. Example: arguments {"paddingLeft": 8} on a view with
        // 4 px on every side saves four pxToDp(4) values, then calls setPadding(dpToPx(8), 4, 4,
        // 4).
        if (paddingChanged) {
            ViewUtils.putValue(originalState, "paddingLeft", IdValidator.pxToDp(view.getContext(), view.getPaddingLeft()));
            ViewUtils.putValue(originalState, "paddingRight", IdValidator.pxToDp(view.getContext(), view.getPaddingRight()));
            ViewUtils.putValue(originalState, "paddingBottom", IdValidator.pxToDp(view.getContext(), view.getPaddingBottom()));
            ViewUtils.putValue(originalState, "paddingTop", IdValidator.pxToDp(view.getContext(), view.getPaddingTop()));
            // setPadding takes left, top, right, bottom, which differs from the order of the
            // variable declarations.
            view.setPadding(updatedPaddingLeft, updatedPaddingTop, updatedPaddingRight, updatedPaddingBottom);
        }

        // The params object was changed in place. Passing it back through setLayoutParams is what
        // makes the view request a new layout.
        if (layoutParamsChanged) {
            view.setLayoutParams(updatedLayoutParams);
        }
    }

    /**
     * Restores only fields whose names are keys in arguments.reset and that also have a value in
     * the tag; the values inside reset are ignored. Example: reset {"width": 0, "paddingTop": 0}
     * with a tag holding only width restores width and leaves padding untouched.
     */
    public static void resetAttributes(View view, EvdezoJsonObject arguments) {


        if (arguments.has("reset")) {
            EvdezoJsonObject reset = arguments.getJsonObject("reset");
            // Values to restore, kept on the view under this tag key
            EvdezoJsonObject tag = (EvdezoJsonObject) view.getTag(1073741864);
            if (tag != null && reset != null) {

                boolean layoutParamsChanged = false;
                boolean paddingChanged = false;
                ViewGroup.MarginLayoutParams updatedLayoutParams = null;

                try {
                    // As in applyAttributes, non-margin layout params make the cast throw, which
                    // skips size and margins but still lets padding be restored.
                    updatedLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

                    if (reset.has("height") && tag.has("height")) {
                        layoutParamsChanged = true;
                        // Tag numbers pass through dpToPx, so they are read in the units that
                        // pxToDp produces.
                        updatedLayoutParams.height = IdValidator.dpToPx(view.getContext(), tag.getInt("height"));
                    }

                    if (reset.has("width") && tag.has("width")) {
                        layoutParamsChanged = true;
                        updatedLayoutParams.width = IdValidator.dpToPx(view.getContext(), tag.getInt("width"));
                    }

                    if (reset.has("marginLeft") && tag.has("marginLeft")) {
                        layoutParamsChanged = true;
                        updatedLayoutParams.leftMargin = IdValidator.dpToPx(view.getContext(), tag.getInt("marginLeft"));
                    }

                    if (reset.has("marginRight") && tag.has("marginRight")) {
                        layoutParamsChanged = true;
                        updatedLayoutParams.rightMargin = IdValidator.dpToPx(view.getContext(), tag.getInt("marginRight"));
                    }

                    if (reset.has("marginTop") && tag.has("marginTop")) {
                        layoutParamsChanged = true;
                        updatedLayoutParams.topMargin = IdValidator.dpToPx(view.getContext(), tag.getInt("marginTop"));
                    }

                    if (reset.has("marginBottom") && tag.has("marginBottom")) {
                        layoutParamsChanged = true;
                        updatedLayoutParams.bottomMargin = IdValidator.dpToPx(view.getContext(), tag.getInt("marginBottom"));
                    }

                } catch (ClassCastException e) {
                }

                // Sides not being restored keep their current padding, so setPadding changes only
                // the chosen ones.
                int updatedPaddingLeft, updatedPaddingRight, updatedPaddingTop, updatedPaddingBottom;

                if (reset.has("paddingLeft") && tag.has("paddingLeft")) {
                    paddingChanged = true;
                    updatedPaddingLeft = IdValidator.dpToPx(view.getContext(), tag.getInt("paddingLeft"));
                } else {
                    updatedPaddingLeft = view.getPaddingLeft();
                }

                if (reset.has("paddingRight") && tag.has("paddingRight")) {
                    paddingChanged = true;
                    updatedPaddingRight = IdValidator.dpToPx(view.getContext(), tag.getInt("paddingRight"));
                } else {
                    updatedPaddingRight = view.getPaddingRight();
                }

                if (reset.has("paddingTop") && tag.has("paddingTop")) {
                    paddingChanged = true;
                    updatedPaddingTop = IdValidator.dpToPx(view.getContext(), tag.getInt("paddingTop"));
                } else {
                    updatedPaddingTop = view.getPaddingTop();
                }

                if (reset.has("paddingBottom") && tag.has("paddingBottom")) {
                    paddingChanged = true;
                    updatedPaddingBottom = IdValidator.dpToPx(view.getContext(), tag.getInt("paddingBottom"));
                } else {
                    updatedPaddingBottom = view.getPaddingBottom();
                }


                // Nothing is written back to the tag, so the stored values remain for a later
                // reset.
                if (paddingChanged) {
                    view.setPadding(updatedPaddingLeft, updatedPaddingTop, updatedPaddingRight, updatedPaddingBottom);
                }

                if (layoutParamsChanged) {
                    view.setLayoutParams(updatedLayoutParams);
                }
            }
        }
    }

}
