/*
 * Describes one answer option of a question: its text, numeric id, image, correctness flag and
 * label. Gson fills it from snake_case keys, and it passes between Android components as a
 * Parcelable. The parcel layout is the choice string, the serialized id, the image string, a
 * flagged boolean, then the label string, and QuestionChoiceCreator reads it back in that order.
 * equals, hashCode and toString use all five fields.
 */
package drarorex.doubts.library.domain.socket.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionChoice implements Parcelable {
   @SerializedName("choice")
   private final String choice;
   /**
    * Declared as Number, so whatever subclass arrives is kept. equals then compares through that
    * subclass, so an Integer 1 and a Long 1 are not equal.
    */
   @SerializedName("choice_id")
   private final Number choiceId;
   @SerializedName("image")
   private final String image;
   @SerializedName("is_right")
   private final Boolean isRight;
   @SerializedName("label")
   private final String label;
   public static final Parcelable.Creator CREATOR = new QuestionChoiceCreator();

   public QuestionChoice(String choice, Number choiceId, String image, Boolean isRight, String label) {
      this.choice = choice;
      this.choiceId = choiceId;
      this.image = image;
      this.isRight = isRight;
      this.label = label;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof QuestionChoice) {
            QuestionChoice choice = (QuestionChoice)other;
            if (Intrinsics.areEqual(this.choice, choice.choice) && Intrinsics.areEqual(this.choiceId, choice.choiceId) && Intrinsics.areEqual(this.image, choice.image) && Intrinsics.areEqual(this.isRight, choice.isRight) && Intrinsics.areEqual(this.label, choice.label)) {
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
      String text = this.choice;
      // A null field adds 0; each field is added in turn and the running total is multiplied by
      // 31, except after the last field.
      int result = (text != null ? text.hashCode() : 0) * 31;
      Number number = this.choiceId;
      result = (result + (number != null ? number.hashCode() : 0)) * 31;
      text = this.image;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      Boolean right = this.isRight;
      result = (result + (right != null ? right.hashCode() : 0)) * 31;
      String labelText = this.label;
      return result + (labelText != null ? labelText.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "QuestionChoice(choice=" + this.choice + ", choiceId=" + this.choiceId + ", image=" + this.image + ", isRight=" + this.isRight + ", label=" + this.label + ")";
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      parcel.writeString(this.choice);
      // Number is Serializable, so the id is written together with its concrete class and comes
      // back as the same subclass; null is also allowed here.
      parcel.writeSerializable(this.choiceId);
      parcel.writeString(this.image);
      Boolean right = this.isRight;
      // A leading 1 marks that the flag value follows; a lone 0 means null
      if (right != null) {
         parcel.writeInt(1);
         parcel.writeInt(right ? 1 : 0);
      } else {
         parcel.writeInt(0);
      }
      parcel.writeString(this.label);
   }

   public static final class QuestionChoiceCreator implements Parcelable.Creator {
      @Override
      public final QuestionChoice createFromParcel(Parcel in) {
         Intrinsics.checkParameterIsNotNull(in, "in");
         // Arguments are read left to right in write order. The flag int decides whether a second
         // int holds the correctness value, so 1, 1 gives true and a lone 0 gives null.
         return new QuestionChoice(in.readString(), (Number)in.readSerializable(), in.readString(), in.readInt() != 0 ? in.readInt() != 0 : null, in.readString());
      }

      @Override
      public final QuestionChoice[] newArray(int size) {
         return new QuestionChoice[size];
      }
   }
}
