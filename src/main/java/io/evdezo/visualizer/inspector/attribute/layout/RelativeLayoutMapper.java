/*
 * Maps the rules in a view's RelativeLayout.LayoutParams to and from JSON attributes keyed by
 * names such as layout_below or layout_alignParentTop. readAttributes reports the current rules.
 * For a sibling anchor it reports the value getChildName returns for the anchor id, and for a
 * boolean rule it reports true when the rule is set. writeAttributes first records, into a second
 * object, the current value of each rule the incoming object names. It then applies the incoming
 * values through applyRule or addRule and calls setLayoutParams once if anything changed.
 * resetAttributes restores the rules listed under a "reset" key from a JSON snapshot kept in a
 * view tag.
 */
package io.evdezo.visualizer.inspector.attribute.layout;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.util.IdValidator;
import io.evdezo.visualizer.inspector.attribute.ViewUtils;

/**
 * Has no fields, so all state lives in the view's params, its tag and the JSON objects passed in;
 * reading and writing also cast the view's parent to RelativeLayout, so a view under any other
 * layout makes them throw.
 */
public class RelativeLayoutMapper extends LayoutHandler {

    // An invalid id name leaves the id at 0, which clears the rule.
    private boolean applyRule(Context context, EvdezoJsonObject value, RelativeLayout.LayoutParams layoutParams, int rule, String key) {
        // result tells writeAttributes whether a rule was written; it ORs this into isChanged to
        // decide whether setLayoutParams is needed.
        boolean result = true;
        int id = 0;
        if (IdValidator.isValid(value.optString(key))) {
            id = IdValidator.getId(context, value.optString(key));
            // A name that passes isValid but resolves to 0 has no matching id, so the method
            // returns false and leaves the existing rule untouched instead of clearing it.
            if (id == 0) result = false;
        }
        // For {"layout_below":"header"} with header resolving to a nonzero id, addRule(BELOW,
        // thatId) runs here and true is returned.
        if (result) {
            layoutParams.addRule(rule, id);
        }
        return result;
    }

    /**
     * Returns RelativeLayout.class, the parent layout type whose child params this handler reads
     * and writes.
     */
    @Override
    public Class getViewClass() {
        return RelativeLayout.class;
    }


    @Override
    public void readAttributes(View view, EvdezoJsonObject jsonObject) {

        // The parent is needed only so getChildName can turn an anchor id into a name; this cast
        // requires the view to sit directly inside a RelativeLayout.
        RelativeLayout parent = (RelativeLayout) view.getParent();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // getRules() is indexed by RelativeLayout's rule constants, so index 3 is BELOW and index
        // 9 is ALIGN_PARENT_LEFT; the cases below use those numeric indices directly, and they
        // must stay in step with the constants writeAttributes uses by name.
        int rules[] = params.getRules();

        // Indices without a case, such as 4, 16 and 17, keep an empty key and a null value, so
        // nothing is put for them.
        for (int rule = 0; rule < rules.length; rule++) {
            String key = "";
            Object value = null;

            // Boolean rules are only reported when they are set.
            switch (rule) {
                // An anchor rule holds a sibling id, or 0 when unset; the reported value is
                // whatever getChildName returns for it, and a null result leaves the key out.
                case 0:
                    key = "layout_toLeftOf";
                    value = getChildName(parent, rules[rule]);
                    break;

                case 1:
                    key = "layout_toRightOf";
                    value = getChildName(parent, rules[rule]);
                    break;

                case 2:
                    key = "layout_above";
                    value = getChildName(parent, rules[rule]);
                    break;

                case 3:
                    key = "layout_below";
                    value = getChildName(parent, rules[rule]);
                    break;

                case 5:
                    key = "layout_alignLeft";
                    value = getChildName(parent, rules[rule]);
                    break;

                case 6:
                    key = "layout_alignTop";
                    value = getChildName(parent, rules[rule]);
                    break;

                case 7:
                    key = "layout_alignRight";
                    value = getChildName(parent, rules[rule]);
                    break;

                case 8:
                    key = "layout_alignBottom";
                    value = getChildName(parent, rules[rule]);
                    break;

                // A set boolean rule holds RelativeLayout.TRUE, which is -1 rather than 1, so the
                // test compares against that constant and not against a nonzero value.
                case 9:
                    key = "layout_alignParentLeft";
                    value = rules[rule] == RelativeLayout.TRUE ? Boolean.TRUE : null;
                    break;

                case 10:
                    key = "layout_alignParentTop";
                    value = rules[rule] == RelativeLayout.TRUE ? Boolean.TRUE : null;
                    break;

                case 11:
                    key = "layout_alignParentRight";
                    value = rules[rule] == RelativeLayout.TRUE ? Boolean.TRUE : null;
                    break;

                case 12:
                    key = "layout_alignParentBottom";
                    value = rules[rule] == RelativeLayout.TRUE ? Boolean.TRUE : null;
                    break;

                case 13:
                    key = "layout_centerInParent";
                    value = rules[rule] == RelativeLayout.TRUE ? Boolean.TRUE : null;
                    break;

                case 14:
                    key = "layout_centerHorizontal";
                    value = rules[rule] == RelativeLayout.TRUE ? Boolean.TRUE : null;
                    break;

                case 15:
                    key = "layout_centerVertical";
                    value = rules[rule] == RelativeLayout.TRUE ? Boolean.TRUE : null;
                    break;

                // The loop bound is rules.length, so indices 18 to 21 are reached only when the
                // platform's rules array is that long.
                case 18:
                    key = "layout_alignStart";
                    value = getChildName(parent, rules[rule]);
                    break;

                case 19:
                    key = "layout_alignEnd";
                    value = getChildName(parent, rules[rule]);
                    break;

                case 20:
                    key = "layout_alignParentStart";
                    value = rules[rule] == RelativeLayout.TRUE ? Boolean.TRUE : null;
                    break;

                case 21:
                    key = "layout_alignParentEnd";
                    value = rules[rule] == RelativeLayout.TRUE ? Boolean.TRUE : null;
                    break;
            }


            // A failed put is swallowed so that one bad key does not stop the remaining rules from
            // being reported.
            if (value != null) {

                try {
                    jsonObject.put(key, value);
                } catch (JsonException ignored) {
                }
            }
        }

    }

