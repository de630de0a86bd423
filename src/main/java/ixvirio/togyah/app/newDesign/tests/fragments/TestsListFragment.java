/*
 * Shows a test series' tests in a list whose entries are indexed by month position, and turns taps
 * on them into presenter calls that open a question, a locked question or a solution. newInstance
 * stores the series paths, the tests, an exam description and a list type in the fragment
 * arguments. createPresenter reads the first three back to build the presenter, and onCreate reads
 * the type, which only affects getTrackingName. The view callbacks either fill the list or show an
 * empty message, or start TestInfoActivity or TestOverViewActivity. onResume asks the presenter to
 * refresh, and a local broadcast receiver that lives from onCreate to onDestroy forwards
 * attempted-state changes to it.
 */
package ixvirio.togyah.app.newDesign.tests.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.models.AttemptedTestItem;
import ixvirio.togyah.app.newDesign.storyBoard.decoration.AdapterScrollObserver;
import ixvirio.togyah.app.newDesign.tests.activities.TestInfoActivity;
import ixvirio.togyah.app.newDesign.tests.adapters.TestsListAdapter;
import ixvirio.togyah.app.newDesign.tests.models.QuestionItem2;
import ixvirio.togyah.app.newDesign.tests.presenters.TestSeriesQuestionPresenter;
import ixvirio.togyah.app.newDesign.tests.view.QuestionSetView;
import ixvirio.togyah.app.testSeries.test.TestOverViewActivity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BaseFragment;
import drarorex.library.onboarding.models.TestSeriesPath;

@EvdezoInclude
public class TestsListFragment extends BaseFragment<TestSeriesQuestionPresenter> implements QuestionSetView {

  /**
   * Created in initViews; the click callbacks and showTests use it directly, so they rely on
   * initViews having run first.
   */
  private TestsListAdapter adapter;

  /**
   * Filled by TestsListFragment_ViewBinding when onCreateView calls ButterKnife.bind, and null
   * before that.
   */
  @BindView(R.id.tests_list)
  RecyclerView testsListRv;

  @BindView(R.id.no_tests_message)
  TextView noTestsMessageTv;

  /**
   * Stored under "test_list_type". getTrackingName maps each value to its own analytics event name.
   */
  public static int TYPE_NEW = 1;
  public static int TYPE_MISSED = 2;
  public static int TYPE_ATTEMPTED = 3;

  /**
   * Starts at 1, the value of TYPE_NEW, and keeps it when the fragment has no arguments at all;
   * with arguments but no "test_list_type" key it becomes 0.
   */
  private int testListType = 1;

  /**
   * Returns the presenter as a plain Object; without a patch the instance comes from
   * createPresenter, so it is built from the fragment arguments.
   */
  public Object providePresenter() {
    // Each method first asks EvdezoCrashReporter for a patch keyed by this class, a method key and
    // the parameter types. When one exists and does not call super, its result replaces the body
    // below.
    Patch originalPatch = EvdezoCrashReporter.getPatch(TestsListFragment.class, "b", null);
    if(originalPatch != null && !originalPatch.callSuper()) {
      return (Object)originalPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(originalPatch.getClassForPatch()).setMethod(originalPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      return createPresenter();
    }
  }

  /**
   * All inputs go into the argument Bundle rather than fields, so they are still there when the
   * system recreates the fragment from its arguments.
   */
  public static TestsListFragment newInstance(ArrayList<TestSeriesPath> testSeriesPathList, ArrayList<QuestionItem2> testsList, String examDescription, int testListType) {
    Patch originalPatch = EvdezoCrashReporter.getPatch(TestsListFragment.class, "a", ArrayList.class, ArrayList.class, String.class, Integer.TYPE);
    if(originalPatch != null && !originalPatch.callSuper()) {
      // A static method has no instance, so the class object stands in as the patch target and the
      // int is boxed for the argument array.
      return (TestsListFragment)originalPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(originalPatch.getClassForPatch()).setMethod(originalPatch.getMethodForPatch()).setTarget(TestsListFragment.class).setArguments(new Object[]{testSeriesPathList, testsList, examDescription, new Integer(testListType)}).toPatchJoinPoint());
    } else {
      Bundle args = new Bundle();
      // These keys must match the ones read in createPresenter and onCreate; the lists are stored
      // with putSerializable, so they go in as ArrayList.
      args.putSerializable("test_series_path", testSeriesPathList);
      args.putSerializable("tests_list", testsList);
      args.putString("exam_description", examDescription);
      args.putInt("test_list_type", testListType);
      TestsListFragment fragment = new TestsListFragment();
      fragment.setArguments(args);
      return fragment;
    }
  }

