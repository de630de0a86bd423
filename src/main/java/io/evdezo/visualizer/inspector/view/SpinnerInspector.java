/*
 * Captures and reapplies a Spinner's enabled flag and selected position, and marks every Spinner
 * as inspectable. Object hooks from the base inspector cast to Spinner and forward to typed
 * overloads. track and untrack maintain an identity-keyed holder map. restoreState records the old
 * values into previous before applying new ones, and resetState restores baselines from a JSON
 * object stored as the view's tag.
 */
package io.evdezo.visualizer.inspector.view;

import android.widget.Spinner;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.util.AdapterFactory;
import io.evdezo.visualizer.inspector.element.ViewInspector;
import io.evdezo.visualizer.inspector.attribute.ViewUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class SpinnerInspector extends ViewInspector {
    /**
     * Identity-keyed holder map; each put and remove is synchronized on the map.
     */
    private final Map<Spinner, SpinnerRef> holders;

    public SpinnerInspector() {
        holders = Collections.synchronizedMap(new IdentityHashMap<Spinner, SpinnerRef>());
    }

    @Override
    protected String getViewClassName() {
        return Spinner.class.getName();
    }

    @Override
    protected void track(Object view) {
        track((Spinner) view);
    }

    @Override
    protected void captureState(Object target, EvdezoJsonObject screenState) {
        saveState((Spinner) target, screenState);
    }

    @Override
    protected void applyState(Object node, EvdezoJsonObject properties, EvdezoJsonObject previous, String mutation) {
        restoreState((Spinner) node, properties, previous, mutation);
    }

    @Override
    protected void untrack(Object view) {
        untrack((Spinner) view);
    }

    @Override
    protected void resetState(Object target, EvdezoJsonObject screenState) {
        resetState((Spinner) target, screenState);
    }

    protected void track(Spinner view) {
        SpinnerRef spinnerRef = new SpinnerRef();
        spinnerRef.bind(view);

        holders.put(view, spinnerRef);
    }

    /**
     * Precondition: the spinner was tracked first; otherwise remove returns null and clear throws
     * NullPointerException.
     */
    protected void untrack(Spinner view) {
        SpinnerRef spinnerRef = holders.remove(view);
        spinnerRef.clear();
    }

    /**
     * selection is the adapter position from getSelectedItemPosition, which is
     * AdapterView.INVALID_POSITION (-1) when nothing is selected, so -1 can be recorded.
     */
    protected void saveState(Spinner view, EvdezoJsonObject properties) {
        ViewUtils.putValue(properties, "enabled", view.isEnabled());
        ViewUtils.putValue(properties, "selection", view.getSelectedItemPosition());
    }

    /**
     * enabled and selection are applied independently, each only when its key is present, and each
     * old value goes into previous under the same key first.
     */
    protected void restoreState(Spinner view, EvdezoJsonObject properties, EvdezoJsonObject previous, String mutation) {
        if (properties != null) {
            if (properties.has("enabled")) {
                ViewUtils.putValue(previous, "enabled", view.isEnabled());
                view.setEnabled(properties.getBoolean("enabled"));
            }
            if (properties.has("selection")) {
                ViewUtils.putValue(previous, "selection", view.getSelectedItemPosition());
                view.setSelection(properties.getInt("selection"));
            }
        }
    }

    /**
     * A key is restored from the tag only when the reset object names it and the tag holds it;
     * values in the reset object are ignored.
     */
    protected void resetState(Spinner view, EvdezoJsonObject screenState) {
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
                if (initialState.has("selection")) {
                    if (tag.has("selection")) {
                        view.setSelection(tag.getInt("selection"));
                    }
                }
            }
        }
    }

    /**
     * Always true, so isInspectable accepts every Spinner; a non-Spinner reaching isInspectable
     * fails the cast with ClassCastException.
     */
    public boolean isSelectable(Spinner view) {
        return true;
    }

    @Override
    public boolean isInspectable(Object view) {
        return isSelectable((Spinner) view);
    }

    /**
     * Holds the tracked spinner until untrack clears it.
     */
    private final class SpinnerRef {
        private Spinner spinner;

        public void clear() {
            if (spinner != null) {
                spinner = null;
            }
        }

        public void bind(Spinner spinner) {
            this.spinner = AdapterFactory.checkNotNull(spinner);
        }
    }
}
