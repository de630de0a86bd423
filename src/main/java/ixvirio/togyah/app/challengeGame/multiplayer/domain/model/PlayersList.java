/*
 * Holds a list of Player objects and moves it across Android Parcels. writeToParcel writes the
 * list size and then each player's own parcel form. The nested creator reads the size, rebuilds
 * that many players through Player.CREATOR and wraps them in a new PlayersList, so both sides must
 * use the same order. equals, hashCode and toString use only the wrapped list. When a patch is
 * found and it defers to super, getPlayers, describeContents and writeToParcel run their normal
 * bodies, but equals, hashCode and toString fall back to Object's versions.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;

@EvdezoInclude
public final class PlayersList implements Parcelable {
    /**
     * Gson reads and writes this field under the JSON key "users". It is the object's only state.
     */
    @SerializedName("users")
    private final ArrayList<Player> playerList;
    /**
     * Android looks up this static CREATOR by name when unparcelling. Because it is a raw
     * Parcelable.Creator, createFromParcel and newArray are declared to return Object and
     * Object[].
     */
    public static final Parcelable.Creator CREATOR = (Parcelable.Creator) new PlayersList.PlayersListCreator();

    public PlayersList(ArrayList<Player> playerList) {
        super();
        // A null list is rejected here, so writeToParcel can iterate the field without a null
        // check. The list is stored as given, so a caller holding the same reference sees later
        // changes to it.
        Intrinsics.checkParameterIsNotNull(playerList, "playerList");
        this.playerList = playerList;
    }

    // Every method first checks for a remote Evdezo patch that may replace its body.
    public final ArrayList<Player> getPlayers() {
        // The patch is looked up under the key "a" rather than the method's own name. With no
        // patch, or one whose callSuper is true, the stored list itself is returned.
        Patch patch = EvdezoCrashReporter.getPatch(PlayersList.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (ArrayList<Player>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.playerList;
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(PlayersList.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // No file descriptors or other special objects are written, so the content flags are 0.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        Patch patch = EvdezoCrashReporter.getPatch(PlayersList.class, "equals", Object.class);
        // A patch that defers to super does not reach the list comparison below. It returns
        // Object.equals, which compares identity, so two separate lists with equal contents then
        // compare unequal.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{other})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(other)));
        }
        if (this != other) {
            if (other instanceof PlayersList) {
                PlayersList otherList = (PlayersList) other;
                // Intrinsics.areEqual is null-safe and here delegates to ArrayList.equals, so two
                // lists match when they hold equal players in the same order.
                if (Intrinsics.areEqual(this.playerList, otherList.playerList)) {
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
        Patch patch = EvdezoCrashReporter.getPatch(PlayersList.class, "hashCode", null);
        // Deferring to super gives Object's identity hash, which stays consistent with the
        // identity equals used when a patch is present.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        ArrayList<Player> players = this.playerList;
        // ArrayList.hashCode depends on each player's hashCode and on their order, which matches
        // the element-wise comparison in equals.
        return players != null ? players.hashCode() : 0;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(PlayersList.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        return "PlayersList(playerList=" + this.playerList + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(PlayersList.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, Integer.valueOf(flags)}).toPatchJoinPoint());
            return;
        }
        // This check runs only after the patch branch, so a replacing patch receives the parcel
        // even if it is null.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        Collection<Player> players = this.playerList;
        // The size goes first so createFromParcel knows how many players to read. For example, two
        // players produce the int 2 followed by each player's written fields.
        parcel.writeInt(players.size());

        for (Player player : players) {
            // Each player is written with flags 0, whatever flags were passed in. Its layout must
            // match what Player.CREATOR reads back.
            player.writeToParcel(parcel, 0);
        }

    }

    @EvdezoInclude
    public static final class PlayersListCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(PlayersListCreator.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{parcel}).toPatchJoinPoint());
            }
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // This reads the size written by writeToParcel. A negative value makes the ArrayList
            // constructor throw IllegalArgumentException.
            int count = parcel.readInt();
            ArrayList<Player> players = new ArrayList<>(count);

            // The loop reads exactly count players, consuming the parcel in the order
            // writeToParcel wrote them. A count of 0 gives an empty list.
            for (int index = 0; index != count; ++index) {
                players.add(Player.CREATOR.createFromParcel(parcel));
            }

            return new PlayersList(players);
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(PlayersListCreator.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{Integer.valueOf(size)}).toPatchJoinPoint());
            }
            // This returns a typed PlayersList array of the requested length, with every entry
            // null.
            return new PlayersList[size];
        }
    }
}
