/*
 * Shows a list of subjects as one step of a stepper flow and reports the tapped subject to the
 * host activity. onAttach takes the host as the ChapterListView, onCreateView inflates the layout,
 * and initViews builds the helpers and the adapter that fill the recycler. The presenter later
 * delivers data through showSubjects, which stores the list and hands the same list to the
 * adapter. A tap reads the adapter's options and the stored subject at one position and passes
 * both to the host. Views are found through a per-fragment id cache that onDestroyView empties,
 * and the stepper callbacks only move forward, back or complete.
 */
package ixvirio.togyah.app.newDesign.custom.ui.chaptertest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.VerificationError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.custom.api.model.Subject2;
import ixvirio.togyah.app.newDesign.custom.api.service.CustomApiService;
import ixvirio.togyah.app.newDesign.custom.ui.chapter.SubjectAdapter;
import ixvirio.togyah.app.newDesign.custom.ui.presenter.ChapterListView;
import ixvirio.togyah.app.newDesign.custom.ui.presenter.SubjectsPresenter;
import ixvirio.togyah.app.newDesign.custom.ui.view.SubjectListView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ServiceHelper;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;

/**
 * Fragment that lists subjects in a RecyclerView and hands the tapped subject to the host's
 * ChapterListView. Every method first asks EvdezoCrashReporter for a patch keyed by class, method
 * key and parameter types. When one is found and callSuper() is false, the local body is skipped
 * and the patch's apply() result is used instead. Changing a key or parameter list therefore
 * changes which patch, if any, applies.
 */
