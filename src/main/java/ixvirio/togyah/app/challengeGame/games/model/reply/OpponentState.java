/*
 * Holds three string ids read from the JSON keys answered_wrong, not_attempt and answered_correct.
 * The three-argument constructor rejects nulls. The mask constructor substitutes empty strings
 * first, which lets the no-arg constructor build a default instance. Getters, equality, hashing
 * and toString each check EvdezoCrashReporter for a patch first, and otherwise work directly on
 * the three fields.
 */
package ixvirio.togyah.app.challengeGame.games.model.reply;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class OpponentState {

    @SerializedName("answered_wrong")
    private final String answeredWrong;

    @SerializedName("not_attempt")
    private final String notAttempt;

    @SerializedName("answered_correct")
    private final String answeredCorrect;

    // Getter names are the keys Evdezo uses to look up patches.
    public final String getWrongId() {
        // Lookup key is "a". Without an overriding patch the answered_wrong value is returned.
        Patch patch = EvdezoCrashReporter.getPatch(OpponentState.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.answeredWrong;
    }

    public final String getReadingId() {
        // Despite the getter's name, this returns the not_attempt field, under patch key "b".
        Patch patch = EvdezoCrashReporter.getPatch(OpponentState.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.notAttempt;
    }

    public final String getCorrectId() {
        // Key "c" maps to the answered_correct field.
        Patch patch = EvdezoCrashReporter.getPatch(OpponentState.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.answeredCorrect;
    }

    public OpponentState(String answeredWrong, String notAttempt, String answeredCorrect) {
        super();
        // Each check throws before any field is assigned if its argument is null. Instances built
        // through this constructor therefore start with three non-null ids.
        Intrinsics.checkParameterIsNotNull(answeredWrong, "answeredWrong");
        Intrinsics.checkParameterIsNotNull(notAttempt, "notAttempt");
        Intrinsics.checkParameterIsNotNull(answeredCorrect, "answeredCorrect");
        this.answeredWrong = answeredWrong;
        this.notAttempt = notAttempt;
        this.answeredCorrect = answeredCorrect;
    }

    // Kotlin default-arguments constructor: each set bit in mask replaces that argument with "".
    public OpponentState(String answeredWrong, String notAttempt, String answeredCorrect, int mask, DefaultConstructorMarker marker) {
        // The substitution happens before the null checks run, so a null argument whose mask bit
        // is set is accepted. For example, mask 2 with ("w", null, "c") gives "w", "", "c".
        this((mask & 1) != 0 ? "" : answeredWrong, (mask & 2) != 0 ? "" : notAttempt, (mask & 4) != 0 ? "" : answeredCorrect);
    }

    public OpponentState() {
        // Mask 7 sets all three bits, which is why passing three nulls is allowed here.
        this((String)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(OpponentState.class, "equals", Object.class);
        if (patch != null) {
            // A patch with callSuper() true reduces equality to object identity, ignoring the ids.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            // Comparison is field by field and null-safe through Intrinsics.areEqual, so all three
            // ids must match.
            return other instanceof OpponentState && Intrinsics.areEqual(this.answeredWrong, ((OpponentState) other).answeredWrong) && Intrinsics.areEqual(this.notAttempt, ((OpponentState) other).notAttempt) && Intrinsics.areEqual(this.answeredCorrect, ((OpponentState) other).answeredCorrect);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(OpponentState.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // The null checks keep hashing from throwing even if a field is null by some path other
        // than the constructors.
        int answeredWrongHash = this.answeredWrong != null ? this.answeredWrong.hashCode() : 0;
        int notAttemptHash = this.notAttempt != null ? this.notAttempt.hashCode() : 0;
        int answeredCorrectHash = this.answeredCorrect != null ? this.answeredCorrect.hashCode() : 0;
        // Fields combine in declaration order with factor 31, so swapping two ids changes the
        // hash.
        return (answeredWrongHash * 31 + notAttemptHash) * 31 + answeredCorrectHash;
    }


    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(OpponentState.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // The printed label is OpponentStateIDs, not the class name.
        return "OpponentStateIDs(" + "answeredWrong=" + this.answeredWrong + ", notAttempt=" + this.notAttempt + ", answeredCorrect=" + this.answeredCorrect + ")";
    }
}
