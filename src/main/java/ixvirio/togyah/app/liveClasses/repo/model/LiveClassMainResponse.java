/*
 * Holds a response whose fields Gson fills from the JSON keys named in each @SerializedName, and
 * compares by value over all five fields. Every method first asks EvdezoCrashReporter for a Patch,
 * keyed by this class, a method key and a parameter type. If a patch exists and callSuper() is
 * false, the patch result replaces the local body. If callSuper() is true, getData still returns
 * its field, but toString, hashCode and equals switch to Object's identity-based versions.
 */
package ixvirio.togyah.app.liveClasses.repo.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
final public class LiveClassMainResponse {

    /**
     * Only data has a getter here; oldData, statusCode, message and status are read only by
     * toString, hashCode and equals.
     */
    @SerializedName("data")
    private LiveClassMainPageData data;
    @SerializedName("old_data")
    private LiveClassesList oldData;
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    public final LiveClassMainPageData getData() {
        // The lookup for this getter uses key "a" with a null parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassMainResponse.class, "a", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (LiveClassMainPageData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            }
        }
        return this.data;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassMainResponse.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            } else {
                return super.toString();
            }
        }
        // This text labels oldData as removeData, so log searches must use that label.
        return "LiveClassMainResponse(statusCode=" + this.statusCode + ", data=" + this.data + ", removeData=" + this.oldData + ", message=" + this.message + ", status=" + this.status + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassMainResponse.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
            } else {
                return super.hashCode();
            }
        }
        // Fields fold in the order statusCode, data, oldData, message, status, multiplying by 31
        // at each step; int overflow wraps silently and a null field adds 0. Example: statusCode
        // 200 with every other field null goes 6200, 192200, 5958200, 184704200.
        int result = this.statusCode * 31;
        LiveClassMainPageData dataValue = this.data;
        result = (result + (dataValue != null ? dataValue.hashCode() : 0)) * 31;
        LiveClassesList oldDataValue = this.oldData;
        result = (result + (oldDataValue != null ? oldDataValue.hashCode() : 0)) * 31;
        String text = this.message;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.status;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassMainResponse.class, "equals", Object.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (boolean) Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()));
            } else {
                return super.equals(other);
            }
        }
        if (this == other) {
            return true;
        }
        if (other instanceof LiveClassMainResponse) {
            LiveClassMainResponse that = (LiveClassMainResponse) other;
            // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the
            // first value, so nested models compare by content only if they define equals
            // themselves.
            if (this.statusCode == that.statusCode && Intrinsics.areEqual(this.data, that.data) && Intrinsics.areEqual(this.oldData, that.oldData) && Intrinsics.areEqual(this.message, that.message) && Intrinsics.areEqual(this.status, that.status)) {
                return true;
            }
        }
        return false;
    }
}
