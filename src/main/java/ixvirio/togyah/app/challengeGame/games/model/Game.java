/*
 * Holds one challenge game, read by Gson from the JSON keys named in SerializedName, and lets
 * Android pass it between components as a Parcelable. Most methods first ask
 * EvdezoCrashReporter.getPatch for a Patch keyed by Game or GameCreator, a name and parameter
 * types. When a patch comes back and callSuper() is false, this object and the arguments are
 * wrapped in a PatchJoinPoint and patch.apply supplies the result; otherwise the method's own body
 * runs. writeToParcel and GameCreator.createFromParcel share one field order, and that order is
 * the parcel format.
 */
package ixvirio.togyah.app.challengeGame.games.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.challengeGame.liveChallenge.model.Subject2;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class Game implements Parcelable {
    /**
     * May be null. It is parcelled behind a 1/0 presence flag rather than written directly.
     */
    @SerializedName("winner")
    private final GameUser winner;
    @SerializedName("n_total_questions")
    private final int totalQuestions;
    /**
     * The constructor rejects null here, and the same holds for state, gameType and status.
     */
    @SerializedName("created_on")
    private final String createdOn;
    @SerializedName("is_tied")
    private final boolean isTied;
    /**
     * Unlike createdOn, this may be null, and the constructor does not check it.
     */
    @SerializedName("started_on")
    private final String startedOn;
    @SerializedName("state")
    private final String state;
    @SerializedName("game_type")
    private final String gameType;
    @SerializedName("id")
    private final int id;
    /**
     * May be null. The parcel keeps null and empty apart, so a round trip preserves which one it
     * was.
     */
    @SerializedName("users")
    private final List<GameUser> participants;
    @SerializedName("status")
    private final String status;
    /**
     * Not final, so setSubject can replace it after construction. It takes part in equals and
     * hashCode, so changing it while the game sits in a hash-based collection changes its hash.
     */
    @SerializedName("subject")
    private Subject2 subject;
    /**
     * The challenges-screen card this game was started from; kept with the game on the device only
     * (not sent, not parcelled).
     */
    private transient GameCard cardDetails;

    /**
     * Looks up the no-argument patch entry "a". The patched result is cast to GameUser, and the
     * unpatched path may return null.
     */
    public final GameUser getWinner() {
        Patch patch = EvdezoCrashReporter.getPatch(Game.class, "a", null);
        // Both a missing patch and a patch whose callSuper() is true fall through to the plain
        // field read, which is the pattern every getter here follows.
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint
                    .PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint();
            return (GameUser) patch.apply(joinPoint);
        }
        return this.winner;
    }

    public final int getTotalQuestions() {
        Patch patch = EvdezoCrashReporter.getPatch(Game.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint
                    .PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint();
            // Conversions.intValue turns the Object that patch.apply returns into the primitive
            // int this getter must return.
            return Conversions.intValue(patch.apply(joinPoint));
        }
        return this.totalQuestions;
    }

    public final boolean isTied() {
        Patch patch = EvdezoCrashReporter.getPatch(Game.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint
                    .PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint();
            // The patch result is an Object, so it is converted to the primitive boolean.
            return Conversions.booleanValue(patch.apply(joinPoint));
        }
        return this.isTied;
    }

    public final String getState() {
        Patch patch = EvdezoCrashReporter.getPatch(Game.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint
                    .PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint();
            return (String) (patch.apply(joinPoint));
        }
        return this.state;
    }

    public final String getGameType() {
        Patch patch = EvdezoCrashReporter.getPatch(Game.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint
                    .PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint();
            return (String) (patch.apply(joinPoint));
        }
        return this.gameType;
    }

    public final int getId() {
        Patch patch = EvdezoCrashReporter.getPatch(Game.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint
                    .PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint();
            return Conversions.intValue(patch.apply(joinPoint));
        }
        return this.id;
    }

    public final List<GameUser> getParticipants() {
        Patch patch = EvdezoCrashReporter.getPatch(Game.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint
                    .PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint();
            return (List) patch.apply(joinPoint);
        }
        return this.participants;
    }

    /**
     * Has no patch lookup, so it always returns the field as set by the constructor, which rejects
     * a null status.
     */
    public final String getStatus() {
        return this.status;
    }

    public final void setSubject(Subject2 subject) {
        // Patch lookup is keyed by name plus parameter types. So "a" with Subject2.class is a
        // different entry from the no-argument "a" used by getWinner.
        Patch patch = EvdezoCrashReporter.getPatch(Game.class, "a",
                Subject2.class);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint
                    .PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{subject})
                    .toPatchJoinPoint();
            // When patched, the patch alone decides what happens, and this method does not assign
            // the field.
            patch.apply(joinPoint);
        } else {
            this.subject = subject;
        }
    }

    /**
     * Has no patch lookup. cardDetails is left out of equals, hashCode, toString and the parcel,
     * so two games that differ only in their card compare equal.
     */
    public final void setCardDetails(GameCard cardDetails) {
        this.cardDetails = cardDetails;
    }

    public final GameCard getCardDetails() {
        return cardDetails;
    }

    public final Subject2 getSubject() {
        Patch patch = EvdezoCrashReporter.getPatch(Game.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint
                    .PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint();
            return (Subject2) patch.apply(joinPoint);
        }
        return this.subject;
    }

    /**
     * Returns 0, meaning the parcel holds no special objects such as file descriptors, unless a
     * patch returns something else.
     */
    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(Game.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint
                    .PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint();
            return Conversions.intValue(patch.apply(joinPoint));
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter
                .getPatch(Game.class, "equals", Object.class);
        // Unlike the getters, a patch with callSuper() true does not fall through to the field
        // comparison. It runs Object.equals instead, which is identity only.
        if (patch != null) {
            Object result = patch.callSuper() ? Boolean.valueOf(super.equals(o))
                    : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{o})
                    .toPatchJoinPoint());
            return Conversions.booleanValue(result);

        } else if (this != o) {
            if (o instanceof Game) {
                Game other = (Game) o;
                // Compares every serialized field, but not cardDetails. Intrinsics.areEqual treats
                // two nulls as equal and otherwise calls equals.
                if (Intrinsics.areEqual(this.winner, other.winner) && this.totalQuestions == other.totalQuestions && Intrinsics.areEqual(this.createdOn, other.createdOn) && this.isTied == other.isTied && Intrinsics.areEqual(this.startedOn, other.startedOn) && Intrinsics.areEqual(this.state, other.state) && Intrinsics.areEqual(this.gameType, other.gameType) && this.id == other.id && Intrinsics.areEqual(this.participants, other.participants) && Intrinsics.areEqual(this.status, other.status) && Intrinsics.areEqual(this.subject, other.subject)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(Game.class, "hashCode", null);
        // As in equals, a patch with callSuper() true uses Object.hashCode, so hashing stays
        // consistent with equals only if both are patched the same way.
        if (patch != null) {
            Object result = patch.callSuper() ? Integer.valueOf(super.hashCode())
                    : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return Conversions.intValue(result);
        } else {
            // Folds the same fields that equals compares, in the same order, multiplying by 31 at
            // each step. A null contributes 0 and isTied contributes 1 or 0. For example, if every
            // field is null, false or 0 except id = 2, then id is multiplied by 31 three more
            // times: 2 × 29791 = 59582.
            int result = this.winner != null ? this.winner.hashCode() : 0;
            result = ((result * 31 + this.totalQuestions) * 31 + (this.createdOn != null ? this.createdOn.hashCode() : 0)) * 31 + (this.isTied ? 1 : 0);
            result = ((result * 31 + (this.startedOn != null ? this.startedOn.hashCode() : 0)) * 31 + (this.state != null ? this.state.hashCode() : 0)) * 31 + (this.gameType != null ? this.gameType.hashCode() : 0);
            result = ((result * 31 + this.id) * 31 + (this.participants != null ? this.participants.hashCode() : 0)) * 31 + (this.status != null ? this.status.hashCode() : 0);
            result = result * 31 + (this.subject != null ? this.subject.hashCode() : 0);
            return result;
        }
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Game.class, "toString", null);
        // A patch with callSuper() true gives Object.toString, which is the class name and hash,
        // not the field listing.
        if (patch != null) {
            Object result = patch.callSuper() ? super.toString()
                    : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return (String) result;
        } else {
            // The label for totalQuestions is printed as nTotalQuestions, so log searches must use
            // that label and not the field name.
            return "Game(winner=" + this.winner + ", nTotalQuestions=" + this.totalQuestions + ", createdOn=" + this.createdOn + ", isTied=" + this.isTied + ", startedOn=" + this.startedOn + ", state=" + this.state + ", gameType=" + this.gameType + ", id=" + this.id + ", participants=" + this.participants + ", status=" + this.status + ", subject=" + this.subject + ")";
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This key has two parameter types, Parcel and int. The patch receives flags boxed as an
        // Integer.
        Patch patch = EvdezoCrashReporter.getPatch(Game.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            PatchJoinPoint joinPoint = new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{parcel, Integer.valueOf(flags)})
                    .toPatchJoinPoint();
            patch.apply(joinPoint);
        } else {
            // Throws at once if parcel is null, before anything has been written.
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            GameUser winner = this.winner;
            if (winner != null) {
                // A 1 flag followed by the winner's own payload, or just a 0. createFromParcel
                // reads this flag first to decide whether to call GameUser.CREATOR.
                parcel.writeInt(1);
                // Nested users are always written with flags 0, whatever flags this call received.
                winner.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }

            parcel.writeInt(this.totalQuestions);
            parcel.writeString(this.createdOn);
            parcel.writeInt(this.isTied ? 1 : 0);
            parcel.writeString(this.startedOn);
            parcel.writeString(this.state);
            parcel.writeString(this.gameType);
            parcel.writeInt(this.id);
            List<GameUser> participants = this.participants;
            // A list of two users writes 1, 2, then the two user payloads. An empty list writes 1,
            // 0, and null writes a single 0. This keeps empty and null distinct when the game is
            // read back.
            if (participants != null) {
                parcel.writeInt(1);
                int size = participants.size();
                parcel.writeInt(size);
                Iterator<GameUser> iterator = participants.iterator();

                while (iterator.hasNext()) {
                    GameUser user = iterator.next();
                    user.writeToParcel(parcel, 0);
                }
            } else {
                parcel.writeInt(0);
            }

            // Every write after the winner block must stay in step with the reads in
            // createFromParcel. Inserting or reordering one here shifts every later read.
            parcel.writeString(this.status);
            // The subject is written as a Java Serializable, so Subject2 must stay Serializable and
            // the read side must cast it back to the same type.
            parcel.writeSerializable(this.subject);
        }
    }

    /**
     * Android finds this class only through the static CREATOR field below. It uses the raw
     * Creator type, so both methods return Object.
     */
    @EvdezoInclude
    public static final class GameCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            Patch patch = EvdezoCrashReporter.getPatch(GameCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                PatchJoinPoint patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{in})
                        .toPatchJoinPoint();
                return (Object) patch.apply(patchJoinPoint);

            } else {
                Intrinsics.checkParameterIsNotNull(in, "in");
                // The reads follow the exact order of writeToParcel: the winner flag and payload,
                // then the int, String, tied flag, three Strings, id, list block, status and
                // subject.
                GameUser winner = in.readInt() != 0 ? (GameUser) GameUser.CREATOR.createFromParcel(in) : null;

                int totalQuestions = in.readInt();
                String createdOn = in.readString();
                boolean isTied = in.readInt() != 0;
                String startedOn = in.readString();
                String state = in.readString();
                String gameType = in.readString();
                int id = in.readInt();
                ArrayList<GameUser> participants = null;
                // A 0 flag leaves participants null. With 1 followed by 0, an empty ArrayList is
                // created, so null and empty survive the round trip separately.
                if (in.readInt() != 0) {
                    int count = in.readInt();
                    // The count read from the parcel sets the initial capacity. The loop then
                    // reads that many GameUser payloads back to back.
                    participants = new ArrayList<>(count);

                    for (int index = 0; index < count; ++index) {
                        participants.add((GameUser) GameUser.CREATOR.createFromParcel(in));
                    }
                }

                String status = in.readString();
                // The cast assumes the serialized object written by writeToParcel was a Subject2.
                // Any other type in that slot throws ClassCastException here.
                Subject2 subject = (Subject2) in.readSerializable();
                // Building through the constructor reapplies its null checks. A parcel whose
                // createdOn, state, gameType or status string reads back as null therefore throws
                // here, instead of producing a Game with those fields null.
                return (Object) (new Game(winner, totalQuestions, createdOn, isTied, startedOn, state, gameType, id, participants, status, subject));
            }
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(GameCreator.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                PatchJoinPoint patchJoinPoint = new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{Integer.valueOf(size)})
                        .toPatchJoinPoint();
                return (Object[]) patch.apply(patchJoinPoint);
            }
            // Returns a typed Game array, so callers can cast the Object[] result back to Game[].
            return new Game[size];
        }
    }

    /**
     * Parcelable requires a public static field named exactly CREATOR. Renaming it or making it
     * non-static stops Android from unparcelling Game.
     */
    public static final Creator CREATOR = new GameCreator();



    /**
     * Checks createdOn, state, gameType and status for null before assigning anything, so a null
     * argument throws and no Game is built. The winner, startedOn, participants and subject
     * arguments may be null. cardDetails is not set here and starts as null.
     */
    public Game(GameUser winner, int totalQuestions, String createdOn, boolean isTied, String startedOn, String state, String gameType, int id, List<GameUser> participants, String status, Subject2 subject) {
        Intrinsics.checkParameterIsNotNull(createdOn, "createdOn");
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(gameType, "gameType");
        Intrinsics.checkParameterIsNotNull(status, "status");
        this.winner = winner;
        this.totalQuestions = totalQuestions;
        this.createdOn = createdOn;
        this.isTied = isTied;
        this.startedOn = startedOn;
        this.state = state;
        this.gameType = gameType;
        this.id = id;
        this.participants = participants;
        this.status = status;
        this.subject = subject;
    }
}
