/*
 * Holds one suggestion, a message and a test type that Gson reads from the "message" and
 * "test_type" JSON keys, and gives it value equality. Each of equals, hashCode and toString first
 * asks EvdezoCrashReporter for a patch under the class, the method name and the parameter class.
 * When a patch exists, callSuper chooses between Object's own version and the patch's result. Only
 * without a patch does the field-based logic run. The no-argument constructor goes through the
 * mask constructor, so both fields start as empty strings.
 */
package ixvirio.togyah.app.v3.domain.chapterdata;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class Suggestion2 {
    @SerializedName("message")
    private final String message;
    @SerializedName("test_type")
    private final String testType;

    public Suggestion2(String message, String testType) {

        this.message = message;
        this.testType = testType;
    }

    // Default-argument constructor: bit 0 and bit 1 of the mask replace the arguments with ""
    public Suggestion2(String message, String testType, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? "" : message, (i & 2) != 0 ? "" : testType);
    }

    public Suggestion2() {
        // Mask 3 is binary 11, so both bits are set and both null arguments become "". For
        // example, new Suggestion2().toString() yields "Suggestion(message=, testType=)".
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(Suggestion2.class, "equals", Object.class);
        if (patch != null) {
            // Conversions.booleanValue unboxes whatever the patch returns; with callSuper true the
            // result is Object's identity comparison.
            return Conversions.booleanValue(patch.callSuper() ?
                super.equals(other) : patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(
                    patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{
                    other}).toPatchJoinPoint()));
        } else if (this != other) {
            if (other instanceof Suggestion2) {
                Suggestion2 other2 = (Suggestion2) other;
                // Intrinsics.areEqual is null-safe, so two instances whose messages are both null
                // and whose test types match are equal.
                if (Intrinsics.areEqual(this.message, other2.message) && Intrinsics.areEqual(this.testType, other2.testType)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Suggestion2.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(patch.callSuper() ?
                super.hashCode() : patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(
                    patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        String str = this.message;
        int i = 0;
        // A null field counts as 0, so an instance with both fields null hashes to 0. Message "a"
        // (hash 97) with a null testType gives 97*31 + 0 = 3007.
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.testType;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return result + i;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Suggestion2.class, "toString", null);
        return patch != null ? (String) (
            patch.callSuper() ?
                super.toString() : patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(
                    patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) :
            "Suggestion(message=" + this.message + ", testType=" + this.testType + ")";
    }
}
