/*
 * Creates SocketDataInteractor instances for dependency injection. Each get call takes a
 * repository from the provider and wraps it in a new interactor, so repository sharing depends
 * entirely on the provider.
 */
package drarorex.doubts.library.domain.askdoubt.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.DoubtRepository;

public final class SocketDataInteractorFactory implements Factory<SocketDataInteractor> {
  private final Provider<DoubtRepository> repositoryProvider;

  public SocketDataInteractorFactory(Provider<DoubtRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SocketDataInteractor get() {
    // A new interactor is built on every call.
    return new SocketDataInteractor(repositoryProvider.get());
  }

  public static SocketDataInteractorFactory create(Provider<DoubtRepository> repositoryProvider) {
    return new SocketDataInteractorFactory(repositoryProvider);
  }
}
