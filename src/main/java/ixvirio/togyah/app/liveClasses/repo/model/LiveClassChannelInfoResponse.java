/*
 * Wraps a Gson-parsed response: a LiveClassChannel under data, plus status text, message and a
 * numeric status code. Only data has a getter, but the other three fields still take part in
 * equals, hashCode and toString.
 */
package ixvirio.togyah.app.liveClasses.repo.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class LiveClassChannelInfoResponse {
    @SerializedName("data")
    private LiveClassChannel data;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    /**
     * This is a primitive int, so a response without status_code leaves it at 0 instead of null.
     */
    @SerializedName("status_code")
    private int statusCode;

    public final LiveClassChannel getData() {
        return this.data;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LiveClassChannelInfoResponse) {
                LiveClassChannelInfoResponse liveClassChannelInfoResponse = (LiveClassChannelInfoResponse) obj;
                if (Intrinsics.areEqual((Object) this.status, (Object) liveClassChannelInfoResponse.status) && this.statusCode == liveClassChannelInfoResponse.statusCode && Intrinsics.areEqual((Object) this.message, (Object) liveClassChannelInfoResponse.message) && Intrinsics.areEqual(this.data, liveClassChannelInfoResponse.data)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i;
        int hashCode;
        int i2;
        // Combines status, statusCode, message and data using 31 as the multiplier and 0 for null.
        // With all references null and statusCode 200: (0 + 200) * 31 = 6200, then 6200 * 31 =
        // 192200, plus 0 for data gives 192200.
        String str = this.status;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        int i4 = ((i * 31) + this.statusCode) * 31;
        String str2 = this.message;
        if (str2 != null) {
            hashCode = str2.hashCode();
        } else {
            hashCode = 0;
        }
        int i5 = (i4 + hashCode) * 31;
        LiveClassChannel liveClassChannel = this.data;
        if (liveClassChannel != null) {
            i2 = liveClassChannel.hashCode();
        } else {
            i2 = 0;
        }
        return i5 + i2;
    }

    public String toString() {
        return "LiveClassChannelInfoResponse(status=" + this.status + ", statusCode=" + this.statusCode + ", message=" + this.message + ", data=" + this.data + ")";
    }
}
