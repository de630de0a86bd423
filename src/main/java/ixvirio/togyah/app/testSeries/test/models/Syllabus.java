package ixvirio.togyah.app.testSeries.test.models;

import java.util.List;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * A test's syllabus for one subject: the subject's name and the chapters the test covers.
 */
@EvdezoInclude
public class Syllabus {
    private final String subjectName;
    private final List<String> chapters;

    public Syllabus(String subjectName, List<String> chapters) {
        this.subjectName = subjectName;
        this.chapters = chapters;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public List<String> getChapters() {
        return chapters;
    }
}
