/*
 * Dagger factory whose get builds a fresh FetchDoubtInteractor each time. It resolves the
 * DoubtRepository from the stored Provider at that call, not when the factory is made.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class FetchDoubtInteractorFactory implements Factory {
    private final Provider<DoubtRepository> repositoryProvider;

    public FetchDoubtInteractor createFetchDoubtInteractor() {
        // The provider is asked on every call, so whether interactors share one repository depends
        // on how that provider is scoped.
        return new FetchDoubtInteractor(this.repositoryProvider.get());
    }

    public FetchDoubtInteractorFactory(Provider<DoubtRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return this.createFetchDoubtInteractor();
    }

    public static FetchDoubtInteractorFactory create(Provider<DoubtRepository> repositoryProvider) {
        return new FetchDoubtInteractorFactory(repositoryProvider);
    }
}
