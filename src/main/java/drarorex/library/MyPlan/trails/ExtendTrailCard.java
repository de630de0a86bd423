/*
 * Holds one trail card as read from JSON by Gson through the @SerializedName keys, and lets it
 * move between Android components as a Parcelable. Every field is set once in the constructor and
 * never changes afterwards. writeToParcel writes the eleven fields in a fixed order, and
 * ExtendTrailCardCreator reads them back in that same order to rebuild an equal card. equals and
 * hashCode both cover all eleven fields, so two cards with the same values count as equal and hash
 * alike.
 */
package drarorex.library.MyPlan.trails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ExtendTrailCard implements Parcelable {
  /**
   * Android looks up this static field by name to rebuild cards from a Parcel. The other trail
   * classes also call it directly to read cards nested inside their own parcels.
   */
  public static final Parcelable.Creator CREATOR = new ExtendTrailCardCreator();
  @SerializedName("name")
  private final String name;
  /**
   * The JSON key is "package", which is a reserved word in Java, so the field needs a different
   * name.
   */
  @SerializedName("package")
  private final String packageName;
  @SerializedName("activity")
  private final String activity;
  @SerializedName("cta")
  private final String cta;
  @SerializedName("type")
  private final String type;
  @SerializedName("validity_in_days")
  private final int validityInDays;
  @SerializedName("description")
  private final String description;
  @SerializedName("threshold")
  private final double threshold;
  @SerializedName("id")
  private final int trailId;
  @SerializedName("show_progress")
  private final boolean showProgress;
  @SerializedName("progress")
  private final double progress;

  public final String getName() {
    return name;
  }

  public final String getType() {
    return type;
  }

  public final String getActivity() {
    return activity;
  }

  public final String getCta() {
    return cta;
  }

  public final int getValidityInDays() {
    return validityInDays;
  }

  public final String getDescription() {
    return description;
  }

  public final double getThreshold() {
    return threshold;
  }

  public final int getTrailId() {
    return trailId;
  }

  public final boolean getShowProgress() {
    return showProgress;
  }

  public final double getProgress() {
    return progress;
  }

  /**
   * Each of the six string arguments is checked and a null one throws at once. A parcel that
   * yields a null string therefore makes createFromParcel fail here.
   */
  public ExtendTrailCard(String name, String packageName, String activity, String cta, String type, int validity, String description, double threshold, int trailId, boolean showProgress, double progress) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(packageName, "packageName");
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(cta, "cta");
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(description, "description");
    this.name = name;
    this.packageName = packageName;
    this.activity = activity;
    this.cta = cta;
    this.type = type;
    this.validityInDays = validity;
    this.description = description;
    this.threshold = threshold;
    this.trailId = trailId;
    this.showProgress = showProgress;
    this.progress = progress;
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public boolean equals(Object other) {
    // Returns true at once for the same instance; otherwise it needs the same class and every
    // field equal. Double.compare treats NaN as equal to NaN but 0.0 and -0.0 as different, unlike
    // ==.
    if (this != other) {
      if (other instanceof ExtendTrailCard) {
        ExtendTrailCard card = (ExtendTrailCard)other;
        if (Intrinsics.areEqual((Object)name, (Object)card.name) && Intrinsics.areEqual((Object)packageName, (Object)card.packageName) && Intrinsics.areEqual((Object)activity, (Object)card.activity) && Intrinsics.areEqual((Object)cta, (Object)card.cta) && Intrinsics.areEqual((Object)type, (Object)card.type) && validityInDays == card.validityInDays && Intrinsics.areEqual((Object)description, (Object)card.description) && Double.compare(threshold, card.threshold) == 0 && trailId == card.trailId && showProgress == card.showProgress && Double.compare(progress, card.progress) == 0) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String name = this.name;
    // name's hash is multiplied by 31 before packageName's is added, so the return line is the
    // usual 31-based fold over the fields in declaration order.
    int n2 = (name != null ? name.hashCode() : 0) * 31;
    String packageName = this.packageName;
    int n3 = packageName != null ? packageName.hashCode() : 0;
    String s = this.activity;
    int n4 = s != null ? s.hashCode() : 0;
    String s2 = this.cta;
    int n5 = s2 != null ? s2.hashCode() : 0;
    String s3 = this.type;
    int n6 = s3 != null ? s3.hashCode() : 0;
    int n7 = this.validityInDays;
    String s4 = this.description;
    int n8 = s4 != null ? s4.hashCode() : 0;
    long l = Double.doubleToLongBits(this.threshold);
    // Folds the 64-bit pattern of the double by XOR-ing its high and low halves into one int, the
    // same scheme Double.hashCode uses.
    int n9 = (int)(l ^ l >>> 32);
    int n10 = this.trailId;
    boolean bl = this.showProgress;
    int n11 = bl ? 1 : 0;
    l = Double.doubleToLongBits(this.progress);
    int n = (int)(l ^ l >>> 32);
    // Covers the same fields as equals, so equal cards always get equal hashes.
    return ((((((((((n2 + n3) * 31 + n4) * 31 + n5) * 31 + n6) * 31 + n7) * 31 + n8) * 31 + n9) * 31 + n10) * 31 + n11) * 31 + n);
  }

  @Override
  public String toString() {
    // In this text validityInDays appears as "validity" and trailId as "id", which matters when
    // reading logs.
    return "ExtendTrailCard(name=" + this.name + ", packageName=" + this.packageName + ", activity=" + this.activity + ", cta=" + this.cta + ", type=" + this.type + ", validity=" + this.validityInDays + ", description=" + this.description + ", threshold=" + this.threshold + ", id=" + this.trailId + ", showProgress=" + this.showProgress + ", progress=" + this.progress + ")";
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    // A Parcel stores no field names, so this write order must match the read order in
    // createFromParcel exactly.
    parcel.writeString(name);
    parcel.writeString(packageName);
    parcel.writeString(activity);
    parcel.writeString(cta);
    parcel.writeString(type);
    parcel.writeInt(validityInDays);
    parcel.writeString(description);
    parcel.writeDouble(threshold);
    parcel.writeInt(trailId);
    // The boolean is written as 1 or 0 and read back as "not zero".
    parcel.writeInt(showProgress ? 1 : 0);
    parcel.writeDouble(progress);
  }

  public static final class ExtendTrailCardCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      // Java evaluates arguments from left to right, so the reads happen in the same order as the
      // writes in writeToParcel.
      return new ExtendTrailCard(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readString(), in.readDouble(), in.readInt(), in.readInt() != 0, in.readDouble());
    }

    @Override
    public final Object[] newArray(int size) {
      // Needed by the Parcelable.Creator contract so that arrays of cards can be unparcelled.
      return new ExtendTrailCard[size];
    }
  }

}
