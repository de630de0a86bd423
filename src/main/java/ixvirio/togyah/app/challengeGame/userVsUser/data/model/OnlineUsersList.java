/*
 * Holds a list of online users together with a count to display, read from JSON under the keys
 * display_count and users. The two accessors and equals, hashCode and toString each first ask
 * EvdezoCrashReporter for a patch under a method name, and a patch that does not request the super
 * call produces the result. In the accessors the super-call branch simply returns the field.
 * equals and hashCode also cover userProfileIds, which has no accessor here.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.data.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class OnlineUsersList {
    private List<Integer> userProfileIds;
    /**
     * A primitive, so it reads 0 unless something assigns it and is never null.
     */
    @SerializedName(value = "display_count")

    private int count;
    /**
     * May be null; getUsers hands back this same list object without a null check, so callers
     * share it.
     */
    @SerializedName(value = "users")
    private List<OnlineUser> users;

    // Returns the display count; the name is the one the patch lookup uses.
    public final int a() {
        {
            Patch patch = EvdezoCrashReporter.getPatch(OnlineUsersList.class, "a", null);

            if (patch != null) {
                if (!patch.callSuper()) {
                    return Conversions.intValue(patch
                            .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch
                                    .getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
                } else {

                    // Unlike equals and hashCode, this super-call branch has no superclass method
                    // to call and returns the field, the same result as when no patch exists.
                    return count;

                }
            }
        }
        return count;}


    // Returns the users; the name is the one the patch lookup uses.
    public final List<OnlineUser> getUsers() {
        {
            // Looks the patch up under the name "b", not getUsers, so a patch must be registered
            // as "b" to intercept this getter.
            Patch patch = EvdezoCrashReporter.getPatch(OnlineUsersList.class, "b", null);

            if (patch != null) {
                if (!patch.callSuper()) {
                    // The patch result is cast to a raw List, so its element type is not checked
                    // here.
                    return (List) patch
                            .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch
                                    .getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
                } else {

                    return users;

                }
            }
        }
        return users;}

    @Override

    public boolean equals(Object o) {
        {
            Patch patch = EvdezoCrashReporter.getPatch(OnlineUsersList.class, "equals", Object.class);

            if (patch != null) {
                if (!patch.callSuper()) {
                    return Conversions.booleanValue(patch
                            .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch
                                    .getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()));
                } else {

                    return super.equals(o);

                }
            }
        }
        if (this == o)
            return true;
        if (!(o instanceof OnlineUsersList))
            return false;
        OnlineUsersList that = (OnlineUsersList) o;
        // The lists compare through List.equals, element by element, and two nulls are equal;
        // count is compared by value.
        return Intrinsics.areEqual(userProfileIds, that.userProfileIds) &&
                count == that.count &&
                Intrinsics.areEqual(users, that.users);}

    @Override

    public int hashCode() {
        {
            Patch patch = EvdezoCrashReporter.getPatch(OnlineUsersList.class, "hashCode", null);

            if (patch != null) {
                if (!patch.callSuper()) {
                    return Conversions.intValue(patch
                            .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch
                                    .getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
                } else {

                    return super.hashCode();

                }
            }
        } int result = userProfileIds != null ? userProfileIds.hashCode() : 0;
        // count enters the hash as its own int value; for example, with both lists null and count
        // 3, the steps give 0, then 3, then 93.
        result = 31 * result + count;
        result = 31 * result + (users != null ? users.hashCode() : 0);
        return result;}

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(OnlineUsersList.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch
                        .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch
                                .getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
            } else {

                return super.toString();

            }
        }
        return "OnlineUsersList(userProfileIds=" + this.userProfileIds + ", count=" + this.count + ", users=" + this.users + ")";
    }
}
