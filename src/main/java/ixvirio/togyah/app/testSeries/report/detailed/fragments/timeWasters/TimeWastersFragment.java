/*
 * Shows the time-wasting questions of a detailed test report as a list, or a headline and message
 * when there are none. onCreateView inflates the layout, binds the views and creates the tap
 * listener. reload then reads the question list from the hosting DetailedReportView and calls
 * either showQuestions or showZeroCase. A tap on a row goes through QuestionTapListener, which
 * opens a TimeWasterQuestionDialog for that question and logs a tap event. Becoming visible logs a
 * view event tagged with the host's course slug.
 */
package ixvirio.togyah.app.testSeries.report.detailed.fragments.timeWasters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import ixvirio.togyah.app.testSeries.report.detailed.base.ReportPage;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.referrals.decoration.ColorDividerDecoration;
import ixvirio.togyah.app.testSeries.report.detailed.DetailedReportView;
import ixvirio.togyah.app.testSeries.report.detailed.base.EventTrackingFragment;
import ixvirio.togyah.app.testSeries.report.model.Question2;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public class TimeWastersFragment extends EventTrackingFragment implements ReportPage<EventTrackingFragment> {
    /**
     * The binding class fills these four fields when onCreateView calls ButterKnife.bind;
     * showQuestions and showZeroCase each make either the list or the zero-case group visible and
     * hide the other.
     */
    @BindView(R.id.zero_case_parent_view)
    View zeroCaseParentView;
    @BindView(R.id.header_message)
    TextViewPlus zeroCaseHeadlineView;
    @BindView(R.id.zero_case_message_view)
    TextViewPlus zeroCaseMessageView;
    @BindView(R.id.time_waster_questions)
    RecyclerView timeWasterQuestionsView;
    /**
     * Not bound from the layout: showQuestions takes it from the header view it inflates, so it
     * stays null until a non-empty list has been shown.
     */
    TextViewPlus countView;
    /**
     * Holds the hosting activity cast to DetailedReportView. setUserVisibleHint and reload set it,
     * and openQuestionDialog and the tap listener read the course slug from it.
     */
    private DetailedReportView host;
    private List<Question2> questions;
    /**
     * Only showQuestions creates it, with a new instance on each call; the tap listener looks up
     * the tapped question here by position.
     */
    private TimeWasterQuestionsAdapter adapter;
    private TimeWastersFragment.QuestionTapListener questionListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each method here first asks EvdezoCrashReporter for a patch keyed by class, a method
        // name and parameter types. When one comes back and its callSuper() is false, patch.apply
        // gets this instance and the arguments, and its result replaces the body below.
        Patch patch = EvdezoCrashReporter.getPatch(TimeWastersFragment.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
        if(patch != null && !patch.callSuper()) {
            return (View)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        } else {
            // attachToRoot is false because the fragment's container adds the returned view
            // itself.
            View view = inflater.inflate(R.layout.fragment_time_wasters, container, false);
            ButterKnife.bind(this, view);
            this.questionListener = new TimeWastersFragment.QuestionTapListener(this);
            // The layout manager is set only here, so reload must run after this method. reload
            // also needs the bound views and questionListener created above.
            this.timeWasterQuestionsView.setLayoutManager(new LinearLayoutManager(this.getActivity().getApplicationContext()));
            return view;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Patch patch = EvdezoCrashReporter.getPatch(TimeWastersFragment.class, "setUserVisibleHint", Boolean.TYPE);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(isVisibleToUser)}).toPatchJoinPoint());
        } else {
            super.setUserVisibleHint(isVisibleToUser);
            // Before the fragment is attached, getActivity() is null and nothing beyond the super
            // call runs. Otherwise the cast requires the activity to be a DetailedReportView.
            if(this.getActivity() != null) {
                this.host = (DetailedReportView)this.getActivity();
                if(isVisibleToUser) {
                    // The view event is logged only when the page turns visible, not when it is
                    // hidden.
                    this.trackEvent("event_viewed", "", new String[]{"test_name", this.host.getCourseSlug()});
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        Patch patch = EvdezoCrashReporter.getPatch(TimeWastersFragment.class, "onDestroy", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            super.onDestroy();
            // Drops the list reference; the next reload fetches it again from host.getParts().
            this.questions = null;
        }
    }

    /**
     * Builds a fresh adapter with the list and click listener, swaps the zero-case group for the
     * list, and adds a header row showing the count.
     */
    private void showQuestions(List<Question2> questions, TimeWasterQuestionsAdapter.OnItemClickListener clickListener) {
        Patch patch = EvdezoCrashReporter.getPatch(TimeWastersFragment.class, "a", List.class, TimeWasterQuestionsAdapter.OnItemClickListener.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{questions, clickListener}).toPatchJoinPoint());
        } else {
            this.adapter = new TimeWasterQuestionsAdapter();
            this.adapter.setOnItemClickListener(clickListener);
            this.adapter.setQuestions(questions);
            this.timeWasterQuestionsView.setVisibility(View.VISIBLE);
            this.zeroCaseParentView.setVisibility(View.GONE);
            // Header row showing how many time-wasting questions there are
            View headerView = LayoutInflater.from(this.getActivity().getApplicationContext()).inflate(R.layout.view_detailed_report_header, null);
            this.countView = (TextViewPlus) headerView.findViewById(R.id.time_waster_count);
            // For example, a list of 4 questions shows "4" in the header.
            this.countView.setText(String.valueOf(questions.size()));
            this.adapter.setHeaderView(headerView);
            ColorDividerDecoration itemDecoration = (new ColorDividerDecoration.Builder(this.getActivity().getApplicationContext())).setColorResource(R.color.black_10).setHeightDp(1.5F).build();
            // reload can reach this more than once. Without the check, each call would add another
            // 1.5dp divider, so a second reload would draw two per row.
            if(this.timeWasterQuestionsView.getItemDecorationCount() == 0) {
                this.timeWasterQuestionsView.addItemDecoration(itemDecoration);
            }
            this.timeWasterQuestionsView.setAdapter(this.adapter);
        }
    }

    /**
     * Hides the list and shows the zero-case group with the given headline and message texts.
     */
    private void showZeroCase(String headline, String message) {
        Patch patch = EvdezoCrashReporter.getPatch(TimeWastersFragment.class, "a", String.class, String.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{headline, message}).toPatchJoinPoint());
        } else {
            this.timeWasterQuestionsView.setVisibility(View.GONE);
            this.zeroCaseParentView.setVisibility(View.VISIBLE);
            this.zeroCaseMessageView.setVisibility(View.VISIBLE);
            this.zeroCaseMessageView.setText(message);
            this.zeroCaseHeadlineView.setVisibility(View.VISIBLE);
            this.zeroCaseHeadlineView.setText(headline);
        }
    }

    /**
     * Passes the question's text, subject, chapter and subject slug to a new dialog, along with
     * the test's course slug. The number is one-based, so position 0 becomes question_no 1.
     */
    public void openQuestionDialog(Question2 question, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(TimeWastersFragment.class, "a", Question2.class, Integer.TYPE);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{question, new Integer(position)}).toPatchJoinPoint());
        } else {
            TimeWasterQuestionDialog dialog = new TimeWasterQuestionDialog();
            Bundle argsBundle = new Bundle();
            argsBundle.putString("question", question.getQuestion());
            argsBundle.putString("subject", question.getSubject());
            argsBundle.putString("chapter_name", question.getChapterName());
            argsBundle.putInt("question_no", position + 1);
            argsBundle.putString("test_name", this.host.getCourseSlug());
            argsBundle.putString("subject_slug", question.getSubjectSlug());
            dialog.setArguments(argsBundle);
            // The dialog is shown on the activity's support fragment manager under the tag
            // "question_dialog".
            dialog.show(this.getActivity().getSupportFragmentManager(), "question_dialog");
        }
    }

    @Override
    public void reload() {
        // Re-reads the host and its parts each call. A null host leaves the page as it is.
        Patch patch = EvdezoCrashReporter.getPatch(TimeWastersFragment.class, "a", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            this.host = (DetailedReportView)this.getActivity();
            if(this.host != null) {
                this.questions = this.host.getParts();
                // A null list and an empty list both lead to the zero-case texts.
                if(this.questions != null && this.questions.size() > 0) {
                    this.showQuestions(this.questions, this.questionListener);
                } else {
                    this.showZeroCase(this.getString(R.string.time_waster_zero_case_headline), this.getString(R.string.time_waster_zero_case_message_positive));
                }

            }
        }
    }

    @Override
    public String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(TimeWastersFragment.class, "b", null);
        // Without a replacing patch, the screen name is the fixed string "time_wasters".
        return patch != null && !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : "time_wasters";
    }

    /**
     * A static nested class that holds an explicit fragment reference, used as the adapter's
     * row-click callback.
     */
    @EvdezoInclude
    private static class QuestionTapListener implements TimeWasterQuestionsAdapter.OnItemClickListener {
        TimeWastersFragment fragment;

        public QuestionTapListener(TimeWastersFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(int position) {
            Patch patch = EvdezoCrashReporter.getPatch(TimeWastersFragment.QuestionTapListener.class, "a", Integer.TYPE);
            if(patch != null && !patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
            } else {
                // The dialog opens first, then the tap is logged. Both steps read fragment.adapter
                // and fragment.host, so they rely on showQuestions and reload having run.
                this.fragment.openQuestionDialog(this.fragment.adapter.getQuestion(position), position);
                this.fragment.trackEvent("event_tapped", "question", new String[]{"test_name", this.fragment.host.getCourseSlug()});
            }
        }
    }



    /** The detailed report's time-wasters page is this fragment itself. */
    @Override
    public EventTrackingFragment getContent() {
        return this;
    }

    /** The page's tab title. */
    @Override
    public int getSize() {
        // Returns a string resource id, not a count.
        return R.string.time_wasters_title;
    }
}
