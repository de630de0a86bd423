/*
 * Runs an adaptive assessment as a graph that the server sends in pieces. Each node points to a
 * follow-up node, a question and metadata for each of the actions correct, incorrect and skip.
 * Questions are cached by question id and nodes by node id. Both caches only grow, and later
 * responses overwrite entries with the same id. After an answer, handleAnswer serves the next
 * question from the cache when both its node and its question are present; otherwise it asks the
 * server for that specific pair, or for a fresh set when no target is known. One request runs at a
 * time, guarded by loading, and the stage value decides whether a response starts the flow from
 * its root node or only confirms a requested follow-up.
 */
package ixvirio.togyah.app.newDesign.assessment.ml;

import android.util.Log;
import android.util.SparseArray;

import androidx.collection.ArrayMap;

import com.crashlytics.android.Crashlytics;

import ixvirio.togyah.app.newDesign.assessment.AssessmentApiService;
import ixvirio.togyah.app.newDesign.assessment.AssessmentPresenter;
import ixvirio.togyah.app.newDesign.assessment.AssessmentView;
import ixvirio.togyah.app.newDesign.assessment.Question;
import ixvirio.togyah.app.newDesign.assessment.models.MLQuestionsResponse;
import ixvirio.togyah.app.newDesign.assessment.models.QuestionNode;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EvdezoInclude
public class MLQuestionManager {

    /**
     * Keyed by question id. Cached instances are mutated in place when they are tagged with a node
     * id and metadata.
     */
    private SparseArray<Question> questions = new SparseArray<>();
    /**
     * Keyed by node id and filled by putAll, so a node in a later response replaces the earlier
     * one.
     */
    private HashMap<Integer, QuestionNode> nodes = new HashMap<>();
    private AssessmentPresenter presenter;
    private AssessmentApiService apiService;

    /**
     * Set when a request starts and cleared in both callback paths. Any load call made while it is
     * set is dropped silently, not queued.
     */
    private boolean loading;
    /**
     * With 0, the next response shows the root question. Any other value, set only through
     * setStage, makes the response merely check that the requested follow-up arrived.
     */
    private int stage = 0;

    private String examPath;
    private String subject;
    private String chapter;
    private ArrayList<Integer> goalIds;

    public MLQuestionManager(AssessmentPresenter presenter, AssessmentApiService apiService, ArrayList<Integer> goalIds, String examPath, String subject, String chapter) {
        this.presenter = presenter;
        this.apiService = apiService;
        this.examPath = examPath;
        this.subject = subject;
        this.chapter = chapter;
        this.goalIds = goalIds;
    }

    /**
     * Sends only assessment_method=ml. The callback is built without ids, so its next ids stay 0.
     */
    public void loadQuestions() {
        if (!loading) {
            loading = true;
            presenter.getView().setVisible(false);
            Map<String, String> queryMap = new ArrayMap<>();
            queryMap.put("assessment_method", "ml");
            apiService.getMLQuestions(examPath, subject, chapter, goalIds, queryMap)
                    .enqueue(new MLQuestionsCallback());
        }
    }

    /**
     * Asks the server for one specific follow-up. The ids go both into the query and into the
     * callback, which checks that they are present in the merged caches.
     */
    public void loadNextQuestion(int nextQuestionId, int nextQuestionNodeId) {
        if (!loading) {
            presenter.getView().setVisible(false);
            loading = true;
            Map<String, String> queryMap = new ArrayMap<>();
            queryMap.put("assessment_method", "ml");
            queryMap.put("next_question_id", String.valueOf(nextQuestionId));
            queryMap.put("next_node_id", String.valueOf(nextQuestionNodeId));
            apiService.getMLQuestions(examPath, subject, chapter, goalIds, queryMap)
                    .enqueue(new MLQuestionsCallback(nextQuestionId, nextQuestionNodeId));
        }
    }

