/*
 * Serves the offline test store. Reads return the DAO's Flowable or Single, with map steps that
 * run further synchronous DAO queries and turn rows such as OfflineTest, Syllabus2, Choice2,
 * OfflineAttempt, SectionQuestionDetail and TestSection into the Test, Section and Exam models.
 * Most writes are wrapped in CompletableFromAction, so nothing reaches the DAO until subscription,
 * and each further subscription repeats the write. getDownloadedTestCount, getAnswerSheet,
 * getTestIdsByPath, saveTests, updateAnswerSheet, markTestsForUpdate, clearTestsForUpdate and
 * updateQueuedTests act on the calling thread instead. Multi-value text columns such as label ids,
 * topics and tags are stored joined by "@#@" and are split back into lists here.
 */
package ixvirio.togyah.app.v3.data.tests.repository;

import ixvirio.togyah.app.v3.data.offline.tests.dao.AnswerDao;
import ixvirio.togyah.app.v3.data.offline.model.AnswerSheet;
import ixvirio.togyah.app.v3.data.offline.model.AnswerSheetWithTest;
import ixvirio.togyah.app.v3.data.offline.model.Choice2;
import ixvirio.togyah.app.v3.data.offline.model.Exam2;
import ixvirio.togyah.app.v3.data.offline.model.OfflineAttempt;
import ixvirio.togyah.app.v3.data.offline.model.OfflineTest;
import ixvirio.togyah.app.v3.data.offline.model.Question2;
import ixvirio.togyah.app.v3.data.offline.model.SectionQuestion;
import ixvirio.togyah.app.v3.data.offline.model.SectionQuestionDetail;
import ixvirio.togyah.app.v3.data.offline.model.Syllabus2;
import ixvirio.togyah.app.v3.data.offline.model.TestDownloadStatus;
import ixvirio.togyah.app.v3.data.offline.model.TestSection;
import ixvirio.togyah.app.v3.data.offline.models.TestsItemModel;
import ixvirio.togyah.app.v3.data.tests.models.AnswerSheetStatus;
import ixvirio.togyah.app.v3.data.tests.models.Attempt;
import ixvirio.togyah.app.v3.data.tests.models.Choice;
import ixvirio.togyah.app.v3.data.tests.models.Exam;
import ixvirio.togyah.app.v3.data.tests.models.QuestionSequence;
import ixvirio.togyah.app.v3.data.tests.models.Section;
import ixvirio.togyah.app.v3.data.tests.models.SingleTestData;
import ixvirio.togyah.app.v3.data.tests.models.Syllabus;
import ixvirio.togyah.app.v3.data.tests.models.Test;
import ixvirio.togyah.app.v3.data.tests.models.TestDetailQuestion;
import ixvirio.togyah.app.v3.data.tests.models.TestSeries;
import ixvirio.togyah.app.v3.data.tests.models.TimeLimit;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableFromAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Reads and writes the offline test store through one AnswerDao. Every method first asks
 * EvdezoCrashReporter for a patch keyed on this class, the method name and the parameter types.
 * When a patch exists and callSuper() is false, its result replaces the body, so those keys must
 * keep matching the signatures.
 */
@EvdezoInclude
public final class TestsRepository {
    /**
     * The repository's only state. The anonymous classes and the Insert*Action classes reach it
     * through the static accessor a(TestsRepository), so a patch on that accessor swaps the DAO
     * for every deferred step. Direct uses in this class, including l, keep using this field.
     */
    private final AnswerDao offlineTestsDao;

    /**
     * A null DAO is rejected here by the Kotlin check, so the field is set for every later call.
     */
    public TestsRepository(AnswerDao offlineTestsDao) {
        Intrinsics.checkParameterIsNotNull(offlineTestsDao, "offlineTestsDao");
        this.offlineTestsDao = offlineTestsDao;
    }

