/*
 * Injection factory that builds a PauseSessionInteractor from a repository obtained via the stored
 * provider each time one is created.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import drarorex.doubts.library.domain.DoubtRepository;

public final class SessionUseCaseFactory implements Factory {
  private final javax.inject.Provider<DoubtRepository> repositoryProvider;

  public SessionUseCaseFactory(javax.inject.Provider<DoubtRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    // The Object return type follows the raw Factory interface; createSessionUseCase returns the
    // concrete type.
    return createSessionUseCase();
  }

  public PauseSessionInteractor createSessionUseCase() {
    return new PauseSessionInteractor(repositoryProvider.get());
  }

  public static SessionUseCaseFactory create(javax.inject.Provider<DoubtRepository> repositoryProvider) {
    return new SessionUseCaseFactory(repositoryProvider);
  }
}
