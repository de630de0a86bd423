/*
 * Holds a chat access token and websocket URL that Gson fills from the JSON keys token and
 * websocket_url, with value equality over both fields.
 */
package drarorex.doubts.library.data.doc.service.chat;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ChatEssentials {
    @SerializedName("token")
    private String accessToken;
    @SerializedName("websocket_url")
    private String chatUrl;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getChatUrl() {
        return this.chatUrl;
    }

    /**
     * Identity short-circuits to true. Otherwise both fields are compared null-safely, so two
     * instances whose fields are both null are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof ChatEssentials) && Intrinsics.areEqual((Object) this.accessToken, (Object) ((ChatEssentials) obj).accessToken) && Intrinsics.areEqual((Object) this.chatUrl, (Object) ((ChatEssentials) obj).chatUrl)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ChatEssentials(accessToken=" + this.accessToken + ", chatUrl=" + this.chatUrl + ")";
    }

    /**
     * Computes 31 times the token hash plus the URL hash, counting null as 0, so with both fields
     * null the result is 0.
     */
    @Override
    public int hashCode() {
        String token = this.accessToken;
        int i = 0;
        int hashCode = (token != null ? token.hashCode() : 0) * 31;
        String url = this.chatUrl;
        if (url != null) {
            i = url.hashCode();
        }
        return hashCode + i;
    }
}
