/*
 * Shows one test's overview: name, paper count, icon, marks, question count, duration,
 * instructions and syllabus, and chooses which of the start, view-paper and browse buttons appear.
 * newInstance packs the Test and its settings into arguments, and onCreateView inflates and binds
 * the layout. onDetach2 then needs both: it reads the arguments, parses the start and end times,
 * gives the test to the presenter and fills the views. showSyllabus feeds the adapter,
 * showLoadingState opens InstructionsActivity with the test's details, and hideLoadingState opens
 * a calendar event editor using the parsed times. Each method here first asks EvdezoCrashReporter
 * for a patch and, if one applies without calling super, runs it instead of the body.
 */
package ixvirio.togyah.app.testSeries.test;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.listeners.AlertDialogListener;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.testSeries.activities.InstructionsActivity;
import ixvirio.togyah.app.testSeries.test.models.Syllabus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import drarorex.library.base.BaseToolbarFragment;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public class TestOverViewFragment extends BaseToolbarFragment<TestOverViewPresenter> implements
    SyllabusView {

  /**
   * ButterKnife fills these in onCreateView and the binding's unbind nulls them, so they may be
   * read only between those two calls.
   */
  @BindView(R.id.rv_test_syllabus) RecyclerView syllabusRecyclerView;
  @BindView(R.id.total_qusetion_tv) TextView nQuestions;
  @BindView(R.id.total_marks_tv) TextView maxScore;
  @BindView(R.id.total_duration_tv) TextView duration;
  @BindView(R.id.paper_icon_iv) AppCompatImageView paperIcon;
  @BindView(R.id.test_instruction_tv) TextView testInstructionTv;
  @BindView(R.id.btn_browse_question) LinearLayout browseQuestionBtn;
  @BindView(R.id.btn_start_test) LinearLayout startPaper;
  @BindView(R.id.test_name_tv) TextView testNameTv;
  @BindView(R.id.paper_status_tv) TextView paperStatusTv;
  @BindView(R.id.btn_view_paper) LinearLayout viewPaper;
  @BindView(R.id.start_paper_tv) TextView startPaperTv;

  /**
   * Created without data in onDetach2; showSyllabus relies on it existing.
   */
  private SyllabusAdapter syllabusAdapter;
  private String testSeriesPath;
  private Test test;
  /**
   * Read from arguments in onDetach2; values 2 and 1 pick the branches there, and it stays 0 when
   * the fragment has no arguments.
   */
  private int testSeriesType;
  /**
   * Epoch milliseconds set by parseDates and used as the reminder's begin and end; each keeps its
   * earlier value, 0 at first, when its parse fails or is skipped.
   */
  private long startTimeMillis, endTimeMillis;

  /**
   * Packs the four values under the keys that onDetach2 reads back, so a key renamed here must be
   * renamed there too. The method is static, so its patch gets the class itself as target.
   */
  public static TestOverViewFragment newInstance(Test test, String pathUrl, int testSeriesType, String description) {
    Patch patch = EvdezoCrashReporter.getPatch(TestOverViewFragment.class, "a", Test.class, String.class, int.class, String.class);if (patch != null && !patch.callSuper()) {return (TestOverViewFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestOverViewFragment.class).setArguments(new Object[]{test, pathUrl, testSeriesType, description}).toPatchJoinPoint());}
    
    TestOverViewFragment fragment = new TestOverViewFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("test_data", test);
    bundle.putString("test_series_path", pathUrl);
    bundle.putInt("test_series_type", testSeriesType);
    bundle.putString("exam_description", description);

    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Turns the test's start and end strings into epoch milliseconds for the reminder; the pattern
   * expects a literal T between date and time and a numeric zone offset such as +0530.
   */
  private void parseDates() {
    Patch patch = EvdezoCrashReporter.getPatch(TestOverViewFragment.class, "i", null);if (patch != null && !patch.callSuper()) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());return;}
    
    // Locale.US keeps parsing independent of the device's locale.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    try {
      // A failure on the start string also skips the end string; the catch lets the screen load
      // with whatever values the fields already held.
      startTimeMillis = format.parse(test.getStartTime()).getTime();
      endTimeMillis = format.parse(test.getEndTime()).getTime();
    } catch (ParseException pe) {
    }
  }

  /**
   * Returns a new TestOverViewPresenter on every call unless a patch supplies one.
   */
  @Override public TestOverViewPresenter getPresenter() {
    Patch patch = EvdezoCrashReporter.getPatch(TestOverViewFragment.class, "a", null);if (patch != null && !patch.callSuper()) {return (TestOverViewPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());}
    
    return new TestOverViewPresenter();
  }

  /**
   * Hands the start to the presenter; onDetach2 decides whether this button is visible.
   */
  @OnClick(R.id.btn_start_test) public void onStartTestClick() {
    Patch patch = EvdezoCrashReporter.getPatch(TestOverViewFragment.class, "onStartTestClick", null);if (patch != null && !patch.callSuper()) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());return;}
    
    getPresenter3().startTest();
  }

  /**
   * The host must be a TestOverViewActivity, otherwise the cast throws ClassCastException.
   */
  @OnClick(R.id.btn_browse_question) public void browseQuestion() {
    Patch patch = EvdezoCrashReporter.getPatch(TestOverViewFragment.class, "browseQuestion", null);if (patch != null && !patch.callSuper()) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());return;}
    
    TestOverViewActivity testOverViewActivity = (TestOverViewActivity) getActivity();
    testOverViewActivity.openPreviousPapers();
  }

  /**
   * The host must also implement TestSeriesView; it receives the whole Test.
   */
  @OnClick(R.id.btn_view_paper) public void viewPaper() {
    Patch patch = EvdezoCrashReporter.getPatch(TestOverViewFragment.class, "viewPaper", null);if (patch != null && !patch.callSuper()) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());return;}
    
    ((TestSeriesView) getActivity()).showTestDetails(test);
  }

  @Override
  public void onDetach2() {
    Patch patch = EvdezoCrashReporter.getPatch(TestOverViewFragment.class, "ax_", null);if (patch != null && !patch.callSuper()) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());return;}
    
    // The adapter starts with a null list; showSyllabus gives it data later.
    syllabusRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    syllabusAdapter = new SyllabusAdapter(getActivity().getApplicationContext(), null);
    syllabusRecyclerView.setAdapter(syllabusAdapter);
    // Only the type read is null-guarded; the test and path reads below need the arguments set by
    // newInstance.
    Bundle bundle = getArguments();
    if (bundle != null){
      testSeriesType = getArguments().getInt("test_series_type");
    }
    test = getArguments().getParcelable("test_data");
    testSeriesPath = getArguments().getString("test_series_path");
    // parseDates reads test, so it must come after the test is taken from the arguments.
    parseDates();
    getPresenter3().setTest(test);
    // Type 2 trace: an enabled, attempted test with two papers and status open in any letter case
    // shows START PAPER 2 and hides view paper; attempted otherwise shows view paper and hides
    // start; not attempted shows start. A disabled test only changes the instruction text, leaving
    // both buttons as the layout set them.
    if (testSeriesType == 2) {
      if (test.isEnabled()) {
        testInstructionTv.setText(R.string.instruction_msg);
        if (test.isAttempted()) {
          if (test.hasTwoPapers() && test.getStatus().equalsIgnoreCase("open")) {
            startPaperTv.setText("START PAPER 2");
            viewPaper.setVisibility(View.GONE);
            startPaper.setVisibility(View.VISIBLE);
          } else {
            viewPaper.setVisibility(View.VISIBLE);
            startPaper.setVisibility(View.GONE);
          }

        } else {
          viewPaper.setVisibility(View.GONE);
          startPaper.setVisibility(View.VISIBLE);
        }
      }else {
        testInstructionTv.setText(R.string.instruction_enabled_msg);
      }
    }else{
      // Other types: start is shown when the test is unattempted and its start date is now or
      // earlier, otherwise its visibility is left as laid out. An empty or missing description
      // hides the instruction text.
      String description = getArguments().getString("exam_description", "");
      Date now = new Date();
      if (!test.isAttempted()) {
        if (!test.getStartDate().after(now)) {
          startPaper.setVisibility(View.VISIBLE);
        }
      }
      if (TextUtils.isEmpty(description)) {
        testInstructionTv.setVisibility(View.GONE);
      }else {
        testInstructionTv.setVisibility(View.VISIBLE);
        testInstructionTv.setText(description);
      }
    }
    // Browse is hidden only for type 1, so type 0 from missing arguments shows it.
    if (testSeriesType == 1) {
      browseQuestionBtn.setVisibility(View.GONE);
    }else {
      browseQuestionBtn.setVisibility(View.VISIBLE);
    }
    // With a subtitle, name Mock 3 and subtitle Hindi become Mock 3 (Hindi) followed by a trailing
    // space.
    if (TextUtils.isEmpty(test.getSubtitle())) {
      testNameTv.setText(test.getName());
    }
    else {
      testNameTv.setText(test.getName() + " (" + test.getSubtitle() + ") ");
    }
    paperStatusTv.setVisibility(View.VISIBLE);
    // Only one or two papers are distinguished, giving 2 Papers or 1 Paper.
    if (test.hasTwoPapers()) {
      paperStatusTv.setText(String.format("%d Papers", 2));
    }else {
      paperStatusTv.setText(String.format("%d Paper", 1));
    }
    // Glide loads the icon URL built from the test's icon name, showing the placeholder while
    // loading and also on failure.
    Glide.with(getActivity())
            .load(new IconUrls(new ResourcesProvider(getActivity())).getSubjectIconUrl(test.getIconName()))
            .placeholder(R.drawable.placeholder_user_thumb)
            .error(R.drawable.placeholder_user_thumb)
            .into(paperIcon);
    maxScore.setText(String.valueOf(test.getMaxScore()));
    nQuestions.setText(String.valueOf(test.getTotalQuestions()));
    // Hours above 1 take the plural: 2 gives 2 hrs, 1 gives 1 hr and 0 gives 0 hr. A null duration
    // leaves the view's text unchanged.
    if (test.getDuration() != null) {
      if (test.getDuration().getHours() > 1) {
        duration.setText(test.getDuration().getHours() + " hrs");
      } else {
        duration.setText(test.getDuration().getHours() + " hr");
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    Patch patch = EvdezoCrashReporter.getPatch(TestOverViewFragment.class, "onActivityResult", int.class, int.class, Intent.class);if (patch != null && !patch.callSuper()) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{requestCode, resultCode, data}).toPatchJoinPoint());return;}
    
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 9 with RESULT_OK is examined; a missing RESULT extra reads as 0.
    if (requestCode == 9 && resultCode == Activity.RESULT_OK) {
      int type = data.getIntExtra("RESULT", 0);
      if (type == 1) {
      }
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    Patch patch = EvdezoCrashReporter.getPatch(TestOverViewFragment.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);if (patch != null && !patch.callSuper()) {return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());}
    
    // attachToRoot is false because the fragment manager adds the returned view to container; bind
    // must run before any bound field is used.
    View view = inflater.inflate(R.layout.fragment_test_overview, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void showSyllabus(List<Syllabus> syllabusList) {
    Patch patch = EvdezoCrashReporter.getPatch(TestOverViewFragment.class, "a", List.class);if (patch != null && !patch.callSuper()) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{syllabusList}).toPatchJoinPoint());return;}
    
    // Passes the list straight to the adapter created in onDetach2.
    syllabusAdapter.setSyllabus(syllabusList);
  }

  @Override
  public void showLoadingState() {
    Patch patch = EvdezoCrashReporter.getPatch(TestOverViewFragment.class, "d", null);if (patch != null && !patch.callSuper()) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());return;}
    
    // The duration passed, when present, is whole hours from getDuration.
    Intent instructionIntent = new Intent(getContext(), InstructionsActivity.class);
    // Sends the test's id, name, question count, series slug and instructions, plus this
    // fragment's path and type, to InstructionsActivity.
    instructionIntent.putExtra("test_id", test.getId());
    instructionIntent.putExtra("course_slug", testSeriesPath);
    instructionIntent.putExtra("name", test.getName());
    instructionIntent.putExtra("n_questions", test.getQuestionCount());
    // With no duration the extra is left out, so the receiver sees it as absent.
    if (test.getDuration() != null) {
      instructionIntent.putExtra("duration", test.getDuration().getHours());
    }
    instructionIntent.putExtra("test_series_type", testSeriesType);
    instructionIntent.putExtra("testSeriesSlug", test.getTestSeriesSlug());
    // The cast needs getInstructions to return an ArrayList at run time, or a ClassCastException
    // is thrown.
    instructionIntent.putStringArrayListExtra("instructions", (ArrayList<String>) test.getInstructions());
    startActivity(instructionIntent);
  }

  @Override
  public void hideLoadingState() {
    Patch patch = EvdezoCrashReporter.getPatch(TestOverViewFragment.class, "e", null);if (patch != null && !patch.callSuper()) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());return;}
    
    // Records the set_reminder tap before the calendar intent is built.
    AnalyticsHelper.trackTap("ts_syllabus", "set_reminder", new String[0]);
    // ACTION_EDIT with the event item type asks a calendar app to open a prefilled all-day event
    // spanning the times from parseDates.
    Intent intent = new Intent(Intent.ACTION_EDIT);
    intent.putExtra("beginTime", startTimeMillis);
    intent.putExtra("endTime", endTimeMillis);
    intent.setType("vnd.android.cursor.item/event");
    intent.putExtra("allDay", true);
    intent.putExtra("title", getString(R.string.reminderTitle, test.getName()));
    intent.putExtra("description", getString(R.string.reminderDescription));
    // Checking for a handler first avoids ActivityNotFoundException from startActivity; with none,
    // a dialog offers to install a calendar.
    if (getContext().getPackageManager()
        .queryIntentActivities(intent, 0)
        .size() > 0) {
      startActivity(intent);
    } else {
      Utils.showDialog(getContext(), R.string.install_calendar,
          new CalendarInstallDialog());
    }

  }

  /**
   * Inner rather than static, so its callbacks can start activities through the enclosing
   * fragment.
   */
  @EvdezoInclude
  private class CalendarInstallDialog extends AlertDialogListener {

    public CalendarInstallDialog(){
      super(R.string.alert_button_neutral, R.string.cancel);
    }

    @Override
    protected void onPositive() {
      Patch patch = EvdezoCrashReporter.getPatch(CalendarInstallDialog.class, "a", null);if (patch != null && !patch.callSuper()) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());return;}
      
      // Opens the app store listing of a calendar app in whichever app handles the link.
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(
          "https://play.google.com/store/apps/details?id=com.google.android.calendar"));
      TestOverViewFragment.this.startActivity(intent);
    }

    @Override
    protected void onNegative() {
      Patch patch = EvdezoCrashReporter.getPatch(CalendarInstallDialog.class, "b", null);if (patch != null && !patch.callSuper()) {patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());return;}
      
    }
  }
}
