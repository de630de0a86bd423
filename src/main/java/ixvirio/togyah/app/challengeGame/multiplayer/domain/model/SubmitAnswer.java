/*
 * Carries one answer submission: the game id, the question id, the action, the time taken and the
 * ids of the chosen options. Gson maps the fields to JSON keys, and the class can be passed as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the nested
 * SubmitAnswerCreator, published through the static CREATOR field, reads them back in that order
 * to rebuild the object. The only constructor needs a non-null gameId, action and choices. Each
 * method consults the patch lookup first, and equals, hashCode and toString switch to the Object
 * versions when a patch requests the super call.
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

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class SubmitAnswer implements Parcelable {

  /* ===================================================================== */
  /* ============================== Members ============================== */
  /* ==================================================================== */

  @SerializedName("game_id") private final String gameId;
  @SerializedName("question_id") private final long questionId;
  @SerializedName("action") private final String action;
  @SerializedName("time_taken") private final int timeTaken;
  @SerializedName("choices") private final ArrayList<Long> choices;

  /**
   * Throws if gameId, action or choices is null. questionId and timeTaken are primitives, and no
   * range is checked on either.
   */
  public SubmitAnswer(String gameId, long questionId, String action, int timeTaken, ArrayList<Long> choices) {
    Intrinsics.checkParameterIsNotNull(gameId, "gameId");
    Intrinsics.checkParameterIsNotNull(action, "action");
    Intrinsics.checkParameterIsNotNull(choices, "choices");
    this.gameId = gameId;
    this.questionId = questionId;
    this.action = action;
    this.timeTaken = timeTaken;
    this.choices = choices;
  }

  @Override public int describeContents() {
    Patch patch = EvdezoCrashReporter.getPatch(SubmitAnswer.class, "describeContents", null);
    if (patch != null && !patch.callSuper()) {
      return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint()));
    }
    // 0 declares that the parcel content holds no file descriptors.
    return 0;
  }

  @Override public boolean equals(Object o) {
    Patch patch = EvdezoCrashReporter.getPatch(SubmitAnswer.class, "equals", Object.class);
    if (patch != null) {
      return Conversions.booleanValue(!patch.callSuper()
          ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
          .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
    }
    if (this != o) {
      if (o instanceof SubmitAnswer) {
        SubmitAnswer submitAnswer = (SubmitAnswer) o;
        if (Intrinsics.areEqual((Object) this.gameId, (Object) submitAnswer.gameId)) {
          // Fields are compared in this order, and the first one that differs ends the check with
          // false.
          if (this.questionId == submitAnswer.questionId) {
            if (Intrinsics.areEqual((Object) this.action, (Object) submitAnswer.action)) {
              if (this.timeTaken == submitAnswer.timeTaken) {
                if (Intrinsics.areEqual(this.choices, submitAnswer.choices)) {
                  return true;
                }
              }
            }
          }
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    Patch patch = EvdezoCrashReporter.getPatch(SubmitAnswer.class, "hashCode", null);
    if (patch != null) {
      return Conversions.intValue(!patch.callSuper()
          ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
          : Integer.valueOf(super.hashCode()));
    }
    String gameId = this.gameId;
    int gameIdHash = (gameId != null ? gameId.hashCode() : 0) * 31;
    long questionId = this.questionId;
    String action = this.action;
    // Follows h = 31 * h + field hash. The long id is folded by XOR of its upper and lower 32
    // bits, as Long.hashCode does. questionId 5 gives 5, while 4294967296 (2^32) gives 4294967297,
    // which the int cast turns into 1.
    int result = (((gameIdHash + (int) (questionId ^ (questionId >>> 32))) * 31 + (action != null ? action.hashCode() : 0)) * 31 + this.timeTaken) * 31;
    ArrayList<Long> choices = this.choices;
    return result + (choices != null ? choices.hashCode() : 0);
  }

  @Override public String toString() {
    Patch patch = EvdezoCrashReporter.getPatch(SubmitAnswer.class, "toString", null);
    if (patch != null) {
      if (!patch.callSuper()) {
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[0]).toPatchJoinPoint());
      }
      return super.toString();
    }
    // Two labels, question_id and time_taken, use the JSON key spelling, while the others use
    // field names.
    return "SubmitAnswer(gameId=" + this.gameId + ", question_id=" + this.questionId + ", action=" + this.action + ", time_taken=" + this.timeTaken + ", choices=" + this.choices + ")";
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Patch patch = EvdezoCrashReporter.getPatch(SubmitAnswer.class, "writeToParcel", Parcel.class, int.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
      return;
    }
    Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    // The order is gameId, questionId, action, timeTaken, then the choice count and each choice.
    // createFromParcel must read in this same order.
    parcel.writeString(this.gameId);
    parcel.writeLong(this.questionId);
    parcel.writeString(this.action);
    parcel.writeInt(this.timeTaken);
    ArrayList<Long> choices = this.choices;
    parcel.writeInt(choices.size());
    for (Long choice : choices) {
      // Auto-unboxing throws on a null element.
      parcel.writeLong(choice);
    }
  }

  /* ===================================================================== */
  /* ============================ Inner Classes ========================== */
  /* ==================================================================== */

  @EvdezoInclude
  public static final class SubmitAnswerCreator implements Parcelable.Creator {
    @Override
    public final
    Object createFromParcel(Parcel parcel) {
      Patch patch = EvdezoCrashReporter.getPatch(SubmitAnswerCreator.class, "createFromParcel", Parcel.class);
      if (patch != null && !patch.callSuper()) {
        return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[]{parcel}).toPatchJoinPoint());
      }
      Intrinsics.checkParameterIsNotNull(parcel, "in");
      // These reads mirror the write order exactly. Reading a field out of order shifts every
      // later value.
      String gameId = parcel.readString();
      long questionId = parcel.readLong();
      String action = parcel.readString();
      int timeTaken = parcel.readInt();
      int choicesCount = parcel.readInt();
      // The list is presized to the count. A negative count makes the ArrayList constructor throw,
      // and 0 yields an empty list.
      ArrayList choices = new ArrayList(choicesCount);
      while (choicesCount != 0) {
        choices.add(Long.valueOf(parcel.readLong()));
        choicesCount--;
      }
      // A null string read back for gameId or action fails the constructor's non-null check.
      return new SubmitAnswer(gameId, questionId, action, timeTaken, choices);
    }

    @Override
    public final
    Object[] newArray(int size) {
      Patch patch = EvdezoCrashReporter.getPatch(SubmitAnswerCreator.class, "newArray", int.class);
      if (patch != null && !patch.callSuper()) {
        return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
      }
      // Returns a typed SubmitAnswer array of the given length, with every slot null.
      return new SubmitAnswer[size];
    }
  }

  /**
   * Android finds the creator used for unparceling through a public static field named CREATOR.
   * The static block below fills it in.
   */
  public static final Creator CREATOR;

  static {
    CREATOR = new SubmitAnswerCreator();
  }

}
