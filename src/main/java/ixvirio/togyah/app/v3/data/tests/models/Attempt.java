/*
 * Holds one attempt record read from JSON by Gson. Four final fields are mapped from snake_case
 * keys, and a mutable int timeTaken without @SerializedName is set here only by the constructor.
 * Each public method asks EvdezoCrashReporter for a patch first and runs its own body only when
 * there is none or callSuper() is true. Without a patch, equals and hashCode use all five fields,
 * with timeTaken compared and hashed as a plain int.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class Attempt {

    @SerializedName("action")
    private final String action;
    @SerializedName("action_group")
    private final String actionGroup;
    @SerializedName("marked_for_review")
    private final Boolean markedForReview;
    /**
     * Declared as Object, so its runtime type is whatever Gson built for the JSON value or the
     * caller passed. equals and hashCode follow that type's own methods.
     */
    @SerializedName("selected_choices")
    private final Object selectedChoices;

    /**
     * Primitive, so it is 0 rather than null when unset. Gson reads it under its Java field name
     * unless a naming policy on the Gson instance changes that.
     */
    private int timeTaken;

    /**
     * Stores the arguments as given. selectedChoices is kept by reference, so later changes to a
     * mutable collection passed in show up in equals and hashCode.
     */
    public Attempt(String action, String actionGroup, Boolean markedForReview, Object selectedChoices,
                   int timeTaken) {
        this.action = action;
        this.actionGroup = actionGroup;
        this.markedForReview = markedForReview;
        this.selectedChoices = selectedChoices;
        this.timeTaken = timeTaken;
    }

    // Each method defers to a Evdezo patch registered under its name, when there is one.
    public final String getAction() {
        // Keyed "a", with null for the empty parameter list. A patched result must be a String or
        // null.
        Patch patch = EvdezoCrashReporter.getPatch(Attempt.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.action;
    }

    public final String getActionGroup() {
        Patch patch = EvdezoCrashReporter.getPatch(Attempt.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.actionGroup;
    }

    public final Boolean getMarkedForReview() {
        // Keyed "c". The Boolean can be null, which is distinct from false.
        Patch patch = EvdezoCrashReporter.getPatch(Attempt.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.markedForReview;
    }

    public final Object getSelectedChoices() {
        Patch patch = EvdezoCrashReporter.getPatch(Attempt.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            // The cast to Object accepts any patch result, including null.
            return (Object) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.selectedChoices;
    }

    public final int getTimeTaken() {
        Patch patch = EvdezoCrashReporter.getPatch(Attempt.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            // The getter returns a primitive int, so Conversions.intValue converts the patch's
            // Object result instead of a cast.
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.timeTaken;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(Attempt.class, "equals", Object.class);
        if (patch != null) {
            // With callSuper() true, Object.equals decides by identity and the five fields are not
            // compared.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        } else if (this != o) {
            if (o instanceof Attempt) {
                Attempt other = (Attempt) o;
                // Strings, the Boolean and selectedChoices compare null-safely through
                // Intrinsics.areEqual, while timeTaken uses ==. So two attempts differing only in
                // timeTaken, say 10 and 11, are unequal.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.action, (Object) other.action) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.actionGroup, (Object) other.actionGroup) && kotlin.jvm.internal.Intrinsics.areEqual(this.markedForReview, other.markedForReview) && kotlin.jvm.internal.Intrinsics.areEqual(this.selectedChoices, other.selectedChoices) && this.timeTaken == other.timeTaken) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Attempt.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        } else {
            String text = this.action;
            int last = 0;
            // Fields are folded as (previous + hash) * 31, with 0 for null. If the only non-null
            // field is selectedChoices with hash 4 and timeTaken is 12, the result is (0 + 4) * 31
            // + 12 = 136.
            int result = (text != null ? text.hashCode() : 0) * 31;
            text = this.actionGroup;
            result = (result + (text != null ? text.hashCode() : 0)) * 31;
            Boolean marked = this.markedForReview;
            result = (result + (marked != null ? marked.hashCode() : 0)) * 31;
            Object choices = this.selectedChoices;
            if (choices != null) {
                last = choices.hashCode();
            }

            // timeTaken goes in last, after one more multiply, and enters the hash directly as its
            // int value.
            return (result + last) * 31 + this.timeTaken;
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Attempt.class, "toString", null);
        if (patch != null) {
            // With callSuper() true the text is Object.toString's class name and hex hash, not the
            // fields.
            return !patch.callSuper() ? (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString();
        } else {
            StringBuilder builder = new StringBuilder();
            // Output looks like Attempt(action=..., timeTaken=12), where selectedChoices prints
            // through its own toString.
            builder.append("Attempt(action=");
            builder.append(this.action);
            builder.append(", actionGroup=");
            builder.append(this.actionGroup);
            builder.append(", markedForReview=");
            builder.append(this.markedForReview);
            builder.append(", selectedChoices=");
            builder.append(this.selectedChoices);
            builder.append(", timeTaken=");
            builder.append(this.timeTaken);
            builder.append(")");
            return builder.toString();
        }
    }
}
