/*
 * Gson fills one adaptive-test reply: a status code beside Data, which holds the questions, the
 * decision nodes keyed by node id, a completed flag and the root node's id. rootNodeId is a plain
 * int, so a missing key reads as 0 rather than null.
 */
package ixvirio.togyah.app.newDesign.assessment.models;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.newDesign.assessment.Question;

import java.util.List;
import java.util.Map;

/** A batch of adaptive-test questions with the decision nodes that link them, from its root node. */
public class MLQuestionsResponse {
    @SerializedName("data")
    private Data data;
    @SerializedName("status_code")
    private int statusCode;

    public Data getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public static class Data {
        @SerializedName("completed")
        private boolean completed;
        /**
         * Gson turns the JSON object's string keys into Integer keys, so a key that is not a
         * number makes parsing fail.
         */
        @SerializedName("nodes")
        private Map<Integer, QuestionNode> nodes;
        @SerializedName("questions")
        private List<Question> questions;
        @SerializedName("root_node_id")
        private int rootNodeId;

        public boolean isCompleted() {
            return completed;
        }

        public Map<Integer, QuestionNode> getNodes() {
            return nodes;
        }

        public List<Question> getQuestions() {
            return questions;
        }

        public int getRootNodeId() {
            return rootNodeId;
        }
    }
}
