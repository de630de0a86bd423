/*
 * Gson model of one exam's progress, with getters only and no logic.
 */
package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;

/** The user's syllabus progress in one exam, in percent. */
public class AllExamStats {
    @SerializedName("name")
    private String name;
    @SerializedName("icon_key")
    private String iconKey;
    /**
     * A double, so values such as 42.5 keep their fraction.
     */
    @SerializedName("progress")
    private double progress;

    public String getName() {
        return name;
    }

    public String getIconKey() {
        return iconKey;
    }

    public double getProgress() {
        return progress;
    }
}
