/*
 * Runs one lesson as a sequence of steps, each made of video or question tasks shown one page at a
 * time in a non-swipeable pager. Companion.start passes the lesson as JSON, and initViews decodes
 * it and asks LessonStepPresenter to load the steps. showSteps stores the step list, and
 * showVideos or showQuestions fill the shared lessons list that the pager adapter reads. Each
 * finished task goes through setStepState, which updates stepsProgressList at the lesson map's
 * current position and either pages forward or hands off to moveToNextStep. moveToNextStep saves
 * the step and sets pendingNextStep, which the next showVideos or showQuestions call consumes.
 * Most methods first ask EvdezoCrashReporter.getPatch for a Patch; when one comes back with
 * callSuper() false, the arguments go to patch.apply and the method's own body is skipped.
 */
package ixvirio.togyah.app.newDesign.lessons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.assessment.Question;
import ixvirio.togyah.app.newDesign.lessons.data.LessonsApiService;
import ixvirio.togyah.app.newDesign.lessons.dialog.StepCompletedDialog;
import ixvirio.togyah.app.newDesign.lessons.feedback.LessonCompleteDialog;
import ixvirio.togyah.app.newDesign.lessons.feedback.LessonMapFragment;
import ixvirio.togyah.app.newDesign.lessons.listener.StepCompletedCallback;
import ixvirio.togyah.app.newDesign.lessons.listener.StepNavigator;
import ixvirio.togyah.app.newDesign.lessons.model.LessonProgress;
import ixvirio.togyah.app.newDesign.lessons.model.LessonProgressItem;
import ixvirio.togyah.app.newDesign.lessons.model.StepProgress;
import ixvirio.togyah.app.newDesign.lessons.model.StepProgressItem;
import ixvirio.togyah.app.newDesign.lessons.pager.LessonPagerAdapter;
import ixvirio.togyah.app.newDesign.lessons.presenter.LessonStepPresenter;
import ixvirio.togyah.app.newDesign.lessons.view.LessonContentView;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import drarorex.library.widgets.ErrorCaseView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.NonSwipeableViewPager;

/**
 * Shows the steps of a lesson. The tasks (videos or questions) of the
 * current step are shown in a non-swipeable pager, with a progress bar
 * of the steps above it. A lesson map fragment can be shown over it.
 */
