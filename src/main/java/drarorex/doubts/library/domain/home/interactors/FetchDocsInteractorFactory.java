/*
 * Dagger factory for FetchDocsInteractor. Each get or createInteractor call pulls the repository
 * from the provider and wraps it in a fresh interactor.
 */
package drarorex.doubts.library.domain.home.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class FetchDocsInteractorFactory implements Factory {

    private final Provider<DoubtRepository> repositoryProvider;

    @Override
    public Object get() {
        return this.createInteractor();
    }

    public FetchDocsInteractorFactory(Provider<DoubtRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public FetchDocsInteractor createInteractor() {
        return new FetchDocsInteractor(this.repositoryProvider.get());
    }

    public static FetchDocsInteractorFactory create(Provider<DoubtRepository> repositoryProvider) {
        return new FetchDocsInteractorFactory(repositoryProvider);
    }
}
