/*
 * Holds one subject record decoded by Gson, with @SerializedName keys such as in_syllabus_lo_ids
 * mapped onto eight private fields. Three of them are primitive ints, so a key missing from the
 * JSON leaves 0. The two List<Integer> fields and three strings stay null instead. Only name, id
 * and goalCount have getters. Every method first consults EvdezoCrashReporter.getPatch and runs
 * its plain code only when no patch is returned or the patch reports callSuper(). Without a patch,
 * equals compares all eight fields and hashCode folds the same eight, so the two stay consistent.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@EvdezoInclude
public final class Subject2 {

    /**
     * Primitive, so an absent sequence key reads as 0; it also seeds hashCode.
     */
    @SerializedName("sequence")
    private int sequence;

    @SerializedName("in_syllabus_lo_ids")
    private List<Integer> inSyllabusLoIds;

    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private int id;

    @SerializedName("goal_count")
    private int goalCount;

    @SerializedName("slug")
    private String slug;

    @SerializedName("in_syllabus_tu_ids")
    private List<Integer> inSyllabusTuIds;

    @SerializedName("status")
    private String status;


    // Method names are the keys under which Evdezo patches are looked up.
    public final String getName() {
        // Patch key "a" with no parameter types; getId and getGoalCount use "b" and "c".
        Patch patch = EvdezoCrashReporter.getPatch(Subject2.class, "a", null);
        if (patch == null || patch.callSuper()) {
            return this.name;
        } else {
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            // A patch result that is not a String throws ClassCastException at this cast.
            return (String)patch.apply(joinPoint);
        }
    }


    public final int getId() {
        Patch patch = EvdezoCrashReporter.getPatch(Subject2.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return this.id;
        } else {
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            Object value = patch.apply(joinPoint);
            // apply returns an Object, so Conversions.intValue is needed to produce the primitive
            // int.
            return Conversions.intValue(value);
        }
    }


    public final int getGoalCount() {
        Patch patch = EvdezoCrashReporter.getPatch(Subject2.class, "c", null);
        if (patch == null || patch.callSuper()) {
            return this.goalCount;
        } else {
            PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
            Object value = patch.apply(joinPoint);
            return Conversions.intValue(value);
        }
    }


    @Override
    public boolean equals(Object other) {
        // Object.class names the single parameter type forwarded in the join point.
        Patch patch = EvdezoCrashReporter.getPatch(Subject2.class, "equals", Object.class);
        if (patch != null) {
            Object value;
            if (!patch.callSuper()) {
                PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint();
                value = patch.apply(joinPoint);
            } else {
                // On this path equality is reference identity from Object, not the field check.
                value = super.equals(other);
            }

            return Conversions.booleanValue(value);
        } else if (this != other) {
            if (other instanceof Subject2) {
                Subject2 that = (Subject2)other;
                // The three int fields compare with ==; the lists, name, slug and status use
                // Intrinsics.areEqual, which matches two nulls and otherwise calls equals, so
                // lists must match element by element in order.
                if (this.sequence == that.sequence && Intrinsics.areEqual(this.inSyllabusLoIds, that.inSyllabusLoIds) && Intrinsics.areEqual(this.name, that.name) && this.id == that.id && this.goalCount == that.goalCount && Intrinsics.areEqual(this.slug, that.slug) && Intrinsics.areEqual(this.inSyllabusTuIds, that.inSyllabusTuIds) && Intrinsics.areEqual(this.status, that.status)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(Subject2.class, "hashCode", null);
        if (patch != null) {
            Object value;
            if (!patch.callSuper()) {
                PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
                value = patch.apply(joinPoint);
            } else {
                value = super.hashCode();
            }
            return Conversions.intValue(value);
        } else {
            // Seeds with sequence, then for each later field in declaration order multiplies by 31
            // and adds its hash, using 0 for null and the value itself for id and goalCount. With
            // sequence 1, id 2, goalCount 3 and all else null, the steps give 31, 961, 29793,
            // 923586, 28631166 and 887566146. The last step gives 27514550526, which wraps in int
            // arithmetic to 1744746750.
            int result = this.sequence;
            result = result * 31 + (this.inSyllabusLoIds != null ? this.inSyllabusLoIds.hashCode() : 0);
            result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 31 + this.id;
            result = result * 31 + this.goalCount;
            result = result * 31 + (this.slug != null ? this.slug.hashCode() : 0);
            result = result * 31 + (this.inSyllabusTuIds != null ? this.inSyllabusTuIds.hashCode() : 0);
            result = result * 31 + (this.status != null ? this.status.hashCode() : 0);
            return result;
        }
    }


    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Subject2.class, "toString", null);
        if (patch != null) {
            Object value;
            if (!patch.callSuper()) {
                PatchJoinPoint joinPoint = (new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint();
                value = patch.apply(joinPoint);
            } else {
                // Object.toString output: class name plus identity hash.
                value = super.toString();
            }
            return (String)value;
        } else {
            // The lists print through their own toString, null fields print as "null", and the
            // leading label is a fixed literal.
            return "Subject(sequence=" + this.sequence + ", inSyllabusLoIds=" + this.inSyllabusLoIds + ", name=" + this.name + ", id=" + this.id + ", goalCount=" + this.goalCount + ", slug=" + this.slug + ", inSyllabusTuIds=" + this.inSyllabusTuIds + ", status=" + this.status + ")";
        }
    }
}
