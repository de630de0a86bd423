package drarorex.doubts.library.domain.socket.usecases;

import dagger.a.d_2;
import javax.a.a_2;
import drarorex.doubts.library.domain.DoubtRepository;

public final class ObserveSocketDataUseCaseFactory implements d_2 {
  private final a_2<DoubtRepository> provider;

  public ObserveSocketDataUseCaseFactory(a_2<DoubtRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object a() {
    return newInstance();
  }

  /**
   * Each call builds a fresh use case from provider.a(). No instance is cached here, so separate
   * calls never share one.
   */
  public ObserveSocketDataUseCase newInstance() {
    return new ObserveSocketDataUseCase(provider.a());
  }

  public static ObserveSocketDataUseCaseFactory create(a_2<DoubtRepository> provider) {
    return new ObserveSocketDataUseCaseFactory(provider);
  }
}
