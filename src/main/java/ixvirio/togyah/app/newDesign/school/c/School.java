/*
 * Value type for one school record that Gson deserializes from "id", "name" and "city". It has no
 * accessors, so it is read only through equals, hashCode and toString. Each of those methods first
 * checks EvdezoCrashReporter for a runtime patch and returns the patch's result when one applies.
 * If the patch asks for callSuper, the method falls back to Object's version instead of the field
 * logic.
 */
package ixvirio.togyah.app.newDesign.school.c;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class School {
    /**
     * Primitive int, so a missing "id" key leaves 0 rather than null, and equality compares it
     * with ==.
     */
    @SerializedName("id")
    private int schoolId;

    @SerializedName("name")
    private String schoolName;

    @SerializedName("city")
    private String schoolCity;

    @Override
    public boolean equals(Object other) {

        // The patch lookup runs on every call. With callSuper set, equality drops to reference
        // identity.
        Patch patch = EvdezoCrashReporter.getPatch(School.class, "equals", Object.class);
        if (patch != null) {
            if (patch.callSuper()) {
                return super.equals(other);
            }
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{other})
                    .toPatchJoinPoint()));
        }

        if (this == other) return true;
        if (!(other instanceof School)) return false;
        School school = (School) other;
        // The id is checked first with a cheap int compare, before the null-aware string checks
        // run.
        return this.schoolId == school.schoolId &&
                Intrinsics.areEqual(schoolName, school.schoolName) &&
                Intrinsics.areEqual(schoolCity, school.schoolCity);
    }

    @Override
    public int hashCode() {


        Patch patch = EvdezoCrashReporter.getPatch(School.class, "hashCode", null);
        if (patch != null) {
            if (patch.callSuper()) {
                return super.hashCode();
            }
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint()));
        }

        // Seeds the hash with the raw id. For id 7 with a null name and city, the result goes 7,
        // then 217, then 6727.
        int result = schoolId;
        result = 31 * result + (schoolName != null ? schoolName.hashCode() : 0);
        result = 31 * result + (schoolCity != null ? schoolCity.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {

        Patch patch = EvdezoCrashReporter.getPatch(School.class, "toString", null);
        if (patch != null) {
            if (patch.callSuper()) {
                return super.toString();
            }
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }

        // Null name or city prints as the text null.
        return "School(id=" + schoolId + ", name=" + schoolName + ", city=" + schoolCity + ")";
    }

}
