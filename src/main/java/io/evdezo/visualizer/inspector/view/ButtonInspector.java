/*
 * Lets the inspector drive a Button's enabled flag. applyState sets it from a state object while
 * saving the previous value, resetState restores it from the object kept in the view tag, and
 * captureState records the current value. Each Object-typed override casts to Button and
 * delegates, so other types throw ClassCastException. track and untrack keep one ButtonRef per
 * view instance in holders, and untrack relies on an earlier track of the same instance.
 */
package io.evdezo.visualizer.inspector.view;

import android.widget.Button;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.util.AdapterFactory;
import io.evdezo.visualizer.inspector.element.ViewInspector;
import io.evdezo.visualizer.inspector.attribute.ViewUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class ButtonInspector extends ViewInspector {

    /**
     * Keyed by identity, so each view instance has its own entry; the synchronized wrapper makes
     * each single put or remove atomic.
     */
    private final Map<Button , ButtonRef>
            holders
            = Collections.synchronizedMap(new IdentityHashMap<Button, ButtonRef>());

    private class ButtonRef {
        private Button view;

        public void clear() {
            if (view != null) {
                view = null;
            }
        }

        public void bind(final Button view) {
            this.view = AdapterFactory.checkNotNull(view);
        }
    }

    protected void applyState(Button view, EvdezoJsonObject state, EvdezoJsonObject oldState, String cssName) {
        if (state != null) {
            // The current value goes into oldState before setEnabled runs, so the caller can undo
            // the change; swapping the two lines would record the new value instead.
            if (state.has("enabled")) {
                ViewUtils.putValue(oldState , "enabled" , view.isEnabled());
                view.setEnabled(state.getBoolean("enabled"));
            }
        }
    }

    @Override
    protected void applyState(Object view, EvdezoJsonObject state, EvdezoJsonObject oldState, String cssName) {
        applyState((Button) view, state, oldState, cssName);
    }

    protected void resetState(Button view, EvdezoJsonObject state) {
        if (state != null) {
            if (state.has("reset")) {
                EvdezoJsonObject resetCss = state.getJsonObject("reset");
                // Restoring needs the key in both objects: with a reset object holding enabled and
                // a tag object holding enabled=false, the button is disabled; if either lacks the
                // key the button is left as is.
                EvdezoJsonObject css = (EvdezoJsonObject) view.getTag(1073741864);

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
        resetState((Button) view, state);
    }

    protected void captureState(Button view, EvdezoJsonObject state) {
        ViewUtils.putValue(state , "enabled" , view.isEnabled());
    }

    @Override
    protected void captureState(Object view, EvdezoJsonObject state) {
        captureState((Button) view, state);
    }

    @Override
    protected String getViewClassName() {
        return Button.class.getName();
    }

    protected void track(Button view) {
        ButtonRef viewRef = new ButtonRef();
        viewRef.bind(view);

        holders.put(view , viewRef);
    }

    @Override
    protected void track(Object view) {
        track((Button) view);
    }

    protected void untrack(Button view) {
        ButtonRef viewRef = holders.remove(view);

        viewRef.clear();
    }

    @Override
    protected void untrack(Object view) {
        untrack((Button) view);
    }


}
