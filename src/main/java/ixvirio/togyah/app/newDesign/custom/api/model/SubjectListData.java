/*
 * Holds the subject list and a test_attempted flag parsed by Gson, with getSubjects as the only
 * accessor. equals and hashCode delegate to the List's own equality and hashing, which in turn
 * rely on each Subject2's equals and hashCode, plus the boxed flag. Each method first asks
 * EvdezoCrashReporter.getPatch for a replacement. A patch reporting callSuper turns equals,
 * hashCode and toString into Object's identity versions.
 */
package ixvirio.togyah.app.newDesign.custom.api.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;
import java.util.List;

// Each method first checks for a Evdezo hot patch, which replaces its body when present.
@EvdezoInclude
public final class SubjectListData implements Serializable {
    /**
     * The unchecked cast trusts the patch to return a List of Subject2; a wrong element type would
     * fail only later, when an element is read.
     */
    @SuppressWarnings("unchecked")
    public final List<Subject2> getSubjects() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectListData.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (List<Subject2>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The stored list itself is returned, not a copy, so changes made through it alter this
        // object's equality and hash.
        return this.subjects;
    }

    /**
     * May be null or empty, and equals treats these as different states.
     */
    @SerializedName("subjects")
    private List<Subject2> subjects;

    @SerializedName("test_attempted")
    private Boolean testAttempted;

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectListData.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this == other) {
            return true;
        } else {
            if (other instanceof SubjectListData) {
                SubjectListData that = (SubjectListData)other;
                // Lists compare element by element in order, so the same subjects in another order
                // are unequal.
                if (Intrinsics.areEqual(this.subjects, that.subjects)) {
                    if (Intrinsics.areEqual(this.testAttempted, that.testAttempted)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectListData.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        int result = this.subjects == null ? 0 : this.subjects.hashCode();
        // e.g. subjects null and testAttempted true give 0, then 0*31 + 1231 = 1231.
        result = result * 31 + (this.testAttempted == null ? 0 : this.testAttempted.hashCode());
        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectListData.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // callSuper selects Object.toString instead of the field listing.
            return super.toString();
        }
        return "Data(subjects=" + this.subjects + ", testAttempted=" + this.testAttempted + ")";
    }
}