    /**
     * Example: the question at node 5 is answered "correct", and node 5's correct target is node 8
     * with question 42. If node 8 and question 42 are cached, question 42 is tagged with node 8
     * and shown. Otherwise it requests next_question_id=42 and next_node_id=8.
     */
    public void handleAnswer(Question question) {
        // hasNextQuestion already tags the next question as a side effect. The call on the
        // following line repeats the same assignment and returns that instance.
        if (hasNextNode(question) && hasNextQuestion(question.getAction(), question.getAssociatedNodeId())) {
            Question nextQuestion = findNextQuestion(questions, question.getAssociatedNodeId(), question.getAction());
            presenter.addQuestion(nextQuestion);
            presenter.getView().setVisible(true);
        } else {
            presenter.getView().setVisible(false);
            // -1 marks an unknown target. It stays -1 when the current node is not cached or the
            // action is none of the three, and the flow then falls back to a fresh load.
            int nextQuestionNodeId = -1;
            int nextQuestionId = -1;

            QuestionNode node = nodes.get(question.getAssociatedNodeId());
            if (node != null) {
                String action = question.getAction();
                if (action.equalsIgnoreCase("correct")) {
                    nextQuestionNodeId = node.getCorrectNodeId();
                    nextQuestionId = node.getCorrectQuestionId();
                } else if (action.equalsIgnoreCase("incorrect")) {
                    nextQuestionNodeId = node.getIncorrectNodeId();
                    nextQuestionId = node.getIncorrectQuestionId();
                } else if (action.equalsIgnoreCase("skip")) {
                    nextQuestionNodeId = node.getSkipNodeId();
                    nextQuestionId = node.getSkipQuestionId();
                }
            }

            // Both ids must be known. An id of -1 coming from the node itself also leads to a full
            // reload.
            if (nextQuestionNodeId != -1 && nextQuestionId != -1) {
                loadNextQuestion(nextQuestionId, nextQuestionNodeId);
            } else {
                loadQuestions();
            }
        }
    }

    // Looks up the question the node leads to for the given action and tags it with the follow-up node.
    private Question findNextQuestion(SparseArray<Question> questions, int associatedNodeId, String action) {
        // The defaults matter only when no branch matches; then question stays null and nothing is
        // tagged.
        Question question = null;
        String metadata = "";
        int nextAssociatedNodeId = 0;
        if (nodes.get(associatedNodeId) != null) {
            if (action.equalsIgnoreCase("correct")) {
                question = questions.get(nodes.get(associatedNodeId).getCorrectQuestionId());
                nextAssociatedNodeId = nodes.get(associatedNodeId).getCorrectNodeId();
                metadata = nodes.get(associatedNodeId).getCorrectMetadata();
            } else if (action.equalsIgnoreCase("incorrect")) {
                question = questions.get(nodes.get(associatedNodeId).getIncorrectQuestionId());
                nextAssociatedNodeId = nodes.get(associatedNodeId).getIncorrectNodeId();
                metadata = nodes.get(associatedNodeId).getIncorrectMetadata();
            } else if (action.equalsIgnoreCase("skip")) {
                question = questions.get(nodes.get(associatedNodeId).getSkipQuestionId());
                nextAssociatedNodeId = nodes.get(associatedNodeId).getSkipNodeId();
                metadata = nodes.get(associatedNodeId).getSkipMetadata();
            }

            // Tagging the cached object points its associated node at the follow-up node, so its
            // own answer is routed from there next.
            if (question != null) {
                question.setMetadata(metadata);
                question.setAssociatedNodeId(nextAssociatedNodeId);
            }
        }

        return question;
    }

    /**
     * Not read-only: a found question is tagged with the follow-up node and metadata.
     */
    public boolean hasNextQuestion(String action, int associatedNodeId) {
        return findNextQuestion(questions, associatedNodeId, action) != null;
    }

    /**
     * Returns true only when the current node is cached and the node it leads to for the
     * question's action is cached too. Any other action gives false.
     */
    public boolean hasNextNode(Question question) {
        if (!nodes.containsKey(question.getAssociatedNodeId())) {
            return false;
        }

        if (question.getAction().equalsIgnoreCase("correct")) {
            if (nodes.get(nodes.get(question.getAssociatedNodeId()).getCorrectNodeId()) == null)
                return false;
            else return true;
        } else if (question.getAction().equalsIgnoreCase("incorrect")) {
            if (nodes.get(nodes.get(question.getAssociatedNodeId()).getIncorrectNodeId()) == null)
                return false;
            else return true;
        } else if (question.getAction().equalsIgnoreCase("skip")) {
            if (nodes.get(nodes.get(question.getAssociatedNodeId()).getSkipNodeId()) == null)
                return false;
            else return true;
        } else {
            return false;
        }
    }

    /**
     * Works like the fallback branch of handleAnswer, choosing the follow-up from the question's
     * action alone. The associated node must already be cached, because its entry is dereferenced
     * without a null check.
     */
    public void handleAnswerOutcome(Question question, String outcome) {
        int nextNodeId = -1;
        int nextQuestionId = -1;

        if (question.getAction().equalsIgnoreCase("correct")) {
            nextNodeId = nodes.get(question.getAssociatedNodeId()).getCorrectNodeId();
            nextQuestionId = nodes.get(question.getAssociatedNodeId()).getCorrectQuestionId();
        } else if (question.getAction().equalsIgnoreCase("incorrect")) {
            nextNodeId = nodes.get(question.getAssociatedNodeId()).getIncorrectNodeId();
            nextQuestionId = nodes.get(question.getAssociatedNodeId()).getIncorrectQuestionId();
        } else if (question.getAction().equalsIgnoreCase("skip")) {
            nextNodeId = nodes.get(question.getAssociatedNodeId()).getSkipNodeId();
            nextQuestionId = nodes.get(question.getAssociatedNodeId()).getSkipQuestionId();
        }

        if (nextNodeId != -1 && nextQuestionId != -1) {
            loadNextQuestion(nextQuestionId, nextNodeId);
        } else {
            loadQuestions();
        }
    }

