/*
 * Serves offline test data from a local TestsRepository and a download folder, mostly as RxJava
 * Single, Observable and Completable values. Simple calls pass straight through to the repository.
 * The richer ones map a repository result through an inner Function or emitter, which makes
 * further blocking repository reads and writes while the stream runs. The two constructor fields
 * are the only state, and inner classes reach them only through the static accessors a and b.
 * Answer sheet timing links the flows: getTestSectionDetails stamps a start time on a sheet
 * lacking a status or start, and getTestDetail and the finish step of submitRecordedAnswers
 * measure elapsed time from that start.
 */
package ixvirio.togyah.app.v3.data.tests.impl;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ixvirio.togyah.app.common.utils.FileDeleter;
import ixvirio.togyah.app.v3.data.offline.model.AnswerSheetWithTest;
import ixvirio.togyah.app.v3.data.offline.model.OfflineAttempt;
import ixvirio.togyah.app.v3.data.offline.model.TestDownloadStatus;
import ixvirio.togyah.app.v3.data.offline.models.TestsItemModel;
import ixvirio.togyah.app.v3.data.tests.models.AnswerSheet;
import ixvirio.togyah.app.v3.data.tests.models.AnswerSheetStatus;
import ixvirio.togyah.app.v3.data.tests.models.FinishTestData;
import ixvirio.togyah.app.v3.data.tests.models.NextTest;
import ixvirio.togyah.app.v3.data.tests.models.SingleTestData;
import ixvirio.togyah.app.v3.data.tests.models.Test;
import ixvirio.togyah.app.v3.data.tests.models.TestDetails;
import ixvirio.togyah.app.v3.data.tests.models.TestSectionInfo;
import ixvirio.togyah.app.v3.data.tests.models.TestSeries;
import ixvirio.togyah.app.v3.data.tests.models.TestSeriesData;
import ixvirio.togyah.app.v3.data.tests.models.TestSeriesOverviewData;
import ixvirio.togyah.app.v3.data.tests.repository.TestsRepository;
import ixvirio.togyah.app.v3.domain.offline.sync.TestDownloadData;
import ixvirio.togyah.app.v3.domain.offline.sync.UpdateOfflineImageUri;
import ixvirio.togyah.app.v3.domain.offline.sync.UpdateType;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.tests.models.RecordAnswerReq;
import ixvirio.togyah.app.v3.offline.download.DownloadStorage;
import ixvirio.togyah.app.v3.tests.models.ActionGroup;
import ixvirio.togyah.app.v3.tests.models.AnswerAction;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Offline test operations built on TestsRepository and on the download folder from
 * DownloadStorage. Most methods first ask EvdezoCrashReporter for a patch, keyed by class, method
 * name and parameter classes. If one is found and callSuper() is false, its result is cast to the
 * method's return type and returned, and the body is skipped. A patch returning another type fails
 * with a ClassCastException. The name and class arguments are plain literals and do not follow a
 * rename or a signature change.
 */
@EvdezoInclude
public final class OfflineTestsManager {
    /**
     * Repository behind every read and write in this class. Outer methods use the field directly,
     * while inner classes reach it only through the static accessor a. A patch on that accessor
     * therefore changes what the inner classes use but not what the outer methods use.
     */
    private final TestsRepository testsCache;
    /**
     * Source of the tests folder. Only ClearDownloadedFilesAction reads it, through the static
     * accessor b.
     */
    private final DownloadStorage downloadFolderProvider;

    /**
     * Stores both collaborators as given, with no null checks, so a null argument shows up only as
     * a NullPointerException when a method first uses it.
     */
    public OfflineTestsManager(TestsRepository testsCache, DownloadStorage downloadFolderProvider) {
        this.testsCache = testsCache;
        this.downloadFolderProvider = downloadFolderProvider;
    }

