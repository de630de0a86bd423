package ixvirio.togyah.app.newDesign.tests.models;

import ixvirio.togyah.app.newDesign.models.AttemptedTestItem;

import java.io.Serializable;
import java.util.List;

/**
 * One row of a test series tab: either the featured (live) tests, or the tests of one month
 * (then liveTests is empty).
 */
public class QuestionItem2 implements Serializable {
    private List<AttemptedTestItem> liveTests;
    private MonthTestsGroup monthTestsGroup;

    public QuestionItem2(List<AttemptedTestItem> liveTests, MonthTestsGroup monthTestsGroup) {
        this.liveTests = liveTests;
        this.monthTestsGroup = monthTestsGroup;
    }

    public List<AttemptedTestItem> getLiveTests() {
        return liveTests;
    }

    public MonthTestsGroup getMonthTestsGroup() {
        return monthTestsGroup;
    }
}
