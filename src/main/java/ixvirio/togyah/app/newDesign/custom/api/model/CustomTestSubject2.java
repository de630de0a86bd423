/*
 * Holds a server reply parsed by Gson: status, status_code, message, a SubjectListData payload and
 * a nullable disable_login_signup flag, with only the payload given a getter. equals and hashCode
 * compare all five fields. That comparison nests into SubjectListData's own equality and so into
 * its subject list. Each method first checks EvdezoCrashReporter.getPatch. When the found patch
 * reports callSuper, getData keeps its normal body, but equals, hashCode and toString use Object's
 * identity-based versions.
 */
package ixvirio.togyah.app.newDesign.custom.api.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;

// Each method first checks for a Evdezo hot patch, which replaces its body when present.
@EvdezoInclude
public final class CustomTestSubject2 implements Serializable {
    /**
     * Returns the payload unchanged; callers must handle null when the reply carried no data key.
     */
    public final SubjectListData getData() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestSubject2.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (SubjectListData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.data;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestSubject2.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this == other) {
            return true;
        } else {
            if (other instanceof CustomTestSubject2) {
                CustomTestSubject2 that = (CustomTestSubject2)other;
                if (Intrinsics.areEqual(this.status, that.status)) {
                    // The primitive status code compares by value; the other fields go through
                    // null-safe Intrinsics.areEqual.
                    if (this.statusCode == that.statusCode) {
                        if (Intrinsics.areEqual(this.message, that.message)) {
                            if (Intrinsics.areEqual(this.data, that.data)) {
                                // disableLoginSignup is a boxed Boolean, so null, false and true
                                // are three distinct values here.
                                if (Intrinsics.areEqual(this.disableLoginSignup, that.disableLoginSignup)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestSubject2.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Each step multiplies by 31 and then adds the next field, with nulls counting as 0; e.g.
        // all nulls and statusCode 1 give 0, 1, 31, 961, then 29791.
        int result = this.status == null ? 0 : this.status.hashCode();
        result = result * 31 + this.statusCode;
        result = result * 31 + (this.message == null ? 0 : this.message.hashCode());
        result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
        // Boolean.hashCode yields 1231 for true and 1237 for false, so a null flag (0) hashes
        // differently from either.
        result = result * 31 + (this.disableLoginSignup == null ? 0 : this.disableLoginSignup.hashCode());
        return result;
    }

    @SerializedName("status")
    private String status;

    /**
     * A primitive, so an absent status_code key reads as 0, indistinguishable from an explicit 0.
     */
    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("message")
    private String message;

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestSubject2.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // callSuper selects Object.toString, skipping the field listing below.
            return super.toString();
        }
        return "CustomTestSubject(status=" + this.status + ", statusCode=" + this.statusCode + ", message=" + this.message + ", data=" + this.data + ", disableLoginSignup=" + this.disableLoginSignup + ")";
    }

    @SerializedName("data")
    private SubjectListData data;

    /**
     * Left null when the key is absent, which equals and hashCode treat as a value of its own.
     */
    @SerializedName("disable_login_signup")
    private Boolean disableLoginSignup;
}
