package ixvirio.togyah.app.v3.domain.questionBank.usecase;

import dagger.a.d_2;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import javax.a.a_2;

/**
 * Builds AnswerUseCase; a() delegates to createAnswerUseCase.
 */
@EvdezoInclude
public final class AnswerUseCaseFactory implements d_2 {
    private final a_2<AppRepository> apiRepoProvider;

    @Override
    public Object a() {
        return createAnswerUseCase();
    }

    public AnswerUseCaseFactory(a_2<AppRepository> apiRepoProvider) {
        this.apiRepoProvider = apiRepoProvider;
    }

    public AnswerUseCase createAnswerUseCase() {
        // Each call returns a new use case and asks apiRepoProvider for the repository again.
        return new AnswerUseCase(apiRepoProvider.a());
    }

    public static AnswerUseCaseFactory create(a_2<AppRepository> apiRepoProvider) {
        return new AnswerUseCaseFactory(apiRepoProvider);
    }



}
