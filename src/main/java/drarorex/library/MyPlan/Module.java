/*
 * A plan module that Gson fills from JSON and that passes between Android components as a
 * Parcelable: its texts, an id and name, a full-access flag, an icon identifier and a nested list
 * of Feature items. The icon identifier picks a colour and a drawable resource, falling back to
 * the learn resources. Equality, hash code, toString and the parcel cover the ten constructor
 * fields. Position, rank and tag are mutable extras set after construction, and none of those four
 * mechanisms carries them. The parcel writes the feature count and then each feature inline, and
 * the creator reads everything back in the same order.
 */
package drarorex.library.MyPlan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.R;

public final class Module implements Parcelable {

  @SerializedName("feature_key")
  private final String featureKey;

  @SerializedName("title")
  private final String title;

  @SerializedName("sub_title")
  private final String subTitle;

  @SerializedName("long_description")
  private final String longDescription;

  @SerializedName("features")
  private final List<Feature> features;

  @SerializedName("pitch")
  private final String pitch;

  @SerializedName("id")
  private final int id;

  @SerializedName("name")
  private final String name;

  @SerializedName("has_full_access")
  private final boolean hasFullAccess;

  @SerializedName("icon_identifier")
  private final String iconIdentifier;

  @Override
  public int describeContents() {
    return 0;
  }

  public final String getFeatureKey() {
    return this.featureKey;
  }

  public final String getTitle() {
    return this.title;
  }

  public final String getLongDescription() {
    return this.longDescription;
  }

  public final List<Feature> getFeatures() {
    return this.features;
  }

  public final String getPitch() {
    return this.pitch;
  }

  public final int getId() {
    return this.id;
  }

  public final String getName() {
    return this.name;
  }

  public final boolean isHasFullAccess() {
    return this.hasFullAccess;
  }

  public Module(String featureKey, String title, String subTitle, String longDescription, List<Feature> features, String pitch, int id, String name, boolean hasFullAccess, String iconIdentifier) {
    this.featureKey = featureKey;
    this.title = title;
    this.subTitle = subTitle;
    this.longDescription = longDescription;
    this.features = features;
    this.pitch = pitch;
    this.id = id;
    this.name = name;
    this.hasFullAccess = hasFullAccess;
    this.iconIdentifier = iconIdentifier;
    // tag starts as an empty string rather than null. It is not parceled, so an unparceled copy
    // also starts with an empty tag.
    this.tag = "";
  }

  @Override
  public String toString() {
    return (((((((((("Module(featureKey=" +
    this.featureKey) + ", title=" + this.title) + ", subTitle=" + this.subTitle) + ", longDescription=" + this.longDescription) + ", features=" + this.features) + ", pitch=" + this.pitch) + ", id=" + this.id) + ", name=" + this.name) + ", isHasFullAccess=" + this.hasFullAccess) + ", iconIdentifier=" + this.iconIdentifier) + ")";
  }

