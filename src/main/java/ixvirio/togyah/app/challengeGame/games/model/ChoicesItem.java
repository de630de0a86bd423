/*
 * Holds one choice record and lets it be filled from JSON by Gson and passed between Android
 * components as a Parcelable. The record has image, label and choice text, a numeric id, a right
 * flag, a media type, and a changeable state and status text. Only state and statusInfo change
 * after construction, through their setters. writeToParcel and ItemCreator.createFromParcel share
 * a fixed field order, so the two must change together. When no patch is registered, equals,
 * hashCode and toString cover the same eight fields.
 */
package ixvirio.togyah.app.challengeGame.games.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import kotlin.jvm.internal.Intrinsics;

// Each member first hands over to a Evdezo hot patch when one is registered.
@EvdezoInclude
public final class ChoicesItem implements Parcelable {
    /**
     * Android rebuilds items from a Parcel through this creator, which must read the fields in the
     * exact order writeToParcel writes them.
     */
    public static final Creator CREATOR = new ItemCreator();
    @SerializedName("image")
    private final String image;
    @SerializedName("is_right")
    private boolean right;
    @SerializedName("label")
    private final String label;
    @SerializedName("choice")
    private final String choice;
    @SerializedName("choice_id")
    private final long choiceId;
    /**
     * state and statusInfo are the only fields the constructor lets be null, and the only ones
     * with setters.
     */
    @SerializedName("state")
    private String state;
    @SerializedName("status_info")
    private String statusInfo;
    @SerializedName("type")
    private MediaType type;

    /**
     * Throws before any assignment when image, label, choice or type is null, while state and
     * statusInfo pass through unchecked.
     */
    public ChoicesItem(String image, boolean right, String label, String choice, long choiceId, String state, String statusInfo, MediaType type) {
        Intrinsics.checkParameterIsNotNull(image, "image");
        Intrinsics.checkParameterIsNotNull(label, "label");
        Intrinsics.checkParameterIsNotNull(choice, "choice");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.image = image;
        this.right = right;
        this.label = label;
        this.choice = choice;
        this.choiceId = choiceId;
        this.state = state;
        this.statusInfo = statusInfo;
        this.type = type;
    }

