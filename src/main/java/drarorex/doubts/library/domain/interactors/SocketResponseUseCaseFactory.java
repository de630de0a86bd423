/*
 * Produces SocketResponseUseCase objects for injection, taking a repository from the held provider
 * each time one is built; nothing is cached, so repeated get calls give distinct instances.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import drarorex.doubts.library.domain.DoubtRepository;

public final class SocketResponseUseCaseFactory implements Factory {

  private final javax.inject.Provider<DoubtRepository> docRepositoryProvider;

  public SocketResponseUseCaseFactory(javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    this.docRepositoryProvider = docRepositoryProvider;
  }

  @Override
  public Object get() {
    return createSocketResponseUseCase();
  }

  public SocketResponseUseCase createSocketResponseUseCase() {
    return new SocketResponseUseCase(docRepositoryProvider.get());
  }

  public static SocketResponseUseCaseFactory create(
      javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    // Equivalent to the public constructor.
    return new SocketResponseUseCaseFactory(docRepositoryProvider);

  }
}
