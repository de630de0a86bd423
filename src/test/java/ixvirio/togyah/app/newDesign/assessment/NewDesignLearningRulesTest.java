/*
 * Drives the newDesign goal practice, lesson and skill test presenters against proxy views and
 * proxy Retrofit services, then checks what they request and show. Service hands each service call
 * back as a Pending that holds the presenter's callback, so each test chooses when a request
 * answers or fails and with what body. Recorder logs every view call by name and arguments, and
 * called() matches them by string form. The JSON helpers build the server pages for these runs;
 * every question and goal uses goal id 7, and each question's choice ids are its id followed by 1
 * or 2.
 */
package ixvirio.togyah.app.newDesign.assessment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import drarorex.library.onboarding.models.Course;
import ixvirio.togyah.app.newDesign.goals.data.GoalsApiService;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.lessons.data.LessonsApiService;
import ixvirio.togyah.app.newDesign.lessons.model.StepProgress;
import ixvirio.togyah.app.newDesign.lessons.presenter.LessonStepPresenter;
import ixvirio.togyah.app.newDesign.lessons.view.LessonContentView;
import ixvirio.togyah.app.newDesign.skillTestQ.presenter.QuestionPresenter;
import ixvirio.togyah.app.newDesign.assessment.models.MLQuestionsResponse;
import ixvirio.togyah.app.newDesign.skillTestQ.views.SkillTestView;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The rules the newDesign learning jobs rest on: how a goal's practice keeps the choices given, submits them,
 * holds a goal's completion for the next tap and handles the server's "retry" and "test expired"; where a lesson
 * resumes; how the skill test follows its question graph from an answer.
 */
@RunWith(RobolectricTestRunner.class)
public class NewDesignLearningRulesTest {
    /**
     * Gson's fromJson reads leniently, so the test JSON can use unquoted keys and single-quoted
     * strings.
     */
    private static final Gson GSON = new Gson();

    @Test
    public void goalPracticeKeepsOneChoiceForSingleCorrectSubmitsItAndShowsTheGoalDoneOnTheNextTap() {
        Service api = new Service();
        Recorder view = new Recorder();
        AssessmentPresenter presenter = assessment(api, view);
        startWithQuestions(presenter, api, "single correct", "multiple correct");

        // Question 11 is "single correct", so choosing 112 after 111 is expected to replace 111;
        // the submitted list is args[0] and the request map is args[1].
        presenter.setChoiceSelected(11, 111, true);
        presenter.setChoiceSelected(11, 112, true);
        presenter.submitAnswer(4000);
        // last() returns the newest recordAnswer call, which is the one this submit made.
        Pending answer = api.last("recordAnswer");
        assertEquals(Arrays.asList(112), answer.args[0]);
        assertEquals("answer", ((Map<?, ?>) answer.args[1]).get("action"));
        assertEquals("11", ((Map<?, ?>) answer.args[1]).get("question_id"));
        // A success with goal_completed true for goal 7 sets up the goal result that the next tap
        // must show.
        answer.answer(GSON.fromJson("{status: 'success', code: '200', result: {action: 'answer', question_id: 11, goal_id: 7,"
                + " correct: true, score: 100, goal_completed: true, goal_name: {title: 'Goal completed'}}}", RecordAnswerResponse.class));

        // Clearing the calls makes calls.get(0) the first view call from this tap, so its index 3
        // is that call's third argument.
        view.calls.clear();
        presenter.onNextClicked();
        // The goal's result (its id, the outcome, done) takes this tap; the next question waits for another.
        assertTrue(view.calls.toString(), view.called("showResult", "7") && Boolean.TRUE.equals(view.calls.get(0)[3]));
        assertFalse(view.calls.toString(), view.called("showPopup"));
        // Only the second tap is expected to reach showPopup.
        presenter.onNextClicked();
        assertTrue(view.calls.toString(), view.called("showPopup"));

        // A question of several right choices keeps each one chosen, and one taken back is dropped.
        presenter.setChoiceSelected(12, 121, true);
        presenter.setChoiceSelected(12, 122, true);
        // Taking back 121 leaves 122 as the only chosen choice, so the submitted list is [122].
        presenter.setChoiceSelected(12, 121, false);
        presenter.submitAnswer(2000);
        assertEquals(Arrays.asList(122), api.last("recordAnswer").args[0]);
    }

