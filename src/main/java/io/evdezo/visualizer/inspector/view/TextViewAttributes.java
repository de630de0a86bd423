/*
 * Reads a TextView's text, color, gravity, ellipsize, line limits and size into a JSON object, and
 * applies requested values while recording each value it replaces into a second object. It also
 * restores values from a JSON object held in the view's tag, but only for keys listed under
 * "reset". The overridden hooks cast the incoming Object to TextView and delegate to the typed
 * methods. While a view is tracked, a per-view TextWatcher sends every text edit to the attribute
 * writer, so untrack needs a matching earlier track for the same view.
 */
package io.evdezo.visualizer.inspector.view;

import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.util.AdapterFactory;
import io.evdezo.visualizer.util.IdValidator;
import io.evdezo.visualizer.inspector.element.ViewInspector;
import io.evdezo.visualizer.inspector.attribute.ViewUtils;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public final class TextViewAttributes extends ViewInspector {

    /**
     * Keys are compared by reference, so each TextView instance gets its own watcher even if two
     * views compare equal; the synchronized wrapper serializes put and remove when they come from
     * different threads.
     */
    private final Map<TextView, TextChangeWatcher> listeners = Collections.synchronizedMap(new IdentityHashMap<>());

    protected void attach(TextView textView) {
        TextChangeWatcher textChangeWatcher = new TextChangeWatcher();
        textChangeWatcher.bind(textView);
        listeners.put(textView, textChangeWatcher);
    }

    /**
     * Relies on attach having run for this exact view, because the watcher returned by remove is
     * released directly with no null check.
     */
    protected void detach(TextView textView) {
        listeners.remove(textView).release();
    }

    /**
     * Keys are written only when they differ from a TextView default, except textColor and
     * textSize, which are always written.
     */
    protected void collectTextAttributes(TextView textView, EvdezoJsonObject jsonObject) {
        CharSequence charSequence = textView.getText();
        // Empty text is left out, which matches the watcher below removing "text" when an edit
        // leaves the view empty.
        if (charSequence != null && charSequence.length() != 0) {
            ViewUtils.putValue(jsonObject, "text", charSequence.toString());
        }

        ViewUtils.putValue(jsonObject, "textColor", IdValidator.toColorString(textView.getCurrentTextColor()));

        int gravity = textView.getGravity();

        // top|start is the default gravity and is not reported
        if (gravity != (Gravity.TOP | Gravity.START)) {
            ViewUtils.putValue(jsonObject, "gravity", ViewUtils.gravityToString(gravity));
        }
        TextUtils.TruncateAt truncateAt = textView.getEllipsize();
        if (truncateAt != null) {
            ViewUtils.putValue(jsonObject, "ellipsize", truncateAt.name());
        }

        // getMaxLines and getMinLines exist only from API 16, so both reads are guarded by the SDK
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int maxLines = textView.getMaxLines();
            // Integer.MAX_VALUE is the unlimited default, so a view with no line cap reports no
            // maxLines; a cap of 3 is stored as 3.
            if (maxLines < Integer.MAX_VALUE) {
                ViewUtils.putValue(jsonObject, "maxLines", Integer.valueOf(maxLines));
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int minLines = textView.getMinLines();
            // Only a positive minimum is reported, so a view left at the default of 0 omits
            // minLines.
            if (minLines > 0) {
                ViewUtils.putValue(jsonObject, "minLines", Integer.valueOf(minLines));
            }
        }

        // getTextSize returns pixels, and the value is stored after pxToSp as a whole Integer.
        float rawTextSize = textView.getTextSize();
        int scaledSizeInSp = IdValidator.pxToSp(textView.getContext(), rawTextSize);
        ViewUtils.putValue(jsonObject, "textSize", Integer.valueOf(scaledSizeInSp));
    }

    /**
     * Each key present in the request is handled the same way: the current value goes into the
     * second object first, then the new value is set, so the second object ends up holding exactly
     * the values that were overwritten.
     */
    protected void applyTextAttributes(TextView textView, EvdezoJsonObject jsonObject, EvdezoJsonObject jsonObject2, String string) {
        if (jsonObject == null) {
            return;
        }
        if (jsonObject.has("text")) {
            ViewUtils.putValue(jsonObject2, "text", String.valueOf(textView.getText()));
            textView.setText(jsonObject.optString("text"));
        }
        if (jsonObject.has("textColor")) {
            ViewUtils.putValue(jsonObject2, "textColor", IdValidator.toColorString(textView.getCurrentTextColor()));
            textView.setTextColor(Color.parseColor(jsonObject.optString("textColor")));
        }
        if (jsonObject.has("gravity")) {
            ViewUtils.putValue(jsonObject2, "gravity", String.valueOf(ViewUtils.gravityToString(textView.getGravity())));
            // gravityFromString returns -1 for a string it cannot map, and in that case the
            // gravity is left unchanged.
            int gravity = ViewUtils.gravityFromString(jsonObject.optString("gravity"));
            if (gravity != -1) {
                textView.setGravity(gravity);
            }
        }
        if (jsonObject.has("ellipsize")) {
            // With no ellipsize set, the ternary yields a null String and String.valueOf stores
            // the literal "null". Restoring that later makes valueOf throw, and the catch clears
            // ellipsize, so the net result is still no ellipsize.
            ViewUtils.putValue(
                    jsonObject2,
                    "ellipsize",
                    String.valueOf(
                            textView.getEllipsize() == null ? null : textView.getEllipsize().name()
                    )
            );
            // TruncateAt.valueOf needs an exact constant name: "END" gives TruncateAt.END, while
            // any unknown name throws and the catch turns ellipsize off.
            try {
                textView.setEllipsize(TextUtils.TruncateAt.valueOf(jsonObject.optString("ellipsize")));
            } catch (Exception exception) {
                textView.setEllipsize(null);
            }
        }
        // The SDK check comes first, so on older versions a requested maxLines or minLines is
        // neither recorded nor applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && jsonObject.has("maxLines")) {
            ViewUtils.putValue(jsonObject2, "maxLines", Integer.valueOf(textView.getMaxLines()));
            textView.setMaxLines(jsonObject.optInt("maxLines"));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && jsonObject.has("minLines")) {
            ViewUtils.putValue(jsonObject2, "minLines", Integer.valueOf(textView.getMinLines()));
            textView.setMinLines(jsonObject.optInt("minLines"));
        }
        if (jsonObject.has("textSize")) {
            ViewUtils.putValue(jsonObject2, "textSize", Integer.valueOf(IdValidator.pxToSp(textView.getContext(), textView.getTextSize())));
            // The unit is scaled pixels, which matches pxToSp on the read side. The value is read
            // as a whole number, as reset does.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, jsonObject.optInt("textSize"));
        }
    }

    /**
     * Restoring happens only when the request holds a "reset" object and the view carries a JSON
     * tag under the fixed key. A key is restored only if it appears in both the reset list and the
     * tag.
     */
    protected void resetTextAttributes(TextView textView, EvdezoJsonObject jsonObject) {
        EvdezoJsonObject jsonObject2;
        if (jsonObject == null) {
            return;
        }
        // After this condition, jsonObject no longer refers to the request; it now refers to the
        // tag object, and the code below reads saved values from it.
        if (jsonObject.has("reset") && (jsonObject2 = jsonObject.optJsonObject("reset")) != null && (jsonObject = (EvdezoJsonObject) textView.getTag(1073741864)) != null) {
            if (jsonObject2.has("text") && jsonObject.has("text")) {
                textView.setText(jsonObject.optString("text"));
            }
            if (jsonObject2.has("textColor") && jsonObject.has("textColor")) {
                textView.setTextColor(Color.parseColor(jsonObject.optString("textColor")));
            }
            if (jsonObject2.has("gravity") && jsonObject.has("gravity")) {
                textView.setGravity(ViewUtils.gravityFromString(jsonObject.optString("gravity")));
            }
            if (jsonObject2.has("ellipsize") && jsonObject.has("ellipsize")) {
                try {
                    textView.setEllipsize(TextUtils.TruncateAt.valueOf(jsonObject.optString("ellipsize")));
                } catch (Exception exception) {
                    textView.setEllipsize(null);
                }
            }
            // The line limits share one SDK guard, unlike the apply path, which checks it for each
            // key.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (jsonObject2.has("maxLines") && jsonObject.has("maxLines")) {
                    textView.setMaxLines(jsonObject.optInt("maxLines"));
                }
                if (jsonObject2.has("minLines") && jsonObject.has("minLines")) {
                    textView.setMinLines(jsonObject.optInt("minLines"));
                }
            }
            if (jsonObject2.has("textSize") && jsonObject.has("textSize")) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, jsonObject.optInt("textSize"));
            }
        }
    }

    @Override
    protected void applyState(Object object, EvdezoJsonObject jsonObject, EvdezoJsonObject jsonObject2, String string) {
        TextView textView = (TextView) object;
        applyTextAttributes(textView, jsonObject, jsonObject2, string);
    }

    @Override
    protected void track(Object object) {
        TextView textView = (TextView) object;
        attach(textView);
    }

    @Override
    protected void captureState(Object object, EvdezoJsonObject jsonObject) {
        TextView textView = (TextView) object;
        collectTextAttributes(textView, jsonObject);
    }

    @Override
    protected void untrack(Object object) {
        TextView textView = (TextView) object;
        detach(textView);
    }

    @Override
    protected String getViewClassName() {
        return TextView.class.getName();
    }

    @Override
    protected void resetState(Object object, EvdezoJsonObject jsonObject) {
        TextView textView = (TextView) object;
        resetTextAttributes(textView, jsonObject);
    }

    /**
     * Stays bound to at most one view at a time; bind sets that view and release clears it.
     */
    private final class TextChangeWatcher implements TextWatcher {
        private TextView view;

        /**
         * Calling this a second time does nothing, because the view is set to null after the
         * listener is removed.
         */
        public void release() {
            if (this.view != null) {
                this.view.removeTextChangedListener(this);
                this.view = null;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the final text matters, which is why the two other callbacks are empty. An
            // empty result removes the stored "text", and anything else replaces it with the full
            // string.
            if (editable.length() == 0) {
                TextViewAttributes.this.getAttributeWriter().removeValue(this.view, "text");
            } else {
                TextViewAttributes.this.getAttributeWriter().setValue(this.view, "text", editable.toString());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        /**
         * checkNotNull runs before the listener is added, so release can rely on view being the
         * view it is registered on.
         */
        public void bind(TextView textView) {
            this.view = AdapterFactory.checkNotNull(textView);
            this.view.addTextChangedListener(this);
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    }
}