    /**
     * viewAttr holds the requested attributes; storedViewAttr receives the value each named rule
     * had on entry, in the same key and value format readAttributes produces.
     */
    @Override
    public void writeAttributes(View view, EvdezoJsonObject viewAttr, EvdezoJsonObject storedViewAttr) {

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();

        RelativeLayout parent = (RelativeLayout) view.getParent();
        int rules[] = params.getRules();
        int rule = 0;

        // This recording pass runs before any addRule below, so the values it stores are the ones
        // the view had when the call began.
        for (rule = 0; rule < rules.length; rule++) {
            String key = "layout_toLeftOf";
            Object value = null;

            switch (rule) {
                // The key mapping mirrors readAttributes, but an unset rule still gets its key
                // here, paired with a null value.
                case 0:
                    key = "layout_toLeftOf";
                    value = getChildName(parent, rules[rule]);
                    break;

                case 1:
                    key = "layout_toRightOf";
                    value = getChildName(parent, rules[rule]);
                    break;

                case 2:
                    key = "layout_above";
                    value = getChildName(parent, rules[rule]);
                    break;

                case 3:
                    key = "layout_below";
                    value = getChildName(parent, rules[rule]);
                    break;

                case 5:
                    key = "layout_alignLeft";
                    value = getChildName(parent, rules[rule]);
                    break;

                case 6:
                    key = "layout_alignTop";
                    value = getChildName(parent, rules[rule]);
                    break;

                case 7:
                    key = "layout_alignRight";
                    value = getChildName(parent, rules[rule]);
                    break;

                case 8:
                    key = "layout_alignBottom";
                    value = getChildName(parent, rules[rule]);
                    break;

                case 9:
                    key = "layout_alignParentLeft";
                    value = rules[rule] == RelativeLayout.TRUE ? Boolean.TRUE : null;
                    break;

                case 10:
                    key = "layout_alignParentTop";
                    value = rules[rule] == RelativeLayout.TRUE ? Boolean.TRUE : null;
                    break;

                case 11:
                    key = "layout_alignParentRight";
                    value = rules[rule] == RelativeLayout.TRUE ? Boolean.TRUE : null;
                    break;

                case 12:
                    key = "layout_alignParentBottom";
                    value = rules[rule] == RelativeLayout.TRUE ? Boolean.TRUE : null;
                    break;

                case 13:
                    key = "layout_centerInParent";
                    value = rules[rule] == RelativeLayout.TRUE ? Boolean.TRUE : null;
                    break;

                case 14:
                    key = "layout_centerHorizontal";
                    value = rules[rule] == RelativeLayout.TRUE ? Boolean.TRUE : null;
                    break;

                case 15:
                    key = "layout_centerVertical";
                    value = rules[rule] == RelativeLayout.TRUE ? Boolean.TRUE : null;
                    break;

                case 18:
                    key = "layout_alignStart";
                    value = getChildName(parent, rules[rule]);
                    break;

                case 19:
                    key = "layout_alignEnd";
                    value = getChildName(parent, rules[rule]);
                    break;

                case 20:
                    key = "layout_alignParentStart";
                    value = rules[rule] == RelativeLayout.TRUE ? Boolean.TRUE : null;
                    break;

                case 21:
                    key = "layout_alignParentEnd";
                    value = rules[rule] == RelativeLayout.TRUE ? Boolean.TRUE : null;
                    break;

                // An index without a mapping gets an empty key and is not matched below.
                default:
                    key = "";
                    break;
            }

            // A key is recorded only when viewAttr is about to change it. For
            // {"layout_below":"title"}, storedViewAttr gets layout_below with the old anchor name,
            // or null if there was none; how a null is stored is up to ViewUtils.putValue.
            if (viewAttr.has(key)) {
                ViewUtils.putValue(storedViewAttr, key, value);
            }
        }

        // isChanged gathers whether any rule was written, so setLayoutParams runs once at the end
        // instead of once per rule.
        boolean isChanged = false;

        if (viewAttr != null) {
            // Anchor rules go through applyRule, which can decline a name that resolves to no id;
            // the |= keeps an earlier true when a later rule is declined.
            if (viewAttr.has("layout_below")) {
                isChanged |= applyRule(view.getContext(), viewAttr, params, RelativeLayout.BELOW, "layout_below");
            }

            if (viewAttr.has("layout_above")) {
                isChanged |= applyRule(view.getContext(), viewAttr, params, RelativeLayout.ABOVE, "layout_above");
            }

            if (viewAttr.has("layout_toLeftOf")) {
                isChanged |= applyRule(view.getContext(), viewAttr, params, RelativeLayout.LEFT_OF, "layout_toLeftOf");
            }

            if (viewAttr.has("layout_toRightOf")) {
                isChanged |= applyRule(view.getContext(), viewAttr, params, RelativeLayout.RIGHT_OF, "layout_toRightOf");
            }

            if (viewAttr.has("layout_alignBottom")) {
                isChanged |= applyRule(view.getContext(), viewAttr, params, RelativeLayout.ALIGN_BOTTOM, "layout_alignBottom");
            }

            if (viewAttr.has("layout_alignTop")) {
                isChanged |= applyRule(view.getContext(), viewAttr, params, RelativeLayout.ALIGN_TOP, "layout_alignTop");
            }

            if (viewAttr.has("layout_alignLeft")) {
                isChanged |= applyRule(view.getContext(), viewAttr, params, RelativeLayout.ALIGN_LEFT, "layout_alignLeft");
            }

            if (viewAttr.has("layout_alignRight")) {
                isChanged |= applyRule(view.getContext(), viewAttr, params, RelativeLayout.ALIGN_RIGHT, "layout_alignRight");
            }

            // ALIGN_START and ALIGN_END are applied only on JELLY_BEAN_MR1 or newer, where
            // RelativeLayout has these rules; on older devices these keys are ignored here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (viewAttr.has("layout_alignStart")) {
                    isChanged |= applyRule(view.getContext(), viewAttr, params, RelativeLayout.ALIGN_START, "layout_alignStart");
                }

                if (viewAttr.has("layout_alignEnd")) {
                    isChanged |= applyRule(view.getContext(), viewAttr, params, RelativeLayout.ALIGN_END, "layout_alignEnd");
                }
            }

