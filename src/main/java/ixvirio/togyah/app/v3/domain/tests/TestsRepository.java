/*
 * Declares the test data contract that the use-case interactors in the factory package depend on,
 * with implementations handed to them through javax.inject Providers. Reads that may deliver
 * several values over time return RxJava Observables, one-shot requests return Singles that emit
 * one value or an error, and saves and deletes return Completables that carry no value. Each
 * interactor shown here forwards its single argument to one method of this interface:
 * submitTestDetailQuery, getTestProgress, getTestSummaryFor, fetchTestSummary or fetchByParams.
 */
package ixvirio.togyah.app.v3.domain.tests;

import ixvirio.togyah.app.v3.data.offline.model.AnswerSheetWithTest;
import ixvirio.togyah.app.v3.data.offline.model.TestDownloadStatus;
import ixvirio.togyah.app.v3.data.offline.models.TestsItemModel;
import ixvirio.togyah.app.v3.data.offline.models.UpdateTestToServerModel;
import ixvirio.togyah.app.v3.data.tests.models.CreateTest;
import ixvirio.togyah.app.v3.data.tests.models.FinishTestData;
import ixvirio.togyah.app.v3.domain.offline.sync.TestDownloadData;
import ixvirio.togyah.app.v3.domain.offline.sync.UpdateOfflineImageUri;
import ixvirio.togyah.app.v3.domain.tests.models.CreateTestRequest;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestData;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestExamReqModel;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestsAttemptedData;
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

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import drarorex.library.onboarding.models.User;

public interface TestsRepository {

    Observable<TestsResModel> observeTestFlags(boolean withActiveItem);

    Observable<PreviousPapersTestListResModel> observeTestState(ExamsListReqModel examReqModel);

    Observable<TestsResModel> observeFlagsSnapshot(boolean withActiveItem);

    Observable<TestStatusListsModel> observeTestResult(ExamsListReqModel examReqModel);

    Single<TestQuestionsData> fetchTestSummary(CustomTestExamReqModel examReqModel);

    Single<StartTestData> getTestProgress(ExamReqModel examReqModel);

    Single<TestInstructionsResModel> getTestStatus(ExamReqModel examReqModel);

    Single<CreateTest> fetchTestsByFilter(CreateTestRequest createTest);

    Single<TestQuestionsData> getTestSummaryFor(ExamReqModel examReqModel);

    Single<TestDownloadData> getOfflineTestRecord(ExamReqModel examReqModel);

    Single<FinishTestData> saveTestRequest(FinishTestRequest finishTestRequest);

    Single<CustomTestsAttemptedData> getTestCatalog();

    /**
     * Both fetchByParams and submitTestDetailQuery return Single<Object>, so callers get no
     * compile-time result type and must cast what they receive; TestsByParamsInteractor passes its
     * String-to-String map straight here.
     */
    Single<Object> fetchByParams(Map<String, String> params);

    Single<FinishTestData> saveTestEntity(FinishCustomTestRequest finishTestRequest);

    Observable<List<TestsItemModel>> observeOfflineSummaries(boolean isDisplayingSummary);

    Single<List<TestDownloadStatus>> fetchOfflineTests();

    Single<TestReportDetails> getTestCompletion(TestPathExamReqModel pathId);

    Single<Object> submitTestDetailQuery(RecordAnswerReq recordAnswerReq);

    /**
     * The argument is a List of Long, so single ids in it may be null, unlike the primitive long
     * taken by getOfflineTest and deleteTest, which can never be null.
     */
    Single<List<AnswerSheetWithTest>> getOfflineItems(List<Long> answerSheetId);

    Single<TestDownloadStatus> getOfflineTest(long testId);

    /**
     * Completable results carry no value, only completion or an error, so callers of this and the
     * other save and delete methods must watch the error path to learn that a write failed.
     */
    Completable clearOfflineTests();

    Single<CustomTestData> getCustomTestData();

    /**
     * Returns the onboarding library's User type, the one result here that is not a tests or
     * offline model.
     */
    Single<User> getCurrentUser();

    Completable deleteTest(long testId);

    Completable saveOfflineTest(TestDownloadStatus offlineTest);

    Completable deleteOfflineTest(TestDownloadStatus offlineTest);

    Single<List<AnswerSheetWithTest>> listOfflineItems();

    Completable deleteOfflineLink(UpdateTestToServerModel updateTestToServerModel);

    Completable saveOfflineTestData(TestDownloadData offlineTestData);

    Completable deleteOfflineRequest(UpdateOfflineImageUri updateOfflineImageUri);
}
