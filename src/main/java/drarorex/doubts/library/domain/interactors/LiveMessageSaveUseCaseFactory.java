/*
 * Provides LiveMessageSaveUseCase instances for injection; static create wraps a repository
 * provider, and both get and createLiveMessageSaveUseCase build a new use case around a repository
 * fetched at that moment.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import drarorex.doubts.library.domain.DoubtRepository;

public final class LiveMessageSaveUseCaseFactory implements Factory {

  private final javax.inject.Provider<DoubtRepository> docRepositoryProvider;

  public LiveMessageSaveUseCaseFactory(javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    this.docRepositoryProvider = docRepositoryProvider;
  }

  @Override
  public Object get() {
    // Returned as Object because Factory is used without a type argument.
    return createLiveMessageSaveUseCase();
  }

  public LiveMessageSaveUseCase createLiveMessageSaveUseCase() {
    return new LiveMessageSaveUseCase(docRepositoryProvider.get());
  }

  public static LiveMessageSaveUseCaseFactory create(
      javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    return new LiveMessageSaveUseCaseFactory(docRepositoryProvider);

  }
}
