/*
 * Tracks a learner's answer to one lesson question, records it on the server and toggles its
 * bookmark, reporting outcomes to a LessonBookmarkView. setQuestion must come before recordAnswer,
 * which sends nothing until a question is set, and startTimer stamps the moment that time_taken is
 * measured from. setAnswerValue and updateChoice build the selectedChoices list that recordAnswer
 * posts, and each ends by calling refreshView. Retrofit callbacks check that a view is still
 * attached before touching it, and bookmarkPending blocks a second bookmark request until the
 * first one's callback returns.
 */
package ixvirio.togyah.app.newDesign.lessons.presenter;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.crashlytics.android.Crashlytics;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ixvirio.togyah.app.bookmarks.BookmarkTypes;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.assessment.AssessmentApiService;
import ixvirio.togyah.app.newDesign.assessment.BookmarkResponse;
import ixvirio.togyah.app.newDesign.assessment.Question;
import ixvirio.togyah.app.newDesign.lessons.view.LessonBookmarkView;
import ixvirio.togyah.app.newDesign.questionSets.data.QuestionSetsApiService;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class QuestionAnswerPresenter extends BasePresenter<LessonBookmarkView>
{
    /**
     * Inner (non-static) class, so it reaches the presenter's isViewAttached and getView; it
     * carries the question id captured when the request was sent, so a later setQuestion does not
     * change the id reported.
     */
    @EvdezoInclude
    private final class RecordAnswerCallback implements Callback<JsonObject> {
        private final int questionId;

        public RecordAnswerCallback(int questionId) {
            super();
            this.questionId = questionId;
        }

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            Intrinsics.checkParameterIsNotNull(response, "response");
            // The view may have detached while the request was in flight; then the result is
            // dropped.
            if (!isViewAttached()) {
                return;
            } else {
                // An error status only stops the loading state; no message reaches the view.
                if (!response.isSuccessful()) {
                    getView().hideLoading();
                    return;
                } else {
                    // Gson returns null when the body has no "data" member, which becomes an empty
                    // result below.
                    JsonObject dataObject = response.body().getAsJsonObject("data");
                    String result = dataObject != null ? dataObject.toString() : "";
                    // Example: {"data":{}} yields "{}", which counts as no result and only hides
                    // loading; {"data":{"a":1}} is escaped and passed with the question id.
                    if (!TextUtils.isEmpty(result) && !Intrinsics.areEqual((Object) result, (Object) "{}")) {
                        getView().showRatingSubmitted(this.questionId, Utils.escapeCharacterInString(result), null);
                    } else {
                        getView().hideLoading();
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            Intrinsics.checkParameterIsNotNull(t, "t");
            t.toString();
            t.printStackTrace();
            // A network failure is only printed, and the view just leaves its loading state;
            // nothing is retried.
            if (!isViewAttached()) {
                return;
            } else {
                getView().hideLoading();
            }
        }
    }

    /**
     * Static nested class, so it holds the presenter passed in and reaches its private state
     * through it.
     */
    @EvdezoInclude
    private final static class BookmarkCallback implements Callback<BookmarkResponse> {
        private final QuestionAnswerPresenter presenter;

        public BookmarkCallback(QuestionAnswerPresenter assessmentPresenter) {
            Intrinsics.checkParameterIsNotNull(assessmentPresenter, "assessmentPresenter");
            this.presenter = assessmentPresenter;
        }

        @Override
        public void onResponse(Call<BookmarkResponse> call, Response<BookmarkResponse> response) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            Intrinsics.checkParameterIsNotNull(response, "response");
            // Even when detached the pending flag must be cleared, or every later bookmarkQuestion
            // call would be ignored.
            if (!this.presenter.isViewAttached()) {
                this.presenter.bookmarkPending = false;
                return;
            } else {
                // On success with data, the server's bookmarked flag is applied and then also
                // passed to notifyVisibility; any other response reports the question as not
                // bookmarked, whatever the request asked for.
                if (response.isSuccessful() && response.body().getData() != null) {
                    updateBookmark(this.presenter, response.body().getData().isBookmarked());
                    updateLoading(this.presenter, response.body().getData().isBookmarked());
                } else {
                    updateBookmark(this.presenter, false);
                }
            }
        }

        @Override
        public void onFailure(Call<BookmarkResponse> call, Throwable t) {
            Intrinsics.checkParameterIsNotNull(call, "call");
            Intrinsics.checkParameterIsNotNull(t, "t");
            if (!this.presenter.isViewAttached()) {
                this.presenter.bookmarkPending = false;
                return;
            } else {
                // Failure is treated like a bad response: not bookmarked, and applyBookmark clears
                // the pending flag.
                updateBookmark(this.presenter, false);
            }
        }
    }

    private final AssessmentApiService assessmentApiService;
    /**
     * True from enqueueing a bookmark request until its callback returns on any path.
     */
    private boolean bookmarkPending;
    private final QuestionSetsApiService questionSetsApiService;
    /**
     * Current question; null until setQuestion is called.
     */
    private Question question;
    /**
     * Choice strings posted by recordAnswer; replaced by setAnswerValue and edited in place by
     * updateChoice.
     */
    private ArrayList<String> selectedChoices;
    private String selectedValue;
    /**
     * Zero means the timer has not been started.
     */
    private long startTimeMillis;

    public QuestionAnswerPresenter(AssessmentApiService assessmentApiService, QuestionSetsApiService questionSetsApiService) {
        Intrinsics.checkParameterIsNotNull(assessmentApiService, "assessmentApiService");
        Intrinsics.checkParameterIsNotNull(questionSetsApiService, "questionSetsApiService");
        this.assessmentApiService = assessmentApiService;
        this.questionSetsApiService = questionSetsApiService;
        // Start with an empty selection, so recordAnswer posts an empty list if nothing was
        // chosen.
        this.selectedChoices = new ArrayList<>();
        this.selectedValue = "";
    }

    /**
     * Clears bookmarkPending, as does a callback that returns while detached. The question id passed to the view is
     * null when no question has been set.
     */
    private final void applyBookmark(boolean bookmarked) {
        this.bookmarkPending = false;
        if (this.question != null) {
            // Keeps the question's own flag in step with what the view is told.
            this.question.setBookmarked(bookmarked);
        }
        LessonBookmarkView lessonBookmarkView = getView();
        boolean isBookmarked = bookmarked;
        Long questionId = this.question != null ? Long.valueOf(this.question.getQuestionId()) : null;
        lessonBookmarkView.updateBookmarkState(isBookmarked, questionId);
    }

    public final void bookmarkQuestion(long questionId, boolean toUnbookmark) {
        // A call made while a request is pending is dropped, not queued, so a quick double tap
        // sends one request.
        if (this.bookmarkPending) {
            return;
        }
        Map<String, String> data = (Map) new ArrayMap<>(2);
        data.put("question_id", String.valueOf(questionId));
        data.put("source", BookmarkTypes.BookmarkType.Assessment.getValue());
        // Without an action key the request adds the bookmark; "remove" asks for it to be removed.
        if (toUnbookmark) {
            data.put("action", "remove");
        }
        this.assessmentApiService.bookmarkQuestion(data).enqueue(new QuestionAnswerPresenter.BookmarkCallback(this));
        // Set after enqueueing. It is cleared when a callback returns.
        this.bookmarkPending = true;
    }

    private final void setLoading(boolean isLoading) {
        // Reached only through updateLoading, which passes the bookmarked flag as the visibility
        // value.
        getView().notifyVisibility(isLoading);
    }

    /** After the answer changes the step offers to submit it (a failed record offers to skip, above). */
    public final void refreshView() {
        // Each change to the selection ends here, so the view shows its loading state after every
        // edit.
        getView().showLoading();
    }

    public final void recordAnswer(int lessonId, int chapterId, String stepTitle, boolean isSkipped) {
        Intrinsics.checkParameterIsNotNull(stepTitle, "stepTitle");
        // Snapshot, so the id in the callback matches the request even if the question changes.
        Question currentQuestion = this.question;
        if (currentQuestion != null) {
            Map<String, String> data = (Map) new ArrayMap<>();
            data.put("question_id", String.valueOf(currentQuestion.getQuestionId()));
            data.put("chapter_id", String.valueOf(chapterId));
            data.put("test_type", "lessons_workbook");
            // Example: "Understanding" matches ignoring case and gives
            // lessons_check_for_understanding; any other title, such as "practice", gives
            // lessons_practice_problems.
            data.put("test_source", StringsKt.equals(stepTitle, "understanding", true) ? "lessons_check_for_understanding" : "lessons_practice_problems");
            data.put("lesson_id", String.valueOf(lessonId));
            // Example: started at 1000000 and recorded at 1045000 gives "45000". If startTimer
            // never ran, this is the whole epoch time; since nothing resets the start, later
            // questions count from the first start.
            data.put("time_taken", String.valueOf(System.currentTimeMillis() - this.startTimeMillis));
            // A skip still posts whatever selectedChoices holds.
            data.put("action", isSkipped ? "skip" : "answer");
            questionSetsApiService.recordLessonAnwser(data, selectedChoices).enqueue(new QuestionAnswerPresenter.RecordAnswerCallback(currentQuestion.getQuestionId()));
        }
    }

    public final void setAnswerValue(long questionId, String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        if (this.question != null) {
            // The question only takes the value when the ids match, but the selection below is
            // replaced either way.
            if (this.question.getQuestionId() == questionId) {
                this.question.setSelectedChoices(value);
            }
        }
        this.selectedValue = value;
        // A fresh list drops earlier choices; for example "42" gives ["42"], while an empty value
        // leaves the list empty.
        this.selectedChoices = new ArrayList<>();
        if (!TextUtils.isEmpty((CharSequence) value)) {
            this.selectedChoices.add(value);
        }
        refreshView();
    }

    public final void setQuestion(Question task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        this.question = task;
    }

    public final void startTimer() {
        // Only the first call stamps the time; repeated calls keep the earlier start.
        if (this.startTimeMillis == 0) {
            this.startTimeMillis = System.currentTimeMillis();
        }
    }

    public final void updateChoice(long questionId, int selectedChoice, boolean toAdd) {
        if (this.question != null) {
            // A mismatched id leaves the selection unchanged, though the view is still refreshed.
            if (questionId == this.question.getQuestionId()) {
                if (!toAdd) {
                    // choices are stored as strings, so compare against the string form
                    for (int i = 0; i < this.selectedChoices.size(); i = i + 1) {
                        try {
                            // Example: removing choice 3 drops the stored entry "3".
                            if (String.valueOf(selectedChoice).equals(this.selectedChoices.get(i))) {
                                this.selectedChoices.remove(i);
                            }
                        }
                        catch (ClassCastException castException) {
                            // Logs the question id, the choice and the stored entry before
                            // rethrowing, so the caller still sees the exception.
                            StringBuilder tempAppender = new StringBuilder("ClassCastException converting choice for question : ");
                            Object objResult = Long.valueOf(questionId);
                            tempAppender.append(objResult);
                            tempAppender.append(" choice selected : ");
                            objResult = Integer.valueOf(selectedChoice);
                            tempAppender.append(objResult);
                            tempAppender.append("\n choice");
                            objResult = this.selectedChoices.get(i);
                            tempAppender.append((String) objResult);
                            String temp = tempAppender.toString();
                            Crashlytics.log(temp);
                            throw castException;
                        }
                    }
                } else {
                    // For "single correct" and "true-false" the list is emptied first, so at most
                    // one choice is kept; other styles accumulate. Example: with ["2"], adding 4
                    // gives ["4"] for single correct but ["2","4"] otherwise.
                    if (StringsKt.equals("single correct", this.question.getQuestionStyle(), true)) {
                        this.selectedChoices.removeAll((Collection) this.selectedChoices);
                    } else if (StringsKt.equals("true-false", this.question.getQuestionStyle(), true)) {
                        this.selectedChoices.removeAll((Collection) this.selectedChoices);
                    }
                    this.selectedChoices.add(String.valueOf(selectedChoice));
                }
            }
        }
        refreshView();
    }

    /**
     * Static entry point that BookmarkCallback uses to apply the result and clear the pending
     * flag.
     */
    public final static void updateBookmark(QuestionAnswerPresenter presenter, boolean bookmarked) {
        presenter.applyBookmark(bookmarked);
    }

    /**
     * Static entry point that BookmarkCallback uses to forward a flag to notifyVisibility.
     */
    public final static void updateLoading(QuestionAnswerPresenter presenter, boolean isLoading) {
        presenter.setLoading(isLoading);
    }
}
