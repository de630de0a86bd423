/*
 * Models one feature's feedback options as decoded from JSON: a feature string and a list of
 * Suggestion2 entries, held as the data of a FeatureFeedbackResponse. Every method first asks
 * EvdezoCrashReporter for a patch keyed by this class and a name. When a patch replaces the body,
 * its result is returned; otherwise the code below runs. equals, hashCode and toString all derive
 * from the same two fields, so two instances with the same feature and equal suggestion lists
 * compare equal and hash alike.
 */
package ixvirio.togyah.app.newDesign.errorReport.feedback;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;

@EvdezoInclude
public final class FeatureFeedback {

    /**
     * Gson fills this from the JSON key "feature"; with no such key it keeps its default, null.
     */
    @SerializedName("feature")
    private String feature;

    /**
     * Filled from the JSON array "feedback_suggestions"; each element becomes a Suggestion2 built
     * from its "id" and "text" keys.
     */
    @SerializedName("feedback_suggestions")
    private ArrayList<Suggestion2> feedbackSuggestions;

    /* This method may get the code patch from Evdezo, at runtime */
    public final ArrayList<ixvirio.togyah.app.newDesign.errorReport.feedback.Suggestion2> getFeedbackSuggestions() {
        {
            // The patch is looked up under "a" with no parameter types. A patch whose callSuper()
            // is true does not replace the body, so the stored field is returned.
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.FeatureFeedback.class, "a", null);
            if ($patch$ != null && !$patch$.callSuper()) {
                return ((java.util.ArrayList<ixvirio.togyah.app.newDesign.errorReport.feedback.Suggestion2>) ($patch$.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod($patch$.getClassForPatch())
                                .setMethod($patch$.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{})
                                .toPatchJoinPoint())));
            }
        }
        // The list itself is returned, so a caller that changes it also changes this object's
        // equals and hashCode results.
        return feedbackSuggestions;
    }

    /* This method may get the code patch from Evdezo, at runtime */
    @Override
    public boolean equals(Object o) {
        {
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.FeatureFeedback.class, "equals", java.lang.Object.class);
            // Unlike the getter, a patch with callSuper() true here yields Object.equals, which is
            // identity, not the field comparison below.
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
            // The type check runs first, then feature, then the suggestion lists, each through
            // Intrinsics.areEqual; the && chain stops at the first false.
            return (((o instanceof ixvirio.togyah.app.newDesign.errorReport.feedback.FeatureFeedback)) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.feature, (Object) ((ixvirio.togyah.app.newDesign.errorReport.feedback.FeatureFeedback) o).feature) && kotlin.jvm.internal.Intrinsics.areEqual(this.feedbackSuggestions, ((ixvirio.togyah.app.newDesign.errorReport.feedback.FeatureFeedback) o).feedbackSuggestions));
        }
        return true;
    }

    /* This method may get the code patch from Evdezo, at runtime */
    @Override
    public int hashCode() {
        {
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.FeatureFeedback.class, "hashCode", null);
            if ($patch$ != null) {
                return io.evdezo.pebbletracesdk.codepatch.Conversions.intValue(!$patch$.callSuper() ? $patch$.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod($patch$.getClassForPatch())
                                .setMethod($patch$.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{})
                                .toPatchJoinPoint()) : java.lang.Integer.valueOf(super.hashCode()));
            }
        }
        // A null field adds 0. Example: feature "a" (hash 97) with a null list gives 97 * 31 + 0 =
        // 3007.
        java.lang.String featureName = this.feature;
        int featureHash;
        if (featureName != null) {
            featureHash = featureName.hashCode();
        } else {
            featureHash = 0;
        }

        java.util.ArrayList<Suggestion2> suggestions = this.feedbackSuggestions;
        // The sum can exceed int range and then wraps, which is still a valid hash.
        return ((featureHash * 31) + (suggestions != null ? suggestions.hashCode() : 0));
    }

    /* This method may get the code patch from Evdezo, at runtime */
    @Override
    public java.lang.String toString() {
        {
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.FeatureFeedback.class, "toString", null);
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
        // An instance with feature "x" and an empty list prints as "Data(feature=x,
        // suggestionsList=[])"; null fields print as "null".
        return (("Data(feature=" + this.feature) + ", suggestionsList=" + this.feedbackSuggestions) + ')';
    }
}
