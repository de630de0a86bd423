/*
 * Holds one challenge participant as an immutable value: score, photo URL set, name, creator flag,
 * id, recorded question and state string. Gson fills it through the @SerializedName keys, and
 * Android passes it between components as a Parcelable. Each public method first asks
 * EvdezoCrashReporter.getPatch for a replacement; when one exists and its callSuper() is false,
 * the patch's apply result is returned and the body is skipped. writeToParcel and
 * GameUserCreator.createFromParcel must keep one shared field order, and the nested PhotoUrlSizes
 * and RecordedQuestion travel through their own parcel code behind a presence flag.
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

/**
 * Represents a participating user in a challenge
 */
@EvdezoInclude
public final class GameUser implements Parcelable {

    /**
     * Android finds this public static field by name when rebuilding a GameUser from a Parcel, so
     * it must keep this name and modifiers.
     */
    public static final Parcelable.Creator CREATOR = new GameUserCreator();

    @SerializedName("score")
    private final int score;

    /**
     * May be null: equals, hashCode, toString and both parcel directions all handle a missing
     * photo set.
     */
    @SerializedName("photo_url_sizes")
    private final PhotoUrlSizes photoUrlSizes;

    @SerializedName("name")
    private final String name;

    /**
     * Travels through a parcel as int 1 or 0 and is restored by testing the read int against 0.
     */
    @SerializedName("game_creator")
    private final boolean gameCreator;

    @SerializedName("id")
    private final int id;

    /**
     * May be null, with the same null handling as photoUrlSizes.
     */
    @SerializedName("recorded_question")
    private final RecordedQuestion recordedQuestion;

    /**
     * Exposed by getStatus rather than a getter named after the field.
     */
    @SerializedName("user_state")
    private final String userState;

