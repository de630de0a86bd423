/*
 * Factory that builds LiveMessageListSaveUseCase objects for injection, each with a repository
 * freshly obtained from the stored provider; nothing is cached, so every get call yields a
 * distinct use case.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import drarorex.doubts.library.domain.DoubtRepository;

public final class LiveMessageListSaveUseCaseFactory
    implements Factory {

  /**
   * Queried on each build, never at construction.
   */
  private final javax.inject.Provider<DoubtRepository> docRepositoryProvider;

  public LiveMessageListSaveUseCaseFactory(javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    this.docRepositoryProvider = docRepositoryProvider;
  }

  @Override
  public Object get() {
    return createLiveMessageListSaveUseCase();
  }

  public LiveMessageListSaveUseCase createLiveMessageListSaveUseCase() {
    return new LiveMessageListSaveUseCase(docRepositoryProvider.get());
  }

  public static LiveMessageListSaveUseCaseFactory create(
      javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    // Same as calling the constructor directly.
    return new LiveMessageListSaveUseCaseFactory(docRepositoryProvider);

  }
}
