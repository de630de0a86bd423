/*
 * Lets the inspector drive an EditText's hint text, hint color and enabled flag. applyState
 * handles each key present in the state object on its own, saving the current value into oldState
 * before setting the new one. resetState restores a key only when it appears in both the reset
 * object and the object kept in the view tag, and captureState records current values. Colors
 * travel as strings: IdValidator.toColorString turns the int into text and Color.parseColor turns
 * text back into an int. Object-typed overrides cast and delegate, and holders keeps one ref per
 * tracked instance.
 */
package io.evdezo.visualizer.inspector.view;

import android.graphics.Color;
import android.widget.EditText;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.util.AdapterFactory;
import io.evdezo.visualizer.util.IdValidator;
import io.evdezo.visualizer.inspector.element.ViewInspector;
import io.evdezo.visualizer.inspector.attribute.ViewUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class EditTextInspector extends ViewInspector {

    /**
     * Keyed by identity, one entry per view instance; each single put or remove is synchronized.
     */
    private final Map<EditText , EditTextRef>
        holders
            = Collections.synchronizedMap(new IdentityHashMap<EditText, EditTextRef>());

    private class EditTextRef {

        private EditText view;

        public void clear() {
            if (view != null) {
                view = null;
            }
        }

        public void bind(final EditText view) {
            this.view = AdapterFactory.checkNotNull(view);
        }
    }

    protected void applyState(EditText view, EvdezoJsonObject state, EvdezoJsonObject oldState, String cssName) {
        if (state != null) {
            // Keys are independent: a state holding only hintColor changes the color and leaves
            // hint and enabled alone.
            if (state.has("hint")) {
                ViewUtils.putValue(oldState, "hint", view.getHint());
                view.setHint(state.getString("hint"));
            }
            if (state.has("hintColor")) {
                ViewUtils.putValue(oldState, "hintColor", IdValidator.toColorString(view.getCurrentHintTextColor()));
                // Color.parseColor throws IllegalArgumentException on text it cannot read, and by
                // then oldState already holds the previous color.
                view.setHintTextColor(Color.parseColor(state.getString("hintColor")));
            }
            if (state.has("enabled")) {
                ViewUtils.putValue(oldState , "enabled" , view.isEnabled());
                view.setEnabled(state.getBoolean("enabled"));
            }
        }
    }

    @Override
    protected void applyState(Object view, EvdezoJsonObject state, EvdezoJsonObject oldState, String cssName) {
        applyState((EditText) view, state, oldState, cssName);
    }

    protected void resetState(EditText view, EvdezoJsonObject state) {
        if (state != null) {
            if (state.has("reset")) {
                EvdezoJsonObject resetCss = state.getJsonObject("reset");
                // Restores only from the EvdezoJsonObject in the view tag, and only when "reset" is also
                // present.
                EvdezoJsonObject css = (EvdezoJsonObject) view.getTag(1073741864);

                // Each key is restored only if it is listed in reset and stored in the tag object;
                // a reset holding hint and enabled, with a tag holding all three keys, restores
                // hint and enabled but not hintColor.
                if (css != null && resetCss != null ){
                    if (resetCss.has("hint") && css.has("hint")){
                        view.setHint(css.getString("hint"));
                    }
                    if (resetCss.has("hintColor") && css.has("hintColor")){
                        view.setHintTextColor(Color.parseColor(css.getString("hintColor")));
                    }
                    if (resetCss.has("enabled") && css.has("enabled")){
                        view.setEnabled(css.getBoolean("enabled"));
                    }
                }
            }
        }
    }

    @Override
    protected void resetState(Object view, EvdezoJsonObject state) {
        resetState((EditText) view, state);
    }

    protected void captureState(EditText view, EvdezoJsonObject state) {
        CharSequence hint = view.getHint();
        // A null or empty hint writes no hint key at all, while hintColor and enabled are written
        // on every call.
        if (hint != null && hint.length() != 0){
            ViewUtils.putValue(state , "hint" , hint.toString());
        }
        ViewUtils.putValue(state,"hintColor",IdValidator.toColorString( view.getCurrentHintTextColor()));
        ViewUtils.putValue(state , "enabled" , view.isEnabled());
    }

    @Override
    protected void captureState(Object view, EvdezoJsonObject state) {
        captureState((EditText) view, state);
    }


    @Override
    protected String getViewClassName() {
        return EditText.class.getName();
    }

    protected void track(EditText view) {
        EditTextRef editTextRef = new EditTextRef();
        editTextRef.bind(view);

        holders.put(view , editTextRef);
    }

    @Override
    protected void track(Object view) {
        track((EditText) view);
    }

    protected void untrack(EditText view) {
        EditTextRef editTextRef = holders.remove(view);

        editTextRef.clear();
    }

    @Override
    protected void untrack(Object view) {
        untrack((EditText) view);
    }

}
