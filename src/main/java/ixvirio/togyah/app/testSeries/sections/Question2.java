/*
 * Models one attempted question of a test and its answer state. The JSON constructor reads the
 * nested "question" and "attempt" objects, builds the choice list and loads any saved selection.
 * updateChoice, setBlankAnswer and setBookmarked then edit that state and write it into the kept
 * question JSON. toJson re-encodes that JSON, while toAnswerParams, toChoiceMap and
 * getSelectedIndexList turn the selection into request values.
 */
package ixvirio.togyah.app.testSeries.sections;

import android.text.TextUtils;

import ixvirio.togyah.app.common.utils.Utils;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EvdezoInclude
public class Question2 {
    // id of the attempt entry; questionId is the id of the nested question
    public long id = 0;
    public String questionStyle;
    public String text;
    public String assertion, reason;
    public String htmlContent;
    public String imageUrl;
    public String matrixOptions;
    public int mxL1Length, mxL2Length;
    public long timeTaken;
    public ArrayList<Choice2> choices;
    public String action;
    public String actionGroup;
    public boolean bookmarked;
    public boolean markedForReview;
    public boolean unanswered;
    public boolean disabled;
    public String blankAnswer;
    public boolean locked;
    public int selectedIndex;
    public Date date;
    public long questionId;

    private int sequenceNo;
    private boolean visited;
    /**
     * Ids of the selected choices in selection order; these are choice ids, not positions in
     * choices.
     */
    private ArrayList<Integer> selectedIndices;
    /**
     * JSON copy of selectedIndices that is written back under selected_choices.
     */
    private JSONArray selectedChoices;
    /**
     * The nested question object of the attempt JSON; the setters below write into it and toJson
     * serializes it.
     */
    private JSONObject json;

    public boolean getVisited() {
        return visited;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }

    public Question2() {
        setSequenceNo(0);
        questionId = 0;
        questionStyle = "";
        text = "";
        assertion = "";
        reason = "";
        imageUrl = "";
        matrixOptions = "";
        mxL1Length = 0;
        mxL2Length = 0;
        action = "";
        actionGroup = "";
        markedForReview = false;
        unanswered = true;
        blankAnswer = "";
        choices = new ArrayList<>();
        date = null;
        timeTaken = 0;
        locked = false;
        disabled = false;
        selectedIndex = -1;
    }

    public Question2(JSONObject jsonAttempt) throws JSONException {
        // Running the default constructor first makes each default the fallback for the opt reads
        // below.
        this();
        JSONObject apiMap = jsonAttempt.optJSONObject("question");
        JSONObject answerMap = jsonAttempt.optJSONObject("attempt");

        json = apiMap;

        id = jsonAttempt.optLong("id", id);
        setSequenceNo(jsonAttempt.optInt("sequence_no", getSequenceNo()));
        questionId = apiMap.optLong("id", questionId);
        questionStyle = apiMap.optString("question_style", questionStyle);
        text = apiMap.optString("question", text);
        assertion = apiMap.optString("assertion", assertion);
        reason = apiMap.optString("reason", reason);
        imageUrl = apiMap.optString("image", imageUrl);
        // There is no fallback here, so a missing key gives an empty string instead of the null
        // left by the default constructor.
        htmlContent = apiMap.optString("html_content");
        matrixOptions = apiMap.optString("matrix_options", matrixOptions);
        mxL1Length = apiMap.optInt("mx_l1_length", mxL1Length);
        mxL2Length = apiMap.optInt("mx_l2_length", mxL2Length);

        selectedChoices = new JSONArray();
        selectedIndices = new ArrayList<>();

        // True-false questions get two fixed choices with ids 0 and 1 instead of reading a choices
        // array.
        if ("true-false".equalsIgnoreCase(questionStyle)) {
            choices.add(new Choice2(0, false));
            choices.add(new Choice2(1, false));
        }

        if (answerMap != null) {
            action = answerMap.optString("action", action);
            // Only an "answer" action counts as answered; other actions leave unanswered true from
            // the defaults.
            if(action.equalsIgnoreCase("answer")) {
                unanswered = false;
            }
            actionGroup = answerMap.optString("action_group", actionGroup);
            markedForReview = answerMap.optBoolean("marked_for_review", markedForReview);

            // A blank question stores its answer as plain text under selected_choices, while other
            // styles store an array of choice ids.
            if (questionStyle.equals("blank")) {
                blankAnswer = answerMap.optString("selected_choices");
            } else {
                selectedChoices = answerMap.optJSONArray("selected_choices");
                if(selectedChoices != null) {
                    int n = selectedChoices.length();
                    for(int i = 0; i < n; ++i) {
                        selectedIndices.add(selectedChoices.getInt(i));
                    }
                }
            }

        } else {
            unanswered = true;
        }

        if (!"true-false".equalsIgnoreCase(questionStyle) && !questionStyle.equals("matrix") && !questionStyle.equals("blank")) {
            // getJSONArray throws JSONException when choices is missing, so every style other than
            // true-false, matrix and blank must send it.
            JSONArray choicesArray = apiMap.getJSONArray("choices");

            int length = choicesArray.length();

            for (int i = 0; i < length; i++) {
                JSONObject jsonChoice = choicesArray.getJSONObject(i);
                Choice2 choice = new Choice2(jsonChoice);
                choices.add(choice);
            }
        }
    }

