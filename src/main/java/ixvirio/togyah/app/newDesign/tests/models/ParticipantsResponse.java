package ixvirio.togyah.app.newDesign.tests.models;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.dashboard.leaderboard.models.PhotoUrlSizes;

import java.util.List;

/** Who takes a test series: the participants message and some participants' photos. */
public class ParticipantsResponse {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("total_count")
        private String totalCount;
        @SerializedName("participants")
        private List<PhotoUrlSizes> participants;

        /** The participants line shown above the photos, such as "1,204 students are taking this test". */
        public String getTotalCount() {
            return totalCount;
        }

        public List<PhotoUrlSizes> getParticipants() {
            return participants;
        }
    }
}
