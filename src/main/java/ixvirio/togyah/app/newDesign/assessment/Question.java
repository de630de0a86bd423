/*
 * Models one assessment question as Gson parses it: its ids and order, choices, timing, goal, and
 * the state of the user's answer. The setters write the attempt's state (picked choices, time
 * taken, attempted and answer flags) along with its action, links and metadata onto the same
 * object. It is Serializable so it can travel in a Bundle or Intent extra; its field values,
 * Choice included, must stay Serializable for that to work.
 */
package ixvirio.togyah.app.newDesign.assessment;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

import java.util.List;

/** Question as the server sends it: the fields its callers read, named as they read them. */
public class Question implements Serializable {
    @SerializedName("action")
    private String action;
    @SerializedName("associated_node_id")
    private int associatedNodeId;
    @SerializedName("choices")
    private List<Choice> choices;
    @SerializedName("goal_id")
    private int goalId;
    @SerializedName("metadata")
    private String metadata;
    @SerializedName("que_time_out")
    private long queTimeOut;
    @SerializedName("question_id")
    private int questionId;
    @SerializedName("question_linked_to_id")
    private int questionLinkedToId;
    @SerializedName("question_style")
    private String questionStyle;
    @SerializedName("read_time_delay")
    private long readTimeDelay;
    @SerializedName("sequence_no")
    private int sequenceNo;
    @SerializedName("time_taken")
    private long timeTaken;
    @SerializedName("already_attempted")
    private boolean alreadyAttempted;
    @SerializedName("question_linked")
    private boolean questionLinked;
    @SerializedName("user_answer_available")
    private boolean userAnswerAvailable;
    /**
     * Has a setter but no getter in this class; once set, its value leaves the object through Gson
     * or Java serialization.
     */
    @SerializedName("bookmarked")
    private boolean bookmarked;
    /**
     * Declared Object so one field carries either form set by the two overloads below; Gson parses
     * a JSON array here as a List and text as a String, so a reader must check the runtime type.
     */
    @SerializedName("selected_choices")
    /** The picked choices: the ids as a list, or the typed answer as text. */
    private Object selectedChoices;

    public String getAction() {
        return action;
    }

    public int getAssociatedNodeId() {
        return associatedNodeId;
    }

    public List<Choice> getChoices() {
        return choices;
    }

    public int getGoalId() {
        return goalId;
    }

    public String getMetadata() {
        return metadata;
    }

    public long getQueTimeOut() {
        return queTimeOut;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getQuestionLinkedToId() {
        return questionLinkedToId;
    }

    public String getQuestionStyle() {
        return questionStyle;
    }

    public long getReadTimeDelay() {
        return readTimeDelay;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    public long getTimeTaken() {
        return timeTaken;
    }

    public boolean isAlreadyAttempted() {
        return alreadyAttempted;
    }

    public boolean isQuestionLinked() {
        return questionLinked;
    }

    public boolean isUserAnswerAvailable() {
        return userAnswerAvailable;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Flags like this one are plain booleans, so a key absent from the JSON parses as false.
     */
    public void setAlreadyAttempted(boolean alreadyAttempted) {
        this.alreadyAttempted = alreadyAttempted;
    }

    public void setAssociatedNodeId(int associatedNodeId) {
        this.associatedNodeId = associatedNodeId;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public void setQuestionLinkedToId(int questionLinkedToId) {
        this.questionLinkedToId = questionLinkedToId;
    }

    /**
     * Takes ArrayList<Object> rather than List, so callers must build that concrete type.
     */
    public void setSelectedChoices(ArrayList<Object> selectedChoices) {
        this.selectedChoices = selectedChoices;
    }

    public void setSelectedChoices(String selectedChoices) {
        this.selectedChoices = selectedChoices;
    }

    /**
     * Takes text and parses it with Integer.parseInt: "7" stores 7, while null, blank, " 7" or
     * non-numeric text throws NumberFormatException.
     */
    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = Integer.parseInt(sequenceNo);
    }

    public void setTimeTaken(long timeTaken) {
        this.timeTaken = timeTaken;
    }

    public void setUserAnswerAvailable(boolean userAnswerAvailable) {
        this.userAnswerAvailable = userAnswerAvailable;
    }
}
