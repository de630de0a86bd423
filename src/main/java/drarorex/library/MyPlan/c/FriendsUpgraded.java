/*
 * Describes one upgraded friend from JSON: a module count, the photo sizes, an id, a name and a
 * package string. It exposes only the 64-size photo.
 */
package drarorex.library.MyPlan.c;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FriendsUpgraded {
    @SerializedName("n_modules")
    private int moduleCount;
    @SerializedName("photo_url_sizes")
    private PhotoUrlSizes2 photoUrlSizes;
    @SerializedName("id")
    private int friendId;
    @SerializedName("name")
    private String name;
    /**
     * The JSON key "package" is a Java keyword, so it maps onto a differently named field.
     */
    @SerializedName("package")
    private String packageName;

    public int getFriendId() {
        return friendId;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Returns the "64" entry of photo_url_sizes, and throws NullPointerException when the JSON had
     * no photo_url_sizes object.
     */
    public String getPhotoUrl() {
        return photoUrlSizes.getSize64();
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FriendsUpgraded)) return false;
        FriendsUpgraded upgraded = (FriendsUpgraded) o;
        return moduleCount == upgraded.moduleCount &&
                Intrinsics.areEqual(photoUrlSizes, upgraded.photoUrlSizes) &&
                friendId == upgraded.friendId &&
                Intrinsics.areEqual(name, upgraded.name) &&
                Intrinsics.areEqual(packageName, upgraded.packageName);
    }

    @Override
    public int hashCode() {
        int result = moduleCount;
        result = 31 * result + (photoUrlSizes != null ? photoUrlSizes.hashCode() : 0);
        result = 31 * result + friendId;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (packageName != null ? packageName.hashCode() : 0);
        return result;
    }

    public String toString() {
        // Prints moduleCount as "_modulesCount" and packageName as "pkg", and toString of the
        // photo object appears as "PhotoUrlSizes".
        return "FriendsUpgraded(_modulesCount=" + moduleCount + ", photoUrlSizes=" + photoUrlSizes + ", id=" + friendId + ", name=" + name + ", pkg=" + packageName + ")";
    }
}
