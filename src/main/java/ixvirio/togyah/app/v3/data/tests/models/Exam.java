/*
 * Carries one exam as Gson reads it from the JSON keys named in its @SerializedName annotations,
 * plus examPath and year, which carry no such annotation. Each getter asks for a patch under a
 * one-letter key and otherwise returns its field unchanged, nulls included. equals, hashCode and
 * toString each walk all eleven fields in declaration order, so a field added later must be added
 * to all three to keep equal objects hashing alike and printing fully.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

// Every method first asks Evdezo for a hot patch registered under its own name; a patch that does not call super replaces the body.
@EvdezoInclude
public final class Exam {

  @SerializedName("description")
  private final String description;

  @SerializedName("exam_course")
  private final String examCourse;

  @SerializedName("icon_slug")
  private final String iconSlug;

  /**
   * Boxed, so it can hold null; getId hands it back as is, and a caller unboxing it to long must
   * check for null first or get a NullPointerException.
   */
  @SerializedName("id")
  private final Long id;

  /**
   * Boxed Boolean, and isSelected() returns it boxed too, so using the call directly in an if
   * statement throws when the value is null.
   */
  @SerializedName("is_selected")
  private final Boolean isSelected;

  @SerializedName("marketing_page_url")
  private final String marketingPageUrl;

  @SerializedName("name")
  private final String name;

  @SerializedName("slug")
  private final String slug;

  /**
   * Boxed count that is only stored and returned; nothing here checks it against any list of
   * tests.
   */
  @SerializedName("tests_count")
  private final Integer testsCount;

  /**
   * The only non-final field: setExamPath can change it after construction, and because equals and
   * hashCode read it, an Exam held in a hash-based set or map must not have its path changed while
   * stored, or lookups stop finding it.
   */
  private String examPath;

  private final Integer year;

  /**
   * Stores every argument as given, with no null checks; the Kotlin default-arguments constructor
   * below funnels into this one.
   */
  public Exam(String description, String examCourse, String iconSlug, Long id, Boolean isSelected, String marketingPageUrl, String name, String slug, Integer testsCount, String examPath, Integer year) {
    super();
    this.description = description;
    this.examCourse = examCourse;
    this.iconSlug = iconSlug;
    this.id = id;
    this.isSelected = isSelected;
    this.marketingPageUrl = marketingPageUrl;
    this.name = name;
    this.slug = slug;
    this.testsCount = testsCount;
    this.examPath = examPath;
    this.year = year;
  }

  public final String getDescription() {
    // Looks up key "a" passing null as the third argument; setExamPath also looks up "a" but
    // passes String.class there.
    Patch patch = EvdezoCrashReporter.getPatch(Exam.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      // The patch result is cast to String, so a replacing patch that returns any other type fails
      // here with a ClassCastException.
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.description;
  }

  public final String getExamCourse() {
    Patch patch = EvdezoCrashReporter.getPatch(Exam.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.examCourse;
  }

  public final String getIconSlug() {
    Patch patch = EvdezoCrashReporter.getPatch(Exam.class, "c", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.iconSlug;
  }

  public final Long getId() {
    Patch patch = EvdezoCrashReporter.getPatch(Exam.class, "d", null);
    if (patch != null && !patch.callSuper()) {
      // Cast to Long, so a patch replacing getId must return a Long or null, not an Integer.
      return (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.id;
  }

  public final Boolean isSelected() {
    Patch patch = EvdezoCrashReporter.getPatch(Exam.class, "e", null);
    if (patch != null && !patch.callSuper()) {
      return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.isSelected;
  }

  public final String getMarketingPageUrl() {
    Patch patch = EvdezoCrashReporter.getPatch(Exam.class, "f", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.marketingPageUrl;
  }

  public final String getName() {
    Patch patch = EvdezoCrashReporter.getPatch(Exam.class, "g", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.name;
  }

  public final String getSlug() {
    Patch patch = EvdezoCrashReporter.getPatch(Exam.class, "h", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.slug;
  }

  public final Integer getTestsCount() {
    Patch patch = EvdezoCrashReporter.getPatch(Exam.class, "i", null);
    if (patch != null && !patch.callSuper()) {
      return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.testsCount;
  }

  // Default-arguments constructor: bit 0x200 of mask drops examPath, bit 0x400 drops year.
  public Exam(String description, String examCourse, String iconSlug, Long id, Boolean isSelected, String marketingPageUrl, String name, String slug, Integer testsCount, String examPath, Integer year, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    // Worked example: mask 512 (0x200) nulls examPath and keeps year; mask 1536 (0x600) nulls
    // both; mask 0 passes both through. Bits below 0x200 are not read here, so the other nine
    // arguments always pass through unchanged.
    this(description, examCourse, iconSlug, id, isSelected, marketingPageUrl, name, slug, testsCount, (mask & 512) != 0 ? (String)null : examPath, (mask & 1024) != 0 ? (Integer)null : year);
  }

  public final void setExamPath(String examPath) {
    // Same key "a" as getDescription, told apart by the String.class argument; the new value
    // travels to the patch in the argument array.
    Patch patch = EvdezoCrashReporter.getPatch(Exam.class, "a", String.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{examPath})
          .toPatchJoinPoint());
      // Returns without storing, so when a patch replaces this method the field keeps its old
      // value unless the patch itself sets it.
      return;
    }
    this.examPath = examPath;
  }

  public final String getExamPath() {
    Patch patch = EvdezoCrashReporter.getPatch(Exam.class, "j", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.examPath;
  }

  public final Integer getYear() {
    Patch patch = EvdezoCrashReporter.getPatch(Exam.class, "k", null);
    if (patch != null && !patch.callSuper()) {
      return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.year;
  }

  @Override
  public boolean equals(Object other) {
    // Unlike the getters, any patch found takes over here: if it asks to call super, the answer is
    // Object.equals, plain identity, and the field comparison below is skipped.
    Patch patch = EvdezoCrashReporter.getPatch(Exam.class, "equals", Object.class);
    if (patch != null) {
      return Conversions.booleanValue(!patch.callSuper()
          ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
          .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
    }
    // Same reference short-circuits to true before any field is read.
    if (this != other) {
      if (other instanceof Exam) {
        Exam exam = (Exam)other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals; the && chain
        // stops at the first differing field, in declaration order.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.description, exam.description) && kotlin.jvm.internal.Intrinsics.areEqual(this.examCourse, exam.examCourse) && kotlin.jvm.internal.Intrinsics.areEqual(this.iconSlug, exam.iconSlug) && kotlin.jvm.internal.Intrinsics.areEqual(this.id, exam.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.isSelected, exam.isSelected) && kotlin.jvm.internal.Intrinsics.areEqual(this.marketingPageUrl, exam.marketingPageUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, exam.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.slug, exam.slug) && kotlin.jvm.internal.Intrinsics.areEqual(this.testsCount, exam.testsCount) && kotlin.jvm.internal.Intrinsics.areEqual(this.examPath, exam.examPath) && kotlin.jvm.internal.Intrinsics.areEqual(this.year, exam.year);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    Patch patch = EvdezoCrashReporter.getPatch(Exam.class, "hashCode", null);
    // A found patch that calls super yields Object's identity hash rather than the field hash
    // below, matching the identity equals used in that same case.
    if (patch != null) {
      return Conversions.intValue(!patch.callSuper()
          ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
          : Integer.valueOf(super.hashCode()));
    }
    // Each step adds a field's hash (0 for null) and multiplies by 31. Worked example: only
    // testsCount = 2 set gives 0 until (0 + 2) * 31 = 62, then (62 + 0) * 31 = 1922 for examPath,
    // plus 0 for year, so the result is 1922; all fields null gives 0.
    int result = (this.description != null ? this.description.hashCode() : 0) * 31;
    result = (result + (this.examCourse != null ? this.examCourse.hashCode() : 0)) * 31;
    result = (result + (this.iconSlug != null ? this.iconSlug.hashCode() : 0)) * 31;
    result = (result + (this.id != null ? this.id.hashCode() : 0)) * 31;
    result = (result + (this.isSelected != null ? this.isSelected.hashCode() : 0)) * 31;
    result = (result + (this.marketingPageUrl != null ? this.marketingPageUrl.hashCode() : 0)) * 31;
    result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
    result = (result + (this.slug != null ? this.slug.hashCode() : 0)) * 31;
    result = (result + (this.testsCount != null ? this.testsCount.hashCode() : 0)) * 31;
    result = (result + (this.examPath != null ? this.examPath.hashCode() : 0)) * 31;
    return result + (this.year != null ? this.year.hashCode() : 0);
  }

  @Override
  public String toString() {
    Patch patch = EvdezoCrashReporter.getPatch(Exam.class, "toString", null);
    if (patch != null) {
      if (!patch.callSuper()) {
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[0]).toPatchJoinPoint());
      }
      // With a patch that calls super, this prints Object's class-name-and-hash form instead of
      // the field list.
      return super.toString();
    }
    // Builds "Exam(description=…, examCourse=…, …, year=…)" in declaration order; StringBuilder
    // prints a null field as the text "null".
    StringBuilder builder = new StringBuilder();
    builder.append("Exam(description=");
    builder.append(this.description);
    builder.append(", examCourse=");
    builder.append(this.examCourse);
    builder.append(", iconSlug=");
    builder.append(this.iconSlug);
    builder.append(", id=");
    builder.append(this.id);
    builder.append(", isSelected=");
    builder.append(this.isSelected);
    builder.append(", marketingPageUrl=");
    builder.append(this.marketingPageUrl);
    builder.append(", name=");
    builder.append(this.name);
    builder.append(", slug=");
    builder.append(this.slug);
    builder.append(", testsCount=");
    builder.append(this.testsCount);
    builder.append(", examPath=");
    builder.append(this.examPath);
    builder.append(", year=");
    builder.append(this.year);
    builder.append(")");
    return builder.toString();
  }
}
