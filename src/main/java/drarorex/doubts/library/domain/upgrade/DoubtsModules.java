/*
 * Gson model for the doubts_modules block. Fields are filled from the JSON keys named in
 * SerializedName, and code only reads them. equals and hashCode compare all four fields by value.
 */
package drarorex.doubts.library.domain.upgrade;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DoubtsModules {
  @SerializedName("subtitle")
  private String subtitle;
  @SerializedName("features")
  private List<UpgradeFeature> features;
  @SerializedName("title")
  private String title;
  @SerializedName("long_description")
  private String long_description;

  public final String getSubtitle() {
    return this.subtitle;
  }

  public final List<UpgradeFeature> getFeatures() {
    return this.features;
  }

  public final String getTitle() {
    return this.title;
  }

  public String toString() {
    return "DoubtsModules(subtitle=" + this.subtitle + ", features=" + this.features + ", title=" + this.title + ", long_description=" + this.long_description + ")";
  }

  /**
   * Combines the fields in declaration order with a multiplier of 31, counting null as 0. For
   * hashes s, f, t and d the result is ((s*31+f)*31+t)*31+d, and int overflow wraps around.
   */
  public int hashCode() {
    String text = this.subtitle;
    int result = (text != null ? text.hashCode() : 0) * 31;
    List<UpgradeFeature> list = this.features;
    result = (result + (list != null ? list.hashCode() : 0)) * 31;
    text = this.title;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.long_description;
    return result + (text != null ? text.hashCode() : 0);
  }

  public boolean equals(Object other) {
    // Returns true for the same reference. A null or another type fails instanceof and returns
    // false. Otherwise areEqual compares the fields and treats two nulls as equal.
    if (this != other) {
      if (other instanceof DoubtsModules) {
        DoubtsModules that = (DoubtsModules)other;
        if (Intrinsics.areEqual(this.subtitle, that.subtitle) && Intrinsics.areEqual(this.features, that.features) && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.long_description, that.long_description)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
