/*
 * Immutable value holding one notification's eleven string fields, each mapped to a JSON key
 * through Gson's SerializedName. All fields are set once by the constructor and only read
 * afterwards through the getters. Equality and the hash use all eleven fields with nulls allowed,
 * so two instances are equal only when every field matches.
 */
package ixvirio.togyah.app.dashboard.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Wrapper class to hold all the retrieved notification objects
 */
@EvdezoInclude
public final class NotificationCursorData {

    /**
     * The SerializedName keys, not the Java names, decide what Gson matches, so renaming a field
     * in Java leaves the mapping unchanged.
     */
    @SerializedName("title") private final String title;  //title of notification card
    @SerializedName("activity_on") private final String activityOn; //timestamp of the notification
    @SerializedName("id") private final String notificationId; //notification id
    /**
     * Stored as text, not as a boolean, so callers compare strings.
     */
    @SerializedName("isClicked") private final String isClicked; //flag to determine clicked notification
    @SerializedName("type") private final String notificationType; //type of the notification card
    @SerializedName("actor_id") private final String actorId; //id of the actor(Like,reply,comment)
    @SerializedName("achievement_slug") private final String achievementSlug; //slug for achievement
    @SerializedName("achievement_series_slug") private final String achievementSeriesSlug; //slug for achievement series
    @SerializedName("column_uri") private final String columnUri; //clicked onscreen view navigation uri
    @SerializedName("user_id") private final String userId; //user id
    @SerializedName("feed_id") private final String feedId; //feed id of the notification


    /**
     * Takes its arguments in field-declaration order; since all eleven are Strings, swapping two
     * of them still compiles and silently mislabels data.
     */
    public NotificationCursorData(String title, String activityOn, String notificationId, String isClicked
            , String notificationType , String actorId , String achievementSlug
            , String achievementSeriesSlug, String columnUri,String userId,String feedId) {

        this.title = title;
        this.activityOn = activityOn;
        this.notificationId = notificationId;
        this.isClicked = isClicked;
        this.notificationType = notificationType;
        this.actorId = actorId;
        this.achievementSlug = achievementSlug;
        this.achievementSeriesSlug = achievementSeriesSlug;
        this.columnUri = columnUri;
        this.userId = userId;
        this.feedId = feedId;
    }

    public String getTitle() {
        return title;
    }

    public String getActivityOn() {
        return activityOn;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getIsClicked() {
        return isClicked;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getActorId() {
        return actorId;
    }

    public String getAchievementSlug() {
        return achievementSlug;
    }

    public String getAchievementSeriesSlug() {
        return achievementSeriesSlug;
    }

    public String getColumnUri() {
        return columnUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getFeedId() {
        return feedId;
    }

    /**
     * Intrinsics.areEqual is Kotlin's null-safe equality: two nulls match, a null and a non-null
     * do not, and otherwise equals is called. The class is final, so instanceof only admits this
     * exact type.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationCursorData)) return false;
        NotificationCursorData that = (NotificationCursorData) o;
        return Intrinsics.areEqual(title, that.title)
                && Intrinsics.areEqual(activityOn, that.activityOn)
                && Intrinsics.areEqual(notificationId, that.notificationId)
                && Intrinsics.areEqual(isClicked, that.isClicked)
                && Intrinsics.areEqual(notificationType, that.notificationType)
                && Intrinsics.areEqual(actorId, that.actorId)
                && Intrinsics.areEqual(achievementSlug, that.achievementSlug)
                && Intrinsics.areEqual(achievementSeriesSlug, that.achievementSeriesSlug)
                && Intrinsics.areEqual(columnUri, that.columnUri)
                && Intrinsics.areEqual(userId, that.userId)
                && Intrinsics.areEqual(feedId, that.feedId);
    }

    /**
     * Combines the same eleven fields as equals, in the same order, with multiplier 31; a null
     * field adds 0, so equal objects always get equal hashes. Overflow in int just wraps around.
     */
    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (activityOn != null ? activityOn.hashCode() : 0);
        result = 31 * result + (notificationId != null ? notificationId.hashCode() : 0);
        result = 31 * result + (isClicked != null ? isClicked.hashCode() : 0);
        result = 31 * result + (notificationType != null ? notificationType.hashCode() : 0);
        result = 31 * result + (actorId != null ? actorId.hashCode() : 0);
        result = 31 * result + (achievementSlug != null ? achievementSlug.hashCode() : 0);
        result = 31 * result + (achievementSeriesSlug != null ? achievementSeriesSlug.hashCode() : 0);
        result = 31 * result + (columnUri != null ? columnUri.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (feedId != null ? feedId.hashCode() : 0);
        return result;
    }

    /**
     * Labels follow the Java field names, except the achievement series slug, which prints under
     * its JSON-style name.
     */
    @Override
    public String toString() {
        return "NotificationCursorData(title=" + title + ", activityOn=" + activityOn + ", notificationId="
                + notificationId + ", isClicked=" + isClicked + ", notificationType=" + notificationType
                + ", actorId=" + actorId + ", achievementSlug=" + achievementSlug
                + ", achievement_series_slug=" + achievementSeriesSlug + ", columnUri=" + columnUri
                + ", userId=" + userId + ", feedId=" + feedId + ")";
    }
}
