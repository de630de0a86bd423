/*
 * Holds one concept suggestion as three nullable values: a numeric id, a type and a heading. Gson
 * fills them from the snake_case keys in the annotations, and Android can pass the object between
 * components as a Parcelable. writeToParcel and ConceptDataCreator.createFromParcel must agree on
 * one layout: a presence int and an optional long for the id, then the type string, then the
 * heading string. equals, hashCode and toString cover all three fields and treat null as an
 * ordinary value.
 */
package drarorex.doubts.library.domain.socket.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ConceptData implements Parcelable {
   @SerializedName("concept_suggestion_id")
   private final Long conceptSuggestionId;
   @SerializedName("concept_type")
   private final String conceptType;
   @SerializedName("concept_heading")
   private final String conceptHeading;
   /**
    * Android finds this static field by name when it rebuilds instances from a parcel, so it must
    * stay public, static and named CREATOR.
    */
   public static final Parcelable.Creator CREATOR = new ConceptDataCreator();

   public final Long getConceptSuggestionId() {
      return this.conceptSuggestionId;
   }

   public final String getConceptType() {
      return this.conceptType;
   }

   public final String getConceptHeading() {
      return this.conceptHeading;
   }

   public ConceptData(Long conceptSuggestionId, String conceptType, String conceptHeading) {
      this.conceptSuggestionId = conceptSuggestionId;
      this.conceptType = conceptType;
      this.conceptHeading = conceptHeading;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      // Identity returns true at once; otherwise Intrinsics.areEqual compares each field so that
      // two nulls count as equal, and an instance whose fields are all null equals any other such
      // instance.
      if (this != other) {
         if (other instanceof ConceptData) {
            ConceptData data = (ConceptData)other;
            if (Intrinsics.areEqual(this.conceptSuggestionId, data.conceptSuggestionId) && Intrinsics.areEqual(this.conceptType, data.conceptType) && Intrinsics.areEqual(this.conceptHeading, data.conceptHeading)) {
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
      Long suggestionId = this.conceptSuggestionId;
      // Null fields add 0 and each step multiplies by 31. For id null, type "a" and heading null
      // this gives 0, then (0 + 97) * 31 = 3007, then 3007 + 0 = 3007.
      int result = (suggestionId != null ? suggestionId.hashCode() : 0) * 31;
      String text = this.conceptType;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      text = this.conceptHeading;
      return result + (text != null ? text.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "ConceptData(conceptSuggestionId=" + this.conceptSuggestionId + ", conceptType=" + this.conceptType + ", conceptHeading=" + this.conceptHeading + ")";
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      Long suggestionId = this.conceptSuggestionId;
      // A leading 1 or 0 tells the reader whether the nullable id follows
      if (suggestionId != null) {
         parcel.writeInt(1);
         parcel.writeLong(suggestionId);
      } else {
         parcel.writeInt(0);
      }

      parcel.writeString(this.conceptType);
      parcel.writeString(this.conceptHeading);
   }

   public static final class ConceptDataCreator implements Parcelable.Creator {
      @Override
      public final ConceptData createFromParcel(Parcel in) {
         Intrinsics.checkParameterIsNotNull(in, "in");
         // Arguments are evaluated left to right, so the presence int, the optional long and the
         // two strings are consumed in exactly the order writeToParcel wrote them. A 0 flag skips
         // the long and yields a null id.
         return new ConceptData(in.readInt() != 0 ? in.readLong() : null, in.readString(), in.readString());
      }

      @Override
      public final ConceptData[] newArray(int size) {
         return new ConceptData[size];
      }
   }
}