    /**
     * Only name and userState are null-checked, and the Kotlin intrinsic throws if either is null;
     * the two nested objects may be null.
     */
    public GameUser(int score, PhotoUrlSizes photoUrlSizes, String name, boolean gameCreator,
                    int id, RecordedQuestion recordedQuestion, String userState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "name");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userState, "userState");
        this.score = score;
        this.photoUrlSizes = photoUrlSizes;
        this.name = name;
        this.gameCreator = gameCreator;
        this.id = id;
        this.recordedQuestion = recordedQuestion;
        this.userState = userState;
    }

    // Every method first defers to a Evdezo hot patch registered under its name, if any.
    public final int getScore() {
        // The lookup key is "a", not the method name, so a patch must be registered under that key
        // to replace this getter. A patch whose callSuper() is true is ignored and the field is
        // returned; otherwise the boxed apply result is unboxed by Conversions.intValue.
        Patch patch = EvdezoCrashReporter.getPatch(GameUser.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return score;
    }

    public final PhotoUrlSizes getPhotoUrlSizes() {
        // Same pattern under key "b". The apply result is cast, so a patch returning another type
        // fails here with ClassCastException.
        Patch patch = EvdezoCrashReporter.getPatch(GameUser.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (PhotoUrlSizes) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return photoUrlSizes;
    }

    public final String getName() {
        Patch patch = EvdezoCrashReporter.getPatch(GameUser.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return name;
    }

    public final int getId() {
        Patch patch = EvdezoCrashReporter.getPatch(GameUser.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return id;
    }

    public final RecordedQuestion getRecordedQuestion() {
        Patch patch = EvdezoCrashReporter.getPatch(GameUser.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (RecordedQuestion) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return recordedQuestion;
    }

    /**
     * Each set bit in defaultsMask replaces one argument before delegating: 1 sets score to 0, 4
     * sets name to an empty string, 8 sets gameCreator to false, 16 sets id to 0 and 64 sets
     * userState to an empty string. Bits 2 and 32 change nothing, because photoUrlSizes and
     * recordedQuestion are passed through. Example: mask 5 (1|4) gives score 0 and an empty name,
     * and keeps every other argument. The marker argument is never read.
     */
    public GameUser(int score, PhotoUrlSizes photoUrlSizes, String name, boolean gameCreator,
                    int id, RecordedQuestion recordedQuestion, String userState, int defaultsMask,
                    kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 0 : score, photoUrlSizes, (defaultsMask & 4) != 0 ? "" : name,
                (defaultsMask & 8) != 0 ? false : gameCreator, (defaultsMask & 16) != 0 ? 0 : id, recordedQuestion,
                (defaultsMask & 64) != 0 ? "" : userState);
    }

    public final String getStatus() {
        Patch patch = EvdezoCrashReporter.getPatch(GameUser.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return userState;
    }

    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(GameUser.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // 0 means the parcel carries no file descriptors, which holds because writeToParcel writes
        // only ints, strings and nested parcelables.
        return 0;
    }

    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(GameUser.class, "equals", Object.class);
        // Unlike the getters, a registered patch with callSuper() true falls back to
        // Object.equals, which compares identity, not to the field comparison below.
        if (patch != null) {
            return !patch.callSuper()
                    ? Conversions.booleanValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{other}).toPatchJoinPoint()))
                    : super.equals(other);
        } else {
            // The same reference returns true at once. Otherwise all seven fields must match, and
            // areEqual treats two nulls as equal.
            if (this != other) {
                if (other instanceof GameUser) {
                    GameUser user = (GameUser) other;
                    if (this.score == user.score
                            && kotlin.jvm.internal.Intrinsics.areEqual(this.photoUrlSizes, user.photoUrlSizes)
                            && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.name, (Object) user.name)
                            && this.gameCreator == user.gameCreator
                            && this.id == user.id
                            && kotlin.jvm.internal.Intrinsics.areEqual(this.recordedQuestion, user.recordedQuestion)
                            && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.userState, (Object) user.userState)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(GameUser.class, "hashCode", null);
        // A registered patch with callSuper() true yields Object's identity hash instead of the
        // field-based hash.
        if (patch != null) {
            return !patch.callSuper()
                    ? Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()))
                    : super.hashCode();
        } else {
            // Folds the fields in declaration order with multiplier 31; nulls count as 0 and
            // gameCreator as 1 or 0. Example: score 2, id 3, gameCreator false and the four
            // references each hashing to 0 give 2*31^6 + 3*31^2 = 1775010245.
            int result = this.score * 31;
            Object field = this.photoUrlSizes;
            int partial = ((result + (field != null ? field.hashCode() : 0)) * 31
                    + (this.name != null ? this.name.hashCode() : 0)) * 31;
            int creatorHash = this.gameCreator ? 1 : 0;
            result = ((partial + creatorHash) * 31 + this.id) * 31;
            field = this.recordedQuestion;
            partial = (result + (field != null ? field.hashCode() : 0)) * 31;
            String state = this.userState;
            return partial + (state != null ? state.hashCode() : 0);
        }
    }

    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(GameUser.class, "toString", null);
        // As in equals, a patch with callSuper() true uses Object.toString, not the field listing.
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        } else {
            return "GameUser(score=" + this.score + ", photoUrlSizes=" + this.photoUrlSizes + ", name=" + this.name + ", gameCreator=" + this.gameCreator + ", id=" + this.id + ", recordedQuestion=" + this.recordedQuestion + ", userState=" + this.userState + ")";
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(GameUser.class, "writeToParcel", Parcel.class, Integer.TYPE);
        // When a patch handles the write, nothing below runs, so the patch alone decides what the
        // parcel holds.
        if (patch != null && !patch.callSuper()) {
            Object[] arguments = new Object[]{parcel, flags};
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(arguments).toPatchJoinPoint());
            return;
        }

        // Writes, in order: int score, presence int plus PhotoUrlSizes data, string name, int
        // creator flag, int id, presence int plus RecordedQuestion data, string userState.
        // createFromParcel reads them back in exactly this order.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.score);
        Object value = this.photoUrlSizes;
        if (value != null) {
            // The 1 or 0 marker tells the reader whether to call PhotoUrlSizes.CREATOR; nested
            // objects always get flags 0, whatever flags came in.
            parcel.writeInt(1);
            ((PhotoUrlSizes) value).writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.name);
        parcel.writeInt(this.gameCreator ? 1 : 0);
        parcel.writeInt(this.id);
        value = this.recordedQuestion;
        if (value != null) {
            parcel.writeInt(1);
            ((RecordedQuestion) value).writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.userState);
    }

    /**
     * Rebuilds GameUser instances for the CREATOR field, following the layout that
     * GameUser.writeToParcel produces.
     */
    @EvdezoInclude
    public static final class GameUserCreator implements Creator {
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(GameUser.GameUserCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                Object[] arguments = new Object[]{parcel};
                return patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(arguments).toPatchJoinPoint());
            }

            // Java evaluates constructor arguments left to right, so these reads consume the
            // parcel in the order writeToParcel wrote it. Moving any argument would misread every
            // field after it.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "in");
            // A presence int of 0 yields null and reads nothing more for that object; a non-zero
            // flag hands the following bytes to the nested CREATOR.
            return new GameUser(parcel.readInt(),
                    (PhotoUrlSizes)
                            (parcel.readInt() != 0 ? PhotoUrlSizes.CREATOR.createFromParcel(parcel) : null),
                    parcel.readString(), parcel.readInt() != 0, parcel.readInt(),
                    (RecordedQuestion)
                            (parcel.readInt() != 0 ? RecordedQuestion.CREATOR.createFromParcel(parcel) : null),
                    parcel.readString());
        }

        /**
         * Returns a GameUser array of the given length with every element null, typed as Object[]
         * to fit the raw Creator interface.
         */
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(GameUser.GameUserCreator.class, "newArray", Integer.TYPE);
            if (patch != null && !patch.callSuper()) {
                Object[] arguments = new Object[]{size};
                return (Object[]) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder())
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(arguments).toPatchJoinPoint());
            }

            return new GameUser[size];
        }
    }
}
