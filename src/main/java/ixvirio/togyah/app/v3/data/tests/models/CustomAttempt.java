/*
 * Holds one attempt record (an action, its action group, a nullable review flag, a list of
 * selected choice ids, a text answer and a time value), which Gson can map to and from JSON
 * through the serialized names and Android can pass between components as a Parcelable. Each
 * method except the constructor first asks EvdezoCrashReporter.getPatch for a patch; when one is
 * returned and its callSuper() is false, the patch's apply result replaces the method body.
 * Otherwise the plain body runs. writeToParcel and CustomAttemptCreator.createFromParcel share one
 * field order and null-flag layout, so a change to either needs the same change in the other.
 */
package ixvirio.togyah.app.v3.data.tests.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Iterator;

@EvdezoInclude
public final class CustomAttempt implements Parcelable {
    /**
     * Android's Parcelable contract requires a public static field with this exact name; the
     * framework reads it by reflection to rebuild instances, so renaming or removing it breaks
     * unparceling.
     */
    public static final Parcelable.Creator CREATOR = new CustomAttemptCreator();

    @SerializedName("action")
    private String action;
    @SerializedName("action_group")
    private String actionGroup;
    @SerializedName("marked_for_review")
    private Boolean markedForReview;
    @SerializedName("selected_choices")
    private ArrayList<Long> selectedChoices;
    @SerializedName("answer")
    private String answer;

    private int timeTaken;

    public final String getAction() {
        // The lookup key is the class, a method key and the parameter types (null for none); a
        // non-null patch with callSuper() false makes the getter return apply's result cast to
        // String instead of the field.
        Patch patch = EvdezoCrashReporter.getPatch(CustomAttempt.class, "a", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.action;
        }
    }

