package ixvirio.togyah.app.testSeries.report.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Body of the report API's overview call: the report sits under "data".
 */
@EvdezoInclude
public class ReportOverview {
    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("data")
    private ReportEntry report;

    public int getStatusCode() {
        return statusCode;
    }

    public ReportEntry getReport() {
        return report;
    }
}
