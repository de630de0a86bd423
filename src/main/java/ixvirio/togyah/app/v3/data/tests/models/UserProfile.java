/*
 * Describes a user with photo sizes, a numeric id and a name, filled by Gson from
 * "photo_url_sizes", "id" and "name". There is no declared constructor, so an instance built in
 * code has null references and id 0 until deserialization sets them. Getters and Object overrides
 * first look up a runtime patch for this class and otherwise use the fields. The id takes part in
 * equals, hashCode and toString.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.common.PhotoUrlSizes;

@EvdezoInclude
public final class UserProfile {
   @SerializedName("photo_url_sizes")
   private PhotoUrlSizes photoUrlSizes;
   /**
    * A primitive int, so a missing "id" key leaves 0 rather than null.
    */
   @SerializedName("id")
   private int userId;
   @SerializedName("name")
   private String name;

   // Method names are kept because patches are looked up by them.
   public final PhotoUrlSizes getPhotoUrlSizes() {
      // Lookup key "a" is scoped to UserProfile; a patch that defers returns the stored field
      // instead.
      Patch patch = EvdezoCrashReporter.getPatch(UserProfile.class, "a", null);
      if(patch != null && !patch.callSuper()) {
         return (PhotoUrlSizes)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         return this.photoUrlSizes;
      }
   }

   public final String getName() {
      Patch patch = EvdezoCrashReporter.getPatch(UserProfile.class, "b", null);
      if(patch != null && !patch.callSuper()) {
         return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint());
      } else {
         return this.name;
      }
   }

   @Override
   public boolean equals(Object o) {
      Patch patch = EvdezoCrashReporter.getPatch(UserProfile.class, "equals", new Class[]{Object.class});
      if(patch != null) {
         // A deferring patch replaces the field comparison with Object identity.
         return Conversions.booleanValue(!patch.callSuper()?patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[]{o}).toPatchJoinPoint()):Boolean.valueOf(super.equals(o)));
      } else if(this != o) {
         if(o instanceof UserProfile) {
            UserProfile other = (UserProfile)o;
            // The id is compared with == as a primitive. The other two fields go through null-safe
            // areEqual, so two profiles with null photos and names but the same id are equal.
            if(Intrinsics.areEqual(this.photoUrlSizes, other.photoUrlSizes) && this.userId == other.userId && Intrinsics.areEqual((Object)this.name, (Object)other.name)) {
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
      Patch patch = EvdezoCrashReporter.getPatch(UserProfile.class, "hashCode", null);
      if(patch != null) {
         return Conversions.intValue(!patch.callSuper()?patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint()):Integer.valueOf(super.hashCode()));
      } else {
         PhotoUrlSizes sizes = this.photoUrlSizes;
         int sizesHash;
         if(sizes != null) {
            sizesHash = sizes.hashCode();
         } else {
            sizesHash = 0;
         }

         // The id contributes its own value as its hash, as Integer.hashCode would.
         int idHash = this.userId;
         String nameValue = this.name;
         int nameHash;
         if(nameValue != null) {
            nameHash = nameValue.hashCode();
         } else {
            nameHash = 0;
         }

         // Folds as (photoUrlSizes*31 + id)*31 + name. Example: with photo sizes and name null and
         // id 7, this gives (7 + 0)*31 + 0 = 217.
         return (idHash + sizesHash * 31) * 31 + nameHash;
      }
   }

   @Override
   public String toString() {
      Patch patch = EvdezoCrashReporter.getPatch(UserProfile.class, "toString", null);
      // Labels the id as "id", the JSON key, rather than the field name userId.
      return patch != null?(!patch.callSuper()?(String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint()):(String)super.toString()):"UserProfile(photoUrlSizes=" + this.photoUrlSizes + ", id=" + this.userId + ", name=" + this.name + ")";
   }
}
