/*
 * Dagger factory creating a new ObserveTutorTypingUseCase on each get from the repository then
 * supplied by the Provider. The session id is supplied later, per observeTyping call.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class ObserveTutorTypingUseCaseFactory implements Factory {
    private final Provider<DoubtRepository> repositoryProvider;

    public ObserveTutorTypingUseCase createObserveTutorTypingUseCase() {
        // The provider is consulted on every call, so this factory itself caches neither use cases
        // nor repositories.
        return new ObserveTutorTypingUseCase(this.repositoryProvider.get());
    }

    public ObserveTutorTypingUseCaseFactory(Provider<DoubtRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return this.createObserveTutorTypingUseCase();
    }

    public static ObserveTutorTypingUseCaseFactory create(Provider<DoubtRepository> repositoryProvider) {
        return new ObserveTutorTypingUseCaseFactory(repositoryProvider);
    }
}
