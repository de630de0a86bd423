/*
 * Shows the instructions for one test and then opens the test screen. a() copies the launch
 * intent's extras into fields, and initViews and startTestOnClick later read those fields, which
 * hold null and 0 until then. initViews binds the views through ButterKnife, and submitAnswers
 * fills the title and instruction list into them. Every method first asks EvdezoCrashReporter for
 * a patch and runs its own body only when none is found or callSuper is true; otherwise the patch
 * runs with the method's arguments and supplies any return value.
 */
package ixvirio.togyah.app.testSeries.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.testSeries.adapters.InstructionsAdapter;
import ixvirio.togyah.app.testSeries.test.SubmitAnswersPresenter;
import ixvirio.togyah.app.testSeries.test.SubmitAnswersView;
import ixvirio.togyah.app.testSeries.test.TestToolActivity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Locale;

import drarorex.library.base.AuthenticatedActivity;

@EvdezoInclude
public class InstructionsActivity extends AuthenticatedActivity<SubmitAnswersPresenter> implements SubmitAnswersView {

    /**
     * InstructionsActivity_ViewBinding assigns these view fields when ButterKnife.bind runs in
     * initViews, and its unbind sets them back to null.
     */
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.name)
    TextView testName;
    @BindView(R.id.nQuestions)
    TextView nQuestions;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.rv_pts_to_rmbr)
    RecyclerView instructionsList;
    @BindView(R.id.duration_unit)
    TextView mDurUnit;

    /**
     * Launch values filled by a(). A missing int key comes out as 0 and a missing string key as
     * null, because those are the Bundle getters' defaults.
     */
    String testTitle;
    private int durationHours;
    private int questionCount;
    String testId;
    String courseSlug;
    private int testSeriesType;
    private String seriesSlug;

    // Presenter built from the intent extras
    @Override
    public SubmitAnswersPresenter getPresenter() {
        // The patch is looked up under the name "b". Without one, this just returns a(), so
        // building the presenter also fills the fields.
        Patch patch = EvdezoCrashReporter.getPatch(InstructionsActivity.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return a();
        } else {
            return (SubmitAnswersPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
    }

    /**
     * Reads the extras into fields and builds the presenter. initViews and startTestOnClick read these
     * fields, which hold null or 0 until this has run.
     */
    public SubmitAnswersPresenter a() {
        Patch patch = EvdezoCrashReporter.getPatch(InstructionsActivity.class, "a", null);
        if (patch == null || patch.callSuper()) {
            Bundle bundle = getIntent().getExtras();
            testTitle = bundle.getString("name");
            durationHours = bundle.getInt("duration");
            questionCount = bundle.getInt("n_questions");
            // The id is read as an int and kept as a String, which is the form startTestOnClick
            // passes on. For example, 42 becomes "42", and an absent key gives "0".
            testId = String.valueOf(bundle.getInt("test_id"));
            courseSlug = bundle.getString("course_slug");
            testSeriesType = bundle.getInt("test_series_type");
            seriesSlug = bundle.getString("testSeriesSlug");
            ArrayList<String> instructions = bundle.getStringArrayList("instructions");
            return new SubmitAnswersPresenter(instructions, testTitle);
        } else {
            return (SubmitAnswersPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
    }

    @OnClick
    public void onClick() {
        Patch patch = EvdezoCrashReporter.getPatch(InstructionsActivity.class, "onClick", null);
        if (patch == null || patch.callSuper()) {
            finish();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
    }

    @OnClick
    public void startTestOnClick() {
        Patch patch = EvdezoCrashReporter.getPatch(InstructionsActivity.class, "startTestOnClick", null);
        if (patch == null || patch.callSuper()) {
            AnalyticsHelper.trackTap("ts_syllabus", "take_test", new String[0]);
            Intent intent = new Intent(InstructionsActivity.this, TestToolActivity.class);
            // The title read as "name" goes out as "test_name", while the other values keep their
            // keys. is_challenge is always false from this screen.
            intent.putExtra("test_id", testId);
            intent.putExtra("course_slug", courseSlug);
            intent.putExtra("test_name", testTitle);
            intent.putExtra("is_challenge", false);
            intent.putExtra("test_series_type", testSeriesType);
            intent.putExtra("testSeriesSlug", seriesSlug);
            startActivity(intent);
            // Finishing after startActivity takes this screen off the back stack, so going back
            // from the test screen skips it.
            finish();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Patch patch = EvdezoCrashReporter.getPatch(InstructionsActivity.class, "onActivityResult", int.class, int.class, Intent.class);
        if (patch == null || patch.callSuper()) {
            super.onActivityResult(requestCode, resultCode, data);
            // A result is passed back only for request code 9 with RESULT_OK and a RESULT extra of
            // 1, and it comes back as RESULT_OK with RESULT 1. For example, RESULT_OK with RESULT
            // 0 falls to the else branch.
            if (requestCode == 9 && resultCode == RESULT_OK && data.getIntExtra("RESULT", 0) == 1) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("RESULT", 1);
                setResult(RESULT_OK, resultIntent);
                finish();
            } else {
                // Any other outcome closes this screen without setting a result here.
                finish();
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{requestCode, resultCode, data})
                    .toPatchJoinPoint());
        }
    }

    // Sets the layout and fills in duration and question count
    @Override
    public void initViews() {
        Patch patch = EvdezoCrashReporter.getPatch(InstructionsActivity.class, "ax_", null);
        if (patch == null || patch.callSuper()) {
            // setContentView must come before ButterKnife.bind, because binding looks up the
            // required views in the inflated layout.
            setContentView(R.layout.a_instructions);
            ButterKnife.bind(this);
            // Locale.ENGLISH formats durationHours with Western digits whatever the device locale;
            // for example, 3 fills the resource's format as "3". The unit text is fixed.
            duration.setText(String.format(Locale.ENGLISH, getString(R.string.duration), durationHours));
            mDurUnit.setText(" Hrs");
            nQuestions.setText(String.valueOf(questionCount));
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
    }

    @Override
    public void submitAnswers(ArrayList<String> instructions, String testName) {
        Patch patch = EvdezoCrashReporter.getPatch(InstructionsActivity.class, "a", ArrayList.class, String.class);
        if (patch == null || patch.callSuper()) {
            {
                // This needs the views bound by initViews, since testName and instructionsList are
                // null before that. InstructionsAdapter gives one row per instruction string,
                // listed vertically.
                this.testName.setText(testName);
                instructionsList.setLayoutManager(new LinearLayoutManager(this));
                instructionsList.setAdapter(new InstructionsAdapter(LayoutInflater.from(this), instructions));
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{instructions, testName})
                    .toPatchJoinPoint());
        }
    }

    @Override
    protected String getPageName() {
        Patch patch = EvdezoCrashReporter.getPatch(InstructionsActivity.class, "d", null);
        if (patch == null || patch.callSuper()) {
            // The page name is fixed, and only a patch can change it.
            return "instructions_screen";
        } else {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
    }

}
