/*
 * Runs a skill test screen one question at a time. It keeps an ordered list of questions that
 * arrive through addQuestion, tracks the shown question by its index, collects the user's choices,
 * and sends answers, bookmarks, question-info and status requests through AssessmentApiService as
 * Retrofit callbacks. Both user actions and those callbacks update the view, and each callback
 * returns early when the view is detached. The isRequestPending flag blocks new bookmarks and
 * navigation while an answer or bookmark request is in flight, and the callbacks clear it.
 * Per-question server data sits in two caches keyed by question id, which goToQuestion serializes
 * into the view.
 */
package ixvirio.togyah.app.newDesign.skillTestQ.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import ixvirio.togyah.app.bookmarks.BookmarkTypes;
import ixvirio.togyah.app.chapter.videoPlayer.models.PlaylistTitle;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.assessment.AssessmentApiService;
import ixvirio.togyah.app.newDesign.assessment.AssessmentData;
import ixvirio.togyah.app.newDesign.assessment.AssessmentResult;
import ixvirio.togyah.app.newDesign.assessment.BookmarkResponse;
import ixvirio.togyah.app.newDesign.assessment.Question;
import ixvirio.togyah.app.newDesign.assessment.RecordAnswerResponse;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSet;
import ixvirio.togyah.app.newDesign.skillTestQ.SkillTestQuestionLoader;
import ixvirio.togyah.app.newDesign.skillTestQ.views.SkillTestView;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlaylist;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class QuestionPresenter extends BasePresenter<SkillTestView> {

    private AssessmentApiService apiService;
    /**
     * Only "ml" is ever assigned here. It turns on the link-id reset in goToQuestion, the helper
     * lookup in moveForward and the metadata parameter in submitAnswer; RecordAnswerCallback also
     * checks for "regular".
     */
    private String assessmentMethod = "ml";
    private Question currentQuestion;
    private boolean isChapterAssessment;
    private boolean isRequestPending;
    private String topicId;
    private String courseId;
    private String chapterId = "0";
    /**
     * Position in the questions list, not a sequence number. goToPrevious compares it against 0.
     */
    private int currentIndex = 0;
    private int currentScore;
    /**
     * Kept in the order questions are added. addQuestion numbers each entry one above the last.
     */
    private ArrayList<Question> questions=new ArrayList<>();
    /**
     * Keyed by question id and filled asynchronously by QuestionInfoCallback. Readers must allow
     * for a missing entry, which they get as null.
     */
    private LongSparseArray<QuestionSet> questionInfoCache = new LongSparseArray<>();
    /**
     * Keyed by question id and holding the server result of each successful submit.
     * restartAssessment clears it; questionInfoCache and goalScores are kept.
     */
    private LongSparseArray<RecordAnswerResponse.AnswerResult> answerCache = new LongSparseArray<>();
    private SkillTestQuestionLoader helper;
    /**
     * Linked-to id of the most recent linked question shown, or 0 after an unlinked one.
     */
    private long lastLinkedId;
    private String sessionId;
    private boolean isAnswerSaved;
    /**
     * Sequence number given to the first added question: 0 at start and 1 after restartAssessment.
     */
    private int initialSequenceNo = 0;
    private String chapterName;
    /**
     * Holds Integer indices added by toggleChoice, or at most one String from saveTextAnswer. It
     * is sent as-is to recordAnswer.
     */
    private ArrayList<Object> selectedChoices = new ArrayList<>();
    private String selectedAnswer="";
    /**
     * Static, so every instance shares it and each constructor resets it to false. The parameter
     * of the same name in toggleChoice hides it.
     */
    private static boolean isActive;
    private LongSparseArray<Question> questionsById = new LongSparseArray<>();
    /**
     * Maps goal id to the latest score from a successful answer. SparseIntArray.get gives 0 for a
     * goal with no stored score.
     */
    private SparseIntArray goalScores = new SparseIntArray();
    private boolean isLocked=false;
    /**
     * Id of the most recent bookmark request, which onBookmarkResult applies the result to.
     */
    private long bookmarkQuestionId;


    public QuestionPresenter(AssessmentApiService apiService, int score, String courseId, String topicId,boolean
                             isChapterAssessment, Chapter chapter){
        // chapterId becomes the decimal string of chapter.getId(). The helper receives this
        // presenter together with the course, topic and session ids.
        this.apiService=apiService;
        this.courseId=courseId;
        this.topicId=topicId;
        this.sessionId=chapter.getSessionId();
        this.isChapterAssessment=isChapterAssessment;
        helper=new SkillTestQuestionLoader(this,apiService,this.courseId,this.topicId,sessionId);
        isActive=false;
        this.chapterName=chapter.getName();
        this.chapterId=chapter.getId()+"";
        this.currentScore=score;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The loader shown here is hidden by hideLoader in the terminal branches of handleError
        // and RecordAnswerCallback.
        getView().showLoader();
    }

    public void restartAssessment() {
        // Restarting numbers questions from 1 rather than the initial 0, because addQuestion reads
        // this value for the first question.
        initialSequenceNo = 1;
        questions.clear();
        currentIndex = 0;
        // Mode 0 matches the reset currentIndex; goToQuestion passes each new index to setMode in
        // the same way.
        helper.setMode(0);
        answerCache.clear();
        assessmentMethod="ml";
        helper.loadInitialQuestions();
    }

    public void saveTextAnswer(long questionId, String answer) {
        // currentQuestion must already be set by goToQuestion. The answer is stored on it only
        // when the ids match, but selectedAnswer and selectedChoices are replaced either way.
        if(currentQuestion.getQuestionId()==questionId){
            currentQuestion.setSelectedChoices(answer);
        }
        selectedAnswer=answer;
        selectedChoices=new ArrayList<>();
        // An empty answer leaves the list empty, so the label becomes "Skip" and submitAnswer
        // would send action "skip".
        if(!TextUtils.isEmpty(answer)){
            selectedChoices.add(answer);
        }
        updateSubmitButton();
    }

    private void updateSubmitButton() {
        // Same rule as the action chosen in submitAnswer: any selection means "Submit", none means
        // "Skip".
        if(selectedChoices.size()>0){
            getView().showToast(true,"Submit");
        }
        else{
            getView().showToast(true,"Skip");
        }
    }

    public void toggleChoice(long questionId, int choice, boolean isActive) {
        if(questionId==currentQuestion.getQuestionId()){
            if(isActive){
                // For single-correct and true-false styles, a newly activated choice replaces the
                // whole list so that only one index remains. Other styles add to the list, so
                // toggling 1 then 3 on gives [1, 3].
                if("single correct".equalsIgnoreCase(currentQuestion.getQuestionStyle())||"true-false"
                        .equalsIgnoreCase(currentQuestion.getQuestionStyle())){
                    selectedChoices=new ArrayList<>();
                }
                selectedChoices.add(choice);
            }
            else{
                for(int i=0; i < selectedChoices.size(); i++){
                    // The cast fails when the list holds the String from saveTextAnswer. The
                    // exception is logged to Crashlytics with the question id and choices, then
                    // rethrown.
                    try {
                        if(choice == (int)selectedChoices.get(i))
                            selectedChoices.remove(i);
                    } catch (ClassCastException e){
                        Crashlytics.log("ClassCastException converting choice for question : " + questionId + " choice " + "selected : " + choice + "\n choice" + selectedChoices.get(i));
                        throw e;
                    }

                }
            }
        }
        // Runs even when the question id does not match, so the label always reflects the current
        // list.
        updateSubmitButton();

    }

    /**
     * Does nothing until questionInfoCache holds an entry for this id. The entry is filled asynchronously by
     * fetchQuestionsInfo.
     */
    public void showQuestionDetails(long questionId) {
        // Nothing happens without a view, or until fetchQuestionsInfo has cached details for the
        // current question.
        if(getView()==null) return;
        if(questionId==currentQuestion.getQuestionId()&&questionInfoCache.get(questionId)!=null){
            // The question's details are serialized with Gson, passed through Utils.encodeToken
            // and handed to showError.
            String str = Utils.encodeToken(new Gson().toJson(questionInfoCache.get(questionId).getDetails()));
            getView().showError(str);
        }
    }

    public void loadVideoPlaylist(long questionId) {
        if(getView()==null) return;
        if(questionId==currentQuestion.getQuestionId()&&questionInfoCache.get(questionId)!=null){
            // content starts with one PlaylistTitle header, followed by each video numbered from 1
            // and tagged with the chapter name and the playlist title, chapter id and playlist id.
            List<Object> content = new ArrayList<>();
            VideoPlaylist playlist = questionInfoCache.get(questionId).getPlaylist();
            content.add(new PlaylistTitle(playlist.getTitle(), playlist.getSubtitle(), playlist
                    .getVideoCount(), playlist.getImageUrl()));

            for (int i=0; i<playlist.getVideos().size();i++){
                playlist.getVideos().get(i).setSequenceNumber(i+1);
                playlist.getVideos().get(i).setChapterName(chapterName);
                playlist.getVideos().get(i).setPlaylistTitle(playlist.getTitle());
                playlist.getVideos().get(i).setChapterId(playlist.getChapterId());
                playlist.getVideos().get(i).setPlaylistId(playlist.getPlaylistId());
                content.add(playlist.getVideos().get(i));
            }
            List<Video> relatedVideos = new ArrayList<>();
            // Starts after the header and stops at any later PlaylistTitle. Only one header is
            // added, so every video is collected: a three-video playlist gives a content size of 4
            // and three related videos.
            for (int i=1; i<content.size();i++){
                if(content.get(i)instanceof PlaylistTitle){
                    break;
                }
                relatedVideos.add((Video) content.get(i));
            }

            VideoPlayingModel model=null;
            // An empty playlist leaves only the header, so nothing plays. Otherwise the first
            // video plays with the whole list as related videos.
            if(content.size()>1) {
                model = new VideoPlayingModel(courseId, topicId, sessionId, (Video) content.get(1), relatedVideos, 0);
                getView().playVideo(model);
            }

        }
    }

    public void bookmarkQuestion(long questionId, boolean remove) {
        // Ignored while any answer or bookmark request is pending. Without "action", the request
        // adds a bookmark.
        if(isRequestPending) return;
        Map<String, String> params = new ArrayMap<>(2);
        params.put("question_id", String.valueOf(questionId));
        params.put("source", BookmarkTypes.BookmarkType.Assessment.getValue());
        if (remove) {
            params.put("action", "remove");
        }
        bookmarkQuestionId = questionId;
        apiService.bookmarkQuestion(params).enqueue(new BookmarkCallback(QuestionPresenter.this));
        // Set after enqueueing; onBookmarkResult clears it on every response or failure while the
        // view is attached.
        isRequestPending = true;
    }

    public void toggleScoreDisplay(long id) {
        try {
            // Switching off re-enables the current-question display with currentScore. Switching
            // on loads the stored score for the current goal and requests skill status. A
            // NullPointerException from a missing view or question is logged rather than thrown.
            if (isActive) {
                isActive = false;
                getView().setButtonsEnabled(isActive, currentQuestion.isAlreadyAttempted());
                getView().setCurrentQuestion(currentScore);
            }
            else {
                isActive = true;
                // A goal with no stored score gives 0. With goalScores {7: 40} and goal 7 current,
                // the score becomes 40, and switching back off shows 40.
                currentScore = goalScores.get(currentQuestion.getGoalId());
                getView().setButtonsEnabled(isActive, currentQuestion.isAlreadyAttempted());
                fetchSkillStatus();
            }
        }catch (NullPointerException e){
            Crashlytics.logException(e);
        }
    }

    public void reloadQuestion() {
        helper.loadInitialQuestions();
    }

    public void handleError(String error) {
            // Matched ignoring case. Both messages end the test through showCompletion; error must
            // not be null.
            if(error.equalsIgnoreCase("test expired")
                    ||error.equalsIgnoreCase("Error in fetching questions from SL")){
                getView().hideLoader();
                showCompletion();
            }
            else if(error.equalsIgnoreCase("retry")){
                // On "retry", the helper is asked to move on from the current question, or loading
                // starts again when no question has been added yet.
                if(hasQuestions()) {
                    helper.advanceFromQuestion(currentQuestion,error);
                }
                else{
                    reloadQuestion();
                }
                return;
            }
            else{
                // Any other error shows the message state with empty text.
                getView().showMessage(true, "");
            }
    }

    public boolean hasQuestions() {
        return questions.size() > 0;
    }

    public void goToQuestion(int questionIndex) {
        // Returns with no state change if the view is detached or the index is past the end. A
        // negative index is not guarded here; goToPrevious keeps it at 0 or above.
        if(!isViewAttached()||questions.size() <= questionIndex) return;

        currentIndex=questionIndex;
        helper.setMode(currentIndex);
        // Any unsubmitted selection from the previous question is discarded.
        selectedChoices=new ArrayList<>();
        Question question = questions.get(questionIndex);
        if(question==null) return;
        currentQuestion = question;

        // In ml mode, a linked question whose target differs from lastLinkedId has its own link id
        // zeroed. Targets 5, 5, 8 shown in order zero the first and third questions, while the
        // second keeps 5.
        if(question.isQuestionLinked()){
            if(lastLinkedId != question.getQuestionLinkedToId()) {
                lastLinkedId = question.getQuestionLinkedToId();
                if (assessmentMethod.equalsIgnoreCase("ml")) {
                    question.setQuestionLinkedToId(0);
                }
            }

        }
        else{
            lastLinkedId = 0;
        }
        // Serialized after the link adjustment, so the view receives the zeroed id.
        String searlizedQuestion = new Gson().toJson(question);
        if (currentIndex == 0) getView().setLoading(false);
        // Attempted questions show Submit with the "Next" label; unattempted ones hide it and show
        // "Skip".
        if(question.isAlreadyAttempted()){
            getView().setSubmitVisible(true);
            getView().showToast(true,"Next");
        }
        else{
            getView().setSubmitVisible(false);
            getView().showToast(true,"Skip");
        }
        QuestionSet questionSet = questionInfoCache.get(currentQuestion.getQuestionId());
        // Gson serializes a missing cache entry as "null". result stays an empty string when no
        // answer is cached.
        String jsonSet = new Gson().toJson(questionSet);
        String result = "";
        if (answerCache.get(currentQuestion.getQuestionId()) != null) {
            result = new Gson().toJson(answerCache.get(currentQuestion.getQuestionId()));
        }

        getView().showExplanation(Utils.encodeBase64(searlizedQuestion),
                currentQuestion.isAlreadyAttempted(), Utils.encodeBase64(result),
                Utils.encodeBase64(jsonSet));
    }

    public void setNavigationEnabled(boolean forward) {
        if(isViewAttached()) getView().setSubmitVisible(forward);
    }

    public void hideProgress() {
        // Calls refreshView only when attached; hideProgressBar below makes the same call without
        // that check.
        if(isViewAttached()) getView().refreshView();
    }

    public void showStatusMessage(boolean visible, String message) {
        if(isViewAttached()) getView().showMessage(visible, message);
    }

    public void moveForward(int sequenceNo) {
        // Acts only when the requested sequence number is ahead of the current question; otherwise
        // it just enables Next.
        if(currentQuestion. getSequenceNo() < sequenceNo) {
            if(assessmentMethod.equalsIgnoreCase("ml")){
                // In ml mode, if the helper can map the question's action and already holds the
                // follow-up, the next index is shown at once. Otherwise the helper is asked to
                // handle the answer. Outside ml mode a forward request does nothing.
                if(helper.isActionMapped(currentQuestion) && helper.hasQuestionFor(currentQuestion
                        .getAction(), currentQuestion.getAssociatedNodeId())) {
                    goToQuestion(currentIndex + 1);
                    getView().setLoading(true);
                    getView().scrollToQuestion(currentQuestion. getSequenceNo());
                }
                else{
                    helper.handleAnswer(currentQuestion);
                }
            }
        }
        else{
            getView().setNextEnabled(true);
        }
    }

    public void goToPrevious() {
        // Steps back by index. At index 0 it only turns loading off.
        if(hasPreviousQuestion(currentIndex)) {
            goToQuestion(currentIndex-1);
            // After stepping back, Submit is shown and Next disabled until moveForward enables it.
            getView().setSubmitVisible(true);
            getView().setNextEnabled(false);
            getView().scrollToQuestion(currentQuestion.getSequenceNo());
        }
        else getView().setLoading(false);
    }

    public void showCompletion() {
        // Completion only enables Next; the view decides what follows.
        getView().setNextEnabled(true);
    }

    public void fetchQuestionsInfo(String trimmedIds) {
        Map<String, String> params = new ArrayMap<>(2);
        params.put("chapter_id", String.valueOf(chapterId));
        params.put("question_ids", trimmedIds);
        // The id string is sent unchanged. Results merge into questionInfoCache when they arrive,
        // and a failure leaves the cache as it was.
        apiService.getQuestionsInfo(params).enqueue(new QuestionInfoCallback());

    }

    public void navigateToSequence(int sequenceNo) {
        // Blocked while a request is pending or before any question is shown.
        if(isRequestPending) return;
        if(currentQuestion==null) return;
        // Attempted questions move forward; otherwise the view gets the answer flag, goal id and
        // question id through updateTimer.
        if(currentQuestion. isAlreadyAttempted()) {
            moveForward(sequenceNo);
            return;
        }
        getView().updateTimer(currentQuestion. isUserAnswerAvailable(), currentQuestion.getGoalId(), currentQuestion.getQuestionId());
    }

    public void fetchSkillStatus() {
        Map<String, String> queryMap=new HashMap<>();
        queryMap.put("test_type", "skilltest");
        // Status is requested for this course, topic and session with test_type "skilltest".
        apiService.getSkillAssessmentStatus(courseId, topicId, sessionId, queryMap)
                .enqueue(new SkillStatusCallback(QuestionPresenter.this));
    }

    @EvdezoInclude
    private static class SkillStatusCallback implements Callback<AssessmentResult>{
        QuestionPresenter presenter;

        public SkillStatusCallback(QuestionPresenter presenter) {
            this.presenter=presenter;
        }

        @Override
        public void onResponse(Call<AssessmentResult> call, Response<AssessmentResult> response) {
            if(!presenter.isViewAttached()) return;
            presenter.getView().showEmptyState();
            if(response.isSuccessful()&&response.body().getData()!=null){
                presenter.getView().showAssessmentResult(response.body());
            }
        }

        @Override
        public void onFailure(Call<AssessmentResult> call, Throwable t) {
            if(!presenter.isViewAttached()) return;
            presenter.getView().showEmptyState();
            presenter.getView().finishTest();
        }
    }

    public void submitAnswer(long timeTaken) {
        currentQuestion.setTimeTaken(timeTaken);
        // A non-empty selection means action "answer", an empty one means "skip".
        currentQuestion.setUserAnswerAvailable(selectedChoices.size() > 0 );
        getView().showToast(false,"Submitting..");
        Map<String, String> params = new ArrayMap<>(7);
        params.put("chapter_id", String.valueOf(chapterId));
        params.put("test_type", "skilltest");
        params.put("action", currentQuestion.isUserAnswerAvailable()?"answer":"skip");
        params.put("time_taken", String.valueOf(currentQuestion.getTimeTaken()));
        params.put("question_id", String.valueOf(currentQuestion.getQuestionId()));
        // sequence_no and start both carry the current question's sequence number.
        params.put("sequence_no", String.valueOf(currentQuestion.getSequenceNo()));
        params.put("start", String.valueOf(currentQuestion.getSequenceNo()));
        params.put("is_chapter_assessment", String.valueOf(isChapterAssessment));
        params.put("assessment_method", assessmentMethod);
        // metadata is sent only in ml mode.
        if(assessmentMethod.equalsIgnoreCase("ml"))
            params.put("metadata", currentQuestion.getMetadata());
        apiService.recordAnswer(selectedChoices, params,false).enqueue(new RecordAnswerCallback(timeTaken));
        // Set after enqueueing; each branch of RecordAnswerCallback either clears it or resubmits.
        isRequestPending=true;
        Log.e("recordAns", "true");
    }

    @EvdezoInclude
    private class RecordAnswerCallback implements Callback<RecordAnswerResponse> {

        /**
         * Holds the constructor argument, which is the time taken given to submitAnswer; the retry
         * branch passes it back to submitAnswer.
         */
        long questionId=0;
        private final Question question = currentQuestion;
        private final ArrayList<Object> choices = selectedChoices;
        private final String answer = selectedAnswer;

        public RecordAnswerCallback(long timeTaken) {
            questionId=timeTaken;
        }

        @Override
        public void onResponse(Call<RecordAnswerResponse> call, Response<RecordAnswerResponse> response) {
            if(!isViewAttached()) return;
            // Success needs an HTTP success plus the body strings status "success" and code "200".
            if(response.isSuccessful()&&response.body().getStatus()
                    .equalsIgnoreCase("success")&&response.body().getCode()
                    .equalsIgnoreCase("200")) {
                isAnswerSaved=true;
                // In regular mode Next is offered right away.
                if(assessmentMethod.equalsIgnoreCase("regular")) {
                    getView().setSubmitVisible(true);
                    getView().showToast(true,"Next");
                }
                RecordAnswerResponse.AnswerResult result = response.body().getResult();
                // The goal dialog appears only outside chapter assessments; its last argument is
                // true once the score reaches 100.
                if(result. isGoalUpdated() && !isChapterAssessment) {
                    getView().showSubmitDialog(String.valueOf(question. getGoalId()), result
                            .getGoalName(), result. getScore() >= 100);
                }
                // The score is applied only if the user is still on the answered question, and it
                // is stored per goal for toggleScoreDisplay.
                if(result.getQuestionId() == currentQuestion.getQuestionId()) {
                    currentScore=result. getScore();
                    goalScores.put(result.getGoalId(), currentScore);
                    getView().setCurrentQuestion(currentScore);
                }
                question.setAlreadyAttempted(true);
                // Blank-style questions keep the captured text answer; every other style keeps the
                // captured choice list.
                if(!question.getQuestionStyle().equalsIgnoreCase("blank")){
                    question.setSelectedChoices(choices);
                }
                else {
                    question.setSelectedChoices(answer);
                }
                // An "answer" action is turned into "correct" or "incorrect"; any other action is
                // copied as it is.
                if(result. getAction().equalsIgnoreCase("answer")){
                    if(result.isCorrect()){
                        question.setAction("correct");
                    }
                    else {
                        question.setAction("incorrect");
                    }
                }
                else {
                    question.setAction(result. getAction());
                }

                // Replaces the entry of the answered question and keeps the list order.
                int index = questions.indexOf(question);
                if(index >= 0) {
                    questions.remove(index);
                    questions.add(index,question);
                }

                QuestionSet questionSet = questionInfoCache.get(result. getQuestionId());
                if(questionSet!=null){
                    questionSet.getStats().getAttemptedCount();
                    questionSet.getStats().getTotalCount();
                }
                if(result. getMessages()!=null&&result. getMessages().size()>0){
                    result. getMessages().get(0);
                }

                // Cached so that revisiting the question in goToQuestion shows this result.
                answerCache.put(result. getQuestionId(), result);

                getView().showHint(Utils.encodeBase64(new Gson().toJson(currentQuestion)),
                        true,Utils.encodeBase64(new Gson().toJson(result)),
                        Utils.encodeBase64(new Gson().toJson(questionSet)));

                // This return, like the expired and retry returns below, skips the reset at the
                // end, so the completed and expired branches clear isRequestPending themselves.
                if(response.body(). getResult(). isTestCompleted()){
                    isRequestPending=false;
                    showCompletion();
                    return;
                }
                else {
                    // Not completed, so the helper continues the test from the answered question.
                    helper.handleAnswer(question);
                }
            }
            else {
                // The body message is taken first. A parseable error body with a "message" field
                // then replaces it.
                String message="";
                if(response!=null && response.body()!=null && response.body(). getMessage()!=null
                        ){
                    message=response.body(). getMessage();
                }
                try {
                    JSONObject jsonObject=new JSONObject(response.errorBody().string());
                    message=jsonObject.getString("message");
                } catch (Exception e) {
                    // keep the message taken from the body
                }
                // Same terminal messages as handleError; these end the test.
                if(message.equalsIgnoreCase("test expired")||message.equalsIgnoreCase("Error in fetching questions from SL")){
                    getView().hideLoader();
                    isRequestPending=false;
                    showCompletion();
                    return;
                }
                else if(message.equalsIgnoreCase("retry")){
                    // Resubmits the current question. The pending flag stays set because this
                    // return skips the reset and submitAnswer sets it again.
                    submitAnswer(questionId);
                    return;
                }
                else {
                    // Other errors restore the "Submit" label so the user can send again.
                    getView().showToast(true,"Submit");
                }
            }
            // Reached only for a success that does not complete the test and for unmatched error
            // messages.
            isRequestPending=false;
            Log.e("recordRes", ""+isRequestPending);
        }

        @Override
        public void onFailure(Call<RecordAnswerResponse> call, Throwable t) {
            if(!isViewAttached()) return;
            // A network failure restores "Submit" and allows new requests.
            getView().showToast(true,"Submit");
            isRequestPending=false;
            Log.e("recordRes", ""+isRequestPending);
        }
    }

    @EvdezoInclude
    private static class BookmarkCallback implements Callback<BookmarkResponse> {
        QuestionPresenter presenter;

        public BookmarkCallback(QuestionPresenter presenter) {
            this.presenter=presenter;
        }

        @Override
        public void onResponse(Call<BookmarkResponse> call, Response<BookmarkResponse> response) {
            if(!presenter.isViewAttached()) return;
            BookmarkResponse bookmarkResponse = response.body();
            if (response.isSuccessful() && bookmarkResponse != null
                    && bookmarkResponse. getData()!=null) {
                presenter.onBookmarkResult(response.body(). getData().isBookmarked());
                // setLoadingVisible only forwards the bookmark state to setEmptyVisible.
                presenter. setLoadingVisible(response.body(). getData().isBookmarked());
            }
            else {
                presenter.onBookmarkResult(false);
            }
        }

        @Override
        public void onFailure(Call<BookmarkResponse> call, Throwable t) {
            if(!presenter.isViewAttached()) return;
            presenter.onBookmarkResult(false);
        }
    }

    /**
     * Clears the pending flag. The result is applied to the question the request was made for.
     */
    private void onBookmarkResult(boolean b) {
        // Cleared before the view is touched. Every question in the list with the matching id is
        // updated, including duplicates.
        isRequestPending=false;
        for(Question question : questions){
            if(question!=null && question.getQuestionId()==bookmarkQuestionId) question. setBookmarked(b);
        }
        getView().showTimer(b, bookmarkQuestionId);
    }

    private void setLoadingVisible(boolean b) {
        // Only forwards the flag to the view's empty state.
        getView().setEmptyVisible(b);
    }

    @EvdezoInclude
    private class QuestionInfoCallback implements Callback<AssessmentData> {
        @Override
        public void onResponse(Call<AssessmentData> call, Response<AssessmentData> response) {
            if(!isViewAttached()) return;
            if(response. isSuccessful()) {
                Map<Long, QuestionSet> lastResults = response.body(). getData().getQuestionInfo();
                if(lastResults!=null){
                    for(Map.Entry<Long, QuestionSet> entry : lastResults.entrySet()) {
                        questionInfoCache. put(entry.getKey(), entry.getValue());
                    }

                }

            }
        }

        @Override
        public void onFailure(Call<AssessmentData> call, Throwable t) {

        }
    }

    public void addQuestion(Question question) {
        // The first question gets initialSequenceNo and each later one gets the last number plus
        // 1, so numbering runs 0, 1, 2 at start and 1, 2, 3 after a restart.
        if(questions.size()==0) {
            question.setSequenceNo(String.valueOf(initialSequenceNo));
        }
        else {
            question.setSequenceNo(String.valueOf(questions.get(questions.size() - 1).getSequenceNo() + 1));
        }
        questions.add(question);
        // Each added question sets the label to "Next" when a view is attached.
        if(isViewAttached())
        getView().showToast(true,"Next");
    }

    public void loadCurrentQuestion() {
        // Needs at least currentIndex + 1 questions; ArrayList.get throws on an empty list.
        helper.handleAnswer(questions.get(currentIndex));
    }

    public void hideProgressBar() {
        // Unlike hideProgress, this does not check that the view is attached.
        getView().refreshView();
    }

    private boolean hasPreviousQuestion(int currentSequenceNo) {
        // Receives currentIndex from goToPrevious and is true for any index above 0.
        return currentSequenceNo>0;
    }

}