    /**
     * Any non-zero index switches later responses from root mode to follow-up mode.
     */
    public void setStage(int index) {
        this.stage = index;
    }

    @EvdezoInclude
    private class MLQuestionsCallback implements Callback<MLQuestionsResponse> {

        /**
         * Both stay 0 when the no-argument constructor is used.
         */
        private int nextQuestionId;
        private int nextNodeId;

        public MLQuestionsCallback(int nextQuestionId, int nextQuestionNodeId) {
            this.nextQuestionId = nextQuestionId;
            this.nextNodeId = nextQuestionNodeId;
        }

        public MLQuestionsCallback() {

        }

        @Override
        public void onResponse(Call<MLQuestionsResponse> call, Response<MLQuestionsResponse> response) {
            // Cleared before the attachment check, so a detached view cannot leave the manager
            // unable to load again.
            loading = false;
            if (!presenter.isViewAttached()) return;
            if (response.isSuccessful()) {
                // The body's own status code is checked as well; an HTTP success with any other
                // code is reported through the response message.
                if (response.body().getStatusCode() == 200) {
                    nodes.putAll(response.body().getData().getNodes());
                    List<Question> questionList = response.body().getData().getQuestions();
                    // Collects the received ids comma-joined, e.g. "42,43,44", for the
                    // question-info request at the end.
                    StringBuilder ids = new StringBuilder();
                    for (int i = 0; i < questionList.size(); i++) {
                        Question question = questionList.get(i);
                        ids.append(question.getQuestionId());
                        if (i != questionList.size() - 1) ids.append(",");
                        Log.e("MLQuestionManager", "" + question.getQuestionId());
                        questions.put(question.getQuestionId(), question);
                    }

                    // In root mode, the question of the root node is tagged with the root's
                    // metadata and node id, then added and selected at index 0. A missing root
                    // node or question makes a dereference throw, and the catch reports the
                    // message instead.
                    if (stage == 0) {
                        try {
                            Question question = questions.get(nodes.get(response.body().getData().getRootNodeId()).getQuestionId());
                            question.setMetadata(nodes.get(response.body().getData().getRootNodeId()).getMetadata());
                            question.setAssociatedNodeId(nodes.get(response.body().getData().getRootNodeId()).getNodeId());
                            presenter.addQuestion(question);
                            presenter.selectQuestion(0);
                        } catch (Exception e) {
                            presenter.handleResponseMessage("Error in fetching questions from SL");
                        }
                    } else {
                        try {
                            // In follow-up mode the question is not added here. The code only
                            // checks that the requested question and node landed in the caches
                            // before telling the presenter the question is shown.
                            if (questions.get(nextQuestionId) != null
                                    && nodes.get(nextNodeId) != null) {
                                presenter.onQuestionShown();
                            } else {
                                Crashlytics.log("Error fetching next question with id:" + nextQuestionId
                                        + "and nodeId:" + nextNodeId);

                                presenter.getView().showStatus(true, "");
                                // Returning here skips the question-info request.
                                return;
                            }
                        } catch (Exception e) {
                            Crashlytics.log("Error fetching next question with id:" + nextQuestionId
                                    + "and nodeId:" + nextNodeId);

                            presenter.getView().showStatus(true, "");
                            return;
                        }
                    }
                    // Reached only on the two success paths, after both caches have been updated.
                    presenter.fetchQuestionsInfo(ids.toString());
                } else {
                    presenter.handleResponseMessage(response.message());
                }
            } else {
                try {
                    // The error body is read as JSON. One specific server message is passed to the
                    // presenter, while any parse failure or other message falls through to the
                    // generic status view.
                    JSONObject message = new JSONObject(response.errorBody().string());
                    if (message.getString("message")
                            .equalsIgnoreCase("Error in fetching questions from SL")) {
                        presenter.handleResponseMessage("Error in fetching questions from SL");
                        return;
                    }
                } catch (Exception e) {
                    // do nothing
                }

                presenter.getView().showStatus(true, "");
            }
        }

        @Override
        public void onFailure(Call<MLQuestionsResponse> call, Throwable t) {
            // Clears the flag, so a later load can be made, and shows the status view.
            loading = false;
            if (!presenter.isViewAttached()) return;
            presenter.getView().showStatus(true, "");
        }
    }
}
