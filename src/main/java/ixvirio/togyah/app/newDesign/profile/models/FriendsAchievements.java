package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** FriendsAchievements as the server sends it: the fields its callers read, named as they read them. */
public class FriendsAchievements {
    @SerializedName("data")
    private Page data;
    @SerializedName("status")
    private String status;

    public Page getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    /** One page of friends with their achievements; paging stops when currentPage reaches lastPage. */
    public static class Page {
        @SerializedName("current_page")
        private int currentPage;
        @SerializedName("last_page")
        private int lastPage;
        @SerializedName("items")
        private List<FriendAchievementItem> items;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getLastPage() {
            return lastPage;
        }

        public List<FriendAchievementItem> getItems() {
            return items;
        }
    }
}
