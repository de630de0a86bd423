/*
 * Runs one assessment session for a course, class and topic. It loads the assessment settings
 * first, then pages questions in either "regular" or "ml" mode, and shows each question with its
 * cached info and any earlier answer result. It also submits answers, bookmarks, goal progress and
 * the quit flow. Every server call is an asynchronous Retrofit request. Each callback first checks
 * that the view is still attached, then updates shared state: the question list, the info and
 * result caches keyed by question id, the goal score map and the pending goal-completion result.
 * The sequence is fetchAssessment, then the assessment response, then question pages, then
 * selectQuestion, then submitAnswer, then the answer response, then onNextClicked.
 */
package ixvirio.togyah.app.newDesign.assessment;

import android.text.TextUtils;
import android.util.SparseIntArray;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import ixvirio.togyah.app.bookmarks.BookmarkTypes;
import ixvirio.togyah.app.chapter.videoPlayer.models.PlaylistTitle;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.assessment.ml.MLQuestionManager;
import ixvirio.togyah.app.newDesign.goals.data.GoalsApiService;
import ixvirio.togyah.app.newDesign.goals.model.Goal;
import ixvirio.togyah.app.newDesign.goals.model.GoalsData;
import ixvirio.togyah.app.newDesign.goals.model.GoalsResponse;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSet;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlaylist;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;
import drarorex.library.onboarding.models.Course;

@EvdezoInclude
public class AssessmentPresenter extends BasePresenter<AssessmentView> {
    /**
     * Static, so it is shared by every presenter instance; the constructor resets it to false each
     * time a presenter is built.
     */
    private static boolean goalStarted;
    /**
     * Page size for regular-mode question requests. Half of it (3) is the lookahead threshold in
     * loadNextPageIfNeeded.
     */
    private final int pageSize = 6;
    private AssessmentApiService apiService;
    private ArrayList<Integer> questionIds;
    private String courseId, classId, topicId;
    /**
     * Replaced from the assessment response: "regular" stays regular, and any other server value
     * becomes "ml".
     */
    private String assessmentMethod = "regular";
    /**
     * Stays "0" until the assessment response arrives; it is sent as chapter_id and parsed back to
     * an int for info requests and openCourseQuestion.
     */
    private String chapterId = "0";
    private String subjectId = "0";
    /**
     * Index into questions of the question on screen, not its sequence number.
     */
    private int currentIndex = 0;
    private ArrayList<Question> questions = new ArrayList<>();
    /**
     * Per-question info (details, playlist, concept) keyed by question id, filled by
     * QuestionInfoCallback after each page loads.
     */
    private androidx.collection.LongSparseArray<QuestionSet> questionInfos = new androidx.collection.LongSparseArray<>();
    /**
     * Last answer result received for each question id, replayed by selectQuestion when the user
     * revisits a question.
     */
    private androidx.collection.LongSparseArray<RecordAnswerResponse.AnswerResult> answerResults = new androidx.collection.LongSparseArray<>();
    private boolean isChapterAssessment;
    private int goalId;
    /**
     * Set to -1 so that the first question always counts as a goal change in updateGoalDisplay.
     */
    private int previousGoalId = -1, previousSequenceNo = -1;
    /**
     * Sequence number of the first question, from the assessment response; it is the start of the
     * first page and the number given to the first added question.
     */
    private int startQuestionNo = 0;
    /**
     * Blocks duplicate page requests while one is in flight; QuestionsCallback clears it only
     * after a non-empty page is appended.
     */
    private boolean nextPageRequested = false;
    private Question currentQuestion;
    /**
     * Holds Integer choice indices for choice questions or a single String for text answers, and
     * is sent as the answer body.
     */
    private ArrayList<Object> selectedChoices = new ArrayList<>();
    private String textAnswer = "";
    private MLQuestionManager mlAssessmentHelper;
    /**
     * Passage questions keyed by id, merged from each page, so that a linked question can show the
     * passage it refers to.
     */
    private androidx.collection.LongSparseArray<Question> passageQuestions = new androidx.collection.LongSparseArray<>();
    /**
     * Id of the passage last shown, so the passage is sent to the view only when the linked id
     * changes; 0 means the current question is not linked.
     */
    private long lastLinkedQuestionId;
    /**
     * Maps a goal id to the score value shown as progress. SparseIntArray.get returns 0 for goal
     * ids not yet present.
     */
    private SparseIntArray goalIdToSequence = new SparseIntArray();
    private boolean hasSubmitted;
    /**
     * Once true, the quit nudge in chapterData has been shown and later finish responses fall back
     * to setButtonState.
     */
    private boolean isFetchingGoals = false;
    private InAppNudgeResponse.AccessEventType chapterData;
    private GoalsApiService goalsApiService;
    private GoalsData goalsData;
    private List<GoalInfo> goalInfos;
    private String userId;
    private String chapterName;
    private Course course;
    private boolean bookmarkInProgress;
    private long bookmarkQuestionId;
    private boolean isRetake;
    /**
     * Set when an answer completes a goal outside a chapter assessment; the next onNextClicked
     * shows the result instead of advancing.
     */
    private boolean hasPendingGoalUpdate = false;
    private RecordAnswerResponse.AnswerResult pendingGoalResult = null;

