/*
 * Adapts a TestsRemote to the tests feature as RxJava streams: each method checks its non-null
 * arguments, builds request values from its model objects, calls one remote endpoint and maps the
 * reply through a singleton function. Submission is assembled here, with an answer list flattened
 * to query strings plus an answer_sheet_id, and a single answer spread over a string map. The
 * remote and an IconUrls built from the context are the only state, and the two overview streams
 * use the latter to fill each exam's icon path.
 */
package ixvirio.togyah.app.v3.data.tests.impl;

import android.content.Context;

import androidx.collection.ArrayMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.data.offline.models.TestsItemModel;
import ixvirio.togyah.app.v3.data.offline.models.UpdateTestToServerModel;
import ixvirio.togyah.app.v3.data.tests.models.CreateTest;
import ixvirio.togyah.app.v3.data.tests.models.Exam;
import ixvirio.togyah.app.v3.data.tests.models.FinishTestData;
import ixvirio.togyah.app.v3.data.tests.models.SingleTestData;
import ixvirio.togyah.app.v3.data.tests.models.TestDetails;
import ixvirio.togyah.app.v3.data.tests.models.TestDownloadData;
import ixvirio.togyah.app.v3.data.tests.models.TestReportData;
import ixvirio.togyah.app.v3.data.tests.models.TestSeriesData;
import ixvirio.togyah.app.v3.data.tests.models.TestSeriesOverviewData;
import ixvirio.togyah.app.v3.data.tests.repository.TestsRemote;
import ixvirio.togyah.app.v3.domain.tests.models.CreateTestRequest;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestData;
import ixvirio.togyah.app.v3.domain.tests.models.CustomTestsAttemptedData;
import ixvirio.togyah.app.v3.domain.tests.models.RecordAnswerReq;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import drarorex.library.response.BaseResponse;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public final class TestRepository {
    /**
     * Target of every network call; assigned once in the constructor and never replaced.
     */
    private final TestsRemote remote;

    /**
     * Maps an exam's icon slug to its icon URL; built over the constructor's context and read only
     * by getTestSeriesOverview and getPreviousPapers.
     */
    private final IconUrls cache;

    /**
     * Both arguments are checked before any field is set, so a null argument throws before the
     * repository is built.
     */
    public TestRepository(@NotNull TestsRemote testsRemote, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(testsRemote, "testsRemote");
        Intrinsics.checkParameterIsNotNull(context, "context");
        remote = testsRemote;
        cache = new IconUrls(new ResourcesProvider(context));
    }

    public Completable updateDownloadStatus(@NotNull UpdateTestToServerModel params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Status and state are sent as their enum constant names, so renaming a constant changes
        // what the server receives; ignoreElement discards the reply so the caller sees only
        // completion or an error.
        Completable completable = remote.updateTestDownloadStatusToServer(params.getTestSeriesPath(), params.getTestId(), params.getDownloadStatus().name(), params.getDownloadState().name()).ignoreElement();
        // Each checkExpressionValueIsNotNull in this class throws if the chained result is null;
        // its quoted text is only a label for that failure.
        Intrinsics.checkExpressionValueIsNotNull(completable, "testsRemote.updateTestDo…ate.name).toCompletable()");
        return completable;
    }

    @NotNull
    public Observable<List<TestsItemModel>> getOfflineTests() {
        throw new UnsupportedOperationException();
    }

    public Single<TestDownloadData> downloadTest(@NotNull String testSeriesPath, long testId) {
        Intrinsics.checkParameterIsNotNull(testSeriesPath, "testSeriesPath");
        // The raw Function cast lets an untyped mapper singleton feed a typed Single, so the
        // compiler does not check that the mapper's output is a TestDownloadData.
        Single single = remote.downloadTest(testSeriesPath, testId).map((Function) DownloadTestMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "testsRemote.downloadTest…, testId).map { it.data }");
        return single;
    }

    public Single<Object> bookmarkQuestion(@NotNull Map<String, String> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Only key presence is tested: a map holding question_id and source with empty or null
        // values still reaches the server, while a map missing either one never makes a call.
        if (!params.containsKey("question_id") || !params.containsKey("source")) {
            // This overload takes a Callable, so the error object is obtained from
            // MissingParamsError when each subscriber subscribes rather than now.
            Single single = Single.error((Callable) MissingParamsError.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(single, "Single.error {\n         … provided\")\n            }");
            return single;
        }
        // ResponseUnwrapper turns a non-200 status into an error of this Single and otherwise
        // emits the reply's data.
        Single single = remote.bookmarkQuestion(params).map((Function) ResponseUnwrapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "testsRemote.bookmarkQues…          }\n            }");
        return single;
    }

    /**
     * Answer sheet and test ids come from the first entry only; any other values in later entries
     * are ignored.
     */
    public Single<FinishTestData> submitTest(@NotNull List<RecordAnswerReq> recordAnswerList, @NotNull String testSeriesPath) {
        Intrinsics.checkParameterIsNotNull(recordAnswerList, "recordAnswerList");
        Intrinsics.checkParameterIsNotNull(testSeriesPath, "testSeriesPath");
        Map<String, String> requestMap = new HashMap<String, String>();
        ArrayList<String> answerIds = new ArrayList<String>();
        // firstOrNull gives null for an empty list, and also when the first element itself is
        // null; both reach the error branch below without a network call.
        RecordAnswerReq firstAnswer = CollectionsKt.firstOrNull(recordAnswerList);
        if (firstAnswer != null) {
            // A first entry with question id 0 selects a submit with an empty answer list mapped
            // by FinishTestMapper; otherwise every entry is sent. For example, entries with
            // question ids 0 and 17 send no answers at all, while ids 17 and 0 send both.
            if (firstAnswer.getQuestionId() == 0L) {
                Map<String, String> map = requestMap;
                // The id is sent as its decimal string, so an answer sheet id of 42 becomes "42".
                String answerSheetId = String.valueOf(firstAnswer.getAnswerSheetId());
                map.put("answer_sheet_id", answerSheetId);
                // answerIds is still empty here, so only the map, path and test id carry data.
                Single single = remote.submitTest((List) answerIds, requestMap, testSeriesPath, String.valueOf(firstAnswer.getTestId())).map((Function) FinishTestMapper.INSTANCE);
                Intrinsics.checkExpressionValueIsNotNull(single, "testsRemote.submitTest(a…map { resp -> resp.data }");
                return single;
            } else {
                // The loop starts at the first entry too, so all entries are sent in list order,
                // each as its toQueryString value.
                Iterator<RecordAnswerReq> iterator = recordAnswerList.iterator();
                while (iterator.hasNext()) {
                    RecordAnswerReq answer = iterator.next();
                    answerIds.add(answer.toQueryString());
                }
                Map<String, String> map = requestMap;
                String answerSheetId = String.valueOf(firstAnswer.getAnswerSheetId());
                map.put("answer_sheet_id", answerSheetId);
                Single single = remote.submitTest((List) answerIds, requestMap, testSeriesPath, String.valueOf(firstAnswer.getTestId())).map((Function) SubmitTestMapper.INSTANCE);
                Intrinsics.checkExpressionValueIsNotNull(single, "testsRemote.submitTest(a…map { resp -> resp.data }");
                return single;
            }
        } else {
            // The error is built eagerly here, unlike the Callable form in bookmarkQuestion, and
            // no request is made.
            Single single = Single.error(new Throwable("record answer list is empty"));
            Intrinsics.checkExpressionValueIsNotNull(single, "Single.error<FinishTestD…d answer list is empty\"))");
            return single;
        }
    }

    /**
     * Sends one question's answer: six fields always go into the string map, choice is added only
     * when present, and the selected choice ids travel as a separate list.
     */
    public Single<Object> submitTestQuestions(@NotNull RecordAnswerReq params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Numeric ids and time are converted with String.valueOf, so the map holds only strings;
        // for example a time taken of 35 is sent as "35".
        Map<String, String> requestMap = new ArrayMap<String, String>();
        Map<String, String> map = requestMap;
        String questionId = String.valueOf(params.getQuestionId());
        map.put("question_id", questionId);
        Map<String, String> map2 = requestMap;
        String testType = params.getTestType();
        map2.put("test_type", testType);
        Map<String, String> map3 = requestMap;
        String testId = String.valueOf(params.getTestId());
        map3.put("test_id", testId);
        Map<String, String> map4 = requestMap;
        String answerSheetId = String.valueOf(params.getAnswerSheetId());
        map4.put("answer_sheet_id", answerSheetId);
        Map<String, String> map5 = requestMap;
        String action = params.getAction();
        map5.put("action", action);
        Map<String, String> map6 = requestMap;
        String timeTaken = String.valueOf(params.getTimeTaken());
        map6.put("time_taken", timeTaken);
        // Without a blank answer the choice key is left out rather than mapped to null.
        if (params.getBlankAns() != null) {
            Map<String, String> map7 = requestMap;
            String value = params.getBlankAns();
            map7.put("choice", value);
        }
        // A null choice list is replaced on the caller's own RecordAnswerReq, so the object is
        // changed by this call and the remote always receives a list, empty when nothing was
        // chosen.
        if (params.getChoices() == null) {
            params.setChoices(new ArrayList<Long>());
        }
        Single single = remote.submitTestQuestion((List) params.getChoices(), requestMap).map((Function) SubmitQuestionMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "testsRemote.submitTestQu…map { resp -> resp.data }");
        return single;
    }

    public Single<TestDetails> getTestQuestions(@NotNull String testSeriesPath, long testId) {
        Intrinsics.checkParameterIsNotNull(testSeriesPath, "testSeriesPath");
        Single single = remote.getTestQuestionsRequest(testSeriesPath, testId).map((Function) TestQuestionsMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "testsRemote.getTestQuest…map { resp -> resp.data }");
        return single;
    }

    public Single<TestDetails> getCustomTestQuestions(long testId) {
        // Custom tests are addressed by id alone, with no test series path.
        Single single = remote.getCustomTestQuestions(testId).map((Function) CustomQuestionsMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "testsRemote.getCustomTes…map { resp -> resp.data }");
        return single;
    }

    public Single<TestReportData> getReportOverview(@NotNull String testSeriesPath, long testId) {
        Intrinsics.checkParameterIsNotNull(testSeriesPath, "testSeriesPath");
        // The call goes through a TestsRemoteDefaults helper that receives the remote as its first
        // argument instead of calling the remote directly.
        Single single = TestsRemote.TestsRemoteDefaults.getReportOverviewWithDefaults(remote, testSeriesPath, testId, null, false, 12, null).map((Function) ReportOverviewMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "testsRemote.getReportOve…map { resp -> resp.data }");
        return single;
    }

    public Single<TestReportData> getCustomTestReport(long testId) {
        // Like getReportOverview, this uses a TestsRemoteDefaults helper with the remote passed
        // in, keyed only by the test id.
        Single single = TestsRemote.TestsRemoteDefaults.getCustomTestReportOverviewWithDefaults(remote, testId, null, false, 6, null).map((Function) CustomTestReportMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "testsRemote.getCustomTes…map { resp -> resp.data }");
        return single;
    }

    public Single<SingleTestData> getTestInstructions(@NotNull String testSeriesPath, long testId) {
        Intrinsics.checkParameterIsNotNull(testSeriesPath, "testSeriesPath");
        Single single = remote.getTestInstructions(testSeriesPath, testId).map((Function) TestInstructionsMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "testsRemote.getTestInstr…map { resp -> resp.data }");
        return single;
    }

    public Single<TestDetails> startTest(@NotNull String testSeriesPath, long testId) {
        Intrinsics.checkParameterIsNotNull(testSeriesPath, "testSeriesPath");
        Single single = remote.startTestRequest(testSeriesPath, testId).map((Function) StartTestMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "testsRemote.startTestReq…map { resp -> resp.data }");
        return single;
    }

    public Observable<TestSeriesOverviewData> getTestSeriesOverview() {
        // The Single is turned into an Observable before mapping, so subscribers get one overview
        // then completion.
        Observable observable = remote.getTestSeriesOverview().toObservable().map(new Function<Object, TestSeriesOverviewData>() {
            @Override
            public TestSeriesOverviewData apply(@Nullable Object response) {
                return toOverview((BaseResponse<TestSeriesOverviewData>) response);
            }

            // Each exam's icon path is written in place on the reply's own objects from the cache
            // lookup of its icon slug, and a null exam list is left as is. A null payload is
            // returned unchanged, and RxJava then ends the stream with a NullPointerException
            // since map may not emit null.
            private TestSeriesOverviewData toOverview(BaseResponse resp) {
                Intrinsics.checkParameterIsNotNull(resp, "resp");

                TestSeriesOverviewData overview = (TestSeriesOverviewData) resp.getData();

                if (overview != null) {
                    List<Exam> exams = overview.getExams();
                    if (exams != null) {
                        for (Exam exam : exams) {
                            exam.setExamPath(cache.getExamIconUrl(exam.getIconSlug()));
                        }
                    }
                }
                return overview;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "testsRemote.getTestSerie…}\n            }\n        }");
        return observable;
    }

    public Observable<TestSeriesOverviewData> getPreviousPapers() {
        // Same icon-path filling as getTestSeriesOverview, applied to the previous-papers
        // collections; a change to one copy of toOverview does not reach the other.
        Observable observable = remote.getPreviousPapersCollections().toObservable().map(new Function<Object, TestSeriesOverviewData>() {
            @Override
            public TestSeriesOverviewData apply(@Nullable Object response) {
                return toOverview((BaseResponse<TestSeriesOverviewData>) response);
            }

            private TestSeriesOverviewData toOverview(BaseResponse resp) {
                Intrinsics.checkParameterIsNotNull(resp, "resp");
                TestSeriesOverviewData overview = (TestSeriesOverviewData) resp.getData();
                if (overview != null) {
                    List<Exam> exams = overview.getExams();
                    if (exams != null) {
                        for (Exam exam : exams) {
                            exam.setExamPath(cache.getExamIconUrl(exam.getIconSlug()));
                        }
                    }
                }
                return overview;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "testsRemote.getPreviousP…}\n            }\n        }");
        return observable;
    }

    public Single<CustomTestsAttemptedData> getCustomTestsAttempted() {
        Single single = remote.getCustomTestsAttempted().map((Function) AttemptedTestsMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "testsRemote.getCustomTes…map { resp -> resp.data }");
        return single;
    }

    public Single<CustomTestData> getCustomTest() {
        Single single = remote.getCustomTest().map((Function) CustomTestMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "testsRemote.getCustomTes…      resp.data\n        }");
        return single;
    }

    public Observable<TestSeriesData> getTestSeries(boolean mock, @NotNull String testSeriesPath) {
        Intrinsics.checkParameterIsNotNull(testSeriesPath, "testSeriesPath");
        // mock goes after the path in the remote call, the reverse of this method's parameter
        // order, so the two must not be swapped when editing.
        Observable observable = remote.getTestSeries(testSeriesPath, mock).toObservable().map((Function) TestSeriesMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(observable, "testsRemote.getTestSerie…map { resp -> resp.data }");
        return observable;
    }

    @NotNull
    public Single<CreateTest> createTest(@NotNull CreateTestRequest req) {
        Intrinsics.checkParameterIsNotNull(req, "req");
        Single single = remote.createTest(req.getAnswerSheetId(), req.getTestId(), req.getTestType(), req.getAction()).map((Function) CreateTestMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "testsRemote.createTest(c…        it.data\n        }");
        return single;
    }

    public Single<FinishTestData> submitCustomTest(long answerSheetId, long testId) {
        // The answer sheet id becomes its decimal string while the test id stays a long, matching
        // the remote's parameter types.
        Single single = remote.submitCustomTest(String.valueOf(answerSheetId), testId).map((Function) SubmitCustomTestMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "testsRemote.submitCustom…        it.data\n        }");
        return single;
    }
}
