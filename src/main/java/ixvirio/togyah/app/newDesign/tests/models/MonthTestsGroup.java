package ixvirio.togyah.app.newDesign.tests.models;

import com.google.gson.annotations.SerializedName;
import ixvirio.togyah.app.newDesign.models.AttemptedTestItem;

import java.io.Serializable;
import java.util.List;

/** The tests of one month of a test series, as the server sends them. */
public class MonthTestsGroup implements Serializable {
    @SerializedName("month")
    private String month;
    @SerializedName("tests")
    private List<AttemptedTestItem> tests;
    @SerializedName("year")
    private int year;
    @SerializedName("series_name")
    private String seriesName;

    public MonthTestsGroup() {
    }

    /** The given tests of a month: one tab's share of a server month group, of the year its tests carry. */
    public MonthTestsGroup(List<AttemptedTestItem> tests, String month) {
        this.tests = tests;
        this.month = month;
        this.year = tests.isEmpty() ? 0 : tests.get(0).getYear();
    }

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

    public String getSeriesName() {
        return seriesName;
    }
}
