/*
 * Combines a playlist, a list of concept items and a stats object into one value that Gson fills
 * from the JSON fields "playlist", "concepts" and "stats", and that Android can pass as a parcel.
 * a() returns the playlist and b() returns the concepts. In this class, stats is used only by
 * equals, hashCode, toString and the parcel code. Any of the three members may be null. The
 * constructor stores them without checks, and the parcel layout puts a presence flag before each
 * member so that nulls survive the round trip. writeToParcel and the nested creator must agree on
 * that layout field by field. As in the other models, each method first checks EvdezoCrashReporter
 * for a patch.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public final class Info implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator2();
    @SerializedName("playlist")
    private final Playlist playlist;
    @SerializedName("concepts")
    private final List<ConceptsItem> concepts;
    @SerializedName("stats")
    private final Stats stats;

    public final Playlist getPlaylist() {
        // Evdezo hot-patch hook: a registered patch replaces the method body
        Patch patch = EvdezoCrashReporter.getPatch(Info.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Playlist) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.playlist;
    }

    /**
     * Returns the stored list itself, not a copy. If a caller changes that list, the contents of
     * this Info change, and so do its hashCode and equals results.
     */
    public final List<ConceptsItem> getConcepts() {
        Patch patch = EvdezoCrashReporter.getPatch(Info.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.concepts;
    }


    /**
     * No argument is checked. Every method below handles null for any of the three members.
     */
    public Info(Playlist playlist, List<ConceptsItem> concepts, Stats stats) {
        this.playlist = playlist;


        this.concepts = concepts;

        this.stats = stats;
    }

    @Override
    public int describeContents() {
        Patch patch = EvdezoCrashReporter.getPatch(Info.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(Info.class, "equals", Object.class);
        // When a patch is registered and requests the super call, Object.equals decides. In that
        // mode two distinct Info objects with matching members compare as unequal.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        if (this == o) {
            return true;
        }
        if (o instanceof Info) {
            Info info = (Info) o;
            // The members are compared in pairs through Intrinsics.areEqual. These are the same three
            // members that hashCode combines, so if a member is added, both methods must be
            // changed together.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.playlist, info.playlist) && kotlin.jvm.internal.Intrinsics.areEqual(this.concepts, info.concepts)
                    && kotlin.jvm.internal.Intrinsics.areEqual(this.stats, info.stats);
        }
        return false;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Info.class, "hashCode", null);
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // A null member counts as 0. For example, with a playlist hash of 5, null concepts and a
        // stats hash of 2: (5*31 + 0)*31 + 2 = 4807. When all three are null the result is 0.
        int result = (this.playlist != null ? this.playlist.hashCode() : 0) * 31;
        result = (result + (this.concepts != null ? this.concepts.hashCode() : 0)) * 31;
        return result + (this.stats != null ? this.stats.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Info.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        // String concatenation prints a null member as "null", so this never fails on missing
        // members.
        return "Info(playlist=" + this.playlist + ", concepts=" + this.concepts + ", stats=" + this.stats + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Patch patch = EvdezoCrashReporter.getPatch(Info.class, "writeToParcel", Parcel.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parcel, new Integer(flags)}).toPatchJoinPoint());
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Each nullable member is preceded by a presence flag (1 = present, 0 = null)
        Playlist playlist = this.playlist;
        if (playlist != null) {
            parcel.writeInt(1);
            playlist.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        List<ConceptsItem> concepts = this.concepts;
        if (concepts != null) {
            parcel.writeInt(1);
            // The list is written as its size followed by each item in iteration order. For a null
            // playlist, two concepts and a present stats, the ints run 0, 1, 2, then both items,
            // then 1 and the stats fields. An empty list writes flag 1 and size 0.
            parcel.writeInt(concepts.size());
            for (ConceptsItem item : concepts) {
                // Each element's writeToParcel is called directly with flags 0, so the list must
                // not hold null elements.
                item.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }

        Stats stats = this.stats;
        if (stats != null) {
            parcel.writeInt(1);
            stats.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    @EvdezoInclude
    public static final class Creator2 implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "createFromParcel", Parcel.class);
            if (patch != null && !patch.callSuper()) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{in}).toPatchJoinPoint());
            }
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(in, "in");
            // Reading mirrors the write order: first the presence flag, then the member through
            // its own CREATOR. Each of those creators must consume exactly what the matching
            // writeToParcel produced, or the reads that follow will go out of step.
            Playlist playlist = in.readInt() != 0 ? (Playlist) Playlist.CREATOR.createFromParcel(in) : null;
            ArrayList<ConceptsItem> concepts;
            if (in.readInt() != 0) {
                // The size is read only after a non-zero flag. The ArrayList is presized with it,
                // so a negative size makes the ArrayList constructor throw
                // IllegalArgumentException.
                int size = in.readInt();
                concepts = new ArrayList<>(size);

                // Counts down from size and reads one item on each pass. A size of 0 skips the
                // loop, which gives an empty list rather than null, so empty and null lists stay
                // distinct after the round trip.
                for (int remaining = size; remaining != 0; --remaining) {
                    concepts.add((ConceptsItem) ConceptsItem.CREATOR.createFromParcel(in));
                }
            } else {
                concepts = null;
            }

            Stats stats = in.readInt() != 0 ? (Stats) Stats.CREATOR.createFromParcel(in) : null;
            return new Info(playlist, concepts, stats);
        }

        @Override
        public final Object[] newArray(int size) {
            Patch patch = EvdezoCrashReporter.getPatch(Creator2.class, "newArray", int.class);
            if (patch != null && !patch.callSuper()) {
                return (Object[]) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{new Integer(size)}).toPatchJoinPoint());
            }
            // Allocates the array only. Its slots stay null.
            return new Info[size];
        }
    }
}