    /**
     * Static accessor to the private DAO, used by the anonymous classes below and by the
     * Insert*Action classes in this package. It tests the patch as null-or-callSuper first, but
     * the outcome matches the other methods: a replacing patch's returned AnswerDao is used
     * instead of the field.
     */
    public static final AnswerDao a(TestsRepository repository) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "a", TestsRepository.class);
        if (patch == null || patch.callSuper()) {
            return repository.offlineTestsDao;
        }
        return (AnswerDao) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestsRepository.class).setArguments(new Object[]{repository}).toPatchJoinPoint());
    }

    /**
     * Static bridge to the private l, so the anonymous mappers in getAllTestsByPath and
     * getSingleTestData can group sub-tests. It can be patched separately from l, and its key
     * lists both TestsRepository and List as parameter types.
     */
    public static final Map a(TestsRepository repository, List list) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "a", TestsRepository.class, List.class);
        if (patch == null || patch.callSuper()) {
            return repository.l(list);
        }
        return (Map) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestsRepository.class).setArguments(new Object[]{repository, list}).toPatchJoinPoint());
    }

    /**
     * Passes the DAO's observeTestItems stream through untouched. Its patch key is "a" with no
     * parameter types, which keeps it apart from the "a" overloads that list types.
     */
    public final Flowable<List<TestsItemModel>> getTestTypes() {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return this.offlineTestsDao.observeTestItems();
        }
        return (Flowable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Each list that observeChoices emits is converted by TestExamsMapper, so subscribers get a
     * fresh List<Exam> per emission, in DAO order.
     */
    public final Flowable<List<Exam>> getAllTestSeries() {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Flowable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // RxJava's map never returns null, so the following expression check does not throw; its
        // message is only error text.
        Flowable map = this.offlineTestsDao.observeChoices().map((Function) TestExamsMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "offlineTestsDao.getAllTe\u2026)\n            }\n        }");
        return map;
    }

    /**
     * Same shape as getAllTestSeries, but it reads observeAllChoices and converts through
     * PracticeExamsMapper, which builds Exam objects field for field the same way.
     */
    public final Flowable<List<Exam>> getAllPreviousPapers() {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (Flowable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        Flowable map = this.offlineTestsDao.observeAllChoices().map((Function) PracticeExamsMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "offlineTestsDao.getAllPr\u2026)\n            }\n        }");
        return map;
    }

    /**
     * Runs countTests on the calling thread. A replacing patch's result goes through
     * Conversions.intValue to become the primitive return value.
     */
    public final int getDownloadedTestCount() {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "d", null);
        if (patch == null || patch.callSuper()) {
            return this.offlineTestsDao.countTests();
        }
        return Conversions.intValue(patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    /**
     * For each list of tests under testSeriesPath that the DAO emits, returns the Test list with
     * each test's syllabi and sub-tests attached. The nested queries run inside map, so they run
     * on whatever thread the Flowable delivers on, once per emission.
     */
    public final Flowable<List<Test>> getAllTestsByPath(String testSeriesPath) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return (Flowable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{testSeriesPath}).toPatchJoinPoint());
        }
        // A null path throws at once, before any stream is built or subscribed.
        Intrinsics.checkParameterIsNotNull(testSeriesPath, "testSeriesPath");
        // The anonymous Function runs again for every emission, so each update of the underlying
        // tests repeats the syllabus and sub-test queries.
        Flowable map = this.offlineTestsDao.findChoicesByLabel(testSeriesPath).map(new Function() {
            @Override
            public Object apply(Object value) {
                // Anonymous classes look up patches by getClass(), so each has its own key even
                // though all of them use the method names "apply" and "a".
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
                return a((List) value);
            }

            public final List a(List list) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                if (patch != null && !patch.callSuper()) {
                    return (List) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
                }
                Intrinsics.checkParameterIsNotNull(list, "it");
                Iterable<OfflineTest> papers = (Iterable) list;
                // The emitted tests' ids, in emission order. They drive both the syllabus query
                // and the sub-test query, so all per-test extras come from these two queries.
                Collection paperIdList = new ArrayList(CollectionsKt.collectionSizeOrDefault(papers, 10));
                for (OfflineTest paper : papers) {
                    paperIdList.add(paper.getTestId());
                }
                List paperIds = (List) paperIdList;
                // Syllabi for all tests come from one query and are grouped by test id in a
                // LinkedHashMap. A test with no syllabus rows is missing from the map and gets a
                // null syllabus list below.
                Iterable<Syllabus2> syllabi = (Iterable) TestsRepository.a(TestsRepository.this).findSheetsByIds(paperIds);
                Map syllabusByTestId = new LinkedHashMap();
                for (Syllabus2 syllabus : syllabi) {
                    Long key = syllabus.getTestId();
                    Object group = syllabusByTestId.get(key);
                    if (group == null) {
                        group = new ArrayList();
                        syllabusByTestId.put(key, group);
                    }
                    // Topics are split on "@#@", so "Algebra@#@Geometry" becomes ["Algebra",
                    // "Geometry"]. Null topics stay null instead of becoming an empty list.
                    String topics = syllabus.getTopics();
                    ((List) group).add(new Syllabus(syllabus.getSubject(), syllabus.getChapter(), topics != null ? StringsKt.split(topics, new String[]{"@#@"}, false, 0) : null));
                }
                // Sub-tests are grouped by parent id through the static bridge to l. The lookup
                // below uses each paper's own id, so a paper without sub-tests gets null.
                Map subTestsByParentId = TestsRepository.a(TestsRepository.this, paperIds);
                Collection tests = new ArrayList(CollectionsKt.collectionSizeOrDefault(papers, 10));
                for (OfflineTest paper : papers) {
                    // Built field by field from the row. labelIds is split on "@#@", and duration
                    // becomes a TimeLimit holding the quotient and remainder by 60, so a duration
                    // of 135 gives 2 and 15. The trailing null, 0.0F and integer constant
                    // arguments are passed unchanged.
                    tests.add(new Test(Boolean.valueOf(paper.isAttempted()), paper.getEndsOn(), paper.getTestId(), paper.getParentTestId(), StringsKt.split(paper.getLabelIds(), new String[]{"@#@"}, false, 0), Boolean.valueOf(paper.isBundleTest()), Boolean.valueOf(paper.isFullTest()), Boolean.valueOf(paper.isLocked()), Boolean.valueOf(paper.isSubTest()), Integer.valueOf(paper.getMaxMarks()), paper.getName(), Boolean.valueOf(paper.isResultDeclared()), paper.getResultOn(), paper.getStartOn(), paper.getStatus(), (List) subTestsByParentId.get(Long.valueOf(paper.getTestId())), (List) syllabusByTestId.get(Long.valueOf(paper.getTestId())), paper.getTestName(), new TimeLimit(Integer.valueOf(paper.getDuration() / 60), Integer.valueOf(paper.getDuration() % 60)), Integer.valueOf(paper.getTotalQuestions()), paper.getYear(), paper.getNextTestId(), paper.getTestSeriesPath(), paper.getMarkingScheme(), null, Boolean.valueOf(paper.isSubmitted()), null, null, null, 0.0F, 1006632960, null));
                }
                return (List) tests;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(map, "offlineTestsDao.getAllPa\u2026)\n            }\n        }");
        return map;
    }

    // Groups the sub-tests of the given tests by their parent test id.
    private final Map<Long, List<Test>> l(List<Long> list) {
        // Callers pass the ids of the tests they are building. The rows findChoicesByIds returns
        // for those ids are turned into Test objects, each with its own syllabi, and each of their
        // own sub-test lists is set to null.
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "l", List.class);
        if (patch != null && !patch.callSuper()) {
            return (Map) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
        }
        // The returned rows are iterated twice: once to collect their ids and once to group them
        // by parent.
        Iterable<OfflineTest> subTests = (Iterable) this.offlineTestsDao.findChoicesByIds(list);
        Collection subTestIdList = new ArrayList(CollectionsKt.collectionSizeOrDefault(subTests, 10));
        for (OfflineTest subTest : subTests) {
            subTestIdList.add(subTest.getTestId());
        }
        List subTestIds = (List) subTestIdList;
        // A second query fetches syllabi for the returned rows' own ids and groups them by test
        // id, in the same way getAllTestsByPath does.
        Iterable<Syllabus2> syllabi = (Iterable) this.offlineTestsDao.findSheetsByIds(subTestIds);
        Map syllabusByTestId = new LinkedHashMap();
        for (Syllabus2 syllabus : syllabi) {
            Long key = syllabus.getTestId();
            Object group = syllabusByTestId.get(key);
            if (group == null) {
                group = new ArrayList();
                syllabusByTestId.put(key, group);
            }
            String topics = syllabus.getTopics();
            ((List) group).add(new Syllabus(syllabus.getSubject(), syllabus.getChapter(), topics != null ? StringsKt.split(topics, new String[]{"@#@"}, false, 0) : null));
        }
        // The LinkedHashMap keeps parents in the order their first sub-test appears, and keeps the
        // sub-tests under each parent in DAO order.
        Map subTestsByParentId = new LinkedHashMap();
        for (OfflineTest subTest : subTests) {
            Long parentTestId = subTest.getParentTestId();
            // A row with a null parent id is filed under key 0: a null parentTestId goes to 0L,
            // and parentTestId 40 goes to 40L. Callers look up real test ids, so rows under 0 are
            // attached only to a test whose id is 0.
            Long key = parentTestId != null ? parentTestId.longValue() : 0L;
            Object group = subTestsByParentId.get(key);
            if (group == null) {
                group = new ArrayList();
                subTestsByParentId.put(key, group);
            }
            ((List) group).add(new Test(Boolean.valueOf(subTest.isAttempted()), subTest.getEndsOn(), subTest.getTestId(), subTest.getParentTestId(), StringsKt.split(subTest.getLabelIds(), new String[]{"@#@"}, false, 0), Boolean.valueOf(subTest.isBundleTest()), Boolean.valueOf(subTest.isFullTest()), Boolean.valueOf(subTest.isLocked()), Boolean.valueOf(subTest.isSubTest()), Integer.valueOf(subTest.getMaxMarks()), subTest.getName(), Boolean.valueOf(subTest.isResultDeclared()), subTest.getResultOn(), subTest.getStartOn(), subTest.getStatus(), null, (List) syllabusByTestId.get(Long.valueOf(subTest.getTestId())), subTest.getTestName(), new TimeLimit(Integer.valueOf(subTest.getDuration() / 60), Integer.valueOf(subTest.getDuration() % 60)), Integer.valueOf(subTest.getTotalQuestions()), subTest.getYear(), subTest.getNextTestId(), subTest.getTestSeriesPath(), subTest.getMarkingScheme(), null, Boolean.valueOf(subTest.isSubmitted()), null, null, null, 0.0F, 1006632960, null));
        }
        // Empty when the DAO returns no rows, in which case a caller's get yields null, not an
        // empty list.
        return subTestsByParentId;
    }

    /**
     * Synchronous: returns the ids from the first list that the path's Flowable emits, in that
     * list's order.
     */
    public final List<Long> getTestIdsByPath(String testSeriesPath) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{testSeriesPath}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(testSeriesPath, "testSeriesPath");
        List<Long> testIds = new ArrayList<>();
        // blockingFirst waits on the calling thread for the first emission. It throws if the
        // stream completes without emitting.
        for (OfflineTest test : (Iterable<OfflineTest>) this.offlineTestsDao.findChoicesByLabel(testSeriesPath).blockingFirst()) {
            testIds.add(test.getTestId());
        }
        return testIds;
    }

    /**
     * Writes nothing to the DAO. It loads download statuses for the given tests and copies each
     * matching status onto the Test and its sub-tests in place, so callers see the change through
     * the same objects they passed in.
     */
    public final void saveTests(List<Test> list) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(list, "list");
        // Collects every test id, in list order, for a single findTestsByIds call that runs on the
        // calling thread.
        Collection arrayList = new ArrayList();
        Iterable<Test> iterable = list;
        for (Test test : iterable) {
            arrayList.add(Long.valueOf(test.getId()));
        }
        List<TestDownloadStatus> findTestsByIds = this.offlineTestsDao.findTestsByIds((List) arrayList);
        for (Test test : iterable) {
            Object obj;
            // Linear search for the first status whose parentTestId equals this test's id. With 3
            // tests and 4 statuses that is up to 12 comparisons, and later statuses with the same
            // parent id are ignored.
            Iterator it = ((Iterable) findTestsByIds).iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (test.getId() == ((TestDownloadStatus) next).getParentTestId()) {
                        obj = next;
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            TestDownloadStatus testDownloadStatus = (TestDownloadStatus) obj;
            // When nothing matches, the test keeps whatever download status it already had.
            if (testDownloadStatus != null) {
                test.setDownloadableStatus(testDownloadStatus.getDownloadStatus());
                List<Test> subTests = test.getSubTests();
                if (subTests != null) {
                    // Sub-tests take the parent's status rather than one looked up for their own
                    // id. A null sub-test list is skipped.
                    for (Test subTest : subTests) {
                        subTest.setDownloadableStatus(testDownloadStatus.getDownloadStatus());
                    }
                }
            }
        }
    }

    /**
     * Runs findSheet on the calling thread and returns the DAO's row as it is.
     */
    public final AnswerSheetWithTest getAnswerSheet(long testId) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "a", Long.TYPE);
        if (patch == null || patch.callSuper()) {
            return this.offlineTestsDao.findSheet(testId);
        }
        return (AnswerSheetWithTest) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(testId)}).toPatchJoinPoint());
    }

    /**
     * A null id list throws at once, and the Kotlin check reports the parameter under the name
     * testId.
     */
    public final Single<List<AnswerSheetWithTest>> getTestsByIds(List<Long> list) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "b", List.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(list, "testId");
        return this.offlineTestsDao.observeSheetsByIds(list);
    }

    /**
     * Builds the section view of one test. For the detail rows of testId, it gathers choices by
     * question id and attempts by sequence id, builds one QuestionSequence per detail with its
     * attempt, groups those by section id, and places them in the test's sections.
     */
    public final Single<List<Section>> getTestSections(final long testId) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "b", Long.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(testId)}).toPatchJoinPoint());
        }
        // All queries after findSheetWithAnswers run as synchronous DAO calls inside this mapper,
        // once per success of the Single.
        Single map = this.offlineTestsDao.findSheetWithAnswers(testId).map(new Function() {
            @Override
            public Object apply(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
                return a((List) value);
            }

            public final List a(List list) {
                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                if (patch1 != null && !patch1.callSuper()) {
                    return (List) patch1.apply(new PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
                }
                Intrinsics.checkParameterIsNotNull(list, "it");
                Iterable<SectionQuestionDetail> details = (Iterable) list;
                // Question ids and sequence ids form two parallel lists in detail order.
                // Duplicates are kept, so the DAO receives each id as often as it appears.
                Collection questionIdList = new ArrayList(CollectionsKt.collectionSizeOrDefault(details, 10));
                for (SectionQuestionDetail detail : details) {
                    questionIdList.add(detail.getQuestionId());
                }
                List questionIds = (List) questionIdList;
                Collection sequenceIdList = new ArrayList(CollectionsKt.collectionSizeOrDefault(details, 10));
                for (SectionQuestionDetail detail : details) {
                    sequenceIdList.add(detail.getSequenceId());
                }
                List sequenceIds = (List) sequenceIdList;
                // Choices are grouped by question id in DAO order, and each becomes a Choice with
                // a null fourth argument and its offline image URI. A question with no choices
                // gets a null choice list below.
                Iterable<Choice2> choices = (Iterable) TestsRepository.a(TestsRepository.this).findChoicesByQuestionIds(questionIds);
                Map choicesByQuestionId = new LinkedHashMap();
                for (Choice2 choice : choices) {
                    Long key = choice.getQuestionId();
                    Object group = choicesByQuestionId.get(key);
                    if (group == null) {
                        group = new ArrayList();
                        choicesByQuestionId.put(key, group);
                    }
                    ((List) group).add(new Choice(choice.getKey(), Long.valueOf(choice.getId()), choice.getText(), null, choice.getOfflineImageUri()));
                }
                // Final map from sequence id to one folded Attempt. It is filled only after the
                // grouping pass below finishes.
                HashMap attemptBySequenceId = new HashMap();
                // Every attempt row for the sequences, grouped by sequence id. A sequence can have
                // several rows, and their choice ids are combined below.
                Iterable<OfflineAttempt> attempts = (Iterable) TestsRepository.a(TestsRepository.this).findAttemptsBySequenceIds(sequenceIds);
                Map attemptsBySequenceId = new LinkedHashMap();
                for (OfflineAttempt attempt : attempts) {
                    Long key = attempt.getSequenceId();
                    Object group = attemptsBySequenceId.get(key);
                    if (group == null) {
                        group = new ArrayList();
                        attemptsBySequenceId.put(key, group);
                    }
                    ((List) group).add(attempt);
                }
                // Folds each sequence's group of rows into a single Attempt.
                for (Map.Entry entry : (Set<Map.Entry>) attemptsBySequenceId.entrySet()) {
                    // Status, answeredAt, markedForReview, answer and timeSpent come from the
                    // group's first row only. Later rows contribute just their choice ids.
                    OfflineAttempt first = (OfflineAttempt) ((List) entry.getValue()).get(0);
                    String status = first.getStatus();
                    String answeredAt = first.getAnsweredAt();
                    Boolean markedForReview = first.isMarkedForReview();
                    String answer = first.getAnswer();
                    Object response;
                    // A non-null typed answer wins, and the group's choice ids are then ignored.
                    if (answer != null) {
                        response = answer;
                    } else {
                        // Without a typed answer the response is the list of chosen choices.
                        Iterable group = (Iterable) entry.getValue();
                        // For example, rows for sequence 7 with choice ids 3 and 5 and no answer
                        // give the response [3, 5]. A group whose first row has answer "B" gives
                        // "B".
                        Collection choiceIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(group, 10));
                        for (OfflineAttempt item : (Iterable<OfflineAttempt>) group) {
                            choiceIds.add(item.getChoiceId());
                        }
                        response = (List) choiceIds;
                    }
                    int timeSpent = first.getTimeSpent();
                    Attempt attempt = new Attempt(status, answeredAt, markedForReview, response, timeSpent);
                    ((Map) attemptBySequenceId).put(entry.getKey(), attempt);
                }
                // One pair of section id and QuestionSequence per detail, still in detail order.
                Collection sequencePairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(details, 10));
                for (SectionQuestionDetail detail : details) {
                    String subjectTags = detail.getSubjectTags();
                    String chapterTags = detail.getChapterTags();
                    String topicTags = detail.getTopicTags();
                    String conceptTags = detail.getConceptTags();
                    TestDetailQuestion question = new TestDetailQuestion(detail.getText(), (List) choicesByQuestionId.get(detail.getQuestionId()),
                            detail.getQuestionId(), detail.getOfflineImagePath() != null ? "file://" + detail.getOfflineImagePath() : null, detail.getQuestionType(), detail.getDifficulty(), detail.getSolution(), detail.getAnswerType(), detail.getPassage(),
                            detail.getSequenceId(), detail.getPosition(), detail.getMarkingScheme(),
                            subjectTags != null ? StringsKt.split(subjectTags, new String[]{"@#@"}, false, 0) : null,
                            chapterTags != null ? StringsKt.split(chapterTags, new String[]{"@#@"}, false, 0) : null,
                            topicTags != null ? StringsKt.split(topicTags, new String[]{"@#@"}, false, 0) : null,
                            conceptTags != null ? StringsKt.split(conceptTags, new String[]{"@#@"}, false, 0) : null);
                    // The attempt is looked up by the boxed sequence id, so a sequence that was
                    // never attempted gets null.
                    QuestionSequence sequence = new QuestionSequence(detail.getSequenceId(), question, detail.getPosition(), detail.getQuestionNumber(), null, null, null);
                    sequence.setAttempt((Attempt) attemptBySequenceId.get(Long.valueOf(detail.getSequenceId())));
                    sequencePairs.add(new Pair<>(detail.getSectionId(), sequence));
                }
                Iterable pairs = (Iterable) (List) sequencePairs;
                // Sequences are grouped by section id, keeping detail order within each section.
                Map sequencesBySectionId = new LinkedHashMap();
                for (Pair pair : (Iterable<Pair>) pairs) {
                    // The pair's first value is read as a Number and turned into a boxed long key.
                    Long key = ((Number) pair.getFirst()).longValue();
                    Object group = sequencesBySectionId.get(key);
                    if (group == null) {
                        group = new ArrayList();
                        sequencesBySectionId.put(key, group);
                    }
                    ((List) group).add((QuestionSequence) pair.getSecond());
                }
                // Sections come in the DAO's order for testId, and each one takes its grouped
                // sequences. A section with no questions gets a null list.
                Iterable<TestSection> sections = (Iterable) TestsRepository.a(TestsRepository.this).findSectionsByTestId(testId);
                Collection result = new ArrayList(CollectionsKt.collectionSizeOrDefault(sections, 10));
                for (TestSection section : sections) {
                    result.add(new Section(section.getName(), section.getSectionId(), section.getDuration(), (List) sequencesBySectionId.get(section.getSectionId()), section.getInstructions()));
                }
                return (List) result;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(map, "offlineTestsDao.getTestS\u2026)\n            }\n        }");
        return map;
    }

    /**
     * Lazy: the status row is inserted only on subscription, and again on each further
     * subscription. A null params throws at call time, not at subscription.
     */
    public final Completable saveTestItem(final TestDownloadStatus params) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "a", TestDownloadStatus.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(params, "params");
        // The anonymous Action captures params and looks up its own patch by its class, with key
        // "a" and no types, like every action in this file.
        return new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch1 != null && !patch1.callSuper()) {
                    patch1.apply(new PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    return;
                }
                TestsRepository.a(TestsRepository.this).insertDownloadStatus(params);
            }
        });
    }

    /**
     * A null downloadStatus throws at call time. The write itself is deferred until subscription.
     */
    public final Completable updateDownloadStatus(final long testId, final DownloadStatus downloadStatus) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "a", Long.TYPE, DownloadStatus.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(testId), downloadStatus}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(downloadStatus, "downloadStatus");
        return new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch1 != null && !patch1.callSuper()) {
                    patch1.apply(new PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    return;
                }
                // Stores the status as its enum name() text, so renaming a constant changes the
                // stored value.
                TestsRepository.a(TestsRepository.this).updateDownloadStatus(testId, downloadStatus.name());
            }
        });
    }

    /**
     * Calls the DAO's updateLocalImageUri on subscription. Its key is "a" with long and String,
     * while updateChoiceImageUri uses "b" and updateExamImageUri uses "c" with the same types.
     */
    public final Completable updateQuestionImageUri(final long id, final String offlineImageUri) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "a", Long.TYPE, String.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(id), offlineImageUri}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(offlineImageUri, "offlineImageUri");
        return new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch1 != null && !patch1.callSuper()) {
                    patch1.apply(new PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    return;
                }
                TestsRepository.a(TestsRepository.this).updateLocalImageUri(id, offlineImageUri);
            }
        });
    }

    /**
     * Same deferred pattern as updateQuestionImageUri, but it calls the DAO's updateChoiceImageUri
     * on subscription.
     */
    public final Completable updateChoiceImageUri(final long id, final String offlineImageUri) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "b", Long.TYPE, String.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(id), offlineImageUri}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(offlineImageUri, "offlineImageUri");
        return new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch1 != null && !patch1.callSuper()) {
                    patch1.apply(new PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    return;
                }
                TestsRepository.a(TestsRepository.this).updateChoiceImageUri(id, offlineImageUri);
            }
        });
    }

    /**
     * A null list completes at once without touching the DAO; otherwise the insert runs on
     * subscription. a(Exam2) and d through i follow the same rule.
     */
    public final Completable insertTests(List<OfflineTest> list) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "c", List.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
        }
        if (list != null) {
            // The action holds this repository and the list, and reaches the DAO only when it
            // runs.
            return new CompletableFromAction(new InsertTestsAction(list, this));
        }
        Completable complete = Completable.complete();
        Intrinsics.checkExpressionValueIsNotNull(complete, "Completable.complete()");
        return complete;
    }

    /**
     * Wraps a single Exam2, not a list, in InsertExamAction, whose run calls the DAO's insertExam.
     */
    public final Completable insertTestSeries(Exam2 exam) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "a", Exam2.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{exam}).toPatchJoinPoint());
        }
        if (exam != null) {
            return new CompletableFromAction(new InsertExamAction(exam, this));
        }
        Completable complete = Completable.complete();
        Intrinsics.checkExpressionValueIsNotNull(complete, "Completable.complete()");
        return complete;
    }

    /**
     * Despite the method name, the rows go to the DAO's insertSheets through InsertSheetsAction,
     * with AnswerSheet as the element type.
     */
    public final Completable insertPassages(List<AnswerSheet> list) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "d", List.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
        }
        if (list != null) {
            return new CompletableFromAction(new InsertSheetsAction(list, this));
        }
        Completable complete = Completable.complete();
        Intrinsics.checkExpressionValueIsNotNull(complete, "Completable.complete()");
        return complete;
    }

    /**
     * Defers the DAO's insertChoices through InsertChoicesAction.
     */
    public final Completable insertChoices(List<Choice2> list) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "e", List.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
        }
        if (list != null) {
            return new CompletableFromAction(new InsertChoicesAction(list, this));
        }
        Completable complete = Completable.complete();
        Intrinsics.checkExpressionValueIsNotNull(complete, "Completable.complete()");
        return complete;
    }

    /**
     * Defers the DAO's insertQuestions through InsertQuestionsAction.
     */
    public final Completable insertQuestions(List<Question2> list) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "f", List.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
        }
        if (list != null) {
            return new CompletableFromAction(new InsertQuestionsAction(list, this));
        }
        Completable complete = Completable.complete();
        Intrinsics.checkExpressionValueIsNotNull(complete, "Completable.complete()");
        return complete;
    }

    /**
     * Defers the DAO's insertSections through InsertSectionsAction.
     */
    public final Completable insertSections(List<TestSection> list) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "g", List.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
        }
        if (list != null) {
            return new CompletableFromAction(new InsertSectionsAction(list, this));
        }
        Completable complete = Completable.complete();
        Intrinsics.checkExpressionValueIsNotNull(complete, "Completable.complete()");
        return complete;
    }

    /**
     * Accepts a list of any SectionQuestion subtype and passes it to the DAO's
     * insertSectionQuestions through InsertSectionQuestionsAction.
     */
    public final Completable insertSolutions(List<? extends SectionQuestion> list) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "h", List.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
        }
        if (list != null) {
            return new CompletableFromAction(new InsertSectionQuestionsAction(list, this));
        }
        Completable complete = Completable.complete();
        Intrinsics.checkExpressionValueIsNotNull(complete, "Completable.complete()");
        return complete;
    }

    /**
     * Passes Syllabus2 rows to the DAO's insertSyllabi through InsertSyllabiAction.
     */
    public final Completable insertImages(List<Syllabus2> list) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "i", List.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
        }
        if (list != null) {
            return new CompletableFromAction(new InsertSyllabiAction(list, this));
        }
        Completable complete = Completable.complete();
        Intrinsics.checkExpressionValueIsNotNull(complete, "Completable.complete()");
        return complete;
    }

    /**
     * Passes the DAO's observeTest Single for one status row straight through.
     */
    public final Single<TestDownloadStatus> getTestById(long testId) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "c", Long.TYPE);
        if (patch == null || patch.callSuper()) {
            return this.offlineTestsDao.observeTest(testId);
        }
        return (Single) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(testId)}).toPatchJoinPoint());
    }

    /**
     * Defers a call to the DAO's updateSolutionImageUri with the same id and URI until
     * subscription.
     */
    public final Completable updateExamImageUri(final long id, final String offlineImageUri) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "c", Long.TYPE, String.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(id), offlineImageUri}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(offlineImageUri, "offlineImageUri");
        return new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch1 != null && !patch1.callSuper()) {
                    patch1.apply(new PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    return;
                }
                TestsRepository.a(TestsRepository.this).updateSolutionImageUri(id, offlineImageUri);
            }
        });
    }

    /**
     * Two deferred deletes chained with andThen. The answers for testId go first, and the test row
     * is deleted only after that completes. If the first delete throws, the Completable errors and
     * the test row stays.
     */
    public final Completable removeTest(final long testId) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "d", Long.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(testId)}).toPatchJoinPoint());
        }
        // Each of the two actions has its own patch key by class, so either delete can be replaced
        // without affecting the other.
        Completable andThen = new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch1 != null && !patch1.callSuper()) {
                    patch1.apply(new PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    return;
                }
                TestsRepository.a(TestsRepository.this).deleteAnswersFromDb(testId);
            }
        }).andThen((CompletableSource) new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch1 != null && !patch1.callSuper()) {
                    patch1.apply(new PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    return;
                }
                TestsRepository.a(TestsRepository.this).deleteTestFromDb(testId);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(andThen, "CompletableFromAction{\n \u2026FromDb(testId)\n        })");
        return andThen;
    }

    /**
     * Loads one test as SingleTestData: its row, its syllabi, its sub-tests and its exam. All of
     * them are fetched inside map when the DAO's Single emits the OfflineTest.
     */
    public final Single<SingleTestData> getSingleTestData(final long testId) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "e", Long.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(testId)}).toPatchJoinPoint());
        }
        Single map = this.offlineTestsDao.observeChoice(testId).map(new Function() {
            @Override
            public Object apply(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
                return a((OfflineTest) value);
            }

            public final SingleTestData a(OfflineTest offlineTest) {
                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", OfflineTest.class);
                if (patch1 != null && !patch1.callSuper()) {
                    return (SingleTestData) patch1.apply(new PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[]{offlineTest}).toPatchJoinPoint());
                }
                Intrinsics.checkParameterIsNotNull(offlineTest, "it");
                // The id list holds the requested testId, not the row's id. Syllabi and sub-tests
                // are fetched for that one id and then looked up by the row's own id.
                ArrayList testIds = CollectionsKt.arrayListOf(new Long[]{Long.valueOf(testId)});
                AnswerDao dao = TestsRepository.a(TestsRepository.this);
                List ids = (List) testIds;
                Iterable<Syllabus2> syllabi = (Iterable) dao.findSheetsByIds(ids);
                Map syllabusByTestId = new LinkedHashMap();
                for (Syllabus2 syllabus : syllabi) {
                    Long key = syllabus.getTestId();
                    Object group = syllabusByTestId.get(key);
                    if (group == null) {
                        group = new ArrayList();
                        syllabusByTestId.put(key, group);
                    }
                    String topics = syllabus.getTopics();
                    ((List) group).add(new Syllabus(syllabus.getSubject(), syllabus.getChapter(), topics != null ? StringsKt.split(topics, new String[]{"@#@"}, false, 0) : null));
                }
                // Sub-tests for the single id, grouped by the static bridge to l. The Test below
                // is built the same way as in getAllTestsByPath.
                Map subTestsByParentId = TestsRepository.a(TestsRepository.this, ids);
                Test test = new Test(Boolean.valueOf(offlineTest.isAttempted()), offlineTest.getEndsOn(), offlineTest.getTestId(), offlineTest.getParentTestId(), StringsKt.split(offlineTest.getLabelIds(), new String[]{"@#@"}, false, 0), Boolean.valueOf(offlineTest.isBundleTest()), Boolean.valueOf(offlineTest.isFullTest()), Boolean.valueOf(offlineTest.isLocked()), Boolean.valueOf(offlineTest.isSubTest()), Integer.valueOf(offlineTest.getMaxMarks()), offlineTest.getName(), Boolean.valueOf(offlineTest.isResultDeclared()), offlineTest.getResultOn(), offlineTest.getStartOn(), offlineTest.getStatus(), (List) subTestsByParentId.get(Long.valueOf(offlineTest.getTestId())), (List) syllabusByTestId.get(Long.valueOf(offlineTest.getTestId())), offlineTest.getTestName(), new TimeLimit(Integer.valueOf(offlineTest.getDuration() / 60), Integer.valueOf(offlineTest.getDuration() % 60)), Integer.valueOf(offlineTest.getTotalQuestions()), offlineTest.getYear(), offlineTest.getNextTestId(), offlineTest.getTestSeriesPath(), offlineTest.getMarkingScheme(), null, Boolean.valueOf(offlineTest.isSubmitted()), null, null, null, 0.0F, 1006632960, null);
                // findExam takes the row's exam id, and its result is used without a null check,
                // so a null exam makes this map step fail.
                Exam2 examEntity = TestsRepository.a(TestsRepository.this).findExam(offlineTest.getExamId());
                // The Exam takes only the first eight fields. The last three slots are null, and
                // the trailing integer constant is passed unchanged.
                Exam exam = new Exam(examEntity.getName(), examEntity.getImageUrl(), examEntity.getDescription(), Long.valueOf(examEntity.getId()), Boolean.valueOf(examEntity.isActive()), examEntity.getSlug(), examEntity.getCategory(), examEntity.getPath(), null, null, null, 1536, null);
                // testSeriesPath is passed three times: once inside TestSeries with the year, and
                // twice on its own. The year also goes in as String.valueOf text, and the second
                // argument is null.
                return new SingleTestData(exam, null, test, new TestSeries(offlineTest.getTestSeriesPath(), offlineTest.getYear()), offlineTest.getTestSeriesPath(), offlineTest.getTestSeriesPath(), String.valueOf(offlineTest.getYear()));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(map, "offlineTestsDao.getTestB\u2026ear.toString())\n        }");
        return map;
    }

    /**
     * Updates the sheet synchronously on the calling thread, unlike most writers here, which
     * return a Completable.
     */
    public final void updateAnswerSheet(long testId, boolean isSubmitted, Date startDate, AnswerSheetStatus answerSheetStatus, int timeTaken, Date endDate) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "a", Long.TYPE, Boolean.TYPE, Date.class, AnswerSheetStatus.class, Integer.TYPE, Date.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(testId), Boolean.valueOf(isSubmitted), startDate, answerSheetStatus, Integer.valueOf(timeTaken), endDate}).toPatchJoinPoint());
        } else {
            // Values are flattened for the DAO: true becomes 1 and false 0, each Date becomes its
            // epoch milliseconds or null, and the status becomes its enum name or null. timeTaken
            // passes through as it is.
            this.offlineTestsDao.updateSheet(testId, isSubmitted ? 1 : 0, startDate != null ? Long.valueOf(startDate.getTime()) : null, answerSheetStatus != null ? answerSheetStatus.name() : null, timeTaken, endDate != null ? Long.valueOf(endDate.getTime()) : null);
        }
    }

    /**
     * Defers the DAO's updateTestFinished for testId, running once per subscription.
     */
    public final Completable updateTestFinished(final long testId) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "f", Long.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(testId)}).toPatchJoinPoint());
        }
        return new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch1 != null && !patch1.callSuper()) {
                    patch1.apply(new PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    return;
                }
                TestsRepository.a(TestsRepository.this).updateTestFinished(testId);
            }
        });
    }

    /**
     * Null attempts give Completable.complete() with no DAO call. Otherwise insertAttempts runs on
     * subscription with the list reference as it was given.
     */
    public final Completable saveAttempts(final List<OfflineAttempt> attempts) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "j", List.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{attempts}).toPatchJoinPoint());
        }
        if (attempts != null) {
            return new CompletableFromAction(new Action() {
                @Override
                public final void run() {
                    Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch1 != null && !patch1.callSuper()) {
                        patch1.apply(new PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        return;
                    }
                    TestsRepository.a(TestsRepository.this).insertAttempts(attempts);
                }
            });
        }
        Completable complete = Completable.complete();
        Intrinsics.checkExpressionValueIsNotNull(complete, "Completable.complete()");
        return complete;
    }

    /**
     * Resolves testId to its root test and returns that test's Test model. The row is loaded,
     * RootTestIdMapper picks the parent id for a sub-test or the row's own id otherwise, and
     * flatMap loads getSingleTestData for that id. For example, sub-test 42 with parent 40 returns
     * the Test for 40.
     */
    public final Single<Test> getParentTest(long testId) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "g", Long.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(testId)}).toPatchJoinPoint());
        }
        // A null id from RootTestIdMapper fails the stream, because RxJava 2 map does not accept
        // null results.
        Single flatMap = this.offlineTestsDao.observeChoice(testId).map((Function) RootTestIdMapper.INSTANCE).flatMap(new Function() {
            @Override
            public Object apply(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
                return a((Long) value);
            }

            public final Single a(Long id) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Long.class);
                if (patch != null && !patch.callSuper()) {
                    return (Single) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{id}).toPatchJoinPoint());
                }
                Intrinsics.checkParameterIsNotNull(id, "it");
                // Calls the public getSingleTestData, so a patch on that method also changes what
                // this returns.
                return TestsRepository.this.getSingleTestData(id.longValue()).map((Function) SingleTestToTestMapper.INSTANCE);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(flatMap, "offlineTestsDao.getTestB\u2026yId(it).map { it.test } }");
        return flatMap;
    }

    /**
     * Defers the DAO's deleteQuestion with the given id until subscription.
     */
    public final Completable removePrevAttempts(final long id) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "h", Long.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(id)}).toPatchJoinPoint());
        }
        return new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch1 != null && !patch1.callSuper()) {
                    patch1.apply(new PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    return;
                }
                TestsRepository.a(TestsRepository.this).deleteQuestion(id);
            }
        });
    }

    /**
     * Defers the DAO's markTestSubmitted for id, running once per subscription.
     */
    public final Completable markTestSubmitted(final long id) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "i", Long.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(id)}).toPatchJoinPoint());
        }
        return new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch1 != null && !patch1.callSuper()) {
                    patch1.apply(new PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    return;
                }
                TestsRepository.a(TestsRepository.this).markTestSubmitted(id);
            }
        });
    }

    /**
     * Synchronous: passes the ids to the DAO's deleteSheets on the calling thread. A null list
     * throws, reported under the name toBeUpdatedTestIds.
     */
    public final void markTestsForUpdate(ArrayList<Long> arrayList) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "a", ArrayList.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{arrayList}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(arrayList, "toBeUpdatedTestIds");
            this.offlineTestsDao.deleteSheets((List) arrayList);
        }
    }

    /**
     * Synchronous counterpart of markTestsForUpdate that calls deleteTests instead of deleteSheets
     * with the same id list.
     */
    public final void clearTestsForUpdate(ArrayList<Long> arrayList) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "b", ArrayList.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{arrayList}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(arrayList, "toBeUpdatedTestIds");
            this.offlineTestsDao.deleteTests((List) arrayList);
        }
    }

    /**
     * Passes the DAO's observeSheets Single straight through, under patch key "e" with no
     * parameter types.
     */
    public final Single<List<AnswerSheetWithTest>> getPendingAnswers() {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "e", null);
        if (patch == null || patch.callSuper()) {
            return this.offlineTestsDao.observeSheets();
        }
        return (Single) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * One deferred action that clears tests, sheets and download statuses, in that order, on each
     * subscription.
     */
    public final Completable clearCache() {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return new CompletableFromAction(new Action() {
            @Override
            public final void run() {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    return;
                }
                // The clears run in sequence inside one action. If one throws, the later ones are
                // skipped and the Completable errors, while the earlier clears stay in effect.
                TestsRepository.a(TestsRepository.this).clearTests();
                TestsRepository.a(TestsRepository.this).clearSheets();
                TestsRepository.a(TestsRepository.this).clearDownloadStatuses();
            }
        });
    }

    /**
     * Passes through the DAO Single of the queued and downloading status rows.
     */
    public final Single<List<TestDownloadStatus>> getQueuedAndDownloadedTests() {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "g", null);
        if (patch == null || patch.callSuper()) {
            return this.offlineTestsDao.observeTestList();
        }
        return (Single) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Synchronous: hands the ids to the DAO's deleteChoices on the calling thread. A null list
     * throws, reported as testsIds.
     */
    public final void updateQueuedTests(List<Long> list) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsRepository.class, "k", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(list, "testsIds");
            this.offlineTestsDao.deleteChoices(list);
        }
    }
}
