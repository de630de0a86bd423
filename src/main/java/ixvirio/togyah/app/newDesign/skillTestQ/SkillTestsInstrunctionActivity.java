/*
 * Shows the instructions screen that comes before a skill test and hands off to the assessment
 * screen. launch() passes the course, subject and chapter as intent extras. createPresenter()
 * reads them back and builds an InstructionsPresenter with an API service. The presenter then
 * calls back through the SkillTestSectionView methods to fill the list, toggle the spinner, show
 * messages or start the test. Every method first asks the crash reporter for a patch, and a patch
 * that does not call the original replaces the method body. The layout is inflated and bound in
 * onDetach2(), so the bound views are null until that has run.
 */
package ixvirio.togyah.app.newDesign.skillTestQ;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.assessment.AssessmentApiService;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.skillTestQ.custom.CustomRatingBar;
import ixvirio.togyah.app.newDesign.skillTestQ.presenter.InstructionsPresenter;
import ixvirio.togyah.app.newDesign.skillTestQ.views.SkillTestSectionView;
import ixvirio.togyah.app.testSeries.adapters.InstructionsAdapter;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.List;

import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;

@EvdezoInclude
public class SkillTestsInstrunctionActivity extends AuthenticatedActivity<InstructionsPresenter> implements SkillTestSectionView {
    @BindView(R.id.question_list)
    RecyclerView instructionsList;
    @BindView(R.id.tv_test_name)
    TextView testName;
    @BindView(R.id.tv_test_questions)
    TextView nQuestions;
    @BindView(R.id.sub_title_tv)
    TextView ctaTv;
    @BindView(R.id.ratingBar)
    CustomRatingBar ratingBar;
    @BindView(R.id.error_layout_container)
    LinearLayout errorLayoutContainer;
    @BindView(R.id.loadingView)
    ProgressWheel loadingView;
    @BindView(R.id.cancel_image)
    ImageView close;

    /**
     * Filled only by createPresenter() from the intent extras; they stay null until the presenter
     * is created.
     */
    private Course course;
    String chapterName;
    private Subject2 subject;
    private Chapter chapter;

