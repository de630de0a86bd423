/*
 * Holds the rating reasons per level, filled by Gson or by the constructor. equals and hashCode go
 * through Objects.equals and Objects.hash over the three lists. Two missing lists therefore
 * compare equal, and List equality makes the comparison order-sensitive, element by element.
 */
package drarorex.doubts.library.domain.socket.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * The reasons a student can pick after a bad, ok or good rating, as the configuration sends them.
 */
public final class RatingFeedbackOptions {
    @SerializedName("bad")
    private final List<RatingOption> bad;
    @SerializedName("ok")
    private final List<RatingOption> ok;
    @SerializedName("good")
    private final List<RatingOption> good;

    public RatingFeedbackOptions(List<RatingOption> bad, List<RatingOption> ok, List<RatingOption> good) {
        this.bad = bad;
        this.ok = ok;
        this.good = good;
    }

    public List<RatingOption> getBad() {
        return bad;
    }

    public List<RatingOption> getOk() {
        return ok;
    }

    public List<RatingOption> getGood() {
        return good;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RatingFeedbackOptions)) {
            return false;
        }
        RatingFeedbackOptions that = (RatingFeedbackOptions) other;
        // Order counts: the same options in a different order make the two values unequal.
        return Objects.equals(bad, that.bad) && Objects.equals(ok, that.ok) && Objects.equals(good, that.good);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bad, ok, good);
    }
}
