package ixvirio.togyah.app.newDesign.habits.model;

import com.google.gson.annotations.SerializedName;


/** TimeSpentEntry as the server sends it: the fields its callers read, named as they read them. */
public class TimeSpentEntry {
    @SerializedName("count")
    private int count;
    @SerializedName("day_label")
    private String dayLabel;
    @SerializedName("highlighted")
    private boolean highlighted;

    public int getCount() {
        return count;
    }

    public String getDayLabel() {
        return dayLabel;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
}
