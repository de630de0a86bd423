/*
 * Feeds a RecyclerView with TopSchoolModel items, each shown as a card 65% of the screen wide with
 * a title and an optional description. setSchools replaces the backing list and redraws every row.
 * onCreateViewHolder and onBindViewHolder delegate to inflateViewHolder and bindSchool, which
 * inflate the item layout and copy one model into its views. onBindViewHolder casts every holder
 * to SchoolViewHolder, which holds because inflateViewHolder creates no other type.
 */
package drarorex.library.app.school.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.domain.interactor.school.TopSchoolModel;
import drarorex.library.utils.StringUtils;
import drarorex.library.utils.animation.ExtensionsKt;

public final class SchoolListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds one inflated school card, fixing its width at construction and refilling its title and
     * description on each bind.
     */
    public final class SchoolViewHolder extends RecyclerView.ViewHolder {
        public SchoolViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            // This relies on the item view already having LayoutParams, which inflateViewHolder
            // supplies by inflating against the parent with attachToRoot false.
            ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
            Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
            Context context = this.itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
            double screenWidth = ExtensionsKt.getScreenWidth(context);
            Double.isNaN(screenWidth);
            // The width is 65% of the screen width truncated toward zero; for example, 1080 gives
            // 702.
            layoutParams.width = (int) (screenWidth * 0.65d);
        }

        public final void bind(TopSchoolModel topSchoolModel) {
            Intrinsics.checkParameterIsNotNull(topSchoolModel, "school");
            TextViewPlus titleView = (TextViewPlus) this.itemView.findViewById(R.id.tv_title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "itemView.tv_title");
            titleView.setText((CharSequence) topSchoolModel.getSchoolName());
            TextViewPlus descriptionView;
            // A non-empty description is shown. The view is made visible again because a recycled
            // holder may have hidden it for an earlier item.
            if (!StringUtils.isEmpty(topSchoolModel.getSchoolDescription())) {
                descriptionView = (TextViewPlus) this.itemView.findViewById(R.id.tv_description);
                Intrinsics.checkExpressionValueIsNotNull(descriptionView, "itemView.tv_description");
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView = (TextViewPlus) this.itemView.findViewById(R.id.tv_description);
                Intrinsics.checkExpressionValueIsNotNull(descriptionView, "itemView.tv_description");
                descriptionView.setText((CharSequence) topSchoolModel.getSchoolDescription());
                return;
            }
            descriptionView = (TextViewPlus) this.itemView.findViewById(R.id.tv_description);
            Intrinsics.checkExpressionValueIsNotNull(descriptionView, "itemView.tv_description");
            // The hidden description takes no space.
            descriptionView.setVisibility(View.GONE);
        }
    }

    /**
     * Owned by the adapter; setSchools copies the elements in, so later changes to the caller's
     * list are not picked up.
     */
    private ArrayList<TopSchoolModel> schools = new ArrayList();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindSchool((SchoolViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    /**
     * A null list just leaves the adapter empty. notifyDataSetChanged then rebinds every visible
     * row.
     */
    public final void setSchools(List<TopSchoolModel> list) {
        this.schools.clear();
        if (list != null) {
            this.schools.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The viewType argument is unused, so every row inflates adapter_top_school.
     */
    public SchoolViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_top_school, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…op_school, parent, false)");
        return new SchoolViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.schools.size();
    }

    /**
     * The position has to be within the current list, or get throws IndexOutOfBoundsException.
     */
    public void bindSchool(SchoolViewHolder schoolViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(schoolViewHolder, "holder");
        Object obj = this.schools.get(i);
        Intrinsics.checkExpressionValueIsNotNull(obj, "schoolList[position]");
        schoolViewHolder.bind((TopSchoolModel) obj);
    }
}
