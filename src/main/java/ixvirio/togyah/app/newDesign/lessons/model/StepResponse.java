/*
 * Gson-mapped response carrying a status string, a numeric status code, a message and a StepList
 * payload, which only getData exposes. Each method first asks EvdezoCrashReporter for a runtime
 * patch, keyed by this class, a method key and the parameter types. A patch that does not call
 * super supplies the result in place of this code. If the patch calls super, getData falls through
 * to its field, but equals, hashCode and toString switch to Object's identity-based versions.
 * Without a patch, equality, hashing and text cover all four fields.
 */
package ixvirio.togyah.app.newDesign.lessons.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class StepResponse {

    /**
     * Gson sets these private fields by reflection from the JSON keys shown, so no constructor or
     * setters are needed, and a missing key leaves the field null or 0.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("status_code")
    private int status_code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private StepList data;

    // Method name is the Evdezo patch lookup key.
    public final StepList getData() {
        // The lookup passes null as the parameter types; hashCode and toString, which also take no
        // arguments, do the same.
        Patch patch = EvdezoCrashReporter.getPatch(StepResponse.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // The patch's result is cast to StepList, so a patch returning any other type throws
            // ClassCastException here.
            return (StepList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // May be null when the JSON lacked "data" or sent it as null.
        return this.data;
    }

    @Override
    public boolean equals(Object other) {
        // Object.class in the lookup selects the patch for equals(Object) in particular.
        Patch patch = EvdezoCrashReporter.getPatch(StepResponse.class, "equals", Object.class);
        if (patch != null) {
            // When the patch calls super, the answer is Object.equals, which is reference
            // identity, and the field comparison below is skipped; Conversions.booleanValue
            // unwraps the boxed result.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof StepResponse) {
                StepResponse that = (StepResponse) other;
                // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so
                // null fields compare without throwing; data equality rests on StepList's own
                // equals.
                if (Intrinsics.areEqual(this.status, that.status) && this.status_code == that.status_code && Intrinsics.areEqual(this.message, that.message) && Intrinsics.areEqual(this.data, that.data)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(StepResponse.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        String status = this.status;
        // Folds the fields with multiplier 31 in the order status, status_code, message, data,
        // with a null counted as 0. For example, null strings, status_code 200 and null data give
        // ((0*31+200)*31+0)*31+0 = 192200. Int overflow wraps silently. The order and fields must
        // match equals, or equal objects could hash apart.
        int result = ((status != null ? status.hashCode() : 0) * 31 + this.status_code) * 31;
        String message = this.message;
        result = (result + (message != null ? message.hashCode() : 0)) * 31;
        StepList data = this.data;
        return result + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(StepResponse.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Null fields print as "null"; the data part is whatever StepList.toString returns.
        return "StepResponse(status=" + this.status + ", status_code=" + this.status_code + ", message=" + this.message + ", data=" + this.data + ")";
    }
}
