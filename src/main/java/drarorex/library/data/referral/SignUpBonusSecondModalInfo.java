/*
 * Holds the amount, texts, code and URL for a second sign-up bonus modal, mapped by Gson from the
 * JSON keys on each field. It uses the same keys as SignUpBonusModalInfo but lacks the modal
 * header, the welcome header and the user info. There is no explicit constructor and the fields
 * are not final, so values arrive only through deserialization. equals, hashCode and toString
 * cover all eight fields.
 */
package drarorex.library.data.referral;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpBonusSecondModalInfo {

    /**
     * Boxed, so an absent key leaves it null; unboxing the getter's null result throws
     * NullPointerException.
     */
    @SerializedName("referral_amount")
    private Integer referralAmount;

    @SerializedName("drarorex_cash_acknowledgement")
    private String toppCashAcknowledgement;

    @SerializedName("header")
    private String header;

    @SerializedName("footer")
    private String footer;

    @SerializedName("cta")
    private String cta;

    @SerializedName("share_msg")
    private String shareMsg;

    @SerializedName("referral_code")
    private String referralCode;

    /**
     * Read from the JSON key "url", not "urlPath".
     */
    @SerializedName("url")
    private String urlPath;

    public final Integer getReferralAmount() {
        return referralAmount;
    }

    public final String getToppCashAcknowledgement() {
        return toppCashAcknowledgement;
    }

    public final String getHeader() {
        return header;
    }

    public final String getFooter() {
        return footer;
    }

    public final String getCta() {
        return cta;
    }

    public final String getShareMsg() {
        return shareMsg;
    }

    public final String getReferralCode() {
        return referralCode;
    }

    public final String getUrlPath() {
        return urlPath;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // After the identity shortcut, all eight fields are compared with the null-safe
            // Intrinsics.areEqual, so two instances parsed from payloads with the same values are
            // equal.
            return (other instanceof SignUpBonusSecondModalInfo &&
                    Intrinsics.areEqual(referralAmount, ((SignUpBonusSecondModalInfo)other).referralAmount) &&
                    Intrinsics.areEqual(toppCashAcknowledgement, ((SignUpBonusSecondModalInfo)other).toppCashAcknowledgement) &&
                    Intrinsics.areEqual(header, ((SignUpBonusSecondModalInfo)other).header) &&
                    Intrinsics.areEqual(footer, ((SignUpBonusSecondModalInfo)other).footer) &&
                    Intrinsics.areEqual(cta, ((SignUpBonusSecondModalInfo)other).cta) &&
                    Intrinsics.areEqual(shareMsg, ((SignUpBonusSecondModalInfo)other).shareMsg) &&
                    Intrinsics.areEqual(referralCode, ((SignUpBonusSecondModalInfo)other).referralCode) &&
                    Intrinsics.areEqual(urlPath, ((SignUpBonusSecondModalInfo)other).urlPath)
            );
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A base-31 polynomial in declaration order, with null counted as 0. All fields null gives
        // 0, and only urlPath set gives urlPath.hashCode(). referralAmount, the first term, is
        // multiplied by 31 seven times and can wrap around in int arithmetic.
        return (((((((this.referralAmount != null ? this.referralAmount.hashCode() : 0) * 31 +
                (this.toppCashAcknowledgement != null ? this.toppCashAcknowledgement.hashCode() : 0)) * 31 +
                (this.header != null ? this.header.hashCode() : 0)) * 31 +
                (this.footer != null ? this.footer.hashCode() : 0)) * 31 +
                (this.cta != null ? this.cta.hashCode() : 0)) * 31 +
                (this.shareMsg != null ? this.shareMsg.hashCode() : 0)) * 31 +
                (this.referralCode != null ? this.referralCode.hashCode() : 0)) * 31 +
                (this.urlPath != null ? this.urlPath.hashCode() : 0);
    }

    @Override
    public String toString() {
        // As in SignUpBonusModalInfo, the first two entries use their JSON key names as labels
        // rather than their field names.
        return "SingUpBonusSecondModalInfo(referral_amount=" + this.referralAmount + ", drarorex_cash_acknowledgement=" + this.toppCashAcknowledgement + ", header=" + this.header + ", footer=" + this.footer + ", cta=" + this.cta + ", shareMsg=" + this.shareMsg + ", referralCode=" + this.referralCode + ", urlPath=" + this.urlPath + ")";
    }
}
