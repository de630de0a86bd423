/*
 * Holds the payload of a finish-onboarding reply as Gson fills it from JSON: seven optional unlock
 * entries, each keyed by a section name, plus a landing-page string, each returned unchanged by
 * its getter.
 */
package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

public class FinishOnboardingData {
    @SerializedName("chapter")
    private UnlockItem chapterDetails;
    @SerializedName("goal")
    private UnlockItem goalDetails;
    @SerializedName("previous_papers")
    private UnlockItem previousPaperDetails;
    @SerializedName("test")
    private UnlockItem testDetails;
    @SerializedName("video")
    private UnlockItem videoDetails;

    @SerializedName("landing_page")
    private String landingPage;
    @SerializedName("question")
    private UnlockItem questionDetails;
    @SerializedName("doubt")
    private UnlockItem doubtDetails;


    /**
     * Gives Gson a no-argument constructor to instantiate before it sets fields by reflection; any
     * key missing from the JSON leaves its field null, so callers must null-check every getter's
     * result.
     */
    public FinishOnboardingData() {
    }

    public UnlockItem getChapterDetails() {
        return chapterDetails;
    }

    public UnlockItem getGoalDetails() {
        return goalDetails;
    }

    public UnlockItem getPreviousPaperDetails() {
        return previousPaperDetails;
    }

    public UnlockItem getTestDetails() {
        return testDetails;
    }

    public UnlockItem getVideoDetails() {
        return videoDetails;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public UnlockItem getQuestionDetails() {
        return questionDetails;
    }

    public UnlockItem getDoubtDetails() {
        return doubtDetails;
    }
}
