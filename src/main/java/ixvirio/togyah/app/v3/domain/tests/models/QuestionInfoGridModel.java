package ixvirio.togyah.app.v3.domain.tests.models;

/**
 * One cell of a question palette: a numbered question with its attempt status ("unattempted",
 * "attempted", "reviseLater", "skipped"), or a section header carrying the section name and marks
 * text. The question bank builds it from a QuestionData, the test tool from a question sequence.
 */
public final class QuestionInfoGridModel {
    private final long questionId;
    private final Integer questionSequenceNumber;
    private final String questionStatus;
    private final String question;
    private final String questionSectionHeader;
    private final String questionMarks;
    private final boolean isSectionHeader;
    private final int position;
    private boolean isCurrentQuestion;

    public QuestionInfoGridModel(long questionId, Integer questionSequenceNumber, String questionStatus, String question,
                                 String questionSectionHeader, String questionMarks, boolean isSectionHeader, int position,
                                 boolean isCurrentQuestion) {
        this.questionId = questionId;
        this.questionSequenceNumber = questionSequenceNumber;
        this.questionStatus = questionStatus;
        this.question = question;
        this.questionSectionHeader = questionSectionHeader;
        this.questionMarks = questionMarks;
        this.isSectionHeader = isSectionHeader;
        this.position = position;
        this.isCurrentQuestion = isCurrentQuestion;
    }

    public long getQuestionId() {
        return questionId;
    }

    public Integer getQuestionSequenceNumber() {
        return questionSequenceNumber;
    }

    public String getQuestionStatus() {
        return questionStatus;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionSectionHeader() {
        return questionSectionHeader;
    }

    public String getQuestionMarks() {
        return questionMarks;
    }

    public boolean isSectionHeader() {
        return isSectionHeader;
    }

    public int getNumberOfAboveSections() {
        return position;
    }

    public boolean isCurrentQuestion() {
        return isCurrentQuestion;
    }

    public void setCurrentQuestion(boolean currentQuestion) {
        this.isCurrentQuestion = currentQuestion;
    }
}
