package ixvirio.togyah.app.newDesign.tests.customTest.models;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.testSeries.report.model.ReportEntry;


/** The report of a custom test: its overview and chapter items, and the response status. */
public class CustomTestReport {
    @SerializedName("data")
    private ReportEntry data;
    @SerializedName("status_code")
    private int status;

    public ReportEntry getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
