/*
 * Builds SocketConnectionUseCase instances for injection: the constructor and static create only
 * store the provider, and each build requests a repository from it and wraps it in a new use case.
 */
package drarorex.doubts.library.domain.interactors;

import dagger.internal.Factory;

import drarorex.doubts.library.domain.DoubtRepository;

public final class SocketConnectionUseCaseFactory implements Factory {

  private final javax.inject.Provider<DoubtRepository> docRepositoryProvider;

  public SocketConnectionUseCaseFactory(javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    this.docRepositoryProvider = docRepositoryProvider;
  }

  @Override
  public Object get() {
    // Raw Factory signature, so the result is typed Object.
    return createSocketConnectionUseCase();
  }

  public SocketConnectionUseCase createSocketConnectionUseCase() {
    return new SocketConnectionUseCase(docRepositoryProvider.get());
  }

  public static SocketConnectionUseCaseFactory create(
      javax.inject.Provider<DoubtRepository> docRepositoryProvider) {
    return new SocketConnectionUseCaseFactory(docRepositoryProvider);

  }
}
