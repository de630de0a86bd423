/*
 * Dagger factory producing JoinSessionInteractor objects. The repository is looked up through the
 * Provider each time get runs, and no interactor or repository is cached here.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class JoinSessionInteractorFactory implements Factory {
    private final Provider<DoubtRepository> repositoryProvider;

    public JoinSessionInteractor createJoinSessionInteractor() {
        // If the provider yields null, the interactor constructor throws here, inside get.
        return new JoinSessionInteractor(this.repositoryProvider.get());
    }

    public JoinSessionInteractorFactory(Provider<DoubtRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return this.createJoinSessionInteractor();
    }

    public static JoinSessionInteractorFactory create(Provider<DoubtRepository> repositoryProvider) {
        return new JoinSessionInteractorFactory(repositoryProvider);
    }
}
