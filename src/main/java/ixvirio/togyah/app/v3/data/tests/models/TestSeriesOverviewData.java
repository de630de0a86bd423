/*
 * Carries a list of exams and an optional year, read by Gson from the "exams" and "year" keys.
 * Each getter and each Object override first asks the crash reporter for a patch registered under
 * this class and a lookup key. It runs the patch if the patch does not defer, and otherwise uses
 * the plain field logic. Both fields are final, set once by the constructor, and may be null.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class TestSeriesOverviewData {
   @SerializedName("exams")
   private final List<Exam> exams;
   @SerializedName("year")
   private final Integer year;

   public TestSeriesOverviewData(List<Exam> exams, Integer year) {
      this.exams = exams;
      this.year = year;
   }

   // Method names are kept because patches are looked up by them.
   public final List<Exam> getExams() {
      // Lookup keys are per class, so this "a" is distinct from "a" in TestSeriesData. A patch
      // that defers via callSuper() leaves the stored list as the result.
      Patch patch = EvdezoCrashReporter.getPatch(TestSeriesOverviewData.class, "a", null);
      if(patch != null && !patch.callSuper()) {
         return (List)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         return this.exams;
      }
   }

   public final Integer getYear() {
      Patch patch = EvdezoCrashReporter.getPatch(TestSeriesOverviewData.class, "b", null);
      if(patch != null && !patch.callSuper()) {
         return (Integer)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         return this.year;
      }
   }

   @Override
   public boolean equals(Object o) {
      Patch patch = EvdezoCrashReporter.getPatch(TestSeriesOverviewData.class, "equals", new Class[]{Object.class});
      if(patch != null) {
         // A deferring patch switches to Object's identity comparison rather than the field
         // comparison below.
         return Conversions.booleanValue(!patch.callSuper()?patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[]{o}).toPatchJoinPoint()):Boolean.valueOf(super.equals(o)));
      } else if(this != o) {
         if(o instanceof TestSeriesOverviewData) {
            TestSeriesOverviewData other = (TestSeriesOverviewData)o;
            // areEqual treats two nulls as equal, so two instances with null exams and the same
            // year are equal; the lists compare element by element.
            if(Intrinsics.areEqual(this.exams, other.exams) && Intrinsics.areEqual(this.year, other.year)) {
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
      Patch patch = EvdezoCrashReporter.getPatch(TestSeriesOverviewData.class, "hashCode", null);
      if(patch != null) {
         return Conversions.intValue(!patch.callSuper()?patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint()):Integer.valueOf(super.hashCode()));
      } else {
         // Null fields contribute 0, which keeps the hash consistent with equals treating two
         // nulls as equal.
         int yearHash = 0;
         List list = this.exams;
         int examsHash;
         if(list != null) {
            examsHash = list.hashCode();
         } else {
            examsHash = 0;
         }

         Integer yearValue = this.year;
         if(yearValue != null) {
            yearHash = yearValue.hashCode();
         }

         // Example: exams as an empty list (hash 1) and year 2023 give 1*31 + 2023 = 2054; both
         // fields null give 0.
         return examsHash * 31 + yearHash;
      }
   }

   @Override
   public String toString() {
      Patch patch = EvdezoCrashReporter.getPatch(TestSeriesOverviewData.class, "toString", null);
      // Without a patch, the output labels both fields and prints null ones as "null"; a deferring
      // patch gives Object's default form.
      return patch != null?(!patch.callSuper()?(String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint()):(String)super.toString()):"TestSeriesOverviewData(exams=" + this.exams + ", year=" + this.year + ")";
   }
}
