/*
 * Describes one selectable language entry with a title, an identifier, a numeric id and a selected
 * flag. The first three are fixed at construction and read back through b, c and d, while the flag
 * is written with a(boolean) and read with a(). equals, hashCode and toString use only the three
 * fixed values, so changing the selection never changes how an item compares or hashes. Every
 * method first asks EvdezoCrashReporter for a patch, and a patch that does not call super replaces
 * its body.
 */
package ixvirio.togyah.app.v3.domain.video.models;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class LanguageItemModel {
    private final String title;
    private final String identifier;
    private final long itemId;
    /**
     * This is the only mutable state and starts as false. Because it plays no part in equals or
     * hashCode, an item kept in a hashed collection keeps its bucket when it is selected or
     * cleared.
     */
    private boolean selected;

    // Evdezo looks patches up by method name, so a server-side patch may replace this body.
    public final String getTitle() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageItemModel.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return title;
    }

    public final String getIdentifier() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageItemModel.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return identifier;
    }

    public final long getItemId() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageItemModel.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return itemId;
    }

    public final void setSelected(boolean selected) {
        // a(boolean) and a() share a name, so they are told apart by the parameter type passed to
        // getPatch: boolean.class here and null for the getter.
        Patch patch = EvdezoCrashReporter.getPatch(LanguageItemModel.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(selected)})
                    .toPatchJoinPoint());
            return;
        }
        this.selected = selected;
    }

    public final boolean isSelected() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageItemModel.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return selected;
    }

    public LanguageItemModel(String title, String identifier, long itemId) {
        // title and identifier are each passed to Intrinsics.checkParameterIsNotNull with their parameter name before they are
        // stored. itemId accepts any long value.
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(identifier, "identifier");
        this.title = title;
        this.identifier = identifier;
        this.itemId = itemId;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageItemModel.class, "equals", Object.class);
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        // Equality needs the same title and identifier through Intrinsics.areEqual and the same itemId through ==.
        // Two items that differ only in selected are equal.
        if (this != other) {
            if (other instanceof LanguageItemModel) {
                LanguageItemModel item = (LanguageItemModel) other;
                if (Intrinsics.areEqual((Object) this.title, (Object) item.title)
                        && Intrinsics.areEqual((Object) this.identifier, (Object) item.identifier) && this.itemId == item.itemId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageItemModel.class, "hashCode", null);
        int result = 0;
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint()));
            }
            // A patch that calls super gives Object's identity hash, in line with equals, which
            // then uses Object's identity comparison.
            return Conversions.intValue(super.hashCode());
        }
        // Computes (titleHash*31 + identifierHash)*31 + fold(itemId), where null strings count as
        // 0 (result is still 0 here).
        String itemTitle = this.title;
        int hashCode = (itemTitle != null ? itemTitle.hashCode() : 0) * 31;
        String itemIdentifier = this.identifier;
        int hashCodeIdentifier = (hashCode + (itemIdentifier != null ? itemIdentifier.hashCode() : result)) * 31;
        long id = this.itemId;
        // The fold XORs the high and low 32 bits of the id. Example: itemId 4294967301 (high word
        // 1, low word 5) folds to 5 ^ 1 = 4, while itemId 7 has a zero high word and folds to 7.
        return hashCodeIdentifier + (int) (id ^ id >>> 32);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LanguageItemModel.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // Prints the id under the label "id" and leaves out selected, so two items that differ
        // only in selection print the same text.
        return "LanguageItemModel(title=" + this.title + ", identifier=" + this.identifier + ", id=" + this.itemId + ")";
    }
}