    public final void setAction(String action) {
        // When the patch handles the call, the field is not assigned here, so any state change
        // depends entirely on what apply does.
        Patch patch = EvdezoCrashReporter.getPatch(CustomAttempt.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{action}).toPatchJoinPoint());
        } else {
            this.action = action;
        }
    }

    public final String getActionGroup() {
        // Same patch-or-field pattern as getAction, reading actionGroup when no replacing patch is
        // found.
        Patch patch = EvdezoCrashReporter.getPatch(CustomAttempt.class, "b", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.actionGroup;
        }
    }

    public final void setActionGroup(String actionGroup) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomAttempt.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{actionGroup}).toPatchJoinPoint());
        } else {
            this.actionGroup = actionGroup;
        }
    }

    public final Boolean getMarkedForReview() {
        // May return null, since the field itself is nullable and the fallback returns it
        // unchanged.
        Patch patch = EvdezoCrashReporter.getPatch(CustomAttempt.class, "c", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.markedForReview;
        }
    }

    public final void setMarkedForReview(Boolean markedForReview) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomAttempt.class, "a", Boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{markedForReview}).toPatchJoinPoint());
        } else {
            this.markedForReview = markedForReview;
        }
    }

    public final ArrayList<Long> getSelectedChoices() {
        // Returns the live list (or null), not a copy.
        Patch patch = EvdezoCrashReporter.getPatch(CustomAttempt.class, "d", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.selectedChoices;
        }
    }

    public final void setSelectedChoices(ArrayList<Long> selectedChoices) {
        // Stores the caller's list reference; later changes to that list show through in this
        // attempt, in equals and in hashCode.
        Patch patch = EvdezoCrashReporter.getPatch(CustomAttempt.class, "a", ArrayList.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{selectedChoices}).toPatchJoinPoint());
        } else {
            this.selectedChoices = selectedChoices;
        }
    }

    public final String getAnswer() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomAttempt.class, "e", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.answer;
        }
    }

    public final void setAnswer(String answer) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomAttempt.class, "c", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{answer}).toPatchJoinPoint());
        } else {
            this.answer = answer;
        }
    }

    public final int getTimeTaken() {
        // A patch result is turned into a primitive through Conversions.intValue, as an int cannot
        // be cast from Object directly.
        Patch patch = EvdezoCrashReporter.getPatch(CustomAttempt.class, "f", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            return this.timeTaken;
        }
    }

    public final void setTimeTaken(int timeTaken) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomAttempt.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{timeTaken}).toPatchJoinPoint());
        } else {
            this.timeTaken = timeTaken;
        }
    }

    /**
     * Stores every argument as given, with no null checks or copying; this is the only place the
     * shown code builds an instance, reached from copy and createFromParcel.
     */
    public CustomAttempt(String action, String actionGroup, Boolean markedForReview, ArrayList<Long> selectedChoices, String answer, int timeTaken) {
        this.action = action;
        this.actionGroup = actionGroup;
        this.markedForReview = markedForReview;
        this.selectedChoices = selectedChoices;
        this.answer = answer;
        this.timeTaken = timeTaken;
    }

    // Each set bit of mask makes the copy keep the given attempt's value for that field.
    public static CustomAttempt copy(CustomAttempt attempt, String action, String actionGroup, Boolean
            markedForReview, ArrayList selectedChoices, String answer, int timeTaken, int mask, Object object) {
        // Fields whose bit is clear take the passed argument instead. For example, mask 5 (bits 1
        // and 4) keeps the source's action and markedForReview and uses the arguments for the
        // other four fields. The result is then built by the instance copy method, so a patch on
        // that method also applies here.
        Patch patch = EvdezoCrashReporter.getPatch(CustomAttempt.class, "a", CustomAttempt.class, String.class, String.class, Boolean.class, ArrayList.class, String.class, Integer.TYPE, Integer.TYPE, Object.class);
        if (patch != null && !patch.callSuper()) {
            return (CustomAttempt) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(CustomAttempt.class).setArguments(new Object[]{attempt, action, actionGroup, markedForReview, selectedChoices, answer, timeTaken, mask, object}).toPatchJoinPoint());
        } else {
            if ((mask & 1) != 0) {
                action = attempt.action;
            }
            if ((mask & 2) != 0) {
                actionGroup = attempt.actionGroup;
            }
            if ((mask & 4) != 0) {
                markedForReview = attempt.markedForReview;
            }
            if ((mask & 8) != 0) {
                selectedChoices = attempt.selectedChoices;
            }
            if ((mask & 16) != 0) {
                answer = attempt.answer;
            }
            if ((mask & 32) != 0) {
                timeTaken = attempt.timeTaken;
            }
            return attempt.copy(action, actionGroup, markedForReview, selectedChoices, answer, timeTaken);
        }
    }

    /**
     * Builds a new instance from the six arguments only; nothing is read from this object in the
     * fallback path.
     */
    public final CustomAttempt copy(String action, String actionGroup, Boolean markedForReview, ArrayList<Long> selectedChoices, String answer, int timeTaken) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomAttempt.class, "a", String.class, String.class, Boolean.class, ArrayList.class, String.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            return (CustomAttempt)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{action, actionGroup, markedForReview, selectedChoices, answer, timeTaken}).toPatchJoinPoint());
        } else {
            return new CustomAttempt(action, actionGroup, markedForReview, selectedChoices, answer, timeTaken);
        }
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomAttempt.class, "describeContents", (Class[]) null);
        // Returns 0 in the fallback, meaning no special contents such as file descriptors are
        // written.
        return patch != null && !patch.callSuper() ? Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : 0;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomAttempt.class, "equals", Object.class);
        // A patch with callSuper() true falls back to Object.equals (identity), not the field
        // comparison below.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        } else {
            // The same reference is equal at once; otherwise other must be a CustomAttempt whose
            // six fields all match.
            if (this != other) {
                if (other instanceof CustomAttempt) {
                    CustomAttempt attempt = (CustomAttempt)other;
                    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
                    // the list compares element by element; timeTaken is compared as a primitive.
                    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.action, (Object) attempt.action) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.actionGroup, (Object) attempt.actionGroup) && kotlin.jvm.internal.Intrinsics.areEqual(this.markedForReview, attempt.markedForReview) && kotlin.jvm.internal.Intrinsics.areEqual(this.selectedChoices, attempt.selectedChoices) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.answer, (Object) attempt.answer) && this.timeTaken == attempt.timeTaken) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomAttempt.class, "hashCode", (Class[]) null);
        // With callSuper() true this returns Object's identity hash, which matches the
        // identity-based equals used in that same case.
        if (patch != null) {
            return !patch.callSuper() ? Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : Conversions.intValue(super.hashCode());
        } else {
            // Combines the fields in declaration order with multiplier 31, using 0 for null.
            // Example: all references null and timeTaken 5 gives 0 through the first five steps
            // and 0*31+5 = 5 at the end.
            int result = this.action != null ? this.action.hashCode() : 0;
            result = result * 31 + (this.actionGroup != null ? this.actionGroup.hashCode() : 0);
            result = result * 31 + (this.markedForReview != null ? this.markedForReview.hashCode() : 0);
            result = result * 31 + (this.selectedChoices != null ? this.selectedChoices.hashCode() : 0);
            result = result * 31 + (this.answer != null ? this.answer.hashCode() : 0);
            result = result * 31 + this.timeTaken;
            return result;
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomAttempt.class, "toString", (Class[])null);
        // The fallback text lists every field by name, with nulls shown as "null" through string
        // concatenation.
        return patch != null ? (!patch.callSuper() ? (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : (String)super.toString()) : "CustomAttempt(action=" + this.action + ", actionGroup=" + this.actionGroup + ", markedForReview=" + this.markedForReview + ", selectedChoices=" + this.selectedChoices + ", answer=" + this.answer + ", timeTaken=" + this.timeTaken + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomAttempt.class, "writeToParcel", Parcel.class, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel, flags}).toPatchJoinPoint());
        } else {
            // Throws if parcel is null, before anything is written.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            parcel.writeString(this.action);
            parcel.writeString(this.actionGroup);
            // Writes a presence int first: null becomes a single 0, while a value becomes 1
            // followed by 1 for true or 0 for false.
            if (this.markedForReview != null) {
                parcel.writeInt(1);
                parcel.writeInt(this.markedForReview ? 1 : 0);
            } else {
                parcel.writeInt(0);
            }

            // A present list is written as 1, its size, then each element as a long. For example,
            // [3, 7] writes 1, 2, 3, 7, while null writes only 0.
            if (this.selectedChoices != null) {
                parcel.writeInt(1);
                parcel.writeInt(this.selectedChoices.size());
                Iterator<Long> iterator = this.selectedChoices.iterator();

                while(iterator.hasNext()) {
                    // Unboxing a null element here throws NullPointerException, so the list must
                    // not contain nulls.
                    long choice = iterator.next();
                    parcel.writeLong(choice);
                }
            } else {
                parcel.writeInt(0);
            }

            // answer and timeTaken come last, and createFromParcel reads them last in the same
            // order.
            parcel.writeString(this.answer);
            parcel.writeInt(this.timeTaken);
        }
    }

    @EvdezoInclude
    public static final class CustomAttemptCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(CustomAttemptCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel}).toPatchJoinPoint());
            } else {
                // Throws if parcel is null, before any read.
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "in");
                String action = parcel.readString();
                String actionGroup = parcel.readString();
                Boolean markedForReview = null;
                ArrayList<Long> selectedChoices = null;
                // The first int is the presence flag and the second is the value; a 0 flag leaves
                // markedForReview null and consumes only one int.
                if (parcel.readInt() != 0) {
                    boolean marked;
                    if (parcel.readInt() != 0) {
                        marked = true;
                    } else {
                        marked = false;
                    }

                    markedForReview = marked;
                }

                // A 0 flag leaves selectedChoices null; otherwise the count read next sizes the
                // list and sets how many longs are consumed.
                if (parcel.readInt() != 0) {
                    int count = parcel.readInt();
                    ArrayList<Long> choices = new ArrayList<>(count);

                    // Counts down from the written size, so a size of 0 yields an empty, non-null
                    // list.
                    for(; count != 0; --count) {
                        choices.add(parcel.readLong());
                    }

                    selectedChoices = choices;
                }

                // Java evaluates arguments left to right, so readString for answer runs before
                // readInt for timeTaken, matching the write order.
                return new CustomAttempt(action, actionGroup, markedForReview, selectedChoices, parcel.readString(), parcel.readInt());
            }
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(CustomAttemptCreator.class, "newArray", int.class);
            // Without a replacing patch this returns a CustomAttempt array of the requested size
            // with all slots null.
            return patch != null && !patch.callSuper() ? (Object[])patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{size}).toPatchJoinPoint()) : new CustomAttempt[size];
        }
    }
}