    @Test
    public void goalPracticeSendsAnAnswerAgainOnRetryAndQuitsWhenTheTestExpired() {
        Service api = new Service();
        Recorder view = new Recorder();
        AssessmentPresenter presenter = assessment(api, view);
        startWithQuestions(presenter, api, "single correct", "single correct");

        // Nothing was chosen, so the submit goes out with action "skip".
        presenter.submitAnswer(3000);
        Pending skip = api.last("recordAnswer");
        assertEquals("skip", ((Map<?, ?>) skip.args[1]).get("action"));
        // An HTTP 400 whose message is "retry" should make the presenter send a new recordAnswer;
        // a new Pending proves it was a new request.
        skip.fail(400, "{\"message\": \"retry\"}");
        Pending again = api.last("recordAnswer");
        assertTrue(again != skip);
        // time_taken is sent as the string form of the 3000 passed to submitAnswer.
        assertEquals("3000", ((Map<?, ?>) again.args[1]).get("time_taken"));

        // The "test expired" message is expected to show the retry view and end the assessment
        // with exactly one finishAssessment.
        again.fail(400, "{\"message\": \"test expired\"}");
        assertTrue(view.calls.toString(), view.called("showRetry"));
        assertEquals(1, api.count("finishAssessment"));
    }

    @Test
    public void aLessonResumesAtItsFirstStepNotDoneAndFromTheStartWhenAllAreDone() {
        Service api = new Service();
        Recorder view = new Recorder();
        // The presenter's second argument is null here.
        LessonStepPresenter presenter = new LessonStepPresenter(api.of(LessonsApiService.class), null);
        presenter.attachView(view.of(LessonContentView.class));

        // Step 2 has null progress, so the lesson is expected to resume there: showRating gets 1
        // and the question step with id 2 is fetched.
        presenter.showStepsProgress(steps("{is_complete: true}", "null", "{is_complete: true}"), false);
        assertTrue(view.calls.toString(), view.called("showRating", 1));
        assertEquals(Arrays.asList(2), Arrays.asList(api.last("getQueStep").args));

        // With every step complete, the lesson restarts at step 1, the video step, so showRating
        // gets 0 and getVideoStep gets id 1.
        presenter.showStepsProgress(steps("{is_complete: true}", "{is_complete: true}", "{is_complete: true}"), false);
        assertTrue(view.calls.toString(), view.called("showRating", 0));
        assertEquals(Arrays.asList(1), Arrays.asList(api.last("getVideoStep").args));
    }

    @Test
    public void theSkillTestGoesOnFromAnAnswerAlongItsNodeAndAsksForANodeItHasNot() {
        Service api = new Service();
        QuestionPresenter presenter = skillTest(api);
        Pending first = api.last("getSkillTestQuestions");
        // The third argument, "light", is the chapter's session_id.
        assertEquals(Arrays.asList("/", "physics", "light"), Arrays.asList(first.args).subList(0, 3));
        answerSkillTestQuestions(first);
        // Question 21 is answered wrong, which leads to node 3 and question 23. Question 23 was
        // not in the first page, so the presenter must ask for it.
        presenter.submitAnswer(1000);
        api.last("recordAnswer").answer(GSON.fromJson("{status: 'success', code: '200', result: {action: 'answer',"
                + " question_id: 21, correct: false}}", RecordAnswerResponse.class));
        // The fourth argument of the new getSkillTestQuestions request carries the next question
        // and node as strings.
        Map<?, ?> params = (Map<?, ?>) api.last("getSkillTestQuestions").args[3];
        assertEquals("23", params.get("next_question_id"));
        assertEquals("3", params.get("next_node_id"));

        // A right answer leads to node 2, whose question came with the first page: no request.
        Service again = new Service();
        QuestionPresenter other = skillTest(again);
        answerSkillTestQuestions(again.last("getSkillTestQuestions"));
        other.submitAnswer(1000);
        again.last("recordAnswer").answer(GSON.fromJson("{status: 'success', code: '200', result: {action: 'answer',"
                + " question_id: 21, correct: true}}", RecordAnswerResponse.class));
        // A count of 1 means only the restartAssessment request was made.
        assertEquals(1, again.count("getSkillTestQuestions"));
    }

