/*
 * Holds the info and error fields of a join-challenge JSON response, filled by Gson through the
 * @SerializedName keys, since the class declares no constructor or setters. Every method first
 * asks EvdezoCrashReporter for a Patch registered under this class and a string key. When a patch
 * exists and its callSuper() is false, the result of the patch's apply call replaces the method's
 * own body. Only infoMessage and infoCode have getters, so callers see the three error fields only
 * through toString, hashCode and equals.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data model for join Challenge response
 */
@EvdezoInclude
public final class JoinLiveChallengeModel {
    /**
     * JSON key info_message; the field stays null when the key is absent, and every method below
     * handles that null.
     */
    @SerializedName(value = "info_message")
    private String infoMessage;
    @SerializedName(value = "info_code")
    private String infoCode;
    @SerializedName(value = "error_code")
    private String errorCode;
    @SerializedName(value = "error_message")
    private String errorMessage;
    @SerializedName(value = "error_source")
    private String errorSource;

    // Getter names are the keys under which Evdezo looks up patches.
    public final String getInfoMessage() {
        // The lookup key is the string "a" with no parameter types; a null result means no patch,
        // and the stored field is returned.
        Patch patch = EvdezoCrashReporter.getPatch(JoinLiveChallengeModel.class, "a", null);
        // A patch whose callSuper() is true does not replace this getter, so control falls through
        // to the field.
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return infoMessage;
    }

    public final String getInfoCode() {
        Patch patch = EvdezoCrashReporter.getPatch(JoinLiveChallengeModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return infoCode;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(JoinLiveChallengeModel.class, "toString", null);
        // Unlike the getters, a patch with callSuper() true does not fall through to the field
        // text below; it yields Object.toString, the class name plus identity hash.
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }

        // Null fields appear as the text null through string concatenation.
        return "JoinLiveChallengeModel(infoMessage=" + this.infoMessage + ", infoCode=" + this.infoCode + ", errorCode=" + this.errorCode + ", errorMessage=" + this.errorMessage + ", errorSource=" + this.errorSource + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(JoinLiveChallengeModel.class, "hashCode", null);
        if (patch != null) {
            // The patch's Object result is unboxed by Conversions.intValue; with callSuper() true
            // the result is Object's identity hash, not the field-based one below.
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // A standard fold with multiplier 31 over the five fields in declaration order, counting
        // null as 0; int overflow wraps. Example: with only infoMessage set, with hash h, the
        // result is h*31^4 = 923521*h.
        String text = this.infoMessage;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.infoCode;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.errorCode;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.errorMessage;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.errorSource;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        // The lookup passes Object.class as the parameter type, matching equals(Object), and o is
        // forwarded to the patch in a one-element array.
        Patch patch = EvdezoCrashReporter.getPatch(JoinLiveChallengeModel.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        // The same instance is equal at once. Otherwise o must be a JoinLiveChallengeModel (null
        // fails instanceof) and all five fields must match, with Intrinsics.areEqual treating two
        // nulls as equal.
        if (this != o) {
            if (o instanceof JoinLiveChallengeModel) {
                JoinLiveChallengeModel other = (JoinLiveChallengeModel) o;
                if (Intrinsics.areEqual(this.infoMessage, other.infoMessage) && Intrinsics
                        .areEqual(this.infoCode,
                                other.infoCode
                        ) && Intrinsics.areEqual(this.errorCode, other.errorCode) && Intrinsics
                        .areEqual(this.errorMessage,
                                other.errorMessage
                        ) && Intrinsics.areEqual(this.errorSource, other.errorSource)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
