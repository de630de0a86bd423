/*
 * Holds the texts, amount, code, URL and nested user info for a sign-up bonus modal, mapped by
 * Gson from the JSON keys on each field. It can also be built in code through the constructor,
 * whose parameter names differ from the fields they fill. All fields are final, and equality and
 * hashing cover all eleven of them. A nested ReferralUserInfo takes part in equality through its
 * own equals.
 */
package drarorex.library.data.referral;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpBonusModalInfo {

    /**
     * This key is camelCase while the other keys here are snake_case; each must match the payload
     * exactly or the field stays null.
     */
    @SerializedName("modalHeader")
    private final String modalHeader;

    /**
     * Boxed, so a missing or null "referral_amount" leaves it null rather than 0.
     */
    @SerializedName("referral_amount")
    private final Integer referralAmount;

    @SerializedName("drarorex_cash_acknowledgement")
    private final String toppCashAcknowledgement;

    @SerializedName("header")
    private final String header;

    @SerializedName("footer")
    private final String footer;

    @SerializedName("cta")
    private final String cta;

    @SerializedName("share_msg")
    private final String shareMsg;

    @SerializedName("referral_code")
    private final String referralCode;

    @SerializedName("url")
    private final String urlPath;

    @SerializedName("sign_up_welcome_header")
    private final String welcomeText;

    /**
     * Parsed as a nested object, so the payload must hold a JSON object under this key.
     */
    @SerializedName("referral_user_info")
    private final ReferralUserInfo userInfo;

    /**
     * Parameters are positional and mostly Strings, so swapped arguments still compile. The second
     * argument fills referralAmount, the third fills toppCashAcknowledgement, and the rest follow
     * field order.
     */
    public SignUpBonusModalInfo(String modalHeader, Integer rupeesAmount, String toppCashText, String header, String footer, String cta, String shareMsg, String referralCode, String urlPath, String welcomeText, ReferralUserInfo userInfo) {
        this.modalHeader = modalHeader;
        this.referralAmount = rupeesAmount;
        this.toppCashAcknowledgement = toppCashText;
        this.header = header;
        this.footer = footer;
        this.cta = cta;
        this.shareMsg = shareMsg;
        this.referralCode = referralCode;
        this.urlPath = urlPath;
        this.welcomeText = welcomeText;
        this.userInfo = userInfo;
    }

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
            // Compares all eleven fields null-safely after the identity shortcut; userInfo matches
            // when both are null or when their ids and names are equal.
            return (other instanceof SignUpBonusModalInfo &&
                    Intrinsics.areEqual(modalHeader, ((SignUpBonusModalInfo) other).modalHeader) &&
                    Intrinsics.areEqual(referralAmount, ((SignUpBonusModalInfo) other).referralAmount) &&
                    Intrinsics.areEqual(toppCashAcknowledgement, ((SignUpBonusModalInfo) other).toppCashAcknowledgement) &&
                    Intrinsics.areEqual(header, ((SignUpBonusModalInfo) other).header) &&
                    Intrinsics.areEqual(footer, ((SignUpBonusModalInfo) other).footer) &&
                    Intrinsics.areEqual(cta, ((SignUpBonusModalInfo) other).cta) &&
                    Intrinsics.areEqual(shareMsg, ((SignUpBonusModalInfo) other).shareMsg) &&
                    Intrinsics.areEqual(referralCode, ((SignUpBonusModalInfo) other).referralCode) &&
                    Intrinsics.areEqual(urlPath, ((SignUpBonusModalInfo) other).urlPath) &&
                    Intrinsics.areEqual(welcomeText, ((SignUpBonusModalInfo) other).welcomeText) &&
                    Intrinsics.areEqual(userInfo, ((SignUpBonusModalInfo) other).userInfo)
            );
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A base-31 polynomial over the eleven fields in declaration order, with null counted as
        // 0. If only userInfo is set, the result equals userInfo.hashCode(); earlier terms are
        // multiplied by higher powers of 31 and wrap around in int arithmetic.
        return ((((((((((this.modalHeader != null ? this.modalHeader.hashCode() : 0) * 31 +
                (this.referralAmount != null ? this.referralAmount.hashCode() : 0)) * 31 +
                (this.toppCashAcknowledgement != null ? this.toppCashAcknowledgement.hashCode() : 0)) * 31 +
                (this.header != null ? this.header.hashCode() : 0)) * 31 +
                (this.footer != null ? this.footer.hashCode() : 0)) * 31 +
                (this.cta != null ? this.cta.hashCode() : 0)) * 31 +
                (this.shareMsg != null ? this.shareMsg.hashCode() : 0)) * 31 +
                (this.referralCode != null ? this.referralCode.hashCode() : 0)) * 31 +
                (this.urlPath != null ? this.urlPath.hashCode() : 0)) * 31 +
                (this.welcomeText != null ? this.welcomeText.hashCode() : 0)) * 31 +
                (this.userInfo != null ? this.userInfo.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Two entries are labelled with their JSON key names, referral_amount and
        // drarorex_cash_acknowledgement, rather than their field names, so log searches should use
        // those labels.
        return "SingUpBonusModalInfo(modalHeader=" + this.modalHeader + ", referral_amount=" + this.referralAmount + ", drarorex_cash_acknowledgement=" + this.toppCashAcknowledgement + ", header=" + this.header + ", footer=" + this.footer + ", cta=" + this.cta + ", shareMsg=" + this.shareMsg + ", referralCode=" + this.referralCode + ", urlPath=" + this.urlPath + ", welcomeText=" + this.welcomeText + ", userInfo=" + this.userInfo + ")";
    }

}
