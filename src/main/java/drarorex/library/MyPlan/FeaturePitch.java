/*
 * An immutable feature pitch: a feature key, title, subtitle, pitch text, id, name and an enabled
 * flag. Gson fills it from JSON through the serialized names, and it passes between Android
 * components as a Parcelable. Equality and hash code cover all seven fields, and the strings may
 * be null. Only title, enabled and id have getters.
 */
package drarorex.library.MyPlan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturePitch implements Parcelable {

  @SerializedName("feature_key")
  private final String featureKey;

  @SerializedName("title")
  private final String title;

  @SerializedName("enabled")
  private final boolean enabled;

  @SerializedName("sub_title")
  private final String subTitle;

  @SerializedName("pitch")
  private final String pitch;

  @SerializedName("id")
  private final int id;

  @SerializedName("name")
  private final String name;

  @Override
  public int describeContents() {
    return 0;
  }

  public final String getTitle() {
    return this.title;
  }

  public final boolean getEnabled() {
    return this.enabled;
  }

  public final int getId() {
    return this.id;
  }

  public FeaturePitch(String featureKey, String title, boolean enabled, String subTitle, String pitch, int id, String name) {
    this.featureKey = featureKey;
    this.title = title;
    this.enabled = enabled;
    this.subTitle = subTitle;
    this.pitch = pitch;
    this.id = id;
    this.name = name;
  }

  @Override
  public String toString() {
    return ((((((("FeaturePitch(featureKey=" +
    this.featureKey) + ", title=" + this.title) + ", enabled=" + this.enabled) + ", subTitle=" + this.subTitle) + ", pitch=" + this.pitch) + ", id=" + this.id) + ", name=" + this.name) + ")";
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next field, with a null string counting 0 and
    // enabled counting 1 or 0. With every string null, enabled true and id 2, the running value
    // goes 1, 31, 961, 29793 and ends at 923583.
    return ((((((this.featureKey != null ? this.featureKey.hashCode() : 0) * 31
        + (this.title != null ? this.title.hashCode() : 0)) * 31
        + (this.enabled ? 1 : 0)) * 31
        + (this.subTitle != null ? this.subTitle.hashCode() : 0)) * 31
        + (this.pitch != null ? this.pitch.hashCode() : 0)) * 31
        + this.id) * 31
        + (this.name != null ? this.name.hashCode() : 0);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof FeaturePitch) {
        FeaturePitch featurePitch = (FeaturePitch) other;
        if (Intrinsics.areEqual(this.featureKey, featurePitch.featureKey) && Intrinsics.areEqual(this.title, featurePitch.title)) {
          // enabled and id are compared with ==, and the strings with a null-tolerant equals, so
          // two pitches whose subtitles are both null are equal on that field.
          if (this.enabled == featurePitch.enabled && Intrinsics.areEqual(this.subTitle, featurePitch.subTitle) && Intrinsics.areEqual(this.pitch, featurePitch.pitch)) {
            if (this.id == featurePitch.id && Intrinsics.areEqual(this.name, featurePitch.name)) {
              return true;
            }
            return false;
          }
          return false;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.featureKey);
    parcel.writeString(this.title);
    // The flag travels as an int, 1 for true and 0 for false, and the creator reads any non-zero
    // value as true.
    parcel.writeInt(this.enabled ? 1 : 0);
    parcel.writeString(this.subTitle);
    parcel.writeString(this.pitch);
    parcel.writeInt(this.id);
    parcel.writeString(this.name);
  }

  public static final class FeaturePitchCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
      // Arguments are read left to right in the order writeToParcel wrote them: two strings, the
      // flag int, two strings, the id int, then the name.
      return new FeaturePitch(in.readString(), in.readString(), in.readInt() != 0, in.readString(), in.readString(), in.readInt(), in.readString());
    }

    @Override
    public Object[] newArray(int size) {
      return new FeaturePitch[size];
    }
  }

  public static final Parcelable.Creator CREATOR = new FeaturePitch.FeaturePitchCreator();
}
