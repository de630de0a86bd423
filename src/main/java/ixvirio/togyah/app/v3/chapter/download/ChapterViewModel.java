/*
 * A chapter is chosen through setChapter, and loadChapter sends its subject and chapter slugs to
 * FetchStatsUseCase on the io scheduler, receiving the answer on the main thread. loadChapter
 * posts LOADING, then either subscribes or posts FAILED straight away. ChapterLoadObserver turns a
 * response with goals into SUCCESS plus the goal and revise lists, and into FAILED when there are
 * no goals. ErrorObserver turns an error into FAILED. A successful response also fills plain
 * fields for subject, chapter, goal counts and progress, which are read through getters. The
 * chapter and the getChapterDetailsUseCase field must both be set before loadChapter.
 */
package ixvirio.togyah.app.v3.chapter.download;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.domain.chapterdata.ChapterDetailsResModel;
import ixvirio.togyah.app.v3.domain.chapterdata.GoalItem;
import ixvirio.togyah.app.v3.domain.chapterdata.ReviseItem;
import ixvirio.togyah.app.v3.domain.usecase.FetchStatsUseCase;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.List;

import drarorex.library.navigation.Schedulers;
import drarorex.library.utils.LoadState;

/**
 * Loads one chapter's details and exposes the load state, goal pages and revise sections as
 * LiveData. Every method first offers its call to a Evdezo patch and returns the patch's result
 * when the patch takes over.
 */
@EvdezoInclude
public final class ChapterViewModel extends SchedulerViewModel
{
    /**
     * Assigned from outside the class. loadChapter calls it without a null check once both slugs
     * are non-empty, so it must be set before that point.
     */
    public FetchStatsUseCase getChapterDetailsUseCase;

    /**
     * Holds the completed-goal count: setCompletedGoals writes it and getCompletedGoals reads it.
     */
    private int itemCount;

    /**
     * Holds the total-goal count: setTotalGoals writes it and getTotalGoals reads it.
     */
    private int position;
    /**
     * The completion percentage from the last successful response, kept as a float; it is
     * truncated only when read.
     */
    private float progress;
    /**
     * Supplies the two slugs that loadChapter sends. Replacing it does not start a new load by
     * itself.
     */
    private ChapterSubjectInfo chapter;
    /**
     * The subject from the last successful response; it stays null until a load succeeds.
     */
    private Subject2 homeNavigator;
    /**
     * The chapter object from the response, a home.filter type. It is separate from the chapter
     * field above and from the domain Chapter that loadChapter builds.
     */
    private Chapter homeDelegate;
    /**
     * Created with the instance, so observers can attach before any load, and the getters hand out
     * this same object every time unless a patch takes over.
     */
    private MutableLiveData<LoadState> stateData = new MutableLiveData<>();
    /**
     * Receives the response's goal list, but only when that list is non-empty.
     */
    private MutableLiveData<List<GoalItem>> pagesData = new MutableLiveData<>();
    /**
     * Receives the response's revise items together with a non-empty goal list; these items are
     * posted without any null or empty check of their own.
     */
    private MutableLiveData<List<ReviseItem>> sectionsData = new MutableLiveData<>();

