/*
 * Holds one user entry from a game invitation's users JSON, with Gson filling the fields from
 * their serialized names. It has value semantics over all four fields, though challengeCreator has
 * no getter and is read only by equals, hashCode and toString.
 */
package drarorex.library.base;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.common.PhotoUrlSizes;

public final class InvitationUser {

    public final PhotoUrlSizes getPhotoUrlSizes() {
        return this.photoUrlSizes;
    }


    public final String getName() {
        return this.name;
    }


    public final Integer getId() {
        return this.userId;
    }

    @SerializedName("challenge_creator")
    private Boolean challengeCreator;

    @SerializedName("photo_url_sizes")
    private PhotoUrlSizes photoUrlSizes;

    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private Integer userId;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InvitationUser) {
                InvitationUser other = (InvitationUser) obj;
                // Fields are compared with null-safe equality, so two entries whose matching
                // fields are both null are still equal.
                if (Intrinsics.areEqual(this.challengeCreator, other.challengeCreator) && Intrinsics.areEqual(this.photoUrlSizes, other.photoUrlSizes) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.userId, other.userId)) {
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
        // Folds the four field hashes with multiplier 31, a null field counting as 0: with every
        // field null except id 7, the result is ((0·31+0)·31+0)·31+7 = 7.
        Boolean creator = this.challengeCreator;
        int result = (creator != null ? creator.hashCode() : 0) * 31;
        PhotoUrlSizes sizes = this.photoUrlSizes;
        int partial = (result + (sizes != null ? sizes.hashCode() : 0)) * 31;
        String userName = this.name;
        result = (partial + (userName != null ? userName.hashCode() : 0)) * 31;
        Integer id = this.userId;
        return result + (id != null ? id.hashCode() : 0);
    }

    @Override
    public String toString() {
        String description = "InvitationUser(challengeCreator=" + this.challengeCreator + ", photoUrlSizes=" + this.photoUrlSizes + ", name=" + this.name + ", id=" + this.userId + ")";

        return description;
    }

}
