/*
 * Serializable version record that Gson fills from min_version_code, latest_version and
 * latest_version_code, any of which may be null. The mask constructor nulls the flagged arguments
 * and forwards to the three-argument constructor. The no-argument constructor reaches it with
 * every flag set. equals and hashCode cover the same three fields, so equal instances hash alike.
 */
package drarorex.doubts.library.data.common.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class VersionInfo implements Serializable {
   @SerializedName("min_version_code")
   private Integer minVersionCode;
   @SerializedName("latest_version")
   private String latestVersion;
   @SerializedName("latest_version_code")
   private Integer latestVersionCode;

   public VersionInfo(Integer minVersionCode, String latestVersion, Integer latestVersionCode) {
      this.minVersionCode = minVersionCode;
      this.latestVersion = latestVersion;
      this.latestVersionCode = latestVersionCode;
   }

   // Kotlin default-arguments constructor: each set bit in the mask replaces that argument with null
   public VersionInfo(Integer minVersionCode, String latestVersion, Integer latestVersionCode, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? (Integer) null : minVersionCode, (mask & 2) != 0 ? (String) null : latestVersion,
            (mask & 4) != 0 ? (Integer) null : latestVersionCode);
   }

   public VersionInfo() {
      // Mask 7 sets bits 1, 2 and 4, so all three fields end up null.
      this(null, null, null, 7, null);
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof VersionInfo) {
            VersionInfo info = (VersionInfo)other;
            // Intrinsics.areEqual is null-safe, so a field that is null on both sides counts as
            // equal.
            if(Intrinsics.areEqual(this.minVersionCode, info.minVersionCode) && Intrinsics.areEqual((Object)this.latestVersion, (Object)info.latestVersion) && Intrinsics.areEqual(this.latestVersionCode, info.latestVersionCode)) {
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
      Integer minVersionCode = this.minVersionCode;
      // The result is (h1 * 31 + h2) * 31 + h3, with 0 for each null field. An all-null instance
      // hashes to 0, and minVersionCode 5 alone gives 4805.
      int result = (minVersionCode != null?minVersionCode.hashCode():0) * 31;
      String latestVersion = this.latestVersion;
      result = (result + (latestVersion != null?latestVersion.hashCode():0)) * 31;
      Integer latestVersionCode = this.latestVersionCode;
      return result + (latestVersionCode != null?latestVersionCode.hashCode():0);
   }

   @Override
   public String toString() {
      return "Ios(minVersionCode=" + this.minVersionCode + ", latestVersion=" + this.latestVersion + ", latestVersionCode=" + this.latestVersionCode + ")";
   }
}
