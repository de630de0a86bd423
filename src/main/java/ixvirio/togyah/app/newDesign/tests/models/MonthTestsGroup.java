package ixvirio.togyah.app.newDesign.tests.models;

import com.google.gson.annotations.SerializedName;
import ixvirio.togyah.app.newDesign.models.AttemptedTestItem;

import java.util.List;

/** MonthTestsGroup as the server sends it: the fields its callers read, named as they read them. */
public class MonthTestsGroup {
    @SerializedName("month")
    private String month;
    @SerializedName("tests")
    private List<AttemptedTestItem> tests;
    @SerializedName("year")
    private int year;
    @SerializedName("series_name")
    private String seriesName;

    public String getMonth() {
        return month;
    }

    public List<AttemptedTestItem> getTests() {
        return tests;
    }

    public int getYear() {
        return year;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
}
