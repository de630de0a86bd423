/*
 * Holds one syllabus row as an immutable value: two long ids, a required key and slug, and a
 * values string that may be null. The getters, equals, hashCode and toString all follow the same
 * two-branch shape. When no patch applies, the getters return the stored fields, and the other
 * three methods work from all five fields together, so equal rows hash and print alike. No state
 * is shared between calls beyond the final fields set once in the constructor.
 */
package ixvirio.togyah.app.v3.data.offline.database.room.model;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// Every method first asks Evdezo for a runtime patch and runs it instead when one is present.
@EvdezoInclude
public final class Syllabus {
   /**
    * Single shared instance of an empty nested class; it is built through the marker constructor
    * with a null marker.
    */
   public static final Syllabus.Companion Companion = new Syllabus.Companion((DefaultConstructorMarker)null);
   private final long syllabusId;
   private final String key;
   private final String slug;
   /**
    * The only string field the constructor does not null-check, so it can be null and the methods
    * below handle that case.
    */
   private final String values;
   private final long testId;

   /**
    * Throws at once if key or slug is null; values and both ids are stored without any check.
    */
   public Syllabus(long syllabusId, String key, String slug, String values, long testId) {
      Intrinsics.checkParameterIsNotNull(key, "key");
      Intrinsics.checkParameterIsNotNull(slug, "slug");
      this.syllabusId = syllabusId;
      this.key = key;
      this.slug = slug;
      this.values = values;
      this.testId = testId;
   }

   public final long getSyllabusId() {
      // Getters are looked up under the keys "a" through "e" with no parameter types, while
      // equals, hashCode and toString are looked up under their own names.
      Patch patch = EvdezoCrashReporter.getPatch(Syllabus.class, "a", (Class[])null);
      if (patch != null && !patch.callSuper()) {
         // The patch returns an Object, so Conversions.longValue turns it back into the primitive
         // long.
         return Conversions.longValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
      } else {
         return this.syllabusId;
      }
   }

   public final String getKey() {
      Patch patch = EvdezoCrashReporter.getPatch(Syllabus.class, "b", (Class[])null);
      if (patch != null && !patch.callSuper()) {
         return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         return this.key;
      }
   }

   public final String getSlug() {
      Patch patch = EvdezoCrashReporter.getPatch(Syllabus.class, "c", (Class[])null);
      if (patch != null && !patch.callSuper()) {
         return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         return this.slug;
      }
   }

   public final String getValues() {
      Patch patch = EvdezoCrashReporter.getPatch(Syllabus.class, "d", (Class[])null);
      if (patch != null && !patch.callSuper()) {
         return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         return this.values;
      }
   }

   public final long getTestId() {
      Patch patch = EvdezoCrashReporter.getPatch(Syllabus.class, "e", (Class[])null);
      if (patch != null && !patch.callSuper()) {
         return Conversions.longValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
      } else {
         return this.testId;
      }
   }

   @Override
   public boolean equals(Object o) {
      // The Object parameter type is passed so the lookup matches this equals(Object) signature.
      Patch patch = EvdezoCrashReporter.getPatch(Syllabus.class, "equals", new Class[]{Object.class});
      boolean result;
      if (patch != null) {
         if (!patch.callSuper()) {
            return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()));
         }

         // When the patch asks for the super call, Object.equals is used, which is plain identity
         // and ignores every field.
         result = super.equals(o);
      } else if (this != o) {
         if (o instanceof Syllabus) {
            Syllabus other = (Syllabus)o;
            // Ids are compared first, so a row with a different syllabusId fails without touching
            // the strings.
            if (this.syllabusId != other.syllabusId) {
               result = false;
               return result;
            }

            // Intrinsics.areEqual is null-safe, so two rows that both hold null values still
            // compare equal.
            if (Intrinsics.areEqual(this.key, other.key) && Intrinsics.areEqual(this.slug, other.slug) && Intrinsics.areEqual(this.values, other.values)) {
               boolean sameTestId = false;
               if (this.testId == other.testId) {
                  sameTestId = true;
               }

               if (sameTestId) {
                  result = true;
                  return result;
               }
            }
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      Patch patch = EvdezoCrashReporter.getPatch(Syllabus.class, "hashCode", (Class[])null);
      int result;
      if (patch != null) {
         // When the patch asks for the super call, this is Object's identity hash, matching the
         // identity equals above.
         Object patched = !patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode());
         result = Conversions.intValue(patched);
      } else {
         // Folds the 64-bit id into an int by xoring its high and low halves; for an id of 2^32+5
         // that is 1 xor 5 = 4.
         result = (int)(this.syllabusId ^ this.syllabusId >>> 32);
         String text = this.key;
         int fieldHash = 0;
         if (text != null) {
            fieldHash = text.hashCode();
         }

         // Fields are combined as ((((id*31+key)*31+slug)*31+values)*31+testId), and a null string
         // adds 0. For example, id 1, all strings null and testId 2 gives 961, then 29791, then
         // 923521+2 = 923523.
         result = (result * 31 + fieldHash) * 31;
         text = this.slug;
         fieldHash = 0;
         if (text != null) {
            fieldHash = text.hashCode();
         }

         result = (result + fieldHash) * 31;
         text = this.values;
         fieldHash = 0;
         if (text != null) {
            fieldHash = text.hashCode();
         }

         long testId = this.testId;
         // Uses the same fields as equals, so rows that are equal by fields always get equal
         // hashes.
         result = (result + fieldHash) * 31 + (int)(testId ^ testId >>> 32);
      }

      return result;
   }

   @Override
   public String toString() {
      Patch patch = EvdezoCrashReporter.getPatch(Syllabus.class, "toString", (Class[])null);
      String result;
      if (patch != null) {
         if (!patch.callSuper()) {
            Object patched = patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            result = (String)patched;
         } else {
            // Object's default form, the class name plus the identity hash in hex, with no field
            // data.
            result = super.toString();
         }
      } else {
         // Produces, for example, "Syllabus(id=1, key=k, slug=s, values=null, testId=2)"; a null
         // values string prints as the text null.
         StringBuilder builder = new StringBuilder();
         builder.append("Syllabus(id=");
         builder.append(this.syllabusId);
         builder.append(", key=");
         builder.append(this.key);
         builder.append(", slug=");
         builder.append(this.slug);
         builder.append(", values=");
         builder.append(this.values);
         builder.append(", testId=");
         builder.append(this.testId);
         builder.append(")");
         result = builder.toString();
      }

      return result;
   }

   @EvdezoInclude
   public static final class Companion {
      private Companion() {
      }

      /**
       * The marker argument is ignored and the call just delegates to the private constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
