/*
 * Holds one question set as Gson parses it: a single concept or a list of them, a video playlist,
 * slug, title, details text, a lock flag, and attempted and total counts nested in Stats. Every
 * member is a getter, so the object only reports what the reply held.
 */
package ixvirio.togyah.app.newDesign.questionSets.models;

import com.google.gson.annotations.SerializedName;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlaylist;


/** QuestionSet as the server sends it: the fields its callers read, named as they read them. */
public class QuestionSet {
    @SerializedName("concept")
    private Concept concept;
    /**
     * A single concept and a list of concepts arrive under separate keys, and whichever a reply
     * leaves out stays null.
     */
    @SerializedName("concepts")
    private java.util.List<Concept> concepts;
    @SerializedName("details")
    private String details;
    @SerializedName("playlist")
    private VideoPlaylist playlist;
    @SerializedName("slug")
    private String slug;
    /**
     * If the reply has no stats key, getStats() returns null rather than an empty Stats. Inside
     * Stats, a missing count reads as 0.
     */
    @SerializedName("stats")
    private Stats stats;
    @SerializedName("title")
    private String title;
    /**
     * false unless the reply sets it.
     */
    @SerializedName("locked")
    private boolean locked;

    public Concept getConcept() {
        return concept;
    }

    public java.util.List<Concept> getConcepts() {
        return concepts;
    }

    public String getDetails() {
        return details;
    }

    public VideoPlaylist getPlaylist() {
        return playlist;
    }

    public String getSlug() {
        return slug;
    }

    public Stats getStats() {
        return stats;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLocked() {
        return locked;
    }

    /** How many of the set's questions the user attempted, out of how many. */
    public static class Stats {
        @SerializedName("attempted_count")
        private int attemptedCount;
        @SerializedName("total_count")
        private int totalCount;

        public int getAttemptedCount() {
            return attemptedCount;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
