/*
 * One node of the adaptive question graph as Gson reads it. It names its own node id, question id
 * and metadata. For each of three outcomes (correct, incorrect and skip) it carries a node id, a
 * question id and a metadata string, and each group has the same three-part shape. The int ids
 * read 0 when their key is missing, and the strings read null.
 */
package ixvirio.togyah.app.newDesign.assessment.models;

import com.google.gson.annotations.SerializedName;


/** QuestionNode as the server sends it: the fields its callers read, named as they read them. */
public class QuestionNode {
    @SerializedName("node_id")
    private int nodeId;
    @SerializedName("question_id")
    private int questionId;
    @SerializedName("metadata")
    private String metadata;
    @SerializedName("correct_metadata")
    private String correctMetadata;
    /**
     * The node ids here are keys of the same kind as MLQuestionsResponse.Data's nodes map, so
     * following an outcome means looking its id up in that map.
     */
    @SerializedName("correct_node_id")
    private int correctNodeId;
    @SerializedName("correct_question_id")
    private int correctQuestionId;
    @SerializedName("incorrect_metadata")
    private String incorrectMetadata;
    @SerializedName("incorrect_node_id")
    private int incorrectNodeId;
    @SerializedName("incorrect_question_id")
    private int incorrectQuestionId;
    @SerializedName("skip_metadata")
    private String skipMetadata;
    @SerializedName("skip_node_id")
    private int skipNodeId;
    @SerializedName("skip_question_id")
    private int skipQuestionId;

    public String getCorrectMetadata() {
        return correctMetadata;
    }

    public int getCorrectNodeId() {
        return correctNodeId;
    }

    public int getCorrectQuestionId() {
        return correctQuestionId;
    }

    public String getIncorrectMetadata() {
        return incorrectMetadata;
    }

    public int getIncorrectNodeId() {
        return incorrectNodeId;
    }

    public int getIncorrectQuestionId() {
        return incorrectQuestionId;
    }

    public String getSkipMetadata() {
        return skipMetadata;
    }

    public int getSkipNodeId() {
        return skipNodeId;
    }

    public int getSkipQuestionId() {
        return skipQuestionId;
    }

    public int getNodeId() {
        return nodeId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getMetadata() {
        return metadata;
    }
}
