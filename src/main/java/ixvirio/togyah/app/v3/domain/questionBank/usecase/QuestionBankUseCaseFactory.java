/*
 * Factory that creates a new QuestionBankUseCase on each get, wired to a repository drawn from the
 * injected provider.
 */
package ixvirio.togyah.app.v3.domain.questionBank.usecase;

import dagger.internal.Factory;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import javax.inject.Provider;

@EvdezoInclude
public final class QuestionBankUseCaseFactory implements Factory {
    private final Provider<AppRepository> apiRepoProvider;

    @Override
    public Object get() {
        return createQuestionBankUseCase();
    }

    public QuestionBankUseCaseFactory(Provider<AppRepository> apiRepoProvider) {
        this.apiRepoProvider = apiRepoProvider;
    }

    public QuestionBankUseCase createQuestionBankUseCase() {
        // The repository is fetched at creation time, not when the factory is built, so a lazily
        // bound provider is not resolved early.
        return new QuestionBankUseCase(apiRepoProvider.get());
    }

    public static QuestionBankUseCaseFactory create(Provider<AppRepository> apiRepoProvider) {
        return new QuestionBankUseCaseFactory(apiRepoProvider);
    }



}