    public boolean isAnswered() {
        return !unanswered;
    }

    public boolean isMarkedForReview() {
        return markedForReview;
    }

    /**
     * Skipped means visited but left with no selected choice and no blank text, so an unvisited
     * question is never skipped.
     */
    public boolean isSkipped() {
        return getSelectedIndices().isEmpty() && TextUtils.isEmpty(blankAnswer) && getVisited();
    }

    public void setBookmarked(boolean bookmarked) {
        try {
            json.putOpt("is_bookmarked", bookmarked);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String toJson() {
        try {
            // selected_choices takes either the id array or the blank text, matching how the
            // constructor read them.
            json.put("is_marked", isMarkedForReview());

            if (!questionStyle.equals("blank")) {
                json.put("selected_choices", selectedChoices);
            } else {
                json.put("selected_choices", blankAnswer);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return Utils.encodeToken(json.toString());
    }

    /**
     * The index is a position in choices, not a choice id.
     */
    public void toggleChoice(int index) {
        Choice2 c = choices.get(index);
        c.marked = !c.marked;
        choices.set(index, c);
    }

    public void setBlankAnswer(long questionId, String answer) {
        // Calls whose questionId differs from this question's are ignored.
        if(questionId == this.questionId) {
            blankAnswer = answer;
            try {
                json.put("selected_choices", blankAnswer);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void updateChoice(long questionId, int choiceId, boolean checked) {
        if(questionId == this.questionId) {

            // The marked flag of a matching choice is toggled, not set from checked.
            for(int i = 0; i < choices.size(); ++i) {
                if(choiceId == choices.get(i).id) {
                    toggleChoice(i);
                }
            }


            try {
                if (checked) {
                    // single-answer styles keep only the newest choice
                    if ("single correct".equalsIgnoreCase(questionStyle) || "true-false".equalsIgnoreCase(questionStyle)) {
                        selectedIndices.clear();
                        selectedIndices.add(choiceId);
                    } else {
                        selectedIndices.add(choiceId);
                    }
                } else {
                    // A position in the previous selectedChoices array is used as the position to
                    // remove from selectedIndices, which picks the same id when both hold the same
                    // ids in the same order, as they do after the constructor and after each
                    // update here.
                    for (int i = 0; i < selectedChoices.length(); i++) {
                        if (choiceId == selectedChoices.getInt(i) && selectedIndices.size() > i) {
                            selectedIndices.remove(i);
                        }
                    }
                }

                // Rebuilding from the id list keeps the JSON and the list in step after each
                // change.
                selectedChoices = new JSONArray(selectedIndices);
                json.put("selected_choices", selectedChoices);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Recomputes the selected ids from the marked flags in choice order; selectedChoices and the
     * JSON are left unchanged.
     */
    public void rebuildSelectedIndices() {
        selectedIndices.clear();
        for (Choice2 choice : choices) {
            if (choice.marked) {
                selectedIndices.add(choice.id);
            }
        }
    }

    public ArrayList<Integer> getSelectedIndices() {
        return selectedIndices;
    }

    /**
     * The set drops duplicate ids, so [3, 3] is sent as {3}, and an empty selection still sends an
     * empty set under "choice".
     */
    public Map<String, Set> toChoiceMap() {
        Map<String, Set> params = new androidx.collection.ArrayMap<>(1);

        Set<Integer> choice = new HashSet<>(selectedIndices.size());
        if (!selectedIndices.isEmpty()) {
            for (Integer i : selectedIndices) {
                choice.add(i.intValue());
            }
        }
        params.put("choice", choice);

        return params;
    }

    public List<Integer> getSelectedIndexList() {
        List<Integer> choice = new ArrayList<>(selectedIndices.size());
        if (!selectedIndices.isEmpty()) {
            for (Integer i : selectedIndices) {
                choice.add(new Integer(i));
            }
        }

        return choice;
    }

    public Map<String, String> toAnswerParams(boolean completed, String testId, String answerSheetId, String testType) {
        Map<String, String> params = new androidx.collection.ArrayMap<String, String>(4);

        String action = "skip";

        // Example: under review, a multiple-choice question with ids [2] gives answer-review and
        // with no ids answer-later; without review the same cases give answer and skip. Blank
        // questions decide on whether blankAnswer is empty instead.
        if (markedForReview) {
            action = questionStyle.equals("blank") ? (TextUtils.isEmpty(blankAnswer) ? "answer-later" : "answer-review") : (selectedIndices.isEmpty() ? "answer-later" : "answer-review");
        } else {
            action = questionStyle.equals("blank") ? (TextUtils.isEmpty(blankAnswer) ? "skip" : "answer") : (selectedIndices.isEmpty() ? "skip" : "answer");
        }

        // question_id carries the attempt entry id, not questionId.
        params.put("question_id", String.valueOf(id));
        params.put("time_taken", String.valueOf(timeTaken));
        params.put("action", action);
        params.put("test_type", testType);
        params.put("test_id", testId);
        params.put("answer_sheet_id", answerSheetId);

        // Only blank questions add a choice entry; choice ids are not part of these parameters.
        if (questionStyle.equalsIgnoreCase("blank")) {
            params.put("choice", String.valueOf(blankAnswer));
        }

        return params;
    }

    public long getQuestionId() {
        return questionId;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }
}
