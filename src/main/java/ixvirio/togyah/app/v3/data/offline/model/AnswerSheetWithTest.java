package ixvirio.togyah.app.v3.data.offline.model;

import java.util.Date;

import ixvirio.togyah.app.v3.data.tests.models.AnswerSheetStatus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * The answer sheet of an offline test together with the test it belongs to: a tests_answer_sheet
 * row joined with its tests_test row. The getters are named as OfflineTestsManager calls them, in
 * the order the AnswerSheet, TestSectionInfo and TestDetails constructors take them; each one names
 * the column it reads.
 */
@EvdezoInclude
public final class AnswerSheetWithTest {
    private final AnswerSheet sheet;
    private final OfflineTest test;

    public AnswerSheetWithTest(AnswerSheet sheet, OfflineTest test) {
        this.sheet = sheet;
        this.test = test;
    }

    // tests_answer_sheet.auto_closed
    public final boolean isSubmittedInTime() {
        return this.sheet.isAutoClosed();
    }

    // tests_answer_sheet.id
    public final Long getTitle() {
        return this.sheet.getId();
    }

    // pause_time
    public final Integer getQuestionCount() {
        return this.sheet.getPauseTime();
    }

    // paused
    public final Boolean getTotalMarks() {
        return this.sheet.isPaused();
    }

    // started_at
    public final Date getStartTime() {
        return this.sheet.getStartedAt();
    }

    // finished_at
    public final Date getEndTime() {
        return this.sheet.getFinishedAt();
    }

    public final AnswerSheetStatus getStatus() {
        return this.sheet.getStatus();
    }

    public final long getTestId() {
        return this.sheet.getTestId();
    }

    public final int getTimeTaken() {
        return this.sheet.getTimeTaken();
    }

    // tests_test.starts_on
    public final Date getSectionName() {
        return this.test.getStartOn();
    }

    // tests_test.name
    public final String getSectionCount() {
        return this.test.getName();
    }

    // tests_test.test_series_path
    public final String getInstructions() {
        return this.test.getTestSeriesPath();
    }

    // tests_test.time_limit, in minutes
    public final int getDuration() {
        return this.test.getDuration();
    }

    // tests_test.enable_test_mode
    public final boolean isTimed() {
        return Boolean.TRUE.equals(this.test.getMarkingScheme());
    }
}
