/*
 * Holds the position of one choice item plus five booleans, each saying whether one aspect of that
 * item changed, and gives value-based equality, hashing and text over all six fields. Every public
 * method first asks EvdezoCrashReporter for a Patch registered for this class under a key string
 * and argument types. When a patch is found whose callSuper() is false, the method returns the
 * result of patch.apply instead of doing its own work. Instances come from the six-argument
 * constructor, called directly or through the masked one, and no method shown changes a field
 * afterwards.
 */
package ixvirio.togyah.app.challengeGame.games.model;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.DefaultConstructorMarker;

@EvdezoInclude
public final class ChoiceItemUpdate {
    /**
     * Read through getPosition and always kept as passed, since the masked constructor never
     * overrides it.
     */
    private final int position;
    /**
     * Has no getter here, yet it still takes part in equals, hashCode and toString.
     */
    private final boolean imageUpdated;
    private boolean isRightUpdated;
    private final boolean choiceUpdated;
    private boolean stateUpdated;
    private boolean statusInfoUpdated;

    /**
     * The stored value is returned when no patch exists under key "a", or when the found patch's
     * callSuper() is true; otherwise the patch result is unboxed with Conversions.intValue.
     */
    public final int getPosition() {
        Patch patch = EvdezoCrashReporter.getPatch(ChoiceItemUpdate.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            return this.position;
        }
    }

    /**
     * Same lookup as getPosition but under key "b", with the patch result unboxed by
     * Conversions.booleanValue.
     */
    public final boolean isRightUpdated() {
        Patch patch = EvdezoCrashReporter.getPatch(ChoiceItemUpdate.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            return this.isRightUpdated;
        }
    }

    public final boolean isChoiceUpdated() {
        Patch patch = EvdezoCrashReporter.getPatch(ChoiceItemUpdate.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            return this.choiceUpdated;
        }
    }

    public final boolean isStateUpdated() {
        Patch patch = EvdezoCrashReporter.getPatch(ChoiceItemUpdate.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            return this.stateUpdated;
        }
    }

    // Replaces every flag whose bit is set in the mask with false.
    public ChoiceItemUpdate(int position, boolean imageUpdated, boolean isRightUpdated, boolean choiceUpdated, boolean stateUpdated, boolean statusInfoUpdated, int mask, DefaultConstructorMarker marker) {
        // The lowest mask bit, 1, is never tested, so position passes through unchanged. For
        // example, mask 6 (bits 2 and 4) forces imageUpdated and isRightUpdated to false and keeps
        // the other three flags as passed. The marker argument is never read; it only makes this
        // signature differ from the six-argument one.
        this(position,
                (mask & 2) != 0 ? false : imageUpdated,
                (mask & 4) != 0 ? false : isRightUpdated,
                (mask & 8) != 0 ? false : choiceUpdated,
                (mask & 16) != 0 ? false : stateUpdated,
                (mask & 32) != 0 ? false : statusInfoUpdated);
    }

    public final boolean isStatusInfoUpdated() {
        Patch patch = EvdezoCrashReporter.getPatch(ChoiceItemUpdate.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            return this.statusInfoUpdated;
        }
    }

    /**
     * Stores every argument as given; no checks are needed because all six values are primitives.
     */
    public ChoiceItemUpdate(int position, boolean imageUpdated, boolean isRightUpdated, boolean choiceUpdated, boolean stateUpdated, boolean statusInfoUpdated) {
        super();
        this.position = position;
        this.imageUpdated = imageUpdated;
        this.isRightUpdated = isRightUpdated;
        this.choiceUpdated = choiceUpdated;
        this.stateUpdated = stateUpdated;
        this.statusInfoUpdated = statusInfoUpdated;
    }

    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(ChoiceItemUpdate.class, "equals", Object.class);
        // Unlike the getters, a found patch with callSuper() true does not fall through to the
        // field comparison. It returns Object.equals instead, which holds only for the very same
        // instance.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint())
                    : Boolean.valueOf(super.equals(other)));
        }
        // Identity returns true at once, and anything that is not a ChoiceItemUpdate, null
        // included, fails the instanceof test and gives false.
        if (this != other) {
            if (other instanceof ChoiceItemUpdate) {
                ChoiceItemUpdate update = (ChoiceItemUpdate)other;
                // Compares all six fields, the same ones hashCode mixes, so equal updates always
                // hash alike.
                if (this.position == update.position && this.imageUpdated == update.imageUpdated && this.isRightUpdated == update.isRightUpdated && this.choiceUpdated == update.choiceUpdated && this.stateUpdated == update.stateUpdated && this.statusInfoUpdated == update.statusInfoUpdated) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(ChoiceItemUpdate.class, "hashCode", null);
        // A found patch with callSuper() true yields Object.hashCode, which is identity-based,
        // rather than the field mix below.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                            .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        int position = this.position;
        byte flag = this.imageUpdated ? (byte)1 : 0;
        // Each boolean counts as 1 or 0, and the running total is multiplied by 31 before the next
        // field is added. For position 2 with only statusInfoUpdated true, the steps run 62, 1922,
        // 59582, 1847042, 57258302, giving 57258303. Large positions overflow and wrap in int
        // arithmetic without error.
        int result = (position * 31 + flag) * 31;
        flag = this.isRightUpdated ? (byte)1 : 0;
        result = (result + flag) * 31;
        flag = this.choiceUpdated ? (byte)1 : 0;
        result = (result + flag) * 31;
        flag = this.stateUpdated ? (byte)1 : 0;
        result = (result + flag) * 31;
        flag = this.statusInfoUpdated ? (byte)1 : 0;
        return result + flag;
    }

    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(ChoiceItemUpdate.class, "toString", null);
        // A found patch with callSuper() true gives Object.toString instead of the field listing.
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Lists all six fields in declaration order, with each boolean printed as true or false.
        return "ChoiceItemUpdate(position=" + this.position + ", imageUpdated=" + this.imageUpdated + ", isRightUpdated=" + this.isRightUpdated + ", choiceUpdated=" + this.choiceUpdated + ", stateUpdated=" + this.stateUpdated + ", statusInfoUpdated=" + this.statusInfoUpdated + ")";
    }
}
