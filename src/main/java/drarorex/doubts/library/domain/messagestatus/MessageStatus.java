/*
 * Gson-serializable record of one status string applied to a list of integer message ids within
 * one session. DoubtRepository.saveHomeData accepts it. Construction rejects a null list or
 * status, and equals, hashCode and toString use all three fields, but only the list and status
 * have getters.
 */
package drarorex.doubts.library.domain.messagestatus;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MessageStatus {
    @SerializedName("message_id_list")
    private List<Integer> messageIdList;
    @SerializedName("session_id")
    private int sessionId;
    @SerializedName("status")
    private String status;

    public final List<Integer> getMessageIdList() {
        return this.messageIdList;
    }

    public final String getStatus() {
        return this.status;
    }

    /**
     * The parameter named messageIdsString holds integer ids, not a string. toString prints the
     * list under that same label.
     */
    public MessageStatus(List<Integer> messageIdsString, int sessionId, String status) {
        Intrinsics.checkParameterIsNotNull(messageIdsString, "messageIdsString");
        Intrinsics.checkParameterIsNotNull(status, "status");
        this.messageIdList = messageIdsString;
        this.sessionId = sessionId;
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        if (other != this) {
            if (other instanceof MessageStatus) {
                MessageStatus messageStatus = (MessageStatus) other;
                // All three fields must match, and the list comparison is order-sensitive.
                if (Intrinsics.areEqual(this.messageIdList, messageStatus.messageIdList) && this.sessionId == messageStatus.sessionId && Intrinsics.areEqual(this.status, messageStatus.status)) {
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
        List<Integer> idList = this.messageIdList;
        // Example: ids [1] (hash 31 + 1 = 32), session 2 and a null status give (32 * 31 + 2) * 31
        // + 0 = 30814.
        int result = idList != null ? idList.hashCode() : 0;
        result = result * 31 + this.sessionId;
        String statusValue = this.status;
        result = result * 31 + (statusValue != null ? statusValue.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MessageStatus(messageIdsString=" + this.messageIdList + ", sessionId=" + this.sessionId + ", status=" + this.status + ")";
    }
}
