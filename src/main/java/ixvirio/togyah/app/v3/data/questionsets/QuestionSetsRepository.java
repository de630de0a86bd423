/*
 * Declares one call that loads question sets for a class, subject and chapter slug as an RxJava
 * Single.
 */
package ixvirio.togyah.app.v3.data.questionsets;

import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetResponse;

import io.reactivex.Single;

public interface QuestionSetsRepository {
    Single<QuestionSetResponse> getQuestionSets(String classSlug, String subjectSlug, String chapterSlug);
}
