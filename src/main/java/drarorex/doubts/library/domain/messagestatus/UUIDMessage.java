/*
 * Immutable pair of a uuid string and a status string, Gson-mapped under uuid and status and
 * passed to DoubtRepository.markUuidMessage. Both values must be non-null at construction, and
 * both take part in equality and hashing.
 */
package drarorex.doubts.library.domain.messagestatus;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UUIDMessage {
    @SerializedName("uuid")
    private final String uuid;
    @SerializedName("status")
    private final String status;

    public final String getUuid() {
        return this.uuid;
    }

    public final String getStatus() {
        return this.status;
    }

    public UUIDMessage(String uuidMessage, String status) {
        Intrinsics.checkParameterIsNotNull(uuidMessage, "uuidMessage");
        Intrinsics.checkParameterIsNotNull(status, "status");
        this.uuid = uuidMessage;
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        if (other != this) {
            if (other instanceof UUIDMessage) {
                UUIDMessage message = (UUIDMessage) other;
                // Both strings are compared by value, so the same uuid with a different status is
                // a different message.
                if (Intrinsics.areEqual(this.uuid, message.uuid) && Intrinsics.areEqual(this.status, message.status)) {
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
        String uuidValue = this.uuid;
        // Equivalent to 31 * hash(uuid) + hash(status), so swapping the strings changes the hash.
        // For example, uuid "a" with status "b" gives 97 * 31 + 98 = 3105.
        int result = (uuidValue != null ? uuidValue.hashCode() : 0) * 31;
        String statusValue = this.status;
        return result + (statusValue != null ? statusValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels the uuid as uuidMessage, the constructor parameter name, not the field name uuid
        // used in JSON.
        return "UUIDMessage(uuidMessage=" + this.uuid + ", status=" + this.status + ")";
    }
}