  /**
   * Needs arguments holding "test_series_path", "tests_list" and "exam_description", as
   * newInstance provides; "test_list_type" is not passed to the presenter.
   */
  public TestSeriesQuestionPresenter createPresenter() {
    Patch originalPatch = EvdezoCrashReporter.getPatch(TestsListFragment.class, "a", null);
    return originalPatch != null && !originalPatch.callSuper()?(TestSeriesQuestionPresenter)originalPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(originalPatch.getClassForPatch()).setMethod(originalPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):new TestSeriesQuestionPresenter((ArrayList) this.getArguments().getSerializable("test_series_path"), (List) this.getArguments().getSerializable("tests_list"), this.getArguments().getString("exam_description"));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Patch originalPatch = EvdezoCrashReporter.getPatch(TestsListFragment.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
    if(originalPatch != null && !originalPatch.callSuper()) {
      return (View)originalPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(originalPatch.getClassForPatch()).setMethod(originalPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
    } else {
      // attachToRoot is false because the fragment framework adds the returned view to the
      // container itself.
      View v = inflater.inflate(R.layout.fragment_test_list, container, false);
      // This fills testsListRv and noTestsMessageTv, which initViews, showTests and showNoTests
      // all dereference.
      ButterKnife.bind(this, v);
      return v;
    }
  }

  @Override
  public void initViews() {
    Patch originalPatch = EvdezoCrashReporter.getPatch(TestsListFragment.class, "ax_", null);
    if(originalPatch != null && !originalPatch.callSuper()) {
      originalPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(originalPatch.getClassForPatch()).setMethod(originalPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      this.adapter = new TestsListAdapter(this.getActivity(), new TestsListAdapter.TestClickListener() {

        @Override
        public void onMonthTestClick(int monthPosition, int testPosition) {
          // getClass() is the anonymous listener's class, so its patch keys are separate from the
          // fragment's own keys even where the letters match.
          Patch originalPatch = EvdezoCrashReporter.getPatch(getClass(), "b", Integer.TYPE, Integer.TYPE);
          if(originalPatch != null && !originalPatch.callSuper()) {
            originalPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(originalPatch.getClassForPatch()).setMethod(originalPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(monthPosition), new Integer(testPosition)}).toPatchJoinPoint());
          } else {
            // Opens the test at testPosition inside that month's group; for example monthPosition
            // 2 and testPosition 0 open the first test of the group held by the third adapter
            // entry.
            TestsListFragment.this.getPresenter().openQuestion(TestsListFragment.this.adapter.getTest(monthPosition).getMonthTestsGroup().getTests().get(testPosition));
          }
        }

        @Override
        public void onTestClick(int monthPosition) {
          Patch originalPatch = EvdezoCrashReporter.getPatch(getClass(), "a", Integer.TYPE);
          if(originalPatch != null && !originalPatch.callSuper()) {
            originalPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(originalPatch.getClassForPatch()).setMethod(originalPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(monthPosition)}).toPatchJoinPoint());
          } else {
            // Uses only the first live test of the entry, so the entry must have at least one, and
            // opens it as a locked question.
            TestsListFragment.this.getPresenter().openLockedQuestion(TestsListFragment.this.adapter.getTest(monthPosition).getLiveTests().get(0));
          }
        }

        @Override
        public void onTakeTestClick(int monthPosition) {
          Patch originalPatch = EvdezoCrashReporter.getPatch(getClass(), "b", Integer.TYPE);
          if(originalPatch != null && !originalPatch.callSuper()) {
            originalPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(originalPatch.getClassForPatch()).setMethod(originalPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(monthPosition)}).toPatchJoinPoint());
          } else {
            // Takes the same first live test as onTestClick but sends it to openSolution instead.
            TestsListFragment.this.getPresenter().openSolution(TestsListFragment.this.adapter.getTest(monthPosition).getLiveTests().get(0));
          }
        }

        @Override
        public void onPaperClick(int monthPosition, int testPosition) {
          Patch originalPatch = EvdezoCrashReporter.getPatch(getClass(), "a", Integer.TYPE, Integer.TYPE);
          if(originalPatch != null && !originalPatch.callSuper()) {
            originalPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(originalPatch.getClassForPatch()).setMethod(originalPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(monthPosition), new Integer(testPosition)}).toPatchJoinPoint());
          } else {
            // Picks the same grouped test as onMonthTestClick for the same positions, but opens it
            // through openLockedQuestion.
            TestsListFragment.this.getPresenter().openLockedQuestion(TestsListFragment.this.adapter.getTest(monthPosition).getMonthTestsGroup().getTests().get(testPosition));
          }
        }
      });
      // The RecyclerView is given the AdapterScrollObserver built around this.adapter and the
      // list, not this.adapter itself.
      AdapterScrollObserver observer = new AdapterScrollObserver(this.adapter, this.testsListRv);
      this.testsListRv.setAdapter(observer);
      // The layout manager uses the default vertical orientation of LinearLayoutManager.
      this.testsListRv.setLayoutManager(new LinearLayoutManager(this.getActivity()));
    }
  }


  @Override
  public void showQuestionSet(AttemptedTestItem item, String testSeriesPath) {
    Patch originalPatch = EvdezoCrashReporter.getPatch(TestsListFragment.class, "a", AttemptedTestItem.class, String.class);
    if(originalPatch != null && !originalPatch.callSuper()) {
      originalPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(originalPatch.getClassForPatch()).setMethod(originalPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item, testSeriesPath}).toPatchJoinPoint());
    } else {
      // The host activity is handed over inside a WeakReference together with the item and the
      // series path.
      TestInfoActivity.start(new WeakReference<Activity>(this.getActivity()), item, testSeriesPath);
    }
  }

  @Override
  public void showQuestionSetDetails(AttemptedTestItem item, String testSeriesCourseSlug, boolean openReport, String examDescription) {
    Patch originalPatch = EvdezoCrashReporter.getPatch(TestsListFragment.class, "a", AttemptedTestItem.class, String.class, Boolean.TYPE, String.class);
    if(originalPatch != null && !originalPatch.callSuper()) {
      originalPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(originalPatch.getClassForPatch()).setMethod(originalPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item, testSeriesCourseSlug, new Boolean(openReport), examDescription}).toPatchJoinPoint());
    } else {
      // Copies the item's name, lock state, schedule and id into extras; on this path "attempted"
      // is always false and "testSeriesType" always 1.
      Intent intent = new Intent(this.getActivity(), TestOverViewActivity.class);
      intent.putExtra("testSeriesCourseSlug", testSeriesCourseSlug);
      intent.putExtra("attempted", false);
      intent.putExtra("isLocked", item.isLocked());
      intent.putExtra("testName", item.getTestName());
      // openReport is passed through unchanged, so the caller decides whether the overview opens
      // on its report.
      intent.putExtra("open_report", openReport);
      intent.putExtra("date", item.getDate());
      intent.putExtra("month", item.getMonth());
      intent.putExtra("year", item.getYear());
      intent.putExtra("start_time", item.getStartTime());
      intent.putExtra("end_time", item.getEndTime());
      intent.putExtra("test_id", Integer.valueOf(item.getTestId()));
      intent.putExtra("exam_description", examDescription);
      intent.putExtra("testSeriesType", 1);
      this.startActivity(intent);
    }
  }

  @Override
  public void showNoTests() {
    Patch originalPatch = EvdezoCrashReporter.getPatch(TestsListFragment.class, "i", null);
    if(originalPatch != null && !originalPatch.callSuper()) {
      originalPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(originalPatch.getClassForPatch()).setMethod(originalPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      // Exactly one of the message and the list is shown at a time.
      this.noTestsMessageTv.setVisibility(View.VISIBLE);
      this.testsListRv.setVisibility(View.GONE);
      // The text is set on every call from the no_tests_message string resource.
      this.noTestsMessageTv.setText(this.getString(R.string.no_tests_message));
    }
  }

  @Override
  public void showTests(List<QuestionItem2> testsList) {
    Patch originalPatch = EvdezoCrashReporter.getPatch(TestsListFragment.class, "a", List.class);
    if(originalPatch != null && !originalPatch.callSuper()) {
      originalPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(originalPatch.getClassForPatch()).setMethod(originalPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{testsList}).toPatchJoinPoint());
    } else {
      // This is the inverse of showNoTests, and this.adapter must already exist from initViews.
      this.noTestsMessageTv.setVisibility(View.GONE);
      this.testsListRv.setVisibility(View.VISIBLE);
      this.adapter.setTests(testsList);
    }
  }

  @Override
  public void onResume() {
    Patch originalPatch = EvdezoCrashReporter.getPatch(TestsListFragment.class, "onResume", null);
    if(originalPatch != null && !originalPatch.callSuper()) {
      originalPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(originalPatch.getClassForPatch()).setMethod(originalPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      super.onResume();
      // Runs on every resume, including the first, after super.onResume, so the presenter reloads
      // each time the user returns from a screen opened here.
      this.getPresenter().refreshQuestions();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Patch originalPatch = EvdezoCrashReporter.getPatch(TestsListFragment.class, "onCreate", Bundle.class);
    if(originalPatch != null && !originalPatch.callSuper()) {
      originalPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(originalPatch.getClassForPatch()).setMethod(originalPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
    } else {
      super.onCreate(savedInstanceState);
      // The receiver listens for the action "tes-attempted-receiver" on the process-wide
      // LocalBroadcastManager; it stays registered until onDestroy, even while the fragment is off
      // screen.
      LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.attemptedReceiver, new IntentFilter("tes-attempted-receiver"));
      if(getArguments() != null) {
        // A missing key yields 0, which matches no type, so getTrackingName falls back to super.
        this.testListType = getArguments().getInt("test_list_type");
      }
    }
  }

  @Override
  public String getTrackingName() {
    Patch originalPatch = EvdezoCrashReporter.getPatch(TestsListFragment.class, "u_", null);
    if(originalPatch != null && !originalPatch.callSuper()) {
      return (String)originalPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(originalPatch.getClassForPatch()).setMethod(originalPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else if(this.testListType == TYPE_NEW) {
      return "ts_tests_list_new";
    } else if(this.testListType == TYPE_ATTEMPTED) {
      return "ts_tests_list_attempted";
    } else {
      return this.testListType == TYPE_MISSED?"ts_tests_list_missed":super.getTrackingName();
    }
  }

  // Updates the attempted state of a test when another screen reports it.
  private BroadcastReceiver attemptedReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // getClass() here is the receiver's anonymous class, so its "onReceive" patch is separate
      // from the fragment's own patches.
      Patch originalPatch = EvdezoCrashReporter.getPatch(getClass(), "onReceive", Context.class, Intent.class);
      if(originalPatch != null && !originalPatch.callSuper()) {
        originalPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(originalPatch.getClassForPatch()).setMethod(originalPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context, intent}).toPatchJoinPoint());
      } else if(intent.hasExtra("test-id") && intent.hasExtra("is-attempted")) {
        TestsListFragment.this.getPresenter().markSelected(intent.getStringExtra("test-id"), intent.getBooleanExtra("is-attempted", false));
      }
    }
  };

  @Override
  public void onDestroy() {
    Patch originalPatch = EvdezoCrashReporter.getPatch(TestsListFragment.class, "onDestroy", null);
    if(originalPatch != null && !originalPatch.callSuper()) {
      originalPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(originalPatch.getClassForPatch()).setMethod(originalPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      // Unregisters before super.onDestroy, while the fragment still has its activity, on the same
      // LocalBroadcastManager instance used in onCreate.
      LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(this.attemptedReceiver);
      super.onDestroy();
    }
  }

  @Override
  public String getScreenName() {
    Patch originalPatch = EvdezoCrashReporter.getPatch(TestsListFragment.class, "e", null);
    // Without a patch the screen name is the fixed "test_list_screen" for every list type, unlike
    // getTrackingName.
    return originalPatch != null && !originalPatch.callSuper()?(String)originalPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(originalPatch.getClassForPatch()).setMethod(originalPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):"test_list_screen";
  }
}
