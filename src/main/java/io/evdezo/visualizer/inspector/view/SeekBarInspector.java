/*
 * Captures and reapplies only the enabled flag of SeekBar views. The base inspector's Object hooks
 * cast to SeekBar and forward to typed overloads. track and untrack keep an identity-keyed holder
 * map. restoreState saves the current flag into previous before applying the new one, and
 * resetState restores it from a JSON object tagged on the view.
 */
package io.evdezo.visualizer.inspector.view;

import android.widget.SeekBar;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.util.AdapterFactory;
import io.evdezo.visualizer.inspector.element.ViewInspector;
import io.evdezo.visualizer.inspector.attribute.ViewUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class SeekBarInspector extends ViewInspector {
    /**
     * Reference-identity keys so each SeekBar instance has its own entry; the synchronized wrapper
     * locks every put and remove.
     */
    private final Map<SeekBar, SeekBarRef> holders;

    public SeekBarInspector() {
        holders = Collections.synchronizedMap(new IdentityHashMap<SeekBar, SeekBarRef>());
    }

    @Override
    protected String getViewClassName() {
        return SeekBar.class.getName();
    }

    @Override
    protected void track(Object view) {
        track((SeekBar) view);
    }

    @Override
    protected void captureState(Object target, EvdezoJsonObject screenState) {
        saveState((SeekBar) target, screenState);
    }

    @Override
    protected void applyState(Object node, EvdezoJsonObject properties, EvdezoJsonObject previous, String mutation) {
        restoreState((SeekBar) node, properties, previous, mutation);
    }

    @Override
    protected void untrack(Object view) {
        untrack((SeekBar) view);
    }

    @Override
    protected void resetState(Object target, EvdezoJsonObject screenState) {
        resetState((SeekBar) target, screenState);
    }


    protected void track(SeekBar view) {
        SeekBarRef seekBarRef = new SeekBarRef();
        seekBarRef.bind(view);

        holders.put(view, seekBarRef);
    }

    /**
     * Precondition: the view went through track first; otherwise the removed holder is null and
     * clear throws NullPointerException.
     */
    protected void untrack(SeekBar view) {
        SeekBarRef seekBarRef = holders.remove(view);
        seekBarRef.clear();
    }

    protected void saveState(SeekBar view, EvdezoJsonObject properties) {
        ViewUtils.putValue(properties, "enabled", view.isEnabled());
    }

    /**
     * Skips entirely when properties is null or has no enabled key, so previous is then left
     * unchanged.
     */
    protected void restoreState(SeekBar view, EvdezoJsonObject properties, EvdezoJsonObject previous, String mutation) {
        if (properties != null && properties.has("enabled")) {
            ViewUtils.putValue(previous, "enabled", view.isEnabled());
            view.setEnabled(properties.getBoolean("enabled"));
        }
    }

    /**
     * enabled is restored from the tag only when the reset object names it and the tag contains
     * it; the reset object's value is never used.
     */
    protected void resetState(SeekBar view, EvdezoJsonObject screenState) {
        if (screenState == null) return;
        if (screenState.has("reset")) {
            EvdezoJsonObject initialState = screenState.getJsonObject("reset");
            EvdezoJsonObject tag = (EvdezoJsonObject) view.getTag(1073741864);
            if (tag != null && initialState != null) {
                if (initialState.has("enabled")) {
                    if (tag.has("enabled")) {
                        view.setEnabled(tag.getBoolean("enabled"));
                    }
                }
            }
        }
    }

    /**
     * Holds the tracked SeekBar until untrack clears it.
     */
    private final class SeekBarRef {
        private SeekBar bar;

        public void clear() {
            if (bar != null) {
                bar = null;
            }
        }

        public void bind(SeekBar bar) {
            this.bar = AdapterFactory.checkNotNull(bar);
        }
    }
}