    /**
     * The weak reference is dereferenced twice, so the caller's activity must still be alive when
     * this runs. The extra keys used here must match those read in createPresenter().
     */
    public static void launch(WeakReference<Activity> activityReference, Course course, Subject2 subject, Chapter chapter) {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestsInstrunctionActivity.class, "a", WeakReference.class, Course.class, Subject2.class, Chapter.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SkillTestsInstrunctionActivity.class).setArguments(new Object[] {activityReference, course, subject, chapter}).toPatchJoinPoint());
            return;
        }
        Intent intent = new Intent(activityReference.get(), SkillTestsInstrunctionActivity.class);
        intent.putExtra("course", course);
        intent.putExtra("chapter", chapter);
        intent.putExtra("subject", subject);
        activityReference.get().startActivity(intent);
    }

    public InstructionsPresenter createPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestsInstrunctionActivity.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (InstructionsPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The values are read back with getSerializableExtra, so they come back under the same
        // "subject", "chapter" and "course" keys that launch() wrote.
        subject = (Subject2) getIntent().getSerializableExtra("subject");
        chapter = (Chapter) getIntent().getSerializableExtra("chapter");
        course = (Course) getIntent().getSerializableExtra("course");
        // This reads the chapter extra a second time only to take its name. The screen therefore
        // requires a non-null chapter extra.
        chapterName = ((Chapter) getIntent().getSerializableExtra("chapter")).getName();
        // The service is built on a client configured from the app's stored preferences.
        AssessmentApiService service = ApiClient.createService(AssessmentApiService.class,
                ApiClient.getClient(getApplicationContext(), PreferenceDataHelper.getPreferences(getApplicationContext())));
        // The subject id is passed as text, and the whole subject and chapter objects go along
        // with their ids and names.
        return new InstructionsPresenter(service, String.valueOf(subject.getId()), chapter.getChapterId(),
                course.getExamPath(), chapter.getName(), subject.getName(), subject, chapter);
    }

    /**
     * Closing does not set a result, so the caller receives Android's default RESULT_CANCELED.
     */
    @OnClick(R.id.cancel_image)
    public void onClick() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestsInstrunctionActivity.class, "onClick", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        finish();
    }

    @OnClick(R.id.sub_title_tv)
    public void startTestOnClick() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestsInstrunctionActivity.class, "startTestOnClick", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The tap is recorded for analytics before the presenter is asked to continue.
        AnalyticsHelper.trackTap("ts_syllabus", "take_skill_20_q_test", new String[0]);
        getPresenter2().displayInstructions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestsInstrunctionActivity.class, "onActivityResult", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(requestCode), new Integer(resultCode), data}).toPatchJoinPoint());
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The request code must be 9, the result must be RESULT_OK and the "RESULT" extra must
        // equal 1; only then is a RESULT of 1 passed on to this screen's caller with RESULT_OK.
        // Short-circuiting means data is read only after the first two checks pass. For example,
        // code 9 with RESULT_OK but "RESULT" 0 takes the else branch. Every path finishes the
        // screen.
        if (requestCode == 9 && resultCode == RESULT_OK && data.getIntExtra("RESULT", 0) == 1) {
            Intent intent = new Intent();
            intent.putExtra("RESULT", 1);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }


    @Override
    public void onDetach2() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestsInstrunctionActivity.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        setContentView(R.layout.activity_skill_test_instruction);
        ButterKnife.bind(this);
        Utils.setStatusBarColor(new WeakReference<Activity>(this), R.color.skill_test_card_color);
    }

    @Override
    public void showOptions(List<String> options, String name, int questionCount, String ctaName) {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestsInstrunctionActivity.class, "a", new Class[]{List.class, String.class, Integer.TYPE, String.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{options, name, new Integer(questionCount), ctaName}).toPatchJoinPoint());
            return;
        }
        testName.setText(name);
        ctaTv.setText(ctaName);
        instructionsList.setLayoutManager(new LinearLayoutManager(this));
        InstructionsAdapter adapter = new InstructionsAdapter(LayoutInflater.from(this), options);
        instructionsList.setAdapter(adapter);
        nQuestions.setText(String.valueOf(questionCount));
    }

    /**
     * Despite its name, this only shows the loading spinner and leaves the list unchanged.
     */
    @Override
    public void clearList() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestsInstrunctionActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Only hides the loading spinner.
     */
    @Override
    public void showRetry() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestsInstrunctionActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Starts the assessment with the presenter's question id and state, then finishes, so the back
     * button from the assessment does not return here.
     */
    @Override
    public void showQuestionItem(String questionId, Subject2 subject, Chapter chapter, int state) {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestsInstrunctionActivity.class, "a", new Class[]{String.class, Subject2.class, Chapter.class, Integer.TYPE});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{questionId, subject, chapter, new Integer(state)}).toPatchJoinPoint());
            return;
        }
        SkillTestAssessmentActivity.launch(new WeakReference<Activity>(this), questionId, subject, chapter, state);
        finish();
    }

    /**
     * A non-null message is shown as a long toast, and null is ignored.
     */
    @Override
    public void showSection(String action) {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestsInstrunctionActivity.class, "a", new Class[]{String.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{action}).toPatchJoinPoint());
            return;
        }
        if (action != null) {
            Toast.makeText(this, action, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected String getPageName() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestsInstrunctionActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return "skill_test_instructions_screen";
    }

    /**
     * Each call runs createPresenter(), which re-reads the extras and builds a new service and
     * presenter instead of returning a stored one.
     */
    @Override
    public InstructionsPresenter getPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(SkillTestsInstrunctionActivity.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (InstructionsPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return createPresenter();
    }
}
