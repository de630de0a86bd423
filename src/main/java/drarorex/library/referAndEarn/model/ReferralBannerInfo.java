/*
 * Holds immutable header and footer text for a referral banner. It can be read from JSON through
 * Gson's field names and passed between Android components as a Parcelable. Equality, hashing and
 * toString all use both strings, and two null values count as equal.
 */
package drarorex.library.referAndEarn.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralBannerInfo implements Parcelable {

  @SerializedName("header")
  private final String header;

  @SerializedName("footer")
  private final String footer;

  public ReferralBannerInfo(String headerText, String footerText) {
    header = headerText;
    footer = footerText;
  }

  public String getHeader() {
    return header;
  }

  public String getFooter() {
    return footer;
  }

  /**
   * Must read the fields in the order writeToParcel writes them, header then footer; reversing the
   * order on either side would swap the two texts.
   */
  public ReferralBannerInfo(Parcel parcel) {
    header = parcel.readString();
    footer = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(header);
    dest.writeString(footer);
  }

  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }

  /**
   * Android uses this field to rebuild instances from a parcel and to create arrays of them.
   */
  public static final Creator<ReferralBannerInfo> CREATOR = new Creator<ReferralBannerInfo>() {
    @Override
    public ReferralBannerInfo createFromParcel(Parcel in) {
      return new ReferralBannerInfo(in);
    }

    @Override
    public ReferralBannerInfo[] newArray(int size) {
      return new ReferralBannerInfo[size];
    }
  };

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ReferralBannerInfo)) {
      return false;
    }
    ReferralBannerInfo that = (ReferralBannerInfo) o;
    // areEqual is Kotlin's null-safe equality, so two nulls match.
    return Intrinsics.areEqual(header, that.header) &&
        Intrinsics.areEqual(footer, that.footer);
  }

  @Override
  public int hashCode() {
    // Follows the 31-multiplier pattern: a null header and a null footer give 0, and a null header
    // with a footer of hash h gives h.
    int result = header != null ? header.hashCode() : 0;
    result = 31 * result + (footer != null ? footer.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReferralBannerInfo(" +
        "headerText=" + header + ", " +
        "footerText=" + footer + ')';
  }
}
