package drarorex.doubts.library.domain.socket.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.doubts.library.domain.DoubtRepository;

public final class DoubtCountUseCaseFactory implements Factory {
  private final Provider<DoubtRepository> provider;

  public DoubtCountUseCaseFactory(Provider<DoubtRepository> provider) {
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
  public DoubtCountUseCase newInstance() {
    return new DoubtCountUseCase(provider.get());
  }

  public static DoubtCountUseCaseFactory create(Provider<DoubtRepository> provider) {
    return new DoubtCountUseCaseFactory(provider);
  }
}
