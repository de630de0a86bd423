/*
 * Holds five int values keyed two_msg, three_msg, five_msg, one_msg and four_msg, set through a
 * constructor and read through one getter each. The two extra constructors both end in the
 * five-argument one. The mask form puts in 0 for each argument whose bit is set, and the
 * no-argument form uses mask 31 so all five start at 0, which is what Gson leaves for keys missing
 * from the JSON. Every getter, and the equals, hashCode and toString overrides, first asks
 * EvdezoCrashReporter.getPatch for a replacement before using the fields.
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
public final class NoOfMsgInEachRespProb {

    @SerializedName("two_msg")
    private final int twoMsg;

    @SerializedName("three_msg")
    private final int threeMsg;

    @SerializedName("five_msg")
    private final int fiveMsg;

    @SerializedName("one_msg")
    private final int oneMsg;

    @SerializedName("four_msg")
    private final int fourMsg;


    /**
     * Stores the arguments without any check; the fields are final and no method here changes them
     * after construction.
     */
    public NoOfMsgInEachRespProb(int twoMsg, int threeMsg, int fiveMsg, int oneMsg, int fourMsg) {

        this.twoMsg = twoMsg;
        this.threeMsg = threeMsg;
        this.fiveMsg = fiveMsg;
        this.oneMsg = oneMsg;
        this.fourMsg = fourMsg;
    }

    /**
     * Patch lookups use the keys "a" to "e", not the getter names: getTwoProb uses "a",
     * getThreeProb "b", getOneProb "c", getFourProb "d" and getFiveProb "e". A patch for one
     * getter must therefore be registered under its letter.
     */
    public final int getTwoProb() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(NoOfMsgInEachRespProb.class, "a", null);
        return betaPatch == null || betaPatch.callSuper() ? this.twoMsg : Conversions.intValue(betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final int getThreeProb() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(NoOfMsgInEachRespProb.class, "b", null);
        return betaPatch == null || betaPatch.callSuper() ? this.threeMsg : Conversions.intValue(betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final int getOneProb() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(NoOfMsgInEachRespProb.class, "c", null);
        return betaPatch == null || betaPatch.callSuper() ? this.oneMsg : Conversions.intValue(betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    /**
     * Uses 0 for every argument whose bit is set in {@code mask}.
     */
    public NoOfMsgInEachRespProb(int twoMsg, int threeMsg, int fiveMsg, int oneMsg, int fourMsg, int mask, DefaultConstructorMarker marker) {
        // Bit 1 selects twoMsg, 2 threeMsg, 4 fiveMsg, 8 oneMsg and 16 fourMsg. For example, mask
        // 5 zeroes twoMsg and fiveMsg and keeps the other three. marker is never read.
        this((mask & 1) != 0 ? 0 : twoMsg, (mask & 2) != 0 ? 0 : threeMsg, (mask & 4) != 0 ? 0 : fiveMsg, (mask & 8) != 0 ? 0 : oneMsg, (mask & 16) != 0 ? 0 : fourMsg);
    }

    public final int getFourProb() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(NoOfMsgInEachRespProb.class, "d", null);
        return betaPatch == null || betaPatch.callSuper() ? this.fourMsg : Conversions.intValue(betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public final int getFiveProb() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(NoOfMsgInEachRespProb.class, "e", null);
        return betaPatch == null || betaPatch.callSuper() ? this.fiveMsg : Conversions.intValue(betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    public NoOfMsgInEachRespProb() {
        // 31 sets all five bits, so every field becomes 0 whatever values are passed.
        this(0, 0, 0, 0, 0, 31, null);
    }

    @Override
    public boolean equals(Object obj) {
        Patch betaPatch = EvdezoCrashReporter.getPatch(NoOfMsgInEachRespProb.class, "equals", Object.class);
        if (betaPatch != null) {
            // A callSuper() patch makes equality identity-based through Object.equals.
            return Conversions.booleanValue(betaPatch.callSuper() ? Boolean.valueOf(super.equals(obj)) : betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()));
        } else if (this != obj) {
            if (obj instanceof NoOfMsgInEachRespProb) {
                NoOfMsgInEachRespProb noOfMsgInEachRespProb = (NoOfMsgInEachRespProb) obj;
                // Equal only when all five ints match by ==; the comparison reads the fields
                // directly, so the getter patches play no part in it.
                if (!(this.twoMsg == noOfMsgInEachRespProb.twoMsg) || !(this.threeMsg == noOfMsgInEachRespProb.threeMsg) || !(this.fiveMsg == noOfMsgInEachRespProb.fiveMsg) || !(this.oneMsg == noOfMsgInEachRespProb.oneMsg) || !(this.fourMsg == noOfMsgInEachRespProb.fourMsg)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(NoOfMsgInEachRespProb.class, "hashCode", null);
        // With no patch, folds the five fields in declaration order as h*31 + value: the values
        // (1,2,3,4,5) give ((((1*31+2)*31+3)*31+4)*31+5) = 986115. A callSuper() patch yields the
        // identity hash instead.
        return betaPatch == null ? (((((((this.twoMsg * 31) + this.threeMsg) * 31) + this.fiveMsg) * 31) + this.oneMsg) * 31) + this.fourMsg : betaPatch.callSuper() ? super.hashCode() : Conversions.intValue(betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    @Override
    public String toString() {
        Patch betaPatch = EvdezoCrashReporter.getPatch(NoOfMsgInEachRespProb.class, "toString", null);
        // Prints the fields in declaration order (twoMsg, threeMsg, fiveMsg, oneMsg, fourMsg),
        // which is not the order of the getters; a callSuper() patch gives Object.toString.
        return betaPatch == null ? "NoOfMsgInEachRespProb(twoMsg=" + this.twoMsg + ", threeMsg=" + this.threeMsg + ", fiveMsg=" + this.fiveMsg + ", oneMsg=" + this.oneMsg + ", fourMsg=" + this.fourMsg + ")" : betaPatch.callSuper() ? super.toString() : (String) betaPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(betaPatch.getClassForPatch()).setMethod(betaPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
