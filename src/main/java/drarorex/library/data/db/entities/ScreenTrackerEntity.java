/*
 * Immutable value for one screen_tracker row: its id, user and tracker ids, screen name,
 * ScreenState and timestamp. The constructor rejects null for the four reference fields. equals,
 * hashCode and toString cover the same six fields, so rows with equal values act as equal keys in
 * sets and maps.
 */
package drarorex.library.data.db.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Screen visit tracking entity
 * **/
public final class ScreenTrackerEntity {

    /**
     * 0 asks the database to assign a new id on insert; a nonzero id replaces the stored row that
     * has the same id.
     */
    private final long id;

    private final String userId;

    private final String trackerId;

    private final String screenName;

    private final ScreenState screenState;

    /**
     * Stored in the INTEGER column time_stamp; the code sets no unit.
     */
    private final long timestamp;

    /**
     * Each Intrinsics check throws on a null argument before any field is set, so a constructed
     * entity never holds a null reference.
     */
    public ScreenTrackerEntity(long id, String userId, String trackerId, String screenName, ScreenState screenState, long timestamp) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(trackerId, "trackerId");
        Intrinsics.checkParameterIsNotNull(screenName, "screenName");
        Intrinsics.checkParameterIsNotNull(screenState, "screenState");
        this.id = id;
        this.userId = userId;
        this.trackerId = trackerId;
        this.screenName = screenName;
        this.screenState = screenState;
        this.timestamp = timestamp;
    }

    public final long getId() {
        return this.id;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getTrackerId() {
        return this.trackerId;
    }

    public final String getScreenName() {
        return this.screenName;
    }

    public final ScreenState getScreenState() {
        return this.screenState;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public boolean equals(Object object) {
        // The same reference is equal at once; otherwise the other object must be a
        // ScreenTrackerEntity with all six fields equal.
        if(this != object) {
            if(object instanceof ScreenTrackerEntity) {
                ScreenTrackerEntity that = (ScreenTrackerEntity)object;
                if(this.id == that.id && Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.trackerId, that.trackerId) && Intrinsics.areEqual(this.screenName, that.screenName) && Intrinsics.areEqual(this.screenState, that.screenState)) {
                    if(this.timestamp == that.timestamp) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        long longValue = this.id;
        // Folds the 64-bit id into 32 bits by XORing its halves: id 5 gives 5, and id 4294967297
        // gives 1 ^ 1 = 0.
        int result = (int)(longValue ^ longValue >>> 32);
        String text = this.userId;
        // Each field adds its hash and the sum is then multiplied by 31; for id 1 and a userId
        // hash of 0, the running value is (1*31+0)*31 = 961.
        result = (result * 31 + (text != null?text.hashCode():0)) * 31;
        text = this.trackerId;
        result = (result + (text != null?text.hashCode():0)) * 31;
        text = this.screenName;
        result = (result + (text != null?text.hashCode():0)) * 31;
        ScreenState state = this.screenState;
        result = (result + (state != null? state.hashCode():0)) * 31;
        longValue = this.timestamp;
        // The timestamp hash is added last, with no further multiply.
        result += (int)(longValue ^ longValue >>> 32);
        return result;
    }

    @Override
    public String toString() {
        String description = "ScreenTrackerEntity(id=" + this.id + ", userId=" + this.userId + ", trackerId=" + this.trackerId + ", screenName=" + this.screenName + ", screenState=" + this.screenState + ", timestamp=" + this.timestamp + ")";
        return description;
    }

    /**
     * Declares no members beyond its constructors; it exists only as the static Companion
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final ScreenTrackerEntity.Companion Companion = new ScreenTrackerEntity.Companion((DefaultConstructorMarker)null);

}
