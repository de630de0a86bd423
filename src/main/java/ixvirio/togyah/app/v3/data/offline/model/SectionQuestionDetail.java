package ixvirio.togyah.app.v3.data.offline.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * One question of an offline test in its section, as read back for an attempt: a
 * tests_section_question row joined with its tests_question row. The getters are named as
 * TestsRepository calls them, in the order the TestDetailQuestion and QuestionSequence
 * constructors take them; each one names the column it reads. Tag lists stay joined with "@#@".
 */
@EvdezoInclude
public final class SectionQuestionDetail {
    private final long sequenceId;
    private final long testId;
    private final int sequenceNo;
    private final long sectionId;
    private final Question2 question;

    public SectionQuestionDetail(long sequenceId, long testId, int sequenceNo, long sectionId, Question2 question) {
        this.sequenceId = sequenceId;
        this.testId = testId;
        this.sequenceNo = sequenceNo;
        this.sectionId = sectionId;
        this.question = question;
    }

    // tests_section_question.id
    public final long getSequenceId() {
        return this.sequenceId;
    }

    // tests_section_question.test_id
    public final Long getQuestionNumber() {
        return this.testId;
    }

    // sequence_no
    public final Integer getPosition() {
        return this.sequenceNo;
    }

    // test_section_id
    public final long getSectionId() {
        return this.sectionId;
    }

    public final Long getQuestionId() {
        return this.question.getId();
    }

    // assertion
    public final String getText() {
        return this.question.getAssertion();
    }

    // local_image_uri
    public final String getOfflineImagePath() {
        return this.question.getLocalImageUri();
    }

    // is_bookmarked
    public final Boolean getQuestionType() {
        return this.question.isBookmarked();
    }

    // linking
    public final String getDifficulty() {
        return this.question.getLinking();
    }

    // question
    public final String getSolution() {
        return this.question.getQuestion();
    }

    // question_style
    public final String getAnswerType() {
        return this.question.getQuestionStyle();
    }

    // reason
    public final String getPassage() {
        return this.question.getReason();
    }

    // passage
    public final String getMarkingScheme() {
        return this.question.getPassage();
    }

    // mx_l1
    public final String getSubjectTags() {
        return this.question.getMxL1();
    }

    // mx_l2
    public final String getChapterTags() {
        return this.question.getMxL2();
    }

    // mx_l1_images
    public final String getTopicTags() {
        return this.question.getMxL1Images();
    }

    // mx_l2_images
    public final String getConceptTags() {
        return this.question.getMxL2Images();
    }
}
