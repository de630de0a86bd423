/*
 * Abstract base that holds a required card type, a mutable enabled flag and a color int. h returns
 * the type and setReactionEnabled writes the flag, each checking EvdezoCrashReporter for a patch
 * first; no method here reads the flag or the color.
 */
package ixvirio.togyah.app.v3.domain.story2;

import android.graphics.Color;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public abstract class TypedItem {
    private final CardType type;
    private boolean enabled;
    private final int color;

    public final CardType h() {
        Patch patch = EvdezoCrashReporter.getPatch(TypedItem.class, "h", null);
        return patch != null && !patch.callSuper() ? (CardType)((CardType)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.type;
    }

    public final void setReactionEnabled(boolean value) {
        Patch patch = EvdezoCrashReporter.getPatch(TypedItem.class, "a", new Class[]{Boolean.TYPE});
        // When a patch handles the call the field is left unchanged; the boolean is boxed to pass
        // as the patch argument.
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(value)}).toPatchJoinPoint());
        } else {
            this.enabled = value;
        }
    }

    public TypedItem(CardType type, boolean enabled, int color) {
        // A null type throws before any field is set.
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.type = type;
        this.enabled = enabled;
        this.color = color;
    }

    // When bit 4 of the mask is set, the color defaults to white.
    public TypedItem(CardType type, boolean enabled, int color, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 is consulted; parseColor turns the hex string into the ARGB int 0xFFFFFFFF,
        // which is -1, and the marker is never read.
        this(type, enabled, (mask & 4) != 0 ? Color.parseColor("#ffffff") : color);
    }
}
