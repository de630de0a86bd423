/*
 * Gson model of one badge with getters and, for its icon, icon URL, background colour and
 * completion text, setters that let callers change those after parsing; being Serializable, it can
 * be passed in a Bundle or Intent extra.
 */
package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;

/** One badge; count is how many times the user has won it. */
public class Achievement implements java.io.Serializable {
    /**
     * Gson fills this from "id"; when the key is absent it keeps the int default of 0.
     */
    @SerializedName("id")
    private int id;

    /** A text-only entry (id 0), such as the "View all" tile of the badges strip. */
    public Achievement(String title, String iconUrl, String backgroundColor) {
        // Only these three are set; slug, description, icon, completedOn, category and type stay
        // null and count stays 0.
        this.title = title;
        this.iconUrl = iconUrl;
        this.backgroundColor = backgroundColor;
    }

    public int getId() {
        return id;
    }
    @SerializedName("slug")
    private String slug;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * The number of wins; 0 when the key is absent.
     */
    @SerializedName("count")
    private int count;
    @SerializedName("icon")
    private String icon;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("background_color")
    private String backgroundColor;
    /**
     * Kept as the server's text; nothing here parses it into a date.
     */
    @SerializedName("completed_on")
    private String completedOn;
    @SerializedName("category")
    private String category;
    @SerializedName("type")
    private String type;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getCompletedOn() {
        return completedOn;
    }

    public void setCompletedOn(String completedOn) {
        this.completedOn = completedOn;
    }

    public String getCategory() {
        return category;
    }

    public String getType() {
        return type;
    }
}
