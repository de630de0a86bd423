/*
 * Dagger factory for DocListInteractor. Each get or createInteractor call asks the provider for a
 * repository and wraps it in a fresh interactor, so interactors are never reused by this factory.
 */
package drarorex.doubts.library.domain.home.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class DocListInteractorFactory implements Factory {

    private final Provider<DoubtRepository> repositoryProvider;

    @Override
    public Object get() {
        return this.createInteractor();
    }

    public DocListInteractorFactory(Provider<DoubtRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public DocListInteractor createInteractor() {
        return new DocListInteractor(this.repositoryProvider.get());
    }

    public static DocListInteractorFactory create(Provider<DoubtRepository> repositoryProvider) {
        return new DocListInteractorFactory(repositoryProvider);
    }
}
