package ixvirio.togyah.app.v3.domain.questionBank.usecase;

import dagger.a.d_2;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import javax.a.a_2;

/**
 * Builds QuestionBankUseCase; a() delegates to createQuestionBankUseCase.
 */
@EvdezoInclude
public final class QuestionBankUseCaseFactory implements d_2 {
    private final a_2<AppRepository> apiRepoProvider;

    @Override
    public Object a() {
        return createQuestionBankUseCase();
    }

    public QuestionBankUseCaseFactory(a_2<AppRepository> apiRepoProvider) {
        this.apiRepoProvider = apiRepoProvider;
    }

    public QuestionBankUseCase createQuestionBankUseCase() {
        // Each call returns a new use case and asks apiRepoProvider for the repository again.
        return new QuestionBankUseCase(apiRepoProvider.a());
    }

    public static QuestionBankUseCaseFactory create(a_2<AppRepository> apiRepoProvider) {
        return new QuestionBankUseCaseFactory(apiRepoProvider);
    }



}
