package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;

/** The count of unseen notifications, shown as a badge on the dashboard. */
public class NotificationCount {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("count")
        private String count;

        public String getCount() {
            return count;
        }
    }
}
