/*
 * Holds a JSON response envelope that Gson fills through the status_code, data, message and status
 * keys, with only the data payload readable through a getter. Each method first checks
 * EvdezoCrashReporter for a patch and hands control to it when callSuper() is false. Unlike the
 * envelopes here whose status code is an int, this code is a boxed Integer, so equality and
 * hashing treat a missing code as null.
 */
package ixvirio.togyah.app.v3.data.recordanswer;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.questionBank.model.QuestionInfoData;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class QuestionInfoResponse {

    /**
     * Boxed, so a response without status_code leaves null here, and equals needs
     * Intrinsics.areEqual instead of ==.
     */
    @SerializedName("status_code")
    private Integer statusCode;

    @SerializedName("data")
    private QuestionInfoData data;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    // Method name is the key under which Evdezo looks up a patch
    public final QuestionInfoData getData() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionInfoResponse.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return this.data;
        }
        // Runs only for a patch whose callSuper() is false, and its Object result is cast to
        // QuestionInfoData.
        return (QuestionInfoData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionInfoResponse.class, "equals", Object.class);
        if (patch != null) {
            // A present patch with callSuper() true yields identity equality via Object.equals and
            // skips the field checks.
            Object patchResult = !patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj));
            return Conversions.booleanValue(patchResult);
        } else if (this == obj) {
            return true;
        } else {
            if (obj instanceof QuestionInfoResponse) {
                QuestionInfoResponse questionInfoResponse = (QuestionInfoResponse) obj;
                // Fields are compared in declaration order and the chain stops at the first
                // mismatch. It is null-safe throughout, since Intrinsics.areEqual treats two nulls
                // as equal.
                if (Intrinsics.areEqual(this.statusCode, questionInfoResponse.statusCode) && Intrinsics.areEqual(this.data, questionInfoResponse.data) && Intrinsics.areEqual((Object) this.message, (Object) questionInfoResponse.message) && Intrinsics.areEqual((Object) this.status, (Object) questionInfoResponse.status)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionInfoResponse.class, "hashCode", null);
        if (patch != null) {
            Object obj = !patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode());
            return Conversions.intValue(obj);
        }
        Integer statusCode = this.statusCode;
        int i = 0;
        QuestionInfoData data = this.data;
        // Integer.hashCode is the value itself, so statusCode 200 with the other fields null gives
        // (200*31+0)*31=192200 here. After the message and status steps this becomes 5958200, the
        // same hash an int field of 200 would give.
        int withData = (((statusCode != null ? statusCode.hashCode() : 0) * 31) + (data != null ? data.hashCode() : 0)) * 31;
        String message = this.message;
        int withMessage = (withData + (message != null ? message.hashCode() : 0)) * 31;
        String status = this.status;
        if (status != null) {
            i = status.hashCode();
        }
        return withMessage + i;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionInfoResponse.class, "toString", null);
        if (patch == null) {
            // The data field is printed under the label questionInfo, not data.
            return "QuestionInfoResponse(statusCode=" + this.statusCode + ", questionInfo=" + this.data + ", message=" + this.message + ", status=" + this.status + ")";
        } else if (!patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return super.toString();
        }
    }
}
