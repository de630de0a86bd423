package drarorex.doubts.library.domain.socket.usecases;

import dagger.a.d_2;
import javax.a.a_2;
import drarorex.doubts.library.domain.DoubtRepository;

public final class ObserveDoubtsUseCaseFactory implements d_2 {
  private final a_2<DoubtRepository> provider;

  public ObserveDoubtsUseCaseFactory(a_2<DoubtRepository> provider) {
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
  public ObserveDoubtsUseCase newInstance() {
    return new ObserveDoubtsUseCase(provider.a());
  }

  public static ObserveDoubtsUseCaseFactory create(a_2<DoubtRepository> provider) {
    return new ObserveDoubtsUseCaseFactory(provider);
  }
}
