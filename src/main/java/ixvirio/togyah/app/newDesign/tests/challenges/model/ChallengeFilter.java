package ixvirio.togyah.app.newDesign.tests.challenges.model;

import android.text.TextUtils;

import java.util.Objects;

/**
 * The challenge-list filters of the session: one shared instance (getInstance) that the lists read
 * on each load. The filter screen edits a clone and hands it back on Apply; the host copies it
 * into the shared instance.
 */
public class ChallengeFilter implements Cloneable {
    private static ChallengeFilter instance;

    private String difficultyFilter;
    private String statusFilter;
    private String subjectFilter;

    public static synchronized ChallengeFilter getInstance() {
        if (instance == null) {
            instance = new ChallengeFilter();
        }
        return instance;
    }

    /**
     * Clears every filter, back to the unfiltered list.
     */
    public void reset() {
        difficultyFilter = null;
        statusFilter = null;
        subjectFilter = null;
    }

    /**
     * How many filters are set (the badge on the filter button).
     */
    public int getFilterCount() {
        int count = 0;
        if (!TextUtils.isEmpty(subjectFilter)) count++;
        if (!TextUtils.isEmpty(difficultyFilter)) count++;
        if (!TextUtils.isEmpty(statusFilter)) count++;
        return count;
    }

    public String getDifficultyFilter() {
        return difficultyFilter;
    }

    public String getStatusFilter() {
        return statusFilter;
    }

    public String getSubjectFilter() {
        return subjectFilter;
    }

    /** Easy and hard are the difficulty filter, and only invited the status filter, which the host copies on Apply. */
    public boolean isEasy() {
        return "easy".equals(difficultyFilter);
    }

    public boolean isHard() {
        return "hard".equals(difficultyFilter);
    }

    public boolean isOnlyInvited() {
        return "invited".equals(statusFilter);
    }

    /**
     * What the list sends as is_invited: 1 for the challenges the user was invited to, when only those are asked
     * for; otherwise 0, as the games tab sends, for every challenge.
     */
    public boolean isShowAll() {
        return isOnlyInvited();
    }

    public void setDifficultyFilter(String difficultyFilter) {
        this.difficultyFilter = difficultyFilter;
    }

    public void setEasy(boolean easy) {
        if (easy || isEasy()) {
            difficultyFilter = easy ? "easy" : null;
        }
    }

    public void setHard(boolean hard) {
        if (hard || isHard()) {
            difficultyFilter = hard ? "hard" : null;
        }
    }

    public void setOnlyInvited(boolean onlyInvited) {
        statusFilter = onlyInvited ? "invited" : null;
    }

    public void setStatusFilter(String statusFilter) {
        this.statusFilter = statusFilter;
    }

    public void setSubjectFilter(String subjectFilter) {
        this.subjectFilter = subjectFilter;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChallengeFilter)) return false;
        ChallengeFilter other = (ChallengeFilter) o;
        return Objects.equals(difficultyFilter, other.difficultyFilter)
                && Objects.equals(statusFilter, other.statusFilter)
                && Objects.equals(subjectFilter, other.subjectFilter);
    }

    @Override
    public int hashCode() {
        return Objects.hash(difficultyFilter, statusFilter, subjectFilter);
    }
}
