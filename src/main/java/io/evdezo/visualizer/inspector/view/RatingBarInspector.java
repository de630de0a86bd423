/*
 * Captures and reapplies a RatingBar's enabled flag, star count, rating and step size as JSON
 * properties. Object-typed hooks from the base inspector cast to RatingBar and forward to typed
 * overloads. restoreState saves each current value into previous before overwriting it, and
 * resetState restores baselines from a JSON object stored as the view's tag. Tracking keeps a
 * per-instance holder map, and untrack requires a matching earlier track.
 */
package io.evdezo.visualizer.inspector.view;

import android.widget.RatingBar;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.util.AdapterFactory;
import io.evdezo.visualizer.inspector.element.ViewInspector;
import io.evdezo.visualizer.inspector.attribute.ViewUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class RatingBarInspector extends ViewInspector {
    /**
     * Identity-keyed, synchronized map of tracked bars to their holders.
     */
    private final Map<RatingBar, RatingBarRef> holders;

    public RatingBarInspector() {
        holders = Collections.synchronizedMap(new IdentityHashMap<RatingBar, RatingBarRef>());
    }

    @Override
    protected String getViewClassName() {
        return RatingBar.class.getName();
    }

    @Override
    protected void track(Object attachedRoot) {
        track((RatingBar) attachedRoot);
    }

    @Override
    protected void captureState(Object attachedRoot, EvdezoJsonObject properties) {
        saveState((RatingBar) attachedRoot, properties);
    }

    @Override
    protected void applyState(Object node, EvdezoJsonObject properties, EvdezoJsonObject previous, String mutation) {
        restoreState((RatingBar) node, properties, previous, mutation);
    }

    @Override
    protected void untrack(Object view) {
        untrack((RatingBar) view);
    }

    @Override
    protected void resetState(Object target, EvdezoJsonObject screenState) {
        resetState((RatingBar) target, screenState);
    }

    protected void track(RatingBar view) {
        RatingBarRef barRef = new RatingBarRef();
        barRef.bind(view);

        holders.put(view, barRef);
    }

    /**
     * Precondition: the view was tracked; otherwise remove yields null and clear throws
     * NullPointerException.
     */
    protected void untrack(RatingBar view) {
        RatingBarRef barRef = holders.remove(view);
        barRef.clear();
    }

    /**
     * rating and stepSize are floats stored as JSON numbers, which is why restore and reset read
     * them back with getDouble and narrow to float.
     */
    protected void saveState(RatingBar view, EvdezoJsonObject properties) {
        ViewUtils.putValue(properties, "enabled", view.isEnabled());
        ViewUtils.putValue(properties, "numStars", view.getNumStars());
        ViewUtils.putValue(properties, "rating", view.getRating());
        ViewUtils.putValue(properties, "stepSize", view.getStepSize());
    }

    /**
     * numStars and stepSize are applied before rating because RatingBar stores a rating as
     * progress derived from the current star count and step. E.g. changing numStars from 5 to 10
     * with rating 8: applied first, 8 would be capped at 5. enabled is independent of the others.
     */
    protected void restoreState(RatingBar view, EvdezoJsonObject properties, EvdezoJsonObject previous, String mutation) {
        if (properties != null) {
            if (properties.has("enabled")) {
                ViewUtils.putValue(previous, "enabled", view.isEnabled());
                view.setEnabled(properties.getBoolean("enabled"));
            }
            if (properties.has("numStars")) {
                ViewUtils.putValue(previous, "numStars", view.getNumStars());
                view.setNumStars(properties.getInt("numStars"));
            }
            if (properties.has("stepSize")) {
                ViewUtils.putValue(previous, "stepSize", view.getStepSize());
                view.setStepSize((float) properties.getDouble("stepSize"));
            }
            if (properties.has("rating")) {
                ViewUtils.putValue(previous, "rating", view.getRating());
                view.setRating((float) properties.getDouble("rating"));
            }
        }
    }

    /**
     * Restores a key from the tag only when the reset object names it and the tag holds it; values
     * inside the reset object are not read. The same star and step before rating order as
     * restoreState is kept.
     */
    protected void resetState(RatingBar view, EvdezoJsonObject screenState) {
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
                if (initialState.has("numStars")) {
                    if (tag.has("numStars")) {
                        view.setNumStars(tag.getInt("numStars"));
                    }
                }
                if (initialState.has("stepSize")) {
                    if (tag.has("stepSize")) {
                        view.setStepSize((float) tag.getDouble("stepSize"));
                    }
                }
                if (initialState.has("rating")) {
                    if (tag.has("rating")) {
                        view.setRating((float) tag.getDouble("rating"));
                    }
                }
            }
        }
    }

    /**
     * Holds the tracked bar until untrack clears it.
     */
    private final class RatingBarRef {
        private RatingBar bar;

        public void clear() {
            if (bar != null) {
                bar = null;
            }
        }

        public void bind(RatingBar bar) {
            this.bar = AdapterFactory.checkNotNull(bar);
        }
    }
}
