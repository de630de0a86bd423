package ixvirio.togyah.app.newDesign.home.filter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A subject of the learner's course, as the home and chapter endpoints send it. Serializable: the
 * question-set screen gets it as an Intent extra.
 */
public class Subject2 implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("slug")
    private String slug;
    @SerializedName("name")
    private String name;
    @SerializedName("order")
    private int order;
    @SerializedName("icon_identifier")
    private String iconIdentifier;
    @SerializedName("flag")
    private boolean flag;

    public Subject2() {
    }

    public Subject2(String slug, int order, String name, String iconIdentifier, boolean flag) {
        this.slug = slug;
        this.order = order;
        this.name = name;
        this.iconIdentifier = iconIdentifier;
        this.flag = flag;
    }

    public int getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getIconIdentifier() {
        return iconIdentifier;
    }

    public boolean getFlag() {
        return flag;
    }
}
