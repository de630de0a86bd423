/*
 * A Gson-mapped record of the details for sharing one item: its source, long and short URLs,
 * whether it was shortened, a message and a profile id, each read from the JSON key in its
 * annotation. Only the two URLs, the message and shareTo can be read from outside, and shareTo is
 * the only field that can be set after parsing. equals and hashCode cover all seven fields, so two
 * instances match only when every field matches, with two nulls counting as equal.
 */
package ixvirio.togyah.app.newDesign.common.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.io.Serializable;

@EvdezoInclude
public final class SharingModel implements Serializable {

    @SerializedName("source")
    private String source;
    @SerializedName("long_url")
    private String longUrl;
    @SerializedName("is_shortened")
    private boolean isShortened;
    @SerializedName("short_url")
    private String shortUrl;
    @SerializedName("message")
    private String message;

    @SerializedName("profile_id")
    private int profileId;
    private String shareTo;

    public final String getLongUrl() {
        return this.longUrl;
    }

    public final String getShortUrl() {
        return this.shortUrl;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setShareTo(String shareTo) {
        // Kotlin's check throws when shareTo is null, so this setter never stores a null.
        Intrinsics.checkParameterIsNotNull(shareTo, "<set-?>");
        this.shareTo = shareTo;
    }

    public final String getShareTo() {
        return this.shareTo;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SharingModel) {
                SharingModel other = (SharingModel)o;
                // Intrinsics.areEqual handles nulls, so a field that is null on both sides counts
                // as equal instead of throwing.
                if (Intrinsics.areEqual(this.source, other.source) && Intrinsics.areEqual(this.longUrl, other.longUrl) && this.isShortened == other.isShortened && Intrinsics.areEqual(this.shortUrl, other.shortUrl) && Intrinsics.areEqual(this.message, other.message) && this.profileId == other.profileId && Intrinsics.areEqual(this.shareTo, other.shareTo)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int hash = this.source != null ? this.source.hashCode() : 0;
        int result = hash * 31;
        hash = this.longUrl != null ? this.longUrl.hashCode() : 0;
        result = (result + hash) * 31;
        hash = this.isShortened ? 1 : 0;
        result = (result + hash) * 31;
        hash = this.shortUrl != null ? this.shortUrl.hashCode() : 0;
        result = (result + hash) * 31;
        hash = this.message != null ? this.message.hashCode() : 0;
        hash = (result + hash) * 31 + this.profileId;
        return hash * 31 + (this.shareTo != null ? this.shareTo.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SharingModel(source=" + this.source + ", long_url=" + this.longUrl + ", is_shortened=" + this.isShortened + ", short_url=" + this.shortUrl
                + ", message=" + this.message + ", profile_id=" + this.profileId + ", shareTo=" + this.shareTo + ")";
    }

}
