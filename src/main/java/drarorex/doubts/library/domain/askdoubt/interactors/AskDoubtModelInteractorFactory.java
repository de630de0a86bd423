/*
 * Builds AskDoubtModelInteractor instances for dependency injection. Each get call pulls a
 * repository from the provider and wraps it in a new interactor, so the provider decides whether
 * instances share a repository.
 */
package drarorex.doubts.library.domain.askdoubt.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class AskDoubtModelInteractorFactory implements Factory<AskDoubtModelInteractor> {
  private final Provider<DoubtRepository> repositoryProvider;

  public AskDoubtModelInteractorFactory(Provider<DoubtRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AskDoubtModelInteractor get() {
    // No instance is kept between calls.
    return new AskDoubtModelInteractor(repositoryProvider.get());
  }

  public static AskDoubtModelInteractorFactory create(Provider<DoubtRepository> repositoryProvider) {
    return new AskDoubtModelInteractorFactory(repositoryProvider);
  }
}
