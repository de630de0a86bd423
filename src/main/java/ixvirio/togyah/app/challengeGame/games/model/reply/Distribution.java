/*
 * Holds an integer pair read from the JSON keys from and to, and exposes it through getMin and
 * getMax. Every accessor and Object method first asks EvdezoCrashReporter for a patch keyed by
 * this class and a string. It runs its own body only when no patch replaces it. Equality and
 * hashing both use the pair, so two instances with the same from and to behave alike as map keys
 * while no patch is active.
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
public final class Distribution {

    @SerializedName("from")
    private final int from;

    @SerializedName("to")
    private final int to;

    // Getter names are the keys Evdezo uses to look up patches.
    public final int getMin() {
        // The lookup key is "a", not this method's name. A non-null patch whose callSuper() is
        // false supplies the result, converted by Conversions.intValue, instead of the field.
        Patch patch = EvdezoCrashReporter.getPatch(Distribution.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.from;
    }

    public final int getMax() {
        // Same scheme under key "b". Without an overriding patch the to value is returned, with no
        // check that it is at least from.
        Patch patch = EvdezoCrashReporter.getPatch(Distribution.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.to;
    }

    public Distribution(int from, int to) {
        super();
        this.from = from;
        this.to = to;
    }
    // Kotlin default-arguments constructor: each set bit in mask replaces that argument with 0.
    public Distribution(int from, int to, int mask, DefaultConstructorMarker marker) {
        // Each argument is used only when its mask bit is clear. For example, mask 2 with (4, 9)
        // yields from 4 and to 0.
        this((mask & 1) != 0 ? 0 : from, (mask & 2) != 0 ? 0 : to);
    }
    public Distribution() {
        // Mask 3 sets both bits, so both fields become 0 whatever is passed.
        this(0, 0, 3, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(Distribution.class, "equals", Object.class);
        if (patch != null) {
            // A patch with callSuper() true falls back to Object identity equality, not the field
            // comparison below.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            return other instanceof Distribution && this.from == ((Distribution) other).from && this.to == ((Distribution) other).to;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Distribution.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }
            // While such a patch is active the identity hash is used, so equal pairs may hash
            // differently.
            return Conversions.intValue(super.hashCode());
        }
        // Worked example: from 2, to 5 gives 2 * 31 + 5 = 67. Equal pairs always produce equal
        // hashes here, which matches equals.
        return this.from * 31 + this.to;
    }


    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Distribution.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // The text starts with Range rather than the class name, which matters when searching
        // logs.
        return "Range(" + "from=" + this.from + ", to=" + this.to + ")";
    }
}
