/*
 * Holds the data for a question-set landing page: two question-set groups, a total question count,
 * and two flags for showing bookmarks and for full access. The constructor sets the values once
 * and does not check them, so either group may be null. equals, hashCode and toString compare,
 * hash and print all five as value fields. Each method first fetches a patch from the crash
 * reporter and lets it replace the body when it does not call through.
 */
package ixvirio.togyah.app.v3.questionBank.model;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetGroup;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class QuestionSetLandingPageModel {

   private final QuestionSetGroup mustSolveQuestions;
   private final QuestionSetGroup topQuestionsByDifficulty;
   private final int totalQuestionCount;
   private final boolean showBookmark;
   private final boolean hasAllQuestionsAccess;

   /**
    * No argument is checked. Null groups are accepted and are later compared and hashed in a
    * null-safe way, and the count may be any int, including a negative one.
    */
   public QuestionSetLandingPageModel(QuestionSetGroup mustSolveQuestions,
                                      QuestionSetGroup topQuestionsByDifficulty, int totalQuestionCount,
                                      boolean showBookmark, boolean hasAllQuestionsAccess) {
      this.mustSolveQuestions = mustSolveQuestions;
      this.topQuestionsByDifficulty = topQuestionsByDifficulty;
      this.totalQuestionCount = totalQuestionCount;
      this.showBookmark = showBookmark;
      this.hasAllQuestionsAccess = hasAllQuestionsAccess;
   }

   // Returns the must-solve questions.
   public final QuestionSetGroup getQuestionSets() {
      // The patch is looked up under the key "a", not under the method name. The five getters use
      // "a" through "e" in constructor-parameter order, so a patch takes effect only when
      // registered under that letter.
      Patch patch = EvdezoCrashReporter.getPatch(
          QuestionSetLandingPageModel.class, "a", null);
      if (patch != null && !patch.callSuper()) {
         return (QuestionSetGroup) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
             .setClassOfMethod(patch.getClassForPatch())
             .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
             .toPatchJoinPoint());
      }
      return this.mustSolveQuestions;
   }

   // Returns the top questions by difficulty.
   public final QuestionSetGroup getRelatedSets() {
      Patch patch = EvdezoCrashReporter.getPatch(
          QuestionSetLandingPageModel.class, "b", null);
      if (patch != null && !patch.callSuper()) {
         return (QuestionSetGroup) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
             .setClassOfMethod(patch.getClassForPatch())
             .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
             .toPatchJoinPoint());
      }
      return this.topQuestionsByDifficulty;
   }

   // Returns the total question count.
   public final int getTotalQuestions() {
      Patch patch = EvdezoCrashReporter.getPatch(
          QuestionSetLandingPageModel.class, "c", null);
      if (patch != null && !patch.callSuper()) {
         // The patch returns an Object, which Conversions.intValue turns into the int result. The
         // two boolean getters below use booleanValue the same way.
         return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
             .setClassOfMethod(patch.getClassForPatch())
             .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
             .toPatchJoinPoint()));
      }
      return this.totalQuestionCount;
   }

   // Returns whether the bookmark is shown.
   public final boolean isBookmarksEnabled() {
      Patch patch = EvdezoCrashReporter.getPatch(
          QuestionSetLandingPageModel.class, "d", null);
      if (patch != null && !patch.callSuper()) {
         return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
             .setClassOfMethod(patch.getClassForPatch())
             .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
             .toPatchJoinPoint()));
      }
      return this.showBookmark;
   }

   // Returns whether all questions are accessible.
   public final boolean hasFullAccess() {
      Patch patch = EvdezoCrashReporter.getPatch(
          QuestionSetLandingPageModel.class, "e", null);
      if (patch != null && !patch.callSuper()) {
         return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
             .setClassOfMethod(patch.getClassForPatch())
             .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
             .toPatchJoinPoint()));
      }
      return this.hasAllQuestionsAccess;
   }

   @Override
   public boolean equals(Object o) {
      // A patch that calls through falls back to Object.equals, which is reference identity, not
      // the field comparison below.
      Patch patch = EvdezoCrashReporter.getPatch(
          QuestionSetLandingPageModel.class, "equals", Object.class);
      if (patch != null) {
         return Conversions.booleanValue(!patch.callSuper() ? patch.apply(
             new PatchJoinPoint.PatchJoinPointBuilder()
                 .setClassOfMethod(patch.getClassForPatch())
                 .setMethod(patch.getMethodForPatch()).setTarget(this)
                 .setArguments(new Object[]{o}).toPatchJoinPoint())
             : super.equals(o));
      }
      // Identity short-circuits to true. A null or another type fails instanceof and gives false.
      if (this != o) {
         if (o instanceof QuestionSetLandingPageModel) {
            QuestionSetLandingPageModel questionSetLandingPageModel =
                (QuestionSetLandingPageModel) o;
            // The groups compare through areEqual, which is null-safe and otherwise uses their
            // equals. The count and both flags compare with ==, and all five must match.
            if (Intrinsics.areEqual(this.mustSolveQuestions,
                questionSetLandingPageModel.mustSolveQuestions) && Intrinsics.areEqual(
                this.topQuestionsByDifficulty,
                questionSetLandingPageModel.topQuestionsByDifficulty) && (
                    this.totalQuestionCount == questionSetLandingPageModel.totalQuestionCount) && (
                    this.showBookmark == questionSetLandingPageModel.showBookmark) && (
                    this.hasAllQuestionsAccess
                    == questionSetLandingPageModel.hasAllQuestionsAccess)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      Patch patch = EvdezoCrashReporter.getPatch(
          QuestionSetLandingPageModel.class, "hashCode", null);
      if (patch != null) {
         return Conversions.intValue(!patch.callSuper() ? patch.apply(
             new PatchJoinPoint.PatchJoinPointBuilder()
                 .setClassOfMethod(patch.getClassForPatch())
                 .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                 .toPatchJoinPoint()) : super.hashCode());
      }
      // Builds ((((must*31 + top)*31 + count)*31 + bookmark)*31 + access), where a null group
      // counts as 0 and a flag counts as 1 or 0. For example, with both groups null, count 10,
      // bookmark true and access false, the running value goes 0, 0, 10, 310, 311, 9641 and ends
      // at 9641.
      QuestionSetGroup mustSolveQuestions = this.mustSolveQuestions;
      int result = mustSolveQuestions != null ? mustSolveQuestions.hashCode() : 0;
      int hash = (result * 31);
      QuestionSetGroup topQuestionsByDifficulty = this.topQuestionsByDifficulty;
      hash = hash + (topQuestionsByDifficulty != null ? topQuestionsByDifficulty.hashCode() : 0);
      hash *= 31;
      // The count is added unchanged, so a negative count lowers the hash, and any int overflow
      // wraps silently.
      hash = hash + this.totalQuestionCount;
      hash *= 31;
      boolean showBookmark = this.showBookmark;
      hash = hash + (showBookmark ? 1 : 0);
      hash *= 31;
      boolean hasAllQuestionsAccess = this.hasAllQuestionsAccess;
      return hash + (hasAllQuestionsAccess ? 1 : 0);
   }

   @Override
   public String toString() {
      // A patch that calls through returns Object.toString (class name plus identity hash) instead
      // of the listing below.
      Patch patch = EvdezoCrashReporter.getPatch(
          QuestionSetLandingPageModel.class, "toString", null);
      if (patch != null) {
         if (!patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                .toPatchJoinPoint());
         }
         return (String) super.toString();
      }
      // Lists the fields under their internal names such as mustSolveQuestions and
      // topQuestionsByDifficulty, not under the getter names getQuestionSets and getRelatedSets.
      return "QuestionSetLandingPageModel(mustSolveQuestions=" + this.mustSolveQuestions
             + ", topQuestionsByDifficulty=" + this.topQuestionsByDifficulty
             + ", totalQuestionCount=" + this.totalQuestionCount
             + ", showBookmark=" + this.showBookmark
             + ", hasAllQuestionsAccess=" + this.hasAllQuestionsAccess
             + ")";
   }
}
