/*
 * Adapts the data-layer test source to the domain TestsRepository contract. Each public method
 * forwards its arguments to one TestsRepositoryImpl call, or to two chained calls when clearing.
 * Methods whose source returns data-layer models add an RxJava map step that hands each emitted
 * value to a TestDataMapper conversion. The two collaborators set in the constructor are the only
 * state, and the anonymous map callbacks reach the mapper through the static accessor instead of
 * the field. No method subscribes, so no work starts until the caller subscribes to the returned
 * Single, Observable or Completable.
 */
package ixvirio.togyah.app.v3.data.tests;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.data.offline.model.AnswerSheetWithTest;
import ixvirio.togyah.app.v3.data.offline.model.TestDownloadStatus;
import ixvirio.togyah.app.v3.data.offline.model.TestSeriesType;
import ixvirio.togyah.app.v3.data.offline.models.TestsItemModel;
import ixvirio.togyah.app.v3.data.offline.models.UpdateTestToServerModel;
import ixvirio.togyah.app.v3.data.tests.impl.TestsRepositoryImpl;
import ixvirio.togyah.app.v3.data.tests.mapper.TestDataMapper;
import ixvirio.togyah.app.v3.data.tests.models.CreateTest;
import ixvirio.togyah.app.v3.data.tests.models.FinishTestData;
import ixvirio.togyah.app.v3.data.tests.models.TestDetails;
import ixvirio.togyah.app.v3.data.tests.models.TestDownloadData;
import ixvirio.togyah.app.v3.data.tests.models.SingleTestData;
import ixvirio.togyah.app.v3.data.tests.models.TestReportData;
import ixvirio.togyah.app.v3.data.tests.models.TestSeriesData;
import ixvirio.togyah.app.v3.data.tests.models.TestSeriesOverviewData;
import ixvirio.togyah.app.v3.domain.offline.sync.UpdateOfflineImageUri;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import ixvirio.togyah.app.v3.domain.tests.models.CreateTestRequest;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestData;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestsAttemptedData;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestExamReqModel;
import ixvirio.togyah.app.v3.domain.tests.models.ExamReqModel;
import ixvirio.togyah.app.v3.domain.tests.models.ExamsListReqModel;
import ixvirio.togyah.app.v3.domain.tests.models.FinishCustomTestRequest;
import ixvirio.togyah.app.v3.domain.tests.models.FinishTestRequest;
import ixvirio.togyah.app.v3.domain.tests.models.PreviousPapersTestListResModel;
import ixvirio.togyah.app.v3.domain.tests.models.RecordAnswerReq;
import ixvirio.togyah.app.v3.domain.tests.models.StartTestData;
import ixvirio.togyah.app.v3.domain.tests.models.TestInstructionsResModel;
import ixvirio.togyah.app.v3.domain.tests.models.TestPathExamReqModel;
import ixvirio.togyah.app.v3.domain.tests.models.TestQuestionsData;
import ixvirio.togyah.app.v3.domain.tests.models.TestReportDetails;
import ixvirio.togyah.app.v3.domain.tests.models.TestStatusListsModel;
import ixvirio.togyah.app.v3.domain.tests.models.TestsResModel;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;
import java.util.Map;

import drarorex.library.onboarding.models.User;

/**
 * Domain test repository that gets all of its data from TestsRepositoryImpl and converts data-layer
 * results with TestDataMapper. Every method first asks EvdezoCrashReporter for a patch. When a
 * patch exists and its callSuper() is false, the patch's result is returned and the body below
 * never runs, including its null checks and mapping.
 */
@EvdezoInclude
public final class TestRepositoryImpl implements TestsRepository {
    /**
     * Data-layer source that every call is delegated to. It is assigned once in the constructor
     * and never replaced, so all calls on one instance reach the same source.
     */
    private final TestsRepositoryImpl dataFactory;
    /**
     * Converts data-layer models to domain models. Inside this class it is read only through the
     * static accessor a, which every anonymous map callback below calls.
     */
    private final TestDataMapper mappers;

