/*
 * Wraps the question-set payload under data. getData() is null when the reply has no data key.
 */
package ixvirio.togyah.app.newDesign.questionSets.models;

import com.google.gson.annotations.SerializedName;

/** Envelope of the question-set endpoints. */
public class QuestionSetResponse {
    @SerializedName("data")
    private QuestionSetData data;

    public QuestionSetData getData() {
        return data;
    }
}
