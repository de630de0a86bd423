/*
 * Renders a vertical list of lesson steps, with a title, a type icon, a length label and a "done /
 * total" counter on each row. Before data arrives, two placeholder rows show only a loading view.
 * Each step's style comes from its own progress and from the step before it: completed, in
 * progress, or locked. Tapping a row that has progress, or one styled as in progress, sends its
 * position to the page-change listener. setContext must be called before loaded rows are bound,
 * since every style method reads that field without a null check.
 */
package ixvirio.togyah.app.newDesign.lessons.pager;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.lessons.model.StepProgress;
import ixvirio.togyah.app.newDesign.lessons.model.StepProgressItem;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Adapter for the lesson map. onCreateViewHolder always returns a StepViewHolder, so the cast in
 * onBindViewHolder holds for every row.
 */
@EvdezoInclude
public final class LessonMapAdapter extends RecyclerView.Adapter {

    
    /**
     * Steps indexed by adapter position; bindStep also reads the entry at position - 1 to decide
     * locking.
     */
    private final ArrayList<StepProgress> stepList;

    
    /**
     * Receives the adapter position of a tapped row.
     */
    private final OnPageChangedListener clickListener;

    /**
     * Used by the style methods and by applyTextColor; the icon and length label are skipped while
     * it is null.
     */
    private Context context;

    /**
     * Starts true, so the list shows placeholders until setLoading(false). The setter only changes
     * the flag and triggers no redraw on its own.
     */
    private boolean isLoading;

    /**
     * Holds -1 until setInProgressStyle runs, then holds the position of the last row bound in
     * that style.
     */
    private int selectedPosition;

