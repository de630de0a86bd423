/*
 * Builds the profile progress screen in one fixed order on view creation. First the app bar and
 * list are set up, then the back and retry handlers, then observers on the view model's progress,
 * status and error LiveData, and last the arguments are read, so a passed-in model or a load
 * request reaches observers that are already registered. Progress values pass from the LiveData
 * through bindProgress into showProgress, and status values switch between a shimmer, an error
 * view and the content. Every view lookup goes through findCachedView, whose map is emptied when
 * the view is destroyed.
 */
package ixvirio.togyah.app.v3.profile.ui.leaderboard;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import ixvirio.togyah.app.R;
import drarorex.library.widgets.ErrorCaseView;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;
import ixvirio.togyah.app.v3.profile.models.ProfileProgressModel;
import ixvirio.togyah.app.v3.profile.ui.achievements.SyllabusProgressAdapter;
import ixvirio.togyah.app.v3.profile.viewmodel.ProfileViewModel2;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import drarorex.library.base.BaseViewModel;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.LoadState;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Profile progress screen. It shows accuracy, speed, attempted count, goals and per-exam syllabus
 * progress, using a ProfileProgressModel passed in the arguments or loaded through the
 * activity-scoped ProfileViewModel2. Every method first asks EvdezoCrashReporter for a patch. When
 * one exists and callSuper() is false, the patch result replaces the body below it.
 */
@EvdezoInclude
public final class ProfileProgressFragment extends ViewModelLayoutFragment
{
    /**
     * Shared factory instance; callers build the fragment through newInstance so the arguments
     * carry the keys that readArguments expects.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Created in setupRecyclerView, which runs before the observers are registered, so
     * showProgress finds it set when progress arrives through the normal view-creation path.
     */
    private SyllabusProgressAdapter progressAdapter;
    /**
     * Set by readArguments. It is null when the fragment has no arguments bundle, and 0 when a
     * bundle exists without a user_id entry.
     */
    private Long userId;

