package drarorex.doubts.library.domain.socket.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.doubts.library.domain.DoubtRepository;

public final class ObserveSocketDataUseCaseFactory implements Factory {
  private final Provider<DoubtRepository> provider;

  public ObserveSocketDataUseCaseFactory(Provider<DoubtRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Each call builds a fresh use case from provider.get(). No instance is cached here, so separate
   * calls never share one.
   */
  public ObserveSocketDataUseCase newInstance() {
    return new ObserveSocketDataUseCase(provider.get());
  }

  public static ObserveSocketDataUseCaseFactory create(Provider<DoubtRepository> provider) {
    return new ObserveSocketDataUseCaseFactory(provider);
  }
}
