/*
 * Loads adaptive skill-test questions from the API in batches and walks a tree of nodes, where
 * each node names the next node and question for a correct, incorrect or skip answer. Each
 * response is merged into two shared caches, questions keyed by question id and nodes keyed by
 * node id, and its questions are handed to the presenter. When an answer arrives, handleAnswer
 * first tries to serve the next question from those caches and calls the API only when the target
 * node or its question is not loaded yet. A single pending flag drops load calls made while a
 * request is in flight, and mode decides whether a response is shown from its root node or checked
 * for a requested question.
 */
package ixvirio.togyah.app.newDesign.skillTestQ;

import android.util.Log;
import android.util.SparseArray;

import androidx.collection.ArrayMap;

import com.crashlytics.android.Crashlytics;

import ixvirio.togyah.app.newDesign.assessment.AssessmentApiService;
import ixvirio.togyah.app.newDesign.assessment.Question;
import ixvirio.togyah.app.newDesign.assessment.models.MLQuestionsResponse;
import ixvirio.togyah.app.newDesign.assessment.models.QuestionNode;
import ixvirio.togyah.app.newDesign.skillTestQ.presenter.QuestionPresenter;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EvdezoInclude
public class SkillTestQuestionLoader {

    /**
     * Set before each enqueue and cleared first in both callback methods, so load calls made
     * meanwhile are dropped, not queued.
     */
    private boolean requestPending;

    private AssessmentApiService apiService;

    private String skillId;
    private String assessmentId;
    private String sessionKey;

    private QuestionPresenter view;

    /**
     * Filled from every successful response and never cleared, so a later batch replaces an
     * earlier question with the same id.
     */
    private SparseArray<Question> questionsById = new SparseArray<>();

    /**
     * Merged with putAll from each response; a node id that appears again is replaced by the newer
     * node.
     */
    private HashMap<Integer, QuestionNode> nodesById = new HashMap<>();

    /**
     * 0 means the next response is shown from its root node; any other value, set through setMode,
     * means the response is only checked for the requested question and node.
     */
    private int mode = 0;

    public SkillTestQuestionLoader(QuestionPresenter view, AssessmentApiService apiService, String skillId,
                                   String assessmentId, String sessionKey) {

        this.view = view;

        this.apiService = apiService;

        this.skillId = skillId;
        this.assessmentId = assessmentId;
        this.sessionKey = sessionKey;
    }

    /**
     * Sends only the ml method, so the server picks the starting point; within this class only
     * handleAnswer's cached path turns navigation back on.
     */
    public void loadInitialQuestions() {
        if (!requestPending) {
            requestPending = true;
            view.setNavigationEnabled(false);
            Map<String, String> params = new ArrayMap<>();
            params.put("assessment_method", "ml");
            apiService.getSkillTestQuestions(skillId, assessmentId, sessionKey, params)
                    .enqueue(new QuestionResponseCallback());
        }
    }

    /**
     * For question 42, node 7 and sequence number 3 the request carries next_question_id=42,
     * next_node_id=7 and start=3.
     */
    public void loadNextQuestion(int questionId, int nodeId, String answerId) {
        if (!requestPending) {
            view.setNavigationEnabled(false);
            requestPending = true;
            Map<String, String> params = new ArrayMap<>();
            params.put("assessment_method", "ml");
            params.put("next_question_id", String.valueOf(questionId));
            params.put("next_node_id", String.valueOf(nodeId));
            params.put("start", answerId);

            apiService.getSkillTestQuestions(skillId, assessmentId, sessionKey, params)
                    .enqueue(new QuestionResponseCallback(questionId, nodeId));
        }
    }

    @EvdezoInclude
    private class QuestionResponseCallback implements Callback<MLQuestionsResponse> {
        private int questionId;
        private int nodeId;

        /**
         * Keeps the requested ids so the non-zero mode branch can check that they arrived in the
         * response.
         */
        public QuestionResponseCallback(int questionId, int nodeId) {
            this.questionId = questionId;
            this.nodeId = nodeId;
        }

        /**
         * Leaves both ids at 0, which only the mode 0 path, not reading them, relies on.
         */
        public QuestionResponseCallback() {
        }

