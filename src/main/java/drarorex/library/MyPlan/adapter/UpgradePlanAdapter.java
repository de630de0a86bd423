/*
 * Feeds UpgradePlan rows to a list or spinner from the adapter's own ArrayList, which setPlans
 * fills and which getCount, getItem and getPlan read instead of ArrayAdapter's storage. getView
 * inflates the given layout once per recycled view and caches a ViewHolder in the view's tag under
 * the layout id. It then binds plan text and shows the check mark only for a selected plan.
 * Drop-down rows reuse the same binding.
 */
package drarorex.library.MyPlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.R;
import drarorex.library.MyPlan.UpgradePlan;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.StringUtils;

public final class UpgradePlanAdapter extends ArrayAdapter<UpgradePlan> {
    /**
     * Used both as the layout to inflate and as the key for the ViewHolder tag.
     */
    private final int layoutRes;
    private ArrayList<UpgradePlan> plans;

    public UpgradePlanAdapter(Context context, int layout) {
        super(context, layout);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.layoutRes = layout;
        this.plans = new ArrayList<UpgradePlan>();
    }

    /**
     * Copies the elements into the existing list rather than keeping the caller's list, so later
     * edits to the argument do not reach the adapter. A null argument throws. notifyDataSetChanged
     * makes attached views rebind from the new contents.
     */
    public final void setPlans(List<UpgradePlan> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.plans.clear();
        this.plans.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return plans.size();
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to getCount()-1.
     */
    public UpgradePlan getPlan(int position) {
        return plans.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Passing parent with attachToRoot false gives the row the parent's layout params
            // without adding it to the parent yet.
            view = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
            if (view != null) {
                ViewHolder viewHolder = new ViewHolder();
                // These lookups run only when a new row is inflated; recycled rows reuse the
                // holder stored in their tag.
                viewHolder.setValidityView((TextViewPlus) view.findViewById(R.id.tv_plan_validity));
                viewHolder.setDescriptionView((TextViewPlus) view.findViewById(R.id.tv_description));
                viewHolder.setCheckedView((ImageView) view.findViewById(R.id.iv_checked));
                viewHolder.setParentLayout((ViewGroup) view.findViewById(R.id.parent_layout));
                // The holder is stored with the layout id as its tag key
                view.setTag(layoutRes, viewHolder);
            } else {
                view = null;
            }
        }
        if (view == null) {
            Intrinsics.throwNpe();
        }
        Object viewTag = view.getTag(layoutRes);
        // A convertView whose tag under this key is not a ViewHolder yields null here, and that
        // row is returned unbound.
        ViewHolder viewHolder = (ViewHolder) (viewTag instanceof ViewHolder ? viewTag : null);
        if (viewHolder != null) {
            UpgradePlan plan = plans.get(position);
            TextViewPlus textViewPlus = viewHolder.getValidityView();
            if (textViewPlus == null) {
                Intrinsics.throwNpe();
            }
            textViewPlus.setText(StringUtils.toDisplayText(plan.getDescription()));
            textViewPlus = viewHolder.getDescriptionView();
            if (textViewPlus == null) {
                Intrinsics.throwNpe();
            }
            textViewPlus.setText(StringUtils.toDisplayText(plan.getValidityText()));
            ImageView imageView = viewHolder.getCheckedView();
            if (imageView == null) {
                Intrinsics.throwNpe();
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so an unselected plan's check mark takes no
            // space in the row.
            imageView.setVisibility(plan.isSelected() ? 0 : 8);
        }
        return view;
    }

    @Override
    public UpgradePlan getItem(int position) {
        return getPlan(position);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; parentLayout is
     * stored through the setter.
     */
    public class ViewHolder {
        private TextViewPlus descriptionView;
        private TextViewPlus validityView;
        private ImageView checkedView;
        private ViewGroup parentLayout;

        public TextViewPlus getValidityView() {
            return validityView;
        }

        public void setValidityView(TextViewPlus view) {
            this.validityView = view;
        }

        public TextViewPlus getDescriptionView() {
            return descriptionView;
        }

        public void setDescriptionView(TextViewPlus view) {
            this.descriptionView = view;
        }

        public void setCheckedView(ImageView view) {
            this.checkedView = view;
        }

        public ImageView getCheckedView() {
            return checkedView;
        }

        public void setParentLayout(ViewGroup parentLayout) {
            this.parentLayout = parentLayout;
        }
    }
}
