/*
 * Represents one selectable feedback option read from JSON as an "id" and "text" pair;
 * FeatureFeedback holds a list of them. Each getter and each of equals, hashCode and toString asks
 * EvdezoCrashReporter for a patch first, and a patch that replaces the body supplies the result.
 * Equality and hashing use the key first, then the value, so instances with the same pair are
 * interchangeable in sets and maps.
 */
package ixvirio.togyah.app.newDesign.errorReport.feedback;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class Suggestion2 {

    /**
     * Named suggestionKey, but filled from the JSON key "id".
     */
    @SerializedName("id")
    private String suggestionKey;

    /**
     * Named suggestionValue, but filled from the JSON key "text".
     */
    @SerializedName("text")
    private String suggestionValue;

    /* This method may get the code patch from Evdezo, at runtime */
    public final String getSuggestionKey() {
        {
            // Patched under "a"; getSuggestionValue uses "b".
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.Suggestion2.class, "a", null);
            if ($patch$ != null && !$patch$.callSuper()) {
                return ((java.lang.String) ($patch$.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod($patch$.getClassForPatch())
                                .setMethod($patch$.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{})
                                .toPatchJoinPoint())));
            }
        }
        // Null when the JSON element had no "id".
        return this.suggestionKey;
    }

    /* This method may get the code patch from Evdezo, at runtime */
    public final String getSuggestionValue() {
        {
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.Suggestion2.class, "b", null);
            if ($patch$ != null && !$patch$.callSuper()) {
                return ((java.lang.String) ($patch$.apply(new io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod($patch$.getClassForPatch())
                                .setMethod($patch$.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{})
                                .toPatchJoinPoint())));
            }
        }
        return this.suggestionValue;
    }

    /* This method may get the code patch from Evdezo, at runtime */
    @Override
    public boolean equals(Object o) {
        {
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.Suggestion2.class, "equals", java.lang.Object.class);
            // If callSuper() is true, equality falls back to Object identity, so equal pairs stop
            // matching.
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
            // The key is compared before the value, each through Intrinsics.areEqual, after the type test,
            // which also rejects null.
            return (((o instanceof ixvirio.togyah.app.newDesign.errorReport.feedback.Suggestion2)) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.suggestionKey, (Object) ((ixvirio.togyah.app.newDesign.errorReport.feedback.Suggestion2) o).suggestionKey) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.suggestionValue, (Object) ((ixvirio.togyah.app.newDesign.errorReport.feedback.Suggestion2) o).suggestionValue));
        }
        return true;
    }

    /* This method may get the code patch from Evdezo, at runtime */
    @Override
    public int hashCode() {
        {
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.Suggestion2.class, "hashCode", null);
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
        // A null key or value contributes 0 in its position.
        java.lang.String key = this.suggestionKey;
        if (key != null) {
            fieldHash = key.hashCode();
        } else {
            fieldHash = 0;
        }

        // Weighting the key by 31 keeps a swapped pair from hashing the same.
        result = fieldHash * 31;
        java.lang.String value = this.suggestionValue;
        if (value != null) {
            fieldHash = value.hashCode();
        } else {
            fieldHash = 0;
        }

        // Example: key "a" (97) and value "b" (98) give 97 * 31 + 98 = 3105; key "b" and value "a"
        // give 3135.
        return result + fieldHash;
    }

    /* This method may get the code patch from Evdezo, at runtime */
    @Override
    public java.lang.String toString() {
        {
            final io.evdezo.pebbletracesdk.codepatch.patch.Patch $patch$ = io.evdezo.pebbletracesdk.EvdezoCrashReporter.getPatch(ixvirio.togyah.app.newDesign.errorReport.feedback.Suggestion2.class, "toString", null);
            if ($patch$ != null) {
                // When callSuper() is true, Object.toString output is returned instead of the
                // pair.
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
        // Prints, for example, "Suggestion(suggestionKey=k1, suggestionValue=v1)"; the label omits
        // the 2 in the class name.
        return (("Suggestion(suggestionKey=" + this.suggestionKey) + ", suggestionValue=" + this.suggestionValue) + ')';
    }
}
