/*
 * Dagger factory for DocStateInteractor. Every get or createInteractor call builds a new
 * interactor around whatever repository the provider returns at that moment.
 */
package drarorex.doubts.library.domain.home.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class DocStateInteractorFactory implements Factory {

    private final Provider<DoubtRepository> repositoryProvider;

    @Override
    public Object get() {
        return this.createInteractor();
    }

    public DocStateInteractorFactory(Provider<DoubtRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public DocStateInteractor createInteractor() {
        return new DocStateInteractor(this.repositoryProvider.get());
    }

    public static DocStateInteractorFactory create(Provider<DoubtRepository> repositoryProvider) {
        return new DocStateInteractorFactory(repositoryProvider);
    }
}
