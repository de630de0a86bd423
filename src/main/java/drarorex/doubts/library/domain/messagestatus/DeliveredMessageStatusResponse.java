/*
 * Gson-mapped reply carrying a session id and its ChatMessage list. With private fields, no
 * setters and no explicit constructor, its fields can only be filled by reflection such as Gson's,
 * and they stay 0 and null when the keys are absent.
 */
package drarorex.doubts.library.domain.messagestatus;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import drarorex.doubts.library.domain.socket.models.ChatMessage;

public final class DeliveredMessageStatusResponse {
    @SerializedName("session_id")
    private int sessionId;
    @SerializedName("messages")
    private List<ChatMessage> messages;

    public final int getSessionId() {
        return this.sessionId;
    }

    /**
     * Returns null when the messages key was missing from the parsed input.
     */
    public final List<ChatMessage> getMessages() {
        return this.messages;
    }

    @Override
    public boolean equals(Object other) {
        if (other != this) {
            if (other instanceof DeliveredMessageStatusResponse) {
                DeliveredMessageStatusResponse response = (DeliveredMessageStatusResponse) other;
                // Equal only when the session ids match and the lists are equal in order, or both
                // null.
                if (this.sessionId == response.sessionId && Intrinsics.areEqual(this.messages, response.messages)) {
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
        List<ChatMessage> messageList = this.messages;
        // A null list adds 0, so sessionId 5 with no messages hashes to 155.
        result = result * 31 + (messageList != null ? messageList.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DeliveredMessageStatusResponse(sessionId=" + this.sessionId + ", messages=" + this.messages + ")";
    }
}
