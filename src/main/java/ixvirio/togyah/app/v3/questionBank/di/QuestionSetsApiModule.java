/*
 * Builds the question-sets API client by asking Retrofit to create an implementation of the
 * QuestionSetsApiService interface. The cast is needed because the result is held as Object.
 */
package ixvirio.togyah.app.v3.questionBank.di;

import ixvirio.togyah.app.newDesign.questionSets.data.QuestionSetsApiService;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import retrofit2.Retrofit;

/**
 * Question Sets API Module
 */
@EvdezoInclude
public final class QuestionSetsApiModule {

    public final QuestionSetsApiService provideQuestionSetsApiService(Retrofit retrofit) {
        Object apiService = retrofit.create(QuestionSetsApiService.class);
        return (QuestionSetsApiService) apiService;
    }
}
