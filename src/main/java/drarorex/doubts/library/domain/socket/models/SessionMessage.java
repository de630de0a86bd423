/*
 * Gson model of one doubt-session payload. It carries the session, its messages, suggestions,
 * experimental data, a "more on server" flag, a live flag and an error. experimentalData is the
 * only field with a setter, so it is the only one that can change after parsing. equals, hashCode
 * and toString use only the first five fields, so isLive and error do not affect comparison or
 * printing.
 */
package drarorex.doubts.library.domain.socket.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import drarorex.doubts.library.domain.askdoubt.models.ExperimentalData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is Serializable, so DoubtSession, ChatMessage, Suggestion and ExperimentalData must also
 * be Serializable, or Java serialization of a SessionMessage fails.
 */
public final class SessionMessage implements Serializable {
    @SerializedName("session")
    private DoubtSession doubtSession;
    /**
     * Either the "doubt_messages" key or the "messages" key fills this field, so both payload
     * shapes end up in one list.
     */
    @SerializedName(
            alternate = {"messages"},
            value = "doubt_messages"
    )
    private ArrayList<ChatMessage> doubtMessages;
    @SerializedName("suggestions")
    private List<Suggestion> suggestions;
    @SerializedName("experimental_data")
    private ExperimentalData experimentalData;
    /**
     * Boxed Boolean, so an absent key gives null, which callers must tell apart from an explicit
     * false.
     */
    @SerializedName("is_more_server")
    private Boolean isMoreServer;
    @SerializedName("is_live")
    private Boolean isLive;
    @SerializedName("error")
    private ErrorResponse error;

    public final DoubtSession getDoubtSession() {
        return this.doubtSession;
    }

    public final ArrayList<ChatMessage> getDoubtMessages() {
        return this.doubtMessages;
    }

    public final List<Suggestion> getSuggestions() {
        return this.suggestions;
    }

    /**
     * Lets experimental data be attached or replaced after parsing, and that change also changes
     * equals and hashCode.
     */
    public final void setExperimentalData(ExperimentalData experimentalData) {
        this.experimentalData = experimentalData;
    }

    public final ExperimentalData getExperimentalData() {
        return experimentalData;
    }

    public final Boolean getIsMoreServer() {
        return this.isMoreServer;
    }

    public final Boolean getIsLive() {
        return this.isLive;
    }

    public final ErrorResponse getError() {
        return this.error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof SessionMessage) {
            SessionMessage that = (SessionMessage) other;
            // Two messages that differ only in isLive or error compare as equal.
            return Intrinsics.areEqual(this.doubtSession, that.doubtSession) && Intrinsics.areEqual(this.doubtMessages, that.doubtMessages) && Intrinsics.areEqual(this.suggestions, that.suggestions) && Intrinsics.areEqual(this.experimentalData, that.experimentalData) && Intrinsics.areEqual(this.isMoreServer, that.isMoreServer);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        DoubtSession session = this.doubtSession;
        int result = session != null ? session.hashCode() : 0;
        ArrayList messages = this.doubtMessages;
        // Each step multiplies the running value by 31 before the next field is added, and a null
        // field adds 0. For example, if every field is null except isMoreServer = true, the result
        // is Boolean.TRUE.hashCode(), which is 1231.
        result = (result * 31 + (messages != null ? messages.hashCode() : 0)) * 31;
        List list = this.suggestions;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        ExperimentalData data = this.experimentalData;
        result = (result + (data != null ? data.hashCode() : 0)) * 31;
        Boolean moreServer = this.isMoreServer;
        return result + (moreServer != null ? moreServer.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The messages are labelled "message=" here, and isLive and error are left out of the
        // text.
        return "SessionMessage(doubtSession=" + this.doubtSession + ", message=" + this.doubtMessages + ", suggestions=" + this.suggestions + ", experimentalData=" + this.experimentalData + ", isMoreServer=" + this.isMoreServer + ")";
    }
}
