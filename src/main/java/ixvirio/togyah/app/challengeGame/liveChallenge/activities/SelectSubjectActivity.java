/*
 * Lets the user pick one subject from a list filled in by SelectSubjectPresenter, then starts a
 * live challenge for it and opens the opponent search screen. onCreate sets the layout and calls
 * setupViews2, which hides the empty, error and play views, shows the loader and builds a
 * SubjectAdapter over the activity's own subjects list. The presenter reports back through
 * showSubjects, showEmpty, showError, showMessage and showSubject. Selection lives in two places
 * kept in step: the adapter's selected position and the selectedSubject field, both changed only
 * by selectSubject and clearSelection. The Play tap reads selectedSubject and passes its id to the
 * presenter.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.games.ui.FindGameOpponentActivity;
import ixvirio.togyah.app.challengeGame.liveChallenge.LiveChallengesApiService;
import ixvirio.togyah.app.challengeGame.liveChallenge.SubjectAdapter;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.ChallengeDetails;
import ixvirio.togyah.app.challengeGame.liveChallenge.presenter.SelectSubjectPresenter;
import ixvirio.togyah.app.challengeGame.liveChallenge.view.SelectSubjectView;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.widgets.ErrorCaseView;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.animation.ExtensionsKt;

// Every method first hands over to a Evdezo hot patch when one is registered for it.
@EvdezoInclude
public final class SelectSubjectActivity extends AuthenticatedActivity<SelectSubjectPresenter> implements SelectSubjectView {

    /**
     * Assigned in setupViews2; every later read goes through a Kotlin Intrinsics guard that throws
     * UninitializedPropertyAccessException if it is still null, so showSubjects, selectSubject and
     * clearSelection require onCreate to have finished first.
     */
    public SubjectAdapter subjectAdapter;

    /**
     * Map from view id to view, created on first use by findCachedView and kept for the activity's
     * lifetime.
     */
    private HashMap viewCache20;
    private final String tag;
    /**
     * This same list instance is handed to SubjectAdapter, so anything appended here appears in
     * the list once the adapter is notified; the field is final and is only ever appended to.
     */
    private final ArrayList<Subject2> subjects;
    /**
     * The subject behind the highlighted row, or null when nothing is chosen; read by the Play
     * handler to pick the challenge id.
     */
    private Subject2 selectedSubject;

    public SelectSubjectActivity() {
        super();
        this.tag = "SelectSubjectActivity";
        this.subjects = new ArrayList();
    }

    public static final Subject2 getSelectedSubject(SelectSubjectActivity activity) {
        // The patch lookup passes a method key plus the parameter classes; if a patch exists but
        // asks for callSuper, the original body below still runs.
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "a", SelectSubjectActivity.class);
        if (patch != null && !patch.callSuper()) {
            return (Subject2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(SelectSubjectActivity.class)
                    .setArguments(new Object[]{activity}).toPatchJoinPoint());
        }
        // Static accessor that lets the anonymous Play consumer read this private field; returns
        // null when no subject is selected.
        return activity.selectedSubject;
    }

    /**
     * Static bridge so the adapter's position listener can reach the private selectSubject method.
     */
    public static final void handleSubjectClick(SelectSubjectActivity activity, int subjectPos) {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "a", SelectSubjectActivity.class,
                int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(SelectSubjectActivity.class)
                    .setArguments(new Object[]{activity, new Integer(subjectPos)}).toPatchJoinPoint());
            return;
        }
        // Forwards directly to selectSubject, which does the toggle and view updates.
        activity.selectSubject(subjectPos);
    }

    @Override
    public SelectSubjectPresenter getPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (SelectSubjectPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Builds a new presenter on every call through createPresenter instead of returning a
        // stored instance.
        return createPresenter();
    }

    public final ArrayList<Subject2> getSubjects() {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the live backing list, not a copy, so changes by a caller also change what the
        // adapter shows.
        return this.subjects;
    }

    public SelectSubjectPresenter createPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (SelectSubjectPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Builds the live-challenge API service from the shared network client, which is set up
        // from this context and the stored preferences.
        Context context = (Context) this;
        LiveChallengesApiService challengesApiService = ApiClient.createService(LiveChallengesApiService.class,
                ApiClient.getClient(context, PreferenceDataHelper.getInstance(context)));
        // Kotlin null check: throws if createService returned null, so a presenter is never built
        // without a service.
        Intrinsics.checkExpressionValueIsNotNull(challengesApiService, "challengesApiService");
        return new SelectSubjectPresenter(challengesApiService);
    }

    /**
     * Shows the loader and hides the error view at the same time, so a retry never leaves both
     * visible.
     */
    @Override
    public void showLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        LinearLayout loader = (LinearLayout) this.findCachedView(R.id.loader);
        Intrinsics.checkExpressionValueIsNotNull(loader, "loader");
        loader.setVisibility(View.VISIBLE);
        ErrorCaseView errorCase = (ErrorCaseView) this.findCachedView(R.id.error_case);
        Intrinsics.checkExpressionValueIsNotNull(errorCase, "error_case");
        errorCase.setVisibility(View.GONE);
    }

    /**
     * Only hides the loader; the error, empty and list views are left as they were.
     */
    @Override
    public void hideLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        LinearLayout loader = (LinearLayout) this.findCachedView(R.id.loader);
        Intrinsics.checkExpressionValueIsNotNull(loader, "loader");
        loader.setVisibility(View.GONE);
    }

    /**
     * Fills the error view with the given message and a retry label, shows it, and installs a
     * retry listener; each call replaces the previous listener.
     */
    @Override
    public void showError(String message) {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message})
                    .toPatchJoinPoint());
            return;
        }
        // Kotlin parameter check: a null message throws here before any view is touched.
        Intrinsics.checkParameterIsNotNull(message, "message");
        ((ErrorCaseView) this.findCachedView(R.id.error_case)).setErrorMessage(message);
        ((ErrorCaseView) this.findCachedView(R.id.error_case)).setRetryButtonTitle(this.getResources().getString(R.string.retry_text));
        ErrorCaseView errorCase = (ErrorCaseView) this.findCachedView(R.id.error_case);
        Intrinsics.checkExpressionValueIsNotNull(errorCase, "error_case");
        errorCase.setVisibility(View.VISIBLE);
        ((ErrorCaseView) this.findCachedView(R.id.error_case)).setOnRetryListener(new ErrorCaseView.OnRetryListener() {
            @Override
            public final void onRetry() {
                // Inside the listener the patch lookup uses the listener's own class and targets
                // the listener object, not the activity.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                            .toPatchJoinPoint());
                    return;
                }
                // Asks the presenter to load subjects again, then hides the error view; showing
                // the loader is left to whatever the presenter calls next.
                SelectSubjectActivity.this.getPresenter2().retrySubjects();
                ErrorCaseView errorCase = (ErrorCaseView) SelectSubjectActivity.this.findCachedView(R.id.error_case);
                Intrinsics.checkExpressionValueIsNotNull(errorCase, "error_case");
                errorCase.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showMessage(String message) {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message})
                    .toPatchJoinPoint());
            return;
        }
        // The incoming message is only null-checked; the user instead sees the fixed "please try
        // again later" string as a toast.
        Intrinsics.checkParameterIsNotNull(message, "message");
        String retryLater = this.getString(R.string.please_try_again_later);
        Intrinsics.checkExpressionValueIsNotNull((Object) retryLater, "getString(R.string.please_try_again_later)");
        ExtensionsKt.showToast(this, retryLater, 0, 2, null);
        String playNow = this.getString(R.string.lc_play_now);
        Intrinsics.checkExpressionValueIsNotNull((Object) playNow, "getString(R.string.lc_play_now)");
        // Resets the Play button label to its default text, undoing any other text set through
        // showWarning.
        this.showWarning(playNow);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "onCreate", Bundle.class);
        // When a patch is registered and asks for callSuper, only super.onCreate runs and the
        // method returns, so the layout, the view event and setupViews2 are all skipped.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                        .toPatchJoinPoint());
                return;
            }
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // The content view must be set before setupViews2, because every view it touches is looked
        // up with findViewById on this layout.
        this.setContentView(R.layout.activity_select_subject);
        // Records a screen-view analytics event for the select-subject page.
        ExtensionsKt.viewEvent(this, "select-subject", "live-1-1");
        this.setupViews2();
    }

    /**
     * Puts the screen in its loading state and wires all listeners; runs once from onCreate.
     */
    private final void setupViews2() {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The activity is passed inside a WeakReference so the helper holds no strong reference to
        // it.
        Utils.setStatusBarColor(new WeakReference<Activity>(this), R.color.live_challenge_status_bar);
        TextViewPlus noSubject = (TextViewPlus) this.findCachedView(R.id.no_subject);
        Intrinsics.checkExpressionValueIsNotNull(noSubject, "no_subject");
        // The empty text, error view and Play bar all start hidden; only the loader is visible
        // until the presenter reports.
        noSubject.setVisibility(View.GONE);
        ErrorCaseView errorCase = (ErrorCaseView) this.findCachedView(R.id.error_case);
        Intrinsics.checkExpressionValueIsNotNull(errorCase, "error_case");
        errorCase.setVisibility(View.GONE);
        LinearLayout playNowContainer = (LinearLayout) this.findCachedView(R.id.play_now_container);
        Intrinsics.checkExpressionValueIsNotNull(playNowContainer, "play_now_container");
        playNowContainer.setVisibility(View.GONE);
        // None of showSubjects, showEmpty or showError hide the loader themselves; it stays up
        // until hideLoading is called.
        this.showLoading();
        ((AppCompatImageView) this.findCachedView(R.id.back_arrow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }
                // Back arrow and cross both log a tap and close the screen; they differ only in
                // the analytics label.
                ExtensionsKt.tapEvent(SelectSubjectActivity.this, "select-subject", "back");
                SelectSubjectActivity.this.finish();
            }
        });
        ((AppCompatImageView) this.findCachedView(R.id.cross)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }
                ExtensionsKt.tapEvent(SelectSubjectActivity.this, "select-subject", "cross");
                SelectSubjectActivity.this.finish();
            }
        });
        Context context = (Context) this;
        // The adapter receives the shared subjects list plus a callback that reports a tapped row
        // by its position.
        this.subjectAdapter = new SubjectAdapter(this.subjects, new OnPageChangedListener() {
            @Override
            public final void onPageChanged(int position) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "d_", int.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
                    return;
                }
                // Drops -1 and out-of-range positions: with 3 subjects, positions 0 to 2 reach
                // selectSubject while -1 or 3 are ignored, so subjects.get never goes out of
                // bounds.
                if (position != -1 && position < SelectSubjectActivity.this.getSubjects().size()) {
                    SelectSubjectActivity.handleSubjectClick(SelectSubjectActivity.this, position);
                }

            }
        }, new IconUrls(new ResourcesProvider(context)), new ImageLoader(context));
        RecyclerView recycler = (RecyclerView) this.findCachedView(R.id.recycler);
        Intrinsics.checkExpressionValueIsNotNull(recycler, "recycler");
        // Lays the subject rows out as a vertical list.
        recycler.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(context)));
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recycler);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler");
        SubjectAdapter adapter = this.subjectAdapter;
        if (adapter == null) {
            // Kotlin lateinit-style guard; it cannot fire here because the adapter was assigned
            // just above.
            Intrinsics.throwUninitializedPropertyAccessException("subjectAdapter");
        }

        recyclerView.setAdapter((RecyclerView.Adapter) adapter);
        // Play handler: logs the tap, then asks the presenter to start a challenge for the
        // selected subject's id, or for id 0 when nothing is selected.
        Consumer<Object> playClickConsumer = new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
                            .toPatchJoinPoint());
                    return;
                }
                ExtensionsKt.tapEvent(SelectSubjectActivity.this, "select-subject", "play-now");
                SelectSubjectPresenter presenter = SelectSubjectActivity.this.getPresenter2();
                Subject2 selected = SelectSubjectActivity.getSelectedSubject(SelectSubjectActivity.this);
                presenter.startChallenge(selected != null ? selected.getId() : 0);
            }
        };
        // throttleFirst lets only the first click in each 1000 ms window through: taps at 0 ms,
        // 400 ms and 1200 ms start the challenge at 0 and 1200 only, which stops a double tap from
        // starting two challenges.
        com.jakewharton.rxbinding2.view.RxView.clicks((LinearLayout) this.findCachedView(R.id.play)).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(playClickConsumer);
    }

    /**
     * Appends the loaded subjects to the shared list and redraws; earlier entries are kept, so a
     * second call with the same 3 subjects leaves 6 rows.
     */
    @Override
    public void showSubjects(List<? extends Subject2> subjects) {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subjects})
                    .toPatchJoinPoint());
            return;
        }
        // Kotlin parameter check: a null list throws before the error view is hidden.
        Intrinsics.checkParameterIsNotNull(subjects, "subjects");
        ErrorCaseView errorCase = (ErrorCaseView) this.findCachedView(R.id.error_case);
        Intrinsics.checkExpressionValueIsNotNull(errorCase, "error_case");
        errorCase.setVisibility(View.GONE);
        this.subjects.addAll(subjects);
        SubjectAdapter adapter = this.subjectAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectAdapter");
        }

        // A full-data refresh is needed because the adapter reads the list this activity just
        // changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "onResume", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Runs on every return to the foreground, for example after the opponent screen closes,
        // and resets the Play label to its default text.
        super.onResume();
        String playNow = this.getString(R.string.lc_play_now);
        Intrinsics.checkExpressionValueIsNotNull((Object) playNow, "getString(R.string.lc_play_now)");
        this.showWarning(playNow);
    }

    /**
     * Toggles the selection at subjectPos: with the adapter's selected position at 1, tapping row
     * 1 clears the selection and hides the Play bar, while tapping row 2 moves the highlight to 2,
     * shows the Play bar and stores subject 2.
     */
    private final void selectSubject(int subjectPos) {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(subjectPos)})
                    .toPatchJoinPoint());
            return;
        }
        ExtensionsKt.tapEvent(this, "select-subject", "choose-subject");
        // Callers have already checked the range; a bad index throws IndexOutOfBoundsException
        // from ArrayList.get.
        Object clicked = this.subjects.get(subjectPos);
        Intrinsics.checkExpressionValueIsNotNull(clicked, "subjectList[position]");
        ((Subject2) clicked).setSelected(true);
        SubjectAdapter adapter = this.subjectAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectAdapter");
        }

        // Compares with the adapter's stored position, which is -1 after clearSelection, so the
        // first tap after clearing always takes the select branch.
        if (subjectPos == adapter.getSelectedPosition()) {
            this.clearSelection();
        } else {
            SubjectAdapter selectingAdapter = this.subjectAdapter;
            if (selectingAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subjectAdapter");
            }

            selectingAdapter.setSelectedPosition(subjectPos);
            LinearLayout playNowContainer = (LinearLayout) this.findCachedView(R.id.play_now_container);
            Intrinsics.checkExpressionValueIsNotNull(playNowContainer, "play_now_container");
            playNowContainer.setVisibility(View.VISIBLE);
            // Kept in step with the adapter position so the Play handler starts the subject that
            // is shown as highlighted.
            selectedSubject = this.subjects.get(subjectPos);
            SubjectAdapter refreshingAdapter = this.subjectAdapter;
            if (refreshingAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subjectAdapter");
            }

            // Redraws every row so the old highlight is removed as well as the new one drawn.
            refreshingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the adapter position to -1, hides the Play bar, drops the stored subject and redraws;
     * the next selectSubject call therefore always selects.
     */
    public final void clearSelection() {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        SubjectAdapter adapter = this.subjectAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectAdapter");
        }

        adapter.setSelectedPosition(-1);
        LinearLayout playNowContainer = (LinearLayout) this.findCachedView(R.id.play_now_container);
        Intrinsics.checkExpressionValueIsNotNull(playNowContainer, "play_now_container");
        playNowContainer.setVisibility(View.GONE);
        this.selectedSubject = (Subject2) null;
        adapter = this.subjectAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subjectAdapter");
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Hides the error view and shows the no-subject text; the subject list and the loader are left
     * untouched.
     */
    @Override
    public void showEmpty() {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        ErrorCaseView errorCase = (ErrorCaseView) this.findCachedView(R.id.error_case);
        Intrinsics.checkExpressionValueIsNotNull(errorCase, "error_case");
        errorCase.setVisibility(View.GONE);
        ((TextViewPlus) this.findCachedView(R.id.no_subject)).setVisibility(View.VISIBLE);
    }

    /**
     * Changes only the Play button text; showMessage and onResume both use it to put back the
     * default label.
     */
    @Override
    public void showWarning(String text) {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "c", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{text})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(text, "text");
        TextViewPlus playNow = (TextViewPlus) this.findCachedView(R.id.play_now);
        Intrinsics.checkExpressionValueIsNotNull(playNow, "play_now");
        playNow.setText((CharSequence) text);
    }

    /**
     * Called once the presenter has the challenge details: clears the selection so the screen is
     * reset on return, then builds a GameCard and opens the opponent search.
     */
    @Override
    public void showSubject(ChallengeDetails challengeDetails) {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "a", ChallengeDetails.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{challengeDetails})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(challengeDetails, "challengeDetails");
        this.clearSelection();
        String subjectName = challengeDetails.getChallenge().getSubject().getName();
        // This is the live-challenge model type with the same simple name as the imported Subject2
        // filter type, hence the full package name.
        ixvirio.togyah.app.challengeGame.liveChallenge.model.Subject2 subject = challengeDetails.getChallenge().getSubject();
        int activeOnlineCount = challengeDetails.getActiveOnlineCount();
        // The card takes the subject's name, the subject object and the count of active players
        // from the challenge details.
        GameCard card = new GameCard(subjectName, "", "live_challenge", null, activeOnlineCount, null, subject, null, 168, null);
        // Starts the opponent search in user-vs-bot mode, handing over the activity inside a
        // WeakReference.
        FindGameOpponentActivity.Companion.launch(new WeakReference<Activity>(this), card, "user-vs-bot");
    }

    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "onBackPressed", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The super call comes first, then a back-arrow tap is logged under this screen's page
        // name with no extra parameters.
        super.onBackPressed();
        HashMap<String, Object> hashmap = new HashMap<>();
        ExtensionsKt.tapEventWithParams(this, this.getPageName(), "back-arrow", hashmap);
    }

    @Override
    public void onDetach2() {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * Caches lookups by id so repeated calls with the same id skip findViewById.
     */
    @Override
    public View findCachedView(int viewId) {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "b", int.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(viewId)}).toPatchJoinPoint());
        }
        // The map is created on first use, so nothing is allocated until a view is first looked
        // up.
        if (this.viewCache20 == null) {
            this.viewCache20 = new HashMap();
        }

        View view = (View) this.viewCache20.get(viewId);
        // A missing view stores null, but the next get returns null again, so the lookup is simply
        // repeated on the next call.
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache20.put(viewId, view);
        }

        return view;
    }

    /**
     * Fixed page name used when the back-button tap is logged.
     */
    @Override
    protected String getPageName() {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSubjectActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return "SelectSubjectActivity";
    }
}
