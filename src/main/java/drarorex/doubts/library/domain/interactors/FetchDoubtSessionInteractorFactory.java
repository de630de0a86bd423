/*
 * Dagger Factory producing FetchDoubtSessionInteractor instances. get delegates to
 * createFetchDoubtSessionInteractor, which builds a new interactor around whatever repository the
 * Provider returns at that moment.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class FetchDoubtSessionInteractorFactory implements Factory {
    private final Provider<DoubtRepository> repositoryProvider;

    public FetchDoubtSessionInteractor createFetchDoubtSessionInteractor() {
        return new FetchDoubtSessionInteractor(this.repositoryProvider.get());
    }

    public FetchDoubtSessionInteractorFactory(Provider<DoubtRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return this.createFetchDoubtSessionInteractor();
    }

    /**
     * Equivalent to the constructor: both only store the provider, and nothing is resolved until
     * get runs.
     */
    public static FetchDoubtSessionInteractorFactory create(Provider<DoubtRepository> repositoryProvider) {
        return new FetchDoubtSessionInteractorFactory(repositoryProvider);
    }
}
