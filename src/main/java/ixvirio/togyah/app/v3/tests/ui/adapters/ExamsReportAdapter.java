/*
 * Feeds a RecyclerView of report rows for one report type, and also acts as the section callback
 * for SectionDecoration headers. While the loading flag is set, every position maps to the LOADING
 * view type, so createHolder inflates placeholder rows and bindData binds nothing. Once loading is
 * cleared, positions index examsList and each row gets a ReportItemHolder built with this adapter
 * and reportType. setExams and setLoading are separate calls that each refresh the whole list, so
 * real rows appear only after setExams has filled the list and setLoading(false) has been called.
 */
package ixvirio.togyah.app.v3.tests.ui.adapters;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;

import ixvirio.togyah.app.v3.chapter.ui.adapter2.ItemViewHolder;
import ixvirio.togyah.app.v3.chapter.ui.list.LoadState;
import ixvirio.togyah.app.v3.chapter.ui.list.SectionDecoration;
import ixvirio.togyah.app.v3.domain.tests.models.ReportItem;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class ExamsReportAdapter extends RecyclerView.Adapter implements SectionDecoration.SectionCallback {
    /**
     * Passed unchanged to each ReportItemHolder, where it chooses which icon set the row uses.
     */
    private final int reportType;
    private ArrayList<ReportItem> examsList;
    /**
     * Starts true, so the first layout shows placeholders before any data arrives.
     */
    private boolean loading;

    public ExamsReportAdapter(int i) {
        this.reportType = i;
        this.examsList = new ArrayList<>();
        this.loading = true;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder builds every holder as a BaseViewHolder.
        bindData((BaseViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) createHolder(parent, viewType);
    }

    /**
     * Every toggle reloads all rows, because both the item count and the view type of each
     * position depend on this flag.
     */
    public final void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    @Override
    public void bindHeader(@NonNull View view, int i) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
        if (titleTv != null) {
            // The title color comes from the item's key: AppUtils.normalizeSubjectKey must turn it
            // into a string that Color.parseColor accepts, or parseColor throws
            // IllegalArgumentException.
            titleTv.setTextColor(Color.parseColor(AppUtils.normalizeSubjectKey(this.examsList.get(i).getKey())));
        }
        // The first section calls remove on view_syllabus and every later section calls show, so a
        // recycled header view is reset in either direction.
        if (i == 0) {
            View view_syllabus = view.findViewById(R.id.view_syllabus);
            if (view_syllabus != null) {
                ExtensionsKt.remove(view_syllabus);
            }
        } else {
            View view_syllabus = view.findViewById(R.id.view_syllabus);
            if (view_syllabus != null) {
                ExtensionsKt.show(view_syllabus);
            }
        }
    }

    @NotNull
    @Override
    public Drawable getHeaderBackground() {
        return SectionDecoration.SectionCallback.DefaultImpls.getHeaderBackground(this);
    }


    @Override
    public int getHeaderLayout() {
        return R.layout.item_header_syllabus;
    }

    @Override
    public boolean isHeaderPosition(int i) {
        // No position is ever reported as a header position.
        return false;
    }

    @NonNull
    @Override
    public CharSequence getHeaderTitle(int i) {
        String str;
        // While loading, the title is empty and examsList is not read, since the list starts empty
        // before setExams runs.
        if (loading) {
            str = "";
        } else {
            String key = this.examsList.get(i).getKey();
            if (key == null) {
                // A null key throws a NullPointerException here instead of producing an empty
                // title.
                Intrinsics.throwNpe();
            }
            str = key;
        }
        return str;
    }

    @NonNull
    public BaseViewHolder<Object> createHolder(@NonNull ViewGroup parent, int i) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        BaseViewHolder<Object> baseViewHolder;
        // View types are LoadState ordinals from getItemViewType; any type other than LOADING gets
        // a report row.
        if (i == LoadState.LOADING.ordinal()) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist_video_loading, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…o_loading, parent, false)");
            baseViewHolder = (BaseViewHolder) new ItemViewHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_over_all, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare…_over_all, parent, false)");
            baseViewHolder = (BaseViewHolder) new ReportItemHolder(inflate, this, reportType);
        }
        return baseViewHolder;
    }
    
    @Override
    public int getItemCount() {
        // Placeholder rows are shown while loading
        if (loading) {
            // Ten fixed placeholder rows, however many items examsList holds.
            return 10;
        } else {
            return this.examsList.size();
        }
    }
    

    @Override
    public int getItemViewType(int i) {
        LoadState loadState;
        if (loading) {
            loadState = LoadState.LOADING;
        } else {
            loadState = LoadState.COMPLETED;
        }
        // All positions share one view type at a time, so switching loading swaps every row
        // between the placeholder and report layouts.
        return loadState.ordinal();
    }
    
    public void bindData(@NonNull BaseViewHolder<Object> viewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        // Placeholder holders get no item, so they show only what the loading layout itself
        // contains.
        if (!loading) {
            viewHolder.setItem(this.examsList.get(i));
        }
    }
    
    public final void setExams(@Nullable List<ReportItem> exams) {
        // A null list is ignored and keeps the current rows. Otherwise the elements are copied
        // into the adapter's own list, so later changes to the caller's list are not seen. The
        // loading flag is left as it was.
        if (exams != null) {
            this.examsList.clear();
            this.examsList.addAll(exams);
            notifyDataSetChanged();
        }
    }

}
