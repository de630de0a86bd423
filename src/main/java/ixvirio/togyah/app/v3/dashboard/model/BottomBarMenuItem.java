/*
 * Holds one bottom-bar entry: a label, a BottomBarTab, two icon ids and a position, all fixed at
 * construction. Each getter looks up a Patch under its own key and, when one exists with
 * callSuper() false, returns the patch's apply result, cast or converted through Conversions, in
 * place of the field. equals, hashCode and toString do the same lookup, but a patch with
 * callSuper() true sends them to Object's identity-based versions rather than the field-based
 * ones.
 */
package ixvirio.togyah.app.v3.dashboard.model;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Immutable bottom-bar entry. Every method first asks EvdezoCrashReporter for a patch of itself,
 * and the fields are used only when no patch applies.
 */
@EvdezoInclude
public final class BottomBarMenuItem {
    private final String text;
    private final BottomBarTab tag;
    private final int normalIconId;
    private final int activeIconId;
    private final int position;

    /**
     * Intrinsics.checkParameterIsNotNull throws on a null text or tag before any field is set, so
     * a built item always holds non-null text and tag; the three ints are stored with no range
     * check.
     */
    public BottomBarMenuItem(String text, BottomBarTab tag, int normalIconId, int activeIconId, int position) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        this.text = text;
        this.tag = tag;
        this.normalIconId = normalIconId;
        this.activeIconId = activeIconId;
        this.position = position;
    }

    public final String getText() {
        // Getters use the keys "a" to "e", each with a null argument type; a non-null patch whose
        // callSuper() is true still falls through to the field.
        Patch patch = EvdezoCrashReporter.getPatch(BottomBarMenuItem.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // The apply result is cast to String, so a patch that returns another type fails here
            // with ClassCastException.
            return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.text;
        }
    }

    public final BottomBarTab getTag() {
        Patch patch = EvdezoCrashReporter.getPatch(BottomBarMenuItem.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (BottomBarTab) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.tag;
        }
    }

    public final int getNormalIconId() {
        Patch patch = EvdezoCrashReporter.getPatch(BottomBarMenuItem.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            // The Object from apply goes through Conversions.intValue to give the int;
            // getActiveIconId and getPosition convert the same way.
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            return this.normalIconId;
        }
    }

    public final int getActiveIconId() {
        Patch patch = EvdezoCrashReporter.getPatch(BottomBarMenuItem.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            return this.activeIconId;
        }
    }

    public final int getPosition() {
        Patch patch = EvdezoCrashReporter.getPatch(BottomBarMenuItem.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            return this.position;
        }
    }

    @Override
    public boolean equals(Object other) {
        // Unlike the getters, any non-null patch skips the field comparison: with callSuper() true
        // the answer comes from Object.equals, which is true only for the same instance.
        Patch patch = EvdezoCrashReporter.getPatch(BottomBarMenuItem.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        } else if (this != other) {
            if (other instanceof BottomBarMenuItem) {
                BottomBarMenuItem item = (BottomBarMenuItem) other;
                if (Intrinsics.areEqual(this.text, item.text) && Intrinsics.areEqual(this.tag, item.tag) && this.normalIconId == item.normalIconId && this.activeIconId == item.activeIconId && this.position == item.position) {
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
        // With callSuper() true this returns Object's identity hash, which matches the identity
        // equals chosen in the same case.
        Patch patch = EvdezoCrashReporter.getPatch(BottomBarMenuItem.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        } else {
            // Folds the fields in order with multiplier 31; for text hash 1, tag hash 2, icons 3
            // and 4 and position 5 it gives 31, then (31+2)*31=1023, then
            // ((1023+3)*31+4)*31+5=986115, wrapping on int overflow. The tag is an enum with an
            // identity-based hash, so the result can differ between runs.
            String textValue = this.text;
            int result = (textValue != null ? textValue.hashCode() : 0) * 31;
            BottomBarTab tagValue = this.tag;
            result = (result + (tagValue != null ? tagValue.hashCode() : 0)) * 31;
            return ((result + this.normalIconId) * 31 + this.activeIconId) * 31 + this.position;
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(BottomBarMenuItem.class, "toString", null);
        if (patch != null) {
            // With callSuper() true the result is Object's default class-name-and-hash text, not
            // the field listing.
            return (String) (!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : super.toString());
        } else {
            // Gives text such as BottomBarMenuItem(text=Learn, tag=LEARN, normalIconId=1,
            // activeIconId=2, position=0).
            return "BottomBarMenuItem(text=" + this.text + ", tag=" + this.tag + ", normalIconId=" + this.normalIconId + ", activeIconId=" + this.activeIconId + ", position=" + this.position + ")";
        }
    }
}
