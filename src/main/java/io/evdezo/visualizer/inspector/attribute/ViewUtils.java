/*
 * Converts between Android visibility and gravity constants and their upper-case names, resolves a
 * view's id name, and writes values into an EvdezoJsonObject while swallowing JSON errors. The
 * gravity converters compare whole values against fifteen single constants, so a gravity turned
 * into a name and parsed back keeps its meaning only when it is one of those fifteen.
 */
package io.evdezo.visualizer.inspector.attribute;

import android.view.Gravity;
import android.view.View;

import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.common.util.ViewIdResolver;

public class ViewUtils {
    /**
     * Matches case-insensitively, so "gone" and "GONE" both give View.GONE; null or any other text
     * falls back to View.VISIBLE instead of signalling an error.
     */
    public static int parseVisibility(String visibility) {

        if (visibility != null) {
            if (visibility.equalsIgnoreCase("VISIBLE")) {
                return View.VISIBLE;
            } else if (visibility.equalsIgnoreCase("INVISIBLE")) {
                return View.INVISIBLE;
            } else if (visibility.equalsIgnoreCase("GONE")) {
                return View.GONE;
            }
        }
        return View.VISIBLE;
    }

    /**
     * Compares whole values, not bits: a combined value such as TOP|START matches no case and,
     * like any other unlisted value, comes back as "NO_GRAVITY".
     */
    public static String gravityToString(int gravity) {
        switch (gravity) {
            case Gravity.NO_GRAVITY: {
                return "NO_GRAVITY";
            }
            case Gravity.CENTER: {
                return "CENTER";
            }
            case Gravity.CENTER_HORIZONTAL: {
                return "CENTER_HORIZONTAL";
            }
            case Gravity.CENTER_VERTICAL: {
                return "CENTER_VERTICAL";
            }
            case Gravity.TOP: {
                return "TOP";
            }
            case Gravity.BOTTOM: {
                return "BOTTOM";
            }
            case Gravity.RIGHT: {
                return "RIGHT";
            }
            case Gravity.START: {
                return "START";
            }
            case Gravity.LEFT: {
                return "LEFT";
            }
            case Gravity.END: {
                return "END";
            }
            case Gravity.FILL: {
                return "FILL";
            }
            case Gravity.FILL_HORIZONTAL: {
                return "FILL_HORIZONTAL";
            }
            case Gravity.FILL_VERTICAL: {
                return "FILL_VERTICAL";
            }
            case Gravity.CLIP_HORIZONTAL: {
                return "CLIP_HORIZONTAL";
            }
            case Gravity.CLIP_VERTICAL: {
                return "CLIP_VERTICAL";
            }
        }
        return "NO_GRAVITY";
    }

    /**
     * Returns null for a view without an id; otherwise the name comes from ViewIdResolver using
     * the view's own resources.
     */
    public static String getViewName(View view) {
        int id = view.getId();
        if (id != View.NO_ID) {
            return ViewIdResolver.getIdName(view, view.getResources(), id);
        }
        return null;
    }

    /**
     * A null jsonObject makes this a no-op, which lets callers pass an optional prevValues object;
     * a JsonException from put is dropped, so the key may be missing afterwards with no sign of
     * it.
     */
    public static void putValue(EvdezoJsonObject jsonObject, String key, Object value) {
        if (jsonObject != null) {
            try {
                jsonObject.put(key, value);
            } catch (JsonException e) {
            }
        }
    }

    /**
     * Returns null for any value other than the three View visibility constants.
     */
    public static String visibilityToString(int visibility) {
        switch (visibility) {
            case View.VISIBLE: {
                return "VISIBLE";
            }
            case View.INVISIBLE: {
                return "INVISIBLE";
            }
            case View.GONE: {
                return "GONE";
            }
        }
        return null;
    }

    /**
     * Accepts exactly the words parseVisibility recognises, so a true result means parseVisibility
     * returns the matching constant rather than its VISIBLE fallback.
     */
    public static boolean isVisibility(String value) {
        return value != null && (value.equalsIgnoreCase("VISIBLE") || value.equalsIgnoreCase("INVISIBLE") || value.equalsIgnoreCase("GONE"));
    }

    /**
     * Reverses gravityToString for its fifteen names. The match is case-sensitive, so "top"
     * returns -1 like any unknown name. gravity must not be null, because a switch on a null
     * String throws NullPointerException.
     */
    public static int gravityFromString(String gravity) {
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
            case "CLIP_HORIZONTAL": {
                return Gravity.CLIP_HORIZONTAL;
            }
            case "CLIP_VERTICAL": {
                return Gravity.CLIP_VERTICAL;
            }
            default:
                return -1;
        }
    }
}
