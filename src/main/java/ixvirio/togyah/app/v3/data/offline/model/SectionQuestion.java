/*
 * Holds one tests_section_question row as a mutable bean: callers set the five fields and
 * TestDaoImpl's insertion adapter reads them through the getters. Every field is a primitive, so
 * an unset field stays 0 and is stored as 0, never as NULL.
 */
package ixvirio.togyah.app.v3.data.offline.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * A row of tests_section_question: one question placed at sequenceNo in a section of a test.
 */
@EvdezoInclude
public class SectionQuestion {
    /**
     * Row key, bound as given by the insertion adapter. The adapter uses INSERT OR REPLACE, so two
     * objects with the same id leave only the one inserted last.
     */
    private long id;
    private long testId;
    /**
     * Position of the question within its section. findSheetWithAnswers sorts by section and then
     * by this number.
     */
    private int sequenceNo;
    private long questionId;
    private long sectionId;

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final long getTestId() {
        return this.testId;
    }

    public final void setTestId(long testId) {
        this.testId = testId;
    }

    public final int getSequenceNo() {
        return this.sequenceNo;
    }

    public final void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public final long getQuestionId() {
        return this.questionId;
    }

    public final void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    // test_section_id
    public final long getSectionId() {
        return this.sectionId;
    }

    public final void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }
}
