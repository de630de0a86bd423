/*
 * Carries the data for one referral page: the cash amount, the code and whether it was created,
 * the sign-up and subscription counts, the card header, the share message, the steps section and a
 * URL path. It is built only through the constructor and carries no Gson annotations, so its
 * fields are not mapped by name from JSON here. All fields are final, so an instance never changes
 * after construction. equals, hashCode and toString all cover the same ten fields, which keeps
 * equal objects hashing alike.
 */
package drarorex.library.data.referral;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.referAndEarn.model.InviteEarnData;
import drarorex.library.referAndEarn.model.CashAmount;

public final class ReferralPageInfo {

    private final CashAmount drarorexCash;
    private final String referralCode;
    /**
     * A primitive, so it always has a value; the boxed fields beside it can be null.
     */
    private final boolean codeCreated;
    private final Integer codeCreationAmount;
    /**
     * Boxed counts may be null, and unboxing a null result from the getter throws
     * NullPointerException.
     */
    private final Integer signupCount;
    private final Integer subscriptionCount;
    private final String codecreationCardHeader;
    private final String shareMsg;
    private final InviteEarnData stepsSectionInfo;
    private final String urlPath;

    /**
     * Stores every argument as given, with no null checks or defaults.
     */
    public ReferralPageInfo(CashAmount drarorexCash, String referralCode, boolean codeCreated, Integer codeCreationAmount,
                            Integer signupCount, Integer subscriptionCount,
                            String codecreationCardHeader, String shareMsg,
                            InviteEarnData stepsSectionInfo, String urlPath) {
        this.drarorexCash = drarorexCash;
        this.referralCode = referralCode;
        this.codeCreated = codeCreated;
        this.codeCreationAmount = codeCreationAmount;
        this.signupCount = signupCount;
        this.subscriptionCount = subscriptionCount;
        this.codecreationCardHeader = codecreationCardHeader;
        this.shareMsg = shareMsg;
        this.stepsSectionInfo = stepsSectionInfo;
        this.urlPath = urlPath;
    }

    public final CashAmount getDrarorexCash() {
        return drarorexCash;
    }

    public final String getReferralCode() {
        return referralCode;
    }

    public final boolean isCodeCreated() {
        return codeCreated;
    }

    public final Integer getSignupCount() {
        return signupCount;
    }

    public final Integer getSubscriptionCount() {
        return subscriptionCount;
    }

    public final String getCodecreationCardHeader() {
        return codecreationCardHeader;
    }

    public final String getShareMsg() {
        return shareMsg;
    }

    public final InviteEarnData getStepsSectionInfo() {
        return stepsSectionInfo;
    }

    public final String getUrlPath() {
        return urlPath;
    }

    @Override
    public boolean equals(Object other) {
        // codeCreated is compared with ==; the other nine fields go through Intrinsics.areEqual,
        // so two nulls match and Integers are compared by value, not by identity.
        if (this != other) {
            return (other instanceof ReferralPageInfo &&
                    Intrinsics.areEqual(drarorexCash, ((ReferralPageInfo)other).drarorexCash) &&
                    Intrinsics.areEqual(referralCode, ((ReferralPageInfo)other).referralCode) &&
                    codeCreated == ((ReferralPageInfo)other).codeCreated &&
                    Intrinsics.areEqual(codeCreationAmount, ((ReferralPageInfo)other).codeCreationAmount) &&
                    Intrinsics.areEqual(signupCount, ((ReferralPageInfo)other).signupCount) &&
                    Intrinsics.areEqual(subscriptionCount, ((ReferralPageInfo)other).subscriptionCount) &&
                    Intrinsics.areEqual(codecreationCardHeader, ((ReferralPageInfo)other).codecreationCardHeader) &&
                    Intrinsics.areEqual(shareMsg, ((ReferralPageInfo)other).shareMsg) &&
                    Intrinsics.areEqual(stepsSectionInfo, ((ReferralPageInfo)other).stepsSectionInfo) &&
                    Intrinsics.areEqual(urlPath, ((ReferralPageInfo)other).urlPath)
            );
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the ten fields in declaration order as a base-31 polynomial, counting null as 0
        // and codeCreated as 1 or 0. With every reference field null and codeCreated false the
        // result is 0. If only urlPath is set, the result is just urlPath.hashCode(). Reordering
        // the terms changes every hash value but keeps the result consistent with equals.
        return (((((((((this.drarorexCash != null ? this.drarorexCash.hashCode() : 0) * 31 +
                (this.referralCode != null ? this.referralCode.hashCode() : 0)) * 31 +
                (this.codeCreated ? 1 : 0)) * 31 +
                (this.codeCreationAmount != null ? this.codeCreationAmount.hashCode() : 0)) * 31 +
                (this.signupCount != null ? this.signupCount.hashCode() : 0)) * 31 +
                (this.subscriptionCount != null ? this.subscriptionCount.hashCode() : 0)) * 31 +
                (this.codecreationCardHeader != null ? this.codecreationCardHeader.hashCode() : 0)) * 31 +
                (this.shareMsg != null ? this.shareMsg.hashCode() : 0)) * 31 +
                (this.stepsSectionInfo != null ? this.stepsSectionInfo.hashCode() : 0)) * 31 +
                (this.urlPath != null ? this.urlPath.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ReferralPageInfo(drarorexCash=" + this.drarorexCash + ", referralCode=" + this.referralCode +
                ", codeCreated=" + this.codeCreated + ", codeCreationAmount=" + this.codeCreationAmount +
                ", signupCount=" + this.signupCount + ", subscriptionCount=" + this.subscriptionCount +
                ", codecreationCardHeader=" + this.codecreationCardHeader + ", shareMsg=" + this.shareMsg +
                ", stepsSectionInfo=" + this.stepsSectionInfo + ", urlPath=" + this.urlPath + ")";
    }
}
