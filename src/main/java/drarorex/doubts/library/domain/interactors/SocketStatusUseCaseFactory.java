/*
 * Creates SocketStatusUseCase instances for dependency injection, requesting a repository from the
 * stored provider at each build rather than once when the factory is made.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import drarorex.doubts.library.domain.DoubtRepository;

public final class SocketStatusUseCaseFactory implements Factory {

  private final javax.inject.Provider<DoubtRepository> docRepositoryProvider;

  public SocketStatusUseCaseFactory(javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    this.docRepositoryProvider = docRepositoryProvider;
  }

  @Override
  public Object get() {
    // Typed as Object by the raw Factory interface; each call builds a new use case.
    return createSocketStatusUseCase();
  }

  public SocketStatusUseCase createSocketStatusUseCase() {
    return new SocketStatusUseCase(docRepositoryProvider.get());
  }

  public static SocketStatusUseCaseFactory create(
      javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    return new SocketStatusUseCaseFactory(docRepositoryProvider);

  }
}
