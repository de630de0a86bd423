/*
 * Creates SaveMessagesInteractor instances for dependency injection. Each get call asks the
 * provider for a repository and wraps it in a new interactor, so whether saves share one
 * repository depends on the provider.
 */
package drarorex.doubts.library.domain.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class SaveMessagesInteractorFactory implements Factory<SaveMessagesInteractor> {
  private final Provider<DoubtRepository> repositoryProvider;

  public SaveMessagesInteractorFactory(Provider<DoubtRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveMessagesInteractor get() {
    // No instance is reused between calls.
    return new SaveMessagesInteractor(repositoryProvider.get());
  }

  public static SaveMessagesInteractorFactory create(Provider<DoubtRepository> repositoryProvider) {
    return new SaveMessagesInteractorFactory(repositoryProvider);
  }
}
