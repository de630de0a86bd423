/*
 * Supplies AskDoubtInteractor instances for dependency injection. Each call to get asks the
 * provider for a repository and builds a new interactor around it, so the repository's lifetime is
 * set by the provider's scope.
 */
package drarorex.doubts.library.domain.askdoubt.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class AskDoubtInteractorFactory implements Factory<AskDoubtInteractor> {
  private final Provider<DoubtRepository> repositoryProvider;

  public AskDoubtInteractorFactory(Provider<DoubtRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AskDoubtInteractor get() {
    // Nothing is cached, so every call returns a separate interactor.
    return new AskDoubtInteractor(repositoryProvider.get());
  }

  public static AskDoubtInteractorFactory create(Provider<DoubtRepository> repositoryProvider) {
    return new AskDoubtInteractorFactory(repositoryProvider);
  }
}
