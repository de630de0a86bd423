/*
 * Gson model of a badge group; since Achievement is Serializable too, a whole group with its list
 * can go into a Bundle or Intent.
 */
package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A family of badges, such as streaks or chapters mastered. */
public class AchievementGroup implements java.io.Serializable {
    @SerializedName("slug")
    private String slug;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * Null when the reply lacks the key, so callers must check before iterating.
     */
    @SerializedName("achievements")
    private ArrayList<Achievement> achievements;
    /**
     * Read separately from description; nothing here joins the two.
     */
    @SerializedName("description_suffix")
    private String descriptionSuffix;

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<Achievement> getAchievements() {
        return achievements;
    }

    public String getDescriptionSuffix() {
        return descriptionSuffix;
    }
}