    /**
     * State provider
     */
    public static final MutableLiveData getStateSource(ChapterViewModel receiver$0) {
        // A static accessor that takes the instance as a parameter. The inner observers use it to
        // reach the private stateData and get the writable MutableLiveData, which the public
        // getter only exposes as LiveData.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterViewModel.class, "a", ChapterViewModel.class);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ChapterViewModel.class)
                    .setArguments(new Object[]{receiver$0}).toPatchJoinPoint());
        }
        return receiver$0.stateData;
    }

    /**
     * Pages provider
     */
    public static final MutableLiveData getPagesSource(ChapterViewModel receiver$0) {
        // Same shape as getStateSource, looked up under "b". ChapterLoadObserver posts the goal
        // list through it.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterViewModel.class, "b", ChapterViewModel.class);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ChapterViewModel.class)
                    .setArguments(new Object[]{receiver$0}).toPatchJoinPoint());
        }
        return receiver$0.pagesData;
    }

    /**
     * Revise sections provider
     */
    public static final MutableLiveData getSectionsSource(ChapterViewModel receiver$0) {
        // Looked up under "c"; ChapterLoadObserver posts the revise items through it.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterViewModel.class, "c", ChapterViewModel.class);
        if (patch != null && !patch.callSuper()) {
            return (MutableLiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(ChapterViewModel.class)
                    .setArguments(new Object[]{receiver$0}).toPatchJoinPoint());
        }
        return receiver$0.sectionsData;
    }

    public final void setHomeNavigator(Subject2 subject) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterViewModel.class, "a", Subject2.class);
        if (patch != null && !patch.callSuper()) {
            // For instance methods the join point's target is this object, whereas the static
            // providers above pass the class.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subject})
                    .toPatchJoinPoint());
            return;
        }
        // Only ChapterLoadObserver calls this, with the subject of a successful response.
        this.homeNavigator = subject;
    }

    public final Subject2 getHomeNavigator() {
        // A no-argument method is looked up with null as its parameter types, as every getter in
        // this class is.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterViewModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Subject2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.homeNavigator;
    }

    public final void setHomeDelegate(Chapter chapter) {
        // Shares the short name "a" with several other setters here; only the parameter type
        // Chapter.class sets this lookup apart.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterViewModel.class, "a", Chapter.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapter})
                    .toPatchJoinPoint());
            return;
        }
        this.homeDelegate = chapter;
    }

    public final Chapter getHomeDelegate() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterViewModel.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (Chapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.homeDelegate;
    }

    public final void setTotalGoals(int value) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterViewModel.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            // The int is boxed into an Integer so it fits in the Object argument array.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(value)})
                    .toPatchJoinPoint());
            return;
        }
        // The total is stored in the field named position, and getTotalGoals reads that same field
        // back.
        this.position = value;
    }

    public final int getTotalGoals() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterViewModel.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the Object returned by the patch back into an int.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.position;
    }

    public final void setCompletedGoals(int value) {
        // Shares "b" with getPagesSource and getHomeNavigator; the int parameter type is what
        // differs.
        Patch patch = EvdezoCrashReporter.getPatch(ChapterViewModel.class, "b", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(value)})
                    .toPatchJoinPoint());
            return;
        }
        // The completed count is stored in itemCount.
        this.itemCount = value;
    }

    public final int getCompletedGoals() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterViewModel.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.itemCount;
    }

    public final void setProgress(float value) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterViewModel.class, "a", float.class);
        if (patch != null && !patch.callSuper()) {
            // The float travels to the patch as a boxed Float.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Float(value)})
                    .toPatchJoinPoint());
            return;
        }
        this.progress = value;
    }

    public final int getCompletionPercentage() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterViewModel.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // The cast truncates toward zero: a stored 66.7 returns 66, and 99.9 returns 99 rather
        // than 100.
        return (int) this.progress;
    }

    public final LiveData<LoadState> getStateLiveData() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterViewModel.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Same object as stateData, but the LiveData return type means callers cannot post to it
        // through this getter.
        return this.stateData;
    }

    public final LiveData<List<GoalItem>> getPagesLiveData() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterViewModel.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.pagesData;
    }

    public final LiveData<List<ReviseItem>> getSectionsLiveData() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterViewModel.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.sectionsData;
    }

    /**
     * Returns whatever setChapter last stored, which may be null.
     */
    public final ChapterSubjectInfo getChapter() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterViewModel.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            return (ChapterSubjectInfo) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.chapter;
    }

    public final void setChapter(ChapterSubjectInfo chapter) {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterViewModel.class, "a", ChapterSubjectInfo.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{chapter})
                    .toPatchJoinPoint());
            return;
        }
        // Only stores the chapter; call loadChapter afterwards to fetch its details.
        this.chapter = chapter;
    }

    public final void loadChapter() {
        Patch patch = EvdezoCrashReporter.getPatch(ChapterViewModel.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // LOADING goes out before anything is checked, so observers see it even when the method
        // ends in FAILED.
        this.stateData.postValue(LoadState.LOADING);
        ChapterSubjectInfo chapter = this.chapter;
        String chapterSlug = null;
        // A null chapter leaves both slugs null, which sends the method straight to FAILED.
        if (chapter != null) {
            chapterSlug = chapter.getChapterSlug();
        }
        ChapterSubjectInfo chapter2 = this.chapter;
        String subjectSlug = null;
        if (chapter2 != null) {
            subjectSlug = chapter2.getSubjectSlug();
        }
        // Both slugs are needed to request the chapter details (learn/{subject}/{chapter})
        if (chapterSlug != null && chapterSlug.length() != 0) {
            // An empty string counts as missing. For example, chapter slug "light" with subject slug ""
            // starts no request.
            if (subjectSlug != null && subjectSlug.length() != 0) {
                // Every call starts a new subscription, and no earlier one is disposed here, so
                // two overlapping calls can both deliver results.
                FetchStatsUseCase fetchStatsUseCase = this.getChapterDetailsUseCase;
                // The work subscribes on the io scheduler and is observed on the main thread, so
                // both observers run there. The two slugs fill the first two constructor
                // arguments, and the other three are passed as written.
                Disposable disposable = fetchStatsUseCase.fetchStats(new ixvirio.togyah.app.v3.domain.chapterdata.Chapter(subjectSlug, chapterSlug, null, 4, null)).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe(new ChapterLoadObserver(), new ErrorObserver());
                // The Disposable is kept in the base class's collection instead of being dropped.
                getDisposables().add(disposable);
                // Returning here is the only path that skips the FAILED post below.
                return;
            }
        }
        // Reached when either slug is null or empty. If LOADING has not been delivered yet,
        // postValue may pass on only this FAILED.
        this.stateData.postValue(LoadState.FAILED);
    }

    /**
     * The success callback. Since it is a Consumer<Object>, accept casts each item to
     * ChapterDetailsResModel, and an item of any other type throws ClassCastException.
     */
    private final class ChapterLoadObserver implements Consumer<Object>
    {
        @Override
        public void accept(Object o)
        {
            // This lookup is keyed on ChapterLoadObserver and the full name "accept", not on a
            // short name.
            Patch patch = EvdezoCrashReporter.getPatch(ChapterLoadObserver.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                return;
            }
            onChapterLoaded((ChapterDetailsResModel) o);
        }

        public final void onChapterLoaded(ChapterDetailsResModel chapterDetailsResModel) {
            Patch patch = EvdezoCrashReporter.getPatch(ChapterLoadObserver.class, "a", ChapterDetailsResModel.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{chapterDetailsResModel}).toPatchJoinPoint());
                return;
            }
            Collection<GoalItem> goals = chapterDetailsResModel.getGoals();
            // A null or empty goal list counts as failure: FAILED is posted and no list or field
            // changes, so the values from any earlier success stay in place.
            if (goals == null || goals.isEmpty()) {
                ChapterViewModel.getStateSource(ChapterViewModel.this).postValue(LoadState.FAILED);
                return;
            }
            // SUCCESS is posted before the lists are, so a state observer cannot count on the
            // lists having arrived yet.
            ChapterViewModel.getStateSource(ChapterViewModel.this).postValue(LoadState.SUCCESS);
            ChapterViewModel.getPagesSource(ChapterViewModel.this).postValue(chapterDetailsResModel.getGoals());
            ChapterViewModel.getSectionsSource(ChapterViewModel.this).postValue(chapterDetailsResModel.getReviseItems());
            // These are plain field writes and take effect at once, while the posted values above
            // reach observers later on the main thread.
            ChapterViewModel.this.setHomeNavigator(chapterDetailsResModel.getSubject());
            ChapterViewModel.this.setHomeDelegate(chapterDetailsResModel.getChapter());
            ChapterViewModel viewModel = ChapterViewModel.this;
            // The counts are unboxed, so getTotalGoals and getGoalsCompleted must be non-null
            // whenever the goal list is non-empty.
            Integer totalGoals = chapterDetailsResModel.getTotalGoals();
            viewModel.setTotalGoals(totalGoals.intValue());
            ChapterViewModel viewModel2 = ChapterViewModel.this;
            Integer goalsCompleted = chapterDetailsResModel.getGoalsCompleted();
            viewModel2.setCompletedGoals(goalsCompleted.intValue());
            // The percentage is stored as a float and only truncated later, by
            // getCompletionPercentage.
            ChapterViewModel.this.setProgress(chapterDetailsResModel.getPercentageCompleted());
        }
    }

    /**
     * The error callback. accept casts each item to Throwable before handling it.
     */
    private final class ErrorObserver implements Consumer<Object>
    {
        @Override
        public void accept(Object o)
        {
            Patch patch = EvdezoCrashReporter.getPatch(ErrorObserver.class, "accept", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                return;
            }
            onLoadFailed((Throwable) o);
        }

        public final void onLoadFailed(Throwable th) {
            Patch patch = EvdezoCrashReporter.getPatch(ErrorObserver.class, "a", Throwable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{th}).toPatchJoinPoint());
                return;
            }
            // Only the state changes. Lists and fields keep whatever the last success gave them.
            ChapterViewModel.getStateSource(ChapterViewModel.this).postValue(LoadState.FAILED);
            // The throwable is logged at debug level through Timber, and nothing is rethrown.
            timber.log.Timber.d(th);
        }
    }



    /**
     * Passes the scheduler provider on to SchedulerViewModel; loadChapter reads its io and
     * main-thread schedulers back through getSchedulers().
     */
    public ChapterViewModel(Schedulers schedulerProvider) {
        super(schedulerProvider);
    }
}
