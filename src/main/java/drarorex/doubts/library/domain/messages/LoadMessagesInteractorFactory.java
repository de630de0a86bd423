/*
 * Supplies LoadMessagesInteractor instances for dependency injection. Each get call fetches a
 * repository from the provider and builds a new interactor, so sharing and lifetime come from the
 * provider's own scope.
 */
package drarorex.doubts.library.domain.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class LoadMessagesInteractorFactory implements Factory<LoadMessagesInteractor> {
  private final Provider<DoubtRepository> repositoryProvider;

  public LoadMessagesInteractorFactory(Provider<DoubtRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadMessagesInteractor get() {
    // A new interactor is constructed on every call.
    return new LoadMessagesInteractor(repositoryProvider.get());
  }

  public static LoadMessagesInteractorFactory create(Provider<DoubtRepository> repositoryProvider) {
    return new LoadMessagesInteractorFactory(repositoryProvider);
  }
}
