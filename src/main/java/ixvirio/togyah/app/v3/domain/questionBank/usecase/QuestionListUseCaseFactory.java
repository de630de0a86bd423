/*
 * Factory producing a new QuestionListUseCase per get, each built with the repository the provider
 * returns at that moment.
 */
package ixvirio.togyah.app.v3.domain.questionBank.usecase;

import dagger.internal.Factory;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import javax.inject.Provider;

@EvdezoInclude
public final class QuestionListUseCaseFactory implements Factory {
    private final Provider<AppRepository> apiRepoProvider;

    @Override
    public Object get() {
        return createQuestionListUseCase();
    }

    public QuestionListUseCaseFactory(Provider<AppRepository> apiRepoProvider) {
        this.apiRepoProvider = apiRepoProvider;
    }

    public QuestionListUseCase createQuestionListUseCase() {
        // Each call pulls from the provider again; sharing of the repository is up to the
        // provider's binding.
        return new QuestionListUseCase(apiRepoProvider.get());
    }

    public static QuestionListUseCaseFactory create(Provider<AppRepository> apiRepoProvider) {
        return new QuestionListUseCaseFactory(apiRepoProvider);
    }




}
