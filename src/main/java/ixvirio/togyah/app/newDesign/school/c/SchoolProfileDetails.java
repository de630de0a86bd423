/*
 * Response envelope that Gson fills from "status", "status_code", "message" and "data", where data
 * holds the nested SchoolProfileData. getData() hands out that nested payload. equals, hashCode and
 * toString include it, so comparing two envelopes also compares their whole profile. All methods
 * first check EvdezoCrashReporter for a runtime patch that may replace their result.
 */
package ixvirio.togyah.app.newDesign.school.c;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.newDesign.school.model.SchoolInfoResponse;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SchoolProfileDetails extends SchoolInfoResponse {

    @SerializedName("status")
    private String status;

    /**
     * Primitive, so an absent "status_code" key leaves 0. Equality compares it directly with ==.
     */
    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("message")
    private String message;

    /**
     * A nested object parsed by Gson under the same reflective rules. It is null when the key is
     * missing or is JSON null.
     */
    @SerializedName("data")
    private SchoolProfileData data;

    public final SchoolProfileData getData() {
        // A patch with callSuper false supplies the return value; otherwise the stored field is
        // returned.
        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileDetails.class, "getData", null);
        if (patch != null && !patch.callSuper()) {
            return (SchoolProfileData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        // Returns null when the response had no data, so callers must check before reading profile
        // fields.
        return data;
    }

    @Override
    public boolean equals(Object other) {

        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileDetails.class, "equals", Object.class);
        if (patch != null) {
            if (patch.callSuper()) {
                return super.equals(other);
            }
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{other})
                    .toPatchJoinPoint()));
        }

        if (this == other) return true;
        if (!(other instanceof SchoolProfileDetails)) return false;
        SchoolProfileDetails detail = (SchoolProfileDetails) other;
        // Fields are compared in the order status, statusCode, message, data. The nested
        // comparison calls SchoolProfileData.equals, including that method's own patch check.
        return Intrinsics.areEqual(status, detail.status) &&
                statusCode == detail.statusCode &&
                Intrinsics.areEqual(message, detail.message) &&
                Intrinsics.areEqual(data, detail.data);
    }

    @Override
    public int hashCode() {


        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileDetails.class, "hashCode", null);
        if (patch != null) {
            if (patch.callSuper()) {
                return super.hashCode();
            }
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint()));
        }

        // Example: status null, statusCode 200, message null and data null give 0, then 200, then
        // 6200, then 192200.
        int result = status != null ? status.hashCode() : 0;
        result = 31 * result + statusCode;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {


        Patch patch = EvdezoCrashReporter.getPatch(SchoolProfileDetails.class, "toString", null);
        if (patch != null) {
            if (patch.callSuper()) {
                return super.toString();
            }
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }

        // data prints through SchoolProfileData.toString, so the whole profile appears inline.
        return "SchoolProfileDetails(status=" + status + ", statusCode=" + statusCode + ", message=" + message + ", data=" + data + ")";
    }

}
