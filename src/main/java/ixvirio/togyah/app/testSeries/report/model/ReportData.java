package ixvirio.togyah.app.testSeries.report.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * The summary of a detailed report that its pages (bull's eye, easy misses) wait for: a page shows
 * its content once the summary is there. Each part is kept as the server's JSON: the bull's eye and
 * easy-misses pages hand it to their web views, the time-wasters page reads its questions from it.
 */
@EvdezoInclude
public class ReportData implements Serializable {
    @SerializedName("bulls_eye")
    private JsonElement bullsEye;
    @SerializedName("easy_misses")
    private JsonElement easyMisses;
    @SerializedName("time_wasters")
    private JsonElement timeWasters;

    public JsonElement getBullsEye() {
        return bullsEye;
    }

    public JsonElement getEasyMisses() {
        return easyMisses;
    }

    public JsonElement getTimeWasters() {
        return timeWasters;
    }
}
