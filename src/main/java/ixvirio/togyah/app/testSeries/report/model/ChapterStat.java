package ixvirio.togyah.app.testSeries.report.model;

import java.io.Serializable;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * One row of a chapter's report card: the string and icon of the figure, the value obtained and
 * what follows it (" / 40", " %").
 */
@EvdezoInclude
public class ChapterStat implements Serializable {
    private final int nameResId;
    private final int iconResId;
    private final String scoreObtained;
    private final String scoreMaximum;

    public ChapterStat(int nameResId, int iconResId, String scoreObtained, String scoreMaximum) {
        this.nameResId = nameResId;
        this.iconResId = iconResId;
        this.scoreObtained = scoreObtained;
        this.scoreMaximum = scoreMaximum;
    }

    public int getNameResId() {
        return nameResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getScoreObtained() {
        return scoreObtained;
    }

    public String getScoreMaximum() {
        return scoreMaximum;
    }
}
