/*
 * Wraps one DownloadVideoRequest read from the JSON key download_video_request and offers a getter
 * plus equals, hashCode and toString, all built on that single field. Each method first asks
 * EvdezoCrashReporter for a patch under this class and a short key, and a patch whose callSuper()
 * is false supplies the result instead. No code here assigns the field, so it stays null unless
 * deserialisation sets it.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class VideoStatusUpdateReponseModel {

    @SerializedName("download_video_request")
    private DownloadVideoRequest downloadVideoRequest;

    public final DownloadVideoRequest getDownloadVideoRequest() {
        // A Evdezo patch registered under this method's name replaces its body
        Patch patch = EvdezoCrashReporter.getPatch(VideoStatusUpdateReponseModel.class, "a", null);
        // A patch whose callSuper() is true falls through to the plain field read.
        if (patch != null && !patch.callSuper()) {
            return (DownloadVideoRequest) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.downloadVideoRequest;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoStatusUpdateReponseModel.class, "equals", Object.class);
        if (patch != null) {
            // Here callSuper() true means Object's identity equality rather than the field
            // comparison further down.
            if (patch.callSuper()) {
                return super.equals(obj);
            }
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()));
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof VideoStatusUpdateReponseModel) {
            VideoStatusUpdateReponseModel other = (VideoStatusUpdateReponseModel) obj;
            // The comparison is null-safe: two instances whose requests are both null are equal,
            // and otherwise DownloadVideoRequest.equals decides.
            return kotlin.jvm.internal.Intrinsics.areEqual(downloadVideoRequest, other.downloadVideoRequest);
        }
        return false;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoStatusUpdateReponseModel.class, "hashCode", null);
        if (patch != null) {
            if (patch.callSuper()) {
                return super.hashCode();
            }
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // A null request gives 0, which agrees with equals treating two nulls as equal; otherwise
        // the request's own hashCode is used.
        return downloadVideoRequest != null ? downloadVideoRequest.hashCode() : 0;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoStatusUpdateReponseModel.class, "toString", null);
        if (patch != null) {
            if (patch.callSuper()) {
                return super.toString();
            }
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // A null request prints as "null" through string concatenation.
        return "VideoStatusUpdateReponseModel(downloadVideoRequest=" + downloadVideoRequest + ")";
    }
}
