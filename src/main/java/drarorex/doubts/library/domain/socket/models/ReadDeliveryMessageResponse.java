/*
 * Holds a session id and the chat messages that belong to it, as Gson reads them from JSON. No
 * constructor or setter assigns the fields, so they keep whatever deserialization writes, or 0 and
 * null when the keys are absent. Equality, hashing and the text form all use both fields.
 */
package drarorex.doubts.library.domain.socket.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReadDeliveryMessageResponse {
    @SerializedName("session_id")
    private int sessionId;
    @SerializedName("messages")
    private List<ChatMessage> messages;

    public final int getSessionId() {
        return this.sessionId;
    }

    public final List<ChatMessage> getMessages() {
        return this.messages;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ReadDeliveryMessageResponse) {
            ReadDeliveryMessageResponse that = (ReadDeliveryMessageResponse) other;
            return this.sessionId == that.sessionId && Intrinsics.areEqual(this.messages, that.messages);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int sessionId = this.sessionId;
        List<ChatMessage> messages = this.messages;
        // Fold the two fields with multiplier 31, using 0 for a null list; for example, sessionId
        // 5 with null messages gives 155.
        return (sessionId * 31) + (messages != null ? messages.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ReadDeliveryMessageResponse(sessionId=" + this.sessionId + ", messages=" + this.messages + ")";
    }
}
