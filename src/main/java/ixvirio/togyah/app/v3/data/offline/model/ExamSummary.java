package ixvirio.togyah.app.v3.data.offline.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * One stored exam with the number of its offline tests of one series type, read by the exam list
 * queries. The getters are named as TestExamsMapper and PracticeExamsMapper call them, in the order
 * the Exam constructor takes them; each one names the column it reads.
 */
@EvdezoInclude
public final class ExamSummary {
    private final Exam2 exam;
    private final int testCount;
    private final Integer year;

    public ExamSummary(Exam2 exam, int testCount, Integer year) {
        this.exam = exam;
        this.testCount = testCount;
        this.year = year;
    }

    // description
    public final String getName() {
        return this.exam.getName();
    }

    // exam_course
    public final String getImageUrl() {
        return this.exam.getImageUrl();
    }

    // icon_slug
    public final String getDescription() {
        return this.exam.getDescription();
    }

    public final long getId() {
        return this.exam.getId();
    }

    // is_selected
    public final boolean isActive() {
        return this.exam.isActive();
    }

    // marketing_page_url
    public final String getSlug() {
        return this.exam.getSlug();
    }

    // name
    public final String getCategory() {
        return this.exam.getCategory();
    }

    // slug
    public final String getPath() {
        return this.exam.getPath();
    }

    public final int getTestCount() {
        return this.testCount;
    }

    // local_icon_uri, the exam's icon path
    public final String getSeriesPath() {
        return this.exam.getLocalIconUri();
    }

    // the newest year among the exam's tests
    public final Integer getSeriesName() {
        return this.year;
    }
}
