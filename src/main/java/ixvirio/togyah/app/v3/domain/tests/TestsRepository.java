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

import io.c.aa;
import io.c.b_2;
import io.c.r;

import java.util.List;
import java.util.Map;

import drarorex.library.onboarding.models.User;

/**
 * Contract that every interactor in the factory package delegates to. Each one forwards its
 * argument to exactly one method here, unchanged, and returns that method's result.
 */
public interface TestsRepository {

    /**
     * Same parameter and return type as observeFlagsSnapshot. Only the method name tells the two
     * apart, so check which one is meant before swapping calls.
     */
    r<TestsResModel> observeTestFlags(boolean withActiveItem);

    /**
     * Takes the same ExamsListReqModel as observeTestResult but yields a different model type.
     */
    r<PreviousPapersTestListResModel> observeTestState(ExamsListReqModel examReqModel);

    r<TestsResModel> observeFlagsSnapshot(boolean withActiveItem);

    r<TestStatusListsModel> observeTestResult(ExamsListReqModel examReqModel);

    /**
     * Reached through TestSummaryInteractor. Unlike getTestSummaryFor, it takes a
     * CustomTestExamReqModel, though both return TestQuestionsData.
     */
    aa<TestQuestionsData> fetchTestSummary(CustomTestExamReqModel examReqModel);

    /**
     * Reached through TestProgressInteractor with the ExamReqModel it was given.
     */
    aa<StartTestData> getTestProgress(ExamReqModel examReqModel);

    aa<TestInstructionsResModel> getTestStatus(ExamReqModel examReqModel);

    aa<CreateTest> fetchTestsByFilter(CreateTestRequest createTest);

    /**
     * Reached through TestSummaryForInteractor with a plain ExamReqModel.
     */
    aa<TestQuestionsData> getTestSummaryFor(ExamReqModel examReqModel);

    aa<TestDownloadData> getOfflineTestRecord(ExamReqModel examReqModel);

    aa<FinishTestData> saveTestRequest(FinishTestRequest finishTestRequest);

    aa<CustomTestsAttemptedData> getTestCatalog();

    /**
     * Reached through TestsByParamsInteractor. The result is typed Object, so callers get no
     * compile-time check on what comes back.
     */
    aa<Object> fetchByParams(Map<String, String> params);

    aa<FinishTestData> saveTestEntity(FinishCustomTestRequest finishTestRequest);

    r<List<TestsItemModel>> observeOfflineSummaries(boolean isDisplayingSummary);

    aa<List<TestDownloadStatus>> fetchOfflineTests();

    aa<TestReportDetails> getTestCompletion(TestPathExamReqModel pathId);

    /**
     * Reached through TestDetailInteractor. Like fetchByParams, it returns an untyped result.
     */
    aa<Object> submitTestDetailQuery(RecordAnswerReq recordAnswerReq);

    aa<List<AnswerSheetWithTest>> getOfflineItems(List<Long> answerSheetId);

    aa<TestDownloadStatus> getOfflineTest(long testId);

    b_2 clearOfflineTests();

    aa<CustomTestData> getCustomTestData();

    aa<User> getCurrentUser();

    b_2 deleteTest(long testId);

    b_2 saveOfflineTest(TestDownloadStatus offlineTest);

    b_2 deleteOfflineTest(TestDownloadStatus offlineTest);

    aa<List<AnswerSheetWithTest>> listOfflineItems();

    b_2 deleteOfflineLink(UpdateTestToServerModel updateTestToServerModel);

    b_2 saveOfflineTestData(TestDownloadData offlineTestData);

    b_2 deleteOfflineRequest(UpdateOfflineImageUri updateOfflineImageUri);
}
