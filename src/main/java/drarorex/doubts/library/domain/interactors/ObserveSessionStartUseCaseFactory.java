/*
 * Dagger factory building a new ObserveSessionStartUseCase per get call, from the repository the
 * Provider supplies at that time.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class ObserveSessionStartUseCaseFactory implements Factory {
    private final Provider<DoubtRepository> repositoryProvider;

    public ObserveSessionStartUseCase createObserveSessionStartUseCase() {
        // Repeated get calls give distinct use cases, and they share a repository only if the
        // provider returns the same one.
        return new ObserveSessionStartUseCase(this.repositoryProvider.get());
    }

    public ObserveSessionStartUseCaseFactory(Provider<DoubtRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return this.createObserveSessionStartUseCase();
    }

    public static ObserveSessionStartUseCaseFactory create(Provider<DoubtRepository> repositoryProvider) {
        return new ObserveSessionStartUseCaseFactory(repositoryProvider);
    }
}
