/*
 * Holds one chapter parsed by Gson from the keys slug, id, name, selected, color and
 * icon_identifier. Only selected has a setter; color and iconIdentifier are non-final but nothing
 * here changes them. Every method first asks EvdezoCrashReporter.getPatch for a replacement. When
 * the patch reports callSuper, the accessors fall back to their own body, while equals, hashCode
 * and toString switch to Object's identity-based versions. Equality and hashing cover all six
 * fields, so toggling selected changes both.
 */
package ixvirio.togyah.app.newDesign.custom.api.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;

// Each method first checks for a Evdezo hot patch, which replaces its body when present.
@EvdezoInclude
public final class Chapter implements Serializable {
    /**
     * Stores every value as given, with no null checks; id is a boxed Long, so an absent id stays
     * null rather than 0.
     */
    public Chapter(String slug,
                   Long id,
                   String name,
                   boolean selected,
                   String color,
                   String iconIdentifier) {
        this.slug = slug;
        this.id = id;
        this.name = name;
        this.selected = selected;
        this.color = color;
        this.iconIdentifier = iconIdentifier;
    }

    @SerializedName("name")
    private final String name;

    @SerializedName("id")
    private final Long id;

    public final Long getId() {
        // The lookup key "a" is shared with setSelected; only the parameter type passed (null
        // here, boolean.class there) tells the two lookups apart.
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast straight to Long, so a patch returning another type throws
            // ClassCastException here.
            return (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.id;
    }

    public final void setSelected(boolean selected) {
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            // The primitive is boxed into the argument array because the join point carries its
            // arguments as Objects.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(selected)})
                    .toPatchJoinPoint());
            // Returning here skips the field write, so under an active patch the stored flag
            // changes only if the patch itself sets it.
            return;
        }
        this.selected = selected;
    }

    @SerializedName("slug")
    private final String slug;

    @SerializedName("selected")
    private boolean selected;

    public final String getName() {
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.name;
    }

    public final boolean getSelected() {
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.booleanValue turns the patch's Object result back into the primitive
            // this getter returns.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.selected;
    }

    @SerializedName("color")
    private String color;

    @SerializedName("icon_identifier")
    private String iconIdentifier;

    public final String getIconIdentifier() {
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.iconIdentifier;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "equals", Object.class);
        if (patch != null) {
            // With a patch whose callSuper is true, equality falls back to Object.equals, meaning
            // identity, not the field comparison below.
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this == other) {
            return true;
        } else {
            if (other instanceof Chapter) {
                Chapter that = (Chapter)other;
                // Intrinsics.areEqual is null-safe: two null slugs count as equal, while a null on
                // only one side is unequal.
                if (Intrinsics.areEqual(this.slug, that.slug)) {
                    if (Intrinsics.areEqual(this.id, that.id)) {
                        if (Intrinsics.areEqual(this.name, that.name)) {
                            // selected takes part in equality, so the same chapter compares
                            // unequal before and after setSelected flips it.
                            if (this.selected == that.selected) {
                                if (Intrinsics.areEqual(this.color, that.color)) {
                                    if (Intrinsics.areEqual(this.iconIdentifier, that.iconIdentifier)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Null fields contribute 0 and selected contributes 1 or 0; e.g. all other fields null
        // with selected true gives 0, 0, 0, 1, 31, then 961.
        int result = this.slug == null ? 0 : this.slug.hashCode();
        result = result * 31 + (this.id == null ? 0 : this.id.hashCode());
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.selected ? 1 : 0);
        result = result * 31 + (this.color == null ? 0 : this.color.hashCode());
        result = result * 31 + (this.iconIdentifier == null ? 0 : this.iconIdentifier.hashCode());
        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Chapter.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // callSuper here means Object.toString, with class name and identity hash, instead of
            // the field listing.
            return super.toString();
        }
        return "Chapter(slug=" + this.slug + ", id=" + this.id + ", name=" + this.name + ", selected=" + this.selected + ", color=" + this.color + ", iconIdentifier=" + this.iconIdentifier + ")";
    }
}
