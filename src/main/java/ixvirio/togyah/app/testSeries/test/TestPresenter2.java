/*
 * Runs one timed test session for a view. onStart picks a load path from the test type and the
 * challenge flag: a custom test set, a start-test request followed by a question fetch, or a
 * direct challenge start. Each path ends in loadQuestions, which counts answered questions, builds
 * section offsets, opens question 0 and starts the countdown. Moving between questions saves the
 * open one first, which adds its elapsed time and submits it unless a submit is still pending.
 * submitTest sends every answer through one of three endpoints, and the timer calls it when time
 * runs out. Each network callback returns early when no view is attached.
 */
package ixvirio.togyah.app.testSeries.test;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import ixvirio.togyah.app.bookmarks.BookmarkTypes;
import ixvirio.togyah.app.bookmarks.model.BookmarkResData;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.custom.api.service.CustomApiService;
import ixvirio.togyah.app.testSeries.sections.Question2;
import ixvirio.togyah.app.testSeries.sections.SeriesSection;
import ixvirio.togyah.app.testSeries.sections.TestDetails;
import ixvirio.togyah.app.testSeries.test.models.ChallengeCreatedData;

import io.reactivex.disposables.CompositeDisposable;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class TestPresenter2 extends BasePresenter<TestPaperView> {

    private TestSeriesApiService apiService;
    private String seriesId;
    private final String testId;
    /**
     * Starts as the test id. TestLoadCallback replaces it with the challenge session key, and for
     * test type 3 onStart parses it as a long id.
     */
    private String sessionKey;
    private TestDetails testData;
    private Test testSet;
    private TestTimer timer;
    /**
     * Type 3 selects the custom-test API and answerId; getSource also maps 1 and 2 to bookmark
     * sources.
     */
    private int testType;
    private Question2 currentQuestion;
    /**
     * Stays -1 until openQuestion runs, and saveAnswer, saveTextAnswer and saveCurrentAnswer index
     * sectionList with it, so a question must be open before they are called.
     */
    private int currentIndex = -1;
    /**
     * Multiplied by progressStep and rounded up to give a percentage: with 20 questions the step
     * is 5.0, so 7 answered gives ceil(35.0) = 35.
     */
    private int answeredCount = 0;
    private boolean isChallenge;
    private String currentSection;
    private String answerSheetId;
    private double progressStep;
    /**
     * True while review mode is shown; setReviewMode flips it, and canExit leaves review before
     * anything else.
     */
    private boolean paused = false;
    /**
     * previousSection and previousIndex remember the last opened question so openQuestion can
     * decide whether to show the section timer.
     */
    private String previousSection = "";
    private List<Integer> sectionOffsets;
    private int previousIndex = -1;
    /**
     * Keyed by question id so a question adds to answeredCount at most once, however often it is
     * saved.
     */
    private HashMap<Long, Boolean> answeredMap;
    private CompositeDisposable answerSubmitter;
    private CustomApiService customApi;
    /**
     * Only assigned for test type 3; otherwise it keeps the default 0.
     */
    private int answerId;
    private boolean isLive;

    public TestPresenter2(TestSeriesApiService apiService, String testId, String seriesId, boolean isChallenge, int testType, CompositeDisposable submitter, CustomApiService apiService2, int answerId, boolean isLive) {
        this.apiService = apiService;
        this.seriesId = seriesId;
        this.testId = testId;
        this.sessionKey = testId;
        this.isChallenge = isChallenge;
        this.testType = testType;
        this.sectionOffsets = new ArrayList();
        this.answeredMap = new HashMap();
        this.paused = false;
        this.answerSubmitter = submitter;
        this.customApi = apiService2;
        if (this.testType == 3) {
            this.answerId = answerId;
        }

        this.isLive = isLive;
    }

    private void startTest() {
        // The response goes to TestLoadCallback, which either shows test info or starts the
        // challenge question load.
        this.apiService.startTestRequest(this.seriesId, this.testId).enqueue(new TestLoadCallback(this));
        getView().showLoadingView();
    }

    /**
     * count runs across all sections, giving each item a 1-based overall position, while
     * sectionCount restarts per section. For sections of 3 and 2 items, the second section's first
     * item gets position 4 and section position 1.
     */
    public void showSections(boolean complete) {
        SeriesSection[] sections = testData.sections;
        ArrayList<QuestionListSection> data = new ArrayList<>(sections.length);
        int count = 0;

        for (int i = 0; i < sections.length; i++) {
            QuestionListSection qlSection = new QuestionListSection();
            SeriesSection section = sections[i];
            qlSection.setTitle(section.name);
            List<QuestionListItem> indices = new ArrayList<>();
            int sectionCount = 0;
            for (int j = 0; j < section.getItems().size(); j++, count++) {
                sectionCount++;
                QuestionListItem qli = new QuestionListItem();
                qli.setPosition(String.valueOf(count + 1));
                qli.setQuestionId(String.valueOf(section.getItems().get(j).id));
                qli.setSectionPosition(String.valueOf(sectionCount));
                qli.setAnswered(section.getItems().get(j).isAnswered());
                qli.setSkipped(section.getItems().get(j).isSkipped());
                qli.setMarkedForReview(section.getItems().get(j).isMarkedForReview());
                indices.add(qli);
            }
            qlSection.setItems(indices);
            data.add(qlSection);
        }
        getView().showSections(data, complete);
    }

    public void updateBookmark(long questionId, boolean bookMark) {

        // Stores the inverse of the flag and sends the same inverse to the view with no network
        // call: bookMark true leaves markedForReview false.
        currentQuestion.markedForReview = !bookMark;
        getView().showTimer(!bookMark, questionId);
    }

    private String getSource() {
        String source = "";
        // A challenge overrides the test type; a type other than 1, 2 or 3 yields an empty source.
        if (this.isChallenge) {
            return BookmarkTypes.BookmarkType.Challenges.getValue();
        }

        switch (this.testType) {
            case 1:
                source = BookmarkTypes.BookmarkType.Test_Series.getValue();
                break;
            case 2:
                source = BookmarkTypes.BookmarkType.Previous_paper.getValue();
                break;
            case 3:
                source = BookmarkTypes.BookmarkType.Custom_Test.getValue();
                break;
            default:
                break;
        }
        return source;
    }


    public void toggleBookmark(String bookmarkId, boolean bookmark) {

        Map<String, String> params = new androidx.collection.ArrayMap<>();
        params.put("question_id", bookmarkId);
        params.put("source", getSource());
        // Removal sends action=remove, while adding sends only question_id and source. Each branch
        // judges success by whether the returned isBookmarked matches the wanted state, and the
        // callbacks read currentQuestion when the response arrives, so they update whichever
        // question is open at that moment.
        if (!bookmark) {
            params.put("action", "remove");
            apiService.sendBookmarkStatus(params).enqueue(new Callback<BookmarkResData>() {
                @Override
                public void onResponse(Call<BookmarkResData> call, Response<BookmarkResData> response) {
                    if (!isViewAttached()) return;
                    BookmarkResData res = response.body();
                    // A null body or a question still bookmarked goes to showReport; only a
                    // confirmed removal clears the flag and shows the result.
                    if (res == null || res.getData().isBookmarked()) {
                        getView().showReport(bookmarkId);
                    } else {
                        getView().showToast(bookmarkId);
                        currentQuestion.setBookmarked(false);
                        getView().showSubmitResult(false, getSource());
                    }
                }

                @Override
                public void onFailure(Call<BookmarkResData> call, Throwable t) {
                    if (!isViewAttached()) return;
                    getView().showReport(bookmarkId);
                }
            });
        } else {
            apiService.sendBookmarkStatus(params).enqueue(new Callback<BookmarkResData>() {
                @Override
                public void onResponse(Call<BookmarkResData> call, Response<BookmarkResData> response) {
                    if (!isViewAttached()) return;
                    BookmarkResData res = response.body();
                    // Only a body confirming the bookmark sets the flag on the open question; a
                    // null body or unbookmarked reply falls to showToast.
                    if (res != null && res.getData().isBookmarked()) {
                        getView().showReport(bookmarkId);
                        currentQuestion.setBookmarked(true);
                        getView().showSubmitResult(true, getSource());
                    } else {
                        getView().showToast(bookmarkId);
                    }
                }

                @Override
                public void onFailure(Call<BookmarkResData> call, Throwable t) {
                    if (!isViewAttached()) return;
                    getView().showReport(bookmarkId);
                }
            });
        }

    }

    private void loadChallenge(ChallengeCreatedData data) {
        // Uses the session key from the challenge data directly, so it does not depend on the
        // order in which TestLoadCallback copies it into sessionKey.
        apiService.getTestQuestionsRequest(this.seriesId, data.getSessionKey()).enqueue(new TestDataCallback(this));
    }

    public void startChallenge(String questionId) {
        apiService.startChallengeTest(questionId).enqueue(new TestDataCallback(this));
    }

    public void saveAnswer(long questionId, int position, boolean correct) {
        // Passes the answer to the question at currentIndex, not to one looked up by questionId.
        testData.sectionList.get(currentIndex).updateChoice(questionId, position, correct);
    }

    public void saveTextAnswer(long questionId, String answer) {
        testData.sectionList.get(currentIndex).setBlankAnswer(questionId, answer);
    }

    public void loadQuestions(TestDetails data) {
        this.testData = data;
        // Questions whose unanswered flag is false count as already answered and are recorded in
        // answeredMap, so resuming a session keeps its progress.
        int total = this.testData.sectionList.size();
        for (Question2 question : data.sectionList) {
            if (!question.unanswered) {
                this.answeredCount++;
                this.answeredMap.put(question.getQuestionId(), true);
            }
        }
        this.progressStep = 100.0d / ((double) total);
        // Offsets must exist before openQuestion, because findSection reads them to name the
        // section.
        buildSectionOffsets(data);
        openQuestion(0);

        // timeLeft is taken as seconds with a one-second tick.
        timer = new TestTimer(this, data.timeLeft, 1);
        timer.start();
    }

    // Each entry is the overall index of the first question of a section; the last one is the total count.
    private void buildSectionOffsets(TestDetails data) {
        // Sections holding 4, 0 and 3 questions give [0, 4, 4, 7]; a null question list counts as
        // zero.
        sectionOffsets.add(0, 0);
        int offset = 0;
        if (data != null) {
            for (int i = 0; i < data.sections.length; i++) {
                List<Question2> questions1 = data.sections[i].getQuestions();
                // Each new offset is built from the last entry, so the list grows as a running
                // total.
                offset = sectionOffsets.get(sectionOffsets.size() - 1);
                offset += (questions1 != null) ? questions1.size() : 0;
                sectionOffsets.add(offset);
            }
        }
    }

    public void openQuestion(int index) {
        currentIndex = index;
        currentQuestion = testData.sectionList.get(index);
        currentSection = findSection(index).name;
        // Stamps the open time that saveCurrentAnswer later subtracts to add up time spent.
        currentQuestion.date = new Date();

        boolean showTimer = true;
        // The timer is shown only when entering a different section going forward. Moving from
        // index 3 in section A to index 4 in section B shows it; going back from 4 to 3 does not,
        // nor does staying in the same section (names compared ignoring case).
        if (previousSection.equalsIgnoreCase(currentSection) || previousIndex > index) {
            showTimer = false;
        }
        getView().showStatus(currentSection, showTimer);
        previousSection = currentSection;
        previousIndex = index;

        // Only index 0 triggers showProgress and finishScreen; every other index calls showError.
        if (index == 0) {
            getView().showProgress((int) Math.ceil(this.answeredCount * this.progressStep));
            getView().finishScreen();
        } else {
            getView().showError();
        }

        // Sends the question as JSON with its id, then marks it visited so later views of the list
        // can tell it was seen.
        getView().startTimer(testData.sectionList.get(index).toJson(), isChallenge, testData.sectionList.get(index).getQuestionId());
        testData.sectionList.get(index).setVisited(true);
    }

    // Falls back to the first section when the index lies outside every section.
    private SeriesSection findSection(int index) {
        int section = 0;
        for (int i = 0; i <= testData.sections.length - 1; i++) {
            // Sections are half-open ranges [start, next start). With offsets [0, 4, 4, 7], index
            // 5 fails section 0, never matches the empty section 1, and lands in section 2.
            if (index >= sectionOffsets.get(i) && index < sectionOffsets.get(i + 1)) {
                section = i;
                break;
            }
        }
        return testData.sections[section];
    }

    public void previousQuestion() {
        // The save, and so the per-question submit, happens even at the first question, where no
        // move follows.
        saveCurrentAnswer(false);
        if (currentIndex > 0)
            openQuestion(currentIndex - 1);
    }

    public void nextQuestion() {
        saveCurrentAnswer(false);
        if (currentIndex < testData.sectionList.size() - 1) {
            openQuestion(currentIndex + 1);
        } else {
            // Past the last question the presenter switches to review mode with force set, not
            // wrapping to the start.
            setReviewMode(true);
        }
        getView().showProgress((int) Math.ceil(answeredCount * progressStep));
    }

    public void setReviewMode(boolean force) {
        // A second call while paused only leaves review, without saving or tallying.
        if (paused) {
            paused = false;
            getView().setButtons(paused, force);
            return;
        }

        // Saving first clears the open question's unanswered flag, so it is tallied by its actual
        // selection.
        saveCurrentAnswer(false);
        paused = true;
        getView().setButtons(paused, force);
        int attempted = 0, notAttempted = 0, total = 0, marked = 0;
        for (Question2 question : testData.sectionList) {
            // Questions still flagged unanswered go into attempted and skip the marked and
            // selection checks.
            if (question.unanswered) {
                attempted++;
                continue;
            }
            if (question.markedForReview) {
                marked++;
            }
            if (question.getSelectedIndices().isEmpty() && TextUtils.isEmpty(question.blankAnswer)) {
                // The open question is left out of notAttempted even when it has no selection or
                // blank text.
                if (question.id != currentQuestion.id)
                    notAttempted++;
            } else {
                total++;
            }
        }
        getView().showScore(total, notAttempted, attempted, marked);
    }

    public void saveCurrentAnswer(boolean finish) {
        // finish true, used by submitTest, skips the progress count and the single-question
        // submit, because the full answer set is sent instead.
        currentQuestion.locked = true;
        currentQuestion.unanswered = false;
        // Blank and matrix questions keep their own stored answers; every other style rebuilds its
        // selected indices before submitting.
        if (!"blank".equalsIgnoreCase(currentQuestion.questionStyle) &&
                !"matrix".equalsIgnoreCase(currentQuestion.questionStyle)) {
            currentQuestion.rebuildSelectedIndices();
        }
        Date end = new Date();
        // Resetting date after adding keeps repeated saves from counting time twice: a question
        // saved 12 s after opening gains 12000 ms, and a second save 3 s later adds only 3000.
        currentQuestion.timeTaken += end.getTime() - currentQuestion.date.getTime();
        currentQuestion.date = end;
        testData.sectionList.set(currentIndex, currentQuestion);
        if (!finish) {
            // A missing or false entry means the question has not yet counted toward progress.
            if (answeredMap.get(currentQuestion.getQuestionId()) == null || !answeredMap.get(currentQuestion.getQuestionId())) {
                answeredCount++;
                answeredMap.put(currentQuestion.getQuestionId(), true);
                getView().showProgress((int) Math.ceil(answeredCount * progressStep));
            }
            submitQuestion(currentIndex);
        }
    }

    private void submitQuestion(int index) {
        Question2 q = testData.sectionList.get(index);
        // disabled marks a submit in flight; the question is skipped until QuestionSubmitCallback
        // clears it.
        if (q.disabled) return;
        q.disabled = true;
        testData.sectionList.set(index, q);
        String source = "test series";
        // Custom type takes priority over the challenge flag when naming the source.
        if (testType == 3) {
            source = "custom_test";
        } else if (isChallenge) {
            source = "instatest";
        }
        Map<String, String> params = q.toAnswerParams(isChallenge, String.valueOf(sessionKey), String.valueOf(answerSheetId), source);

        apiService.submitTestQuestion(q.getSelectedIndexList(), params)
                .enqueue(new QuestionSubmitCallback(q, index));
    }

    public void submitTest() {
        if (getView() == null) {
            return;
        }
        // Holds only answer_sheet_id; the per-question answers travel separately in the questions
        // list.
        Map<String, String> params = new androidx.collection.ArrayMap<>(1);

        List<String> questions = new ArrayList<>();
        // Adds the open question's time without sending it alone.
        saveCurrentAnswer(true);
        String source = "test series";
        if (testType == 3) {
            source = "custom_test";
        } else if (isChallenge) {
            source = "instatest";
        }
        for (Question2 question : testData.sectionList) {
            Map<String, String> answerParam = question.toAnswerParams(isChallenge, String.valueOf(sessionKey), String.valueOf(answerSheetId), source);
            String toStr = answerParam.toString();
            // Choice questions also carry their choice map in the encoded string: the answer params
            // hold only blank answers.
            if (!question.questionStyle.equalsIgnoreCase("blank")) {
                Map<String, ?> queParams = question.toChoiceMap();
                toStr = answerParam.toString() + queParams.toString();
            }
            try {
                questions.add(URLEncoder.encode(toStr, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        params.put("answer_sheet_id", String.valueOf(answerSheetId));
        Call<ResponseBody> submitCall;
        if (testType == 3) {
            Log.e("SubmitTest", "AnswerId" + answerId);
            // The custom-test finish sends only the session key and answerId, not the encoded
            // answers.
            submitCall = customApi.finishTest(sessionKey, answerId);
        } else if (!isChallenge)
            submitCall = apiService.submitTest(questions, params, this.seriesId, sessionKey);
        else
            submitCall = apiService.submitChallenge(sessionKey, questions, answerSheetId, isLive);
        // Shows the loading view after enqueueing; SubmitCallback later hides it or moves on.
        submitCall.enqueue(new SubmitCallback());
        if (isViewAttached()) {
            getView().showLoadingView();
        }
    }

    public void showRemainingTime(String remaining) {
        if (getView() != null)
            getView().showSubtitle(remaining);
    }

    public boolean canExit() {
        // Once questions are loaded this never allows exit: it leaves review mode or calls
        // showEmpty instead. Exit is allowed only before data arrives or when the list is empty.
        if (paused) {
            setReviewMode(false);
            return false;
        } else if (testData != null && testData.sectionList.size() > 0) {
            getView().showEmpty();
            return false;
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // At this point sessionKey still equals the test id, so type 3 needs a numeric id, since
        // Long.parseLong throws NumberFormatException otherwise, and a challenge passes it to
        // startChallenge as the question id.
        if (testType == 3) {
            loadTestSet(Long.parseLong(sessionKey));
        } else if (!isChallenge)
            startTest();
        else
            startChallenge(sessionKey);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onFinish from auto-submitting after the presenter is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void loadTestSet(Long id) {
        customApi.getTestSet(id).enqueue(new TestDataCallback(this));
    }

    @EvdezoInclude
    private class TestDataCallback extends JsonResponseCallback {
        private TestPresenter2 presenter;

        public TestDataCallback(TestPresenter2 presenter) {
            this.presenter = presenter;
        }

        @Override
        protected void showError(String error) {
            if (!isViewAttached()) {
                return;
            }
            // Errors are shown only for challenges; other load failures leave the current view as
            // it is.
            if (isChallenge)
                getView().showMessage(error);
        }

        @Override
        protected void showSuccess(JSONObject object) {
            if (!isViewAttached()) {
                return;
            }
            TestDetails data = new TestDetails(object.optJSONObject("data"));
            // The answer sheet id must be set before loadQuestions, because saving the first
            // question submits it with this id.
            answerSheetId = String.valueOf(data.answerSheetId);
            presenter.loadQuestions(data);
        }
    }


    @EvdezoInclude
    class TestLoadCallback implements Callback<TestInstructionsResponse> {
        TestPresenter2 presenter;

        public TestLoadCallback(TestPresenter2 presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onResponse(Call<TestInstructionsResponse> call, Response<TestInstructionsResponse> response) {
            if (!isViewAttached()) {
                return;
            }
            // A non-successful response or missing data does nothing, so the loading view stays
            // shown.
            if (response.isSuccessful() && response.body().getData() != null) {
                // Stored for SubmitCallback, which reads the name, question count and duration
                // again after a non-challenge submit.
                testSet = response.body().getData().getTest();
                if (response.body().getData().isCompleted()) {
                    presenter.getView().showTestInfo(testId, sessionKey, seriesId, testSet.getName(), testSet.getTotalQuestions(), String.valueOf(testSet.getDuration().getHours()), testType);
                } else {
                    ChallengeCreatedData data = response.body().getData().getChallengeData();
                    presenter.loadChallenge(data);
                    answerSheetId = data.getAnswerSheetId();
                    sessionKey = data.getSessionKey();
                }
            }
        }

        @Override
        public void onFailure(Call<TestInstructionsResponse> call, Throwable t) {
            if (!isViewAttached()) {
                return;
            }
            getView().hideLoadingView();
            getView().showMessage(t.getMessage());
        }
    }

    @EvdezoInclude
    private class SubmitCallback implements Callback<ResponseBody> {

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (!isViewAttached()) {
                return;
            }
            if (response.isSuccessful()) {
                if (timer != null) {
                    timer.cancel();
                }
                if (testType == 3)
                    getView().showTitle(testId);
                else if (!isChallenge)
                    getView().showTestInfo(testId, sessionKey, seriesId, testSet.getName(), testSet.getTotalQuestions(),
                            String.valueOf(testSet.getDuration().getHours()), testType);
                else
                    getView().showAnswer(testId);
            } else {
                getView().hideLoadingView();
            }

        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            if (!isViewAttached()) {
                return;
            }
            getView().hideLoadingView();
        }
    }

    @EvdezoInclude
    private class QuestionSubmitCallback implements Callback<ResponseBody> {
        final Question2 section;
        final int index;

        public QuestionSubmitCallback(Question2 q, int index) {
            this.section = q;
            this.index = index;
        }

        @Override
        public void onResponse(Call call, Response response) {
            if (!isViewAttached()) {
                return;
            }
            if (response.isSuccessful()) {
                section.locked = true;
            }
            // Clearing disabled on every reply lets a later save submit the question again.
            section.disabled = false;
            testData.sectionList.set(index, section);
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            if (!isViewAttached()) {
                return;
            }
            // A failed request still locks the question, the same as a success.
            section.locked = true;
            section.disabled = false;
            testData.sectionList.set(index, section);
        }
    }

    @EvdezoInclude
    private static class TestTimer {
        private CountDownTimer timer = null;
        private long remainingSeconds, tickSeconds;
        private TestPresenter2 presenter;
        private long[] timeParts;

        TestTimer(TestPresenter2 presenter, long remainingSeconds, long tickSeconds) {
            this.remainingSeconds = remainingSeconds;
            this.tickSeconds = tickSeconds;
            this.presenter = presenter;
            initTimer();
        }

        private void initTimer() {
            // The first three parts of Utils.splitDuration are shown as two-digit fields, so parts
            // 1, 5 and 9 display as 01:05:09.
            timeParts = Utils.splitDuration(remainingSeconds);
            if (this.presenter != null)
                this.presenter.showRemainingTime(String.format(Locale.ENGLISH, "%02d:%02d:%02d", timeParts[0], timeParts[1], timeParts[2]));
            timer = new CountDownTimer(remainingSeconds * 1000, tickSeconds * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops partial seconds: 59999 ms shows as 59.
                    remainingSeconds = millisUntilFinished / 1000;
                    timeParts = Utils.splitDuration(remainingSeconds);
                    if (presenter != null)
                        TestTimer.this.presenter.showRemainingTime(String.format(Locale.ENGLISH, "%02d:%02d:%02d", TestTimer.this.timeParts[0], TestTimer.this.timeParts[1], TestTimer.this.timeParts[2]));
                }

                @Override
                public void onFinish() {
                    // Clearing timer makes a later cancel do nothing, and dropping presenter after
                    // the submit stops further display calls through this timer.
                    TestTimer.this.timer = null;
                    if (presenter != null)
                        presenter.showRemainingTime("00:00:00");
                    presenter.submitTest();
                    presenter = null;
                }
            };
        }

        public void start() {
            // With no time left the countdown never starts, so onFinish, and with it the automatic
            // submit, never runs.
            if (timer != null && remainingSeconds > 0) {
                timer.start();
            }
        }

        private void cancel() {
            if (timer != null) {
                timer.cancel();
            }
        }
    }
}
