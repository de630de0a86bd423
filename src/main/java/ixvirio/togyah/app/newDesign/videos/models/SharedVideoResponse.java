/*
 * Top-level wrapper for a shared-video API reply. Gson fills the keys status, status_code and data
 * into success, statusCode and a nested SharedVideoData, and callers reach the payload through
 * getVideoContent. toString, hashCode and equals are field-based over all three fields and recurse
 * into SharedVideoData's own versions. As in the nested model, each method first consults
 * EvdezoCrashReporter.getPatch and returns the patch's apply result when callSuper() is false.
 */
package ixvirio.togyah.app.newDesign.videos.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class SharedVideoResponse {
    /**
     * The JSON key status is stored in a field named success. statusCode is a primitive, so a
     * missing status_code leaves 0 rather than null.
     */
    @SerializedName("status")
    private String success;
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("data")
    private SharedVideoData videoContent;


    /**
     * Returns null when the reply had no data object, so callers must check before calling
     * getChapterName or getVideo on the result. The patch lookup uses the key "a".
     */
    public final SharedVideoData getVideoContent() {
        Patch patch = EvdezoCrashReporter.getPatch(SharedVideoResponse.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (SharedVideoData) patch.apply(
                    new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{})
                            .toPatchJoinPoint()
            );
        }

        return videoContent;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(SharedVideoResponse.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(
                        new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{})
                                .toPatchJoinPoint()
                );
            }
            // A patch that asks for super produces Object's class-and-hash string, skipping the
            // field listing below.
            return super.toString();
        }

        // videoContent is rendered through SharedVideoData.toString, so the full nested payload
        // appears inline.
        return "SharedVideoResponse(success=" + success + ", statusCode=" + statusCode + ", videoContent=" + videoContent + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(SharedVideoResponse.class, "hashCode", null);
        if (patch != null) {
            Object result =
                    !patch.callSuper()
                            ? patch.apply(
                            new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{})
                                    .toPatchJoinPoint()
                    )

                            : Integer.valueOf(super.hashCode());
            // Conversions.intValue unboxes whichever value the patch or Integer.valueOf produced.
            return Conversions.intValue(result);

        }

        // Uses the same 31-multiplier scheme, adding statusCode as a raw int. For success null,
        // statusCode 200 and videoContent null, the result is (0*31+200)*31+0 = 6200. The fields
        // match those compared in equals.
        return (((((success != null ? success.hashCode() : 0) * 31) + statusCode) * 31) + (videoContent != null ? videoContent.hashCode() : 0));
    }

    @Override
    public boolean equals(Object obj) {
        // Object.class pins the lookup to the equals(Object) overload, and obj travels as the
        // single join-point argument.
        Patch patch = EvdezoCrashReporter.getPatch(SharedVideoResponse.class, "equals", Object.class);
        if (patch != null) {
            Object result =
                    !patch.callSuper()
                            ? patch.apply(
                            new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{obj})
                                    .toPatchJoinPoint()
                    )

                            : Boolean.valueOf(super.equals(obj));
            return Conversions.booleanValue(result);

        }

        if (this == obj) {
            return true;
        }
        if (obj instanceof SharedVideoResponse) {
            SharedVideoResponse other = (SharedVideoResponse) obj;
            // The nested ifs act as one conjunction: success is compared with null-safe
            // Intrinsics.areEqual, statusCode with primitive ==, and videoContent through
            // SharedVideoData.equals.
            if (Intrinsics.areEqual(success, other.success)) {
                if ((statusCode == other.statusCode) && Intrinsics.areEqual(videoContent, other.videoContent)) {
                    return true;
                }
            }
        }
        return false;
    }
}
