/*
 * Immutable snapshot of the app version, OS version, device maker and model, and network type,
 * with value equality and hashing over all six fields. The getters use different names from the
 * fields they read.
 */
package drarorex.doubts.library.domain.home.models;

import kotlin.jvm.internal.Intrinsics;

public final class OSDetails
{
  private final String versionName;
  private final int versionCode;
  private final String versionOS;
  private final String versionManufacturer;
  private final String versionOSModel;
  private final String networkType;

  /**
   * All five strings must be non-null and throw otherwise; the version code is a plain int with no
   * range check.
   */
  public OSDetails(String versionName, int versionCode, String versionOS, String versionManufacturer, String versionOSModel, String networkType) {
    Intrinsics.checkParameterIsNotNull(versionName, "versionName");
    Intrinsics.checkParameterIsNotNull(versionOS, "versionOS");
    Intrinsics.checkParameterIsNotNull(versionManufacturer, "versionManufacturer");
    Intrinsics.checkParameterIsNotNull(versionOSModel, "versionOSModel");
    Intrinsics.checkParameterIsNotNull(networkType, "networkType");
    this.versionName = versionName;
    this.versionCode = versionCode;
    this.versionOS = versionOS;
    this.versionManufacturer = versionManufacturer;
    this.versionOSModel = versionOSModel;
    this.networkType = networkType;
  }

  /**
   * Returns versionName; each getter below likewise reads the field in the matching position,
   * under a different name.
   */
  public final String getAppVersion() {
    return this.versionName;
  }

  public final int getAppVersionCode() {
    return this.versionCode;
  }

  public final String getOsVersion() {
    return this.versionOS;
  }

  public final String getDeviceManufacturer() {
    return this.versionManufacturer;
  }

  public final String getDeviceModel() {
    return this.versionOSModel;
  }

  public final String getNetworkType() {
    return this.networkType;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof OSDetails) {
        OSDetails details = (OSDetails)other;
        // Every field must match, the strings by null-safe equality and the version code by value.
        return Intrinsics.areEqual(this.versionName, details.versionName) && this.versionCode == details.versionCode && Intrinsics.areEqual(this.versionOS, details.versionOS) && Intrinsics.areEqual(this.versionManufacturer, details.versionManufacturer) && Intrinsics.areEqual(this.versionOSModel, details.versionOSModel) && Intrinsics.areEqual(this.networkType, details.networkType);
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    String text = this.versionName;
    // Folds the fields in declaration order with multiplier 31. The null checks never trigger
    // after the constructor's checks, so each string contributes its own hash.
    int result = ((((text != null ? text.hashCode()
        : 0) * 31 + this.versionCode) * 31 + (this.versionOS != null ? this.versionOS.hashCode()
        : 0)) * 31 + (this.versionManufacturer != null ? this.versionManufacturer.hashCode()
        : 0)) * 31;
    text = this.versionOSModel;
    result = (result + (text != null ? text.hashCode()
        : 0)) * 31;
    text = this.networkType;
    return result + (text != null ? text.hashCode()
        : 0);
  }

  @Override
  public String toString() {
    // Prints the field names, not the getter names.
    return "OSDetails(versionName=" + this.versionName + ", versionCode=" + this.versionCode + ", versionOS=" + this.versionOS + ", versionManufacturer=" + this.versionManufacturer + ", versionOSModel=" + this.versionOSModel + ", networkType=" + this.networkType + ")";
  }
}
