/*
 * Gson model for one entry in DoubtsModules' features list, with a title, a subtitle and an icon
 * identifier. Its value-based equals and hashCode let lists of features compare by content.
 */
package drarorex.doubts.library.domain.upgrade;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeFeature {
  @SerializedName("subtitle")
  private String subtitle;
  /**
   * The JSON key icon_identifier is kept as the field name, and getIconIdentifier exposes it.
   */
  @SerializedName("icon_identifier")
  private String icon_identifier;
  @SerializedName("title")
  private String title;

  public final String getSubtitle() {
    return this.subtitle;
  }

  public final String getIconIdentifier() {
    return this.icon_identifier;
  }

  public final String getTitle() {
    return this.title;
  }

  public String toString() {
    return "UpgradeFeature(subtitle=" + this.subtitle + ", icon_identifier=" + this.icon_identifier + ", title=" + this.title + ")";
  }

  /**
   * Same fold with a multiplier of 31 and null as 0, over three fields. If all three are null the
   * hash is 0. If only title is set, the hash is just the title's hash.
   */
  public int hashCode() {
    String text = this.subtitle;
    int result = (text != null ? text.hashCode() : 0) * 31;
    text = this.icon_identifier;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.title;
    return result + (text != null ? text.hashCode() : 0);
  }

  public boolean equals(Object other) {
    // Same reference means true. For another UpgradeFeature, all three strings must match, and two
    // nulls count as equal.
    if (this != other) {
      if (other instanceof UpgradeFeature) {
        UpgradeFeature that = (UpgradeFeature)other;
        if (Intrinsics.areEqual(this.subtitle, that.subtitle) && Intrinsics.areEqual(this.icon_identifier, that.icon_identifier) && Intrinsics.areEqual(this.title, that.title)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
