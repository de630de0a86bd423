/*
 * Describes a goal by description, number, lock and selection flags, score, id and name, each
 * mapped by Gson to the JSON key on its field. The full constructor accepts nulls and any numbers
 * unchecked. The no-argument constructor goes through the mask constructor and defaults all seven
 * values. The id and name getters, equals, hashCode and toString each consult EvdezoCrashReporter
 * for a Patch before using the fields.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class Goal {

    @SerializedName(value = "description")
    private final String description;

    /**
     * The JSON key no maps to the field named number, and toString also labels it no=.
     */
    @SerializedName(value = "no")
    private final int number;

    @SerializedName(value = "is_locked")
    private final boolean isLocked;

    @SerializedName(value = "is_selected")
    private final boolean isSelected;

    /**
     * score is the only field not declared final, and it takes part in equals and hashCode like
     * the other fields.
     */
    @SerializedName(value = "score")
    private int score;

    @SerializedName(value = "id")
    private final int id;

    @SerializedName(value = "name")
    private final String name;

    /**
     * Unlike FetchQuestionSetInput, nothing here checks for null, so description and name may be
     * stored as null.
     */
    public Goal(String description, int number, boolean isLocked, boolean isSelected, int score,
                int id, String name) {
        this.description = description;
        this.number = number;
        this.isLocked = isLocked;
        this.isSelected = isSelected;
        this.score = score;
        this.id = id;
        this.name = name;
    }

    // Each bit set in mask replaces the matching argument with its default (null, 0 or false).
    public Goal(String description, int number, boolean isLocked, boolean isSelected, int score, int id, String name, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 18 sets bits 2 and 16, so number and score become 0 while the other
        // five arguments are kept. The marker is never read.
        this((mask & 1) != 0 ? (String) null : description, (mask & 2) != 0 ? 0 : number, (mask & 4) != 0 ? false : isLocked, (mask & 8) != 0 ? false : isSelected, (mask & 16) != 0 ? 0 : score, (mask & 32) != 0 ? 0 : id, (mask & 64) != 0 ? (String) null : name);
    }

    /** Returns the goal id. */
    public final int getId() {
        // The patch is looked up by this class and the key "a"; getName uses "b".
        Patch patch = EvdezoCrashReporter.getPatch(Goal.class, "a",
                null);

        // Only a patch whose callSuper() is false supplies the id, through Conversions.intValue.
        // Otherwise the field is returned.
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        return id;
    }

    /** Returns the goal name. */
    public final String getName() {
        Patch patch = EvdezoCrashReporter.getPatch(Goal.class, "b",
                null);

        if (patch != null && !patch.callSuper()) {
            return (String) patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{}).toPatchJoinPoint());
        }
        // This may be null, because neither constructor rejects a null name.
        return name;
    }

    public Goal() {
        // Mask 127 sets all seven bits from 1 to 64, so every argument is replaced by its default
        // of null, 0 or false.
        this(null, 0, false, false, 0, 0, null, 127, null);
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(Goal.class, "equals",
                Object.class);

        // Any patch found here decides the result. If callSuper() is true, the identity-only
        // Object.equals is used; otherwise the patch's result goes through
        // Conversions.booleanValue.
        if (patch != null) {
            return Conversions.booleanValue(
                    patch.callSuper()
                            ? super.equals(other)
                            : patch.apply(
                            new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch())
                                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                                    .setArguments(new Object[]{other})
                                    .toPatchJoinPoint()));
        }
        // Another Goal is equal only if all seven fields match. Intrinsics.areEqual compares
        // description and name, so two null values count as equal.
        if (this != other) {
            if (other instanceof Goal) {
                Goal goal = (Goal) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.description, (Object) goal.description) && (this.number == goal.number) && (this.isLocked == goal.isLocked) && (this.isSelected == goal.isSelected) && (this.score == goal.score) && (this.id == goal.id) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.name, (Object) goal.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Goal.class, "hashCode", null);

        // If callSuper() is true, the result is the identity hash from Object.hashCode; otherwise
        // the patch's result is unboxed.
        if (patch != null) {
            return Conversions.intValue(
                    patch.callSuper()
                            ? super.hashCode()
                            : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{}).toPatchJoinPoint()));
        }
        // Each step multiplies by 31 and adds the next field, with true counted as 1 and null as
        // 0. For example, with null texts, number 2, false flags, score 0 and id 5, the steps give
        // 2, 62, 1922, 59582, 1847047, and then 57258457.
        String str = this.description;
        int result = (((((((((((str != null ? str.hashCode() : 0) * 31) + this.number) * 31) + (this.isLocked ? 1 : 0)) * 31) + (this.isSelected ? 1 : 0)) * 31) + this.score) * 31) + this.id) * 31;
        str = this.name;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public java.lang.String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Goal.class, "toString",
                null);

        // If callSuper() is true, Object.toString is used; otherwise the patch's result is cast to
        // String.
        if (patch != null) {
            return (String) (patch.callSuper()
                    ? super.toString()
                    : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{})
                    .toPatchJoinPoint()));
        }
        // Lists all seven fields in declaration order, and prints a null description or name as
        // the text null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Goal(description=");
        stringBuilder.append(this.description);
        stringBuilder.append(", no=");
        stringBuilder.append(this.number);
        stringBuilder.append(", isLocked=");
        stringBuilder.append(this.isLocked);
        stringBuilder.append(", isSelected=");
        stringBuilder.append(this.isSelected);
        stringBuilder.append(", score=");
        stringBuilder.append(this.score);
        stringBuilder.append(", id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", name=");
        stringBuilder.append(this.name);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
