/*
 * Wraps a server reply whose "data" object decodes to FeedbackText, alongside "status",
 * "status_code" and "message". Only statusCode and data have getters, and each can be replaced at
 * runtime by a Evdezo patch. Construction goes through the four-argument constructor in every
 * path; the masked form chooses which arguments become null.
 */
package ixvirio.togyah.app.newDesign.errorReport.feedback;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class FeedbackTextResponse {

    @SerializedName("status")
    private final String status;

    /**
     * Stored boxed, so a reply without "status_code" leaves null rather than 0.
     */
    @SerializedName("status_code")
    private final Integer statusCode;

    @SerializedName("message")
    private final String message;

    @SerializedName("data")
    private final FeedbackText data;

    /* This method may get the code patch from Evdezo, at runtime */
    public final Integer getStatusCode() {
        {
            // Patched under key "a"; getData uses "b".
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.FeedbackTextResponse.class, "a", null);
            if ($patch$ != null && !$patch$.callSuper()) {
                return ((java.lang.Integer) ($patch$.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod($patch$.getClassForPatch())
                                .setMethod($patch$.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{})
                                .toPatchJoinPoint())));
            }
        }
        // May be null, so callers must check it before unboxing.
        return this.statusCode;
    }

    /* This method may get the code patch from Evdezo, at runtime */
    public final FeedbackText getData() {
        {
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.FeedbackTextResponse.class, "b", null);
            if ($patch$ != null && !$patch$.callSuper()) {
                return ((ixvirio.togyah.app.newDesign.errorReport.feedback.FeedbackText) ($patch$.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod($patch$.getClassForPatch())
                                .setMethod($patch$.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{})
                                .toPatchJoinPoint())));
            }
        }
        return this.data;
    }

    /* Each set bit of defaultsMask replaces the matching argument with its default, null */
    public FeedbackTextResponse(String status, Integer statusCode, String message, FeedbackText data, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 map to status, statusCode, message and data in turn. Example: mask 5
        // (1 + 4) nulls status and message and keeps the passed statusCode and data.
        this((defaultsMask & 1) != 0 ? (String) null : status,
                (defaultsMask & 2) != 0 ? (Integer) null : statusCode,
                (defaultsMask & 4) != 0 ? (String) null : message,
                (defaultsMask & 8) != 0 ? (FeedbackText) null : data);
    }


    public FeedbackTextResponse() {
        // Mask 15 sets all four bits, so every field ends up null whatever arguments are passed.
        this((String) null, (Integer) null, (String) null, (FeedbackText) null, 15, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    public FeedbackTextResponse(String status, Integer statusCode, String message, FeedbackText data) {
        // References are stored as given, and the fields are final, so they cannot be reassigned
        // after construction.
        this.status = status;
        this.statusCode = statusCode;
        this.message = message;
        this.data = data;
    }
}
