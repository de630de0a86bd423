/*
 * Holds a channel id together with that channel's list of live classes as one entry of a
 * live-class list, exposed through LiveClassListItem. Every method first asks the crash reporter
 * for a patch, keyed by this class, a name string and a parameter type. If a patch is found and
 * does not ask to call super, the patch's result is returned instead of the method body. equals
 * and hashCode read the id through getChannelId, so a patch on that getter also changes how two
 * items compare and hash.
 */
package ixvirio.togyah.app.liveClasses.repo.model;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class LiveClassChannelListRecyclerItem implements LiveClassListItem {
    private final int channelId;
    private final List<LiveClass> liveClassList;

    /**
     * Rejects a null list before any field is set. The list reference is stored as given, with no
     * copy, so later changes made by the caller to that list show through this item, its equality
     * and its hash.
     */
    public LiveClassChannelListRecyclerItem(int channelId, List<LiveClass> liveClassList) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(liveClassList, "liveClassList");
        this.channelId = channelId;
        this.liveClassList = liveClassList;
    }

    /** Returns the channel id. */
    @Override
    public int getChannelId() {
        // A Evdezo patch, when present, replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelListRecyclerItem.class, "a", null);
        // When a patch exists but asks to call super, this test fails and the stored id is
        // returned as if no patch were present.
        if (patch != null && !patch.callSuper()) {
            // The patch returns an Object, which is converted to int here. The builder passes this
            // instance as the target and an empty argument array, because the getter takes no
            // arguments.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return this.channelId;
    }

    /** Returns the live class list. */
    public final List<LiveClass> getLiveClassList() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelListRecyclerItem.class, "b", null);
        // A separate name key from getChannelId, so each getter can be patched on its own. Without
        // a replacing patch, the list given to the constructor is returned.
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.liveClassList;
    }

    @Override
    public boolean equals(Object o) {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelListRecyclerItem.class, "equals", Object.class);
        // Unlike in the getters, a patch that asks to call super here does not fall through: it
        // switches the method to Object's identity equality instead of the field comparison below.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        }
        if (this != o) {
            if (o instanceof LiveClassChannelListRecyclerItem) {
                LiveClassChannelListRecyclerItem other = (LiveClassChannelListRecyclerItem) o;
                // The id is compared through the getter and the lists through the fields directly.
                // areEqual counts two nulls as equal and otherwise uses List.equals, which
                // compares elements in order.
                if (getChannelId() == other.getChannelId() && kotlin.jvm.internal.Intrinsics.areEqual(this.liveClassList, other.liveClassList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelListRecyclerItem.class, "hashCode", null);
        // A call-super patch falls back to Object's identity hash, which matches the identity
        // equality that equals uses in the same case.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // For example, id 2 with an empty list gives 2 * 31 + 1 = 63, since an empty List hashes
        // to 1.
        int result = getChannelId() * 31;
        result = result + (this.liveClassList != null ? this.liveClassList.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(LiveClassChannelListRecyclerItem.class, "toString", null);
        // With a call-super patch, the output is Object's default class-name-and-hash text rather
        // than the field listing.
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            return super.toString();
        }
        return "LiveClassChannelListRecyclerItem(channelId=" + this.getChannelId() + ", liveClassList=" + this.liveClassList + ")";
    }
}
