package ixvirio.togyah.app.extend_trial.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope of an extension claim: the outcome sits under "data".
 */
public final class ExtendTrialResponse {
    @SerializedName("data")
    private ExtendTrialOutcome data;

    public ExtendTrialOutcome getData() {
        return data;
    }

    /**
     * The claim's outcome: a message when the extension was refused (nothing to share), else the id
     * of the invite to share ("result") and the text to share with it.
     */
    public static final class ExtendTrialOutcome {
        @SerializedName("message")
        private String message;
        @SerializedName("result")
        private long result;

        public String getMessage() {
            return message;
        }

        public long getResult() {
            return result;
        }
    }
}