    /**
     * Scopes the view model to the host activity rather than the fragment, so other fragments of
     * the same activity that ask the same way get the same ProfileViewModel2 instance and see the
     * same LiveData. It can only run while the fragment is attached; otherwise it ends in the
     * RuntimeException.
     */
    public ProfileViewModel2 provideViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressFragment.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (ProfileViewModel2) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ProfileViewModel2 viewModel = ViewModelProviders.of(activity, getViewModelFactory()).get(ProfileViewModel2.class);
            if (viewModel != null) {
                return viewModel;
            }
        }
        throw new RuntimeException("Fragment is not attached to an Activity");
    }

    /**
     * Static bridge through which the progress observer's typed onChanged reaches the private
     * showProgress.
     */
    public static final void bindProgress(ProfileProgressFragment fragment, ProfileProgressModel model) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressFragment.class, "a", ProfileProgressFragment.class, ProfileProgressModel.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ProfileProgressFragment.class).setArguments(new Object[] {fragment, model}).toPatchJoinPoint());
            return;
        }
        fragment.showProgress(model);
    }

    /**
     * Static bridge used by the click and retry listeners. It casts whatever the base class's
     * getViewModel returns, so that must be the ProfileViewModel2 created by createViewModel.
     */
    public static final ProfileViewModel2 requireViewModel(ProfileProgressFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressFragment.class, "a", ProfileProgressFragment.class);
        if (patch != null && !patch.callSuper()) {
            return (ProfileViewModel2) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ProfileProgressFragment.class).setArguments(new Object[] {fragment}).toPatchJoinPoint());
        }
        return (ProfileViewModel2)fragment.getViewModel();
    }

    /**
     * Static bridge that lets the retry listener read the private userId, including its null
     * state.
     */
    public static final Long getUserId(ProfileProgressFragment fragment) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressFragment.class, "b", ProfileProgressFragment.class);
        if (patch != null && !patch.callSuper()) {
            return (Long) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ProfileProgressFragment.class).setArguments(new Object[] {fragment}).toPatchJoinPoint());
        }
        return fragment.userId;
    }

    /**
     * Hands the activity-scoped instance from provideViewModel to the base class, so it inherits
     * the same attachment requirement.
     */
    @Override
    public BaseViewModel createViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressFragment.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (BaseViewModel) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (BaseViewModel) this.provideViewModel();
    }

    /**
     * The order matters: setupRecyclerView must create the adapter before observeViewModel can
     * deliver progress, and readArguments runs last so that the value it sets or the load it
     * starts is seen by the registered observers.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressFragment.class, "onViewCreated", View.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {view, savedInstanceState}).toPatchJoinPoint());
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        this.setupRecyclerView();
        this.setupBackButton();
        this.observeViewModel();
        this.readArguments();
    }

    /**
     * Wires the back row and the error view's retry button.
     */
    private final void setupBackButton() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressFragment.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Back clicks are throttled to ignore rapid repeated taps
        Disposable disposable = com.jakewharton.rxbinding2.view.RxView.clicks((RelativeLayout)this.findCachedView(R.id.rl_back_profile_progress)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object clickEvent) {
                // This anonymous consumer looks up its own patch by its own class, separately from
                // the enclosing method.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {clickEvent}).toPatchJoinPoint());
                    return;
                }
                // A back tap only sets progressVisibility to true on the shared view model and
                // does not pop anything itself, so what happens next depends on whoever observes
                // that value. With the 500 ms throttleFirst window, taps at 0 ms and 300 ms give
                // one call, and a further tap at 600 ms gives a second one.
                ProfileProgressFragment.requireViewModel(ProfileProgressFragment.this).getProgressVisibility().setValue(true);
            }
        }, (Consumer<Throwable>)ErrorConsumer.INSTANCE);
        // The subscription is added to the base class's disposables only when that container
        // exists; if it is null, nothing here keeps the subscription.
        CompositeDisposable disposables = this.getDisposables();
        if (disposables != null) {
            disposables.add(disposable);
        }

        ((ErrorCaseView)this.findCachedView(R.id.esv_profile_details)).setOnRetryListener(new ErrorCaseView.OnRetryListener() {
            @Override
            public final void onRetry() {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    return;
                }
                // Retry repeats the same load that readArguments starts, with the same fallback: a
                // null user id is sent as 0.
                ProfileViewModel2 viewModel = ProfileProgressFragment.requireViewModel(ProfileProgressFragment.this);
                Long id = ProfileProgressFragment.getUserId(ProfileProgressFragment.this);
                viewModel.loadProfile(id != null ? id : 0);
            }
        });
    }

    /**
     * Calls setupAppBar first, then gives rv_progress a vertical LinearLayoutManager and a new
     * adapter that gets icon URLs through a resources provider built from the current context.
     */
    private final void setupRecyclerView() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressFragment.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        setupAppBar();
        progressAdapter = new SyllabusProgressAdapter(new IconUrls(new ResourcesProvider(getContext())));
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.rv_progress);
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this.getContext())));
        // This second lookup hits the view cache and returns the same RecyclerView as the first.
        recyclerView = (RecyclerView)this.findCachedView(R.id.rv_progress);
        SyllabusProgressAdapter adapter = progressAdapter;

        recyclerView.setAdapter((RecyclerView.Adapter)adapter);
    }

    private final void observeViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressFragment.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // All three observers use getViewLifecycleOwner, so they are removed when this view is
        // destroyed and registered again on each new view creation. This avoids piling up
        // observers across view recreations.
        MutableLiveData<ProfileProgressModel> progressData = ((ProfileViewModel2)this.getViewModel()).getProfileProgress();
        // The observers are tied to the fragment's view lifecycle, and values are delivered only
        // while it is at least started.
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // Each observer pairs a raw onChanged(Object) with a typed overload. The raw one casts and
        // forwards, and each has its own patch lookup, so either level can be replaced.
        progressData.observe(owner, new Observer() {
            @Override
            public void onChanged(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                return;
            }
                this.onChanged((ProfileProgressModel)value);
            }

            public final void onChanged(ProfileProgressModel model) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", ProfileProgressModel.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{model}).toPatchJoinPoint());
                return;
            }
                // Progress goes through the static bridge to showProgress, which needs the adapter
                // from setupRecyclerView.
                ProfileProgressFragment fragment = ProfileProgressFragment.this;
                bindProgress(fragment, model);
            }
        });
        ((ProfileViewModel2)this.getViewModel()).getProfileStatus().observe(owner, (Observer) new Observer() {
            @Override
            public void onChanged(Object value) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                        return;
                    }
                    this.onChanged((LoadState)value);
                }

            // Exactly one of the shimmer, the error view and the content is shown for LOADING,
            // FAILED and SUCCESS, and the other two are removed. A null state or any other
            // LoadState value leaves the views as they are.
            public final void onChanged(LoadState state) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", LoadState.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{state}).toPatchJoinPoint());
                        return;
                    }
                    if (state != null) {
                            switch(state) {
                                case LOADING:
                                    NestedScrollView errorView = (NestedScrollView)ProfileProgressFragment.this.findCachedView(R.id.nsv_error);
                                    ExtensionsKt.remove((View)errorView);
                                    ConstraintLayout cl_progress_content = (ConstraintLayout)ProfileProgressFragment.this.findCachedView(R.id.cl_progress_content);
                                    ExtensionsKt.remove((View)cl_progress_content);
                                    ShimmerFrameLayout loadingLayout = (ShimmerFrameLayout)ProfileProgressFragment.this.findCachedView(R.id.sfl_over_all_progress_loading);
                                    ExtensionsKt.show((View)loadingLayout);
                                    break;
                                case FAILED:
                                    cl_progress_content = (ConstraintLayout)ProfileProgressFragment.this.findCachedView(R.id.cl_progress_content);
                                    ExtensionsKt.remove((View)cl_progress_content);
                                    loadingLayout = (ShimmerFrameLayout)ProfileProgressFragment.this.findCachedView(R.id.sfl_over_all_progress_loading);
                                    ExtensionsKt.remove((View)loadingLayout);
                                    errorView = (NestedScrollView)ProfileProgressFragment.this.findCachedView(R.id.nsv_error);
                                    ExtensionsKt.show((View)errorView);
                                    break;
                                case SUCCESS:
                                    errorView = (NestedScrollView)ProfileProgressFragment.this.findCachedView(R.id.nsv_error);
                                    ExtensionsKt.remove((View)errorView);
                                    loadingLayout = (ShimmerFrameLayout)ProfileProgressFragment.this.findCachedView(R.id.sfl_over_all_progress_loading);
                                    ExtensionsKt.remove((View)loadingLayout);
                                    cl_progress_content = (ConstraintLayout)ProfileProgressFragment.this.findCachedView(R.id.cl_progress_content);
                                    ExtensionsKt.show((View)cl_progress_content);
                            }

                        }
                }
            });

        ((ProfileViewModel2)this.getViewModel()).getAchievementError().observe(owner, (Observer)(new Observer() {
            @Override
            public void onChanged(Object value) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                        return;
                    }
                    this.onChanged((Pair<String, String>) value);
                }

                // The pair's first element becomes the error view's header and the second its
                // message text; the error view itself is only shown by the FAILED branch of the
                // status observer.
                public final void onChanged(Pair<String, String> error) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Pair.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                        return;
                    }
                    ((ErrorCaseView)ProfileProgressFragment.this.findCachedView(R.id.esv_profile_details)).setErrorMessageHeader(error.getFirst());
                    ((ErrorCaseView)ProfileProgressFragment.this.findCachedView(R.id.esv_profile_details)).setErrorMessage(error.getSecond());
                }
            }));
    }

    /**
     * Formats the counters with fixed suffixes. For example, accuracy 87, speed 40, attempted 120
     * and goals 5 read as "87 %", "40 Q / Hr", "120 Qs" and "5". It then replaces the list
     * contents with the model's exam stats.
     */
    private final void showProgress(ProfileProgressModel model) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressFragment.class, "a", ProfileProgressModel.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {model}).toPatchJoinPoint());
            return;
        }
        TextViewPlus textView = (TextViewPlus)this.findCachedView(R.id.tv_accuracy_count);
        textView.setText((CharSequence)(model.getAccuracy() + " %"));
        textView = (TextViewPlus)this.findCachedView(R.id.tv_speed_count);
        textView.setText((CharSequence)(model.getSpeed() + " Q / Hr"));
        textView = (TextViewPlus)this.findCachedView(R.id.tv_attempted_count);
        textView.setText((CharSequence)(model.getAttempted() + " Qs"));
        textView = (TextViewPlus)this.findCachedView(R.id.tv_over_all_goals_count);
        textView.setText((CharSequence)String.valueOf(model.getGoals()));
        SyllabusProgressAdapter adapter = progressAdapter;

        adapter.setItems(model.getExamStats());
    }

    /**
     * Reads the two keys written by Factory.newInstance.
     */
    private final void readArguments() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressFragment.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Bundle arguments = this.getArguments();
        // A present bundle gives 0 when user_id is missing; only a missing bundle leaves userId
        // null.
        this.userId = arguments != null ? arguments.getLong("user_id", 0L) : null;
        arguments = this.getArguments();
        // A fragment built by newInstance with a null model has no profile_progress entry, so it
        // takes the load path below.
        ProfileProgressModel progress = arguments != null ? (ProfileProgressModel)arguments.getParcelable("profile_progress") : null;
        // Without a passed-in model the progress is loaded for the user id
        if (progress == null) {
            ProfileViewModel2 viewModel = (ProfileViewModel2)this.getViewModel();
            Long id = this.userId;
            // A null user id is sent as 0, the same fallback the retry listener uses.
            viewModel.loadProfile(id != null ? id : 0L);
        } else {
            ((ProfileViewModel2)this.getViewModel()).getProfileProgress().setValue(progress);
        }

    }

    private final void setupAppBar() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressFragment.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The listener is added only when the layout contains the app bar. Every view creation
        // adds the shared AppBarOffsetListener instance to the new AppBarLayout.
        AppBarLayout appBar = (AppBarLayout)this.findCachedView(R.id.app_bar_profile_progress);
        if (appBar != null) {
            appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener)AppBarOffsetListener.INSTANCE);
        }

    }

    /**
     * When a patch exists and asks for the superclass call, only super.onDestroyView runs and the
     * local cache clearing below is skipped.
     */
    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressFragment.class, "onDestroyView", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            super.onDestroyView();
            return;
        }
        // The cache is cleared after the base teardown so views of the old hierarchy are not
        // returned once a new view is created.
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressFragment.class, "E", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            super.clearViewCache();
            return;
        }
        // Only the entries are dropped; the map stays and is refilled by findCachedView from the
        // next view root.
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // Views looked up by id, cached until the view is destroyed
    private HashMap viewCache;

    /**
     * Looks a view up in the map first and falls back to the current root. With no root it returns
     * null and caches nothing. A lookup that finds no view stores null, which the next call treats
     * as a miss and looks up again.
     */
    @Override
    public View findCachedView(int id) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressFragment.class, "a", int.class);
        if (patch != null) {
            return (View) (!patch.callSuper()
                    ? patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {id}).toPatchJoinPoint())
                    : super.findCachedView(id));
        }
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // Keys are the boxed int ids, so get and put match on the same Integer values.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressFragment.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the patch's object result into the int that this method
            // must return.
            return Conversions.intValue(patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return R.layout.fragment_progress_profile;
    }

    @Override
    protected String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileProgressFragment.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Fixed identifier handed to the base fragment through this override.
        return "profile_progress";
    }


    /**
     * Holds the construction helper used through the Companion field.
     */
    @EvdezoInclude
    public static final class Factory {
        private Factory() {
        }

        /**
         * Always stores the user id and adds the model only when it is non-null, which is what
         * makes readArguments choose between using the model directly and loading by id.
         */
        public ProfileProgressFragment newInstance(long userId, ProfileProgressModel model) {
            Patch patch = EvdezoCrashReporter.getPatch(Factory.class, "a", long.class, ProfileProgressModel.class);
            if (patch != null && !patch.callSuper()) {
                return (ProfileProgressFragment) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {userId, model}).toPatchJoinPoint());
            }
            ProfileProgressFragment fragment = new ProfileProgressFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("user_id", userId);
            if (model != null) {
                bundle.putParcelable("profile_progress", (Parcelable)model);
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one, and
         * Companion is built through it with null.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }


}
