/*
 * Wraps an extend-trial response that Gson parses: a status code, status and message strings, and
 * the ExtendTrialData payload under the data key. Only the payload has a getter. equals, hashCode
 * and toString cover all four fields, and each method defers to a crash-reporter patch when one is
 * returned.
 */
package ixvirio.togyah.app.extend_trial.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class ExtendTrialModalData {
    @SerializedName("data")
    private ExtendTrialData data = null;
    @SerializedName("message")
    private String message = null;
    @SerializedName("status")
    private String status = null;
    /**
     * Primitive, so a missing status_code leaves 0.
     */
    @SerializedName("status_code")
    private int statusCode = 0;

    public final ExtendTrialData getData() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialModalData.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (ExtendTrialData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialModalData.class, "equals", Object.class);
        if (patch != null) {
            // When the returned patch calls super, Object's identity equals decides the result,
            // not the field checks.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        if (this != obj) {
            // statusCode is compared first as a plain int. data is compared through
            // ExtendTrialData.equals, so payload equality follows that class's rules.
            return (obj instanceof ExtendTrialModalData) && this.statusCode == ((ExtendTrialModalData) obj).statusCode && Intrinsics.areEqual((Object) this.data, (Object) ((ExtendTrialModalData) obj).data) && Intrinsics.areEqual((Object) this.message, (Object) ((ExtendTrialModalData) obj).message) && Intrinsics.areEqual((Object) this.status, (Object) ((ExtendTrialModalData) obj).status);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialModalData.class, "hashCode", null);
        if (patch != null) {
            // A patch that calls super yields Object's identity hash instead of the field fold.
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Folds the fields with a multiplier of 31, where a null field adds 0. For statusCode 200
        // with everything else null, the steps give 200*31 = 6200, then 192200, then 5958200,
        // which is returned.
        int i = this.statusCode * 31;
        ExtendTrialData extendTrialData = this.data;
        int hashCode = (i + (extendTrialData != null ? extendTrialData.hashCode() : 0)) * 31;
        String str = this.message;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.status;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialModalData.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Lists statusCode first, then data through ExtendTrialData.toString, whose text begins
        // with "Data(" when it is unpatched.
        return "ExtendTrialModalData(statusCode=" + this.statusCode + ", data=" + this.data + ", message=" + this.message + ", status=" + this.status + ")";
    }
}
