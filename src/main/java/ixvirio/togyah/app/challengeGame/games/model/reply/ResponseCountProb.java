/*
 * Holds four integers read from the JSON keys one_resp, two_resp, three_resp and no_resp, exposed
 * through getOneProb to getFourProb. Construction mirrors Distribution: a full constructor, a mask
 * constructor that zeroes chosen arguments, and a no-arg constructor that zeroes all four. Each
 * getter and Object method looks up an EvdezoCrashReporter patch first and otherwise reads the
 * fields directly. No code here checks the four values against each other or against any total.
 */
package ixvirio.togyah.app.challengeGame.games.model.reply;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.DefaultConstructorMarker;

@EvdezoInclude
public final class ResponseCountProb {

    @SerializedName("one_resp")
    private final int oneResp;

    @SerializedName("two_resp")
    private final int twoResp;

    @SerializedName("three_resp")
    private final int threeResp;

    @SerializedName("no_resp")
    private final int noResp;

    // Getter names are the keys Evdezo uses to look up patches.
    public final int getOneProb() {
        // Key "a" maps to one_resp. A non-null patch with callSuper() false replaces the value
        // through Conversions.intValue.
        Patch patch = EvdezoCrashReporter.getPatch(ResponseCountProb.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.oneResp;
    }

    public final int getTwoProb() {
        // Keys follow field order, with "b" for two_resp.
        Patch patch = EvdezoCrashReporter.getPatch(ResponseCountProb.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.twoResp;
    }

    public final int getThreeProb() {
        // Key "c" maps to three_resp.
        Patch patch = EvdezoCrashReporter.getPatch(ResponseCountProb.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.threeResp;
    }

    public final int getFourProb() {
        // Despite the getter's name, this returns the no_resp field, under key "d".
        Patch patch = EvdezoCrashReporter.getPatch(ResponseCountProb.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.noResp;
    }

    public ResponseCountProb(int oneResp, int twoResp, int threeResp, int noResp) {
        super();
        this.oneResp = oneResp;
        this.twoResp = twoResp;
        this.threeResp = threeResp;
        this.noResp = noResp;
    }
    // Kotlin default-arguments constructor: each set bit in mask replaces that argument with 0.
    public ResponseCountProb(int oneResp, int twoResp, int threeResp, int noResp, int mask, DefaultConstructorMarker marker) {
        // Bit 1 guards oneResp, bit 2 twoResp, bit 4 threeResp and bit 8 noResp. For example, mask
        // 6 with (1, 2, 3, 4) yields 1, 0, 0, 4.
        this((mask & 1) != 0 ? 0 : oneResp,
                (mask & 2) != 0 ? 0 : twoResp,
                (mask & 4) != 0 ? 0 : threeResp,
                (mask & 8) != 0 ? 0 : noResp);
    }
    public ResponseCountProb() {
        // Mask 15 sets all four bits, so every field becomes 0 whatever is passed.
        this(0, 0, 0, 0, 15, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(ResponseCountProb.class, "equals", Object.class);
        if (patch != null) {
            // A patch with callSuper() true reduces equality to object identity, ignoring the four
            // values.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            // All four ints must match exactly for a true result.
            return other instanceof ResponseCountProb && this.oneResp == ((ResponseCountProb) other).oneResp && this.twoResp == ((ResponseCountProb) other).twoResp && this.threeResp == ((ResponseCountProb) other).threeResp && this.noResp == ((ResponseCountProb) other).noResp;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(ResponseCountProb.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }
            // While such a patch is active the identity hash is used, so equal instances may hash
            // differently.
            return Conversions.intValue(super.hashCode());
        }
        // Worked example: (1, 2, 3, 4) gives ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810. Large
        // values wrap around on int overflow without any error.
        return ((this.oneResp * 31 + this.twoResp) * 31 + this.threeResp) * 31 + this.noResp;
    }


    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(ResponseCountProb.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // The output is labelled ProbToSelectNoOfResponse rather than with the class name.
        return "ProbToSelectNoOfResponse(" + "oneResp=" + this.oneResp + ", twoResp=" + this.twoResp + ", threeResp=" + this.threeResp + ", noResp=" + this.noResp + ")";
    }
}
