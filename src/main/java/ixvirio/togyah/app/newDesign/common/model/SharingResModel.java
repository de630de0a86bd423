/*
 * A Gson-mapped response envelope that holds a status string, a numeric status code, a message and
 * a nested SharingModel under "data". Only the payload has a getter, and the extractor in the
 * share package reads it. equals and hashCode defer to SharingModel's versions for the nested
 * payload.
 */
package ixvirio.togyah.app.newDesign.common.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.io.Serializable;

@EvdezoInclude
public final class SharingResModel implements Serializable {
    @SerializedName("status")
    private String status;
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private SharingModel data;

    public final SharingModel getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SharingResModel) {
                SharingResModel other = (SharingResModel)o;
                if (Intrinsics.areEqual(this.status, other.status) && this.statusCode == other.statusCode && Intrinsics.areEqual(this.message, other.message) && Intrinsics.areEqual(this.data, other.data)) {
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
        int hash = this.status != null ? this.status.hashCode() : 0;
        // statusCode is added directly rather than hashed. For example, with status 200 and every
        // other field null, this gives (0 * 31 + 200) * 31 = 6200, the message step gives 6200 *
        // 31 = 192200, and a null data adds 0, so the result is 192200.
        int result = (hash * 31 + this.statusCode) * 31;
        hash = this.message != null ? this.message.hashCode() : 0;
        hash = (result + hash) * 31;
        SharingModel data = this.data;
        return hash + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SharingResModel(status=" + this.status + ", status_code=" + this.statusCode + ", message=" + this.message + ", data=" + this.data + ")";
    }

}
