package ixvirio.togyah.app.testSeries.test.models;

import com.google.gson.annotations.SerializedName;

/**
 * A challenge created on a test: the created challenge's id and the message shown for it, and, when
 * it is taken at once, the test session to load its questions from and the answer sheet to submit.
 */
public class ChallengeCreatedData {
    @SerializedName("challenge_id")
    private long challengeId;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    @SerializedName("session_key")
    private String sessionKey;
    @SerializedName("answer_sheet_id")
    private String answerSheetId;

    public long getChallengeId() {
        return challengeId;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getAnswerSheetId() {
        return answerSheetId;
    }
}
