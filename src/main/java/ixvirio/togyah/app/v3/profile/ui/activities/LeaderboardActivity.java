/*
 * Shows a leaderboard with one ViewPager page per exam, with tabs linked to the pager and content
 * driven by LeaderboardViewModel. setupViews builds the pager adapter, registers the app-bar fade
 * listener, the back and retry handlers and three LiveData observers, then asks the view model to
 * initialize. The observers switch the shimmer and error panels by LoadState, fill in the error
 * texts, and turn the exam list into (slug, name) tabs. As a FilterCallback, the activity applies
 * filters to the current page and hides the overlay container. Every view lookup goes through
 * findCachedView's per-activity id-to-view map.
 */
package ixvirio.togyah.app.v3.profile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ixvirio.togyah.app.R;
import drarorex.library.onboarding.models.Exam;
import ixvirio.togyah.app.newDesign.filters.listener.FilterCallback;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import drarorex.library.widgets.ErrorCaseView;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.base.ViewModelActivity;
import ixvirio.togyah.app.v3.profile.ui.achievements.ExamPagerAdapter;
import ixvirio.togyah.app.v3.profile.viewmodel.LeaderboardViewModel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import drarorex.library.utils.LoadState;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Every method here first asks EvdezoCrashReporter for a patch. If one is registered and does not
 * ask for the normal path via callSuper(), the patch runs in place of the body and supplies any
 * return value.
 */
@EvdezoInclude
public final class LeaderboardActivity extends ViewModelActivity implements FilterCallback {
    /**
     * Singleton companion; the null argument only picks the synthetic constructor, which delegates
     * to the private one.
     */
    public static final Companion Companion = new Companion(null);

    // Static entry for callers outside (a Kotlin companion's @JvmStatic form).
    public static void launch(WeakReference<Context> ref) {
        // Does nothing when the weak reference's context has already been cleared.
        Companion.start(ref);
    }
    /**
     * When true, onBackPressed hides the container before the default back handling; updateItems
     * and reset set it back to false.
     */
    private boolean isOverlayShown;
    /**
     * Created lazily by findCachedView; keys are Integer view ids and values are the looked-up
     * views, including null results.
     */
    private HashMap viewCache;
    /**
     * Assigned in setupViews; getPagerAdapter throws if it is read before that.
     */
    public ExamPagerAdapter pagerAdapter;

