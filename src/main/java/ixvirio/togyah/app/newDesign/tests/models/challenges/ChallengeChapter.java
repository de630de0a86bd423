/*
 * Holds one chapter of a challenge as Gson reads it, with its names, code, id, score and total
 * score. It is Serializable so that it can travel inside a serialized ChallengeReport, which keeps
 * a list of these chapters.
 */
package ixvirio.togyah.app.newDesign.tests.models.challenges;

import com.google.gson.annotations.SerializedName;


/** ChallengeChapter as the server sends it: the fields its callers read, named as they read them. */
public class ChallengeChapter implements java.io.Serializable {
    @SerializedName("chapter_name")
    private String chapterName;
    @SerializedName("code")
    private String code;
    /**
     * The id is text here, not a number, so it is compared and passed on as a string.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("score")
    private int score;
    @SerializedName("total_score")
    private int totalScore;

    public String getChapterName() {
        return chapterName;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public int getTotalScore() {
        return totalScore;
    }
}
