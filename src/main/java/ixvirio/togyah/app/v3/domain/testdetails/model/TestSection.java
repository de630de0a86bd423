/*
 * Holds one section entry of a test session, a name and a selected flag, both marked for Gson
 * under their JSON keys. The no-argument constructor routes through the mask constructor, and each
 * getter first lets a patch from the crash-reporting SDK supply the value.
 */
package ixvirio.togyah.app.v3.domain.testdetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class TestSection {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("selected")
    private boolean selected;

    public TestSection(boolean selected, String name) {
        this.selected = selected;
        this.name = name;
    }

    public TestSection() {
        // Mask 3 sets bits 1 and 2, so both arguments are discarded: selected becomes false and
        // name null.
        this(false, null, 3, null);
    }

    public final boolean getSelected() {
        Patch patch = EvdezoCrashReporter.getPatch(TestSection.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // A patch returns an Object, which Conversions.booleanValue turns back into the
            // primitive result.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return selected;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public TestSection(boolean selected, String name, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 covers selected and bit 2 name: mask 1 with (true, "Physics") yields (false,
        // "Physics").
        this((mask & 1) != 0 ? false : selected, (mask & 2) != 0 ? null : name);
    }

    public final String getName() {
        Patch patch = EvdezoCrashReporter.getPatch(TestSection.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return name;
    }
}
