/*
 * Pairs a page number with the palette cells on that page. Both are fixed at construction, and the
 * list is kept as the caller's own reference, not copied.
 */
package ixvirio.togyah.app.v3.domain.tests.models;

import java.util.List;

/** One page of the question palette. */
public final class PaginatedQuestionInfoGridModel {
    private final int pageNumber;
    private final List<QuestionInfoGridModel> questionInfoGridList;

    public PaginatedQuestionInfoGridModel(int pageNumber, List<QuestionInfoGridModel> questionInfoGridList) {
        this.pageNumber = pageNumber;
        this.questionInfoGridList = questionInfoGridList;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public List<QuestionInfoGridModel> getQuestionInfoGridList() {
        return questionInfoGridList;
    }
}
