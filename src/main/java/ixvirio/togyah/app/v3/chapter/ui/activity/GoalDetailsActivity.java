/*
 * Shows one goal in detail: a horizontal pager of goal pages and a small index carousel that
 * follows the pager. setupViews reads the GoalInfo from the "data" extra into the GoalViewModel.
 * bindGoalData then wires the app bar fade, the load-state observer and three throttled click
 * streams before asking the view model to load chapters. Load-state changes drive the screen:
 * LOADING shows detailsFragment, SUCCESS builds the pager and carousel from the loaded chapters,
 * and FAILED or NETWORK_ERROR shows a retry layout. The resultOk flag, set through
 * onGoalStatusChanged, decides what result the back press returns.
 */
package ixvirio.togyah.app.v3.chapter.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.base.ViewModelActivity;
import ixvirio.togyah.app.v3.domain.chapterdata.GoalItem;
import ixvirio.togyah.app.v3.domain.goal.model.GoalInfo;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo;
import ixvirio.togyah.app.v3.goalindicator.GoalIndexAdapter;
import ixvirio.togyah.app.v3.goalindicator.IndicatorItemDecoration;
import ixvirio.togyah.app.v3.goalindicator.StoryPagerAdapter;
import ixvirio.togyah.app.v3.goal.ui.GoalBaseFragment;
import ixvirio.togyah.app.v3.goal.ui.GoalFragment;
import ixvirio.togyah.app.v3.goal.viewmodel.GoalViewModel;
import ixvirio.togyah.app.v3.offline.activity.MyDownloadsActivity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.app.formatting.FragmentTransitionsKt;
import drarorex.library.utils.LoadState;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.animation.ExtensionsKt;
import drarorex.library.widgets.carousel.DrarorexIndicatorCarousel;

/**
 * Class handling goals detail screen
 */
@EvdezoInclude 
public final class GoalDetailsActivity extends ViewModelActivity implements GoalBaseFragment.GoalHostListener {

    /**
     * Last page reported by onPageSelected. Starting at -1 makes the first selection, even page 0,
     * count as "next_goal".
     */
    private int selectedIndex = -1;
    /**
     * One fragment instance reused for every load. addFragment puts it in parentView during
     * LOADING, and removeFragment takes it out on SUCCESS, FAILED or NETWORK_ERROR.
     */
    private GoalFragment detailsFragment = new GoalFragment();
    /**
     * A new adapter is stored here each time setupGoalPager runs with subject info available.
     */
    private StoryPagerAdapter pagerAdapter;
    /**
     * Sticky flag: onGoalStatusChanged only ever sets it to true, and onBackPressed turns it into
     * the activity result.
     */
    private boolean resultOk;

