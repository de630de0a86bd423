package ixvirio.togyah.app.dashboard.leaderboard.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import drarorex.library.onboarding.models.Exam;

/** The exams the user chose at onboarding; the leaderboard has one tab each. */
public class SelectedExams {
    @SerializedName("selected_exams")
    private List<Exam> selectedExams;

    public List<Exam> getSelectedExams() {
        return selectedExams;
    }
}
