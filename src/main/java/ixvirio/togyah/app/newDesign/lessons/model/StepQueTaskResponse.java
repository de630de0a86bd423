/*
 * Envelope for a reply whose payload is a StepQueTask, with status, status_code and message beside
 * it. getData is the only accessor and returns the payload as stored when no patch overrides it.
 * equals, hashCode and toString cover all four fields and follow StepProgressResponse field for
 * field. Each method defers to an EvdezoCrashReporter patch when one is returned.
 */
package ixvirio.togyah.app.newDesign.lessons.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class StepQueTaskResponse {

    @SerializedName("status")
    private String status;
    /**
     * The code is compared with == and added raw into the hash, where it ends up multiplied by
     * 961. Codes 200 and 404 alone therefore shift the hash by 204*961 = 196044, all other fields
     * equal.
     */
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private StepQueTask data;

    public final StepQueTask getData() {
        Patch patch = EvdezoCrashReporter.getPatch(StepQueTaskResponse.class, "a", null);
        // This returns data as stored, so a caller gets null when no payload was assigned and must
        // check it before calling getTask.
        return patch != null && !patch.callSuper() ? (StepQueTask)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.data;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(StepQueTaskResponse.class, "equals", Object.class);
        if (patch != null) {
            // With a patch whose callSuper() is true, equality drops to Object.equals. Two
            // responses with identical fields then compare unequal unless they are the same
            // object.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        } else if (this != o) {
            if (o instanceof StepQueTaskResponse) {
                StepQueTaskResponse other = (StepQueTaskResponse)o;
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
        Patch patch = EvdezoCrashReporter.getPatch(StepQueTaskResponse.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        } else {
            String text = this.status;
            int result;
            if(text != null) {
                result = text.hashCode();
            }else {
                result = 0;
            }

            // The status hash is multiplied by 31 and the code added, then multiplied by 31 again
            // before the message hash is added; a null status contributes 0.
            result = (result * 31 + this.statusCode) * 31;
            text = this.message;
            int messageHash;
            if(text != null) {
                messageHash = text.hashCode();
            }else {
                messageHash = 0;
            }

            result = (result + messageHash) * 31;
            StepQueTask data = this.data;
            return result + (data != null ? data.hashCode() : 0);
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(StepQueTaskResponse.class, "toString", null);
        if (patch != null) {
            return !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (String)super.toString();
        } else {
            // The code is labelled status_code like its JSON key, and the payload prints through
            // StepQueTask.toString, nested inside these parentheses.
            return "StepQueTaskResponse(status=" + this.status + ", status_code=" + this.statusCode + ", message=" + this.message + ", data=" + this.data + ")";
        }
    }
}
