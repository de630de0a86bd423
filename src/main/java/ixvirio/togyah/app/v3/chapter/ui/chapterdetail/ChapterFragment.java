/*
 * Shows one chapter's detail screen: a collapsing app bar with the chapter name and goal progress,
 * and a pager linked to tabs. onViewCreated sets up the click streams, tab tracking, the
 * load-state observer, the pager adapter and the app-bar offset listener. It then reads the
 * ChapterSubjectInfo from the "data" argument, gives it to the ChapterViewModel and starts
 * loading. The view model's LoadState drives the retry layout and, on success, the progress
 * header. Views are found through findCachedView, whose map is emptied in onDestroyView, and every
 * method first asks EvdezoCrashReporter for a patch that may replace its body.
 */
package ixvirio.togyah.app.v3.chapter.ui.chapterdetail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;
import ixvirio.togyah.app.v3.chapter.download.ChapterViewModel;
import ixvirio.togyah.app.v3.chapter.ui.adapter.ChapterPagerAdapter;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo;
import ixvirio.togyah.app.v3.offline.activity.MyDownloadsActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.base.BaseViewModel;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.LoadState;
import drarorex.library.utils.animation.ExtensionsKt;
import drarorex.library.widgets.CustomProgressBar;

@EvdezoInclude
public final class ChapterFragment extends ViewModelLayoutFragment<ChapterViewModel> {
    /**
     * Maps view ids, as boxed Integers, to the View found under getView(). findCachedView creates
     * it lazily, and clearViewCache empties it without discarding it.
     */
    private HashMap viewCache;

    /**
     * Built in onViewCreated on the child fragment manager, so the pager's pages are nested under
     * this fragment; nothing else here reads it after it is set on the pager.
     */
    private ChapterPagerAdapter pagerAdapter;

