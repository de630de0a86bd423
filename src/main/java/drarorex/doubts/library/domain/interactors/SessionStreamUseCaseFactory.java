/*
 * Supplies SessionStreamUseCase objects for injection, reading a repository from its provider
 * whenever one is built rather than when the factory is constructed.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import drarorex.doubts.library.domain.DoubtRepository;

public final class SessionStreamUseCaseFactory implements Factory {

  private final javax.inject.Provider<DoubtRepository> docRepositoryProvider;

  public SessionStreamUseCaseFactory(javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    this.docRepositoryProvider = docRepositoryProvider;
  }

  @Override
  public Object get() {
    // Each call builds a separate use case; nothing is cached here.
    return createSessionStreamUseCase();
  }

  public SessionStreamUseCase createSessionStreamUseCase() {
    return new SessionStreamUseCase(docRepositoryProvider.get());
  }

  public static SessionStreamUseCaseFactory create(
      javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    return new SessionStreamUseCaseFactory(docRepositoryProvider);

  }
}
