/*
 * Holds the parsed body of a live-class info reply: a numeric status code, a data object, a
 * message and a status string. Gson fills each field from the JSON key named in its annotation.
 * Only the data object has a getter; the other three fields are read only by equals, hashCode and
 * toString. Each method asks the crash reporter for a patch first and, when one is found that does
 * not ask to call super, returns the patch's result.
 */
package ixvirio.togyah.app.liveClasses.repo.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class LiveClassInfoResponse {
    /**
     * The fields are not final and there is no explicit constructor, so Gson sets them by
     * reflection. A key missing from the JSON leaves statusCode at 0 and the object fields null.
     */
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("data")
    private LiveClassInfoResponseData responseData;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    /** Returns the response data. */
    public final LiveClassInfoResponseData getResponseData() {
        // A Evdezo patch, when present, replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassInfoResponse.class, "a", null);
        // With no patch, or one that asks to call super, this returns the parsed data object,
        // which is null when the reply had no data key.
        if (patch != null && !patch.callSuper()) {
            return (LiveClassInfoResponseData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.responseData;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassInfoResponse.class, "equals", Object.class);
        // A call-super patch switches equality to Object's identity test in place of the
        // four-field comparison.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        if (this != o) {
            if (o instanceof LiveClassInfoResponse) {
                LiveClassInfoResponse other = (LiveClassInfoResponse) o;
                // All four fields must match: statusCode with ==, the rest with areEqual. areEqual
                // is null-safe, so two replies both missing a message still count as equal.
                if (this.statusCode == other.statusCode && kotlin.jvm.internal.Intrinsics.areEqual(this.responseData, other.responseData)
                        && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.message, (Object) other.message)
                        && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.status, (Object) other.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassInfoResponse.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // The fields fold in declaration order, multiplying by 31 before each addition. For
        // example, status code 200 with every other field null gives 200 * 31 * 31 * 31 = 5958200.
        int result = this.statusCode;
        result = result * 31 + (this.responseData != null ? this.responseData.hashCode() : 0);
        result = result * 31 + (this.message != null ? this.message.hashCode() : 0);
        result = result * 31 + (this.status != null ? this.status.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassInfoResponse.class, "toString", null);
        // A call-super patch prints Object's default text; otherwise every field is listed, and
        // null fields appear as "null".
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        return "LiveClassInfoResponse(statusCode=" + this.statusCode + ", responseData=" + this.responseData + ", message=" + this.message + ", status=" + this.status + ")";
    }
}
