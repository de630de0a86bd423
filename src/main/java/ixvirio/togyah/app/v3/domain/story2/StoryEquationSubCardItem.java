/*
 * Holds one equation string and its id as an immutable pair, with value equality, hashing and
 * text. Each of its three overrides first asks EvdezoCrashReporter for a patch. A patch that does
 * not call super replaces the result; one that does yields Object's behaviour, which is identity
 * equality, identity hash or the default class-and-hash text.
 */
package ixvirio.togyah.app.v3.domain.story2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class StoryEquationSubCardItem {

    /**
     * Both fields are final and may be null; the constructor stores them without checks.
     */
    private final String equationKatex;

    private final String id;

    public StoryEquationSubCardItem(String equationKatex, String id) {
        this.equationKatex = equationKatex;
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryEquationSubCardItem.class, "equals", Object.class);
        if (patch != null) {
            // obj is passed to the patch so it can decide equality itself. With callSuper() true,
            // only the same instance counts as equal.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        if (this != obj) {
            if (obj instanceof StoryEquationSubCardItem) {
                StoryEquationSubCardItem that = (StoryEquationSubCardItem)obj;
                // Two nulls count as equal under Intrinsics.areEqual.
                if (Intrinsics.areEqual(this.equationKatex, that.equationKatex) && Intrinsics.areEqual(this.id, that.id)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(StoryEquationSubCardItem.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        }
        // With equationKatex null and id "x": 0*31=0, then "x" hashes to 120, giving 120.
        int result = (this.equationKatex != null ? this.equationKatex.hashCode() : 0) * 31;
        String id = this.id;
        return result + (id != null ? id.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryEquationSubCardItem.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        return "StoryEquationSubCardItem(equationKatex=" + this.equationKatex + ", id=" + this.id + ")";
    }
}
