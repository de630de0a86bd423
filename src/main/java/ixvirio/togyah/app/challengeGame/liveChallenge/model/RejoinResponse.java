/*
 * Wraps a Rejoin under the key "data" together with five string info and error fields, all mapped
 * from JSON through @SerializedName. The single getter, patch key "a", returns the stored Rejoin.
 * When EvdezoCrashReporter has no patch, equals, hashCode and toString run over all six fields.
 * Otherwise they defer to the patch or to Object's behaviour. Equality and hashing call into
 * Rejoin's own methods, so the nested challenge, question and lists all take part.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;

@EvdezoInclude
public final class RejoinResponse implements Serializable {

    /**
     * No code here assigns the fields, so each one stays null when its key is missing from the
     * input.
     */
    @SerializedName("info_message")
    private String infoMessage;
    @SerializedName("info_code")
    private String infoCode;
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_message")
    private String errorMessage;
    @SerializedName("error_source")
    private String errorSource;
    @SerializedName("data")
    private Rejoin data;

    /**
     * Returns the stored Rejoin itself, or null when the input had no "data" key. A patch that
     * does not call super supplies the value instead.
     */
    public final Rejoin getData() {
        Patch patch = EvdezoCrashReporter.getPatch(RejoinResponse.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Rejoin) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return data;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(RejoinResponse.class, "equals", Object.class);
        if (patch != null) {
            // A patch that calls super makes equality plain reference identity, whatever the field
            // values are.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        } else if (this == other) {
            return true;
        } else {
            if (!(other instanceof RejoinResponse)) {
                return false;
            } else {
                // The local named data is the other response, while this.data below is this
                // instance's Rejoin. The last clause therefore compares the two payloads.
                RejoinResponse data = (RejoinResponse) other;
                return Intrinsics.areEqual((Object) infoMessage, (Object) data.infoMessage) &&
                        Intrinsics.areEqual((Object) infoCode, (Object) data.infoCode) &&
                        Intrinsics.areEqual((Object) errorCode, (Object) data.errorCode) &&
                        Intrinsics.areEqual((Object) errorMessage, (Object) data.errorMessage) &&
                        Intrinsics.areEqual((Object) errorSource, (Object) data.errorSource) &&
                        Intrinsics.areEqual(this.data, data.data);
            }
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(RejoinResponse.class, "hashCode", null);
        if (patch != null) {
            // A patch that calls super returns Object's identity hash, in step with the identity
            // equals above.
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        } else {
            // Example: if only infoMessage were set, with hash h, five later multiplications by 31
            // give h × 31⁵. With all six fields null the result is 0.
            int result = infoMessage != null ? infoMessage.hashCode() : 0;
            result = result * 31 + (infoCode != null ? infoCode.hashCode() : 0);
            result = result * 31 + (errorCode != null ? errorCode.hashCode() : 0);
            result = result * 31 + (errorMessage != null ? errorMessage.hashCode() : 0);
            result = result * 31 + (errorSource != null ? errorSource.hashCode() : 0);
            // The data term hashes through Rejoin.hashCode, which in turn folds its own four
            // fields.
            result = result * 31 + (data != null ? data.hashCode() : 0);
            return result;
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(RejoinResponse.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        } else {
            // The nested Rejoin prints through its own toString inside this one.
            return "RejoinResponse(infoMessage=" + infoMessage + ", infoCode=" + infoCode + ", errorCode=" + errorCode + ", errorMessage=" + errorMessage + ", errorSource=" + errorSource + ", data=" + data + ")";
        }
    }

}
