/*
 * Carries the three inputs of a video info request: a required video id, an optional RSA public
 * key string and a flag named forceM3U8. Equality, hashing and the text form are built over all
 * three. Each getter and override first asks EvdezoCrashReporter.getPatch for a replacement, and
 * otherwise reads the final fields, which never change after construction.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.models;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class GetVideoInfoRequest {

    private final String videoId;
    private final String rsaPublicKey;

    private final boolean forceM3U8;

    public GetVideoInfoRequest(String videoId, String rsaPublicKey, boolean forceM3U8) {
        // Only videoId is checked. rsaPublicKey may be null and is compared and hashed null-safely
        // below.
        Intrinsics.checkParameterIsNotNull(videoId, "videoId");
        this.videoId = videoId;
        this.rsaPublicKey = rsaPublicKey;
        this.forceM3U8 = forceM3U8;
    }

    // Each method first asks Evdezo for a runtime patch keyed by its name; an installed patch replaces the body.
    public final String getVideoId() {
        // Patch keys are the letters a, b and c in getter order. When a patch's callSuper() is
        // true, the getter still returns its field.
        Patch patch = EvdezoCrashReporter.getPatch(GetVideoInfoRequest.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            String str = (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{}).toPatchJoinPoint());
            return str;
        }

        return this.videoId;
    }

    public final String getRsaPublicKey() {
        Patch patch = EvdezoCrashReporter.getPatch(GetVideoInfoRequest.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            String str = (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{}).toPatchJoinPoint());
            return str;
        }

        return this.rsaPublicKey;
    }

    public final boolean getForceM3U8() {

        Patch patch = EvdezoCrashReporter.getPatch(GetVideoInfoRequest.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            boolean str = Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{}).toPatchJoinPoint()));
            return str;
        }

        return this.forceM3U8;
    }

    @Override
    public boolean equals(Object other) {

        Patch patch = EvdezoCrashReporter.getPatch(GetVideoInfoRequest.class, "equals", Object.class);
        // A patch with callSuper() true returns Object.equals, which compares identity, not the
        // three fields.
        if (patch != null) {
            Boolean str = Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{other}).toPatchJoinPoint()) : super.equals(other));
            return str;
        }

        // Reaching break matched means every field agreed, and the method falls through to return
        // true. Any mismatch, or an argument that is not a GetVideoInfoRequest, returns false.
        if (this != other) {
            matched:
            {
                if (other instanceof GetVideoInfoRequest) {
                    GetVideoInfoRequest request = (GetVideoInfoRequest) other;
                    if (Intrinsics.areEqual(this.videoId, request.videoId) && Intrinsics.areEqual(this.rsaPublicKey, request.rsaPublicKey) && this.forceM3U8 == request.forceM3U8) {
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
        Patch patch = EvdezoCrashReporter.getPatch(GetVideoInfoRequest.class, "hashCode", null);
        if (patch != null) {

            Integer str = Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{}).toPatchJoinPoint()) : super.hashCode());
            return str;
        }

        // The hash is (videoId hash * 31 + key hash) * 31, plus 1 for a true flag or 0 for false,
        // with a null key counting as 0. Example: videoId "a" (97), a null key and a true flag
        // give (97 * 31 + 0) * 31 + 1 = 93218.
        String text = this.videoId;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.rsaPublicKey;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        boolean force = this.forceM3U8;
        // The copy and the if leave flag equal to force in both cases. The only real effect is the
        // 1-or-0 choice on the return line.
        boolean flag = force;
        if (force) {
            flag = true;
        }

        return result + (flag ? 1 : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(GetVideoInfoRequest.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper())
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{}).toPatchJoinPoint());
            else
                return super.toString();
        }

        // The text starts with GetVideoInfoReq rather than the full class name, and it prints the
        // key string exactly as held.
        return "GetVideoInfoReq(videoId=" + this.videoId + ", rsaPublicKey=" + this.rsaPublicKey + ", forceM3U8=" + this.forceM3U8 + ")";
    }
}
