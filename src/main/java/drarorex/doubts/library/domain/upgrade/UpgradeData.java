/*
 * Gson model for the home response that DoubtModulesInteractor returns inside BaseResponse. It
 * nests DoubtsModules, TrialConfig and UpgradeUser, and its equality compares all five fields by
 * value.
 */
package drarorex.doubts.library.domain.upgrade;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.data.common.models.TrialConfig;

public final class UpgradeData {
  @SerializedName("doubts_modules")
  private DoubtsModules doubtsModules;
  @SerializedName("activated_modules")
  private List<Object> activatedModules;
  @SerializedName("upgrade")
  private TrialConfig upgrade;
  @SerializedName("modules")
  private List<Object> modules;
  @SerializedName("user")
  private UpgradeUser user;

  public final DoubtsModules getDoubtsModules() {
    return this.doubtsModules;
  }

  public final TrialConfig getUpgrade() {
    return this.upgrade;
  }

  public final UpgradeUser getUser() {
    return this.user;
  }

  public String toString() {
    return "UpgradeData(doubts_modules=" + this.doubtsModules + ", activated_modules=" + this.activatedModules + ", upgrade=" + this.upgrade + ", modules=" + this.modules + ", user=" + this.user + ")";
  }

  /**
   * Uses the same 31-based fold, with null counted as 0. It calls hashCode on DoubtsModules,
   * TrialConfig and UpgradeUser, so their equality rules feed into this one.
   */
  public int hashCode() {
    DoubtsModules modulesInfo = this.doubtsModules;
    int result = (modulesInfo != null ? modulesInfo.hashCode() : 0) * 31;
    List<Object> list = this.activatedModules;
    result = (result + (list != null ? list.hashCode() : 0)) * 31;
    TrialConfig trialConfig = this.upgrade;
    result = (result + (trialConfig != null ? trialConfig.hashCode() : 0)) * 31;
    list = this.modules;
    result = (result + (list != null ? list.hashCode() : 0)) * 31;
    UpgradeUser userInfo = this.user;
    // With five fields the first hash is multiplied by 31 four times, giving
    // ((((a*31+b)*31+c)*31+d)*31+e).
    return result + (userInfo != null ? userInfo.hashCode() : 0);
  }

  public boolean equals(Object other) {
    // Identity gives true at once. Otherwise the other object must be an UpgradeData whose five
    // fields all match through areEqual, which uses the nested classes' own equals.
    if (this != other) {
      if (other instanceof UpgradeData) {
        UpgradeData that = (UpgradeData)other;
        if (Intrinsics.areEqual(this.doubtsModules, that.doubtsModules) && Intrinsics.areEqual(this.activatedModules, that.activatedModules) && Intrinsics.areEqual(this.upgrade, that.upgrade) && Intrinsics.areEqual(this.modules, that.modules) && Intrinsics.areEqual(this.user, that.user)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
