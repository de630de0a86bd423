/*
 * Produces StartSessionInteractor instances for dependency injection. Each get call asks the
 * provider for a repository and builds a new interactor around it, leaving scoping decisions to
 * the provider.
 */
package drarorex.doubts.library.domain.askdoubt.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class StartSessionInteractorFactory implements Factory<StartSessionInteractor> {
  private final Provider<DoubtRepository> repositoryProvider;

  public StartSessionInteractorFactory(Provider<DoubtRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StartSessionInteractor get() {
    // Nothing is memoised; callers needing one shared instance must keep it themselves.
    return new StartSessionInteractor(repositoryProvider.get());
  }

  public static StartSessionInteractorFactory create(Provider<DoubtRepository> repositoryProvider) {
    return new StartSessionInteractorFactory(repositoryProvider);
  }
}
