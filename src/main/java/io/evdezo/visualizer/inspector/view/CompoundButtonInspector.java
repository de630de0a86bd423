/*
 * Lets the inspector drive a CompoundButton's checked flag. applyState saves the previous checked
 * value into oldState before setting the new one, resetState reads the value to restore from the
 * object kept in the view tag, and captureState writes the current value. Each Object-typed
 * override casts and delegates, so a value that is not a CompoundButton throws ClassCastException.
 * holders keeps one ref per tracked instance, and untrack relies on a matching earlier track.
 */
package io.evdezo.visualizer.inspector.view;

import android.widget.CompoundButton;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.util.AdapterFactory;
import io.evdezo.visualizer.inspector.element.ViewInspector;
import io.evdezo.visualizer.inspector.attribute.ViewUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class CompoundButtonInspector extends ViewInspector {

    /**
     * Keyed by identity, so each view instance has its own entry; the synchronized wrapper makes
     * each single put or remove atomic.
     */
    private final Map<CompoundButton , CompoundButtonRef>
            holders
            = Collections.synchronizedMap(new IdentityHashMap<CompoundButton, CompoundButtonRef>());

    private final class CompoundButtonRef {

        private CompoundButton view;

        public void clear() {
            if (view != null) {
                view = null;
            }
        }

        public void bind(final CompoundButton view) {
            this.view = AdapterFactory.checkNotNull(view);
        }
    }

    protected void applyState(CompoundButton view, EvdezoJsonObject state, EvdezoJsonObject oldState, String cssName) {
        if (state != null) {
            // The old value is recorded before setChecked so it still holds the pre-change state;
            // in the reverse order oldState would get the new value.
            if (state.has("checked")) {
                ViewUtils.putValue(oldState , "checked" , view.isChecked());
                view.setChecked(state.getBoolean("checked"));
            }
        }
    }

    @Override
    protected void applyState(Object view, EvdezoJsonObject state, EvdezoJsonObject oldState, String cssName) {
        applyState((CompoundButton) view, state, oldState, cssName);
    }

    protected void resetState(CompoundButton view, EvdezoJsonObject state) {
        if (state != null) {
            if (state.has("reset")) {
                EvdezoJsonObject resetCss = state.getJsonObject("reset");
                // Restores only from the EvdezoJsonObject in the view tag. A missing tag or a missing
                // "reset" object leaves the view untouched.
                EvdezoJsonObject css = (EvdezoJsonObject) view.getTag(1073741864);

                // Both objects must hold checked: a reset object holding checked plus a tag object
                // with checked=true sets the button checked, while a reset object without checked
                // restores nothing.
                if (css != null && resetCss != null ){
                    if (resetCss.has("checked") && css.has("checked")){
                        view.setChecked(css.getBoolean("checked"));
                    }
                }
            }
        }
    }

    @Override
    protected void resetState(Object view, EvdezoJsonObject state) {
        resetState((CompoundButton) view, state);
    }

    protected void captureState(CompoundButton view, EvdezoJsonObject state) {
        // Writes checked on every call, whatever its value, unlike applyState, which writes only
        // when state names the key.
        ViewUtils.putValue(state , "checked" , view.isChecked());
    }

    @Override
    protected void captureState(Object view, EvdezoJsonObject state) {
        captureState((CompoundButton) view, state);
    }

    @Override
    protected String getViewClassName() {
        return CompoundButton.class.getName();
    }

    protected void track(CompoundButton view) {
        CompoundButtonRef compoundButtonRef = new CompoundButtonRef();
        compoundButtonRef.bind(view);

        holders.put(view , compoundButtonRef);
    }

    @Override
    protected void track(Object view) {
        track((CompoundButton) view);
    }

    protected void untrack(CompoundButton view) {
        CompoundButtonRef compoundButtonRef = holders.remove(view);

        compoundButtonRef.clear();
    }

    @Override
    protected void untrack(Object view) {
        untrack((CompoundButton) view);
    }
}
