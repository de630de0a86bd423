/*
 * Holds the friends part of a response from JSON: two counters and the list of upgraded friends,
 * with equality over all three.
 */
package drarorex.library.MyPlan.c;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FriendsData {
    @SerializedName("friends_upgraded_total")
    private int totalUpgraded;
    @SerializedName("friends_upgraded_count")
    private int upgradedCount;
    /**
     * Stays null when the JSON has no friends_upgraded key, so callers of getUpgradedFriends must
     * allow for null.
     */
    @SerializedName("friends_upgraded")
    private List<FriendsUpgraded> upgradedFriends;

    public List<FriendsUpgraded> getUpgradedFriends() {
        return upgradedFriends;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FriendsData)) return false;
        FriendsData data = (FriendsData) o;
        return totalUpgraded == data.totalUpgraded &&
                upgradedCount == data.upgradedCount &&
                Intrinsics.areEqual(upgradedFriends, data.upgradedFriends);
    }

    @Override
    public int hashCode() {
        // Seeds the hash with totalUpgraded, folds in upgradedCount times 31, then adds the list
        // hash, or 0 for null. So totals 2 and 3 with no list give (2*31+3)*31 = 2015.
        int result = totalUpgraded;
        result = 31 * result + upgradedCount;
        result = 31 * result + (upgradedFriends != null ? upgradedFriends.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "Data(friendsUpgradedTotal=" + totalUpgraded + ", friendsUpgradedCount=" + upgradedCount + ", friendsUpgraded=" + upgradedFriends + ")";
    }
}
