/*
 * Envelope for a step-progress reply: a status string, numeric status code and message, with the
 * payload as a StepProgressList under "data". Only getData is exposed, so the other fields take
 * part solely in equals, hashCode and toString. getData returns the field unless a patch with
 * callSuper() false exists. The Object methods use Object's own version when the patch's
 * callSuper() is true.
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
public final class StepProgressResponse {

    @SerializedName("status")
    private String status;
    /**
     * This is a primitive int, so it is 0 until assigned and never null, unlike the status,
     * message and data fields.
     */
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private StepProgressList data;

    public final StepProgressList getData() {
        Patch patch = EvdezoCrashReporter.getPatch(StepProgressResponse.class, "a", null);
        return patch != null && !patch.callSuper() ? (StepProgressList)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : this.data;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(StepProgressResponse.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        } else if (this != o) {
            if (o instanceof StepProgressResponse) {
                StepProgressResponse other = (StepProgressResponse)o;
                // All four fields must match for equality; the strings and the payload are
                // compared null-safely, and the status code is compared with ==.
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
        Patch patch = EvdezoCrashReporter.getPatch(StepProgressResponse.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        } else {
            String text = this.status;
            int result;
            if(text != null) {
                result = text.hashCode();
            } else {
                result = 0;
            }

            // Fields fold in order status, statusCode, message, data, with a 31 multiplier at each
            // step. With status and message null, code 200 and data null: (0*31+200)*31 = 6200,
            // then (6200+0)*31 = 192200, and adding 0 for data returns 192200. The sums wrap
            // silently on int overflow.
            result = (result * 31 + this.statusCode) * 31;
            text = this.message;
            int messageHash;
            if(text != null) {
                messageHash = text.hashCode();
            } else {
                messageHash = 0;
            }

            result = (result + messageHash) * 31;
            StepProgressList data = this.data;
            return result + (data != null ? data.hashCode() : 0);
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(StepProgressResponse.class, "toString", null);
        if (patch != null) {
            return !patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (String)super.toString();
        } else {
            // The code is labelled status_code, after its JSON key, while the other labels use the
            // field names.
            return "StepProgressResponse(status=" + this.status + ", status_code=" + this.statusCode + ", message=" + this.message + ", data=" + this.data + ")";
        }
    }
}
