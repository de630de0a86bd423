/*
 * Shows a month's attempted tests in a RecyclerView, one item_month_test row per
 * AttemptedTestItem. setTests swaps in a whole list and redraws. onBindViewHolder fills the date,
 * month, title and a summary message from getMessage, tints the month badge and date outline from
 * the test's start time and completion, and sets the action label from getCtaText. Row taps and
 * action taps go through Viewholder to the two OnPageChangedListener callbacks, carrying the row's
 * adapter position. Every method apart from the constructors first asks getPatch for a replacement
 * and runs its own body only when none takes over.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.models.AttemptedTestItem;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import ixvirio.togyah.app.widget.FontCache;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@EvdezoInclude
public class MonthTestsAdapter extends RecyclerView.Adapter<MonthTestsAdapter.Viewholder> {

    /**
     * The list starts empty, so getItemCount is 0 until setTests is called. setTests stores the
     * caller's list itself, not a copy.
     */
    private List<AttemptedTestItem> tests = new ArrayList<>();
    /**
     * Both of these fields are overwritten on every bind with the bound row's item and the moment
     * of binding, so they reflect only the last row bound.
     */
    private Date currentDate;
    private AttemptedTestItem selectedTest;
    private Context context;
    /**
     * testListener gets taps on the whole row and ctaListener gets taps on the action label. Both
     * are handed to each Viewholder when it is created.
     */
    private OnPageChangedListener testListener;
    private OnPageChangedListener ctaListener;
    private Typeface regularTypeface, boldTypeface;

    /**
     * context supplies the strings, colours and display density that binding reads, so it must
     * stay valid for the adapter's lifetime.
     */
    public MonthTestsAdapter(Context context, OnPageChangedListener testListener, OnPageChangedListener ctaListener) {
        this.context = context;
        this.testListener = testListener;
        this.ctaListener = ctaListener;
        boldTypeface = FontCache.loadTypeface(context.getString(R.string.font_proxima_nova_bold), context);
        regularTypeface = FontCache.loadTypeface(context.getString(R.string.font_proxima_nova_regular), context);
    }

    /**
     * notifyDataSetChanged rebinds every visible row, because no per-item change is worked out.
     */
    public void setTests(List<AttemptedTestItem> tests) {
        // The patch is looked up by this class, a method key and the parameter types. A non-null
        // patch whose callSuper() is false does the work, and the method returns without touching
        // tests.
        Patch patch = EvdezoCrashReporter.getPatch(MonthTestsAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tests})
                    .toPatchJoinPoint());
            return;
        }
        this.tests = tests;
        notifyDataSetChanged();
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // When a patch takes over, its apply result is cast to Viewholder and returned, and no row
        // is inflated.
        Patch patch = EvdezoCrashReporter.getPatch(MonthTestsAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (Viewholder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, Integer.valueOf(viewType)}).toPatchJoinPoint());
        }
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the row
        // still gets layout params from parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_test, parent, false);
        return new Viewholder(view, testListener, ctaListener);
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(MonthTestsAdapter.class, "a", Viewholder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, Integer.valueOf(position)}).toPatchJoinPoint());
            return;
        }
        // tests.get throws for a position outside the list, so the list must only change through
        // setTests, whose notify keeps positions and the item count in step.
        selectedTest = tests.get(position);
        // A fresh Date on each bind means a row's colours show the time it was last bound, not a
        // live clock.
        currentDate = new Date();

        holder.dateTv.setText(selectedTest.getDateText());
        holder.monthTv.setText(selectedTest.getMonthText());
        holder.testTitleTv.setText(selectedTest.getTitle());
        holder.messageTv.setText(getMessage(selectedTest));
        // mutate() gives this row its own drawable state, so the setColor and setStroke calls
        // below don't repaint other rows that share the same background. The casts below need both
        // backgrounds to be GradientDrawable.
        Drawable monthDrawable = holder.monthTv.getBackground().mutate();
        Drawable dateDrawable = holder.dateTv.getBackground().mutate();

        // The branches are tried in order and the first match wins. A test that started yesterday
        // and is not completed gets black_17, one that started and is completed gets
        // chapter_progress_green, and one starting tomorrow gets blue. A start time equal to now,
        // to the millisecond, matches no branch and leaves the badge as it was. The stroke width
        // is 0.75 times density, cast to int: density 2.0 gives 1.5, which becomes 1 px. After the
        // branches, the date fill is always set to white.
        if (selectedTest.getStartTime().before(currentDate) && !selectedTest.isCompleted()) {
            ((GradientDrawable) monthDrawable).setColor(ContextCompat.getColor(context, R.color.black_17));
            ((GradientDrawable) dateDrawable).setStroke((int) (0.75 * context.getResources().getDisplayMetrics().density),
                    ContextCompat.getColor(context, R.color.black_17));
        } else if (selectedTest.getStartTime().before(currentDate) && selectedTest.isCompleted()) {
            ((GradientDrawable) monthDrawable).setColor(ContextCompat.getColor(context, R.color.chapter_progress_green));
            ((GradientDrawable) dateDrawable).setStroke((int) (0.75 * context.getResources().getDisplayMetrics().density),
                    ContextCompat.getColor(context, R.color.chapter_progress_green));
        } else if (selectedTest.getStartTime().before(currentDate) && selectedTest.getEndTime().after(currentDate) &&
                !selectedTest.isCompleted()) {
            ((GradientDrawable) monthDrawable).setColor(ContextCompat.getColor(context, R.color.red));
            ((GradientDrawable) dateDrawable).setStroke((int) (0.75 * context.getResources().getDisplayMetrics().density),
                    ContextCompat.getColor(context, R.color.red));
        } else if (selectedTest.getStartTime().before(currentDate) && selectedTest.getEndTime().after(currentDate) &&
                selectedTest.isCompleted()) {
            ((GradientDrawable) monthDrawable).setColor(ContextCompat.getColor(context, R.color.chapter_progress_green));
            ((GradientDrawable) dateDrawable).setStroke((int) (0.75 * context.getResources().getDisplayMetrics().density),
                    ContextCompat.getColor(context, R.color.chapter_progress_green));
        } else if (selectedTest.getStartTime().after(currentDate)) {
            ((GradientDrawable) monthDrawable).setColor(ContextCompat.getColor(context, R.color.blue));
            ((GradientDrawable) dateDrawable).setStroke((int) (0.75 * context.getResources().getDisplayMetrics().density),
                    ContextCompat.getColor(context, R.color.blue));
        }

        ((GradientDrawable) dateDrawable).setColor(ContextCompat.getColor(context, R.color.white));

        holder.monthTv.setBackground(monthDrawable);
        holder.dateTv.setBackground(dateDrawable);
        // The label depends only on completion and start time, and getCtaText reads its own clock.
        holder.ctaTv.setText(getCtaText(selectedTest));
    }

    /**
     * Completion is checked first, so a completed test shows view_report even if its start is in
     * the future. Otherwise a future start gives view_syllabus, and a start at or before now gives
     * take_test.
     */
    private String getCtaText(AttemptedTestItem testItem) {
        Patch patch = EvdezoCrashReporter.getPatch(MonthTestsAdapter.class, "a", AttemptedTestItem.class);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{testItem}).toPatchJoinPoint());
        }
        // This Date is separate from the currentDate field, so the label and the badge colour can
        // be judged at instants a few milliseconds apart.
        Date currentDate = new Date();

        if (testItem.isCompleted()) {
            return context.getString(R.string.view_report);
        } else if (testItem.getStartTime().after(currentDate)) {
            return context.getString(R.string.view_syllabus);
        } else {
            return context.getString(R.string.take_test);
        }
    }

    /**
     * The duration text is built from getDuration()'s hours and minutes. 1 h 30 min gives "1 Hour
     * 30Mins", 2 h 0 min gives "2 Hours", 0 h 1 min gives " 1Min", and 0 h 0 min gives an empty
     * string. The test_message string then receives the question count, this text and the marks as
     * its three arguments.
     */
    private String getMessage(AttemptedTestItem testItem) {
        Patch patch = EvdezoCrashReporter.getPatch(MonthTestsAdapter.class, "b", AttemptedTestItem.class);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{testItem}).toPatchJoinPoint());
        }
        int hours = testItem.getDuration().getHours();
        int minutes = testItem.getDuration().getMinutes();

        String duration = "";
        if (hours > 0) {
            duration += hours + " Hour";
        }
        if (hours > 1) {
            duration += "s";
        }
        if (minutes > 0) {
            duration += " " + minutes + "Min";
            if (minutes > 1) {
                duration += "s";
            }
        }
        return String.format(context.getString(R.string.test_message), testItem.getQuestionCount(),
                duration, testItem.getMarks());
    }

    @Override
    public int getItemCount() {
        // This patch is looked up by the literal method name with no parameter types, and a
        // patch's result is turned into an int by Conversions.intValue.
        Patch patch = EvdezoCrashReporter.getPatch(MonthTestsAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return tests.size();
    }

    /**
     * Holds the five label views that ButterKnife fills and the two callbacks. Each click forwards
     * the holder's current adapter position.
     */
    @EvdezoInclude
    static class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.test_date)
        TextView dateTv;
        @BindView(R.id.test_month)
        TextView monthTv;
        @BindView(R.id.test_title)
        TextView testTitleTv;
        @BindView(R.id.cta)
        TextView ctaTv;
        @BindView(R.id.test_message)
        TextView messageTv;
        OnPageChangedListener testListener;
        private OnPageChangedListener ctaListener;

        public Viewholder(View itemView, OnPageChangedListener testListener, OnPageChangedListener ctaListener) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields and wires the @OnClick methods before
            // the listener fields are set. This order is harmless because the click methods read
            // those fields only when a later tap arrives.
            ButterKnife.bind(this, itemView);
            this.ctaListener = ctaListener;
            this.testListener = testListener;
        }

        /**
         * getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being removed
         * or before a layout pass, and that value is passed to testListener unchanged.
         */
        @OnClick(R.id.parent)
        public void onClickTest() {
            Patch patch = EvdezoCrashReporter.getPatch(Viewholder.class, "onClickTest", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            testListener.onPageChanged(getAdapterPosition());
        }

        /**
         * Works the same way as onClickTest, but for the action label, so the position goes to
         * ctaListener.
         */
        @OnClick(R.id.cta)
        public void onClickCta() {
            Patch patch = EvdezoCrashReporter.getPatch(Viewholder.class, "onClickCta", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            ctaListener.onPageChanged(getAdapterPosition());
        }
    }
}