    /**
     * Stores the session keys and services, and builds the ML helper with this presenter and the
     * same ids so that it can call back into addQuestion and handleResponseMessage.
     */
    AssessmentPresenter(AssessmentApiService apiService, int goalId, ArrayList<Integer> question_ids,
                        String course_id, String class_id, String topic_id, boolean isChapterAssessment,
                        GoalsApiService goalsApiService, String userId, Course course, boolean is_retake) {
        this.apiService = apiService;
        this.questionIds = question_ids;
        this.courseId = course_id;
        this.classId = class_id;
        this.topicId = topic_id;
        this.isChapterAssessment = isChapterAssessment;
        this.goalId = goalId;
        this.mlAssessmentHelper = new MLQuestionManager(this, apiService, question_ids, course_id, class_id, topic_id);
        goalStarted = false;
        this.goalsApiService = goalsApiService;
        this.userId = userId;
        this.course = course;
        this.isRetake = is_retake;
    }

    @Override public void onStart() {
        // Calls the base lifecycle first, then asks the view to show its finished state.
        super.onStart();
        getView().showFinished();
    }

    /**
     * Starts two independent requests: the assessment settings, whose callback starts the first
     * question load, and the goal list, which fills goalsData for showGoalsIfLoaded.
     */
    void fetchAssessment() {
        apiService.getAssessment(courseId, classId, topicId, questionIds).enqueue(new AssessmentCallback());
        fetchGoals();
    }

    private void fetchGoals() {
        goalsApiService.getGoals(courseId, classId, topicId).enqueue(new Callback<GoalsResponse>() {
            @Override
            public void onResponse(Call<GoalsResponse> call, Response<GoalsResponse> response) {
                if (!isViewAttached()) {
                    return;
                }
                // Cleared before the success check, so a failed refresh leaves no stale goals
                // behind.
                goalsData = null;
                if (!response.isSuccessful()) {
                    return;
                }
                goalsData = response.body().getData();
            }

            @Override
            public void onFailure(Call<GoalsResponse> call, Throwable t) {
                if (!isViewAttached()) {
                    return;
                }
                goalsData = null;
            }
        });
    }

    /**
     * Seeds the goal-to-score map from the assessment's goal list. For example, goals {id 4, score
     * 30} and {id 7, score 0} give 4→30 and 7→0. A null or empty list leaves the map unchanged.
     */
    private void populateGoalSequences(List<GoalInfo> goalInfos) {
        if (goalInfos != null && goalInfos.size() > 0) {
            for (GoalInfo goalInfo : goalInfos) {
                goalIdToSequence.put(goalInfo.getGoalId(), goalInfo.getScore());
            }
        }
    }

    /**
     * Requests n questions starting at sequence number start, passed as query options;
     * QuestionsCallback appends the result to questions.
     */
    private void fetchQuestions(int start, int n) {
        Map<String, String> options = new androidx.collection.ArrayMap<>();
        options.put("n", String.valueOf(n));
        options.put("start", String.valueOf(start));
        apiService.getQuestions(courseId, classId, topicId, questionIds, options).enqueue(new QuestionsCallback(this));
    }

    /**
     * Records a typed answer. The text is saved on the question only when the id matches the
     * current question, but the shared answer state is always replaced. An empty string leaves
     * selectedChoices empty, so the button reads "Skip".
     */
    void setTextAnswer(long questionId, String answer) {
        if (currentQuestion.getQuestionId() == questionId) {
            currentQuestion.setSelectedChoices(answer);
        }
        textAnswer = answer;
        selectedChoices = new ArrayList<>();
        if (!TextUtils.isEmpty(answer)) {
            selectedChoices.add(answer);
        }
        updateSubmitButton();
    }

    /**
     * The action label depends only on whether any answer is held: one or more entries show
     * "Submit", none shows "Skip".
     */
    private void updateSubmitButton() {
        if (selectedChoices.size() > 0) {
            getView().showNudge(true, "Submit");
        } else {
            getView().showNudge(true, "Skip");
        }
    }

    /**
     * Ignores events for a question other than the current one, apart from refreshing the button
     * label.
     */
    void setChoiceSelected(long questionId, int choice, boolean isSelected) {
        if (questionId == currentQuestion.getQuestionId()) {
            if (isSelected) {
                // Single-answer styles (matched case-insensitively) start a fresh list, so that
                // selecting a choice replaces the earlier one. Other styles accumulate choices.
                if ("single correct".equalsIgnoreCase(currentQuestion.getQuestionStyle()) ||
                        "true-false".equalsIgnoreCase(currentQuestion.getQuestionStyle())) {
                    selectedChoices = new ArrayList<>();
                }
                selectedChoices.add(choice);
            } else {
                for (int i = 0; i < selectedChoices.size(); i++) {
                    try {
                        // The cast assumes every entry is an Integer choice. A String from a text
                        // answer throws ClassCastException, which is logged with the question and
                        // choice and then rethrown.
                        if (choice == (int) selectedChoices.get(i)) {
                            selectedChoices.remove(i);
                        }
                    } catch (ClassCastException e) {
                        Crashlytics.log("ClassCastException converting choice for question : " + questionId +
                                        " choice selected : " + choice + "\n choice" + selectedChoices.get(i));
                        throw e;
                    }

                }
            }
        }
        updateSubmitButton();
    }

