package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The user's progress in each exam of the course. */
public class ExamStatsContainer {
    @SerializedName("all_exam_stats")
    private List<AllExamStats> allExamStats;

    public List<AllExamStats> getAllExamStats() {
        return allExamStats;
    }
}
