package ixvirio.togyah.app.newDesign.tests.models;

import com.google.gson.annotations.SerializedName;
import ixvirio.togyah.app.newDesign.models.AttemptedTestItem;

import java.util.List;

/** QuestionItem2 as the server sends it: the fields its callers read, named as they read them. */
public class QuestionItem2 {
    @SerializedName("items")
    private List<AttemptedTestItem> items;
    @SerializedName("live_tests")
    private List<AttemptedTestItem> liveTests;
    @SerializedName("month_tests_group")
    private MonthTestsGroup monthTestsGroup;
    @SerializedName("test_group")
    private String testGroup;
    @SerializedName("tests")
    private List<Object> tests;

    public List<AttemptedTestItem> getItems() {
        return items;
    }

    public List<AttemptedTestItem> getLiveTests() {
        return liveTests;
    }

    public MonthTestsGroup getMonthTestsGroup() {
        return monthTestsGroup;
    }

    public String getTestGroup() {
        return testGroup;
    }

    public List<Object> getTests() {
        return tests;
    }
}
