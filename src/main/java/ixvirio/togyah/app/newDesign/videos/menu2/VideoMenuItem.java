/*
 * Value type that pairs a menu label with a float. Both fields are set once in the constructor and
 * read through getters. equals and hashCode use the same two fields in compatible ways, so items
 * with the same label and value act as a single key in hash-based collections.
 */
package ixvirio.togyah.app.newDesign.videos.menu2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable pair of a menu label and its float value, and equality compares both fields. Every
 * method first asks EvdezoCrashReporter for a patch. When one is found and callSuper() is false,
 * the patch result is returned instead of running the body.
 */
@EvdezoInclude
public final class VideoMenuItem {
    public VideoMenuItem(String name, float value) {
        // Throws at construction if name is null, so name is never null in an instance built here.
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
        this.value = value;
    }

    /**
     * A patch found under key "a" can return a label different from the stored name.
     */
    public final String getName() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoMenuItem.class, "a", null);
        //Check if patch available
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
        }
        return name;
    }

    public final float getValue() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoMenuItem.class, "b", null);
        //Check if patch available
        if (patch != null && !patch.callSuper()) {
            return Conversions.floatValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        return value;
    }

    private final String name;
    private final float value;

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoMenuItem.class, "equals", new Class[]{Object.class});
        //Check if patch available
        if (patch != null) {
            // If a patch exists but defers to super, Object.equals applies instead, and equality
            // becomes identity rather than a comparison of fields.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) : super.equals(other));
        }
        if (this != other) {
            if (other instanceof VideoMenuItem) {
                VideoMenuItem videoMenuItem = (VideoMenuItem) other;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
                // matches the bit-level floatToIntBits used in hashCode.
                if (Intrinsics.areEqual((Object) this.name, (Object) videoMenuItem.name) && Float.compare(this.value, videoMenuItem.value) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoMenuItem.class, "hashCode", null);
        //Check if patch available
        if (patch != null) {
            // A patch that defers to super gives the identity hash, which pairs with the identity
            // equals used in the same case.
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) : super.hashCode());
        }
        String str = this.name;
        // Example: name "a" with value 0.0f gives 97 × 31 + 0 = 3007, while -0.0f adds different
        // bits and gives a different hash; large sums wrap silently in int arithmetic.
        return ((str != null ? str.hashCode() : 0) * 31) + Float.floatToIntBits(this.value);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(VideoMenuItem.class, "toString", null);
        //Check if patch available
        if (patch != null) {
            return (String) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()) : super.toString());
        }
        // Example: name "Speed" with value 1.5f prints as VideoMenuItem(name=Speed, value=1.5).
        return "VideoMenuItem(name=" + this.name + ", value=" + this.value + ")";
    }
}