    /**
     * Copies the view model's completion numbers into the header: the percentage label, the goals
     * label, and the progress bar's colors and value. In this code it is reached only through
     * refreshProgress on SUCCESS. It relies on the view existing, because findCachedView returns
     * null without one and the calls below would then throw.
     */
    private final void updateProgress() {
        // Patch lookup under key "c" with no parameter types. A patch that does not ask for the
        // original body runs in place of everything below, and the method returns early.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterFragment.class, "c", null);

        if(patch != null  && !patch.callSuper()){Object[] args=new Object[0];patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());return;}int percentage = ((ChapterViewModel) getViewModel()).getCompletionPercentage();
        TextViewPlus percentageView = (TextViewPlus) findCachedView(R.id.completePercentageTv);
        Intrinsics.checkExpressionValueIsNotNull(percentageView, "completePercentageTv");
        percentageView.setText((CharSequence) (String.valueOf(percentage) + "%"));
        TextViewPlus completedGoalsView = (TextViewPlus) ChapterFragment.this.findCachedView(R.id.completedGoalsTv);
        Intrinsics.checkExpressionValueIsNotNull(completedGoalsView, "completedGoalsTv");
        // Goals label: with 3 of 10 done it reads "3 / 10 " plus the plural string for 10. With 0
        // done it drops the fraction and reads "10 " plus that plural. The plural form follows the
        // total, not the completed count.
        completedGoalsView.setText((CharSequence) ((ChapterFragment.this.getViewModel().getCompletedGoals() > 0
                ? ChapterFragment.this.getViewModel().getCompletedGoals() + " / "
                + ChapterFragment.this.getViewModel().getTotalGoals() + " "
                : ChapterFragment.this.getViewModel().getTotalGoals() + " ")
                + ChapterFragment.this.getResources().getQuantityString(R.plurals.goals_pluarl, ChapterFragment.this.getViewModel().getTotalGoals())));
        CustomProgressBar progressBar = (CustomProgressBar) findCachedView(R.id.goalPb);
        Context context = getContext();
        // Without a context, for example after the fragment detaches, the color stays 0, which is
        // a fully transparent ARGB value, and the resource lookup is skipped.
        int color = 0;
        if (context != null)
            color = ExtensionsKt.getColorRes(context, R.color.white);
        progressBar.setColor(color);
        progressBar = (CustomProgressBar) findCachedView(R.id.goalPb);
        context = getContext();
        int backgroundColor = 0;
        if (context != null)
            backgroundColor = ExtensionsKt.getColorRes(context, R.color.white_actual_20);
        // After the background color is set, the bar value is set to max(percentage, 2). A 0% or
        // 1% chapter still draws a small 2% sliver while the label keeps the true number; for
        // example, 0 shows "0%" with a bar value of 2.
        progressBar.setProgressBackgroundColor(backgroundColor);
        ((CustomProgressBar) findCachedView(R.id.goalPb)).setValue(Math.max(percentage, 2));
    }

    /**
     * Static bridge that lets the load-state observer's anonymous class call the private
     * updateProgress. A patch keyed "a" with a ChapterFragment parameter can replace it, with the
     * class itself as the target.
     */
    public static final void refreshProgress(ChapterFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterFragment.class, "a", ChapterFragment.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChapterFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
            return;
        }
        fragment.updateProgress();
    }

    /**
     * Static bridge from the app-bar listener to the private updateHeaderAlpha; it passes the
     * scroll range and offset on unchanged.
     */
    public static final void onAppBarOffsetChanged(ChapterFragment fragment, int scrollRange, int offset) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterFragment.class, "a", ChapterFragment.class, Integer.TYPE, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChapterFragment.class).setArguments(new Object[]{fragment, new Integer(scrollRange), new Integer(offset)}).toPatchJoinPoint());
            return;
        }
        fragment.updateHeaderAlpha(scrollRange, offset);
    }

    /**
     * Gives the retry-click consumer access to the fragment's view model. A patch here must return
     * a ChapterViewModel or the cast throws.
     */
    public static final ChapterViewModel viewModelOf(ChapterFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterFragment.class, "b", ChapterFragment.class);
        if (patch != null && !patch.callSuper()) {
            return (ChapterViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChapterFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
        }
        return fragment.getViewModel();
    }

    /**
     * Supplies the typed view model by delegating to obtainViewModel, unless a patch keyed "h"
     * returns one itself.
     */
    @Override
    public ChapterViewModel createViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterFragment.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[0];
            return (ChapterViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
        }
        return obtainViewModel();
    }

    public ChapterViewModel obtainViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterFragment.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (ChapterViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // ViewModelProviders scopes the instance to this fragment. Repeated calls, and calls after
        // recreation on a configuration change, get the same ChapterViewModel, which the inherited
        // factory builds on first request.
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(ChapterViewModel.class);

        // Fails fast with this message if the provider ever yields null.
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…terViewModel::class.java]");
        return ((ChapterViewModel) viewModel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterFragment.class, "onViewCreated", View.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState}).toPatchJoinPoint());
            return;
        }
        // A null view throws here, before super runs or any listener is attached.
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Click streams are set up first. They find views through findCachedView, which works here
        // because getView() already returns the created view during onViewCreated.
        setupClickListeners();
        ((TabLayout) findCachedView(R.id.tabLayout)).setupWithViewPager((ViewPager) findCachedView(R.id.goalsPager));
        ((ViewPager) findCachedView(R.id.goalsPager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // getClass() here is the anonymous listener class, so patches for these callbacks
                // are looked up under that class rather than ChapterFragment.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "j_", Integer.TYPE);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
                    return;
                }
                // Tab selections are tracked with a fixed "ux_v3" marker. Page 0 logs goals_tab,
                // page 1 logs revise_tab, and any other position logs nothing.
                HashMap<String, Object> params = new HashMap<String, Object>();
                ((Map) params).put("ux_v3", "ux_v3");
                if (position == 0) {
                    UiEventTracker.trackTapWithMap((Context) ChapterFragment.this.getActivity(), ChapterFragment.this.getScreenName(), "goals_tab", params);
                } else if (position == 1) {
                    UiEventTracker.trackTapWithMap((Context) ChapterFragment.this.getActivity(), ChapterFragment.this.getScreenName(), "revise_tab", params);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The scroll callbacks have no behaviour of their own; they only give a patch a
                // place to run.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Integer.TYPE, Float.TYPE, Integer.TYPE);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}).toPatchJoinPoint());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "l_", Integer.TYPE);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(state)}).toPatchJoinPoint());
                }

            }
        });
        // The LoadState observer is registered before loadChapter runs further down.
        observeLoadState();
        // One local is reused: first for the child fragment manager, then for the pager view.
        Object component = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(component, "childFragmentManager");
        this.pagerAdapter = new ChapterPagerAdapter((FragmentManager) component);
        component = (ViewPager) findCachedView(R.id.goalsPager);
        Intrinsics.checkExpressionValueIsNotNull(component, "goalsPager");
        ((ViewPager) component).setAdapter((PagerAdapter) this.pagerAdapter);
        ((AppBarLayout) findCachedView(R.id.appbarLayout)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onOffsetChanged", AppBarLayout.class, Integer.TYPE);
                // Falls back to 1 when the callback gets a null layout; otherwise the layout's
                // total scroll range is passed on.
                int scrollRange = 1;
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{appBarLayout, new Integer(verticalOffset)}).toPatchJoinPoint());
                    return;
                }
                ChapterFragment fragment = ChapterFragment.this;
                if (appBarLayout != null) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                onAppBarOffsetChanged(fragment, scrollRange, verticalOffset);
            }
        });
        // Arguments are required: a fragment created without them throws NullPointerException
        // here.
        Bundle arguments = getArguments();
        if (arguments == null)
            Intrinsics.throwNpe();
        Serializable serializable = arguments.getSerializable("data");
        // A missing "data" entry, or one of another type, yields null. That takes the toast path
        // below instead of throwing ClassCastException.
        ChapterSubjectInfo chapter = (ChapterSubjectInfo) (!(serializable instanceof ChapterSubjectInfo) ? null : serializable);
        if (chapter != null) {
            // The chapter is stored on the view model before loadChapter runs. Both the hidden and
            // the visible name views get its name.
            getViewModel().setChapter(chapter);
            TextViewPlus nameView = (TextViewPlus) findCachedView(R.id.chapterNameInvisibleTv);

            Intrinsics.checkExpressionValueIsNotNull(nameView, "chapterNameInvisibleTv");
            nameView.setText((CharSequence) chapter.getChapterName());
            nameView = (TextViewPlus) findCachedView(R.id.chapterNameTv);
            Intrinsics.checkExpressionValueIsNotNull(nameView, "chapterNameTv");
            nameView.setText((CharSequence) chapter.getChapterName());
            ((AppBarLayout) findCachedView(R.id.appbarLayout)).setBackgroundColor(Color.parseColor(AppUtils.normalizeSubjectKey(chapter.getSubjectSlug())));
            // The app bar color set just above comes from Color.parseColor on the normalized
            // subject slug, which throws IllegalArgumentException if that string is not a color.
            // loadChapter then starts the load whose states handleLoadState reacts to.
            getViewModel().loadChapter();
            return;
        }
        // Without a usable chapter the screen shows an error toast. If the fragment is no longer
        // attached to a context, it shows nothing.
        Context context = getContext();
        if (context == null) {
            return;
        }
        ExtensionsKt.showToast(context, getResources().getString(R.string.something_wentwrong), 0);
    }

    @Override
    public int getLayoutResId() {
        // A patch may return a different layout id, which is unboxed through Conversions.intValue.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterFragment.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[0];
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint()));
        }
        return R.layout.fragment_chapter;
    }

    @Override
    protected String getScreenName() {
        // Screen name used as the screen argument of every tap tracked in this fragment.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterFragment.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[0];
            return ((String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint()));
        }
        return "chapter_screen";
    }

    /**
     * Observes with getViewLifecycleOwner, so the observer is removed when the view is destroyed
     * and never touches a stale view. Each onViewCreated registers a fresh observer.
     */
    private final void observeLoadState() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterFragment.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[0];
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }
        // Shows the retry layout only while loading has failed
        ((ChapterViewModel) getViewModel()).getStateLiveData().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                } else {
                    // LiveData hands over an untyped value; it is cast to LoadState here, and any
                    // other type would throw.
                    this.handleLoadState((LoadState) value);
                }
            }

            public final void handleLoadState(LoadState state) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", LoadState.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{state}).toPatchJoinPoint());
                } else {
                    // A null state is ignored and leaves the screen unchanged.
                    if (state != null) {

                        switch (state) {
                            // Success refreshes the progress header before hiding the retry
                            // layout.
                            case SUCCESS:
                                ChapterFragment.refreshProgress(ChapterFragment.this);
                                View retryLayout = ChapterFragment.this.findCachedView(R.id.retry_layout_videos);
                                Intrinsics.checkExpressionValueIsNotNull(retryLayout, "retry_layout_videos");
                                ExtensionsKt.hide(retryLayout);
                                return;
                            // A new load hides any retry layout left from an earlier failure.
                            case LOADING:
                                retryLayout = ChapterFragment.this.findCachedView(R.id.retry_layout_videos);
                                Intrinsics.checkExpressionValueIsNotNull(retryLayout, "retry_layout_videos");
                                ExtensionsKt.hide(retryLayout);
                                return;
                            // Both failure kinds fall through to the same branch and show the
                            // retry layout, whose buttons are wired in setupClickListeners.
                            case FAILED:
                            case NETWORK_ERROR:
                                retryLayout = ChapterFragment.this.findCachedView(R.id.retry_layout_videos);
                                Intrinsics.checkExpressionValueIsNotNull(retryLayout, "retry_layout_videos");
                                ExtensionsKt.show(retryLayout);
                                return;
                            // Any other state leaves the retry layout as it is.
                            default:

                        }
                    }

                }
            }
        });
    }

    /**
     * Wires three views to RxBinding click streams: back, retry and watch-offline. Each stream
     * keeps the first click in any 500 ms window and passes clicks only while isViewReady() is
     * true. Each routes stream errors to its own logger singleton. The subscriptions go into the
     * inherited CompositeDisposable when one exists.
     */
    private final void setupClickListeners() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterFragment.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[0];
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }

        // With throttleFirst, taps at 0, 200 and 600 ms let 0 and 600 through and drop 200, so a
        // quick double tap presses back once.
        Disposable disposable = com.jakewharton.rxbinding2.view.RxView.clicks((AppCompatImageView) findCachedView(R.id.backIv)).throttleFirst(500L, TimeUnit.MILLISECONDS).filter(new Predicate() {
            @Override
            public final boolean test(Object it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint()));
                }
                Intrinsics.checkParameterIsNotNull(it, "it");
                return ChapterFragment.this.isViewReady();
            }
        }).subscribe(new Consumer() {
            @Override
            public final void accept(Object it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                } else {
                    // A detached fragment has no activity, so the click does nothing.
                    FragmentActivity activity = ChapterFragment.this.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            }
        }, (Consumer) BackClickErrorLogger.INSTANCE);
        // With no CompositeDisposable available, the subscription is held by nothing here and is
        // not disposed with the others.
        CompositeDisposable disposables = getDisposables();
        if (disposables != null) {
            disposables.add(disposable);
        }
        // Retry button, found inside the retry layout that observeLoadState shows on FAILED or
        // NETWORK_ERROR.
        disposable = com.jakewharton.rxbinding2.view.RxView.clicks(findCachedView(R.id.retry_layout_videos).findViewById(R.id.offline_refresh_layout)).throttleFirst(500L, TimeUnit.MILLISECONDS).filter(new Predicate() {
            @Override
            public final boolean test(Object it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint()));
                }
                Intrinsics.checkParameterIsNotNull(it, "it");
                return ChapterFragment.this.isViewReady();
            }
        }).subscribe(new Consumer() {
            @Override
            public final void accept(Object it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                } else {
                    // Reaches the view model through viewModelOf and restarts the chapter load. If
                    // the load then reports LOADING, the observer hides the retry layout again.
                    ChapterFragment.viewModelOf(ChapterFragment.this).loadChapter();
                }
            }
        }, (Consumer) RefreshErrorLogger.INSTANCE);
        disposables = getDisposables();
        if (disposables != null) {
            disposables.add(disposable);
        }
        // Watch-offline link inside the same retry layout; a click opens MyDownloadsActivity.
        disposable = com.jakewharton.rxbinding2.view.RxView.clicks(findCachedView(R.id.retry_layout_videos).findViewById(R.id.tv_watch_offline_videos)).throttleFirst(500L, TimeUnit.MILLISECONDS).filter(new Predicate() {
            @Override
            public final boolean test(Object it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint()));
                }
                Intrinsics.checkParameterIsNotNull(it, "it");
                return ChapterFragment.this.isViewReady();
            }
        }).subscribe(new Consumer() {
            @Override
            public final void accept(Object it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                } else {
                    // The activity is wrapped in a WeakReference. getActivity() may be null if the
                    // fragment detached before this call.
                    MyDownloadsActivity.Companion.start(new WeakReference<>(ChapterFragment.this.getActivity()));
                }
            }
        }, (Consumer) WatchOfflineErrorLogger.INSTANCE);
        disposables = getDisposables();
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Fades the header out and the chapter name in as the app bar collapses. With scrollRange 300
     * and offset -150 the fraction is 0.5, so the header alpha is 1 - 0.75 = 0.25 and the name
     * alpha is 0. At offset -200 (fraction 2/3) the header reaches 0, and at -300 the name reaches
     * 1.
     */
    private final void updateHeaderAlpha(int scrollRange, int offset) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterFragment.class, "a", Integer.TYPE, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[]{new Integer(scrollRange), new Integer(offset)};
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
            return;
        }

        // AppBarLayout reports offsets from 0 when expanded down to minus the total scroll range
        // when collapsed. The absolute value divided by the range therefore runs from 0 to 1.
        float fraction = (float) Math.abs(offset) / scrollRange;
        ConstraintLayout headerLayout = (ConstraintLayout) findCachedView(R.id.headerLayout);
        Intrinsics.checkExpressionValueIsNotNull(headerLayout, "headerLayout");
        headerLayout.setAlpha(1.0F - (1.5F * fraction));
        TextViewPlus chapterNameView = (TextViewPlus) findCachedView(R.id.chapterNameTv);
        Intrinsics.checkExpressionValueIsNotNull(chapterNameView, "chapterNameTv");
        // Below fraction 0.5 this alpha is negative, and above 2/3 the header's alpha is negative.
        // Both values go to setAlpha as computed.
        chapterNameView.setAlpha((2 * fraction) - 1.0F);
    }


    /**
     * On the unpatched path, super.onDestroy runs first and then a "back" tap is tracked for this
     * screen on every destroy, whatever ended the fragment.
     */
    @Override
    public void onDestroy() {

        Patch patch = EvdezoCrashReporter.getPatch(ChapterFragment.class, "onDestroy", null);
        if (patch != null && !patch.callSuper()) {
            Object[] args = new Object[0];
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
        } else {
            super.onDestroy();
            UiEventTracker.trackTap((Context) getActivity(), getScreenName(), "back", new String[0]);
        }
    }

    @Override
    public void onDestroyView() {
        // A patch that asks for the original body gets only super.onDestroyView. The cache is
        // emptied only on the unpatched path.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterFragment.class, "onDestroyView", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                Object[] args = new Object[0];
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
                return;
            }
            super.onDestroyView();
            return;
        }
        super.onDestroyView();
        // Emptying the cache after the view is gone stops findCachedView from returning views of
        // the destroyed hierarchy once a new view is created.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {

        // Patch key "E". With callSuper, the inherited clearViewCache runs instead of emptying
        // this fragment's map.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterFragment.class, "E", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                Object[] args = new Object[0];
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
                return;
            }
            super.clearViewCache();
            return;
        }
        // The map is emptied rather than dropped. A cache that was never created needs no work.
        if (this.viewCache != null) {
            ((Map) this.viewCache).clear();
        }
    }

    @Override
    public View findCachedView(int id) {

        // With a patch that asks for the original body, the inherited lookup is used and this
        // fragment's map is bypassed.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterFragment.class, "a", Integer.TYPE);
        if (patch != null) {
            if (!patch.callSuper()) {
                Object[] args = new Object[]{new Integer(id)};
                Object result = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(args).toPatchJoinPoint());
                return ((View) result);
            }
            return super.findCachedView(id);
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) ((Map) this.viewCache).get(Integer.valueOf(id));

        // A missing entry, or one stored as null because findViewById found nothing, triggers a
        // fresh lookup. Before onViewCreated or after onDestroyView the root is null, so null is
        // returned and nothing is cached.
        if (cachedView == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            cachedView = rootView.findViewById(id);
            ((Map) this.viewCache).put(Integer.valueOf(id), cachedView);
        }
        return cachedView;
    }


}
