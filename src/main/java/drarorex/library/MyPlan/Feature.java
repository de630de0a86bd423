/*
 * An immutable plan feature, an icon identifier and a title, that Gson fills from JSON through the
 * serialized names and that passes between Android components as a Parcelable. Equality and hash
 * code cover both fields and allow nulls. The parcel holds the two strings in a fixed order, which
 * the creator reads back.
 */
package drarorex.library.MyPlan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Feature implements Parcelable {

  @SerializedName("icon_identifier")
  private final String iconIdentifier;

  @SerializedName("title")
  private final String title;

  @Override
  public int describeContents() {
    return 0;
  }

  public final String getIconIdentifier() {
    return this.iconIdentifier;
  }

  public final String getTitle() {
    return this.title;
  }

  public Feature(String iconIdentifier, String title) {
    this.iconIdentifier = iconIdentifier;
    this.title = title;
  }

  @Override
  public String toString() {
    return (("Feature(iconIdentifier=" +
    this.iconIdentifier) + ", title=" + this.title) + ")";
  }

  @Override
  public int hashCode() {
    // Both fields null gives 0; a null icon identifier with title "a" gives 0 * 31 + 97 = 97.
    return (this.iconIdentifier != null ? this.iconIdentifier.hashCode() : 0) * 31 + (this.title != null ? this.title.hashCode() : 0);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Feature) {
        Feature feature = (Feature) other;
        if (Intrinsics.areEqual(this.iconIdentifier, feature.iconIdentifier) && Intrinsics.areEqual(this.title, feature.title)) {
          return true;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.iconIdentifier);
    parcel.writeString(this.title);
  }

  public static final class FeatureCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the first string read becomes the icon
      // identifier, matching the order in writeToParcel.
      return new Feature(in.readString(), in.readString());
    }

    @Override
    public Object[] newArray(int size) {
      return new Feature[size];
    }
  }

  public static final Parcelable.Creator CREATOR = new Feature.FeatureCreator();
}