    /**
     * Accessor that inner classes use instead of the field. It is looked up as patch "a" with
     * parameter class OfflineTestsManager, so a patched version can hand every inner Function and
     * emitter a different repository while the outer class keeps reading testsCache directly.
     */
    public static final TestsRepository a(OfflineTestsManager manager) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "a", OfflineTestsManager.class);
        if (patch != null && !patch.callSuper()) {
            return (TestsRepository) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(OfflineTestsManager.class).setArguments(new Object[]{manager}).toPatchJoinPoint());
        }
        return manager.testsCache;
    }

    /**
     * Same accessor pattern for the download storage, looked up as patch "b" with
     * OfflineTestsManager as parameter class. ClearDownloadedFilesAction calls it twice per run,
     * and both calls go through the lookup.
     */
    public static final DownloadStorage b(OfflineTestsManager manager) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "b", OfflineTestsManager.class);
        if (patch != null && !patch.callSuper()) {
            return (DownloadStorage) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(OfflineTestsManager.class).setArguments(new Object[]{manager}).toPatchJoinPoint());
        }
        return manager.downloadFolderProvider;
    }

    /**
     * Mapper used by getQueuedAndDownloadedTests. apply casts the emitted value to a List and
     * forwards it to a, so a value of any other type fails with a ClassCastException inside the
     * stream.
     */
    final class ExtractIdsFunction implements Function {
        @Override
        public Object apply(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(ExtractIdsFunction.class, "apply", Object.class);
            if (patch != null && !patch.callSuper()) {
                return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
            }
            return a((List) value);
        }

        /**
         * Gathers getParentTestId from each TestDownloadStatus, in list order and keeping
         * duplicates, and hands the ids to updateQueuedTests before returning. Statuses with
         * parents [4, 4, 9] give ids [4, 4, 9]. An empty list still calls updateQueuedTests, with
         * an empty list.
         */
        public final List a(List list) {
            Patch patch = EvdezoCrashReporter.getPatch(ExtractIdsFunction.class, "a", List.class);
            if (patch != null && !patch.callSuper()) {
                return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
            }
            // collectionSizeOrDefault uses the list size as the initial capacity, or 10 if the
            // value is not a Collection. The capacity only affects allocation, not the result.
            Collection ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (TestDownloadStatus status : (Iterable<TestDownloadStatus>) list) {
                ids.add(status.getParentTestId());
            }
            List idList = (List) ids;
            // The write is synchronous and happens inside map, so it repeats on every emission of
            // every subscription. A failure here turns the returned Single into an error instead
            // of the list.
            OfflineTestsManager.a(OfflineTestsManager.this).updateQueuedTests(idList);
            // Returns the same list object it received, so subscribers see the statuses unchanged.
            // The id list exists only for the repository call.
            return list;
        }
    }

    /**
     * updateQueuedTests is not reached until the Single is subscribed. Each subscription reads the
     * statuses and then records their parent ids through ExtractIdsFunction.
     */
    public Single<List<TestDownloadStatus>> getQueuedAndDownloadedTests() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        Single queuedTests = testsCache.getQueuedAndDownloadedTests().map((Function) new ExtractIdsFunction());
        return queuedTests;
    }

    /**
     * Patch key "a" with List.class belongs to this method. In the outer class, each pairing of a
     * letter with parameter classes names exactly one method, so a new method needs a combination
     * not already used.
     */
    public Single<List<AnswerSheetWithTest>> getTestsByIds(List<Long> testIds) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{testIds}).toPatchJoinPoint());
        }
        return testsCache.getTestsByIds(testIds);
    }

    /**
     * Removes whatever sits at the tests path from DownloadStorage, whether it is a plain file or
     * a directory tree.
     */
    final class ClearDownloadedFilesAction implements Action {
        @Override
        public final void run() {
            Patch patch = EvdezoCrashReporter.getPatch(ClearDownloadedFilesAction.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            File folder = OfflineTestsManager.b(OfflineTestsManager.this).getTestsDir();
            // If the path names a plain file rather than a folder, File.delete removes it and its
            // boolean result is ignored. FileDeleter is not used for that case.
            if (folder.exists() && folder.isFile()) {
                folder.delete();
            }
            // Checked again after the file branch. A deleted file no longer exists, so this goes
            // on only for a directory, or for a file that File.delete did not remove, which is
            // then passed to deleteDirectory too. getTestsDir is asked a second time for the path.
            if (folder.exists()) {
                FileDeleter.INSTANCE.deleteDirectory(OfflineTestsManager.b(OfflineTestsManager.this).getTestsDir());
            }
        }
    }

    /**
     * CompletableFromAction runs ClearDownloadedFilesAction on each subscription and not before,
     * so callers must subscribe for anything to be deleted. An exception thrown by the action
     * reaches the subscriber as onError.
     */
    public Completable clearDownloadedFiles() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return (Completable) new CompletableFromAction((Action) new ClearDownloadedFilesAction());
    }

    public Completable clearCache() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return testsCache.clearCache();
    }

    public Single<List<AnswerSheetWithTest>> getPendingAnswers() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return testsCache.getPendingAnswers();
    }

    /**
     * The repository's getTestTypes is called when this method runs. toObservable only adapts its
     * result to the Observable type callers receive.
     */
    public Observable<List<TestsItemModel>> getTestTypes() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        Observable<List<TestsItemModel>> testTypes = testsCache.getTestTypes().toObservable();
        return testTypes;
    }

    /**
     * Runs synchronously on the calling thread, with no reactive wrapper. For a non-empty list the
     * repository first marks the ids for update and then clears them, both times with the same
     * list instance.
     */
    public void updateTests(ArrayList<Long> toBeUpdatedTestIds) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "a", ArrayList.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{toBeUpdatedTestIds})
                    .toPatchJoinPoint());
            return;
        }
        // An empty list returns before either repository call, so neither method is ever handed an
        // empty list from here.
        if (toBeUpdatedTestIds.isEmpty()) {
            return;
        }
        testsCache.markTestsForUpdate(toBeUpdatedTestIds);
        testsCache.clearTestsForUpdate(toBeUpdatedTestIds);
    }

    /**
     * Mapper used by isAllSubmitted. It turns the parent Test into a Boolean and, when the answer
     * is true, marks the parent submitted as a side effect inside the stream.
     */
    final class ParentTestCheckFunction implements Function {
        @Override
        public Object apply(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(ParentTestCheckFunction.class, "apply", Object.class);
            if (patch != null && !patch.callSuper()) {
                return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
            }
            return a((Test) value);
        }

        /**
         * Runs inside the map of isAllSubmitted, so the blocking deleteTest call below holds that
         * thread until the repository finishes.
         */
        public final boolean a(Test parentTest) {
            boolean isAllSubmitted = true;
            Patch patch = EvdezoCrashReporter.getPatch(ParentTestCheckFunction.class, "a", Test.class);
            if (patch != null && !patch.callSuper()) {
                return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{parentTest}).toPatchJoinPoint()));
            }
            // A parent with a null sub-test list skips the loop and keeps the initial true, so it
            // counts as all submitted and is marked. An empty list does the same.
            List<Test> subTests = parentTest.getSubTests();
            if (subTests != null) {
                // ends true only when every sub-test is marked as submitted
                Iterator iterator = subTests.iterator();
                // A false or null isTestSubmitted flag sets isAllSubmitted to false. Once it is
                // false, the inner loop keeps it false until the iterator runs out. Sub-tests
                // [true, true] give true, and [true, null, true] give false.
                outer: while (true) {
                    isAllSubmitted = true;
                    while (iterator.hasNext()) {
                        Test subTest = (Test) iterator.next();
                        if (isAllSubmitted) {
                            Boolean submitted = subTest.isTestSubmitted();
                            if (submitted != null ? submitted.booleanValue() : false) {
                                continue outer;
                            }
                        }
                        isAllSubmitted = false;
                    }
                    break;
                }
            }
            // Goes through the outer deleteTest rather than the field, so a patch on deleteTest
            // applies here too. blockingAwait rethrows a failure, which makes the mapped Single
            // fail instead of emitting true.
            if (isAllSubmitted) {
                OfflineTestsManager.this.deleteTest(parentTest.getId()).blockingAwait();
            }
            return isAllSubmitted;
        }
    }

    /**
     * Looks up the parent test of testId and maps it through ParentTestCheckFunction. Each
     * subscription repeats the lookup and, on a true result, the markTestSubmitted write.
     */
    public Single<Boolean> isAllSubmitted(long testId) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "a", long.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Long(testId)}).toPatchJoinPoint());
        }
        Single parentCheck = testsCache.getParentTest(testId).map((Function) new ParentTestCheckFunction());
        return parentCheck;
    }

    /**
     * Delegates to markTestSubmitted for the given id. ParentTestCheckFunction reaches the
     * repository through this method once all sub-tests of a parent are submitted.
     */
    public Completable deleteTest(long testId) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "b", long.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Long(testId)}).toPatchJoinPoint());
        }
        return testsCache.markTestSubmitted(testId);
    }

    /**
     * A null list is ignored without error. An empty list is still passed to the repository.
     */
    public void saveTests(List<Test> list) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "b", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list})
                    .toPatchJoinPoint());
            return;
        }
        if (list != null) {
            testsCache.saveTests(list);
        }
    }

    public Completable removeTest(long testId) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "c", long.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Long(testId)}).toPatchJoinPoint());
        }
        return testsCache.removeTest(testId);
    }

    public Single<TestDownloadStatus> getTestById(long testId) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "d", long.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Long(testId)}).toPatchJoinPoint());
        }
        return testsCache.getTestById(testId);
    }

    /**
     * Completable.concat subscribes to the eight inserts one after another, each only after the
     * previous one completes. It stops at the first error, so the inserts after a failing one are
     * never subscribed.
     */
    public Completable syncTestData(TestDownloadData params) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "a", TestDownloadData.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        // All eight repository insert methods are called here, in array order, when this method
        // runs. Only combining their Completables is left to Completable.concat.
        Completable concat = Completable.concat((Iterable) CollectionsKt.listOf(new Completable[]{
                testsCache.insertTestSeries(params.getExam()), testsCache.insertTests(params.getTests()),
                testsCache.insertSections(params.getTestSections()), testsCache.insertQuestions(params.getQuestions()),
                testsCache.insertChoices(params.getChoices()), testsCache.insertPassages(params.getAnswerSheets()),
                testsCache.insertSolutions(params.getSectionQuestions()), testsCache.insertImages(params.getSyllabuses())}));
        return concat;
    }

    /**
     * Routes an offline image uri to one of three repository updates according to the update type,
     * passing the id and uri unchanged.
     */
    public Completable submitAnswer(UpdateOfflineImageUri params) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "a", UpdateOfflineImageUri.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        UpdateType type = params.getUpdateType();
        Completable update;
        // Java's switch on an enum throws NullPointerException for a null update type, before any
        // Completable exists.
        switch (type) {
            case CHOICE:
                update = testsCache.updateChoiceImageUri(params.getId(), params.getOfflineImageUri());
                break;
            case QUESTION:
                update = testsCache.updateQuestionImageUri(params.getId(), params.getOfflineImageUri());
                break;
            case EXAM:
                update = testsCache.updateExamImageUri(params.getId(), params.getOfflineImageUri());
                break;
            // An update type other than CHOICE, QUESTION and EXAM throws here at call time rather
            // than producing a failed Completable, so the caller sees the exception directly.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return update;
    }

    public Completable updateDownloadStatus(long testId, DownloadStatus downloadStatus) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "a", long.class,
                DownloadStatus.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Long(testId), downloadStatus}).toPatchJoinPoint());
        }
        return testsCache.updateDownloadStatus(testId, downloadStatus);
    }

    public Completable saveTestItem(TestDownloadStatus params) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "a", TestDownloadStatus.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        return testsCache.saveTestItem(params);
    }

    /**
     * Mapper run after updateTestFinished completes in submitRecordedAnswers. It ignores the
     * emitted Boolean and works from the captured testId, closing the answer sheet and choosing
     * the next sub-test.
     */
    final class SubmitNextTestFunction implements Function {
        /**
         * Id of the test whose answers were recorded. It is used both to find the parent and to
         * read and update the test's own answer sheet.
         */
        private final long testId;

        SubmitNextTestFunction(long testId) {
            this.testId = testId;
        }

        @Override
        public Object apply(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(SubmitNextTestFunction.class, "apply", Object.class);
            if (patch != null && !patch.callSuper()) {
                return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
            }
            return a((Boolean) value);
        }

        /**
         * Does blocking repository steps in order on the stream's thread: read the parent,
         * possibly finish it, then read and close the answer sheet. A failure in any step makes
         * the Single fail, and this method does not undo the steps already done.
         */
        public final FinishTestData a(Boolean finished) {
            Patch patch = EvdezoCrashReporter.getPatch(SubmitNextTestFunction.class, "a", Boolean.class);
            if (patch != null && !patch.callSuper()) {
                return (FinishTestData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{finished}).toPatchJoinPoint());
            }
            // blockingGet waits for the parent and rethrows any error from getParentTest inside
            // this map call.
            Test parentTest = OfflineTestsManager.a(OfflineTestsManager.this).getParentTest(testId).blockingGet();
            NextTest nextTest = (NextTest) null;
            List<Test> subTests = parentTest.getSubTests();
            // A parent with a null or empty sub-test list skips both the next-test choice and the
            // parent finish, so FinishTestData receives a null NextTest.
            if (subTests != null && !subTests.isEmpty()) {
                // picks the first uncompleted sub-test and finishes the parent once all are completed
                Iterator iterator = parentTest.getSubTests().iterator();
                // allCompleted stays 1 only while each sub-test has attempted true. continue outer
                // re-enters with 1, and a false or null flag sets 0 for the rest of the pass.
                // [true, true] finishes the parent, while [true, null] does not.
                outer: while (true) {
                    int allCompleted = 1;
                    while (iterator.hasNext()) {
                        Test subTest = (Test) iterator.next();
                        // nextTest is set once, to the first sub-test whose attempted flag is
                        // exactly false, and null flags are passed over. For attempted [true,
                        // null, false, false] the third sub-test becomes next.
                        if (nextTest == null && Intrinsics.areEqual(subTest.getAttempted(), Boolean.valueOf(false))) {
                            nextTest = new NextTest(subTest.getId());
                        }
                        if (allCompleted != 0) {
                            Boolean completed = subTest.getAttempted();
                            if (completed != null ? completed.booleanValue() : false) {
                                continue outer;
                            }
                        }
                        allCompleted = 0;
                    }
                    if (allCompleted != 0) {
                        // Uses the parent's own id and waits for completion. By this point
                        // submitRecordedAnswers has already run updateTestFinished for the
                        // sub-test's testId.
                        OfflineTestsManager.a(OfflineTestsManager.this).updateTestFinished(parentTest.getId()).blockingAwait();
                    }
                    break;
                }
            }
            // The sheet is read only after the parent step, so a failure while finishing the
            // parent leaves this sheet unclosed.
            AnswerSheetWithTest answerSheet = OfflineTestsManager.a(OfflineTestsManager.this).getAnswerSheet(testId);
            Date now = new Date();
            Date startTime = answerSheet.getStartTime();
            boolean submittedInTime;
            // Compares start plus the duration in milliseconds with now. A start of 10:00 with a
            // duration of 30 ends the window at 10:30, so a submit at 10:20 is in time and one at
            // 10:45 is not. With a null start, the left side is only the int duration in
            // milliseconds, far below a current clock reading, so the sheet counts as late.
            if ((startTime != null ? startTime.getTime() : 0L) + answerSheet.getDuration() * 60000 > now.getTime()) {
                submittedInTime = true;
            } else {
                submittedInTime = false;
            }
            int timeTaken;
            if (!submittedInTime) {
                // Past the window, timeTaken is the full duration in seconds, not the elapsed
                // time. Thirty minutes gives 1800 however late the submission is.
                timeTaken = answerSheet.getDuration() * 60;
            } else {
                long time = now.getTime();
                Date start = answerSheet.getStartTime();
                // Inside the window, timeTaken is the real elapsed time in seconds. A start of 10:00
                // and a now of 10:20 give 1200. A null start falls back to now and gives 0.
                timeTaken = (int) ((time - (start != null ? start.getTime() : now.getTime())) / 1000);
            }
            Date sheetStart;
            // The end time follows the same split. Past the window it is the scheduled end
            // (start plus duration); otherwise it is the current moment. The now fallback covers a
            // null start.
            Date endTime = !submittedInTime
                    ? new Date((sheetStart = answerSheet.getStartTime()) != null
                            ? sheetStart.getTime() + answerSheet.getDuration() * 60000 : now.getTime())
                    : now;
            // Writes the closed state with the original start time, the submittedInTime flag, and
            // the derived timeTaken and endTime. A late submit at 10:45 on a 10:00 start with a
            // 30-minute duration stores 1800 seconds and an end of 10:30.
            OfflineTestsManager.a(OfflineTestsManager.this).updateAnswerSheet(testId, submittedInTime,
                    answerSheet.getStartTime(), AnswerSheetStatus.closed, timeTaken, endTime);
            // nextTest is null when no sub-test has attempted exactly false, or when the parent
            // has no sub-tests.
            return new FinishTestData(nextTest);
        }
    }

    public Single<FinishTestData> submitRecordedAnswers(List<RecordAnswerReq> recordAnswerList, String testSeriesPath) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "a", List.class, String.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{recordAnswerList, testSeriesPath}).toPatchJoinPoint());
        }
        // Only the test id of the RecordAnswerReq returned by CollectionsKt.firstOrNull is used.
        RecordAnswerReq recordAnswer = CollectionsKt.firstOrNull(recordAnswerList);
        // firstOrNull yields null for an empty list and also when the first element is itself
        // null. Both cases lead to the error Single below.
        if (recordAnswer != null) {
            long testId = recordAnswer.getTestId();
            // updateTestFinished is called now, but its work starts only when the Single is
            // subscribed. toSingle emits TRUE on completion, and only then does
            // SubmitNextTestFunction run, so the sub-test is finished before its parent is
            // checked.
            Single finishData = testsCache.updateTestFinished(testId).toSingle((Callable) EmptyTestCallable.INSTANCE)
                    .map((Function) new SubmitNextTestFunction(testId));
            return finishData;
        }
        // The error is returned, not thrown, so it reaches subscribers through onError with this
        // message, and no repository call is made.
        Single<FinishTestData> error = Single.error(new Throwable("record answer list is empty"));
        return error;
    }

    /**
     * Saves one question's answer offline, replacing earlier attempts for that question. A
     * non-null blank answer produces a single attempt holding it. Otherwise one attempt is saved
     * per selected choice id.
     */
    public Single<Object> submitAnswerRecord(RecordAnswerReq recordAnswerReq) {
        boolean markedForLater = true;
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "a", RecordAnswerReq.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{recordAnswerReq}).toPatchJoinPoint());
        }
        List attempts;
        if (recordAnswerReq.getBlankAns() != null) {
            // The attempt is marked for review when the action is ANSWER_LATER or ANSWER_REVIEW.
            // ANSWER_LATER gives true with group ANSWER, ANSWER_REVIEW gives true with group SKIP,
            // and ANSWER gives false with group ANSWER.
            boolean markedForReview = Intrinsics.areEqual(recordAnswerReq.getAction(), AnswerAction.ANSWER_LATER.getAction())
                    || Intrinsics.areEqual(recordAnswerReq.getAction(), AnswerAction.ANSWER_REVIEW.getAction());
            // actionGroup is ANSWER for the ANSWER and ANSWER_LATER actions, and SKIP for any
            // other action, including ANSWER_REVIEW. The choice branch repeats the same rule.
            ActionGroup actionGroup = !Intrinsics.areEqual(recordAnswerReq.getAction(), AnswerAction.ANSWER_LATER.getAction())
                    && !Intrinsics.areEqual(recordAnswerReq.getAction(), AnswerAction.ANSWER.getAction())
                    ? ActionGroup.SKIP : ActionGroup.ANSWER;
            // The single attempt carries id 0L, the blank answer, the question id, a null choice
            // and the request's time taken.
            attempts = (List) CollectionsKt.listOf(new OfflineAttempt[]{new OfflineAttempt(0L,
                    recordAnswerReq.getAction(), markedForReview, actionGroup.getActionGroup(),
                    recordAnswerReq.getBlankAns(), recordAnswerReq.getQuestionId(), null, recordAnswerReq.getTimeTaken())});
        } else {
            // Same review rule as the blank branch, written as a reset: markedForLater starts true
            // and becomes false unless the action is ANSWER_LATER or ANSWER_REVIEW.
            if (!Intrinsics.areEqual(recordAnswerReq.getAction(), AnswerAction.ANSWER_LATER.getAction())
                    && !Intrinsics.areEqual(recordAnswerReq.getAction(), AnswerAction.ANSWER_REVIEW.getAction())) {
                markedForLater = false;
            }
            ActionGroup actionGroup = !Intrinsics.areEqual(recordAnswerReq.getAction(), AnswerAction.ANSWER_LATER.getAction())
                    && !Intrinsics.areEqual(recordAnswerReq.getAction(), AnswerAction.ANSWER.getAction())
                    ? ActionGroup.SKIP : ActionGroup.ANSWER;
            // Each choice id becomes its own attempt with the same action, flags, question id and
            // time taken. Action ANSWER with choices [5, 9] gives two attempts, for choice 5 and
            // choice 9, both unmarked and in group ANSWER. Duplicate ids give duplicate attempts.
            List<Long> choiceIds = recordAnswerReq.getChoices();
            if (choiceIds != null) {
                Collection choiceAttempts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(choiceIds, 10));
                for (Number number : choiceIds) {
                    long choiceId = number.longValue();
                    choiceAttempts.add(new OfflineAttempt(0L, recordAnswerReq.getAction(), markedForLater,
                            actionGroup.getActionGroup(), null, recordAnswerReq.getQuestionId(), choiceId,
                            recordAnswerReq.getTimeTaken()));
                }
                attempts = (List) choiceAttempts;
            } else {
                // With neither a blank answer nor a choice list, null is handed to saveAttempts,
                // and previous attempts are still removed first.
                attempts = null;
            }
        }
        // Both repository methods are called while the chain is built, but andThen subscribes to
        // saveAttempts only after removePrevAttempts completes, so the old attempts for the
        // question are cleared before the new ones are stored. TrueCallable makes the Single emit
        // TRUE once both finish, and an error in either fails it.
        Single saved = testsCache.removePrevAttempts(recordAnswerReq.getQuestionId())
                .andThen((CompletableSource) testsCache.saveAttempts(attempts)).toSingle((Callable) TrueCallable.INSTANCE);
        return saved;
    }

    /**
     * Mapper used by getTestDetail. It joins the section list from getTestSections with the test's
     * answer sheet and computes the remaining time at the moment of mapping.
     */
    final class SectionDetailsFunction implements Function {
        private final long testId;

        SectionDetailsFunction(long testId) {
            this.testId = testId;
        }

        @Override
        public Object apply(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(SectionDetailsFunction.class, "apply", Object.class);
            if (patch != null && !patch.callSuper()) {
                return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
            }
            return a((List) value);
        }

        /**
         * The answer sheet is read with a blocking call on the mapping thread, once per emission.
         */
        public final TestDetails a(List list) {
            boolean completedDefault = true;
            Patch patch = EvdezoCrashReporter.getPatch(SectionDetailsFunction.class, "a", List.class);
            if (patch != null && !patch.callSuper()) {
                return (TestDetails) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
            }
            AnswerSheetWithTest answerSheet = OfflineTestsManager.a(OfflineTestsManager.this).getAnswerSheet(testId);
            // This AnswerSheet copy uses the captured testId, while TestSectionInfo below takes
            // the test id stored on the sheet.
            AnswerSheet sheet = new AnswerSheet(answerSheet.isSubmittedInTime(), answerSheet.getTitle(),
                    answerSheet.getQuestionCount(), answerSheet.getTotalMarks(), answerSheet.getStartTime(),
                    answerSheet.getEndTime(), answerSheet.getStatus(), testId, answerSheet.getTimeTaken());
            // TestSectionInfo carries the section list emitted by the repository, unmodified.
            TestSectionInfo sectionInfo = new TestSectionInfo(answerSheet.getSectionName(), answerSheet.getTestId(),
                    answerSheet.getSectionCount(), list);
            Date now = new Date();
            int durationSeconds = answerSheet.getDuration() * 60;
            long time = now.getTime();
            Date startTime = answerSheet.getStartTime();
            // Remaining seconds are the duration in seconds minus the elapsed seconds. A duration
            // of 60 with a start 25 minutes ago gives 3600 - 1500 = 2100. A null start counts as
            // zero elapsed and gives the full 3600. An overrun goes negative and is clamped to 0
            // next.
            int timeLeft = durationSeconds - (int) ((time - (startTime != null ? startTime.getTime() : now.getTime())) / 1000);
            if (timeLeft < 0) {
                timeLeft = 0;
            }
            // The last TestDetails flag is true only when time remains, the sheet is timed and it
            // was submitted in time, and false if any of these fails. A timed, in-time sheet with
            // 2100 seconds left gives true.
            boolean isTestCompleted = timeLeft <= 0 || !answerSheet.isTimed() || !answerSheet.isSubmittedInTime()
                    ? false : completedDefault;
            return new TestDetails(sheet, sectionInfo, answerSheet.getInstructions(), timeLeft, isTestCompleted);
        }
    }

    /**
     * Reads the sections of testId and maps them through SectionDetailsFunction. The sheet read
     * and the clock reading happen again on every subscription.
     */
    public Single<TestDetails> getTestDetail(String testSeriesPath, long testId) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "a", String.class, long.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{testSeriesPath, new Long(testId)}).toPatchJoinPoint());
        }
        Single details = testsCache.getTestSections(testId).map((Function) new SectionDetailsFunction(testId));
        return details;
    }

    public Single<SingleTestData> getTestSeries(String testSeriesPath, long testId) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "b", String.class, long.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{testSeriesPath, new Long(testId)}).toPatchJoinPoint());
        }
        return testsCache.getSingleTestData(testId);
    }

    /**
     * Emitter behind getTestSectionDetails. It finds which test to show, opens its answer sheet if
     * it has not been started, and emits its details with the time left.
     */
    final class TestDetailEmitter implements SingleOnSubscribe {
        private final long testId;

        TestDetailEmitter(long testId) {
            this.testId = testId;
        }

        /**
         * Runs on the subscribing thread and blocks on the repository. Each subscription repeats
         * the whole lookup and may repeat the write that opens the sheet.
         */
        @Override
        public final void subscribe(SingleEmitter emitter) {
            Class patchClass = TestDetailEmitter.class;
            Class[] paramTypes = new Class[1];
            boolean isExamEnded = false;
            paramTypes[0] = SingleEmitter.class;
            Patch patch = EvdezoCrashReporter.getPatch(patchClass, "a", paramTypes);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{emitter})
                        .toPatchJoinPoint());
                return;
            }
            try {
                // blockingGet waits for the single-test data. An error from it is caught below and
                // emitted through onError.
                Test test = OfflineTestsManager.a(OfflineTestsManager.this).getSingleTestData(testId).blockingGet().getTest();
                // Because the choice is made over the reversed list, the chosen sub-test is the
                // first one in original order whose attempted flag is false. Sub-tests [true,
                // false, false] give the second one.
                if (test != null) {
                    List<Test> subTests = test.getSubTests();
                    if (subTests != null) {
                        List reversedSubTests = CollectionsKt.reversed(subTests);
                        if (reversedSubTests != null) {
                            // While iterating the list from CollectionsKt.reversed, each sub-test whose
                            // completed flag is exactly false replaces test, so the last such one
                            // in that order is used. Reassigning test does not disturb the
                            // iteration. If none qualifies, the parent test itself is kept.
                            for (Test subTest : (List<Test>) reversedSubTests) {
                                if (Intrinsics.areEqual(subTest.getAttempted(), Boolean.valueOf(false))) {
                                    test = subTest;
                                }
                            }
                        }
                    }
                }
                if (test == null) {
                    emitter.onError(new Throwable("Test Id not found"));
                    return;
                }
                TestsRepository repository = OfflineTestsManager.a(OfflineTestsManager.this);
                // The sheet is read for the chosen test. For a parent with an unattempted
                // sub-test, this is that sub-test's sheet, and the emitted AnswerSheet carries its
                // id.
                AnswerSheetWithTest answerSheet = repository.getAnswerSheet(test.getId());
                AnswerSheetStatus status = answerSheet.getStatus();
                long timeLeft = 0L;
                AnswerSheet sheet;
                // A sheet that has both a status and a start time is reported as it stands. A
                // missing status or a missing start sends it to the else branch, which opens it.
                if (status != null && answerSheet.getStartTime() != null) {
                    Date now = new Date();
                    long durationSeconds = answerSheet.getDuration() * 60;
                    long time = now.getTime();
                    Date startTime = answerSheet.getStartTime();
                    // Same remaining-time formula as SectionDetailsFunction, here in long seconds.
                    // A duration of 30 started 40 minutes ago gives 1800 - 2400 = -600, which is
                    // clamped to 0.
                    timeLeft = durationSeconds - (time - startTime.getTime()) / 1000;
                    if (timeLeft < 0L) {
                        timeLeft = 0L;
                    }
                    // The exam counts as ended only when no time remains, the sheet is timed and
                    // its status is closed. An open sheet whose time has run out still reports
                    // false.
                    if (timeLeft <= 0L && answerSheet.isTimed() && answerSheet.getStatus() == AnswerSheetStatus.closed) {
                        isExamEnded = true;
                    }
                    sheet = new AnswerSheet(answerSheet.isSubmittedInTime(), answerSheet.getTitle(),
                            answerSheet.getQuestionCount(), answerSheet.getTotalMarks(), answerSheet.getStartTime(),
                            answerSheet.getEndTime(), answerSheet.getStatus(), answerSheet.getTestId(),
                            answerSheet.getTimeTaken());
                } else {
                    // Opening a sheet writes status open and a start time of now, keeps the other
                    // stored values, and builds the emitted sheet with the same now. In this
                    // branch timeLeft stays 0 and the ended flag stays false.
                    Date now = new Date();
                    OfflineTestsManager.a(OfflineTestsManager.this)
                            .updateAnswerSheet(answerSheet.getTestId(), answerSheet.isSubmittedInTime(), now,
                                    AnswerSheetStatus.open, answerSheet.getTimeTaken(), answerSheet.getEndTime());
                    sheet = new AnswerSheet(answerSheet.isSubmittedInTime(), answerSheet.getTitle(),
                            answerSheet.getQuestionCount(), answerSheet.getTotalMarks(), now,
                            answerSheet.getEndTime(), AnswerSheetStatus.open, answerSheet.getTestId(),
                            answerSheet.getTimeTaken());
                }
                // Emits only to a live subscriber. A disposed one receives nothing, though any
                // sheet-opening write has already happened.
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(new TestDetails(sheet, null, answerSheet.getInstructions(), Integer.valueOf((int) timeLeft),
                            Boolean.valueOf(isExamEnded)));
                }
            } catch (Exception e) {
                // Any Exception from the repository calls, including one rethrown by blockingGet,
                // becomes onError. After disposal it is dropped.
                if (!emitter.isDisposed()) {
                    emitter.onError((Throwable) e);
                }
            }
        }
    }

    /**
     * Single.create calls TestDetailEmitter.subscribe once per subscriber, so nothing is read or
     * written until subscription, and each later subscription reads again.
     */
    public Single<TestDetails> getTestSectionDetails(String testSeriesPath, long testId) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "c", String.class, long.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{testSeriesPath, new Long(testId)}).toPatchJoinPoint());
        }
        Single details = Single.create((SingleOnSubscribe) new TestDetailEmitter(testId));
        return details;
    }

    /**
     * Mapper used by getTestsBySeries. It wraps the tests found under a path into TestSeriesData
     * together with that path's test ids.
     */
    final class SeriesFunction implements Function {
        private final String testSeriesPath;

        SeriesFunction(String testSeriesPath) {
            this.testSeriesPath = testSeriesPath;
        }

        @Override
        public Object apply(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(SeriesFunction.class, "apply", Object.class);
            if (patch != null && !patch.callSuper()) {
                return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
            }
            return a((List) value);
        }

        /**
         * Runs once per emission and makes a blocking getTestIdsByPath read each time. The list
         * passed in is placed in the result unchanged.
         */
        public final TestSeriesData a(List list) {
            Patch patch = EvdezoCrashReporter.getPatch(SeriesFunction.class, "a", List.class);
            if (patch != null && !patch.callSuper()) {
                return (TestSeriesData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
            }
            Integer testCount;
            // testCount takes the first test's getYear value, or null for an empty list. The same
            // value fills both the TestSeries and the last TestSeriesData argument.
            if (!list.isEmpty()) {
                testCount = ((Test) list.get(0)).getYear();
            } else {
                testCount = null;
            }
            Iterable<Long> testIds = (Iterable) OfflineTestsManager.a(OfflineTestsManager.this).getTestIdsByPath(testSeriesPath);
            // Ids are turned into decimal strings in repository order, so ids [12, 7] become
            // ["12", "7"].
            Collection idStrings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(testIds, 10));
            for (Number number : testIds) {
                idStrings.add(String.valueOf(number.longValue()));
            }
            List idList = (List) idStrings;
            // Paths containing /previous-papers/ put the tests in the first list slot and null in
            // the fifth; any other path swaps the two. The false ignoreCase argument makes the
            // match case-sensitive.
            if (StringsKt.contains((CharSequence) testSeriesPath, (CharSequence) "/previous-papers/", false)) {
                return new TestSeriesData(list, new TestSeries(testSeriesPath, testCount), testSeriesPath, idList, null,
                        testCount);
            }
            return new TestSeriesData(null, new TestSeries(testSeriesPath, testCount), testSeriesPath, idList, list,
                    testCount);
        }
    }

    /**
     * The repository query receives the path with % appended, while SeriesFunction and
     * getTestIdsByPath receive the bare path. The mapped result is converted to an Observable.
     */
    public Observable<TestSeriesData> getTestsBySeries(boolean forceRefresh, String testSeriesPath) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "a", boolean.class, String.class);
        if (patch != null && !patch.callSuper()) {
            return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(forceRefresh), testSeriesPath})
                    .toPatchJoinPoint());
        }
        Observable seriesData = testsCache.getAllTestsByPath(testSeriesPath + "%")
                .map((Function) new SeriesFunction(testSeriesPath)).toObservable();
        return seriesData;
    }

    /**
     * Mapper used by getAllTestSeries. It pairs the series list with the downloaded test count.
     */
    final class TestSeriesOverviewFunction implements Function {
        @Override
        public Object apply(Object value) {
            Patch patch = EvdezoCrashReporter.getPatch(TestSeriesOverviewFunction.class, "apply", Object.class);
            if (patch != null && !patch.callSuper()) {
                return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
            }
            return a((List) value);
        }

        public final TestSeriesOverviewData a(List list) {
            Patch patch = EvdezoCrashReporter.getPatch(TestSeriesOverviewFunction.class, "a", List.class);
            if (patch != null && !patch.callSuper()) {
                return (TestSeriesOverviewData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
            }
            // The count comes from a separate blocking repository read at mapping time and does
            // not depend on the list passed in.
            int downloadedCount = OfflineTestsManager.a(OfflineTestsManager.this).getDownloadedTestCount();
            return new TestSeriesOverviewData(list, downloadedCount);
        }
    }

    public Observable<TestSeriesOverviewData> getAllTestSeries() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        Observable overview = testsCache.getAllTestSeries().map((Function) new TestSeriesOverviewFunction()).toObservable();
        return overview;
    }

    /**
     * Unlike getAllTestSeries, the count here is the size of the previous-papers list itself.
     * PreviousPapersFunction computes it without a repository read.
     */
    public Observable<TestSeriesOverviewData> getAllPreviousPapers() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsManager.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        Observable previousPapers = testsCache.getAllPreviousPapers().map((Function) PreviousPapersFunction.INSTANCE).toObservable();
        return previousPapers;
    }

    /**
     * Singleton Callable that supplies TRUE to toSingle in submitRecordedAnswers.
     * SubmitNextTestFunction receives that value but does not use it. Like the other singletons,
     * it has no patch lookup.
     */
    static final class EmptyTestCallable implements Callable {
        public static final EmptyTestCallable INSTANCE = new EmptyTestCallable();

        @Override
        public final Object call() {
            return Boolean.TRUE;
        }
    }

    /**
     * Singleton that supplies TRUE as the value of submitAnswerRecord's Single once the attempts
     * are saved.
     */
    static final class TrueCallable implements Callable {
        public static final TrueCallable INSTANCE = new TrueCallable();

        @Override
        public final Object call() {
            return Boolean.TRUE;
        }
    }

    /**
     * Stateless singleton mapper with no patch lookup. It wraps the list with its own size as the
     * count, so three papers give a count of 3. A non-List value fails with a ClassCastException.
     */
    static final class PreviousPapersFunction implements Function {
        public static final PreviousPapersFunction INSTANCE = new PreviousPapersFunction();

        @Override
        public Object apply(Object value) {
            List papers = (List) value;
            return new TestSeriesOverviewData(papers, papers.size());
        }
    }
}
