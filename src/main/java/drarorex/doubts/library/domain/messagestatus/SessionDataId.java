/*
 * Key of an int session id and a long message id, Gson-mapped to session_id and message_id. It
 * reaches DoubtRepository.observeLiveMessages through ObserveLiveMessagesUseCase, and is a plain
 * value type whose equality compares both numbers.
 */
package drarorex.doubts.library.domain.messagestatus;

import com.google.gson.annotations.SerializedName;

public final class SessionDataId {
    @SerializedName("session_id")
    private int sessionId;
    @SerializedName("message_id")
    private long messageId;

    public final int getSessionId() {
        return this.sessionId;
    }

    public final long getMessageId() {
        return this.messageId;
    }

    public SessionDataId(int sessionId, long messageId) {
        this.sessionId = sessionId;
        this.messageId = messageId;
    }

    @Override
    public boolean equals(Object other) {
        if (other != this) {
            if (other instanceof SessionDataId) {
                SessionDataId dataId = (SessionDataId) other;
                // Two ids are equal only if both numbers match, so the same message id in another
                // session is a different key.
                if (this.sessionId == dataId.sessionId && this.messageId == dataId.messageId) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = this.sessionId;
        long id = this.messageId;
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, as Long.hashCode
        // does. Example: session 1 and message 2^32 + 5 give 31 + (1 ^ 5) = 31 + 4 = 35.
        result = 31 * result + (int) (id ^ id >>> 32);
        return result;
    }

    @Override
    public String toString() {
        return "SessionDataId(sessionId=" + this.sessionId + ", messageId=" + this.messageId + ")";
    }
}