  @Override
  public int hashCode() {
    return (((((((((this.featureKey != null ? this.featureKey.hashCode() : 0) * 31
        + (this.title != null ? this.title.hashCode() : 0)) * 31
        + (this.subTitle != null ? this.subTitle.hashCode() : 0)) * 31
        + (this.longDescription != null ? this.longDescription.hashCode() : 0)) * 31
        + (this.features != null ? this.features.hashCode() : 0)) * 31
        + (this.pitch != null ? this.pitch.hashCode() : 0)) * 31
        + this.id) * 31
        + (this.name != null ? this.name.hashCode() : 0)) * 31
        + (this.hasFullAccess ? 1 : 0)) * 31
        + (this.iconIdentifier != null ? this.iconIdentifier.hashCode() : 0);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Module) {
        Module module = (Module) other;
        // The features lists are compared with the list's own equals, so two modules match only
        // when their Feature items are equal and in the same order.
        if (Intrinsics.areEqual(this.featureKey, module.featureKey) && Intrinsics.areEqual(this.title, module.title) && Intrinsics.areEqual(this.subTitle, module.subTitle) && Intrinsics.areEqual(this.longDescription, module.longDescription) && Intrinsics.areEqual(this.features, module.features) && Intrinsics.areEqual(this.pitch, module.pitch)) {
          if (this.id == module.id && Intrinsics.areEqual(this.name, module.name)) {
            if (this.hasFullAccess == module.hasFullAccess && Intrinsics.areEqual(this.iconIdentifier, module.iconIdentifier)) {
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

  public final int getModuleTypeResource() {
    String identifier = this.iconIdentifier;
    // The switch uses the identifier's hash code, or 0 for null. Each case then checks the exact
    // string, so another identifier that shares a case's hash drops to the fallback below.
    switch ((identifier != null ? identifier.hashCode() : 0)) {
      case -1325957929:
        if ("doubts".equals(identifier)) {
            return R.color.my_plan_module_doubts;
        }
        break;
      case 102846020:
        if ("learn".equals(identifier)) {
            return R.color.my_plan_module_learn;
        }
        break;
      case 110251553:
        if ("tests".equals(identifier)) {
            return R.color.my_plan_module_tests;
        }
        break;
    }
    // Null, "online-classes" and any unknown identifier get the learn colour, since this mapping
    // has no online-classes case, unlike the icon mapping.
    return R.color.my_plan_module_learn;
  }

  public final int getModuleIconResource() {
    String identifier = this.iconIdentifier;
    if (identifier != null) {
      // A switch on a String throws on null, which is why the check above is needed. Null and
      // unmatched identifiers fall back to the learn icon, as getModuleTypeResource does for
      // colours.
      switch (identifier) {
        case "online-classes":
          return R.drawable.ic_my_plan_online_classes_enabled;
        case "doubts":
          return R.drawable.ic_my_plan_doubts_enabled;
        case "learn":
          return R.drawable.ic_my_plan_learn_enabled;
        case "tests":
          return R.drawable.ic_my_plan_test_enabled;
        default:
          break;
      }
    }
    return R.drawable.ic_my_plan_learn_enabled;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.featureKey);
    parcel.writeString(this.title);
    parcel.writeString(this.subTitle);
    parcel.writeString(this.longDescription);
    Collection<Feature> featureList = this.features;
    // The count goes first so that ModuleCreator knows how many Feature records to read. Each
    // feature writes its two strings inline, so two features take one int and four strings.
    parcel.writeInt(featureList.size());
    Iterator<Feature> iterator = featureList.iterator();

      while (iterator.hasNext()) {
         Feature item = iterator.next();
         item.writeToParcel(parcel, 0);
      }

    parcel.writeString(this.pitch);
    parcel.writeInt(this.id);
    parcel.writeString(this.name);
    parcel.writeInt(this.hasFullAccess ? 1 : 0);
    parcel.writeString(this.iconIdentifier);
  }

  public static final class ModuleCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
      String featureKey = in.readString();
      String title = in.readString();
      String subTitle = in.readString();
      String longDescription = in.readString();
      int size = in.readInt();
      // The list is presized to the count that writeToParcel wrote. A count of 0 gives an empty
      // list, and the loop reads nothing.
      ArrayList<Feature> features = new ArrayList<>(size);

      for (int i = 0; i < size; ++i) {
        features.add((Feature) Feature.CREATOR.createFromParcel(in));
      }

        // The remaining arguments are evaluated left to right, reading pitch, id, name, the
        // full-access int and the icon identifier in the order writeToParcel wrote them.
        // Reordering either side shifts every later field.
        return new Module(featureKey, title, subTitle, longDescription, features, in.readString(), in.readInt(), in.readString(), in.readInt() != 0, in.readString());
    }

    @Override
    public Object[] newArray(int size) {
      return new Module[size];
    }
  }

    public static final Parcelable.Creator CREATOR = new ModuleCreator();

  public final void setPosition(int position) {
    this.position = position;
  }

  public final int getPosition() {
    return this.position;
  }

  /**
   * Position and rank are not in equals, hashCode, toString or the parcel, so an unparceled module
   * starts with both at 0.
   */
  private int position;

  public final void setRank(int rank) {
    this.rank = rank;
  }

  public final int getRank() {
    return this.rank;
  }

  private int rank;

  public final void setTag(String tag) {
    this.tag = tag;
  }

  /**
   * Set only through setTag; it is neither parceled nor part of equality.
   */
  private String tag;
}
