/*
 * Gson model wrapping the list of referral steps; getSteps returns a list of the type
 * StepsAdapter.setSteps accepts.
 */
package drarorex.library.referAndEarn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InviteEarnData implements Serializable {
  @SerializedName("steps")
  @Expose
  private List<ReferralStep> steps;

  public List<ReferralStep> getSteps() {
    return steps;
  }
}
