package ixvirio.togyah.app.testSeries.report.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * One figure of a subject's report card: a title with its icon, the value shown large and the
 * unit or total shown after it (" %", " / 30").
 */
@EvdezoInclude
public class ReportStat {
    private final String title;
    private final int iconResId;
    private final String marksObtained;
    private final String metric;

    public ReportStat(String title, int iconResId, String marksObtained, String metric) {
        this.title = title;
        this.iconResId = iconResId;
        this.marksObtained = marksObtained;
        this.metric = metric;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public String getMetric() {
        return metric;
    }
}
