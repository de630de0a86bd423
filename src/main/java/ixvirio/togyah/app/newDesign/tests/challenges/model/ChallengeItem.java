/*
 * Gson data class for a list of challenges split into two lists, challenges and open_challenges,
 * with count, total_count, max_page and page. Unlike the read-only reply classes, it has setters
 * for both lists and the paging numbers, so code can rebuild or rewrite an instance after parsing.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** ChallengeItem as the server sends it: the fields its callers read, named as they read them. */
public class ChallengeItem {
    @SerializedName("challenges")
    private List<OpenChallenges> challenges;
    @SerializedName("count")
    private int count;
    /**
     * A separate field from challenges here, whereas ChallengesPage maps both keys onto one list.
     */
    @SerializedName("open_challenges")
    private List<OpenChallenges> openChallenges;
    @SerializedName("total_count")
    private int totalCount;
    /**
     * Has a setter but no getter, as does page below.
     */
    @SerializedName("max_page")
    private int maxPage;
    @SerializedName("page")
    private int page;

    public List<OpenChallenges> getChallenges() {
        return challenges;
    }

    public int getCount() {
        return count;
    }

    public List<OpenChallenges> getOpenChallenges() {
        return openChallenges;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setChallenges(List<OpenChallenges> challenges) {
        this.challenges = challenges;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setOpenChallenges(List<OpenChallenges> openChallenges) {
        this.openChallenges = openChallenges;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