    /**
     * Both collaborators are required. Nothing is built, fetched or subscribed here, so
     * constructing the repository has no effect beyond the null checks and the two assignments.
     */
    public TestRepositoryImpl(TestsRepositoryImpl dataFactory, TestDataMapper mappers) {
        // Throws if dataFactory is null, before either field is set, so a repository with a
        // missing source can never be built; the next line does the same for mappers.
        Intrinsics.checkParameterIsNotNull(dataFactory, "dataFactory");
        Intrinsics.checkParameterIsNotNull(mappers, "mappers");
        this.dataFactory = dataFactory;
        this.mappers = mappers;
    }

    // Gives the mapping callbacks below access to the mappers.
    public static final TestDataMapper a(TestRepositoryImpl repository) {
        // The lookup key is the class, the method name and TestRepositoryImpl as the parameter
        // type. That keeps this static accessor apart from the instance methods that share its
        // name but take other parameter types or none.
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "a", TestRepositoryImpl.class);
        // When no patch is registered, or the patch asks for the normal body through callSuper(),
        // control falls through to the field read below.
        if (patch != null && !patch.callSuper()) {
            // Because the method is static, the join point target is the class object itself and
            // the repository travels as the only argument. The patch result is cast to
            // TestDataMapper, so any other type throws ClassCastException here.
            return (TestDataMapper) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestRepositoryImpl.class).setArguments(new Object[]{repository}).toPatchJoinPoint());
        }
        // Returns the field with no null check of its own. Every mapping callback in this file
        // depends on what this returns, because each one calls a conversion on it.
        return repository.mappers;
    }

    @Override
    public Single<List<TestDownloadStatus>> fetchOfflineTests() {
        // A null parameter type marks a no-argument lookup. The six no-argument methods each use a
        // different name with it, so their patch keys never collide.
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // A no-argument join point carries an empty argument array. The patch result is cast
            // to the raw Single type, so its element type is not checked at this point.
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Passed through unchanged: callers receive the data layer's TestDownloadStatus list with
        // no mapping step.
        return this.dataFactory.getAllOfflineTests();
    }

    @Override
    public Single<List<AnswerSheetWithTest>> getOfflineItems(List<Long> list) {
        // The List.class key covers only the erased type, so a patch registered here cannot tell
        // the element type from the key.
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(list, "params");
        // The id list reaches getOfflineTestsById as given. An empty list is forwarded too, with
        // no short cut, so the data layer decides what an empty lookup yields.
        return this.dataFactory.getOfflineTestsById(list);
    }

    @Override
    public Completable deleteOfflineLink(UpdateTestToServerModel updateTest) {
        // Keyed on the UpdateTestToServerModel parameter type, which no other method in this class
        // uses, so this key is unique even though the name is shared.
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "a", UpdateTestToServerModel.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{updateTest}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(updateTest, "params");
        // The whole UpdateTestToServerModel goes to saveOfflineItem. This method adds no logic of
        // its own, so its effect is exactly what that data-layer call does with the model.
        return this.dataFactory.saveOfflineItem(updateTest);
    }

    @Override
    public Completable clearOfflineTests() {
        // The name "b" with a null type is a separate key from the "a" no-argument key used by
        // fetchOfflineTests, so the two methods can be patched independently.
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // andThen subscribes to the directory-cache clear only after clearAllTests completes. If
        // clearAllTests fails, the error ends the chain and the directory cache is not cleared.
        // Both Completables are built here but neither runs until the caller subscribes.
        Completable completable = this.dataFactory.clearAllTests().andThen((CompletableSource) this.dataFactory.clearTestsDataDirectoryCache());
        // Throws if the chained Completable is null. The quoted text is only the message reported
        // in that case.
        Intrinsics.checkExpressionValueIsNotNull(completable, "dataFactory.clearAllTest…estsDataDirectoryCache())");
        return completable;
    }

    @Override
    public Observable<List<TestsItemModel>> observeOfflineSummaries(boolean isOffline) {
        // Boolean.TYPE is the primitive boolean class, which matches the declared parameter.
        // observeFlagsSnapshot and observeTestFlags use the same type with other names, so the
        // name alone separates the three keys.
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "a", Boolean.TYPE);
        if (patch != null && !patch.callSuper()) {
            // The primitive flag is boxed because join point arguments travel in an Object array.
            return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(isOffline)}).toPatchJoinPoint());
        }
        // Returns the data layer's Observable as is. Every list it emits reaches the caller
        // unmapped, including any later emissions.
        return this.dataFactory.getTests(isOffline);
    }

    @Override
    public Completable deleteTest(long testId) {
        // Long.TYPE matches the primitive long parameter. getOfflineTest uses the same type under
        // the name "b", so the two id-based methods have distinct keys.
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "a", Long.TYPE);
        if (patch != null && !patch.callSuper()) {
            // The id is boxed into a Long for the argument array. A patch receives it as an
            // object, not as a primitive.
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Long(testId)}).toPatchJoinPoint());
        }
        // The id is a primitive, so it needs no null check. Zero and negative ids are forwarded
        // unchanged, and the data layer decides what they match.
        return this.dataFactory.deleteOfflineTest(testId);
    }

    @Override
    public Single<TestDownloadStatus> getOfflineTest(long testId) {
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "b", Long.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Long(testId)}).toPatchJoinPoint());
        }
        // Takes the same kind of id as deleteTest but reads a single stored TestDownloadStatus.
        // The result is not converted by the mapper.
        return this.dataFactory.getOfflineTest(testId);
    }

    @Override
    public Completable saveOfflineTestData(ixvirio.togyah.app.v3.domain.offline.sync.TestDownloadData testDownload) {
        // The parameter type is the domain offline.sync TestDownloadData, not the data-layer
        // models.TestDownloadData imported at the top. The lookup must name the fully qualified
        // domain class to match this signature.
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "a", ixvirio.togyah.app.v3.domain.offline.sync.TestDownloadData.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{testDownload}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(testDownload, "params");
        // The domain model goes straight to saveTestOffline without passing through the mapper, so
        // this repository does no reverse conversion.
        return this.dataFactory.saveTestOffline(testDownload);
    }

    @Override
    public Completable deleteOfflineRequest(UpdateOfflineImageUri updateImage) {
        // Keyed on UpdateOfflineImageUri, a parameter type used by no other method here.
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "a", UpdateOfflineImageUri.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{updateImage}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(updateImage, "params");
        // The image update model is handed to saveOfflineTestRequest unchanged, and the result is
        // the data layer's Completable with nothing chained after it.
        return this.dataFactory.saveOfflineTestRequest(updateImage);
    }

    @Override
    public Completable deleteOfflineTest(TestDownloadStatus downloadStatus) {
        // Shares the TestDownloadStatus parameter type with saveOfflineTest and is kept apart from
        // it by the name "a" versus "b".
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "a", TestDownloadStatus.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{downloadStatus}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(downloadStatus, "params");
        // Only two values are forwarded, the parent test id and the status. All other fields of
        // downloadStatus are ignored. For example, a status object whose parentTestId is 42
        // becomes updateDownloadStatus(42, thatStatus).
        return this.dataFactory.updateDownloadStatus(downloadStatus.getParentTestId(), downloadStatus.getDownloadStatus());
    }

    @Override
    public Completable saveOfflineTest(TestDownloadStatus downloadStatus) {
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "b", TestDownloadStatus.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{downloadStatus}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(downloadStatus, "params");
        // Unlike the method above, the whole TestDownloadStatus object is forwarded, so every one
        // of its fields reaches the data layer.
        return this.dataFactory.saveDownloadStatus(downloadStatus);
    }

    /**
     * Downloads a test and converts it to a ixvirio.togyah.app.v3.domain.offline.sync.TestDownloadData tagged with the request's series type.
     */
    @Override
    public Single<ixvirio.togyah.app.v3.domain.offline.sync.TestDownloadData> getOfflineTestRecord(final ExamReqModel examReqModel) {
        // ExamReqModel is the parameter type for four methods here. They are told apart by the
        // names "a", "b", "c" and "d".
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "a", ExamReqModel.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{examReqModel}).toPatchJoinPoint());
        }
        // examReqModel is final so the anonymous callback can capture it. The null check
        // guarantees the captured reference is non-null when the callback later reads it.
        Intrinsics.checkParameterIsNotNull(examReqModel, "examReqModel");
        // The mapper reads examReqModel.getTestSeriesType() when the download result arrives, not
        // when this method is called. A change to the model in between shows up in the mapped
        // ixvirio.togyah.app.v3.domain.offline.sync.TestDownloadData.
        Single<ixvirio.togyah.app.v3.domain.offline.sync.TestDownloadData> single = this.dataFactory.downloadTest(examReqModel).map(new Function() {
            @Override
            public Object apply(Object value) {
                // getClass() here is the anonymous callback class, not the repository. Each
                // anonymous callback in this file therefore has its own patch key. "apply" with
                // Object matches the erased Function signature.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
                // The cast assumes downloadTest emits data-layer TestDownloadData. Any other type
                // throws ClassCastException inside map, and RxJava delivers that to the subscriber
                // as an error.
                return a((TestDownloadData) value);
            }

            // This helper runs its own patch lookup, so each emission passes through two lookups.
            // A patch on apply alone returns before this helper is reached.
            public final ixvirio.togyah.app.v3.domain.offline.sync.TestDownloadData a(TestDownloadData data) {
                Patch patch1 = EvdezoCrashReporter.getPatch(getClass(), "a", TestDownloadData.class);
                if (patch1 != null && !patch1.callSuper()) {
                    return (ixvirio.togyah.app.v3.domain.offline.sync.TestDownloadData) patch1.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch1.getClassForPatch()).setMethod(patch1.getMethodForPatch()).setTarget(this).setArguments(new Object[]{data}).toPatchJoinPoint());
                }
                Intrinsics.checkParameterIsNotNull(data, "it");
                return TestRepositoryImpl.a(TestRepositoryImpl.this).toDownloadedTest(data, examReqModel.getTestSeriesType());
            }
        });
        // Throws if map returned null. The quoted string is only the error message.
        Intrinsics.checkExpressionValueIsNotNull(single, "dataFactory.downloadTest…testSeriesType)\n        }");
        return single;
    }

    @Override
    public Single<List<AnswerSheetWithTest>> listOfflineItems() {
        // The name "c" with a null type keeps this no-argument key apart from the "a" and "b"
        // no-argument keys above.
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns the cached answer sheets with no id filter. It gives the same element type as
        // getOfflineItems, which restricts the result to the given ids.
        return this.dataFactory.getCachedTests();
    }

    @Override
    public Single<Object> fetchByParams(Map<String, String> map) {
        // Map.class is the erased key type, so the key types inside the map play no part in the
        // patch lookup.
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "a", Map.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{map}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(map, "params");
        // The parameter map goes to sendTestParams as given, and an empty map is forwarded too.
        // The Single<Object> result is returned untyped and unmapped.
        return this.dataFactory.sendTestParams(map);
    }

    @Override
    public Single<FinishTestData> saveTestRequest(FinishTestRequest params) {
        // FinishTestRequest and FinishCustomTestRequest are separate parameter types, so the two
        // finish methods have distinct keys under the same name.
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "a", FinishTestRequest.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(params, "params");
        // The request is unpacked into three values, in order: the recorded answers, the series
        // path and the offline flag. The request object itself never reaches the data layer, so
        // any other fields it holds are dropped.
        return this.dataFactory.finishTest(params.getRecordAnswerList(), params.getTstSeriesPath(), params.isTestOffline());
    }

    @Override
    public Single<FinishTestData> saveTestEntity(FinishCustomTestRequest params) {
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "a", FinishCustomTestRequest.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(params, "params");
        // The custom finish forwards only the answer list and the exam id. No path or offline flag
        // is passed, so custom tests are finished through a separate data-layer call.
        return this.dataFactory.finishCustomTest(params.getRecordAnswerList(), params.getExamId());
    }

    @Override
    public Single<Object> submitTestDetailQuery(RecordAnswerReq answerReq) {
        // Keyed on RecordAnswerReq, a type used by no other method in this class.
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "a", RecordAnswerReq.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{answerReq}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(answerReq, "params");
        // The whole answer request goes to saveTestAnswer. The untyped Single<Object> result is
        // returned without any mapping.
        return this.dataFactory.saveTestAnswer(answerReq);
    }

    @Override
    public Observable<PreviousPapersTestListResModel> observeTestState(ExamsListReqModel reqModel) {
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "a", ExamsListReqModel.class);
        if (patch != null && !patch.callSuper()) {
            return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{reqModel}).toPatchJoinPoint());
        }
        // After this check, the three request fields below are read at the moment of the call, not
        // at subscription. A later change to reqModel therefore does not affect the request that
        // was already built.
        Intrinsics.checkParameterIsNotNull(reqModel, "reqModel");
        // This is the same getTestSeries call with the same three arguments as observeTestResult.
        // The two methods differ only in the conversion applied to each emission.
        Observable<PreviousPapersTestListResModel> map = this.dataFactory.getTestSeries(reqModel.isIncludeUser(), reqModel.getTestSeriesPath(), reqModel.isOffline()).map(new Function() {
            @Override
            public Object apply(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
                // The map step runs once for each TestSeriesData the Observable emits. Each
                // emission yields exactly one PreviousPapersTestListResModel, in the same order.
                return a((TestSeriesData) value);
            }

            public final PreviousPapersTestListResModel a(TestSeriesData seriesData) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", TestSeriesData.class);
                if (patch != null && !patch.callSuper()) {
                    return (PreviousPapersTestListResModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{seriesData}).toPatchJoinPoint());
                }
                Intrinsics.checkParameterIsNotNull(seriesData, "it");
                // Converts with toPreviousPapersTestList. observeTestResult turns the same source
                // data into TestStatusListsModel instead.
                return TestRepositoryImpl.a(TestRepositoryImpl.this).toPreviousPapersTestList(seriesData);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(map, "dataFactory.getTestSerie…tSeriesData(it)\n        }");
        return map;
    }

    @Override
    public Single<TestReportDetails> getTestCompletion(TestPathExamReqModel params) {
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "a", TestPathExamReqModel.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        // A null request throws before the branch below, so neither report source is built.
        Intrinsics.checkParameterIsNotNull(params, "reqModel");
        Single<TestReportDetails> single;
        // Picks the report source. A CUSTOM_TEST type reads getCustomTestReport by exam id alone
        // and ignores the test path. Any other type, including null, falls through to
        // getTestReport with both path and exam id. For example, a request typed CUSTOM_TEST with
        // exam id 7 leads to getCustomTestReport(7).
        if (params.getTestSeriesType() == TestSeriesType.CUSTOM_TEST) {
            single = this.dataFactory.getCustomTestReport(params.getExamId()).map(new Function() {
                @Override
                public Object apply(Object value) {
                    // This callback's anonymous class differs from the one in the path-based
                    // branch below, so the two branches can be patched separately even though
                    // their bodies match.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                    }
                    return a((TestReportData) value);
                }

                public final TestReportDetails a(TestReportData reportData) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", TestReportData.class);
                    if (patch != null && !patch.callSuper()) {
                        return (TestReportDetails) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{reportData}).toPatchJoinPoint());
                    }
                    Intrinsics.checkParameterIsNotNull(reportData, "it");
                    // Both branches end in toTestReportDetails, so callers get the same domain
                    // type whichever source answered.
                    return TestRepositoryImpl.a(TestRepositoryImpl.this).toTestReportDetails(reportData);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(single, "dataFactory.getCustomTes…Details(it)\n            }");
            // Returns early, so the path-based Single below is never built for custom tests.
            return single;
        }
        // The test path is passed without a null check here, unlike getTestSummaryFor, which
        // throws before calling the data layer when its path is null.
        single = this.dataFactory.getTestReport(params.getTestPath(), params.getExamId()).map(new Function() {
            @Override
            public Object apply(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
                return a((TestReportData) value);
            }

            public final TestReportDetails a(TestReportData reportData) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", TestReportData.class);
                if (patch != null && !patch.callSuper()) {
                    return (TestReportDetails) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{reportData}).toPatchJoinPoint());
                }
                Intrinsics.checkParameterIsNotNull(reportData, "it");
                // Same conversion as the custom branch. Only the data source differs between the
                // two paths.
                return TestRepositoryImpl.a(TestRepositoryImpl.this).toTestReportDetails(reportData);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "dataFactory.getTestRepor…Details(it)\n            }");
        return single;
    }

    @Override
    public Observable<TestsResModel> observeFlagsSnapshot(boolean isLoggedIn) {
        // Shares Boolean.TYPE with observeOfflineSummaries and observeTestFlags and is told apart
        // by the name "b".
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "b", Boolean.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(isLoggedIn)}).toPatchJoinPoint());
        }
        // getPreviousPapers is given the login flag. observeTestFlags instead passes an offline
        // flag to a different source, getTestSeriesList.
        Observable<TestsResModel> map = this.dataFactory.getPreviousPapers(isLoggedIn).map(new Function() {
            @Override
            public Object apply(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
                // The cast assumes each emission is a TestSeriesOverviewData. Anything else fails
                // inside map and reaches the subscriber as an error.
                return a((TestSeriesOverviewData) value);
            }

            public final TestsResModel a(TestSeriesOverviewData overviewData) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", TestSeriesOverviewData.class);
                if (patch != null && !patch.callSuper()) {
                    return (TestsResModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{overviewData}).toPatchJoinPoint());
                }
                Intrinsics.checkParameterIsNotNull(overviewData, "it");
                // 2 marks the previous papers section
                return TestRepositoryImpl.a(TestRepositoryImpl.this).toTestsResModel(overviewData, 2);
            }
        });
        // Throws if map returned null. The quoted text is just the reported message.
        Intrinsics.checkExpressionValueIsNotNull(map, "dataFactory.getPreviousP…REVIOUS_PAPERS)\n        }");
        return map;
    }

    @Override
    public Single<TestInstructionsResModel> getTestStatus(ExamReqModel reqModel) {
        // Same ExamReqModel parameter type as getOfflineTestRecord, kept apart by the name "b".
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "b", ExamReqModel.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{reqModel}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(reqModel, "reqModel");
        // The path, exam id and offline flag are read now and passed positionally. Swapping the
        // order would send the wrong values to getTestInstructions.
        Single<TestInstructionsResModel> single = this.dataFactory.getTestInstructions(reqModel.getTestPath(), reqModel.getExamId(), reqModel.isOffline()).map(new Function() {
            @Override
            public Object apply(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
                // The cast assumes getTestInstructions emits SingleTestData. Each value becomes
                // one TestInstructionsResModel.
                return a((SingleTestData) value);
            }

            public final TestInstructionsResModel a(SingleTestData instructionsData) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", SingleTestData.class);
                if (patch != null && !patch.callSuper()) {
                    return (TestInstructionsResModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{instructionsData}).toPatchJoinPoint());
                }
                Intrinsics.checkParameterIsNotNull(instructionsData, "it");
                // Uses toTestInstructionRes, the only conversion into instruction results in this
                // class.
                return TestRepositoryImpl.a(TestRepositoryImpl.this).toTestInstructionRes(instructionsData);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "dataFactory.getTestInstr…tructionRes(it)\n        }");
        return single;
    }

    @Override
    public Single<StartTestData> getTestProgress(ExamReqModel params) {
        // Keyed on ExamReqModel with the name "c".
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "c", ExamReqModel.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(params, "reqModel");
        // Takes the same three arguments, in the same order, as getTestInstructions. The source
        // differs, and so does the domain type produced.
        Single<StartTestData> single = this.dataFactory.requestStartTest(params.getTestPath(), params.getExamId(), params.isOffline()).map(new Function() {
            @Override
            public Object apply(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
                // TestDetails is also what getTestSummaryFor and fetchTestSummary receive. Here it
                // is converted to StartTestData, while those two produce TestQuestionsData.
                return a((TestDetails) value);
            }

            public final StartTestData a(TestDetails details) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", TestDetails.class);
                if (patch != null && !patch.callSuper()) {
                    return (StartTestData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{details}).toPatchJoinPoint());
                }
                Intrinsics.checkParameterIsNotNull(details, "it");
                // Converts with toStartTestDetails.
                return TestRepositoryImpl.a(TestRepositoryImpl.this).toStartTestDetails(details);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "dataFactory.requestStart…TestDetails(it)\n        }");
        return single;
    }

    @Override
    public Observable<TestStatusListsModel> observeTestResult(ExamsListReqModel reqModel) {
        // Shares the ExamsListReqModel parameter type with observeTestState and is told apart by
        // the name "b".
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "b", ExamsListReqModel.class);
        if (patch != null && !patch.callSuper()) {
            return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{reqModel}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(reqModel, "reqModel");
        // Identical source call to observeTestState. Two subscribers, one to each method, each
        // trigger their own getTestSeries request, because nothing here shares the stream.
        Observable<TestStatusListsModel> map = this.dataFactory.getTestSeries(reqModel.isIncludeUser(), reqModel.getTestSeriesPath(), reqModel.isOffline()).map(new Function() {
            @Override
            public Object apply(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
                return a((TestSeriesData) value);
            }

            public final TestStatusListsModel a(TestSeriesData seriesData) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", TestSeriesData.class);
                if (patch != null && !patch.callSuper()) {
                    return (TestStatusListsModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{seriesData}).toPatchJoinPoint());
                }
                Intrinsics.checkParameterIsNotNull(seriesData, "it");
                // Converts with toTestStatusLists. This is the only difference from
                // observeTestState.
                return TestRepositoryImpl.a(TestRepositoryImpl.this).toTestStatusLists(seriesData);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(map, "dataFactory.getTestSerie…tSeriesData(it)\n        }");
        return map;
    }

    @Override
    public Observable<TestsResModel> observeTestFlags(boolean isOffline) {
        // Third Boolean.TYPE key, under the name "c".
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "c", Boolean.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(isOffline)}).toPatchJoinPoint());
        }
        // getTestSeriesList is given the offline flag. Each emitted overview is converted once
        // with the section constant below.
        Observable<TestsResModel> map = this.dataFactory.getTestSeriesList(isOffline).map(new Function() {
            @Override
            public Object apply(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
                return a((TestSeriesOverviewData) value);
            }

            public final TestsResModel a(TestSeriesOverviewData overviewData) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", TestSeriesOverviewData.class);
                if (patch != null && !patch.callSuper()) {
                    return (TestsResModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{overviewData}).toPatchJoinPoint());
                }
                Intrinsics.checkParameterIsNotNull(overviewData, "it");
                // 1 marks the test series section
                return TestRepositoryImpl.a(TestRepositoryImpl.this).toTestsResModel(overviewData, 1);
            }
        });
        // Throws if map returned null. The quoted text is only the message.
        Intrinsics.checkExpressionValueIsNotNull(map, "dataFactory.getTestSerie…on.TEST_SERIES)\n        }");
        return map;
    }

    @Override
    public Single<TestQuestionsData> getTestSummaryFor(ExamReqModel reqModel) {
        // Fourth ExamReqModel key, under the name "d".
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "d", ExamReqModel.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{reqModel}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(reqModel, "reqModel");
        // The source is copied into a local before the path is read. The local plays no other part
        // in the call.
        TestsRepositoryImpl factory = this.dataFactory;
        String testPath = reqModel.getTestPath();
        // A null test path makes throwNpe throw NullPointerException during the call itself. The
        // caller gets a synchronous exception, not an error on a returned Single, and
        // getTestQuestions is never reached.
        if (testPath == null) {
            Intrinsics.throwNpe();
        }
        // testPath is known to be non-null here. The exam id and offline flag are read only after
        // the path check passes.
        Single<TestQuestionsData> single = factory.getTestQuestions(testPath, reqModel.getExamId(), reqModel.isOffline()).map(new Function() {
            @Override
            public Object apply(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
                // The cast assumes getTestQuestions emits TestDetails. Each value becomes one
                // TestQuestionsData.
                return a((TestDetails) value);
            }

            public final TestQuestionsData a(TestDetails details) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", TestDetails.class);
                if (patch != null && !patch.callSuper()) {
                    return (TestQuestionsData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{details}).toPatchJoinPoint());
                }
                Intrinsics.checkParameterIsNotNull(details, "it");
                // Same conversion as fetchTestSummary, so standard and custom tests yield the same
                // question type.
                return TestRepositoryImpl.a(TestRepositoryImpl.this).toTestQuestionsData(details);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "dataFactory.getTestQuest…estionsData(it)\n        }");
        return single;
    }

    @Override
    public Single<TestQuestionsData> fetchTestSummary(CustomTestExamReqModel reqModel) {
        // Keyed on CustomTestExamReqModel, which is distinct from ExamReqModel, so it does not
        // collide with the four ExamReqModel keys.
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "a", CustomTestExamReqModel.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{reqModel}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(reqModel, "reqModel");
        // Custom questions need only the exam id and the offline flag. No path is read, so there
        // is no path check as in getTestSummaryFor.
        Single<TestQuestionsData> single = this.dataFactory.getCustomTestQuestions(reqModel.getExamId(), reqModel.isOffline()).map(new Function() {
            @Override
            public Object apply(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
                return a((TestDetails) value);
            }

            public final TestQuestionsData a(TestDetails details) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", TestDetails.class);
                if (patch != null && !patch.callSuper()) {
                    return (TestQuestionsData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{details}).toPatchJoinPoint());
                }
                Intrinsics.checkParameterIsNotNull(details, "it");
                // Converted with toTestQuestionsData, so callers handle custom and standard
                // question sets the same way.
                return TestRepositoryImpl.a(TestRepositoryImpl.this).toTestQuestionsData(details);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "dataFactory.getCustomTes…estionsData(it)\n        }");
        return single;
    }

    @Override
    public Single<CustomTestsAttemptedData> getTestCatalog() {
        // The name "d" with a null type, distinct from the other five no-argument keys.
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // getCustomTestOptions already yields the domain CustomTestsAttemptedData, so it is
        // returned with no mapping.
        return this.dataFactory.getCustomTestOptions();
    }

    @Override
    public Single<CustomTestData> getCustomTestData() {
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Passed through unchanged. The data layer already yields the domain CustomTestData.
        return this.dataFactory.getCustomTestData();
    }

    @Override
    public Single<CreateTest> fetchTestsByFilter(CreateTestRequest req) {
        // Keyed on CreateTestRequest, a type used only by this method.
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "a", CreateTestRequest.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{req}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(req, "req");
        // The request goes to createCustomTest whole. The data-layer CreateTest result is returned
        // without conversion by the mapper.
        return this.dataFactory.createCustomTest(req);
    }

    @Override
    public Single<User> getCurrentUser() {
        // The name "f" with a null type, the last of the six distinct no-argument keys.
        Patch patch = EvdezoCrashReporter.getPatch(TestRepositoryImpl.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // getUserString emits a String, and each one is turned into a User by the mapper. Nothing
        // is parsed here directly.
        Single<User> single = this.dataFactory.getUserString().map(new Function() {
            @Override
            public Object apply(Object value) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
                if (patch != null && !patch.callSuper()) {
                    return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                }
                // The cast assumes a String emission. Any other type fails inside map and reaches
                // the subscriber as an error.
                return a((String) value);
            }

            public final User a(String userJson) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", String.class);
                if (patch != null && !patch.callSuper()) {
                    return (User) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{userJson}).toPatchJoinPoint());
                }
                // Only null is rejected here. Any non-null string, whatever its content, is handed
                // to toUser, and any failure there surfaces as an error on the returned Single.
                Intrinsics.checkParameterIsNotNull(userJson, "it");
                return TestRepositoryImpl.a(TestRepositoryImpl.this).toUser(userJson);
            }
        });
        // Throws if map returned null. The quoted string is only the error message.
        Intrinsics.checkExpressionValueIsNotNull(single, "dataFactory.getUserStrin…pers.toUser(it)\n        }");
        return single;
    }
}