    /**
     * Works only for the current question once its info has loaded; the info's details are
     * serialised to JSON and encoded before being passed to the view.
     */
    void showQuestionInfo(long questionId) {
        if (this.getView() == null) {
            return;
        }
        if (questionId == currentQuestion.getQuestionId() && questionInfos.get(questionId) != null) {
            String json = new Gson().toJson(questionInfos.get(questionId).getDetails());
            String info = Utils.encodeToken(json);
            getView().showTitle(info);
        }
    }

    /**
     * Builds a list with the playlist title at index 0 followed by its videos, stamping each video
     * with a 1-based position and the chapter and playlist fields. It then plays the first video
     * at position 0 with the following videos as its queue.
     */
    void showVideoPlaylist(long questionId) {
        if (getView() == null) {
            return;
        }
        if (questionId == currentQuestion.getQuestionId() && questionInfos.get(questionId) != null) {
            ArrayList<Object> playlistObjects = new ArrayList<>();
            VideoPlaylist playlist = questionInfos.get(questionId).getPlaylist();
            PlaylistTitle playlistTitle = new PlaylistTitle(
                    playlist.getTitle(), playlist.getSubtitle(), playlist.getVideoCount(), playlist.getImage());
            playlistObjects.add(playlistTitle);
            for (int i = 0; i < playlist.getVideos().size(); i++) {
                playlist.getVideos().get(i).setSequenceNumber(i + 1);
                playlist.getVideos().get(i).setChapterName(chapterName);
                playlist.getVideos().get(i).setPlaylistTitle(playlist.getTitle());
                playlist.getVideos().get(i).setChapterId(playlist.getChapterId());
                playlist.getVideos().get(i).setPlaylistId(playlist.getPlaylistId());
                playlistObjects.add(playlist.getVideos().get(i));
            }
            // Videos that follow the first title, up to the next title
            ArrayList<Object> sameTopicPlaylist = new ArrayList<>();
            for(int i=1;i<playlistObjects.size();i++) {
                if(playlistObjects.get(i) instanceof PlaylistTitle) {
                    break;
                }
                sameTopicPlaylist.add(playlistObjects.get(i));
            }
            // A size of 1 means the playlist had no videos, so nothing is played.
            if(playlistObjects.size()>1) {
                VideoPlayingModel videoPlayingModel = new VideoPlayingModel(courseId, classId, topicId, (Video)playlistObjects.get(1), sameTopicPlaylist, 0);
                getView().showVideo(videoPlayingModel);
            }
        }
    }

    /**
     * Allows one bookmark request at a time; the flag is cleared in setBookmarkResult. Without the
     * "action" option the request adds the bookmark, and with "remove" it removes it.
     */
    void setBookmark(long questionId, boolean isRemoved) {
        if (bookmarkInProgress) {
            return;
        }
        Map<String, String> options = new androidx.collection.ArrayMap<>(2);
        options.put("question_id", String.valueOf(questionId));
        options.put("source", BookmarkTypes.BookmarkType.Assessment.getValue());

        if (isRemoved) {
            options.put("action", "remove");
        }
        // Stored so that the response can mark every loaded copy of this question.
        bookmarkQuestionId = questionId;
        apiService.bookmarkQuestion(options)
                .enqueue(new BookmarkCallback(this));
        bookmarkInProgress = true;
    }

