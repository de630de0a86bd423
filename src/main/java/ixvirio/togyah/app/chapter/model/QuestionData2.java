/*
 * Gson model for a question's hint and solution. Each has an availability flag, text and an image
 * field, mapped from snake_case JSON keys.
 */
package ixvirio.togyah.app.chapter.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class QuestionData2 {
    @SerializedName("question_id")
    public String questionId;

    /**
     * If the key is absent from the JSON, the flag keeps Java's default of false.
     */
    @SerializedName("hint_available")
    public boolean hasHint;

    @SerializedName("solution_available")
    public boolean hasSolution;

    @SerializedName("hint")
    public String hintText;

    @SerializedName("hint_image")
    public String hintImage;

    @SerializedName("solution")
    public String solutionText;

    @SerializedName("solution_image")
    public String solutionImage;
}
