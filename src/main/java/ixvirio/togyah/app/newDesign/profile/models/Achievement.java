package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;

/** One badge; count is how many times the user has won it. */
public class Achievement {
    @SerializedName("slug")
    private String slug;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("count")
    private int count;

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getCount() {
        return count;
    }
}
