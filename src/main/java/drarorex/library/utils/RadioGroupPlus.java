/*
 * LinearLayout that keeps radio buttons mutually exclusive like RadioGroup and also finds buttons
 * nested inside child layouts. A hierarchy listener gives each added RadioButton an id and the
 * internal check listener. When a button becomes checked, the previous one is unchecked and
 * checkedId is updated and reported to RadioCheckListener. checkingInProgress suppresses the
 * callbacks caused by these programmatic unchecks.
 */
package drarorex.library.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.view.ViewCompat;

import java.util.concurrent.atomic.AtomicInteger;

public class RadioGroupPlus extends LinearLayout {
    /**
     * Id of the checked button, or -1 when none; shared by addView, onFinishInflate and the check
     * listener.
     */
    private int checkedId = -1;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    private HierarchyChangeListener hierarchyListener;
    /**
     * True while this class changes a button's state itself, so CheckedChangeListener ignores the
     * events that follow.
     */
    private boolean checkingInProgress = false;
    private RadioCheckListener checkedChangeListener;

    public RadioGroupPlus(Context context) {
        super(context);
        // Only a group created in code is forced vertical; an inflated one takes its orientation
        // from XML.
        setOrientation(LinearLayout.VERTICAL);
        init();
    }

    public RadioGroupPlus(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    private void init() {
        onCheckedChangeListener = new CheckedChangeListener();
        hierarchyListener = new HierarchyChangeListener();
        // The internal listener is installed through super, so the overridden setter below cannot
        // replace it.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // Callers' listeners are stored inside the internal one and receive the forwarded add and
        // remove events.
        hierarchyListener.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Reapplies the checked state recorded while children were added during inflation, then
        // notifies the listener.
        if (checkedId != -1){
            checkingInProgress = true;
            setRadioChecked(checkedId,true);
            checkingInProgress = false;
            setCheckedId(checkedId);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if(child instanceof RadioButton){
            RadioButton radioButton = (RadioButton) child;
            // A checked button being added takes over the selection: the previous one is unchecked
            // under the guard, and this id becomes checkedId before the view is attached.
            if (radioButton.isChecked()){
                checkingInProgress = true;
                if (checkedId != -1){
                    setRadioChecked(checkedId,false);
                }
                checkingInProgress = false;
                setCheckedId(radioButton.getId());
            }
        }
        super.addView(child, index, params);
    }

    private void setCheckedId(int id_) {
        checkedId = id_;
        if (checkedChangeListener != null){
            checkedChangeListener.onCheckedChanged2(this, checkedId);
        }
    }

    /**
     * findViewById searches the whole subtree, so nested buttons are reached; ids that resolve to
     * other view types are ignored.
     */
    private void setRadioChecked(int id, boolean checked) {
        View radioButton = findViewById(id);
        if (radioButton != null && radioButton instanceof RadioButton){
            ((RadioButton) radioButton).setChecked(checked);
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(RadioCheckListener listener) {
        checkedChangeListener = listener;
    }

    @Override
    public RadioLayoutParams generateLayoutParams(AttributeSet attr) {
        return new RadioLayoutParams(getContext(), attr);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof RadioGroup.LayoutParams;
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new RadioLayoutParams(-2, -2);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Accessibility services announce the group as a RadioGroup.
        return RadioGroup.class.getName();
    }

    private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Example: checking B while A is checked unchecks A. A's callback arrives here with
            // the flag set and returns, then B's id is stored and reported.
            if (checkingInProgress) return;

            checkingInProgress = true;
            if (checkedId != -1){
                setRadioChecked(checkedId,false);
            }
            checkingInProgress = false;

            int id = buttonView.getId();
            setCheckedId(id);
        }
    }

    private class HierarchyChangeListener implements
            ViewGroup.OnHierarchyChangeListener {
        private ViewGroup.OnHierarchyChangeListener listener;
        private final AtomicInteger nextId = new AtomicInteger(1);

        /**
         * Walks the subtree depth first, giving each RadioButton without an id a generated one and
         * attaching the check listener, so buttons inside nested layouts join the group.
         */
        public void applyIdsRecursively(View child){
            if (child instanceof RadioButton){
                if (child.getId() == -1){
                    child.setId(ViewCompat.generateViewId());
                }
                ((RadioButton) child).setOnCheckedChangeListener(onCheckedChangeListener);
            }

            if (!(child instanceof ViewGroup)) return;
            ViewGroup viewGroup = (ViewGroup) child;
            if (viewGroup.getChildCount() == 0) return;

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                applyIdsRecursively(viewGroup.getChildAt(i));
            }
        }

        @Override
        public void onChildViewAdded(View parent, View child) {

            applyIdsRecursively(child);

            if (parent == RadioGroupPlus.this &&
                    child instanceof RadioButton) {
                int id = child.getId();
                if (id == View.NO_ID) {
                    id = generateId();
                    child.setId(id);
                }
                ((RadioButton) child)
                        .setOnCheckedChangeListener(onCheckedChangeListener);
            }
            if (listener != null) {
                listener.onChildViewAdded(parent, child);
            }
        }
        @SuppressLint("NewApi")
        private int generateId() {
            // Below API 17 View.generateViewId is unavailable, so a compare-and-set loop hands out
            // ids from nextId; at 0xFFFFFF it returns that value and restarts the counter at 1.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                for (;;) {
                    final int result = nextId.get();
                    int newValue = result + 1;
                    if (newValue > 0xFFFFFF) newValue = 1; // Roll over to 1, not 0.
                    if (nextId.compareAndSet(result, newValue)) {
                        return result;
                    }
                }
            } else {
                return View.generateViewId();
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Only direct RadioButton children lose the check listener on removal; the caller's
            // listener is told afterwards.
            if (parent == RadioGroupPlus.this && child
                    instanceof RadioButton) {
                ((RadioButton) child)
                        .setOnCheckedChangeListener(null);
            }
            if (listener != null) {
                listener.onChildViewRemoved(parent, child);
            }
        }
    }

    public static class RadioLayoutParams extends LinearLayout.LayoutParams {
        public RadioLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
            // A missing layout_width or layout_height defaults to WRAP_CONTENT instead of failing
            // inflation.
            if (a.hasValue(widthAttr)) width = a.getLayoutDimension(widthAttr,
                    "layout_width");
            else width = LinearLayout.LayoutParams.WRAP_CONTENT;
            if (a.hasValue(heightAttr)) height = a.getLayoutDimension(heightAttr,
                    "layout_height");
            else height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }


        public RadioLayoutParams(int width, int height) {
            super(width, height);
        }

    }
    /**
     * Receives the group and the newly checked id each time setCheckedId runs, including from
     * addView and onFinishInflate.
     */
    public interface RadioCheckListener{
        void onCheckedChanged2(RadioGroupPlus radioGroup, int checkedId_);
    }
}
