package drarorex.doubts.library.domain.socket.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.data.socket.SocketManager;

public final class SocketDisconnectUseCaseFactory implements Factory {
  private final Provider<SocketManager> provider;

  public SocketDisconnectUseCaseFactory(Provider<SocketManager> provider) {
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
  public SocketDisconnectUseCase newInstance() {
    return new SocketDisconnectUseCase(provider.get());
  }

  public static SocketDisconnectUseCaseFactory create(Provider<SocketManager> provider) {
    return new SocketDisconnectUseCaseFactory(provider);
  }
}
