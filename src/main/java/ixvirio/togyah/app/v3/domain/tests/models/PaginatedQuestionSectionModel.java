package ixvirio.togyah.app.v3.domain.tests.models;

import java.util.List;

/** One page of questions for the web view list, grouped into sections. */
public final class PaginatedQuestionSectionModel {
    private final int pageNumber;
    private final List<QuestionSection> sections;

    public PaginatedQuestionSectionModel(int pageNumber, List<QuestionSection> sections) {
        this.pageNumber = pageNumber;
        this.sections = sections;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public List<QuestionSection> getSections() {
        return sections;
    }
}
