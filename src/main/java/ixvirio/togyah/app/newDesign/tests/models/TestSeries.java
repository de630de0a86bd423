package ixvirio.togyah.app.newDesign.tests.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** TestSeries as the server sends it: the fields its callers read, named as they read them. */
public class TestSeries {
    @SerializedName("month_groups")
    private List<MonthTestsGroup> monthGroups;
    @SerializedName("series_name")
    private String seriesName;

    public List<MonthTestsGroup> getMonthGroups() {
        return monthGroups;
    }

    public String getSeriesName() {
        return seriesName;
    }
}
