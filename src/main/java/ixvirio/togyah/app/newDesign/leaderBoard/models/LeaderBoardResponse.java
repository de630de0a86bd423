package ixvirio.togyah.app.newDesign.leaderBoard.models;

import com.google.gson.annotations.SerializedName;


/** LeaderBoardResponse as the server sends it: the fields its callers read, named as they read them. */
public class LeaderBoardResponse {
    @SerializedName("data")
    private LeaderBoard data;
    @SerializedName("leader_board")
    private String leaderBoard;

    public LeaderBoard getData() {
        return data;
    }

    public String getLeaderBoard() {
        return leaderBoard;
    }
}
