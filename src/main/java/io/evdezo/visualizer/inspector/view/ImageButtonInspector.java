/*
 * Lets the inspector drive an ImageButton's enabled flag. applyState sets it from a state object
 * after saving the previous value into oldState, resetState restores it from the object kept in
 * the view tag, and captureState records the current value. Each Object-typed override casts to
 * ImageButton and delegates, so other types throw ClassCastException. track and untrack keep one
 * ImageButtonRef per view instance in holders, and untrack relies on an earlier track of the same
 * instance.
 */
package io.evdezo.visualizer.inspector.view;

import android.widget.ImageButton;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.util.AdapterFactory;
import io.evdezo.visualizer.inspector.element.ViewInspector;
import io.evdezo.visualizer.inspector.attribute.ViewUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class ImageButtonInspector extends ViewInspector {

    /**
     * Keyed by identity, so each view instance has its own entry; the synchronized wrapper makes
     * each single put or remove atomic.
     */
    private final Map<ImageButton , ImageButtonRef>
            holders
            = Collections.synchronizedMap(new IdentityHashMap<ImageButton, ImageButtonRef>());

    private final class ImageButtonRef {
        private ImageButton view;

        public void clear() {
            if (view != null) {
                view = null;
            }
        }

        public void bind(final ImageButton view) {
            this.view = AdapterFactory.checkNotNull(view);
        }
    }

    protected void applyState(ImageButton view, EvdezoJsonObject state, EvdezoJsonObject oldState, String cssName) {
        if (state != null) {
            // The current value is saved before setEnabled runs, so oldState holds what the button
            // showed before this change, not the new value.
            if (state.has("enabled")) {
                ViewUtils.putValue(oldState , "enabled" , view.isEnabled());
                view.setEnabled(state.getBoolean("enabled"));
            }
        }
    }

    @Override
    protected void applyState(Object view, EvdezoJsonObject state, EvdezoJsonObject oldState, String cssName) {
        applyState((ImageButton) view, state, oldState, cssName);
    }

    protected void resetState(ImageButton view, EvdezoJsonObject state) {
        if (state != null) {
            if (state.has("reset")) {
                EvdezoJsonObject resetCss = state.getJsonObject("reset");
                // Restores only from the EvdezoJsonObject in the view tag. A missing tag or "reset"
                // object changes nothing.
                EvdezoJsonObject css = (EvdezoJsonObject) view.getTag(1073741864);

                // The key must be in both objects: a reset object holding enabled with a tag
                // object holding enabled=true enables the button; otherwise the flag stays as it
                // is.
                if (css != null && resetCss != null ){
                    if (resetCss.has("enabled") && css.has("enabled")){
                        view.setEnabled(css.getBoolean("enabled"));
                    }
                }
            }
        }
    }

    @Override
    protected void resetState(Object view, EvdezoJsonObject state) {
        resetState((ImageButton) view, state);
    }

    protected void captureState(ImageButton view, EvdezoJsonObject state) {
        // Records enabled on every call, whether or not applyState has ever run on this view.
        ViewUtils.putValue(state , "enabled" , view.isEnabled());
    }

    @Override
    protected void captureState(Object view, EvdezoJsonObject state) {
        captureState((ImageButton) view, state);
    }

    @Override
    protected String getViewClassName() {
        return ImageButton.class.getName();
    }

    protected void track(ImageButton view) {
        ImageButtonRef imageButtonRef = new ImageButtonRef();
        imageButtonRef.bind(view);

        holders.put(view , imageButtonRef);
    }

    @Override
    protected void track(Object view) {
        track((ImageButton) view);
    }

    protected void untrack(ImageButton view) {
        ImageButtonRef imageButtonRef = holders.remove(view);

        imageButtonRef.clear();
    }

    @Override
    protected void untrack(Object view) {
        untrack((ImageButton) view);
    }

}
