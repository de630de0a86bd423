/*
 * Request input for an onboarding call. It holds an access token, a free-form parameter map, an
 * onboarding flag, lists of exam, purpose and subject ids, a session id and two step flags, on top
 * of the enabled, visible and value fields from FlagModel. Everything except the token and the map
 * can be changed after construction. Equality, hashing and the text form look only at the token,
 * the map and the onboarding flag, so requests that differ only in ids, session or step flags
 * compare equal.
 */
package drarorex.library.domain.interactor.onboarding.models;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingRequestParams extends FlagModel {
    private String accessToken;
    /**
     * Values are untyped Objects, so one map can mix strings, numbers and nested structures.
     */
    private HashMap<String, Object> params;
    /**
     * Boxed so that it can be null; the three-argument constructor keeps whatever is passed, null
     * included.
     */
    private Boolean onboarding;
    private List<Integer> examIds;
    private List<Integer> purposeIds;
    private List<Integer> subjectIds;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final HashMap<String, Object> getParams() {
        return this.params;
    }

    public final void setOnboarding(Boolean onboarding) {
        this.onboarding = onboarding;
    }

    public final Boolean isOnboarding() {
        return this.onboarding;
    }

    public final List<Integer> getExamIds() {
        return examIds;
    }

    public final void setExamIds(List<Integer> examIds) {
        this.examIds = examIds;
    }

    public final List<Integer> getPurposeIds() {
        return purposeIds;
    }

    public final void setPurposeIds(List<Integer> purposeIds) {
        this.purposeIds = purposeIds;
    }

    public final List<Integer> getSubjectIds() {
        return subjectIds;
    }

    public final void setSubjectIds(List<Integer> subjectIds) {
        this.subjectIds = subjectIds;
    }

    private String sessionId;
    private boolean isFinal;
    private boolean isSubmit;

    /**
     * The onboarding session, sent as the session_id cookie.
     */
    public final String getSessionId() {
        return sessionId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The last step: the server answers with the user (INCLUDE-HEADER-USER).
     */
    public final boolean isFinal() {
        return isFinal;
    }

    public final void setFinal(boolean isFinal) {
        this.isFinal = isFinal;
    }

    /**
     * The choices are submitted: the server answers with the course (INCLUDE-HEADER-COURSE).
     */
    public final boolean isSubmit() {
        return isSubmit;
    }

    public final void setSubmit(boolean isSubmit) {
        this.isSubmit = isSubmit;
    }

    // Default-argument constructor: bit 4 of the mask means onboarding defaults to false
    public OnboardingRequestParams(String accessToken, HashMap params, Boolean onboarding, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 turns any passed onboarding value into false, while mask 0 keeps it,
        // null included. The marker is never read.
        this(accessToken, params, (mask & 4) != 0 ? Boolean.valueOf(false) : onboarding);
    }

    /**
     * Stores the map reference as given, so later changes to that map also change equals and
     * hashCode.
     */
    public OnboardingRequestParams(String accessToken, HashMap<String, Object> params, Boolean onboarding) {
        super();
        this.accessToken = accessToken;
        this.params = params;
        this.onboarding = onboarding;

        // The lists start as Kotlin's read-only empty list, never null. Replace them through the
        // setters rather than adding to them, because adding fails on this list.
        examIds = CollectionsKt.emptyList();
        purposeIds = CollectionsKt.emptyList();
        subjectIds = CollectionsKt.emptyList();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            label42: {
                if (other instanceof OnboardingRequestParams) {
                    OnboardingRequestParams that = (OnboardingRequestParams)other;
                    // Null-safe over token, params and onboarding only; params compare by map
                    // contents.
                    if (Intrinsics.areEqual(this.accessToken, that.accessToken) && Intrinsics.areEqual(this.params, that.params) && Intrinsics.areEqual(this.onboarding, that.onboarding)) {
                        break label42;
                    }
                }

                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds (tokenHash*31 + paramsHash)*31 + onboardingHash, counting null as 0. Example: null
        // token and params with onboarding false (Boolean hash 1237) give 1237; onboarding true
        // gives 1231.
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
        // Reset to 0 so that a null onboarding flag adds nothing.
        fieldHash = 0;
        if (onboardingFlag != null) {
            fieldHash = onboardingFlag.hashCode();
        }

        return result + fieldHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints only token, params and onboarding, under the label OnboardingRequestParamModel.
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
