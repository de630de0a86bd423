/*
 * Immutable record of one screen-tracking event, which Gson serializes with the snake_case keys
 * shown for upload. Equality, hashing and toString all cover the same five fields, so two records
 * with equal fields act as one key in hash-based collections.
 */
package drarorex.library.screentracker;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.data.db.entities.ScreenState;

public final class ScreenTrackerData {
    @SerializedName("user_profile_id")
    private final String userId;
    @SerializedName("screen_name")
    private final String screenName;
    @SerializedName("tracker_id")
    private final String trackerId;
    @SerializedName("screen_state")
    private final ScreenState screenState;
    @SerializedName("time_stamp")
    private final long timeStamp;

    public ScreenTrackerData(String userId, String screenName, String trackerId, ScreenState screenState, long timeStamp) {
        this.userId = userId;
        this.screenName = screenName;
        this.trackerId = trackerId;
        this.screenState = screenState;
        this.timeStamp = timeStamp;
    }

    @Override
    public boolean equals(Object obj) {

        // The fields are compared with Intrinsics.areEqual, which is null-safe, so two null fields
        // count as equal; the timestamp is compared by value.
        if (this == obj)
            return true;
        if (!(obj instanceof ScreenTrackerData))
            return false;
        ScreenTrackerData other = ((ScreenTrackerData) obj);
        if (!Intrinsics.areEqual(userId, other.userId))
            return false;
        if (!Intrinsics.areEqual(screenName, other.screenName))
            return false;
        if (!Intrinsics.areEqual(trackerId, other.trackerId))
            return false;
        if (!Intrinsics.areEqual(screenState, other.screenState))
            return false;
        if (timeStamp != other.timeStamp)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Each step multiplies the running total by 31 and adds the field's hash, using 0 for
        // null; for example, all fields null with timeStamp 0 gives 0.
        result = result * 31 + (userId != null ? userId.hashCode() : 0);
        result = result * 31 + (screenName != null ? screenName.hashCode() : 0);
        result = result * 31 + (trackerId != null ? trackerId.hashCode() : 0);
        result = result * 31 + (screenState != null ? screenState.hashCode() : 0);
        // Folds the 64-bit timestamp into an int by XORing its high and low halves, the same way
        // Long.hashCode does.
        result = result * 31 + (int) (timeStamp ^ (timeStamp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("ScreenTrackerData").append("(");
        s.append("userId=").append(userId).append(", ");
        s.append("screenName=").append(screenName).append(", ");
        s.append("trackerId=").append(trackerId).append(", ");
        s.append("screenState=").append(screenState).append(", ");
        // Produces text like "ScreenTrackerData(userId=u1, screenName=Home, trackerId=t1,
        // screenState=null, timeStamp=5)".
        s.append("timeStamp=").append(timeStamp);
        s.append(")");
        return s.toString();
    }
}
