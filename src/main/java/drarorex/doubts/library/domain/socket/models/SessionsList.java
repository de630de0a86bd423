/*
 * Serializable page of doubt sessions with a flag that says whether the server holds more.
 * getHasMore exposes that flag, and equality uses both the list and the flag.
 */
package drarorex.doubts.library.domain.socket.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class SessionsList implements Serializable {
    @SerializedName("sessions")
    private List<DoubtSession> sessionsList;
    /**
     * A primitive boolean, so a missing key reads as false, meaning no further page.
     */
    @SerializedName("is_more_server")
    private boolean isMoreServer;

    public final List<DoubtSession> getSessions() {
        return this.sessionsList;
    }

    public final boolean getHasMore() {
        return this.isMoreServer;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof SessionsList) {
            SessionsList that = (SessionsList) other;
            return Intrinsics.areEqual(this.sessionsList, that.sessionsList) && this.isMoreServer == that.isMoreServer;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        List sessions = this.sessionsList;
        // A null list counts as 0 and is multiplied by 31 before the flag is added.
        int result = (sessions != null ? sessions.hashCode() : 0) * 31;
        boolean moreServer = this.isMoreServer;
        boolean flag = moreServer;
        // flag always ends up equal to moreServer, so true adds 1 and false adds 0. For example, a
        // null list with true gives 1, not the 1231 that Boolean.hashCode would give.
        if (moreServer) {
            flag = true;
        }

        return result + (flag ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SessionsList(sessionsList=" + this.sessionsList + ", isMoreServer=" + this.isMoreServer + ")";
    }
}
