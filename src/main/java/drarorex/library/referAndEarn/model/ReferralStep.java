/*
 * Gson model of one referral step: its text, its amount as text, and an icon slug that
 * StepsAdapter turns into an icon URL. The text and amount may carry an escaped rupee sign.
 */
package drarorex.library.referAndEarn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReferralStep implements Serializable {
  @Expose
  @SerializedName("amount")
  private String amount;

  @Expose
  @SerializedName("step")
  private String step;

  @Expose
  @SerializedName("icon_slug")
  private String iconSlug;

  public String getAmount() {
    return amount;
  }

  public String getStep() {
    return step;
  }

  public String getIconSlug() {
    return iconSlug;
  }
}
