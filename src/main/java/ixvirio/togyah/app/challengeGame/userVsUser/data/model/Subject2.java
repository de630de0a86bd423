/*
 * Holds one subject record that Gson fills from the JSON keys name, parent_id, slug, id and
 * sequence_no, and gives it value equality, hashing and a readable string. Each of equals,
 * hashCode and toString first asks EvdezoCrashReporter.getPatch for a replacement. With no patch
 * it uses the field-based logic. With a patch, it runs the patch, or Object's own version when
 * callSuper is true. The no-argument constructor passes mask 31, so every field starts at 0 or an
 * empty string. Gson uses that constructor when one exists, so keys missing from the JSON keep
 * those defaults.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class Subject2 {

   @SerializedName("name")
   private final String name;

   /**
    * This is the only primitive field. A missing key leaves it 0, and equals compares it with ==
    * instead of Intrinsics.areEqual.
    */
   @SerializedName("parent_id")
   private final int parentId;

   @SerializedName("slug")
   private final String slug;

   @SerializedName("id")
   private final Integer id;

   @SerializedName("sequence_no")
   private final Integer sequenceNo;

   public Subject2(int parentId, String name, Integer id, String slug, Integer sequenceNo) {
      this.parentId = parentId;
      this.name = name;
      this.id = id;
      this.slug = slug;
      this.sequenceNo = sequenceNo;
   }

   // Each set bit of mask replaces the matching argument with its default value
   public Subject2(int parentId, String name, Integer id, String slug, Integer sequenceNo, int mask, DefaultConstructorMarker marker) {
      // Example: mask 31 is binary 11111, so all five bits are set and the result is parentId 0,
      // name "", id 0, slug "" and sequenceNo 0; mask 2 alone would replace only name.
      this((mask & 1) != 0 ? 0 : parentId,
            (mask & 2) != 0 ? "" : name,
            (mask & 4) != 0 ? Integer.valueOf(0) : id,
            (mask & 8) != 0 ? "" : slug,
            (mask & 16) != 0 ? Integer.valueOf(0) : sequenceNo);
   }

   public Subject2() {
      // The null arguments never reach the fields, because mask 31 overrides every one of them.
      this(0, (String)null, (Integer)null, (String)null, (Integer)null, 31, (DefaultConstructorMarker)null);
   }

   @Override
   public boolean equals(Object other) {
      Patch patch = EvdezoCrashReporter.getPatch(Subject2.class, "equals", new Class[]{Object.class});
      // With no patch, two objects match if they are the same reference, or if both are Subject2
      // with equal parentId and equal nullable fields; Intrinsics.areEqual counts two nulls as
      // equal. A patch with callSuper true falls back to Object.equals, so only the same reference
      // matches.
      return patch != null?Conversions.booleanValue(!patch.callSuper()?patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()):Boolean.valueOf(super.equals(other))):other == this || other instanceof Subject2 && this.parentId == ((Subject2)other).parentId && Intrinsics.areEqual(this.name, ((Subject2)other).name) && Intrinsics.areEqual(this.id, ((Subject2)other).id) && Intrinsics.areEqual(this.slug, ((Subject2)other).slug) && Intrinsics.areEqual(this.sequenceNo, ((Subject2)other).sequenceNo);
   }

   @Override
   public int hashCode() {
      Patch patch = EvdezoCrashReporter.getPatch(Subject2.class, "hashCode", (Class[])null);
      int result;
      if(patch != null) {
         result = Conversions.intValue(!patch.callSuper()?patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):Integer.valueOf(super.hashCode()));
      } else {
         // Null fields add 0. Each step multiplies by 31 in the order that equals checks the
         // fields, and int overflow wraps silently.
         result = this.parentId;
         String text = this.name;
         int sequenceNoHash = 0;
         int nameHash;
         if(text != null) {
            nameHash = text.hashCode();
         } else {
            nameHash = 0;
         }

         Integer number = this.id;
         int idHash;
         if(number != null) {
            idHash = number.hashCode();
         } else {
            idHash = 0;
         }

         text = this.slug;
         int slugHash;
         if(text != null) {
            slugHash = text.hashCode();
         } else {
            slugHash = 0;
         }

         Integer sequence = this.sequenceNo;
         if(sequence != null) {
            sequenceNoHash = sequence.hashCode();
         }

         // Example: parentId 2 with all other fields null gives 2 * 31^4 = 2 * 923521 = 1847042.
         result = (((result * 31 + nameHash) * 31 + idHash) * 31 + slugHash) * 31 + sequenceNoHash;
      }

      return result;
   }

   @Override
   public String toString() {
      Patch patch = EvdezoCrashReporter.getPatch(Subject2.class, "toString", (Class[])null);
      // The text starts with "Subject(", not the class name, and shows nulls as "null".
      return patch != null?(String)(!patch.callSuper()?patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):super.toString()):"Subject(parentId=" + this.parentId + ", name=" + this.name + ", id=" + this.id + ", slug=" + this.slug + ", sequenceNo=" + this.sequenceNo + ")";
   }
}
