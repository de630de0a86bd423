/*
 * Wraps a Gson-parsed reply to recording an answer: a status code, a RecordAnswer payload, a
 * message and a status string. Only the payload has a getter; the other three fields are read only
 * by equals, hashCode and toString. Each of those methods, like the getter, first asks
 * EvdezoCrashReporter for a patch keyed by this class and method name, and returns the patch's
 * result when one applies.
 */
package ixvirio.togyah.app.v3.data.recordanswer;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.domain.questionBank.model.RecordAnswer;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class RecordAnswerResponse {

    /**
     * A boxed Integer, so a missing key leaves null rather than 0.
     */
    @SerializedName("status_code")
    private Integer statusCode;
    @SerializedName("data")
    private RecordAnswer data;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    public final RecordAnswer getData() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerResponse.class, "a", null);
        // Returns the patch's result when a patch exists and callSuper() is false; otherwise it
        // returns the stored payload, which may be null.
        if (patch != null && !patch.callSuper()) {
            return (RecordAnswer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return data;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerResponse.class, "equals", Object.class);
        // When a patch exists but callSuper() is true, Object.equals decides, which means
        // identity. The four fields are compared only when no patch is found.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof RecordAnswerResponse) {
                RecordAnswerResponse recordAnswerResponse = (RecordAnswerResponse) other;
                // Intrinsics.areEqual counts two nulls as equal, so two responses with the same
                // missing keys and equal remaining values compare equal.
                if (Intrinsics.areEqual(statusCode, recordAnswerResponse.statusCode) &&
                        Intrinsics.areEqual(data, recordAnswerResponse.data) &&
                        Intrinsics.areEqual(message, recordAnswerResponse.message) &&
                        Intrinsics.areEqual(status, recordAnswerResponse.status)) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerResponse.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Folds the four fields with multiplier 31 in the order equals checks them, with nulls
        // adding 0. For example, statusCode 200 with the rest null gives 200, then 6200, then
        // 192200, and finally 5958200.
        int result = 0;
        result = result * 31 + ((statusCode != null) ? statusCode.hashCode() : 0);
        result = 31 * result + ((data != null) ? data.hashCode() : 0);
        result = 31 * result + ((message != null) ? message.hashCode() : 0);
        result = 31 * result + ((status != null) ? status.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(RecordAnswerResponse.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // Falls back to Object's class-name-and-hash form instead of listing the fields.
            return super.toString();
        }
        return "RecordAnswerResponse(statusCode=" + statusCode +
                ", data=" + data +
                ", message=" + message +
                ", status=" + status +
                ")";
    }

}
