/*
 * Dagger factory that, on every get, constructs a new ObserveSocketUpdatesUseCase around the
 * repository the Provider currently supplies.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class ObserveSocketUpdatesUseCaseFactory implements Factory {
    private final Provider<DoubtRepository> repositoryProvider;

    public ObserveSocketUpdatesUseCase createObserveSocketUpdatesUseCase() {
        return new ObserveSocketUpdatesUseCase(this.repositoryProvider.get());
    }

    public ObserveSocketUpdatesUseCaseFactory(Provider<DoubtRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // get returns a raw Object because Factory is implemented without a type argument, so the
        // caller casts to ObserveSocketUpdatesUseCase.
        return this.createObserveSocketUpdatesUseCase();
    }

    public static ObserveSocketUpdatesUseCaseFactory create(Provider<DoubtRepository> repositoryProvider) {
        return new ObserveSocketUpdatesUseCaseFactory(repositoryProvider);
    }
}
