package drarorex.doubts.library.domain.socket.usecases;

import dagger.a.d_2;
import javax.a.a_2;
import drarorex.library.data.socket.SocketManager;

public final class SocketConnectUseCaseFactory implements d_2 {
  private final a_2<SocketManager> provider;

  public SocketConnectUseCaseFactory(a_2<SocketManager> provider) {
    this.provider = provider;
  }

  @Override
  public Object a() {
    return newInstance();
  }

  /**
   * Each call builds a new use case from provider.a(). No instance is kept, so separate calls
   * never share one.
   */
  public SocketConnectUseCase newInstance() {
    return new SocketConnectUseCase(provider.a());
  }

  public static SocketConnectUseCaseFactory create(a_2<SocketManager> provider) {
    return new SocketConnectUseCaseFactory(provider);
  }
}
