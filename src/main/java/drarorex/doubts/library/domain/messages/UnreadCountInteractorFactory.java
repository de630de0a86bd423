/*
 * Provides UnreadCountInteractor instances for dependency injection. Each get call fetches a
 * repository from the provider and wraps it in a new interactor, so instance sharing is decided by
 * the provider's scope.
 */
package drarorex.doubts.library.domain.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class UnreadCountInteractorFactory implements Factory<UnreadCountInteractor> {
  private final Provider<DoubtRepository> repositoryProvider;

  public UnreadCountInteractorFactory(Provider<DoubtRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnreadCountInteractor get() {
    // A fresh interactor is returned on every call.
    return new UnreadCountInteractor(repositoryProvider.get());
  }

  public static UnreadCountInteractorFactory create(Provider<DoubtRepository> repositoryProvider) {
    return new UnreadCountInteractorFactory(repositoryProvider);
  }
}
