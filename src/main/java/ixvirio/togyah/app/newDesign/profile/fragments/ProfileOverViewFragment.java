package ixvirio.togyah.app.newDesign.profile.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.profile.presenters.AchievementsPresenter2;
import ixvirio.togyah.app.newDesign.profile.activities.AchievementsActivity;
import ixvirio.togyah.app.newDesign.profile.adapters.AchievementsAdapter;
import ixvirio.togyah.app.newDesign.profile.adapters.ExamProgressAdapter;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.models.AchievementGroup;
import ixvirio.togyah.app.newDesign.profile.models.AllExamStats;
import ixvirio.togyah.app.newDesign.profile.models.ExamStatsContainer;
import ixvirio.togyah.app.newDesign.profile.models.ProfileData;
import ixvirio.togyah.app.newDesign.profile.views.CoursesView;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.AppUtils;
import drarorex.library.widgets.CustomProgressBar;

/**
 * Every non-trivial method starts with the same guard. When getPatch returns a patch whose
 * callSuper() is false, the patch runs instead of the body and its result is returned. Otherwise
 * the body below runs unchanged.
 */
@EvdezoInclude
public class ProfileOverViewFragment extends BaseFragment<AchievementsPresenter2> implements CoursesView {

  /**
   * This is static, so the one-shot scroll request is shared by every instance of this fragment,
   * not kept per screen.
   */
  private static boolean scrollOnLoad;
  private AchievementsAdapter achievementsAdapter;
  private ProfileData profileData;
  private ExamProgressAdapter examProgressAdapter;
  private long userId;

