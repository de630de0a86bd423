/*
 * Binds a habit card built around a recommended goal. After the base binding, it removes the
 * progress bar and percentage for completed cards. Active cards show the goal's progress on a 0 to
 * 100 bar next to a percentage. In both states the description is coloured by completion and set
 * to the goal's last attempted timestamp. bind first asks EvdezoCrashReporter.getPatch, and
 * patch.apply replaces the body when callSuper is false; with callSuper true only super.bind runs.
 */
package ixvirio.togyah.app.newDesign.habits.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.habits.model.HabitTaskModel;
import ixvirio.togyah.app.newDesign.habits.model.RecommendedGoal;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class ProgressHabitViewHolder extends HabitViewHolder {
    public ProgressHabitViewHolder(View view, kotlin.jvm.functions.Function1<? super HabitTaskModel, Unit> onHabitItemClick) {
        super(view, onHabitItemClick);
        Intrinsics.checkParameterIsNotNull((Object)view, "view");
        Intrinsics.checkParameterIsNotNull(onHabitItemClick, "onHabitItemClick");
    }

    @Override
    public void bind(HabitTaskModel data) {
        Patch patch = EvdezoCrashReporter.getPatch(ProgressHabitViewHolder.class, "a", HabitTaskModel.class);
        // Evdezo hot-patch hook
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[]{data}).toPatchJoinPoint());
                return;
            }
            super.bind(data);
            return;
        }
        //Normal code execution flow
        Intrinsics.checkParameterIsNotNull((Object)data, "data");
        // super.bind runs before the steps below, so any value it sets on the same views is
        // replaced by the ones set here.
        super.bind(data);
        int textColor;
        View root;

        // Completed cards get the completed text colour and lose both progress views; active cards
        // get white and have them shown with fresh values.
        if (data.isComplete()) {
            root = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)root, "itemView");
            Context context = root.getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object)context, "itemView.context");
            textColor = ExtensionsKt.getColorRes(context, R.color.habits_card_completed);
            root = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)root, "itemView");
            TextViewPlus progressText = (TextViewPlus)root.findViewById(R.id.tv_progress);
            Intrinsics.checkExpressionValueIsNotNull((Object)progressText, "itemView.tv_progress");
            ExtensionsKt.remove((View)progressText);
            root = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)root, "itemView");
            ProgressBar progressBar = (ProgressBar)root.findViewById(R.id.pb_item);
            Intrinsics.checkExpressionValueIsNotNull((Object)progressBar, "itemView.pb_item");
            ExtensionsKt.remove((View)progressBar);
        } else {
            root = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)root, "itemView");
            Context context = root.getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object)context, "itemView.context");
            textColor = ExtensionsKt.getColorRes(context, R.color.white);
            root = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)root, "itemView");
            TextViewPlus progressText = (TextViewPlus)root.findViewById(R.id.tv_progress);
            Intrinsics.checkExpressionValueIsNotNull((Object)progressText, "itemView.tv_progress");
            ExtensionsKt.show((View)progressText);
            root = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)root, "itemView");
            ProgressBar progressBar = (ProgressBar)root.findViewById(R.id.pb_item);
            RecommendedGoal goal = data.getRecommendedGoal();
            // If the goal is null, the bar and text are shown cleared, so no earlier bind's values
            // remain.
            if (goal != null) {
                // The bar rounds progress while the text truncates it, so a progress of 42.6 gives
                // a bar at 43 and the text "42%"; roundToInt throws IllegalArgumentException on
                // NaN.
                progressBar.setProgress(kotlin.math.MathKt.roundToInt(goal.getProgress()));
                root = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull((Object)root, "itemView");
                TextViewPlus percentText = (TextViewPlus)root.findViewById(R.id.tv_progress);
                Intrinsics.checkExpressionValueIsNotNull((Object)percentText, "itemView.tv_progress");
                percentText.setText((CharSequence)((int) goal.getProgress() + "%"));
                // A maximum of 100 makes the bar read progress as a percentage, matching the "%"
                // text.
                progressBar.setMax(100);
            } else {
                progressBar.setProgress(0);
                progressText.setText((CharSequence)"");
            }

            ExtensionsKt.show((View)progressBar);
        }

        root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object)root, "itemView");
        ((TextViewPlus)root.findViewById(R.id.tv_description)).setTextColor(textColor);
        root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object)root, "itemView");
        TextViewPlus description = (TextViewPlus)root.findViewById(R.id.tv_description);
        Intrinsics.checkExpressionValueIsNotNull((Object)description, "itemView.tv_description");
        // With no goal the description is set to null and shows empty, which also clears a
        // timestamp left by an earlier bind.
        RecommendedGoal recommendedGoal = data.getRecommendedGoal();
        description.setText((CharSequence)(recommendedGoal != null ? recommendedGoal.getLastAttemptedTimestamp() : null));
    }
}
