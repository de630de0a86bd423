/*
 * Holds a test, a paid-user flag, a slug and a series name as one value object, with equality and
 * hashing based on those fields. Each getter, and also hashCode, toString and equals, first looks
 * up a runtime patch by key. When no patch is found, they work from the stored fields, so two
 * unpatched instances with the same four fields compare equal and hash alike. The no-argument
 * constructor reaches the four-argument one through the masked constructor and leaves every field
 * null.
 */
package ixvirio.togyah.app.v3.domain.tests.models;

import ixvirio.togyah.app.v3.data.tests.models.Test;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// Each method first asks EvdezoCrashReporter for a runtime patch registered under the method's name.
@EvdezoInclude
public final class TestInstructionsResModel {
    /**
     * Nullable, as are the other three fields.
     */
    private Test test;
    private Boolean isTestSeriesPaidUser;
    private String testSlug;
    private String testSeriesName;

    /**
     * Stores the four arguments as given, nulls included, with no checks.
     */
    public TestInstructionsResModel(Test test, Boolean isTestSeriesPaidUser, String testSlug, String testSeriesName) {
        this.test = test;
        this.isTestSeriesPaidUser = isTestSeriesPaidUser;
        this.testSlug = testSlug;
        this.testSeriesName = testSeriesName;
    }

    // Each set bit in mask replaces the matching argument with null.
    public TestInstructionsResModel(Test test, Boolean isTestSeriesPaidUser, String testSlug, String testSeriesName, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 sets bits 1 and 4, so test and testSlug become null while
        // isTestSeriesPaidUser and testSeriesName keep their arguments; the marker argument is not
        // read.
        this((mask & 1) != 0 ? null : test, (mask & 2) != 0 ? null : isTestSeriesPaidUser, (mask & 4) != 0 ? null : testSlug, (mask & 8) != 0 ? null : testSeriesName);
    }

    public final Test getTest() {
        // Looks up key "a" with no parameter type. If no patch is found, or the patch asks for
        // default behaviour through callSuper, the stored test is returned; otherwise the patch's
        // result for this instance, with an empty argument list, is cast to Test.
        Patch patch = EvdezoCrashReporter.getPatch(TestInstructionsResModel.class, "a", null);
        return (patch == null || patch.callSuper()) ? this.test : (Test) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getTestSeriesName() {
        // The key here is "c" while the slug getter uses "b", so the key string, not the method
        // name, decides which patch replaces this getter.
        Patch patch = EvdezoCrashReporter.getPatch(TestInstructionsResModel.class, "c", null);
        return (patch == null || patch.callSuper()) ? this.testSeriesName : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final String getTestSlug() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInstructionsResModel.class, "b", null);
        return (patch == null || patch.callSuper()) ? this.testSlug : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInstructionsResModel.class, "hashCode", null);
        if (patch != null) {
            // A patch with callSuper gives Object's identity hash here, not the field-based hash
            // below.
            return Conversions.intValue(patch.callSuper() ? Integer.valueOf(super.hashCode()) : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        Test test = this.test;
        // Each field adds its hash (0 when null) to the running total, which is multiplied by 31
        // before the next field. With only testSlug set to "a" (hash 97), the result is 97 * 31 =
        // 3007; with every field null it is 0.
        int hash1 = (test != null ? test.hashCode() : 0) * 31;
        Boolean paidUser = this.isTestSeriesPaidUser;
        int hash2 = (hash1 + (paidUser != null ? paidUser.hashCode() : 0)) * 31;
        String testSlug = this.testSlug;
        int hash3 = (hash2 + (testSlug != null ? testSlug.hashCode() : 0)) * 31;
        String testSeriesName = this.testSeriesName;
        return hash3 + (testSeriesName != null ? testSeriesName.hashCode() : 0);
    }

    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInstructionsResModel.class, "toString", null);
        // With no patch, the text lists all four fields in declaration order; a patch with
        // callSuper yields Object's default class-name-and-hash text instead.
        return patch == null ? "TestInstructionsResModel(test=" + this.test + ", isTestSeriesPaidUser=" + this.isTestSeriesPaidUser + ", testSlug=" + this.testSlug + ", testSeriesName=" + this.testSeriesName + ")" : patch.callSuper() ? super.toString() : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public TestInstructionsResModel() {
        // Mask 15 sets all four low bits, so every field ends up null.
        this(null, null, null, null, 15, null);
    }

    public boolean equals(Object obj) {
        // Unlike the other lookups, this one passes Object.class as the parameter type, and the
        // compared object goes to the patch as its only argument.
        Patch patch = EvdezoCrashReporter.getPatch(TestInstructionsResModel.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(patch.callSuper() ? Boolean.valueOf(super.equals(obj)) : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()));
        }
        // Without a patch, the same reference is equal and any object that is not a
        // TestInstructionsResModel (null included) is not. Otherwise all four fields must match,
        // where Intrinsics.areEqual treats two nulls as equal and else uses equals.
        if (this != obj) {
            if (obj instanceof TestInstructionsResModel) {
                TestInstructionsResModel testInstructionsResModel = (TestInstructionsResModel) obj;
                if (!Intrinsics.areEqual(this.test, testInstructionsResModel.test) || !Intrinsics.areEqual(this.isTestSeriesPaidUser, testInstructionsResModel.isTestSeriesPaidUser) || !Intrinsics.areEqual(this.testSlug, testInstructionsResModel.testSlug) || !Intrinsics.areEqual(this.testSeriesName, testInstructionsResModel.testSeriesName)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
