/*
 * Immutable list row carrying only a non-null header string, with equality and hash taken from
 * that string alone. Each method first asks EvdezoCrashReporter for a Patch. A patch with
 * callSuper() false supplies the result, while callSuper() true keeps getHeader on its field but
 * routes toString, hashCode and equals to Object's identity versions.
 */
package ixvirio.togyah.app.liveClasses.repo.model;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class LiveClassVerticalListHeaderItem implements LiveClassVerticalListItem {

    private final String header;

    public final String getHeader() {
        // This getter is looked up under key "a" with no parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassVerticalListHeaderItem.class, "a", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            }
        }
        return this.header;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassVerticalListHeaderItem.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            } else {
                return super.toString();
            }
        }
        return "LiveClassVerticalListHeaderItem(header=" + this.header + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassVerticalListHeaderItem.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
            } else {
                return super.hashCode();
            }
        }
        String headerValue = this.header;
        // The hash is the header string's own hash, so two items with the same text hash alike.
        // The null branch yields 0, although the constructor does not let header be null.
        return headerValue != null ? headerValue.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassVerticalListHeaderItem.class, "equals", Object.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (boolean) Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()));
            } else {
                return super.equals(other);
            }
        }
        if (this == other) {
            return true;
        }
        if (other instanceof LiveClassVerticalListHeaderItem) {
            LiveClassVerticalListHeaderItem that = (LiveClassVerticalListHeaderItem) other;
            // Items compare by header text only, so two separately built items with the same text
            // are equal and interchangeable in hash-based collections.
            if (Intrinsics.areEqual(this.header, that.header)) {
                return true;
            }
        }
        return false;
    }

    public LiveClassVerticalListHeaderItem(String header) {
        // Throws when header is null; because the field is final, it stays non-null for the whole
        // life of the item.
        Intrinsics.checkParameterIsNotNull(header, "header");
        this.header = header;
    }
}
