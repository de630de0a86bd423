/*
 * Top-level reply of the games list request, holding a numeric status code, the GameData payload,
 * a Header, and message and status strings, each bound to its JSON key by @SerializedName. Only
 * data and header have getters, so callers reach the game lists through getData(). equals and
 * hashCode cover all five fields in the same order.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.data.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.onboarding.models.Header;

@EvdezoInclude
public final class GamesListResponse {

    /**
     * A primitive int, so it reads 0 rather than null when no value was set, and equals compares
     * it with ==.
     */
    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("data")
    private GameData data;

    @SerializedName("header")
    private Header header;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    public final GameData getData() {
        return this.data;
    }

    public final Header getHeader() {
        return this.header;
    }

    @Override
    public String toString() {
        return "GamesListResponse(statusCode=" + this.statusCode + ", data=" + this.data + ", header=" + this.header + ", message=" + this.message + ", status=" + this.status + ")";
    }

    @Override
    public int hashCode() {
        // Starts the fold from statusCode without a null check. Example: statusCode 200 with every
        // other field null gives 6200, 192200, 5958200 and then 184704200, which is returned.
        final int n = this.statusCode * 31;
        final GameData data = this.data;
        final int n2 = (n + ((data != null) ? data.hashCode() : 0)) * 31;
        final Header header = this.header;
        final int n3 = (n2 + ((header != null) ? header.hashCode() : 0)) * 31;
        final String message = this.message;
        final int n4 = (n3 + ((message != null) ? message.hashCode() : 0)) * 31;
        final String status = this.status;
        return n4 + ((status != null) ? status.hashCode() : 0);
    }


    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GamesListResponse) {
                final GamesListResponse gamesListResponse = (GamesListResponse) obj;
                if (this.statusCode == gamesListResponse.statusCode && kotlin.jvm.internal.Intrinsics.areEqual(this.data, gamesListResponse.data) && kotlin.jvm.internal.Intrinsics.areEqual(this.header, gamesListResponse.header) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.message, (Object) gamesListResponse.message) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.status, (Object) gamesListResponse.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


}
