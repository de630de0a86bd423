/*
 * Builds CountUseCase objects for Dagger injection, pulling a repository from the held provider
 * when a use case is built rather than when the factory is constructed.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import drarorex.doubts.library.domain.DoubtRepository;

public final class CountUseCaseFactory implements Factory {

  private final javax.inject.Provider<DoubtRepository> docRepositoryProvider;

  public CountUseCaseFactory(javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    this.docRepositoryProvider = docRepositoryProvider;
  }

  @Override
  public Object get() {
    // Each call returns a fresh use case; no instance is cached here.
    return createCountUseCase();
  }

  public CountUseCase createCountUseCase() {
    return new CountUseCase(docRepositoryProvider.get());
  }

  public static CountUseCaseFactory create(
      javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    return new CountUseCaseFactory(docRepositoryProvider);

  }
}