    private static QuestionPresenter skillTest(Service api) {
        Chapter chapter = GSON.fromJson("{id: 101, name: 'Light', session_id: 'light'}", Chapter.class);
        // Recorder's view is never inspected here; it only lets the presenter run with an attached
        // view.
        QuestionPresenter presenter = new QuestionPresenter(api.of(AssessmentApiService.class), 0, "/", "physics", false, chapter);
        presenter.attachView(new Recorder().of(SkillTestView.class));
        // restartAssessment issues the first getSkillTestQuestions request, which the caller then
        // answers.
        presenter.restartAssessment();
        return presenter;
    }

    /** Node 1 asks question 21; a right answer leads to node 2 (question 22), another to node 3 (question 23). */
    private static void answerSkillTestQuestions(Pending call) {
        // Node 2 lists no onward nodes, and the page carries only questions 21 and 22, so reaching
        // node 3 needs another request.
        call.answer(GSON.fromJson("{status_code: 200, data: {root_node_id: 1, nodes: {"
                + "'1': {node_id: 1, question_id: 21, correct_node_id: 2, correct_question_id: 22, incorrect_node_id: 3,"
                + " incorrect_question_id: 23, skip_node_id: 3, skip_question_id: 23},"
                + "'2': {node_id: 2, question_id: 22}}, questions: [" + question(21, "single correct") + ", "
                + question(22, "single correct") + "]}}", MLQuestionsResponse.class));
    }

    // -- the goal practice started as its screen starts it: the assessment, then its first page of questions --

    private static AssessmentPresenter assessment(Service api, Recorder view) {
        // Goal 7 and the one-element list holding 7 match the goal_id in every question and answer
        // JSON built here.
        AssessmentPresenter presenter = new AssessmentPresenter(api.of(AssessmentApiService.class), 7,
                new ArrayList<>(Arrays.asList(7)), "/", "physics", "light", false, api.of(GoalsApiService.class), "1",
                new Course(), false);
        presenter.attachView(view.of(AssessmentView.class));
        return presenter;
    }

    private static void startWithQuestions(AssessmentPresenter presenter, Service api, String firstStyle, String secondStyle) {
        // fetchAssessment must be answered first. last("getQuestions") then fails with an
        // AssertionError unless the answered assessment led the presenter to request its
        // questions.
        presenter.fetchAssessment();
        api.last("getAssessment").answer(GSON.fromJson("{status_code: 200, data: {assessment_method: 'regular', start_qno: 1,"
                + " chapter: {id: 101, name: 'Light'}, subject: {id: 1}, goals: [{goal_id: 7, score: 0, title: 'Basics'}]}}",
                AssessmentData.class));
        api.last("getQuestions").answer(GSON.fromJson("{status_code: 200, data: {questions: [" + question(11, firstStyle)
                + ", " + question(12, secondStyle) + "]}}", AssessmentData.class));
    }

    /**
     * Choice ids are built by joining strings. For id 11 this gives sequence_no 11 % 10 = 1 and
     * choices 111 and 112; id 12 gives choices 121 and 122.
     */
    private static String question(int id, String style) {
        return "{question_id: " + id + ", goal_id: 7, sequence_no: " + (id % 10) + ", question_style: '" + style
                + "', choices: [{choice_id: " + id + "1}, {choice_id: " + id + "2}]}";
    }

