/*
 * Fills one recycled list row with a question set's title, an attempted-count line and an icon,
 * and reports taps on the row to the listener given at construction. bind stores the item in
 * questionSet, and the row's click handler reads it back through the static a(holder), then hands
 * it to the listener returned by a(). Every method first asks EvdezoCrashReporter for a Patch and,
 * when one is returned and its callSuper() is false, runs the patch in place of its own body.
 */
package ixvirio.togyah.app.v3.questionBank.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetItem;
import ixvirio.togyah.app.v3.questionBank.colors.QuestionSetIcons;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Arrays;

@EvdezoInclude
public final class QuestionSetViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * Loaded once in the constructor from the row's context, then reused as the format string on
     * every bind.
     */
    private final String attemptedString;
    private final QuestionSetItemClickListener clickListener;

    /**
     * Stays null until the first bind, so a tap before that reaches no listener.
     */
    private QuestionSetItem questionSet;


    public QuestionSetViewHolder2(View view, QuestionSetItemClickListener clickListener) {

        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        this.clickListener = clickListener;

        // Set once per holder; the item is read at tap time, so a recycled row reports whichever
        // item was bound to it last.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                // A patch whose callSuper() is false takes over the whole click; the listener
                // below is then skipped.
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                    return;
                }
                QuestionSetItem questionSet = QuestionSetViewHolder2.a(QuestionSetViewHolder2.this);
                if (questionSet != null) {

                    QuestionSetViewHolder2.this.a().onItemClick(questionSet);
                }
            }
        });
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // Runs after super(view) and the listener setup; it depends on itemView, which the super
        // constructor assigns.
        attemptedString = itemView.getContext().getString(R.string.question_set_questions_attempted);
    }

    // Method names stay "a": Evdezo looks patches up by these names.
    public static final QuestionSetItem a(QuestionSetViewHolder2 holder) {
        // Static accessor the click handler calls to reach the private field; an active patch may
        // return a different item, or null.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetViewHolder2.class, "a", QuestionSetViewHolder2.class);
        if (patch != null && !patch.callSuper()) {
            return (QuestionSetItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(QuestionSetViewHolder2.class).setArguments(new Object[]{holder}).toPatchJoinPoint());
        }
        return holder.questionSet;
    }

    public final QuestionSetItemClickListener a() {
        // The lookup key here has null parameter types, which keeps it apart from the static
        // overload keyed on QuestionSetViewHolder2.class.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetViewHolder2.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (QuestionSetItemClickListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return clickListener;
    }

    public final void bind(QuestionSetItem questionSet) {
        // Looked up under the name "a" with a QuestionSetItem parameter, so this key matches
        // neither accessor's key.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetViewHolder2.class, "a", QuestionSetItem.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{questionSet}).toPatchJoinPoint());
            return;
        }
        // A null item throws here, before the field or any view is changed.
        Intrinsics.checkParameterIsNotNull(questionSet, "set");

        // Stored before the views are filled, so a later tap reports this item even if a view
        // lookup below throws.
        this.questionSet = questionSet;
        View view = itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        TextViewPlus textViewPlus = (TextViewPlus) view.findViewById(R.id.tv_question_set_top_easy_title);
        Intrinsics.checkExpressionValueIsNotNull(textViewPlus, "itemView.tv_question_set_top_easy_title");
        textViewPlus.setText(questionSet.getTitle());
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = attemptedString;
        Intrinsics.checkExpressionValueIsNotNull((Object) format, "attemptedString");
        // The attempted count goes first and the total second, so a format such as "%1$d of %2$d"
        // turns 3 and 10 into "3 of 10".
        Object[] formatArgs = {questionSet.getAttemptedCount(), questionSet.getTotalCount()};
        String attemptedText = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull((Object) attemptedText, "java.lang.String.format(format, *args)");
        View view2 = itemView;
        Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
        TextViewPlus textViewPlus2 = (TextViewPlus) view2.findViewById(R.id.tv_question_set_top_easy_subtitle);
        Intrinsics.checkExpressionValueIsNotNull(textViewPlus2, "itemView.tv_question_set_top_easy_subtitle");
        textViewPlus2.setText(attemptedText);
        // The slug is checked for null before the lookup, so a set without a slug throws instead
        // of getting an icon.
        QuestionSetIcons icons = QuestionSetIcons.ICONS;
        String slug = questionSet.getSlug();
        Intrinsics.checkExpressionValueIsNotNull((Object) slug, "set.slug");
        // The icon resource id comes from the set's slug, not its title, so two sets sharing a
        // slug show the same icon.
        int iconId = icons.getIconId(slug);
        View view3 = itemView;
        Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
        ((AppCompatImageView) view3.findViewById(R.id.iv_question_set_top_easy_icon)).setImageResource(iconId);
    }
}
