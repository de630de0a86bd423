/*
 * Typing event carrying session, student and tutor ids. It extends ErrorResponse, but equals,
 * hashCode and toString read only these three ints and ignore any inherited state.
 */
package drarorex.doubts.library.domain.socket.models;

import com.google.gson.annotations.SerializedName;

public final class TypingModel extends ErrorResponse {
    /**
     * Primitive ints, so a missing key reads as 0.
     */
    @SerializedName("session_id")
    private int sessionId;
    @SerializedName("student_id")
    private int studentId;
    @SerializedName("tutor_id")
    private int tutorId;

    public final int getSessionId() {
        return this.sessionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof TypingModel) {
            TypingModel that = (TypingModel) other;
            return this.sessionId == that.sessionId && this.studentId == that.studentId && this.tutorId == that.tutorId;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Fold with multiplier 31; for example, ids 1, 2 and 3 give (31+2)*31+3 = 1026.
        return (this.sessionId * 31 + this.studentId) * 31 + this.tutorId;
    }

    @Override
    public String toString() {
        return "TypingModel(sessionId=" + this.sessionId + ", studentId=" + this.studentId + ", tutorId=" + this.tutorId + ")";
    }
}
