/*
 * Gson model of the refer-and-earn screen data. It nests the referral code, the cash amount and
 * the invite steps, and adds header text, signed-up and subscribed counts, a share message and a
 * URL. The numeric fields are boxed Integers, so each one stays null when its key is missing from
 * the JSON, and callers must check before unboxing.
 */
package drarorex.library.referAndEarn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ReferralDetails implements Serializable {

  @SerializedName("coupon_code_creation_amount")
  @Expose
  private Integer couponCreationAmount;

  @SerializedName("referral")
  @Expose
  private ReferralCode referral;

  @SerializedName("drarorex_cash")
  @Expose
  private CashAmount cash;

  @SerializedName("invite_earn_data")
  @Expose
  private InviteEarnData inviteEarnData;

  @SerializedName("create_invite_code_header")
  @Expose
  private String inviteCodeHeader;

  @SerializedName("signed_up_count")
  @Expose
  private Integer signedUpCount;

  @SerializedName("subscribed_count")
  @Expose
  private Integer subscribedCount;

  @SerializedName("share_msg")
  @Expose
  private String shareMessage;

  @SerializedName("url")
  @Expose
  private String url;

  public Integer getCouponCodeCreationAmount() {
    return couponCreationAmount;
  }

  public ReferralCode getReferral() {
    return referral;
  }

  public CashAmount getCash() {
    return cash;
  }

  public InviteEarnData getInviteEarnData() {
    return inviteEarnData;
  }

  public String getInviteCodeHeader() {
    return inviteCodeHeader;
  }

  public Integer getSignedUpCount() {
    return signedUpCount;
  }

  public Integer getSubscribedCount() {
    return subscribedCount;
  }

  public String getShareMessage() {
    return shareMessage;
  }

  public String getUrl() {
    return url;
  }
}
