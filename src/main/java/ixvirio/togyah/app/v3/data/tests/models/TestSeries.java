/*
 * Pairs a path string with a year for one test series; both fields are final and set once by the
 * constructor. getPath and the equals, hashCode and toString overrides each try an Evdezo Patch
 * first. Otherwise they compare, hash and print the two fields.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class TestSeries {

    @SerializedName("path")
    private final String path;
    @SerializedName("year")
    private final Integer year;


    /**
     * Either argument may be null, and no check is made.
     */
    public TestSeries(String path, Integer year) {
        this.path = path;
        this.year = year;
    }

    // Each method first asks Evdezo for a remote code patch registered under its name.
    public final String getPath() {
        // The getter passes key "a" together with TestSeries.class, not its method name.
        Patch patch = EvdezoCrashReporter.getPatch(TestSeries.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.path;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(TestSeries.class, "equals", Object.class);
        // When a patch exists and callSuper() is true, equality becomes reference identity from
        // Object.equals.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        if (this != o) {
            if (o instanceof TestSeries) {
                TestSeries other = (TestSeries) o;
                // Two series are equal only when both path and year match, with null matching
                // null. So the same path in two different years gives two distinct series.
                if (Intrinsics.areEqual(this.path, other.path) && Intrinsics.areEqual(this.year, other.year)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(TestSeries.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        String path = this.path;
        int pathHash;
        if (path != null) {
            pathHash = path.hashCode();
        } else {
            pathHash = 0;
        }

        // The hash is pathHash * 31 + yearHash, with null counting as 0. For example, path "a"
        // (hash 97) and year 2020 give 97 * 31 + 2020 = 5027.
        int result = (pathHash * 31);
        Integer year = this.year;
        return result + (year != null ? year.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(TestSeries.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // When the patch defers to super, the output is Object.toString instead of the path
            // and year.
            return super.toString();
        }
        return "TestSeries(path=" + this.path + ", year=" + this.year + ")";
    }
}
