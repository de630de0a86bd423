/*
 * Captures and reapplies a Switch's on and off labels and its show-text flag, gated by the
 * platform level where each accessor exists. The base inspector's Object hooks cast to Switch and
 * forward to typed overloads. track and untrack keep an identity-keyed holder map. restoreState
 * writes each prior value into previous before applying the new one, and resetState restores
 * values from a JSON object tagged on the view. The same SDK checks guard capture, apply and
 * reset, so on older platforms the affected keys are neither read nor written.
 */
package io.evdezo.visualizer.inspector.view;

import android.os.Build;
import android.widget.Switch;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.util.AdapterFactory;
import io.evdezo.visualizer.inspector.element.ViewInspector;
import io.evdezo.visualizer.inspector.attribute.ViewUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class SwitchInspector extends ViewInspector {
    /**
     * Reference-identity keys with synchronized access, one holder per tracked Switch.
     */
    private final Map<Switch, SwitchRef> holders;

    public SwitchInspector() {
        this.holders = Collections.synchronizedMap(new IdentityHashMap<Switch, SwitchRef>());
    }

    @Override
    protected String getViewClassName() {
        return Switch.class.getName();
    }

    @Override
    protected void track(Object view) {
        track((Switch) view);
    }

    @Override
    protected void captureState(Object target, EvdezoJsonObject screenState) {
        saveState((Switch) target, screenState);
    }

    @Override
    protected void applyState(Object node, EvdezoJsonObject properties, EvdezoJsonObject previous, String mutation) {
        restoreState((Switch) node, properties, previous, mutation);
    }

    @Override
    protected void untrack(Object view) {
        untrack((Switch) view);
    }

    @Override
    protected void resetState(Object target, EvdezoJsonObject screenState) {
        resetState((Switch) target, screenState);
    }

    protected void track(Switch toggle) {
        SwitchRef ref = new SwitchRef();
        ref.bind(toggle);

        holders.put(toggle, ref);
    }

    /**
     * Precondition: the toggle was tracked before; otherwise remove gives null and clear throws
     * NullPointerException.
     */
    protected void untrack(Switch toggle) {
        SwitchRef ref = holders.remove(toggle);
        ref.clear();
    }

    /**
     * Only non-empty labels and a true showText are recorded. E.g. a switch with textOn "ON", an
     * empty textOff and showText false yields only {"textOn":"ON"}. An absent key therefore means
     * empty or false, not unknown. getTextOn and getTextOff need ICE_CREAM_SANDWICH and
     * getShowText needs LOLLIPOP, hence the checks.
     */
    protected void saveState(Switch toggle, EvdezoJsonObject properties) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            CharSequence textOn = toggle.getTextOn();
            if (textOn != null && textOn.length() > 0) {
                ViewUtils.putValue(properties, "textOn", String.valueOf(textOn));
            }
            CharSequence textOff = toggle.getTextOff();
            if (textOff != null && textOff.length() > 0) {
                ViewUtils.putValue(properties, "textOff", String.valueOf(textOff));
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            boolean showText = toggle.getShowText();
            if (showText) {
                ViewUtils.putValue(properties, "showText", showText);
            }
        }
    }

    /**
     * A null current label is saved into previous as an empty string, so previous always holds a
     * String for textOn and textOff; the new label is read with getString and applied as given.
     */
    protected void restoreState(Switch toggle, EvdezoJsonObject properties, EvdezoJsonObject previous, String mutation) {
        if (properties != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if (properties.has("textOn")) {
                    ViewUtils.putValue(previous, "textOn", toggle.getTextOn() == null ? "" : String.valueOf(toggle.getTextOn()));
                    toggle.setTextOn(properties.getString("textOn"));
                }
                if (properties.has("textOff")) {
                    ViewUtils.putValue(previous, "textOff", toggle.getTextOff() == null ? "" : String.valueOf(toggle.getTextOff()));
                    toggle.setTextOff(properties.getString("textOff"));
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (properties.has("showText")) {
                    ViewUtils.putValue(previous, "showText", toggle.getShowText());
                    toggle.setShowText(properties.getBoolean("showText"));
                }
            }
        }
    }

    /**
     * Each key is restored only when the reset object names it, the tag holds it and the platform
     * level supports the setter; the reset object's values are never read. A null screenState,
     * reset object or tag leaves the switch unchanged.
     */
    protected void resetState(Switch toggle, EvdezoJsonObject screenState) {
        if (screenState == null) return;
        if (screenState.has("reset")) {
            EvdezoJsonObject initialState = screenState.getJsonObject("reset");
            EvdezoJsonObject tag = (EvdezoJsonObject) toggle.getTag(1073741864);
            if (tag != null && initialState != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    if (initialState.has("textOn")) {
                        if (tag.has("textOn")) {
                            toggle.setTextOn(tag.getString("textOn"));
                        }
                    }
                    if (initialState.has("textOff")) {
                        if (tag.has("textOff")) {
                            toggle.setTextOff(tag.getString("textOff"));
                        }
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (initialState.has("showText")) {
                        if (tag.has("showText")) {
                            toggle.setShowText(tag.getBoolean("showText"));
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the tracked switch until untrack clears it.
     */
    private class SwitchRef {
        private Switch toggle;

        public void clear() {
            if (toggle != null) {
                toggle = null;
            }
        }

        public void bind(Switch toggle) {
            this.toggle = AdapterFactory.checkNotNull(toggle);
        }
    }
}
