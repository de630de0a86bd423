/*
 * Holds one exam's leaderboard as Gson parses it: the exam slug, the ranked users, the subjects
 * and the user's attempt as a string. Lists that are missing from the JSON are null. setUsers is
 * the only setter, so the user list is the one part a caller can replace after parsing.
 */
package ixvirio.togyah.app.newDesign.leaderBoard.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ixvirio.togyah.app.newDesign.home.filter.Subject2;

/** The ranked users of one exam's leaderboard, and the subjects it can be filtered by. */
public class LeaderBoard {
    @SerializedName("exam_slug")
    private String examSlug;
    @SerializedName("users")
    private List<LeaderBoardUser> users;
    @SerializedName("subjects")
    private List<Subject2> subjects;
    @SerializedName("user_attempt")
    private String userAttempt;

    public String getExamSlug() {
        return examSlug;
    }

    public List<LeaderBoardUser> getUsers() {
        return users;
    }

    /**
     * Replaces the reference outright; the old list object is not changed.
     */
    public void setUsers(List<LeaderBoardUser> users) {
        this.users = users;
    }

    public List<Subject2> getSubjects() {
        return subjects;
    }

    public String getUserAttempt() {
        return userAttempt;
    }
}
