/*
 * Gson model of one subject with its chapters. The id is a boxed Long, so a missing "id" reads
 * null rather than 0. displayName is the only field with a setter, so it is the only value a
 * caller can change after parsing.
 */
package ixvirio.togyah.app.newDesign.custom.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;


/** Subject2 as the server sends it: the fields its callers read, named as they read them. */
public class Subject2 {
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("icon_identifier")
    private String iconIdentifier;
    @SerializedName("slug")
    private String slug;
    /**
     * Unboxing a null subjectId into a long throws NullPointerException.
     */
    @SerializedName("id")
    private Long subjectId;
    @SerializedName("name")
    private String subjectName;
    @SerializedName("chapters")
    private List<Chapter> chapters;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public String getIconIdentifier() {
        return iconIdentifier;
    }

    public String getSlug() {
        return slug;
    }

    public Long getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
