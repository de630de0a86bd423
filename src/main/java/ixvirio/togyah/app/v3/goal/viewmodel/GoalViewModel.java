/*
 * Holds the state for a goal screen: a selected course, the goal items loaded for it and a
 * LiveData of LoadState. A caller sets the course with setSelectedCourse and then calls
 * loadChapters. That call reads the subject and chapter slugs from the course, fetches details
 * through the injected FetchStatsUseCase on the io scheduler and handles the reply on the main
 * thread. A reply with goals stores only the ALL-type items in chapters and posts SUCCESS, while
 * missing slugs, an empty goal list or an error post FAILED. Each method first asks getPatch for a
 * replacement and runs it instead when one exists and callSuper() is false.
 */
package ixvirio.togyah.app.v3.goal.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.log.Timber;

import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.domain.chapterdata.Chapter;
import ixvirio.togyah.app.v3.domain.chapterdata.ChapterDetailsResModel;
import ixvirio.togyah.app.v3.domain.chapterdata.GoalItem;
import ixvirio.togyah.app.v3.domain.usecase.FetchStatsUseCase;
import ixvirio.togyah.app.v3.domain.goal.model.GoalInfo;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo;
import drarorex.library.navigation.Schedulers;
import drarorex.library.utils.LoadState;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@EvdezoInclude
public final class GoalViewModel extends SchedulerViewModel {

    /**
     * Public so ChapterDetailsViewModelInjector can assign it after construction; loadChapters
     * throws if it is still null once both slugs are present.
     */
    public FetchStatsUseCase chapterDetailsUseCase;

    /**
     * Read by loadChapters at call time; when it is null, or it lacks a subject or chapter slug,
     * loadChapters posts FAILED without fetching.
     */
    private GoalInfo selectedCourse;

    /**
     * Null until a load returns goals; after that it holds only ALL-type items, and it can be an
     * empty list when none of the returned goals is ALL.
     */
    private List<GoalItem> chapters;

    /**
     * Only this class posts to it; outside code reads it through getLoadState, and the result
     * callbacks in loadChapters reach it through loadStateOf.
     */
    private MutableLiveData<LoadState> loadState = new MutableLiveData<>();

    /**
     * The null check runs after the super constructor has already received the argument.
     */
    public GoalViewModel(Schedulers schedulerProvider) {
        super(schedulerProvider);
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
    }

