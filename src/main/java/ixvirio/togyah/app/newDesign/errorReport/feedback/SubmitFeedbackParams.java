/*
 * Carries the values for one feedback submission: free text, a feature, an object_id, a source and
 * the chosen suggestion ids. The constructor runs Intrinsics.checkParameterIsNotNull on every argument before storing any
 * of them. There are no setters, so the fields keep these values. As in the other classes, each
 * getter and each of equals, hashCode and toString consults EvdezoCrashReporter for a patch first.
 * Equality and hashing cover all five fields in declaration order, and changing that order changes
 * hash values.
 */
package ixvirio.togyah.app.newDesign.errorReport.feedback;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

/**
 * The fields carry no SerializedName annotations, so any name-based conversion sees object_id and
 * selectedSuggestionIds exactly as spelled.
 */
@EvdezoInclude
public final class SubmitFeedbackParams {

    private String feedback;

    private String feature;

    private String object_id;

    private String source;

    /**
     * Declared as List, so any List implementation the caller passes is kept.
     */
    private List<String> selectedSuggestionIds;

    /* This method may get the code patch from Evdezo, at runtime */
    public final String getFeedback() {
        {
            // Getters are patched under keys "a" to "e" in the order the getters appear: feedback,
            // feature, object_id, source, selectedSuggestionIds.
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.SubmitFeedbackParams.class, "a", null);
            if ($patch$ != null && !$patch$.callSuper()) {
                return ((java.lang.String) ($patch$.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod($patch$.getClassForPatch())
                                .setMethod($patch$.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{})
                                .toPatchJoinPoint())));
            }
        }
        return this.feedback;
    }

    /* This method may get the code patch from Evdezo, at runtime */
    public final String getFeature() {
        {
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.SubmitFeedbackParams.class, "b", null);
            if ($patch$ != null && !$patch$.callSuper()) {
                return ((java.lang.String) ($patch$.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod($patch$.getClassForPatch())
                                .setMethod($patch$.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{})
                                .toPatchJoinPoint())));
            }
        }
        return this.feature;
    }

    /* This method may get the code patch from Evdezo, at runtime */
    public final String getObjectId() {
        {
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.SubmitFeedbackParams.class, "c", null);
            if ($patch$ != null && !$patch$.callSuper()) {
                return ((java.lang.String) ($patch$.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod($patch$.getClassForPatch())
                                .setMethod($patch$.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{})
                                .toPatchJoinPoint())));
            }
        }
        // The field keeps the server's underscore name (object_id).
        return this.object_id;
    }

    /* This method may get the code patch from Evdezo, at runtime */
    public final String getSource() {
        {
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.SubmitFeedbackParams.class, "d", null);
            if ($patch$ != null && !$patch$.callSuper()) {
                return ((java.lang.String) ($patch$.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod($patch$.getClassForPatch())
                                .setMethod($patch$.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{})
                                .toPatchJoinPoint())));
            }
        }
        return this.source;
    }

    /* This method may get the code patch from Evdezo, at runtime */
    public final List<String> getSelectedSuggestionIds() {
        {
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.SubmitFeedbackParams.class, "e", null);
            if ($patch$ != null && !$patch$.callSuper()) {
                return ((java.util.List<java.lang.String>) ($patch$.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod($patch$.getClassForPatch())
                                .setMethod($patch$.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{})
                                .toPatchJoinPoint())));
            }
        }
        // The list is returned as stored, so changes made through it show up in equals, hashCode
        // and toString.
        return this.selectedSuggestionIds;
    }

    /* This method may get the code patch from Evdezo, at runtime */
    @Override
    public boolean equals(Object o) {
        {
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.SubmitFeedbackParams.class, "equals", java.lang.Object.class);
            // With callSuper() true, equality becomes Object identity and the five-field
            // comparison is skipped.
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
            // The comparison order is feedback, feature, object_id, source, then the list, each
            // through Intrinsics.areEqual, and it stops at the first mismatch.
            return (((o instanceof ixvirio.togyah.app.newDesign.errorReport.feedback.SubmitFeedbackParams)) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.feedback, (Object) ((ixvirio.togyah.app.newDesign.errorReport.feedback.SubmitFeedbackParams) o).feedback) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.feature, (Object) ((ixvirio.togyah.app.newDesign.errorReport.feedback.SubmitFeedbackParams) o).feature) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.object_id, (Object) ((ixvirio.togyah.app.newDesign.errorReport.feedback.SubmitFeedbackParams) o).object_id) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.source, (Object) ((ixvirio.togyah.app.newDesign.errorReport.feedback.SubmitFeedbackParams) o).source) && kotlin.jvm.internal.Intrinsics.areEqual(this.selectedSuggestionIds, ((ixvirio.togyah.app.newDesign.errorReport.feedback.SubmitFeedbackParams) o).selectedSuggestionIds));
        }
        return true;
    }

    /* This method may get the code patch from Evdezo, at runtime */
    @Override
    public int hashCode() {
        {
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.SubmitFeedbackParams.class, "hashCode", null);
            if ($patch$ != null) {
                return io.evdezo.pebbletracesdk.codepatch.Conversions.intValue(!$patch$.callSuper() ? $patch$.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod($patch$.getClassForPatch())
                                .setMethod($patch$.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{})
                                .toPatchJoinPoint()) : java.lang.Integer.valueOf(super.hashCode()));
            }
        }
        // The hash has the form (((h1 * 31 + h2) * 31 + h3) * 31 + h4) * 31 + h5, where each hN is
        // a field's hash or 0 when the field is null.
        int fieldHash;
        int result;
        java.lang.String text = this.feedback;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        // text is reused for each of the four String fields in turn.
        result = fieldHash * 31;
        text = this.feature;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.object_id;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.source;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        // A List hash depends on its elements and their order, so ["x","y"] and ["y","x"] differ;
        // an empty list adds 1.
        List<String> suggestionIds = this.selectedSuggestionIds;
        if (suggestionIds != null) {
            fieldHash = suggestionIds.hashCode();
        } else {
            fieldHash = 0;
        }

        // Example: feedback "a" (97) with the other four fields null gives 97 * 31^4 = 97 * 923521
        // = 89581537. Larger values wrap around in int arithmetic.
        return result + fieldHash;
    }

    /* This method may get the code patch from Evdezo, at runtime */
    @Override
    public java.lang.String toString() {
        {
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.SubmitFeedbackParams.class, "toString", null);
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
        // Output has the form "SubmitFeedbackParamModel(feedback=..., feature=..., object_id=...,
        // source=..., selectedSuggestionIds=[...])", labelled with that name rather than the class
        // name.
        return ((((("SubmitFeedbackParamModel(feedback=" + this.feedback) + ", feature=" + this.feature) + ", object_id=" + this.object_id) + ", source=" + this.source) + ", selectedSuggestionIds=" + this.selectedSuggestionIds) + ')';
    }

    public SubmitFeedbackParams(String feedback, String feature, String object_id, String source, List<String> selectedSuggestionIds) {
        // Intrinsics.checkParameterIsNotNull receives each argument together with its parameter name, and all five calls
        // finish before any field is assigned.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(feedback, "feedback");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(feature, "feature");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(object_id, "object_id");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(source, "source");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(selectedSuggestionIds, "selectedSuggestionIds");
        this.feedback = feedback;
        this.feature = feature;
        this.object_id = object_id;
        this.source = source;
        // The caller's list is kept by reference, not copied, so later changes to it alter this
        // object.
        this.selectedSuggestionIds = selectedSuggestionIds;
    }
}
