/*
 * Holds a JSON-mapped record of five string info and error fields plus a ChallengeQuestionModel
 * under the key "data", and only the payload has a getter. Each method first asks
 * EvdezoCrashReporter.getPatch for a patch under a fixed key. If there is no patch, the method
 * runs the field-based code below. A patch that does not call super supplies the result instead. A
 * patch that does call super has a different effect by method: getData falls through to the field,
 * while equals, hashCode and toString switch to Object's versions.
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
public final class QuitChallengeModel implements Serializable {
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
    private ChallengeQuestionModel data;

    /**
     * Returns the "data" payload, or null when the response had none. A EvdezoCrashReporter patch
     * that does not call super supplies the result instead; one that calls super falls through to
     * the field.
     */
    public final ChallengeQuestionModel getData() {
        Patch patch = EvdezoCrashReporter.getPatch(QuitChallengeModel.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (ChallengeQuestionModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(QuitChallengeModel.class, "equals", Object.class);
        if (patch != null) {
            // When any patch is present, the field comparison is skipped. A patch that does not
            // call super has its Object result unboxed by Conversions.booleanValue. A patch that
            // calls super falls back to Object.equals, which is reference identity, so two
            // separate instances with equal fields then compare unequal.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so a null field matches only another null. The data field is compared through
        // ChallengeQuestionModel's own equals.
        return this == obj || ((obj instanceof QuitChallengeModel) && Intrinsics.areEqual((Object) this.infoMessage, (Object) ((QuitChallengeModel) obj).infoMessage) && Intrinsics.areEqual((Object) this.infoCode, (Object) ((QuitChallengeModel) obj).infoCode) && Intrinsics.areEqual((Object) this.errorCode, (Object) ((QuitChallengeModel) obj).errorCode) && Intrinsics.areEqual((Object) this.errorMessage, (Object) ((QuitChallengeModel) obj).errorMessage) && Intrinsics.areEqual((Object) this.errorSource, (Object) ((QuitChallengeModel) obj).errorSource) && Intrinsics.areEqual((Object) this.data, (Object) ((QuitChallengeModel) obj).data));
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(QuitChallengeModel.class, "hashCode", null);
        if (patch != null) {
            // A patch that calls super gets Object's identity hash, which agrees with the identity
            // equals used above in the same case.
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }
        String str = this.infoMessage;
        int dataHash = 0;
        // Folds the fields in declaration order with multiplier 31, and a null field adds 0. With
        // every field null the result is 0. If only errorCode had hash h, three more
        // multiplications follow, so the result is h × 31³ = 29791h. Overflow wraps silently in
        // int arithmetic.
        int hashCode = (((((((((str != null ? str.hashCode() : 0) * 31) + (this.infoCode != null ? this.infoCode.hashCode() : 0)) * 31) + (this.errorCode != null ? this.errorCode.hashCode() : 0)) * 31) + (this.errorMessage != null ? this.errorMessage.hashCode() : 0)) * 31) + (this.errorSource != null ? this.errorSource.hashCode() : 0)) * 31;
        ChallengeQuestionModel challengeQuestionModel = this.data;
        if (challengeQuestionModel != null) {
            dataHash = challengeQuestionModel.hashCode();
        }
        return hashCode + dataHash;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(QuitChallengeModel.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            // Object.toString gives the class name and hex identity hash, not the field listing.
            return super.toString();
        }
        // Null fields print as "null", and data prints through ChallengeQuestionModel's own
        // toString.
        return "QuitChallengeModel(infoMessage=" + this.infoMessage + ", infoCode=" + this.infoCode + ", errorCode=" + this.errorCode + ", errorMessage=" + this.errorMessage + ", errorSource=" + this.errorSource + ", data=" + this.data + ")";
    }
}
