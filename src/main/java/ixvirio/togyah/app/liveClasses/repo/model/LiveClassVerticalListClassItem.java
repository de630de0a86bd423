/*
 * Wraps one LiveClass as a row of the vertical list, together with a nullable selection flag that
 * can change after creation. The liveClass is checked for null in the constructor and is final.
 * showSelected is the only mutable state, and toString, hashCode and equals all read it, so
 * changing it changes the item's hash. Every method first consults EvdezoCrashReporter for a
 * Patch. A patch with callSuper() false replaces the body, while callSuper() true keeps the
 * accessors on their fields but sends toString, hashCode and equals to Object's identity versions.
 */
package ixvirio.togyah.app.liveClasses.repo.model;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class LiveClassVerticalListClassItem implements LiveClassVerticalListItem {

    private final LiveClass liveClass;
    /**
     * Nullable by type, so null, false and true are three distinct states for equals and hashCode.
     */
    private Boolean showSelected;

    public final LiveClass getLiveClass() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassVerticalListClassItem.class, "a", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (LiveClass) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            }
        }
        return this.liveClass;
    }

    public final void setShowSelected(Boolean value) {
        // This setter shares key "a" with getLiveClass; only the Boolean.class parameter type
        // tells the two lookups apart.
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassVerticalListClassItem.class, "a", Boolean.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
                // The early return stops a patched setter from also writing the field.
                return;
            }
        }
        // Setting this after the item has been stored in a hash-based collection leaves it under
        // the bucket of its old hash.
        this.showSelected = value;
    }

    public final Boolean getShowSelected() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassVerticalListClassItem.class, "b", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            }
        }
        return this.showSelected;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassVerticalListClassItem.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            } else {
                return super.toString();
            }
        }
        return "LiveClassVerticalListClassItem(liveClass=" + this.liveClass + ", showSelected=" + this.showSelected + ")";
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassVerticalListClassItem.class, "hashCode", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
            } else {
                return super.hashCode();
            }
        }
        LiveClass liveClassValue = this.liveClass;
        // A null liveClass would contribute 0, though the constructor rejects null.
        // Boolean.hashCode gives 1231 for true and 1237 for false, so showSelected false yields
        // liveClass.hashCode()*31 + 1237, and null yields liveClass.hashCode()*31.
        int result = ((liveClassValue != null ? liveClassValue.hashCode() : 0) * 31);
        Boolean selectedValue = this.showSelected;
        return result + (selectedValue != null ? selectedValue.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassVerticalListClassItem.class, "equals", Object.class);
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
        if (other instanceof LiveClassVerticalListClassItem) {
            LiveClassVerticalListClassItem that = (LiveClassVerticalListClassItem) other;
            if (Intrinsics.areEqual(this.liveClass, that.liveClass) && Intrinsics.areEqual(this.showSelected, that.showSelected)) {
                return true;
            }
        }
        return false;
    }

    public LiveClassVerticalListClassItem(LiveClass liveClass, Boolean showSelected) {
        // Throws if liveClass is null, before any field is assigned; showSelected may be null.
        Intrinsics.checkParameterIsNotNull(liveClass, "liveClass");
        this.liveClass = liveClass;
        this.showSelected = showSelected;
    }

    // Default-argument constructor: bit 2 of the mask means showSelected falls back to false
    public LiveClassVerticalListClassItem(LiveClass liveClass, Boolean showSelected, int defaultsMask, DefaultConstructorMarker marker) {
        // The marker argument is never read. Example: mask 2 or 3 gives false whatever
        // showSelected was passed, while mask 0 or 1 keeps the passed value, including null.
        this(liveClass, (defaultsMask & 2) != 0 ? Boolean.valueOf(false) : showSelected);
    }
}
