package ixvirio.togyah.app.newDesign.home.filter;

import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.newDesign.goals.model.Goal;
import com.google.gson.annotations.SerializedName;


/** Recommendation as the server sends it: the fields its callers read, named as they read them. */
public class Recommendation {
    @SerializedName("goal")
    private Goal goal;
    @SerializedName("label")
    private String label;
    @SerializedName("type")
    private String type;
    @SerializedName("video")
    private Video video;

    public Goal getGoal() {
        return goal;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }

    public Video getVideo() {
        return video;
    }
}
