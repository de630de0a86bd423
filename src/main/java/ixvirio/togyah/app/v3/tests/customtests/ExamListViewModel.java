/*
 * Holds the state of an exam's test lists for a screen and keeps it current as lists load, as
 * tests leave the offline cache and as downloads progress. onExamFinished and loadPreviousPapers
 * each run a use case on the io scheduler, observe on the main thread, and spread the response
 * over several MutableLiveData fields, sharing one status field and one title field for load state
 * and error text. removeTestFromCache and onTestDownloadProgress edit those same lists in place
 * and post them again: sectionTests and recentExams when the exam details' series type is 1, tests
 * otherwise. Each method with a patch hook first asks EvdezoCrashReporter for a Patch, and a
 * returned patch that does not call super runs instead of the body.
 */
package ixvirio.togyah.app.v3.tests.customtests;

import androidx.lifecycle.LiveData;

import ixvirio.togyah.app.v3.data.offline.model.TestSeriesType;
import ixvirio.togyah.app.v3.data.tests.models.Test;
import ixvirio.togyah.app.v3.domain.tests.factory.TestDetailUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestResultUseCase;
import ixvirio.togyah.app.v3.domain.tests.models.ExamsListReqModel;
import ixvirio.togyah.app.v3.domain.tests.models.PreviousPapersTestListResModel;
import ixvirio.togyah.app.v3.domain.tests.models.TestExamDetails;
import ixvirio.togyah.app.v3.domain.tests.models.TestStatusListsModel;
import ixvirio.togyah.app.v3.offline.tests.models.TestDownloadProgress;
import ixvirio.togyah.app.v3.tests.models.TestDownload;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Iterator;
import java.util.List;

import drarorex.library.navigation.Schedulers;
import drarorex.library.utils.LoadState;

/**
 * The getters hand the mutable fields out typed as LiveData, so callers get no post methods, while
 * the load handlers below post into the fields directly.
 */
@EvdezoInclude
public final class ExamListViewModel extends TestExamViewModel {
    /**
     * Set to LOADING when either load starts, then SUCCESS or FAILED by whichever response or
     * error arrives; both loads share it, so the last one to finish decides what observers see.
     */
    private final androidx.lifecycle.MutableLiveData<LoadState> status;
    /**
     * Filled from the attempted tests of the exam result; for series type 1 it is the second list
     * a cache removal searches.
     */
    private final androidx.lifecycle.MutableLiveData<List<Test>> recentExams;
    /**
     * Filled from the missed tests of the exam result; for series type 1 it is the list download
     * progress updates and the first list a removal searches.
     */
    private final androidx.lifecycle.MutableLiveData<List<Test>> sectionTests;
    /**
     * Filled from the upcoming tests of the exam result; its size is part of the recomputed total,
     * which stays null while this is unset.
     */
    private final androidx.lifecycle.MutableLiveData<List<Test>> previousPapers;
    /**
     * Adds one to the recomputed total whenever it holds a test.
     */
    private final androidx.lifecycle.MutableLiveData<Test> selectedTest;
    private final androidx.lifecycle.MutableLiveData<List<String>> subjects;
    /**
     * The count exactly as the exam result sends it; the total recomputed after a removal goes to
     * getExamIdLiveData instead.
     */
    private final androidx.lifecycle.MutableLiveData<Integer> testCount;
    /**
     * In this class it is posted only from the two error handlers, with the error's localized
     * message or null.
     */
    private final androidx.lifecycle.MutableLiveData<String> title;
    /**
     * Filled from all tests of the previous-papers result; the list download progress and removal
     * use when the series type is not 1.
     */
    private final androidx.lifecycle.MutableLiveData<List<Test>> tests;
    /**
     * Filled from the attempted tests of the previous-papers result; removal and download progress
     * leave it alone.
     */
    private final androidx.lifecycle.MutableLiveData<List<Test>> completedTests;
    private final TestResultUseCase examsListUseCase;
    private final TestDetailUseCase previousPapersUseCase;

