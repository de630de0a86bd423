/*
 * Feeds a RecyclerView with one card per QuestionItem2. A card shows the live test when the item
 * has live tests, and otherwise shows a month heading over a nested list of that month's tests.
 * setTests replaces the list and redraws. onCreateViewHolder and onBindViewHolder delegate to
 * inflateViewHolder and populateHolder, which picks bindLiveTest or bindMonthTests. The live card
 * gets its paper progress indicators, action text, date badge colors and a summary message, all
 * from the first AttemptedTestItem. Clicks travel from the ViewHolder, and from the nested
 * MonthTestsAdapter through two OnPageChangedListener callbacks, to the TestClickListener given at
 * construction.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.models.AttemptedTestItem;
import ixvirio.togyah.app.newDesign.tests.models.MonthTestsGroup;
import ixvirio.togyah.app.newDesign.tests.models.QuestionItem2;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import ixvirio.togyah.app.widget.FontCache;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.widgets.CustomTypeFaceSpan;

@EvdezoInclude
public class TestsListAdapter extends RecyclerView.Adapter {
    /**
     * Used for strings, colors, drawables and screen density while binding, and handed to each
     * ViewHolder for its nested adapter.
     */
    private Context context;
    /**
     * Starts empty, so getItemCount is zero before setTests; setTests then stores the caller's
     * list reference.
     */
    private List<QuestionItem2> tests = new ArrayList<>();
    /**
     * Both are loaded once in the constructor; iconTypeface draws the arrow glyph and boldTypeface
     * the action words of the take-test text.
     */
    private Typeface iconTypeface, boldTypeface;
    private TestClickListener listener;
    /**
     * Overwritten on every bind, so it holds the last bound item.
     */
    private QuestionItem2 selectedTest;
    /**
     * Rebuilt on each live-test bind and read only within bindLiveTest.
     */
    private SpannableStringBuilder liveTestName;

    public TestsListAdapter(Context context, TestClickListener listener) {
        this.context = context;
        this.listener = listener;
        // Font names come from string resources and are resolved by FontCache with the context.
        boldTypeface = FontCache.loadTypeface(context.getString(R.string.font_proxima_nova_bold), context);
        iconTypeface = FontCache.loadTypeface(context.getString(R.string.font_awesome_icons), context);
    }

    public void setTests(List<QuestionItem2> tests) {
        // Every method here opens with the same check. When EvdezoCrashReporter returns a patch
        // whose callSuper() is false, the patch runs in place of the body and the method returns
        // its result. Otherwise the body below runs.
        Patch patch = EvdezoCrashReporter.getPatch(TestsListAdapter.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tests})
                    .toPatchJoinPoint());
            return;
        }
        // The list must be non-null, because getItemCount and populateHolder read it without a
        // check. notifyDataSetChanged redraws every card, since no finer change is computed.
        this.tests = tests;
        notifyDataSetChanged();
    }

    public QuestionItem2 getTest(int pos) {
        // Same lookup name as setTests but a different parameter type, so the two patches are told
        // apart by signature.
        Patch patch = EvdezoCrashReporter.getPatch(TestsListAdapter.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            return (QuestionItem2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(pos)}).toPatchJoinPoint());
        }
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return tests.get(pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsListAdapter.class, "onCreateViewHolder", ViewGroup.class,
                int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // inflateViewHolder does not use viewType: every card inflates the same layout, and the
        // live-or-month choice is made at bind time.
        return inflateViewHolder(parent, viewType);
    }

    public TestsListAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsListAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (TestsListAdapter.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // attachToRoot is false because the RecyclerView adds the item view itself; parent is
        // still passed so its layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tests_list, parent, false);
        // The holder gets the adapter's context rather than the parent's, plus the shared click
        // listener.
        return new TestsListAdapter.ViewHolder(view, context, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsListAdapter.class, "onBindViewHolder",
                RecyclerView.ViewHolder.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // The cast relies on inflateViewHolder, which only creates TestsListAdapter.ViewHolder
        // instances.
        populateHolder((TestsListAdapter.ViewHolder) holder, position);
    }

    // An item shows either the live test or a month's group of tests
    public void populateHolder(TestsListAdapter.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsListAdapter.class, "a", TestsListAdapter.ViewHolder.class,
                int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }
        // A non-empty live-test list selects the live card, and an empty one falls through to the
        // month group; getLiveTests must not return null.
        selectedTest = tests.get(position);
        if (selectedTest.getLiveTests().size() > 0) {
            bindLiveTest(selectedTest.getLiveTests(), holder);
        } else {
            bindMonthTests(selectedTest.getMonthTestsGroup(), holder);
        }
    }

    private void bindMonthTests(MonthTestsGroup monthTests, TestsListAdapter.ViewHolder holder) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsListAdapter.class, "a", MonthTestsGroup.class,
                TestsListAdapter.ViewHolder.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{monthTests, holder})
                    .toPatchJoinPoint());
            return;
        }
        // The month name is upper-cased and joined to the year with a single space.
        holder.testListTitleTv.setText(monthTests.getMonth().toUpperCase() + " " + monthTests.getYear());
        // Both the live card and the nested list have their visibility set on every bind, because
        // holders are recycled between the two kinds of item.
        holder.liveTestParent.setVisibility(View.GONE);
        holder.monthTestsRecyclerView.setVisibility(View.VISIBLE);
        // Hands the month's tests to this holder's own nested MonthTestsAdapter.
        holder.setMonthTests(monthTests.getTests());
    }

    private void bindLiveTest(List<AttemptedTestItem> tests, TestsListAdapter.ViewHolder holder) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsListAdapter.class, "a", List.class,
                TestsListAdapter.ViewHolder.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tests, holder})
                    .toPatchJoinPoint());
            return;
        }
        // Only tests.get(0) is shown, so the list must be non-empty; populateHolder checks that
        // before calling here.
        holder.liveTestParent.setVisibility(View.VISIBLE);
        String arrowIcon = context.getString(R.string.caret_right_icon);

        // Default action text, kept when the first test has no papers; the four spaces separate
        // the icon glyph from the words.
        String textToHandle = arrowIcon + "    " + context.getString(R.string.take_test).toUpperCase();
        // The paper views start hidden and are shown only when papers exist, so a recycled holder
        // does not keep the previous card's indicators.
        hidePaperViews(holder);
        if (tests.get(0).getPapers() != null && tests.get(0).getPapers().size() > 0) {
            showPaperViews(holder);
            // If paper 1 is attempted and its status is "open", the text becomes continue paper 1.
            // If it is attempted with another status, paper 1 is ticked, the connector turns
            // green, and paper 2 decides the text.
            if (((AttemptedTestItem) tests.get(0).getPapers().get(0)).isAttempted()) {
                if (((AttemptedTestItem) tests.get(0).getPapers().get(0)).getStatus().equals("open")) {
                    textToHandle = arrowIcon + "    " + context.getString(R.string.continue_paper_1).toUpperCase();
                    holder.paper1Iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_ring_green));
                    holder.paper1Tv.setTextColor(ContextCompat.getColor(context, R.color.black_50));
                    holder.paper2Iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_ring_black_10));
                    holder.paper2Tv.setTextColor(ContextCompat.getColor(context, R.color.black_17));
                } else {
                    holder.paper1Iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_test_taken));
                    holder.paper1Tv.setTextColor(ContextCompat.getColor(context, R.color.selected_green));
                    holder.paper2Iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_ring_green));
                    holder.paper2Tv.setTextColor(ContextCompat.getColor(context, R.color.black_50));
                    holder.connector.setBackgroundColor(ContextCompat.getColor(context, R.color.selected_green));
                    // Index 1 is read only when the list holds a second paper; a single closed
                    // paper counts as all papers finished.
                    if (tests.get(0).getPapers().size() < 2 || ((AttemptedTestItem) tests.get(0).getPapers().get(1)).isAttempted()) {
                        // Example: papers [closed, open] give continue paper 2; papers [closed,
                        // closed] hide the indicators and keep the default text; papers [closed,
                        // not attempted] take the start-paper-2 branch below.
                        if (tests.get(0).getPapers().size() > 1 && ((AttemptedTestItem) tests.get(0).getPapers().get(1)).getStatus().equals("open")) {
                            // Replaces the green ring set above, so paper 2 shows the dimmed ring
                            // instead.
                            holder.paper2Iv.setImageResource(R.drawable.ic_ring_black_10);
                            textToHandle = arrowIcon + "    " + context.getString(R.string.continue_paper_2).toUpperCase();
                        } else {
                            // With all papers finished, the paper indicators are hidden again.
                            hidePaperViews(holder);
                        }
                    } else {
                        holder.paper2Iv.setImageResource(R.drawable.ic_ring_black_10);
                        textToHandle = arrowIcon + "    " + context.getString(R.string.start_paper_2).toUpperCase();
                    }
                }

            } else {
                // Papers exist but paper 1 is not attempted: paper 1 is highlighted and paper 2
                // dimmed.
                textToHandle = arrowIcon + "    " + context.getString(R.string.start_paper_1).toUpperCase();
                holder.paper1Iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_ring_green));
                holder.paper1Tv.setTextColor(ContextCompat.getColor(context, R.color.black_50));
                holder.paper2Iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_ring_black_10));
                holder.paper2Tv.setTextColor(ContextCompat.getColor(context, R.color.black_17));
            }
        }

        SpannableStringBuilder messageBuilder = new SpannableStringBuilder(textToHandle);

        // Example: with a one-character icon, span [0,1) gets the icon font and span [1,end) gets
        // the bold font, which covers the spaces and the upper-cased words.
        messageBuilder.setSpan(new CustomTypeFaceSpan("", iconTypeface), 0, arrowIcon.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        messageBuilder.setSpan(new CustomTypeFaceSpan("", boldTypeface), arrowIcon.length(), messageBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.testListTitleTv.setText(context.getString(R.string.recently_added));

        // An attempted test shows the report label instead, so the spanned text built above goes
        // unused in that case.
        if (tests.get(0).isAttempted()) {
            holder.liveTestTakeTestTv.setText(context.getString(R.string.show_report).toUpperCase());

        } else {
            holder.liveTestTakeTestTv.setText(messageBuilder);
        }

        holder.liveTestDateTv.setText(tests.get(0).getDate());
        holder.liveTestMonthTv.setText(tests.get(0).getMonth());
        // Label and name are joined by one space, and the grey span covers the label plus that
        // space; a label "T5" gives the span [0,3).
        liveTestName = new SpannableStringBuilder(String.format("%s %s", tests.get(0).getLabel(), tests.get(0).getName()));
        liveTestName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_36)), 0, tests.get(0).getLabel().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.liveTestNameTv.setText(liveTestName);

        // mutate() gives these backgrounds their own drawable state, so recoloring this card does
        // not recolor other views that share the background resource; the casts below require
        // shape (GradientDrawable) backgrounds.
        Drawable monthDrawable = holder.liveTestMonthTv.getBackground().mutate();
        Drawable dateDrawable = holder.liveTestDateTv.getBackground().mutate();
        GradientDrawable testMonthDrawable = (GradientDrawable) monthDrawable;
        GradientDrawable testDateDrawable = (GradientDrawable) dateDrawable;
        // 0.75dp border on the date badge
        if (tests.get(0).isAttempted()) {
            testMonthDrawable.setColor(ContextCompat.getColor(context, R.color.chapter_progress_green));
            // At density 3.0 the stroke width is (int) 2.25 = 2 pixels; the cast truncates toward
            // zero.
            testDateDrawable.setStroke((int) (0.75 * context.getResources().getDisplayMetrics().density), ContextCompat.getColor(context, R.color.chapter_progress_green));

        } else {
            testMonthDrawable.setColor(ContextCompat.getColor(context, R.color.red));
            testDateDrawable.setStroke((int) (0.75 * context.getResources().getDisplayMetrics().density), ContextCompat.getColor(context, R.color.red));
        }
        holder.liveTestMonthTv.setBackground(testMonthDrawable);
        holder.liveTestDateTv.setBackground(testDateDrawable);
        holder.liveTestMessageTv.setText(buildTestMessage(tests.get(0)));
        // Hides the nested month list that a recycled holder may still be showing.
        holder.monthTestsRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Hides all eight paper-progress views; showPaperViews makes the same eight visible.
     */
    private void hidePaperViews(TestsListAdapter.ViewHolder holder) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsListAdapter.class, "a", TestsListAdapter.ViewHolder.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder})
                    .toPatchJoinPoint());
            return;
        }
        holder.paper1Tv.setVisibility(View.GONE);
        holder.paper1ImageParent.setVisibility(View.GONE);
        holder.paper1Iv.setVisibility(View.GONE);
        holder.paper2Tv.setVisibility(View.GONE);
        holder.paper2ImageParent.setVisibility(View.GONE);
        holder.paper2Iv.setVisibility(View.GONE);
        holder.connector.setVisibility(View.GONE);
        holder.connectorParent.setVisibility(View.GONE);
    }

    private void showPaperViews(TestsListAdapter.ViewHolder holder) {
        // Its lookup key differs from the one hidePaperViews uses with the same parameter list, so
        // each method gets its own patch.
        Patch patch = EvdezoCrashReporter.getPatch(TestsListAdapter.class, "b", TestsListAdapter.ViewHolder.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder})
                    .toPatchJoinPoint());
            return;
        }
        holder.paper1Tv.setVisibility(View.VISIBLE);
        holder.paper1ImageParent.setVisibility(View.VISIBLE);
        holder.paper1Iv.setVisibility(View.VISIBLE);
        holder.paper2Tv.setVisibility(View.VISIBLE);
        holder.paper2ImageParent.setVisibility(View.VISIBLE);
        holder.paper2Iv.setVisibility(View.VISIBLE);
        holder.connector.setVisibility(View.VISIBLE);
        holder.connectorParent.setVisibility(View.VISIBLE);
    }

    private String buildTestMessage(AttemptedTestItem test) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsListAdapter.class, "a", AttemptedTestItem.class);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{test}).toPatchJoinPoint());
        }
        // Example: 1 hour 0 minutes gives "1 Hour", 2 hours 1 minute gives "2 Hours 1 Min", and 0
        // hours 45 minutes gives "0 Hour 45 Mins"; only a count above one adds the plural s.
        int hours = test.getDuration().getHours();
        int mins = test.getDuration().getMinutes();
        String hourText = hours + " Hour";
        if (hours > 1) {
            hourText += "s";
        }
        if (mins > 0) {
            hourText += " " + mins + " Min";
            if (mins > 1) {
                hourText += "s";
            }
        }
        // The test_message format receives the question count, the duration text and the total
        // marks in that order, so its placeholders must match.
        return (String.format(context.getString(R.string.test_message),
                test.getQuestionCount(),
                hourText,
                test.getTotalMarks()));
    }

    /**
     * Holds one card's views, which ButterKnife.bind fills in the constructor, plus the card's own
     * nested MonthTestsAdapter and the shared click listener.
     */
    @EvdezoInclude
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Receives every click from this card, each paired with getAdapterPosition().
         */
        private TestClickListener listener;
        /**
         * One per holder, so a recycled card reuses its adapter and only swaps the test list in
         * setMonthTests.
         */
        private MonthTestsAdapter monthTestsAdapter;

        @BindView(R.id.title)
        TextView testListTitleTv;
        @BindView(R.id.live_test)
        RelativeLayout liveTestParent;
        @BindView(R.id.date)
        TextView liveTestDateTv;
        @BindView(R.id.month)
        TextView liveTestMonthTv;
        @BindView(R.id.test_name)
        TextView liveTestNameTv;
        @BindView(R.id.take_text)
        TextView liveTestTakeTestTv;
        @BindView(R.id.user_images)
        LinearLayout liveTestUserImages;
        @BindView(R.id.message)
        TextView liveTestMessageTv;

        @BindView(R.id.month_tests_recyclerview)
        RecyclerView monthTestsRecyclerView;
        @BindView(R.id.paper1)
        TextView paper1Tv;
        @BindView(R.id.paper1_image)
        AppCompatImageView paper1Iv;
        @BindView(R.id.paper1_image_parent)
        View paper1ImageParent;
        @BindView(R.id.paper2)
        TextView paper2Tv;
        @BindView(R.id.paper2_image)
        AppCompatImageView paper2Iv;
        @BindView(R.id.paper2_image_parent)
        View paper2ImageParent;
        @BindView(R.id.connector_parent)
        View connectorParent;
        @BindView(R.id.connector)
        View connector;

        public ViewHolder(View itemView, Context context, TestClickListener listener) {
            super(itemView);
            // Binding must come first, because the lines below use monthTestsRecyclerView.
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            // The first callback reports a paper click and the second a month-test click; both
            // pass the card's position along with the inner position that MonthTestsAdapter
            // supplies.
            monthTestsAdapter = new MonthTestsAdapter(context, new OnPageChangedListener() {
                @Override
                public void onPageChanged(int position) {
                    // getClass() is this anonymous callback class, so its patch is looked up apart
                    // from the holder's own methods.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "d_", int.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
                        return;
                    }
                    // getAdapterPosition() is read at click time, so it reflects the card's
                    // current place and can be RecyclerView.NO_POSITION while a layout is pending.
                    TestsListAdapter.ViewHolder.this.listener.onPaperClick(getAdapterPosition(), position);
                }
            }, new OnPageChangedListener() {
                @Override
                public void onPageChanged(int position) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "d_", int.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
                        return;
                    }
                    TestsListAdapter.ViewHolder.this.listener.onMonthTestClick(getAdapterPosition(), position);
                }
            });
            monthTestsRecyclerView.setNestedScrollingEnabled(false);
            monthTestsRecyclerView.setNestedScrollingEnabled(false);
            // A LinearLayoutManager built from only a context lays the nested list out vertically.
            monthTestsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            monthTestsRecyclerView.setAdapter(monthTestsAdapter);
        }

        @OnClick(R.id.live_test)
        public void onClickTestParent() {
            Patch patch = EvdezoCrashReporter.getPatch(TestsListAdapter.ViewHolder.class, "onClickTestParent", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            // Whole-card click; the take-test text has its own handler below.
            this.listener.onTestClick(getAdapterPosition());
        }

        @OnClick(R.id.take_text)
        public void onClickTestTake() {
            Patch patch = EvdezoCrashReporter.getPatch(TestsListAdapter.ViewHolder.class, "onClickTestTake", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            // Called through the take-test text's click listener with the card's current adapter
            // position.
            this.listener.onTakeTestClick(getAdapterPosition());
        }

        public void setMonthTests(List<AttemptedTestItem> monthTest) {
            Patch patch = EvdezoCrashReporter.getPatch(TestsListAdapter.ViewHolder.class, "a", List.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{monthTest})
                        .toPatchJoinPoint());
                return;
            }
            this.monthTestsAdapter.setTests(monthTest);
        }
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(TestsListAdapter.class, "getItemCount", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the patch's Object result into the int that RecyclerView
            // expects.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return tests.size();
    }

    /**
     * Single-argument methods receive the card's adapter position; two-argument methods also
     * receive the position reported by the nested MonthTestsAdapter.
     */
    public interface TestClickListener {
        void onTestClick(int position);

        void onPaperClick(int parentPosition, int position);

        void onTakeTestClick(int position);

        void onMonthTestClick(int parentPosition, int position);
    }

}
