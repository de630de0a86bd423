/*
 * Carries one test series response: two lists of Test, a series object, a path string, a list of
 * year strings and a year. Gson reads each field from the snake_case key named on it. Every getter
 * and the equals, hashCode and toString overrides follow one shape: look up a runtime patch for
 * this class and a lookup key, run it if present, and otherwise fall back to plain field logic.
 * The object holds no other state, and the constructor stores its arguments as given, so any field
 * may be null.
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

/**
 * Holds one test series response. Every accessor and Object override first asks
 * EvdezoCrashReporter for a patch registered under this class and that method name.
 */
@EvdezoInclude
public final class TestSeriesData {
   /**
    * Fields are final and set only by the constructor or by Gson; no field has a default, so a key
    * absent from the JSON leaves its field null.
    */
   @SerializedName("previous_papers")
   private final List<Test> previousPapers;
   @SerializedName("test_series")
   private final TestSeries testSeries;
   @SerializedName("test_series_path")
   private final String testSeriesPath;
   @SerializedName("test_series_years")
   private final List<String> testSeriesYears;
   @SerializedName("tests")
   private final List<Test> tests;
   @SerializedName("year")
   private final Integer year;

   public TestSeriesData(List<Test> previousPapers, TestSeries testSeries, String testSeriesPath, List<String> testSeriesYears, List<Test> tests, Integer year) {
      this.previousPapers = previousPapers;
      this.testSeries = testSeries;
      this.testSeriesPath = testSeriesPath;
      this.testSeriesYears = testSeriesYears;
      this.tests = tests;
      this.year = year;
   }

   // Method names are kept because patches are looked up by them.
   public final List<Test> getPreviousPapers() {
      // The key "a" is scoped to this class, so it does not clash with the "a" lookups in the
      // other model classes. A patch whose callSuper() is true is ignored here and the field is
      // returned. Only a patch that does not defer replaces the result, and it runs with this
      // object as target and no arguments.
      Patch patch = EvdezoCrashReporter.getPatch(TestSeriesData.class, "a", null);
      if(patch != null && !patch.callSuper()) {
         return (List)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         return this.previousPapers;
      }
   }

   public final TestSeries getTestSeries() {
      Patch patch = EvdezoCrashReporter.getPatch(TestSeriesData.class, "b", null);
      if(patch != null && !patch.callSuper()) {
         return (TestSeries)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         return this.testSeries;
      }
   }

   public final List<String> getTestSeriesYears() {
      Patch patch = EvdezoCrashReporter.getPatch(TestSeriesData.class, "c", null);
      if(patch != null && !patch.callSuper()) {
         return (List)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         return this.testSeriesYears;
      }
   }

   public final List<Test> getTests() {
      Patch patch = EvdezoCrashReporter.getPatch(TestSeriesData.class, "d", null);
      if(patch != null && !patch.callSuper()) {
         return (List)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         return this.tests;
      }
   }

   public final Integer getYear() {
      Patch patch = EvdezoCrashReporter.getPatch(TestSeriesData.class, "e", null);
      if(patch != null && !patch.callSuper()) {
         return (Integer)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         return this.year;
      }
   }

   @Override
   public boolean equals(Object o) {
      // The lookup passes Object.class as the parameter type to match equals(Object), whereas the
      // no-argument methods pass null. If a patch exists but defers, the result is Object's
      // identity equality, not the field comparison below.
      Patch patch = EvdezoCrashReporter.getPatch(TestSeriesData.class, "equals", new Class[]{Object.class});
      if(patch != null) {
         return Conversions.booleanValue(!patch.callSuper()?patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[]{o}).toPatchJoinPoint()):Boolean.valueOf(super.equals(o)));
      } else if(this != o) {
         if(o instanceof TestSeriesData) {
            TestSeriesData other = (TestSeriesData)o;
            // Intrinsics.areEqual is null-safe, so two instances whose matching fields are both
            // null count as equal. Lists compare element by element through their own equals.
            if(Intrinsics.areEqual(this.previousPapers, other.previousPapers) && Intrinsics.areEqual(this.testSeries, other.testSeries) && Intrinsics.areEqual((Object)this.testSeriesPath, (Object)other.testSeriesPath) && Intrinsics.areEqual(this.testSeriesYears, other.testSeriesYears) && Intrinsics.areEqual(this.tests, other.tests) && Intrinsics.areEqual(this.year, other.year)) {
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
      // As in equals, a deferring patch falls back to Object's identity hash, so patched and
      // unpatched instances hash by different rules.
      Patch patch = EvdezoCrashReporter.getPatch(TestSeriesData.class, "hashCode", null);
      if(patch != null) {
         return Conversions.intValue(!patch.callSuper()?patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint()):Integer.valueOf(super.hashCode()));
      } else {
         // Each null field contributes 0. The steps below fold the fields in declaration order as
         // ((((previousPapers*31 + testSeries)*31 + path)*31 + years)*31 + tests)*31 + year,
         // overflowing silently in int arithmetic.
         int yearHash = 0;
         List list = this.previousPapers;
         int previousPapersHash;
         if(list != null) {
            previousPapersHash = list.hashCode();
         } else {
            previousPapersHash = 0;
         }

         byte multiplier = 31;
         TestSeries series = this.testSeries;
         int testSeriesHash;
         if(series != null) {
            testSeriesHash = series.hashCode();
         } else {
            testSeriesHash = 0;
         }

         // Example: previousPapers is an empty list (hash 1), year is 2020 and every other field
         // is null. Then partialHash is (0 + 1*31)*31 = 961 here, and the chain ends at 1*31^5 +
         // 2020 = 28629151 + 2020 = 28631171.
         int partialHash = (testSeriesHash + previousPapersHash * multiplier) * 31;
         String path = this.testSeriesPath;
         int pathHash;
         if(path != null) {
            pathHash = path.hashCode();
         } else {
            pathHash = 0;
         }

         List years = this.testSeriesYears;
         int yearsHash;
         if(years != null) {
            yearsHash = years.hashCode();
         } else {
            yearsHash = 0;
         }

         list = this.tests;
         int testsHash;
         if(list != null) {
            testsHash = list.hashCode();
         } else {
            testsHash = 0;
         }

         Integer yearValue = this.year;
         if(yearValue != null) {
            yearHash = yearValue.hashCode();
         }

         // Reuses testsHash as the accumulator; the year term is added after the last
         // multiplication, so it weighs 1.
         testsHash = (testsHash + (yearsHash + (pathHash + partialHash) * 31) * 31) * 31;
         return testsHash + yearHash;
      }
   }

   @Override
   public String toString() {
      Patch patch = EvdezoCrashReporter.getPatch(TestSeriesData.class, "toString", null);
      // Without a patch, this prints every field by name and shows nulls as "null". A deferring
      // patch gives Object's class-name-and-hash form instead.
      return patch != null?(!patch.callSuper()?(String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint()):(String)super.toString()):"TestSeriesData(previousPapers=" + this.previousPapers + ", testSeries=" + this.testSeries + ", testSeriesPath=" + this.testSeriesPath + ", testSeriesYears=" + this.testSeriesYears + ", tests=" + this.tests + ", year=" + this.year + ")";
   }
}