    /**
     * Flips the shared goalStarted flag. Turning it off shows the current goalId as progress.
     * Turning it on loads goalId from the score map for the current question's goal (0 if absent)
     * and fetches the assessment status. A NullPointerException, for example when no question is
     * selected yet, is logged instead of thrown.
     */
    void toggleGoalStarted(long questionId) {
        try {
            if (goalStarted) {
                goalStarted = false;
                getView().setEnabled(goalStarted, currentQuestion.isAlreadyAttempted());
                getView().showProgress(goalId);
            } else {
                goalStarted = true;
                goalId = goalIdToSequence.get(currentQuestion.getGoalId());
                getView().setEnabled(goalStarted, currentQuestion.isAlreadyAttempted());
                fetchAssessmentStatus();
            }
        } catch (NullPointerException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Loads the first batch for the current mode: regular mode pages from startQuestionNo, and ml
     * mode delegates to the helper, which adds questions one by one through addQuestion.
     */
    void loadQuestionBatch() {
        if (assessmentMethod.equalsIgnoreCase("regular")) {
            fetchQuestions(startQuestionNo, pageSize);
        } else if (assessmentMethod.equalsIgnoreCase("ml")) {
            mlAssessmentHelper.loadQuestions();
        }
    }

    /**
     * Acts on a server message. Two expiry messages end the session through onQuitClicked. "retry"
     * reloads, continuing after the last loaded sequence number when questions exist or restarting
     * the first batch otherwise. Any other message shows the status view.
     */
    public void handleResponseMessage(String message) {
        if (message.equalsIgnoreCase("test expired") || message.equalsIgnoreCase("Error in fetching questions from SL")) {
            getView().showRetry();
            onQuitClicked();
        }
        else if (message.equalsIgnoreCase("retry")) {
            if (assessmentMethod.equalsIgnoreCase("regular")) {
                if (hasQuestions()) {
                    fetchQuestions(getLastSequenceNo() + 1, pageSize);
                } else {
                    loadQuestionBatch();
                }
            } else if (assessmentMethod.equalsIgnoreCase("ml")) {
                if (hasQuestions()) {
                    mlAssessmentHelper.handleAnswerOutcome(currentQuestion, message);
                } else {
                    loadQuestionBatch();
                }
            }
        } else {
            getView().showStatus(true, "");
        }
    }

    boolean hasQuestions() {
        return questions.size() > 0;
    }

    /**
     * Assumes at least one question is loaded; an empty list throws IndexOutOfBoundsException.
     */
    private int getLastSequenceNo() {
        return questions.get(questions.size() - 1).getSequenceNo();
    }

    /**
     * Indexes beyond the loaded questions are ignored, so callers can ask for currentIndex + 1
     * before the next page arrives. The answer state is reset before the new question is shown.
     */
    public void selectQuestion(int currentIndex) {
        if (!isViewAttached()) {
            return;
        }
        if (questions.size() <= currentIndex) {
            return;
        }
        this.currentIndex = currentIndex;
        mlAssessmentHelper.setStage(currentIndex);
        selectedChoices = new ArrayList<>();
        textAnswer = "";
        Question question = questions.get(currentIndex);
        if (question != null) {
            currentQuestion = question;
            // For a linked question, the passage is shown only on entering a new passage, so
            // stepping between questions of one passage does not repeat it. In ml mode the link is
            // cleared on the question instead.
            if (question.isQuestionLinked()) {
                if (lastLinkedQuestionId != question.getQuestionLinkedToId()) {
                    lastLinkedQuestionId = question.getQuestionLinkedToId();
                    if (assessmentMethod.equalsIgnoreCase("regular")) {
                        Question linked = passageQuestions.get(question.getQuestionLinkedToId());
                        String json = new Gson().toJson(linked);
                        String error = Utils.encodeBase64(json);
                        getView().showError(error);
                    }
                    else if (assessmentMethod.equalsIgnoreCase("ml")) {
                        question.setQuestionLinkedToId(0);
                    }
                }
            } else {
                lastLinkedQuestionId = 0;
            }
            // Serialised before the view calls so that the popup gets the question as it is now.
            String json = new Gson().toJson(question);
            updateGoalDisplay(question.getGoalId(), question.getSequenceNo());
            // The loading indicator is cleared here only for the first question; later moves clear
            // it elsewhere.
            if (this.currentIndex == 0) {
                getView().setLoading(false);
            }
            // A question answered earlier can move forward ("Next"), while an unanswered one
            // starts on "Skip".
            if (question.isAlreadyAttempted()) {
                getView().setVisible(true);
                getView().showNudge(true, "Next");
            } else {
                getView().setVisible(false);
                getView().showNudge(true, "Skip");
            }
            QuestionSet questionSet = questionInfos.get(currentQuestion.getQuestionId());
            String qset = new Gson().toJson(questionSet);
            // An empty string stands in when no result has been recorded for this question; it is
            // still Base64-encoded with the other payloads.
            String answerResult = answerResults.get(currentQuestion.getQuestionId()) != null ?
                    new Gson().toJson(answerResults.get(currentQuestion.getQuestionId())) : "";
            getView().showPopup(Utils.encodeBase64(json), currentQuestion.isAlreadyAttempted(),
                    Utils.encodeBase64(answerResult), Utils.encodeBase64(qset));
            if (assessmentMethod.equalsIgnoreCase("regular")) {
                loadNextPageIfNeeded();
            }
        }
    }

    /**
     * Shows a goal's title only when moving forward into a different goal. Going from goal 3 at
     * sequence 10 to goal 5 at sequence 11 shows goal 5's title and its score. Going back to a
     * lower sequence number updates the progress without a title. Staying on the same goal clears
     * the status text.
     */
    private void updateGoalDisplay(int goalId, int sequenceNo) {
        if (previousGoalId != goalId) {
            if (previousSequenceNo < sequenceNo && goalInfos != null && goalInfos.size() > 0) {
                for(GoalInfo goalInfo: goalInfos) {
                    if(goalInfo.getGoalId() == goalId) {
                        getView().setStatus(goalInfo.getTitle(), true);
                    }
                }
            }
            getView().showProgress(goalIdToSequence.get(goalId));
        } else {
            getView().setStatus("", false);
        }
        previousGoalId = goalId;
        previousSequenceNo = sequenceNo;
    }

    /**
     * Prefetches when fewer than 3 loaded questions remain after the current one. For example,
     * last sequence 10 and current 8 give 2 < 3, so sequence 11 onward is requested once.
     */
    private void loadNextPageIfNeeded() {
        if (getLastSequenceNo() - currentQuestion.getSequenceNo() < pageSize / 2) {
            if (!nextPageRequested) {
                nextPageRequested = true;
                if (assessmentMethod.equalsIgnoreCase("regular")) {
                    fetchQuestions(getLastSequenceNo() + 1, pageSize);
                }
            }
        }
    }

    /**
     * A pending goal completion takes priority: this click shows the result, passing true when the
     * score is 100 or more, and clears the pending state without moving. Otherwise it advances
     * within the mode's limits, or hides the next control at the end.
     */
    void onNextClicked() {
        if(hasPendingGoalUpdate && pendingGoalResult != null) {
            getView().showResult(String.valueOf(currentQuestion.getGoalId()), pendingGoalResult.getGoalName(), pendingGoalResult.getScore() >= 100);
            pendingGoalResult = null;
            hasPendingGoalUpdate = false;
        } else if (assessmentMethod.equalsIgnoreCase("ml")) {
            // In ml mode the end is decided by the helper from the current question's node and
            // action rather than by the size of the list.
            if (!mlAssessmentHelper.hasNextNode(currentQuestion) ||
                    !mlAssessmentHelper.hasNextQuestion(currentQuestion.getAction(), currentQuestion.getAssociatedNodeId())) {
                getView().setVisible(false);
            } else {
                selectQuestion(currentIndex + 1);
                getView().setLoading(true);
            }
        } else if (assessmentMethod.equalsIgnoreCase("regular")) {
            if (!hasMoreQuestions(currentIndex)) {
                getView().setVisible(false);
            } else {
                selectQuestion(currentIndex + 1);
                getView().setLoading(true);
            }
        }
    }

    /**
     * True while at least one loaded question follows the index. With 6 questions, index 4 gives
     * true and index 5 gives false.
     */
    private boolean hasMoreQuestions(int currentIndex) {
        return questions.size() - 1 > currentIndex;
    }

    /**
     * Moving back always lands on an answered question or one with a next control, so the control
     * is shown again.
     */
    void onPreviousClicked() {
        if (hasPreviousQuestion(currentIndex)) {
            selectQuestion(currentIndex - 1);
            getView().setVisible(true);
        } else {
            getView().setLoading(false);
        }
    }

    private boolean hasPreviousQuestion(int currentIndex) {
        return currentIndex > 0;
    }

    /**
     * Sends two requests: one fetches a quit nudge into chapterData, and the other finishes the
     * assessment. The finished state is shown right away without waiting for either response.
     */
    public void onQuitClicked() {
        apiService.backPressNudge("Quit Goals", classId, topicId).enqueue(new GoalsCallback(this));
        apiService.finishAssessment(courseId, classId, topicId, "Quit Goals")
                .enqueue(new FinishCallback(this, topicId, classId));
        if (isViewAttached()) {
            getView().showFinished();
        } else {
            Crashlytics.log("View is not alive in assessment presenter");
        }
    }

    @EvdezoInclude
    private class GoalsCallback implements Callback<InAppNudgeResponse> {

        AssessmentPresenter presenter;

        public GoalsCallback(AssessmentPresenter apiPresenter) {
            this.presenter = apiPresenter;
        }

        @Override
        public void onResponse(Call<InAppNudgeResponse> call, Response<InAppNudgeResponse> response) {
            if (!presenter.isViewAttached()) {
                return;
            }

            // An unsuccessful response or a missing nudge leaves chapterData as it was, so the
            // finish response falls back to the button state.
            if (!response.isSuccessful() || response.body().getNudge() == null) {
                return;
            }
            if (response.body().getNudge() != null) {
                chapterData = response.body().getNudge();
            }
        }

        @Override
        public void onFailure(Call<InAppNudgeResponse> call, Throwable t) {
            if (!presenter.isViewAttached()) {
                return;
            }
        }
    }

    @EvdezoInclude
    private static class FinishCallback implements Callback<FinishAssessmentResponse> {
        AssessmentPresenter presenter;
        private String sectionId;
        private String subjectId;

        public FinishCallback(AssessmentPresenter apiPresenter, String section_id, String subject_id) {
            this.presenter = apiPresenter;
            this.sectionId = section_id;
            this.subjectId = subject_id;
        }

        @Override
        public void onResponse(Call<FinishAssessmentResponse> call, Response<FinishAssessmentResponse> response) {
            if (!presenter.isViewAttached()) {
                return;
            }
            // The nudge is shown only when the quit-nudge response arrived before this finish
            // response, because chapterData is read at this point.
            presenter.getView().hideLoader();

            // The nudge is shown only once
            if(presenter.chapterData != null && !presenter.isFetchingGoals) {
                presenter.isFetchingGoals = true;
                presenter.getView().showAnswer(presenter.chapterData);
            } else {
                presenter.getView().setButtonState(presenter.hasSubmitted);
            }
        }

        @Override
        public void onFailure(Call<FinishAssessmentResponse> call, Throwable t) {
            if (!presenter.isViewAttached()) {
                return;
            }
            presenter.getView().hideLoader();
        }

    }

    /**
     * Requests info for a comma-separated list of question ids. This overload takes the chapter as
     * an int, and the other uses the stored chapterId string.
     */
    public void fetchQuestionsInfo(int chapter_id, String ids) {
        Map<String, String> options = new androidx.collection.ArrayMap<>(2);
        options.put("chapter_id", String.valueOf(chapter_id));
        options.put("question_ids", ids);
        apiService.getQuestionsInfo(options).enqueue(new QuestionInfoCallback());
    }

    public void fetchQuestionsInfo(String ids) {
        Map<String, String> options = new androidx.collection.ArrayMap<>(2);
        options.put("chapter_id", String.valueOf(chapterId));
        options.put("question_ids", ids);
        apiService.getQuestionsInfo(options).enqueue(new QuestionInfoCallback());
    }

    @EvdezoInclude
    private class QuestionInfoCallback implements Callback<AssessmentData> {

        @Override
        public void onResponse(Call<AssessmentData> call, Response<AssessmentData> response) {
            if (!isViewAttached()) {
                return;
            }
            if (!response.isSuccessful()) {
                return;
            }
            // Entries are merged into the cache by question id, and a later response for the same
            // id replaces the earlier entry.
            Map<Long, QuestionSet> data = response.body().getData().getQuestionInfo();
            if (data != null) {
                for (Map.Entry<Long, QuestionSet> questionInfo : data.entrySet()) {
                    questionInfos.put(questionInfo.getKey(), questionInfo.getValue());
                }
            }
        }

        @Override
        public void onFailure(Call<AssessmentData> call, Throwable t) {
        }
    }

    @EvdezoInclude
    private class AssessmentCallback implements Callback<AssessmentData> {

        @Override
        public void onResponse(Call<AssessmentData> call, Response<AssessmentData> response) {
            if (!isViewAttached()) {
                return;
            }
            if (!response.isSuccessful()) {
                return;
            }
            // Progress is shown from the current goalId even when the response has no data; in
            // that case no questions are loaded.
            Data data = response.body().getData();
            getView().showProgress(goalId);
            if (data != null) {
                if(data.getAssessmentMethod().equalsIgnoreCase("regular"))
                    assessmentMethod = "regular";
                else
                    assessmentMethod = "ml";
                // The mode, start number, chapter, subject and goals must be stored before the
                // first question request, because paging and info requests read them.
                startQuestionNo = response.body().getData().getStartQno();
                chapterId = String.valueOf(data.getChapter().getId());
                subjectId = String.valueOf(data.getSubject().getId());
                chapterName = data.getChapter().getName();
                goalInfos = data.getGoals();
                populateGoalSequences(goalInfos);
                getView().showMessage(subjectId, chapterId);
                if (assessmentMethod.equalsIgnoreCase("regular")) {
                    fetchQuestions(startQuestionNo, pageSize);
                }
                else if (assessmentMethod.equalsIgnoreCase("ml")) {
                    mlAssessmentHelper.loadQuestions();
                }
            }
        }

        @Override
        public void onFailure(Call<AssessmentData> call, Throwable t) {
        }
    }

    /**
     * Fetches the status of the assessment for this course, class and topic; StatusCallback passes
     * the whole body to the view when data is present.
     */
    private void fetchAssessmentStatus() {
        apiService.getAssessmentStatus(courseId, classId, topicId).enqueue(new StatusCallback(this));
    }

    @EvdezoInclude
    private static class StatusCallback implements Callback<AssessmentResult> {

        AssessmentPresenter presenter;

        public StatusCallback(AssessmentPresenter apiPresenter) {
            this.presenter = apiPresenter;
        }

        @Override
        public void onResponse(Call<AssessmentResult> call, Response<AssessmentResult> response) {
            if (!presenter.isViewAttached()) {
                return;
            }
            presenter.getView().hideLoader();
            if (response.isSuccessful() && response.body().getData() != null) {
                presenter.getView().showNodeInfo(response.body());
            }
        }

        @Override
        public void onFailure(Call<AssessmentResult> call, Throwable t) {
            if (!presenter.isViewAttached()) {
                return;
            }
            presenter.getView().hideLoader();
            presenter.getView().showStatus(true, null);
        }
    }

    /**
     * An answered question moves on as if Next were pressed; an unanswered one asks the view to
     * start its countdown with the question's goal and id.
     */
    void refreshQuestionState() {
        if (currentQuestion == null) {
            return;
        }
        if (currentQuestion.isAlreadyAttempted()) {
            onNextClicked();
        } else {
            getView().showCountdown(currentQuestion.isUserAnswerAvailable(), currentQuestion.getGoalId(), currentQuestion.getQuestionId());
        }
    }

    /**
     * Records the time and whether any answer is held, then posts it as an "answer", or as a
     * "skip" when the list is empty. The ml metadata goes only with ml submissions. The choices go
     * as the request body together with the retake flag.
     */
    void submitAnswer(long timeTaken) {
        currentQuestion.setTimeTaken(timeTaken);
        currentQuestion.setUserAnswerAvailable(selectedChoices.size() > 0);
        getView().showNudge(false, "Submitting..");
        Map<String, String> options = new androidx.collection.ArrayMap<>(7);
        options.put("chapter_id", String.valueOf(chapterId));
        options.put("test_type", "assessment");
        options.put("action", currentQuestion.isUserAnswerAvailable() ? "answer" : "skip");
        options.put("time_taken", String.valueOf(currentQuestion.getTimeTaken()));
        options.put("question_id", String.valueOf(currentQuestion.getQuestionId()));
        options.put("sequence_no", String.valueOf(currentQuestion.getSequenceNo()));
        options.put("is_chapter_assessment", String.valueOf(isChapterAssessment));
        options.put("assessment_method", assessmentMethod);
        if (assessmentMethod.equalsIgnoreCase("ml"))
            options.put("metadata", currentQuestion.getMetadata());

        apiService.recordAnswer(selectedChoices, options, this.isRetake).enqueue(new AnswerSubmitCallback(timeTaken));
    }

    @EvdezoInclude
    private class AnswerSubmitCallback implements Callback<RecordAnswerResponse> {

        long timeTaken;
        /**
         * Field initialisers run when the callback is built in submitAnswer, so these keep the
         * question, choice list and text current at submission even if the user moves on before
         * the response.
         */
        private final Question question = currentQuestion;
        private final ArrayList<Object> choices = selectedChoices;
        private final String answer = textAnswer;

        public AnswerSubmitCallback(long timeTaken) {
            this.timeTaken = timeTaken;
        }

        @Override
        public void onResponse(Call<RecordAnswerResponse> call, Response<RecordAnswerResponse> response) {
            if (!isViewAttached()) {
                return;
            }
            // Success needs all three: an HTTP success, a status of "success" and a code of "200".
            // Anything else goes to the error branch.
            if (response.isSuccessful() &&
                    response.body().getStatus().equalsIgnoreCase("success") &&
                    response.body().getCode().equalsIgnoreCase("200")) {
                hasSubmitted = true;
                if (assessmentMethod.equalsIgnoreCase("regular")) {
                    getView().setVisible(true);
                    getView().showNudge(true, "Next");
                }
                RecordAnswerResponse.AnswerResult answerResult = response.body().getResult();

                // When the server asks for a reload, the questions after the current one are
                // dropped. loadNextPageIfNeeded then sees no lookahead left (last sequence minus
                // current is 0) and requests questions after the current sequence number.
                if (answerResult.shouldReloadQuestions()) {
                    // Drop the questions fetched after the current one and fetch again
                    questions.subList(currentIndex + 1, questions.size()).clear();
                    loadNextPageIfNeeded();
                }

                // Progress updates only when the result belongs to the question still on screen;
                // the score is stored for its goal in the score map.
                if (answerResult.getQuestionId() == currentQuestion.getQuestionId()) {
                    goalId = answerResult.getScore();
                    goalIdToSequence.put(answerResult.getGoalId(), goalId);
                    getView().showProgress(goalId);
                }
                question.setAlreadyAttempted(true);
                // "blank" questions keep the typed text; every other style keeps the list of
                // selected choices.
                if (!question.getQuestionStyle().equalsIgnoreCase("blank")) {
                    question.setSelectedChoices(choices);
                } else {
                    question.setSelectedChoices(answer);
                }
                // Answered results become "correct" or "incorrect" from the server's verdict, and
                // other actions such as a skip are stored as given.
                if (answerResult.getAction().equalsIgnoreCase("answer")) {
                    if (answerResult.isCorrect()) {
                        question.setAction("correct");
                    } else {
                        question.setAction("incorrect");
                    }
                } else {
                    question.setAction(answerResult.getAction());
                }
                QuestionSet questionSet = questionInfos.get(answerResult.getQuestionId());
                if (questionSet != null) {
                    questionSet.getConcept().getName();
                    questionSet.getConcept().getId();
                }
                if (answerResult.getItems() != null && answerResult.getItems().size() > 0) {
                    answerResult.getItems().get(0);
                }
                // Cached so that revisiting this question in selectQuestion shows the same result.
                answerResults.put(answerResult.getQuestionId(), answerResult);
                getView().showDialog(Utils.encodeBase64(new Gson().toJson(currentQuestion)), true,
                        Utils.encodeBase64(new Gson().toJson(answerResult)),
                        Utils.encodeBase64(new Gson().toJson(questionSet)));
                if (assessmentMethod.equalsIgnoreCase("ml"))
                    mlAssessmentHelper.handleAnswer(question);

                // Update the matching goal's score with the new value
                if(answerResult.getGoalId() != 0 && goalsData != null && goalsData.getGoals() != null) {
                    int currentScore = answerResult.getScore();
                    for(Goal goal: goalsData.getGoals()) {
                        if(answerResult.getGoalId() == goal.getId()) {
                            if(goal.getScore() != currentScore) {
                                goal.setScore(currentScore);
                            }
                            break;
                        }
                    }
                }

                if (answerResult.isGoalCompleted() && !isChapterAssessment) {
                    hasPendingGoalUpdate = true;
                    pendingGoalResult = answerResult;
                }
            }
            else {
                // Starts from the body's message; a readable JSON error body with a "message"
                // field replaces it. Parse failures are ignored and keep the earlier value.
                String errorMessage = "";
                if (response != null && response.body() != null && response.body().getMessage() != null) {
                    errorMessage = response.body().getMessage();
                }
                try {
                    errorMessage = new JSONObject(response.errorBody().string()).getString("message");
                } catch (Exception e) {
                }
                if (errorMessage.equalsIgnoreCase("test expired") || errorMessage.equalsIgnoreCase("Error in fetching questions from SL")) {
                    getView().showRetry();
                    onQuitClicked();
                } else if (errorMessage.equalsIgnoreCase("retry")) {
                    // Resubmits with the same time taken; submitAnswer reads the presenter's
                    // current question and choices again.
                    submitAnswer(timeTaken);
                } else {
                    // Restores the Submit label so that the user can try again.
                    getView().showNudge(true, "Submit");
                }
            }
        }

        @Override
        public void onFailure(Call<RecordAnswerResponse> call, Throwable t) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNudge(true, "Submit");
        }
    }

    /**
     * Clears the in-flight flag, applies the result to every loaded question with the bookmarked
     * id, and passes the result and id to the view.
     */
    private void setBookmarkResult(boolean result) {
        bookmarkInProgress = false;
        for (Question question : questions) {
            if (question != null && question.getQuestionId() == bookmarkQuestionId) question.setBookmarked(result);
        }
        getView().showTimer(result, bookmarkQuestionId);
    }

    private void setSubmitting(boolean isSubmitting) {
        getView().setSubmitting(isSubmitting);
    }

    @EvdezoInclude
    private static class BookmarkCallback implements Callback<BookmarkResponse> {

        AssessmentPresenter presenter;

        public BookmarkCallback(AssessmentPresenter apiPresenter) {
            this.presenter = apiPresenter;
        }

        @Override
        public void onResponse(Call<BookmarkResponse> call, Response<BookmarkResponse> response) {
            if (!presenter.isViewAttached()) {
                return;
            }
            BookmarkResponse bookmarkResponse = response.body();

            // On success the server's bookmarked state is used; a failed or empty response reports
            // false.
            if (response.isSuccessful() && bookmarkResponse != null && bookmarkResponse.getData() != null) {
                presenter.setBookmarkResult(response.body().getData().isBookmarked());
                presenter.setSubmitting(response.body().getData().isBookmarked());
            }
            else {
                presenter.setBookmarkResult(false);
            }
        }

        @Override
        public void onFailure(Call<BookmarkResponse> call, Throwable t) {
            if (!presenter.isViewAttached()) {
                return;
            }
            presenter.setBookmarkResult(false);
        }
    }

    /**
     * Numbers questions added one at a time: the first gets startQuestionNo and each later one
     * gets the previous number plus one. With a start of 5, three additions get 5, 6 and 7.
     */
    public void addQuestion(Question question) {
        if (this.questions.size() == 0) {
            question.setSequenceNo(String.valueOf(startQuestionNo));
        } else {
            question.setSequenceNo(String.valueOf(questions.get(questions.size() - 1).getSequenceNo() + 1));
        }
        questions.add(question);
        if (isViewAttached()) {
            getView().showNudge(true, "Next");
        }
    }

    /**
     * Passes the question at currentIndex to the ML helper; the list must already hold that index.
     */
    public void onQuestionShown() {
        mlAssessmentHelper.handleAnswer(questions.get(currentIndex));
    }

    void showGoalsIfLoaded() {
        if (goalsData != null) {
            getView().showGoals(goalsData.getGoals());
        }
    }

    /**
     * Builds subject and chapter objects from the session state. Integer.valueOf throws
     * NumberFormatException if the stored ids are not numeric.
     */
    public void openCourseQuestion(InAppNudgeResponse.AccessEventType eventType, String eventId) {
        Subject2 subject = new Subject2();
        subject.setUserId(userId);
        subject.setClassId(classId);
        subject.setId(Integer.valueOf(subjectId));
        Chapter chapter = new Chapter();
        chapter.setTopicId(topicId);
        chapter.setName(chapterName);
        chapter.setId(Integer.valueOf(chapterId));
        getView().showCourseQuestion(eventType, eventId, course, subject, chapter);
    }

    @EvdezoInclude
    private static class QuestionsCallback implements Callback<AssessmentData> {
        AssessmentPresenter presenter;

        public QuestionsCallback(AssessmentPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onResponse(Call<AssessmentData> call, Response<AssessmentData> response) {
            if (!presenter.isViewAttached()) {
                return;
            }
            if (response.isSuccessful()) {
                // A page counts only with status code 200 and at least one question. An empty or
                // failed page goes to handleResponseMessage with the HTTP reason phrase.
                if (response.body().getStatusCode() == 200 && response.body().getData().getQuestions() != null &&
                        response.body().getData().getQuestions().size() > 0) {
                    Data data = response.body().getData();
                    List<Question> questions = data.getQuestions();
                    StringBuilder questionIdParam = new StringBuilder();
                    Map<Long, Question> passageQuestions = data.getPassageQuestionMap();
                    if (passageQuestions != null && passageQuestions.size() > 0) {
                        for (Map.Entry<Long, Question> questionEntry : passageQuestions.entrySet()) {
                            presenter.passageQuestions.put(questionEntry.getKey(), questionEntry.getValue());
                        }
                    }
                    // Questions are appended in response order, and their ids are joined for the
                    // info request. Ids 11, 12 and 13 give "11,12,13".
                    for (int i = 0; i < questions.size(); i++) {
                        Question question = questions.get(i);
                        questionIdParam.append(question.getQuestionId());
                        if (i != questions.size() - 1) {
                            questionIdParam.append(",");
                        }

                        presenter.questions.add(question);
                    }
                    // Selects the first question only while the index is still 0, so later pages
                    // do not move the user.
                    if (presenter.currentIndex == 0) {
                        presenter.selectQuestion(0);
                    }
                    // The flag is cleared only here, so a failed or empty page leaves further
                    // prefetch requests blocked.
                    presenter.fetchQuestionsInfo(Integer.parseInt(presenter.chapterId), questionIdParam.toString());
                    presenter.nextPageRequested = false;
                } else {
                    presenter.handleResponseMessage(response.message());
                }
            } else {
                // A non-success HTTP response shows the status view with an empty message.
                presenter.getView().showStatus(true, "");
            }
        }

        @Override
        public void onFailure(Call<AssessmentData> call, Throwable t) {
            if (!presenter.isViewAttached()) {
                return;
            }
            presenter.getView().showStatus(true, "");
        }
    }
}
