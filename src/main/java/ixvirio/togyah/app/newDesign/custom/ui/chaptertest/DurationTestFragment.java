/*
 * Runs the duration step of the test-creation stepper: it lists fixed test durations, takes the
 * subject and chapters from its host activity, and on complete asks CreateTestPresenter to create
 * a test, while openTest launches TestToolActivity. onAttach must bind the host as
 * ChapterListView, and onDetach2 must build durationTestAdapter, before onSelected or
 * onCompleteClicked run, or those throw. View lookups go through a per-fragment cache that
 * onDestroyView empties. Each method first asks EvdezoCrashReporter.getPatch for a patch, and when
 * one comes back with callSuper() false it runs patch.apply with this and the arguments and skips
 * its own body.
 */
package ixvirio.togyah.app.newDesign.custom.ui.chaptertest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.stepstone.stepper.StepperLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.newDesign.custom.api.model.Chapter;
import ixvirio.togyah.app.newDesign.custom.api.model.Duration;
import ixvirio.togyah.app.newDesign.custom.api.model.Subject2;
import ixvirio.togyah.app.newDesign.custom.api.service.CustomApiService;
import ixvirio.togyah.app.newDesign.custom.ui.chapter.DurationFlowAdapter;
import ixvirio.togyah.app.newDesign.custom.ui.presenter.CreateTestPresenter;
import ixvirio.togyah.app.newDesign.custom.ui.presenter.ChapterListView;
import ixvirio.togyah.app.newDesign.custom.ui.view.CreateTestView;
import ixvirio.togyah.app.testSeries.test.TestToolActivity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.data.network.ServiceHelper;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public final class DurationTestFragment extends BaseFragment<CreateTestPresenter> implements com.stepstone.stepper.BlockingStep, CreateTestView {
    /**
     * Static holder for create(); it is built with a null marker, which the marker constructor
     * ignores.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Maps a view id to the View found under getView(). findViewById builds it lazily and
     * clearViewCache empties it, so it must not outlive the view tree its entries came from.
     */
    private HashMap viewCache;
    /**
     * Subject read from the host in onSelected; it stays null until then, and both
     * onCompleteClicked and openTest read it.
     */
    private Subject2 testSeries;
    /**
     * Holds the host's chapter list from onSelected; onCompleteClicked throws a
     * NullPointerException if it is still null.
     */
    private List<Chapter> durations;
    /**
     * These three helpers are created in onDetach2 and are only handed on to the adapter there.
     */
    private ResourcesProvider dialogHelper;
    private IconUrls dialogWrapper;
    private ImageLoader connectivityHelper;
    /**
     * The host activity, cast in onAttach; each method that reads it throws
     * UninitializedPropertyAccessException while it is null.
     */
    public ChapterListView customDataPresenter;
    /**
     * Built in onDetach2; any read before that throws UninitializedPropertyAccessException.
     */
    public DurationFlowAdapter durationTestAdapter;

    /**
     * Builds a new presenter on each call: first a Retrofit from the context and its preference
     * helper, then a CustomApiService from that Retrofit, then the presenter wrapped around the
     * service. Each Intrinsics check throws if the library hands back null.
     */
    public CreateTestPresenter createPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(DurationTestFragment.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (CreateTestPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
        Retrofit retrofit = ServiceHelper.getRetrofit(getContext(), PreferenceDataHelper.getInstance(getContext()));
        Intrinsics.checkExpressionValueIsNotNull(retrofit, "ServiceHelper.getRetrofi…per.getInstance(context))");
        Object service = ServiceHelper.createService(CustomApiService.class, retrofit);
        Intrinsics.checkExpressionValueIsNotNull(service, "ServiceHelper.createServ…ce::class.java, retrofit)");
        CustomApiService apiService = (CustomApiService) service;
        return new CreateTestPresenter(apiService);
    }

    @Override
    public void onAttach(Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(DurationTestFragment.class, "onAttach", new Class[]{Context.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{context})
                    .toPatchJoinPoint());
            return;
        }
        super.onAttach(context);
        // Binding happens only after super.onAttach, and a host that does not implement
        // ChapterListView stops the attach with IllegalStateException.
        if (context instanceof ChapterListView) {
            this.customDataPresenter = (ChapterListView) context;
        } else {
            throw new IllegalStateException("Activity must implement CustomDataPresenter interface!");
        }
    }

    @Override
    public CreateTestPresenter getPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(DurationTestFragment.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (CreateTestPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(
                            new Object[0])
                    .toPatchJoinPoint());

        } else {
            // Delegates to createPresenter, so each call returns a new instance rather than a
            // stored one.
            return this.createPresenter();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(DurationTestFragment.class, "onCreateView", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class});
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(
                            new Object[]{
                                    inflater, group, bundle})
                    .toPatchJoinPoint());

        } else {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            // With attachToRoot false, group only supplies layout params; the fragment machinery
            // adds the returned view itself.
            return inflater.inflate(R.layout.fragment_duration_test_flow, group, false);
        }
    }

    @Override
    public void onDetach2() {
        // The body below needs the fragment's view: without one, every findViewById call returns
        // null and the checks that follow throw.
        Patch patch = EvdezoCrashReporter.getPatch(DurationTestFragment.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        ((RecyclerView) this.findViewById(R.id.recycler)).setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        RecyclerView recycler = (RecyclerView) this.findViewById(R.id.recycler);
        Intrinsics.checkExpressionValueIsNotNull(recycler, "recycler");
        recycler.setLayoutManager(layoutManager);
        // ResourcesProvider has to be built first because IconUrls takes it; all three helpers
        // then go to the adapter together.
        ResourcesProvider resourcesProvider = new ResourcesProvider(this.getContext());
        this.dialogHelper = resourcesProvider;
        IconUrls iconUrls = new IconUrls(this.dialogHelper);
        this.dialogWrapper = iconUrls;
        ImageLoader imageLoader = new ImageLoader(this.getContext());
        this.connectivityHelper = imageLoader;
        // The adapter gets a new DurationTestListener for item clicks; its rows are only filled in
        // later, by onSelected.
        this.durationTestAdapter = new DurationFlowAdapter(this.getContext(), (DurationFlowAdapter.OnItemClickListener) (new DurationTestListener()), this.dialogWrapper, this.dialogHelper, this.connectivityHelper);
        RecyclerView adapterRecycler = (RecyclerView) this.findViewById(R.id.recycler);
        Intrinsics.checkExpressionValueIsNotNull(adapterRecycler, "recycler");
        DurationFlowAdapter adapter = this.durationTestAdapter;
        if (adapter != null) {
            adapterRecycler.setAdapter(adapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("durationTestAdapter");
        }
    }

    @Override
    public void showProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(DurationTestFragment.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // If there is no view or no progress_wheel, findViewById returns null and the check throws
        // instead of skipping quietly.
        ProgressWheel wheel = (ProgressWheel) this.findViewById(R.id.progress_wheel);
        Intrinsics.checkExpressionValueIsNotNull(wheel, "progress_wheel");
        wheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(DurationTestFragment.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        ProgressWheel wheel = (ProgressWheel) this.findViewById(R.id.progress_wheel);
        Intrinsics.checkExpressionValueIsNotNull(wheel, "progress_wheel");
        // GONE rather than INVISIBLE also frees the space the wheel takes in the layout.
        wheel.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        Patch patch = EvdezoCrashReporter.getPatch(DurationTestFragment.class, "onDestroy", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        super.onDestroy();
        // super.onDestroy runs first, and only then is the attached presenter's onDestroy called.
        this.getAttachedPresenter().onDestroy();
    }

    @Override
    public void onSelected() {
        Patch patch = EvdezoCrashReporter.getPatch(DurationTestFragment.class, "Q_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // Each run builds a new list of the three fixed rows and passes it to the adapter along
        // with the host's current subject and chapters.
        ChapterListView dataPresenter = this.customDataPresenter;
        if (dataPresenter != null) {
            // Subject and chapters are read from the host each time this runs. onCompleteClicked and openTest
            // depend on testSeries being set here first.
            this.testSeries = dataPresenter.getSubject();
            ChapterListView chaptersPresenter = this.customDataPresenter;
            if (chaptersPresenter != null) {
                this.durations = chaptersPresenter.getChapters();
                ArrayList durationItems = new ArrayList();
                // Rows are fixed by position. Id 0 is a header with value 0, and ids 1 and 2 carry
                // 30 and 60 minutes. onCompleteClicked rejects a selected id of 0.
                durationItems.add(new Duration(0, this.getString(R.string.duration_header), R.drawable.grey_circle, "#93C57C", false, 0));
                durationItems.add(new Duration(1, this.getString(R.string.duration_30_min), R.drawable.ic_30_min, "#93C57C", false, 30));
                durationItems.add(new Duration(2, this.getString(R.string.duration_60_min), R.drawable.ic_60_min, "#4DBAEC", false, 60));
                DurationFlowAdapter adapter = this.durationTestAdapter;
                if (adapter != null) {
                    adapter.setData((List) durationItems, this.testSeries, this.durations);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("durationTestAdapter");
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("customDataPresenter");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("customDataPresenter");
        }
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Seven methods in this class use the key a; only the parameter types, here an
        // OnBackClickedCallback, tell their patches apart.
        Patch patch = EvdezoCrashReporter.getPatch(DurationTestFragment.class, "a", new Class[]{StepperLayout.OnBackClickedCallback.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(
                            new Object[]{callback})
                    .toPatchJoinPoint());
        } else if (callback != null)
            callback.goToPrevStep();
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        Patch patch = EvdezoCrashReporter.getPatch(DurationTestFragment.class, "a", new Class[]{StepperLayout.OnCompleteClickedCallback.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(
                            new Object[]{callback})
                    .toPatchJoinPoint());
        } else {
            ChapterListView dataPresenter = this.customDataPresenter;
            if (dataPresenter != null) {
                DurationFlowAdapter adapter = this.durationTestAdapter;
                if (adapter != null) {
                    // The host's showCount gets the selected id before any check, so it is called
                    // even when id 0 is selected and the toast is then shown.
                    dataPresenter.showCount(adapter.getSelectedId());
                    DurationFlowAdapter selectionAdapter = this.durationTestAdapter;
                    if (selectionAdapter != null) {
                        Integer selectedId = selectionAdapter.getSelectedId();
                        // Only a selected id of exactly 0 shows the toast; a null id passes this
                        // check and then throws at the later throwNpe.
                        if (selectedId != null && selectedId == 0) {
                            Toast.makeText(this.getContext(), (CharSequence) "You have not set test duration.", Toast.LENGTH_SHORT).show();
                        } else {
                            CreateTestPresenter createTestPresenter = this.getAttachedPresenter();
                            List<Chapter> chapters = this.durations;
                            // If onSelected never ran, chapters is null and this throws.
                            if (chapters == null) {
                                Intrinsics.throwNpe();
                            }

                            DurationFlowAdapter durationAdapter = this.durationTestAdapter;
                            if (durationAdapter != null) {
                                Integer durationId = durationAdapter.getSelectedId();
                                if (durationId == null) {
                                    Intrinsics.throwNpe();
                                }

                                // duration is the raw selected id, passed on unchanged; it is not
                                // looked up in the minute values of the Duration rows.
                                int duration = durationId.intValue();
                                Subject2 subject = this.testSeries;
                                Long subjectId;
                                if (subject != null) {
                                    subjectId = subject.getSubjectId();
                                } else {
                                    subjectId = null;
                                }

                                long subjectIdValue;
                                // A missing subject and a missing subject id both end here in a
                                // NullPointerException; slug is checked the same way below.
                                if (subjectId == null) {
                                    Intrinsics.throwNpe();
                                }

                                subjectIdValue = subjectId.longValue();
                                Subject2 slugSubject = this.testSeries;
                                String slug;
                                if (slugSubject != null) {
                                    slug = slugSubject.getSlug();
                                } else {
                                    slug = null;
                                }

                                if (slug == null) {
                                    Intrinsics.throwNpe();
                                }

                                // The presenter is handed the chapters, duration, subject id and
                                // slug; nothing else happens here, and opening a test is left to
                                // openTest.
                                createTestPresenter.createTest(chapters, duration, subjectIdValue, slug);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("durationTestAdapter");
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("durationTestAdapter");
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("durationTestAdapter");
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("customDataPresenter");
            }
        }
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        Patch patch = EvdezoCrashReporter.getPatch(DurationTestFragment.class, "a", new Class[]{StepperLayout.OnNextClickedCallback.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(
                            new Object[]{callback})
                    .toPatchJoinPoint());
        } else {
            ChapterListView dataPresenter = this.customDataPresenter;
            if (dataPresenter != null) {
                // Only the host's showProgress is called; the callback is not used, so the stepper
                // is not moved on from here.
                dataPresenter.showProgress();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("customDataPresenter");
            }
        }
    }

    @Override
    public void openTest(long testId, long answerSheetId) {
        Patch patch = EvdezoCrashReporter.getPatch(DurationTestFragment.class, "a", new Class[]{Long.TYPE, Long.TYPE});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(
                            new Object[]{
                                    Long.valueOf(testId), Long.valueOf(answerSheetId)})
                    .toPatchJoinPoint());
        } else {
            // Records the tap, then starts TestToolActivity with the test and subject data as
            // extras.
            AnalyticsHelper.trackTap("custom_create_test", "take_test");
            Intent intent = new Intent(this.getContext(), TestToolActivity.class);
            // test_id goes in as a String, so 42 becomes "42".
            intent.putExtra("test_id", String.valueOf(testId));
            Subject2 subject = this.testSeries;
            // With no subject, both the slug and the test_name extras are null.
            intent.putExtra("testSeriesSlug", subject != null ? subject.getSlug() : null);
            subject = this.testSeries;
            intent.putExtra("test_name", subject != null ? subject.getSubjectName() : null);
            intent.putExtra("is_challenge", false);
            intent.putExtra("test_series_type", 3);
            // The cast keeps the low 32 bits: 5 stays 5, but 4294967301 also becomes 5.
            intent.putExtra("answersheetId", (int) answerSheetId);
            this.startActivity(intent);
            // Finishing the host after startActivity takes the stepper off the back stack; a null
            // activity skips the finish.
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }

        }
    }

    // Looks up views by id once and caches them
    public View findViewById(int id) {
        Patch patch = EvdezoCrashReporter.getPatch(DurationTestFragment.class, "a", new Class[]{Integer.TYPE});
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(
                            new Object[]{Integer.valueOf(id)})
                    .toPatchJoinPoint());
        } else {
            View rootView;
            // The map is created on the first lookup.
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            View view = (View) this.viewCache.get(id);
            // A miss, or an id cached as null, falls back to searching the current root view.
            if (view == null) {
                rootView = this.getView();
                if (rootView == null) {
                    // With no view, this returns null and caches nothing.
                    return null;
                }

                view = rootView.findViewById(id);
                // The result is stored even when it is null, and a null entry is searched for
                // again on every call.
                this.viewCache.put(id, view);
            }

            rootView = view;
            return rootView;
        }
    }

    @Override
    public com.stepstone.stepper.VerificationError verifyStep() {
        Patch patch = EvdezoCrashReporter.getPatch(DurationTestFragment.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (com.stepstone.stepper.VerificationError) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(
                            new Object[0])
                    .toPatchJoinPoint());

        } else {
            // Null means no VerificationError, so the stepper treats this step as valid without
            // any check.
            return null;
        }
    }

    @Override
    public void onError(com.stepstone.stepper.VerificationError error) {
        Patch patch = EvdezoCrashReporter.getPatch(DurationTestFragment.class, "a", new Class[]{com.stepstone.stepper.VerificationError.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(
                            new Object[]{error})
                    .toPatchJoinPoint());
        } else {
            // The argument is passed to Intrinsics.checkParameterIsNotNull, and nothing else is done with it.
            Intrinsics.checkParameterIsNotNull(error, "error");
        }
    }

    @Override
    protected String getScreenName() {
        Patch patch = EvdezoCrashReporter.getPatch(DurationTestFragment.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Fixed screen name returned for the getScreenName method that BaseFragment declares.
            return "duration_test_flow";
        }
    }

    @Override
    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(DurationTestFragment.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // Cached views belong to the destroyed view tree; without clearing them, findViewById
        // would hand them back after the view is recreated.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(DurationTestFragment.class, "onDestroyView", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        super.onDestroyView();
        // Runs after super.onDestroyView, so the cache is emptied on every view teardown.
        this.clearViewCache();
    }

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only lets the static field be built
         * from outside the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DurationTestFragment create() {
            Patch patch = EvdezoCrashReporter.getPatch(DurationTestFragment.Companion.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                return (DurationTestFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            } else {
                // Each call returns a new fragment with no arguments bundle;
                // DurationStepperAdapter calls this for position 2.
                return new DurationTestFragment();
            }
        }
    }
}
