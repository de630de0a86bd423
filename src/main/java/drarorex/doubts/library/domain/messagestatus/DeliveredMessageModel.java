/*
 * Value object pairing a session id with a list of message status strings. Gson maps it under the
 * snake_case names in its SerializedName annotations, and equality and hashing cover both fields.
 * DoubtRepository.getDeliveredMessageIds takes it as input.
 */
package drarorex.doubts.library.domain.messagestatus;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DeliveredMessageModel {
    @SerializedName("session_id")
    private int sessionId;
    @SerializedName("message_status_list")
    private List<String> messageStatusList;

    public final int getSessionId() {
        return this.sessionId;
    }

    public final List<String> getMessageStatusList() {
        return this.messageStatusList;
    }

    public DeliveredMessageModel(int sessionId, List<String> messageStatusList) {
        // Only the constructor enforces a non-null list. hashCode still tolerates a null list.
        Intrinsics.checkParameterIsNotNull(messageStatusList, "messageStatusList");
        this.sessionId = sessionId;
        this.messageStatusList = messageStatusList;
    }

    @Override
    public boolean equals(Object other) {
        if (other != this) {
            if (other instanceof DeliveredMessageModel) {
                DeliveredMessageModel model = (DeliveredMessageModel) other;
                // Intrinsics.areEqual is null-safe and otherwise uses List.equals, so the lists
                // must match element by element in the same order.
                if (this.sessionId == model.sessionId && Intrinsics.areEqual(this.messageStatusList, model.messageStatusList)) {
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
        List<String> statusList = this.messageStatusList;
        // Example: sessionId 3 with an empty list gives 3 * 31 + 1 = 94, because an empty list
        // hashes to 1.
        result = result * 31 + (statusList != null ? statusList.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DeliveredMessageModel(sessionId=" + this.sessionId + ", messageStatusList=" + this.messageStatusList + ")";
    }
}
