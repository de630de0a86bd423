/*
 * Represents one selectable rating option: id, extra text, icon, rating value, reason and reason
 * type, all nullable. Gson fills it from snake_case keys, and it passes between Android components
 * as a Parcelable. Unlike the other models here, the two Integer fields go through writeValue and
 * readValue, which tag each value with its type and encode null without a separate flag; strings
 * use writeString. The Parcel constructor and writeToParcel must keep the same six-field order,
 * and RatingOptionCreator only forwards to that constructor. A no-argument constructor builds an
 * all-null option through the masked constructor.
 */
package drarorex.doubts.library.domain.socket.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RatingOption implements Parcelable {
   @SerializedName("id")
   private final Integer id;
   @SerializedName("additional_text")
   private final String additionalText;
   @SerializedName("icon")
   private final String icon;
   @SerializedName("rating")
   private final Integer rating;
   @SerializedName("reason")
   private final String reason;
   @SerializedName("reason_type")
   private final String reasonType;
   /**
    * Android looks this field up by name when rebuilding options; the marker argument only selects
    * the public creator constructor.
    */
   public static final RatingOptionCreator CREATOR = new RatingOptionCreator((DefaultConstructorMarker)null);

   public final Integer getId() {
      return this.id;
   }

   public final String getIcon() {
      return this.icon;
   }

   public final String getReason() {
      return this.reason;
   }

   public RatingOption(Integer id, String additionalText, String icon, Integer rating, String reason, String reasonType) {
      this.id = id;
      this.additionalText = additionalText;
      this.icon = icon;
      this.rating = rating;
      this.reason = reason;
      this.reasonType = reasonType;
   }

   // Each set bit of the mask replaces the matching argument with null
   public RatingOption(Integer id, String additionalText, String icon, Integer rating, String reason, String reasonType, int mask, DefaultConstructorMarker marker) {
      // For example, mask 5 (1 + 4) nulls id and icon and keeps the other four arguments, while
      // mask 63 nulls all six.
      this((mask & 1) != 0 ? (Integer)null : id, (mask & 2) != 0 ? (String)null : additionalText,
            (mask & 4) != 0 ? (String)null : icon, (mask & 8) != 0 ? (Integer)null : rating,
            (mask & 16) != 0 ? (String)null : reason, (mask & 32) != 0 ? (String)null : reasonType);
   }

   public RatingOption(Parcel parcel) {
      // Arguments are evaluated left to right, so checkParcel runs first and a null parcel fails
      // before any read. The reads then follow the write order: id, additionalText, icon, rating,
      // reason, reasonType.
      this(readInteger(checkParcel(parcel)), parcel.readString(), parcel.readString(), readInteger(parcel), parcel.readString(), parcel.readString());
   }

   private static Parcel checkParcel(Parcel parcel) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      return parcel;
   }

   // Reads a value written with writeValue, keeping it only when it is an Integer
   private static Integer readInteger(Parcel parcel) {
      Object value = parcel.readValue(Integer.TYPE.getClassLoader());
      return value instanceof Integer ? (Integer)value : null;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // When the parcel is null, every write is skipped and nothing is written. Otherwise the six
      // writes must stay in the order the Parcel constructor reads them.
      if (parcel != null) {
         parcel.writeValue(this.id);
      }

      if (parcel != null) {
         parcel.writeString(this.additionalText);
      }

      if (parcel != null) {
         parcel.writeString(this.icon);
      }

      if (parcel != null) {
         parcel.writeValue(this.rating);
      }

      if (parcel != null) {
         parcel.writeString(this.reason);
      }

      if (parcel != null) {
         parcel.writeString(this.reasonType);
      }

   }

   public RatingOption() {
      // Mask 63 sets all six bits, so every field ends up null whatever arguments are passed
      // alongside it.
      this((Integer)null, (String)null, (String)null, (Integer)null, (String)null, (String)null, 63, (DefaultConstructorMarker)null);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RatingOption) {
            RatingOption option = (RatingOption)other;
            if (Intrinsics.areEqual(this.id, option.id) && Intrinsics.areEqual(this.additionalText, option.additionalText) && Intrinsics.areEqual(this.icon, option.icon) && Intrinsics.areEqual(this.rating, option.rating) && Intrinsics.areEqual(this.reason, option.reason) && Intrinsics.areEqual(this.reasonType, option.reasonType)) {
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
      Integer number = this.id;
      // Same 31-multiplier chain as the other models: a null field counts as 0, and there is no
      // multiply after reasonType.
      int result = (number != null ? number.hashCode() : 0) * 31;
      String text = this.additionalText;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      text = this.icon;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      number = this.rating;
      result = (result + (number != null ? number.hashCode() : 0)) * 31;
      text = this.reason;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      text = this.reasonType;
      return result + (text != null ? text.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "RatingOption(id=" + this.id + ", additionalText=" + this.additionalText + ", icon=" + this.icon + ", rating=" + this.rating + ", reason=" + this.reason + ", reasonType=" + this.reasonType + ")";
   }

   public static final class RatingOptionCreator implements Parcelable.Creator {
      public RatingOption readRatingOption(Parcel parcel) {
         // Throws on a null parcel before delegating to the Parcel constructor, which holds the
         // actual read order.
         Intrinsics.checkParameterIsNotNull(parcel, "parcel");
         return new RatingOption(parcel);
      }

      public RatingOption[] newRatingOptionArray(int size) {
         return new RatingOption[size];
      }

      @Override
      public Object createFromParcel(Parcel parcel) {
         // The raw Creator methods return Object, so they forward to the typed helpers above.
         return this.readRatingOption(parcel);
      }

      @Override
      public Object[] newArray(int size) {
         return this.newRatingOptionArray(size);
      }

      private RatingOptionCreator() {
      }

      public RatingOptionCreator(DefaultConstructorMarker marker) {
         this();
      }
   }
}
