/*
 * Holds an error's message, source, code and type, each tagged with the JSON key Gson uses for it.
 * Only errorType must be non-null, and it is the one field setErrorType can change later. The
 * no-argument constructor fills in an empty message, source and code and the type
 * "something-went-wrong". Each public method first asks EvdezoCrashReporter for a Patch under a
 * key and parameter types, and returns that patch's result when one is found whose callSuper() is
 * false. equals and hashCode both cover all four fields and accept nulls.
 */
package ixvirio.togyah.app.challengeGame.games.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class ErrorModel {
    @SerializedName("error_message")
    private final String errorMessage;
    @SerializedName("error_source")
    private final String errorSource;
    @SerializedName("error_code")
    private final String errorCode;
    /**
     * The only mutable field; both the checking constructor and the unpatched path of setErrorType
     * reject null for it.
     */
    @SerializedName("error_type")
    private String errorType;

    /**
     * Looks up key "a" with no parameter types. A handling patch's result is cast to String;
     * otherwise the stored message is returned, which may be null.
     */
    public final String getErrorMessage() {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorModel.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.errorMessage;
        }
    }

    public final String getErrorSource() {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.errorSource;
        }
    }

    public final String getErrorCode() {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorModel.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.errorCode;
        }
    }

    /**
     * Throws if errorType is null. The other three may be null; toString then prints them as
     * "null" and hashCode counts them as 0.
     */
    public ErrorModel(String errorMessage, String errorSource, String errorCode, String errorType) {
        super();
        Intrinsics.checkParameterIsNotNull(errorType, "errorType");
        this.errorMessage = errorMessage;
        this.errorSource = errorSource;
        this.errorCode = errorCode;
        this.errorType = errorType;
    }

    // Replaces every argument whose bit is set in the mask with its default value.
    public ErrorModel(String errorMessage, String errorSource, String errorCode, String errorType, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 turn message, source and code into empty strings, and bit 8 sets the
        // type to "something-went-wrong". For example, mask 8 keeps the first three as passed and
        // only supplies the default type, so a null errorType gets past the non-null check in the
        // constructor this delegates to. The marker is never read.
        this((mask & 1) != 0 ? "" : errorMessage,
                (mask & 2) != 0 ? "" : errorSource,
                (mask & 4) != 0 ? "" : errorCode,
                (mask & 8) != 0 ? "something-went-wrong" : errorType);
    }

    public final String getErrorType() {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorModel.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.errorType;
        }
    }

    public final void setErrorType(String errorType) {
        // Passes String.class as the parameter type alongside key "a", the same key name
        // getErrorMessage uses with no parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(ErrorModel.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{errorType}).toPatchJoinPoint());
        } else {
            // A handling patch skips this check, so only the unpatched path rejects null.
            Intrinsics.checkParameterIsNotNull(errorType, "<set-?>");
            this.errorType = errorType;
        }
    }

    public ErrorModel() {
        // Mask 15 sets all four bits, giving the same object as ErrorModel("", "", "",
        // "something-went-wrong"). Gson uses a no-argument constructor when one exists, so JSON
        // keys that are missing leave these defaults in place.
        this((String)null, (String)null, (String)null, (String)null, 15, (DefaultConstructorMarker)null);
    }

    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorModel.class, "toString", null);
        // A found patch with callSuper() true gives Object.toString instead of the field listing.
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        return "ErrorModel(errorMessage=" + this.errorMessage + ", errorSource=" + this.errorSource + ", errorCode=" + this.errorCode + ", errorType=" + this.errorType + ")";
    }

    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorModel.class, "hashCode", null);
        // A found patch with callSuper() true yields the identity-based Object.hashCode rather
        // than the field mix below.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        String value = this.errorMessage;
        // A null field contributes 0. For the default instance the three empty strings hash to 0,
        // so the sum is ((0*31+0)*31+0)*31 plus the hash of "something-went-wrong", which is just
        // that string's hash.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.errorSource;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.errorCode;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.errorType;
        return result + (value != null ? value.hashCode() : 0);
    }

    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorModel.class, "equals", Object.class);
        // A found patch with callSuper() true compares by identity through Object.equals, not by
        // the fields.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint())
                    : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof ErrorModel) {
                ErrorModel model = (ErrorModel)other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise defers to
                // String.equals, so two models from the no-argument constructor are equal.
                if (Intrinsics.areEqual(this.errorMessage, model.errorMessage) && Intrinsics.areEqual(this.errorSource, model.errorSource) && Intrinsics.areEqual(this.errorCode, model.errorCode) && Intrinsics.areEqual(this.errorType, model.errorType)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