    public LessonMapAdapter(ArrayList<StepProgress> stepList, OnPageChangedListener clickListener) {

        this.isLoading = true;
        this.selectedPosition = -1;
        this.stepList = stepList;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindHolder((LessonMapAdapter.StepViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    public final void setContext(Context context) {

        this.context = context;
    }

    public final void setLoading(boolean loading) {

        this.isLoading = loading;
    }

    public final int getSelectedPosition() {

        return this.selectedPosition;
    }

    public final void setSelectedPosition(int selectedPosition) {

        this.selectedPosition = selectedPosition;
    }

    public LessonMapAdapter.StepViewHolder createHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_step_progress, parent, false);
        return new LessonMapAdapter.StepViewHolder(view);
    }

    public void bindHolder(LessonMapAdapter.StepViewHolder holder, int position) {

        View view;
        View loadingView;
        ConstraintLayout itemView;
        // Both branches set visibility on both views, because a recycled holder may have been
        // shown in the other state before.
        if (this.isLoading) {
            view = holder.itemView;
            loadingView = view.findViewById(R.id.loading_view);
            loadingView.setVisibility(View.VISIBLE);
            view = holder.itemView;
            itemView = view.findViewById(R.id.item_view);
            itemView.setVisibility(View.GONE);
        } else {
            view = holder.itemView;
            loadingView = view.findViewById(R.id.loading_view);
            loadingView.setVisibility(View.GONE);
            view = holder.itemView;
            itemView = view.findViewById(R.id.item_view);
            itemView.setVisibility(View.VISIBLE);
            view = holder.itemView;
            StepProgress step = this.stepList.get(position);
            bindStep(view, step, position);
        }

    }

    private final void bindStep(View view, StepProgress step, int position) {

        int stepNo;
        AppCompatImageView image;
        String type;
        TextViewPlus time;
        int min;
        DecimalFormat df;
        String formatted;
        String text;
        StepProgressItem progress;
        StepProgressItem previousProgress;
        // Total task count, used both as the question count and as the right side of the counter.
        stepNo = step.getStep().getTotalTasks();
        // With a null view nothing is bound at all.
        if (view != null) {
            TextViewPlus heading = view.findViewById(R.id.heading);
            heading.setText(step.getStep().getName());
            image = view.findViewById(R.id.image);
            if (this.context != null) {
                type = step.getStep().getType();
                // The switch picks a case by the string's hash, and each case confirms the match
                // with equals. Any other type leaves the image as it was.
                switch (type.hashCode()) {
                    case -1165870106:
                        if (type.equals("question")) {
                            image.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_lesson_q));
                        }
                        break;
                    case 112202875:
                        if (type.equals("video")) {
                            image.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_lesson_play));
                        }
                        break;
                }
            }

            time = view.findViewById(R.id.time);
            if (this.context != null) {
                type = step.getStep().getType();
                switch (type.hashCode()) {
                    case -1165870106:
                        if (type.equals("question")) {
                            // Only counts above 1 use the plural word, so a count of 0 or 1 gets
                            // "question".
                            if (stepNo > 1) {
                                text = Utils.formatNumber(stepNo) + " Questions";
                                time.setText(text);
                            } else {
                                text = Utils.formatNumber(stepNo) + " question";
                                time.setText(text);
                            }
                        }
                        break;
                    case 112202875:
                        if (type.equals("video")) {
                            // Duration in minutes, rounded up
                            df = new DecimalFormat("#");
                            df.setRoundingMode(RoundingMode.CEILING);
                            // The float division keeps the fraction so that CEILING can round it
                            // up. With a total of 90 you get 1.5, formatted as "2", giving "2 mins
                            // Video"; with 60 you get "1", giving "1 min Video".
                            formatted = df.format((float) step.getStep().getTotalDuration() / 60);
                            // The "#" pattern yields digits only, with no grouping or decimals, so
                            // parseInt can read it.
                            min = Integer.parseInt(formatted);
                            if (min > 1) {
                                text = Utils.formatNumber(min) + " mins Video";
                                time.setText(text);
                            } else {
                                text = Utils.formatNumber(min) + " min Video";
                                time.setText(text);
                            }
                        }
                }
            }

            // A row with no progress gets exactly one of two styles. Position 0, or a row after a
            // completed step, is in progress; any other row is locked. No click listener is set in
            // this branch, so only setInProgressStyle adds one.
            if (step.getProgress() == null) {
                // The first step, or a step after a completed one, is the one to do next
                if (position == 0) {
                    this.setInProgressStyle(view, position);
                } else if (position > 0 && this.stepList.get(position - 1).getProgress() != null) {// if previous not null
                    previousProgress = this.stepList.get(position - 1).getProgress();

                    if (previousProgress.isComplete()) {
                        this.setInProgressStyle(view, position);
                    }
                }

                // A step whose previous step is unstarted, or started but not completed, is
                // locked.
                if (position > 0 && (this.stepList.get(position - 1).getProgress() == null
                        || !this.stepList.get(position - 1).getProgress().isComplete())) {
                    this.setLockedStyle(view, position);
                }

                TextViewPlus number = view.findViewById(R.id.number);
                // With no progress the counter starts at zero, e.g. "0 / 5".
                text = "0 / " + Utils.formatNumber(stepNo);
                number.setText(text);
            } else {//if current not null
                // Every row with progress is tappable, whether it is completed or not.
                ConstraintLayout iv = view.findViewById(R.id.item_view);
                iv.setOnClickListener((new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {

                        LessonMapAdapter.this.clickListener.onPageChanged(position);
                    }
                }));

                progress = step.getProgress();

                if (progress.isComplete()) {
                    this.setCompletedStyle(view, position);
                    TextViewPlus number = view.findViewById(R.id.number);
                    // A completed step shows the full count on both sides, e.g. "5 / 5".
                    text = Utils.formatNumber(stepNo) + " / " + Utils.formatNumber(stepNo);
                    number.setText(text);
                } else {//current not null
                    TextViewPlus number = view.findViewById(R.id.number);
                    StringBuilder stringBuilder = new StringBuilder();
                    previousProgress = step.getProgress();

                    // The left side is the step's completed task sequence number, e.g. "3 / 5"
                    // when that number is 3 and there are 5 tasks.
                    stringBuilder.append(Utils.formatNumber(previousProgress != null ? previousProgress.getCompletedTaskSequenceNumber() : 0)).append(" / ");
                    stringBuilder.append(Utils.formatNumber(stepNo));
                    number.setText(stringBuilder.toString());
                    // Styling after the counter is set means selectedPosition is updated for this
                    // row as well.
                    this.setInProgressStyle(view, position);
                }
            }

        }
    }

    /**
     * Gives a transparent background, lock icon, hidden next arrow and locked text colours. It
     * adds no click listener and turns clickability off.
     */
    private final void setLockedStyle(View itemView, int position) {

        Context context = this.context;
        LinearLayout root = itemView.findViewById(R.id.root);
        // Colour resources are loaded as drawables so that they can be used as backgrounds.
        root.setBackground(ContextCompat.getDrawable(context, R.color.transparent));
        ConstraintLayout item = itemView.findViewById(R.id.item_view);
        item.setBackground(ContextCompat.getDrawable(context, R.color.transparent));
        AppCompatImageView image = itemView.findViewById(R.id.image);
        image.setBackground(ContextCompat.getDrawable(context, R.color.lesson_map_img_locked));
        View divider = itemView.findViewById(R.id.divider);
        divider.setBackground(ContextCompat.getDrawable(context, R.color.lesson_map_divider_completed));

        ((AppCompatImageView) itemView.findViewById(R.id.progress)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_lesson_lock_dark));
        AppCompatImageView nextImg = itemView.findViewById(R.id.next_img);
        nextImg.setVisibility(View.INVISIBLE);
        ConstraintLayout itemview = itemView.findViewById(R.id.item_view);
        // This runs after any listener a recycled view may carry, because setOnClickListener
        // itself makes the view clickable again.
        itemview.setClickable(false);
        TextViewPlus textView = itemView.findViewById(R.id.heading);
        this.applyTextColor((TextView) textView, R.color.lesson_map_text_locked);
        textView = itemView.findViewById(R.id.time);
        this.applyTextColor((TextView) textView, R.color.lesson_map_text_locked);
        textView = itemView.findViewById(R.id.number);
        this.applyTextColor((TextView) textView, R.color.lesson_map_text_locked);

    }

    /**
     * Highlights the row with a rounded white background, shows the in-progress icon and next
     * arrow, makes the row tappable, and marks it as the selected position.
     */
    private final void setInProgressStyle(View itemView, int position) {

        Context context = this.context;
        LinearLayout root = itemView.findViewById(R.id.root);
        root.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rect_rounded_corners_white_bg));
        AppCompatImageView image = itemView.findViewById(R.id.image);
        image.setBackground(ContextCompat.getDrawable(context, R.color.lesson_map_img_inprogress));
        View divider = itemView.findViewById(R.id.divider);
        divider.setBackground(ContextCompat.getDrawable(context, R.color.lesson_map_divider_inprogress));
        ((AppCompatImageView) itemView.findViewById(R.id.progress)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_step_inprogress));
        itemView.findViewById(R.id.next_img).setVisibility(View.VISIBLE);
        ConstraintLayout itemview = itemView.findViewById(R.id.item_view);
        itemview.setClickable(true);
        TextViewPlus textView = itemView.findViewById(R.id.heading);
        this.applyTextColor((TextView) textView, R.color.lesson_map_text_inprogress);
        textView = itemView.findViewById(R.id.time);
        this.applyTextColor((TextView) textView, R.color.lesson_map_text_inprogress);
        textView = itemView.findViewById(R.id.number);
        this.applyTextColor((TextView) textView, R.color.lesson_map_text_inprogress);
        itemView.findViewById(R.id.item_view).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                LessonMapAdapter.this.clickListener.onPageChanged(position);
            }
        }));
        // Rows bind in whatever order the RecyclerView asks, so this ends up as the last row
        // styled in progress, not necessarily the first unfinished step.
        selectedPosition = position;

    }

    /**
     * Same layout as in progress, but with a transparent background, a done icon and completed
     * colours; it also stays tappable. It leaves selectedPosition unchanged.
     */
    private final void setCompletedStyle(View itemView, int position) {

        Context context = this.context;
        LinearLayout root = itemView.findViewById(R.id.root);
        root.setBackground(ContextCompat.getDrawable(context, R.color.transparent));
        AppCompatImageView image = itemView.findViewById(R.id.image);
        image.setBackground(ContextCompat.getDrawable(context, R.color.lesson_map_img_completed));
        View divider = itemView.findViewById(R.id.divider);
        divider.setBackground(ContextCompat.getDrawable(context, R.color.lesson_map_divider_completed));

        ((AppCompatImageView) itemView.findViewById(R.id.progress)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_step_done));
        // The next arrow is made visible again because a recycled view may come from a locked row,
        // which hides it.
        itemView.findViewById(R.id.next_img).setVisibility(View.VISIBLE);

        ConstraintLayout itemview = itemView.findViewById(R.id.item_view);
        itemview.setClickable(true);
        TextViewPlus textView = itemView.findViewById(R.id.heading);
        this.applyTextColor((TextView) textView, R.color.lesson_map_text_completed);
        textView = itemView.findViewById(R.id.time);
        this.applyTextColor((TextView) textView, R.color.lesson_map_text_completed);
        textView = itemView.findViewById(R.id.number);
        this.applyTextColor((TextView) textView, R.color.lesson_map_text_completed);
        ((ConstraintLayout) itemView.findViewById(R.id.item_view)).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                LessonMapAdapter.this.clickListener.onPageChanged(position);
            }
        }));
    }

    /**
     * While loading, stepList is never read, so it may still be empty.
     */
    @Override
    public int getItemCount() {

        // Two placeholder rows are shown while loading
        return this.isLoading ? 2 : this.stepList.size();
    }

    @EvdezoInclude
    public static final class StepViewHolder extends RecyclerView.ViewHolder {
        public StepViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * On API 23 and later the colour is resolved against the theme of the stored context; older
     * versions use the single-argument lookup. The resource comes from the text view, but the
     * theme comes from this adapter's context field.
     */
    public final void applyTextColor(TextView textView, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Resources resources = textView.getResources();
            Context context = this.context;

            textView.setTextColor(resources.getColor(color, context.getTheme()));
        } else {
            Resources resources = textView.getResources();

            textView.setTextColor(resources.getColor(color));
        }

    }
}