    /**
     * Each getter looks up a patch under its own key with no parameter type; a patch that does not
     * call super supplies the returned LiveData, otherwise the field itself is returned.
     */
    public final LiveData<LoadState> getStatus() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamListViewModel.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<LoadState>) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.status;
    }

    public final LiveData<Integer> getTotalCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamListViewModel.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<Integer>) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Same object removeTestFromCache posts the recomputed total to, which is why this differs
        // from getTestCount, the count sent by the server.
        return getExamIdLiveData();
    }

    public final LiveData<String> getTitle() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamListViewModel.class, "o", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<String>) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.title;
    }

    public final LiveData<List<String>> getSubjects() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamListViewModel.class, "p", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<List<String>>) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.subjects;
    }

    public final LiveData<List<Test>> getSectionTests() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamListViewModel.class, "q", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<List<Test>>) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.sectionTests;
    }

    public final LiveData<List<Test>> getPreviousPapers() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamListViewModel.class, "r", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<List<Test>>) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.previousPapers;
    }

    public final LiveData<List<Test>> getRecentExams() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamListViewModel.class, "s", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<List<Test>>) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.recentExams;
    }

    public final LiveData<Integer> getTestCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamListViewModel.class, "t", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<Integer>) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.testCount;
    }

    public final LiveData<Test> getSelectedTest() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamListViewModel.class, "u", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<Test>) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.selectedTest;
    }

    public final LiveData<List<Test>> getCompletedTests() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamListViewModel.class, "v", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<List<Test>>) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.completedTests;
    }

    public final LiveData<List<Test>> getTests() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamListViewModel.class, "w", null);
        if (patch != null && !patch.callSuper()) {
            return (LiveData<List<Test>>) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.tests;
    }

    /**
     * Hands a new download of the test to the screen, which passes it on to the download service.
     * A sub test is downloaded with its parent, as the service stores tests by their root id.
     */
    public final void queueTestDownload(Test test, TestSeriesType testSeriesType) {
        // The download is keyed by the parent id when there is one, so a test with id 7 and parent
        // id 3 is queued as 3; a top-level test uses its own id.
        Long parentId = test.getParentId();
        // Name falls back from test name to name to the empty string, and the path from the series
        // path to the empty string, so TestDownload never gets a null name or path.
        String name = test.getTestName() != null ? test.getTestName() : test.getName();
        String path = test.getTestSeriesPath() != null ? test.getTestSeriesPath() : "";
        // postValue may be called from any thread; if two downloads are posted before the main
        // thread runs, LiveData delivers only the later one.
        getTestDownloadLiveData().postValue(new TestDownload(parentId != null ? parentId : test.getId(),
                name != null ? name : "", path, testSeriesType));
    }

    /**
     * Asks the download service, through the screen, to queue the known test again.
     */
    public final void retryDownload(Test test) {
        // Retry and cancel go out on separate LiveData, so observers tell the two requests apart
        // by which one fires, not by the test posted.
        getNextTestLiveData().postValue(test);
    }

    /**
     * Asks the download service, through the screen, to cancel the test's download.
     */
    public final void cancelDownload(Test test) {
        getTestLiveData().postValue(test);
    }

    // The exam details set through setExamDetails, under the name the exam screens read
    public final TestExamDetails getExamDetails() {
        return getTestExamDetails();
    }

    public final void setExamDetails(TestExamDetails data) {
        // The lookup passes the parameter type along with the key; loadPreviousPapers uses the
        // same key "b" but with ExamsListReqModel.
        Patch patch = EvdezoCrashReporter.getPatch(ExamListViewModel.class, "b", TestExamDetails.class);
        if (patch == null || patch.callSuper()) {
            // Stored in the base class and read back later by the exam handler and by the removal
            // and progress code for the offline flag and series type.
            setTestExamDetails(data);
        } else {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data}).toPatchJoinPoint());
        }
    }

    @Override
    public void onExamFinished(ExamsListReqModel examReqModel) {
        // Key "a" is shared with removeTestFromCache and onTestDownloadProgress, told apart only
        // by the parameter type given with it.
        Patch patch = EvdezoCrashReporter.getPatch(ExamListViewModel.class, "a", ExamsListReqModel.class);
        if (patch == null || patch.callSuper()) {
            // Posted before the request is built so observers see the load start ahead of its
            // SUCCESS or FAILED.
            this.status.postValue(LoadState.LOADING);

            // Work runs on the io scheduler and results are handled on the main thread; the
            // handlers still use postValue, which posts back to the main thread and works from
            // either.
            Disposable top = this.examsListUseCase.getResults(examReqModel)
                    .subscribeOn(getSchedulers().io())
                    .observeOn(getSchedulers().mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object value) {
                            // The anonymous handlers look up patches by their own class, so each
                            // can be patched apart from the view model's methods.
                            Patch p = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
                            if (p != null && !p.callSuper()) {
                                p.apply(new PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch()).setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                                return;
                            }
                            // The Consumer is raw, so the value arrives as Object and is cast here
                            // to the result model.
                            handleExamsResponse((TestStatusListsModel) value);
                        }

                        public final void handleExamsResponse(TestStatusListsModel response) {
                            Patch p = EvdezoCrashReporter.getPatch(this.getClass(), "a", TestStatusListsModel.class);
                            if (p != null && !p.callSuper()) {
                                p.apply(new PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch()).setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
                                return;
                            }
                            // A null result counts as a failure: only FAILED is posted and every
                            // list keeps its earlier value.
                            if (response != null) {
                                status.postValue(LoadState.SUCCESS);
                                // Attempted tests go to recentExams, missed to sectionTests,
                                // upcoming to previousPapers, the single test to selectedTest, the
                                // years to subjects and the count to testCount.
                                recentExams.postValue(response.getAttemptedTests());
                                sectionTests.postValue(response.getMissedTests());
                                previousPapers.postValue(response.getUpcomingTests());
                                selectedTest.postValue(response.getTest());
                                subjects.postValue(response.getYearsList());
                                testCount.postValue(response.getCount());
                                // The stored details are changed in place: a null title and a
                                // count of 12 give path "" and year 12, and a null count gives
                                // year 0; the title is not posted to the title LiveData.
                                TestExamDetails details = getTestExamDetails();
                                if (details != null) {
                                    String title = response.getTitle();
                                    if (title == null) title = "";
                                    details.setPath(title);
                                    Integer count = response.getCount();
                                    details.setYear(count != null ? count.intValue() : 0);
                                }
                            } else {
                                status.postValue(LoadState.FAILED);
                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object value) {
                            Patch p = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
                            if (p != null && !p.callSuper()) {
                                p.apply(new PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch()).setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                                return;
                            }
                            // Same raw cast as the success handler, here to Throwable.
                            handleError((Throwable) value);
                        }

                        public final void handleError(Throwable error) {
                            Patch p = EvdezoCrashReporter.getPatch(this.getClass(), "a", Throwable.class);
                            if (p != null && !p.callSuper()) {
                                p.apply(new PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch()).setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                                return;
                            }
                            // The error text goes to the title LiveData, so a screen reads the
                            // failure message from getTitle; lists keep their earlier values.
                            title.postValue(error != null ? error.getLocalizedMessage() : null);
                            status.postValue(LoadState.FAILED);
                            // Logged at debug level through Timber only; nothing is rethrown.
                            timber.log.Timber.d(error);
                        }
                    });

            // Kept in the base class's disposable collection so the subscription can be disposed
            // with the view model's others.
            getDisposables().add(top);
        } else {
            // A patch replaces the whole load, so LOADING is not posted and no request is made
            // here.
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{examReqModel}).toPatchJoinPoint());
        }
    }

    public final void loadPreviousPapers(ExamsListReqModel previousPapersReqModel) {
        // Key "b" with ExamsListReqModel, separate from setExamDetails' "b" with TestExamDetails.
        Patch patch = EvdezoCrashReporter.getPatch(ExamListViewModel.class, "b", ExamsListReqModel.class);
        if (patch == null || patch.callSuper()) {
            this.status.postValue(LoadState.LOADING);

            // Runs through getDetail of the second use case with the same scheduler pairing as
            // onExamFinished.
            Disposable d = this.previousPapersUseCase.getDetail(previousPapersReqModel)
                    .subscribeOn(getSchedulers().io())
                    .observeOn(getSchedulers().mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object value) {
                            Patch p = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
                            if (p != null && !p.callSuper()) {
                                p.apply(new PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch()).setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                                return;
                            }
                            // Raw Consumer again; the value is cast to the previous-papers result
                            // model.
                            handlePreviousPapersResponse((PreviousPapersTestListResModel) value);
                        }

                        public final void handlePreviousPapersResponse(PreviousPapersTestListResModel response) {
                            Patch p = EvdezoCrashReporter.getPatch(this.getClass(), "a", PreviousPapersTestListResModel.class);
                            if (p != null && !p.callSuper()) {
                                p.apply(new PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch()).setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
                                return;
                            }
                            // A null result posts FAILED and leaves tests and completedTests as
                            // they were.
                            if (response != null) {
                                status.postValue(LoadState.SUCCESS);
                                // Unlike the exam handler, the stored exam details are not touched
                                // here.
                                tests.postValue(response.getAllTests());
                                completedTests.postValue(response.getAttemptedTests());
                            } else {
                                status.postValue(LoadState.FAILED);
                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object value) {
                            Patch p = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
                            if (p != null && !p.callSuper()) {
                                p.apply(new PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch()).setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                                return;
                            }
                            handleError((Throwable) value);
                        }

                        public final void handleError(Throwable error) {
                            Patch p = EvdezoCrashReporter.getPatch(this.getClass(), "a", Throwable.class);
                            if (p != null && !p.callSuper()) {
                                p.apply(new PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch()).setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
                                return;
                            }
                            // Shares the title and status fields with the exam error handler, so a
                            // failure here replaces any message an exam load left.
                            title.postValue(error != null ? error.getLocalizedMessage() : null);
                            status.postValue(LoadState.FAILED);
                            timber.log.Timber.d(error);
                        }
                    });
            // Tracked with the same base collection as the exam load.
            getDisposables().add(d);
        } else {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{previousPapersReqModel}).toPatchJoinPoint());
        }
    }

    /**
     * Every LiveData starts with no value, so getValue returns null until a load posts; the
     * removal and progress code check for that before using a list.
     */
    public ExamListViewModel(Schedulers schedulerProvider, TestResultUseCase examsListUseCase, TestDetailUseCase previousPapersUseCase) {
        // The scheduler provider goes to the base class and comes back through getSchedulers for
        // both loads.
        super(schedulerProvider);
        this.examsListUseCase = examsListUseCase;
        this.previousPapersUseCase = previousPapersUseCase;
        this.status = new androidx.lifecycle.MutableLiveData<>();
        this.recentExams = new androidx.lifecycle.MutableLiveData<>();
        this.previousPapers = new androidx.lifecycle.MutableLiveData<>();
        this.sectionTests = new androidx.lifecycle.MutableLiveData<>();
        this.subjects = new androidx.lifecycle.MutableLiveData<>();
        this.testCount = new androidx.lifecycle.MutableLiveData<>();
        this.tests = new androidx.lifecycle.MutableLiveData<>();
        this.completedTests = new androidx.lifecycle.MutableLiveData<>();
        this.selectedTest = new androidx.lifecycle.MutableLiveData<>();
        this.title = new androidx.lifecycle.MutableLiveData<>();
    }

    @Override
    public void removeTestFromCache(Test test) {
        Patch patch = EvdezoCrashReporter.getPatch(ExamListViewModel.class, "a", Test.class);
        // With a patch that defers to super, the base removal, the list updates and the recount
        // below all run.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{test}).toPatchJoinPoint());
            return;
        }
        // The base removal always runs first; the list edits below follow it and run only for
        // offline exams.
        super.removeTestFromCache(test);

        TestExamDetails details = getTestExamDetails();
        // Online exams, or no stored details, stop after the base removal with no list or count
        // change.
        if (details != null && details.isOffline()) {
            TestExamDetails testExamDetails = getTestExamDetails();
            Integer type = null;
            if (testExamDetails != null) {
                type = testExamDetails.getTestSeriesType();
            }
            // Series type 1 keeps its tests in sectionTests and recentExams; every other type,
            // null included, uses the tests list.
            if (type != null && type.intValue() == 1) {
                List<Test> list = this.sectionTests.getValue();
                boolean removed = false;
                if (list != null) {
                    // Removal relies on Test equality. sectionTests is tried first, and
                    // recentExams is only searched when nothing was removed there, so a test
                    // present in both lists loses only its sectionTests entry.
                    removed = list.remove(test);
                }
                // The element was removed in place, so the same list object is posted again;
                // LiveData still dispatches a repeated reference, which makes observers redraw.
                if (removed) {
                    androidx.lifecycle.MutableLiveData<List<Test>> liveData = this.sectionTests;
                    liveData.postValue(liveData.getValue());
                } else {
                    List<Test> list2 = this.recentExams.getValue();
                    removed = false;
                    if (list2 != null) {
                        removed = list2.remove(test);
                    }
                    if (removed) {
                        androidx.lifecycle.MutableLiveData<List<Test>> liveData2 = this.recentExams;
                        liveData2.postValue(liveData2.getValue());
                    }
                }

                // Total stays unset (null) while the previous papers are not loaded
                androidx.lifecycle.MutableLiveData<Integer> count = getExamIdLiveData();
                // The sizes read below already reflect the removal, since the lists were changed
                // in place even though the post is not yet dispatched. With 3 previous papers, 2
                // recent, 4 section after removal and a selected test, the total is 3+2+4+1 = 10.
                List<Test> previous = previousPapers.getValue();
                Integer total = null;
                if (previous != null) {
                    List<Test> recent = recentExams.getValue();
                    int recentSize = recent == null ? 0 : recent.size();
                    List<Test> section = sectionTests.getValue();
                    int sectionSize = section == null ? 0 : section.size();
                    boolean hasSelected = selectedTest.getValue() != null;
                    total = previous.size() + recentSize + sectionSize + (hasSelected ? 1 : 0);
                }
                count.postValue(total);
            } else {
                // Same in-place removal and repost as above, on the tests list.
                List<Test> list3 = this.tests.getValue();
                boolean removed2 = false;
                if (list3 != null) {
                    removed2 = list3.remove(test);
                }
                if (removed2) {
                    androidx.lifecycle.MutableLiveData<List<Test>> liveData3 = this.tests;
                    liveData3.postValue(liveData3.getValue());
                }
                // Total is the tests list size after removal, so 5 tests with one removed give 4,
                // and an unset list gives 0 rather than null.
                getExamIdLiveData().postValue((tests.getValue() == null) ? 0 : tests.getValue().size());
            }
        }
    }

    @Override
    public void onTestDownloadProgress(TestDownloadProgress progress) {
        List<Test> list;
        // Key "a" with TestDownloadProgress; without a patch that skips super, the body below
        // runs.
        Patch patch = EvdezoCrashReporter.getPatch(ExamListViewModel.class, "a", TestDownloadProgress.class);
        if (patch == null || patch.callSuper()) {
            TestExamDetails testExamDetails = getTestExamDetails();
            Integer type = null;
            if (testExamDetails != null) {
                type = testExamDetails.getTestSeriesType();
            }
            // A null series type goes with the tests list, the same rule removeTestFromCache uses.
            if (type == null || type.intValue() != 1) {
                list = this.tests.getValue();
            } else {
                list = this.sectionTests.getValue();
            }

            // With no list loaded, nothing is updated and null is posted back, leaving the field
            // unset.
            if (list != null) {
                Iterator<Test> iterator = list.iterator();
                Test match = null;
                while (true) {
                    if (!iterator.hasNext()) break;
                    // A progress with parent test id 42 matches a test whose id is 42 and has no
                    // parent, or one whose parent id is 42; the loop stops at the first such test,
                    // so later duplicates are not updated.
                    Test candidate = iterator.next();

                    // A test is matched by its parent id, or by its own id when it has no parent
                    if ((candidate.getParentId() != null ? candidate.getParentId().longValue() : candidate.getId()) == progress.getParentTestId()) {
                        match = candidate;
                        break;
                    }
                }

                Test matchedParent = match;
                if (matchedParent != null) {
                    // The progress and status are written into the Test object that sits inside
                    // the list. Nothing is copied, so the list itself now holds the new values.
                    matchedParent.setProgress(progress.getDownloadedPercent());
                    matchedParent.setDownloadableStatus(progress.getDownloadStatus());

                    // Sub tests take the parent's percent and status, so child rows show the same
                    // progress as their parent.
                    List<Test> subTests = matchedParent.getSubTests();
                    if (subTests != null) {
                        for (Test subTest : subTests) {
                            subTest.setProgress(progress.getDownloadedPercent());
                            subTest.setDownloadableStatus(progress.getDownloadStatus());
                        }
                    }
                }
            }

            // Re-set lists to notify LiveData observers
            TestExamDetails details = getTestExamDetails();
            // The series type is read again to pick the LiveData by the same rule as above, so the
            // list is posted back to the field it came from.
            Integer seriesType = null;
            if (details != null) {
                seriesType = details.getTestSeriesType();
            }
            if (seriesType == null || seriesType.intValue() != 1) {
                // The same, possibly mutated, list object is posted to make observers redraw the
                // new progress.
                tests.postValue(list);
            } else {
                sectionTests.postValue(list);
            }
        } else {
            // A patch handles the progress entirely; no list is read or posted here.
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{progress}).toPatchJoinPoint());
        }
    }
}
