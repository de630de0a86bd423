/*
 * Lets the inspector drive a LinearLayout's orientation and weight sum, but only for views whose
 * class is exactly LinearLayout; subclasses pass through all three state methods untouched.
 * Orientation travels as the text VERTICAL or HORIZONTAL, converted by toOrientationString and
 * toOrientation. applyState saves each current value into oldState before setting the new one,
 * resetState restores keys present in both the reset object and the object kept in the view tag,
 * and captureState records both values. Object-typed overrides cast and delegate, and holders
 * keeps one ref per tracked instance.
 */
package io.evdezo.visualizer.inspector.view;

import android.widget.LinearLayout;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.util.AdapterFactory;
import io.evdezo.visualizer.inspector.element.ViewInspector;
import io.evdezo.visualizer.inspector.attribute.ViewUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class LinearLayoutInspector extends ViewInspector {

    /**
     * Keyed by identity, one entry per view instance; each single put or remove is synchronized.
     */
    private final Map<LinearLayout , LinearLayoutRef>
            holders
            = Collections.synchronizedMap(new IdentityHashMap<LinearLayout, LinearLayoutRef>());

    private class LinearLayoutRef {

        private LinearLayout view;

        public void clear() {
            if (view != null) {
                view = null;
            }
        }

        public  void bind(final LinearLayout view) {
            this.view = AdapterFactory.checkNotNull(view);
        }
    }

    protected void applyState(LinearLayout view, EvdezoJsonObject state, EvdezoJsonObject oldState, String cssName) {
        if (state != null) {
            // An exact class comparison rather than instanceof, so a LinearLayout subclass is
            // skipped even though the cast in the Object overload accepted it.
            if (view.getClass() == LinearLayout.class) {
                if (state.has("orientation")) {
                    ViewUtils.putValue(oldState, "orientation", toOrientationString(view.getOrientation()));
                    view.setOrientation(toOrientation(state.getString("orientation")));
                }
                if (state.has("weightSum")) {
                    // The weight sum is stored as read here, negative values included, while
                    // captureState writes a negative value as 0.
                    ViewUtils.putValue(oldState, "weightSum", view.getWeightSum());
                    // The JSON number is read as a double and narrowed to float for setWeightSum.
                    view.setWeightSum((float) state.getDouble("weightSum"));
                }
            }
        }
    }

    @Override
    protected void applyState(Object view, EvdezoJsonObject state, EvdezoJsonObject oldState, String cssName) {
        applyState((LinearLayout) view, state, oldState, cssName);
    }

    protected void resetState(LinearLayout view, EvdezoJsonObject state) {
        if (state != null) {
            if (state.has("reset")) {
                if (view.getClass() == LinearLayout.class) {
                    EvdezoJsonObject resetCss = state.getJsonObject("reset");
                    EvdezoJsonObject css = (EvdezoJsonObject) view.getTag(1073741864);

                    if (css != null && resetCss != null) {
                        if (resetCss.has("orientation") && css.has("orientation")) {
                            view.setOrientation(toOrientation(css.getString("orientation")));
                        }
                        if (resetCss.has("weightSum") && css.has("weightSum")) {
                            view.setWeightSum((float) css.getDouble("weightSum"));
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void resetState(Object view, EvdezoJsonObject state) {
        resetState((LinearLayout) view, state);
    }

    protected void captureState(LinearLayout view, EvdezoJsonObject state) {
        if (view.getClass() == LinearLayout.class) {
            float weightSum = view.getWeightSum();
            // A negative weight sum is recorded as 0, e.g. -1.0 becomes 0.
            ViewUtils.putValue(state,"weightSum" , weightSum < 0 ? 0 : weightSum);

            int orientation = view.getOrientation();
            ViewUtils.putValue(state , "orientation" , toOrientationString(orientation));
        }
    }

    @Override
    protected void captureState(Object view, EvdezoJsonObject state) {
        captureState((LinearLayout) view, state);
    }

    @Override
    protected String getViewClassName() {
        return LinearLayout.class.getName();
    }

    private String toOrientationString(int orientation) {
            switch (orientation) {
                case LinearLayout.VERTICAL:
                    return "VERTICAL";
                case LinearLayout.HORIZONTAL:
                    return "HORIZONTAL";
                // Any other int becomes the empty string, which toOrientation later maps back to
                // VERTICAL.
                default:
                    return "";
            }
    }

    private int toOrientation(String orientationStr) {
        // Unknown strings, the empty string included, fall back to VERTICAL; a null string would
        // make the switch throw NullPointerException.
        switch (orientationStr) {
            case "VERTICAL": {
                return LinearLayout.VERTICAL;
            }
            case "HORIZONTAL" : {
                return LinearLayout.HORIZONTAL;
            }
            default: {
                return LinearLayout.VERTICAL;
            }
        }
    }

    protected void track(LinearLayout view) {
        LinearLayoutRef linearLayoutRef = new LinearLayoutRef();
        linearLayoutRef.bind(view);

        holders.put(view , linearLayoutRef);
    }

    @Override
    protected void track(Object view) {
        track((LinearLayout) view);
    }

    protected void untrack(LinearLayout view) {
        // Relies on an earlier track call for this exact instance to find a ref to clear.
        LinearLayoutRef linearLayoutRef = holders.remove(view);

        linearLayoutRef.clear();
    }

    @Override
    protected void untrack(Object view) {
        untrack((LinearLayout) view);
    }

}
