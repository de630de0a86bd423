/*
 * Dagger factory for SocketRequestInteractor. Each get or createInteractor call asks the provider
 * for the repository and returns a new interactor, so nothing is cached here.
 */
package drarorex.doubts.library.domain.home.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class SocketRequestInteractorFactory implements Factory {

    private final Provider<DoubtRepository> repositoryProvider;

    @Override
    public Object get() {
        return this.createInteractor();
    }

    public SocketRequestInteractorFactory(Provider<DoubtRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public SocketRequestInteractor createInteractor() {
        return new SocketRequestInteractor(this.repositoryProvider.get());
    }

    public static SocketRequestInteractorFactory create(Provider<DoubtRepository> repositoryProvider) {
        return new SocketRequestInteractorFactory(repositoryProvider);
    }
}
