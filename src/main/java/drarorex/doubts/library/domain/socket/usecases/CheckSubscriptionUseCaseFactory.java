package drarorex.doubts.library.domain.socket.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.doubts.library.domain.DoubtRepository;

public final class CheckSubscriptionUseCaseFactory implements Factory {
  private final Provider<DoubtRepository> provider;

  public CheckSubscriptionUseCaseFactory(Provider<DoubtRepository> provider) {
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
  public CheckSubscriptionUseCase newInstance() {
    return new CheckSubscriptionUseCase(provider.get());
  }

  public static CheckSubscriptionUseCaseFactory create(Provider<DoubtRepository> provider) {
    return new CheckSubscriptionUseCaseFactory(provider);
  }
}
