package ixvirio.togyah.app.testSeries.report.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Body of the report API's detailed call: the summary sits under "data".
 */
@EvdezoInclude
public class ReportDetail {
    @SerializedName("data")
    private ReportData data;

    public ReportData getData() {
        return data;
    }
}
