/*
 * Carries three JSON fields, which Gson's SerializedName maps from "status", "status_code" and
 * "message"; only the status code has a public getter. equals, hashCode and toString are
 * value-based over all three fields. Each method checks the crash reporter for a patch first. For
 * the three Object overrides, a patch with callSuper set falls back to Object's identity behavior
 * instead of running the field-based body.
 */
package ixvirio.togyah.app.v3.domain.story2;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class StoryReactionResponse {
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "status_code")
    private int statusCode;

    @SerializedName(value = "message")
    private String message;

    /**
     * Leaves the strings null and the code 0 until Gson fills them.
     */
    public StoryReactionResponse() {
    }

    // Returns the status code.
    public final int getStatusCode() {
        Patch patchStatusCode = EvdezoCrashReporter.getPatch(StoryReactionResponse.class, "a", null);
        // Unlike the Object overrides below, a patch with callSuper set here falls through to the
        // plain field read.
        if (patchStatusCode != null && !patchStatusCode.callSuper()) {
            return Conversions.intValue(patchStatusCode.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchStatusCode.getClassForPatch()).setMethod(patchStatusCode.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.statusCode;
    }

    @Override
    public String toString() {
        Patch patchToString = EvdezoCrashReporter.getPatch(StoryReactionResponse.class, "toString", null);
        if (patchToString != null) {
            return !patchToString.callSuper() ? (String) patchToString.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchToString.getClassForPatch()).setMethod(patchToString.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString();
        }
        return "StoryReactionResponse(status=" + this.status + ", statusCode=" + this.statusCode + ", message=" + this.message + ")";
    }

    @Override
    public int hashCode() {
        Patch patchHashCode = EvdezoCrashReporter.getPatch(StoryReactionResponse.class, "hashCode", null);
        if (patchHashCode != null) {
            return Conversions.intValue(!patchHashCode.callSuper() ? patchHashCode.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchHashCode.getClassForPatch()).setMethod(patchHashCode.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }
        String status = this.status;
        // Combines the three fields with a factor of 31, counting a null string as 0. For status
        // null, statusCode 200 and message null, the result is (0*31+200)*31+0 = 6200.
        int hashCode = (((status != null ? status.hashCode() : 0) * 31) + this.statusCode) * 31;
        String message = this.message;
        return hashCode + (message != null ? message.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        Patch patchEquals = EvdezoCrashReporter.getPatch(StoryReactionResponse.class, "equals", Object.class);
        if (patchEquals != null) {
            return Conversions.booleanValue(!patchEquals.callSuper() ? patchEquals.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patchEquals.getClassForPatch()).setMethod(patchEquals.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        } else if (this != other) {
            if (other instanceof StoryReactionResponse) {
                StoryReactionResponse response = (StoryReactionResponse) other;
                // Compares the same fields that hashCode combines, so equal responses always hash
                // equally.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.status, (Object) response.status) && this.statusCode == response.statusCode && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.message, (Object) response.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
