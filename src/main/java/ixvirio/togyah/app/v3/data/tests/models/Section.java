/*
 * Holds one section Gson reads: a description, id, name, its "questions" list and a "sequence_no".
 * Getters exist only for name, questions and sequence number, each patchable under keys "a" to
 * "c"; description and id are read only by equals, hashCode and toString, which cover all five
 * fields in declaration order.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class Section {

  @SerializedName("description")
  private final String description;

  @SerializedName("id")
  private final Long id;

  @SerializedName("name")
  private final String name;

  /**
   * Stored as given; getQuestions returns this same list object, so a change made through it is
   * seen by every holder of the Section and alters its hash.
   */
  @SerializedName("questions")
  private final List<QuestionSequence> questions;

  /**
   * Boxed, so a missing sequence number reads back as null; a caller sorting on it must handle
   * null before unboxing.
   */
  @SerializedName("sequence_no")
  private final Integer sequenceNum;

  /**
   * Stores all five arguments as given, with no null checks or list copy.
   */
  public Section(String description, Long id, String name, List<QuestionSequence> questions, Integer sequenceNum) {
    super();
    this.description = description;
    this.id = id;
    this.name = name;
    this.questions = questions;
    this.sequenceNum = sequenceNum;
  }

  public final String getName() {
    Patch patch = EvdezoCrashReporter.getPatch(Section.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.name;
  }

  public final List<QuestionSequence> getQuestions() {
    Patch patch = EvdezoCrashReporter.getPatch(Section.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      // The patch result is cast to a raw List, so its element type is not checked at this point;
      // a wrong element shows up only when a caller reads it.
      return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.questions;
  }

  public final Integer getSequenceNum() {
    Patch patch = EvdezoCrashReporter.getPatch(Section.class, "c", null);
    if (patch != null && !patch.callSuper()) {
      return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.sequenceNum;
  }

  @Override
  public boolean equals(Object other) {
    Patch patch = EvdezoCrashReporter.getPatch(Section.class, "equals", Object.class);
    if (patch != null) {
      // Any patch found takes over; calling super yields Object.equals, plain identity.
      return Conversions.booleanValue(!patch.callSuper()
          ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
          .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
    }
    if (this != other) {
      if (other instanceof Section) {
        Section section = (Section)other;
        // The list comparison uses List.equals, so the questions must match element by element in
        // the same order.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.description, section.description) && kotlin.jvm.internal.Intrinsics.areEqual(this.id, section.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, section.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.questions, section.questions) && kotlin.jvm.internal.Intrinsics.areEqual(this.sequenceNum, section.sequenceNum);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    Patch patch = EvdezoCrashReporter.getPatch(Section.class, "hashCode", null);
    if (patch != null) {
      return Conversions.intValue(!patch.callSuper()
          ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
          : Integer.valueOf(super.hashCode()));
    }
    // Adds each field's hash (0 for null) and multiplies by 31. Worked example: only sequenceNum =
    // 3 set gives 0 through the first four steps and then 0 + 3 = 3; a questions list makes the
    // result depend on every element's hash.
    int result = (this.description != null ? this.description.hashCode() : 0) * 31;
    result = (result + (this.id != null ? this.id.hashCode() : 0)) * 31;
    result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
    result = (result + (this.questions != null ? this.questions.hashCode() : 0)) * 31;
    return result + (this.sequenceNum != null ? this.sequenceNum.hashCode() : 0);
  }

  @Override
  public String toString() {
    Patch patch = EvdezoCrashReporter.getPatch(Section.class, "toString", null);
    if (patch != null) {
      if (!patch.callSuper()) {
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[0]).toPatchJoinPoint());
      }
      return super.toString();
    }
    // Prints "Section(description=…, id=…, name=…, questions=[…], sequenceNum=…)", with the list
    // shown through its own toString and null fields as "null".
    StringBuilder builder = new StringBuilder();
    builder.append("Section(description=");
    builder.append(this.description);
    builder.append(", id=");
    builder.append(this.id);
    builder.append(", name=");
    builder.append(this.name);
    builder.append(", questions=");
    builder.append(this.questions);
    builder.append(", sequenceNum=");
    builder.append(this.sequenceNum);
    builder.append(")");
    return builder.toString();
  }
}
