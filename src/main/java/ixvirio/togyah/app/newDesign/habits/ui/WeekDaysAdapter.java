/*
 * Shows one circular progress cell per TimeSpentEntry, measured against a goal count that is
 * shared across all rows. a(List, int) stores the goal, flags the last entry and replaces the
 * rows. a(ViewGroup, int) inflates item_habit_days into a WeekDayViewHolder, and
 * a(WeekDayViewHolder, int) hands the entry at a position to that holder. The holder reads the
 * goal back through the static accessor to fill its ring. Until a(List, int) runs, the goal is 0
 * and no cell shows progress.
 */
package ixvirio.togyah.app.newDesign.habits.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.common.views.SolidCircleProgressBar;
import ixvirio.togyah.app.newDesign.habits.model.TimeSpentEntry;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * There is only one view type: getItemViewType is not overridden, so every position uses
 * item_habit_days.
 */
@EvdezoInclude
public final class WeekDaysAdapter extends RecyclerView.Adapter {

    /**
     * Rows in display order, owned by the adapter and replaced whole by a(List, int).
     */
    private final ArrayList<TimeSpentEntry> weekDays = new ArrayList();
    /**
     * The divisor for each cell's progress. A value of 0 or below leaves every cell empty and
     * dimmed.
     */
    private int goalCount;

