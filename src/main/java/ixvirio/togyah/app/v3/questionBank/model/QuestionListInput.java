/*
 * Holds five values (title, slug, course, subject and chapter) that identify a question list, and
 * compares, hashes and prints them by value. The constructor rejects nulls, so every field is
 * always set. Each method first asks the crash reporter for a patch registered under its own name.
 * When a patch exists and does not call through, its result replaces the method body. Otherwise
 * the normal field-based logic runs.
 */
package ixvirio.togyah.app.v3.questionBank.model;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.onboarding.models.Course;

@EvdezoInclude
public final class QuestionListInput {

   private final String title;
   private final String slug;
   private final Course course;
   private final Subject2 subject;
   private final Chapter chapter;

   public QuestionListInput(String title, String slug, Course course, Subject2 subject,
                            Chapter chapter) {
      // Each check throws before any field is assigned, so a constructed instance never holds a
      // null. The order only decides which parameter name the error reports first.
      Intrinsics.checkParameterIsNotNull(title, "title");
      Intrinsics.checkParameterIsNotNull(slug, "slug");
      Intrinsics.checkParameterIsNotNull(course, "course");
      Intrinsics.checkParameterIsNotNull(subject, "subject");
      Intrinsics.checkParameterIsNotNull(chapter, "chapter");
      this.title = title;
      this.slug = slug;
      this.course = course;
      this.subject = subject;
      this.chapter = chapter;
   }

   // Returns the title.
   public final String a() {
      // The lookup runs on every call. A non-null patch whose callSuper is false answers in place
      // of the field, while one whose callSuper is true falls through and the title is returned.
      // The getters b through e repeat this pattern under their own names.
      Patch patch = EvdezoCrashReporter.getPatch(QuestionListInput.class, "a", null);
      if (patch != null && !patch.callSuper()) {
         return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
             .setClassOfMethod(patch.getClassForPatch())
             .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
             .toPatchJoinPoint());
      }
      return this.title;
   }

   // Returns the slug.
   public final String b() {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionListInput.class, "b", null);
      if (patch != null && !patch.callSuper()) {
         return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
             .setClassOfMethod(patch.getClassForPatch())
             .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
             .toPatchJoinPoint());
      }
      return this.slug;
   }

   // Returns the course.
   public final Course c() {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionListInput.class, "c", null);
      if (patch != null && !patch.callSuper()) {
         return (Course) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
             .setClassOfMethod(patch.getClassForPatch())
             .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
             .toPatchJoinPoint());
      }
      return this.course;
   }

   // Returns the subject.
   public final Subject2 d() {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionListInput.class, "d", null);
      if (patch != null && !patch.callSuper()) {
         return (Subject2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
             .setClassOfMethod(patch.getClassForPatch())
             .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
             .toPatchJoinPoint());
      }
      return this.subject;
   }

   // Returns the chapter.
   public final Chapter e() {
      Patch patch = EvdezoCrashReporter.getPatch(QuestionListInput.class, "e", null);
      if (patch != null && !patch.callSuper()) {
         return (Chapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
             .setClassOfMethod(patch.getClassForPatch())
             .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
             .toPatchJoinPoint());
      }
      return this.chapter;
   }

   @Override
   public boolean equals(Object o) {
      // Unlike the getters, a patch that calls through here uses Object.equals, which is reference
      // identity, rather than the field comparison below.
      Patch patch = EvdezoCrashReporter.getPatch(QuestionListInput.class, "equals", Object.class);
      if (patch != null) {
         return Conversions.booleanValue(!patch.callSuper() ? patch.apply(
             new PatchJoinPoint.PatchJoinPointBuilder()
                 .setClassOfMethod(patch.getClassForPatch())
                 .setMethod(patch.getMethodForPatch()).setTarget(this)
                 .setArguments(new Object[]{o}).toPatchJoinPoint())
             : super.equals(o));
      }
      // The same reference is equal without comparing any fields. A null or any other type fails
      // the instanceof test and returns false.
      if (this != o) {
         if (o instanceof QuestionListInput) {
            QuestionListInput questionListInput = (QuestionListInput) o;
            // All five fields must match. areEqual treats two nulls as equal and otherwise
            // delegates to equals, so the field types decide when two courses, subjects or
            // chapters count as the same.
            if (Intrinsics.areEqual((Object) this.title, (Object) questionListInput.title)
                && Intrinsics.areEqual((Object) this.slug, (Object) questionListInput.slug)
                && Intrinsics.areEqual(this.course, questionListInput.course) && Intrinsics
                .areEqual(this.subject, questionListInput.subject) && Intrinsics
                .areEqual(this.chapter, questionListInput.chapter)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // A patch that calls through yields Object's identity hash instead of the value hash
      // computed below.
      Patch patch = EvdezoCrashReporter.getPatch(QuestionListInput.class, "hashCode", null);
      if (patch != null) {
         return Conversions.intValue(!patch.callSuper() ? patch.apply(
             new PatchJoinPoint.PatchJoinPointBuilder()
                 .setClassOfMethod(patch.getClassForPatch())
                 .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                 .toPatchJoinPoint()) : super.hashCode());
      }
      // Computes ((((title*31 + slug)*31 + course)*31 + subject)*31 + chapter), so instances that
      // are equal hash alike. With field hashes 1, 2, 3, 4 and 5 the running value is 31, 1023,
      // 31806, 986110, then 986115. Any int overflow wraps silently.
      String title = this.title;
      int result = title != null ? title.hashCode() : 0;
      int afterTitle = (result * 31);
      String slug = this.slug;
      int afterSlug = (afterTitle + (slug != null ? slug.hashCode() : 0)) * 31;
      Course course = this.course;
      int afterCourse = (afterSlug + (course != null ? course.hashCode() : 0)) * 31;
      Subject2 subject = this.subject;
      int afterSubject = (afterCourse + (subject != null ? subject.hashCode() : 0)) * 31;
      Chapter chapter = this.chapter;
      return afterSubject + (chapter != null ? chapter.hashCode() : 0);
   }

   @Override
   public String toString() {
      // If a patch exists but calls through, Object.toString (class name plus identity hash) is
      // returned instead of the field listing.
      Patch patch = EvdezoCrashReporter.getPatch(QuestionListInput.class, "toString", null);
      if (patch != null) {
         if (!patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                .toPatchJoinPoint());
         }
         return (String) super.toString();
      }
      // Produces QuestionListInput(title=..., slug=..., course=..., subject=..., chapter=...)
      // using each field's own toString.
      return "QuestionListInput(title=" + this.title + ", slug=" + this.slug + ", course="
             + this.course + ", subject=" + this.subject + ", chapter=" + this.chapter + ")";
   }
}
