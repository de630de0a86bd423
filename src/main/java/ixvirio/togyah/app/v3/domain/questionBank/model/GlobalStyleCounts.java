/*
 * Holds three question counts, for single-correct, multiple-correct and true/false questions,
 * which Gson maps to the JSON keys on the fields. An instance is built either from all three
 * counts, or by the no-argument constructor, which goes through the mask constructor and sets
 * every count to 0. Getters and the equals, hashCode and toString overrides consult
 * EvdezoCrashReporter for a Patch first and fall back to field-based results.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class GlobalStyleCounts {

    @SerializedName(value = "single_correct")
    private final int countSingleCorrect;

    @SerializedName(value = "multiple_correct")
    private final int countMultipleCorrect;

    @SerializedName(value = "true_false")
    private final int trueFalseCount;

    /**
     * Any int is stored as given, including negative values; there is no range check.
     */
    public GlobalStyleCounts(int countSingleCorrect, int countMultipleCorrect, int trueFalseCount) {
        this.countSingleCorrect = countSingleCorrect;
        this.countMultipleCorrect = countMultipleCorrect;
        this.trueFalseCount = trueFalseCount;
    }

    /** Returns the single-correct count. */
    public final int getCountSingleCorrect() {
        // The patch is looked up by this class and the key "a"; the other two getters use "b" and
        // "c".
        Patch patch = EvdezoCrashReporter.getPatch(GlobalStyleCounts.class,
                "a", null);

        if (patch != null && !patch.callSuper()) {
            // Only a patch whose callSuper() is false supplies the value, unboxed through
            // Conversions.intValue. Otherwise the stored count is returned.
            return Conversions.intValue(patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        return countSingleCorrect;
    }

    /** Returns the multiple-correct count. */
    public final int getCountMultipleCorrect() {
        Patch patch = EvdezoCrashReporter.getPatch(GlobalStyleCounts.class,
                "b", null);

        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        return countMultipleCorrect;
    }

    // Each bit set in mask replaces the matching argument with its default of 0.
    public GlobalStyleCounts(int countSingleCorrect, int countMultipleCorrect, int trueFalseCount, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 5 sets bits 1 and 4, so arguments 3, 8 and 9 give counts of 0, 8 and
        // 0. The marker argument is never read.
        this((mask & 1) != 0 ? 0 : countSingleCorrect, (mask & 2) != 0 ? 0 : countMultipleCorrect, (mask & 4) != 0 ? 0 : trueFalseCount);
    }

    /** Returns the true/false count. */
    public final int getTrueFalseCount() {
        Patch patch = EvdezoCrashReporter.getPatch(GlobalStyleCounts.class, "c",
                null);

        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        return trueFalseCount;
    }

    public GlobalStyleCounts() {
        // Mask 7 sets bits 1, 2 and 4, which replaces all three arguments, so every count becomes
        // 0 and the zeros passed here are never used.
        this(0, 0, 0, 7, null);
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(GlobalStyleCounts.class, "equals", Object.class);

        // Any patch found here decides the result. If callSuper() is true, the identity-only
        // Object.equals is used; otherwise the patch's result goes through
        // Conversions.booleanValue.
        if (patch != null) {
            return Conversions.booleanValue(
                    patch.callSuper()
                            ? super.equals(other)
                            : patch.apply(
                            new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                                    .setArguments(new Object[]{other})
                                    .toPatchJoinPoint()));
        }
        // The same reference is equal at once. Another GlobalStyleCounts is equal only if all
        // three counts match, and null or any other type gives false.
        if (this != other) {
            if (other instanceof GlobalStyleCounts) {
                GlobalStyleCounts globalStyleCounts = (GlobalStyleCounts) other;
                if ((this.countSingleCorrect == globalStyleCounts.countSingleCorrect)
                        && (this.countMultipleCorrect == globalStyleCounts.countMultipleCorrect)
                        && (this.trueFalseCount == globalStyleCounts.trueFalseCount)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(GlobalStyleCounts.class, "hashCode", null);

        // If callSuper() is true, the result is the identity hash from Object.hashCode; otherwise
        // the patch's result is unboxed.
        if (patch != null) {
            return Conversions.intValue(patch.callSuper()
                    ? super.hashCode()
                    : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        // For counts 1, 2 and 3: (1 * 31 + 2) * 31 + 3 = 33 * 31 + 3 = 1026. Large counts overflow
        // and wrap without error.
        return (((this.countSingleCorrect * 31) + this.countMultipleCorrect) * 31) + this.trueFalseCount;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(GlobalStyleCounts.class, "toString", null);

        // If callSuper() is true, Object.toString is used; otherwise the patch's result is cast to
        // String.
        if (patch != null) {
            return (String) (patch.callSuper()
                    ? super.toString()
                    : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        // Produces text such as GlobalStyleCounts(countSingleCorrect=1, countMultipleCorrect=2,
        // trueFalseCount=3).
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GlobalStyleCounts(countSingleCorrect=");
        stringBuilder.append(this.countSingleCorrect);
        stringBuilder.append(", countMultipleCorrect=");
        stringBuilder.append(this.countMultipleCorrect);
        stringBuilder.append(", trueFalseCount=");
        stringBuilder.append(this.trueFalseCount);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
