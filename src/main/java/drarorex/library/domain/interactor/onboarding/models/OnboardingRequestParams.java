package drarorex.library.domain.interactor.onboarding.models;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Request parameters for onboarding calls. Equality and hashing cover only accessToken, params and
 * onboarding. The three id lists and the inherited flags and value are ignored, so instances that
 * differ only there compare equal.
 */
public final class OnboardingRequestParams extends FlagModel {
    private String accessToken;
    private HashMap<String, Object> params;
    private Boolean onboarding;
    private List<Integer> firstIds;
    private List<Integer> secondIds;
    private List<Integer> thirdIds;

    public final String getAccessToken() {
        return this.accessToken;
    }

    /**
     * Returns the stored map itself. Changes made through it are seen by this object and alter its
     * hash.
     */
    public final HashMap<String, Object> getParams() {
        return this.params;
    }

    public final void setOnboarding(Boolean onboarding) {
        this.onboarding = onboarding;
    }

    public final Boolean getOnboarding() {
        return this.onboarding;
    }

    public final List<Integer> getFirstIds() {
        return firstIds;
    }

    public final void setFirstIds(List<Integer> firstIds) {
        this.firstIds = firstIds;
    }

    public final List<Integer> getSecondIds() {
        return secondIds;
    }

    public final void setSecondIds(List<Integer> secondIds) {
        this.secondIds = secondIds;
    }

    public final List<Integer> getThirdIds() {
        return thirdIds;
    }

    public final void setThirdIds(List<Integer> thirdIds) {
        this.thirdIds = thirdIds;
    }

    // Default-argument constructor: bit 4 of the mask means onboarding defaults to false
    public OnboardingRequestParams(String accessToken, HashMap params, Boolean onboarding, int mask, DefaultConstructorMarker marker) {
        this(accessToken, params, (mask & 4) != 0 ? Boolean.valueOf(false) : onboarding);
    }

    public OnboardingRequestParams(String accessToken, HashMap<String, Object> params, Boolean onboarding) {
        super();
        this.accessToken = accessToken;
        this.params = params;
        this.onboarding = onboarding;

        // The id lists start as Kotlin's read-only empty list rather than null. Adding to them
        // fails, so new contents go in through the setters.
        firstIds = CollectionsKt.emptyList();
        secondIds = CollectionsKt.emptyList();
        thirdIds = CollectionsKt.emptyList();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            label42: {
                if (other instanceof OnboardingRequestParams) {
                    OnboardingRequestParams that = (OnboardingRequestParams)other;
                    if (Intrinsics.areEqual(this.accessToken, that.accessToken) && Intrinsics.areEqual(this.params, that.params) && Intrinsics.areEqual(this.onboarding, that.onboarding)) {
                        break label42;
                    }
                }

                return false;
            }
        }

        return true;
    }

    /**
     * Example: a token with hash t, null params and onboarding false give t * 961 +
     * Boolean.FALSE.hashCode().
     */
    @Override
    public int hashCode() {
        String token = this.accessToken;
        int fieldHash;
        if (token != null) {
            fieldHash = token.hashCode();
        } else {
            fieldHash = 0;
        }

        fieldHash *= 31;
        HashMap<String, Object> paramMap = this.params;
        int result;
        if (paramMap != null) {
            result = paramMap.hashCode();
        } else {
            result = 0;
        }

        result = (fieldHash + result) * 31;
        Boolean onboardingFlag = this.onboarding;
        fieldHash = 0;
        if (onboardingFlag != null) {
            fieldHash = onboardingFlag.hashCode();
        }

        return result + fieldHash;
    }

    /**
     * Log output is labelled OnboardingRequestParamModel with the key isOnboarding, and it leaves
     * out the id lists.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OnboardingRequestParamModel(accessToken=");
        builder.append(this.accessToken);
        builder.append(", params=");
        builder.append(this.params);
        builder.append(", isOnboarding=");
        builder.append(this.onboarding);
        builder.append(")");
        return builder.toString();
    }
}