@EvdezoInclude
public final class StepsActivity extends AuthenticatedActivity<LessonStepPresenter>
        implements HasSupportFragmentInjector, StepNavigator, LessonContentView {

    /**
     * Lazily created map from view id to the view findViewById returned for it; it stays null
     * until findCachedView first runs.
     */
    private HashMap _$_findViewCache;

    /**
     * Request code that Companion.start passes to startActivityForResult; the static initializer
     * sets it, and it is read through access$getRequestCode$cp.
     */
    private static int requestCode;

    /**
     * Filled by AndroidInjection.inject in onCreate and returned by supportFragmentInjector();
     * reading it before injection throws UninitializedPropertyAccessException.
     */
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    /**
     * Injector for framework android.app.Fragment instances, held next to the support-library
     * injector.
     */
    public DispatchingAndroidInjector<android.app.Fragment> mFrameworkFragmentInjector;

    /**
     * Single Companion instance created in the static initializer; callers use it to start this
     * screen and to read the request code.
     */
    public static final StepsActivity.Companion Companion;

    /**
     * One map fragment, created in the constructor and reused for every showLessonMap and
     * onStepRestarted transaction. Its getCurrentPosition() is the zero-based index into
     * stepsProgressList that setStepState, showRating and the pager-advance code treat as the
     * current step.
     */
    private final LessonMapFragment lessonMapFragment;

    /** Answers keyed by question. */
    private final HashMap<Integer, String> constituents;


    /**
     * Decoded from the "lesson" extra in readIntentExtras. Every reader throws
     * UninitializedPropertyAccessException if it runs before that, so readIntentExtras must come
     * first in initViews.
     */
    private LessonProgress lessonProgress;

    /**
     * Read from the "next_lesson_name" extra and may be null when the extra is absent; it only
     * goes to LessonCompleteDialog.newInstance.
     */
    private String nextLessonName;

    /**
     * Lower bound handed to the pager adapter's setIndexRange in initViews.
     */
    private int startStep;

    /**
     * Upper bound handed to the pager adapter's setIndexRange in initViews, together with
     * startStep.
     */
    private int endStep;
    /**
     * Read from the "chapter_id" extra, with 0 when it is missing. It is passed to the pager
     * adapter and to every updateStepStatus call.
     */
    private int chapterId;

    /**
     * Last lesson-complete dialog created by showLessonComplete; onBackPressed checks whether it
     * is still attached.
     */
    private LessonCompleteDialog lessonCompleteDialog;

    /**
     * Last next-step dialog created by showNextStepDialog; onBackPressed checks whether it is
     * still attached.
     */
    private StepCompletedDialog stepCompletedDialog;


    /**
     * Steps of the lesson, replaced as a whole by showSteps and indexed by the map's current
     * position. getStepsProgressList returns this same list, so callers change it in place.
     */
    private ArrayList<StepProgress> stepsProgressList;

    /** Set when the pager should move on once the next step's tasks are loaded. */
    private boolean pendingNextStep;

    /**
     * Adapter the pager currently shows. It is built over the same lessons list, so adding to or
     * clearing that list and then calling notifyDataSetChanged changes the pages. showVideos with
     * reset replaces this adapter, so a reference kept from earlier no longer drives the pager.
     */
    private LessonPagerAdapter<Object> LessonPagerAdapter;

    /**
     * Static bridge used by the next-step dialog's callback to reach the private goToNextStep.
     */
    public static final void access$goToNextStep(StepsActivity stepsActivity, int stepIndex) {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "a", StepsActivity.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(StepsActivity.class)
                    .setArguments(new Object[]{stepsActivity, new Integer(stepIndex)}).toPatchJoinPoint());
            return;
        }
        // Delegates to goToNextStep with the same index, which opens the step after stepIndex.
        stepsActivity.goToNextStep(stepIndex);
    }

    /**
     * Videos or questions of the current step, shown by the pager.
     */
    private final ArrayList<Object> lessons = new ArrayList<>();

    static {
        // Class initialization sets the request code and creates the Companion instance before any
        // Companion call can read them.
        requestCode = 100;
        Companion = new StepsActivity.Companion(null);
        requestCode = 100;
    }

    /**
     * Defaults to true and is overwritten from the "show_map_screen" extra in readIntentExtras.
     */
    private boolean showMapScreen = true;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "q_", null);
        if (patch != null && !patch.callSuper()) {
            return (AndroidInjector) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the injected dispatcher that child support fragments are injected from; it has
        // to be set by onCreate's injection first.
        DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector = this.supportFragmentInjector;
        if (dispatchingAndroidInjector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportFragmentInjector");
        }
        return dispatchingAndroidInjector;
    }

    /**
     * Instance field initializers run before this body, so lessons already exists when the adapter
     * is built over it. The adapter then sees later additions to that same list.
     */
    public StepsActivity() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        this.LessonPagerAdapter = new LessonPagerAdapter<Object>(fragmentManager, this.lessons);
        this.lessonMapFragment = LessonMapFragment.Companion.newInstance();
        this.constituents = new HashMap<>();
        this.stepsProgressList = new ArrayList<>();
    }

    /**
     * Static accessor used by the lesson-complete callbacks to read the lesson id; it throws if
     * lessonProgress was never decoded.
     */
    public static final LessonProgress access$getLessonProgress$p(StepsActivity stepsActivity) {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "a", StepsActivity.class);
        if (patch != null && !patch.callSuper()) {
            return (LessonProgress) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(StepsActivity.class).setArguments(new Object[]{stepsActivity}).toPatchJoinPoint());
        }
        LessonProgress lessonProgress = stepsActivity.lessonProgress;
        if (lessonProgress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lessonProgress");
        }
        return lessonProgress;
    }

    /**
     * Request code the lesson list starts this screen with, for callers that match the result.
     */
    public static int requestCode() {
        // Goes through Companion.getRequestCode, which reads the static field via
        // access$getRequestCode$cp.
        return Companion.getRequestCode();
    }

    /**
     * Returns the static request code unless a Patch takes over. Companion.getRequestCode uses
     * this accessor.
     */
    public static final int access$getRequestCode$cp() {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(StepsActivity.class).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return requestCode;
    }

    /**
     * BaseActivity asks for the presenter once in onCreate and keeps it; later calls return that
     * same presenter.
     */
    @Override
    public LessonStepPresenter getPresenter() {
        // Whenever getPresenter2 returns null, createPresenter builds a new LessonStepPresenter
        // and that is returned.
        LessonStepPresenter presenter = getPresenter2();
        return presenter != null ? presenter : (LessonStepPresenter) createPresenter();
    }

    /**
     * Returns Object and delegates to buildPresenter, so the result is always a
     * LessonStepPresenter when no Patch takes over.
     */
    public Object createPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.buildPresenter();
    }

    /**
     * Builds the presenter with the lessons API service and the lessons preferences.
     */
    public LessonStepPresenter buildPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (LessonStepPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Creates the LessonsApiService from an ApiClient client configured with the app's
        // PreferenceDataHelper. The application context is used for both, not this activity.
        LessonsApiService service = ApiClient.createService(LessonsApiService.class,
                ApiClient.getClient(getApplicationContext(), PreferenceDataHelper.getInstance(getApplicationContext())));
        // Opens the lessons preference file in mode 0, Context.MODE_PRIVATE; the presenter
        // receives these preferences together with the service.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.lessons_shared_pref), 0);
        Intrinsics.checkNotNullExpressionValue(service, "lessonServiceApi");
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "preferenceDataHelper");
        return new LessonStepPresenter(service, sharedPreferences);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "onCreate", Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bundle})
                        .toPatchJoinPoint());
                return;
            }
            // With a Patch whose callSuper() is true, only super.onCreate runs here;
            // AndroidInjection.inject is not called on that path.
            super.onCreate(bundle);
            return;
        }
        // Injection comes before super.onCreate so the injected fields, including
        // supportFragmentInjector, are set before the base class starts its own setup.
        AndroidInjection.inject(this);
        super.onCreate(bundle);
    }

    /**
     * Sets up the layout, reads the intent data, starts loading the steps
     * and attaches the pager adapter.
     */
    @Override
    public void initViews() {
        // Order matters here: setContentView must come before any findCachedView lookup, and
        // readIntentExtras must come before setLessonMapState and loadSteps, because both read
        // lessonProgress.
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Status bar color is set through a weak reference to this activity.
        Utils.setStatusBarColor(new WeakReference<Activity>(this), R.color.black);
        setContentView(R.layout.activity_step);
        this.readIntentExtras();
        this.setClickListeners();
        this.setLessonMapState();
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.findCachedView(R.id.show_lesson_progress);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "show_lesson_progress");
        appCompatImageView.setVisibility(View.VISIBLE);
        LessonStepPresenter lessonStepPresenter = this.getPresenter();
        LessonProgress lessonProgress = this.lessonProgress;
        if (lessonProgress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lessonProgress");
        }
        // Asks the presenter for the steps of this lesson by id; showSteps receives the list.
        lessonStepPresenter.loadSteps(lessonProgress.getLesson().getId());
        ProgressWheel progressWheel = (ProgressWheel) this.findCachedView(R.id.loader);
        Intrinsics.checkNotNullExpressionValue(progressWheel, "loader");
        // Loader shows while steps load; showVideos, showQuestions or showMessageWithAction hide
        // it again.
        progressWheel.setVisibility(View.VISIBLE);
        NonSwipeableViewPager nonSwipeableViewPager = (NonSwipeableViewPager) this.findCachedView(R.id.task_viewpager);
        Intrinsics.checkNotNullExpressionValue(nonSwipeableViewPager, "task_viewpager");
        // The pager is given the adapter built in the constructor, and then lesson id, chapter id
        // and index range are set on that adapter.
        nonSwipeableViewPager.setAdapter(this.LessonPagerAdapter);
        LessonPagerAdapter<Object> lessonPagerAdapter = this.LessonPagerAdapter;
        LessonProgress lessonProgress2 = this.lessonProgress;
        if (lessonProgress2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lessonProgress");
        }
        lessonPagerAdapter.setLessonId(lessonProgress2.getLesson().getId());
        this.LessonPagerAdapter.setChapterId(this.chapterId);
        this.LessonPagerAdapter.setIndexRange(this.startStep, this.endStep);
    }

    /**
     * Sets the state of the lesson map from the lesson's progress.
     */
    private final void setLessonMapState() {
        // Decision on the lesson's progress: no progress item gives the in-progress status, a
        // state of "complete" gives the completed status, and a state of "in_progress" gives the
        // in-progress status. Any other state leaves the value readIntentExtras set from the
        // lesson's own state. For example, progress with state "complete" shows the map as
        // completed even if the lesson's own state differs.
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        LessonProgress lessonProgress = this.lessonProgress;
        if (lessonProgress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lessonProgress");
        }
        if (lessonProgress.getProgress() == null) {
            this.lessonMapFragment.setState(this.lessonMapFragment.getInProgressStatus());
        } else {
            LessonProgress lessonProgress2 = this.lessonProgress;
            if (lessonProgress2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lessonProgress");
            }
            LessonProgressItem lessonProgressItem = lessonProgress2.getProgress();
            if (lessonProgressItem == null) {
                // Cannot be reached after the null test above unless getProgress() returns a
                // different value on the second call.
                Intrinsics.throwNpe();
            }
            if (Intrinsics.areEqual(lessonProgressItem.getState(), "complete")) {
                this.lessonMapFragment.setState(this.lessonMapFragment.getCompletedStatus());
            } else {
                LessonProgress lessonProgress3 = this.lessonProgress;
                if (lessonProgress3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lessonProgress");
                }
                LessonProgressItem lessonProgressItem2 = lessonProgress3.getProgress();
                if (lessonProgressItem2 == null) {
                    Intrinsics.throwNpe();
                }
                if (Intrinsics.areEqual(lessonProgressItem2.getState(), "in_progress")) {
                    this.lessonMapFragment.setState(this.lessonMapFragment.getInProgressStatus());
                }
            }
        }
    }

    /**
     * Reads the lesson and the navigation data passed in the intent.
     */
    private final void readIntentExtras() {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Decodes the JSON that Companion.start wrote with Gson. A missing extra makes fromJson
        // return null, and the check below then throws.
        Object object = new Gson().fromJson(this.getIntent().getStringExtra("lesson"), LessonProgress.class);
        Intrinsics.checkNotNullExpressionValue(object, "Gson().fromJson(intent.g\u2026ssonProgress::class.java)");
        this.lessonProgress = (LessonProgress) object;
        this.nextLessonName = this.getIntent().getStringExtra("next_lesson_name");
        // A missing chapter id reads as 0.
        this.chapterId = this.getIntent().getIntExtra("chapter_id", 0);
        LessonMapFragment lessonMapFragment = this.lessonMapFragment;
        LessonProgress lessonProgress = this.lessonProgress;
        if (lessonProgress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lessonProgress");
        }
        lessonMapFragment.setTitle(lessonProgress.getLesson().getName());
        LessonMapFragment lessonMapFragment2 = this.lessonMapFragment;
        LessonProgress lessonProgress2 = this.lessonProgress;
        if (lessonProgress2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lessonProgress");
        }
        // Sets the map's initial state from the lesson's own state; setLessonMapState may override
        // it afterwards in initViews.
        lessonMapFragment2.setState(lessonProgress2.getLesson().getState());
        // Reads the map flag, true when the extra is absent.
        this.showMapScreen = this.getIntent().getBooleanExtra("show_map_screen", true);
    }

    /**
     * Adds click listeners on the lesson progress button, which shows
     * the lesson map, and on the close icon.
     */
    private final void setClickListeners() {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        ((AppCompatImageView) this.findCachedView(R.id.show_lesson_progress)).setOnClickListener(new View.OnClickListener() {

            // The progress button slides the lesson map in and puts it on the back stack.
            @Override
            public final void onClick(View view) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view})
                            .toPatchJoinPoint());
                    return;
                }
                // Calling with true is the only path in this class that adds the map to the back
                // stack.
                StepsActivity.this.showLessonMap(true);
            }
        });
        ((AppCompatImageView) this.findCachedView(R.id.cross)).setOnClickListener(new View.OnClickListener() {

            // The close icon ends the activity.
            @Override
            public final void onClick(View view) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view})
                            .toPatchJoinPoint());
                    return;
                }
                // Finishes without calling setResult in this path; only the lesson-complete
                // callbacks set a result.
                StepsActivity.this.finish();
            }
        });
    }

    /**
     * Shows the lesson map fragment in its place holder. When animated, the
     * fragment slides in and the transaction is added to the back stack.
     */
    public final void showLessonMap(boolean animate) {
        // The place holder is made visible before the transaction; onStepFinished hides it again.
        // replace swaps out whatever fragment already sits there, so repeated calls keep one map.
        // With animate, the entry named "lesson_map_fragment" lets a back press reverse the slide.
        // Without it, only onStepRestarted removes the map.
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(animate)})
                    .toPatchJoinPoint());
            return;
        }
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        LinearLayout linearLayout = (LinearLayout) this.findCachedView(R.id.lesson_progress_place_holder);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "lesson_progress_place_holder");
        linearLayout.setVisibility(View.VISIBLE);
        if (animate) {
            transaction.setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left, R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            transaction.addToBackStack("lesson_map_fragment");
        }
        transaction.replace(R.id.lesson_progress_place_holder, (Fragment) this.lessonMapFragment);
        transaction.commit();
    }

    /**
     * Returns the live list, not a copy; the restart callback in showNextStepDialog reads the step
     * through it.
     */
    public final ArrayList<StepProgress> getStepsProgressList() {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the list last set by showSteps, empty before that.
        return this.stepsProgressList;
    }

    /**
     * Keeps the list, hands it to the map and draws the bar with step 1 in progress and none
     * completed. For 4 steps that gives one in-progress view and three locked views. The presenter
     * is then told to show the steps' progress with false.
     */
    @Override
    public void showSteps(ArrayList<StepProgress> stepProgresses) {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "a", ArrayList.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{stepProgresses})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkNotNullParameter(stepProgresses, "stepsProgressList");
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.findCachedView(R.id.show_lesson_progress);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "show_lesson_progress");
        appCompatImageView.setVisibility(View.VISIBLE);
        // Replaces the list reference, so indices stored earlier refer to the new list from here
        // on.
        this.stepsProgressList = stepProgresses;
        this.lessonMapFragment.addSteps(stepProgresses);
        this.buildProgressBar(1, 0, stepProgresses.size());
        this.getPresenter().showStepsProgress(stepProgresses, false);
    }

    /**
     * The map selects the position and its current position is read back for the bar. If it reads
     * 2 with 5 steps, the bar shows two completed steps, step 3 in progress and two locked steps.
     */
    @Override
    public void showRating(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)})
                    .toPatchJoinPoint());
            return;
        }
        this.lessonMapFragment.selectPosition(position);
        this.buildProgressBar(this.lessonMapFragment.getCurrentPosition() + 1, this.lessonMapFragment.getCurrentPosition(), this.stepsProgressList.size());
    }

    /**
     * With reset, the shared list is emptied, the old adapter is told, and a new adapter over the
     * same list is attached to the pager. The new tasks are then appended in either case. The
     * loader is hidden, and a pending step change is carried out last.
     */
    @Override
    public void showVideos(ArrayList<Video> stepVideoTasks, boolean reset) {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "a", ArrayList.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{stepVideoTasks, new Boolean(reset)}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkNotNullParameter(stepVideoTasks, "stepVideoTasks");
        if (reset) {
            // removeAll with the list itself empties it; the adapter is notified before it is
            // dropped.
            this.lessons.removeAll((Collection) this.lessons);
            this.LessonPagerAdapter.notifyDataSetChanged();
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            ArrayList<Object> tasks = this.lessons;
            // The new adapter wraps the same lessons instance, so the addAll below reaches it.
            this.LessonPagerAdapter = new LessonPagerAdapter<Object>(fragmentManager, tasks);
            NonSwipeableViewPager nonSwipeableViewPager = (NonSwipeableViewPager) this.findCachedView(R.id.task_viewpager);
            Intrinsics.checkNotNullExpressionValue(nonSwipeableViewPager, "task_viewpager");
            nonSwipeableViewPager.setAdapter(this.LessonPagerAdapter);
        }
        this.lessons.addAll(stepVideoTasks);
        this.LessonPagerAdapter.notifyDataSetChanged();
        this.LessonPagerAdapter.setItemPosition(0);
        ProgressWheel progressWheel = (ProgressWheel) this.findCachedView(R.id.loader);
        Intrinsics.checkNotNullExpressionValue(progressWheel, "loader");
        progressWheel.setVisibility(View.GONE);
        // Set by moveToNextStep: the pager moves one page on from its current item and the bar is
        // redrawn from the map's position. For example, position 1 draws one completed step and
        // step 2 in progress. The flag is then cleared so later loads do not advance again.
        if (this.pendingNextStep) {
            NonSwipeableViewPager nonSwipeableViewPager = (NonSwipeableViewPager) this.findCachedView(R.id.task_viewpager);
            nonSwipeableViewPager.setCurrentItem(nonSwipeableViewPager.getCurrentItem() + 1, true);
            this.buildProgressBar(this.lessonMapFragment.getCurrentPosition() + 1, this.lessonMapFragment.getCurrentPosition(), this.stepsProgressList.size());
            this.pendingNextStep = false;
            Snackbar.make((NonSwipeableViewPager) this.findCachedView(R.id.task_viewpager), "Step Completed", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Like showVideos, but reset keeps the existing adapter: the list is emptied, the adapter is
     * notified and setItemPosition(-2) is called on it before the questions are appended.
     */
    @Override
    public void showQuestions(ArrayList<Question> stepQueList, boolean reset) {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "b", ArrayList.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{stepQueList, new Boolean(reset)}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkNotNullParameter(stepQueList, "stepQueList");
        if (reset) {
            this.lessons.removeAll((Collection) this.lessons);
            this.LessonPagerAdapter.notifyDataSetChanged();
            this.LessonPagerAdapter.setItemPosition(-2);
        }
        this.lessons.addAll(stepQueList);
        this.LessonPagerAdapter.notifyDataSetChanged();
        this.LessonPagerAdapter.setItemPosition(0);
        ProgressWheel progressWheel = (ProgressWheel) this.findCachedView(R.id.loader);
        Intrinsics.checkNotNullExpressionValue(progressWheel, "loader");
        progressWheel.setVisibility(View.GONE);
        // Same step advance as in showVideos: one page forward, the bar redrawn, the flag cleared
        // and a short snackbar shown.
        if (this.pendingNextStep) {
            NonSwipeableViewPager nonSwipeableViewPager = (NonSwipeableViewPager) this.findCachedView(R.id.task_viewpager);
            nonSwipeableViewPager.setCurrentItem(nonSwipeableViewPager.getCurrentItem() + 1, true);
            this.buildProgressBar(this.lessonMapFragment.getCurrentPosition() + 1, this.lessonMapFragment.getCurrentPosition(), this.stepsProgressList.size());
            this.pendingNextStep = false;
            Snackbar.make((NonSwipeableViewPager) this.findCachedView(R.id.task_viewpager), "Completed Step", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds the step progress bar: completed steps first, then the
     * current step as in progress and the rest as locked.
     */
    private final void buildProgressBar(int currentStep, int completedSteps, int totalSteps) {
        // The container is cleared first, so each call redraws the bar from scratch. Views are
        // added in this order: completedSteps completed views, then one view for each of steps
        // completedSteps+1 to totalSteps, in-progress where the step equals currentStep and locked
        // otherwise. Example (3, 2, 5) yields completed, completed, in-progress, locked, locked.
        // When completedSteps is 0 the first loop is skipped. When completedSteps is at least
        // totalSteps only completed views are drawn.
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "a", int.class, int.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(currentStep), new Integer(completedSteps), new Integer(totalSteps)}).toPatchJoinPoint());
            return;
        }
        ((LinearLayout) this.findCachedView(R.id.progress_container)).removeAllViews();
        // The do-while runs from 1 up to completedSteps inclusive and breaks when it reaches
        // completedSteps.
        if (1 <= completedSteps) {
            int step = 1;
            do {
                View view = getLayoutInflater().inflate(R.layout.item_step_progress_completed, null);
                ((LinearLayout) this.findCachedView(R.id.progress_container)).addView(view);
                if (step == completedSteps) {
                    break;
                }
                ++step;
            } while (true);
        }
        // Remaining steps start right after the completed ones; the early return covers a bar with
        // nothing left to draw.
        int step = completedSteps + 1;
        if (step > totalSteps) return;
        do {
            // Only the step equal to currentStep gets the in-progress layout; a currentStep
            // outside the remaining range leaves every remaining step locked.
            View view = step == currentStep ? getLayoutInflater().inflate(R.layout.item_step_progress_inprogress, null) : getLayoutInflater().inflate(R.layout.item_step_progress_locked, null);
            ((LinearLayout) this.findCachedView(R.id.progress_container)).addView(view);
            if (step == totalSteps) return;
            ++step;
        } while (true);
    }

    /**
     * Moves the pager one page back with animation, and does nothing on the first page.
     */
    public void showPreviousTask() {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        NonSwipeableViewPager nonSwipeableViewPager = (NonSwipeableViewPager) this.findCachedView(R.id.task_viewpager);
        if (nonSwipeableViewPager.getCurrentItem() != 0) {
            nonSwipeableViewPager.setCurrentItem(nonSwipeableViewPager.getCurrentItem() - 1, true);
        }
    }

    /**
     * Records the progress of the current step, then moves to the next task,
     * or finishes the step when its last task is done.
     */
    @Override
    public void setStepState(boolean askBeforeNextStep, int taskNumber, boolean isComplete) {
        // The map's current position picks the step to update. Within range, a missing progress
        // item is created first, then the completion flag and the last finished task number are
        // stored on it. Next comes a three-way choice. Before the last page, the step is saved and
        // the pager moves one page on. On the last page with a position beyond the list, the
        // lesson is shown complete. On the last page of a listed step, moveToNextStep runs and the
        // map advances. Every path then refreshes the adapter and the map buttons and sends the
        // local broadcast.
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "a", boolean.class, int.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Boolean(askBeforeNextStep), new Integer(taskNumber), new Boolean(isComplete)}).toPatchJoinPoint());
            return;
        }
        NonSwipeableViewPager nonSwipeableViewPager = (NonSwipeableViewPager) this.findCachedView(R.id.task_viewpager);
        int selectedStepNo = this.lessonMapFragment.getCurrentPosition();
        if (selectedStepNo < this.stepsProgressList.size()) {
            if (this.stepsProgressList.get(selectedStepNo).getProgress() == null) {
                // A step without progress gets a new StepProgressItem(1, false) before its fields
                // are set below.
                this.stepsProgressList.get(selectedStepNo).setProgress(new StepProgressItem(1, false));
            }
            StepProgressItem stepProgressItem = this.stepsProgressList.get(selectedStepNo).getProgress();
            if (stepProgressItem != null) {
                stepProgressItem.setComplete(isComplete);
            }
            StepProgressItem stepProgressItem2 = this.stepsProgressList.get(selectedStepNo).getProgress();
            if (stepProgressItem2 != null) {
                stepProgressItem2.setCompletedTaskSequenceNumber(taskNumber);
            }
        }
        int currentItem = nonSwipeableViewPager.getCurrentItem();
        PagerAdapter adapter = nonSwipeableViewPager.getAdapter();
        // Compares the current page with the last page index; with no adapter the bound is -1, so
        // the page test fails and the step-end branches run. For example, with 3 pages, page 1
        // saves and moves to page 2, while page 2 ends the step.
        if (currentItem < (adapter != null ? adapter.getCount() - 1 : -1)) {
            // An out-of-range position on a non-last page saves nothing and does not move.
            if (selectedStepNo < this.stepsProgressList.size()) {
                LessonStepPresenter lessonStepPresenter = this.getPresenter();
                int chapterId = this.chapterId;
                LessonProgress lessonProgress = this.lessonProgress;
                if (lessonProgress == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lessonProgress");
                }
                int lessonId = lessonProgress.getLesson().getId();
                StepProgress stepProgress = this.stepsProgressList.get(selectedStepNo);
                Intrinsics.checkNotNullExpressionValue(stepProgress, "stepsProgressList[selectedStepNo]");
                // Saves the step with false as the fourth argument, the same value moveToNextStep
                // uses for steps that are not the lesson's last.
                lessonStepPresenter.updateStepStatus(chapterId, lessonId, stepProgress, false, taskNumber);
                nonSwipeableViewPager.setCurrentItem(nonSwipeableViewPager.getCurrentItem() + 1, true);
            }
        } else if (selectedStepNo >= this.stepsProgressList.size()) {
            this.showLessonComplete();
        } else {
            StepProgress stepProgress = this.stepsProgressList.get(selectedStepNo);
            Intrinsics.checkNotNullExpressionValue(stepProgress, "stepsProgressList[selectedStepNo]");
            // moveToNextStep runs before advancePosition, so anything it opens at once still sees
            // the map at the finished step.
            this.moveToNextStep(askBeforeNextStep, stepProgress, taskNumber, selectedStepNo);
            this.lessonMapFragment.advancePosition();
        }
        // The adapter is refreshed and the map buttons updated after any branch.
        PagerAdapter pagerAdapter = nonSwipeableViewPager.getAdapter();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        this.lessonMapFragment.updateActionButtons();
        // A local broadcast with action "lesson-progress-change" and no extras goes out after each
        // task report, whichever branch ran.
        Intent intent = new Intent("lesson-progress-change");
        LocalBroadcastManager.getInstance((Context) this).sendBroadcast(intent);
    }

    /**
     * Marks the step complete and saves it. After the last step the lesson
     * complete dialog is shown, else the next step is opened, asking first
     * when askBeforeNextStep is set.
     */
    private final void moveToNextStep(boolean askBeforeNextStep, StepProgress stepProgress, int taskNumber, int selectedStepNo) {
        // The step is marked complete first. A position at or after size - 1 is the lesson's last
        // step: it is saved with true and the lesson-complete dialog is shown. Any earlier
        // position is saved with false, pendingNextStep is set, and the next step is opened either
        // through the confirmation dialog or at once. With 4 steps, position 3 ends the lesson,
        // while position 1 leads to position 2.
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "a", boolean.class, StepProgress.class, int.class,
                int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Boolean(askBeforeNextStep), stepProgress, new Integer(taskNumber), new Integer(selectedStepNo)}).toPatchJoinPoint());
            return;
        }
        StepProgressItem stepProgressItem = stepProgress.getProgress();
        if (stepProgressItem != null) {
            stepProgressItem.setComplete(true);
        }
        if (selectedStepNo >= this.stepsProgressList.size() - 1) {
            LessonStepPresenter lessonStepPresenter = this.getPresenter();
            int chapterId = this.chapterId;
            LessonProgress lessonProgress = this.lessonProgress;
            if (lessonProgress == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lessonProgress");
            }
            lessonStepPresenter.updateStepStatus(chapterId, lessonProgress.getLesson().getId(), stepProgress, true, taskNumber);
            this.showLessonComplete();
        } else {
            LessonStepPresenter lessonStepPresenter = this.getPresenter();
            int chapterId = this.chapterId;
            LessonProgress lessonProgress = this.lessonProgress;
            if (lessonProgress == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lessonProgress");
            }
            lessonStepPresenter.updateStepStatus(chapterId, lessonProgress.getLesson().getId(), stepProgress, false, taskNumber);
            // Set before either route, so whichever step the dialog later opens, the following
            // showVideos or showQuestions call advances the pager and clears the flag.
            this.pendingNextStep = true;
            if (askBeforeNextStep) {
                // Safe to index here because this branch only runs when selectedStepNo is below
                // size - 1.
                StepProgress nextStep = this.stepsProgressList.get(selectedStepNo + 1);
                Intrinsics.checkNotNullExpressionValue(nextStep, "stepsProgressList[selectedStepNo.plus(1)]");
                this.showNextStepDialog(nextStep, selectedStepNo);
            } else {
                this.goToNextStep(selectedStepNo);
            }
        }
    }

    /**
     * Opens the step after the given one, or shows the lesson complete
     * dialog when there is none.
     */
    private final void goToNextStep(int selectedStepNo) {
        // Opens the step at selectedStepNo + 1 through
        // StepNavigator.StepNavigatorDefaults.setStep. When no such step exists it falls back to
        // the lesson-complete dialog.
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "e", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(selectedStepNo)})
                    .toPatchJoinPoint());
            return;
        }
        int nextStepNo = selectedStepNo + 1;
        if (nextStepNo < this.stepsProgressList.size()) {
            StepProgress stepProgress = this.stepsProgressList.get(nextStepNo);
            Intrinsics.checkNotNullExpressionValue(stepProgress, "stepsProgressList[selectedStepNo.plus(1)]");
            // The call passes this activity, the next step, false, 2 and null.
            StepNavigator.StepNavigatorDefaults.setStep(this, stepProgress, false, 2, null);
        } else {
            this.showLessonComplete();
        }
    }

    /**
     * Builds the lesson-complete dialog from the next lesson name and the lesson id, shows it
     * under StepCompletedDialog's tag and attaches the two callbacks. Both callbacks finish this
     * activity with RESULT_OK and an intent naming the chosen action.
     */
    private final void showLessonComplete() {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "p", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        LessonCompleteDialog.Companion companion = LessonCompleteDialog.companion;
        String nextLessonName = this.nextLessonName;
        LessonProgress lessonProgress = this.lessonProgress;
        if (lessonProgress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lessonProgress");
        }
        // The new dialog replaces any earlier one in the field that onBackPressed checks.
        this.lessonCompleteDialog = companion.newInstance(nextLessonName, lessonProgress.getLesson().getId());
        LessonCompleteDialog completeDialog = this.lessonCompleteDialog;
        if (completeDialog != null) {
            // The activity is locked to portrait while the dialog shows.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The dialog is shown with StepCompletedDialog's tag rather than one of its own.
            completeDialog.show(this.getSupportFragmentManager(), StepCompletedDialog.companion.getTag());
            completeDialog.setCallback(new StepCompletedCallback() {

                @Override
                public void onStartNow() {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        return;
                    }
                    // Start-now returns LessonActivity's start-next action together with the
                    // lesson id, so the caller can tell it apart from a restart.
                    Intent intent = new Intent();
                    intent.putExtra("next_lesson_status", LessonActivity.Companion.getStartNextLessonAction());
                    intent.putExtra("lesson_id", StepsActivity.access$getLessonProgress$p(StepsActivity.this).getLesson().getId());
                    // RESULT_OK is the only result this activity sets.
                    StepsActivity.this.setResult(RESULT_OK, intent);
                    StepsActivity.this.finish();
                }

                @Override
                public void onRestart() {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "b", null);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        return;
                    }
                    // Restart returns LessonActivity's restart action with the same lesson id.
                    Intent intent = new Intent();
                    intent.putExtra("next_lesson_status", LessonActivity.Companion.getRestartLessonAction());
                    intent.putExtra("lesson_id", StepsActivity.access$getLessonProgress$p(StepsActivity.this).getLesson().getId());
                    StepsActivity.this.setResult(RESULT_OK, intent);
                    StepsActivity.this.finish();
                }
            });
        }
    }

    /**
     * Shows the dialog titled with the next step; it either opens the next
     * step or restarts the current one.
     */
    private final void showNextStepDialog(StepProgress nextStep, int selectedStepNo) {
        // Shows the "Next Step" dialog named after the following step. Start-now opens the step
        // after selectedStepNo. Restart reopens the step at selectedStepNo. Both callbacks capture
        // selectedStepNo as it was before setStepState advanced the map.
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "a", StepProgress.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{nextStep, new Integer(selectedStepNo)})
                    .toPatchJoinPoint());
            return;
        }
        // The new dialog replaces any earlier one in the field that onBackPressed checks.
        this.stepCompletedDialog = StepCompletedDialog.companion.newInstance("Next Step", nextStep.getStep().getName());
        StepCompletedDialog stepCompletedDialog = this.stepCompletedDialog;
        if (stepCompletedDialog != null) {
            stepCompletedDialog.show(this.getSupportFragmentManager(), StepCompletedDialog.companion.getTag());
            stepCompletedDialog.setCallback(new StepCompletedCallback() {

                @Override
                public void onStartNow() {
                    Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch1 != null && !patch1.callSuper()) {
                        patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        return;
                    }
                    // Goes through the static bridge because goToNextStep is private to the
                    // activity.
                    StepsActivity.access$goToNextStep(StepsActivity.this, selectedStepNo);
                }

                @Override
                public void onRestart() {
                    Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "b", null);
                    if (patch1 != null && !patch1.callSuper()) {
                        patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        return;
                    }
                    StepsActivity activity = StepsActivity.this;
                    // Reads the finished step from the live list and opens it again through the
                    // same StepNavigatorDefaults route; pendingNextStep is still set from
                    // moveToNextStep.
                    StepProgress stepProgress = activity.getStepsProgressList().get(selectedStepNo);
                    Intrinsics.checkNotNullExpressionValue(stepProgress, "stepsProgressList[selectedStepNo]");
                    StepNavigator.StepNavigatorDefaults.setStep(activity, stepProgress, false, 2, null);
                }
            });
        }
    }

    /**
     * Shows the loader, tells the adapter which step it is showing and asks the presenter to load
     * that step's tasks. The loader stays on until showVideos, showQuestions or
     * showMessageWithAction hides it.
     */
    @Override
    public void setStep(StepProgress stepProgress, boolean refresh) {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "a", StepProgress.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{stepProgress, new Boolean(refresh)})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkNotNullParameter(stepProgress, "stepProgress");
        ProgressWheel progressWheel = (ProgressWheel) this.findCachedView(R.id.loader);
        Intrinsics.checkNotNullExpressionValue(progressWheel, "loader");
        progressWheel.setVisibility(View.VISIBLE);
        this.LessonPagerAdapter.setStepId(stepProgress.getStep().getStepId());
        this.LessonPagerAdapter.setStepTitle(stepProgress.getStep().getName());
        this.getPresenter().loadStep(stepProgress.getStep(), refresh);
    }

    /**
     * The map's start button opens the step the same way resume does: the map slides away.
     */
    @Override
    public void onStepStarted() {
        // Shares the restart path, so starting and resuming from the map both run the same
        // slide-out removal.
        onStepRestarted();
    }

    /**
     * Removes the map fragment with the slide animations in a new transaction. The place holder
     * keeps its visibility until onStepFinished hides it.
     */
    @Override
    public void onStepRestarted() {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        this.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left, R.anim.anim_slide_in_left,
                        R.anim.anim_slide_out_left).remove((Fragment) this.lessonMapFragment).commit();
    }

    /**
     * Hides the map's place holder, which showLessonMap made visible.
     */
    @Override
    public void onStepFinished() {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        LinearLayout linearLayout = (LinearLayout) this.findCachedView(R.id.lesson_progress_place_holder);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "lesson_progress_place_holder");
        // The place holder takes no space.
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the no network error with a retry button that runs the given function.
     */
    @Override
    public void showMessageWithAction(String message, Function0<Unit> function) {
        // The loader is hidden and the error view set up with the no-network image, a retry title
        // and a generic message, then shown. The retry listener runs the given function first and
        // hides the error view after it returns.
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "a", String.class, Function0.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message, function})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkNotNullParameter(function, "function");
        ProgressWheel progressWheel = (ProgressWheel) this.findCachedView(R.id.loader);
        Intrinsics.checkNotNullExpressionValue(progressWheel, "loader");
        progressWheel.setVisibility(View.GONE);
        ((ErrorCaseView) this.findCachedView(R.id.error_case)).setImageResourceId(R.drawable.no_network_found);
        ((ErrorCaseView) this.findCachedView(R.id.error_case)).setRetryButtonTitle(this.getResources().getString(R.string.retry_text));
        ((ErrorCaseView) this.findCachedView(R.id.error_case)).setVisibility(View.VISIBLE);
        ((ErrorCaseView) this.findCachedView(R.id.error_case)).setErrorMessage(this.getResources().getString(R.string.error_something_went_wrong));
        ((ErrorCaseView) this.findCachedView(R.id.error_case)).setOnRetryListener(new ErrorCaseView.OnRetryListener() {

            @Override
            public final void onRetry() {
                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch1 != null && !patch1.callSuper()) {
                    patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch())
                            .setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                            .toPatchJoinPoint());
                    return;
                }
                // Runs the caller's retry action, then hides the error view.
                function.invoke();
                ErrorCaseView errorCaseView = (ErrorCaseView) StepsActivity.this.findCachedView(R.id.error_case);
                Intrinsics.checkNotNullExpressionValue(errorCaseView, "error_case");
                errorCaseView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the error view with the error icon and a generic message and hides its retry button.
     * Nothing in this method hides the error view again.
     */
    @Override
    public void showError(String error) {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkNotNullParameter(error, "error");
        ((ErrorCaseView) this.findCachedView(R.id.error_case)).setImageResourceId(R.drawable.ic_msg_error);
        ((ErrorCaseView) this.findCachedView(R.id.error_case)).setErrorMessage(this.getResources().getString(R.string.error_something_went_wrong));
        ((ErrorCaseView) this.findCachedView(R.id.error_case)).setVisibility(View.VISIBLE);
        ((ErrorCaseView) this.findCachedView(R.id.error_case)).hideRetryButton();
    }

    /**
     * An attached LessonCompleteDialog triggers finish(). Separately, an attached
     * StepCompletedDialog triggers finish(), and any other case goes to super.onBackPressed().
     * That default handling pops back-stack entries first, such as the lesson map added by
     * showLessonMap(true).
     */
    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "onBackPressed", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        LessonCompleteDialog lessonCompleteDialog = this.lessonCompleteDialog;
        if (lessonCompleteDialog != null ? lessonCompleteDialog.isAdded() : false) {
            this.finish();
        }
        StepCompletedDialog stepCompletedDialog = this.stepCompletedDialog;
        if (stepCompletedDialog != null ? stepCompletedDialog.isAdded() : false) {
            this.finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A question step reports the answer it recorded under this name; it is kept like saveAnswer.
     */
    @Override
    public void showStepText(int questionId, String queAnsData) {
        saveAnswer(questionId, queAnsData);
    }

    /**
     * The navigator's per-position lookup: the answer kept for that question.
     */
    @Override
    public String getStepTitle(int questionId) {
        return getAnswer(questionId);
    }

    /**
     * Stores the data under the question id; a later save for the same id overwrites it. Null data
     * is rejected by the parameter check.
     */
    @Override
    public void saveAnswer(int questionId, String queAnsData) {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "a", int.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(questionId), queAnsData})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkNotNullParameter(queAnsData, "queAnsData");
        this.constituents.put(questionId, queAnsData);
    }

    /**
     * Returns the data last saved for the id, or null for an id never saved.
     */
    @Override
    public String getAnswer(int questionId) {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "c", int.class);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(questionId)}).toPatchJoinPoint());
        }
        return this.constituents.get(questionId);
    }

    /**
     * On the first call the cache map is created. After that, each lookup hits the map, and on a
     * miss it calls findViewById and stores the result. A null result is stored too but still
     * counts as a miss, so the view is looked up again next time. For example, a lookup made
     * before setContentView returns null and does not block a later successful lookup.
     */
    @Override
    public View findCachedView(int id) {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "b", int.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(id)}).toPatchJoinPoint());
        }
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * Returns the fixed page name "steps_activity" to the base activity.
     */
    @Override
    protected String getPageName() {
        Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return "steps_activity";
    }

    /**
     * Holds the static entry points: reading the request code and starting this screen.
     */
    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        /**
         * Marker constructor used by the static initializer, which passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getRequestCode() {
            Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.Companion.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }
            // Reads the activity's static request code through the generated accessor.
            return StepsActivity.access$getRequestCode$cp();
        }

        /**
         * Starts the activity for a result with the given lesson.
         */
        public final void start(WeakReference<Activity> reference, LessonProgress lessonProgress, int chapterId,
                String nextLessonName, boolean showMapScreen, int subjectId, int syllabusId) {
            // Both the reference and the lesson must be non-null. If the calling activity has
            // already been collected, nothing starts. The lesson is written as Gson JSON, which
            // readIntentExtras decodes back into LessonProgress. The ids, name and map flag go in
            // as separate extras.
            Patch patch = EvdezoCrashReporter.getPatch(StepsActivity.Companion.class, "a", WeakReference.class,
                    LessonProgress.class, int.class, String.class, boolean.class, int.class, int.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{reference, lessonProgress, new Integer(chapterId), nextLessonName,
                                new Boolean(showMapScreen), new Integer(subjectId), new Integer(syllabusId)}).toPatchJoinPoint());
                return;
            }
            Intrinsics.checkNotNullParameter(reference, "activity");
            Intrinsics.checkNotNullParameter(lessonProgress, "lessonProgress");
            // Returns before building anything when the weak reference is already cleared.
            if (reference.get() == null) return;
            Intent intent = new Intent(reference.get(), StepsActivity.class);
            intent.putExtra("lesson", new Gson().toJson(lessonProgress));
            intent.putExtra("chapter_id", chapterId);
            intent.putExtra("subject_id", subjectId);
            intent.putExtra("syllabus_id", syllabusId);
            intent.putExtra("next_lesson_name", nextLessonName);
            intent.putExtra("show_map_screen", showMapScreen);
            // The reference is read again because it can be cleared after the check above; the
            // launch only happens while the activity is still reachable.
            Activity activity = reference.get();
            if (activity != null) {
                activity.startActivityForResult(intent, this.getRequestCode());
            }
        }
    }

}
