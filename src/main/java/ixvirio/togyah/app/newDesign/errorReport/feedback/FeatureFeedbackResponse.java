/*
 * Same reply envelope as FeedbackTextResponse, but its "data" object decodes to FeatureFeedback.
 * Only getData is exposed, patchable under key "a".
 */
package ixvirio.togyah.app.newDesign.errorReport.feedback;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class FeatureFeedbackResponse {

    @SerializedName("status")
    private final String status;

    @SerializedName("status_code")
    private final Integer statusCode;

    @SerializedName("message")
    private final String message;

    @SerializedName("data")
    private final FeatureFeedback data;

    /* This method may get the code patch from Evdezo, at runtime */
    public final FeatureFeedback getData() {
        {
            // Key "a" here is separate from FeedbackTextResponse's "a", since the lookup also
            // takes the class.
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.FeatureFeedbackResponse.class, "a", null);
            if ($patch$ != null && !$patch$.callSuper()) {
                return ((ixvirio.togyah.app.newDesign.errorReport.feedback.FeatureFeedback) ($patch$.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod($patch$.getClassForPatch())
                                .setMethod($patch$.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{})
                                .toPatchJoinPoint())));
            }
        }
        // Null when the reply has no "data" object or it was built with mask bit 8.
        return this.data;
    }

    /* Each set bit of defaultsMask replaces the matching argument with its default, null */
    public FeatureFeedbackResponse(String status, Integer statusCode, String message, FeatureFeedback data, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Example: mask 8 keeps status, statusCode and message and forces data to null.
        this((defaultsMask & 1) != 0 ? (String) null : status,
                (defaultsMask & 2) != 0 ? (Integer) null : statusCode,
                (defaultsMask & 4) != 0 ? (String) null : message,
                (defaultsMask & 8) != 0 ? (FeatureFeedback) null : data);
    }


    public FeatureFeedbackResponse() {
        // All four mask bits are set (15), so the result is an all-null reply.
        this((String) null, (Integer) null, (String) null, (FeatureFeedback) null, 15, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    public FeatureFeedbackResponse(String status, Integer statusCode, String message, FeatureFeedback data) {
        this.status = status;
        this.statusCode = statusCode;
        this.message = message;
        this.data = data;
    }
}
