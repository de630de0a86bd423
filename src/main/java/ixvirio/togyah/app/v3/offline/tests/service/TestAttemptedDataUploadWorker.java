package ixvirio.togyah.app.v3.offline.tests.service;

import android.app.Application;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.ArrayList;
import java.util.List;

import app.log.Timber;
import drarorex.library.data.preferences.PreferenceDataHelper;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import ixvirio.togyah.app.v3.data.offline.model.AnswerSheetWithTest;
import ixvirio.togyah.app.v3.data.offline.model.TestSeriesType;
import ixvirio.togyah.app.v3.data.tests.models.AnswerSheetStatus;
import ixvirio.togyah.app.v3.data.tests.models.Attempt;
import ixvirio.togyah.app.v3.data.tests.models.QuestionSequence;
import ixvirio.togyah.app.v3.data.tests.models.TestDetailQuestion;
import ixvirio.togyah.app.v3.domain.offline.interactors.AllQuestionsLoader;
import ixvirio.togyah.app.v3.domain.tests.factory.FetchTestItemsUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestSummaryForInteractor;
import ixvirio.togyah.app.v3.domain.tests.models.ExamReqModel;
import ixvirio.togyah.app.v3.domain.tests.models.FinishTestRequest;
import ixvirio.togyah.app.v3.domain.tests.models.RecordAnswerReq;
import ixvirio.togyah.app.v3.domain.tests.models.TestQuestionsData;

/**
 * Periodic background job (scheduled by DrarorexApplication, network required) that uploads the
 * tests finished offline. For every closed offline answer sheet it reads the test's questions and
 * stored attempts from the offline store, builds the answer list the way TestToolViewModel does
 * when a test is finished, and submits it as an offline finish: the repository then sends it to
 * the server and deletes the local test once the submit succeeds. A sheet whose upload fails stays
 * in the offline store and is tried again on the next run.
 */
@EvdezoInclude
public final class TestAttemptedDataUploadWorker extends Worker {
    private final PreferenceDataHelper dataStore;
    private final AllQuestionsLoader offlineDownloadRepository;
    private final FetchTestItemsUseCase testRepository;
    private final TestSummaryForInteractor attemptedDataUseCase;

    public TestAttemptedDataUploadWorker(Application application, WorkerParameters workerParameters,
                                         PreferenceDataHelper dataStore,
                                         AllQuestionsLoader offlineDownloadRepository,
                                         FetchTestItemsUseCase testRepository,
                                         TestSummaryForInteractor attemptedDataUseCase) {
        super(application, workerParameters);
        this.dataStore = dataStore;
        this.offlineDownloadRepository = offlineDownloadRepository;
        this.testRepository = testRepository;
        this.attemptedDataUseCase = attemptedDataUseCase;
    }

    @Override
    public Result doWork() {
        // Without a signed-in user there is no one to submit the answers for.
        String token = this.dataStore.getAccessToken();
        if (token == null || token.isEmpty()) {
            return Result.success();
        }
        List<AnswerSheetWithTest> sheets;
        try {
            sheets = this.offlineDownloadRepository.execute().blockingGet();
        } catch (RuntimeException error) {
            Timber.debug(error);
            return Result.retry();
        }
        for (AnswerSheetWithTest sheet : sheets) {
            // Only finished sheets are uploaded; open ones are still being attempted.
            if (sheet.getStatus() != AnswerSheetStatus.closed) {
                continue;
            }
            String testPath = sheet.getInstructions();
            if (testPath == null) {
                testPath = "";
            }
            try {
                TestQuestionsData data = this.attemptedDataUseCase.fetchSummaryFor(
                        new ExamReqModel(testPath, sheet.getTestId(), TestSeriesType.TEST_SERIES, true)).blockingGet();
                List<RecordAnswerReq> answers = buildAnswers(sheet, data.getQuestions());
                // The offline finish never completes for an empty list, so such a sheet is left.
                if (answers.isEmpty()) {
                    continue;
                }
                this.testRepository.fetchTestItems(new FinishTestRequest(answers, testPath, true)).blockingGet();
            } catch (RuntimeException error) {
                // Includes "report_available_on_online"; the sheet stays stored until it is sent.
                Timber.debug(error);
            }
        }
        return Result.success();
    }

    /**
     * One request per question with a stored attempt, in question order; without any attempt the
     * first question is sent as skipped, as TestToolViewModel does.
     */
    private static List<RecordAnswerReq> buildAnswers(AnswerSheetWithTest sheet, List<QuestionSequence> sequences) {
        ArrayList<RecordAnswerReq> answers = new ArrayList<>();
        if (sequences == null || sequences.isEmpty()) {
            return answers;
        }
        long testId = sheet.getTestId();
        Long sheetId = sheet.getTitle();
        long answerSheetId = sheetId != null ? sheetId : 0L;
        for (QuestionSequence sequence : sequences) {
            Attempt attempt = sequence.getAttempt();
            if (attempt == null) {
                continue;
            }
            String action = attempt.getAction();
            if (action == null) {
                action = "";
            }
            // The offline store keeps a typed answer as a String and chosen options as choice ids.
            Object response = attempt.getSelectedChoices();
            List<Long> choices = null;
            String blankAns = null;
            if (response instanceof String) {
                blankAns = (String) response;
            } else if (response instanceof List) {
                choices = new ArrayList<>();
                for (Object choice : (List<?>) response) {
                    if (choice instanceof Long) {
                        choices.add((Long) choice);
                    }
                }
            }
            answers.add(new RecordAnswerReq(questionKey(sequence), "test series", testId, answerSheetId, action,
                    attempt.getTimeTaken(), choices, blankAns, true));
        }
        if (answers.isEmpty()) {
            answers.add(new RecordAnswerReq(questionKey(sequences.get(0)), "test series", testId, answerSheetId,
                    "skip", 0, new ArrayList<Long>(), null, true));
        }
        return answers;
    }

    private static long questionKey(QuestionSequence sequence) {
        TestDetailQuestion question = sequence.getQuestion();
        Long sectionQuestionId = question != null ? question.getSectionQuestionId() : null;
        return sectionQuestionId != null ? sectionQuestionId : 0L;
    }
}
