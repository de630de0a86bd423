package ixvirio.togyah.app.bookmarks.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * A user's notebook of bookmarks: its name, icon and colour, how many questions, concepts and
 * videos it holds and their ids. Serializable so the bookmarks screen gets it in its Intent.
 * "added" marks, on the add-to-notebook sheet, the notebooks that already hold the current note.
 */
@EvdezoInclude
public class Notebook implements Serializable {
    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("icon_name")
    private String iconName;

    @SerializedName("color")
    private String color;

    @SerializedName("question_count")
    private int questionCount;

    @SerializedName("concept_count")
    private int conceptCount;

    @SerializedName("video_count")
    private int videoCount;

    @SerializedName("question_ids")
    private List<String> questionIds;

    @SerializedName("concept_ids")
    private List<String> conceptIds;

    @SerializedName("video_ids")
    private List<String> videoIds;

    private boolean added;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIconName() {
        return iconName;
    }

    public String getColor() {
        return color;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getConceptCount() {
        return conceptCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public List<String> getQuestionIds() {
        return questionIds;
    }

    public List<String> getConceptIds() {
        return conceptIds;
    }

    public List<String> getVideoIds() {
        return videoIds;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }
}
