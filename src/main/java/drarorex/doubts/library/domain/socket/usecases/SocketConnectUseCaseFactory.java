package drarorex.doubts.library.domain.socket.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.data.socket.SocketManager;

public final class SocketConnectUseCaseFactory implements Factory {
  private final Provider<SocketManager> provider;

  public SocketConnectUseCaseFactory(Provider<SocketManager> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Each call builds a new use case from provider.get(). No instance is kept, so separate calls
   * never share one.
   */
  public SocketConnectUseCase newInstance() {
    return new SocketConnectUseCase(provider.get());
  }

  public static SocketConnectUseCaseFactory create(Provider<SocketManager> provider) {
    return new SocketConnectUseCaseFactory(provider);
  }
}
