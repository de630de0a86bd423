/*
 * Holds a header and sub-text pair read from JSON, delivered as the data of a
 * FeedbackTextResponse. Each getter and each of equals, hashCode and toString first asks
 * EvdezoCrashReporter for a patch keyed by this class and a name. A patch that replaces the body
 * supplies the result; otherwise the plain logic runs. Equality and hashing use both strings, in
 * the order header then subText.
 */
package ixvirio.togyah.app.newDesign.errorReport.feedback;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class FeedbackText {

    /**
     * The field is named header, but the JSON key it reads is "text".
     */
    @SerializedName("text")
    private String header;

    /**
     * Read from the JSON key "sub_text"; null when the key is absent.
     */
    @SerializedName("sub_text")
    private String subText;

    /* This method may get the code patch from Evdezo, at runtime */
    public final String getHeader() {
        {
            // Getter patches are keyed "a" and "b" rather than by method name. Because the class
            // object is also passed, the same letters in other classes name different patches.
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.FeedbackText.class, "a", null);
            if ($patch$ != null && !$patch$.callSuper()) {
                return ((java.lang.String) ($patch$.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod($patch$.getClassForPatch())
                                .setMethod($patch$.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{})
                                .toPatchJoinPoint())));
            }
        }
        // Reached when no patch exists or the patch's callSuper() is true.
        return this.header;
    }

    /* This method may get the code patch from Evdezo, at runtime */
    public final String getSubText() {
        {
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.FeedbackText.class, "b", null);
            if ($patch$ != null && !$patch$.callSuper()) {
                return ((java.lang.String) ($patch$.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod($patch$.getClassForPatch())
                                .setMethod($patch$.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{})
                                .toPatchJoinPoint())));
            }
        }
        return this.subText;
    }

    /* This method may get the code patch from Evdezo, at runtime */
    @Override
    public boolean equals(Object o) {
        {
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.FeedbackText.class, "equals", java.lang.Object.class);
            // A patch with callSuper() true falls back to Object.equals, so two distinct instances
            // with identical text are then unequal.
            if ($patch$ != null) {
                return io.evdezo.pebbletracesdk.codepatch.Conversions.booleanValue(!$patch$.callSuper() ? $patch$.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod($patch$.getClassForPatch())
                                .setMethod($patch$.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{o})
                                .toPatchJoinPoint()) : java.lang.Boolean.valueOf(super.equals(o)));
            }
        }
        if (this != o) {
            // Both fields go through Intrinsics.areEqual. The instanceof test comes first, so a null or
            // foreign argument gives false.
            return (((o instanceof ixvirio.togyah.app.newDesign.errorReport.feedback.FeedbackText)) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.header, (Object) ((ixvirio.togyah.app.newDesign.errorReport.feedback.FeedbackText) o).header) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.subText, (Object) ((ixvirio.togyah.app.newDesign.errorReport.feedback.FeedbackText) o).subText));
        }
        return true;
    }

    /* This method may get the code patch from Evdezo, at runtime */
    @Override
    public int hashCode() {
        {
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.FeedbackText.class, "hashCode", null);
            if ($patch$ != null) {
                return io.evdezo.pebbletracesdk.codepatch.Conversions.intValue(!$patch$.callSuper() ? $patch$.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod($patch$.getClassForPatch())
                                .setMethod($patch$.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{})
                                .toPatchJoinPoint()) : java.lang.Integer.valueOf(super.hashCode()));
            }
        }
        int fieldHash;
        int result;
        // fieldHash is reused for both fields. Each null field counts as 0.
        java.lang.String headerText = this.header;
        if (headerText != null) {
            fieldHash = headerText.hashCode();
        } else {
            fieldHash = 0;
        }

        // Multiplying the first field by 31 before adding the second makes the order matter.
        result = fieldHash * 31;
        java.lang.String subTextValue = this.subText;
        if (subTextValue != null) {
            fieldHash = subTextValue.hashCode();
        } else {
            fieldHash = 0;
        }

        // Example: header "a" (97) and subText "b" (98) give 97 * 31 + 98 = 3105; swapping the
        // values gives 98 * 31 + 97 = 3135.
        return result + fieldHash;
    }

    /* This method may get the code patch from Evdezo, at runtime */
    @Override
    public java.lang.String toString() {
        {
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.FeedbackText.class, "toString", null);
            // When callSuper() is true, the Object form (class name and identity hash) is returned
            // instead of the field listing.
            if ($patch$ != null) {
                if (!$patch$.callSuper()) {
                    return ((java.lang.String) ($patch$.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod($patch$.getClassForPatch())
                                    .setMethod($patch$.getMethodForPatch())
                                    .setTarget(this)
                                    .setArguments(new Object[]{})
                                    .toPatchJoinPoint())));
                } else {
                    return super.toString();
                }
            }
        }
        // Produces, for example, "FeedbackData(header=a, subText=null)"; the label differs from
        // the class name, so do not search logs for the class name.
        return (("FeedbackData(header=" + this.header) + ", subText=" + this.subText) + ')';
    }
}
