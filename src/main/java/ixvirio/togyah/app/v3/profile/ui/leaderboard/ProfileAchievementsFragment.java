/*
 * Shows a user's achievement badge groups, choosing among a shimmer placeholder, an error view and
 * the list according to load state held in a view model scoped to the activity. onViewCreated runs
 * the setup in a fixed order: app bar and list adapter, click and retry handlers, LiveData
 * observers, and then the load request for the userId stored in the arguments by
 * Factory.newInstance. Views are looked up through a lazy id-to-view cache that onDestroyView
 * empties. The static accessors viewModelOf, adapterOf and retry let the anonymous listeners reach
 * the fragment's view model, adapter and reload method.
 */
package ixvirio.togyah.app.v3.profile.ui.leaderboard;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import drarorex.library.widgets.ErrorCaseView;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;
import ixvirio.togyah.app.v3.profile.models.AchievementBadgeGroup;
import ixvirio.togyah.app.v3.profile.ui.achievements.AchievementListController;
import ixvirio.togyah.app.v3.profile.viewmodel.ProfileViewModel2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import drarorex.library.base.BaseViewModel;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.LoadState;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Fragment that lists a user's achievement badges, with loading, error and retry states. Every
 * method first asks EvdezoCrashReporter for a patch under a short key; when one exists and
 * callSuper() is false, the value of patch.apply replaces the whole method body.
 */
@EvdezoInclude
public final class ProfileAchievementsFragment extends ViewModelLayoutFragment {
    /**
     * This is the cache behind findCachedView, keyed by view id. It is created on first lookup and
     * only emptied, never replaced, by clearViewCache.
     */
    private HashMap viewCache106;
    /**
     * This field must be assigned before onViewCreated runs, because setupRecyclerView throws an
     * uninitialized-property exception if it is still null.
     */
    public ImageLoader glideDelegate;
    /**
     * Like glideDelegate, this must be set before the view is created, since it is handed to the
     * list controller in setupRecyclerView.
     */
    public IconUrls remoteIconProvider;
    /**
     * The adapter is built in setupRecyclerView; adapterOf throws if it is read before then, for
     * instance when achievements arrive too early.
     */
    private AchievementListController adapter;
    /**
     * The Factory instance through which callers obtain a fragment that already carries its userId
     * argument.
     */
    public static final Factory Companion = new Factory(null);

    @Override
    protected String getScreenName() {
        // A patch is looked up by class, key and parameter types, so the short key "a" recurs
        // below with different types for different methods. Here the condition is inverted, so the
        // patch result is returned only when callSuper() is false.
        Patch patch = EvdezoCrashReporter.getPatch(ProfileAchievementsFragment.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return "profile_achievements";
        }
    }