    /**
     * Returns the GoalViewModel built by createViewModel, typed as SchedulerViewModel; the other
     * methods here cast getViewModel() back to GoalViewModel.
     */
    @Override 
    public SchedulerViewModel getViewModel2() {
        // Every method here starts with this guard. If EvdezoCrashReporter has a patch for the
        // method and the patch does not ask to call through, the patch's result replaces the whole
        // body below.
        Patch patch = EvdezoCrashReporter.getPatch(GoalDetailsActivity.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (SchedulerViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (SchedulerViewModel) createViewModel();
    }

    /**
     * The hosted goal fragment calls this through GoalHostListener. At the top the app bar is
     * raised 4 dp (converted to pixels for this context); otherwise its elevation is 0.
     */
    @Override
    public void onScrollTopChanged(boolean isTop) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalDetailsActivity.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(isTop)})
                    .toPatchJoinPoint());
            return;
        }
        if (isTop) {
            AppBarLayout goal_app_bar = (AppBarLayout) findCachedView(R.id.goal_app_bar);
            Intrinsics.checkExpressionValueIsNotNull((Object) goal_app_bar, "goal_app_bar");
            goal_app_bar.setElevation(ExtensionsKt.dpToPx(this, 4.0f));
        } else {
            AppBarLayout goal_app_bar = (AppBarLayout) findCachedView(R.id.goal_app_bar);
            Intrinsics.checkExpressionValueIsNotNull((Object) goal_app_bar, "goal_app_bar");
            goal_app_bar.setElevation(0f);
        }
    }

    /**
     * Only a true result is stored, so a later false cannot undo an earlier success. For example,
     * true then false leaves resultOk true and the back press returns RESULT_OK.
     */
    @Override
    public void onGoalStatusChanged(boolean result) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalDetailsActivity.class, "b", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(result)})
                    .toPatchJoinPoint());
            return;
        }
        if (result) this.resultOk = result;
    }

    /**
     * Records the screen view, styles the status bar, moves the GoalInfo from the intent into the
     * view model, then hands over to bindGoalData.
     */
    @Override
    public void setupViews() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalDetailsActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        UiEventTracker.trackView(this, getScreenName(), new String[]{"ux_version", "ux_v3"});

        // The light status bar flag exists from API 23. On those versions the bar can be white
        // with dark icons; older versions get the other colour resource instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // makes the status bar icons dark
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            applyStatusBarColor(R.color.white);
        } else {
            applyStatusBarColor(R.color.tranparent_status_bar);
        }

        // A missing extra, a null one, or one of another type all leave goalInfo null below.
        Object data = getIntent().getSerializableExtra("data");

        GoalInfo goalInfo;
        if (data instanceof GoalInfo) {
            goalInfo = (GoalInfo) data;
        } else {
            goalInfo = null;
        }

        // Without a GoalInfo no course is set on the view model and the activity is asked to
        // finish.
        if(goalInfo != null) {
            ((GoalViewModel) getViewModel()).setSelectedCourse(goalInfo);
        } else {
            finish();
        }

        // bindGoalData reads the selected course back from the view model, not from the local
        // goalInfo.
        bindGoalData();
    }

    /**
     * A patch may supply a different id, which Conversions.intValue turns back into an int.
     */
    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalDetailsActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return R.layout.goal_v3_container;
    }

    /**
     * ViewModelProviders scopes the GoalViewModel to this activity, so repeated calls with the
     * same factory return the same instance for as long as the activity's ViewModelStore holds it.
     */
    public GoalViewModel createViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalDetailsActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (GoalViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(GoalViewModel.class);
        // Null assertion with a fixed message; a null provider result would throw here.
        Intrinsics.checkExpressionValueIsNotNull((Object) viewModel, "ViewModelProviders.of(th\u2026oalViewModel::class.java]");
        return (GoalViewModel) viewModel;
    }

    /**
     * Builds the index carousel from the loaded chapters and returns the pager position of the
     * selected course. Each chapter contributes its sequence number, with null becoming 0. The
     * last chapter whose number equals the selected course's wins. With no match, or no chapter
     * list, the result is 0. Example: numbers [1, null, 3] with selected course 3 give indicators
     * [1, 0, 3] and return 2.
     */
    private int setupCarousel() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalDetailsActivity.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }

        List<Integer> goalIndex;
        int currentIndex = 0;

        List<GoalItem> goals = ((GoalViewModel) getViewModel()).getChapters();

        if(goals != null) {
            goalIndex = new ArrayList<>();

            int i = 0;
            for (GoalItem goal : goals) {
                GoalInfo selectedCourse = ((GoalViewModel) getViewModel()).getSelectedCourse();
                // Intrinsics.areEqual compares the boxed numbers by value and treats two nulls as
                // equal. So when the selected course is null or has no number, chapters without a
                // number match.
                if(Intrinsics.areEqual(goal.getGoalSequenceNumber(), selectedCourse != null ? selectedCourse.getGoalSequenceNumber() : null)) {
                    currentIndex = i;
                }

                Integer goalSequenceNumber = goal.getGoalSequenceNumber();
                goalIndex.add(goalSequenceNumber == null ? 0 : goalSequenceNumber);
                i++;
            }
        } else {
            // With no chapter list the adapter gets an empty, immutable list.
            goalIndex = Collections.emptyList();
        }

        GoalInfo goalInfo = ((GoalViewModel) getViewModel()).getSelectedCourse();

        // The subject slug picks the indicator colour; a missing course or missing subject info
        // passes null to getSubjectColor.
        String subjectColor = AppUtils.getSubjectColor(goalInfo == null || goalInfo.getChapterSubjectInfo() == null ? null : goalInfo.getChapterSubjectInfo().getSubjectSlug());
        Intrinsics.checkExpressionValueIsNotNull((Object) subjectColor, "AppUtils.getSubjectColorByI…SubjectInfo?.subjectSlug)");
        GoalIndexAdapter carouselAdapter = new GoalIndexAdapter(goalIndex, subjectColor);
        ((DrarorexIndicatorCarousel) findCachedView(R.id.rv_goal_base_index)).addItemDecoration(new IndicatorItemDecoration());

        DrarorexIndicatorCarousel rv_goal_base_index = (DrarorexIndicatorCarousel) findCachedView(R.id.rv_goal_base_index);
        Intrinsics.checkExpressionValueIsNotNull((Object) rv_goal_base_index, "rv_goal_base_index");
        rv_goal_base_index.setAdapter(carouselAdapter);

        ((DrarorexIndicatorCarousel) findCachedView(R.id.rv_goal_base_index)).setOnTouchListener(NoOpTouchListener.INSTANCE);

        return currentIndex;
    }

    /**
     * Observes the view model's LoadState with this activity as lifecycle owner. A null state, or
     * any state not named in the switch, changes nothing.
     */
    private void observeState() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalDetailsActivity.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        ((GoalViewModel) getViewModel()).getLoadState().observe((LifecycleOwner) this, new Observer<LoadState>() {
            @Override
            public void onChanged(LoadState loadState) {
                // getClass() is the anonymous observer here, so a patch for this callback is
                // looked up on that class, not on GoalDetailsActivity.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", LoadState.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{loadState})
                            .toPatchJoinPoint());
                    return;
                }
                if (loadState != null) {
                    switch (loadState) {
                        // The pager and carousel are built from the freshly loaded chapters before
                        // the loading fragment is taken out of parentView.
                        case SUCCESS:
                            setupGoalPager();
                            removeFragment();
                            break;
                        // Both failure kinds share the retry layout; bindClicks wires its buttons
                        // to reload chapters or to open downloads.
                        case FAILED:
                        case NETWORK_ERROR:
                            View retry_layout_videos = findCachedView(R.id.retry_layout_videos);
                            Intrinsics.checkExpressionValueIsNotNull((Object) retry_layout_videos, "retry_layout_videos");
                            ExtensionsKt.show(retry_layout_videos);
                            removeFragment();
                            break;
                        // LOADING puts detailsFragment back and removes the retry layout, so a
                        // retry after a failure swaps one for the other.
                        case LOADING:
                            addFragment();
                            View retry_layout_videos2 = findCachedView(R.id.retry_layout_videos);
                            Intrinsics.checkExpressionValueIsNotNull((Object) retry_layout_videos2, "retry_layout_videos");
                            ExtensionsKt.remove(retry_layout_videos2);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Replaces whatever fragment sits in parentView with detailsFragment, using the slide-left
     * transition helper and tagging it with GoalFragment's simple class name.
     */
    private void addFragment() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalDetailsActivity.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull((Object) supportFragmentManager, "supportFragmentManager");
        FragmentTransitionsKt.replaceAndSlideLeft(supportFragmentManager, detailsFragment, R.id.parentView, GoalFragment.class.getSimpleName(), false);
    }

    /**
     * commitAllowingStateLoss lets the removal commit even after the activity's state has been
     * saved, where a plain commit would throw IllegalStateException.
     */
    private void removeFragment() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalDetailsActivity.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        this.getSupportFragmentManager().beginTransaction().remove((Fragment) this.detailsFragment).commitAllowingStateLoss();
    }

    /**
     * Subscribes three click streams. Each passes through throttleFirst(500 ms), so only the first
     * click in a half-second window acts: taps at 0, 200 and 600 ms fire at 0 and 600. Each stream
     * sends its errors to its own logging consumer, and each Disposable is added to
     * getDisposables().
     */
    private void bindClicks() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalDetailsActivity.class, "v", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Disposable backClickDisposable = com.jakewharton.rxbinding2.view.RxView.clicks((AppCompatImageView) findCachedView(R.id.iv_goal_back))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public final void accept(Object it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                    .toPatchJoinPoint());
                            return;
                        }
                        // Goes through onBackPressed so the arrow sets the same activity result as
                        // the system back button.
                        onBackPressed();
                    }
                }, BackClickErrorConsumer.INSTANCE);

        getDisposables().add(backClickDisposable);

        // The retry layout's refresh button calls loadChapters again; the LoadState values that
        // follow reach the observer set up in observeState.
        Disposable refreshClickDisposable = com.jakewharton.rxbinding2.view.RxView.clicks(findCachedView(R.id.retry_layout_videos).findViewById(R.id.offline_refresh_layout))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public final void accept(Object it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                                    .toPatchJoinPoint());
                            return;
                        }
                        ((GoalViewModel) getViewModel()).loadChapters();
                    }
                }, RefreshClickErrorConsumer.INSTANCE);

        getDisposables().add(refreshClickDisposable);

        // The watch-offline button in the retry layout opens MyDownloadsActivity, passing this
        // activity inside a WeakReference.
        Disposable offlineClickDisposable = com.jakewharton.rxbinding2.view.RxView.clicks(findCachedView(R.id.retry_layout_videos).findViewById(R.id.tv_watch_offline_videos))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public final void accept( Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                                    .toPatchJoinPoint());
                            return;
                        }
                        MyDownloadsActivity.Companion.start(new WeakReference<>(GoalDetailsActivity.this));
                    }
                }, OfflineClickErrorConsumer.INSTANCE);

        getDisposables().add(offlineClickDisposable);
    }

    /**
     * Colours the goal title from the subject, then installs the app bar listener, the load-state
     * observer and the click bindings. Only then does it call loadChapters, so each state the load
     * produces already has a handler.
     */
    private void bindGoalData() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalDetailsActivity.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        GoalInfo goalInfo = ((GoalViewModel) getViewModel()).getSelectedCourse();
        if (goalInfo != null) {
            TextViewPlus goalTv = (TextViewPlus) findCachedView(R.id.goalTv);
            ChapterSubjectInfo subjectInfo = goalInfo.getChapterSubjectInfo();
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            goalTv.setTextColor(Color.parseColor(AppUtils.getSubjectColor(subjectInfo != null ? subjectInfo.getSubjectSlug() : null)));
        }

        this.setupAppBarListener();
        this.observeState();
        this.bindClicks();
        ((GoalViewModel) getViewModel()).loadChapters();
    }

    /**
     * Runs on each SUCCESS state. It fills the pager from the loaded chapters and attaches a page
     * listener that keeps the index carousel in step. Then it builds the carousel and jumps to the
     * selected goal.
     */
    private void setupGoalPager() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalDetailsActivity.class, "w", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        List<GoalItem> goals = ((GoalViewModel) getViewModel()).getChapters();

        ChapterSubjectInfo chapterInfo;

        // Without chapters only a short toast appears, and neither the pager adapter, the page
        // listener nor the carousel is set up.
        if (goals == null) {
            ExtensionsKt.showToast$default(this, "goals not found", 0, 2, null);
            return;
        }

        TextViewPlus textView = (TextViewPlus) findCachedView(R.id.goalTv);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "goalTv");
        ExtensionsKt.show(textView);

        GoalInfo goalInfo = ((GoalViewModel) getViewModel()).getSelectedCourse();
        chapterInfo = goalInfo != null ? goalInfo.getChapterSubjectInfo() : null;

        // StoryPagerAdapter needs the selected course's subject info; without it the activity is
        // asked to finish.
        if (chapterInfo != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull((Object) supportFragmentManager, "supportFragmentManager");

            pagerAdapter = new StoryPagerAdapter(supportFragmentManager, ((GoalViewModel) getViewModel()).getChapters(), chapterInfo);
            ViewPager vp_goal_main = (ViewPager) findCachedView(R.id.vp_goal_main);
            Intrinsics.checkExpressionValueIsNotNull((Object) vp_goal_main, "vp_goal_main");
            vp_goal_main.setAdapter(pagerAdapter);
        } else {
            finish();
        }

        ((ViewPager) findCachedView(R.id.vp_goal_main)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Hands the live scroll offset to scrollToCenter so the indicator slides along while a
            // page is dragged.
            @Override
            public void onPageScrolled(int position, float offset, int pixelOffset) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", int.class, float.class, int.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{new Integer(position), new Float(offset), new Integer(pixelOffset)})
                            .toPatchJoinPoint());
                    return;
                }
                ((DrarorexIndicatorCarousel) findCachedView(R.id.rv_goal_base_index)).scrollToCenter(position, offset);
            }

            // Centres the carousel exactly on the new page. It records a tap event named by the
            // direction from the previous selectedIndex, records a fresh view event, and then
            // stores the new position.
            @Override
            public void onPageSelected(int position) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "j_", int.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
                    return;
                }
                ((DrarorexIndicatorCarousel) findCachedView(R.id.rv_goal_base_index)).scrollToCenter(position, 0f);

                // Example: from selectedIndex 2, position 3 gives "next_goal" and position 1 gives
                // "previous_goal". An unchanged position also counts as "previous_goal".
                String event = position > selectedIndex ? "next_goal" : "previous_goal";

                HashMap hashMap = new HashMap();
                hashMap.put("ux_v3","ux_v3");
                UiEventTracker.trackTapWithMap(GoalDetailsActivity.this, getScreenName(), event, hashMap);
                UiEventTracker.trackView(GoalDetailsActivity.this, getScreenName(), new String[]{"ux_version", "ux_v3"});

                GoalDetailsActivity.this.selectedIndex = position;
            }

            // Without a patch this callback does nothing; the guard is its whole body.
            @Override
            public void onPageScrollStateChanged(int state) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "l_", int.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{new Integer(state)}).toPatchJoinPoint());
                }
            }
        });

        // The carousel is built only after the pager has its adapter and listener. The jump is
        // made without animation, so the pager opens directly on the selected goal.
        int currentIndex = setupCarousel();
        ((ViewPager) findCachedView(R.id.vp_goal_main)).setCurrentItem(currentIndex, false);
    }

    /**
     * Fades the back arrow as the app bar collapses and turns off its clicks once it is mostly
     * faded.
     */
    private void setupAppBarListener() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalDetailsActivity.class, "x", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        ((AppBarLayout) findCachedView(R.id.goal_app_bar)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onOffsetChanged", AppBarLayout.class, int.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{appBarLayout, new Integer(offset)}).toPatchJoinPoint());
                    return;
                }

                // scrollFraction is 0 when expanded and 1 when fully collapsed, and alpha = 1 - 2
                // × fraction reaches 0 at half collapse. Example with a 200 px range: offset -20
                // gives 0.1 and alpha 0.8, so the arrow stays clickable. Offset -50 gives 0.25 and
                // alpha 0.5, so it is not clickable.
                float scrollFraction = (float) Math.abs(offset) / (float) (appBarLayout != null ? appBarLayout.getTotalScrollRange() : 1);
                AppCompatImageView iv_goal_back = (AppCompatImageView) findCachedView(R.id.iv_goal_back);
                Intrinsics.checkExpressionValueIsNotNull((Object) iv_goal_back, "iv_goal_back");
                iv_goal_back.setAlpha(1 - 2 * scrollFraction);

                AppCompatImageView backButton = (AppCompatImageView) findCachedView(R.id.iv_goal_back);
                Intrinsics.checkExpressionValueIsNotNull((Object) backButton, "iv_goal_back");
                AppCompatImageView alphaSource = (AppCompatImageView) findCachedView(R.id.iv_goal_back);
                Intrinsics.checkExpressionValueIsNotNull((Object) alphaSource, "iv_goal_back");
                // The arrow is clickable only while its alpha is above 0.7, which means while less
                // than 15% of the scroll range has been used.
                backButton.setClickable((double) alphaSource.getAlpha() > 0.7D);
            }
        });
    }

    /**
     * Replaces the default back handling. It returns RESULT_OK if any goal status change reported
     * success and RESULT_CANCELED otherwise, then finishes; a fragment that used startForResult
     * receives this code.
     */
    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalDetailsActivity.class, "onBackPressed", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        if (resultOk) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Finds each id with findViewById once and keeps the view in viewCache. Unlike the other
     * methods, a patch that calls through goes to super.findCachedView and so skips this cache. A
     * failed lookup is stored as null, but since get then returns null, that id is searched again
     * on the next call.
     */
    @Override
    public View findCachedView(int id) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalDetailsActivity.class, "a", int.class);
        if (patch != null) {
            return (View) (!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(id)})
                    .toPatchJoinPoint()) : super.findCachedView(id));
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Created on the first findCachedView call and keyed by the boxed view id.
     */
    private HashMap viewCache;

    /**
     * Screen name given to every analytics call here: the view event in setupViews, and the tap
     * and view events on page changes.
     */
    public String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalDetailsActivity.class, "ad_", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return "goal_screen";
    }

    /**
     * Entry points for opening this screen. Both put the GoalInfo under the "data" extra that
     * setupViews reads.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Launchers for this screen. Each checks its arguments with Intrinsics, so a null argument
     * throws before any intent is built.
     */
    @EvdezoInclude
    public static final class Companion {

        /**
         * Does nothing when the referenced activity has already been collected; otherwise it
         * starts the screen without asking for a result.
         */
        public final void start(WeakReference<Activity> weakReference, final GoalInfo data) {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", WeakReference.class, GoalInfo.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{weakReference, data}).toPatchJoinPoint());
                return;
            }
            Intrinsics.checkParameterIsNotNull(weakReference, "weakReference");
            Intrinsics.checkParameterIsNotNull(data, "data");
            Activity activity = weakReference.get();
            if (activity != null) {
                Intent intent = new Intent((Context) activity, GoalDetailsActivity.class);
                intent.putExtra("data", (Serializable) data);
                activity.startActivity(intent);
            }

        }

        /**
         * Launches from a fragment, so the fragment later gets requestCode with the result set in
         * onBackPressed. A fragment with no context, such as one not attached, starts nothing.
         */
        public final void startForResult(Fragment fragment, GoalInfo data, int requestCode) {
            // Integer.TYPE is int.class, matching the primitive requestCode parameter in the patch
            // signature.
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", Fragment.class, GoalInfo.class, Integer.TYPE);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{fragment, data, new Integer(requestCode)}).toPatchJoinPoint());
                return;
            }
            Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            Intrinsics.checkParameterIsNotNull(data, "data");
            Context context = fragment.getContext();
            if (context != null) {
                Intent intent = new Intent(context, GoalDetailsActivity.class);
                intent.putExtra("data", (Serializable) data);
                fragment.startActivityForResult(intent, requestCode);
            }

        }

        private Companion() {
        }

        /**
         * Ignores the marker and delegates to the private constructor; the static Companion field
         * is built through it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
