/*
 * Gson-mapped response envelope with a status string, a numeric status code, a message, and a
 * StepVideoTask taken from the "data" key. getData returns that payload. Each method first asks
 * EvdezoCrashReporter for a patch keyed by this class, a key and the parameter types, and a patch
 * that does not call super gives the result. A super-calling patch lets getData read the field,
 * but makes equals, hashCode and toString fall back to Object's identity versions. Otherwise all
 * four fields take part in equality, hashing and text.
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
public final class StepVideoTaskResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("status_code")
    private int status_code;

    @SerializedName("message")
    private String message;

    /**
     * The JSON "data" object lands in a field named step, which getData returns and toString
     * prints as "step=".
     */
    @SerializedName("data")
    private StepVideoTask step;

    // Method name is the Evdezo patch lookup key.
    public final StepVideoTask getData() {
        // The lookup passes key "a" with null parameter types; it differs from the "a" lookups in
        // other classes because the class is part of the key.
        Patch patch = EvdezoCrashReporter.getPatch(StepVideoTaskResponse.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // A patch result of any type other than StepVideoTask throws ClassCastException at
            // this cast.
            return (StepVideoTask) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Null when the response had no "data" value.
        return this.step;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(StepVideoTaskResponse.class, "equals", Object.class);
        if (patch != null) {
            // A super-calling patch yields reference identity from Object.equals, so two
            // equal-content responses would then compare unequal.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof StepVideoTaskResponse) {
                StepVideoTaskResponse that = (StepVideoTaskResponse) other;
                // The four fields are compared with Intrinsics.areEqual, which is null-safe; the
                // step check relies on StepVideoTask.equals.
                if (Intrinsics.areEqual(this.status, that.status) && this.status_code == that.status_code && Intrinsics.areEqual(this.message, that.message) && Intrinsics.areEqual(this.step, that.step)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(StepVideoTaskResponse.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        String status = this.status;
        // Fold order is status, status_code, message, step with multiplier 31. For example, null
        // status and message, status_code 404 and null step give 404*31*31 = 388244. Overflow
        // wraps, and the fields must stay in step with equals.
        int result = ((status != null ? status.hashCode() : 0) * 31 + this.status_code) * 31;
        String message = this.message;
        result = (result + (message != null ? message.hashCode() : 0)) * 31;
        StepVideoTask step = this.step;
        return result + (step != null ? step.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(StepVideoTaskResponse.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Nulls print as "null"; the nested step prints through StepVideoTask.toString.
        return "StepVideoTaskResponse(status=" + this.status + ", status_code=" + this.status_code + ", message=" + this.message + ", step=" + this.step + ")";
    }
}
