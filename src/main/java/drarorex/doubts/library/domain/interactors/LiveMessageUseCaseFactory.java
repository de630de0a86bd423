/*
 * Builds LiveMessageUseCase objects for injection, asking the held provider for a repository each
 * time, so the use case gets whatever instance the provider returns then.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import drarorex.doubts.library.domain.DoubtRepository;

public final class LiveMessageUseCaseFactory implements Factory {

  /**
   * Kept for the factory's lifetime; not read until a use case is built.
   */
  private final javax.inject.Provider<DoubtRepository> docRepositoryProvider;

  public LiveMessageUseCaseFactory(javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    this.docRepositoryProvider = docRepositoryProvider;
  }

  @Override
  public Object get() {
    return createLiveMessageUseCase();
  }

  public LiveMessageUseCase createLiveMessageUseCase() {
    return new LiveMessageUseCase(docRepositoryProvider.get());
  }

  public static LiveMessageUseCaseFactory create(
      javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    return new LiveMessageUseCaseFactory(docRepositoryProvider);

  }
}
