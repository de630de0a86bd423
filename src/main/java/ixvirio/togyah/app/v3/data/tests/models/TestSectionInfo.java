/*
 * Carries a test's section layout: an activation date, an id, a name and a list of Section
 * entries. All four fields are final and set at construction. The getters and the Object overrides
 * consult an Evdezo Patch before running their own body, in the same pattern as the other models
 * here. Without a patch, equals, hashCode and toString derive from all four fields.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class TestSectionInfo {

    /**
     * Any of the four values may be null. Nothing checks them, and equals and hashCode treat null
     * as an ordinary value.
     */
    @SerializedName("active_from")
    private final Date activeFrom;
    @SerializedName("id")
    private final Long id;
    @SerializedName("name")
    private final String name;
    @SerializedName("sections")
    private final List<Section> sections;


    /**
     * The Date and the list are stored by reference. A caller that later changes them also changes
     * what getActiveFrom, getSections, equals and hashCode see.
     */
    public TestSectionInfo(Date activeFrom, Long id, String name, List<Section> sections) {
        this.activeFrom = activeFrom;
        this.id = id;
        this.name = name;
        this.sections = sections;
    }

    // Each method first asks Evdezo for a remote code patch registered under its name.
    public final Date getActiveFrom() {
        // The four getters pass keys "a" to "d", together with TestSectionInfo.class, rather than
        // their method names.
        Patch patch = EvdezoCrashReporter.getPatch(TestSectionInfo.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Date) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.activeFrom;
    }

    public final Long getId() {
        Patch patch = EvdezoCrashReporter.getPatch(TestSectionInfo.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.id;
    }

    public final String getName() {
        Patch patch = EvdezoCrashReporter.getPatch(TestSectionInfo.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.name;
    }

    public final List<Section> getSections() {
        Patch patch = EvdezoCrashReporter.getPatch(TestSectionInfo.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            // The cast to List<Section> is unchecked because of generic erasure. If the patch
            // returns a list holding other element types, the failure appears only when an element
            // is read.
            return (List<Section>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.sections;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(TestSectionInfo.class, "equals", Object.class);
        // Any patch that is present ends the method here. When callSuper() is true, the answer is
        // reference identity from Object.equals.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        if (this != o) {
            if (o instanceof TestSectionInfo) {
                TestSectionInfo other = (TestSectionInfo) o;
                // Date equality compares millisecond instants and Long compares by value. Through
                // Intrinsics.areEqual, two null ids count as equal.
                if (Intrinsics.areEqual(this.activeFrom, other.activeFrom) && Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.sections, other.sections)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(TestSectionInfo.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        Date activeFrom = this.activeFrom;
        // Worked hash: with every field null except id = 5L, the steps give (0 * 31 + 5) * 31 * 31
        // = 4805, because Long.hashCode of 5 is 5.
        int result = ((activeFrom != null ? activeFrom.hashCode() : 0) * 31);
        Long id = this.id;
        result = (result + (id != null ? id.hashCode() : 0)) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        List<Section> sections = this.sections;
        return result + (sections != null ? sections.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(TestSectionInfo.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // When the patch defers to super, the result is Object.toString, not the four fields.
            return super.toString();
        }
        // The whole sections list is printed through its toString, so a long list gives long
        // output.
        return "TestSectionInfo(activeFrom=" + this.activeFrom + ", id=" + this.id + ", name=" + this.name + ", sections=" + this.sections + ")";
    }
}