        @Override
        public void onResponse(Call<MLQuestionsResponse> call, Response<MLQuestionsResponse> response) {

            // Cleared before the attached check so a detached view cannot leave the loader blocked
            // for good.
            requestPending = false;

            if (!view.isViewAttached())
                return;

            if (response.isSuccessful()) {
                // Both HTTP success and a body status code of 200 are required; any other body
                // code goes to handleError with the HTTP message.
                if (response.body().getStatusCode() == 200) {
                    // A completed test only hides progress and stops, without caching anything
                    // from the response.
                    if (response.body().getData().isCompleted()) {
                        view.hideProgress();
                        return;
                    }

                    if (response.body().getData().getNodes() != null)
                        nodesById.putAll(response.body().getData().getNodes());

                    List<Question> questions = response.body().getData().getQuestions();
                    // Collects question ids in response order, so ids 5, 9 and 12 become "5,9,12";
                    // it stays empty when the list is null or empty.
                    StringBuilder qids = new StringBuilder();
                    if (questions != null && !questions.isEmpty()) {
                        for (int i = 0; i < questions.size(); i++) {
                            Question q = questions.get(i);
                            qids.append(q.getQuestionId());
                            if (i != questions.size() - 1)
                                qids.append(",");
                            questionsById.put(q.getQuestionId(), q);
                        }
                    }
                    if (mode == 0) {
                        // First load: start from the node given by the response
                        try {
                            // A missing root node or question throws here and is caught below;
                            // metadata and node id are set on the cached question object itself.
                            Question question =
                                    questionsById.get(nodesById.get(response.body().getData().getRootNodeId()).getQuestionId());
                            question.setMetadata(nodesById.get(response.body().getData().getRootNodeId()).getMetadata());
                            question.setAssociatedNodeId(nodesById.get(response.body().getData().getRootNodeId()).getNodeId());
                            view.addQuestion(question);
                            view.goToQuestion(0);
                        } catch (Exception e) {
                            view.handleError("Error in fetching questions from SL");
                        }

                    } else {
                        try {
                            // If either the requested question or node is still absent after
                            // merging, the test is treated as finished and fetchQuestionsInfo is
                            // skipped.
                            if (questionsById.get(questionId) == null || nodesById.get(nodeId) == null) {
                                Log.e("skill", questionId + "and nodeId:" + nodeId);
                                Crashlytics.log("Error fetching next question with id:" + questionId + "and nodeId:" + nodeId);
                                view.showCompletion();
                                return;
                            }
                            view.loadCurrentQuestion();
                        } catch (Exception e) {
                            Crashlytics.log("Error fetching next question with id:" + questionId + "and nodeId:" + nodeId);
                            view.showCompletion();
                            return;
                        }
                    }
                    view.fetchQuestionsInfo(qids.toString());

                } else {
                    view.handleError(response.message());
                }
            } else {
                try {
                    // Only this exact message, compared case-insensitively, maps to handleError;
                    // any parse failure or other message ends in the generic status message.
                    JSONObject jObj = new JSONObject(response.errorBody().string());
                    if (jObj.getString("message").equalsIgnoreCase("Error in fetching questions from SL")) {
                        view.handleError("Error in fetching questions from SL");
                        return;
                    }
                } catch (Exception ignored) {
                }
                view.showStatusMessage(true, "");
            }
        }

        @Override
        public void onFailure(Call<MLQuestionsResponse> call, Throwable t) {
            // Cleared before the attached check for the same reason as in onResponse.
            requestPending = false;
            if (!view.isViewAttached())
                return;
            view.showStatusMessage(true, "");
        }
    }

    /**
     * Re-enables navigation only when both the target node and its question are cached;
     * hasQuestionFor already sets metadata on that question, and the second findNextQuestion sets
     * the same values again.
     */
    public void handleAnswer(Question q) {
        if (isActionMapped(q) && hasQuestionFor(q.getAction(), q.getAssociatedNodeId())) {
            Question nextQuestion = findNextQuestion(questionsById, q.getAssociatedNodeId(), q.getAction());
            view.addQuestion(nextQuestion);
            view.setNavigationEnabled(true);
        } else {
            view.setNavigationEnabled(false);
            // -1 marks no target; an unrecognised action or a -1 id, say correct node 8 with
            // question -1, falls back to loadInitialQuestions.
            int nextNodeId = -1, nextQuesId = -1;
            if (q.getAction().equalsIgnoreCase("correct")) {
                nextNodeId = nodesById.get(q.getAssociatedNodeId()).getCorrectNodeId();
                nextQuesId = nodesById.get(q.getAssociatedNodeId()).getCorrectQuestionId();
            } else if (q.getAction().equalsIgnoreCase("incorrect")) {
                nextNodeId = nodesById.get(q.getAssociatedNodeId()).getIncorrectNodeId();
                nextQuesId = nodesById.get(q.getAssociatedNodeId()).getIncorrectQuestionId();
            } else if (q.getAction().equalsIgnoreCase("skip")) {
                nextNodeId = nodesById.get(q.getAssociatedNodeId()).getSkipNodeId();
                nextQuesId = nodesById.get(q.getAssociatedNodeId()).getSkipQuestionId();
            }
            if (nextNodeId != -1 && nextQuesId != -1)
                loadNextQuestion(nextQuesId, nextNodeId, String.valueOf(q.getSequenceNo()));
            else
                loadInitialQuestions();
        }
    }

