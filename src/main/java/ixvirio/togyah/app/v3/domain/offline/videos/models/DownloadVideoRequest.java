/*
 * Holds one video download record whose eleven fields Gson fills from and writes to JSON keys such
 * as download_state and video_quality. Equality, hashing and the text form are built over all
 * eleven fields. No constructor or setter is declared, so the private fields are filled only by
 * reflection, such as Gson's, and only the expiration date has a getter. Every method first calls
 * EvdezoCrashReporter.getPatch for this class, and a returned patch can take over the call.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class DownloadVideoRequest {

    @SerializedName("app")
    private String app;

    @SerializedName("device")
    private String device;

    @SerializedName("download_state")
    private String downloadState;

    @SerializedName("expiration_date")
    private String expirationDate;

    /**
     * The JSON key id fills requestId, user fills userId and video fills videoId. Renaming these
     * fields leaves the wire format alone, but editing the annotation strings changes it.
     */
    @SerializedName("id")
    private Integer requestId;

    @SerializedName("network")
    private String network;

    @SerializedName("platform")
    private String platform;

    @SerializedName("user")
    private Integer userId;

    @SerializedName("version_code")
    private String versionCode;

    @SerializedName("video")
    private Integer videoId;

    @SerializedName("video_quality")
    private String videoQuality;


    // Returns the expiration date; a Evdezo runtime patch keyed by the method name may replace the body.
    public final String getExpirationDate() {

        // The patch is looked up under the key "a" with no parameter types, not under the getter's
        // name. If a patch exists but callSuper() is true, control falls through and the field is
        // returned as usual.
        Patch patch = EvdezoCrashReporter.getPatch(DownloadVideoRequest.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            String str = (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{}).toPatchJoinPoint());
            return str;
        }

        return this.expirationDate;
    }

    @Override
    public boolean equals(Object other) {

        // Unlike the getter, a patch whose callSuper() is true does not fall through to the field
        // comparison. It returns Object.equals, which tests identity, so two separate requests
        // with equal fields then compare unequal.
        Patch patch = EvdezoCrashReporter.getPatch(DownloadVideoRequest.class, "equals", Object.class);
        if (patch != null) {
            Boolean str = Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{other}).toPatchJoinPoint()) : super.equals(other));
            return str;
        }

        // The labeled block works as a jump. A full match breaks out of it to return true, while a
        // non-request argument or any differing field reaches return false. The same object
        // returns true without comparing fields.
        if (this != other) {
            matched:
            {
                if (other instanceof DownloadVideoRequest) {
                    DownloadVideoRequest request = (DownloadVideoRequest) other;
                    // Intrinsics.areEqual treats two nulls as equal, so requests missing the same
                    // fields still match. The fields are checked in the same order that hashCode
                    // combines them.
                    if (Intrinsics.areEqual(this.app, request.app) && Intrinsics.areEqual(this.device, request.device) && Intrinsics.areEqual(this.downloadState, request.downloadState) && Intrinsics.areEqual(this.expirationDate, request.expirationDate) && Intrinsics.areEqual(this.requestId, request.requestId) && Intrinsics.areEqual(this.network, request.network) && Intrinsics.areEqual(this.platform, request.platform) && Intrinsics.areEqual(this.userId, request.userId) && Intrinsics.areEqual(this.versionCode, request.versionCode) && Intrinsics.areEqual(this.videoId, request.videoId) && Intrinsics.areEqual(this.videoQuality, request.videoQuality)) {
                        break matched;
                    }
                }

                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // As in equals, a patch with callSuper() true yields Object's identity hash rather than
        // the field hash, which keeps the two patched methods consistent.
        Patch patch = EvdezoCrashReporter.getPatch(DownloadVideoRequest.class, "hashCode", null);
        if (patch != null) {

            Integer str = Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{}).toPatchJoinPoint()) : super.hashCode());
            return str;
        }

        // A 31-multiplier chain runs over the eleven fields in declaration order, with each null
        // field counting as 0. result and temp only alternate as the running total, and int
        // overflow wraps. Example: if only videoQuality is set, to "a", every earlier step stays 0
        // and the hash is "a".hashCode(), which is 97.
        String text = this.app;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.device;
        int temp = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.downloadState;
        result = (temp + (text != null ? text.hashCode() : 0)) * 31;
        text = this.expirationDate;
        temp = (result + (text != null ? text.hashCode() : 0)) * 31;
        Integer number = this.requestId;
        result = (temp + (number != null ? number.hashCode() : 0)) * 31;
        text = this.network;
        temp = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.platform;
        result = (temp + (text != null ? text.hashCode() : 0)) * 31;
        number = this.userId;
        temp = (result + (number != null ? number.hashCode() : 0)) * 31;
        text = this.versionCode;
        result = (temp + (text != null ? text.hashCode() : 0)) * 31;
        number = this.videoId;
        temp = (result + (number != null ? number.hashCode() : 0)) * 31;
        text = this.videoQuality;
        return temp + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadVideoRequest.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper())
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{}).toPatchJoinPoint());
            else
                return super.toString();
        }

        // The labels id, user and video are the JSON keys, not the field names requestId, userId
        // and videoId.
        return "DownloadVideoRequest(app=" + this.app + ", device=" + this.device + ", downloadState=" + this.downloadState + ", expirationDate=" + this.expirationDate + ", id=" + this.requestId + ", network=" + this.network + ", platform=" + this.platform + ", user=" + this.userId + ", versionCode=" + this.versionCode + ", video=" + this.videoId + ", videoQuality=" + this.videoQuality + ")";
    }
}
