/*
 * Shows a list of Question2 items as RecyclerView rows between a header and a footer. Each row
 * gives the question's goal, its time taken as minutes and seconds, an underlined "Q nn" label,
 * and a bar whose layout weight is its time divided by the first question's time. setQuestions
 * stores the list and that reference time. The overridden HeaderFooterAdapter hooks hand off to
 * buildItemHolder, buildHeaderHolder, buildFooterHolder and bindQuestion. Item holders bind their
 * views through ButterKnife and copy the adapter's click listener when they are built, so
 * setOnItemClickListener has to come before rows are created.
 */
package ixvirio.togyah.app.testSeries.report.detailed.fragments.timeWasters;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.testSeries.report.HeaderFooterAdapter;
import ixvirio.togyah.app.testSeries.report.model.Question2;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude 
public class TimeWasterQuestionsAdapter extends HeaderFooterAdapter {

    /**
     * Starts empty, so getRealItemCount gives 0 before setQuestions; after that it is the caller's
     * own list, not a copy, and row positions index straight into it.
     */
    private List<Question2> questions = new ArrayList<>();
    /**
     * Read only when an item holder is built.
     */
    private OnItemClickListener listener;
    /**
     * Overwritten on every bind and read only inside bindQuestion, so it holds just the last bound
     * question.
     */
    private Question2 currentQuestion;
    /**
     * Time of the first question in the list, in the seconds that formatTime expects; it is the
     * divisor for every row's bar weight.
     */
    private int totalTime;

