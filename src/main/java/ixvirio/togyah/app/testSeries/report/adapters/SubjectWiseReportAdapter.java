/*
 * Shows subject score cards in a list, each card with the subject name, the marks obtained over
 * the maximum, and a background colour parsed from the item's colour string. Every bind sets the
 * card's horizontal margins by position so the outer edges get wider spacing. A click on a card
 * passes the holder's adapter position to the OnPositionClickListener given to the constructor.
 * Resources are read once in the constructor and reused on every bind.
 */
package ixvirio.togyah.app.testSeries.report.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.testSeries.report.model.SubjectScore;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class SubjectWiseReportAdapter extends RecyclerView.Adapter<SubjectWiseReportAdapter.ViewHolder> {

    /**
     * Package-private fields, set only in the constructor.
     */
    List<SubjectScore> items = new ArrayList<>();
    Context context;
    Resources resources;
    OnPositionClickListener listener;

    @Override
    public SubjectWiseReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View subjectListItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_subject_wise_report_item, parent, false);
        return new SubjectWiseReportAdapter.ViewHolder(subjectListItem, this.listener);
    }

    @Override
    public void onBindViewHolder(SubjectWiseReportAdapter.ViewHolder holder, final int position) {
        final SubjectScore item = items.get(position);
        final int normalBottomMargin = (int) resources.getDimension(R.dimen.spacing_large);
        final int smallMargin = (int) resources.getDimension(R.dimen.spacing_xsmall);
        // The cast holds only while the CardView is the root of the inflated item, since only a
        // direct child carries RecyclerView.LayoutParams; otherwise it throws ClassCastException.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)holder.parentContainerView.getLayoutParams();
        // First and last cards get the wider outer margin
        int leftMargin = position == 0 ? normalBottomMargin : smallMargin;
        // With 3 items the margins run large/small, small/small, small/large. A single item gets
        // large on both sides.
        int rightMargin = position == (items.size()-1) ? normalBottomMargin : smallMargin;
        // Margins are reset on every bind because recycled holders would otherwise keep the
        // margins of their earlier position. Top and bottom are always 0.
        params.setMargins(leftMargin, 0, rightMargin, 0);
        holder.parentContainerView.setLayoutParams(params);
        holder.subjectTitle.setText(item.getSubjectName());
        holder.marksObtained.setText(String.valueOf(item.getMarksObtained()));
        holder.marksMaximum.setText(String.valueOf("/ "+item.getMaximumMarks()));
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // SubjectScore needs a valid colour such as "#RRGGBB".
        holder.parentContainerView.setCardBackgroundColor(Color.parseColor(item.getColor()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public SubjectWiseReportAdapter(Context context, List<SubjectScore> items, OnPositionClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        // Cached once, so the context must not be null at construction.
        resources = context.getResources();
    }

    @EvdezoInclude
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.title)
        TextViewPlus subjectTitle;
        @BindView(R.id.marks_obtained)
        TextViewPlus marksObtained;
        @BindView(R.id.marks_maximum)
        TextViewPlus marksMaximum;
        @BindView(R.id.parent_view)
        CardView parentContainerView;
        OnPositionClickListener listener;

        public ViewHolder(View itemView, OnPositionClickListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
            parentContainerView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being
            // removed or before layout, and that value is passed on unchecked.
            this.listener.onPositionClick(getAdapterPosition());
        }
    }

    /**
     * Implemented by the caller to learn which card was tapped, by its adapter position.
     */
    public interface OnPositionClickListener {
        void onPositionClick(int position);
    }
}