    public final String getImage() {
        // Patches are looked up by short name plus parameter classes. The no-argument getters use
        // "a" to "g", and setState and setStatusInfo reuse "a" and "b" with a String parameter.
        Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "a", null);
        if(patch != null && !patch.callSuper()) {
            return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.image;
        }
    }

    public final boolean isRight() {
        Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "b", null);
        if(patch != null && !patch.callSuper()) {
            // The patch returns an Object, so Conversions.booleanValue turns it back into the
            // primitive result.
            return Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            return this.right;
        }
    }

    public final String getChoice() {
        Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "c", null);
        if(patch != null && !patch.callSuper()) {
            return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.choice;
        }
    }

    public final long getChoiceId() {
        Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "d", null);
        if(patch != null && !patch.callSuper()) {
            // As in isRight, the boxed patch result is converted, here to a primitive long.
            return Conversions.longValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        } else {
            return this.choiceId;
        }
    }

    public final void setState(String state) {
        Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "a", new Class[]{String.class});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{state}).toPatchJoinPoint());
        } else {
            // Nothing is checked here, so passing null clears the state, which the constructor
            // also accepts.
            this.state = state;
        }
    }

    public final String getState() {
        Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "e", null);
        if(patch != null && !patch.callSuper()) {
            return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.state;
        }
    }

    public final void setStatusInfo(String statusInfo) {
        Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "b", new Class[]{String.class});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{statusInfo}).toPatchJoinPoint());
        } else {
            this.statusInfo = statusInfo;
        }
    }

    public final String getStatusInfo() {
        Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "f", null);
        if(patch != null && !patch.callSuper()) {
            return (String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.statusInfo;
        }
    }

    public final MediaType getType() {
        Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "g", null);
        if(patch != null && !patch.callSuper()) {
            return (MediaType)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.type;
        }
    }

    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "describeContents", null);
        // The value 0 declares that the parcel holds no special contents such as file descriptors.
        return patch != null && !patch.callSuper()?Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())):0;
    }

    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "equals", new Class[]{Object.class});
        // Unlike the getters, a patch whose callSuper is true leads to Object.equals, which
        // compares references, and not to the field comparison below.
        if(patch != null) {
            return Conversions.booleanValue(!patch.callSuper()?patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()):Boolean.valueOf(super.equals(o)));
        } else {
            if(this != o) {
                if(o instanceof ChoicesItem) {
                    ChoicesItem item = (ChoicesItem)o;
                    // All eight fields must match, and Intrinsics.areEqual is null-safe, so two
                    // items that both have a null state or statusInfo still count as equal.
                    if(Intrinsics.areEqual((Object) this.image, (Object) item.image) && this.right == item.right && Intrinsics.areEqual((Object) this.label, (Object) item.label) && Intrinsics.areEqual((Object) this.choice, (Object) item.choice) && this.choiceId == item.choiceId && Intrinsics.areEqual((Object) this.state, (Object) item.state) && Intrinsics.areEqual((Object) this.statusInfo, (Object) item.statusInfo) && Intrinsics.areEqual(this.type, item.type)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "hashCode", null);
        if(patch != null) {
            // As in equals, callSuper routes to Object.hashCode, which matches the reference-based
            // equality chosen there.
            return Conversions.intValue(!patch.callSuper()?patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):Integer.valueOf(super.hashCode()));
        } else {
            String image = this.image;
            // Folds the same eight fields as equals with the usual multiply-by-31 scheme, counting
            // null as 0 and right as 1 or 0. For right=true, the running value after this line is
            // (image.hashCode()*31 + 1)*31.
            int result = ((image != null?image.hashCode():0) * 31 + (this.right?1:0)) * 31;
            String label = this.label;
            result = (result + (label != null?label.hashCode():0)) * 31;
            String choice = this.choice;
            long choiceId = this.choiceId;
            // The long id is folded to an int by XOR of its high and low halves: choiceId 5 gives
            // 5, while choiceId 4294967296 (1L<<32) gives 1.
            int hash = (result + (choice != null?choice.hashCode():0)) * 31 + (int)(choiceId ^ choiceId >>> 32);
            String state = this.state;
            hash = (hash * 31 + (state != null?state.hashCode():0)) * 31;
            String statusInfo = this.statusInfo;
            hash = (hash + (statusInfo != null?statusInfo.hashCode():0)) * 31;
            MediaType type = this.type;
            // Items that are equal in equals give equal terms here, so they always hash alike.
            return hash + (type != null?type.hashCode():0);
        }
    }

    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "toString", null);
        if(patch != null) {
            // A patch with callSuper set falls back to Object.toString, which gives the class name
            // and identity hash, not the field listing.
            return !patch.callSuper()?(String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):(String)super.toString();
        } else {
            // The right flag is printed under the key isRight.
            return "ChoicesItem(image=" + this.image + ", isRight=" + this.right + ", label=" + this.label + ", choice=" + this.choice + ", choiceId=" + this.choiceId + ", state=" + this.state + ", statusInfo=" + this.statusInfo + ", type=" + this.type + ")";
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(ChoicesItem.class, "writeToParcel", new Class[]{Parcel.class, Integer.TYPE});
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel, Integer.valueOf(flags)}).toPatchJoinPoint());
        } else {
            // Guards the parcel argument; the patched branch above skips this check.
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            // The write order (image, right, label, choice, choiceId, state, statusInfo, type) is
            // the contract that createFromParcel reads back.
            parcel.writeString(this.image);
            // right is written as int 1 or 0 and read back as true for any non-zero value.
            parcel.writeInt(this.right?1:0);
            parcel.writeString(this.label);
            parcel.writeString(this.choice);
            parcel.writeLong(this.choiceId);
            parcel.writeString(this.state);
            parcel.writeString(this.statusInfo);
            // type goes out as its constant name, which needs the non-null type the constructor
            // enforces.
            parcel.writeString(this.type.name());
        }
    }

    /**
     * Rebuilds ChoicesItem objects, and arrays of them, for Parcel reads.
     */
    @EvdezoInclude
    public static final class ItemCreator implements Creator {
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(ItemCreator.class, "createFromParcel", new Class[]{Parcel.class});
            if(patch != null && !patch.callSuper()) {
                return patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parcel}).toPatchJoinPoint());
            } else {
                Intrinsics.checkParameterIsNotNull(parcel, "in");
                // Java evaluates arguments left to right, so the reads run in the same order
                // writeToParcel wrote them. Enum.valueOf throws IllegalArgumentException for a
                // name that MediaType lacks, and the constructor rechecks the non-null fields.
                return new ChoicesItem(parcel.readString(), 0 != parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString(), Enum.valueOf(MediaType.class, parcel.readString()));
            }
        }

        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(ItemCreator.class, "newArray", new Class[]{Integer.TYPE});
            // The unpatched path returns a typed ChoicesItem array of the requested length, and a
            // negative size throws NegativeArraySizeException.
            return patch != null && !patch.callSuper()?(Object[])((Object[])patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(size)}).toPatchJoinPoint())):new ChoicesItem[size];
        }
    }
}
