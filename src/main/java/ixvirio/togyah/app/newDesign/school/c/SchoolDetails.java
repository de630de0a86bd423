/*
 * Gson model for one school entry that also carries a nested user. getPhotoUrlSizes is patched
 * under its full method name rather than a letter key, while getUser reads its field with no patch
 * lookup at all. equals and hashCode use name, id, photoUrl and photoUrlSizes and leave user out,
 * so two entries that differ only in user compare equal and hash alike.
 */
package ixvirio.togyah.app.newDesign.school.c;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Gson model of a school: name, a String id, a photo URL and its sized variants. Only
 * photoUrlSizes and the mate (user) have getters.
 */
@EvdezoInclude
public final class SchoolDetails {

    @SerializedName("name")
    private String name;

    /**
     * Kept as text, so ids compare by their exact characters: "7" and "07" are different ids.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("photo_url")
    private String photoUrl;

    @SerializedName("photo_url_sizes")
    private PhotoUrlSizes2 photoUrlSizes;

    /**
     * The school mate this entry stands for; SchoolProfileFragment shows its photo.
     */
    @SerializedName("user")
    private User2 user;

    /**
     * No patch lookup here, so a registered patch cannot change what this getter returns.
     */
    public final User2 getUser() {
        return this.user;
    }

    public final PhotoUrlSizes2 getPhotoUrlSizes() {
        // A Evdezo patch, when present, runs instead of the method body
        Patch patch = EvdezoCrashReporter.getPatch(SchoolDetails.class, "getPhotoUrlSizes", null);
        // A super-calling patch falls through to the plain field read, the same as no patch.
        if (patch != null && !patch.callSuper()) {
            return (PhotoUrlSizes2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.photoUrlSizes;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolDetails.class, "equals", Object.class);
        // Any patch bypasses the four-field comparison; one that calls super gives Object identity
        // equality.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        if (this == obj) return true;
        if (!(obj instanceof SchoolDetails)) return false;
        SchoolDetails fragmentFollowingFriendsX = (SchoolDetails) obj;
        // Null-safe per field; photoUrlSizes is compared through PhotoUrlSizes2's own equals.
        return Intrinsics.areEqual((Object) this.name, (Object) fragmentFollowingFriendsX.name) &&
                Intrinsics.areEqual((Object) this.id, (Object) fragmentFollowingFriendsX.id) &&
                Intrinsics.areEqual((Object) this.photoUrl, (Object) fragmentFollowingFriendsX.photoUrl) &&
                Intrinsics.areEqual(this.photoUrlSizes, fragmentFollowingFriendsX.photoUrlSizes);
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolDetails.class, "hashCode", null);
        if (patch != null) {
            // A super-calling patch returns Object's identity hash instead of the field-based
            // value.
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Nulls count as 0, times 31 per field: name null, id "1", photoUrl and photoUrlSizes null
        // give 0, 49, 1519, 47089.
        int result = name != null ? name.hashCode() : 0;
        result = result * 31 + (id != null ? id.hashCode() : 0);
        result = result * 31 + (photoUrl != null ? photoUrl.hashCode() : 0);
        result = result * 31 + (photoUrlSizes != null ? photoUrlSizes.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolDetails.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // Any present patch that calls super gets Object's default text instead of the field
            // listing.
            return super.toString();
        }
        return "FollowingFriendsDetails(schoolName=" + this.name + ", schoolCountry=" + this.id + ", schoolState=" + this.photoUrl + ", photo_url_sizes=" + this.photoUrlSizes + ")";
    }
}
