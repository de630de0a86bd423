/*
 * Gson model carrying the user's referral code string.
 */
package drarorex.library.referAndEarn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReferralCode implements Serializable {
  @Expose
  @SerializedName("referral_code")
  private String referralCode;

  public String getReferralCode() {
    return referralCode;
  }
}
