/*
 * Captures and reapplies the max and progress of ProgressBar views, skipping any RatingBar
 * instance in capture, apply and reset alike. The base inspector's Object hooks cast and forward
 * to typed overloads. track and untrack keep a per-instance holder map, and restoreState records
 * prior values into previous before setting new ones. resetState reads its baselines from a JSON
 * object tagged on the view.
 */
package io.evdezo.visualizer.inspector.view;

import android.widget.ProgressBar;
import android.widget.RatingBar;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.util.AdapterFactory;
import io.evdezo.visualizer.inspector.element.ViewInspector;
import io.evdezo.visualizer.inspector.attribute.ViewUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class ProgressBarInspector extends ViewInspector {

    /**
     * Identity-keyed so distinct bar instances never share an entry; each put and remove is
     * synchronized on the map.
     */
    private final Map<ProgressBar, ProgressBarRef> holders;

    public ProgressBarInspector() {
        holders = Collections.synchronizedMap(new IdentityHashMap<ProgressBar, ProgressBarRef>());
    }

    @Override
    protected String getViewClassName() {
        return ProgressBar.class.getName();
    }

    @Override
    protected void track(Object node) {
        track((ProgressBar) node);
    }

    @Override
    protected void captureState(Object target, EvdezoJsonObject screenState) {
        saveState((ProgressBar) target, screenState);
    }

    @Override
    protected void applyState(Object node, EvdezoJsonObject properties, EvdezoJsonObject previous, String mutation) {
        restoreState((ProgressBar) node, properties, previous, mutation);
    }

    @Override
    protected void untrack(Object node) {
        untrack((ProgressBar) node);
    }

    @Override
    protected void resetState(Object target, EvdezoJsonObject screenState) {
        resetState((ProgressBar) target, screenState);
    }

    protected void track(ProgressBar bar) {
        ProgressBarRef ref = new ProgressBarRef();
        ref.bind(bar);

        holders.put(bar, ref);
    }

    /**
     * Precondition: the bar was tracked before; an untracked bar makes remove return null and
     * clear throw NullPointerException.
     */
    protected void untrack(ProgressBar bar) {
        ProgressBarRef ref = holders.remove(bar);
        ref.clear();
    }

    /**
     * For a RatingBar nothing is written, so properties is left exactly as passed in.
     */
    protected void saveState(ProgressBar view, EvdezoJsonObject properties) {
        if (!(view instanceof RatingBar)) {
            ViewUtils.putValue(properties, "max", view.getMax());
            ViewUtils.putValue(properties, "progress", view.getProgress());
        }
    }

    /**
     * max is set before progress because ProgressBar clamps progress to its current max. E.g.
     * going from max 100 to max 200 with progress 150, setting progress first would store 100.
     */
    protected void restoreState(ProgressBar view, EvdezoJsonObject properties, EvdezoJsonObject previous, String mutation) {
        if (properties != null && !(view instanceof RatingBar)) {
            if (properties.has("max")) {
                ViewUtils.putValue(previous, "max", view.getMax());
                view.setMax(properties.getInt("max"));
            }
            if (properties.has("progress")) {
                ViewUtils.putValue(previous, "progress", view.getProgress());
                view.setProgress(properties.getInt("progress"));
            }
        }
    }

    /**
     * Restores only keys named in the reset object that are also present in the tag; the reset
     * object's own values are ignored, and a null screenState, reset object or tag, or a
     * RatingBar, leaves the view untouched.
     */
    protected void resetState(ProgressBar view, EvdezoJsonObject screenState) {
        if (screenState == null) return;
        if (screenState.has("reset")) {
            EvdezoJsonObject initialState = screenState.getJsonObject("reset");
            EvdezoJsonObject tag = (EvdezoJsonObject) view.getTag(1073741864);
            if (tag != null && initialState != null && !(view instanceof RatingBar)) {
                if (initialState.has("max")) {
                    if (tag.has("max")) {
                        view.setMax(tag.getInt("max"));
                    }
                }
                if (initialState.has("progress")) {
                    if (tag.has("progress")) {
                        view.setProgress(tag.getInt("progress"));
                    }
                }
            }
        }
    }

    private class ProgressBarRef {
        private ProgressBar bar;

        public void clear() {
            if (bar != null) {
                bar = null;
            }
        }

        public void bind(ProgressBar bar) {
            this.bar = AdapterFactory.checkNotNull(bar);
        }
    }
}
