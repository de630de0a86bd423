package ixvirio.togyah.app.v3.domain.tests.models;

import java.util.List;

/** The questions of one test section under its header (null for a question bank page). */
public final class QuestionSection {
    private final String header;
    private final List<QuestionInfoGridModel> questions;

    public QuestionSection(String header, List<QuestionInfoGridModel> questions) {
        this.header = header;
        this.questions = questions;
    }

    public String getHeader() {
        return header;
    }

    public List<QuestionInfoGridModel> getQuestions() {
        return questions;
    }
}
