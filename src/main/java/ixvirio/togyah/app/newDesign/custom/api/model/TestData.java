package ixvirio.togyah.app.newDesign.custom.api.model;

import com.google.gson.annotations.SerializedName;


/** TestData as the server sends it: the fields its callers read, named as they read them. */
public class TestData {
    @SerializedName("answer_sheet_id")
    private Long answerSheetId;
    @SerializedName("test_id")
    private Long testId;

    public Long getAnswerSheetId() {
        return answerSheetId;
    }

    public Long getTestId() {
        return testId;
    }
}
