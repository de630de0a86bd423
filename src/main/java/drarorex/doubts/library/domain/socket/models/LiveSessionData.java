/*
 * Gson fills each field from the key named on it, and no setters exist.
 */
package drarorex.doubts.library.domain.socket.models;

import com.google.gson.annotations.SerializedName;

/**
 * One live session of the user as user-state-v2 lists it.
 */
public final class LiveSessionData {
    /**
     * Boxed, so a reply without an id gives null rather than 0. LiveSessionListViewModel never
     * matches a null session id against an update.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("state")
    private String state;
    @SerializedName("subject")
    private Subject subject;
    @SerializedName("tutor")
    private Tutor tutor;
    @SerializedName("first_message")
    private LastMessage firstMessage;
    @SerializedName("last_message")
    private LastMessage lastMessage;
    /**
     * A primitive, so an absent count reads as 0.
     */
    @SerializedName("unread_doubt_count")
    private int unreadDoubtCount;

    public final Integer getId() {
        return this.id;
    }

    public final String getState() {
        return this.state;
    }

    public final Subject getSubject() {
        return this.subject;
    }

    public final Tutor getTutor() {
        return this.tutor;
    }

    public final LastMessage getFirstMessage() {
        return this.firstMessage;
    }

    public final LastMessage getLastMessage() {
        return this.lastMessage;
    }

    public final int getUnreadDoubtCount() {
        return this.unreadDoubtCount;
    }
}
