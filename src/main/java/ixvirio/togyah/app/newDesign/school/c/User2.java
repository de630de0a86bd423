/*
 * Person summary parsed by Gson from "photo_url_sizes", "photo_url", "id", "name" and "count",
 * where the first is a nested PhotoUrlSizes2. The accessors return the nested sizes
 * object, id, name, count and the plain URL. A sized picture URL comes from getPhotoUrlSizes() and then
 * PhotoUrlSizes2.getUrl64(), which yields only the "64" entry. Each method first asks EvdezoCrashReporter
 * for a runtime patch and returns its result when one applies. equals and hashCode fold the same
 * five fields in the same order.
 */
package ixvirio.togyah.app.newDesign.school.c;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class User2 {
    /**
     * This nested object is null when the key is missing, so chaining getPhotoUrlSizes().getUrl64() needs a null check
     * in between.
     */
    @SerializedName("photo_url_sizes")
    private PhotoUrlSizes2 photoUrlSizes;

    /**
     * Plain URL string kept alongside the sized variants. getPhotoUrl() returns it; equals, hashCode
     * and toString use it too.
     */
    @SerializedName("photo_url")
    private String photoUrl;

    /**
     * Boxed Long, so a missing id is null rather than 0. getUserId() returns it as is, and any caller that
     * unboxes it must handle null.
     */
    @SerializedName("id")
    private Long userId;

    @SerializedName("name")
    private String name;

    /**
     * Boxed, and null when absent. getCount() returns it unchanged.
     */
    @SerializedName("count")
    private Integer count;

    public final PhotoUrlSizes2 getPhotoUrlSizes() {

        // With callSuper set, the accessors fall through to the plain field read. The overrides
        // below fall back to Object's methods instead.
        Patch patch = EvdezoCrashReporter.getPatch(User2.class, "getPhotoUrlSizes", null);
        if (patch != null && !patch.callSuper()) {
            return (PhotoUrlSizes2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return photoUrlSizes;
    }

    public final Long getUserId() {
        Patch patch = EvdezoCrashReporter.getPatch(User2.class, "getUserId", null);
        if (patch != null && !patch.callSuper()) {
            return (Long) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return userId;
    }

    public final String getName() {
        Patch patch = EvdezoCrashReporter.getPatch(User2.class, "getName", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return name;
    }

    public final Integer getCount() {
        Patch patch = EvdezoCrashReporter.getPatch(User2.class, "getCount", null);
        if (patch != null && !patch.callSuper()) {
            return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        return count;
    }

    public final String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public boolean equals(Object other) {

        // When the patch asks for callSuper, equality becomes reference identity from Object.
        Patch patch = EvdezoCrashReporter.getPatch(User2.class, "equals", Object.class);
        if (patch != null) {
            if (patch.callSuper()) {
                return super.equals(other);
            }
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{other})
                    .toPatchJoinPoint()));
        }

        if (this == other) return true;
        if (!(other instanceof User2)) return false;
        User2 user = (User2) other;
        // Compares the nested sizes object first, through PhotoUrlSizes2.equals, which may itself
        // be patched. The four scalar fields follow with null-aware checks.
        return Intrinsics.areEqual(photoUrlSizes, user.photoUrlSizes) &&
                Intrinsics.areEqual(photoUrl,user.photoUrl) &&
                Intrinsics.areEqual(userId,user.userId) &&
                Intrinsics.areEqual(name,user.name) &&
                Intrinsics.areEqual(count,user.count);
    }

    @Override
    public int hashCode() {

        Patch patch = EvdezoCrashReporter.getPatch(User2.class, "hashCode", null);
        if (patch != null) {
            if (patch.callSuper()) {
                return super.hashCode();
            }
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint()));
        }

        // Starts from the nested object's hash, so the result depends on PhotoUrlSizes2.hashCode.
        // With every field null the result is 0.
        int result = photoUrlSizes != null ? photoUrlSizes.hashCode() : 0;
        result = 31 * result + (photoUrl != null ? photoUrl.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {

        Patch patch = EvdezoCrashReporter.getPatch(User2.class, "toString", null);
        if (patch != null) {
            if (patch.callSuper()) {
                return super.toString();
            }
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }

        // The prefix reads User and the keys use the JSON names. The nested sizes print through
        // PhotoUrlSizes2.toString.
        return "User(photo_url_sizes=" + photoUrlSizes + ", photo_url=" + photoUrl + ", id=" + userId + ", name=" + name + ", count=" + count + ")";
    }

}
