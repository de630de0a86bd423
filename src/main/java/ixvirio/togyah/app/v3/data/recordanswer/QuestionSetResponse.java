/*
 * Holds the JSON envelope Gson fills from the status_code, data, message and status keys, carrying
 * a QuestionSetData payload that only getData exposes. Each method checks EvdezoCrashReporter for
 * a patch first and returns the patch's result when callSuper() is false. Without a patch, equals,
 * hashCode and toString use all four fields in declaration order, with the status code kept as a
 * primitive int.
 */
package ixvirio.togyah.app.v3.data.recordanswer;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionSetData;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class QuestionSetResponse {

    /**
     * Primitive, so it cannot be null: a missing status_code reads as 0 and is compared with == in
     * equals.
     */
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("data")
    private QuestionSetData data;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    // Method name is the key under which Evdezo looks up a patch
    public final QuestionSetData getData() {
        // A null patch, or one whose callSuper() is true, returns the field Gson filled, which is
        // null if the response had no data key.
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetResponse.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return this.data;
        }
        return (QuestionSetData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetResponse.class, "equals", Object.class);
        if (patch != null) {
            // callSuper() true means Object.equals, which holds only for the same instance, not
            // for equal fields.
            Object patchResult = !patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj));
            return Conversions.booleanValue(patchResult);
        } else if (this == obj) {
            return true;
        } else {
            if (obj instanceof QuestionSetResponse) {
                QuestionSetResponse questionSetResponse = (QuestionSetResponse) obj;
                // The int status code is checked first with ==, and the remaining fields through
                // null-safe Intrinsics.areEqual.
                if (this.statusCode == questionSetResponse.statusCode && Intrinsics.areEqual(this.data, questionSetResponse.data) && Intrinsics.areEqual((Object) this.message, (Object) questionSetResponse.message) && Intrinsics.areEqual((Object) this.status, (Object) questionSetResponse.status)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetResponse.class, "hashCode", null);
        if (patch != null) {
            Object obj = !patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode());
            return Conversions.intValue(obj);
        }
        // Starts from statusCode*31 and folds in each further field the same way. statusCode 404
        // with everything else null gives 404*31=12524, then 388244, then 12035564.
        int i = this.statusCode * 31;
        QuestionSetData questionSetData = this.data;
        int withData = (i + (questionSetData != null ? questionSetData.hashCode() : 0)) * 31;
        String message = this.message;
        int withMessage = (withData + (message != null ? message.hashCode() : 0)) * 31;
        String status = this.status;
        // A null status adds 0, and overflow in the sums wraps silently.
        return withMessage + (status != null ? status.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionSetResponse.class, "toString", null);
        if (patch == null) {
            // Fields print in declaration order, with null fields shown as null.
            return "QuestionSetResponse(statusCode=" + this.statusCode + ", data=" + this.data + ", message=" + this.message + ", status=" + this.status + ")";
        } else if (!patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return super.toString();
        }
    }
}
