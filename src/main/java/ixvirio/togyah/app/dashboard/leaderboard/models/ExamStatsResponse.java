package ixvirio.togyah.app.dashboard.leaderboard.models;

import com.google.gson.annotations.SerializedName;

/** Reply of profile/selected-exams/: the exams the user chose, one leaderboard tab each. */
public class ExamStatsResponse {
    @SerializedName("data")
    private SelectedExams exams;

    public SelectedExams getExams() {
        return exams;
    }
}
