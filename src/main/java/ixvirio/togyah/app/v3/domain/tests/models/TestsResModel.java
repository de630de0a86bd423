/*
 * Wraps a list of TestData together with a count. The count has no getter and is read only by
 * equals, hashCode and toString. Each method consults EvdezoCrashReporter first and uses the
 * fields directly when no replacing patch exists.
 */
package ixvirio.togyah.app.v3.domain.tests.models;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;

// Every method first asks Evdezo for a runtime patch and runs it instead of its own body when one exists.
@EvdezoInclude
public final class TestsResModel {
    private ArrayList<TestData> testsList;
    /**
     * No getter exposes this count; only equals, hashCode and toString read it.
     */
    private int examsCountInSyllabus;

    public TestsResModel(ArrayList<TestData> testsList, int examsCountInSyllabus) {
        // Throws when testsList is null, so the constructor never stores a null list. The list is
        // kept by reference, not copied.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(testsList, "testsList");
        this.testsList = testsList;
        this.examsCountInSyllabus = examsCountInSyllabus;
    }

    public final ArrayList<TestData> getTestsList() {
        Patch patch = EvdezoCrashReporter.getPatch(TestsResModel.class, "a", null);
        // Under key "a", with no patch or a callSuper() patch, the stored list itself is returned,
        // so callers can change this object's contents in place.
        if (patch != null && !patch.callSuper()) {
            return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return testsList;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(TestsResModel.class, "equals", Object.class);
        // A callSuper() patch falls back to Object.equals, which compares identity, not the
        // list-and-count check below.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        if (this != o) {
            if (o instanceof TestsResModel) {
                TestsResModel other = (TestsResModel) o;
                // Equal only when the lists match element by element in order and the counts are
                // the same number.
                if (kotlin.jvm.internal.Intrinsics.areEqual(testsList, other.testsList) && examsCountInSyllabus == other.examsCountInSyllabus) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(TestsResModel.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // An empty list hashes to 1 under the List contract, so with a count of 3 the result is 1
        // * 31 + 3 = 34.
        return (testsList != null ? testsList.hashCode() : 0) * 31 + examsCountInSyllabus;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(TestsResModel.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // A callSuper() patch gives Object.toString instead of the field listing below.
            return super.toString();
        }
        return "TestsResModel(testsList=" + testsList + ", examsCountInSyllabus=" + examsCountInSyllabus + ")";
    }
}
