/*
 * Mirrors a NumberPicker's range and current value into JSON property objects and writes them back
 * onto the view. The base inspector's Object-typed hooks each cast to NumberPicker and forward to
 * a typed overload. track and untrack maintain the holders map, and saveState reads maxValue,
 * minValue and value. restoreState applies incoming values and records the old ones in previous,
 * while resetState restores baselines kept in a JSON object tagged on the view. untrack expects an
 * earlier track call for the same picker.
 */
package io.evdezo.visualizer.inspector.view;

import android.widget.NumberPicker;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.util.AdapterFactory;
import io.evdezo.visualizer.inspector.element.ViewInspector;
import io.evdezo.visualizer.inspector.attribute.ViewUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class NumberPickerInspector extends ViewInspector {

    /**
     * Keyed by reference identity rather than equals, so each picker instance gets its own entry;
     * the synchronized wrapper locks the map for every put and remove.
     */
    private final Map<NumberPicker, PickerRef> holders;

    public NumberPickerInspector() {
        holders = Collections.synchronizedMap(new IdentityHashMap<NumberPicker, PickerRef>());
    }

    @Override
    protected String getViewClassName() {
        return NumberPicker.class.getName();
    }

    @Override
    protected void track(Object view) {
        track((NumberPicker) view);
    }

    @Override
    protected void captureState(Object attachedRoot, EvdezoJsonObject properties) {
        saveState((NumberPicker) attachedRoot, properties);
    }

    @Override
    protected void applyState(Object node, EvdezoJsonObject properties, EvdezoJsonObject previous, String mutation) {
        restoreState((NumberPicker) node, properties, previous, mutation);
    }

    @Override
    protected void untrack(Object view) {
        untrack((NumberPicker) view);
    }

    @Override
    protected void resetState(Object target, EvdezoJsonObject screenState) {
        resetState((NumberPicker) target, screenState);
    }

    protected void track(NumberPicker picker) {
        PickerRef ref = new PickerRef();
        ref.bind(picker);

        holders.put(picker, ref);
    }

    /**
     * Precondition: the picker was passed to track earlier; otherwise remove returns null and the
     * clear call throws NullPointerException.
     */
    protected void untrack(NumberPicker picker) {
        PickerRef ref = holders.remove(picker);
        ref.clear();
    }

    protected void saveState(NumberPicker picker, EvdezoJsonObject properties) {
        ViewUtils.putValue(properties, "maxValue", picker.getMaxValue());
        ViewUtils.putValue(properties, "minValue", picker.getMinValue());
        ViewUtils.putValue(properties, "value", picker.getValue());
    }

    /**
     * Each key present in properties is first copied from the picker's current state into previous
     * and then applied, so previous ends up holding the old values of exactly the keys that
     * changed. Both bounds are set before value, so value is applied against the new range; e.g.
     * moving from 0..10 to min 5, max 20, value 15 would otherwise apply 15 while max is still 10.
     */
    protected void restoreState(NumberPicker picker, EvdezoJsonObject properties, EvdezoJsonObject previous, String mutation) {
        if (properties != null) {
            if (properties.has("maxValue")) {
                ViewUtils.putValue(previous, "maxValue", picker.getMaxValue());
                picker.setMaxValue(properties.getInt("maxValue"));
            }
            if (properties.has("minValue")) {
                ViewUtils.putValue(previous, "minValue", picker.getMinValue());
                picker.setMinValue(properties.getInt("minValue"));
            }
            if (properties.has("value")) {
                ViewUtils.putValue(previous, "value", picker.getValue());
                picker.setValue(properties.getInt("value"));
            }
        }
    }

    /**
     * Only key presence in the reset object matters; its values are never read, and each listed
     * key is restored from the JSON object stored as the view's tag. E.g. reset {"value":0} with
     * tag {"maxValue":9,"value":4} calls only setValue(4). Nothing happens when screenState, the
     * reset object or the tag is null, or when the tag lacks a listed key.
     */
    protected void resetState(NumberPicker picker, EvdezoJsonObject screenState) {
        if (screenState == null) return;
        if (screenState.has("reset")) {
            EvdezoJsonObject initialState = screenState.getJsonObject("reset");
            // The tag is cast directly, so any non-null object of another type under this key
            // throws ClassCastException.
            EvdezoJsonObject tag = (EvdezoJsonObject) picker.getTag(1073741864);
            if (tag != null && initialState != null) {
                if (initialState.has("maxValue")) {
                    if (tag.has("maxValue")) {
                        picker.setMaxValue(tag.getInt("maxValue"));
                    }
                }
                if (initialState.has("minValue")) {
                    if (tag.has("minValue")) {
                        picker.setMinValue(tag.getInt("minValue"));
                    }
                }
                if (initialState.has("value")) {
                    if (tag.has("value")) {
                        picker.setValue(tag.getInt("value"));
                    }
                }
            }
        }
    }

    /**
     * Holds the tracked picker between track and untrack; clear drops the reference.
     */
    private class PickerRef {
        private NumberPicker picker;

        public void clear() {
            if (picker != null) {
                picker = null;
            }
        }

        public void bind(NumberPicker picker) {
            this.picker = AdapterFactory.checkNotNull(picker);
        }
    }
}
