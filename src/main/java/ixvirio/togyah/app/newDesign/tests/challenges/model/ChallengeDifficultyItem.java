package ixvirio.togyah.app.newDesign.tests.challenges.model;

import com.google.gson.annotations.SerializedName;


/** ChallengeDifficultyItem as the server sends it: the fields its callers read, named as they read them. */
public class ChallengeDifficultyItem {
    @SerializedName("description")
    private String description;
    @SerializedName("head")
    private String head;
    @SerializedName("icon_res")
    private int iconRes;
    @SerializedName("title")
    private String title;

    public String getDescription() {
        return description;
    }

    public String getHead() {
        return head;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
