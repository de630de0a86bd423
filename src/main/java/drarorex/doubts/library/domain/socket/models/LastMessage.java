/*
 * Gson fills each field from the key named on it. There are no setters, so the values come only
 * from the reply, and any absent key leaves its getter returning null.
 */
package drarorex.doubts.library.domain.socket.models;

import com.google.gson.annotations.SerializedName;

/**
 * The first or last message of a live session, as user-state-v2 lists it.
 */
public final class LastMessage {
    @SerializedName("body")
    private String body;
    @SerializedName("type")
    private String type;
    @SerializedName("sent_on")
    private String sentOn;
    @SerializedName("attachment")
    private Attachment attachment;

    public final String getBody() {
        return this.body;
    }

    public final String getType() {
        return this.type;
    }

    public final String getSentOn() {
        return this.sentOn;
    }

    public final Attachment getAttachment() {
        return this.attachment;
    }
}
