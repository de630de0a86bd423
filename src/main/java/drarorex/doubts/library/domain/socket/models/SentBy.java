/*
 * Immutable pair of a sender id and a sender type. All three constructors end in the two-argument
 * one, and the masked and no-argument forms only decide which arguments become null. Equality,
 * hashing and the text form use both fields.
 */
package drarorex.doubts.library.domain.socket.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SentBy {
    @SerializedName("id")
    private final Integer senderId;
    @SerializedName("type")
    private final String senderType;

    public SentBy(Integer senderId, String senderType) {
        this.senderId = senderId;
        this.senderType = senderType;
    }

    // Every argument whose bit is set in mask falls back to null.
    public SentBy(Integer senderId, String senderType, int mask, DefaultConstructorMarker marker) {
        // Bit 1 nulls the id and bit 2 nulls the type, while marker is ignored; for example, mask
        // 1 keeps the type and drops the id.
        this((mask & 1) != 0 ? (Integer) null : senderId, (mask & 2) != 0 ? (String) null : senderType);
    }

    public SentBy() {
        // Mask 3 sets both bits, so this constructor yields an id and type that are both null, the
        // state Gson starts from before filling the fields.
        this((Integer) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof SentBy) {
            SentBy that = (SentBy) other;
            return Intrinsics.areEqual(this.senderId, that.senderId) && Intrinsics.areEqual((Object) this.senderType, (Object) that.senderType);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        Integer id = this.senderId;
        int result = id != null ? id.hashCode() : 0;
        String type = this.senderType;
        // Fold with multiplier 31 and 0 for null; for example, id 2 with a null type gives 2*31+0
        // = 62.
        return result * 31 + (type != null ? type.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SentBy(id=" + this.senderId + ", type=" + this.senderType + ")";
    }
}