    // Accessor for the goal count used by the inner view holder.
    public static final int a(WeekDaysAdapter adapter) {
        Patch patch = EvdezoCrashReporter.getPatch(WeekDaysAdapter.class, "a", new Class[]{WeekDaysAdapter.class});
        // A patch that does not defer supplies the value instead, converted by
        // Conversions.intValue. The holder calls this twice per bind, so each call repeats the
        // lookup.
        return patch != null && !patch.callSuper()?Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(WeekDaysAdapter.class).setArguments(new Object[]{adapter}).toPatchJoinPoint())):adapter.goalCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(WeekDaysAdapter.class, "onBindViewHolder", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, Integer.valueOf(position)}).toPatchJoinPoint());
        } else {
            // The cast holds because a(ViewGroup, int) creates only WeekDayViewHolder.
            this.a((WeekDayViewHolder)holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(WeekDaysAdapter.class, "onCreateViewHolder", new Class[]{ViewGroup.class, Integer.TYPE});
        if(patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint());
        } else {
            return (RecyclerView.ViewHolder)this.a(parent, viewType);
        }
    }

    public final void a(List<TimeSpentEntry> list, int goalCount) {
        Patch patch = EvdezoCrashReporter.getPatch(WeekDaysAdapter.class, "a", new Class[]{List.class, Integer.TYPE});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list, Integer.valueOf(goalCount)}).toPatchJoinPoint());
        } else {
            // A null list is rejected before the goal or the rows change.
            Intrinsics.checkParameterIsNotNull(list, "list");
            // Set before notifyDataSetChanged, so the rebinds it causes use the new goal for every
            // row.
            this.goalCount = goalCount;
            this.weekDays.clear();
            // Only the entry returned by CollectionsKt.lastOrNull is flagged, and only when it is not null.
            // The flag is set on the caller's own object, and nothing here clears it. An entry
            // flagged in an earlier call stays flagged if it is passed again.
            TimeSpentEntry entry = CollectionsKt.lastOrNull(list);
            if(entry != null) {
                entry.setHighlighted(true);
            }

            // Copied after flagging, so the flagged entry is among the rows. With three entries,
            // only the third shows the indicator; an empty list sets no flag and leaves zero rows.
            this.weekDays.addAll((Collection)list);
            // Every cell is rebound, because a new goal can change the progress of each one.
            this.notifyDataSetChanged();
        }
    }

    public WeekDayViewHolder a(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(WeekDaysAdapter.class, "a", new Class[]{ViewGroup.class, Integer.TYPE});
        if(patch != null && !patch.callSuper()) {
            return (WeekDayViewHolder)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            // attachToRoot is false because RecyclerView attaches the view itself; parent still
            // supplies the layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_habit_days, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            // The holder is an inner class, so it is created with this adapter as its outer
            // instance; that link is how it reads goalCount.
            return new WeekDayViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(WeekDaysAdapter.class, "getItemCount", (Class[]) null);
        // A patch that does not defer supplies the count; otherwise the count is the size of
        // weekDays.
        return patch != null && !patch.callSuper()?Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())):this.weekDays.size();
    }

    public void a(WeekDayViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(WeekDaysAdapter.class, "a", new Class[]{WeekDayViewHolder.class, Integer.TYPE});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, Integer.valueOf(position)}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            // Positions come from RecyclerView and stay below getItemCount; any other position
            // makes get throw.
            Object entry = this.weekDays.get(position);
            Intrinsics.checkExpressionValueIsNotNull(entry, "weekDaysList[position]");
            holder.a((TimeSpentEntry)entry);
        }
    }

    /**
     * Not static: each holder is bound to the adapter that created it and divides by that
     * adapter's goal.
     */
    @EvdezoInclude
    public final class WeekDayViewHolder extends RecyclerView.ViewHolder {

        /**
         * Colours are set once per created holder, not on each bind, so recycled cells keep them
         * without further work.
         */
        public WeekDayViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            // The same circle_progress view is looked up twice, once for the background colour and
            // once for the progress colour.
            SolidCircleProgressBar progressBar = (SolidCircleProgressBar)itemView.findViewById(R.id.circle_progress);
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            Context context = itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
            progressBar.setBackgroundColor(ExtensionsKt.getColorRes(context, R.color.habits_week_day_background));
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            progressBar = (SolidCircleProgressBar)itemView.findViewById(R.id.circle_progress);
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            context = itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
            progressBar.setProgressColor(ExtensionsKt.getColorRes(context, R.color.habits_progress_fill));
        }

        /**
         * Sets the indicator, label, thunder alpha and progress on every call. Holders are
         * recycled, so any part left unset would keep an earlier row's state.
         */
        public final void a(TimeSpentEntry data) {
            Patch patch = EvdezoCrashReporter.getPatch(WeekDayViewHolder.class, "a", new Class[]{TimeSpentEntry.class});
            if(patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data}).toPatchJoinPoint());
            } else {
                Intrinsics.checkParameterIsNotNull(data, "data");
                View itemView;
                AppCompatImageView imageView;
                // The indicator is shown only for entries flagged through a(List, int); every
                // other entry has it removed via ExtensionsKt.remove.
                if(data.isHighlighted()) {
                    itemView = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    imageView = (AppCompatImageView)itemView.findViewById(R.id.iv_indicator);
                    Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.iv_indicator");
                    ExtensionsKt.show((View)imageView);
                } else {
                    itemView = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    imageView = (AppCompatImageView)itemView.findViewById(R.id.iv_indicator);
                    Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.iv_indicator");
                    ExtensionsKt.remove((View)imageView);
                }

                itemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                TextViewPlus dayText = (TextViewPlus)itemView.findViewById(R.id.tv_day);
                Intrinsics.checkExpressionValueIsNotNull(dayText, "itemView.tv_day");
                dayText.setText((CharSequence)data.getDayLabel());
                itemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                SolidCircleProgressBar progressBar = (SolidCircleProgressBar)itemView.findViewById(R.id.circle_progress);
                // Both values must be positive. A zero count means no progress, and the goal check
                // keeps the float division from giving an infinite or NaN ratio.
                if(data.getCount() > 0 && WeekDaysAdapter.a(WeekDaysAdapter.this) > 0) {
                    itemView = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    imageView = (AppCompatImageView)itemView.findViewById(R.id.iv_thunder);
                    Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.iv_thunder");
                    imageView.setAlpha(1.0F);
                    // For example, count 3 with goal 4 sets 0.75. The ratio is not capped here, so
                    // count 6 with goal 4 passes 1.5.
                    progressBar.setProgress((float)data.getCount() / (float)WeekDaysAdapter.a(WeekDaysAdapter.this));
                } else {
                    itemView = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    imageView = (AppCompatImageView)itemView.findViewById(R.id.iv_thunder);
                    Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.iv_thunder");
                    // Dimmed to 0.4 with an empty ring; this resets any state left by a filled day
                    // that used this holder before.
                    imageView.setAlpha(0.4F);
                    progressBar.setProgress(0.0F);
                }

            }
        }
    }
}
