/*
 * Gson model holding a single amount, read from the drarorex_cash field of ReferralDetails.
 */
package drarorex.library.referAndEarn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CashAmount implements Serializable {

  @SerializedName("amount")
  @Expose
  private Integer amount;

  public Integer getAmount() {
    return amount;
  }
}