    // Static accessor used by the inner listeners to reach the view model
    public static final LeaderboardViewModel accessViewModel(LeaderboardActivity leaderboardActivity) {
        // The patch is looked up under key "a" with a single LeaderboardActivity parameter type,
        // which separates it from the other "a" keys in this class.
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardActivity.class, "a", new Class[]{LeaderboardActivity.class});
        if (patch == null || patch.callSuper()) {
            // Casts the base class's view model; the retry listener in bindActions reaches the
            // view model through this method.
            return (LeaderboardViewModel) leaderboardActivity.getViewModel();
        }
        Object res = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                .setTarget(LeaderboardActivity.class).setArguments(new Object[]{leaderboardActivity}).toPatchJoinPoint());
        return (LeaderboardViewModel) res;
    }

    @Override
    public SchedulerViewModel getViewModel2() {
        // Patch key "g" with no parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardActivity.class, "g", null);
        if (patch == null || patch.callSuper()) {
            // The base class's view model comes from provideViewModel, so both share the
            // activity-scoped ViewModelProviders instance.
            return (SchedulerViewModel) provideViewModel();
        }
        Object res = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[0]).toPatchJoinPoint());
        return (SchedulerViewModel) res;
    }

    @Override
    public void setupViews() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardActivity.class, "e", null);
        if (patch == null || patch.callSuper()) {
            // The status bar is set to black before the views are wired.
            applyStatusBarColor(R.color.black);
            ((TabLayout) findCachedView(R.id.tl_leaderboard)).setupWithViewPager((ViewPager) findCachedView(R.id.vp_leaderboard));
            // The adapter uses the activity's fragment manager, so its pages are fragments owned
            // by this activity.
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
            // A new adapter is created on each setupViews call and is then linked to the pager
            // below.
            this.pagerAdapter = new ExamPagerAdapter(supportFragmentManager);
            ViewPager viewPager = (ViewPager) findCachedView(R.id.vp_leaderboard);
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "vp_leaderboard");
            ExamPagerAdapter examPagerAdapter = this.pagerAdapter;
            if (examPagerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("leaderboardVpAdapter");
            }
            viewPager.setAdapter(examPagerAdapter);
            // The app bar listener, click handlers and observers are all attached before
            // initialize() starts loading.
            configureAppBar();
            bindActions();
            observeViewModel();
            ((LeaderboardViewModel) getViewModel()).initialize();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Used by the exams observer; throws UninitializedPropertyAccessException if setupViews has
     * not yet assigned the adapter.
     */
    public final ExamPagerAdapter getPagerAdapter() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardActivity.class, "h", null);
        if (patch == null || patch.callSuper()) {
            ExamPagerAdapter examPagerAdapter = pagerAdapter;
            if (examPagerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("leaderboardVpAdapter");
            }
            return examPagerAdapter;
        }
        Object res = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[0]).toPatchJoinPoint());
        return (ExamPagerAdapter) res;
    }

    private final void bindActions() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardActivity.class, "l", null);
        if (patch == null || patch.callSuper()) {
            // throttleFirst keeps the first click in each 500 ms window and drops the rest. For
            // example, taps at 0, 200 and 600 ms call onBackPressed twice, at 0 and 600 ms.
            Disposable subscribe = com.jakewharton.rxbinding2.view.RxView.clicks((RelativeLayout) findCachedView(R.id.rl_back_leaderboard_progress))
                    .throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe((Consumer) new Consumer<Object>() {
                @Override
                public final void accept(Object o) {
                    // The inner class looks up its own patch under "accept" with an Object
                    // parameter type.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                                .toPatchJoinPoint());
                        return;
                    }
                    // Goes through this activity's onBackPressed so that the overlay is hidden
                    // first when it is shown.
                    LeaderboardActivity.this.onBackPressed();
                }
            }, (Consumer) new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    // The error is only printed; in RxJava an error ends the click stream, so
                    // later taps on the back button are ignored.
                    throwable.printStackTrace();
                }
            });
            // The subscription is held in the base activity's disposable container and is not kept
            // anywhere else.
            getDisposables().add(subscribe);
            ((ErrorCaseView) findCachedView(R.id.ecv_leader_board)).setOnRetryListener(new ErrorCaseView.OnRetryListener() {
                @Override
                public final void onRetry() {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                                .toPatchJoinPoint());
                        return;
                    }
                    // Retry runs initialize again on the same view model, which restarts the
                    // states that the observers show.
                    LeaderboardActivity.accessViewModel(LeaderboardActivity.this).initialize();
                }
            });
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardActivity.class, "onBackPressed", null);
        if (patch == null || patch.callSuper()) {
            // The container is hidden only while the flag is set; the default back handling still
            // runs below either way.
            if (this.isOverlayShown) {
                FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.container);
                Intrinsics.checkExpressionValueIsNotNull(frameLayout, "container");
                ExtensionsKt.hide((View) frameLayout);
            }
            // Runs after the container is hidden, whether or not it was shown.
            super.onBackPressed();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Observes three view-model streams: load state, error texts and exams. Each observer can also
     * be patched on its own.
     */
    private final void observeViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardActivity.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        ((LeaderboardViewModel) getViewModel()).getExamsState().observe((LifecycleOwner) this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                            .toPatchJoinPoint());
                    return;
                }
                // The LiveData value is cast to LoadState without a check.
                renderState((LoadState) o);
            }

            public final void renderState(LoadState state) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", LoadState.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{state})
                            .toPatchJoinPoint());
                    return;
                }
                // A null state leaves every view as it was.
                if (state != null) {
                    switch (state) {
                        // LOADING hides the error panel and shows the shimmer placeholder.
                        case LOADING: {
                            NestedScrollView view = (NestedScrollView) LeaderboardActivity.this.findCachedView(R.id.nsv_error);
                            Intrinsics.checkExpressionValueIsNotNull(view, "nsv_error");
                            ExtensionsKt.hide((View) view);
                            ShimmerFrameLayout layout = (ShimmerFrameLayout) LeaderboardActivity.this.findCachedView(R.id.sfl_loading);
                            Intrinsics.checkExpressionValueIsNotNull(layout, "sfl_loading");
                            ExtensionsKt.show((View) layout);
                            break;
                        }
                        // SUCCESS hides both the shimmer and the error panel.
                        case SUCCESS: {
                            ShimmerFrameLayout layout = (ShimmerFrameLayout) LeaderboardActivity.this.findCachedView(R.id.sfl_loading);
                            Intrinsics.checkExpressionValueIsNotNull(layout, "sfl_loading");
                            ExtensionsKt.hide((View) layout);
                            NestedScrollView view = (NestedScrollView) LeaderboardActivity.this.findCachedView(R.id.nsv_error);
                            Intrinsics.checkExpressionValueIsNotNull(view, "nsv_error");
                            ExtensionsKt.hide((View) view);
                            break;
                        }
                        // FAILED hides the shimmer and shows the error panel, whose texts come
                        // from the error-state observer.
                        case FAILED: {
                            ShimmerFrameLayout layout = (ShimmerFrameLayout) LeaderboardActivity.this.findCachedView(R.id.sfl_loading);
                            Intrinsics.checkExpressionValueIsNotNull(layout, "sfl_loading");
                            ExtensionsKt.hide((View) layout);
                            NestedScrollView view = (NestedScrollView) LeaderboardActivity.this.findCachedView(R.id.nsv_error);
                            Intrinsics.checkExpressionValueIsNotNull(view, "nsv_error");
                            ExtensionsKt.show((View) view);
                            break;
                        }
                        // Any other LoadState value leaves the views unchanged.
                        default:
                            break;
                    }
                }
            }
        });
        ((LeaderboardViewModel) getViewModel()).getErrorState().observe((LifecycleOwner) this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                            .toPatchJoinPoint());
                    return;
                }
                // The value is cast to a Pair of header and message strings.
                showError((Pair) o);
            }

            // The first element of the pair becomes the error header and the second becomes the
            // message body.
            public final void showError(Pair<String, String> error) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Pair.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                            .toPatchJoinPoint());
                    return;
                }
                ((ErrorCaseView) LeaderboardActivity.this.findCachedView(R.id.ecv_leader_board))
                        .setErrorMessageHeader(error.getFirst());
                ((ErrorCaseView) LeaderboardActivity.this.findCachedView(R.id.ecv_leader_board))
                        .setErrorMessage(error.getSecond());
            }
        });
        ((LeaderboardViewModel) getViewModel()).getExams().observe((LifecycleOwner) this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                            .toPatchJoinPoint());
                    return;
                }
                showExams((List) o);
            }

            public final void showExams(List<? extends Exam> list) {
                // Patch key "a" with a List parameter type separates this method from onChanged's
                // Object-typed key.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list})
                            .toPatchJoinPoint());
                    return;
                }
                // Few exams fit as fixed tabs; a single exam or many use scrollable tabs
                if (list.size() <= 3 && list.size() != 1) {
                    TabLayout layout = (TabLayout) LeaderboardActivity.this.findCachedView(R.id.tl_leaderboard);
                    Intrinsics.checkExpressionValueIsNotNull(layout, "tl_leaderboard");
                    // For example, lists of 0, 2 or 3 exams give fixed tabs, and 1 or 4 and more
                    // give scrollable tabs.
                    layout.setTabMode(TabLayout.MODE_FIXED);
                } else {
                    TabLayout layout = (TabLayout) LeaderboardActivity.this.findCachedView(R.id.tl_leaderboard);
                    Intrinsics.checkExpressionValueIsNotNull(layout, "tl_leaderboard");
                    layout.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
                // Throws if setupViews has not yet created the adapter.
                ExamPagerAdapter adapter = LeaderboardActivity.this.getPagerAdapter();
                Intrinsics.checkExpressionValueIsNotNull(list, "it");
                // Each exam becomes a (slug, name) pair in list order, the page's key and title. For
                // example, three exams give three tabs, in the same order.
                List tabs = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Exam exam : list) {
                    tabs.add(new Pair<>(exam.getSlug(), exam.getName()));
                }
                // The adapter gets the whole pair list; it builds its pages and tab titles from
                // it.
                adapter.setExamSlugs(tabs);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The patch key includes both int types and Intent, so a patch must match this full
        // signature.
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardActivity.class, "onActivityResult", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class});
        if (patch == null || patch.callSuper()) {
            // The base handling runs first, for every request code.
            super.onActivityResult(requestCode, resultCode, intent);
            // Applies only to request code 237 with RESULT_OK and both extras present. The
            // defaults passed to the getters are therefore never used.
            if (requestCode == 237 && resultCode == RESULT_OK && intent != null && intent.hasExtra("user_id") && intent.hasExtra("is_followed")) {
                ((LeaderboardViewModel) getViewModel()).updateFollowState(intent.getLongExtra("user_id", -1L), intent.getBooleanExtra("is_followed", false));
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}).toPatchJoinPoint());
    }

    /**
     * Returns the activity-scoped LeaderboardViewModel built with the base class's factory;
     * repeated calls give the same instance.
     */
    public LeaderboardViewModel provideViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardActivity.class, "i", null);
        if (patch == null || patch.callSuper()) {
            // getViewModelFactory comes from the base activity and must be available before this
            // call.
            ViewModel viewModel = ViewModelProviders.of((FragmentActivity) this, getViewModelFactory()).get(LeaderboardViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026ardViewModel::class.java]");
            return (LeaderboardViewModel) viewModel;
        }
        Object res = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[0]).toPatchJoinPoint());
        return (LeaderboardViewModel) res;
    }

    private final void configureAppBar() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardActivity.class, "n", null);
        if (patch == null || patch.callSuper()) {
            // The app bar may be absent from the layout; then no fade listener is added.
            AppBarLayout appBarLayout = (AppBarLayout) findCachedView(R.id.app_bar_leaderboard_progress);
            if (appBarLayout != null) {
                // The shared stateless listener is added on every call, so calling this twice
                // would register it twice.
                appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) ToolbarFadeListener.INSTANCE);
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void updateItems(ArrayList<FilterGroup> arrayList) {
        // Patch key "b" with an ArrayList parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardActivity.class, "b", new Class[]{ArrayList.class});
        if (patch == null || patch.callSuper()) {
            // A null list skips filtering, but the overlay is still hidden and the flag cleared.
            if (arrayList != null) {
                LeaderboardViewModel viewModel = (LeaderboardViewModel) getViewModel();
                ViewPager viewPager = (ViewPager) findCachedView(R.id.vp_leaderboard);
                Intrinsics.checkExpressionValueIsNotNull(viewPager, "vp_leaderboard");
                // Filters apply to the page now shown. For example, with the second tab selected,
                // index 1 is passed along with the groups.
                viewModel.applyFilters(viewPager.getCurrentItem(), arrayList);
            }
            FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.container);
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "container");
            ExtensionsKt.hide((View) frameLayout);
            this.isOverlayShown = false;
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{arrayList})
                .toPatchJoinPoint());
    }

    @Override
    public void reset() {
        // Closes the overlay without changing any filters, unlike updateItems.
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardActivity.class, "f", null);
        if (patch == null || patch.callSuper()) {
            FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.container);
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "container");
            ExtensionsKt.hide((View) frameLayout);
            this.isOverlayShown = false;
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    // Caches view lookups by id
    @Override
    public View findCachedView(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardActivity.class, "a", new Class[]{Integer.TYPE});
        // A patch that asks for the normal path goes to the base class's findCachedView, not this
        // activity's map.
        if (patch != null) {
            return (View) (!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)})
                    .toPatchJoinPoint()) : super.findCachedView(i));
        }
        // The map is created on first use.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A cached null counts as a miss, so an id missing from the layout is looked up again on
        // each call.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        // Each result is stored, including null, and stays for the activity's lifetime.
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(LeaderboardActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            Object res = patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
            // Conversions.intValue turns the patch's Object result into the layout id.
            return Conversions.intValue(res);
        } else {
            return R.layout.activity_leader_board_v3;
        }
    }

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        /**
         * Synthetic constructor used by Kotlin; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(WeakReference<Context> ref) {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", WeakReference.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ref})
                        .toPatchJoinPoint());
                return;
            }
            // Throws if the reference itself is null.
            Intrinsics.checkParameterIsNotNull(ref, "ref");
            Context context = ref.get();
            // No activity starts once the referenced context has been cleared.
            if (context != null) {
                context.startActivity(new Intent(ref.get(), LeaderboardActivity.class));
            }
        }
    }
}