@EvdezoInclude
public final class SubjectTestFlowFragment extends BaseFragment<SubjectsPresenter>
        implements BlockingStep, SubjectListView {
    /**
     * Static holder whose create() is the factory for new fragments; it is built through the
     * marker constructor, which only delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The host activity, assigned in onAttach; read it through getCustomDataPresenter, which
     * throws while it is still unset.
     */
    public ChapterListView customDataPresenter;
    /**
     * Built in initViews and filled by showSubjects, so showSubjects must not run before
     * initViews.
     */
    public SubjectAdapter subjectTestAdapter;
    /**
     * Set only by showSubjects and indexed by adapter position when an item is tapped, so it must
     * match the list the adapter holds.
     */
    public List<Subject2> subjects;
    /**
     * These three helpers are created in initViews, in this order, because IconUrls needs the
     * ResourcesProvider and the adapter needs all three.
     */
    public ResourcesProvider resourceProvider;
    public IconUrls remoteIconProvider;
    public ImageLoader glideDelegate;
    /**
     * Maps a view id to the View found for it; created lazily by _$_findCachedViewById and emptied
     * by clearViewCache.
     */
    private HashMap viewCache;

    @Override
    protected String getScreenName() {
        // Unlike most methods here, the patch test is written in its positive form, but the
        // outcome is the same: the local string is returned when no patch applies or the patch
        // asks for the local body.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return "subject_test_flow";
    }

    @Override
    public void clearViewCache() {
        // Emptying the cache, rather than dropping the map, keeps the same HashMap for the next
        // view; a cache that was never created is left as null.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "f", null);
        if (patch == null || patch.callSuper()) {
            HashMap _$_findViewCache = this.viewCache;
            if (_$_findViewCache != null) {
                _$_findViewCache.clear();
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public SubjectsPresenter getPresenter() {
        // Each unpatched call delegates to getSubjectTestPresenter, which constructs a new
        // SubjectsPresenter every time rather than returning a stored one.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return getSubjectTestPresenter();
        }
        return (SubjectsPresenter) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final ChapterListView getCustomDataPresenter() {
        // Throws UninitializedPropertyAccessException if onAttach has not yet stored the host,
        // instead of returning null.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "g", null);
        if (patch == null || patch.callSuper()) {
            ChapterListView chapterListView = this.customDataPresenter;
            if (chapterListView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("customDataPresenter");
            }
            return chapterListView;
        }
        return (ChapterListView) patch.apply(new PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final SubjectAdapter getSubjectTestAdapter() {
        // Throws if initViews has not yet built the adapter.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "h", null);
        if (patch == null || patch.callSuper()) {
            SubjectAdapter subjectAdapter = this.subjectTestAdapter;
            if (subjectAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subjectTestAdapter");
            }
            return subjectAdapter;
        }
        return (SubjectAdapter) patch.apply(new PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final List<Subject2> getSubjects() {
        // Throws if showSubjects has not yet delivered a list, so a caller that reaches it earlier
        // fails at once.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "i", null);
        if (patch == null || patch.callSuper()) {
            List<Subject2> list = this.subjects;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subjects");
            }
            return list;
        }
        return (List) patch.apply(new PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onAttach(Context context) {
        // Patches are looked up by key together with parameter types, so this entry is matched on
        // the single Context argument.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "onAttach", Context.class);
        if (patch == null || patch.callSuper()) {
            super.onAttach(context);
            // The host must implement ChapterListView; any other context stops the attach with an
            // IllegalStateException after the superclass has already run.
            if (context instanceof ChapterListView) {
                this.customDataPresenter = (ChapterListView) context;
                return;
            }
            throw new IllegalStateException("Activity must implement CustomDataPresenter interface!");
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context}).toPatchJoinPoint());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // This lookup matches the three parameter types in order, so a patch registered with a
        // different list of types is not used here.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
            // Passing false keeps the inflated layout detached from the parent, since the
            // fragment's container attaches it later; only the inflater is checked for null.
            return layoutInflater.inflate(R.layout.fragment_subject_test_flow, viewGroup, false);
        }
        return (View) patch.apply(new PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[]{layoutInflater, viewGroup, bundle}).toPatchJoinPoint());
    }

    public SubjectsPresenter getSubjectTestPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "j", null);
        if (patch == null || patch.callSuper()) {
            // The Retrofit client is built from the fragment's context and the preference helper
            // for that same context, and must be non-null before a service is created from it.
            Retrofit client = ServiceHelper.getRetrofit(getContext(), PreferenceDataHelper.getInstance(getContext()));
            Intrinsics.checkExpressionValueIsNotNull((Object) client, "ServiceHelper.getRetrofi\u2026per.getInstance(context))");
            // The generated CustomApiService is the only dependency handed to the new presenter.
            Object createService = ServiceHelper.createService(CustomApiService.class, client);
            Intrinsics.checkExpressionValueIsNotNull(createService, "ServiceHelper.createServ\u2026ce::class.java, retrofit)");
            return new SubjectsPresenter((CustomApiService) createService);
        }
        return (SubjectsPresenter) patch.apply(new PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                .setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onDestroy() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "onDestroy", null);
        if (patch == null || patch.callSuper()) {
            // The superclass runs first, then the presenter returned by getAttachedPresenter gets
            // its own onDestroy call.
            super.onDestroy();
            getAttachedPresenter().onDestroy();
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void initViews() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "ax_", null);
        if (patch == null || patch.callSuper()) {
            // Both lookups go through the view cache, so they need the root view from
            // onCreateView; if the recycler is missing, these two setups are skipped silently.
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler);
            if (recyclerView != null) {
                recyclerView.setHasFixedSize(true);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recycler);
            if (recyclerView2 != null) {
                recyclerView2.setLayoutManager(linearLayoutManager);
            }
            // The ResourcesProvider is stored before IconUrls is created because IconUrls takes it
            // as an argument; the null check after it cannot fail on the unpatched path.
            this.resourceProvider = new ResourcesProvider(getContext());
            ResourcesProvider resourcesProvider = this.resourceProvider;
            if (resourcesProvider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("resourceProvider");
            }
            this.remoteIconProvider = new IconUrls(resourcesProvider);
            this.glideDelegate = new ImageLoader(getContext());
            // A null context ends the setup with a NullPointerException before the listener or the
            // adapter is created.
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull((Object) context, "context!!");
            // Fires on each item tap with the tapped adapter position.
            SubjectAdapter.OnSubjectClickListener onSubjectClickListener = new SubjectAdapter.OnSubjectClickListener() {
                @Override
                public void onItemClick(int i) {
                    // The lookup uses the listener's own class rather than the fragment class, so
                    // this "a" with an int parameter is keyed apart from the fragment's "a" with
                    // an int parameter.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Integer.TYPE);
                    if (patch == null || patch.callSuper()) {
                        // Each getter throws if its field is unset, so a tap needs onAttach,
                        // initViews and showSubjects to have run first.
                        ChapterListView presenter = SubjectTestFlowFragment.this.getCustomDataPresenter();
                        SubjectAdapter adapter = SubjectTestFlowFragment.this.getSubjectTestAdapter();
                        // The adapter's options and the stored subject are both read at position
                        // i, so a tap at position 2 sends the options for row 2 along with
                        // subjects.get(2).
                        List options = adapter != null ? adapter.getOptions(i) : null;
                        List<Subject2> subjectList = SubjectTestFlowFragment.this.getSubjects();
                        presenter.showChaptersForSubject(options, subjectList != null ? subjectList.get(i) : null);
                        // reset() on the host runs only after the selection has been handed over.
                        SubjectTestFlowFragment.this.getCustomDataPresenter().reset();
                        return;
                    }
                    patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(i)}).toPatchJoinPoint());
                }
            };
            // The three helpers are read back with checks that throw if unset, then passed with
            // the non-null context and the listener into the adapter.
            IconUrls iconUrls = this.remoteIconProvider;
            if (iconUrls == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remoteIconProvider");
            }
            ResourcesProvider resourcesProvider2 = this.resourceProvider;
            if (resourcesProvider2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("resourceProvider");
            }
            ImageLoader imageLoader = this.glideDelegate;
            if (imageLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("glideDelegate");
            }
            this.subjectTestAdapter = new SubjectAdapter(context, onSubjectClickListener, iconUrls, resourcesProvider2, imageLoader);
            // Unlike the earlier lookups, a missing recycler here throws at the check instead of
            // being skipped.
            RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(R.id.recycler);
            Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView3, "recycler");
            SubjectAdapter subjectAdapter = this.subjectTestAdapter;
            if (subjectAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subjectTestAdapter");
            }
            recyclerView3.setAdapter(subjectAdapter);
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void showProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "k", null);
        if (patch == null || patch.callSuper()) {
            // Throws if the wheel cannot be found, for example before the view exists; otherwise
            // it becomes visible and takes space in the layout.
            ProgressWheel progressWheel = (ProgressWheel) _$_findCachedViewById(R.id.progress_wheel);
            Intrinsics.checkExpressionValueIsNotNull((Object) progressWheel, "progress_wheel");
            progressWheel.setVisibility(View.VISIBLE);
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void hideProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "l", null);
        if (patch == null || patch.callSuper()) {
            // Needs the same view as showProgress and fails the same way when that view is absent.
            ProgressWheel progressWheel = (ProgressWheel) _$_findCachedViewById(R.id.progress_wheel);
            Intrinsics.checkExpressionValueIsNotNull((Object) progressWheel, "progress_wheel");
            // The wheel also gives up its layout space.
            progressWheel.setVisibility(View.GONE);
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void showSubjects(List<Subject2> list) {
        // Matched on a single List parameter, which sets this "a" apart from the other "a" entries
        // that take other types.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "a", List.class);
        if (patch == null || patch.callSuper()) {
            // A null list throws at once, before subjects or the adapter are changed.
            if (list == null) {
                Intrinsics.throwNpe();
            }
            // The same list object is stored and passed to the adapter, so later taps index the
            // data the adapter shows.
            this.subjects = list;
            SubjectAdapter subjectAdapter = this.subjectTestAdapter;
            if (subjectAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subjectTestAdapter");
            }
            subjectAdapter.setItems(list);
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // A null callback is ignored; otherwise the stepper steps back at once, with no check in
        // this fragment.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "a", StepperLayout.OnBackClickedCallback.class);
        if (patch == null || patch.callSuper()) {
            if (callback != null) {
                callback.goToPrevStep();
            }
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{callback}).toPatchJoinPoint());
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        // With a non-null callback, completion goes ahead with no check of the step's state.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "a", StepperLayout.OnCompleteClickedCallback.class);
        if (patch == null || patch.callSuper()) {
            if (callback != null) {
                callback.complete();
            }
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{callback}).toPatchJoinPoint());
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // Moves to the next step with no check beyond verifyStep, which the stepper asks
        // separately.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "a", StepperLayout.OnNextClickedCallback.class);
        if (patch == null || patch.callSuper()) {
            if (callback != null) {
                callback.goToNextStep();
            }
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{callback}).toPatchJoinPoint());
    }

    @Override
    public void onSelected() {
        // The unpatched path does nothing when the step is selected; only a patch gives it
        // behaviour.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "Q_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    // Looks views up by id once and keeps them in a cache until the view is destroyed.
    @Override
    public View _$_findCachedViewById(int i) {
        // Keyed on the fragment class with an int parameter, so it does not collide with the tap
        // listener's lookup, which uses the listener's class.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "a", Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            // The map is created on first use, which is why clearViewCache has to handle it still
            // being null.
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            // A cache hit returns at once; an id found earlier as null is stored as null, so the
            // next call looks it up again.
            View view = (View) this.viewCache.get(Integer.valueOf(i));
            if (view != null) {
                return view;
            }
            // Before onCreateView has returned a view, or after it is torn down, this returns null
            // and caches nothing.
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            View findViewById = rootView.findViewById(i);
            // Only ids looked up while a root view exists are stored, so the cache holds views
            // from the current layout alone.
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return (View) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(i)}).toPatchJoinPoint());
    }

    @Override
    public VerificationError verifyStep() {
        // Keyed on "a" with no parameter types, so it is matched apart from the "a" entries that
        // take arguments.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (VerificationError) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // A null result tells the stepper that the step is valid, so unpatched this step never
        // blocks moving on.
        return null;
    }

    @Override
    public void onError(VerificationError error) {
        // This entry is told apart from the other "a" lookups by its VerificationError parameter.
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "a", VerificationError.class);
        if (patch == null || patch.callSuper()) {
            // Apart from the Intrinsics.checkParameterIsNotNull call on the error argument, the unpatched path does nothing with
            // it.
            Intrinsics.checkParameterIsNotNull(error, "error");
            return;
        }
        patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectTestFlowFragment.class, "onDestroyView", null);
        // Here the check is written in its positive form: a patch that skips the local body
        // replaces both the superclass call and the cache clear.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The superclass tears down the view first, then the id cache is emptied so that views
        // from the old layout are not returned later.
        super.onDestroyView();
        clearViewCache();
    }

    @EvdezoInclude
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SubjectTestFlowFragment create() {
            // Looked up on the Companion class, so this "a" is separate from every "a" keyed on
            // the fragment class.
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", null);
            if (patch == null || patch.callSuper()) {
                // Each unpatched call returns a new fragment with no arguments set; the host and
                // the data arrive later through onAttach and showSubjects.
                return new SubjectTestFlowFragment();
            }
            return (SubjectTestFlowFragment) patch.apply(new PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

}
