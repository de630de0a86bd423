package ixvirio.togyah.app.newDesign.leaderBoard.models;

import com.google.gson.annotations.SerializedName;


/** LeaderBoardResponse as the server sends it: the fields its callers read, named as they read them. */
public class LeaderBoardResponse {
    @SerializedName("data")
    private LeaderBoard data;

    public LeaderBoard getData() {
        return data;
    }

    /** The exam's board; the same "data" the school screen reads as getData(). */
    public LeaderBoard getLeaderBoard() {
        return data;
    }
}