    /**
     * setupRecyclerView has to run before observeState, because the achievements observer reads
     * the adapter and that read throws while it is null. The observers are attached before
     * loadAchievements asks the view model to load.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileAchievementsFragment.class, "onViewCreated", View.class, Bundle.class);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            super.onViewCreated(view, bundle);
            setupRecyclerView();
            setupRetry();
            observeState();
            loadAchievements();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, bundle}).toPatchJoinPoint());
    }

    /**
     * Registers the app bar fade first, then builds the achievement controller from the two
     * injected helpers and attaches its RecyclerView adapter under a vertical linear layout.
     */
    private final void setupRecyclerView() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileAchievementsFragment.class, "c", null);
        if (patch == null || patch.callSuper()) {
            setupAppBar();
            ImageLoader imageLoader = this.glideDelegate;
            if (imageLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("glideDelegate");
            }
            IconUrls iconUrls = this.remoteIconProvider;
            if (iconUrls == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remoteIconProvider");
            }
            this.adapter = new AchievementListController(imageLoader, iconUrls);
            // findCachedView returns null if the view is gone or the id is absent, and the
            // following check then throws instead of failing later.
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_achievements);
            Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "rv_achievements");
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rv_achievements);
            Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView2, "rv_achievements");
            AchievementListController achievementListController = this.adapter;
            if (achievementListController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("profileAchievementsAdapter");
            }
            recyclerView2.setAdapter(achievementListController.getAdapter());
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Subscribes to clicks on the back row and sets a retry listener on the error view, so both
     * must exist in the layout or these calls fail.
     */
    private final void setupRetry() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileAchievementsFragment.class, "g", null);
        if (patch == null || patch.callSuper()) {
            // throttleFirst lets through only the first click in each 500 ms window; a burst at 0,
            // 200 and 600 ms yields the clicks at 0 and 600 ms. Stream errors go to ErrorConsumer
            // instead of being rethrown.
            Disposable disposable = RxView.clicks((RelativeLayout) findCachedView(R.id.rl_back_profile_achievements)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public final void accept(Object it) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                    if (patch == null || patch.callSuper()) {
                        // A click only sets the view model's progress-visibility LiveData to true;
                        // it does not navigate or reload here.
                        ProfileAchievementsFragment.viewModelOf(ProfileAchievementsFragment.this).getProgressVisibility().setValue(Boolean.valueOf(true));
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                }
            }, ErrorConsumer.INSTANCE);
            // The subscription is added to the base class's CompositeDisposable when that exists;
            // if getDisposables() returns null, it is not tracked.
            CompositeDisposable disposables = getDisposables();
            if (disposables != null) {
                disposables.add(disposable);
            }
            ((ErrorCaseView) findCachedView(R.id.esv_achievements)).setOnRetryListener(new ErrorCaseView.OnRetryListener() {
                @Override
                public final void onRetry() {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch == null || patch.callSuper()) {
                        // Retry goes through the static retry helper, which reruns
                        // loadAchievements with the same argument checks.
                        ProfileAchievementsFragment.retry(ProfileAchievementsFragment.this);
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    }
                }
            });
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    private final void observeState() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileAchievementsFragment.class, "i", null);
        if (patch == null || patch.callSuper()) {
            // All three observers use the fragment's view lifecycle as owner and the shared
            // activity-scoped view model.
            LiveData<LoadState> achievementStatus = ((ProfileViewModel2) getViewModel()).getAchievementStatus();
            LifecycleOwner owner = getViewLifecycleOwner();
            // The load state drives which of the error view and the shimmer placeholder is
            // visible.
            achievementStatus.observe(owner, new Observer() {
                @Override
                public void onChanged(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch == null || patch.callSuper()) {
                        onStateChanged((LoadState) o);
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                }

                public final void onStateChanged(LoadState state) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", LoadState.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{state}).toPatchJoinPoint());
                        return;
                    }
                    // A null state changes nothing. LOADING shows only the shimmer, FAILED shows
                    // only the error view, SUCCESS hides both so the list shows through, and any
                    // other value leaves visibility as it is.
                    if (state != null) {
                        switch (state) {
                            case LOADING: {
                                NestedScrollView errorView = (NestedScrollView) ProfileAchievementsFragment.this.findCachedView(R.id.nsv_error);
                                Intrinsics.checkExpressionValueIsNotNull((Object) errorView, "nsv_error");
                                ExtensionsKt.hide(errorView);
                                ShimmerFrameLayout loadingView = (ShimmerFrameLayout) ProfileAchievementsFragment.this.findCachedView(R.id.sfl_achievements_loading);
                                Intrinsics.checkExpressionValueIsNotNull((Object) loadingView, "sfl_achievements_loading");
                                ExtensionsKt.show(loadingView);
                                break;
                            }
                            case FAILED: {
                                NestedScrollView errorView = (NestedScrollView) ProfileAchievementsFragment.this.findCachedView(R.id.nsv_error);
                                Intrinsics.checkExpressionValueIsNotNull((Object) errorView, "nsv_error");
                                ExtensionsKt.show(errorView);
                                ShimmerFrameLayout loadingView = (ShimmerFrameLayout) ProfileAchievementsFragment.this.findCachedView(R.id.sfl_achievements_loading);
                                Intrinsics.checkExpressionValueIsNotNull((Object) loadingView, "sfl_achievements_loading");
                                ExtensionsKt.hide(loadingView);
                                break;
                            }
                            case SUCCESS: {
                                NestedScrollView errorView = (NestedScrollView) ProfileAchievementsFragment.this.findCachedView(R.id.nsv_error);
                                Intrinsics.checkExpressionValueIsNotNull((Object) errorView, "nsv_error");
                                ExtensionsKt.hide(errorView);
                                ShimmerFrameLayout loadingView = (ShimmerFrameLayout) ProfileAchievementsFragment.this.findCachedView(R.id.sfl_achievements_loading);
                                Intrinsics.checkExpressionValueIsNotNull((Object) loadingView, "sfl_achievements_loading");
                                ExtensionsKt.hide(loadingView);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
            });
            ((ProfileViewModel2) getViewModel()).getAchievements().observe(owner, new Observer() {
                @Override
                public void onChanged(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch == null || patch.callSuper()) {
                        onAchievementsChanged((List) o);
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                }

                // Hands each newly emitted list to the controller; a null list fails the not-null
                // check before reaching it.
                public final void onAchievementsChanged(List<AchievementBadgeGroup> list) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                    if (patch == null || patch.callSuper()) {
                        AchievementListController achievementListController = ProfileAchievementsFragment.adapterOf(ProfileAchievementsFragment.this);
                        Intrinsics.checkExpressionValueIsNotNull((Object) list, "it");
                        achievementListController.setAchievementGroups(list);
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
                }
            });
            ((ProfileViewModel2) getViewModel()).getProfileError().observe(owner, new Observer() {
                @Override
                public void onChanged(Object o) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch == null || patch.callSuper()) {
                        onErrorChanged((Pair) o);
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                }

                // The pair's first value becomes the error header and its second value the message
                // body shown by the error view.
                public final void onErrorChanged(Pair<String, String> error) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Pair.class);
                    if (patch == null || patch.callSuper()) {
                        ((ErrorCaseView) ProfileAchievementsFragment.this.findCachedView(R.id.esv_achievements)).setErrorMessageHeader(error.getFirst());
                        ((ErrorCaseView) ProfileAchievementsFragment.this.findCachedView(R.id.esv_achievements)).setErrorMessage(error.getSecond());
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                }
            });
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Requires the argument bundle from Factory.newInstance. A missing bundle throws
     * RuntimeException, and a bundle without userId throws IllegalArgumentException, so a bare
     * constructor call fails in onViewCreated.
     */
    private final void loadAchievements() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileAchievementsFragment.class, "j", null);
        if (patch == null || patch.callSuper()) {
            Bundle arguments = getArguments();
            if (arguments == null) {
                throw new RuntimeException("Argument must be provided");
            } else if (arguments.containsKey("userId")) {
                ((ProfileViewModel2) getViewModel()).loadAchievements(arguments.getLong("userId"));
            } else {
                throw new IllegalArgumentException("USER_ID(Long) must be provided");
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * The app bar is optional here: if the layout lacks it, the method returns without registering
     * the fade listener.
     */
    private final void setupAppBar() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileAchievementsFragment.class, "m", null);
        if (patch == null || patch.callSuper()) {
            AppBarLayout appBarLayout = (AppBarLayout) findCachedView(R.id.app_bar_profile_achievements);
            if (appBarLayout != null) {
                // The shared stateless listener is added to whichever app bar the current view
                // holds, so a new view gets its own registration.
                appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) AppBarOffsetListener.INSTANCE);
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileAchievementsFragment.class, "d", null);
        if (patch == null || patch.callSuper()) {
            return R.layout.fragment_achievement_profile;
        }
        // The patch returns an Object, which Conversions.intValue turns back into the layout id.
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    /**
     * With no patch, the view cache is cleared after super so views from the destroyed hierarchy
     * are not handed out for the next one. A patch with callSuper() true runs only
     * super.onDestroyView().
     */
    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileAchievementsFragment.class, "onDestroyView", null);
        if (patch == null) {
            super.onDestroyView();
            clearViewCache();
            return;
        }
        if (patch.callSuper()) {
            super.onDestroyView();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Empties the existing map rather than discarding it; if no lookup has happened yet, the map
     * is null and there is nothing to clear.
     */
    @Override
    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileAchievementsFragment.class, "E", null);
        if (patch == null) {
            HashMap hashMap = this.viewCache106;
            if (hashMap != null) {
                hashMap.clear();
                return;
            }
            return;
        }
        if (patch.callSuper()) {
            super.clearViewCache();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * The base class receives the activity-scoped ProfileViewModel2 from provideViewModel as its
     * view model.
     */
    @Override
    public BaseViewModel createViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileAchievementsFragment.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (BaseViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return provideViewModel();
        }
    }

    /**
     * ViewModelProviders.of(activity) returns the same ProfileViewModel2 for every fragment in
     * that activity, so state is shared with them. The method throws when the fragment has no
     * activity.
     */
    public ProfileViewModel2 provideViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileAchievementsFragment.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (ProfileViewModel2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ProfileViewModel2 profileViewModel2 = ViewModelProviders.of(activity, getViewModelFactory()).get(ProfileViewModel2.class);
            if (profileViewModel2 != null) {
                return profileViewModel2;
            }
        }
        throw new RuntimeException("Fragment is not attached to an Activity");
    }

    /**
     * The first lookup of an id searches the root view and caches the result, and later lookups
     * return the cached view. With no root view it returns null without caching. A missing id
     * stores null, which reads as a miss, so that search is repeated each time.
     */
    @Override
    public View findCachedView(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileAchievementsFragment.class, "a", Integer.TYPE);
        if (patch == null) {
            if (this.viewCache106 == null) {
                this.viewCache106 = new HashMap();
            }
            View view = (View) this.viewCache106.get(Integer.valueOf(i));
            if (view != null) {
                return view;
            }
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            View findViewById = rootView.findViewById(i);
            this.viewCache106.put(Integer.valueOf(i), findViewById);
            return findViewById;
        } else if (patch.callSuper()) {
            return super.findCachedView(i);
        } else {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
        }
    }

    /**
     * Builds configured instances; the public constructor takes a marker argument only to reach
     * the private one.
     */
    @EvdezoInclude
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the id under "userId", the key that loadAchievements requires, so fragments
         * created here pass its checks.
         */
        public final ProfileAchievementsFragment newInstance(long j) {
            Patch patch = EvdezoCrashReporter.getPatch(Factory.class, "a", Long.TYPE);
            if (patch != null && !patch.callSuper()) {
                return (ProfileAchievementsFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Long(j)}).toPatchJoinPoint());
            }
            ProfileAchievementsFragment profileAchievementsFragment = new ProfileAchievementsFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("userId", j);
            profileAchievementsFragment.setArguments(bundle);
            return profileAchievementsFragment;
        }
    }

    /**
     * Gives the anonymous listeners access to the fragment's view model, cast to
     * ProfileViewModel2. Its patch key "a" is told apart from findCachedView's by parameter type.
     */
    public static final ProfileViewModel2 viewModelOf(ProfileAchievementsFragment profileAchievementsFragment) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileAchievementsFragment.class, "a", ProfileAchievementsFragment.class);
        if (patch == null || patch.callSuper()) {
            return (ProfileViewModel2) profileAchievementsFragment.getViewModel();
        }
        return (ProfileViewModel2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ProfileAchievementsFragment.class).setArguments(new Object[]{profileAchievementsFragment}).toPatchJoinPoint());
    }

    /**
     * Throws an uninitialized-property exception when setupRecyclerView has not yet built the
     * controller.
     */
    public static final AchievementListController adapterOf(ProfileAchievementsFragment profileAchievementsFragment) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileAchievementsFragment.class, "c", ProfileAchievementsFragment.class);
        if (patch == null || patch.callSuper()) {
            AchievementListController achievementListController = profileAchievementsFragment.adapter;
            if (achievementListController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("profileAchievementsAdapter");
            }
            return achievementListController;
        }
        return (AchievementListController) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ProfileAchievementsFragment.class).setArguments(new Object[]{profileAchievementsFragment}).toPatchJoinPoint());
    }

    /**
     * Shared by the error view's retry listener; it reloads for the same userId argument and
     * throws like loadAchievements if that argument is missing.
     */
    public static final void retry(ProfileAchievementsFragment profileAchievementsFragment) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileAchievementsFragment.class, "b", ProfileAchievementsFragment.class);
        if (patch == null || patch.callSuper()) {
            profileAchievementsFragment.loadAchievements();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ProfileAchievementsFragment.class).setArguments(new Object[]{profileAchievementsFragment}).toPatchJoinPoint());
        }
    }
}
