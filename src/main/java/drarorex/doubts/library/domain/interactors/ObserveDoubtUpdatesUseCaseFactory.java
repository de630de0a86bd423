/*
 * Dagger factory for ObserveDoubtUpdatesUseCase that creates a new use case on every get. Each one
 * receives the repository the Provider returns at that moment.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class ObserveDoubtUpdatesUseCaseFactory implements Factory {
    private final Provider<DoubtRepository> repositoryProvider;

    public ObserveDoubtUpdatesUseCase createObserveDoubtUpdatesUseCase() {
        // The use case rejects a null repository, so a provider returning null fails here instead
        // of at subscription time.
        return new ObserveDoubtUpdatesUseCase(this.repositoryProvider.get());
    }

    public ObserveDoubtUpdatesUseCaseFactory(Provider<DoubtRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return this.createObserveDoubtUpdatesUseCase();
    }

    public static ObserveDoubtUpdatesUseCaseFactory create(Provider<DoubtRepository> repositoryProvider) {
        return new ObserveDoubtUpdatesUseCaseFactory(repositoryProvider);
    }
}
