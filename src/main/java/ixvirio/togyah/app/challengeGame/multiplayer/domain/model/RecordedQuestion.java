/*
 * Represents one answered question: the action, whether it was answered correctly, its id, the ids
 * of the selected choices, the ids of the right answers and the full list of choice items. Gson
 * maps the fields to JSON keys, and Parcelable lets Android pass the object between components.
 * writeToParcel writes the fields in a fixed order, and the nested RecordedQuestionCreator reads
 * them back in that same order to rebuild the object. Every method asks the patch lookup first.
 * When a patch requests the super call, the two getters, describeContents, writeToParcel and the
 * creator methods fall back to their normal bodies, while equals, hashCode and toString switch to
 * the Object versions.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class RecordedQuestion implements Parcelable {

  /* ===================================================================== */
  /* ============================== Members ============================== */
  /* ==================================================================== */

  public static final Parcelable.Creator CREATOR = new RecordedQuestionCreator();

  @SerializedName("action") private final String action;
  @SerializedName("is_correctly_answer") private final boolean isCorrectlyAnswer;
  @SerializedName("id") private final int id;
  @SerializedName("selected_choice") private final List<Long> selectedChoice;
  @SerializedName("right_answers") private final List<Long> rightAnswers;
  @SerializedName("choices") private final List<ChoicesItem> choices;

  /* ===================================================================== */
  /* ============================ Constructor ============================ */
  /* ==================================================================== */

  public RecordedQuestion(String action, boolean isCorrectlyAnswer, int id, List<Long> selectedChoice, List<Long> rightAnswers, List<ChoicesItem> choices) {
    // action and the three lists must be non-null, or the check throws. The boolean and the int
    // are primitives and need no check.
    Intrinsics.checkParameterIsNotNull(action, "action");
    Intrinsics.checkParameterIsNotNull(selectedChoice, "selectedChoice");
    Intrinsics.checkParameterIsNotNull(rightAnswers, "rightAnswers");
    Intrinsics.checkParameterIsNotNull(choices, "choices");
    this.action = action;
    this.isCorrectlyAnswer = isCorrectlyAnswer;
    this.id = id;
    this.selectedChoice = selectedChoice;
    this.rightAnswers = rightAnswers;
    this.choices = choices;
  }

  public RecordedQuestion(String action, boolean isCorrectlyAnswer, int id, List selectedChoice, List rightAnswers, List choices, int mask, DefaultConstructorMarker marker) {
    // Kotlin default-argument constructor: mask bits 1, 2, 4, 8, 16 and 32 substitute, in
    // parameter order, an empty string, false, 0, and a new empty ArrayList for each of the three
    // lists. marker is ignored.
    this((mask & 1) != 0 ? "" : action, (mask & 2) != 0 ? false : isCorrectlyAnswer, (mask & 4) != 0 ? 0 : id, (mask & 8) != 0 ? new ArrayList<Long>() : selectedChoice, (mask & 16) != 0 ? new ArrayList<Long>() : rightAnswers, (mask & 32) != 0 ? new ArrayList<ChoicesItem>() : choices);
  }

  public RecordedQuestion() {
    // 63 sets all six bits, so every field takes its default, and each list is a new ArrayList of
    // its own, not shared with any other instance.
    this(null, false, 0, null, null, null, 63, null);
  }

  /* ===================================================================== */
  /* ============================== Getters ============================== */
  /* ==================================================================== */

  /**
   * Returns whether the question was answered correctly. The method name is used for patch lookup.
   */
  public final boolean isCorrect() {
    // Every method first asks EvdezoCrashReporter for a patch. If one exists and callSuper() is
    // false, the patch result replaces the body and is unboxed to the return type.
    Patch patch = EvdezoCrashReporter.getPatch(RecordedQuestion.class, "a", null);
    // When a patch requests the super call, the patch is skipped and the field value is returned.
    if (patch != null && !patch.callSuper()) {
      return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint()));
    }
    return this.isCorrectlyAnswer;
  }

  /**
   * Returns the selected choices. The method name is used for patch lookup.
   */
  public final List<Long> getSelectedChoice() {
    Patch patch = EvdezoCrashReporter.getPatch(RecordedQuestion.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.selectedChoice;
  }

  /* ===================================================================== */
  /* ============================ Functions ============================== */
  /* ==================================================================== */

  @Override public int describeContents() {
    Patch patch = EvdezoCrashReporter.getPatch(RecordedQuestion.class, "describeContents", null);
    if (patch != null && !patch.callSuper()) {
      return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint()));
    }
    // 0 declares that the parcel content holds no file descriptors.
    return 0;
  }

  @Override public boolean equals(Object o) {
    Patch patch = EvdezoCrashReporter.getPatch(RecordedQuestion.class, "equals", Object.class);
    if (patch != null) {
      // Here a super-call patch yields Object.equals, so the comparison becomes identity rather
      // than field by field.
      return Conversions.booleanValue(!patch.callSuper()
          ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
          .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
    }
    if (this != o) {
      if (o instanceof RecordedQuestion) {
        RecordedQuestion recordedQuestion = (RecordedQuestion) o;
        if (Intrinsics.areEqual((Object) this.action, (Object) recordedQuestion.action)) {
          if ((this.isCorrectlyAnswer == recordedQuestion.isCorrectlyAnswer)) {
            // Lists compare with List.equals, element by element and in order, so the same ids in
            // a different order are unequal.
            if ((this.id == recordedQuestion.id) && Intrinsics.areEqual(this.selectedChoice, recordedQuestion.selectedChoice) && Intrinsics.areEqual(this.rightAnswers, recordedQuestion.rightAnswers) && Intrinsics.areEqual(this.choices, recordedQuestion.choices)) {
              return true;
            }
          }
        }
      }
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    Patch patch = EvdezoCrashReporter.getPatch(RecordedQuestion.class, "hashCode", null);
    int choicesHash = 0;
    if (patch != null) {
      return Conversions.intValue(!patch.callSuper()
          ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
          : Integer.valueOf(super.hashCode()));
    }
    String action = this.action;
    int actionHash = action != null ? action.hashCode() : 0;
    // Folds the fields in order as h = 31 * h + field hash, counting the boolean as 1 or 0 and a
    // null as 0. For the no-argument instance, action "" hashes to 0, so result is 0. Each empty
    // list hashes to 1, giving (0 + 1) * 31 = 31, then (31 + 1) * 31 = 992, and the method returns
    // 992 + 1 = 993.
    int result = ((((actionHash * 31) + (this.isCorrectlyAnswer ? 1 : 0)) * 31) + this.id) * 31;
    List<Long> selectedChoice = this.selectedChoice;
    int withSelectedChoice = (result + (selectedChoice != null ? selectedChoice.hashCode() : 0)) * 31;
    List<Long> rightAnswers = this.rightAnswers;
    int withRightAnswers = (withSelectedChoice + (rightAnswers != null ? rightAnswers.hashCode() : 0)) * 31;
    List<ChoicesItem> choices = this.choices;
    if (choices != null) {
      choicesHash = choices.hashCode();
    }
    return withRightAnswers + choicesHash;
  }

  @Override public String toString() {
    Patch patch = EvdezoCrashReporter.getPatch(RecordedQuestion.class, "toString", null);
    if (patch != null) {
      if (!patch.callSuper()) {
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[0]).toPatchJoinPoint());
      }
      return super.toString();
    }
    return "RecordedQuestion(action=" + this.action + ", isCorrectlyAnswer=" + this.isCorrectlyAnswer + ", id=" + this.id + ", selectedChoice=" + this.selectedChoice + ", rightAnswers=" + this.rightAnswers + ", choices=" + this.choices + ")";
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    Patch patch = EvdezoCrashReporter.getPatch(RecordedQuestion.class, "writeToParcel", Parcel.class, int.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
      return;
    }
    Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    // The write order is action, flag and id, then each list as a count followed by its elements.
    // createFromParcel reads in exactly this order, so any change here must be mirrored there.
    parcel.writeString(this.action);
    // The boolean travels as int 1 or 0, and the reader treats any nonzero value as true.
    parcel.writeInt(this.isCorrectlyAnswer ? 1 : 0);
    parcel.writeInt(this.id);
    List<Long> selectedChoice = this.selectedChoice;
    parcel.writeInt(selectedChoice.size());
    for (Long choice : selectedChoice) {
      // Unboxing means a null element in the list throws here.
      parcel.writeLong(choice.longValue());
    }
    List<Long> rightAnswers = this.rightAnswers;
    parcel.writeInt(rightAnswers.size());
    for (Long answer : rightAnswers) {
      parcel.writeLong(answer.longValue());
    }
    List<ChoicesItem> choices = this.choices;
    parcel.writeInt(choices.size());
    for (ChoicesItem choicesItem : choices) {
      // Each item writes itself with flags 0 and is read back through ChoicesItem.CREATOR.
      choicesItem.writeToParcel(parcel, 0);
    }
  }

  /* ===================================================================== */
  /* ============================ Inner Classes ========================== */
  /* ==================================================================== */

  @EvdezoInclude
  public static final class RecordedQuestionCreator implements Parcelable.Creator {
    @Override
    public final
    Object createFromParcel(Parcel parcel) {
      Patch patch = EvdezoCrashReporter.getPatch(RecordedQuestionCreator.class, "createFromParcel", Parcel.class);
      if (patch != null && !patch.callSuper()) {
        return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[]{parcel}).toPatchJoinPoint());
      }
      // The name in the error message is "in", not parcel.
      Intrinsics.checkParameterIsNotNull(parcel, "in");
      String action = parcel.readString();
      boolean isCorrectlyAnswer = parcel.readInt() != 0;
      int id = parcel.readInt();
      int selectedChoiceCount = parcel.readInt();
      // The list is presized to the count just read. A negative count makes the ArrayList
      // constructor throw, and 0 yields an empty list.
      ArrayList selectedChoice = new ArrayList(selectedChoiceCount);
      // Counts down to zero, reading one long per element. The lists come back as ArrayList
      // whatever List type was written.
      while (selectedChoiceCount != 0) {
        selectedChoice.add(Long.valueOf(parcel.readLong()));
        selectedChoiceCount--;
      }
      int rightAnswersCount = parcel.readInt();
      ArrayList rightAnswers = new ArrayList(rightAnswersCount);
      while (rightAnswersCount != 0) {
        rightAnswers.add(Long.valueOf(parcel.readLong()));
        rightAnswersCount--;
      }
      int choicesCount = parcel.readInt();
      ArrayList choices = new ArrayList(choicesCount);
      while (choicesCount != 0) {
        // Reads one item through ChoicesItem.CREATOR. It must consume exactly what that item
        // wrote, or every later item starts at the wrong position.
        choices.add((ChoicesItem) ChoicesItem.CREATOR.createFromParcel(parcel));
        choicesCount--;
      }
      // The constructor's null checks run again, so a null action read from the parcel throws
      // here.
      return new RecordedQuestion(action, isCorrectlyAnswer, id, selectedChoice, rightAnswers, choices);
    }

    @Override
    public final
    Object[] newArray(int size) {
      Patch patch = EvdezoCrashReporter.getPatch(RecordedQuestionCreator.class, "newArray", int.class);
      if (patch != null && !patch.callSuper()) {
        return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
      }
      // Returns a typed RecordedQuestion array of the given length, with every slot null.
      return new RecordedQuestion[size];
    }
  }
}
