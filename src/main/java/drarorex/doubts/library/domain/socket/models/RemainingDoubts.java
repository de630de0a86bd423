/*
 * Wraps a single nullable count read from the "n_doubts" key, with value equality on that count.
 */
package drarorex.doubts.library.domain.socket.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RemainingDoubts {
    /**
     * The type is a boxed Integer, so a missing key leaves null rather than 0, and callers of
     * getNDoubts must check for null.
     */
    @SerializedName("n_doubts")
    private Integer nDoubts;

    public final Integer getNDoubts() {
        return this.nDoubts;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof RemainingDoubts) {
            RemainingDoubts that = (RemainingDoubts) other;
            return Intrinsics.areEqual(this.nDoubts, that.nDoubts);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        Integer nDoubts = this.nDoubts;
        // A null count hashes to 0, and equals treats two null counts as equal, so the two methods
        // agree.
        return nDoubts != null ? nDoubts.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RemainingDoubts(nDoubts=" + this.nDoubts + ")";
    }
}
