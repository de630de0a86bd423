/*
 * Dagger factory for UserStatusInteractor. Each get or createInteractor call builds a new
 * interactor around the repository the provider returns at that call, so no instance is shared by
 * this factory.
 */
package drarorex.doubts.library.domain.home.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class UserStatusInteractorFactory implements Factory {

    private final Provider<DoubtRepository> repositoryProvider;

    @Override
    public Object get() {
        return this.createInteractor();
    }

    public UserStatusInteractorFactory(Provider<DoubtRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public UserStatusInteractor createInteractor() {
        return new UserStatusInteractor(this.repositoryProvider.get());
    }

    public static UserStatusInteractorFactory create(Provider<DoubtRepository> repositoryProvider) {
        return new UserStatusInteractorFactory(repositoryProvider);
    }
}
