/*
 * Holds one offline video playback event as a mutable record whose fields Gson maps to snake_case
 * JSON keys through @SerializedName. The constructor fills every field except eventId, which stays
 * 0 until setEventId is called. Each getter and setEventId first asks EvdezoCrashReporter for a
 * patch keyed by this class, a short name string and the parameter types. With no patch, or one
 * whose callSuper() is true, the field is read or written directly; otherwise the patch's apply
 * result stands in. When no patch is registered, equals, hashCode and toString work from the
 * sixteen constructor fields and leave eventId out.
 */
package ixvirio.togyah.app.v3.data.offline.video.cache;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class OfflineVideoSession {
    /**
     * Built through the marker constructor with null; the Companion holds no state.
     */
    public static final Companion Companion = new Companion(null);
    @SerializedName("activity_source")
    private String activitySource;
    @SerializedName("buffer_time")
    private int bufferTime;
    @SerializedName("chapter_id")
    private String chapterId;
    /**
     * Read back through getVideoDeliverySource, whose name follows the video_delivery_source key
     * rather than this field name.
     */
    @SerializedName("video_delivery_source")
    private String deliverySource;
    @SerializedName("end_duration")
    private long endDuration;
    /**
     * eventId is the only field the constructor does not take. It defaults to 0 and changes only
     * through setEventId.
     */
    @SerializedName("event_id")
    private int eventId;
    @SerializedName("event_type")
    private String eventType;
    /**
     * Read back through getVideoLanguageId, whose name follows the video_language_id key rather
     * than this field name.
     */
    @SerializedName("video_language_id")
    private String languageId;
    @SerializedName("pause_time")
    private int pauseTime;
    @SerializedName("playlist_id")
    private String playlistId;
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("start_duration")
    private long startDuration;
    /**
     * timestamp is the one String field the constructor does not null-check, so it can hold null;
     * the Intrinsics.areEqual comparison in equals, the null branch in hashCode and string
     * concatenation in toString each accept that.
     */
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("video_id")
    private String videoId;
    @SerializedName("watch_mode")
    private String watchMode;
    @SerializedName("watch_time")
    private int watchTime;

    /**
     * Stores each argument as given, with no range checks on the long and int values, so zero or
     * negative durations and times are kept as they are.
     */
    public OfflineVideoSession(String sessionId, String userId, String videoId, String eventType, String playlistId, String chapterId, long startDuration, long endDuration, int pauseTime, int watchTime, int bufferTime, String activitySource, String languageId, String deliverySource, String timestamp, String watchMode) {
        // Every String parameter except timestamp must be non-null. checkNotNullParameter throws,
        // naming the parameter, before any field is assigned, so a call with a null argument never
        // returns an instance.
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(activitySource, "activitySource");
        Intrinsics.checkNotNullParameter(languageId, "languageId");
        Intrinsics.checkNotNullParameter(deliverySource, "deliverySource");
        Intrinsics.checkNotNullParameter(watchMode, "watchMode");
        this.sessionId = sessionId;
        this.userId = userId;
        this.videoId = videoId;
        this.eventType = eventType;
        this.playlistId = playlistId;
        this.chapterId = chapterId;
        this.startDuration = startDuration;
        this.endDuration = endDuration;
        this.pauseTime = pauseTime;
        this.watchTime = watchTime;
        this.bufferTime = bufferTime;
        this.activitySource = activitySource;
        this.languageId = languageId;
        this.deliverySource = deliverySource;
        this.timestamp = timestamp;
        this.watchMode = watchMode;
    }

    /**
     * The getters return the fields in constructor order, from getSessionId() to getWatchMode(), and
     * getEventId() returns eventId. A registered patch that does not call super returns its
     * own result instead.
     */
    public final String getSessionId() {
        // The lookup is repeated on every call rather than cached in the object. Each getter has
        // its own one-letter key, running from "b" here through "q" for getWatchMode in
        // declaration order.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSession.class, "b", null);
        // The patch receives a join point with this instance as target and an empty argument
        // array. Its result is cast to String, so a patch returning another type makes this getter
        // throw ClassCastException.
        return (patch == null || patch.callSuper()) ? this.sessionId : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getUserId() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSession.class, "c", null);
        return (patch == null || patch.callSuper()) ? this.userId : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getVideoId() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSession.class, "d", null);
        return (patch == null || patch.callSuper()) ? this.videoId : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getEventType() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSession.class, "e", null);
        return (patch == null || patch.callSuper()) ? this.eventType : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getPlaylistId() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSession.class, "f", null);
        return (patch == null || patch.callSuper()) ? this.playlistId : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getChapterId() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSession.class, "g", null);
        return (patch == null || patch.callSuper()) ? this.chapterId : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final long getStartDuration() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSession.class, "h", null);
        // Conversions.longValue turns the patch's Object result into the primitive long this
        // getter must return.
        return (patch == null || patch.callSuper()) ? this.startDuration : Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final long getEndDuration() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSession.class, "i", null);
        return (patch == null || patch.callSuper()) ? this.endDuration : Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final int getPauseTime() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSession.class, "j", null);
        // The three int getters unbox a patch result the same way through Conversions.intValue.
        return (patch == null || patch.callSuper()) ? this.pauseTime : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final int getWatchTime() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSession.class, "k", null);
        return (patch == null || patch.callSuper()) ? this.watchTime : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final int getBufferTime() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSession.class, "l", null);
        return (patch == null || patch.callSuper()) ? this.bufferTime : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final String getActivitySource() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSession.class, "m", null);
        return (patch == null || patch.callSuper()) ? this.activitySource : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getVideoLanguageId() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSession.class, "n", null);
        return (patch == null || patch.callSuper()) ? this.languageId : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getVideoDeliverySource() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSession.class, "o", null);
        return (patch == null || patch.callSuper()) ? this.deliverySource : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getTimestamp() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSession.class, "p", null);
        return (patch == null || patch.callSuper()) ? this.timestamp : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getWatchMode() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSession.class, "q", null);
        return (patch == null || patch.callSuper()) ? this.watchMode : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Uses key "a" with no parameter types, the same name that setEventId looks up. The two
     * lookups differ only in the parameter type argument: null here and Integer.TYPE in the
     * setter.
     */
    public final int getEventId() {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSession.class, "a", null);
        return (patch == null || patch.callSuper()) ? this.eventId : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    /**
     * This is the only setter in the class. Because eventId is outside equals and hashCode,
     * changing it does not alter an instance's equality or its position in a hash-based
     * collection.
     */
    public final void setEventId(int eventId) {
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSession.class, "a", Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            this.eventId = eventId;
        } else {
            // On the patched path this method never writes the field. The new value reaches the
            // patch boxed as an Integer in the argument array, and any change to eventId depends
            // on what the patch does.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(eventId)}).toPatchJoinPoint());
        }
    }

    @Override
    public boolean equals(Object obj) {
        // With a patch present, a callSuper() patch yields Object's reference comparison, and any
        // other patch yields its own Boolean result. The field-by-field comparison below runs only
        // when no patch is registered.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSession.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        } else if (this != obj) {
            // Strings are compared with Intrinsics.areEqual, which counts two nulls as equal, and
            // the numeric fields are compared with ==. The && chain stops at the first mismatch.
            // For example, two sessions that differ only in eventId, 1 versus 2, compare equal.
            return (obj instanceof OfflineVideoSession) && Intrinsics.areEqual(this.sessionId, ((OfflineVideoSession) obj).sessionId) && Intrinsics.areEqual(this.userId, ((OfflineVideoSession) obj).userId) && Intrinsics.areEqual(this.videoId, ((OfflineVideoSession) obj).videoId) && Intrinsics.areEqual(this.eventType, ((OfflineVideoSession) obj).eventType) && Intrinsics.areEqual(this.playlistId, ((OfflineVideoSession) obj).playlistId) && Intrinsics.areEqual(this.chapterId, ((OfflineVideoSession) obj).chapterId) && this.startDuration == ((OfflineVideoSession) obj).startDuration && this.endDuration == ((OfflineVideoSession) obj).endDuration && this.pauseTime == ((OfflineVideoSession) obj).pauseTime && this.watchTime == ((OfflineVideoSession) obj).watchTime && this.bufferTime == ((OfflineVideoSession) obj).bufferTime && Intrinsics.areEqual(this.activitySource, ((OfflineVideoSession) obj).activitySource) && Intrinsics.areEqual(this.languageId, ((OfflineVideoSession) obj).languageId) && Intrinsics.areEqual(this.deliverySource, ((OfflineVideoSession) obj).deliverySource) && Intrinsics.areEqual(this.timestamp, ((OfflineVideoSession) obj).timestamp) && Intrinsics.areEqual(this.watchMode, ((OfflineVideoSession) obj).watchMode);
        } else {
            // The same reference is equal to itself without checking any field.
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Patch handling mirrors equals: a callSuper() patch gives Object's identity hash, which
        // pairs with the reference comparison that equals uses in the same case.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSession.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }
        // i holds watchMode's hash for the final step and stays 0 when watchMode is null.
        int i = 0;
        String sessionId = this.sessionId;
        // Each field is folded in constructor order as result = (result + h) * 31, where a null
        // String contributes h = 0. The last field, watchMode, is added without a trailing
        // multiply.
        int result = (sessionId != null ? sessionId.hashCode() : 0) * 31;
        String userId = this.userId;
        result = (result + (userId != null ? userId.hashCode() : 0)) * 31;
        String videoId = this.videoId;
        result = (result + (videoId != null ? videoId.hashCode() : 0)) * 31;
        String eventType = this.eventType;
        result = (result + (eventType != null ? eventType.hashCode() : 0)) * 31;
        String playlistId = this.playlistId;
        result = (result + (playlistId != null ? playlistId.hashCode() : 0)) * 31;
        String chapterId = this.chapterId;
        result = (result + (chapterId != null ? chapterId.hashCode() : 0)) * 31;
        long startDuration = this.startDuration;
        long endDuration = this.endDuration;
        // Each long is reduced to an int by XORing its high and low 32 bits. For example,
        // startDuration 5000000000 is 0x12A05F200; high half 0x1 XOR low half 0x2A05F200 gives
        // 0x2A05F201, which is 705032705. Int overflow in the multiplications wraps around without
        // error.
        result = (((((result + (int) (startDuration ^ (startDuration >>> 32))) * 31 + (int) (endDuration ^ (endDuration >>> 32))) * 31 + this.pauseTime) * 31 + this.watchTime) * 31 + this.bufferTime) * 31;
        String activitySource = this.activitySource;
        result = (result + (activitySource != null ? activitySource.hashCode() : 0)) * 31;
        String languageId = this.languageId;
        result = (result + (languageId != null ? languageId.hashCode() : 0)) * 31;
        String deliverySource = this.deliverySource;
        result = (result + (deliverySource != null ? deliverySource.hashCode() : 0)) * 31;
        String timestamp = this.timestamp;
        result = (result + (timestamp != null ? timestamp.hashCode() : 0)) * 31;
        String watchMode = this.watchMode;
        if (watchMode != null) {
            i = watchMode.hashCode();
        }
        return result + i;
    }

    @Override
    public String toString() {
        // A callSuper() patch yields Object.toString, which gives the class name and identity hash
        // instead of the field listing.
        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoSession.class, "toString", null);
        if (patch != null) {
            return !patch.callSuper() ? (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (String) super.toString();
        }
        // Lists the constructor fields in order, labelled with the Java field names rather than
        // the JSON keys. A null timestamp is printed as the text null.
        return "OfflineVideoSession(sessionId=" + this.sessionId + ", userId=" + this.userId + ", videoId=" + this.videoId + ", eventType=" + this.eventType + ", playlistId=" + this.playlistId + ", chapterId=" + this.chapterId + ", startDuration=" + this.startDuration + ", endDuration=" + this.endDuration + ", pauseTime=" + this.pauseTime + ", watchTime=" + this.watchTime + ", bufferTime=" + this.bufferTime + ", activitySource=" + this.activitySource + ", languageId=" + this.languageId + ", deliverySource=" + this.deliverySource + ", timestamp=" + this.timestamp + ", watchMode=" + this.watchMode + ")";
    }

    /**
     * An empty holder reached through the static Companion field. It declares nothing besides its
     * two constructors.
     */
    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored. The static Companion field passes null, and this
         * constructor simply delegates to the private one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