    /** Returns the already loaded question that follows the given node for the action, or null. */
    private Question findNextQuestion(SparseArray<Question> questions, int fromNodeId,
                                      String action) {
        Question nextQuestion = null;
        int nextId = 0;
        String metadata = "";
        // An unknown node, or an action other than the three handled, returns null.
        if (nodesById.get(fromNodeId) != null) {
            if (action.equalsIgnoreCase("correct")) {
                nextQuestion = questions.get(nodesById.get(fromNodeId).getCorrectQuestionId());
                nextId = nodesById.get(fromNodeId).getCorrectNodeId();
                metadata = nodesById.get(fromNodeId).getCorrectMetadata();
            } else if (action.equalsIgnoreCase("incorrect")) {
                nextQuestion = questions.get(nodesById.get(fromNodeId).getIncorrectQuestionId());
                nextId = nodesById.get(fromNodeId).getIncorrectNodeId();
                metadata = nodesById.get(fromNodeId).getIncorrectMetadata();
            } else if (action.equalsIgnoreCase("skip")) {
                nextQuestion = questions.get(nodesById.get(fromNodeId).getSkipQuestionId());
                nextId = nodesById.get(fromNodeId).getSkipNodeId();
                metadata = nodesById.get(fromNodeId).getSkipMetadata();
            }
            // This mutates the shared cached object, so a question reached from two nodes carries
            // whichever node set it last.
            if (nextQuestion != null) {
                nextQuestion.setMetadata(metadata);
                nextQuestion.setAssociatedNodeId(nextId);
            }
        }
        return nextQuestion;
    }

    /**
     * Has the same side effect as findNextQuestion, setting metadata and node id on the cached
     * question it finds.
     */
    public boolean hasQuestionFor(String action, int nodeId) {
        return findNextQuestion(questionsById, nodeId, action) != null;
    }

    /** Whether the node reached by the question's action is already loaded. */
    public boolean isActionMapped(Question q) {
        // The current node must already be cached; an unrecognised action returns false, sending
        // handleAnswer to the request path.
        if (q.getAction().equalsIgnoreCase("correct"))
            return nodesById.get(nodesById.get(q.getAssociatedNodeId()).getCorrectNodeId()) != null;
        else if (q.getAction().equalsIgnoreCase("incorrect"))
            return nodesById.get(nodesById.get(q.getAssociatedNodeId()).getIncorrectNodeId()) != null;
        else if (q.getAction().equalsIgnoreCase("skip"))
            return nodesById.get(nodesById.get(q.getAssociatedNodeId()).getSkipNodeId()) != null;
        return false;
    }

    /**
     * Same request choice as handleAnswer's else branch, but without checking the caches first.
     */
    public void advanceFromQuestion(Question q, String quesCount) {
        int nextNodeId = -1, nextQuesId = -1;
        if (q.getAction().equalsIgnoreCase("correct")) {
            nextNodeId = nodesById.get(q.getAssociatedNodeId()).getCorrectNodeId();
            nextQuesId = nodesById.get(q.getAssociatedNodeId()).getCorrectQuestionId();
        } else if (q.getAction().equalsIgnoreCase("incorrect")) {
            nextNodeId = nodesById.get(q.getAssociatedNodeId()).getIncorrectNodeId();
            nextQuesId = nodesById.get(q.getAssociatedNodeId()).getIncorrectQuestionId();
        } else if (q.getAction().equalsIgnoreCase("skip")) {
            nextNodeId = nodesById.get(q.getAssociatedNodeId()).getSkipNodeId();
            nextQuesId = nodesById.get(q.getAssociatedNodeId()).getSkipQuestionId();
        }
        if (nextNodeId != -1 && nextQuesId != -1)
            loadNextQuestion(nextQuesId, nextNodeId, String.valueOf(q.getSequenceNo()));
        else
            loadInitialQuestions();
    }

    /**
     * Read when a response arrives, not when its request is sent, so a change while a request is
     * pending applies to that response.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