    /**
     * Receives the row's index in questions, which ViewHolder.onClick works out from the adapter
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder() {
        // Each method first asks EvdezoCrashReporter for a patch, keyed by class, key string and
        // parameter types. If one exists and callSuper() is false, its result replaces the body
        // below. Keys such as "a" are reused across methods and told apart only by parameter
        // types, so changing a signature changes which patch matches.
        Patch patch = EvdezoCrashReporter.getPatch(TimeWasterQuestionsAdapter.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // The patch result comes back as Object and is cast to the return type, so a patch
            // returning anything else throws ClassCastException.
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return buildHeaderHolder();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(TimeWasterQuestionsAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            // Primitive arguments are boxed because the patch takes an Object array.
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        return buildItemHolder(parent, viewType);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(TimeWasterQuestionsAdapter.class, "a", RecyclerView.ViewHolder.class,
                int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            // Returning here keeps the original binding from also running after a patch has
            // handled the row.
            return;
        }
        // The cast relies on item holders coming from buildItemHolder, which always makes this
        // adapter's ViewHolder.
        bindQuestion((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder() {
        Patch patch = EvdezoCrashReporter.getPatch(TimeWasterQuestionsAdapter.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return buildFooterHolder();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        Patch patch = EvdezoCrashReporter.getPatch(TimeWasterQuestionsAdapter.class, "a", OnItemClickListener.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{listener})
                    .toPatchJoinPoint());
            return;
        }
        this.listener = listener;
    }

    public void setQuestions(List<Question2> questions) {
        Patch patch = EvdezoCrashReporter.getPatch(TimeWasterQuestionsAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{questions})
                    .toPatchJoinPoint());
            return;
        }
        // The list must hold at least one question, because get(0) below throws on an empty list.
        // The field is assigned first, so it has already changed when that throws.
        this.questions = questions;
        // The first question's time is the reference for the relative time bars
        totalTime = questions.get(0).getTimeTaken();
    }

    protected void bindQuestion(ViewHolder holder, int position) {
        // This is told apart from bindItemViewHolder's patch only by ViewHolder.class against
        // RecyclerView.ViewHolder.class, since both use key "a" with an int.
        Patch patch = EvdezoCrashReporter.getPatch(TimeWasterQuestionsAdapter.class, "a", ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // position is used directly as an index into questions, so it must already exclude the
        // header row.
        currentQuestion = questions.get(position);
        holder.goal.setText(currentQuestion.getGoal());
        // A time of 125 is shown through formatTime as minutes 2 and seconds 5.
        holder.timeTaken.setText(formatTime(questions.get(position).getTimeTaken()));
        // Width 0 with a weight lets the parent LinearLayout size the bar by weight. If the first
        // question took 300 and this one 150, the weight is 150 / 300 = 0.5, and the first row's
        // own weight is 1.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, ratio(questions.get(position).getTimeTaken(), totalTime));
        holder.relativeTimeBar.setLayoutParams(param);
        // Rows are numbered from 1: position 0 gives "Q " followed by Utils.formatTwoDigits(1),
        // and the whole label is underlined.
        holder.sequenceNumber.setText(underlineText("Q " + Utils.formatTwoDigits(position + 1)));
    }

    public ViewHolder buildItemHolder(ViewGroup parent, int viewType) {
        // This has the same parameter types as createItemViewHolder's patch, so only the key "b"
        // keeps the two apart.
        Patch patch = EvdezoCrashReporter.getPatch(TimeWasterQuestionsAdapter.class, "b", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // The view is inflated with attachToRoot false, so RecyclerView attaches the row itself
        // while the parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_time_waster_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // bindViews must run here, because bindQuestion writes to the four view fields it fills.
        holder.bindViews();
        // The listener is copied into the holder now, so a later setOnItemClickListener does not
        // reach rows that already exist.
        holder.setClickListener(listener);
        return holder;
    }

    public ViewHolder buildHeaderHolder() {
        Patch patch = EvdezoCrashReporter.getPatch(TimeWasterQuestionsAdapter.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // This wraps the superclass's headerView without calling bindViews, so the holder's view
        // fields and click listener stay null and taps on it do nothing.
        return new ViewHolder(headerView);
    }

    public ViewHolder buildFooterHolder() {
        Patch patch = EvdezoCrashReporter.getPatch(TimeWasterQuestionsAdapter.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // This works like the header holder, but around footerView.
        return new ViewHolder(footerView);
    }

    @Override
    protected int getRealItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(TimeWasterQuestionsAdapter.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Counts question rows only, with header and footer excluded.
        return questions.size();
    }

    private String formatTime(int time) {
        Patch patch = EvdezoCrashReporter.getPatch(TimeWasterQuestionsAdapter.class, "c", int.class);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(time)}).toPatchJoinPoint());
        }
        // Seconds are split into whole minutes and the remainder: 125 gives 125 / 60 = 2 and 125 %
        // 60 = 5. Each is passed through Utils.formatTwoDigits and joined as minutes, "m:",
        // seconds, "s".
        return Utils.formatTwoDigits(time / 60) + "m:" + Utils.formatTwoDigits(time % 60) + "s";
    }

    private SpannableString underlineText(String text) {
        Patch patch = EvdezoCrashReporter.getPatch(TimeWasterQuestionsAdapter.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return (SpannableString) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{text}).toPatchJoinPoint());
        }
        SpannableString spannabledSection = new SpannableString(text);
        spannabledSection.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        return spannabledSection;
    }

    public Question2 getQuestion(int questionPosition) {
        Patch patch = EvdezoCrashReporter.getPatch(TimeWasterQuestionsAdapter.class, "b", int.class);
        if (patch != null && !patch.callSuper()) {
            return (Question2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(questionPosition)}).toPatchJoinPoint());
        }
        // Takes an index into questions, not an adapter position; an index out of range throws
        // IndexOutOfBoundsException.
        return questions.get(questionPosition);
    }

    private float ratio(float numerator, float denominator) {
        Patch patch = EvdezoCrashReporter.getPatch(TimeWasterQuestionsAdapter.class, "a", float.class, float.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.floatValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Float(numerator), new Float(denominator)}).toPatchJoinPoint()));
        }
        // The int times from bindQuestion are widened to float, so 150 and 300 give 0.5 rather
        // than 0. A zero denominator yields Infinity or NaN instead of an exception.
        return numerator / denominator;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. It serves item,
     * header and footer rows alike, though only item holders get their views bound.
     */
    @EvdezoInclude 
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * These fields are package-private, not private, so the binding class in the same package
         * can assign them.
         */
        @BindView(R.id.time_waster_goal)
        TextViewPlus goal;
        @BindView(R.id.time_taken)
        TextViewPlus timeTaken;
        @BindView(R.id.relative_time_bar)
        View relativeTimeBar;
        @BindView(R.id.question_id)
        TextViewPlus sequenceNumber;

        /**
         * Stays null until setClickListener runs, which in this adapter only buildItemHolder does.
         */
        private  OnItemClickListener clickListener;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder handles taps anywhere on the row and forwards them in onClick.
            itemView.setOnClickListener(this);
        }

        public void bindViews() {
            Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            // ButterKnife finds the binding class for this holder and assigns the four view fields
            // from itemView.
            ButterKnife.bind(this, itemView);
        }

        public void setClickListener(OnItemClickListener listener) {
            Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "a", OnItemClickListener.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{listener})
                        .toPatchJoinPoint());
                return;
            }
            this.clickListener = listener;
        }

        /**
         * Passes on the tapped row's index in questions: the first question row, at adapter
         * position 1, reports 0. When the holder has no adapter position, getAdapterPosition gives
         * RecyclerView.NO_POSITION (-1), so -2 is passed.
         */
        @Override
        public void onClick(View v) {
            Patch patch = EvdezoCrashReporter.getPatch(ViewHolder.class, "onClick", View.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                        .toPatchJoinPoint());
                return;
            }
            // Position is offset by one for the header row
            if (clickListener != null)
                clickListener.onItemClick(getAdapterPosition() - 1);
        }
    }
}