    /**
     * Static accessor the loadChapters callbacks use to reach loadState; if a patch returns a
     * different LiveData, results are posted there instead. Its lookup shares its name string with
     * setSelectedCourse and setChapters and differs from them only by the parameter class.
     */
    public static final MutableLiveData loadStateOf(GoalViewModel instance) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalViewModel.class, "a", GoalViewModel.class);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod( patch.getMethodForPatch() ).setTarget( GoalViewModel.class ).setArguments( new Object[]{instance} ).toPatchJoinPoint());
        }
        return instance.loadState;
    }

    /**
     * Must be called before loadChapters, which copies the slugs out of the course when it starts,
     * not when the reply arrives.
     */
    public final void setSelectedCourse(GoalInfo course) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalViewModel.class, "a", GoalInfo.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod( patch.getMethodForPatch() ).setTarget( this ).setArguments( new Object[]{course} ).toPatchJoinPoint());
            return;
        }
        this.selectedCourse = course;
    }

    public final GoalInfo getSelectedCourse() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalViewModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (GoalInfo) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod( patch.getMethodForPatch() ).setTarget( this ).setArguments( new Object[0] ).toPatchJoinPoint());
        }
        return this.selectedCourse;
    }

    /**
     * Also called from the success callback in loadChapters, so a patch here changes what a load
     * stores.
     */
    public final void setChapters(List<GoalItem> chapters) {
        Patch patch = EvdezoCrashReporter.getPatch(GoalViewModel.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod( patch.getMethodForPatch() ).setTarget( this ).setArguments( new Object[]{chapters} ).toPatchJoinPoint());
            return;
        }
        this.chapters = chapters;
    }

    public final List<GoalItem> getChapters() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalViewModel.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (List<GoalItem>) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod( patch.getMethodForPatch() ).setTarget( this ).setArguments( new Object[0] ).toPatchJoinPoint());
        }
        return this.chapters;
    }

    /**
     * Returns the same object as loadState, typed as LiveData so callers cannot post to it.
     */
    public final LiveData<LoadState> getLoadState() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalViewModel.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<LoadState> )  patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod( patch.getMethodForPatch() ).setTarget( this ).setArguments( new Object[0] ).toPatchJoinPoint());
        }
        return (LiveData<LoadState>) loadState;
    }

    public final void loadChapters() {
        Patch patch = EvdezoCrashReporter.getPatch(GoalViewModel.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod( patch.getMethodForPatch() ).setTarget( this ).setArguments( new Object[0] ).toPatchJoinPoint());
            return;
        }
        // LOADING is posted before validation; postValue delivers on the main thread and keeps
        // only the latest pending value, so a call that fails at once may show observers only
        // FAILED.
        this.loadState.postValue(LoadState.LOADING);
        // Each slug comes from a null-safe chain: a missing course or missing ChapterSubjectInfo
        // gives null, the same as a missing slug.
        GoalInfo course = this.selectedCourse;
        ChapterSubjectInfo subjectInfo = course != null ? course.getChapterSubjectInfo() : null;
        String subjectId = subjectInfo != null ? subjectInfo.getSubjectSlug() : null;
        GoalInfo course2 = this.selectedCourse;
        ChapterSubjectInfo subjectInfo2 = course2 != null ? course2.getChapterSubjectInfo() : null;
        String chapterId = subjectInfo2 != null ? subjectInfo2.getChapterSlug() : null;
        CharSequence charSequence = (CharSequence) subjectId;
        // missing is 1 for a null or empty string; for example, an empty subject slug gives 1,
        // skips both nested blocks and falls through to posting FAILED.
        int missing = (charSequence == null || charSequence.length() == 0) ? 1 : 0;
        if (missing == 0) {
            CharSequence charSequence2 = (CharSequence) chapterId;
            missing = charSequence2 == null || charSequence2.length() == 0 ? 1 : 0;
            if (missing == 0) {
                // Only the two validated slugs come from the course; the other arguments are
                // passed as they stand.
                Chapter params = new Chapter(subjectId, chapterId, null, 4, null);
                FetchStatsUseCase fetchStatsUseCase = this.chapterDetailsUseCase;
                // This throws when injection has not happened, and LOADING is then the last value
                // posted.
                if (fetchStatsUseCase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("getChapterDetailsUseCase");
                }
                // The fetch runs on the io scheduler and both callbacks run on the main thread;
                // the first Consumer handles results and the second handles errors.
                Disposable disposable = fetchStatsUseCase.fetchStats(params).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        // The patch key uses the anonymous class's own getClass(), not
                        // GoalViewModel.
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod( patch.getMethodForPatch() ).setTarget( this ).setArguments( new Object[]{o} ).toPatchJoinPoint());
                            return;
                        }
                        onResult((ChapterDetailsResModel) o);
                    }

                    // Like accept, this looks up its patch by the anonymous class, so a patch
                    // registered for GoalViewModel does not replace it.
                    public final void onResult(ChapterDetailsResModel it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", ChapterDetailsResModel.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod( patch.getMethodForPatch() ).setTarget( this ).setArguments( new Object[]{it} ).toPatchJoinPoint());
                            return;
                        }
                        Collection collection = it.getGoals();
                        // A null goal list counts the same as an empty one and ends in FAILED.
                        boolean hasGoals = !(collection == null || collection.isEmpty());
                        if (hasGoals == false) {
                            loadStateOf(GoalViewModel.this).postValue(LoadState.FAILED);
                        } else {
                            GoalViewModel viewModel = GoalViewModel.this;
                            ArrayList goals = it.getGoals();
                            List activeCoursesList = null;
                            if (goals != null) {
                                Iterable goalsIterable = goals;
                                Collection destination = (Collection) new ArrayList();
                                // keep only goals of type ALL
                                for (Object element : goalsIterable) {
                                    // Keeps the original order; for example, goals [ALL, other,
                                    // ALL] store two items. If no goal is ALL, chapters becomes an
                                    // empty list and SUCCESS is still posted.
                                    if (((GoalItem) element).getGoalType() == GoalItem.GoalType.ALL) {
                                        destination.add(element);
                                    }
                                }
                                activeCoursesList = (List) destination;
                            }
                            // Goes through setChapters, so that method's patch check applies. The
                            // list is stored before SUCCESS is posted, so an observer reacting to
                            // SUCCESS already sees it.
                            viewModel.setChapters(activeCoursesList);
                            loadStateOf(GoalViewModel.this).postValue(LoadState.SUCCESS);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod( patch.getMethodForPatch() ).setTarget( this ).setArguments( new Object[]{o} ).toPatchJoinPoint());
                            return;
                        }
                        onError((Throwable) o);
                    }

                    // Leaves chapters untouched, so a list from an earlier successful load
                    // remains.
                    public final void onError(Throwable it) {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch() ).setMethod( patch.getMethodForPatch() ).setTarget( this ).setArguments( new Object[]{it} ).toPatchJoinPoint());
                            return;
                        }
                        // FAILED is set first, and then the throwable is passed to Timber.error.
                        loadStateOf(GoalViewModel.this).postValue(LoadState.FAILED);
                        Timber.error(it);
                    }
                });
                // Adds the subscription to the base class's disposable collection; the return
                // keeps the FAILED post below for the missing-slug case only.
                getDisposables().add(disposable);
                return;
            }
        }
        // Reached only when either slug is null or empty; in that case the use case is never
        // called.
        this.loadState.postValue(LoadState.FAILED);
    }
}