  /**
   * This delegates to createPresenter, so each call rereads the arguments and builds a new
   * presenter.
   */
  @Override
  public AchievementsPresenter2 getPresenter() {
    // Lookups are keyed by a name plus parameter types. Several methods here share the key "a" and
    // differ only in those types, so the types passed must match the method's own parameters.
    Patch patch2 = EvdezoCrashReporter.getPatch(ProfileOverViewFragment.class, "b", null);
    //if patch != null && not supercall to original the create new Object[]{} with current class name, method name and this and the original arguments and call patch.apply

    if ((patch2 != null) && !patch2.callSuper()) {
      return (AchievementsPresenter2) patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return createPresenter();
  }

  @BindView(R.id.tv_average_speed) TextView speed;

  @BindView(R.id.tv_attempt_count) TextView attemptCount;

  @BindView(R.id.tv_accuracy) TextView accuracy;

  @BindView(R.id.tv_goals_count) TextView goalsCompleted;

  @BindView(R.id.percent_completed) TextView percentCompleted;

  @BindView(R.id.progress_completed) CustomProgressBar progressBar;

  @BindView(R.id.achievements_recyclerview)
  RecyclerView achievementsRv;

  @BindView(R.id.progress_wheel)
  ProgressWheel achievementsLoader;

  @BindView(R.id.exam_progress_list)
  RecyclerView examProgressRv;

  @BindView(R.id.overall_progress_layout)
  RelativeLayout overAllProgressLayout;

  @BindView(R.id.view_more_tv)
  TextViewPlus viewMoreTv;


  @BindView(R.id.stats_layout)
  RelativeLayout userStatsLayout;

  @BindView(R.id.nested_scroll)
  NestedScrollView nestedScrollView;





  /**
   * createPresenter reads the arguments set here and expects the keys "profile_data", "user_id"
   * and "scroll".
   */
  public static ProfileOverViewFragment newInstance(Bundle extras) {
    Patch patch2 = EvdezoCrashReporter.getPatch(ProfileOverViewFragment.class, "a", Bundle.class);
    //if patch != null && not supercall to original the create new Object[]{} with current class name, method name and this and the original arguments and call patch.apply

    if ((patch2 != null) && !patch2.callSuper()) {
      return (ProfileOverViewFragment) patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch())
          .setTarget(ProfileOverViewFragment.class).setArguments(new Object[]{extras}).toPatchJoinPoint());
    }
    ProfileOverViewFragment fragment = new ProfileOverViewFragment();
    fragment.setArguments(extras);
    return fragment;

  }

  public AchievementsPresenter2 createPresenter() {
    Patch patch2 = EvdezoCrashReporter.getPatch(ProfileOverViewFragment.class, "a", null);
    //if patch != null && not supercall to original the create new Object[]{} with current class name, method name and this and the original arguments and call patch.apply

    if ((patch2 != null) && !patch2.callSuper()) {
      return (AchievementsPresenter2) patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Precondition: arguments were set, as newInstance does. With none, getArguments() is null and
    // this throws. A missing "user_id" reads as 0 and a missing "scroll" reads as false.
    profileData = getArguments().getParcelable("profile_data");
    userId = getArguments().getLong("user_id");
    scrollOnLoad = getArguments().getBoolean("scroll");
    ProfileApiService profileService = ApiClient.createService(ProfileApiService.class,
        ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));

    // The user id reaches the presenter as text, so 1024 becomes "1024".
    return new AchievementsPresenter2(String.valueOf(userId), profileService,
        AppUtils.getDensityFolder(getResources()));
  }


  /**
   * This needs profileData from createPresenter and the views bound in onCreateView.
   * setupAchievements runs first so the adapter exists before showCourses can fill it.
   */
  @Override public void onDetach2() {
    Patch patch2 = EvdezoCrashReporter.getPatch(ProfileOverViewFragment.class, "ax_", null);
    //if patch != null && not supercall to original the create new Object[]{} with current class name, method name and this and the original arguments and call patch.apply

    if ((patch2 != null) && !patch2.callSuper()) {
      patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }

    setupAchievements();
    // The pattern "##.##" keeps at most two decimals and drops trailing zeros. For example, 66.666
    // shows as "66.67" and 50.0 shows as "50".
    percentCompleted.setText(String.format(Locale.ENGLISH, getString(R.string.percentCompleted),
        new DecimalFormat("##.##").format(profileData.getPercentCompleted())));
    // The bar rounds up instead, so 66.2 fills to 67 and any fraction above a whole number still
    // advances the bar.
    progressBar.setValue((int) Math.ceil(profileData.getPercentCompleted()));
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(profileData.getFormattedQsPerHr());
    stringBuilder.append(" Q/Hr");
    // Only the appended unit is shrunk. For speed "42" the span runs from 2 to 7 and covers "
    // Q/Hr" at 70% size.
    stringBuilder.setSpan(new RelativeSizeSpan(0.7f), profileData.getFormattedQsPerHr().length(),
        stringBuilder.length(), 0);
    speed.setText(stringBuilder);
    accuracy.setText(String.format(Locale.ENGLISH, getString(R.string.percentCompleted),
        String.valueOf(profileData.getAccuracy())));
    goalsCompleted.setText(String.valueOf(profileData.getGoalsCount()));
    attemptCount.setText(String.valueOf(profileData.getAttemptCount()));
    showExamProgress(profileData.getExamStats());
  }

  /**
   * A null container changes nothing. A null or empty list hides only the exam list and leaves the
   * overall progress layout as it was.
   */
  private void showExamProgress(ExamStatsContainer examStats) {
    Patch patch2 = EvdezoCrashReporter.getPatch(ProfileOverViewFragment.class, "a", ExamStatsContainer.class);
    //if patch != null && not supercall to original the create new Object[]{} with current class name, method name and this and the original arguments and call patch.apply

    if ((patch2 != null) && !patch2.callSuper()) {
      patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{examStats}).toPatchJoinPoint());
      return;
    }
    if (examStats!=null) {

      List<AllExamStats> allExamStats = examStats.getAllExamStats();
      if (allExamStats!=null && allExamStats.size() > 0) {
        overAllProgressLayout.setVisibility(View.VISIBLE);
        examProgressRv.setVisibility(View.VISIBLE);
        examProgressRv.setLayoutManager(
            new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        examProgressAdapter = new ExamProgressAdapter(getActivity(), allExamStats, false);
        examProgressRv.setAdapter(examProgressAdapter);
        // Three exams are shown before the "view more" label. With 5 exams, the label counts the
        // remaining 2.
        if (allExamStats.size() > 3) {
          viewMoreTv.setText(String.format(Locale.ENGLISH,
              getActivity().getString(R.string.view_more_exams), allExamStats.size() - 3));
        } else {
          // A zero text size keeps the label in the layout but shows no text. onClickMoreExams
          // uses the same step after expanding.
          viewMoreTv.setTextSize(0);
        }
        // With exactly one exam, the overall progress layout made visible above is hidden again.
        if (allExamStats.size() == 1) {
          overAllProgressLayout.setVisibility(View.GONE);

        }
      } else {
        examProgressRv.setVisibility(View.GONE);
      }
    }
  }

  /**
   * This relies on showExamProgress having created examProgressAdapter, which happens only when at
   * least one exam is present.
   */
  @OnClick(R.id.view_more_tv)
  public void onClickMoreExams() {
    Patch patch2 = EvdezoCrashReporter.getPatch(ProfileOverViewFragment.class, "onClickMoreExams", null);
    //if patch != null && not supercall to original the create new Object[]{} with current class name, method name and this and the original arguments and call patch.apply

    if ((patch2 != null) && !patch2.callSuper()) {
      patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    viewMoreTv.setTextSize(0);
    examProgressAdapter.setShowAll(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Patch patch2 = EvdezoCrashReporter.getPatch(ProfileOverViewFragment.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
    //if patch != null && not supercall to original the create new Object[]{} with current class name, method name and this and the original arguments and call patch.apply

    if ((patch2 != null) && !patch2.callSuper()) {
      return (View) patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
    }
    View view = inflater.inflate(R.layout.fragment_profile_overview, container, false);
    // Binding must follow inflation, because every @BindView field stays null until this line
    // runs.
    ButterKnife.bind(this, view);
    return view;
  }

  private void setupAchievements() {
    Patch patch2 = EvdezoCrashReporter.getPatch(ProfileOverViewFragment.class, "j", null);
    //if patch != null && not supercall to original the create new Object[]{} with current class name, method name and this and the original arguments and call patch.apply

    if ((patch2 != null) && !patch2.callSuper()) {
      patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    achievementsRv.setLayoutManager(
        new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL,
            false));
    // Inside this anonymous listener, getClass() names the listener class, not the fragment. Its
    // patch lookup and patch target are therefore separate from the fragment's own.
    achievementsAdapter = new AchievementsAdapter(getContext(), new OnPageChangedListener() {
      // This assumes the current presenter is the AchievementsPresenter2 built by createPresenter.
      // The clicked position passes straight to showCategory.
      @Override public void onPageChanged(int position) {
        Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "d_", int.class);
        //if patch != null && not supercall to original the create new Object[]{} with current class name, method name and this and the original arguments and call patch.apply

        if ((patch2 != null) && !patch2.callSuper()) {
          patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
          return;
        }
        ((AchievementsPresenter2) ProfileOverViewFragment.this.getAttachedPresenter()).showCategory(position);
      }
    }, true);
    achievementsRv.setAdapter(achievementsAdapter);
  }

  private void scrollToAchievements() {
    Patch patch2 = EvdezoCrashReporter.getPatch(ProfileOverViewFragment.class, "k", null);
    //if patch != null && not supercall to original the create new Object[]{} with current class name, method name and this and the original arguments and call patch.apply

    if ((patch2 != null) && !patch2.callSuper()) {
      patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // The runnable runs on the main thread after 500 ms. The list's bottom edge is read when it
    // runs, not when it is posted, so the value reflects layout done in that time.
    nestedScrollView.postDelayed(new Runnable() {
      @Override public void run() {
        Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "run", null);
        //if patch != null && not supercall to original the create new Object[]{} with current class name, method name and this and the original arguments and call patch.apply

        if ((patch2 != null) && !patch2.callSuper()) {
          patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[0]).toPatchJoinPoint());
          return;
        }
        // Any exception from the scroll call is swallowed, which leaves the scroll position as it
        // was.
        try{
          nestedScrollView.smoothScrollTo(0, achievementsRv.getBottom());
        }catch (Exception e){
          // scrolling failures are ignored
        }

      }
    }, 500);
  }

  @Override
  public void showCourse(String exam, ArrayList<AchievementGroup> achivements, int position) {
    Patch patch2 = EvdezoCrashReporter.getPatch(ProfileOverViewFragment.class, "a", String.class, ArrayList.class, int.class);
    //if patch != null && not supercall to original the create new Object[]{} with current class name, method name and this and the original arguments and call patch.apply

    if ((patch2 != null) && !patch2.callSuper()) {
      patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{exam, achivements, new Integer(position)}).toPatchJoinPoint());
      return;
    }
    // Only a weak reference to the activity is handed over, and getActivity() is null once the
    // fragment is detached.
    AchievementsActivity.start(new WeakReference<Activity>(getActivity()), exam, achivements,
        position);
  }

  @Override public void showProgress() {
    Patch patch2 = EvdezoCrashReporter.getPatch(ProfileOverViewFragment.class, "h", null);
    //if patch != null && not supercall to original the create new Object[]{} with current class name, method name and this and the original arguments and call patch.apply

    if ((patch2 != null) && !patch2.callSuper()) {
      patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // showProgress and hideProgress swap the same two views, so after either call the loader and
    // the achievements list are never both visible.
    achievementsLoader.setVisibility(View.VISIBLE);
    achievementsRv.setVisibility(View.GONE);
  }

  @Override public void hideProgress() {
    Patch patch2 = EvdezoCrashReporter.getPatch(ProfileOverViewFragment.class, "i", null);
    //if patch != null && not supercall to original the create new Object[]{} with current class name, method name and this and the original arguments and call patch.apply

    if ((patch2 != null) && !patch2.callSuper()) {
      patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    achievementsLoader.setVisibility(View.GONE);
    achievementsRv.setVisibility(View.VISIBLE);
  }

  @Override public void showCourses(ArrayList<AchievementGroup> courses) {
    Patch patch2 = EvdezoCrashReporter.getPatch(ProfileOverViewFragment.class, "a", ArrayList.class);
    //if patch != null && not supercall to original the create new Object[]{} with current class name, method name and this and the original arguments and call patch.apply

    if ((patch2 != null) && !patch2.callSuper()) {
      patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{courses}).toPatchJoinPoint());
      return;
    }
    // This needs the adapter from setupAchievements, which exists only after onDetach2 has run.
    achievementsAdapter.setGroups(courses);
    // The flag is cleared before scrolling, so only the first load across all instances scrolls.
    if (scrollOnLoad) {
      scrollOnLoad = false;
      scrollToAchievements();
    }
  }

  @Override public String getScreenName() {
    Patch patch2 = EvdezoCrashReporter.getPatch(ProfileOverViewFragment.class, "e", null);
    //if patch != null && not supercall to original the create new Object[]{} with current class name, method name and this and the original arguments and call patch.apply

    if ((patch2 != null) && !patch2.callSuper()) {
      return (String) patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // This fixed screen name is returned on every call unless a patch replaces it.
    return "user_profile.overview";
  }
}
