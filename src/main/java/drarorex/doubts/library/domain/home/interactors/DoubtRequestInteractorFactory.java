/*
 * Dagger factory for DoubtRequestInteractor. Each get or createInteractor call asks the provider
 * for the repository and returns a new interactor, so no instance is cached here.
 */
package drarorex.doubts.library.domain.home.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class DoubtRequestInteractorFactory implements Factory {

    private final Provider<DoubtRepository> repositoryProvider;

    @Override
    public Object get() {
        return this.createInteractor();
    }

    public DoubtRequestInteractorFactory(Provider<DoubtRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public DoubtRequestInteractor createInteractor() {
        return new DoubtRequestInteractor(this.repositoryProvider.get());
    }

    public static DoubtRequestInteractorFactory create(Provider<DoubtRepository> repositoryProvider) {
        return new DoubtRequestInteractorFactory(repositoryProvider);
    }
}
