/*
 * Wraps the ChatEssentials found under the JSON key data and delegates equality and hashing to it;
 * a missing data object leaves the field null.
 */
package drarorex.doubts.library.data.doc.service.chat;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ChatLoginData {
    @SerializedName("data")
    private ChatEssentials chatEssentials;

    public final ChatEssentials getChatEssentials() {
        return this.chatEssentials;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ChatLoginData) && Intrinsics.areEqual(this.chatEssentials, ((ChatLoginData) obj).chatEssentials);
        }
        return true;
    }

    @Override
    public String toString() {
        return "ChatLoginData(chatEssentials=" + this.chatEssentials + ")";
    }

    /**
     * Returns 0 when the field is null, which agrees with equals treating two null-wrapping
     * instances as equal.
     */
    @Override
    public int hashCode() {
        ChatEssentials essentials = this.chatEssentials;
        if (essentials != null) {
            return essentials.hashCode();
        }
        return 0;
    }
}
