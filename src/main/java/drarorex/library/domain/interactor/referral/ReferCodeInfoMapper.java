/*
 * Converts a referral-code verification response into its code info, or fails when the response
 * does not carry a usable result.
 */
package drarorex.library.domain.interactor.referral;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.data.referral.ReferCodeInfo;
import drarorex.library.onboarding.models.VerifyReferralCodeResponse;

public final class ReferCodeInfoMapper implements Function {

    ReferCodeInfoMapper() {}

    @Override
    public Object apply(Object o) {
        return this.map((VerifyReferralCodeResponse) o);
    }

    public ReferCodeInfo map(VerifyReferralCodeResponse verifyReferralCodeResponse) {
        Intrinsics.checkParameterIsNotNull(verifyReferralCodeResponse, "verifyReferralCodeResponse");
        // Both conditions are needed: a status of 200 with null info, or info with any other
        // status, ends in the exception below, which carries the response's message.
        if (verifyReferralCodeResponse.getStatusCode() == 200 && verifyReferralCodeResponse.getReferCodeInfo() != null) {
            ReferCodeInfo referCodeInfo = verifyReferralCodeResponse.getReferCodeInfo();
            Intrinsics.checkExpressionValueIsNotNull(referCodeInfo, "verifyReferralCodeResponse.getReferCodeInfo()");
            return referCodeInfo;
        } else {
            throw sneakyThrow(new Exception(verifyReferralCodeResponse.getMessage()));
        }
    }

    // Throws the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked at runtime, so the checked Exception leaves as
        // it is. The RuntimeException return type only lets callers write throw, which ends the
        // branch.
        throw (T) thrown;
    }

}
