/*
 * Shows the test's questions as numbered cards grouped by section, so the user can jump to a
 * question or close the list. newInstance packs the sections and a challenge flag into the
 * arguments, and getPresenter reads the sections back through loadSections. onCreateView inflates
 * the layout and reads the flag, and initViews builds one section view per section with one card
 * per question. Card taps and the close icon report to a TestPaperView host captured in onAttach.
 * In challenge mode the revise-later hint, section titles and dividers are hidden.
 */
package ixvirio.togyah.app.testSeries.test;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.widget.FlowLayout;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BaseFragment;

@EvdezoInclude
public class QuestionsList extends BaseFragment implements TestView {

    /**
     * Set only when the attached context implements TestPaperView; otherwise it stays null, and
     * both the close icon and card taps would dereference null.
     */
    private TestPaperView listener;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.sections)
    LinearLayout sectionsLayout;

    @BindView(R.id.revise_later_icon)
    View reviseLaterIcon;

    @BindView(R.id.revise_later_text)
    TextView reviseLaterText;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Loaded from the arguments by loadSections; populateSections walks it in order.
     */
    private ArrayList<QuestionListSection> sections;
    /**
     * Read in onCreateView and used again by populateSections to hide section titles and dividers.
     */
    private boolean isChallenge;

    /**
     * Reading the sections is a side effect of building the presenter, so sections stays null
     * until this runs.
     */
    @Override
    public Object getPresenter()
    {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionsList.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return loadSections();
    }

    public static QuestionsList newInstance(ArrayList<QuestionListSection> sections, boolean isChallenge)
    {
        // Patch lookups key on a name plus parameter types, so this method and loadSections share
        // the name a but differ in their parameter lists.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionsList.class, "a", ArrayList.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            return (QuestionsList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(QuestionsList.class).setArguments(new Object[]{sections, new Boolean(isChallenge)})
                    .toPatchJoinPoint());
        }
        QuestionsList questionsList = new QuestionsList();
        Bundle bundle = new Bundle();
        // The list is stored as a Parcelable list, so QuestionListSection must be Parcelable, and
        // the fragment gets the list back through loadSections.
        bundle.putParcelableArrayList("sections_questions", sections);
        bundle.putBoolean("is_challenge", isChallenge);
        questionsList.setArguments(bundle);
        return questionsList;
    }

    public TestPresenter loadSections()
    {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionsList.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (TestPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns null if the key is absent, which would make populateSections fail on
        // sections.size().
        sections = getArguments().getParcelableArrayList("sections_questions");
        return new TestPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionsList.class, "onCreateView", LayoutInflater.class,
                ViewGroup.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        }

        View view = inflater.inflate(R.layout.a_test_question_list, container, false);
        ButterKnife.bind(this,view);

        // Set here and not in populateSections, so onCreateView must run before initViews for
        // challenge mode to affect the sections.
        isChallenge = getArguments().getBoolean("is_challenge");

        // GONE removes the revise-later icon and text from the layout entirely, rather than only
        // making them invisible.
        if(isChallenge)
        {
            reviseLaterIcon.setVisibility(View.GONE);
            reviseLaterText.setVisibility(View.GONE);
        }
        return view;
    }

    @OnClick(R.id.header_close_icon)
    public void onCloseIconClick()
    {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionsList.class, "onCloseIconClick", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        listener.closeQuestionsList();
    }

    @Override
    public void onAttach(Context context)
    {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionsList.class, "onAttach", Context.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context})
                    .toPatchJoinPoint());
            return;
        }
        super.onAttach(context);
        // A host that is not a TestPaperView is accepted without error, leaving listener null.
        if (context instanceof TestPaperView)
            listener = (TestPaperView) context;
    }

    @Override
    public void initViews()
    {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionsList.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // populateSections needs sections from loadSections and isChallenge from onCreateView, so
        // both must be set beforehand.
        populateSections();
    }

    public void populateSections() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionsList.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Views are appended to sectionsLayout without removing earlier ones, so a second call
        // adds a second copy of every section.
        LayoutInflater inflater = LayoutInflater.from(getContext());

        for (int i = 0; i < sections.size(); i++) {
            // Inflated against sectionsLayout to get its layout params but not attached; addView
            // at the end of the outer loop attaches it once its cards are in place.
            View sectionView = inflater.inflate(R.layout.sections_questions, sectionsLayout,false);
            FlowLayout questionsLayout = sectionView.findViewById(R.id.question_no_flowLayout);
            ((TextViewPlus) sectionView.findViewById(R.id.tv_section_name)).setText(sections.get(i).getTitle());
            // The title is still set before it is hidden, so the two modes differ only in
            // visibility.
            if (isChallenge) {
                sectionView.findViewById(R.id.tv_section_name).setVisibility(View.GONE);
                sectionView.findViewById(R.id.divider).setVisibility(View.GONE);
            }

            List<QuestionListItem> questions = sections.get(i).getItems();

            for (int j = 0; j < questions.size(); j++) {
                // The tag carries the QuestionListItem to the shared click handler. The card label
                // shows getSectionPosition, while the handler uses the item's overall getPosition.
                View qView = inflater.inflate(R.layout.p_question_no_card, questionsLayout,false);
                qView.setTag(questions.get(j));
                qView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                            return;
                        }
                        // the tag holds the question shown on this card; its number is 1-based
                        QuestionListItem qlItem = (QuestionListItem) view.getTag();
                        // getPosition is a numeric string: for "5" this passes index 4 to
                        // showDuration, and a non-numeric string throws NumberFormatException. The
                        // list is closed after the jump.
                        listener.showDuration(Integer.parseInt(qlItem.getPosition()) - 1);
                        listener.closeQuestionsList();
                    }
                });
                if (questions.get(j).isMarkedForReview())
                    qView.findViewById(R.id.reviewed).setVisibility(View.VISIBLE);
                else
                    qView.findViewById(R.id.reviewed).setVisibility(View.GONE);

                // A blue border is used when the item reports a blue band and a green one for any
                // other band; with no band, resource 0 clears the background.
                if (questions.get(j).hasColorBand()) {
                    if (questions.get(j).isBlueBand()) {
                        qView.findViewById(R.id.colorBand).setBackgroundResource(R.drawable.shape_rounded_top_corner_rect_blue_border);
                    } else {
                        qView.findViewById(R.id.colorBand).setBackgroundResource(R.drawable.shape_rounded_top_corner_rect_green_border);
                    }
                } else
                    qView.findViewById(R.id.colorBand).setBackgroundResource(0);
                ((TextViewPlus) qView.findViewById(R.id.q_no)).setText(questions.get(j).getSectionPosition());
                questionsLayout.addView(qView);
            }
            // Added after all its cards, so sections appear complete and in the order of the
            // sections list.
            sectionsLayout.addView(sectionView);
        }
    }


    @Override
    public String getScreenAnalyticsName() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionsList.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Constant screen name handed to the base fragment for analytics.
        return "Test Series Questions List";
    }

}