            // Boolean rules are written whenever their key is present. A true value sets
            // RelativeLayout.TRUE and a false one passes 0, which removes the rule. isChanged is
            // set even when the new value equals the current one.
            if (viewAttr.has("layout_alignParentLeft")) {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, viewAttr.optBoolean("layout_alignParentLeft") ? RelativeLayout.TRUE : 0);
                isChanged = true;
            }

            if (viewAttr.has("layout_alignParentRight")) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, viewAttr.optBoolean("layout_alignParentRight") ? RelativeLayout.TRUE : 0);
                isChanged = true;
            }

            if (viewAttr.has("layout_alignParentTop")) {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, viewAttr.optBoolean("layout_alignParentTop") ? RelativeLayout.TRUE : 0);
                isChanged = true;
            }

            if (viewAttr.has("layout_alignParentBottom")) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, viewAttr.optBoolean("layout_alignParentBottom") ? RelativeLayout.TRUE : 0);
                isChanged = true;
            }

            // The parent-relative start and end rules get the same API level guard as the anchor
            // start and end rules above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (viewAttr.has("layout_alignParentStart")) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_START, viewAttr.optBoolean("layout_alignParentStart") ? RelativeLayout.TRUE : 0);
                    isChanged = true;
                }

                if (viewAttr.has("layout_alignParentEnd")) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_END, viewAttr.optBoolean("layout_alignParentEnd") ? RelativeLayout.TRUE : 0);
                    isChanged = true;
                }
            }

            // The centering rules follow the same true-to-TRUE, false-to-0 mapping as the parent
            // alignment rules.
            if (viewAttr.has("layout_centerHorizontal")) {
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, viewAttr.optBoolean("layout_centerHorizontal") ? RelativeLayout.TRUE : 0);
                isChanged = true;
            }

            if (viewAttr.has("layout_centerVertical")) {
                params.addRule(RelativeLayout.CENTER_VERTICAL, viewAttr.optBoolean("layout_centerVertical") ? RelativeLayout.TRUE : 0);
                isChanged = true;
            }

            if (viewAttr.has("layout_centerInParent")) {
                params.addRule(RelativeLayout.CENTER_IN_PARENT, viewAttr.optBoolean("layout_centerInParent") ? RelativeLayout.TRUE : 0);
                isChanged = true;
            }

            // Assigning the params back makes the view request a new layout, so the changed rules
            // take effect; without this the edited params would not be laid out again.
            if (isChanged) {
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * The "reset" object in viewAttr names which keys to restore. Only its key names are checked;
     * the values to restore come from the tagged snapshot.
     */
    @Override
    public void resetAttributes(View view, EvdezoJsonObject viewAttr) {
        if (viewAttr.has("reset")) {
            EvdezoJsonObject jsonObject = viewAttr.optJsonObject("reset");
            // Tag key under which the view's original layout rules are kept
            EvdezoJsonObject oldAttr = (EvdezoJsonObject) view.getTag(1073741864);

            // The tag must hold a EvdezoJsonObject or nothing, otherwise the cast above throws. Nothing
            // is restored when there is no snapshot or "reset" is not an object.
            if (oldAttr == null || jsonObject == null) {
                // Returning here skips the params cast, so a view without a snapshot is never
                // touched.
                return;
            }


            // Restoring changes these params in place and, as in writeAttributes, reassigns them
            // once at the end.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            boolean isChanged = false;

            // A key is restored only when it is both requested and present in the snapshot; a
            // requested key missing from the snapshot keeps its current rule.
            if (jsonObject.has("layout_below") && oldAttr.has("layout_below")) {
                // Unlike applyRule, the stored name is passed to IdValidator.getId with no isValid
                // check and its result is written directly, so a name that resolves to 0 clears
                // the rule rather than leaving it.
                params.addRule(RelativeLayout.BELOW, IdValidator.getId(view.getContext(), oldAttr.optString("layout_below")));
                isChanged = true;
            }

            if (jsonObject.has("layout_above") && oldAttr.has("layout_above")) {
                params.addRule(RelativeLayout.ABOVE, IdValidator.getId(view.getContext(), oldAttr.optString("layout_above")));
                isChanged = true;
            }

            if (jsonObject.has("layout_toLeftOf") && oldAttr.has("layout_toLeftOf")) {
                params.addRule(RelativeLayout.LEFT_OF, IdValidator.getId(view.getContext(), oldAttr.optString("layout_toLeftOf")));
                isChanged = true;
            }

            if (jsonObject.has("layout_toRightOf") && oldAttr.has("layout_toRightOf")) {
                params.addRule(RelativeLayout.RIGHT_OF, IdValidator.getId(view.getContext(), oldAttr.optString("layout_toRightOf")));
                isChanged = true;
            }

            if (jsonObject.has("layout_alignBottom") && oldAttr.has("layout_alignBottom")) {
                params.addRule(RelativeLayout.ALIGN_BOTTOM, IdValidator.getId(view.getContext(), oldAttr.optString("layout_alignBottom")));
                isChanged = true;
            }

            if (jsonObject.has("layout_alignTop") && oldAttr.has("layout_alignTop")) {
                params.addRule(RelativeLayout.ALIGN_TOP, IdValidator.getId(view.getContext(), oldAttr.optString("layout_alignTop")));
                isChanged = true;
            }

            if (jsonObject.has("layout_alignLeft") && oldAttr.has("layout_alignLeft")) {
                params.addRule(RelativeLayout.ALIGN_LEFT, IdValidator.getId(view.getContext(), oldAttr.optString("layout_alignLeft")));
                isChanged = true;
            }

            if (jsonObject.has("layout_alignRight") && oldAttr.has("layout_alignRight")) {
                params.addRule(RelativeLayout.ALIGN_RIGHT, IdValidator.getId(view.getContext(), oldAttr.optString("layout_alignRight")));
                isChanged = true;
            }

            // The anchor start and end rules are restored only on JELLY_BEAN_MR1 or newer,
            // matching the guard used when writing them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (jsonObject.has("layout_alignStart") && oldAttr.has("layout_alignStart")) {
                    params.addRule(RelativeLayout.ALIGN_START, IdValidator.getId(view.getContext(), oldAttr.optString("layout_alignStart")));
                    isChanged = true;
                }

                if (jsonObject.has("layout_alignEnd") && oldAttr.has("layout_alignEnd")) {
                    params.addRule(RelativeLayout.ALIGN_END, IdValidator.getId(view.getContext(), oldAttr.optString("layout_alignEnd")));
                    isChanged = true;
                }
            }

            // Boolean rules take the snapshot's stored flag: true restores RelativeLayout.TRUE,
            // and false clears the rule with 0.
            if (jsonObject.has("layout_alignParentLeft") && oldAttr.has("layout_alignParentLeft")) {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, oldAttr.optBoolean("layout_alignParentLeft") ? RelativeLayout.TRUE : 0);
                isChanged = true;
            }

            if (jsonObject.has("layout_alignParentRight") && oldAttr.has("layout_alignParentRight")) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, oldAttr.optBoolean("layout_alignParentRight") ? RelativeLayout.TRUE : 0);
                isChanged = true;
            }

            if (jsonObject.has("layout_alignParentTop") && oldAttr.has("layout_alignParentTop")) {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, oldAttr.optBoolean("layout_alignParentTop") ? RelativeLayout.TRUE : 0);
                isChanged = true;
            }

            if (jsonObject.has("layout_alignParentBottom") && oldAttr.has("layout_alignParentBottom")) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, oldAttr.optBoolean("layout_alignParentBottom") ? RelativeLayout.TRUE : 0);
                isChanged = true;
            }

            // The parent-relative start and end rules carry the same API level guard during
            // restore.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (jsonObject.has("layout_alignParentStart") && oldAttr.has("layout_alignParentStart")) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_START, oldAttr.optBoolean("layout_alignParentStart") ? RelativeLayout.TRUE : 0);
                    isChanged = true;
                }

                if (jsonObject.has("layout_alignParentEnd") && oldAttr.has("layout_alignParentEnd")) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_END, oldAttr.optBoolean("layout_alignParentEnd") ? RelativeLayout.TRUE : 0);
                    isChanged = true;
                }
            }

            // The centering rules are restored with the same boolean mapping as the alignment
            // rules above.
            if (jsonObject.has("layout_centerHorizontal") && oldAttr.has("layout_centerHorizontal")) {
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, oldAttr.optBoolean("layout_centerHorizontal") ? RelativeLayout.TRUE : 0);
                isChanged = true;
            }

            if (jsonObject.has("layout_centerVertical") && oldAttr.has("layout_centerVertical")) {
                params.addRule(RelativeLayout.CENTER_VERTICAL, oldAttr.optBoolean("layout_centerVertical") ? RelativeLayout.TRUE : 0);
                isChanged = true;
            }

            if (jsonObject.has("layout_centerInParent") && oldAttr.has("layout_centerInParent")) {
                params.addRule(RelativeLayout.CENTER_IN_PARENT, oldAttr.optBoolean("layout_centerInParent") ? RelativeLayout.TRUE : 0);
                isChanged = true;
            }

            // setLayoutParams runs only if at least one rule was restored, so a reset request that
            // matches nothing in the snapshot causes no relayout.
            if (isChanged) {
                view.setLayoutParams(params);
            }
        }
    }
}
