package ixvirio.togyah.app.testSeries.report.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * A subject's card in the report: its name, the marks scored out of the maximum, and the card's
 * colour ("#RRGGBB", from the subject's key).
 */
@EvdezoInclude
public class SubjectScore {
    private final String subjectName;
    private final String marksObtained;
    private final String maximumMarks;
    private final String color;

    public SubjectScore(String subjectName, String marksObtained, String maximumMarks, String color) {
        this.subjectName = subjectName;
        this.marksObtained = marksObtained;
        this.maximumMarks = maximumMarks;
        this.color = color;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public String getMaximumMarks() {
        return maximumMarks;
    }

    public String getColor() {
        return color;
    }
}
