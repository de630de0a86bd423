package ixvirio.togyah.app.v3.domain.questionBank.usecase;

import dagger.a.d_2;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import javax.a.a_2;

/**
 * Builds QuestionListUseCase; a() delegates to createQuestionListUseCase.
 */
@EvdezoInclude
public final class QuestionListUseCaseFactory implements d_2 {
    private final a_2<AppRepository> apiRepoProvider;

    @Override
    public Object a() {
        return createQuestionListUseCase();
    }

    public QuestionListUseCaseFactory(a_2<AppRepository> apiRepoProvider) {
        this.apiRepoProvider = apiRepoProvider;
    }

    public QuestionListUseCase createQuestionListUseCase() {
        // Each call returns a new use case and asks apiRepoProvider for the repository again.
        return new QuestionListUseCase(apiRepoProvider.a());
    }

    public static QuestionListUseCaseFactory create(a_2<AppRepository> apiRepoProvider) {
        return new QuestionListUseCaseFactory(apiRepoProvider);
    }




}