    /**
     * Step i+1 gets id and sequence_number i+1, and only the first step is a video. Each progress
     * string is pasted in as raw JSON, so "null" yields a step with no progress. For example,
     * steps("{is_complete: true}", "null") builds a complete video step 1 and an untouched
     * question step 2.
     */
    private static ArrayList<StepProgress> steps(String... progress) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < progress.length; i++) {
            json.append(i > 0 ? "," : "").append("{step: {id: ").append(i + 1).append(", sequence_number: ").append(i + 1)
                    .append(", type: '").append(i == 0 ? "video" : "question").append("'}, progress: ").append(progress[i]).append("}");
        }
        // A TypeToken keeps the ArrayList<StepProgress> element type so that Gson builds
        // StepProgress objects.
        Type type = new TypeToken<ArrayList<StepProgress>>() { }.getType();
        return GSON.fromJson(json.append("]").toString(), type);
    }

    /** A view that records the calls it gets, as "name" and arguments. */
    static final class Recorder implements InvocationHandler {
        /**
         * toString prints each recorded call as an array, so a failed assertion message lists
         * every view call in order.
         */
        final List<Object[]> calls = new ArrayList<Object[]>() {
            @Override
            public String toString() {
                StringBuilder out = new StringBuilder();
                for (Object[] call : this) {
                    out.append(Arrays.toString(call)).append(' ');
                }
                return out.toString();
            }
        };

        <V> V of(Class<V> type) {
            // Builds a proxy of the given interface that sends every call to invoke; type.cast
            // gives the caller the typed interface.
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Index 0 holds the method name and the arguments follow it. A call with no arguments
            // arrives with args null and is stored as just the name.
            Object[] call = new Object[1 + (args == null ? 0 : args.length)];
            call[0] = method.getName();
            for (int i = 1; i < call.length; i++) {
                call[i] = args[i - 1];
            }
            calls.add(call);
            // The screen is showing.
            return method.getName().equals("isViewActive") ? true : defaultValue(method.getReturnType());
        }

        /** Whether the view got this call, with these first arguments. */
        boolean called(String name, Object... firstArgs) {
            for (Object[] call : calls) {
                // A call matches only if it has at least as many arguments as were asked for, and
                // each one has the same String.valueOf form. So "7" matches an int 7 argument.
                boolean same = call[0].equals(name) && call.length > firstArgs.length;
                for (int i = 0; same && i < firstArgs.length; i++) {
                    same = String.valueOf(firstArgs[i]).equals(String.valueOf(call[i + 1]));
                }
                if (same) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns false for boolean, 0 for the listed numeric primitives and null for every other
     * type.
     */
    static Object defaultValue(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class || type == long.class || type == float.class || type == double.class) {
            return 0;
        }
        return null;
    }

    /** Retrofit services whose calls wait for the test to answer them. */
    static final class Service implements InvocationHandler {
        /**
         * Every service call made, in order, whether or not it has been answered.
         */
        final List<Pending> calls = new ArrayList<>();

        <S> S of(Class<S> type) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            Pending call = new Pending(method.getName(), args == null ? new Object[0] : args);
            calls.add(call);
            // Methods that return an Observable get one that never emits. Any other method gets
            // the Pending itself as its Call.
            return method.getReturnType() == Observable.class ? Observable.never() : call;
        }

        /**
         * Searches from the end, so the newest call wins. If no such call exists, it fails the
         * test with the names of all calls made.
         */
        Pending last(String method) {
            for (int i = calls.size() - 1; i >= 0; i--) {
                if (calls.get(i).method.equals(method)) {
                    return calls.get(i);
                }
            }
            List<String> made = new ArrayList<>();
            for (Pending call : calls) {
                made.add(call.method);
            }
            throw new AssertionError("no call of " + method + " among " + made);
        }

        int count(String method) {
            int count = 0;
            for (Pending call : calls) {
                count += call.method.equals(method) ? 1 : 0;
            }
            return count;
        }
    }

    /** One request: the service method and its arguments, answered by the test. */
    static final class Pending implements Call<Object> {
        final String method;
        final Object[] args;
        /**
         * Set only by enqueue, so answer and fail need the presenter to have enqueued the call
         * first.
         */
        private Callback<Object> callback;

        Pending(String method, Object[] args) {
            this.method = method;
            this.args = args;
        }

        void answer(Object body) {
            // Calls the presenter's callback synchronously on the test thread with a successful
            // response that wraps the body.
            callback.onResponse(this, Response.success(body));
        }

        void fail(int code, String json) {
            // Delivers an error response with the given HTTP code and JSON body, from which the
            // presenter reads the message.
            callback.onResponse(this, Response.error(code, ResponseBody.create(MediaType.get("application/json"), json)));
        }

        @Override
        public void enqueue(Callback<Object> callback) {
            this.callback = callback;
        }

        @Override
        public Response<Object> execute() throws IOException {
            // Blocking execution is refused, so presenters can only receive results through
            // enqueue.
            throw new IOException("not answered");
        }

        @Override
        public boolean isExecuted() {
            // Reports executed once a callback has been registered.
            return callback != null;
        }

        @Override
        public void cancel() {
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public Call<Object> clone() {
            // The copy has the same method and arguments but no callback, and it is not added to
            // Service.calls.
            return new Pending(method, args);
        }

        @Override
        public Request request() {
            // Every Pending reports the same fixed localhost request.
            return new Request.Builder().url("http://localhost/").build();
        }
    }
}
