/*
 * Holds one test record that Gson fills from eight JSON keys: subject, chapter and topic ids, id,
 * name, the active_from and active_till strings, and user_profile_id. It also gives the record
 * value equality, hashing and a readable string. The dates stay as raw strings and are never
 * parsed here. Each of equals, hashCode and toString first looks up a replacement through
 * EvdezoCrashReporter.getPatch. With no patch it uses the field-based logic; with a patch whose
 * callSuper is true it uses Object's version instead. The no-argument constructor passes mask 255,
 * so every field starts at 0 or an empty string rather than null.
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
public final class Test2 {

   @SerializedName("active_from")
   private final String activeFrom;

   @SerializedName("active_till")
   private final String activeTill;

   @SerializedName("chapter_id")
   private final Integer chapterId;

   @SerializedName("id")
   private final Integer id;

   @SerializedName("name")
   private final String name;

   @SerializedName("subject_id")
   private final Integer subjectId;

   /**
    * This is the only primitive field. It is compared with == in equals and added to the hash
    * directly, with no null branch.
    */
   @SerializedName("topic_id")
   private final int topicId;

   @SerializedName("user_profile_id")
   private final Integer userProfileId;


   public Test2(Integer subjectId, String activeTill, String name, int topicId, Integer chapterId, Integer id, String activeFrom, Integer userProfileId) {
      this.subjectId = subjectId;
      this.activeTill = activeTill;
      this.name = name;
      this.topicId = topicId;
      this.chapterId = chapterId;
      this.id = id;
      this.activeFrom = activeFrom;
      this.userProfileId = userProfileId;
   }

   // Each set bit of mask replaces the matching argument with its default value
   public Test2(Integer subjectId, String activeTill, String name, int topicId, Integer chapterId, Integer id, String activeFrom, Integer userProfileId, int mask, DefaultConstructorMarker marker) {
      // The argument order here (subjectId first, userProfileId last) differs from the field
      // declaration order, so each mask bit follows the parameter position. For example, mask 8
      // resets only topicId to 0.
      this((mask & 1) != 0 ? Integer.valueOf(0) : subjectId,
            (mask & 2) != 0 ? "" : activeTill,
            (mask & 4) != 0 ? "" : name,
            (mask & 8) != 0 ? 0 : topicId,
            (mask & 16) != 0 ? Integer.valueOf(0) : chapterId,
            (mask & 32) != 0 ? Integer.valueOf(0) : id,
            (mask & 64) != 0 ? "" : activeFrom,
            (mask & 128) != 0 ? Integer.valueOf(0) : userProfileId);
   }

   public Test2() {
      // Mask 255 is binary 11111111, which sets all eight bits, so none of the null or 0
      // placeholders survive.
      this((Integer)null, (String)null, (String)null, 0, (Integer)null, (Integer)null, (String)null, (Integer)null, 255, (DefaultConstructorMarker)null);
   }

   @Override
   public boolean equals(Object other) {
      Patch patch = EvdezoCrashReporter.getPatch(Test2.class, "equals", new Class[]{Object.class});
      // The fields are checked in constructor-parameter order, and the check stops at the first
      // mismatch. Nullable fields use Intrinsics.areEqual, so null equals null. A patch with
      // callSuper true reduces this to reference identity through Object.equals.
      return patch != null?Conversions.booleanValue(!patch.callSuper()?patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()):Boolean.valueOf(super.equals(other))):other == this || other instanceof Test2 && Intrinsics.areEqual(this.subjectId, ((Test2)other).subjectId) && Intrinsics.areEqual(this.activeTill, ((Test2)other).activeTill) && Intrinsics.areEqual(this.name, ((Test2)other).name) && this.topicId == ((Test2)other).topicId && Intrinsics.areEqual(this.chapterId, ((Test2)other).chapterId) && Intrinsics.areEqual(this.id, ((Test2)other).id) && Intrinsics.areEqual(this.activeFrom, ((Test2)other).activeFrom) && Intrinsics.areEqual(this.userProfileId, ((Test2)other).userProfileId);
   }

   @Override
   public int hashCode() {
      // This starts at 0 and stays 0 when userProfileId is null, so the last step adds nothing for
      // it.
      int userProfileIdHash = 0;
      Patch patch = EvdezoCrashReporter.getPatch(Test2.class, "hashCode", (Class[])null);
      int result;
      if(patch != null) {
         result = Conversions.intValue(!patch.callSuper()?patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):Integer.valueOf(super.hashCode()));
      } else {
         Integer number = this.subjectId;
         int subjectIdHash;
         if(number != null) {
            subjectIdHash = number.hashCode();
         } else {
            subjectIdHash = 0;
         }

         String text = this.activeTill;
         int activeTillHash;
         if(text != null) {
            activeTillHash = text.hashCode();
         } else {
            activeTillHash = 0;
         }

         text = this.name;
         int nameHash;
         if(text != null) {
            nameHash = text.hashCode();
         } else {
            nameHash = 0;
         }

         number = this.chapterId;
         int chapterIdHash;
         if(number != null) {
            chapterIdHash = number.hashCode();
         } else {
            chapterIdHash = 0;
         }

         number = this.id;
         int idHash;
         if(number != null) {
            idHash = number.hashCode();
         } else {
            idHash = 0;
         }

         text = this.activeFrom;
         int activeFromHash;
         if(text != null) {
            activeFromHash = text.hashCode();
         } else {
            activeFromHash = 0;
         }

         number = this.userProfileId;
         if(number != null) {
            userProfileIdHash = number.hashCode();
         }

         // Each field gets the weight 31^k, where k counts the fields after it. Example: topicId 5
         // with every nullable field null gives 5 * 31^4 = 4617605. Overflow wraps without error.
         result = ((((((subjectIdHash * 31 + activeTillHash) * 31 + nameHash) * 31 + this.topicId) * 31 + chapterIdHash) * 31 + idHash) * 31 + activeFromHash) * 31 + userProfileIdHash;
      }

      return result;
   }

   @Override
   public String toString() {
      Patch patch = EvdezoCrashReporter.getPatch(Test2.class, "toString", (Class[])null);
      // The text starts with "Test(", not the class name, and prints fields in constructor order.
      return patch != null?(String)(!patch.callSuper()?patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):super.toString()):"Test(subjectId=" + this.subjectId + ", activeTill=" + this.activeTill + ", name=" + this.name + ", topicId=" + this.topicId + ", chapterId=" + this.chapterId + ", id=" + this.id + ", activeFrom=" + this.activeFrom + ", userProfileId=" + this.userProfileId + ")";
   }
}
