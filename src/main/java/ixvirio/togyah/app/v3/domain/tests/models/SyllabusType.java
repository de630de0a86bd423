/*
 * Holds a non-null key, a non-null chapter name and an int sequence number, with the accessors a,
 * b and c and value-based equals, hashCode and toString. Each method first checks
 * EvdezoCrashReporter for a patch under this class and the method name and lets it supply the
 * result. Otherwise the method works from the fields, which only the constructor sets.
 */
package ixvirio.togyah.app.v3.domain.tests.models;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class representing the syllabus type.
 *
 * @param key The key of the syllabus type.
 * @param chapterName The name of the chapter in the syllabus type.
 * @param sequenceNumber The sequence number of the syllabus type.
 */

@EvdezoInclude
public final class SyllabusType {

    private String key;
    private String chapterName;
    private int sequenceNumber;

    public SyllabusType(String key, String chapterName, int sequenceNumber) {
        // Both strings are checked before any field is assigned. A null key or chapterName
        // therefore throws here, naming the parameter, and no instance is built.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(chapterName, "chapterName");
        this.key = key;
        this.chapterName = chapterName;
        this.sequenceNumber = sequenceNumber;
    }

    public final String getKey() {
         Patch patch = EvdezoCrashReporter.getPatch(SyllabusType.class, "a", null);
         // A patch replaces the result only when callSuper() is false; otherwise the stored key is
         // returned as if no patch existed.
         if(patch != null && !patch.callSuper()){
             return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         }

        return key;
    }

    public final String getChapterName() {
         Patch patch = EvdezoCrashReporter.getPatch(SyllabusType.class, "b", null);
         if(patch != null && !patch.callSuper()){
             return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
         }

        return chapterName;
    }

    public final int getSequenceNumber() {
         Patch patch = EvdezoCrashReporter.getPatch(SyllabusType.class, "c", null);
         if(patch != null && !patch.callSuper()){
             // Conversions.intValue unwraps the patch's Object result, so c() keeps its primitive
             // int return type.
             return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
         }

        return sequenceNumber;
    }

    @Override
    public boolean equals(Object o) {
         Patch patch = EvdezoCrashReporter.getPatch(SyllabusType.class, "equals", Object.class);
         // Any found patch decides equality here. With callSuper() true the answer is
         // Object.equals, which compares identity only, so two distinct instances with equal
         // fields come out unequal.
         if(patch != null){
             return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
         }

        // The same object returns true at once. Otherwise the argument must be a SyllabusType
        // whose key, chapterName and sequenceNumber all match; null or any other type gives false.
        if (this != o) {
            if (o instanceof SyllabusType) {
                SyllabusType other = (SyllabusType) o;
                if (Intrinsics.areEqual(this.key, other.key) && Intrinsics.areEqual(this.chapterName, other.chapterName) && this.sequenceNumber == other.sequenceNumber) {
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
         Patch patch = EvdezoCrashReporter.getPatch(SyllabusType.class, "hashCode", null);
         if(patch != null){
             return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
         }

        int keyHash = this.key != null ? this.key.hashCode() : 0;
        // Combines the two string hashes with multiplier 31 and then adds sequenceNumber
        // unchanged. For example, key "a" (hash 97), chapterName "b" (hash 98) and sequenceNumber
        // 3 give (97*31+98)*31+3 = 96258. Overflow wraps silently in int arithmetic.
        return (keyHash * 31 + (this.chapterName != null ? this.chapterName.hashCode() : 0)) * 31 + this.sequenceNumber;
    }

    @Override
    public String toString() {
         Patch patch = EvdezoCrashReporter.getPatch(SyllabusType.class, "toString", null);
         if(patch != null){
             // With callSuper() true the identity-based Object.toString is returned rather than
             // the field listing below.
             return (String) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) : super.toString());
         }

        return "SyllabusType(key=" + this.key + ", chapterName=" + this.chapterName + ", sequenceNumber=" + this.sequenceNumber + ")";
    }
}
