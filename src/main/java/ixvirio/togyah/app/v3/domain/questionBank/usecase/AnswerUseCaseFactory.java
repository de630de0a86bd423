/*
 * Factory that builds a fresh AnswerUseCase on every get, taking the repository from its provider
 * at that moment.
 */
package ixvirio.togyah.app.v3.domain.questionBank.usecase;

import dagger.internal.Factory;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import javax.inject.Provider;

@EvdezoInclude
public final class AnswerUseCaseFactory implements Factory {
    private final Provider<AppRepository> apiRepoProvider;

    @Override
    public Object get() {
        return createAnswerUseCase();
    }

    public AnswerUseCaseFactory(Provider<AppRepository> apiRepoProvider) {
        this.apiRepoProvider = apiRepoProvider;
    }

    public AnswerUseCase createAnswerUseCase() {
        // The provider is asked once per creation, so whether use cases share one repository
        // depends on the provider, not on this class.
        return new AnswerUseCase(apiRepoProvider.get());
    }

    public static AnswerUseCaseFactory create(Provider<AppRepository> apiRepoProvider) {
        return new AnswerUseCaseFactory(apiRepoProvider);
    }



}
