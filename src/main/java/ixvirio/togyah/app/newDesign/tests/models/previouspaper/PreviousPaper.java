package ixvirio.togyah.app.newDesign.tests.models.previouspaper;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.testSeries.test.Test;

import java.util.List;

/** The previous-year papers of one exam, as the server sends them. */
public class PreviousPaper {
    @SerializedName("tests")
    private List<Test> tests;

    public List<Test> getTests() {
        return tests;
    }
}
